/*
 * Walks the app in one test from launch to the main screen, printing the text on each screen
 * instead of asserting. The steps use the helpers statically imported from Screens, and the
 * TestBackend rule serves the API while they run. The order matters: the consent dialog is
 * confirmed before the splash waits, login is submitted and settled before the face check screen
 * is read, and the camera permission is granted before that screen is taken. show prints a heading
 * and then every text Screens.texts finds.
 */
package com.syvivex.welfare;

import static com.syvivex.welfare.login.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.syvivex.welfare.login.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.login.LoginFragment3;
import face.auth.FaceVerifyFragment;

/**
 * Runs the app (README "Run the app"): the backend stand-in in-process, then the app from its
 * launcher under Robolectric, printing what each screen shows: launcher → consent → splash →
 * login → face check → main. Not part of the test set; run with {@code mvn -B -ntp test -Dtest=AppRun}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void run() {
        // Starts without a saved session, so the splash routes to the login screen.
        freshSession();
        System.out.println("Backend stand-in at " + backend.server.getBaseUrl());
        Activity splash = launch();
        show("launcher: " + name(splash) + " with the privacy consent", splash);
        click(dialog(), R.id.confirmTextView);
        later(2000);
        show("after agreeing: the splash page", splash);
        later(2700);
        Activity login = next();
        show("the splash routes to " + name(login) + " (no session yet)", login);

        LoginFragment3 form = fragment(login);
        // The login form is filled through its view binding, and the box is checked before next is
        // tapped.
        form.binding.nameInput.setText("张三");
        form.binding.idCardInput.setText("330106199003071236");
        form.binding.checkBox.setChecked(true);
        form.binding.nextText.performClick();
        settle();
        // Camera permission is granted before the face check screen is taken, so that screen finds
        // it already held.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Activity auth = next();
        show("login as 张三 / 330106199003071236: the server asks for the face check, " + name(auth), auth);
        FaceVerifyFragment face = fragment(auth);
        face.binding.nextTextView.performClick();
        settle();
        Activity main = next();
        show("face check passed (SDK stand-in): " + name(main), main);
    }

    private static String name(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    private static void show(String title, Activity activity) {
        System.out.println();
        System.out.println("== " + title + " ==");
        for (String text : Screens.texts(activity)) {
            // Continuation lines of multi-line texts are indented like the first line.
            System.out.println("   " + text.replace("\n", "\n   "));
        }
        // A screen with no text at all gets a marker line, so its heading is not left bare.
        if (Screens.texts(activity).isEmpty()) {
            System.out.println("   (no text: images only)");
        }
    }
}
