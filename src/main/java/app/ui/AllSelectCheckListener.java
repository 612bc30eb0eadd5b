package app.ui;

import android.widget.CompoundButton;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UI02ContactActivity;

public class AllSelectCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final UI02ContactActivity activity;

    public AllSelectCheckListener(UI02ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean checked) {
            switch (btn.getId()) {
                case R.id.ui02_cb_contact_func_allselect_btn_check:
                    if (UI02ContactActivity.getContactAdapter(this.activity) != null) {
                        activity.setSelectionUpdating(false);
                        if (checked) {
                            UI02ContactActivity.getContactAdapter(this.activity).selectAll();
                            return;
                        } else {
                            UI02ContactActivity.getContactAdapter(this.activity).clearSelection();
                            return;
                        }
                    }
                    return;
                default:
                    return;
            }
    }
}
