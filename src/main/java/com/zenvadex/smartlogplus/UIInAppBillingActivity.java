package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.ui.AppException3;
import app.ui.BillingClickListener;
import app.ui.BillingResultListener;
import app.ui.Logger;
import app.ui.PurchaseResultHandler2;
import app.ui.RecordingService;
import app.ui.SaleItemListCallback;

/*
 * Item list screen (billing sample): connects to the store's billing service, lists which of the six
 * items are owned or on sale, and buys the target item.
 */
public class UIInAppBillingActivity extends Activity {
	public static final int ITEM_PURCHASE = 0;
	public static final int ITEM_CONNECT = 1;
	public static final int REQUEST_PURCHASE = 10001;

	// The item ids and the store key of this screen are blanked like the tab's; no key is made.
	public static final String TARGET_SKU = "";
	public static final String SKU_ITEM_FIRST = "";
	public static final String SKU_ITEM_FIRST_ID = "";
	public static final String SKU_ITEM_SECOND = "";
	public static final String SKU_ITEM_THIRD = "";
	public static final String SKU_ITEM_FOURTH = "";
	public static final String SKU_ITEM_FIFTH = "";
	public static final String SKU_ITEM_SIXTH = "";
	private static final String STORE_KEY = "";

	private static Logger logger = Logger.getInstance();

	public RecordingService billingHelper = null;

	public static Logger getLog() {
		return logger;
	}

	public static Logger getLogger() {
		return logger;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_in_app_billing);

		BillingClickListener clickListener = new BillingClickListener(this);
		findViewById(R.id.connect_google).setOnClickListener(clickListener);
		findViewById(R.id.btnPurchase).setOnClickListener(clickListener);
		findViewById(R.id.btuQueryPurchasedItems).setOnClickListener(clickListener);
		findViewById(R.id.btnQueryAllItems).setOnClickListener(clickListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (billingHelper != null) {
			try {
				billingHelper.dispose();
			} catch (AppException3 e) {
				logger.error(e.getMessage(), e);
			}
			billingHelper = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public String getItem(int item) {
		return item == ITEM_CONNECT ? STORE_KEY : lookupSku(TARGET_SKU);
	}

	public String resolveSku(String itemId) {
		return getPackageName() + itemId;
	}

	public String lookupSku(String itemId) {
		return resolveSku(itemId);
	}

	public void connectGoogle(String key) {
		if (billingHelper != null) {
			return;
		}
		billingHelper = new RecordingService(this, key);
		billingHelper.startSetup(new BillingResultListener(this));
	}

	public void purchase(String sku) {
		if (billingHelper == null || !billingHelper.setupComplete) {
			return;
		}
		billingHelper.endAsyncOperation();
		try {
			billingHelper.launchPurchase(this, sku, REQUEST_PURCHASE, new PurchaseResultHandler2(this), "");
		} catch (AppException3 e) {
			logger.error(e.getMessage(), e);
		}
	}

	public void queryPurchasedItems() {
		if (billingHelper == null || !billingHelper.setupComplete) {
			return;
		}
		billingHelper.endAsyncOperation();
		try {
			billingHelper.requestPurchases(new SaleItemListCallback(this));
		} catch (AppException3 e) {
			logger.error(e.getMessage(), e);
		}
	}

	public void queryAllItems() {
		if (billingHelper == null || !billingHelper.setupComplete) {
			return;
		}
		List<String> skuList = new ArrayList<String>();
		skuList.add(resolveSku(SKU_ITEM_FIRST));
		skuList.add(resolveSku(SKU_ITEM_SECOND));
		skuList.add(resolveSku(SKU_ITEM_THIRD));
		skuList.add(resolveSku(SKU_ITEM_FOURTH));
		skuList.add(resolveSku(SKU_ITEM_FIFTH));
		skuList.add(resolveSku(SKU_ITEM_SIXTH));
		billingHelper.endAsyncOperation();
		try {
			billingHelper.requestInventory(true, skuList, null, new SaleItemListCallback(this));
		} catch (AppException3 e) {
			logger.error(e.getMessage(), e);
		}
	}
}
