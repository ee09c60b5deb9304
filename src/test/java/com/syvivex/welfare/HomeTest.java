/*
 * Drives MainActivity's home tab, WnHelperActivity and the app update against the TestBackend
 * rule. The tests read fragment fields directly (isHomeLoaded, helpEntity, adapters, bindings) to
 * know when loading is done and what it showed. logIn writes a verified session straight into
 * UserSession, so the screens skip login. The before/after hook clears that session and
 * FileProvider's cached roots, so no test sees another's state. started checks and consumes the
 * next activity a screen started.
 */
package com.syvivex.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.help.HelpFragment;
import app.home.BannerAdapter;

import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.config.UserSession;
import com.syvivex.welfare.ui.home.HomeFragment;
import com.syvivex.welfare.ui.home.wnhelper.WnHelperActivity;
import com.syvivex.welfare.ui.other.MainActivity;
import com.syvivex.welfare.ui.other.WebViewActivity;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home feed, the helper page and the app update from the home tab of the main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    @After
    public void logOutAndForgetFileRoots() throws Exception {
        // Runs both before and after each test, so a failed test does not leave a session behind.
        UserSession.getInstance().clearData();
        // FileProvider keeps the roots it read in a static cache; each test has other directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it is opened by reflection; clearing the map makes FileProvider
        // read its paths again.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A real-name and face verified user's session, as the login keeps it. */
    private void logIn() {
        // The person is seeded on the server first, so the token and user id in the session match
        // a record the server knows.
        String userId = backend.server.seedPerson("李四", "330106198805051234", "13800000011", false);
        UserSession.getInstance().setSession(backend.server.tokenFor("330106198805051234"), userId, "1");
        // Also marks the face check passed, as for a user who has cleared both checks.
        UserSession.getInstance().setFaceVerified(true);
    }

    /** The home tab of MainActivity as the splash starts it, with its feed and figures loaded. */
    private HomeFragment homeTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // fragments.get(0) is the home tab.
        HomeFragment home = (HomeFragment) Robolectric.buildActivity(MainActivity.class, intent).setup().get().fragments.get(0);
        // Waits for both the feed and the help figures, because the tests read both.
        TestBackend.idleUntil(() -> home.isHomeLoaded && home.helpEntity != null);
        return home;
    }

    private static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void feedRefreshAndLinks() {
        HomeFragment home = homeTab();
        Activity main = home.requireActivity();
        // Three banners, with one indicator child each.
        assertEquals(3, home.bannerAdapter.getRealCount());
        assertEquals(3, home.bannerBinding.bannerIndicator.getChildCount());
        assertEquals("本月新增资助学生一百二十名", home.bannerBinding.newsRealTitleTv.getText().toString());
        assertEquals(4, home.sectionAdapter.getItemCount());

        // The title strip under the banner opens the news item it shows, in the web view.
        home.bannerBinding.bottomContentView.performClick();
        assertEquals("https://welfare.example/news/201.html", started(main, WebViewActivity.class).getStringExtra("url"));
        ViewPager2 pager = home.bannerBinding.bannerVp;
        // ViewPager2's first child is its internal RecyclerView, and the holder at the current
        // item is the banner on screen.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        ((BannerAdapter.ImageViewHolder) pages.findViewHolderForAdapterPosition(pager.getCurrentItem())).binding.bannerImageView.performClick();
        assertEquals("https://welfare.example/news/101.html", started(main, WebViewActivity.class).getStringExtra("url"));

        // Pulled after the banners are gone: the page holds a fifth notice, the banners stay.
        backend.server.removeArticles("1");
        // autoRefresh starts the pull; a second on the main looper lets it begin before the wait
        // for the reloaded sections.
        home.homeBinding.refreshLayout.autoRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestBackend.idleUntil(() -> home.sectionAdapter.getItemCount() == 5);
        assertEquals(3, home.bannerAdapter.getRealCount());
    }

    @Test
    public void helperPageCallAndApply() {
        logIn();
        HomeFragment home = homeTab();
        // With a session, the banner and help totals show the server's figures.
        assertEquals("3562", home.bannerBinding.totalPersonTextView.getText().toString());
        assertEquals("1280", home.helpBinding.totalPersonTextView.getText().toString());

        home.bannerBinding.midContentView.performClick();
        WnHelperActivity helper = Robolectric.buildActivity(WnHelperActivity.class, started(home.requireActivity(), WnHelperActivity.class)).setup().get();
        HelpFragment help = (HelpFragment) helper.getSupportFragmentManager().findFragmentById(R.id.containerView);
        // The help count is shown with a grouping separator.
        assertEquals("2,950", help.headerBinding.helpCountTv.getText().toString());
        assertEquals(5, help.adapter.getItemCount());

        // With the call permission held, confirming the dialog dials at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        helper.binding.customerText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.singleConfirmTv).performClick();
        Intent call = shadowOf(helper).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the configured service number.
        assertEquals("tel:" + AppConfig.servicePhone, call.getDataString());

        // The apply button depends on the status loaded in the background, so the test waits for
        // applyLoaded before tapping.
        TestBackend.idleUntil(() -> helper.applyLoaded);
        helper.binding.applyText.performClick();
        // The web view starts only after a server reply, so the test polls for it instead of
        // reading at once.
        TestBackend.idleUntil(() -> shadowOf(helper).peekNextStartedActivity() != null);
        assertEquals(AppConfig.applyFormUrl, started(helper, WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void applyTappedBeforeTheStatusArrives() {
        logIn();
        ActivityController<WnHelperActivity> screen = Robolectric.buildActivity(WnHelperActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WnHelperActivity.class)).create();
        // Tapped at once, while the silent prefetches are still on their way: the tap waits for them.
        screen.get().binding.applyText.performClick();
        // The remaining lifecycle steps run only after the tap; the held tap must still end in the
        // form.
        WnHelperActivity helper = screen.start().postCreate(null).resume().visible().get();
        TestBackend.idleUntil(() -> shadowOf(helper).peekNextStartedActivity() != null);
        assertEquals(AppConfig.applyFormUrl, started(helper, WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void updateDownloadAndInstall() {
        logIn();
        // With the install permission held, the installer intent is started without a settings
        // detour.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        HomeFragment home = homeTab();
        // The update dialog appears on its own once the version check answers; the server offers
        // 1.1.0.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.versionTextView)).getText().toString().contains("v1.1.0"));

        // The dialog's next button starts the download, and the install intent follows once the
        // download is written.
        dialog.findViewById(R.id.nextTextView).performClick();
        TestBackend.idleUntil(() -> shadowOf(home.requireActivity()).peekNextStartedActivity() != null);
        // The bar reads 100 by the time the install starts.
        assertEquals(100, home.downloadProgressBar.getProgress());
        Intent install = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over as a content Uri under the app's FileProvider authority.
        assertEquals("com.syvivex.welfare.provider", install.getData().getAuthority());
        assertTrue(home.apkFile.length() > 0);
        // Back from the installer: the dialog's button can start the install again.
        assertTrue(home.downloadNextView.isEnabled());
    }
}
