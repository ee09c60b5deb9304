/*
 * Runs UIManager's one-time init with the Application when the process starts, before any activity
 * is created.
 */
package com.syvivex.welfare;

import android.app.Application;

import com.syvivex.welfare.config.UIManager;

/**
 * The manifest's Application: hands the process to the app's own start-up.
 */
public class WelfareApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UIManager.getInstance().init(this);
    }
}
