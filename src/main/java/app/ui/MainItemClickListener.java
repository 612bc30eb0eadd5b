/*
 * Row click handler created for each list item. It casts the adapter's host to UIMainActivity and
 * opens the detail activity for the captured item id.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class MainItemClickListener implements View.OnClickListener {
    public final CallLogAdapter owner;
    public final long itemId;

    public MainItemClickListener(CallLogAdapter owner, long itemId) {
        this.owner = owner;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View view) {
        ((UIMainActivity) CallLogAdapter.getHost(owner)).openDetailActivity(itemId);

    }
}
