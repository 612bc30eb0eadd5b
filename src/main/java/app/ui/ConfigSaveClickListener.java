/*
 * Applies the choice made in a ConfigTab dialog. It reads a stored setting, turns it into a type
 * code and saves it through DatabaseHelper with a flag chosen by the tab's selected index. After
 * that it stops the upload thread, clears DataManagerSvc.cancelled and closes the helper.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.Svc.DataManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;

public class ConfigSaveClickListener implements DialogInterface.OnClickListener {
    public final app.ui.ConfigTab host;
    public ConfigSaveClickListener(app.ui.ConfigTab configTab) {
        host = configTab;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigTab.getLogger(host).log(StringUnscrambler.xorUnscramble("") + host.selectedIndex);
        String str = ConfigManager.getSettingOrZero(ConfigTab.getContext(host));
        // A null or empty setting is only logged; nothing is saved, the upload thread keeps
        // running and cancelled is left unchanged.
        if (str == null) {
            ConfigTab.getLogger(host).log(DensityUtils.decodeHex(""));
        } else if (str.length() <= 0) {
            ConfigTab.getLogger(host).log(StringUnscrambler.xorUnscramble(""));
        } else {
            char c = DatabaseHelper.parseTypeCode(str);
            DatabaseHelper databaseHelper = new DatabaseHelper(ConfigTab.getContext(host));
            // Index 0 saves with true and index 1 with false. Any other index saves nothing, but
            // the upload thread is still stopped below.
            switch (host.selectedIndex) {
                default:
                    break;
                case 1:
                    databaseHelper.saveEntry(c, false);
                    break;
                case 0:
                    databaseHelper.saveEntry(c, true);
                    break;
            }
            DataManagerSvc.stopUploadThread();
            DataManagerSvc.cancelled = false;
            // The helper is closed on every path that opened it, after the save and the upload
            // reset.
            if (databaseHelper != null)
                databaseHelper.close();
        }
    }
}
