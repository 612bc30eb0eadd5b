/*
 * Looks up the container layout in a row's root view, then finds the contract number and title
 * text views inside that container.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;

public class ContractViewHolder {
    public LinearLayout container = null;
    public TextView contractNo = null;
    public TextView title = null;
    public final ContactListAdapter2 viewHolder;

    public ContractViewHolder(ContactListAdapter2 v, View rootView) {
        this.viewHolder = v;
        // rootView must contain R.id.container; if that lookup returns null, the two lookups below
        // throw NullPointerException.
        this.container = (LinearLayout) rootView.findViewById(R.id.container);
        this.contractNo = (TextView) this.container.findViewById(R.id.contno);
        // The title id comes from the support library's R class, not the app's own resources.
        this.title = (TextView) this.container.findViewById(android.support.v4.R.id.title);
    }
}
