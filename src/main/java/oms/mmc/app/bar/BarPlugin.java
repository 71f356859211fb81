/*
 * Keeps the Application in a static field. getApplication returns null until init runs, and a
 * later init replaces the value.
 */
package oms.mmc.app.bar;

import android.app.Application;

/**
 * 栏插件：记住应用，供栏相关的类取用。
 */
public class BarPlugin {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
