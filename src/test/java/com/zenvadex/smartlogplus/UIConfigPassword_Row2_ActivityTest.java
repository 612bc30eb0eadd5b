package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.zenvadex.smartlogplus.config.Password;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIConfigPassword_Row2_ActivityTest {

    @Test
    public void aFunctionTickedOnScreenAsksForThePinOnlyOnceAPinIsSet() {
        UIConfigPassword_Row2_Activity activity = Robolectric.buildActivity(UIConfigPassword_Row2_Activity.class).setup().get();
        CheckBox playing = activity.findViewById(R.id.checkBoxIsInputPWForPlaying);
        playing.performClick();
        assertFalse(playing.isChecked());
        assertFalse(Password.isPasswordSetFor(activity, Password.TYPE_PLAYING));

        Password.setPassword(activity, "2468");
        playing.performClick();
        assertTrue(Password.isPasswordSetFor(activity, Password.TYPE_PLAYING));
    }
}
