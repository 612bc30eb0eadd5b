package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import java.util.ArrayList;
import java.util.List;

import app.ui.AppException3;
import app.ui.AssetPropertyLoader;
import app.ui.BillingConnectionListener;
import app.ui.BillingResultRunnable;
import app.ui.CryptoUtil;
import app.ui.EventHandler;
import app.ui.Logger;
import app.ui.PurchaseController;
import app.ui.PurchaseListener;
import app.ui.PurchaseQueryCallback;
import app.ui.PurchaseResultHandler;
import app.ui.RecordingService;
import app.ui.RegistryStore;

/*
 * In-app billing screen of the old UI (opened from tab 4's buy button): the recorder service fetches
 * the store key (event 11), the billing helper then connects, shows the owned items and buys the
 * checked one.
 */
public class UI01InAppBillingActivity extends Activity implements EventHandler, View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {
	public static final int REQUEST_PURCHASE = 10001;

	// The tab's item ids (PurchaseController).
	public static final String SKU_NO_ADS = PurchaseController.noAdsSku;
	public static final String SKU_DAYS_07 = PurchaseController.days07Sku;
	public static final String SKU_DAYS_14 = PurchaseController.days14Sku;
	public static final String SKU_DAYS_30 = PurchaseController.days30Sku;
	public static final String SKU_DAYS_90 = PurchaseController.days90Sku;
	public static final String SKU_DAYS_NO_LIMITED = PurchaseController.daysUnlimitedSku;
	public static final String KEY_ONE = SKU_NO_ADS;
	public static final String KEY_TWO = SKU_DAYS_07;
	public static final String KEY_THREE = SKU_DAYS_14;
	public static final String KEY_FOUR = SKU_DAYS_30;
	public static final String KEY_FIVE = SKU_DAYS_90;
	public static final String KEY_SIX = SKU_DAYS_NO_LIMITED;

	public static String valueOne = "";
	public static String valueTwo = "";
	public static String valueThree = "";
	public static String valueFour = "";
	public static String valueFive = "";
	public static String valueSix = "";

	private static Logger logger = Logger.getInstance();

	/** The recorder service: its API model fetches the store key. */
	public RecorderManagerSvc billingHelper = null;
	public RecordingService iabHelper = null;
	private AppPreset preset;

