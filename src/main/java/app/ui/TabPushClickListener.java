package app.ui;

import android.view.View;

public class TabPushClickListener implements View.OnClickListener {
    public final ToggleImageController owner;

    public TabPushClickListener(ToggleImageController owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        if (owner.state == 0) {
            ToggleImageController.getImageView(owner).setImageResource(ToggleImageController.getSecondaryResId(owner));
            ToggleImageController.getAltImageView(owner).setVisibility(View.VISIBLE);
            owner.startAnimation(ToggleImageController.getAltImageView(owner), ToggleImageController.getShowAnimation(owner));
            owner.state = 1;
        }
        if (ToggleImageController.getClickListener(owner) != null) ToggleImageController.getClickListener(owner).onClick(v);
    }
}
