/*
 * Adds a notice entry through NoticeManager when the stored check box is checked at click time.
 * When the box is unchecked, a click does nothing here, and nothing is removed.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

import com.zenvadex.smartlogplus.UI02TopMenuActivity;
import com.zenvadex.smartlogplus.config.NoticeManager;

public class CheckBoxClickListener implements View.OnClickListener {
    public final UI02TopMenuActivity activity;
    public final CheckBox checkBox;
    public CheckBoxClickListener(UI02TopMenuActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }


    public void onClick(View view) {
        if (this.checkBox.isChecked())
            NoticeManager.add(activity, JsonRecord.xorDecode(""), true);
    }
}
