/*
 * Click handler for the password dialog that dispatches on the dialog's mode. Modes 5 to 8 each
 * cast the dialog target to the type that mode expects and call one method on it. Any other mode
 * is only logged. The dialog is dismissed afterwards in every case.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigPassword_Row1_Activity;
import com.zenvadex.smartlogplus.UIConfigPassword_Row2_Activity;
import com.zenvadex.smartlogplus.config.CouponRepo;
import com.zenvadex.smartlogplus.config.Password;

/**
 * 다이얼로그 모드에 따라 대상 화면의 처리를 호출한 뒤 다이얼로그를 닫습니다.
 */
public class MenuClickListener implements View.OnClickListener {
    public final PasswordDialog owner;

    public MenuClickListener(PasswordDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.logger.log(CouponRepo.decode(""));
        try {
            // If the target's type does not match the mode, the cast throws ClassCastException.
            // The catch below logs it together with the mode's key, so the dismiss step still
            // runs.
            switch (PasswordDialog.getMode(owner)) {
                case 5:
                    ((CallLogTab) PasswordDialog.getTarget(owner)).exitEditMode();
                    break;
                case 6:
                    ((RecordTabView) PasswordDialog.getTarget(owner)).showDefaultLayout();
                    break;
                case 7:
                    ((UIConfigPassword_Row1_Activity) PasswordDialog.getTarget(owner)).onRowSelected();
                    break;
                case 8:
                    ((UIConfigPassword_Row2_Activity) PasswordDialog.getTarget(owner)).onRowSelected();
                    break;
                default:
                    owner.logger.log(DebugStrings.decode("") + Password.getKeyByIndex(PasswordDialog.getMode(owner)) + CouponRepo.decode(""));
                    break;
            }
        } catch (Exception e) {
            owner.logger.log(DebugStrings.decode("") + Password.getKeyByIndex(PasswordDialog.getMode(owner)) + CouponRepo.decode("") + e.getMessage());
        }
        // Dismiss has its own try, so a failure there is logged without undoing the action already
        // performed.
        try {
            ((PasswordDialog) PasswordDialog.getDialog(owner)).dismiss();
        } catch (Exception e) {
            owner.logger.log(DebugStrings.decode("") + e.getMessage());
        }
    }
}
