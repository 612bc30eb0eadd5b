/*
 * Iterable over TextSpan results that holds a source pattern, a query string and a limit; each
 * iterator() call gives a new NodeIterator a reference to this holder.
 */
package app.ui;

import java.util.Iterator;

public class RecordItemIterable implements Iterable<TextSpan> {
    public final TextPattern source;
    public final String query;
    public final int limit;

    public RecordItemIterable(TextPattern source, String query, int limit) {
        this.source = source;
        this.query = query;
        this.limit = limit;
    }

    @Override
    public Iterator<TextSpan> iterator() {
        return new NodeIterator(this);
    }
}
