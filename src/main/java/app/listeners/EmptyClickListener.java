/*
 * Ignores every click; it keeps no state, so the single INSTANCE can be shared by any number of
 * views.
 */
package app.listeners;

public final class EmptyClickListener implements android.view.View.OnClickListener {
  public static final EmptyClickListener INSTANCE = new EmptyClickListener();

  public EmptyClickListener() {
    super();
  }

  @java.lang.Override()
  public final void onClick(android.view.View view) {
    // Clicks are deliberately ignored
  }
}
