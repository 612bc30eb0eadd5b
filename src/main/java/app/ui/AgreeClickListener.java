package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIAgreeActivity;

public class AgreeClickListener implements View.OnClickListener {

    public final UIAgreeActivity activity;

    public AgreeClickListener(UIAgreeActivity paramUIAgreeActivity) {
        this.activity = paramUIAgreeActivity;
    }


    public void onClick(View paramView) {
        UIAgreeActivity.onAgreeClicked(this.activity);
    }
}
