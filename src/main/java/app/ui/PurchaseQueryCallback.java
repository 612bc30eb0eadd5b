/*
 * Handles the result of a purchase inventory query for the in-app billing screen. On failure it
 * only logs, and a null inventory logs and returns. Otherwise it checks six products in a fixed
 * order: no ads, then 7, 14, 30, 90 days and no limit. Each owned product gets its radio button
 * relabelled as purchased and disabled, and an owned day plan also disables all shorter plans.
 * Owned SKU names are joined into one string for setPurchasedItems, and updateUi runs at the end
 * in every case except the null inventory.
 */
package app.ui;

import android.widget.RadioButton;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UI01InAppBillingActivity;

import java.util.ArrayList;

public class PurchaseQueryCallback implements Callback2 {
    public final UI01InAppBillingActivity activity;

    @Override // app.ui.Callback2
    public void onResult(OperationResult result, RegistryStore inventory) {
        // Gathers one status line per product, in the order the products are checked.
        ArrayList itemList = new ArrayList();
        UI01InAppBillingActivity.getLogger().debug(XorStringDecoder3.decode(""));
        // A failed query is logged with its result and skips all button updates, but still reaches
        // updateUi at the end.
        if (result.isFailure()) {
            UI01InAppBillingActivity.getLogger().debug(new StringBuilder()
                    .insert(0, DeviceUtils2.xorDecode(""))
                    .append(result).toString());
        } else {
            UI01InAppBillingActivity.getLogger().debug(XorStringDecoder3.decode(""));
            // A null inventory returns at once, so updateUi is not called in this case.
            if (inventory == null) {
                UI01InAppBillingActivity.getLogger().debug(DeviceUtils2.xorDecode(""));
                return;
            } else {
                UI01InAppBillingActivity.getLogger().debug(new StringBuilder()
                        .insert(0, XorStringDecoder3.decode(""))
                        .append(inventory.toString()).toString());
                // s2 accumulates the owned SKU constants, joined with a separator; s holds the
                // current product's status line and is rebuilt for each product.
                String s2 = "";
                String s;
                // All six buttons are looked up once from the activity's layout before any product
                // is checked.
                RadioButton rbutton_no_ads = (RadioButton) this.activity.findViewById(R.id.rbutton_no_ads);
                RadioButton rbutton_days_07 = (RadioButton) this.activity.findViewById(R.id.rbutton_days_07);
                RadioButton rbutton_days_14 = (RadioButton) this.activity.findViewById(R.id.rbutton_days_14);
                RadioButton rbutton_days_30 = (RadioButton) this.activity.findViewById(R.id.rbutton_days_30);
                RadioButton rbutton_days_90 = this.activity.findViewById(R.id.rbutton_days_90);
                RadioButton rbutton_days_no_limited = this.activity.findViewById(R.id.rbutton_days_no_limited);
                // Ownership is tested with the item id the activity maps from the SKU constant,
                // while s2 records the SKU constant itself.
                if (inventory.hasCf(this.activity.getItemId(UI01InAppBillingActivity.SKU_NO_ADS))) {
                    // Label is the product's string resource, a separator, then the purchased
                    // string.
                    rbutton_no_ads.setText(new StringBuilder()
                            .insert(0, this.activity.getResources().getString(R.string.billing_item_id_no_ads))
                            .append(DeviceUtils2.xorDecode(""))
                            .append(this.activity.getResources().getString(R.string.purchased)).toString());
                    // No ads is separate from the day plans, so owning it disables only its own
                    // button.
                    rbutton_no_ads.setEnabled(false);
                    s = new StringBuilder()
                            .insert(0, this.activity.getItemId(UI01InAppBillingActivity.SKU_NO_ADS))
                            .append(XorStringDecoder3.decode("")).toString();
                    // A separator goes in only when s2 already holds a name, so the list never
                    // starts with one; owning no ads and 30 days yields the two SKU names with one
                    // separator between them.
                    if (s2.length() > 0) {
                        s2 = new StringBuilder().insert(0, s2).append(DeviceUtils2.xorDecode("")).toString();
                    }
                    s2 = new StringBuilder().insert(0, s2).append(UI01InAppBillingActivity.SKU_NO_ADS).toString();
                } else {
                    // An unowned product's button keeps its current label and enabled state;
                    // nothing here re-enables a button that an earlier check disabled.
                    s = new StringBuilder()
                            .insert(0, this.activity.getItemId(UI01InAppBillingActivity.SKU_NO_ADS))
                            .append(XorStringDecoder3.decode("")).toString();
                }
                // Each product's status line is logged and kept whether or not it is owned.
                UI01InAppBillingActivity.getLogger().debug(s);
                itemList.add(s);
                if (inventory.hasCf(this.activity.getItemId(UI01InAppBillingActivity.SKU_DAYS_07))) {
                    rbutton_days_07.setText(new StringBuilder()
                            .insert(0, this.activity.getResources().getString(R.string.billing_item_id_days_07))
                            .append(DeviceUtils2.xorDecode(""))
                            .append(this.activity.getResources().getString(R.string.purchased)).toString());
                    // The shortest plan disables only its own button.
                    rbutton_days_07.setEnabled(false);
                    s = new StringBuilder()
                            .insert(0, this.activity.getItemId(UI01InAppBillingActivity.SKU_DAYS_07))
                            .append(XorStringDecoder3.decode("")).toString();
                    if (s2.length() > 0) {
                        s2 = new StringBuilder().insert(0, s2).append(DeviceUtils2.xorDecode("")).toString();
                    }
                    s2 = new StringBuilder().insert(0, s2).append(UI01InAppBillingActivity.SKU_DAYS_07).toString();
                } else {
                    s = new StringBuilder()
                            .insert(0, this.activity.getItemId(UI01InAppBillingActivity.SKU_DAYS_07))
                            .append(XorStringDecoder3.decode("")).toString();
                }
                UI01InAppBillingActivity.getLogger().debug(s);
                itemList.add(s);
                if (inventory.hasCf(this.activity.getItemId(UI01InAppBillingActivity.SKU_DAYS_14))) {
                    rbutton_days_14.setText(new StringBuilder()
                            .insert(0, this.activity.getResources().getString(R.string.billing_item_id_days_14))
                            .append(DeviceUtils2.xorDecode(""))
                            .append(this.activity.getResources().getString(R.string.purchased)).toString());
                    // Owning a longer plan also disables every shorter plan: 14 days disables both
                    // the 7 and 14 day buttons.
                    rbutton_days_07.setEnabled(false);
                    rbutton_days_14.setEnabled(false);
                    s = new StringBuilder()
                            .insert(0, this.activity.getItemId(UI01InAppBillingActivity.SKU_DAYS_14))
                            .append(XorStringDecoder3.decode("")).toString();
                    if (s2.length() > 0) {
                        s2 = new StringBuilder().insert(0, s2).append(DeviceUtils2.xorDecode("")).toString();
                    }
                    s2 = new StringBuilder().insert(0, s2).append(UI01InAppBillingActivity.SKU_DAYS_14).toString();
                } else {
                    s = new StringBuilder()
                            .insert(0, this.activity.getItemId(UI01InAppBillingActivity.SKU_DAYS_14))
                            .append(XorStringDecoder3.decode("")).toString();
                }
                UI01InAppBillingActivity.getLogger().debug(s);
                itemList.add(s);
                if (inventory.hasCf(this.activity.getItemId(UI01InAppBillingActivity.SKU_DAYS_30))) {
                    rbutton_days_30.setText(new StringBuilder()
                            .insert(0, this.activity.getResources().getString(R.string.billing_item_id_days_30))
                            .append(DeviceUtils2.xorDecode(""))
                            .append(this.activity.getResources().getString(R.string.purchased)).toString());
                    // 30 days disables the 7, 14 and 30 day buttons.
                    rbutton_days_07.setEnabled(false);
                    rbutton_days_14.setEnabled(false);
                    rbutton_days_30.setEnabled(false);
                    s = new StringBuilder()
                            .insert(0, this.activity.getItemId(UI01InAppBillingActivity.SKU_DAYS_30))
                            .append(XorStringDecoder3.decode("")).toString();
                    if (s2.length() > 0) {
                        s2 = new StringBuilder().insert(0, s2).append(DeviceUtils2.xorDecode("")).toString();
                    }
                    s2 = new StringBuilder().insert(0, s2).append(UI01InAppBillingActivity.SKU_DAYS_30).toString();
                } else {
                    s = new StringBuilder()
                            .insert(0, this.activity.getItemId(UI01InAppBillingActivity.SKU_DAYS_30))
                            .append(XorStringDecoder3.decode("")).toString();
                }
                UI01InAppBillingActivity.getLogger().debug(s);
                itemList.add(s);
                if (inventory.hasCf(this.activity.getItemId(UI01InAppBillingActivity.SKU_DAYS_90))) {
                    rbutton_days_90.setText(new StringBuilder()
                            .insert(0, this.activity.getResources().getString(R.string.billing_item_id_days_90))
                            .append(DeviceUtils2.xorDecode(""))
                            .append(this.activity.getResources().getString(R.string.purchased)).toString());
                    // 90 days disables the four plan buttons up to and including 90 days.
                    rbutton_days_07.setEnabled(false);
                    rbutton_days_14.setEnabled(false);
                    rbutton_days_30.setEnabled(false);
                    rbutton_days_90.setEnabled(false);
                    s = new StringBuilder()
                            .insert(0, this.activity.getItemId(UI01InAppBillingActivity.SKU_DAYS_90))
                            .append(XorStringDecoder3.decode("")).toString();
                    if (s2.length() > 0) {
                        s2 = new StringBuilder().insert(0, s2).append(DeviceUtils2.xorDecode("")).toString();
                    }
                    s2 = new StringBuilder().insert(0, s2).append(UI01InAppBillingActivity.SKU_DAYS_90).toString();
                } else {
                    s = new StringBuilder()
                            .insert(0, this.activity.getItemId(UI01InAppBillingActivity.SKU_DAYS_90))
                            .append(XorStringDecoder3.decode("")).toString();
                }
                UI01InAppBillingActivity.getLogger().debug(s);
                itemList.add(s);
                if (inventory.hasCf(this.activity.getItemId(UI01InAppBillingActivity.SKU_DAYS_NO_LIMITED))) {
                    rbutton_days_no_limited.setText(new StringBuilder()
                            .insert(0, this.activity.getResources().getString(R.string.billing_item_id_days_no_limited))
                            .append(DeviceUtils2.xorDecode(""))
                            .append(this.activity.getResources().getString(R.string.purchased)).toString());
                    // No limit disables all five day-plan buttons; only the no-ads button is left
                    // to its own check.
                    rbutton_days_07.setEnabled(false);
                    rbutton_days_14.setEnabled(false);
                    rbutton_days_30.setEnabled(false);
                    rbutton_days_90.setEnabled(false);
                    rbutton_days_no_limited.setEnabled(false);
                    s = new StringBuilder()
                            .insert(0, this.activity.getItemId(UI01InAppBillingActivity.SKU_DAYS_NO_LIMITED))
                            .append(XorStringDecoder3.decode("")).toString();
                    if (s2.length() > 0) {
                        s2 = new StringBuilder().insert(0, s2).append(DeviceUtils2.xorDecode("")).toString();
                    }
                    s2 = new StringBuilder().insert(0, s2).append(UI01InAppBillingActivity.SKU_DAYS_NO_LIMITED).toString();
                } else {
                    s = new StringBuilder()
                            .insert(0, this.activity.getItemId(UI01InAppBillingActivity.SKU_DAYS_NO_LIMITED))
                            .append(XorStringDecoder3.decode("")).toString();
                }
                // Stored only after all six products are checked, so s2 holds the full joined
                // list, with no names when nothing is owned.
                this.activity.setPurchasedItems(s2);
                UI01InAppBillingActivity.getLogger().debug(s);
                itemList.add(s);
            }
        }
        // Refreshes the screen after either a failed query or a full pass over the inventory.
        this.activity.updateUi();
    }

    public PurchaseQueryCallback(UI01InAppBillingActivity activity) {
        this.activity = activity;
    }
}
