/*
 * Contract for the data behind an adapter: observer registration, an item count, and building item
 * and drop-down views from a passed View and parent ViewGroup.
 */
package app.ui;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface AdapterSource {
    void registerObserver(DataSetObserver dataSetObserver);

    int getCount();

    View getItemView(int i, View view, ViewGroup viewGroup);

    View getDropDownView(View view, ViewGroup viewGroup);

    void unregisterObserver(DataSetObserver dataSetObserver);
}
