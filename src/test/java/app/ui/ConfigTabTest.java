package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.Svc.CloudAutoUploadSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfigTabTest {

    private static ConfigTab newTab(Activity activity) {
        return new ConfigTab(activity, activity, new Navigator(), new CallInfoScreen(activity, R.layout.ui02_activity_main));
    }

    @Test
    public void recordingSettingsChangedOnScreenAreWhatConfigManagerReads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigTab tab = newTab(activity);

        tab.rootView.findViewById(R.id.section1_row2_check).performClick();
        assertFalse(ConfigManager.isAutoRecord(activity));
        assertTrue(((CheckBox) tab.rootView.findViewById(R.id.section1_row2_check)).isChecked());

        tab.rootView.findViewById(R.id.section1_row4_check).performClick();
        assertFalse(ConfigManager.isSoundEnabled(activity));
    }

    @Test
    public void cloudBackupTurnedOnIsStoredWithItsCloud() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the tab binds the cloud upload service; Robolectric hands over this one's binder
        CloudAutoUploadSvc service = Robolectric.buildService(CloudAutoUploadSvc.class).create().get();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, CloudAutoUploadSvc.class), service.onBind(null));
        ConfigTab tab = newTab(activity);

        tab.rootView.findViewById(R.id.section4_row5_check).performClick();
        AlertDialog select = ShadowAlertDialog.getLatestAlertDialog();
        select.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // dialog buttons deliver their clicks through the main looper

        assertTrue(ConfigManager.isCloudBackupEnabled(activity));
        assertEquals(1, ConfigManager.getStoredPlainInt(activity));
    }

    // back from the cloud sign-in (request 3) the Drive backend is stopped, not connected again
    @Test
    public void driveStopsOnReturnFromSignIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CloudAutoUploadSvc service = Robolectric.buildService(CloudAutoUploadSvc.class).create().get();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, CloudAutoUploadSvc.class), service.onBind(null));
        ConfigTab tab = newTab(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ConfigManager.saveTimeout(activity, 2);
        service.start(activity);
        assertTrue(service.getService().isRunning());
        tab.handleActivityResult(3, Activity.RESULT_OK, null);
        assertFalse(service.getService().isRunning());
    }

    @Test
    public void theAgcChoiceLeavesTheRecordModeAlone() {
        // RecordDetailPage asks its host, the main screen, whether it was launched from an intent
        UIMainActivity activity = Robolectric.buildActivity(UIMainActivity.class).get();
        ConfigManager.saveAutoRecord(activity, true);
        ConfigManager.saveMaxLength(activity, 1); // the AGC choice needs a recording library that offers it
        CallInfoScreen screen = new CallInfoScreen(activity, R.layout.ui02_activity_main);
        RecordDetailPage page = new RecordDetailPage(activity, activity, new Navigator(), screen);
        page.rootView.findViewById(R.id.audio_agc_off_setting).performClick();
        AlertDialog agc = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(agc).clickOnItem(1);
        agc.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ConfigManager.isAgcDisabled(activity));
        assertTrue(ConfigManager.isAutoRecord(activity));
    }
}
