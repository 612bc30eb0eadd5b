package app.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.zenvadex.smartlogplus.UIDetailActivity;

// "Yes" of UIDetailActivity's call-back dialog: calls the number (when the app may place calls).
public class OpenUriDialogListener implements DialogInterface.OnClickListener {
    public final UIDetailActivity activity;
    public final String number;

    public OpenUriDialogListener(UIDetailActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            this.activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.number)));
        }
        dialog.cancel();
    }
}
