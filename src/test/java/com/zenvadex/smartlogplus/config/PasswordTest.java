package com.zenvadex.smartlogplus.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // UIPasswordActivity.confirmPassword stores a new PIN; strict presets refuse the last HISTORY_SIZE ones
    @Test
    public void historyKeepsTheLastPins() {
        for (String pin : new String[] {"111111", "222222", "333333", "444444"}) {
            Password.setPassword(context, pin);
            Password.addToHistory(context, pin);
        }
        assertEquals("444444", Password.getPasswordValue(context));
        assertTrue(Password.isInHistory(context, "222222"));
        assertFalse(Password.isInHistory(context, "111111"));
    }

    // MainPasswordClickListener sets the index, UIPasswordActivity reads it as the mode
    @Test
    public void storedIndexIsTheScreenMode() {
        Password.setStoredIndex(context, 3);
        assertEquals(3, Password.getMode(context));
        assertEquals(3, Password.getPasswordType(context));
    }

    // PasswordFunctionPage flags a function; the detail and search screens ask only when a PIN is set
    @Test
    public void functionAsksForPinOnlyWithPinAndFlag() {
        Password.setPasswordFlagFor(context, Password.TYPE_SEARCHING, true);
        assertFalse(Password.isLocked(context, Password.TYPE_SEARCHING));
        Password.setPassword(context, "123456");
        assertTrue(Password.isLocked(context, Password.TYPE_SEARCHING));
        assertFalse(Password.isProtected(context, Password.TYPE_PLAYING));
    }

    // UIPasswordActivity writes the unlock that UIMainActivity.onResume reads as isEnabled; a PIN alone doesn't unlock
    @Test
    public void theMainScreenReadsThePinScreensUnlock() {
        Password.setPassword(context, "123456");
        assertFalse(Password.isEnabled(context));
        Password.setUnlocked(context, true);
        assertTrue(Password.isEnabled(context));
    }

    // a PIN screen left unfinished makes UIMainActivity.onResume skip one page restart
    @Test
    public void unfinishedInputIsPending() {
        Password.setInputInProgress(context, true);
        assertTrue(Password.isPending(context));
        Password.setPending(context, false);
        assertFalse(Password.isPending(context));
    }
}
