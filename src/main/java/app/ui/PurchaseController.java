/*
 * Drives a billing and coupon tab: the constructor inflates the tab layout, registers it with the
 * tab host, binds to RecorderManagerSvc and wires the radio group and buttons. Once the bound
 * service reports result 1000, loadLicenseKey decrypts the license it holds and startBilling
 * creates the billing helper. Inventory, purchase and purchase-history requests then go through
 * that helper, with listener objects built around this controller. Coupons follow a separate path:
 * applyCoupon stores the code and asks the service to register it, and showCouponResult maps the
 * service result to a toast or to a pendingDays value plus a UI-thread event. onPause disposes the
 * helper and unbinds the service, so billing must be set up again afterwards.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.text.InputType;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.CouponManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Tab for in-app purchases and coupon registration.
 */
public class PurchaseController implements EventHandler, ViewLifecycleContract, RadioGroup.OnCheckedChangeListener {

    /**
     * The host object passed to the constructor, cast to Activity; the cast throws
     * ClassCastException if the host is not an Activity.
     */
    public Activity activity;
    private AppPreset preset;

    /**
     * Notice panel looked up in the activity's own layout, not in tabView; onStart writes to it
     * only if the lookup found it.
     */
    private TextView noticeText;

    public View tabView = null;

    /**
     * Coupon last sent by applyCoupon; showCouponResult reads it back to resolve the item ID, so
     * it must be set before the service result is handled.
     */
    private String couponCode = "";
    /**
     * No method here assigns this field; every method that needs the service checks it for null
     * and only logs when it is missing.
     */
    public RecorderManagerSvc recorderService = null;
    /**
     * Set after bindService is called and cleared in onPause, so unbindService runs at most once
     * per bind.
     */
    private boolean serviceBound = false;

    /**
     * Decrypted license filled in by loadLicenseKey; startBilling does nothing useful while it is
     * null or empty.
     */
    public String licenseKey = "";
    /**
     * Created by startBilling and set back to null by onPause; purchase, query and activity-result
     * calls go through it.
     */
    public  RecordingService billingHelper = null;


    public static String keep10Sku = IntRange.xorString("");
    public static String keep10Price= DeviceUtils.unmaskString("");

    public static String keep100Sku = IntRange.xorString("");
    public static String keep100Price= DeviceUtils.unmaskString("");

    public static String keep30Sku = IntRange.xorString("");
    public static String keep30Price= DeviceUtils.unmaskString("");

    /**
     * The static SKU and price fields are shared by every instance. buildSku prefixes each SKU
     * with the package name, and updateDetailText appends the price strings to the item
     * descriptions.
     */
    public static String noAdsSku = IntRange.xorString("");
    public static String days07Sku = DeviceUtils.unmaskString("");
    public static String days14Sku = IntRange.xorString("");
    public static String days30Sku = DeviceUtils.unmaskString("");
    public static String days90Sku = IntRange.xorString("");
    public static String daysUnlimitedSku = DeviceUtils.unmaskString("");


    public static String noAdsPrice = IntRange.xorString("");
    public static String days07Price = DeviceUtils.unmaskString("");
    public static String days14Price = IntRange.xorString("");
    public static String days30Price = DeviceUtils.unmaskString("");
    public static String days90Price = IntRange.xorString("");
    public static String daysUnlimitedPrice = DeviceUtils.unmaskString("");

    /**
     * Reset to false every time a controller is constructed.
     */
    public static boolean connecting = false;

    private static Logger log = Logger.getInstance();
    public static boolean released = false;
    /**
     * Event code that handleCouponCode passes to eventhandler after a coupon maps to a day count.
     */
    public static int purchaseEvent = 4097;
    /**
     * Day count from the last coupon result: -1 when the item ID matched none of the day SKUs,
     * otherwise 60, 90, 120, 180 or 9999 as chosen in handleCouponCode.
     */
    public static int pendingDays = -1;

    private final CallInfoScreen tabHost;

    /**
     * One listener instance serves all six buttons wired in the constructor.
     */
    private View.OnClickListener clickListener = new PurchaseButtonClickListener(this);

