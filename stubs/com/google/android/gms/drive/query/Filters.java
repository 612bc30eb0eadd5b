// Part of the Drive replacement (Google Play services can't be had).
package com.google.android.gms.drive.query;

public final class Filters {
    private Filters() {
    }

    public static <T> Filter eq(SearchableField<T> field, T value) {
        return new Filter(field, value);
    }
}
