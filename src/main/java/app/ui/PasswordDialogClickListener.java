package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UI02TopMenuActivity;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.model.ResFilePublicKey;

public class PasswordDialogClickListener implements View.OnClickListener {
    public final PresetPasswordDialog dialog;

    public PasswordDialogClickListener(PresetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.logger.log(ViewFactory.xorString("") + Password.getKeyByIndex(PresetPasswordDialog.getMode(dialog)) + ResFilePublicKey.decode(""));
        if (PresetPasswordDialog.getEditText(dialog).getText().toString().length() > 0) {
            String correctPassword = Password.getPasswordValue(PresetPasswordDialog.getContext(dialog));
            // Mode 9999 is checked against a fixed password chosen by the active preset
            if (PresetPasswordDialog.getMode(dialog) == 9999) {
                if (AppPreset.isPresetApplied() && AppPreset.isSeventhLockedPreset()) {
                    correctPassword = ViewFactory.xorString("");
                } else {
                    correctPassword = ResFilePublicKey.decode("");
                }
            }
            boolean isPasswordCorrect = correctPassword.equals(PresetPasswordDialog.getEditText(dialog).getText().toString());
            if (isPasswordCorrect) {
                try {
                    switch (PresetPasswordDialog.getMode(dialog)) {
                        case 1:
                            ((CallDetailView) PresetPasswordDialog.getTarget(dialog)).startPlayback();
                            break;
                        case 2:
                            ((UIMainActivity) PresetPasswordDialog.getTarget(dialog)).openSearchResult();
                            break;
                        case 3:
                            ((CallDetailView) PresetPasswordDialog.getTarget(dialog)).showDeleteDialog();
                            break;
                        case 4:
                            ((CallDetailView) PresetPasswordDialog.getTarget(dialog)).showDeleteDialog();
                            break;
                        case 5:
                            ((LogListView) PresetPasswordDialog.getTarget(dialog)).toggleSelectMode();
                            break;
                        case 6:
                            ((LogListView) PresetPasswordDialog.getTarget(dialog)).toggleSelectMode();
                            break;
                        case 9:
                            ((CallDetailView) PresetPasswordDialog.getTarget(dialog)).startPlayback();
                            break;
                        case 9999:
                            ((UI02TopMenuActivity) PresetPasswordDialog.getTarget(dialog)).openMenu(0);
                            break;
                        default:
                            dialog.logger.log(ViewFactory.xorString("") + Password.getKeyByIndex(PresetPasswordDialog.getMode(dialog)) + ResFilePublicKey.decode(""));
                            break;
                    }
                } catch (Exception e) {
                    dialog.logger.log(ViewFactory.xorString("") + Password.getKeyByIndex(PresetPasswordDialog.getMode(dialog)) + ResFilePublicKey.decode("") + e.getMessage());
                }
                try {
                    ((PresetPasswordDialog) PresetPasswordDialog.getDialog(dialog)).dismiss();
                } catch (Exception e) {
                    dialog.logger.log(ViewFactory.xorString("") + e.getMessage());
                }
                return;
            } else {
                Toast.makeText(PresetPasswordDialog.getContext(dialog), PresetPasswordDialog.getContext(dialog).getResources().getString(R.string.valid_password_wrong), Toast.LENGTH_LONG).show();
                try {
                    ((PresetPasswordDialog) PresetPasswordDialog.getDialog(dialog)).dismiss();
                } catch (Exception e) {
                    dialog.logger.log(ResFilePublicKey.decode("") + e.getMessage());
                }
            }
        } else {
            Toast.makeText(PresetPasswordDialog.getContext(dialog), PresetPasswordDialog.getContext(dialog).getResources().getString(R.string.valid_password_noinput), Toast.LENGTH_LONG).show();
        }
        // Reached only when the password was wrong or missing
        try {
            switch (PresetPasswordDialog.getMode(dialog)) {
                case 5:
                    ((LogListView) PresetPasswordDialog.getTarget(dialog)).clearSelectionAndRefresh();
                    break;
                case 6:
                    ((LogListView) PresetPasswordDialog.getTarget(dialog)).clearSelectionAndRefresh();
                    break;
                case 7:
                    ((PasswordChangeView) PresetPasswordDialog.getTarget(dialog)).onBack();
                    break;
                case 8:
                    ((PasswordFunctionPage) PresetPasswordDialog.getTarget(dialog)).hide();
                    break;
                default:
                    dialog.logger.log(ViewFactory.xorString("") + Password.getKeyByIndex(PresetPasswordDialog.getMode(dialog)) + ResFilePublicKey.decode(""));
                    break;
            }
        } catch (Exception e) {
            dialog.logger.log(ViewFactory.xorString("") + Password.getKeyByIndex(PresetPasswordDialog.getMode(dialog)) + ResFilePublicKey.decode("") + e.getMessage());
        }
    }
}
