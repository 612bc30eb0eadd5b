package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIDetailActivity;

// Button 8 of UIDetailActivity: deletes the record (behind the PIN when the PIN settings ask for it).
public class Button8ClickListener implements View.OnClickListener {
    public final UIDetailActivity activity;

    public Button8ClickListener(UIDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UIDetailActivity.getRecordType(this.activity) == 1) {
            UIDetailActivity.callCheckPasswordForDelete(this.activity);
        } else {
            Toast.makeText(UIDetailActivity.getContext(this.activity), this.activity.getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();
        }
    }
}
