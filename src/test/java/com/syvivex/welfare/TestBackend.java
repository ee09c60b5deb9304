/*
 * A JUnit rule that starts a BackendServer on a system-chosen port before each test, rewrites the
 * app's static config fields to reach it, and stops it afterwards. Tests wait for asynchronous
 * work with idleUntil, which alternates running due main-looper tasks with short sleeps so that
 * background network threads get time to post their results. logIn and mainTab build on it to
 * recreate the logged-in and main-screen states the app would normally reach by itself. The static
 * fields are only set in before(), so they point at the server from that moment on.
 */
package com.syvivex.welfare;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import app.login.LoginViewModel;
import app.network.NetworkHelper;
import app.ui.dialog.UserViewModel;

import backend.BackendServer;

import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.LoginResult;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.ui.other.MainActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * JUnit rule: starts the backend stand-in in-process on a free loopback port and points the app's
 * settings at it (AppConfig.apiBaseUrl, AppConfig.rsaPublicKey, NetworkHelper.IP, Bugly's server URL).
 * Use: {@code @Rule public TestBackend backend = new TestBackend();} then
 * {@code TestBackend.idleUntil(() -> result.get() != null)} to run the main looper until a
 * request's result has been delivered.
 */
public class TestBackend extends ExternalResource {

    public static final long TIMEOUT_MS = 10000;

    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system pick any free port; getBaseUrl then reports the port actually
        // chosen.
        server = BackendServer.start(0);
        AppConfig.apiBaseUrl = server.getBaseUrl();
        AppConfig.rsaPublicKey = server.getPublicKey();
        NetworkHelper.IP = "127.0.0.1";
        // Crash reports (Bugly, started on consent) go to the stand-in too, not to the vendor's host.
        CrashReport.setServerUrl(server.getBaseUrl() + "bugly");
    }

    @Override
    protected void after() {
        // ExternalResource calls after() in a finally block, so the server is stopped whether the
        // test passed or failed.
        server.stop();
    }

    /**
     * Idles the main looper until the condition holds; fails after TIMEOUT_MS.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // This is a wall-clock deadline. With TIMEOUT_MS at 10000, the loop gives up after about
        // ten seconds, which is roughly a thousand rounds of at least 10 ms each.
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Only tasks already queued run here; the sleep that follows gives network threads
            // time to queue the next one.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Name + ID-card login through LoginViewModel (face checks off), kept as the login screen
     * keeps it; then the user info, as the splash loads it before the main screen.
     */
    public static void logIn(TestBackend backend, String name, String idNo) {
        backend.server.setFaceOn(false);
        LiveData<HttpResult<LoginResult>> login = new LoginViewModel().submitLoginWithMeta("{}", name, idNo, null, null);
        // The empty observer makes the LiveData active. A LiveData that starts its work only on
        // activation would otherwise never produce a value.
        login.observeForever(result -> { });
        TestBackend.idleUntil(() -> login.getValue() != null);
        // A fresh view model stores the returned login data. This must happen before loadUserInfo,
        // which runs as the stored user.
        new LoginViewModel().saveLoginInfo(RuntimeEnvironment.getApplication(), login.getValue().getData());
        LiveData<HttpResult<UserInfo>> user = new UserViewModel().loadUserInfo();
        user.observeForever(result -> { });
        TestBackend.idleUntil(() -> user.getValue() != null);
    }

    /** The main screen as the splash starts it, switched to a tab. */
    public static MainActivity mainTab(int menuId) {
        // setup() drives the activity through create, start and resume, so its fragments and the
        // bottom navigation exist before the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.binding.navView.setSelectedItemId(menuId);
        ShadowLooper.idleMainLooper();
        return main;
    }
}
