package app.tasks;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import concurrent.CallableTask;
import concurrent.ResultRunnable;
import concurrent.SerialExecutor;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Runnable holding a target and two arguments, with kind choosing between a database action and
 * executor dispatch.
 */
public final class TransactionTask implements Runnable {
  public final int kind;
  public final Object query;
  public final Object queryProgram;
  public final Object target;

  public TransactionTask(Object target, Object query, Object queryProgram, int kind) {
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
      
      // The runnable and listener are wrapped in a ResultRunnable and run on the serial executor's
      // underlying executor, not on this thread.
      SerialExecutor serialExecutor = (SerialExecutor) target;
      Runnable runnable = (Runnable) this.query;
      CallableTask.Listener listener = (CallableTask.Listener) queryProgram;
      Executor executor = serialExecutor.executor;
      executor.execute(new ResultRunnable(runnable, listener));
      return;
    }
  }
}
