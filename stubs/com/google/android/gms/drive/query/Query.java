// Part of the Drive replacement (Google Play services can't be had): all its filters must match.
package com.google.android.gms.drive.query;

import java.util.ArrayList;
import java.util.List;

public final class Query {
    private final List<Filter> filters;

    Query(List<Filter> filters) {
        this.filters = new ArrayList<Filter>(filters);
    }

    public boolean matches(String title, boolean trashed) {
        for (Filter filter : filters) {
            if (!filter.matches(title, trashed)) {
                return false;
            }
        }
        return true;
    }

    public static class Builder {
        private final List<Filter> filters = new ArrayList<Filter>();

        public Builder addFilter(Filter filter) {
            filters.add(filter);
            return this;
        }

        public Query build() {
            return new Query(filters);
        }
    }
}
