/*
 * Runs when the ServerRequestManager's download broadcast arrives. In this order, it clears the
 * waiting flag, unregisters the manager's download receiver, shows the download status, sets the
 * progress dialog to 100, dismisses it and opens the downloaded file.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UnregisterReceiver extends BroadcastReceiver {
    public final ServerRequestManager owner;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        ServerRequestManager.setDownloadWaiting(this.owner, false);
        ViewRegistry.logger.debug(WheelRecycler.xorDecode(""));
        // Unregisters through the manager's stored context, which must be the context the download
        // receiver was registered with, or the call fails.
        ServerRequestManager.getContext(this.owner).unregisterReceiver(this.owner.downloadReceiver);
        this.owner.showDownloadStatus();
        ServerRequestManager.updateDialogProgress(this.owner, 100);
        ServerRequestManager.dismissProgressDialogOf(this.owner);
        ServerRequestManager.openDownloadedFileFor(this.owner);
    }

    public UnregisterReceiver(ServerRequestManager owner) {
        this.owner = owner;
    }
}
