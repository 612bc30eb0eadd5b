package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;

/**
 * ConfigTab section2 title: shows or hides the section's rows.
 */
public class Section2ClickListener implements View.OnClickListener {
    public final ConfigTab owner;

    public Section2ClickListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ConfigTab.getSection2Row1(owner).getVisibility() != View.VISIBLE) {
            ConfigTab.getSection2Row1(owner).setVisibility(View.VISIBLE);
            ConfigTab.getSection2Row2(owner).setVisibility(View.VISIBLE);
            ConfigTab.getSection2Title(owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ui02_config_down_triangle, 0);
            ConfigTab.triggerUpdateSectionVisibility(owner);
        } else {
            ConfigTab.getSection2Row1(owner).setVisibility(View.GONE);
            ConfigTab.getSection2Row2(owner).setVisibility(View.GONE);
            ConfigTab.getSection2Title(owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ui02_config_up_triangle, 0);
        }
    }
}
