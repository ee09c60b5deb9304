/*
 * Gives the app one shared TaskExecutor, made lazily, whose Handler on the main looper serves
 * execute, postDelayed and runOnUiThread and whose thread pool serves submit. The two paths share
 * no state beyond the instance.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * execute, postDelayed and runOnUiThread run their task on the main thread; submit runs it on a
 * background thread.
 */
public class TaskExecutor {

    public static TaskExecutor instance;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool makes a new thread when none is idle and reuses idle ones, so many submits at
     * once can start many threads.
     */
    public final ExecutorService background = Executors.newCachedThreadPool();

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) instance = new TaskExecutor();
        return instance;
    }

    /**
     * Posts the task to the main thread; it runs after the caller returns.
     */
    public void execute(Runnable task) {
        mainHandler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    /**
     * Runs the task at once when called on the main thread, else posts it there.
     */
    public void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the task has finished before runOnUiThread returns, unlike
            // execute, which always queues it.
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public Future<?> submit(Runnable task) {
        return background.submit(task);
    }
}
