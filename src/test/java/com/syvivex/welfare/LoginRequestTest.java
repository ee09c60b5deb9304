/*
 * Sends a name and ID-card login through VolunteerRequests.signOutVolunteer with face checks
 * switched off on the test server, then idles the main looper until the callback has fired. The
 * assertions then check four things: that the callback ran on the test thread, which under
 * Robolectric is the main looper's thread; that the code is 200; that the returned user id is the
 * one the server seeded; and that an access token came back.
 */
package com.syvivex.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.text.TextUtils;

import app.net.VolunteerRequests;

import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.LoginResult;

import http.HttpCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The name + ID-card login goes through the request layer (RSA/AES-encrypted body) to the backend
 * stand-in; the decoded result arrives on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void nameAndIdCardLogin() {
        // Face checks are switched off before the request, so this single call is expected to
        // complete the login and return the token checked below.
        backend.server.setFaceOn(false);
        String userId = backend.server.seedPerson("王五", "330106199201011234", "13800000009", false);
        AtomicReference<HttpResult<LoginResult>> got = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        params.put("androidVersion", "15");
        params.put("name", "王五");
        params.put("idNo", "330106199201011234");
        params.put("metaInfo", "{\"zimVer\":\"1.0+a%\"}");
        VolunteerRequests.signOutVolunteer(params, new HttpCallback<HttpResult<LoginResult>>() {
            @Override
            public void onSuccess(HttpResult<LoginResult> result) {
                thread.set(Thread.currentThread());
                got.set(result);
            }

            @Override
            public void onError(Throwable e) {
                // If the error does not reach the test thread, the test still fails, because
                // idleUntil below times out after TIMEOUT_MS.
                throw new AssertionError(e);
            }
        });
        TestBackend.idleUntil(() -> got.get() != null);

        // Comparing the Thread objects shows the result was posted back to the main thread and not
        // delivered on a network thread.
        assertSame(Thread.currentThread(), thread.get());
        assertEquals(200, got.get().getCode());
        assertEquals(userId, got.get().getData().getUser_id());
        assertFalse(TextUtils.isEmpty(got.get().getData().getAccess_token()));
    }
}
