/*
 * Application subclass that sets up storage, analytics, the bar plugin, a signature check,
 * analytics plugins and an AppController once, from onCreate. Any Context can reach that
 * controller through a static lookup.
 */
package oms.mmc.app;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.app.bar.BarPlugin;
import oms.mmc.core.AppController;
import oms.mmc.signature.SignatureVerifier;
import oms.mmc.util.DebugLog;
import oms.mmc.util.MmkvPreferences;

/**
 * 应用程序入口类
 * <p>
 * 该类提供了 Context 使用，封装了一些全局的变量，以及模块的初始化<br>
 * 最重要的就是 {@link #onCreate()} 里面的 {@link #initComponents()} 方法的调用
 * 统一了各个模块及组件的初始化, 以便于统一管理
 */
public class MMCApplication extends Application {
    private AppController barController;

    /**
     * Steps run in a fixed order, with storage first and the AppController last, so
     * getBarController returns null until the whole sequence has finished.
     */
    private void initComponents() {
        initStorage();
        initServices();
        initBarPlugin();
        checkSignature();
        initPlugins();
        initBarController();
    }

    /**
     * Returns null when the application context is not an MMCApplication, and also before
     * initBarController has run.
     */
    public static AppController getBarController(Context context) {
        Context ac = context.getApplicationContext();
        if (!(ac instanceof MMCApplication)) return null;
        return ((MMCApplication) ac).getBarController();
    }

    protected void initBarController() {
        barController = new AppController();
    }

    protected void initServices() {
        AnalyticsHelper.init(this);
    }

    protected void initStorage() {
        MMKV.initialize(this);
        MmkvPreferences.getInstance();
        MmkvPreferences.migrateFromSharedPreferences(this);
    }

    protected void initPlugins() {
        AnalyticsHelper.initPlugins(this);
    }

    protected void checkSignature() {
        // Compares this app's signature hash case-insensitively with a fixed hex value and passes
        // the result to DebugLog.verify.
        DebugLog.verify("67F9AFC6729316FEDFBE540A68BD481774CDB695".equalsIgnoreCase(SignatureVerifier.getOwnSignatureHash(this)));
    }

    protected void initBarPlugin() {
        BarPlugin.init(this);
    }

    public AppController getBarController() {
        return barController;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initComponents();
    }
}
