package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.zenvadex.smartlogplus.config.Password;

import app.ui.PasswordDialog;

@RunWith(RobolectricTestRunner.class)
public class UIDetailActivityTest {

    private UIDetailActivity open() {
        UIDetailMemoActivityTest.bindRecorder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UIDetailActivity.class).putExtra("", "4711");
        return Robolectric.buildActivity(UIDetailActivity.class, intent).setup().get();
    }

    @Test
    public void deleteAsksForThePinOnlyWhereThePinSettingsSaySo() {
        Context context = RuntimeEnvironment.getApplication();
        UIDetailActivity activity = open();
        activity.findViewById(R.id.btn8).performClick();
        AlertDialog unguarded = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.detail_delete_message), shadowOf(unguarded).getMessage().toString());
        unguarded.dismiss();

        Password.setPassword(context, "123456");
        Password.setPasswordFlagFor(context, 3, true);
        activity.findViewById(R.id.btn8).performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        assertTrue(pin instanceof PasswordDialog);

        ((EditText) pin.findViewById(R.id.edit)).setText("123456");
        pin.findViewById(R.id.confirm).performClick();
        AlertDialog afterPin = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(unguarded, afterPin);
        assertEquals(context.getString(R.string.detail_delete_message), shadowOf(afterPin).getMessage().toString());
    }
}
