/*
 * Expands or collapses section 4 of a ConfigTabPage on each click, with row 4's visibility
 * deciding the direction. Rows 1 to 4 and the data save limit row are shown or hidden together,
 * and the title's end icon switches between down and up.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;

public class StorageSectionToggleListener implements View.OnClickListener {
    public final ConfigTabPage owner;

    @Override
    public void onClick(View view) {
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so the next
        // click expands the section.
        if (ConfigTabPage.getSection4Row4(owner).getVisibility() != View.VISIBLE) {

            ConfigTabPage.getSection4Row1(owner).setVisibility(View.VISIBLE);
            ConfigTabPage.getSection4Row2(owner).setVisibility(View.VISIBLE);
            ConfigTabPage.getSection4Row3(owner).setVisibility(View.VISIBLE);
            ConfigTabPage.getSection4Row4(owner).setVisibility(View.VISIBLE);
            ConfigTabPage.getDataSaveLimitRow(owner).setVisibility(View.VISIBLE);
            ConfigTabPage.getSection4Title(owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down, 0);
            // Layer views are bound only when expanding. Collapsing just hides the rows and leaves
            // the bindings as they are.
            ConfigTabPage.invokeBindLayerViews(owner);

        } else {
            ConfigTabPage.getSection4Row1(owner).setVisibility(View.GONE);
            ConfigTabPage.getSection4Row2(owner).setVisibility(View.GONE);
            ConfigTabPage.getSection4Row3(owner).setVisibility(View.GONE);
            ConfigTabPage.getSection4Row4(owner).setVisibility(View.GONE);
            ConfigTabPage.getDataSaveLimitRow(owner).setVisibility(View.GONE);
            ConfigTabPage.getSection4Title(owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up, 0);

        }


    }

    public StorageSectionToggleListener(ConfigTabPage configTabPage) {
        this.owner = configTabPage;
    }
}
