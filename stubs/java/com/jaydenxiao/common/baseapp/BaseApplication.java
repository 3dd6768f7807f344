// Small working replacement for the com.jaydenxiao.common MVP base library (not served by any registry here).
package com.jaydenxiao.common.baseapp;

import android.app.Application;
import android.content.Context;

/** Application base that keeps the application context reachable from static helpers. */
public class BaseApplication extends Application {
    private static Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static Context getAppContext() {
        return app;
    }
}
