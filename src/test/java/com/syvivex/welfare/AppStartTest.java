/*
 * Checks that the application Robolectric builds is the manifest's WelfareApplication and that its
 * start has already run. UIManager holds that same instance, UserSession starts with neither a
 * session nor authentication, and DataLayer's DAO session is open.
 */
package com.syvivex.welfare;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syvivex.welfare.config.UIManager;
import com.syvivex.welfare.config.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.DataLayer;

/**
 * The manifest's Application starts the app: UIManager.init restores the (empty) session and
 * opens the database.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationRunsTheAppStart() {
        Application app = RuntimeEnvironment.getApplication();
        // No @Config here, so Robolectric builds the application class the manifest names, unlike
        // tests that set Application.class.
        assertTrue(app instanceof WelfareApplication);
        assertSame(app, UIManager.getInstance().getApplication());
        assertFalse(UserSession.getInstance().hasSession());
        assertFalse(UserSession.getInstance().isUserAuthenticated());
        // A DAO that can be fetched shows the database session was opened during start.
        assertNotNull(DataLayer.getDaoSession().getCookieInfoDao());
    }
}
