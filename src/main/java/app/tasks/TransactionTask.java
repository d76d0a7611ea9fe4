package app.tasks;

import java.util.concurrent.Executor;

import com.bumptech.glide.manager.b_2;

import concurrent.CallableTask;
import concurrent.ResultRunnable;
import concurrent.SerialExecutor;
import sqlite.Query;

/**
 * Runnable holding a target and two arguments, with kind choosing between a database action and
 * executor dispatch.
 */
public final class TransactionTask implements Runnable {
  public final int kind;
  public final Object query;
  public final Object queryProgram;
  public final Object target;

  public TransactionTask(Object databases, Object query, Object queryProgram, int kind) {
    this.kind = kind;
    this.target = databases;
    this.query = query;
    this.queryProgram = queryProgram;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
      
      InterceptingDatabase databases = (InterceptingDatabase) target;
      Query query = (Query) this.query;
      BindableQuery queryInterceptorProgram = (BindableQuery) queryProgram;
      b_2.m(databases, "this$0");
      b_2.m(query, "$query");
      b_2.m(queryInterceptorProgram, "$queryInterceptorProgram");
      LocalDatabase.QueryListener sQLiteDatabase = databases.database;
      query.getSql();
      sQLiteDatabase.onQuery();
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
