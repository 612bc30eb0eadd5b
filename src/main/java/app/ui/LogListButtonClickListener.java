/*
 * Turns clicks on the log list's buttons into an integer action code, logs it, and passes it to
 * the list's callback through updateLastIndex.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;

public class LogListButtonClickListener implements View.OnClickListener {
    public final LogListView listView;

    public LogListButtonClickListener(LogListView v) {
        this.listView = v;
    }

    @Override
    public void onClick(View v) {
        int val;
        // Codes by button: edit 0, cancel 1, delete 2, sort 4, search 5, record 6; both search
        // buttons share 5 and both sort buttons share 4.
        switch (v.getId()) {
            case R.id.cancel:
                val = 1;
                break;
            case R.id.delete:
                val = 2;
                break;
            case R.id.edit:
                // On tab types 3 and 4, edit shows a toast and returns before logging or calling
                // the callback, so no code is sent.
                if (LogListView.getTabType(this.listView) == 3 || LogListView.getTabType(this.listView) == 4) {
                    Toast.makeText(LogListView.getContext(this.listView), LogListView.getContext(this.listView).getResources().getString(R.string.message_inactive_function_future_support), Toast.LENGTH_SHORT).show();
                    return;
                }
                val = 0;
                break;
            case R.id.record:
                val = 6;
                break;
            case R.id.ui02_mainview1_func2_search_button_outline:
            case R.id.ui02_mainview2_func2_search_button_outline:
                val = 5;
                break;
            case R.id.ui02_mainview1_func2_sort_button_out_line:
            case R.id.ui02_mainview2_func2_sort_button_out_line:
                val = 4;
                break;
            default:
                // Unknown ids fall back to 0, the same code as edit, so the callback cannot tell
                // them apart.
                val = 0;
                break;
        }
        this.listView.logger.log(new StringBuilder().insert(0, ClickLogStrings.decode("")).append(val).toString());
        LogListView.getCallback(this.listView).updateLastIndex(val);
    }
}
