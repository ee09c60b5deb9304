/*
 * Tracks app-wide UI state and runs start-up. init is given the Application and sets up the
 * helpers and data layer. It then restores the saved session into UserSession, starts crash
 * reporting only if the agreement flag is set, and registers a process lifecycle observer and this
 * object as activity callbacks. After that, the callbacks keep a weak reference to the resumed
 * activity and a started count, while the observer flips inBackground. getAppViewModel serves
 * app-scoped view models from a store created in init, so init must come first.
 */
package com.syvivex.welfare.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.AppContextHolder;
import app.ui.dialog.AppScopeViewModel;

import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;

import data.DataLayer;
import sdk.SdkInitializer;

public class UIManager implements Application.ActivityLifecycleCallbacks {
    public static UIManager instance;

    /**
     * Weak so a finished activity can still be collected. It is null before the first resume and
     * after the current activity stops.
     */
    public WeakReference<Activity> currentActivityRef;
    public String currentActivityName;
    public Application application;
    public String startedActivityName;
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it equals the number of
     * activities currently started.
     */
    public int startedActivityCount;
    public boolean inBackground;
    public ViewModelProvider appViewModelProvider;
    public long mainThreadId;

    public static UIManager getInstance() {
        if (instance == null) instance = new UIManager();
        return instance;
    }

    /**
     * Only AppScopeViewModel subclasses are accepted; any other class throws
     * IllegalArgumentException. The provider returns one instance per class for as long as its
     * store lives, and nothing here ever clears that store.
     */
    public <T extends ViewModel> T getAppViewModel(@NonNull Class<T> modelClass) {
        if (!AppScopeViewModel.class.isAssignableFrom(modelClass))
            throw new IllegalArgumentException("the model class should be subclass of AppScopeViewModel");
        return appViewModelProvider.get(modelClass);
    }

    public Application getApplication() {
        return application;
    }

    public WeakReference<Activity> getCurrentActivityRef() {
        return currentActivityRef;
    }

    public final String getCurrentActivityName() {
        return currentActivityName;
    }

    public long getMainThreadId() {
        return mainThreadId;
    }

    public String getPackageName() {
        return application.getPackageName();
    }

    public void init(Application application) {
        this.application = application;

        // Records the id of the thread that calls init, which is treated as the main thread.
        mainThreadId = Process.myTid();

        AppContextHolder.init(application, false, AppConfig.appName);

        // Must run before the setSession call further down, because UserSession.getInstance throws
        // until init has run.
        UserSession.init();
        DataLayer.init(application, false, AppConfig.apiBaseUrl, AppConfig.dbName, AppConfig.dbVersion);
        SdkInitializer.preInit(application, false);

        // 初始化 bugly
        SharedPreferences preferences = application.getSharedPreferences(
            AppConfig.prefsNameSetting, Context.MODE_PRIVATE
        );
        boolean agreeInfoGuid = preferences.getBoolean(AppConfig.PreferenceKeys.agreeInfoGuid, false);
        // The flag defaults to false, so crash reporting stays off on a fresh install until the
        // agreement flag is stored.
        if (agreeInfoGuid) initCrashReport();

        // 读取 session
        preferences = application.getSharedPreferences(
            AppConfig.prefsNameConfig, Context.MODE_PRIVATE
        );
        String accessToken = preferences.getString("access_token",null);
        String userId = preferences.getString("user_id",null);
        // If nothing is stored, the token and user id are null and the auth status is "0", so
        // hasSession returns false.
        String authStatus = preferences.getString("auth_status","0");
        UserSession.getInstance().setSession(accessToken, userId, authStatus);

        // 监听应用前后台切换
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {

            }

            // These onStart and onStop callbacks concern the whole process, not one activity:
            // inBackground turns true once no activity of the app is visible.
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                UIManager.this.inBackground = false;
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                UIManager.this.inBackground = true;
            }

        });

        ViewModelStore viewModelStore = new ViewModelStore();
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        appViewModelProvider = new ViewModelProvider(viewModelStore, factory);

        // Registered last, so activity callbacks begin only after the session and the view model
        // provider are ready.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void initCrashReport(){
        CrashReport.initCrashReport(application, AppConfig.buglyAppId, false);
        new SdkInitializer().init(application);
    }


    public boolean hasActiveActivity() {
        WeakReference<Activity> activityWeakReference = getCurrentActivityRef();
        if (activityWeakReference != null) {
            Activity activity = activityWeakReference.get();
            // An activity that has been collected or is finishing counts as no active activity.
            return activity != null && !activity.isFinishing();
        }
        return false;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivityCount++;
        startedActivityName = activity.getLocalClassName();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivityName = activity.getLocalClassName();
        currentActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivityCount--;


        // Only the matching activity clears the reference. When A opens B, B resumes before A
        // stops, so A's stop leaves the reference pointing at B.
        if (currentActivityRef != null && currentActivityRef.get() == activity) {
            currentActivityRef = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
