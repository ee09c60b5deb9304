/*
 * These Robolectric tests cover WebViewActivity. Each one opens the screen with the intent a real
 * caller builds, then plays the page's side through ShadowWebView: it fires onPageFinished by
 * hand, calls the JsBridge object registered as "jsInterface", and reads back the last loaded data
 * and the last evaluated JavaScript. Dialog buttons are pressed on the newest dialog, and started
 * activities are taken one at a time from the shadow's queue, so each step has to consume the
 * intent it expects before the next step queues another. The invite test fetches user info from
 * the server first, so the invite number the page receives matches the server's.
 */
package com.syvivex.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;

import app.net.VolunteerRequests;

import com.lqr.permission.PermissionAuthActivity;
import com.lqr.picker.ImageSelectActivity;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.config.UserSession;
import com.syvivex.welfare.ui.other.MainActivity;
import com.syvivex.welfare.ui.other.WebViewActivity;
import com.syvivex.welfare.widget.dsbridage.JsBridge;

import http.HttpCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web page screen as the app opens it, the page's bridge calls against the backend
 * stand-in, the native calls on page finish, back handling and the file chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The application context, used both to build intents and to reach system services such as the
     * clipboard.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(WebViewActivity activity) {
        return shadowOf(activity.webView);
    }

    /**
     * Always acts on the most recently shown dialog, so each click must follow the call that
     * opened its dialog and come before any newer one.
     */
    private static void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void invitePageSharesTheInviteLinkAndOpensTheRulesAndMain() {
        String idNo = "330106199201011234";
        String userId = backend.server.seedPerson("王五", idNo, "13800000009", false);
        // The token comes from the server for this ID number, so the signInActivity request below
        // runs as the person just seeded.
        UserSession.getInstance().setSession(backend.server.tokenFor(idNo), userId, "1");
        AtomicReference<HttpResult<UserInfo>> info = new AtomicReference<>();
        VolunteerRequests.signInActivity(new HttpCallback<HttpResult<UserInfo>>() {
            @Override
            public void onSuccess(HttpResult<UserInfo> result) {
                info.set(result);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        TestBackend.idleUntil(() -> info.get() != null);
        String invite = info.get().getData().getInviteNumber();
        // The fetched info is put in the session, which is where the page-finish step below gets
        // the invite number it sends.
        UserSession.getInstance().setUserInfo(info.get().getData());

        // As the mine tab opens the invite page.
        WebViewActivity activity = open(WebViewActivity.createStyledIntent(app, null, AppConfig.activityUrl, null, true, true, true, null));
        assertEquals(AppConfig.activityUrl, web(activity).getLastLoadedUrl());
        // The shadow WebView never runs a page, so the finish event is delivered by hand. The
        // activity's client answers it by evaluating getUserInfo with the invite number.
        web(activity).getWebViewClient().onPageFinished(activity.webView, AppConfig.activityUrl);
        assertEquals("getUserInfo(" + invite + ")", web(activity).getLastEvaluatedJavascript());

        JsBridge page = (JsBridge) web(activity).getJavascriptInterface("jsInterface");
        page.shareSuccess();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy can land after shareSuccess returns, so the test idles until a clip exists
        // before reading it.
        TestBackend.idleUntil(clipboard::hasPrimaryClip);
        String link = "https://welfare.example/share/app.html?inviteNumber=" + invite;
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.singleConfirmTv);
        // The started intent wraps the real ACTION_SEND intent in EXTRA_INTENT. Its shared text
        // must end with the same link that was copied.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));

        page.inviteIntroductions();
        // inviteIntroductions shows no dialog. It directly starts a web screen, passing the rules
        // URL and a title as the "url" and "title" extras.
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppConfig.rulePageUrl, rules.getStringExtra("url"));
        assertEquals(app.getString(R.string.text_activity_terms), rules.getStringExtra("title"));

        page.commitApplySuccess();
        // Confirming the success dialog restarts MainActivity as a fresh task, returns RESULT_OK
        // to the caller and finishes this screen.
        click(R.id.singleConfirmTv);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags must match exactly, so any additional flag set on this intent would fail the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesThroughThePageHistoryThenCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // startContentView only starts an activity from the caller. The test builds
        // WebViewActivity from that queued intent, so the extras it uses are the real ones.
        WebViewActivity.startContentView(caller, "说明", "<p>正文</p>", false);
        ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        WebViewActivity activity = screen.get();
        // HTML content is loaded with loadDataWithBaseURL and not as a URL, so the text is read
        // from that call.
        assertEquals("<p>正文</p>", web(activity).getLastLoadDataWithBaseURL().data);
        assertEquals("说明", activity.titleText.getText().toString());

        // History is faked through the shadow. With history, the bridge's onBack goes back one
        // page and keeps the screen open; without history, a back press finishes the screen.
        web(activity).setCanGoBack(true);
        activity.jsBridge.onBack();
        assertEquals(1, web(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web(activity).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        screen.destroy();
        // Destroying the controller must also destroy the WebView, which the shadow records.
        assertTrue(web(activity).wasDestroyCalled());
    }

    @Test
    public void applyFormSendsTheUserAndAsksBeforeLeaving() {
        // The token and user id are fixed values and no request is made; the token only has to
        // appear in the JSON the page receives.
        UserSession.getInstance().setSession("t0k", "u1", "1");
        UserInfo user = new UserInfo();
        user.setName("王五");
        UserSession.getInstance().setUserInfo(user);
        // As the home tab opens the apply form.
        WebViewActivity activity = open(WebViewActivity.createStyledIntent(app, "", AppConfig.applyFormUrl, "#FFFFFFFF", false, true, false, null));
        web(activity).getWebViewClient().onPageFinished(activity.webView, AppConfig.applyFormUrl);
        assertEquals("navigatorHeight(0)", web(activity).getLastEvaluatedJavascript());
        // After the page finishes, the user info is sent later than navigatorHeight, so 500 ms of
        // looper time must pass before it becomes the last evaluated call.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The JSON is passed as a quoted string argument, so its quotes are escaped inside the
        // call. For example, name 王五 and token t0k give
        // getUserInfo("{\"name\":\"王五\",\"token\":\"t0k\"}") as the page sees it.
        assertEquals("getUserInfo(\"{\\\"name\\\":\\\"王五\\\",\\\"token\\\":\\\"t0k\\\"}\")", web(activity).getLastEvaluatedJavascript());

        // This form asks before leaving: the first back press only opens a dialog, and
        // confirmTextView on that dialog is what finishes the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        click(R.id.confirmTextView);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileChooserAnswersThePage() throws Exception {
        WebViewActivity activity = open(WebViewActivity.createTitledIntent(app, "上传", "https://charity-h5.example/upload"));
        File image = new File(app.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 40×30 PNG is written to the cache directory, so the chosen file exists when
            // the screen reads it.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Cancel starts nothing, yet the page still gets an answer: the first element of the array
        // is Uri.EMPTY, not a missing callback.
        assertEquals(Uri.EMPTY, choose(activity, R.id.cancelTextView, null, null));

        Intent file = new Intent().setData(Uri.fromFile(image));
        // The file button sends ACTION_GET_CONTENT, and the data Uri of the result is handed to
        // the page unchanged.
        assertEquals(Uri.fromFile(image), choose(activity, R.id.btnThreeTextView, Intent.ACTION_GET_CONTENT, file));

        Intent album = new Intent().putStringArrayListExtra(ImageSelectActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(image.getPath())));
        // The album picker returns file paths under EXTRA_RESULT_SELECTION, which the screen turns
        // into file Uris.
        assertEquals(Uri.fromFile(image), choose(activity, R.id.btnTwoTextView, ImageSelectActivity.class.getName(), album));

        // Camera without the permission: the permission screen comes back refused.
        Intent refused = new Intent().putExtra("PermissionType", "TakePhoto");
        assertEquals(Uri.EMPTY, choose(activity, R.id.btnOneTextView, PermissionAuthActivity.class.getName(), refused));
        // Backed out of the permission screen: no data, the page still gets its answer.
        assertEquals(Uri.EMPTY, choose(activity, R.id.btnOneTextView, PermissionAuthActivity.class.getName(), null));
    }

    /**
     * The page asks for a file and the user takes a button; the screen it opens (a class name or
     * an action) answers with data (refused for the camera, picked for the others).
     */
    private Uri choose(WebViewActivity activity, int button, String opens, Intent data) {
        AtomicReference<Uri[]> answer = new AtomicReference<>();
        ValueCallback<Uri[]> callback = answer::set;
        // The file chooser params are passed as null, so the screen must work without them.
        web(activity).getWebChromeClient().onShowFileChooser(activity.webView, callback, null);
        click(button);
        // When opens is null the button starts no activity, so no result is fed back and the
        // answer comes straight from the click.
        if (opens != null) {
            Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
            // Explicit intents are matched by class name and implicit ones by action, which is why
            // opens can hold either kind of value.
            assertEquals(opens, started.getComponent() != null ? started.getComponent().getClassName() : started.getAction());
            // The camera button gets RESULT_CANCELED, the result of a refused or abandoned
            // permission screen; the file and album buttons get RESULT_OK with their data.
            int code = button == R.id.btnOneTextView ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
            shadowOf(activity).receiveResult(started, code, data);
        }
        TestBackend.idleUntil(() -> answer.get() != null);
        // Only the first Uri of the answer is returned; each case here chooses at most one file.
        return answer.get()[0];
    }
}
