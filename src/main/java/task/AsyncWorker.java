/*
 * Wraps doInBackground in a FutureTask whose done hook posts the result to the main looper. cancel
 * goes through the same future, so done sees the cancellation and skips onPostExecute.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * A task whose {@link #doInBackground} runs on the executor given to {@link #execute(Executor)};
 * {@link #onPostExecute} then gets the result on the main thread, unless the task was cancelled.
 */
public abstract class AsyncWorker<Params, Progress, Result> {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Replaced by every execute, so cancel reaches only the latest run; before any execute, cancel
     * returns false.
     */
    private FutureTask<Result> future;

    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result result) {
    }

    /**
     * No parameters are given, so doInBackground gets null (an empty generic array cannot be
     * made, and a subclass's typed override would reject an Object[]).
     */
    public void execute(Executor executor) {
        future = new FutureTask<Result>(() -> doInBackground((Params[]) null)) {
            @Override
            protected void done() {
                if (isCancelled()) {
                    // done also runs after a cancel, where get would throw CancellationException.
                    return;
                }
                try {
                    // done runs only after completion, so get returns at once without blocking.
                    Result result = get();
                    MAIN_HANDLER.post(() -> onPostExecute(result));
                } catch (Exception e) {
                    // A throw from doInBackground arrives here wrapped in ExecutionException and
                    // is rethrown on the executor's thread, not on the main thread.
                    throw new RuntimeException("An error occurred while executing doInBackground()", e);
                }
            }
        };
        executor.execute(future);
    }

    /**
     * Stops the task; with mayInterruptIfRunning a running doInBackground is interrupted.
     * onPostExecute is not called afterwards.
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future != null && future.cancel(mayInterruptIfRunning);
    }
}
