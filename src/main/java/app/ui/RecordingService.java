package app.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.InAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app billing helper: binds the store's billing service (BillingServiceConnection), queries the
 * owned items and item details into a RegistryStore, launches a purchase and takes its result.
 * Every purchase the store reports is checked with SignatureVerifier against the key given here.
 */
public class RecordingService {
    // The item-type literals of the given billing code are blanked; this helper uses the same blank.
    public static final String ITEM_TYPE_INAPP = "";
    public static final String ITEM_TYPE_SUBS = "";

    public static final int RESULT_OK = 0;
    public static final int ERROR_REMOTE_EXCEPTION = -1001;
    public static final int ERROR_BAD_RESPONSE = -1002;
    public static final int ERROR_VERIFICATION_FAILED = -1003;
    public static final int ERROR_SEND_INTENT_FAILED = -1004;
    public static final int ERROR_USER_CANCELLED = -1005;
    public static final int ERROR_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int ERROR_MISSING_TOKEN = -1007;
    public static final int ERROR_UNKNOWN = -1008;
    public static final int ERROR_BILLING_UNAVAILABLE = 3;

    public final Context context;
    public IInAppBillingService billingService;
    public boolean setupComplete = false;
    public boolean cancelled = false;
    public boolean inAppSupported = false;
    public boolean subscriptionSupported = false;

    private final String signatureKey;
    private BillingServiceConnection serviceConnection;
    private boolean asyncInProgress = false;
    private String asyncOperation = "";
    private final Object asyncLock = new Object();

    private int requestCode;
    private String purchasingItemType;
    private ResultCallback2 purchaseListener;

    private final Logger logger = Logger.getInstance();

    public RecordingService(Context context, String signatureKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.signatureKey = signatureKey;
    }

    public void log(String message) {
        if (logger != null) {
            logger.debug(message);
        }
    }

