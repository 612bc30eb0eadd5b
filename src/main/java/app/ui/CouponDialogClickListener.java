/*
 * Handles a button click on the coupon entry dialog of a PurchaseController. If the text field
 * holds any text, that text is normalized, formatted by the controller and confirmed, and then the
 * dialog is dismissed. An empty field only shows a short toast and confirms nothing.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.model.ResLatestVersion;

public class CouponDialogClickListener implements DialogInterface.OnClickListener {
    public final PurchaseController owner;
    public final EditText editCouponNumber;

    @Override
    public void onClick(DialogInterface dialog, int id) {
        if( editCouponNumber.getText().toString().length() > 0 ) {
            String coupon = editCouponNumber.getText().toString();
            // The steps run in a fixed order: the decoded substring is removed first, then outer
            // whitespace is trimmed and letters are upper-cased, so formatCouponCode gets a
            // trimmed, upper-case string.
            coupon = coupon.replace( ResLatestVersion.decode(""), "" );
            coupon = coupon.trim();     //좌우공백제거
            coupon = coupon.toUpperCase();
            String couponCode = owner.formatCouponCode(coupon);
            owner.confirmCoupon(couponCode);

            // confirmCoupon has already run by this point, so a failure while dismissing is only
            // logged and does not reach the confirmation.
            try {
                //--> dialog 를 종료해야 하는 상황에서 문제가 발생할 경우에 대한 예외처리
                dialog.dismiss();
            } catch ( Exception e ) {
                PurchaseController.getLog().log( TitlePrefix.decode("") + e.getMessage() );
            }
        } else
            Toast.makeText(PurchaseController.getContext(owner), PurchaseController.getContext(owner).getResources().getString(R.string.function_expansion_coupon_register_toast_message), Toast.LENGTH_SHORT).show();
    }

    public CouponDialogClickListener(PurchaseController f, EditText editCouponNumber) {
        super();
        this.owner = f;
        this.editCouponNumber = editCouponNumber;
    }
}
