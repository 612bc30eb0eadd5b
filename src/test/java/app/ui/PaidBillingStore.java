package app.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.InAppBillingService;

import java.util.ArrayList;
import java.util.Arrays;

/** Test-only store answers for a user who has paid: one owned item, and a buy that goes ahead. */
public class PaidBillingStore extends InAppBillingService.Unpaid {
    public static final String PURCHASE_JSON = "{\"orderId\":\"1\",\"purchaseState\":0}";
    public static final String SIGNATURE = "c2lnbmF0dXJl";

    private final Context context;

    public PaidBillingStore(Context context) {
        this.context = context;
    }

    @Override
    public Bundle H(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle result = answer(InAppBillingService.RESULT_OK);
        result.putParcelable(InAppBillingService.BUY_INTENT,
                PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public Bundle H(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle result = answer(InAppBillingService.RESULT_OK);
        result.putStringArrayList(InAppBillingService.INAPP_PURCHASE_ITEM_LIST, new ArrayList<String>(Arrays.asList(packageName)));
        result.putStringArrayList(InAppBillingService.INAPP_PURCHASE_DATA_LIST, new ArrayList<String>(Arrays.asList(PURCHASE_JSON)));
        result.putStringArrayList(InAppBillingService.INAPP_DATA_SIGNATURE_LIST, new ArrayList<String>(Arrays.asList(SIGNATURE)));
        return result;
    }
}
