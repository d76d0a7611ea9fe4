package app.tasks;

import com.app.recover.activities.MainActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.bumptech.glide.manager.b_2;

/**
 * Runnable that picks one action by kind. The target must be the type that kind's case casts to,
 * or run throws ClassCastException.
 */
public final class DeferredAction implements Runnable {
  public final int kind;
  public final Object target;

  public DeferredAction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
      
      concurrent.Dispatcher.dispatch(target);
      b_2.m(null, "this$0");
      throw null;
      
      case 1:
      {
    StatementProgram statementProgram = (StatementProgram) target;
    b_2.m(statementProgram, "this$0");
    LocalDatabase.QueryListener database = statementProgram.database;
    database.onQuery();
    return;
  }
      
      case 2:
          // Clearing clickLocked lets the activity accept clicks again once this runs.
          MainActivity mainActivity = (MainActivity) target; mainActivity.clickLocked = false;
          return;
      
      default:
      {
    // Any kind other than 0, 1 or 2 treats target as a TextInputLayout.
    TextInputLayout textInputLayout = (TextInputLayout) target;
    textInputLayout.w.requestLayout();
    return;
  }
    }
  }
}
