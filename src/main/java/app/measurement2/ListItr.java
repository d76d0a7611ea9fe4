package app.measurement2;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** Read-only list iterator over the list held by {@link IndexedListItr}. */
public abstract class ListItr extends ReadOnlyIterator implements ListIterator {

  // Number of elements the iterator can reach.
  public final int size;
  // Index of the element returned by the next call to next().
  public int cursor;

  public ListItr(int size, int cursor) {
    super(0);
    if (cursor < 0 || cursor > size) {
      throw new IndexOutOfBoundsException(CheckMessages.positionIndexMessage(cursor, size, "index"));
    }
    this.size = size;
    this.cursor = cursor;
  }

  @Override
  public final boolean hasPrevious() {
    return cursor > 0;
  }

  @Override
  public final int previousIndex() {
    return cursor - 1;
  }

  @Override
  public final boolean hasNext() {
    return cursor < size;
  }

  @Override
  public final int nextIndex() {
    return cursor;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return ((IndexedListItr) this).list.get(cursor++);
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return ((IndexedListItr) this).list.get(--cursor);
  }

  @Override
  public final void set(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void add(Object e) {
    throw new UnsupportedOperationException();
  }
}
