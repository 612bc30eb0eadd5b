/*
 * Click handler that expands or collapses the first section of a ConfigTabPage, showing or hiding
 * its two rows and swapping the title's right-hand drawable between down and up.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;

public class RecordingSectionToggleListener implements View.OnClickListener {
    public final ConfigTabPage owner;

    public RecordingSectionToggleListener(ConfigTabPage owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // Row 1 alone decides the state: anything other than VISIBLE, including INVISIBLE, counts
        // as collapsed. Both rows are then set together so they stay in step.
        if (ConfigTabPage.getSection1Row1(this.owner).getVisibility() != View.VISIBLE) {
            ConfigTabPage.getSection1Row1(this.owner).setVisibility(View.VISIBLE);
            ConfigTabPage.getSection1Row2(this.owner).setVisibility(View.VISIBLE);
            ConfigTabPage.getSection1Title(this.owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down, 0);
        } else {
            ConfigTabPage.getSection1Row1(this.owner).setVisibility(View.GONE);
            ConfigTabPage.getSection1Row2(this.owner).setVisibility(View.GONE);
            ConfigTabPage.getSection1Title(this.owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up, 0);
        }
    }
}
