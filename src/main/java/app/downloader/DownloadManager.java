/*
 * Runs file downloads over one shared OkHttpClient. download registers the task, starts an
 * asynchronous GET and streams the body into a file, posting progress as the whole percent
 * changes. On success, failure or cancel, finish drops the task from both collections before the
 * outcome is posted to the main thread. The task list and the task-to-call map are shared between
 * the caller's thread and OkHttp's callback threads, so every access to them goes through this
 * object's lock.
 */
package app.downloader;

import android.os.Handler;
import android.os.Looper;

import app.download.DownloadState;
import app.download.DownloadTask;
import app.download.callback.DownloadCallback;
import app.network2.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Downloads a file with an OkHttp GET of task.url into the file at the path task.name. The task's
 * cancelled flag as built is not read: only cancel(task) stops a download.
 */
public class DownloadManager {

    /**
     * Created lazily by getInstance, which is synchronized so that two threads cannot each create
     * one.
     */
    public static DownloadManager instance;

    public final OkHttpClient client = new OkHttpClient();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Every running task, held at most once. Entries are removed by finish when the download ends
     * in any way.
     */
    public final List<DownloadTask> tasks = new ArrayList<>();
    /**
     * The live Call of each running task, so that cancel can reach it; a finished task has no
     * entry.
     */
    public final Map<DownloadTask, Call> calls = new HashMap<>();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    public synchronized void enqueue(DownloadTask task) {
        if (!tasks.contains(task)) tasks.add(task);
    }

    /**
     * Starts the download; onStart runs at once, the other events are posted to the main thread.
     */
    public void download(DownloadTask task, DownloadCallback callback) {
        enqueue(task);
        // The state is set to DOWN before the request exists, so it reads DOWN even while the
        // connection is still being made.
        task.setState(DownloadState.DOWN);
        // onStart runs on the calling thread, before the call is created. Only the later events go
        // through mainHandler.
        callback.onStart();
        Call call = client.newCall(new Request.Builder().url(task.getUrl()).build());
        // The call is stored under the lock because the callback thread may already be removing
        // the task in finish.
        synchronized (this) {
            calls.put(task, call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(task, call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path. A non-2xx status is turned
                // into an HttpException so that the catch below reports it through fail as an
                // error.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new HttpException(retrofit2.Response.error(body, response));
                    }
                    File file = new File(task.getName());
                    // OkHttp gives -1 when the length is unknown, and writeFile then takes its
                    // no-size branch.
                    long total = body.contentLength();
                    task.setTotalSize(total);
                    writeFile(task, body.byteStream(), file, callback);
                    // The state and the bookkeeping are updated on the worker thread before
                    // onSuccess is posted, so the callback already sees a FINISH task.
                    task.setState(DownloadState.FINISH);
                    finish(task);
                    mainHandler.post(() -> callback.onSuccess(file));
                } catch (Exception e) {
                    // Catches write errors too, including the IOException raised when cancel
                    // interrupts the stream; fail tells these apart by isCanceled.
                    fail(task, call, e, callback);
                }
            }
        });
    }

    /**
     * Stops the task's download; its callback then gets onCancel.
     */
    public void cancel(DownloadTask task) {
        task.setCancelled(true);
        Call call;
        synchronized (this) {
            call = calls.get(task);
        }
        // There is no call when the task never started or has already finished; then cancel only
        // sets the flag.
        if (call != null) call.cancel();
    }

    public void writeFile(DownloadTask task, InputStream in, File file, DownloadCallback callback) throws IOException {
        File dir = file.getParentFile();
        // Missing parent directories are created before the output stream opens the file.
        if (dir != null && !dir.exists()) dir.mkdirs();
        long total = task.getTotalSize();
        long count = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                count += read;
                task.setDownloadedSize(count);
                if (total > 0) {
                    // For example, with total 1,000,000 and count 16,384, percent is 1. A post
                    // happens only when this whole number changes, so at most 101 progress events
                    // are posted.
                    int percent = (int) (count * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        // A final copy of count is taken because the lambda runs later, after
                        // count has moved on.
                        long done = count;
                        mainHandler.post(() -> callback.onProgress(done, total, true));
                    }
                } else if (count == read) {
                    // No size from the server: one event on the first bytes, with the total as sent.
                    long done = count;
                    mainHandler.post(() -> callback.onProgress(done, total, true));
                }
            }
        }
    }

    public void fail(DownloadTask task, Call call, Exception e, DownloadCallback callback) {
        // The task is unregistered first, so a cancel that arrives after this point finds no call.
        finish(task);
        // A call cancelled through cancel(task) fails as well, and isCanceled is what turns it
        // into STOP and onCancel instead of ERROR.
        if (call.isCanceled()) {
            task.setState(DownloadState.STOP);
            mainHandler.post(callback::onCancel);
        } else {
            task.setState(DownloadState.ERROR);
            ApiException exception = new ApiException(e);
            mainHandler.post(() -> callback.onError(exception));
        }
    }

    public synchronized void finish(DownloadTask task) {
        calls.remove(task);
        tasks.remove(task);
    }
}
