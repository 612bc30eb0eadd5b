/*
 * Callback that, on a successful result, builds six display strings, one for each SKU constant of
 * UIInAppBillingActivity, and shows them in the activity's saleitemlist ListView. Each string is
 * the resolved SKU followed by one of two suffixes, chosen by whether the RegistryStore's hasCf
 * reports that SKU. A failed result is only logged and leaves the list as it was.
 */
package app.ui;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIInAppBillingActivity;

import java.util.ArrayList;
import java.util.List;

public class SaleItemListCallback implements Callback2 {
	public final UIInAppBillingActivity activity;
	public SaleItemListCallback(UIInAppBillingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResult(OperationResult arg0, RegistryStore arg1) {
		// Returning here means arg1 is read, and the view changed, only after a successful result.
		if (arg0.isFailure()) {
			UIInAppBillingActivity.getLogger().debug(CurrencyCodeMapper.xorChars("")+arg0);
			return;
		}
		UIInAppBillingActivity.getLogger().debug(TypeActivity.xorChars(""));
		UIInAppBillingActivity.getLogger().debug(CurrencyCodeMapper.xorChars("")+arg1.toString());
		arg1.hasCf(activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_FOURTH));
		// Strings are added in the order first through sixth, so row i of the ListView shows the
		// i-th SKU.
		List<String> strs = new ArrayList<String>();
		String za;
		// Unlike the other five checks, this one passes SKU_ITEM_FIRST_ID to hasCf as it stands,
		// not a resolved SKU, while the label still uses resolveSku(SKU_ITEM_FIRST).
		if(arg1.hasCf(UIInAppBillingActivity.SKU_ITEM_FIRST_ID)){
			za =activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_FIRST)+TypeActivity.xorChars("");
		}else{
			za =activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_FIRST)+CurrencyCodeMapper.xorChars("");
		}
		UIInAppBillingActivity.getLogger().debug(za);
		strs.add(za);
		// The second through sixth SKUs repeat the same steps: resolve the SKU, test it with
		// hasCf, append the matching suffix, log it and add it.
		if(arg1.hasCf(activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_SECOND))){
			za = activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_SECOND)+TypeActivity.xorChars("");
		}else{
			za = activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_SECOND)+CurrencyCodeMapper.xorChars("");
		}
		UIInAppBillingActivity.getLogger().debug(za);
		strs.add(za);
		if(arg1.hasCf(activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_THIRD))){
			za = activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_THIRD)+TypeActivity.xorChars("");
		}else{
			za = activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_THIRD)+CurrencyCodeMapper.xorChars("");
		}
		UIInAppBillingActivity.getLogger().debug(za);
		strs.add(za);
		if(arg1.hasCf(activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_FOURTH))){
			za = activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_FOURTH)+TypeActivity.xorChars("");
		}else{
			za = activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_FOURTH)+CurrencyCodeMapper.xorChars("");
		}
		UIInAppBillingActivity.getLogger().debug(za);
		strs.add(za);
		if(arg1.hasCf(activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_FIFTH))){
			za = activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_FIFTH)+TypeActivity.xorChars("");
		}else{
			za = activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_FIFTH)+CurrencyCodeMapper.xorChars("");
		}
		UIInAppBillingActivity.getLogger().debug(za);
		strs.add(za);
		if(arg1.hasCf(activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_SIXTH))){
			za = activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_SIXTH)+TypeActivity.xorChars("");
		}else{
			za = activity.resolveSku(UIInAppBillingActivity.SKU_ITEM_SIXTH)+CurrencyCodeMapper.xorChars("");
		}
		UIInAppBillingActivity.getLogger().debug(za);
		strs.add(za);
		// The activity's current layout must contain saleitemlist, and that view must be a
		// ListView, or this lookup and cast fail.
		ListView listView = (ListView) activity.findViewById(R.id.saleitemlist);
		UIInAppBillingActivity pub = activity;
		// simple_list_item_1 shows each string in a single text row; setting a new adapter
		// replaces any list from an earlier call.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(pub, android.R.layout.simple_list_item_1, strs);
		listView.setAdapter(adapter);	
	}
}
