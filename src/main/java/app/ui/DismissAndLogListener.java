/*
 * Dialog button handler for the config tab that logs a decoded message and then dismisses the
 * dialog.
 */
package app.ui;

import android.content.DialogInterface;

/*
 * 다이얼로그 닫기 및 로깅 리스너. 닫기 작업과 동시에 로거에 기록.
 */
public class DismissAndLogListener implements DialogInterface.OnClickListener {
    public final ConfigTab host;

    public DismissAndLogListener(ConfigTab host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigTab.getLogger(this.host).log(DeviceUtils.unmaskString(""));
        // An exception thrown by dismiss is caught and logged, with its message after a decoded
        // prefix, so it does not propagate into the click dispatch.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            ConfigTab.getLogger(this.host)
                    .log(new StringBuilder().insert(0, RegistryStore.decodeString("")).append(e.getMessage()).toString());
        }
    }
}
