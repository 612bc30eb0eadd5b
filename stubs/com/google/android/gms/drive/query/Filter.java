// Part of the Drive replacement (Google Play services can't be had): one "field equals value" condition.
package com.google.android.gms.drive.query;

public final class Filter {
    private final SearchableField<?> field;
    private final Object value;

    Filter(SearchableField<?> field, Object value) {
        this.field = field;
        this.value = value;
    }

    // Whether an item of this title and trashed state meets the condition.
    public boolean matches(String title, boolean trashed) {
        if (field == SearchableField.TITLE) {
            return value != null && value.equals(title);
        }
        if (field == SearchableField.TRASHED) {
            return Boolean.valueOf(trashed).equals(value);
        }
        return false;
    }
}
