/*
 * Checks the application Robolectric builds from the manifest. The tests cover the values its
 * start puts in ConfigHolder and AppContextHolder, and the network interceptor and push listener
 * that appear only after the agreement is stored and initCoreLibs runs. They also check that
 * ARouter routes resolve through the loaded index, both for single paths and for every route of
 * every generated group, and what the signature check reports. After each test,
 * WorkInFlight.settle runs the main looper until the worker pools are idle.
 */
package omc.tz.sxcmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.ClassUtils;
import com.lanvovo.dashi.billing.BillingPayServiceImpl;
import com.lanvovo.dashi.push.PushHelper;
import com.lzy.okgo.OkGo;
import com.talvavan.lingjidashi.base.lib.base.AppSettings;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.http.ErrorLogInterceptor;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.OkHttpClient;
import oms.mmc.util.DebugLog;

/** The program's start: the Application in the manifest, its settings, storage and the agreement gate. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
    }

    @Test
    public void applicationBootsWithItsSettingsAndStorage() {
        // The cast alone checks that Robolectric built the manifest's application as
        // SxcmjApplication.
        SxcmjApplication app = (SxcmjApplication) RuntimeEnvironment.getApplication();
        assertEquals("1.0.0", ConfigHolder.getInstance().getVersionName());
        assertFalse(ConfigHolder.getInstance().isDebug());
        assertFalse(ConfigHolder.getInstance().isTestEnvironment());
        // The privacy URL points at a loopback host with a port, so in this run the app's settings
        // lead to a local server.
        assertTrue(ConfigHolder.getInstance().getPrivacyUrl().startsWith("http://127.0.0.1:"));
        assertTrue(AppContextHolder.getInstance().getContext() instanceof SxcmjApplication);
        // A write and read back through the settings, which only works once the start has set up
        // their storage.
        DashiBaseSettings.setAutoAnswerCall(true);
        assertTrue(DashiBaseSettings.isAutoAnswerCall());
    }

    @Test
    public void librariesWaitForTheAgreementThenStart() {
        SxcmjApplication app = (SxcmjApplication) RuntimeEnvironment.getApplication();
        // a fresh install: the settings store and OkGo's client outlive one test's application, and an earlier
        // test class may have agreed and started the libraries; the app's start runs again on fresh ones
        MMKV.mmkvWithID("dashi_base", MMKV.MULTI_PROCESS_MODE).clearAll();
        OkGo.getInstance().setOkHttpClient(new OkHttpClient());
        // onCreate runs a second time on the same application object, now over an empty store and
        // a bare client, so the start takes the path of a user who has not agreed yet.
        app.onCreate();
        assertFalse(AppSettings.isProtocolAgreed());
        // The client set just above has no interceptors, so an ErrorLogInterceptor found here
        // would have been added by onCreate.
        assertFalse("no network stack before the user agrees",
                OkGo.getInstance().getOkHttpClient().networkInterceptors().stream().anyMatch(i -> i instanceof ErrorLogInterceptor));
        // Storing the agreement by itself does not start the libraries; initCoreLibs is called by
        // hand after it, and only then are the interceptor and push listener checked.
        AppSettings.setProtocolAgreed();
        app.initCoreLibs();
        assertNotNull(OkGo.getInstance().getOkHttpClient().networkInterceptors().stream().filter(i -> i instanceof ErrorLogInterceptor).findFirst().orElse(null));
        assertNotNull("push is registered once the libraries start", PushHelper.getInstance().getListener());
    }

    @Test
    public void routesResolveThroughTheIndexTheStartLoads() throws InterruptedException {
        // For a provider route, navigation gives back the service instance, here
        // BillingPayServiceImpl.
        assertTrue(NavigationHelper.navigate("/billing/pays/main") instanceof BillingPayServiceImpl);
        assertTrue(ARouter.getInstance().navigation(com.lanvovo.dashi.service.pay.PayService.class) != null);
        // An unknown path yields null rather than an exception.
        assertEquals(null, NavigationHelper.navigate("/nowhere/main"));
        // An activity route: navigation returns before the activity starts, so the loop below
        // waits for it.
        ARouter.getInstance().build("/associations_enter/fans_group").navigation(RuntimeEnvironment.getApplication());
        // the route passes ARouter's interceptors on its pool, then starts on the main thread
        Intent started = null;
        // Up to 100 rounds of 20 ms, about 2 s. The sleep gives the pool thread time, idle runs
        // what that thread posted to the main looper, and the first started intent ends the loop.
        // If none arrives, started stays null.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("com.lanvovo.dashi.association_enter.FansGroupListActivity", started.getComponent().getClassName());
    }

    @Test
    public void signatureCheckReportsAMismatchForThisBuild() {
        // The test build does not carry the signature the check expects, so isSignatureVerified
        // must report false.
        assertFalse(DebugLog.isSignatureVerified());
    }

    @Test
    public void everyRouteOfEveryGroupResolvesToItsClass() throws Exception {
        // the route index as the started app loads it (its package scanned, each group's table)
        List<String> unresolved = new ArrayList<>();
        int resolved = 0;
        // getFileNameByPackageName lists the class names the route package holds, the same listing
        // the app's start loads its index from.
        for (String name : ClassUtils.getFileNameByPackageName(RuntimeEnvironment.getApplication(), "com.alibaba.android.arouter.routes")) {
            String prefix = "com.alibaba.android.arouter.routes.ARouter$$Group$$";
            // Only top-level group classes are kept. For example, ...ARouter$$Group$$pay passes,
            // while ...ARouter$$Group$$pay$1 is skipped because of the further '$' after the
            // prefix; the Root, Providers and Interceptors classes fail the prefix test.
            if (!name.startsWith(prefix) || name.indexOf('$', prefix.length()) >= 0) continue; // a group, not its inner classes
            // A TreeMap keeps the paths sorted, so failures are listed in path order.
            Map<String, RouteMeta> routes = new TreeMap<>();
            ((IRouteGroup) Class.forName(name).getConstructor().newInstance()).loadInto(routes);
            for (RouteMeta meta : routes.values()) {
                // Each path is built and completed through the loaded index, as a real navigation
                // would be; completion either fills the card's destination or throws
                // NoRouteFoundException.
                Postcard card = ARouter.getInstance().build(meta.getPath());
                try {
                    LogisticsCenter.completion(card);
                } catch (NoRouteFoundException e) {
                    unresolved.add(meta.getPath() + ": " + e.getMessage());
                    continue;
                }
                // Compared by identity: the class the index resolves must be the very Class object
                // the group's table declares.
                if (card.getDestination() != meta.getDestination()) {
                    unresolved.add(meta.getPath() + " -> " + card.getDestination());
                } else {
                    resolved++;
                }
            }
        }
        // Comparing against an empty list puts every unresolved path into the failure message, not
        // just a count.
        assertEquals(new ArrayList<String>(), unresolved);
        // A lower bound that fails if the scan found few or no groups; an empty index would also
        // leave unresolved empty and pass the check above.
        assertTrue(resolved > 100);
    }
}
