package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordingServiceTest {
    private Activity activity;
    private final List<OperationResult> results = new ArrayList<OperationResult>();
    private final List<Object> data = new ArrayList<Object>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private RecordingService connect(String key) {
        RecordingService helper = new RecordingService(activity, key);
        helper.startSetup(result -> results.add(result));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.remove(0).isSuccess());
        return helper;
    }

    @Test
    public void ownedItemsWhoseSignatureCannotBeCheckedAreNotTaken() throws Exception {
        BillingStoreBinding.install(new PaidBillingStore(activity));
        RecordingService helper = connect("");

        helper.requestPurchases((result, inventory) -> {
            results.add(result);
            data.add(inventory);
        });
        BillingStoreBinding.idleUntil(() -> !results.isEmpty());

        assertTrue(results.get(0).isFailure());
        assertNull(data.get(0));
    }

    @Test
    public void aPaidPurchaseWhoseSignatureCannotBeCheckedIsRefused() throws Exception {
        BillingStoreBinding.install(new PaidBillingStore(activity));
        RecordingService helper = connect("");
        helper.launchPurchase(activity, activity.getPackageName(), 10001, (result, purchase) -> {
            results.add(result);
            data.add(purchase);
        }, "");
        assertTrue(results.isEmpty());

        Intent answer = new Intent()
                .putExtra(InAppBillingService.RESPONSE_CODE, InAppBillingService.RESULT_OK)
                .putExtra(InAppBillingService.INAPP_PURCHASE_DATA, PaidBillingStore.PURCHASE_JSON)
                .putExtra(InAppBillingService.INAPP_DATA_SIGNATURE, PaidBillingStore.SIGNATURE);
        assertTrue(helper.handleActivityResult(10001, Activity.RESULT_OK, answer));

        assertEquals(1, results.size());
        assertTrue(results.get(0).isFailure());
        assertNotNull(data.get(0));
    }

    @Test(expected = BillingStateException.class)
    public void aBuyBeforeTheStoreHasAnsweredIsRejected() throws Exception {
        new RecordingService(activity, "").launchPurchase(activity, activity.getPackageName(), 10001, null, "");
    }
}
