package com.zenvadex.smartlogplus.Svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.preference.PreferenceManager;

import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.config.preset.IAppPresetMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.DatabaseHelper;
import app.ui.UploadRunnable;

@RunWith(RobolectricTestRunner.class)
public class DataManagerSvcTest {
    private Application app;
    private DatabaseHelper db;
    private DataManagerSvc svc;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = new DatabaseHelper(app);
        DataManagerSvc.cancelled = false;
        DataManagerSvc.uploadThread = null;
        ConfigManager.saveTimeout(app, 2);
        CloudAutoUploadSvc cloud = Robolectric.setupService(CloudAutoUploadSvc.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CloudAutoUploadSvc.class), cloud.onBind(null));
        svc = Robolectric.setupService(DataManagerSvc.class);
    }

    private File record(String name, long dateTime) throws IOException {
        File file = new File(app.getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(name.getBytes());
        out.close();
        db.insertRecord(0, 0, null, null, dateTime, "0101234567", null, file.getPath(), name, 1, 1000, dateTime, dateTime,
                null, (int) file.length(), 1, 0, 0, null, null, 1, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 0, 0);
        return file;
    }

    private void upload() throws InterruptedException {
        svc.startUploadThread(app);
        long end = System.currentTimeMillis() + 30000;
        while (DataManagerSvc.isUploadRunning() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int files(File dir) {
        int count = 0;
        File[] children = dir.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            count += children[i].isDirectory() ? files(children[i]) : 1;
        }
        return count;
    }

    @Test
    public void backupSendsTheQueuedRecordsToDriveMarksThemAndANewOnlyRunSendsNone() throws Exception {
        record("20261201_a.wav", System.currentTimeMillis());
        record("20261202_b.wav", System.currentTimeMillis());
        db.saveEntry('0', true);

        upload();

        File drive = new File(app.getFilesDir(), "gms-drive");
        assertEquals(2, files(drive));
        assertEquals(2, DataManagerSvc.uploadDone);
        assertFalse(db.hasMatch(DatabaseHelper.TYPE_COLUMN, '0'));
        assertEquals(2, db.findIndex(UploadRunnable.BACKED_UP.charAt(0), UploadRunnable.BACKED_UP.charAt(0)));

        db.processKind('0');
        upload();

        assertEquals(2, files(drive));
        assertEquals(0, DataManagerSvc.uploadDone);
    }

    @Test
    public void aFailedUploadIsCountedAndTheCloudRetryQueuesItAgain() throws Exception {
        File lost = record("20261203_c.wav", System.currentTimeMillis());
        lost.delete();
        db.saveEntry('0', true);

        upload();

        assertEquals(1, DataManagerSvc.uploadFailed);
        assertEquals(0, files(new File(app.getFilesDir(), "gms-drive")));
        assertFalse(db.hasMatch(DatabaseHelper.TYPE_COLUMN, '0'));
        db.processKind(ConfigManager.getProcessKind(app));
        assertTrue(db.hasMatch(DatabaseHelper.TYPE_COLUMN, '0'));
    }

    @Test
    public void withoutNetworkThePeriodicRunStartsNoUpload() throws Exception {
        ConfigManager.saveStatusFlag(app, true);
        record("20261201_a.wav", System.currentTimeMillis());
        db.saveEntry('0', true);

        svc.runPeriodicTasks(app);

        assertNull(DataManagerSvc.uploadThread);
        assertTrue(db.hasMatch(DatabaseHelper.TYPE_COLUMN, '0'));
    }

    // another component binds the service: the preset crosses a Parcel through IAppPresetMgr
    @Test
    public void theBinderHandsOtherComponentsThePreset() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AppPreset.KEY_PRESET, "enterpriseEdition,mdmPreset").commit();
        new AppPreset(app).load();
        IBinder binder = Robolectric.setupService(DataManagerSvc.class).onBind(null);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.zenvadex.smartlogplus.config.preset.IAppPresetMgr");
        binder.transact(IAppPresetMgr.Stub.TRANSACTION_getAppPreset, data, reply, 0);
        reply.setDataPosition(0);
        reply.readException();
        assertEquals(1, reply.readInt());
        assertEquals("enterpriseEdition", AppPreset.CREATOR.createFromParcel(reply).getPresetCode());
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove(AppPreset.KEY_PRESET).commit();
        AppPreset.reload();
    }
}
