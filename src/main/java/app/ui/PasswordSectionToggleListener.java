/*
 * Click handler that expands or collapses the third section of a config tab page. It shows or
 * hides that section's two rows together and swaps the title's right-hand drawable to match.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;

public class PasswordSectionToggleListener implements View.OnClickListener
{
    public final ConfigTabPage owner;
    public PasswordSectionToggleListener(ConfigTabPage host) {
        this.owner = host;
    }
        @Override
        public void onClick(View v) {
            // Only row 1 decides the branch, and INVISIBLE counts as hidden here. If the rows ever
            // differ, one click brings both to the state opposite row 1's.
            if (ConfigTabPage.getSection3Row1(owner).getVisibility() != View.VISIBLE) {
                ConfigTabPage.getSection3Row1(owner).setVisibility(View.VISIBLE);
                ConfigTabPage.getSection3Row2(owner).setVisibility(View.VISIBLE);
                ConfigTabPage.getSection3Title(owner).setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.down, 0);
            } else {
                ConfigTabPage.getSection3Row1(owner).setVisibility(View.GONE);
                ConfigTabPage.getSection3Row2(owner).setVisibility(View.GONE);
                ConfigTabPage.getSection3Title(owner).setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.up, 0);
            }
        }
    }
