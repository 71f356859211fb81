package omc.tz.sxcmj;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lanvovo.dashi.livestream.im.ChatApi;
import com.lanvovo.dashi.push.PushHelper;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.melvirex.bridge.PushListenerImpl;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiApplication;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.config.ApiConstants;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;

/**
 * The app's own Application (named in the manifest). The maker's and the base library's start
 * (MMCApplication, BaseLingJiApplication) read the app's settings while they run, so they are
 * filled in before super.onCreate().
 */
public class SxcmjApplication extends BaseLingJiApplication {

    @Override
    public void onCreate() {
        initAppConfig();
        super.onCreate();
    }

    /**
     * Runs at the end of the base library's start, once the user has agreed: what nothing else
     * starts, push registration, the IM session (its message listener) and one-key login.
     */
    @Override
    protected void onBaseInitHook3() {
        super.onBaseInitHook3();
        ChatApi.init(this, null);
        PushHelper.getInstance().register(this, new PushListenerImpl());
        ServiceRouter.initShanyan(this, ConfigHolder.getInstance().isDebug());
    }

    private void initAppConfig() {
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        ConfigHolder.getInstance().setVersionName(versionName);
        // the pay channels and charges name the app by its pay app id (app.properties MMC_APPID)
        ConfigHolder.getInstance().setModuleName(oms.mmc.pay.util.AppInfoUtils.getAppId(this));
        AppConfig config = AppConfig.getInstance();
        // the API's AppID and platform headers (RetrofitFactory): the app id above, app.properties MMC_PLATFORM
        config.setAppIdV1(ConfigHolder.getInstance().getModuleName());
        config.setHttpPlat(oms.mmc.util.MetaDataHelper.getPlatform(this));
        config.setDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        config.setTestUrl(false);
        config.setPrivacyUrl(ApiConstants.BASE_URL + "h5/privacy.html");
        config.setProtoUrl(ApiConstants.BASE_URL + "h5/protocol.html");
        // the maker's pay and youth-mode hosts (callers append "/order/...", "/prize/list", "/health/...")
        oms.mmc.pay.PayConfig.setBaseUrl(ApiConstants.PAY_HOST);
        oms.mmc.young.api.config.ApiContracts.setBaseUrl(ApiConstants.HOST_URL);
    }
}
