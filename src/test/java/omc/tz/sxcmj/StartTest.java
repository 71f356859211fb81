package omc.tz.sxcmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.billing.BillingPayServiceImpl;
import com.lanvovo.dashi.push.PushHelper;
import com.lzy.okgo.OkGo;
import com.talvavan.lingjidashi.base.lib.base.AppSettings;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.http.ErrorLogInterceptor;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.util.DebugLog;

/** The program's start: the Application in the manifest, its settings, storage and the agreement gate. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationBootsWithItsSettingsAndStorage() {
        SxcmjApplication app = (SxcmjApplication) RuntimeEnvironment.getApplication();
        assertEquals("1.0.0", ConfigHolder.getInstance().getVersionName());
        assertFalse(ConfigHolder.getInstance().isDebug());
        assertFalse(ConfigHolder.getInstance().isTestEnvironment());
        assertTrue(ConfigHolder.getInstance().getPrivacyUrl().startsWith("http://127.0.0.1:"));
        assertTrue(AppContextHolder.getInstance().getContext() instanceof SxcmjApplication);
        DashiBaseSettings.setAutoAnswerCall(true);
        assertTrue(DashiBaseSettings.isAutoAnswerCall());
    }

    @Test
    public void librariesWaitForTheAgreementThenStart() {
        SxcmjApplication app = (SxcmjApplication) RuntimeEnvironment.getApplication();
        assertFalse(AppSettings.isProtocolAgreed());
        assertFalse("no network stack before the user agrees",
                OkGo.getInstance().getOkHttpClient().networkInterceptors().stream().anyMatch(i -> i instanceof ErrorLogInterceptor));
        AppSettings.setProtocolAgreed();
        app.initCoreLibs();
        assertNotNull(OkGo.getInstance().getOkHttpClient().networkInterceptors().stream().filter(i -> i instanceof ErrorLogInterceptor).findFirst().orElse(null));
        assertNotNull("push is registered once the libraries start", PushHelper.getInstance().getListener());
    }

    @Test
    public void routesResolveThroughTheIndexTheStartLoads() {
        assertTrue(NavigationHelper.navigate("/billing/pays/main") instanceof BillingPayServiceImpl);
        assertTrue(ARouter.getInstance().navigation(com.lanvovo.dashi.service.pay.PayService.class) != null);
        assertEquals(null, NavigationHelper.navigate("/nowhere/main"));
    }

    @Test
    public void signatureCheckReportsAMismatchForThisBuild() {
        assertFalse(DebugLog.isSignatureVerified());
    }
}
