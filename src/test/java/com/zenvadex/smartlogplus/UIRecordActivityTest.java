package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.library.RecorderManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import app.ui.DatabaseHelper;
import app.ui.FileCipher;

@RunWith(RobolectricTestRunner.class)
public class UIRecordActivityTest {

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void meetingRecordingLeavesATitledMicRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ConfigManager.saveMicRecordLibrary(app, RecorderManager.LIB_AUDIORECORD);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return 0;
                }
                return sizeInBytes;
            }
        });
        ServiceController<RecorderManagerSvc> service = Robolectric.buildService(RecorderManagerSvc.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecorderManagerSvc.class), service.get().onBind(null));
        UIRecordActivity activity = Robolectric.buildActivity(UIRecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.record).performClick();
        Thread.sleep(200);
        activity.findViewById(R.id.record).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.edit)).setText("Weekly meeting");
        dialog.findViewById(R.id.confirm).performClick();

        Cursor row = new DatabaseHelper(app).getReadableDatabase().query(DatabaseHelper.TABLE, null, null, null, null, null, null);
        try {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(RecorderManager.TYPE_MIC, row.getInt(row.getColumnIndex("record_type")));
            assertEquals("Weekly meeting", row.getString(row.getColumnIndex("label")));
            String path = row.getString(row.getColumnIndex("file_path"));
            byte[] stored = java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
            assertFalse(new String(stored, 0, 4, "ISO-8859-1").equals("RIFF"));
            assertEquals("RIFF", new String(FileCipher.decryptToBytes(app, path), 0, 4, "ISO-8859-1"));
        } finally {
            row.close();
        }
        service.destroy();
    }
}
