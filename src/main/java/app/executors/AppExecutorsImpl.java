/*
 * Supplies WorkManager's TaskExecutor with three ways to run work, all built in the constructor
 * from one disk I/O executor. One executor posts to the main looper's Handler. Another wraps
 * diskIO in a serial executor. A coroutine dispatcher is backed by that same serial executor, so
 * executeOnTaskThread tasks and dispatched coroutines share one ordered queue.
 */
package app.executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import androidx.work.impl.utils.SerialExecutorImpl;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class AppExecutorsImpl implements TaskExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor mainThreadExecutor;
    public final SerialExecutorImpl serialExecutor;
    public final ExecutorCoroutineDispatcher taskCoroutineDispatcher;

    @Override
    public final void executeOnTaskThread(Runnable runnable) {
        // Goes through the serial wrapper, so task-thread work runs one item at a time in
        // submission order even if diskIO itself has several threads.
        serialExecutor.execute(runnable);
    }

    @Override
    public final Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public final SerialExecutor getSerialTaskExecutor() {
        return serialExecutor;
    }

    @Override
    public final CoroutineDispatcher getTaskCoroutineDispatcher() {
        return taskCoroutineDispatcher;
    }

    public AppExecutorsImpl(Executor diskIO) {
        // Posts every task to the main looper
        mainThreadExecutor = new Executor() {
            @Override
            public final void execute(Runnable command) {
                mainHandler.post(command);
            }
        };

        // Built before the coroutine dispatcher because the dispatcher is created on top of it.
        serialExecutor = new SerialExecutorImpl(diskIO);
        // The cast holds because from(Executor) yields an ExecutorCoroutineDispatcher; coroutines
        // sent here join the serial queue used by executeOnTaskThread.
        taskCoroutineDispatcher = (ExecutorCoroutineDispatcher) kotlinx.coroutines.ExecutorsKt.from(serialExecutor);
    }


}
