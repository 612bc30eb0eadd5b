/*
 * Redraws the password screen's input indicator after each edit, choosing digit display or mark
 * display by comparing the preset's J_2 value with a fixed string. The two earlier callbacks do
 * nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvadex.smartlogplus.UIPasswordActivity;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

public class PasswordTextWatcher implements TextWatcher {
    public final UIPasswordActivity activity;

    public PasswordTextWatcher(UIPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, deletions included.
        if (AppPreset.J_2().equals(StringXorDecoder2.xorDecode(""))) {
            UIPasswordActivity.updateDigits(activity);
        } else {
            UIPasswordActivity.updateMarks(activity);
        }
    }
}
