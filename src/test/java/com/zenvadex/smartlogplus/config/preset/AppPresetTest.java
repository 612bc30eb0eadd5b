package com.zenvadex.smartlogplus.config.preset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPresetTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void store(String preset) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(AppPreset.KEY_PRESET, preset).commit();
    }

    // as UI02SplashScreenActivity starts: nothing stored -> the general edition on the UI02 screens
    @Test
    public void withoutSettingTheGeneralEditionRuns() {
        new AppPreset(context).refresh();
        assertTrue(AppPreset.isGeneralEdition());
        assertTrue(AppPreset.hasBillingTab());
        assertFalse(AppPreset.isPresetMode());
        assertFalse(AppPreset.isPresetActive());
        assertEquals(AppPreset.UI_TYPE_02, AppPreset.getUiType());
    }

    // another edition chosen through the setting is taken up at the next start, features added by name
    @Test
    public void storedEditionIsTakenUpOnRestart() {
        store("enterpriseEdition,modeTwo,modeThree");
        new AppPreset(context).refresh();
        assertTrue(AppPreset.isEnterpriseEdition());
        assertTrue(AppPreset.isModeTwo() && AppPreset.isModeThree());
        assertFalse(AppPreset.isGeneralEdition());
        assertTrue(AppPreset.isPresetActive());
        assertEquals("enterpriseEdition", AppPreset.getPresetName());
    }
}
