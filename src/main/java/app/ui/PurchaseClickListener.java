package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIDetailActivity;

// Button 5 of UIDetailActivity: adds the caller to the contacts.
public class PurchaseClickListener implements View.OnClickListener {
    public final UIDetailActivity activity;

    public PurchaseClickListener(UIDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UIDetailActivity.callAddContact(this.activity);
    }
}
