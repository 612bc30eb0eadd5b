/*
 * Result callback for an in-app billing operation: failures are only logged, while on success the
 * item's description is compared with the activity's target SKU and, on a match, a one-row list
 * naming that SKU is shown in the sale item list.
 */
package app.ui;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIInAppBillingActivity;
import com.zenvadex.smartlogplus.model.ResFileUpload;

import java.util.ArrayList;

public class PurchaseResultHandler2 implements ResultCallback2 {
    public final UIInAppBillingActivity owner;

    public PurchaseResultHandler2(UIInAppBillingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(OperationResult result, JsonRecord2 info) {
        UIInAppBillingActivity.getLog().log(DeviceUtils.unmaskString(""));
        // isFailure picks the branch; on failure the result itself is logged and the view is left
        // unchanged.
        if (result.isFailure()) {
            UIInAppBillingActivity.getLog().log(ResFileUpload.decode("") + result);
        } else {
            UIInAppBillingActivity.getLog().log(DeviceUtils.unmaskString(""));
            UIInAppBillingActivity.getLog().log(ResFileUpload.decode("") + info.toString());
            String sku = info.getDescription();
            if (sku.equals(owner.lookupSku(UIInAppBillingActivity.TARGET_SKU))) {
                UIInAppBillingActivity.getLog().log(DeviceUtils.unmaskString("") + owner.lookupSku(UIInAppBillingActivity.TARGET_SKU) + ResFileUpload.decode(""));
                ArrayList<String> strItem = new ArrayList<>();
                strItem.add(owner.lookupSku(UIInAppBillingActivity.TARGET_SKU) + DeviceUtils.unmaskString(""));
                // A fresh adapter is built each time, replacing whatever the ListView showed
                // before with this single row.
                ArrayAdapter arrayAdapter = new ArrayAdapter(owner, android.R.layout.simple_list_item_1, strItem);
                ((ListView)owner.findViewById(R.id.saleitemlist)).setAdapter(arrayAdapter);
            }
        }
    }
}
