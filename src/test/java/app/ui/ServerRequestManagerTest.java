package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.Upload;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.testserver.ReplacementServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

// The API model as RecorderManagerSvc.getApiModel() hands it to the screens, against the server
// replacement on a loopback port (its address stored as the app's API URL setting).
@RunWith(RobolectricTestRunner.class)
public class ServerRequestManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ReplacementServer server;
    private ServerRequestManager api;

    @Before
    public void setUp() throws Exception {
        server = new ReplacementServer(0, new File(context.getCacheDir(), "server")).start();
        PresetHelper.setPresetValue(context, server.getUrl());
        api = new ServerRequestManager(context, new AppPreset(context));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // LoginConfirmListener: the login takes the user id stored on this device; without one nothing is sent
    @Test
    public void loginWithoutStoredUserIdAsksForItAndSendsNothing() {
        assertEquals(ServerRequestManager.RESULT_INVALID_INPUT, api.requestLogin(context));
        assertEquals(context.getString(R.string.valid_login_id), ShadowToast.getTextOfLatestToast());
        assertTrue(server.getReceived("signin").isEmpty());
    }

    // RecordScreen after a recording: the automatic upload follows the upload setting; when it is off
    // nothing is sent and the recording stays for a later upload
    @Test
    public void automaticUploadWithUploadSettingOffKeepsTheRecording() throws Exception {
        Upload.setAutoUpload(context, false);
        File file = new File(context.getFilesDir(), "call.m4a");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{1, 2, 3});
        out.close();
        RecordEntry record = new RecordEntry();
        record.setFilePath(file.getPath());

        assertEquals(0, api.startAutoUpload(record, false, 1, true, context));

        assertTrue(file.isFile());
        assertTrue(server.getReceived("upload").isEmpty());
    }

    // a request task built without a listener runs to its end and tells no one
    @Test
    public void requestTaskWithoutListenerEndsQuietly() throws Exception {
        ServerRequestTask task = new ServerRequestTask(null, context, server.getUrl(), 1, false);
        task.execute();
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // PurchaseController.refreshPurchases: the licence key needs the account; without it the request
    // is refused on the device (252) and no licence is held
    @Test
    public void licenceRequestWithoutAccountIsRefusedAndLeavesNoLicence() {
        assertEquals(ServerRequestManager.RESULT_INVALID_INPUT, api.requestLicenseInfo("", context, true));
        assertEquals("", api.encryptedLicense);
        assertTrue(server.getReceived("licence").isEmpty());
    }
}
