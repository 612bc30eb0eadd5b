/*
 * Switches the two rows of section 3 between visible and gone on each click, and swaps the
 * right-side arrow on the section title to match.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;

/**
 * Click listener that toggles the visibility of section 3 UI elements.
 */
public class ToggleViewClickListener implements View.OnClickListener {

    /** Reference to the parent fragment. */
    public final ConfigTab owner;

    public ToggleViewClickListener(final ConfigTab owner) {
        this.owner = owner;
    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so the first click
     * expands. Only row 1 is checked, and row 2 is set to follow it.
     */
    @Override
    public void onClick(final View v) {
        // Toggle UI visibility
        if (ConfigTab.getSection3Row1(this.owner).getVisibility() != View.VISIBLE) {
            // Expand when collapsed
            ConfigTab.getSection3Row1(this.owner).setVisibility(View.VISIBLE);
            ConfigTab.getSection3Row2(this.owner).setVisibility(View.VISIBLE);
            // Only the right-hand drawable is set; the zero ids clear the left, top and bottom
            // ones.
            ConfigTab.getSection3Title(this.owner).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ui02_config_down_triangle,
                0);
            // Only expanding calls triggerUpdateSectionVisibility; collapsing just hides the rows.
            ConfigTab.triggerUpdateSectionVisibility(this.owner);
        } else {
            // Collapse when expanded
            ConfigTab.getSection3Row1(this.owner).setVisibility(View.GONE);
            ConfigTab.getSection3Row2(this.owner).setVisibility(View.GONE);
            // The up arrow marks the collapsed state, and the down arrow set when expanding
            // replaces it.
            ConfigTab.getSection3Title(this.owner).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ui02_config_up_triangle,
                0);
        }
    }

}
