/*
 * Lazily created singleton that starts the push SDK and holds the one PushListener that the intent
 * service reads. register must run first: it registers a guard activity by reflection, stores the
 * listener, then initializes the SDK and the intent service. The report methods send arrival and
 * click events through EventTracker.
 */
package com.lanvovo.dashi.push;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.talvavan.lingjidashi.base.lib.EventTracker;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import java.lang.reflect.Method;

public class PushHelper {
    public static final String TAG = "GTPush";

    private static PushHelper instance;

    private PushListener listener;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static PushHelper getInstance() {
        if (instance == null) {
            instance = new PushHelper();
        }
        return instance;
    }

    public void reportArrived(Context context, String category, String label, String actionId) {
        // Subscribing starts the report; the emitted result is ignored.
        EventTracker.pushArrived(context, category, label, actionId)
            .compose(ProviderFactory.create())
            .subscribe(model -> {
            });
    }

    public void reportClicked(Context context, String category, String label, String actionId) {
        EventTracker.pushClicked(context, category, label, actionId)
            .compose(ProviderFactory.create())
            .subscribe(model -> {
            });
    }

    /**
     * Records that the push {@code label} (its push id) reached the app, under {@code category}.
     */
    public void recordEvent(Context context, String category, String label, String actionId) {
        // Delegates to reportArrived, so it sends the same pushArrived event.
        reportArrived(context, category, label, actionId);
    }

    public void register(final Context context, PushListener pushListener) {
        // 通过反射注册守护 Activity
        try {
            // setAccessible lets the call reach the method even if it is not public; any failure
            // is caught so SDK setup below still runs.
            Method method = PushManager.class.getDeclaredMethod("registerPushActivity", Context.class, Class.class);
            method.setAccessible(true);
            method.invoke(PushManager.getInstance(), context, GuardActivity.class);
        } catch (Throwable e) {
            String err = "注册守护Activity失败: " + e.toString();
            e.printStackTrace();
        }

        // Stored before the SDK starts, so callbacks it delivers read this listener.
        listener = pushListener;

        // SDK 初始化
        PushManager.getInstance().initialize(context, GetuiPushService.class);
        // 注册接收消息的 IntentService
        PushManager.getInstance().registerPushIntentService(context, GetuiIntentService.class);
    }

    public PushListener getListener() {
        return listener;
    }
}
