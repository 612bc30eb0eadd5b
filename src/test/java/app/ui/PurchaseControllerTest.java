package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseControllerTest {
    private Activity activity;
    private PurchaseController tab;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The recorder service (store-key fetch) stays unbound: these tests start billing themselves.
        shadowOf(activity.getApplication()).declareComponentUnbindable(new ComponentName(activity, RecorderManagerSvc.class));
        tab = new PurchaseController(activity, activity, new Navigator(), new CallInfoScreen(activity, 0));
    }

    @Test
    public void aBuyRefusedByTheUnpaidStoreLeavesTheAppUnpaidAndSaysSo() throws Exception {
        BillingStoreBinding.install(new InAppBillingService.Unpaid());
        tab.licenseKey = "not a key";
        tab.startBilling();
        BillingStoreBinding.idleUntil(() -> PurchaseController.connecting);

        tab.tabView.findViewById(R.id.btnPurchase).performClick();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.billing_purchase_error)));
        assertFalse(ConfigManager.isAdFree(activity));
    }

    @Test
    public void aBuyBeforeTheStoreIsReachedSaysBillingIsNotReady() {
        tab.tabView.findViewById(R.id.btnPurchase).performClick();
        assertEquals(activity.getString(R.string.billing_not_ready), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmingABoughtKeepingDaysItemRaisesTheKeepDays() {
        PurchaseController.pendingDays = 120;
        tab.eventhandler(PurchaseController.purchaseEvent);
        shadowOf(Looper.getMainLooper()).idle();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(120, ConfigManager.getKeepDays(activity));
    }
}
