package app.ui;

import android.widget.Toast;

import com.zenvadex.smartlogplus.R;

/*
 * Hears the end of the billing setup of the purchase tab: on success the tab may buy, and the
 * purchases already made are queried.
 */
public class Callback2Handler implements DataCallback {
    public final PurchaseController owner;

    public Callback2Handler(PurchaseController owner) {
        this.owner = owner;
    }

    @Override
    public void onDataReady(OperationResult result) {
        if (!result.isSuccess()) {
            PurchaseController.getLog().log(String.valueOf(result));
            Toast.makeText(PurchaseController.getContext(owner),
                    PurchaseController.getContext(owner).getResources().getString(R.string.iab_not_connected),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        PurchaseController.connecting = true;
        owner.queryPurchases();
    }
}