    private Context context;

    private Object host;
    private Object owner;
    private final Navigator callbacks;

    /**
     * Handed to bindService in the constructor and to unbindService in onPause; both calls must
     * use this same instance.
     */
    public ServiceConnection serviceConnection = new RecorderServiceConnection5(this);

    /**
     * queryListener is passed to requestPurchases, purchaseListener to launchPurchase, and
     * inventoryListener to both inventory requests.
     */
    public Callback2 queryListener = new BillingCallbackHandler(this);

    public ResultCallback2 purchaseListener = new BillingPurchaseListener(this);
    public Callback2 inventoryListener = new ContactDetailUpdater(this);

    public PurchaseController(Context context, Object host,
                              Navigator callbacks, CallInfoScreen tabHost) {
        this.context = context;
        this.host = host;
        this.callbacks = callbacks;
        this.tabHost = tabHost;

        // Keeps the host as an Activity for registerCoupon, which takes an Activity argument.
        this.activity = (Activity)host;

        log.debug(DeviceUtils.unmaskString(""));

        // Static flag, so building a new controller also resets it for every other instance.
        connecting = false;


        // The preset is loaded here and loaded again just below; the null check after the Intent
        // is always true at that point because the preset was just created.
        preset = new AppPreset(context);
        preset.load();
        tabView = LayoutInflater.from(context).inflate(R.layout.ui02_view_tab4_inappbilling, null);
        // The tab host receives the inflated view and this controller before any listeners are
        // attached; onStart repeats both calls later.
        tabHost.setPendingView(tabView);
        tabHost.setController(this);
        //binding to service
        Intent intent = new Intent(context, RecorderManagerSvc.class);
        if (preset != null) {
            log.debug(IntRange.xorString(""));
            preset.load();
        }

        if (this.recorderService == null){
            try {
                // BIND_AUTO_CREATE starts the service if it is not running. serviceBound becomes
                // true whenever the call does not throw, whatever boolean bindService returns.
                this.context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                this.serviceBound = true;
                log.debug(DeviceUtils.unmaskString(""));

            }catch(SecurityException e){
                // A SecurityException leaves serviceBound false, so onPause will not try to
                // unbind.
                log.debug(IntRange.xorString("")+e.getMessage());
            }
        }

        RadioGroup rgroup = (RadioGroup)tabView.findViewById(R.id.radioGroup1);
        // The listener is attached before check(), so selecting the unlimited button also triggers
        // onCheckedChanged and fills the detail text on first display.
        rgroup.setOnCheckedChangeListener(this);
        rgroup.check(R.id.rbutton_days_no_limited);

        RadioButton rbutton = (RadioButton)tabView.findViewById(R.id.rbutton_days_no_limited);


        tabView.findViewById(R.id.connect_google).setOnClickListener(clickListener);  //연결
        tabView.findViewById(R.id.btnPurchase).setOnClickListener(clickListener);
        tabView.findViewById(R.id.btuQueryPurchasedItems).setOnClickListener(clickListener);
        tabView.findViewById(R.id.btnQueryAllItems).setOnClickListener(clickListener);
        tabView.findViewById(R.id.btnClose).setOnClickListener(clickListener);
        tabView.findViewById(R.id.ui02_functionex_coupon_reg_btn_base).setOnClickListener(clickListener);

        log.debug(DeviceUtils.unmaskString(""));


        // Runs after inflation because it looks up the radio buttons inside tabView.
        applyButtonLabels();
        noticeText = ((TextView)((Activity)context).findViewById(R.id.main_notice_scroll_panel));
    }


    /**
     * These static helpers read or use the controller's private state through an instance passed
     * as a parameter.
     */
    public static Context getContext(PurchaseController purchaseController) {
        return purchaseController.context;
    }

    public static String getSkuForRadio(PurchaseController purchaseController, int radio) {
        return purchaseController.skuForRadioId(radio);
    }

    public static Logger getLog() {
        return log;
    }

    public static void setCouponCode(PurchaseController purchaseController, String couponCode) {
        purchaseController.applyCoupon(couponCode);
    }

