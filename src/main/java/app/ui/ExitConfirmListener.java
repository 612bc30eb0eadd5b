/*
 * Dialog click handler that exits the app: for any button it stops the service from
 * DroidXLibraryManager.getInstance() and then kills the current process.
 */
package app.ui;

import android.content.DialogInterface;

import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

public class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final ExitHost host;

    public ExitConfirmListener(ExitHost hostToUse) {
        this.host = hostToUse;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The service has to be stopped first, because no code in this process runs after
        // killProcess.
        DroidXLibraryManager.getInstance().stopService();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
