/*
 * Main-screen tab listener that maps the clicked tab button to a number from 1 to 5, logs it, and
 * either advances the record state to that tab or shows an unsupported-function toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.model.ResSmartlogSvr;

public class TabClickListener implements View.OnClickListener {
    public final UIMainActivity owner;

    public TabClickListener(UIMainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Any view id not listed in the switch keeps this default of tab 1.
        int tabNumber = 1;
        switch (view.getId()) {
            case R.id.tab1_button:
                tabNumber = 1;
                break;
            case R.id.tab2_button:
                tabNumber = 2;
                break;
            case R.id.tab3_button:
                tabNumber = 3;
                break;
            case R.id.tab4_button:
                if (!AppPreset.isRestricted() && !AppPreset.isLocked()) {
                    tabNumber = 4;
                } else {
                    tabNumber = 4;
                }
                break;
            case R.id.tab5_button:
                tabNumber = 5;
                break;
        }
        owner.logger.log(ResSmartlogSvr.decode("") + tabNumber);
        // The toast appears only when the preset is restricted, one of the trial, premium, basic,
        // lite or expired checks is true, and the tab is 1 to 4; tab 5 always goes through. For
        // example, restricted plus trial on tab 2 shows the toast.
        if (AppPreset.isRestricted() && (AppPreset.isTrial() || AppPreset.isPremium() ||
                AppPreset.isBasic() || AppPreset.isLite() || AppPreset.isExpired()) && (tabNumber == 1 ||
                tabNumber == 2 || tabNumber == 3 || tabNumber == 4)) {
            Toast.makeText(UIMainActivity.getContext(owner), UIMainActivity.getContext(owner).getResources().getString(R.string.function_does_not_support), Toast.LENGTH_SHORT).show();
        } else {
            UIMainActivity.getRecordState(owner).advanceStep(tabNumber);
        }
    }
}
