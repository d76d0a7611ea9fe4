package app.executors;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Gives the main-thread executor, a serial executor and a database handle built on that serial
 * executor.
 */
public interface AppExecutors {

    Executor getMainThreadExecutor();

    SerialExecutor getSerialExecutor();


    void execute2(Runnable command);

    CoroutineDispatcher getDatabase();
}
