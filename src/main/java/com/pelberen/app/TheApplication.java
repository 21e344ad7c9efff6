package com.pelberen.app;

import android.app.Application;
import android.content.Context;

import com.fentevan.adt.wrapper.AdtSdk;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.ActivityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application object: holds app-wide state and sets up what the context-free utilities
 * (ToastUtil, PreferenceUtil, AppUtil, ActivityManager) need, and starts the SDKs.
 */
public class TheApplication extends Application {
    public static Context instance;
    /**
     * The logged-in user; set from login/register/open-account results, null after logout.
     */
    public static UserInfo user;
    /**
     * A symbol handed once to the trade tab; read and cleared there.
     */
    public static String code;
    /**
     * K-line cache keyed "code-period".
     */
    public static Map<String, List> hqMap = new HashMap<>();
    /**
     * Liveness actions of the face check (LivenessTypeEnum values).
     */
    public static List livenessList = new ArrayList<>();
    public static boolean isInStrategylv1;
    public static boolean isInStrategyLv2;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityManager());
        AdtSdk.start(this);
    }
}
