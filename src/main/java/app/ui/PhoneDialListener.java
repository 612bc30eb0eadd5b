/*
 * Dialog button handler that checks a runtime permission named by a decoded string. Only if it is
 * granted does it start an activity whose action and URI prefix are decoded strings, with the
 * stored number appended to the URI.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

public class PhoneDialListener implements DialogInterface.OnClickListener {

    public final CallDetailView host;
    public final String number;
   public PhoneDialListener(CallDetailView host, String n) {this.host = host; this.number = n;}
    @Override
    public void onClick(final DialogInterface dialog, int which) {
        if (ContextCompat.checkSelfPermission(CallDetailView.getContext(host), XorStringDecoder3.decode("")) == PackageManager.PERMISSION_GRANTED) {
            CallDetailView.getContext(host).startActivity(new Intent(TimeFormatUtil.decodeXorKey(""), Uri
                    .parse(XorStringDecoder3.decode("") + number)));
        }
        // Runs whether or not the permission was granted, and for any button, so the dialog always
        // closes after a press.
        dialog.cancel();
    }
}
