package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;

/**
 * ConfigTab section1 title: shows or hides the section's rows.
 */
public class ConfigPanelToggleListener implements View.OnClickListener {
    public final ConfigTab owner;

    public ConfigPanelToggleListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ConfigTab.getSection1Row1(owner).getVisibility() != View.VISIBLE) {
            ConfigTab.getSection1Row1(owner).setVisibility(View.VISIBLE);
            ConfigTab.getSection1Row2(owner).setVisibility(View.VISIBLE);
            ConfigTab.getSection1Row3(owner).setVisibility(View.VISIBLE);
            ConfigTab.getSection1Row4(owner).setVisibility(View.VISIBLE);
            ConfigTab.getSection1Title(owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ui02_config_down_triangle, 0);
            ConfigTab.triggerUpdateSectionVisibility(owner);
        } else {
            ConfigTab.getSection1Row1(owner).setVisibility(View.GONE);
            ConfigTab.getSection1Row2(owner).setVisibility(View.GONE);
            ConfigTab.getSection1Row3(owner).setVisibility(View.GONE);
            ConfigTab.getSection1Row4(owner).setVisibility(View.GONE);
            ConfigTab.getSection1Title(owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ui02_config_up_triangle, 0);
        }
    }
}
