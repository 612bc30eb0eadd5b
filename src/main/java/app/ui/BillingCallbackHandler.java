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
    public final BillingTab manager;

    public BillingCallbackHandler(final BillingTab manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(final OperationResult result, final RegistryStore products) {
        BillingTab.getLog().log(WheelRecycler.xorDecode(""));

        if (result.isFailure()) {
            BillingTab.getLog().log(PreferenceStore.unscramble("") + result);
            this.manager.queryInventory();
            return;
        }

        BillingTab.getLog().log(WheelRecycler.xorDecode(""));

        if (products == null) {
            BillingTab.getLog().log(PreferenceStore.unscramble(""));
            return;
        }
        BillingTab.getLog().log(WheelRecycler.xorDecode("") + products.toString());
        final List<String> skuIds = new ArrayList<String>();
        String userID = "";
        final String textPrefix;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textPrefix = PreferenceStore.unscramble("");
        } else {
            textPrefix = "";
        }

        if (this.manager.tabView == null) {
            BillingTab.getLog().log(WheelRecycler.xorDecode(""));
            return;
        }
        final RadioButton rButtonNoAds = (RadioButton)this.manager.tabView.findViewById(R.id.rbutton_no_ads);
        final RadioButton rButtonDays07 = (RadioButton)this.manager.tabView.findViewById(R.id.rbutton_days_07);
        final RadioButton rButtonDays14 = (RadioButton)this.manager.tabView.findViewById(R.id.rbutton_days_14);
        final RadioButton rButtonDays30 = (RadioButton)this.manager.tabView.findViewById(R.id.rbutton_days_30);
        final RadioButton rButtonDays90 = (RadioButton)this.manager.tabView.findViewById(R.id.rbutton_days_90);
        final RadioButton rButtonDaysUnlimited = (RadioButton)this.manager.tabView.findViewById(R.id.rbutton_days_no_limited);
        
        // 광고 없애기 상품
        String tempStr = "";
        if (products.hasRecord(this.manager.buildSku(BillingTab.noAdsSku))) {
            rButtonNoAds.setText(textPrefix + BillingTab.getContext(this.manager).getResources().getString(R.string.billing_item_id_no_ads) + PreferenceStore.unscramble("") + BillingTab.getContext(this.manager).getResources().getString(R.string.purchased));
            if (!BillingTab.released) {
                rButtonNoAds.setEnabled(false);
            }
            tempStr = this.manager.buildSku(BillingTab.noAdsSku) + WheelRecycler.xorDecode("");
            if(userID.length() >0){
                userID = userID + PreferenceStore.unscramble("");
            }
            userID = userID + BillingTab.noAdsSku;
            this.manager.clearPending();
        } else{
            tempStr = this.manager.buildSku(BillingTab.noAdsSku) + WheelRecycler.xorDecode("") ;
        }

        BillingTab.getLog().log(tempStr);
        skuIds.add(tempStr);

        // 7일
        if (products.hasRecord(this.manager.buildSku(BillingTab.days07Sku))) {
            rButtonDays07.setText(textPrefix + BillingTab.getContext(this.manager).getResources().getString(R.string.billing_item_id_days_07) + PreferenceStore.unscramble("") + BillingTab.getContext(this.manager).getResources().getString(R.string.purchased));
            if (!BillingTab.released) {
                rButtonDays07.setEnabled(false);
            }
            tempStr = this.manager.buildSku(BillingTab.days07Sku) + WheelRecycler.xorDecode("");
            if(userID.length() >0){
                userID = userID + PreferenceStore.unscramble("");
            }
            userID = userID + BillingTab.days07Sku;
        } else{
            tempStr = this.manager.buildSku(BillingTab.days07Sku) + WheelRecycler.xorDecode("");
        }

        BillingTab.getLog().log(tempStr);
        skuIds.add(tempStr);

        // 14일
        if (products.hasRecord(this.manager.buildSku(BillingTab.days14Sku))) {
            rButtonDays14.setText(textPrefix + BillingTab.getContext(this.manager).getResources().getString(R.string.billing_item_id_days_14) + PreferenceStore.unscramble("") + BillingTab.getContext(this.manager).getResources().getString(R.string.purchased));
            if (!BillingTab.released) {
                rButtonDays07.setEnabled(false);
                rButtonDays14.setEnabled(false);
            }
            tempStr = this.manager.buildSku(BillingTab.days14Sku) + WheelRecycler.xorDecode("");
            if(userID.length() >0){
                userID = userID + PreferenceStore.unscramble("");
            }
            userID = userID + BillingTab.days14Sku;
        } else{
            tempStr = this.manager.buildSku(BillingTab.days14Sku) + WheelRecycler.xorDecode("") ;
        }

        BillingTab.getLog().log(tempStr);
        skuIds.add(tempStr);

        // 30일
        if (products.hasRecord(this.manager.buildSku(BillingTab.days30Sku))) {
            rButtonDays30.setText(textPrefix + BillingTab.getContext(this.manager).getResources().getString(R.string.billing_item_id_days_30) + PreferenceStore.unscramble("") + BillingTab.getContext(this.manager).getResources().getString(R.string.purchased));
            if (!BillingTab.released) {
                rButtonDays07.setEnabled(false);
                rButtonDays14.setEnabled(false);
                rButtonDays30.setEnabled(false);
            }
            tempStr = this.manager.buildSku(BillingTab.days30Sku) + WheelRecycler.xorDecode("");
            if(userID.length() >0){
                userID = userID + PreferenceStore.unscramble("");
            }
            userID = userID + BillingTab.days30Sku;
        } else{
            tempStr = this.manager.buildSku(BillingTab.days30Sku) + WheelRecycler.xorDecode("") ;
        }

        BillingTab.getLog().log(tempStr);
        skuIds.add(tempStr);

        // 90일
        if (products.hasRecord(this.manager.buildSku(BillingTab.days90Sku))) {
            rButtonDays90.setText(textPrefix + BillingTab.getContext(this.manager).getResources().getString(R.string.billing_item_id_days_90) + PreferenceStore.unscramble("") + BillingTab.getContext(this.manager).getResources().getString(R.string.purchased));
            if (!BillingTab.released) {
                rButtonDays07.setEnabled(false);
                rButtonDays14.setEnabled(false);
                rButtonDays30.setEnabled(false);
                rButtonDays90.setEnabled(false);
            }
            tempStr = this.manager.buildSku(BillingTab.days90Sku) + WheelRecycler.xorDecode("");
            if(userID.length() >0){
                userID = userID + PreferenceStore.unscramble("");
            }
            userID = userID + BillingTab.days90Sku;
        } else{
            tempStr = this.manager.buildSku(BillingTab.days90Sku) + WheelRecycler.xorDecode("")  ;
        }

        BillingTab.getLog().log(tempStr);
        skuIds.add(tempStr);

        // 무제한
        if (products.hasRecord(this.manager.buildSku(BillingTab.daysUnlimitedSku))) {
            rButtonDaysUnlimited.setText(textPrefix + BillingTab.getContext(this.manager).getResources().getString(R.string.billing_item_id_days_no_limited) + PreferenceStore.unscramble("") + BillingTab.getContext(this.manager).getResources().getString(R.string.purchased));
            if (!BillingTab.released) {
                rButtonDays07.setEnabled(false);
                rButtonDays14.setEnabled(false);
                rButtonDays30.setEnabled(false);
                rButtonDays90.setEnabled(false);
                rButtonDaysUnlimited.setEnabled(false);
            }
            tempStr = this.manager.buildSku(BillingTab.daysUnlimitedSku) + WheelRecycler.xorDecode("");
            if(userID.length() >0){
                userID = userID + PreferenceStore.unscramble("");
            }
            userID = userID + BillingTab.daysUnlimitedSku;
        } else{
            tempStr = this.manager.buildSku(BillingTab.daysUnlimitedSku) + WheelRecycler.xorDecode("") ;
        }

        this.manager.saveUserId(userID);

        BillingTab.getLog().log(tempStr);
        skuIds.add(tempStr);

        this.manager.queryInventory();
    }
}
