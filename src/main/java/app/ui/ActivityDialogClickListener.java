/*
 * Forwards a dialog choice to the main activity: the clicked item index is passed to
 * UIMainActivity.setSelectedSurveyItem for the activity given at construction.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIMainActivity;

public class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final UIMainActivity activity;

    public ActivityDialogClickListener(UIMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        UIMainActivity.setSelectedSurveyItem(this.activity, which);
    }
}
