package com.zenvadex.smartlogplus.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.ui.DropboxBackend;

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

    // a Dropbox backup not signed in pauses at its record; the main screen's resume sends that record once signed in
    @Test
    public void pausedDropboxSendsItsPendingRecordOnResume() throws Exception {
        final BlockingQueue<String> reported = new ArrayBlockingQueue<String>(1);
        DropboxBackend backend = new DropboxBackend(context);
        backend.setListener((priority, type, path) -> reported.add(path));
        backend.setName("record.m4a");
        assertTrue(backend.isPaused());
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("", "token").commit(); // signed in
        backend.resume();
        assertEquals("record.m4a", reported.poll(10, TimeUnit.SECONDS));
        assertFalse(backend.isPaused());
        backend.stop();
    }

    private void window(boolean on, int start, int end) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(ScheduleUpload.KEY_ENABLED, on)
                .putInt(ScheduleUpload.KEY_START_MINUTES, start).putInt(ScheduleUpload.KEY_END_MINUTES, end).commit();
    }
}
