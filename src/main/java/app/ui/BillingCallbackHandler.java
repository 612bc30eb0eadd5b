/*
 * Handles the product query result for the purchase tab. On failure it asks the controller to
 * query the inventory again. Otherwise it looks up six radio buttons in the controller's tabView.
 * For each SKU that products.hasCf reports, it marks that button as purchased and, unless
 * PurchaseController.released is set, disables it; a day plan also disables every shorter day
 * plan. The plain names of the owned SKUs are joined into one string, which is saved through
 * saveUserId before the inventory is queried again.
 */
package app.ui;

import android.os.Build;
import android.widget.RadioButton;

import com.zenvadex.smartlogplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback handler for product details query result.
 * 
 * Updates product button texts with the purchase status and collects
 * the product strings.
 */
public class BillingCallbackHandler implements Callback2 {

    /** Reference to the parent fragment. */
    public final PurchaseController manager;

    /**
     * Keeps the controller whose tabView, SKU builder, saved id and inventory query onResult uses.
     */
    public BillingCallbackHandler(final PurchaseController manager) {
        this.manager = manager;
    }

    /**
     * The checks run in order: failed result, null products, missing tabView. Only the failed path
     * calls queryInventory before returning. The other two return with no buttons changed and
     * nothing saved.
     */
    @Override
    public void onResult(final OperationResult result, final RegistryStore products) {
        PurchaseController.getLog().log(WheelRecycler.xorDecode(""));

        if (result.isFailure()) {
            PurchaseController.getLog().log(PreferenceStore.unscramble("") + result);
            // A failed query goes straight to queryInventory, skipping all button updates and
            // saveUserId.
            this.manager.queryInventory();
            return;
        }

        PurchaseController.getLog().log(WheelRecycler.xorDecode(""));

        if (products == null) {
            PurchaseController.getLog().log(PreferenceStore.unscramble(""));
            return;
        }
        PurchaseController.getLog().log(WheelRecycler.xorDecode("") + products.toString());
        final List<String> skuIds = new ArrayList<String>();
        // Collects the plain SKU names of owned items, not the ones built by buildSku. It stays
        // empty when nothing is owned, and the empty value is still saved.
        String userID = "";
        final String textPrefix;
        // On API 17 and above, the label prefix comes from PreferenceStore.unscramble; below that,
        // labels get no prefix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textPrefix = PreferenceStore.unscramble("");
        } else {
            textPrefix = "";
        }

        // Returning here also skips saveUserId and the final inventory query, not just the button
        // work.
        if (this.manager.tabView == null) {
            PurchaseController.getLog().log(WheelRecycler.xorDecode(""));
            return;
        }
        // The six buttons are used without a null check, so the layout behind tabView must contain
        // every one of these ids.
        final RadioButton rButtonNoAds = (RadioButton)this.manager.tabView.findViewById(R.id.rbutton_no_ads);
        final RadioButton rButtonDays07 = (RadioButton)this.manager.tabView.findViewById(R.id.rbutton_days_07);
        final RadioButton rButtonDays14 = (RadioButton)this.manager.tabView.findViewById(R.id.rbutton_days_14);
        final RadioButton rButtonDays30 = (RadioButton)this.manager.tabView.findViewById(R.id.rbutton_days_30);
        final RadioButton rButtonDays90 = (RadioButton)this.manager.tabView.findViewById(R.id.rbutton_days_90);
        final RadioButton rButtonDaysUnlimited = (RadioButton)this.manager.tabView.findViewById(R.id.rbutton_days_no_limited);
        
        // 광고 없애기 상품
        String tempStr = "";
        // Every block follows one pattern. It tests the SKU built by buildSku. On a hit it
        // relabels the button as prefix, item name, separator and the purchased string, then
        // appends the plain SKU to userID. Either way, the built SKU plus a suffix is logged and
        // added to skuIds.
        if (products.hasCf(this.manager.buildSku(PurchaseController.noAdsSku))) {
            rButtonNoAds.setText(textPrefix + PurchaseController.getContext(this.manager).getResources().getString(R.string.billing_item_id_no_ads) + PreferenceStore.unscramble("") + PurchaseController.getContext(this.manager).getResources().getString(R.string.purchased));
            // When released is false, an owned item's button is disabled so it cannot be picked
            // again; when true, the button stays enabled.
            if (!PurchaseController.released) {
                rButtonNoAds.setEnabled(false);
            }
            tempStr = this.manager.buildSku(PurchaseController.noAdsSku) + WheelRecycler.xorDecode("");
            // The separator goes in only when userID already holds a SKU. For example, owning the
            // 7- and 30-day plans gives days07Sku, separator, days30Sku, with no leading
            // separator.
            if(userID.length() >0){
                userID = userID + PreferenceStore.unscramble("");
            }
            userID = userID + PurchaseController.noAdsSku;
            // Only the no-ads purchase calls clearPending.
            this.manager.clearPending();
        } else{
            tempStr = this.manager.buildSku(PurchaseController.noAdsSku) + WheelRecycler.xorDecode("") ;
        }

        PurchaseController.getLog().log(tempStr);
        skuIds.add(tempStr);

