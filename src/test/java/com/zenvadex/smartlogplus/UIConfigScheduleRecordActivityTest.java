package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TimePicker;

import com.zenvadex.smartlogplus.config.ScheduleRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UIConfigScheduleRecordActivityTest {

    static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        TimePicker picker = ReflectionHelpers.getField(dialog, "mTimePicker");
        picker.setHour(hour);
        picker.setMinute(minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void daysAndHoursChosenOnScreenAreTheSavedSchedule() {
        UIConfigScheduleRecordActivity activity = Robolectric.buildActivity(UIConfigScheduleRecordActivity.class).setup().get();
        activity.findViewById(R.id.init).performClick();

        activity.findViewById(R.id.mon).performClick();
        activity.findViewById(R.id.sat).performClick();
        activity.findViewById(R.id.start).performClick();
        pickTime(9, 30);
        activity.findViewById(R.id.end).performClick();
        pickTime(18, 5);

        assertFalse(ScheduleRecord.isDayEnabled(activity, 2));
        assertFalse(ScheduleRecord.isDayEnabled(activity, 7));
        assertTrue(ScheduleRecord.isDayEnabled(activity, 1));
        assertEquals("9", ScheduleRecord.getStartHour(activity));
        assertEquals("30", ScheduleRecord.getStartMinute(activity));
        assertEquals("18", ScheduleRecord.getEndHour(activity));
        assertEquals("5", ScheduleRecord.getEndMinute(activity));
    }
}
