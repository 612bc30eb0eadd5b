package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.models.KBCapitalContactData;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.DialogInterface;

@RunWith(RobolectricTestRunner.class)
public class UI02TopMenuActivityTest {
    @Before
    public void setUp() {
        StartScreens.bindRecorder();
    }

    private static UI02TopMenuActivity start() {
        UI02TopMenuActivity activity = Robolectric.buildActivity(UI02TopMenuActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    @Test
    public void menuButtonOpensTheMainScreenOnItsTab() throws Exception {
        UI02TopMenuActivity activity = start();
        activity.findViewById(R.id.ui02_menu3_button).performClick();
        Intent next = StartScreens.awaitNextActivity(activity, 5);
        assertNotNull("the menu button opened nothing", next);
        assertEquals(UIMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("", -1)); // menu index 2: UIMainActivity shows page 3, search
    }

    // with the call frame and its fifth button, the call button opens the customer list
    @Test
    public void callButtonOpensTheCustomerList() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AppPreset.KEY_PRESET, "general,callFrame,fifthButton").commit();
        UI02TopMenuActivity activity = start();
        activity.findViewById(R.id.ui02_call_button1_frame).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(UI02ContactActivity.class.getName(), next.getComponent().getClassName());
        // a customer's call button: the number dialog is headed by the customer
        UI02ContactActivity contacts = Robolectric.buildActivity(UI02ContactActivity.class, next).setup().get();
        KBCapitalContactData customer = new KBCapitalContactData();
        customer.CUSTFN = "Kim";
        customer.MOBINO = "01012345678";
        contacts.selectContact(customer);
        assertEquals("Kim", ((TextView) UI02ContactActivity.getContactDialog(contacts).findViewById(R.id.dialog_tv_contact_title)).getText().toString());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove(AppPreset.KEY_PRESET).commit();
        AppPreset.reload();
    }

    @Test
    public void noticeTickedDoNotShowAgainStaysAwayAtTheNextStart() {
        start();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.notice_no_display_check).performClick();
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        start();
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void recordModeButtonChangesTheMode() {
        UI02TopMenuActivity activity = start();
        activity.findViewById(R.id.ui02_quickconfig_button3_frame).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConfigManager.RECORD_BLOCKED, ConfigManager.getRecordMode(activity));
        assertEquals(activity.getString(R.string.ui02_topmenu_config_state_block_rec),
                ((android.widget.TextView) activity.findViewById(R.id.ui02_topmenu_config_state_text)).getText().toString());
    }

    // ten quick taps on the record mode open the PIN dialog; confirming it empty asks for the PIN
    @Test
    public void emptyPinInTheRecordModeDialogIsRefused() {
        UI02TopMenuActivity activity = start();
        for (int i = 0; i < 10; i++) {
            activity.findViewById(R.id.ui02_topmenu_config_state_text).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals(activity.getString(R.string.valid_password_noinput), ShadowToast.getTextOfLatestToast());
    }
}
