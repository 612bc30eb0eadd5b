/*
 * Tapping the attached view makes the owning ConfigTab refresh its notice text.
 */
package app.ui;

import android.view.View;

public class FaqRowClickListener implements View.OnClickListener {
    public final ConfigTab owner;

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.owner.refreshNoticeText();
    }

    public FaqRowClickListener(ConfigTab owner) {
        this.owner = owner;
    }
}
