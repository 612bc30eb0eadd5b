package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UIAgreeActivityTest {
    @Test
    public void termsNotAcceptedKeepTheScreen() {
        UIAgreeActivity activity = Robolectric.buildActivity(UIAgreeActivity.class).setup().get();
        activity.findViewById(R.id.check1_agree).performClick();
        activity.findViewById(R.id.next).performClick();
        assertEquals(activity.getString(R.string.valid_agree_all), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void acceptedTermsOpenTheTopMenuAndAreKept() {
        UIAgreeActivity activity = Robolectric.buildActivity(UIAgreeActivity.class).setup().get();
        activity.findViewById(R.id.check1_agree).performClick();
        activity.findViewById(R.id.check2_agree).performClick();
        activity.findViewById(R.id.next).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(UI02TopMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.getSharedPreferences(UILoginActivity.PREFS_AGREE, 0).getBoolean(UILoginActivity.KEY_AGREED, false));
    }

    // a disagree box ticked after its agree box takes the agreement back
    @Test
    public void privacyDisagreedAfterAgreeingIsNotKept() {
        UIAgreeActivity activity = Robolectric.buildActivity(UIAgreeActivity.class).setup().get();
        activity.findViewById(R.id.check1_agree).performClick();
        activity.findViewById(R.id.check2_agree).performClick();
        activity.findViewById(R.id.check2_disagree).performClick();
        activity.findViewById(R.id.next).performClick();
        assertFalse(activity.getSharedPreferences(UILoginActivity.PREFS_AGREE, 0).getBoolean(UILoginActivity.KEY_AGREED, false));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void optionalDisagreedAfterAgreeingIsKeptAsRefused() {
        UIAgreeActivity activity = Robolectric.buildActivity(UIAgreeActivity.class).setup().get();
        activity.findViewById(R.id.check1_agree).performClick();
        activity.findViewById(R.id.check2_agree).performClick();
        activity.findViewById(R.id.private_agree_check).performClick();
        activity.findViewById(R.id.private_disagree_check).performClick();
        activity.findViewById(R.id.next).performClick();
        SharedPreferences agree = activity.getSharedPreferences(UILoginActivity.PREFS_AGREE, 0);
        assertTrue(agree.getBoolean(UILoginActivity.KEY_AGREED, false));
        assertFalse(agree.getBoolean(UIAgreeActivity.KEY_OPTIONAL, true));
    }
}
