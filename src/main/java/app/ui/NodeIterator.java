package app.ui;

import java.util.Iterator;

public class NodeIterator implements Iterator<TextSpan> {
	public final RecordItemIterable owner;
	public TextSpan current;

	@Override
	public TextSpan next() {
		TextSpan addr = this.current;
		this.current = this.current.nextSpan();
		return addr;
	}

	@Override
	public boolean hasNext() {
		return this.current.isValid();
	}

	public NodeIterator(RecordItemIterable items) {
		this.owner = items;
		this.current = this.owner.source.findFirst(this.owner.query, this.owner.limit);
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
