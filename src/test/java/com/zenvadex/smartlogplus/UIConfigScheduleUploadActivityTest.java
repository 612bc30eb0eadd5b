package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenvadex.smartlogplus.config.ScheduleUpload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UIConfigScheduleUploadActivityTest {

    @Test
    public void daysAndHoursChosenOnScreenAreWhatTheUploadScheduleReads() {
        UIConfigScheduleUploadActivity activity = Robolectric.buildActivity(UIConfigScheduleUploadActivity.class).setup().get();
        activity.findViewById(R.id.wed).performClick();
        activity.findViewById(R.id.start).performClick();
        UIConfigScheduleRecordActivityTest.pickTime(22, 0);
        activity.findViewById(R.id.end).performClick();
        UIConfigScheduleRecordActivityTest.pickTime(6, 15);
        assertEquals("Records are uploaded from 22:00 to 06:15.", ShadowToast.getTextOfLatestToast());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertTrue(prefs.getBoolean(ScheduleUpload.KEY_ENABLED, false));
        assertFalse(prefs.getBoolean(ScheduleUpload.KEY_DAY_PREFIX + 4, true));
        assertEquals(22 * 60, prefs.getInt(ScheduleUpload.KEY_START_MINUTES, -1));
        assertEquals(6 * 60 + 15, prefs.getInt(ScheduleUpload.KEY_END_MINUTES, -1));

        activity.findViewById(R.id.init).performClick();
        assertTrue(prefs.getBoolean(ScheduleUpload.KEY_DAY_PREFIX + 4, false));
        assertEquals(0, prefs.getInt(ScheduleUpload.KEY_END_MINUTES, -1));
    }
}
