/*
 * Runnable with two jobs chosen by kind. Kind 0 reports a SQL string and its argument list to an
 * InterceptingDatabase's query listener. Any other kind has an EnhancedIntentService handle an
 * Intent and then completes a TaskCompletionSource with null.
 */
package app.tasks;

import android.content.Intent;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.TaskCompletionSource;
import messaging.EnhancedIntentService;

public final class IntentDispatchTask implements Runnable {
  public final Object argument;
  public final Object extra;
  public final int kind;
  public final Object target;

  public IntentDispatchTask(Object target, Object argument, Object extra, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
    this.extra = extra;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
      
      InterceptingDatabase interceptingDatabase = (InterceptingDatabase) target;
      String sql = (String) argument;
      List inputArguments = (List) extra;
      Intrinsics.checkNotNullParameter(interceptingDatabase, "this$0");
      Intrinsics.checkNotNullParameter(sql, "$sql");
      Intrinsics.checkNotNullParameter(inputArguments, "$inputArguments");
      interceptingDatabase.queryCallback.onQuery(sql, inputArguments);
      return;
      
      default:
      
      EnhancedIntentService intentService = (EnhancedIntentService) target;
      Intent intent = (Intent) argument;
      TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
      Objects.requireNonNull(intentService);
      // setResult runs in finally, so the task completes with null even when handleIntent throws,
      // and the exception still leaves run after that.
      try {
        intentService.handleIntent(intent);
      } finally {
        taskCompletionSource.setResult(null);
      }
      return;
    }
  }
}
