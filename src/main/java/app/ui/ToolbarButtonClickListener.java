/*
 * Maps a click on a call detail toolbar button or memo control to an action number from 1 to 10
 * and passes it to the view callback's updateRank. Some buttons are refused in certain view modes.
 * Those clicks show a toast and return without logging or calling the callback.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;

public class ToolbarButtonClickListener implements View.OnClickListener {
    public final CallDetailView presenter;

    public ToolbarButtonClickListener(CallDetailView presenter) {
        this.presenter = presenter;
    }


    public void onClick(View view) {
        // Stays 0 for any view id not listed, and that 0 is still logged and sent to updateRank.
        int actionType = 0;
        switch (view.getId()) {
            default:
                break;
            case R.id.ui02_btn1_image:
                actionType = 1;
                break;
            case R.id.ui02_btn2_image:
                actionType = 2;
                break;
            case R.id.ui02_btn3_image:
                actionType = 3;
                break;
            case R.id.ui02_btn4_image:
                actionType = 4;
                break;
            case R.id.ui02_btn5_image:
                // In view mode 2, button 5 shows the meet-record message and sends no action.
                if (CallDetailView.getViewMode(this.presenter) == 2) {
                    Toast.makeText(CallDetailView.getContext(this.presenter), CallDetailView.getContext(this.presenter).getResources().getString(R.string.ui02_message_inactive_function_support_for_meet_record), Toast.LENGTH_SHORT).show();
                    return;
                }
                actionType = 5;
                break;
            case R.id.ui02_btn6_image:
                // Button 6 is refused in view modes 2, 3 and 4, each with its own message. For
                // example, in mode 3 the call-history message is shown and updateRank is not
                // called.
                if (CallDetailView.getViewMode(presenter) == 2) {
                    Toast.makeText(CallDetailView.getContext(presenter), CallDetailView.getContext(presenter).getResources().getString(R.string.ui02_message_inactive_function_support_for_meet_record), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (CallDetailView.getViewMode(presenter) == 3) {
                    Toast.makeText(CallDetailView.getContext(presenter), CallDetailView.getContext(presenter).getResources().getString(R.string.ui02_message_inactive_function_support_for_callhistory), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (CallDetailView.getViewMode(presenter) == 4) {
                    Toast.makeText(CallDetailView.getContext(presenter), CallDetailView.getContext(presenter).getResources().getString(R.string.ui02_message_inactive_function_support_for_search), Toast.LENGTH_SHORT).show();
                    return;
                }
                actionType = 6;
                break;
            case R.id.ui02_btn7_image:
                actionType = 7;
                break;
            case R.id.ui02_btn8_image:
                actionType = 8;
                break;
            // The memo cancel and confirm controls share the same path as actions 9 and 10.
            case R.id.ui02_callinfo_func_memo_input_cancel_base:
                actionType = 9;
                break;
            case R.id.ui02_callinfo_func_memo_input_confirm_base:
                actionType = 10;
                break;
        }
        presenter.logger.log(DensityUtils.decodeHex("") + actionType);
        // Reached only when no mode check returned early, so the logged number is always the one
        // passed on.
        CallDetailView.getViewCallback(presenter).updateRank(actionType);
    }

}
