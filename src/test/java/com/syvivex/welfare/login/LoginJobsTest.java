/*
 * These end-to-end Robolectric tests cover the start and account flows, run against the in-process
 * BackendServer that TestBackend starts. Each test clicks through the real activities and
 * fragments, and reads data from the server side (SMS codes, tokens, ID-card data) to fill the
 * forms and check the outcome. Navigation is followed with the statically imported Screens
 * helpers, so every step must happen in the order the app opens its screens. A fresh session is
 * set before each test, and after each test FileProvider's static root cache is cleared; otherwise
 * paths from an earlier test's sandbox folders would stay cached.
 */
package com.syvivex.welfare.login;

import static com.syvivex.welfare.login.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.welfare.R;
import com.syvivex.welfare.TestBackend;
import com.syvivex.welfare.common.bean.PictureType;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.config.UserSession;
import com.syvivex.welfare.ui.auth.RealAuthActivity;
import com.syvivex.welfare.ui.home.HomeFragment;
import com.syvivex.welfare.ui.login.LoginActivity;
import com.syvivex.welfare.ui.login.LoginQuestionActivity;
import com.syvivex.welfare.ui.login.PhoneLoginActivity;
import com.syvivex.welfare.ui.login.RegisterActivity;
import com.syvivex.welfare.ui.mine.MineFragment;
import com.syvivex.welfare.ui.mine.setting.CloseAccountFragment;
import com.syvivex.welfare.ui.mine.setting.SettingActivity;
import com.syvivex.welfare.ui.other.MainActivity;
import com.syvivex.welfare.ui.other.SplashActivity;
import com.syvivex.welfare.ui.other.WebViewActivity;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.login.IdCardFragment;
import app.login.LoginFragment2;
import app.login.LoginFragment3;
import app.login.LoginFragment;
import app.login.RegisterFragment;
import app.network.NetworkHelper;
import app.ui2.SplashFragment;
import app.util.RequestCountStore;
import face.auth.FaceAuthHelper;
import face.auth.FaceVerifyFragment;
import sdk.SdkInitializer;

