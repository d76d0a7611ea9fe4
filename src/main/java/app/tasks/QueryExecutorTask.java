/*
 * Runnable chosen by kind. Kind 0 passes a query's SQL from getSql, with an empty argument list,
 * to an InterceptingDatabase's query listener. Any other kind wraps a Runnable and a completer in
 * a QueryTask of kind 2 and hands it to a scheduled executor's delegate, so the work runs there
 * rather than on the calling thread.
 */
package app.tasks;


import kotlin.jvm.internal.Intrinsics;

import concurrent.DelegatingScheduledFuture;
import concurrent.DelegatingScheduledExecutorService;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryExecutorTask implements Runnable {
  public final int kind;
  public final Object query;
  public final Object queryProgram;
  public final Object target;

  public QueryExecutorTask(Object target, Object query, Object queryProgram, int kind) {
    this.kind = kind;
    this.target = target;
    this.query = query;
    this.queryProgram = queryProgram;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
      
      InterceptingDatabase interceptingDatabase = (InterceptingDatabase) target;
      SupportSQLiteQuery query = (SupportSQLiteQuery) this.query;
      BindableQuery queryInterceptorProgram = (BindableQuery) queryProgram;
      Intrinsics.checkNotNullParameter(interceptingDatabase, "this$0");
      // The casts run before the null checks, so a field of the wrong type fails with
      // ClassCastException, and a null one with the Kotlin null-parameter exception naming $query
      // or the program.
      Intrinsics.checkNotNullParameter(query, "$query");
      Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
      androidx.room.RoomDatabase.QueryCallback queryCallback = interceptingDatabase.queryCallback;
      query.getSql();
      queryCallback.onQuery(query.getSql(), java.util.Collections.emptyList());
      return;
      
      default:
      
      DelegatingScheduledExecutorService executorService = (DelegatingScheduledExecutorService) target;
      Runnable runnable = (Runnable) this.query;
      DelegatingScheduledFuture.Completer completer = (DelegatingScheduledFuture.Completer) queryProgram;
      // QueryTask kind 2 sets the completer with null on success, or fails it with the thrown
      // Exception.
      executorService.delegate.execute(new QueryTask(runnable, completer, 2));
      return;
    }
  }
}
