/*
 * Subclasses of BackgroundTask provide only runInBackground and optionally onFinished; TaskRunner
 * passes each task the static EXECUTOR and ignores null tasks in both execute and cancel.
 */
package app.view;

import task.AsyncWorker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs {@link BackgroundTask}s one at a time on a shared single-thread executor.
 */
public class TaskRunner {

    public void execute(BackgroundTask backgroundTask) {
        if (backgroundTask == null) {
            return;
        }
        backgroundTask.execute(EXECUTOR);
    }

    public void cancel(BackgroundTask backgroundTask) {
        if (backgroundTask == null) {
            return;
        }
        backgroundTask.cancel(true);
    }

    /**
     * Static, so all TaskRunner instances give their tasks this same single-thread executor.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static abstract class BackgroundTask extends AsyncWorker<Void, Void, Void> {

        public abstract void runInBackground();

        public void onFinished() {}

        @Override
        public Void doInBackground(Void... params) {
            runInBackground();
            // The Void result type carries no value, so null is the only possible return.
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs after the superclass's post-execute handling.
            onFinished();
        }
    }
}
