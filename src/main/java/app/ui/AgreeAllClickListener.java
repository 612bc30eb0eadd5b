/*
 * Handles the agree-all button on the consent screen. The agreement is completed only when all ten
 * consent checkboxes of the host activity are checked; otherwise a long toast asks the user to
 * agree to everything.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIAgreeActivity;

/*
 * 전체 동의 클릭 리스너. 모든 항목이 체크되었는지 검증.
 */
public class AgreeAllClickListener implements View.OnClickListener {
    public final UIAgreeActivity host;

    public AgreeAllClickListener(UIAgreeActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The && chain short-circuits, so the first unchecked box ends the checks. A single
        // unchecked box of the ten is enough to show the toast instead of completing.
        if (UIAgreeActivity.getCheckTerms(this.host).isChecked()
                && UIAgreeActivity.getCheckPrivacy(this.host).isChecked()
                && UIAgreeActivity.getCheckMarketing(this.host).isChecked()
                && UIAgreeActivity.getCheckAge(this.host).isChecked()
                && UIAgreeActivity.getCheckThird(this.host).isChecked()
                && UIAgreeActivity.getCheckLocation(this.host).isChecked()
                && UIAgreeActivity.getCheckPush(this.host).isChecked()
                && UIAgreeActivity.getCheckSms(this.host).isChecked()
                && UIAgreeActivity.getCheckAd(this.host).isChecked()
                && UIAgreeActivity.getCheckNight(this.host).isChecked()) {
            UIAgreeActivity.completeAgreement(this.host);
        } else {
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(UIAgreeActivity.getContext(this.host),
                    this.host.getResources().getString(R.string.valid_agree_all), 1).show();
        }
    }
}
