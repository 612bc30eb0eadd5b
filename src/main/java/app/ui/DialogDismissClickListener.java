package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UI02ContactActivity;

public class DialogDismissClickListener implements View.OnClickListener {

    public final UI02ContactActivity activity;
    public final ContactDialog dialog;

    public DialogDismissClickListener(UI02ContactActivity activity, ContactDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            activity.logger.log(StringXorDecoder2.xorDecode("") + e.getMessage());
        }
    }
}
