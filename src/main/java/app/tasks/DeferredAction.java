/*
 * Runnable that picks one of four small actions by its kind code and casts target to the type that
 * action needs. Kind 0 hands target to Dispatcher.dispatch, kind 1 notifies a statement's query
 * listener, kind 2 unlocks clicks on MainActivity, and any other kind asks a text field's edit
 * text to lay out again.
 */
package app.tasks;

import com.app.recover.activities.MainActivity;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Runnable {
  public final int kind;
  public final Object target;

  public DeferredAction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    // A target whose type does not match its kind fails with ClassCastException at the cast.
    switch (kind) {
      case 0:
      
      concurrent.Dispatcher.dispatch(target);
      return;
      
      case 1:
      {
    StatementProgram statementProgram = (StatementProgram) target;
    Intrinsics.checkNotNullParameter(statementProgram, "this$0");
    androidx.room.RoomDatabase.QueryCallback queryCallback = statementProgram.queryCallback;
    // The statement keeps no SQL or arguments of its own, so neither is passed on.
    queryCallback.onQuery("", java.util.Collections.emptyList());
    return;
  }
      
      case 2:
          MainActivity mainActivity = (MainActivity) target; mainActivity.clickLocked = false;
          return;
      
      default:
      {
    TextInputLayout textInputLayout = (TextInputLayout) target;
    textInputLayout.getEditText().requestLayout();
    return;
  }
    }
  }
}
