package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.zenvadex.smartlogplus.AppStartTest;
import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UI02TopMenuActivity;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.DataModel.RecorderDataModel;
import com.zenvadex.smartlogplus.Svc.CloudAutoUploadSvc;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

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
        assertEquals("Dropbox", select.getListView().getAdapter().getItem(0)); // the item stores 1, a DropboxBackend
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

    // a Drive backup whose exported file can't be read when its contents are copied reports a failure (18)
    @Test
    public void driveUploadWhoseFileCannotBeReadReportsFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File record = new File(app.getFilesDir(), "rec.m4a");
        FileOutputStream out = new FileOutputStream(record);
        out.write(new byte[]{1, 2, 3, 4});
        out.close();
        DriveController drive = new DriveController(app);
        List<Integer> reports = new ArrayList<Integer>();
        drive.setListener((priority, type, message) -> reports.add(type));
        GoogleApiClient client = new GoogleApiClient.Builder(app).addApi(Drive.API).build();
        client.connect();
        DriveRecordUploadTask task = new DriveRecordUploadTask(drive, app, client, record.getPath());
        task.run();
        assertTrue(new File(DriveRecordUploadTask.getFilePath(task)).delete());
        for (int i = 0; i < 100 && reports.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList(18), reports);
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

    private static void bind(Application app, Class<?> service, IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service), new ComponentName(app, service), binder);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // the phone's contacts, two of them
    private static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{1, "Ann", "010-1111-2222", 0});
            cursor.addRow(new Object[]{2, "Bob", "010-3333-4444", 0});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    // the contacts page (black list) once its background load has set the rows
    private static ListView contactsPage(UIMainActivity main) throws InterruptedException {
        ListView list = (ListView) ((LinearLayout) main.findViewById(R.id.body)).getChildAt(0).findViewById(R.id.list);
        for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    private static CheckBox check(ListView list, int row) {
        return (CheckBox) list.getAdapter().getView(row, null, list).findViewById(R.id.check);
    }

    // top menu -> Settings: page 5 shows its rows; the black list keeps its ticks and opens with them
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void settingsFromTheTopMenuShowTheirRowsAndKeepTheBlackList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bind(app, RecorderManagerSvc.class, Robolectric.buildService(RecorderManagerSvc.class).create().get().onBind(new Intent()));
        bind(app, CloudAutoUploadSvc.class, Robolectric.buildService(CloudAutoUploadSvc.class).create().get().onBind(null));
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        UI02TopMenuActivity top = Robolectric.buildActivity(UI02TopMenuActivity.class).setup().get();
        idle(3);
        top.findViewById(R.id.ui02_menu4_button).performClick();
        idle(3);
        UIMainActivity main = Robolectric.buildActivity(UIMainActivity.class, shadowOf(top).getNextStartedActivity()).setup().get();
        idle(3);
        View rows = main.findViewById(R.id.ui02_mainview5_config_layer_frame);
        AppStartTest.save(main, "settings");
        assertTrue(rows.isShown());
        assertEquals(1f, rows.getAlpha(), 0f);

        main.findViewById(R.id.section2_row1).performClick();
        idle(3);
        main.findViewById(R.id.blackList).performClick();
        idle(3);
        ListView list = contactsPage(main);
        check(list, 0).performClick();
        check(list, 1).performClick();
        check(list, 0).performClick();
        assertEquals(Collections.singleton("010-3333-4444"), RecorderDataModel.getListNumbers(app, RecorderDataModel.LIST_BLACK));

        main.showSettingsPage(54);
        list = contactsPage(main);
        assertFalse(check(list, 0).isChecked());
        assertTrue(check(list, 1).isChecked());
    }
}