/** The start and account jobs, each walked through the app's screens from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        // Runs before every test, so each flow starts from the state freshSession sets up; tests
        // add a stored session only where they need one.
        freshSession();
    }

    /** FileProvider keeps the roots of the first test's sandbox folders in a static cache. */
    @After
    public void forgetFileRoots() throws Exception {
        // sCache is a private static field of FileProvider, reached by reflection. If the field is
        // missing, getDeclaredField throws and every test's teardown fails.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Consent dialog (link, disagree, agree), splash, then login for a first start. */
    @Test
    public void consentSplashThenLogin() {
        Activity splash = launch();
        Dialog consent = dialog();
        assertNotNull(consent);
        TextView content = consent.findViewById(R.id.id_dialog_privacy_policy_content_tv);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The first clickable span in the privacy text opens a WebViewActivity with an https URL.
        links[0].onClick(content);
        Intent page = nextIntent();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("https://"));

        // Disagreeing finishes the splash and leaves agree_info_guid false, so the next launch
        // shows the consent dialog again.
        click(consent, R.id.cancelTextView);
        assertTrue(splash.isFinishing());
        assertFalse(prefs().getBoolean("agree_info_guid", false));

        splash = launch();
        click(dialog(), R.id.confirmTextView);
        assertTrue(prefs().getBoolean("agree_info_guid", false));
        // Agreeing both stores the flag and starts the SDKs, which is seen through
        // SdkInitializer.initialized.
        assertTrue(SdkInitializer.initialized);
        // The splash is checked after 2000 ms of looper time and login after a further 2700 ms:
        // SplashFragment is showing at the first point, and LoginActivity has started by the
        // second.
        later(2000);
        assertTrue(fragment(splash) instanceof SplashFragment);
        later(2700);
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        assertTrue(splash.isFinishing());
    }

    /** A stored session enters main; the tabs switch; the connectivity watch reloads home when back online. */
    @Test
    public void mainTabsAndConnectivity() {
        backend.server.setFaceOn(false);
        // A stored token for this ID number, with face checks off, takes the splash straight to
        // the main screen without logging in.
        storedSession(backend.server.tokenFor("330106199003071236"), "u");
        // Offline at start: every request fails.
        String api = AppConfig.apiBaseUrl;
        // Every request fails while the server keeps running. If the base URL held no "/api/",
        // replace would change nothing and the home page would load at once.
        AppConfig.apiBaseUrl = api.replace("/api/", "/offline/");
        MainActivity main = (MainActivity) pastSplash();
        // Index 0 is the home tab, 1 belongs to navigation_projection and 3 to navigation_mine, as
        // the visibility checks below show.
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        assertFalse(home.isHidden());
        assertTrue(main.fragments.get(3).isHidden());
        // isHomeLoaded stays false because every home request failed.
        assertFalse(home.isHomeLoaded);

        main.binding.navView.setSelectedItemId(R.id.navigation_mine);
        settle();
        assertTrue(home.isHidden());
        assertFalse(main.fragments.get(3).isHidden());
        main.binding.navView.setSelectedItemId(R.id.navigation_projection);
        settle();
        assertFalse(main.fragments.get(1).isHidden());
        assertTrue(main.fragments.get(3).isHidden());

        // Back online: a network change runs the helper's real check (ping of NetworkHelper.IP).
        AppConfig.apiBaseUrl = api;
        NetworkHelper.getInstance().checkNetwork(app());
        until(() -> home.isHomeLoaded);
        assertTrue(home.sectionAdapter.getItemCount() > 0);
    }

    /** Name + ID-card login; the server asks for the face check; loginFinish gives the token; main. */
    @Test
    public void nameIdCardLoginWithFace() {
        LoginFragment3 login = fragment(pastSplash());
        login.binding.nameInput.setText("张三");
        login.binding.idCardInput.setText("330106199003071236");
        login.binding.checkBox.setChecked(true);
        login.binding.nextText.performClick();
        settle();
        // The server asked for a face check, and RequestCountStore counts that once for this
        // login.
        assertEquals(1, RequestCountStore.getLoginFaceCount(app()));

        // Camera permission is granted before the face screen is taken, since its step uses the
        // camera.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        FaceVerifyFragment face = fragment(next());
        // The tip shows the user's name with some characters masked by '*'.
        assertTrue(face.binding.tipTv.getText().toString().contains("*"));
        face.binding.nextTextView.performClick();
        settle();
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        // After the face step, the token saved in the "config" preferences and the token in
        // UserSession must be the same, and the session must allow entry into the app.
        String token = app().getSharedPreferences("config", Context.MODE_PRIVATE).getString("access_token", null);
        assertEquals(token, UserSession.getInstance().getAccessToken());
        assertTrue(UserSession.getInstance().canEnterApp());
    }

    /** Phone page, SMS code page (countdown, the FAQ page); the code logs in; face check next. */
    @Test
    public void phoneAndSmsCodeLogin() {
        String phone = "13800000002";
        PhoneLoginActivity screen = (PhoneLoginActivity) start(new Intent(app(), PhoneLoginActivity.class));
        LoginFragment page = (LoginFragment) screen.pageFragments.get(0);
        page.binding.phoneEt.setText(phone);
        page.binding.checkView.setChecked(true);
        page.binding.nextTextView.performClick();
        settle();
        LoginFragment2 codePage = (LoginFragment2) screen.pageFragments.get(1);
        assertFalse(codePage.isHidden());
        assertEquals(phone, codePage.binding.phoneNumTv.getText().toString());
        // The resend control stays disabled while the countdown started by sending the code is
        // running.
        assertFalse(codePage.binding.codeStateTv.isEnabled());
        String code = backend.server.getSmsCode(phone);
        assertNotNull(code);

        codePage.binding.questionTv.performClick();
        LoginQuestionActivity faq = (LoginQuestionActivity) next();
        assertTrue(texts(faq).contains(faq.getString(R.string.text_login_question_one_title)));

        ViewGroup cells = codePage.binding.codeView;
        // The code view has one EditText per character, and cell i gets character i. For example,
        // code "1234" over four cells fills "1", "2", "3" and "4"; a code shorter than the cell
        // count would throw on substring.
        for (int i = 0; i < cells.getChildCount(); i++) {
            ((EditText) cells.getChildAt(i).findViewById(R.id.tv_code)).setText(code.substring(i, i + 1));
        }
        settle();
        // Not yet real-name verified: the logged-in user's face check, no certifyId.
        Intent auth = nextIntent();
        assertEquals(RealAuthActivity.class.getName(), auth.getComponent().getClassName());
        // Phone login hands over to the real-name check with the same from_Tag the splash path
        // uses.
        assertEquals("tag_splash_activity", auth.getStringExtra("from_Tag"));
        assertTrue(UserSession.getInstance().hasSession());
    }

    /** From login to registration: ID-card photos by camera, upload and OCR, details and SMS code, face, done. */
    @Test
    public void registration() throws Exception {
        String idNo = "110101199508151239";
        // setIdCard primes what the server reads from the uploaded photos, so the details page
        // later shows this ID number.
        backend.server.setIdCard("王小明", idNo, "2035-08-15");
        LoginFragment3 login = fragment(pastSplash());
        login.binding.registerText.performClick();
        RegisterActivity register = (RegisterActivity) next();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        IdCardFragment photos = register.registerFragment;
        // Index 0 pairs the front area with frontPicture, and index 1 pairs the back area with
        // backPicture.
        View[] sides = {photos.binding.frontLl, photos.binding.backLl};
        PictureType[] uploaded = {photos.frontPicture, photos.backPicture};
        for (int i = 0; i < 2; i++) {
            sides[i].performClick();
            click(dialog(), R.id.btnOneTextView);
            Intent camera = nextIntent();
            // A 400×250 JPEG is written to photoPath, where the camera would have saved it. The
            // result intent below carries no data, so the screen must read the photo from that
            // path.
            try (FileOutputStream out = new FileOutputStream(photos.photoPath)) {
                Bitmap.createBitmap(400, 250, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(register).receiveResult(camera, Activity.RESULT_OK, null);
            PictureType picture = uploaded[i];
            // picture is copied to a local variable so the lambda can use it. The loop waits until
            // the upload has set the photo's URL before starting the other side.
            until(() -> picture.getUrl() != null);
        }
        // The next button is checked only after both uploads have finished.
        assertTrue(photos.binding.nextTextView.isEnabled());
        photos.binding.nextTextView.performClick();
        settle();

        RegisterFragment details = register.registerDetailFragment;
        // The ID number comes from the server's reading of the uploaded photos and is not typed by
        // the test.
        assertEquals(idNo, details.binding.idCardEt.getText().toString());
        details.binding.nameEt.setText("王小明");
        details.binding.phoneEt.setText("13900000009");
        details.binding.sendCodeTv.performClick();
        settle();
        details.binding.verifyCodeEt.setText(backend.server.getSmsCode("13900000009"));
        details.binding.checkView.setChecked(true);
        details.binding.nextTextView.performClick();
        settle();
        assertEquals(app().getString(R.string.text_register_success), ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        // Registration created an account on the server, so a token now exists for the new ID
        // number.
        assertNotNull(backend.server.tokenFor(idNo));
    }

    /** A logged-in user not yet verified goes from splash to the face check; verified, main; the gate lets through. */
    @Test
    public void realNameFaceVerification() {
        // This person is not yet real-name verified, so the stored session leads the splash to
        // RealAuthActivity and not to main.
        storedSession(backend.server.tokenFor("330102198506122146"), "u2");
        RealAuthActivity auth = (RealAuthActivity) pastSplash();
        // While the user is unverified, the gate returns false and shows a dialog; the dialog is
        // dismissed so the face step can go on.
        assertFalse(FaceAuthHelper.checkAuthRequirements(auth));
        assertNotNull(dialog());
        dialog().dismiss();

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        FaceVerifyFragment face = fragment(auth);
        assertTrue(face.binding.tipTv.getText().toString().contains("*娜"));
        face.binding.nextTextView.performClick();
        settle();
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(UserSession.getInstance().isUserAuthenticated() && UserSession.getInstance().isFaceVerified());
        // Verification stores auth_status "1" in the "config" preferences, after which the same
        // gate call passes.
        assertEquals("1", app().getSharedPreferences("config", Context.MODE_PRIVATE).getString("auth_status", null));
        assertTrue(FaceAuthHelper.checkAuthRequirements(auth));
    }

    /** Exit from settings restarts at splash with name and ID for login; closing the account too. */
    @Test
    public void exitAndCloseAccount() {
        backend.server.setFaceOn(false);
        storedSession(backend.server.tokenFor("330106199003071236"), "u");
        MainActivity main = (MainActivity) pastSplash();
        main.binding.navView.setSelectedItemId(R.id.navigation_mine);
        RecyclerView mine = ((MineFragment) main.fragments.get(3)).binding.contentList;
        // The settings row is at the end of the list. Scrolling there makes the RecyclerView lay
        // out that row, so clickText can find its text.
        mine.scrollToPosition(mine.getAdapter().getItemCount() - 1);
        settle();
        clickText(main, main.getString(R.string.text_setting));
        Activity setting = next();
        clickText(setting, main.getString(R.string.text_exit_safely));
        click(dialog(), R.id.exitTextView);
        Intent splash = nextIntent();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Exit clears the session and the stored token, and restarts the splash with the ID number
        // passed on for the next login.
        assertEquals("330106199003071236", splash.getStringExtra("idCardNo"));
        assertFalse(UserSession.getInstance().hasSession());
        assertNull(app().getSharedPreferences("config", Context.MODE_PRIVATE).getString("access_token", null));

        // Exit cleared the session, so a new one is stored and SettingActivity is started directly
        // this time.
        storedSession(backend.server.tokenFor("330106199003071236"), "u");
        setting = start(new Intent(app(), SettingActivity.class));
        clickText(setting, main.getString(R.string.text_close_the_account));
        CloseAccountFragment close = fragment(next());
        close.binding.checkBox.setChecked(true);
        close.binding.nextTextView.performClick();
        // Closing the account needs the checkbox ticked and then a confirmation dialog; afterwards
        // the app goes back to the splash without a session.
        click(dialog(), R.id.confirmTextView);
        assertEquals(SplashActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertFalse(UserSession.getInstance().hasSession());
    }

    private static android.content.SharedPreferences prefs() {
        // Consent is kept in "config_setting", which is separate from the "config" file that holds
        // the token and auth status.
        return app().getSharedPreferences("config_setting", Context.MODE_PRIVATE);
    }
}
