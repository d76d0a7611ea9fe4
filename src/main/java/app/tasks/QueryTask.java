package app.tasks;

import java.util.Map;

import concurrent.CallableTask;
import com.bumptech.glide.manager.b_2;
import updates.Update;
import updates.UpdateListener;

/**
 * Runnable holding a target and one argument. The kind picks the action, and both casts must match
 * it.
 */
public final class QueryTask implements Runnable {
  public final Object argument;
  public final int kind;
  public final Object target;

  public QueryTask(Object target, Object extra, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = extra;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
      
      InterceptingDatabase databases2 = (InterceptingDatabase) target;
      String encodedQuery = (String) argument;
      b_2.m(databases2, "this$0");
      b_2.m(encodedQuery, "$sql");
      LocalDatabase.QueryListener sQLiteDatabase = databases2.database;
      sQLiteDatabase.onQuery();
      return;
      
      case 1:
      {
    Map.Entry entry = (Map.Entry) target;
    Update processedUpdate = (Update) argument;
    ((UpdateListener) entry.getKey()).onUpdate(processedUpdate);
    return;
  }
      
      default:
      {
    Runnable runnable = (Runnable) target;
    CallableTask.Listener listener = (CallableTask.Listener) argument;
    // On success the listener's outer is completed with null, and any Exception fails the listener
    // instead. Errors that are not Exceptions escape without completing it.
    try {
      runnable.run();
      ((CallableTask.Completer) listener).outer.complete(null);
    } catch (Exception e) {
      ((CallableTask.Completer) listener).fail(e);
    }
    return;
  }
    }
  }
}
