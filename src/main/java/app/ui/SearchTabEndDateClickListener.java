/*
 * Click handler that opens the SearchTabView's end date picker through callShowEndPicker.
 */
package app.ui;

import android.view.View;

public class SearchTabEndDateClickListener implements View.OnClickListener {
    public final SearchTabView owner;

    public SearchTabEndDateClickListener(SearchTabView searchTabView) {
        this.owner = searchTabView;
    }

    @Override
    public void onClick(View view) {

        SearchTabView.callShowEndPicker(owner);
    }
}
