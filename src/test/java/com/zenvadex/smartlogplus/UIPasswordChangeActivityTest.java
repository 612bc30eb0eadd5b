package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvadex.smartlogplus.config.Password;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIPasswordChangeActivityTest {

    private static final int[] KEYS = { R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4,
            R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9 };

    private static void type(UIPasswordChangeActivity activity, String pin) {
        for (char c : pin.toCharArray()) {
            activity.findViewById(KEYS[c - '0']).performClick();
        }
    }

    @Test
    public void theNewPinReplacesTheOldOneOnlyWhenRepeatedAlike() {
        UIPasswordChangeActivity activity = Robolectric.buildActivity(UIPasswordChangeActivity.class).setup().get();
        Password.setPassword(activity, "1234");
        activity = Robolectric.buildActivity(UIPasswordChangeActivity.class).setup().get();

        type(activity, "9999");          // wrong current PIN: asked again
        type(activity, "1234");
        type(activity, "5678");
        type(activity, "5670");          // repeat differs: nothing changes
        assertEquals("1234", Password.getPassword(activity));

        type(activity, "5678");
        type(activity, "5678");
        assertEquals("5678", Password.getPassword(activity));
        assertTrue(activity.isFinishing());
    }
}
