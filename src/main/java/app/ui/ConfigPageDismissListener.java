/*
 * Dialog button handler that dismisses its own dialog; if dismissal throws, the exception message
 * is logged through the owning config page's logger after a decoded prefix instead of being passed
 * on.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.CouponRepo;

public class ConfigPageDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            dialogInterface.dismiss();
        } catch (Exception e) {
            ConfigTabPage.getLogger(owner).log(CouponRepo.decode("") + e.getMessage());
        }
    }

    public ConfigPageDismissListener(ConfigTabPage owner) {
        this.owner = owner;
    }

    public final ConfigTabPage owner;
}
