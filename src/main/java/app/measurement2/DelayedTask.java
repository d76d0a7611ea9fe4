package app.measurement2;

import android.os.SystemClock;

import java.util.Objects;

/**
 * A task run against the service; failures are reported to the service.
 */
public abstract class DelayedTask implements Runnable {

  public final long startTime;
  public final long startElapsed;
  public final AnalyticsService service;
  public final boolean retryOnError;

  public DelayedTask(AnalyticsService service, boolean retryOnError) {
    this.service = service;
    Objects.requireNonNull(service.clock);
    this.startTime = System.currentTimeMillis();
    Objects.requireNonNull(service.clock);
    this.startElapsed = SystemClock.elapsedRealtime();
    this.retryOnError = retryOnError;
  }

  @Override
  public final void run() {
    if (service.stopped) {
      onFinish();
      return;
    }

    try {
      execute();
    } catch (Exception e) {
      service.handleError(e, false, retryOnError);
      onFinish();
    }
  }

  /** Executes this task. */
  public abstract void execute();

  /** Called when the service is stopped or execution failed. */
  public void onFinish() {}
}
