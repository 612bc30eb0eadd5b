package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zenvadex.smartlogplus.config.Password;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UIPasswordActivity_beforeTest {
    private static void type(UIPasswordActivity_before activity, String pin) {
        int[] keys = {R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9};
        for (char c : pin.toCharArray()) {
            activity.findViewById(keys[c - '0']).performClick();
        }
        activity.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void wrongPinKeepsTheLockAndTheRightOneOpens() {
        Password.setPassword(RuntimeEnvironment.getApplication(), "1807");
        UIPasswordActivity_before activity = Robolectric.buildActivity(UIPasswordActivity_before.class).setup().get();
        type(activity, "1234");
        assertEquals(1, activity.getFailedAttempts());
        assertFalse(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        type(activity, "1807");
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(UI02TopMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    // wrong PINs count on across openings of the screen: the fifth locks
    @Test
    public void wrongPinsCountOnWhenTheScreenIsOpenedAgain() {
        Password.setPassword(RuntimeEnvironment.getApplication(), "1807");
        UIPasswordActivity_before first = Robolectric.buildActivity(UIPasswordActivity_before.class).setup().get();
        for (int i = 0; i < 4; i++) type(first, "1234");
        first.finish();
        UIPasswordActivity_before again = Robolectric.buildActivity(UIPasswordActivity_before.class).setup().get();
        type(again, "1234");
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tooShortPinIsRefused() {
        Password.setPassword(RuntimeEnvironment.getApplication(), "123");
        UIPasswordActivity_before activity = Robolectric.buildActivity(UIPasswordActivity_before.class).setup().get();
        type(activity, "123");
        assertEquals(activity.getString(R.string.valid_password_format), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.getFailedAttempts());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    // set-PIN mode: a confirmation that differs starts over from the new PIN
    @Test
    public void differentConfirmationAsksForTheNewPinAgain() {
        Context context = RuntimeEnvironment.getApplication();
        Password.setMode(context, 1);
        UIPasswordActivity_before activity = Robolectric.buildActivity(UIPasswordActivity_before.class).setup().get();
        type(activity, "1807");
        type(activity, "2468");
        assertEquals(activity.getString(R.string.password_new), ((TextView) activity.findViewById(R.id.input_msg)).getText().toString());
        type(activity, "1357");
        type(activity, "1357");
        assertEquals("1357", Password.getPassword(context));
    }
}
