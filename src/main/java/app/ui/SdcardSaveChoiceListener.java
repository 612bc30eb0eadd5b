/*
 * Single-choice item handler for the config tab's storage list. It stores the chosen index and
 * logs it, except that index 1 is refused with a long toast when the preset checks below apply.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

/*
 * SD카드 저장 선택 리스너. 프리셋 기반 접근 제한과 로거 기록을 처리.
 */
public class SdcardSaveChoiceListener implements DialogInterface.OnClickListener {
    public final ConfigTab host;

    public SdcardSaveChoiceListener(ConfigTab host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 1 is refused only when presets are enabled and at least one of the ten preset
        // checks is true. Any other index, or index 1 with no matching preset, falls through to
        // the else branch.
        if (AppPreset.isEnabled()
                && (AppPreset.isLite() || AppPreset.isPremium() || AppPreset.isTablet() || AppPreset.isKorean()
                || AppPreset.isDemo() || AppPreset.isOemBuild() || AppPreset.isTrialMode()
                || AppPreset.isSimFree() || AppPreset.isRooted() || AppPreset.isRegionLimited()) && which == 1) {
            // On refusal the item is unchecked again so the list does not show it as selected, and
            // the host's stored index stays unchanged.
            Toast.makeText(ConfigTab.getContext(this.host),
                    ConfigTab.getContext(this.host).getResources().getString(R.string.not_access_to_save_sdcard), 1).show();
            ((AlertDialog) dialog).getListView().setItemChecked(which, false);
        } else {
            ConfigTab.setChoiceIndex(this.host, which);
            // The log reads the index back from the host after it has been stored.
            ConfigTab.getLogger(this.host).log(new StringBuilder().insert(0, StringXorDecoder.decode("")).append(ConfigTab.getChoiceIndex(this.host)).toString());
        }
    }
}
