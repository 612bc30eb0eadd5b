// Part of the Drive replacement (Google Play services can't be had): the items a query found.
package com.google.android.gms.drive;

import java.util.ArrayList;
import java.util.List;

public final class MetadataBuffer {
    private final List<Metadata> items;

    MetadataBuffer(List<Metadata> items) {
        this.items = new ArrayList<Metadata>(items);
    }

    public int getCount() {
        return items.size();
    }

    public Metadata get(int index) {
        return items.get(index);
    }

    public void close() {
        items.clear();
    }

    public void release() {
        close();
    }
}
