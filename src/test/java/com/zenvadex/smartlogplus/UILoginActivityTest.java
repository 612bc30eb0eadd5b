package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.PresetHelper;

@RunWith(RobolectricTestRunner.class)
public class UILoginActivityTest {
    @Test
    public void emptyUserIdIsRefused() {
        StartScreens.bindRecorder();
        UILoginActivity activity = Robolectric.buildActivity(UILoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals(activity.getString(R.string.valid_login_id), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void apiUrlFormSetsTheServerTheLoginUses() {
        StartScreens.bindRecorder();
        UILoginActivity activity = Robolectric.buildActivity(UILoginActivity.class).setup().get();
        activity.findViewById(R.id.api_url_set_frame).performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.auto_api_url)).setText(" http://127.0.0.1:8080/ ");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:8080/", PresetHelper.getPresetByFlag(activity, false));
    }

    private static UILoginActivity loginWithoutServer() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).declareComponentUnbindable(new ComponentName(app, RecorderManagerSvc.class));
        UILoginActivity activity = Robolectric.buildActivity(UILoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.auto_login_id)).setText("agent7");
        activity.findViewById(R.id.btn_login).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void localLoginWithoutAPinIsRefused() {
        UILoginActivity activity = loginWithoutServer();
        assertEquals(activity.getString(R.string.message_without_serverauth_localauth_message), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
