/*
 * Inflates every generated binding class found under target/classes/app/binding through its static
 * inflate method, collecting failures instead of stopping at the first, and requires more than 50
 * to succeed. A custom Factory2 builds bare fragment containers, so layouts naming a fragment
 * inflate without an activity. Separate tests check that the code input view reports the whole
 * code once and clears, and that the only launcher activity is SplashActivity with AppTheme
 * resolving the app's primary colour.
 */
package com.syvivex.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.binding.AuthCodeBinding;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every binding in app.binding inflates its layout with the app theme, and the launcher activity
 * gets the app theme.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflates() throws Exception {
        // Wrapping the context in AppTheme lets theme attributes used in layouts resolve as they
        // do in the app.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // A FragmentContainerView naming its fragment (android:name) is only built by a
        // FragmentActivity; here it is built without the fragment, keeping its id.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        // Returning null for every other view lets the inflater build it the normal way.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context ctx, android.util.AttributeSet attrs) {
                // Only containers with android:name are taken over; plain containers inflate
                // normally.
                if (!FragmentContainerView.class.getName().equals(name)
                        || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name") == null) {
                    return null;
                }
                FragmentContainerView view = new FragmentContainerView(ctx);
                // The container keeps the id from its layout, so lookups by id still find it.
                TypedArray a = ctx.obtainStyledAttributes(attrs, new int[]{android.R.attr.id});
                view.setId(a.getResourceId(0, View.NO_ID));
                // The TypedArray must be recycled once read.
                a.recycle();
                return view;
            }

            @Override
            public View onCreateView(String name, Context ctx, android.util.AttributeSet attrs) {
                // The overload without a parent delegates, so both inflater paths behave alike.
                return onCreateView(null, name, ctx, attrs);
            }
        });
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : bindingClasses()) {
            // Names come from class files on disk, so each binding is loaded and called by
            // reflection.
            Class<?> type = Class.forName("app.binding." + name);
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            try {
                // attachToRoot false with a FrameLayout parent gives the root its layout params
                // without adding it.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context), false);
                assertNotNull(binding.getRoot());
                count++;
            } catch (Exception e) {
                // Method.invoke wraps inflation errors in InvocationTargetException; the cause is
                // the real error to report.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(name + ": " + cause);
            }
        }
        // The message lists every failing binding with its error.
        assertEquals(failures.toString(), 0, failures.size());
        // A floor on the count keeps an empty or wrong directory from passing.
        assertTrue("bindings found: " + count, count > 50);
    }

    @Test
    public void codeViewFiresWithTheWholeCode() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AuthCodeBinding binding = AuthCodeBinding.inflate(LayoutInflater.from(context));
        List<String> codes = new ArrayList<>();
        binding.codeView.setOnInputListener(codes::add);
        ViewGroup cells = binding.codeView;
        // Each cell gets one digit, 1 up to the child count; the listener must fire exactly once,
        // with all six digits, and never for a partial code.
        for (int i = 0; i < cells.getChildCount(); i++) {
            ((EditText) cells.getChildAt(i).findViewById(R.id.tv_code)).setText(String.valueOf(i + 1));
        }
        assertEquals(Collections.singletonList("123456"), codes);
        // clear empties the cells; the first is checked.
        binding.codeView.clear();
        assertEquals("", ((EditText) cells.getChildAt(0).findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void launcherActivityUsesAppTheme() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one activity answers the launcher intent within the app's package.
        assertEquals(1, found.size());
        ActivityInfo info = found.get(0).activityInfo;
        assertEquals("com.syvivex.welfare.ui.other.SplashActivity", info.name);
        assertEquals(R.style.AppTheme, info.getThemeResource());

        Context themed = new ContextThemeWrapper(app, info.getThemeResource());
        TypedValue value = new TypedValue();
        assertTrue(themed.getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true));
        // colorPrimary in the theme resolves to the app's own colour resource.
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), value.data);
        assertTrue(themed.getTheme().resolveAttribute(com.google.android.material.R.attr.isMaterialTheme, value, true));
    }

    private static List<String> bindingClasses() {
        // The path is relative to the working directory and reads compiled classes, so it depends
        // on a prior build.
        File dir = new File("target/classes/app/binding");
        List<String> names = new ArrayList<>();
        String[] files = dir.list();
        assertNotNull(dir.getAbsolutePath(), files);
        for (String file : files) {
            // Accepts names ending in Binding or in Binding plus one digit; nested classes, whose
            // names contain $ before .class, do not match.
            if (file.endsWith("Binding.class") || file.matches(".*Binding\\d\\.class")) {
                // Strips ".class" to get the simple class name.
                names.add(file.substring(0, file.length() - ".class".length()));
            }
        }
        return names;
    }
}
