/*
 * Maps the view id of each search button to a preset number, logs that number through the panel's
 * tracker, and passes it to the host's selectItem.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.NoticeURLCheck;

/**
 * Click listener for all search presets.
 * 
 * Determines which button was pressed and passes the matching code
 * to the tab view.
 */
public class SearchPresetClickListener implements View.OnClickListener {

    /** Reference to the parent panel. */
    public final ClickHost panel;

    public SearchPresetClickListener(final ClickHost panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(final View v) {
        final int preset;
        // The bottom-bar init and search buttons use 6 and 7, distinct from the function-bar init
        // and search buttons at 0 and 1; the four date presets use 2 to 5.
        switch (v.getId()) {
        case R.id.ui02_mainview3_func2_init_button_base:
            preset = 0;
            break;
        case R.id.ui02_mainview3_search_bottom_init_base:
            preset = 6;
            break;
        case R.id.ui02_mainview3_func2_search_button_base:
            preset = 1;
            break;
        case R.id.ui02_mainview3_search_bottom_search_base:
            preset = 7;
            break;
        case R.id.ui02_mainview3_search_preset_today_base:
            preset = 2;
            break;
        case R.id.ui02_mainview3_search_preset_yesterday_base:
            preset = 3;
            break;
        case R.id.ui02_mainview3_search_preset_thisweek_base:
            preset = 4;
            break;
        case R.id.ui02_mainview3_search_preset_weekago_base:
            preset = 5;
            break;
        // Unknown ids fall back to 0, the same preset as the function-bar init button.
        default:
            preset = 0;
            break;
        }
        this.panel.tracker.log(NoticeURLCheck.decode("") + preset);

        // Logging comes first, so the chosen preset is recorded before the host acts on it.
        ClickHost.getHost(this.panel).selectItem(preset);
    }

}
