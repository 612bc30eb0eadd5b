// Plain stand-in for the Play store's billing service (a billing service is not rebuilt): the service the
// app's billing helper binds to. It answers UNPAID: billing is there, the store lists no items, the user
// owns no purchases, and every buy is refused. Only code among the tests may answer otherwise.
// The Bundle keys and response codes are those of the store's in-app billing API (version 3).
package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class InAppBillingService extends Service {
    public static final String ACTION_BIND = "com.android.vending.billing.InAppBillingService.BIND";

    public static final int RESULT_OK = 0;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String DETAILS_LIST = "DETAILS_LIST";
    public static final String ITEM_ID_LIST = "ITEM_ID_LIST";
    public static final String BUY_INTENT = "BUY_INTENT";
    public static final String INAPP_PURCHASE_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
    public static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    public static final String INAPP_DATA_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    public static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";
    public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";

    private final IBinder binder = new Unpaid();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The store's answers for a user who has paid nothing. */
    public static class Unpaid extends IInAppBillingService.Stub {
        @Override
        public int H(int apiVersion, String packageName, String type) {
            return RESULT_OK;
        }

        @Override
        public Bundle H(int apiVersion, String packageName, String type, Bundle skusBundle) {
            Bundle result = answer(RESULT_OK);
            result.putStringArrayList(DETAILS_LIST, new ArrayList<String>());
            return result;
        }

        @Override
        public Bundle H(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            return answer(RESULT_BILLING_UNAVAILABLE);
        }

        @Override
        public Bundle H(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle result = answer(RESULT_OK);
            result.putStringArrayList(INAPP_PURCHASE_ITEM_LIST, new ArrayList<String>());
            result.putStringArrayList(INAPP_PURCHASE_DATA_LIST, new ArrayList<String>());
            result.putStringArrayList(INAPP_DATA_SIGNATURE_LIST, new ArrayList<String>());
            return result;
        }

        @Override
        public int C(int apiVersion, String packageName, String purchaseToken) {
            return RESULT_ITEM_NOT_OWNED;
        }

        @Override
        public int G(int apiVersion, String packageName, String type) {
            return RESULT_BILLING_UNAVAILABLE;
        }

        @Override
        public Bundle H(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type,
                        String developerPayload) {
            return answer(RESULT_BILLING_UNAVAILABLE);
        }

        protected static Bundle answer(int responseCode) {
            Bundle result = new Bundle();
            result.putInt(RESPONSE_CODE, responseCode);
            return result;
        }
    }
}
