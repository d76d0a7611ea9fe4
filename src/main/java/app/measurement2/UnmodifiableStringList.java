package app.measurement2;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

@Deprecated
public final class UnmodifiableStringList extends AbstractList implements RandomAccess, StringListView {
    public final StringListView wrapped;

    public UnmodifiableStringList(StringListView wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final StringListView unmodifiableView() {
        return this;
    }

    @Override
    public final List underlyingElements() {
        return this.wrapped.underlyingElements();
    }

    @Override // java.util.List
    public final Object get(int i) {
        return ((MixedStringList) this.wrapped).get(i);
    }

    @Override
    public final Object getRaw(int i) {
        return this.wrapped.getRaw(i);
    }

    @Override
    public final Iterator iterator() {
        return new UnmodifiableStringIterator(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new UnmodifiableStringListIterator(this, i);
    }

    @Override
    public final void addBytes(ByteSequence bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.wrapped.size();
    }
}
