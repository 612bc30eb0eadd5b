/*
 * Purchase confirmation button. It cancels the dialog and stores PurchaseController's pending day
 * count as the keeping days, using the owner's controller context. It then shows a toast saying
 * the purchased item has been applied.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.ConfigManager;

/*
 * 購入確認ダイアログのクリックリスナ
 */
public
class PurchaseConfirmClickListener implements DialogInterface.OnClickListener {
    public final StateChangeTask owner;

    public PurchaseConfirmClickListener(StateChangeTask contactTab) {
        owner = contactTab;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        // 購入日数設定を確定させます
        ConfigManager.setKeepingDays(PurchaseController.getContext(owner.owner), PurchaseController.pendingDays);
        final String message = owner.owner.tabView.getResources().getString(R.string.billing_message_purchased_keeping_day_item_is_applied);
        ConfigManager.setKeepingDays(PurchaseController.getContext(owner.owner), PurchaseController.pendingDays);
        Toast.makeText(PurchaseController.getContext(owner.owner), message, Toast.LENGTH_SHORT).show();
    }
}
