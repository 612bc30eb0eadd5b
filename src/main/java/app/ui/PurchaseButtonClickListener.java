/*
 * One click listener shared by the purchase screen's buttons, dispatching on view id to
 * PurchaseController: query an item by SKU, list purchases or inventory, buy the option of the
 * checked radio button, close, or open the coupon dialog. Ids not listed are ignored.
 */
package app.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.model.ResBillInAppKey;

public class PurchaseButtonClickListener implements View.OnClickListener {
    /**
     * 被持有的实例引用
     */
    public final PurchaseController owner;

    public PurchaseButtonClickListener(PurchaseController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.connect_google:
                owner.queryItem(owner.buildSku(PurchaseController.days30Sku));
                break;
            case R.id.btuQueryPurchasedItems:
                owner.queryPurchases();
                break;
            case R.id.btnQueryAllItems:
                owner.queryInventory();
                break;
            case R.id.btnPurchase:
                RadioGroup rg = (RadioGroup) owner.tabView.findViewById(R.id.radioGroup1);
                // Purchase is refused with a logged toast while the static connecting flag is
                // false; the early return keeps purchaseItem from running.
                if (!PurchaseController.connecting) {
                    String notReady = clickedView.getContext().getResources().getString(R.string.billing_not_ready);
                    PurchaseController.getLog().log(ResBillInAppKey.decode("") + notReady);
                    Toast.makeText(PurchaseController.getContext(owner), notReady, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The SKU comes from the checked radio button id; with none checked Android
                // returns -1, and the controller's mapping decides what that yields.
                String sku = PurchaseController.getSkuForRadio(owner, rg.getCheckedRadioButtonId());
                owner.purchaseItem(sku);
                break;
            case R.id.btnClose:
                owner.onStop();
                break;
            case R.id.ui02_functionex_coupon_reg_btn_base:
                owner.showCouponDialog();
                break;
            default:
                break;
        }
    }
}