    /** Binds the store's billing service; the listener hears whether billing can be used. */
    public void startSetup(DataCallback listener) {
        checkNotDisposed();
        if (setupComplete) {
            throw new BillingStateException("Billing helper is already set up.");
        }
        serviceConnection = new BillingServiceConnection(this, listener);
        Intent serviceIntent = new Intent(InAppBillingService.ACTION_BIND);
        serviceIntent.setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(serviceIntent, 0);
        if (services != null && !services.isEmpty()) {
            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else if (listener != null) {
            listener.onDataReady(new OperationResult(ERROR_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    public void dispose() throws AppException3 {
        synchronized (asyncLock) {
            if (asyncInProgress) {
                throw new AppException3("Can't dispose because an async operation (" + asyncOperation + ") is in progress.");
            }
        }
        setupComplete = false;
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
        }
        cancelled = true;
        serviceConnection = null;
        billingService = null;
        purchaseListener = null;
    }

    private void checkNotDisposed() {
        if (cancelled) {
            throw new BillingStateException("Billing helper was disposed of, so it cannot be used.");
        }
    }

    /** Throws BillingStateException unless the setup has finished. */
    public void ensureReady() {
        if (!setupComplete) {
            throw new BillingStateException("Billing helper is not set up.");
        }
    }

    private void startAsyncOperation(String operation) throws AppException3 {
        synchronized (asyncLock) {
            if (asyncInProgress) {
                throw new AppException3("Can't start async operation (" + operation
                        + ") because another async operation (" + asyncOperation + ") is in progress.");
            }
            asyncOperation = operation;
            asyncInProgress = true;
        }
    }

    public void endAsyncOperation() {
        synchronized (asyncLock) {
            asyncOperation = "";
            asyncInProgress = false;
        }
    }

    /** Asks the store for a buy intent and starts it; the result comes to handleActivityResult. */
    public void launchPurchase(Activity activity, String sku, int requestCode, ResultCallback2 listener, String extraData)
            throws AppException3 {
        checkNotDisposed();
        ensureReady();
        startAsyncOperation("launchPurchase");
        OperationResult result;
        try {
            Bundle buyIntentBundle = billingService.H(3, context.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
            int response = getResponseCode(buyIntentBundle);
            if (response != RESULT_OK) {
                endAsyncOperation();
                result = new OperationResult(response, "Unable to buy item");
                if (listener != null) {
                    listener.onResult(result, null);
                }
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable(InAppBillingService.BUY_INTENT);
            this.requestCode = requestCode;
            this.purchaseListener = listener;
            this.purchasingItemType = ITEM_TYPE_INAPP;
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            endAsyncOperation();
            result = new OperationResult(ERROR_SEND_INTENT_FAILED, "Failed to send intent.");
            if (listener != null) {
                listener.onResult(result, null);
            }
        } catch (RemoteException e) {
            endAsyncOperation();
            result = new OperationResult(ERROR_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
            if (listener != null) {
                listener.onResult(result, null);
            }
        }
    }

    /** Takes the store's answer to a purchase started here; false if the request code is not ours. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) {
            return false;
        }
        checkNotDisposed();
        ensureReady();
        endAsyncOperation();
        ResultCallback2 listener = purchaseListener;
        if (data == null) {
            deliver(listener, new OperationResult(ERROR_BAD_RESPONSE, "Null data in purchase result"), null);
            return true;
        }
        int response = getResponseCode(data.getExtras());
        String purchaseData = data.getStringExtra(InAppBillingService.INAPP_PURCHASE_DATA);
        String signature = data.getStringExtra(InAppBillingService.INAPP_DATA_SIGNATURE);
        if (resultCode == Activity.RESULT_OK && response == RESULT_OK) {
            if (purchaseData == null || signature == null) {
                deliver(listener, new OperationResult(ERROR_UNKNOWN, "Purchase data or signature missing"), null);
                return true;
            }
            JsonRecord2 purchase;
            try {
                purchase = new JsonRecord2(purchasingItemType, purchaseData, signature);
            } catch (JSONException e) {
                deliver(listener, new OperationResult(ERROR_BAD_RESPONSE, "Failed to parse purchase data."), null);
                return true;
            }
            if (!SignatureVerifier.verifySignature(signatureKey, purchaseData, signature)) {
                deliver(listener, new OperationResult(ERROR_VERIFICATION_FAILED, "Signature verification failed"), purchase);
                return true;
            }
            deliver(listener, new OperationResult(RESULT_OK, "Success"), purchase);
        } else if (resultCode == Activity.RESULT_OK) {
            deliver(listener, new OperationResult(response, "Problem purchasing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            deliver(listener, new OperationResult(ERROR_USER_CANCELLED, "User canceled."), null);
        } else {
            deliver(listener, new OperationResult(ERROR_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
        }
        return true;
    }

    private static void deliver(ResultCallback2 listener, OperationResult result, JsonRecord2 purchase) {
        if (listener != null) {
            listener.onResult(result, purchase);
        }
    }

    /** Queries owned items (and item details when asked) on a worker thread; the listener runs here. */
    public void requestInventory(boolean querySkuDetails, List itemSkus, List subsSkus, Callback2 listener)
            throws AppException3 {
        Handler handler = new Handler();
        checkNotDisposed();
        ensureReady();
        startAsyncOperation("refresh inventory");
        new Thread(new ServiceCallTask(this, querySkuDetails, itemSkus, subsSkus, listener, handler)).start();
    }

    public void requestPurchases(Callback2 listener) throws AppException3 {
        requestInventory(false, null, null, listener);
    }

    /** The inventory query itself (run by ServiceCallTask). */
    public RegistryStore performCall(boolean querySkuDetails, List itemSkus, List subsSkus) throws ConfigException {
        checkNotDisposed();
        ensureReady();
        try {
            RegistryStore inventory = new RegistryStore();
            int response = queryPurchases(inventory, ITEM_TYPE_INAPP);
            if (response != RESULT_OK) {
                throw new ConfigException(response, "Error refreshing inventory (querying owned items).");
            }
            if (querySkuDetails) {
                response = querySkuDetails(ITEM_TYPE_INAPP, inventory, itemSkus);
                if (response != RESULT_OK) {
                    throw new ConfigException(response, "Error refreshing inventory (querying prices of items).");
                }
            }
            if (subscriptionSupported) {
                response = queryPurchases(inventory, ITEM_TYPE_SUBS);
                if (response != RESULT_OK) {
                    throw new ConfigException(response, "Error refreshing inventory (querying owned subscriptions).");
                }
                if (querySkuDetails) {
                    response = querySkuDetails(ITEM_TYPE_SUBS, inventory, subsSkus);
                    if (response != RESULT_OK) {
                        throw new ConfigException(response, "Error refreshing inventory (querying prices of subscriptions).");
                    }
                }
            }
            return inventory;
        } catch (RemoteException e) {
            throw new ConfigException(ERROR_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new ConfigException(ERROR_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
        }
    }

    public void finishCall() {
        endAsyncOperation();
    }

    private int queryPurchases(RegistryStore inventory, String itemType) throws JSONException, RemoteException {
        boolean verificationFailed = false;
        String continueToken = null;
        do {
            Bundle owned = billingService.H(3, context.getPackageName(), itemType, continueToken);
            int response = getResponseCode(owned);
            if (response != RESULT_OK) {
                return response;
            }
            if (!owned.containsKey(InAppBillingService.INAPP_PURCHASE_ITEM_LIST)
                    || !owned.containsKey(InAppBillingService.INAPP_PURCHASE_DATA_LIST)
                    || !owned.containsKey(InAppBillingService.INAPP_DATA_SIGNATURE_LIST)) {
                return ERROR_BAD_RESPONSE;
            }
            ArrayList<String> dataList = owned.getStringArrayList(InAppBillingService.INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatureList = owned.getStringArrayList(InAppBillingService.INAPP_DATA_SIGNATURE_LIST);
            for (int i = 0; i < dataList.size(); ++i) {
                String purchaseData = dataList.get(i);
                String signature = signatureList.get(i);
                if (SignatureVerifier.verifySignature(signatureKey, purchaseData, signature)) {
                    inventory.putCf(new JsonRecord2(itemType, purchaseData, signature));
                } else {
                    verificationFailed = true;
                }
            }
            continueToken = owned.getString(InAppBillingService.INAPP_CONTINUATION_TOKEN);
        } while (continueToken != null && continueToken.length() > 0);
        return verificationFailed ? ERROR_VERIFICATION_FAILED : RESULT_OK;
    }

    private int querySkuDetails(String itemType, RegistryStore inventory, List moreSkus)
            throws RemoteException, JSONException {
        ArrayList<String> skuList = new ArrayList<String>(inventory.idsByGroup(itemType));
        if (moreSkus != null) {
            for (Object sku : moreSkus) {
                if (!skuList.contains(sku)) {
                    skuList.add((String) sku);
                }
            }
        }
        for (int start = 0; start < skuList.size(); start += 20) {
            Bundle query = new Bundle();
            query.putStringArrayList(InAppBillingService.ITEM_ID_LIST,
                    new ArrayList<String>(skuList.subList(start, Math.min(start + 20, skuList.size()))));
            Bundle details = billingService.H(3, context.getPackageName(), itemType, query);
            if (!details.containsKey(InAppBillingService.DETAILS_LIST)) {
                int response = getResponseCode(details);
                return response != RESULT_OK ? response : ERROR_BAD_RESPONSE;
            }
            for (String json : details.getStringArrayList(InAppBillingService.DETAILS_LIST)) {
                JSONObject object = new JSONObject(json);
                RecordEntry entry = new RecordEntry();
                entry.setType(itemType);
                entry.setOriginalJson(json);
                entry.setLabel(object.optString("productId"));
                entry.setTitle(object.optString("title"));
                entry.setPrice(object.optString("price"));
                entry.setPriceDescription(object.optString("description"));
                inventory.putBk(entry);
            }
        }
        return RESULT_OK;
    }

    private static int getResponseCode(Bundle bundle) {
        if (bundle == null) {
            return ERROR_BAD_RESPONSE;
        }
        Object code = bundle.get(InAppBillingService.RESPONSE_CODE);
        if (code == null) {
            return RESULT_OK;
        } else if (code instanceof Integer) {
            return (Integer) code;
        } else if (code instanceof Long) {
            return (int) ((Long) code).longValue();
        }
        throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
    }
}
