package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.zenvadex.smartlogplus.config.preset.AppPreset;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UIPasswordActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void bindRecorder() {
        UIDetailMemoActivityTest.bindRecorder();
    }

    private void usePreset(String preset) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(AppPreset.KEY_PRESET, preset).commit();
        AppPreset.reload();
    }

    // back closes the PIN screen
    @Test
    public void backClosesThePinScreen() {
        UIPasswordActivity activity = Robolectric.buildActivity(UIPasswordActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // an eight-digit preset, then a six-digit one in the same process: the screen asks for six digits again
    @Test
    public void sixDigitPresetAfterAnEightDigitOneOpensTheSixDigitScreen() {
        usePreset("securityPreset,strictPresetOne");
        try {
            Robolectric.buildActivity(UIPasswordActivity.class).setup();
            assertEquals(8, UIPasswordActivity.PASSWORD_LENGTH);
        } finally {
            usePreset("");
        }
        Robolectric.buildActivity(UIPasswordActivity.class).setup();
        assertEquals(6, UIPasswordActivity.PASSWORD_LENGTH);
    }
}
