/*
 * Handles a click on the detail screen by logging the activity's state, then toggling the saved
 * flag through UIDetailActivity.toggleSaved only when the record type is 1; any other type gets
 * the delete_already message as a short toast instead.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIDetailActivity;

public class DetailFavoriteClickListener implements View.OnClickListener {

    public final UIDetailActivity activity;

    public DetailFavoriteClickListener(UIDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.logger.log(RegistryStore.decodeString("") + activity.describeState());

        if (UIDetailActivity.getRecordType(activity) == 1) {
            UIDetailActivity.toggleSaved(activity);
            return;
        }

        Toast.makeText(UIDetailActivity.getContext(activity), activity.getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();
    }

}
