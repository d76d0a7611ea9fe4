package app.tasks;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import concurrent.CallableTask;
import concurrent.SerialExecutor;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Runnable holding a target and two arguments, with kind choosing between a database action and
 * executor dispatch.
 */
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
      Intrinsics.checkNotNullParameter(query, "$query");
      Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
      androidx.room.RoomDatabase.QueryCallback queryCallback = interceptingDatabase.queryCallback;
      query.getSql();
      queryCallback.onQuery(query.getSql(), java.util.Collections.emptyList());
      return;
      
      default:
      
      SerialExecutor serialExecutor = (SerialExecutor) target;
      Runnable runnable = (Runnable) this.query;
      CallableTask.Listener listener = (CallableTask.Listener) queryProgram;
      Executor executor = serialExecutor.executor;
      // QueryTask kind 2 completes the listener with null on success, or fails it with the thrown
      // Exception.
      executor.execute(new QueryTask(runnable, listener, 2));
      return;
    }
  }
}
