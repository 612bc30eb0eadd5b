package com.zenvadex.smartlogplus.Svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.zenvadex.smartlogplus.DataModel.RecorderDataModel;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.ScheduleRecord;
import com.zenvadex.smartlogplus.library.RecorderManager;
import com.zenvadex.smartlogplus.memory.RecordPopUp;
import com.zenvadex.smartlogplus.receievers.BootStateReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.util.Calendar;

import app.ui.DatabaseHelper;
import app.ui.FileCipher;
import app.ui.GcmRegistrar;

@RunWith(RobolectricTestRunner.class)
public class RecorderManagerSvcTest {
    private static final String NUMBER = "01012345678";
    private Application app;
    private ServiceController<RecorderManagerSvc> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        ConfigManager.saveMaxLength(app, RecorderManager.LIB_AUDIORECORD);
        // the microphone gives a tone-free signal at about the pace of a real one
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return 0;
                }
                for (int i = 0; i < sizeInBytes; i++) {
                    audioData[offsetInBytes + i] = (byte) i;
                }
                return sizeInBytes;
            }
        });
        controller = Robolectric.buildService(RecorderManagerSvc.class).create();
    }

    @After
    public void tearDown() {
        controller.destroy();
        ShadowAudioRecord.clearSource();
    }

    private void phone(int state, String number) {
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(state, number);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void incomingCall(boolean hangUp) throws InterruptedException {
        phone(TelephonyManager.CALL_STATE_RINGING, NUMBER);
        phone(TelephonyManager.CALL_STATE_OFFHOOK, null);
        Thread.sleep(200);
        if (hangUp) {
            phone(TelephonyManager.CALL_STATE_IDLE, null);
        }
    }

    private Cursor rows() {
        return new DatabaseHelper(app).getReadableDatabase().query(DatabaseHelper.TABLE, null, null, null, null, null, null);
    }

    private int rowCount() {
        Cursor rows = rows();
        try {
            return rows.getCount();
        } finally {
            rows.close();
        }
    }

    private int recordFiles() {
        String[] names = RecorderManager.getRecordDir(app).list();
        return names == null ? 0 : names.length;
    }

    @Test
    public void callLeavesOneEncryptedFileAndRow() throws Exception {
        incomingCall(true);

        Cursor row = rows();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals(NUMBER, row.getString(row.getColumnIndex("phone_number")));
        assertEquals(RecorderDataModel.CALL_INCOMING, row.getInt(row.getColumnIndex("call_type")));
        assertEquals(0, row.getInt(row.getColumnIndex("record_type")));
        long millis = row.getLong(row.getColumnIndex("duration_millis"));
        assertTrue(millis >= 200 && millis < 10000);
        File file = new File(row.getString(row.getColumnIndex("file_path")));
        assertEquals(1, recordFiles());
        byte[] stored = java.nio.file.Files.readAllBytes(file.toPath());
        assertFalse(new String(stored, 0, 4, "ISO-8859-1").equals("RIFF"));
        byte[] plain = FileCipher.decryptToBytes(app, file.getPath());
        assertEquals("RIFF", new String(plain, 0, 4, "ISO-8859-1"));
        assertTrue(plain.length > 44);
        assertFalse(RecordPopUp.getPopupNow(app));
        row.close();
    }

    // the black list page's ticks: two contacts ticked, one unticked again
    @Test
    public void blackListedNumberIsNotRecorded() throws Exception {
        RecorderDataModel.addToList(app, RecorderDataModel.LIST_BLACK, "010-1234-5678");
        RecorderDataModel.addToList(app, RecorderDataModel.LIST_BLACK, "010-3333-4444");
        RecorderDataModel.removeFromList(app, RecorderDataModel.LIST_BLACK, "010-3333-4444");
        incomingCall(true);
        assertEquals(0, rowCount());
        assertEquals(0, recordFiles());

        phone(TelephonyManager.CALL_STATE_RINGING, "01033334444");
        phone(TelephonyManager.CALL_STATE_OFFHOOK, null);
        Thread.sleep(200);
        phone(TelephonyManager.CALL_STATE_IDLE, null);
        assertEquals(1, rowCount());
    }

    @Test
    public void manualModeRecordsFromTheNotificationButtonAndAsksBeforeSaving() throws Exception {
        ConfigManager.saveAutoRecord(app, false);
        incomingCall(true);
        assertEquals(0, recordFiles());

        incomingCall(false);
        controller.withIntent(new Intent(app, RecorderManagerSvc.class).setAction(RecorderManagerSvc.ACTION_MANUAL_RECORD)).startCommand(0, 1);
        assertTrue(controller.get().isCallRecording());
        Thread.sleep(100);
        phone(TelephonyManager.CALL_STATE_IDLE, null);

        assertTrue(RecordPopUp.getPopupNow(app));
        assertEquals(0, rowCount());
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertNotNull(popup);
        assertEquals("com.zenvadex.smartlogplus.UIMainActivity", popup.getComponent().getClassName());
        assertTrue(controller.get().getDataModel().recordFinish(false, 0, 0) >= 0);
        assertEquals(1, rowCount());
        assertFalse(RecordPopUp.getPopupNow(app));
    }

    @Test
    public void callOutsideTheScheduleIsNotRecorded() throws Exception {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        ScheduleRecord.setStartHour(app, (hour + 1) % 24);
        ScheduleRecord.setEndHour(app, (hour + 2) % 24);
        incomingCall(true);
        assertEquals(0, rowCount());
        assertEquals(0, recordFiles());
    }

    @Test
    public void callWithoutFreeSpaceIsNotRecorded() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("config_primary_min_free", String.valueOf(Long.MAX_VALUE)).commit();
        incomingCall(true);
        assertEquals(0, rowCount());
        assertEquals(0, recordFiles());
    }

    // the push id upload before any registration id is there: nothing to send, no crash
    @Test
    public void pushIdUploadBeforeRegistrationSendsNothing() {
        GcmRegistrar registrar = new GcmRegistrar(app);
        registrar.setRecorder(controller.get());
        registrar.upload();
    }

    @Test
    public void bootStartsTheService() {
        shadowOf(app).clearStartedServices();
        new BootStateReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RecorderManagerSvc.class.getName(), started.getComponent().getClassName());
    }
}
