/*
 * Click handler on the detail screen. It logs a decoded prefix followed by the host's state
 * description, and then acts only on records of type 1; any other type gets a short "already
 * deleted" toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIDetailActivity;
import com.zenvadex.smartlogplus.config.CouponRepo;

/*
 * 세부 삭제 클릭 리스너. 상세 화면에서 삭제/스피커 토글을 처리.
 */
public class DetailDeleteClickListener implements View.OnClickListener {
    public final UIDetailActivity host;

    public DetailDeleteClickListener(UIDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.logger.log(new StringBuilder().insert(0, PurchaseData.decodeString("")).append(this.host.describeState()).toString());
        // For type 1 with no seek pending, the speaker mode confirmation is shown. With a seek
        // pending, the flag is cleared before the speaker is toggled, so the next click takes the
        // confirmation path again.
        if (UIDetailActivity.getRecordType(this.host) == 1) {
            if (!UIDetailActivity.getSeekPending(this.host)) {
                UIDetailActivity.confirmSpeakerMode(this.host);
            } else {
                this.host.logger.log(CouponRepo.decode(""));
                UIDetailActivity.setSeekPending(this.host, false);
                UIDetailActivity.toggleSpeaker(this.host);
            }
        } else {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(UIDetailActivity.getContext(this.host),
                    this.host.getResources().getString(R.string.delete_already), 0).show();
        }
    }
}
