/*
 * Checks the login rules against a TestBackend rule whose server supplies captcha answers, tokens
 * and settings. Screens are walked with the statically imported Screens helpers. ID validation is
 * checked directly, then login screens are driven through the captcha, the 401 case, repeated face
 * failures and the review-version shortcut. The daily login count lives in RequestCountStore,
 * which tests seed with an explicit timestamp.
 */
package com.syvivex.welfare.login;

import static com.syvivex.welfare.login.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alipay.face.api.ZIMFacade;
import com.syvivex.welfare.R;
import com.syvivex.welfare.TestBackend;
import com.syvivex.welfare.ui.auth.RealAuthActivity;
import com.syvivex.welfare.ui.other.CaptchaCodeActivity;
import com.syvivex.welfare.ui.other.MainActivity;
import com.syvivex.welfare.ui.other.SplashActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginFragment3;
import app.ui2.CaptchaFragment;
import app.util.DeviceUtil;
import app.util.IdCardUtils;
import app.util.RequestCountStore;
import face.auth.FaceVerifyFragment;

/** The rules the login jobs rest on: ID checks, the agreement, the captcha after five tries a day, 401, face failures. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        freshSession();
    }

    @Test
    public void idNumbers() {
        // The first two numbers differ only in the last digit, so the second fails the check
        // digit; the third has month 13.
        assertTrue(IdCardUtils.isValid18("330106199003071236"));
        assertFalse(IdCardUtils.isValid18("330106199003071235"));
        assertFalse(IdCardUtils.isValid18("330106199013071236"));
        assertTrue(IdCardUtils.isValidIdCard("110101950815123"));
        // Fifteen digits are accepted by isValidIdCard; thirteen are rejected.
        assertFalse(IdCardUtils.isValidIdCard("1101019508151"));
        // A 15-digit number belongs to the 1900s, also where "yy" parsing would read 40 as 2040.
        String converted = IdCardUtils.convert15To18("110101400815123");
        // Traced: "110101" + "19" + "400815123" gives the prefix checked here, and the appended
        // check digit must then validate.
        assertTrue(converted.startsWith("11010119400815123") && IdCardUtils.isValid18(converted));
    }

    /** A bad ID number stops at a toast; no agreement asks first; the sixth try of the day goes through the image captcha. */
    @Test
    public void loginChecksThenCaptchaAfterFiveTries() {
        Activity screen = pastSplash();
        LoginFragment3 login = fragment(screen);
        login.binding.nameInput.setText("张三");
        login.binding.idCardInput.setText("330106199003071235");
        login.binding.nextText.performClick();
        assertEquals(screen.getString(R.string.text_id_card_illegal), ShadowToast.getTextOfLatestToast());
        // A rejected ID neither starts a screen nor opens the agreement dialog.
        assertTrue(nextIntent() == null && dialog() == null);

        login.binding.idCardInput.setText("330106199003071236");
        // Seeds five tries stamped now, so the next attempt is the sixth of the day.
        RequestCountStore.resetLoginFaceCount(app(), 5, System.currentTimeMillis());
        login.binding.nextText.performClick();
        // Confirming the agreement dialog ticks the checkbox and lets login go on.
        click(dialog(), R.id.confirmTextView);
        assertTrue(login.binding.checkBox.isChecked());
        Intent ask = nextIntent();
        // The sixth try starts the captcha screen with busyType "2".
        assertEquals("2", ask.getStringExtra("busyType"));

        CaptchaCodeActivity captcha = (CaptchaCodeActivity) start(ask);
        CaptchaFragment form = fragment(captcha);
        // Confirm stays disabled until a code is typed.
        assertFalse(form.binding.actionRoot.confirmTextView.isEnabled());
        // The fake server answers for the captcha key this form holds.
        form.binding.verifyCodeEt.setText(backend.server.getCaptchaText(form.captchaKey));
        form.binding.actionRoot.confirmTextView.performClick();
        ShadowActivity answered = shadowOf(captcha);
        assertTrue(captcha.isFinishing());
        // Replays the captcha result into login; after settling, real-name auth opens and the
        // day's count is back to 0.
        shadowOf(screen).receiveResult(ask, answered.getResultCode(), answered.getResultIntent());
        settle();
        assertEquals(RealAuthActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals(0, RequestCountStore.getLoginFaceCount(app()));

        // Yesterday's tries do not count today.
        RequestCountStore.resetLoginFaceCount(app(), 5, System.currentTimeMillis() - 86_400_000L);
        assertEquals(0, RequestCountStore.getLoginFaceCount(app()));
    }

    /** Body code 401 (a token the server no longer knows) restarts at splash, and login shows the kicked-off notice. */
    @Test
    public void code401KicksOff() {
        // A token the server does not know, so the first authenticated call gets body code 401.
        storedSession("stale-token", "u");
        pastSplash();
        Intent restart = nextIntent();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("isKickedOff", false));
        assertFalse(com.syvivex.welfare.config.UserSession.getInstance().hasSession());

        start(restart);
        later(2000);
        later(2700);
        Activity login = next();
        assertTrue(texts(login).contains(login.getString(R.string.text_account_safety_notice)));
    }

    /** The face check counts failures: the fifth restarts the app at splash. */
    @Test
    public void fiveFaceFailuresRestart() {
        // A token the server issues for this ID, so login goes through to the face check.
        storedSession(backend.server.tokenFor("330102198506122146"), "u2");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        RealAuthActivity auth = (RealAuthActivity) pastSplash();
        FaceVerifyFragment face = fragment(auth);
        // Response code 2006 makes every face check fail, as the assertions show.
        ZIMFacade.setResponseCode(2006);
        // Tries 1 to 4 each show the tries left, 5 - i: 4, 3, 2, 1.
        for (int i = 1; i < 5; i++) {
            face.binding.nextTextView.performClick();
            settle();
            assertTrue(texts(auth).contains(auth.getString(R.string.text_certify_not_pass_times, 5 - i)));
            dialog().dismiss();
        }
        // The fifth failure gives the too-many-times toast and restarts at splash.
        face.binding.nextTextView.performClick();
        settle();
        assertEquals(auth.getString(R.string.text_certify_not_pass_too_times), ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** While the app version is under review, login offers "browse without login", which opens main. */
    @Test
    public void reviewVersionBrowsesWithoutLogin() {
        // Setting reviewVersion to the app's own version name puts it under review.
        backend.server.setSetting("reviewVersion", DeviceUtil.getVersionName(app()));
        LoginFragment3 login = fragment(pastSplash());
        assertEquals(View.VISIBLE, login.binding.notLoginText.getVisibility());
        login.binding.notLoginText.performClick();
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertNotNull(login.getActivity());
        assertTrue(login.getActivity().isFinishing());
    }
}
