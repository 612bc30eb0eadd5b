package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;

@RunWith(RobolectricTestRunner.class)
public class ClickHostTest {

	// an end date before the start date is refused, and the search form stays: no results page opens
	@Test
	public void refusedRangeOpensNoResults() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecorderManagerSvc.class),
				Robolectric.setupService(RecorderManagerSvc.class).onBind(new Intent(app, RecorderManagerSvc.class)));
		// the search tab (blank extra key, as the main screen reads it)
		UIMainActivity activity = Robolectric.buildActivity(UIMainActivity.class,
				new Intent(app, UIMainActivity.class).putExtra("", 2)).setup().get();

		Calendar today = Calendar.getInstance();
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		pickDate(activity, R.id.calldate_start_btn, today);
		pickDate(activity, R.id.calldate_end_btn, yesterday);
		activity.findViewById(R.id.ui02_mainview3_search_bottom_search_base).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		assertEquals(app.getString(R.string.valid_search_endtime_less), ShadowToast.getTextOfLatestToast());
		LinearLayout body = (LinearLayout) activity.findViewById(R.id.body);
		assertNotNull(body.getChildAt(0).findViewById(R.id.ui02_mainview3_title_frame));
	}

	private static void pickDate(UIMainActivity activity, int button, Calendar date) {
		activity.findViewById(button).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
