package com.syvivex.welfare;

import app.network.NetworkHelper;

import backend.BackendServer;

import com.syvivex.welfare.config.AppConfig;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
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
        server = BackendServer.start(0);
        AppConfig.apiBaseUrl = server.getBaseUrl();
        AppConfig.rsaPublicKey = server.getPublicKey();
        NetworkHelper.IP = "127.0.0.1";
        // Crash reports (Bugly, started on consent) go to the stand-in too, not to the vendor's host.
        CrashReport.setServerUrl(server.getBaseUrl() + "bugly");
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Idles the main looper until the condition holds; fails after TIMEOUT_MS.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
