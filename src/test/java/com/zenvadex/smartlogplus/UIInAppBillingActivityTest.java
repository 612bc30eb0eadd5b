package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.android.vending.billing.InAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.BillingStoreBinding;

@RunWith(RobolectricTestRunner.class)
public class UIInAppBillingActivityTest {

    @Test
    public void aBuyAgainstTheUnpaidStoreIsRefusedAndTheItemListStillShowsEveryItem() throws Exception {
        BillingStoreBinding.install(new InAppBillingService.Unpaid());
        UIInAppBillingActivity activity = Robolectric.buildActivity(UIInAppBillingActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.saleitemlist);

        activity.findViewById(R.id.connect_google).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.billingHelper.setupComplete);

        activity.findViewById(R.id.btnPurchase).performClick();
        assertNull(list.getAdapter());

        activity.findViewById(R.id.btuQueryPurchasedItems).performClick();
        BillingStoreBinding.idleUntil(() -> list.getAdapter() != null);
        assertEquals(6, list.getAdapter().getCount());
    }
}
