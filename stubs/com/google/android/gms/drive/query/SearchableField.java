// Part of the Drive replacement (Google Play services can't be had): the fields a query can filter on.
package com.google.android.gms.drive.query;

public final class SearchableField<T> {
    public static final SearchableField<String> TITLE = new SearchableField<String>("title");
    public static final SearchableField<Boolean> TRASHED = new SearchableField<Boolean>("trashed");

    private final String name;

    private SearchableField(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
