/*
 * Performs for the login tests what Android would do on a device: it builds each activity from the
 * intent a screen sent, runs the main looper and its clock, and finds dialogs, fragments and
 * visible texts. State is reset by freshSession and prepared by agreed and storedSession, and
 * those calls must come before launch. pastSplash chains launch, the two splash delays and next.
 * Every step that can start work ends in settle, so posted callbacks have run before the caller
 * asserts.
 */
package com.syvivex.welfare.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alipay.face.api.ZIMFacade;
import com.syvivex.welfare.R;
import com.syvivex.welfare.TestBackend;
import com.syvivex.welfare.config.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import sdk.SdkInitializer;

/**
 * Drives the app the way Android does: the launcher intent starts SplashActivity, and every
 * activity a screen starts is built from the intent it sent. Network answers from the backend
 * stand-in arrive on the main looper, so waiting means idling it.
 */
public final class Screens {

    private Screens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A fresh process: the session the Application restored and the SDK flag start empty. */
    public static void freshSession() {
        // Dropping the instance makes init build a new one, so a session from an earlier test does
        // not survive.
        UserSession.instance = null;
        UserSession.init();
        SdkInitializer.initialized = false;
        // Returns the face response code to the value each test starts with, so a code set by one
        // test does not carry into the next.
        ZIMFacade.setResponseCode(1000);
    }

    /** The consent of an earlier start. */
    public static void agreed() {
        // commit writes synchronously, so the flag is on disk before the splash reads it.
        app().getSharedPreferences("config_setting", Context.MODE_PRIVATE).edit()
                .putBoolean("agree_info_guid", true).commit();
    }

    /** A session stored by an earlier login, read back as UIManager.init does at start. */
    public static void storedSession(String token, String userId) {
        app().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).putString("user_id", userId).commit();
        // The preferences serve code that reads them later; the live singleton is set directly so
        // that it matches them without a restart.
        UserSession.getInstance().setSession(token, userId, "0");
    }

    /** Starts the launcher activity from the manifest's launcher intent. */
    public static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Starts the app (consent given on an earlier start) and returns the screen the splash routes to. */
    public static Activity pastSplash() {
        agreed();
        launch();
        // Moves the looper clock on by 2000 ms and then by 2700 ms, settling after each step, so
        // both of the splash's delayed steps run before next.
        later(2000);
        later(2700);
        return next();
    }

    public static Activity start(Intent intent) {
        try {
            // The class comes from the intent's component, so only explicit intents can be started
            // here.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives create, start and resume, so the fragment and its views exist when this
            // returns.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            // An intent naming a class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** The intent of the next activity a screen started, or null. */
    public static Intent nextIntent() {
        // Each call removes the intent from Robolectric's queue, so a second call returns the one
        // after it, or null.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the next activity a screen started. */
    public static Activity next() {
        Intent intent = nextIntent();
        if (intent == null) throw new AssertionError("no activity was started");
        return start(intent);
    }

    /** Waits for the backend's answers (loopback, so a short while) and runs what they post. */
    public static void settle() {
        // Thirty rounds of idling with a real 10 ms sleep, about 300 ms in all, let replies from
        // other threads arrive and their posted callbacks run; this waits a fixed time, not for a
        // condition, and until is the helper for that.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            sleep(10);
        }
    }

    public static void until(java.util.function.BooleanSupplier condition) {
        TestBackend.idleUntil(condition);
    }

    /** Lets the main looper's clock run on (splash delays, countdowns). */
    public static void later(long ms) {
        // Runs everything due within ms on the looper's clock, then settles for the replies those
        // tasks asked for.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        settle();
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is showing counts, so a dismissed one that is still the latest reads
        // as null.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    /** Taps the visible view showing this text (or its nearest clickable parent). */
    public static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no view shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        // A hidden view and its whole subtree are skipped, so text on an invisible screen is never
        // matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only an exact match of the full text counts, with no trimming.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static <T> T fragment(Activity activity) {
        @SuppressWarnings("unchecked")
        T f = (T) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.containerView);
        return f;
    }

    /** The texts a user sees: visible text views of the screen, then of a dialog on top. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        Dialog dialog = dialog();
        // Dialog texts come after the screen's texts, and only for a dialog that is showing.
        if (dialog != null) collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and blank ones are left out.
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
