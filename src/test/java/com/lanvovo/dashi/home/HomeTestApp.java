package com.lanvovo.dashi.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.home.main.HomeActivity;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.AppUtils;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import omc.tz.sxcmj.WorkInFlight;

/** What the home tests share: this test's app started as the app starts it, store rows, the dialog shown. */
final class HomeTestApp {

    private HomeTestApp() {
    }

    /** This test's app with its key-value store, router and context holder, and the home provider bound to it. */
    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppUtils.init(app);
        ARouter.init(app);
        AppContextHolder.getInstance().init(app);
        // the provider is made once per process (ARouter keeps it): it starts pages from this test's application
        ((IProvider) ARouter.getInstance().build("/homes/main").navigation()).init(app);
        return app;
    }

    private static final List<ActivityController<HomeActivity>> openHomes = new ArrayList<>();

    /** Home shown from its route's intent; it is closed (destroyed) by {@link #closeHomes} after the test. */
    static HomeActivity showHome(Intent intent) {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        openHomes.add(home);
        return home.get();
    }

    /**
     * The homes of this test end their lifecycles: the answers still on their way to their start chains (a
     * dispatch's newcomer pack, a dialog) are dropped with them instead of showing in a later test.
     */
    static void closeHomes() {
        for (ActivityController<HomeActivity> home : openHomes) {
            if (!home.get().isDestroyed()) home.pause().stop().destroy();
        }
        openHomes.clear();
        // what the test started still on its way (answers, routes) lands now, not in the next test's setup
        WorkInFlight.settle();
    }

    static JsonObject row(String... fieldsAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fieldsAndValues.length; i += 2) o.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
        return o;
    }

    /** The dialog of the type showing, looked for that many times while the main looper runs. */
    static <T extends Dialog> T shownDialog(Class<T> type, int tries) throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) return type.cast(d);
            }
            Thread.sleep(30);
        }
        return null;
    }
}
