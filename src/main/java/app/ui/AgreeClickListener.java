/*
 * Forwards a view click to UIAgreeActivity.onAgreeClicked, passing the activity captured when the
 * listener was built.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIAgreeActivity;

public class AgreeClickListener implements View.OnClickListener {

    public final UIAgreeActivity activity;

    public AgreeClickListener(UIAgreeActivity activity) {
        this.activity = activity;
    }


    public void onClick(View view) {
        UIAgreeActivity.onAgreeClicked(this.activity);
    }
}
