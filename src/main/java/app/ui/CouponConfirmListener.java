/*
 * Positive-button handler for a call detail dialog. It marks the host record as deleted, logs a
 * decoded message, and then toggles the speaker through the host view.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.CouponRepo;

/*
 * 확인 리스너. 삭제 플래그를 설정하고 로그를 남긴 뒤 스피커를 토글.
 */
public class CouponConfirmListener implements DialogInterface.OnClickListener {
    public final CallDetailView host;

    public CouponConfirmListener(CallDetailView host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CallDetailView.setRecordDeleted(this.host, true);
        this.host.logger.log(CouponRepo.decode(""));
        CallDetailView.callToggleSpeaker(this.host);
    }
}
