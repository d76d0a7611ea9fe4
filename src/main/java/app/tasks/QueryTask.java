/*
 * Runnable choosing one of three jobs by kind. Kind 0 reports a SQL string with an empty argument
 * list to an InterceptingDatabase's query listener. Kind 1 delivers a remote config update to the
 * ConfigUpdateListener held as a map entry's key. Any other kind runs a Runnable and settles a
 * DelegatingScheduledFuture completer with its outcome, which is how QueryExecutorTask's default
 * kind finishes work on the delegate executor.
 */
package app.tasks;

import java.util.Map;

import concurrent.DelegatingScheduledFuture;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;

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
      
      InterceptingDatabase interceptingDatabase = (InterceptingDatabase) target;
      String sql = (String) argument;
      Intrinsics.checkNotNullParameter(interceptingDatabase, "this$0");
      Intrinsics.checkNotNullParameter(sql, "$sql");
      androidx.room.RoomDatabase.QueryCallback queryCallback = interceptingDatabase.queryCallback;
      queryCallback.onQuery(sql, java.util.Collections.emptyList());
      return;
      
      case 1:
      {
    // The listener is the entry's key, not its value.
    Map.Entry entry = (Map.Entry) target;
    ConfigUpdate processedUpdate = (ConfigUpdate) argument;
    ((ConfigUpdateListener) entry.getKey()).onUpdate(processedUpdate);
    return;
  }
      
      default:
      {
    Runnable runnable = (Runnable) target;
    DelegatingScheduledFuture.Completer completer = (DelegatingScheduledFuture.Completer) argument;
    // On success the completer is set with null, and any Exception fails the completer
    // instead. Errors that are not Exceptions escape without completing it.
    try {
      runnable.run();
      completer.set(null);
    } catch (Exception e) {
      completer.setException(e);
    }
    return;
  }
    }
  }
}