    /**
     * The input is Base64 decoded, turned into a String using a named charset, and decrypted with
     * a key read from the app's assets. It returns null only when the charset is unsupported; any
     * crypto failure is logged and returns an empty string. loadLicenseKey therefore treats both
     * null and empty as failure.
     */
    private String decryptKey(String key) {
        byte[] temp = Base64.decode(key, Base64.DEFAULT); //base64 decoding

        String license = "";
        try {
            // The charset name comes from IntRange.xorString; an unknown name raises
            // UnsupportedEncodingException and ends the method with null.
            license = new String(temp, IntRange.xorString("")); //byte to string
        } catch (java.io.UnsupportedEncodingException e) {
            log.debug(DeviceUtils.unmaskString("") + e.getMessage());
            return null;
        }

        // decrypt
        String decryptedLicense= "";
        try {
            // The decryption key is the text read by AssetPropertyLoader, so an asset that changes
            // also changes which licenses can be decrypted.
            String userKey = AssetPropertyLoader.readAssetText(this.context);
            decryptedLicense = CryptoUtil.decrypt(license, userKey);
        } catch (InvalidKeyException e) {
            log.debug(IntRange.xorString("") + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            log.debug(DeviceUtils.unmaskString("") + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            log.debug(IntRange.xorString("") + e.getMessage());
        } catch (NoSuchPaddingException e) {
            log.debug(DeviceUtils.unmaskString("") + e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            log.debug(IntRange.xorString("") + e.getMessage());
        } catch (IllegalBlockSizeException e) {
            log.debug(DeviceUtils.unmaskString("") + e.getMessage());
        } catch (BadPaddingException e) {
            log.debug(IntRange.xorString("") + e.getMessage());
        }

        return decryptedLicense;
    }

    /**
     * Asks the service's API model for license info on the preset's account; forceUpdate is passed
     * through unchanged. Result codes 0, 254 and 252, and all other values, are only logged here;
     * nothing in this class acts on them.
     */
    public void refreshPurchases(boolean forceUpdate) {

        if (recorderService != null) {
            int result = recorderService.getApiModel().requestLicenseInfo(this.preset.getAccount(), this.context, forceUpdate);

            if (result == 0){

                log.debug(IntRange.xorString(""));
            }else if (result == 254){
                log.debug(DeviceUtils.unmaskString(""));
            } else if (result == 252) {
                log.debug(IntRange.xorString(""));
            }else {
                log.debug(DeviceUtils.unmaskString(""));
            }

        }
        else {
            log.debug(IntRange.xorString(""));
        }
    }

    /**
     * On API 17 (JELLY_BEAN_MR1) and later each label starts with a prefix string; on older
     * versions the prefix is empty. Each of the six radio buttons then gets that prefix plus its
     * item string resource.
     */
    private void applyButtonLabels() {
        String buttonPrefix = "";
        buttonPrefix = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? IntRange.xorString("") : "";

        RadioButton rbutton = (RadioButton)tabView.findViewById(R.id.rbutton_no_ads);
        rbutton.setText(buttonPrefix + context.getResources().getString(R.string.billing_item_id_no_ads));

        RadioButton rbutton2 = (RadioButton)tabView.findViewById(R.id.rbutton_days_07);
        rbutton2.setText(buttonPrefix + context.getResources().getString(R.string.billing_item_id_days_07));

        RadioButton rbutton3 = (RadioButton)tabView.findViewById(R.id.rbutton_days_14);
        rbutton3.setText(buttonPrefix + context.getResources().getString(R.string.billing_item_id_days_14));

        RadioButton rbutton4 = (RadioButton)tabView.findViewById(R.id.rbutton_days_30);
        rbutton4.setText(buttonPrefix + context.getResources().getString(R.string.billing_item_id_days_30));

        RadioButton rbutton5 = (RadioButton)tabView.findViewById(R.id.rbutton_days_90);
        rbutton5.setText(buttonPrefix + context.getResources().getString(R.string.billing_item_id_days_90));

        RadioButton rbutton6 = (RadioButton)tabView.findViewById(R.id.rbutton_days_no_limited);
        rbutton6.setText(buttonPrefix + context.getResources().getString(R.string.billing_item_id_days_no_limited));
    }

    /**
     * The event may arrive on any thread; the handling is posted to the UI thread as a
     * StateChangeTask carrying this controller and the event code.
     */
    @Override
    public void eventhandler(final int event) {
        String modifiedEvent = new StringBuilder()
            .insert(0,IntRange.xorString("")).append(event).toString();
        log.debug(modifiedEvent);

        ((Activity)context).runOnUiThread(new StateChangeTask(this, event));
    }

    public void refresh() {
        refreshPurchases(false);
    }

    /**
     * Acts only on result code 1000; any other code is ignored without logging. A non-empty
     * decrypted license is stored and billing setup starts right away, so this is where the
     * license step leads into the billing step.
     */
    public void loadLicenseKey() {
        if (recorderService != null) {
            int result = recorderService.getApiModel().getResultCode();

            switch (result) {
                case 1000:
                    // The encrypted license is read directly from the service's API model.
                    String licensekey = decryptKey(recorderService.getApiModel().encryptedLicense);

                    if (licensekey != null && licensekey.length() > 0) {
                        this.licenseKey = licensekey;
                        log.debug(IntRange.xorString(""));
                        startBilling();
                    } else {

                        String errorMsg = new StringBuilder()
                        .insert(0,DeviceUtils.unmaskString(""))
                                .toString();
                        log.debug(errorMsg);
                    }
                    break;

                default:
                    break;
            }
        } else {
            log.debug(DeviceUtils.unmaskString(""));
        }
    }

    @Override
    public void onPause() {
        // The helper is set to null even if dispose throws, so later calls will not reuse a helper
        // in an unknown state; billing needs startBilling again after this.
        if(billingHelper != null) {
            try {
                this.billingHelper.dispose();
            } catch (AppException3 e) {
                String errorMsg = new StringBuilder()
                        .insert(0,DeviceUtils.unmaskString(""))
                        .append(e.getMessage()).toString();
                log.error(errorMsg, e);
            }
        }
        this.billingHelper = null;

        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag guards it and is cleared right after.
        if(serviceBound) {
            context.unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    /**
     * Maps a radio button ID to a full SKU. IDs with no case, such as the permanent-keep buttons,
     * return an empty string, which purchaseItem treats as an unsupported item.
     */
    private String skuForRadioId(int selectedId) {
        String sku = "";
        switch (selectedId) {
            case R.id.rbutton_no_ads:
                sku = buildSku(noAdsSku);
                break;
            case R.id.rbutton_days_07:
                sku = buildSku(days07Sku);
                break;
            case R.id.rbutton_days_14:
                sku = buildSku(days14Sku);
                break;
            case R.id.rbutton_days_30:
                sku = buildSku(days30Sku);
                break;
            case R.id.rbutton_days_90:
                sku = buildSku(days90Sku);
                break;
            case R.id.rbutton_days_no_limited:
                sku = buildSku(daysUnlimitedSku);
                break;
        }
        return sku;
    }

    /**
     * Creates the billing helper with the decrypted license and starts its async setup;
     * Callback2Handler receives the setup result. Without a license it only logs, and
     * billingHelper keeps its previous value.
     */
    public void startBilling() {
        if (this.licenseKey != null && this.licenseKey.length() > 0) {
            this.billingHelper = new RecordingService(context, this.licenseKey);

            log.debug(IntRange.xorString(""));

            this.billingHelper.startSetup(new Callback2Handler(this));

        } else {
            log.debug(DeviceUtils.unmaskString("") + this.licenseKey);
        }
    }

    /**
     * Builds "<package name><separator><id>", so the same ID gives different SKUs in apps with
     * different package names; handleCouponCode compares coupon results against these full
     * strings.
     */
    public String buildSku(String skuId) {
        String sku = new StringBuilder()
                .insert(0, context.getPackageName())
                .append(IntRange.xorString(""))
                .append(skuId).toString();

        return sku;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        updateDetailText();
    }

    /**
     * Returns at once if billing was not set up. Otherwise it requests details for all six SKUs in
     * a fixed order, with the first argument set to true, and inventoryListener receives the
     * result.
     */
    public void queryInventory(){
        log.debug(DeviceUtils.unmaskString(""));

        if(billingHelper == null) {
            log.debug(IntRange.xorString(""));
            return;
        }

        List<String > skuList = new ArrayList<String>();
        skuList.add(buildSku(noAdsSku));
        skuList.add(buildSku(days07Sku));
        skuList.add(buildSku(days14Sku));
        skuList.add(buildSku(days30Sku));
        skuList.add(buildSku(days90Sku));
        skuList.add(buildSku(daysUnlimitedSku));

        if (this.billingHelper != null) {
            // Ends any async operation the helper still has open before a new request starts.
            this.billingHelper.endAsyncOperation();
        }

        try {
            this.billingHelper.requestInventory(true, skuList, null, this.inventoryListener);
        } catch (AppException3 e) {
            String errorMsg = new StringBuilder()
                    .insert(0,DeviceUtils.unmaskString(""))
                    .append(e.getMessage()).toString();
            log.error(errorMsg, e);
        }
    }

    /**
     * Needs a billing helper; it ends any open async operation before asking for owned purchases,
     * and queryListener receives them.
     */
    public void queryPurchases() {

        log.debug(IntRange.xorString(""));

        if(billingHelper == null) {
            log.debug(DeviceUtils.unmaskString(""));
            return;
        }

        this.billingHelper.endAsyncOperation();

        log.debug(IntRange.xorString(""));

        try {
            this.billingHelper.requestPurchases(queryListener);
        } catch (AppException3 e) {
            String errorMsg = new StringBuilder()
                    .insert(0,DeviceUtils.unmaskString(""))
                    .append(e.getMessage()).toString();
            log.error(errorMsg, e);
        }
    }

    /**
     * A null or empty user ID is replaced by a default string, so a value is always stored.
     */
    public void saveUserId(String userId) {
        String userIdModified = "";

        if (userId != null && userId.length() > 0) {
            userIdModified = userId;
        } else {
            userIdModified = IntRange.xorString("");
        }

        ConfigManager.saveEncryptedValue(this.context, userIdModified);
    }

    /**
     * The SKU must not be null, since equals is called on it. An empty SKU, which skuForRadioId
     * returns for unmapped buttons, shows the future-support toast instead of launching a
     * purchase.
     */
    public void purchaseItem(String sku) {
        log.debug(new StringBuilder()
            .insert(0,IntRange.xorString(""))
            .append(sku)
            .append(DeviceUtils.unmaskString(""))
            .toString());

        if (!sku.equals("")) {
            if (billingHelper != null) {
                billingHelper.endAsyncOperation();
            }

            try {
                // 10001 is the request code for the purchase flow; the activity result for it
                // comes back through onActivityResult to handleActivityResult.
                this.billingHelper.launchPurchase((Activity)context, sku, 10001, purchaseListener, "");

            } catch (AppException3 e) {
                log.error(new StringBuilder()
                    .insert(0,IntRange.xorString(""))
                    .append(e.getMessage())
                    .toString(), e);

            }
        }else{
            String msg = context.getResources().getString(R.string.message_inactive_function_future_support);
            Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the user to agree before registering; only the positive button, through
     * ManagerDialogListener, receives the coupon number.
     */
    public void confirmCoupon(String couponNumber){
        log.debug(DeviceUtils.unmaskString(""));

        new AlertDialog.Builder(context).setTitle(context.getResources().getString(R.string.app_name))
                .setCancelable(true)
                .setMessage(context.getResources().getString(R.string.function_expansion_coupon_register_agree_message))
                .setPositiveButton(context.getResources().getString(R.string.agree_btn1), new ManagerDialogListener(this, couponNumber))
                .setNegativeButton(context.getResources().getString(R.string.agree_btn2), new DismissDialogLogListener(this))
                .show();

    }

    // splits the code after the 4th, 8th and 12th character; falls back to the input as is
    public String formatCouponCode(String coupon){
        // The empty error value marks failure: any exception, such as a code shorter than 12
        // characters or a null code, leaves result equal to it, and the check below then returns
        // the input. A 10-character code fails at substring(8, 12) and comes back unchanged; a
        // null code comes back as null.
        String result = "";
        String error = "";
        try{
            result =String.format(IntRange.xorString(""), coupon.substring(0, 4), coupon.substring(4, 8), coupon.substring(8, 12), coupon.substring(12));
        }catch (Exception ex){
            result = error;
        }

        if(result.equals(error)){
            result = coupon;
        }
        log.debug(new StringBuilder().insert(0,
                DeviceUtils.unmaskString("")).append(result).toString());
        return result;
    }


    /**
     * Refreshes the detail text for the checked radio button and stops early, with a log, if the
     * view, group or text view is missing. Day and no-ads items show their description plus a
     * price line; permanent-keep items show only their description. With no button checked,
     * getCheckedRadioButtonId returns -1, so the text is cleared.
     */
    public void updateDetailText() {
        log.debug(DeviceUtils.unmaskString(""));

        if (tabView == null) {
            log.debug(IntRange.xorString(""));
            return;
        }

        RadioGroup rGroup = (RadioGroup)tabView.findViewById(R.id.radioGroup1);

        if (rGroup == null) {
            log.debug(DeviceUtils.unmaskString(""));
            return;
        }

        TextView textDetail = (TextView)tabView.findViewById(R.id.textView_detail);

        if (textDetail == null) {
            log.debug(IntRange.xorString(""));
            return;
        }

        String detailText = "";

        switch (rGroup.getCheckedRadioButtonId()) {
            case R.id.rbutton_no_ads:
                detailText = context.getResources().getString(R.string.billing_item_id_no_ads_comment) + DeviceUtils.unmaskString("") + context.getResources().getString(R.string.price) + IntRange.xorString("") + noAdsPrice;
                break;
            case R.id.rbutton_permanent_keep_10:
                detailText = context.getResources().getString(R.string.billing_item_id_permanent_keeping_10_comment) + DeviceUtils.unmaskString("");
                break;
            case R.id.rbutton_permanent_keep_50:
                detailText = context.getResources().getString(R.string.billing_item_id_permanent_keeping_50_comment) + DeviceUtils.unmaskString("");
                break;
            case R.id.rbutton_permanent_keep_100:
                detailText = context.getResources().getString(R.string.billing_item_id_permanent_keeping_100_comment) + IntRange.xorString("");
                break;
            case R.id.rbutton_permanent_keep_30:
                detailText = context.getResources().getString(R.string.billing_item_id_permanent_keeping_30_comment) + IntRange.xorString("");
                break;
            case R.id.rbutton_days_07:
                detailText = context.getResources().getString(R.string.billing_item_id_days_07_comment) + DeviceUtils.unmaskString("") + context.getResources().getString(R.string.price) + IntRange.xorString("") + days07Price;
                break;
            case R.id.rbutton_days_14:
                detailText = context.getResources().getString(R.string.billing_item_id_days_14_comment)  + DeviceUtils.unmaskString("") + context.getResources().getString(R.string.price) + IntRange.xorString("") + days14Price;
                break;
            case R.id.rbutton_days_30:
                detailText = context.getResources().getString(R.string.billing_item_id_days_30_comment)  + DeviceUtils.unmaskString("") + context.getResources().getString(R.string.price) + IntRange.xorString("") + days30Price;
                break;
            case R.id.rbutton_days_90:
                detailText = context.getResources().getString(R.string.billing_item_id_days_90_comment)  + DeviceUtils.unmaskString("") + context.getResources().getString(R.string.price) + IntRange.xorString("") + days90Price;
                break;
            case R.id.rbutton_days_no_limited:
                detailText = context.getResources().getString(R.string.billing_item_id_days_no_limited_comment) + DeviceUtils.unmaskString("") + context.getResources().getString(R.string.price) + IntRange.xorString("") + daysUnlimitedPrice;
                break;
            default:
                break;
        }

        textDetail.setText(detailText);
    }

    /**
     * Maps a full SKU returned for a coupon to a day count: days07 gives 60, days14 gives 90,
     * days30 gives 120, days90 gives 180 and unlimited gives 9999. pendingDays is reset to -1
     * first, so an unmatched SKU leaves it at -1. The no-ads SKU calls clearPending but leaves
     * valid false, so only day items raise the event.
     */
    private void handleCouponCode(String responseCode) {
        boolean valid = false;

        PurchaseController.pendingDays = -1;

        if (responseCode.equals(buildSku(noAdsSku))) {
            this.clearPending();
        }
        else if (responseCode.equals(buildSku(days07Sku))) {
            PurchaseController.pendingDays = 60;
            valid = true;
        }
        else if (responseCode.equals(buildSku(days14Sku))) {
            PurchaseController.pendingDays = 90;
            valid = true;
        }
        else if (responseCode.equals(buildSku(days30Sku))) {
            PurchaseController.pendingDays = 120;
            valid = true;
        }
        else if (responseCode.equals(buildSku(days90Sku))) {
            PurchaseController.pendingDays = 180;
            valid = true;
        }
        else if (responseCode.equals(buildSku(daysUnlimitedSku))) {
            PurchaseController.pendingDays = 9999;
            valid = true;
        }

        if (valid) {
            log.debug(DeviceUtils.unmaskString(""));

            // Posts purchaseEvent to the UI thread through eventhandler, after pendingDays has
            // been set.
            eventhandler(PurchaseController.purchaseEvent);
        }
    }

    public void checkState() {
        if (recorderService != null) {
            int state = recorderService.getApiModel().getResultCode();
            switch (state) {
                default:
                    break;
            }
        } else {
            log.debug(DeviceUtils.unmaskString(""));
        }
    }

    public void showCouponDialog() {
        log.debug(DeviceUtils.unmaskString(""));

        // The EditText is passed to CouponDialogClickListener, which reads the entered code when
        // the positive button is pressed; TYPE_TEXT_FLAG_CAP_CHARACTERS asks the keyboard for
        // capital letters.
        EditText modal = new EditText(context);
        modal.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        new AlertDialog.Builder(context).setTitle(context.getResources().getString(R.string.app_name))
                .setCancelable(true)
                .setMessage(context.getResources().getString(R.string.function_expansion_coupon_register_message))
                .setView(modal)
                .setPositiveButton(context.getResources().getString(R.string.positive), new CouponDialogClickListener(this, modal))
                .setNegativeButton(context.getResources().getString(R.string.negative), new CouponDismissListener(this))
                .show();
    }

    /**
     * Reads the service's latest result code after a coupon registration. Code 1000 resolves the
     * stored couponCode to an item ID and applies it; the listed error codes each show a toast,
     * with 9999 and 9967 sharing the unknown-error message. Any other code does nothing.
     */
    public void showCouponResult() {
        if (recorderService != null) {
            int result = recorderService.getApiModel().getResultCode();
            log.debug(IntRange.xorString("") + result);

            switch (result) {
                case 1000:
                    // A null item ID means nothing is applied, so pendingDays keeps its previous
                    // value.
                    String responseCode = CouponManager.getCouponItemId(context, couponCode);

                    if (responseCode != null) {
                        handleCouponCode(responseCode);
                    }
                    break;

                case 9965://register code has expired.
                    Toast.makeText(
                            this.context,
                            this.context.getResources().getString(R.string.function_expansion_coupon_error_message_expire_registration),
                            Toast.LENGTH_SHORT).show();
                    break;

                case 9961://code already used.
                    Toast.makeText(
                            this.context,
                            this.context.getResources().getString(R.string.function_expansion_coupon_error_message_already_used),
                            Toast.LENGTH_SHORT).show();
                    break;

                case 9966://the registration number is low version
                    Toast.makeText(
                            this.context,
                            this.context.getResources().getString(R.string.function_expansion_coupon_error_message_low_version),
                            Toast.LENGTH_SHORT).show();
                    break;

                case 9960://the registration number does not exist
                    Toast.makeText(
                            this.context,
                            this.context.getResources().getString(R.string.function_expansion_coupon_error_message_not_exist_code),
                            Toast.LENGTH_SHORT).show();
                    break;

                case 9999:
                    Toast.makeText(
                            this.context,
                            this.context.getResources().getString(R.string.function_expansion_coupon_error_message_unknown),
                            Toast.LENGTH_SHORT).show();
                    break;

                case 9967:
                    Toast.makeText(
                            this.context,
                            this.context.getResources().getString(R.string.function_expansion_coupon_error_message_unknown),
                            Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        } else {
            log.debug(DeviceUtils.unmaskString(""));
        }
    }

    /**
     * Does nothing when no service is present; in that case couponCode is not updated either.
     */
    private void applyCoupon(String coupon) {
        log.debug(DeviceUtils.unmaskString("") + coupon);

        if (this.recorderService != null) {
            this.couponCode = coupon;
            this.recorderService.getApiModel().registerCoupon(coupon, this.activity);
        }
    }

    public void clearPending() {
    }

    /**
     * Registers the tab again with the host and clears the host's views. onResume then sets mode
     * 1060, and the call just after it sets mode 1, so mode 1 is what stays in effect after
     * onStart.
     */
    @Override
    public void onStart() {

        if(noticeText != null){
            noticeText.setText(context.getString(R.string.ui02_notice_message_market));
        }

        tabHost.setPendingView(tabView);
        tabHost.setController(this);
        tabHost.clearAllViews();
        onResume();

        callbacks.setMode(1);
    }

    /**
     * Gives "title<separator>price" for an item found in the inventory, or an empty string when it
     * is missing; the item is looked up three times.
     */
    public String getItemSummary(RegistryStore productInventory, String itemType) {
        return (productInventory.getBk(itemType) != null ?
                productInventory.getBk(itemType).getTitle() + IntRange.xorString("") +
                        productInventory.getBk(itemType).getPrice() : "");
    }

    /**
     * Like queryInventory but for a single SKU, with the same end-async-operation step before the
     * request.
     */
    public void queryItem(String itemSku) {
        log.debug(new StringBuilder()
            .insert(0,IntRange.xorString(""))
            .append(itemSku)
            .append(DeviceUtils.unmaskString(""))
            .toString());


        List<String > skuList = new ArrayList<String>();
        skuList.add(itemSku);

        if (this.billingHelper != null) {
            this.billingHelper.endAsyncOperation();
        }

        try {
            this.billingHelper.requestInventory(true, skuList, null, this.inventoryListener);
        } catch (AppException3 e) {
            log.error(new StringBuilder()
                    .insert(0,IntRange.xorString(""))
                    .append(e.getMessage())
                    .toString(), e);
        }


    }

    public String getItemTitle(RegistryStore productInventory, String itemType) {
        return (productInventory.getBk(itemType) != null ?
                (productInventory.getBk(itemType).getTitle()) : "");
    }

    public String getItemPrice(RegistryStore productInventory, String itemType) {
        return (productInventory.getBk(itemType) != null ?
                (productInventory.getBk(itemType).getPrice()) : "");
    }

    /**
     * Hands the result, including request code 10001 from purchaseItem, to the billing helper, so
     * billingHelper must have been set by startBilling and not cleared by onPause.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log.debug(new StringBuilder()
            .insert(0, DeviceUtils.unmaskString("")).append(requestCode)
            .append(IntRange.xorString("")).append(resultCode)
            .append(DeviceUtils.unmaskString(""))
            .append(data)
            .toString());

        boolean handled = this.billingHelper.handleActivityResult(requestCode, resultCode, data);

        if(handled) {
            log.debug(IntRange.xorString(""));
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
        this.callbacks.setMode(1060);
    }

    @Override
    public int getLayoutId() {
        // Fixed identifier that this controller reports to ViewLifecycleContract callers.
        return 6;
    }

    @Override
    public View getRootView() {
        // The same view the constructor inflated and registered with the tab host.
        return this.tabView;
    }

}
