/*
 * Abstract adapter base that keeps its own list of data-set observers and sends change and
 * invalidation notices to each of them in registration order.
 */
package app.ui;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class ObservableDataAdapter implements AdapterSource {
    private List<DataSetObserver> observers;

    @Override
    public void unregisterObserver(DataSetObserver observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }

    public void notifyDataSetChanged() {
        if (observers != null) {
            for (DataSetObserver o : observers) {
                o.onChanged();
            }
        }
    }

    @Override
    public void registerObserver(DataSetObserver observer) {
        // The list is created only on the first registration, so unregister and both notify
        // methods check for null and do nothing before then.
        if (observers == null) {
            observers = new LinkedList<DataSetObserver>();
        }
        // Duplicates are not filtered, so an observer added twice is called twice for each notice.
        observers.add(observer);
    }

    public void notifyDataSetInvalidated() {
        if (observers != null) {
            for (DataSetObserver o : observers) {
                o.onInvalidated();
            }
        }
    }

    @Override
    public View getDropDownView(View view, ViewGroup parent) {
        return null;
    }
}
