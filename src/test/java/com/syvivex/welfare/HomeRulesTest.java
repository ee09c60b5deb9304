/*
 * Checks three rules with the TestBackend rule serving requests. HomeViewModel.fetchArticles keeps
 * three groups even when one has no articles. ApkInstallUtils.isNewerVersion compares dotted
 * versions part by part. DownloadManager reports progress with total -1 when the size is unknown.
 * Results arrive asynchronously, so they are caught in AtomicReference holders that
 * TestBackend.idleUntil polls.
 */
package com.syvivex.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.download.DownloadTask;
import app.download.callback.DownloadCallback;
import app.downloader.DownloadManager;
import app.home.HomeViewModel;
import app.network2.ApiException;
import app.util.ApkInstallUtils;

import com.syvivex.welfare.common.bean.GeneralEntity;
import com.syvivex.welfare.common.bean.HttpResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the home jobs rest on: article groups, version comparison, download without a size. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void articlesKeepThreeGroupsWhenOneIsEmpty() {
        // Empties the first group's articles on the server before the fetch.
        backend.server.removeArticles("1");
        AtomicReference<HttpResult<List<GeneralEntity<List<GeneralEntity>>>>> got = new AtomicReference<>();
        // observeForever needs no lifecycle owner, and the holder keeps the latest value
        // delivered.
        new HomeViewModel().fetchArticles().observeForever(got::set);
        TestBackend.idleUntil(() -> got.get() != null);

        List<GeneralEntity<List<GeneralEntity>>> groups = got.get().getData();
        assertEquals(3, groups.size());
        // The emptied group keeps its place as an empty list rather than being dropped, so indexes
        // 1 and 2 still mean the same groups.
        assertTrue(groups.get(0).getExtra().isEmpty());
        assertEquals("本月新增资助学生一百二十名", groups.get(1).getExtra().get(0).getTitle());
        assertEquals(5, groups.get(2).getExtra().size());
    }

    @Test
    public void versionIsNewerOnlyWhenAPartIsGreater() {
        assertTrue(ApkInstallUtils.isNewerVersion("1.0.0", "1.1.0"));
        // Parts compare as numbers, not text: 10 > 9, so 1.10 is newer than 1.9.
        assertTrue(ApkInstallUtils.isNewerVersion("1.9", "1.10"));
        // A missing trailing part counts as equal, so 1.2 against 1.2.0 is not newer.
        assertFalse(ApkInstallUtils.isNewerVersion("1.2", "1.2.0"));
        // The first differing part decides: 0 < 1 in the middle part, so the later 9 does not
        // matter.
        assertFalse(ApkInstallUtils.isNewerVersion("1.1.0", "1.0.9"));
    }

    @Test
    public void downloadWithoutSizeReportsProgressWithNoTotal() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update.apk");
        DownloadManager manager = new DownloadManager() {
            @Override
            public void writeFile(DownloadTask task, InputStream in, File f, DownloadCallback cb) throws IOException {
                // The override forces the unknown total just before the real write runs.
                task.setTotalSize(-1); // as when the server sends no Content-Length
                super.writeFile(task, in, f, cb);
            }
        };
        List<Long> totals = new ArrayList<>();
        AtomicReference<Object> done = new AtomicReference<>();
        // The file URL comes from the API base URL with /api/ replaced, so the download is served
        // by the same test server.
        String url = backend.server.getBaseUrl().replace("/api/", "/files/welfare-1.1.0.apk");
        manager.download(new DownloadTask(false, file.getPath(), 6, url, false), new DownloadCallback() {
            public void onStart() { }
            public void onSuccess(Object result) { done.set(result); }
            public void onError(ApiException e) { done.set(e); }
            public void onCancel() { done.set("cancel"); }
            // Every reported total is recorded, to check that each one is -1.
            public void onProgress(long count, long total, boolean increment) { totals.add(total); }
        });
        TestBackend.idleUntil(() -> done.get() != null);

        assertEquals(file, done.get());
        // Exactly one progress report, and it carries -1.
        assertEquals(List.of(-1L), totals);
        // An APK is a zip archive, whose first two bytes are "PK", so the file holds the served
        // package rather than an error body.
        assertEquals("PK", new String(Files.readAllBytes(file.toPath()), 0, 2, "ISO-8859-1"));
    }
}
