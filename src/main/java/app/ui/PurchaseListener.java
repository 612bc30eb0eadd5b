package app.ui;

import android.widget.TextView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UI01InAppBillingActivity;
import com.zenvadex.smartlogplus.model.ResSmartlogSvr;

import java.util.ArrayList;

public class PurchaseListener implements Callback2 {
  public final UI01InAppBillingActivity activity;

  public PurchaseListener(UI01InAppBillingActivity ref) {
    this.activity = ref;
  }

  @Override
  public void onResult(OperationResult result, RegistryStore inv) {
    if (result.isFailure()) {
      UI01InAppBillingActivity.getLogger().log(ResSmartlogSvr.decode("") + result);
    } else {
      UI01InAppBillingActivity.getLogger().log(DeviceUtils.unmaskString(""));
      if (inv == null) {
        UI01InAppBillingActivity.getLogger().log(ResSmartlogSvr.decode(""));
        return;
      }
      TextView detailView = (TextView)this.activity.findViewById(R.id.textView_detail);
      ArrayList detailList = new ArrayList();
      if (inv.getBk(this.activity.resolveKey(UI01InAppBillingActivity.KEY_ONE)) != null) {
        detailList.add(this.activity.buildRow(inv, this.activity.resolveKey(UI01InAppBillingActivity.KEY_ONE)));
        UI01InAppBillingActivity.valueOne = this.activity.readValue(inv, this.activity.resolveKey(UI01InAppBillingActivity.KEY_ONE));
      }
      if (inv.getBk(this.activity.resolveKey(UI01InAppBillingActivity.KEY_TWO)) != null) {
        detailList.add(this.activity.buildRow(inv, this.activity.resolveKey(UI01InAppBillingActivity.KEY_TWO)));
        UI01InAppBillingActivity.valueTwo = this.activity.readValue(inv, this.activity.resolveKey(UI01InAppBillingActivity.KEY_TWO));
      }
      if (inv.getBk(this.activity.resolveKey(UI01InAppBillingActivity.KEY_THREE)) != null) {
        detailList.add(this.activity.buildRow(inv, this.activity.resolveKey(UI01InAppBillingActivity.KEY_THREE)));
        UI01InAppBillingActivity.valueThree = this.activity.readValue(inv, this.activity.resolveKey(UI01InAppBillingActivity.KEY_THREE));
      }
      if (inv.getBk(this.activity.resolveKey(UI01InAppBillingActivity.KEY_FOUR)) != null) {
        detailList.add(this.activity.buildRow(inv, this.activity.resolveKey(UI01InAppBillingActivity.KEY_FOUR)));
        UI01InAppBillingActivity.valueFour = this.activity.readValue(inv, this.activity.resolveKey(UI01InAppBillingActivity.KEY_FOUR));
      }
      if (inv.getBk(this.activity.resolveKey(UI01InAppBillingActivity.KEY_FIVE)) != null) {
        detailList.add(this.activity.buildRow(inv, this.activity.resolveKey(UI01InAppBillingActivity.KEY_FIVE)));
        UI01InAppBillingActivity.valueFive = this.activity.readValue(inv, this.activity.resolveKey(UI01InAppBillingActivity.KEY_FIVE));
      }
      if (inv.getBk(this.activity.resolveKey(UI01InAppBillingActivity.KEY_SIX)) != null) {
        detailList.add(this.activity.buildRow(inv, this.activity.resolveKey(UI01InAppBillingActivity.KEY_SIX)));
        UI01InAppBillingActivity.valueSix = this.activity.readValue(inv, this.activity.resolveKey(UI01InAppBillingActivity.KEY_SIX));
      }
      UI01InAppBillingActivity.getLogger().log(DeviceUtils.unmaskString("") + detailList.toString());
      this.activity.updateUi();
    }
  }
}
