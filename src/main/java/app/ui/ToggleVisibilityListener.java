package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;

public class ToggleVisibilityListener implements View.OnClickListener {

    public final ConfigTab owner;

    @Override
    public void onClick(View view) {
        if (ConfigTab.getSection6Row1(owner).getVisibility() != View.VISIBLE) {
            ConfigTab.getSection6Row1(owner).setVisibility(View.VISIBLE);
            ConfigTab.getSection6Row2(owner).setVisibility(View.VISIBLE);
            if (owner.canOpenDataLink())
                ConfigTab.getSection6Row3(owner).setVisibility(View.VISIBLE);
            ConfigTab.getSection6Title(owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ui02_config_down_triangle, 0);
            ConfigTab.triggerUpdateSectionVisibility(owner);
        } else {
            ConfigTab.getSection6Row1(owner).setVisibility(View.GONE);
            ConfigTab.getSection6Row2(owner).setVisibility(View.GONE);
            ConfigTab.getSection6Row3(owner).setVisibility(View.GONE);
            ConfigTab.getSection6Title(owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ui02_config_up_triangle, 0);
        }
    }

    public ToggleVisibilityListener(ConfigTab owner) {
        this.owner = owner;
    }
}
