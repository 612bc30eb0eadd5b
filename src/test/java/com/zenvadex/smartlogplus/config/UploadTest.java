package com.zenvadex.smartlogplus.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // UploadNetworkChoiceListener saves [Wi-Fi, mobile]; ServerRequestManager waits for Wi-Fi unless mobile is allowed
    @Test
    public void wifiOnlyChoiceWaitsForWifi() {
        Upload.setUploadStarted(context, true);
        Upload.setMobileUpload(context, false);
        Upload.setAutoUpload(context, true);
        assertTrue(Upload.isUploadRequired(context));
        assertTrue(Upload.isMobileUpload(context) && !Upload.isAutoUpload(context));
        Upload.setMobileUpload(context, true);
        assertTrue(Upload.isAutoUpload(context));
    }

    // startAutoUpload holds uploads outside the schedule window (which may run over midnight)
    @Test
    public void scheduleWindow() {
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        assertTrue(ScheduleUpload.isScheduled(context));
        window(true, (minutes + 60) % 1440, (minutes + 120) % 1440);
        assertFalse(ScheduleUpload.isScheduled(context));
        window(true, (minutes + 1380) % 1440, (minutes + 60) % 1440);
        assertTrue(ScheduleUpload.isScheduled(context));
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(ScheduleUpload.KEY_DAY_PREFIX + now.get(Calendar.DAY_OF_WEEK), false).commit();
        assertFalse(ScheduleUpload.isScheduled(context));
    }

    private void window(boolean on, int start, int end) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(ScheduleUpload.KEY_ENABLED, on)
                .putInt(ScheduleUpload.KEY_START_MINUTES, start).putInt(ScheduleUpload.KEY_END_MINUTES, end).commit();
    }
}