	private final ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			billingHelper = ((RecorderManagerSvc.ServiceBinder) service).getService();
			billingHelper.getApiModel().AddView(UI01InAppBillingActivity.this, 11);
			billingHelper.getApiModel().requestLicenseInfo(preset.getAccount(), UI01InAppBillingActivity.this, false);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			billingHelper = null;
		}
	};

	public static Logger getLog() {
		return logger;
	}

	public static Logger getLogger() {
		return logger;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui01_activity_in_app_billing);
		preset = new AppPreset(this);
		preset.load();

		RadioGroup group = (RadioGroup) findViewById(R.id.radioGroup1);
		group.setOnCheckedChangeListener(this);
		group.check(R.id.rbutton_days_no_limited);
		findViewById(R.id.btnPurchase).setOnClickListener(this);
		findViewById(R.id.btnQueryAllItems).setOnClickListener(this);
		findViewById(R.id.btnClose).setOnClickListener(this);

		try {
			bindService(new Intent(this, RecorderManagerSvc.class), serviceConnection, Context.BIND_AUTO_CREATE);
		} catch (SecurityException e) {
			logger.log(e.getMessage());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (iabHelper != null) {
			try {
				iabHelper.dispose();
			} catch (AppException3 e) {
				logger.error(e.getMessage(), e);
			}
			iabHelper = null;
		}
		unbindService(serviceConnection);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (iabHelper == null || !iabHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void eventhandler(int event) {
		runOnUiThread(new BillingResultRunnable(this, event));
	}

	/** The store key has been fetched (event 11): start the billing helper with it. */
	public void onPurchaseFinished() {
		if (billingHelper.getApiModel().getResultCode() != 1000 || iabHelper != null) {
			return;
		}
		String key = decryptKey(billingHelper.getApiModel().encryptedLicense);
		if (key == null || key.length() == 0) {
			logger.log(String.valueOf(key));
			return;
		}
		iabHelper = new RecordingService(this, key);
		iabHelper.startSetup(new BillingConnectionListener(this));
	}

	private String decryptKey(String key) {
		try {
			String license = new String(Base64.decode(key, Base64.DEFAULT), "UTF-8");
			return CryptoUtil.decrypt(license, AssetPropertyLoader.readAssetText(this));
		} catch (Exception e) {
			logger.log(e.getMessage());
			return null;
		}
	}

	public void onBillingConnected() {
		refreshPurchases();
	}

	public void refreshPurchases() {
		if (iabHelper == null) {
			return;
		}
		iabHelper.endAsyncOperation();
		try {
			iabHelper.requestPurchases(new PurchaseQueryCallback(this));
		} catch (AppException3 e) {
			logger.error(e.getMessage(), e);
		}
	}

	private void queryItems() {
		List<String> skuList = new ArrayList<String>();
		skuList.add(resolveKey(KEY_ONE));
		skuList.add(resolveKey(KEY_TWO));
		skuList.add(resolveKey(KEY_THREE));
		skuList.add(resolveKey(KEY_FOUR));
		skuList.add(resolveKey(KEY_FIVE));
		skuList.add(resolveKey(KEY_SIX));
		iabHelper.endAsyncOperation();
		try {
			iabHelper.requestInventory(true, skuList, null, new PurchaseListener(this));
		} catch (AppException3 e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPurchase:
		case R.id.btnQueryAllItems:
			if (iabHelper == null || !iabHelper.setupComplete) {
				Toast.makeText(this, getResources().getString(R.string.billing_not_ready), Toast.LENGTH_SHORT).show();
				return;
			}
			if (v.getId() == R.id.btnQueryAllItems) {
				queryItems();
				return;
			}
			iabHelper.endAsyncOperation();
			try {
				iabHelper.launchPurchase(this, getItemId(checkedSku()), REQUEST_PURCHASE, new PurchaseResultHandler(this), "");
			} catch (AppException3 e) {
				logger.error(e.getMessage(), e);
			}
			break;
		case R.id.btnClose:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		updateUi();
	}

	private String checkedSku() {
		switch (((RadioGroup) findViewById(R.id.radioGroup1)).getCheckedRadioButtonId()) {
		case R.id.rbutton_no_ads:
			return SKU_NO_ADS;
		case R.id.rbutton_days_07:
			return SKU_DAYS_07;
		case R.id.rbutton_days_14:
			return SKU_DAYS_14;
		case R.id.rbutton_days_30:
			return SKU_DAYS_30;
		case R.id.rbutton_days_90:
			return SKU_DAYS_90;
		default:
			return SKU_DAYS_NO_LIMITED;
		}
	}

	public String getItemId(String sku) {
		return getPackageName() + sku;
	}

	public String resolveKey(String key) {
		return getItemId(key);
	}

	public String buildRow(RegistryStore inventory, String sku) {
		return inventory.getBk(sku).getTitle() + " " + inventory.getBk(sku).getPrice();
	}

	public String readValue(RegistryStore inventory, String sku) {
		return inventory.getBk(sku).getPrice();
	}

	/** Keeps the owned item ids as the tab does (PurchaseController.saveUserId). */
	public void setPurchasedItems(String items) {
		ConfigManager.saveEncryptedValue(this, items);
	}

	/** Shows the checked item's price as the store gave it. */
	public void updateUi() {
		TextView detail = (TextView) findViewById(R.id.textView_detail);
		String price;
		switch (((RadioGroup) findViewById(R.id.radioGroup1)).getCheckedRadioButtonId()) {
		case R.id.rbutton_no_ads:
			price = valueOne;
			break;
		case R.id.rbutton_days_07:
			price = valueTwo;
			break;
		case R.id.rbutton_days_14:
			price = valueThree;
			break;
		case R.id.rbutton_days_30:
			price = valueFour;
			break;
		case R.id.rbutton_days_90:
			price = valueFive;
			break;
		default:
			price = valueSix;
			break;
		}
		detail.setText(getResources().getString(R.string.price) + " " + price);
	}
}
