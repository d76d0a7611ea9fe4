package app.measurement2;

import java.util.Iterator;

public final class UnmodifiableStringIterator implements Iterator {
    public final Iterator iterator;

    public UnmodifiableStringIterator(UnmodifiableStringList unmodifiableStringList) {
        this.iterator = unmodifiableStringList.wrapped.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
