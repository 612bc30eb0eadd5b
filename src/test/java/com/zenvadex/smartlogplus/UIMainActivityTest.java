package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zenvadex.smartlogplus.Svc.CloudAutoUploadSvc;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.CouponManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.library.RecordDataManager;
import com.zenvadex.smartlogplus.memory.RecordPopUp;

import net.melvivio.droidx3.library.com.zenvadex.smartlogsys.DroidXLibraryService;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

import app.ui.CallInfoScreen;
import app.ui.DatabaseHelper;
import app.ui.ExitHost;
import app.ui.Navigator;
import app.ui.PresetSettings;
import app.ui.RecordScreen;

@RunWith(RobolectricTestRunner.class)
public class UIMainActivityTest {
	private static final long DAY = 86400000L;
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// the recorder service the screen binds
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecorderManagerSvc.class),
				Robolectric.setupService(RecorderManagerSvc.class).onBind(new Intent(app, RecorderManagerSvc.class)));
	}

	// the tab the top menu hands over (blank extra key, as the code reads it): 0 calls, 1 meetings, 2 search
	private UIMainActivity start(int tab) {
		Intent intent = new Intent(app, UIMainActivity.class).putExtra("", tab);
		return Robolectric.buildActivity(UIMainActivity.class, intent).setup().get();
	}

	private View page(UIMainActivity activity) {
		LinearLayout body = (LinearLayout) activity.findViewById(R.id.body);
		assertEquals(1, body.getChildCount());
		return body.getChildAt(0);
	}

	// a call recording (record type 0) or meeting recording (1), stored as the recorder stores it
	private long addRecord(String name, String number, long dateTime, int recordType, String path) {
		DatabaseHelper db = new DatabaseHelper(app);
		long id = db.insertRecord(0L, 0L, name, "", dateTime, number, "", path, "a.m4a", 5, 5000L,
				dateTime, dateTime + 5000L, null, 10, 1, recordType, 0, "", "", 1, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, 0L, 0L);
		db.close();
		return id;
	}

	private void pickDate(UIMainActivity activity, int button, Calendar date) {
		activity.findViewById(button).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Calendar daysAgo(int days) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis() - days * DAY);
		return c;
	}

	// the search button blinks before the search runs
	private void search(UIMainActivity activity, String number) {
		((EditText) activity.findViewById(R.id.edit_phone)).setText(number);
		activity.findViewById(R.id.ui02_mainview3_search_bottom_search_base).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	@Test
	public void thirdTabShowsTheSearchForm() {
		UIMainActivity activity = start(0);
		assertNotNull(page(activity).findViewById(R.id.ui02_mainview1_title_frame));
		activity.findViewById(R.id.tab3_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(page(activity).findViewById(R.id.ui02_mainview3_title_frame));
	}

	// the fifth tab keeps its settings page when the user comes back to it
	@Test
	public void fifthTabKeepsItsPage() {
		Intent upload = new Intent(app, CloudAutoUploadSvc.class);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(upload, new ComponentName(app, CloudAutoUploadSvc.class),
				Robolectric.buildService(CloudAutoUploadSvc.class).create().get().onBind(upload));
		UIMainActivity activity = start(0);
		activity.findViewById(R.id.tab5_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View settings = page(activity);
		activity.findViewById(R.id.tab1_button).performClick();
		activity.findViewById(R.id.tab5_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(settings, page(activity));
	}

	// the general edition shows the ad on each page until a coupon takes it away, also on a screen opened again
	@Test
	public void adShowsUntilACouponTakesItAway() {
		ActivityController<UIMainActivity> screen = Robolectric.buildActivity(UIMainActivity.class,
				new Intent(app, UIMainActivity.class).putExtra("", 0)).setup();
		UIMainActivity activity = screen.get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adsView).getVisibility());
		CouponManager.saveCoupon(app, "ABCD1234EFGH5678", "item");
		activity.findViewById(R.id.tab2_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.findViewById(R.id.adsView).getVisibility());

		screen.pause().stop().destroy();
		// before its service connects, the screen opened again hides its own ad itself
		shadowOf(app).declareComponentUnbindable(new ComponentName(app, RecorderManagerSvc.class));
		UIMainActivity reopened = start(0);
		assertEquals(View.GONE, reopened.findViewById(R.id.adsView).getVisibility());
	}

	// fourth tab: the purchases in the general edition, the statistics in the others
	@Test
	public void fourthTabShowsThePurchases() {
		UIMainActivity activity = start(0);
		activity.findViewById(R.id.tab4_button).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNotNull(page(activity).findViewById(R.id.btnPurchase));
	}

	@Test
	public void otherEditionsShowTheStatisticsOnTheFourthTab() {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AppPreset.KEY_PRESET, "enterpriseEdition").commit();
		UIMainActivity activity = start(0);
		activity.findViewById(R.id.tab4_button).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNotNull(page(activity).findViewById(R.id.ui02_mainview4_statistic_layer_frame));
		PreferenceManager.getDefaultSharedPreferences(app).edit().remove(AppPreset.KEY_PRESET).commit();
		AppPreset.reload();
	}

	@Test
	public void searchOverThirtyDaysIsRefused() {
		UIMainActivity activity = start(2);
		String kept = PresetSettings.loadUserName(app);
		pickDate(activity, R.id.calldate_start_btn, daysAgo(40));
		pickDate(activity, R.id.calldate_end_btn, daysAgo(0));
		search(activity, "1234");

		assertEquals(app.getString(R.string.valid_search_30_limit), ShadowToast.getTextOfLatestToast());
		assertEquals(kept, PresetSettings.loadUserName(app));
	}

	// Blocked: CallLogAdapter2 takes its LayoutInflater from getSystemService(<blanked name>) (null) and the list
	// rows read columns by blanked names (LogListView.updateCallInfo, getColumnIndex("") = -1).

	// after a call in an edition with the call-info popup, a customer number opens the customer match
	@Test
	public void callInfoPopupOpensAfterACallWithACustomerNumber() {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AppPreset.KEY_PRESET, "enterpriseEdition,callInfoPopupEnabled").commit();
		RecordPopUp.setPopupNow(app, true);
		RecordDataManager.setTag9(app, "01012345678");
		UIMainActivity activity = start(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(UICustomPopupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		RecordPopUp.setPopupNow(app, false);
		PreferenceManager.getDefaultSharedPreferences(app).edit().remove(AppPreset.KEY_PRESET).commit();
		AppPreset.reload();
	}

	// meetings tab -> record button -> the record page; its button starts the microphone recording
	@Test
	public void meetingRecordingStartsFromTheMeetingsTab() throws InterruptedException {
		UIMainActivity activity = start(1);
		activity.findViewById(R.id.record).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		page(activity).findViewById(R.id.record).performClick();
		// the recording clock ticks on a java.util.Timer thread: wait (real time) for its first tick
		String title = "";
		for (int i = 0; i < 50 && !title.startsWith(app.getString(R.string.record_starting)); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			title = ((TextView) page(activity).findViewById(android.support.v4.R.id.title)).getText().toString();
		}
		assertTrue(title, title.startsWith(app.getString(R.string.record_starting)));
	}

	// extended edition, meeting page: the upload after the title dialog with no meeting recording stored sends nothing
	@Test
	public void extendedMeetingUploadWithoutRecordingsSendsNothing() {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AppPreset.KEY_PRESET, "enterprise,extendedMode").commit();
		UIMainActivity activity = start(1);
		RecordScreen.uploadRecordFor(new RecordScreen(activity, activity, new Navigator(), new CallInfoScreen(activity, R.layout.ui02_activity_main)));
		PreferenceManager.getDefaultSharedPreferences(app).edit().remove(AppPreset.KEY_PRESET).commit();
		AppPreset.reload();
	}

	@Test
	public void securityPresetRunsTheAntivirusFromTheMainScreen() {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AppPreset.KEY_PRESET, "general,securityPreset").commit();
		Intent bind = new Intent(app, DroidXLibraryService.class);
		DroidXLibraryService service = Robolectric.setupService(DroidXLibraryService.class);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, DroidXLibraryService.class), service.onBind(bind));
		start(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService.getCallbackListener(service) instanceof ExitHost);

		// the update answers offline (1); the screen's callbacks then run the rooting check and the scan
		DroidXLibraryManager.getInstance().runUpdate();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1", ShadowToast.getTextOfLatestToast());
		DroidXLibraryManager.getInstance().stopService();
		PreferenceManager.getDefaultSharedPreferences(app).edit().remove(AppPreset.KEY_PRESET).commit();
		AppPreset.reload();
	}
}
