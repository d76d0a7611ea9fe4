/*
 * A Callable whose call returns null for any index; INDEX_ZERO and INDEX_ONE are shared instances,
 * and every index other than 0 reaches the default branch with the same null.
 */
package app.listeners;

public final class IndexedCallable implements java.util.concurrent.Callable {
  public static final IndexedCallable INDEX_ZERO = new IndexedCallable(0);

  public static final IndexedCallable INDEX_ONE = new IndexedCallable(1);

  public final int index;

  public IndexedCallable(int index) {
    this.index = index;
  }

  @java.lang.Override()
  public final Object call() {
    // Neither task produces a result
    switch (index) {
      case 0:
        return null;
      default:
        return null;
    }
  }
}
