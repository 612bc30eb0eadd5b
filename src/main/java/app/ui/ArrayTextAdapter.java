/*
 * Text adapter over a fixed array; it reports the array length as the item count and turns each
 * element into display text.
 */
package app.ui;

import android.content.Context;

public class ArrayTextAdapter<T> extends TextAdapterBase {
    private T[] items;

    @Override
    public CharSequence getItemText(int position) {
        CharSequence text = null;
        // Out-of-range positions give null; CharSequence elements are returned as they are, and
        // any other element is converted with toString.
        if (position >= 0 && position < items.length) {
            Object item = items[position];
            if (item instanceof CharSequence) {
                text = (CharSequence) item;
            } else {
                text = item.toString();
            }
        }
        return text;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    public ArrayTextAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }
}
