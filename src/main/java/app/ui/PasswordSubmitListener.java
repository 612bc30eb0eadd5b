package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIDetailActivity;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.UIRecordDetailActivity;
import com.zenvadex.smartlogplus.config.Password;

// The confirm button of the old UI's PIN dialog (PasswordDialog): with the right PIN it lets the screen that
// asked go on with what the PIN guards (by the dialog's mode: 1 play and 3 delete a call record, 4 delete and
// 9 play a meeting record, 2 search, 5/6 the list's select mode); a wrong or empty PIN is refused, and a list
// goes back to its normal state as on cancel (MenuClickListener).
public class PasswordSubmitListener implements View.OnClickListener {
    public final PasswordDialog owner;

    public PasswordSubmitListener(PasswordDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String typed = PasswordDialog.getEditText(this.owner).getText().toString();
        if (typed.length() > 0 && typed.equals(Password.getPasswordValue(PasswordDialog.getContext(this.owner)))) {
            Object target = PasswordDialog.getTarget(this.owner);
            this.owner.dismiss();
            switch (PasswordDialog.getMode(this.owner)) {
                case 1:
                    ((UIDetailActivity) target).playRecord();
                    break;
                case 2:
                    ((UIMainActivity) target).openSearchResult();
                    break;
                case 3:
                    ((UIDetailActivity) target).confirmDelete();
                    break;
                case 4:
                    ((UIRecordDetailActivity) target).showDeleteDialog();
                    break;
                case 5:
                    ((CallLogTab) target).toggleSelectionMode();
                    break;
                case 6:
                    if (target instanceof RecordTabView) {
                        ((RecordTabView) target).toggleEditMode();
                    }
                    break;
                case 9:
                    ((UIRecordDetailActivity) target).playRecordedFile();
                    break;
                default:
                    this.owner.logger.log("pin: no action for mode " + Password.getKeyByIndex(PasswordDialog.getMode(this.owner)));
                    break;
            }
            return;
        }
        Toast.makeText(PasswordDialog.getContext(this.owner), PasswordDialog.getContext(this.owner).getResources().getString(
                R.string.valid_password_wrong), Toast.LENGTH_LONG).show();
        new MenuClickListener(this.owner).onClick(v);
    }
}