        // 7일
        if (products.hasCf(this.manager.buildSku(PurchaseController.days07Sku))) {
            rButtonDays07.setText(textPrefix + PurchaseController.getContext(this.manager).getResources().getString(R.string.billing_item_id_days_07) + PreferenceStore.unscramble("") + PurchaseController.getContext(this.manager).getResources().getString(R.string.purchased));
            if (!PurchaseController.released) {
                rButtonDays07.setEnabled(false);
            }
            tempStr = this.manager.buildSku(PurchaseController.days07Sku) + WheelRecycler.xorDecode("");
            if(userID.length() >0){
                userID = userID + PreferenceStore.unscramble("");
            }
            userID = userID + PurchaseController.days07Sku;
        } else{
            tempStr = this.manager.buildSku(PurchaseController.days07Sku) + WheelRecycler.xorDecode("");
        }

        PurchaseController.getLog().log(tempStr);
        skuIds.add(tempStr);

        // 14일
        if (products.hasCf(this.manager.buildSku(PurchaseController.days14Sku))) {
            rButtonDays14.setText(textPrefix + PurchaseController.getContext(this.manager).getResources().getString(R.string.billing_item_id_days_14) + PreferenceStore.unscramble("") + PurchaseController.getContext(this.manager).getResources().getString(R.string.purchased));
            // Owning the 14-day plan also disables the 7-day button. Each longer plan below
            // extends this to every shorter day plan.
            if (!PurchaseController.released) {
                rButtonDays07.setEnabled(false);
                rButtonDays14.setEnabled(false);
            }
            tempStr = this.manager.buildSku(PurchaseController.days14Sku) + WheelRecycler.xorDecode("");
            if(userID.length() >0){
                userID = userID + PreferenceStore.unscramble("");
            }
            userID = userID + PurchaseController.days14Sku;
        } else{
            tempStr = this.manager.buildSku(PurchaseController.days14Sku) + WheelRecycler.xorDecode("") ;
        }

        PurchaseController.getLog().log(tempStr);
        skuIds.add(tempStr);

        // 30일
        if (products.hasCf(this.manager.buildSku(PurchaseController.days30Sku))) {
            rButtonDays30.setText(textPrefix + PurchaseController.getContext(this.manager).getResources().getString(R.string.billing_item_id_days_30) + PreferenceStore.unscramble("") + PurchaseController.getContext(this.manager).getResources().getString(R.string.purchased));
            if (!PurchaseController.released) {
                rButtonDays07.setEnabled(false);
                rButtonDays14.setEnabled(false);
                rButtonDays30.setEnabled(false);
            }
            tempStr = this.manager.buildSku(PurchaseController.days30Sku) + WheelRecycler.xorDecode("");
            if(userID.length() >0){
                userID = userID + PreferenceStore.unscramble("");
            }
            userID = userID + PurchaseController.days30Sku;
        } else{
            tempStr = this.manager.buildSku(PurchaseController.days30Sku) + WheelRecycler.xorDecode("") ;
        }

        PurchaseController.getLog().log(tempStr);
        skuIds.add(tempStr);

        // 90일
        if (products.hasCf(this.manager.buildSku(PurchaseController.days90Sku))) {
            rButtonDays90.setText(textPrefix + PurchaseController.getContext(this.manager).getResources().getString(R.string.billing_item_id_days_90) + PreferenceStore.unscramble("") + PurchaseController.getContext(this.manager).getResources().getString(R.string.purchased));
            if (!PurchaseController.released) {
                rButtonDays07.setEnabled(false);
                rButtonDays14.setEnabled(false);
                rButtonDays30.setEnabled(false);
                rButtonDays90.setEnabled(false);
            }
            tempStr = this.manager.buildSku(PurchaseController.days90Sku) + WheelRecycler.xorDecode("");
            if(userID.length() >0){
                userID = userID + PreferenceStore.unscramble("");
            }
            userID = userID + PurchaseController.days90Sku;
        } else{
            tempStr = this.manager.buildSku(PurchaseController.days90Sku) + WheelRecycler.xorDecode("")  ;
        }

        PurchaseController.getLog().log(tempStr);
        skuIds.add(tempStr);

        // 무제한
        if (products.hasCf(this.manager.buildSku(PurchaseController.daysUnlimitedSku))) {
            // Unlimited disables all five day-plan buttons but not the no-ads button, which only
            // its own block controls.
            rButtonDaysUnlimited.setText(textPrefix + PurchaseController.getContext(this.manager).getResources().getString(R.string.billing_item_id_days_no_limited) + PreferenceStore.unscramble("") + PurchaseController.getContext(this.manager).getResources().getString(R.string.purchased));
            if (!PurchaseController.released) {
                rButtonDays07.setEnabled(false);
                rButtonDays14.setEnabled(false);
                rButtonDays30.setEnabled(false);
                rButtonDays90.setEnabled(false);
                rButtonDaysUnlimited.setEnabled(false);
            }
            tempStr = this.manager.buildSku(PurchaseController.daysUnlimitedSku) + WheelRecycler.xorDecode("");
            if(userID.length() >0){
                userID = userID + PreferenceStore.unscramble("");
            }
            userID = userID + PurchaseController.daysUnlimitedSku;
        } else{
            tempStr = this.manager.buildSku(PurchaseController.daysUnlimitedSku) + WheelRecycler.xorDecode("") ;
        }

        // Runs after all six checks, so userID lists the owned SKUs in the fixed order no-ads, 7,
        // 14, 30, 90, unlimited. It runs before the unlimited entry is logged and added to skuIds.
        this.manager.saveUserId(userID);

        PurchaseController.getLog().log(tempStr);
        skuIds.add(tempStr);

        // Queries the inventory again once the buttons and the saved id are updated.
        this.manager.queryInventory();
    }
}
