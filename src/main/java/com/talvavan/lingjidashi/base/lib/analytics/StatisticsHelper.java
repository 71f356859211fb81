package com.talvavan.lingjidashi.base.lib.analytics;

import android.app.Activity;

import com.lanvovo.dashi.share.api.Platform;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.config.RemoteConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.AppChannelUtil;

import oms.mmc.util.PackageUtils;

public class StatisticsHelper extends AnalyticsReporter {

    /**
     * Known channel names
     */
    public interface ChannelNames {
        String LINGJI_360 = "lingji_360";
        String LINGJI_QQ = "lingji_qq";
        String LINGJI_BAIDU = "lingji_baidu";
        String LINGJI_BAIDUCPA = "lingji_baiducpa";
        String LINGJI_HUAWEI = "lingji_huawei";
        String LINGJI_XIAOMI = "lingji_xiaomi";
        String LINGJI_LIANXIANG = "lingji_lianxiang";
        String LINGJI_MEIZU = "lingji_meizu";
        String LINGJI_OPPO = "lingji_oppo";
        String LINGJI_VIVO = "lingji_vivo";
        String LINGJI_INTERNAL = "lingji_internal";
        String LINGJI_PROMOTION = "lingji_promotion";
        String LINGJI_TEACHER = "lingji_teacher";

        String DASHI_HUAWEI = "dashi_huawei";

        String TZQS_HUAWEI = "tzqs_huawei";
        String TZQS_BAIDUCPA = "tzqs_baiducpa";
        String TZQS_VIVO = "tzqs_vivo";
    }

    /**
     * Identify whether Vivo channel
     *
     * @param context The context
     * @return true if is vivo; otherwise false
     */
    public static boolean isVivoChannel(Context context) {
        return ChannelNames.LINGJI_VIVO.equals(AppChannelUtil.getChannel(context));
    }


    /**
     * Identify whether the channel is Huawei or Baidu CPA,
     * or the app is the teacher or promotion build
     *
     * @param context The context
     * @return true Yes; otherwise false
     */
    public static boolean isHuaweiOrBaiduCpaChannel(Context context) {
        String channelCode = AppChannelUtil.getChannel(context);
        // The teacher and promotion builds are accepted whatever their channel, so the Huawei
        // check also runs for them.
        return (ChannelNames.LINGJI_HUAWEI.equals(channelCode)
                || ChannelNames.LINGJI_BAIDUCPA.equals(channelCode)
                || ConfigHolder.getInstance().isTeacherApp()
                || ConfigHolder.getInstance().isPromotionApp());
    }

    /**
     * Identify whether the Huawei channel
     *
     * @param context The context
     * @return true Yes; otherwise false
     */
    public static boolean isLingjiHuaweiChannel(Context context) {
        return ChannelNames.LINGJI_HUAWEI.equals(AppChannelUtil.getChannel(context));
    }

    /**
     * Identify whether the Dashi - Huawei channel
     *
     * @param context The context
     * @return true Yes; otherwise false
     */
    public static boolean isDashiHuaweiChannel(Context context) {
        return ChannelNames.DASHI_HUAWEI.equals(AppChannelUtil.getChannel(context));
    }

    /**
     * Identify whether the channel contains none of the known store names
     *
     * @param context The context
     * @return true Yes; otherwise false
     */
    public static boolean isNotBlacklistedChannel(Context context) {
        // Every check below is a plain substring test, so any channel containing one of these
        // names fails, not only the exact constants. For example "tzqs_vivo" and "dashi_huawei"
        // both return false here. The result depends on getChannel returning a non-null string.
        String channel = AppChannelUtil.getChannel(context);
        // The tzqs_ and dashi_ constants contain store names too, so they are blacklisted here as
        // well.
        return !channel.contains("360") && !channel.contains("qq")
                && !channel.contains("baidu") && !channel.contains("xiaomi")
                && !channel.contains("huawei") && !channel.contains("lianxiang")
                && !channel.contains("meizu") && !channel.contains("vivo")
                && !channel.contains("oppo");
    }

    /**
     * Identify whether Huawei application verification passes
     * <p>
     * Reads the remote "huawei_app_verify" value (default: the current version name);
     * the check passes when the value is empty or contains the current version name.
     * Channels not accepted by {@link #isHuaweiOrBaiduCpaChannel(Context)} always fail.
     *
     * @return true Check passed; False check fails
     */
    public static boolean isHuaweiAppVerified(Context context) {
        if (isHuaweiOrBaiduCpaChannel(context)) {
            String versionName = PackageUtils.getVersionName(context);
            // The version name is also the default, so when no remote value exists the check
            // passes for the running version.
            String verify = RemoteConfig.getInstance().getString(
                    "huawei_app_verify", versionName);
            // An empty remote value turns the check off and every version passes.
            if (!TextUtils.isEmpty(verify)) {
                // This is a substring match, so a value listing "1.2.0,1.3.0" passes version
                // "1.2.0". A short version such as "1.2" also matches inside "1.2.0".
                return verify.contains(versionName);
            }
            return true;
        }
        return false;
    }

    /** Page statistics: a visible stretch of the page starts (Umeng page path, by class name). */
    public static void onPageStart(Activity activity) {
        if (activity != null) {
            MobclickAgent.onPageStart(activity.getClass().getSimpleName());
        }
    }

    public static void onPageEnd(Activity activity) {
        if (activity != null) {
            MobclickAgent.onPageEnd(activity.getClass().getSimpleName());
        }
    }

    /** The share sheet's platform choice (share action click, with the platform). */
    public static void recordShareClick(Platform platform) {
        HashMap<String, String> params = new HashMap<>();
        params.put("platform", String.valueOf(platform));
        AnalyticsReporter.trackEvent(EventKeys.V180EventKeys.shareActionClickName,
                EventKeys.V180EventKeys.shareActionClickLabelName, params);
    }

    /** A named event with its label. */
    public static void onEvent(String event, String label) {
        AnalyticsReporter.trackEvent(event, label);
    }

    // ---- Event reporting under the names the modules' trackers call (AnalyticsReporter's events).

    public static void trackEvent(Context context, String category, String action) {
        reportEvent(context, category, action);
    }

    public static void trackEvent(Context context, String category, String action, HashMap<String, String> params) {
        reportEvent(context, category, action, params);
    }

    public static void logEvent(Context context, String category, String action) {
        reportEvent(context, category, action);
    }

    public static void logEvent(Context context, String category, String action, HashMap<String, String> params) {
        reportEvent(context, category, action, params);
    }

    public static void logEvent(String category, String action, HashMap<String, String> params) {
        trackEvent(category, action, params);
    }

    public static void recordEvent(String category, String action) {
        trackEvent(category, action);
    }

    public static void recordClickEvent(String category, String action) {
        trackEvent(category, action);
    }

    public static void onShowEvent(String category, String action) {
        trackEvent(category, action);
    }

    public static void onWindowEvent(String category, String action) {
        trackEvent(category, action);
    }

    public static void onClickEvent(String category, String action) {
        trackEvent(category, action);
    }

    public static void onEventClick(String category, String action) {
        trackEvent(category, action);
    }

    public static void track(String category, String action) {
        trackEvent(category, action);
    }

    public static void trackClick(String category, String action) {
        trackEvent(category, action);
    }

    public static void trackClickEvent(String category, String action) {
        trackEvent(category, action);
    }

    public static void reportShowEvent(String category, String action) {
        trackEvent(category, action);
    }

    public static void trackPage(String category, String action) {
        trackEvent(category, action);
    }

    public static void trackSuspensionShow(String category, String action) {
        trackEvent(category, action);
    }

    public static void trackSuspensionClick(String category, String action) {
        trackEvent(category, action);
    }

    public static void trackEventWithParams(String category, String action, HashMap<String, String> params) {
        trackEvent(category, action, params);
    }

    public static void onEventWithParams(String category, String action, HashMap<String, String> params) {
        trackEvent(category, action, params);
    }

    public static void recordEventWithParams(String category, String action, HashMap<String, String> params) {
        trackEvent(category, action, params);
    }

    public static void onEventMap(String category, String action, HashMap<String, String> params) {
        trackEvent(category, action, params);
    }

    /** An event about one item (banner, resource): its id goes along as "id". */
    public static void onEventWithId(String category, String action, String id) {
        HashMap<String, String> params = createMap(1);
        params.put("id", id);
        trackEvent(category, action, params);
    }

    public static void onEventValue(String category, String action, String id) {
        onEventWithId(category, action, id);
    }

    public static void recordEventWithId(String category, String action, String id) {
        onEventWithId(category, action, id);
    }

    public static HashMap<String, String> newMap(int count) {
        return createMap(count);
    }

    public static HashMap<String, String> createParams(int count) {
        return createMap(count);
    }

    public static void onEvent(Context context, String category, String action, HashMap<String, String> params) {
        trackEvent(context, category, action, params);
    }

    /** The follow button of a master's card in a chat room. */
    public static void trackFollow(Context context) {
        trackEvent(context, EventKeys.ChatRoomEventKeys.chatRoomClickFollowKey, EventKeys.ChatRoomEventKeys.chatRoomFollowTitle);
    }

    public static HashMap<String, String> newParams(int count) {
        return createMap(count);
    }

    /** A resource (banner, ad slot) shown: its id goes along as "id". */
    /** An event with its label and parameters, sent with a context (the topic tracker's form). */
    public static void onContextEvent(Context context, String event, String label, HashMap<String, String> params) {
        onEventWithParams(event, label, params);
    }

    /** An event with its label and no parameters. */
    public static void onSimpleEvent(String event, String label) {
        onEvent(event, label);
    }

    /** An event with its label and no parameters, sent with a context. */
    public static void onContextSimpleEvent(Context context, String event, String label) {
        onEvent(event, label);
    }

    public static void onSimpleEvent(Context context, String event, String label) {
        onEvent(event, label);
    }

    /** An event with its label, sent with a context (the FM trackers' form). */
    public static void track(Context context, String event, String label) {
        onEvent(event, label);
    }

    public static void track(Context context, String event, String label, HashMap<String, String> params) {
        onEventWithParams(event, label, params);
    }

    public static void track(String event, String label, HashMap<String, String> params) {
        onEventWithParams(event, label, params);
    }

    public static void trackResourceExposure(String category, String action, String id) {
        onEventWithId(category, action, id);
    }

    /** A page (or tab) shown and hidden, timed as a page by the analytics SDK. */
    public static void reportPageShow(String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void reportPageHide(String page) {
        MobclickAgent.onPageEnd(page);
    }

    public static void onBeginEvent(String page) {
        reportPageShow(page);
    }

    public static void onEndEvent(String page) {
        reportPageHide(page);
    }

    /** An event with its label and no parameters (without a context). */
    public static void logSimpleEvent(String category, String action) {
        trackEvent(category, action);
    }

    public static void reportSimpleEvent(Context context, String category, String action) {
        reportEvent(context, category, action);
    }

    /** Page statistics by page name. */
    public static void onPageStart(String page) {
        reportPageShow(page);
    }

    public static void onPageEnd(String page) {
        reportPageHide(page);
    }

    public static void onEvent(String event, String label, HashMap<String, String> params) {
        trackEvent(event, label, params);
    }

    public static void onEvent(Context context, String event, String label) {
        reportEvent(context, event, label);
    }

    // ---- the forms the live room's tracker calls

    /** An event with its parameters; the flag (false for the input and like-star clicks) sends it the same way. */
    public static void trackEventWithFlag(Context context, String category, String action,
                                          HashMap<String, String> params, boolean flag) {
        reportEvent(context, category, action, params);
    }

    /** An event with only its id and label. */
    public static void trackSimpleEvent(Context context, String category, String action) {
        reportEvent(context, category, action);
    }

    /** An event with only its id and label, sent without a Context. */
    public static void reportSimpleEvent(String category, String action) {
        reportEvent(category, action);
    }

    public static Context getAppContext() {
        return com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder.getInstance().getContext();
    }

    public static void onEventWithParams(Context context, String category, String action, HashMap<String, String> params) {
        trackEvent(context, category, action, params);
    }

    public static void onEventWithoutContext(String category, String action, HashMap<String, String> params) {
        trackEvent(category, action, params);
    }

    /** A new parameter map for one event. */
    public static HashMap<String, String> getCommonParams() {
        return createMap();
    }

    /** An event with its label and parameters (the form the community logger sends). */
    public static void sendEvent(String event, String label, HashMap<String, String> params) {
        onEventWithParams(event, label, params);
    }

    /** A share done from a page about one item: the platform, with the item's id under its key. */
    public static void trackShare(Platform platform, String idKey, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("platform", String.valueOf(platform));
        params.put(idKey, id);
        AnalyticsReporter.trackEvent(EventKeys.V180EventKeys.shareActionClickName,
                EventKeys.V180EventKeys.shareActionClickLabelName, params);
    }

    public static void trackShow(String category, String action) {
        onShowEvent(category, action);
    }

    /** An event with its label and no parameters. */
    public static void sendEvent(String event, String label) {
        onEvent(event, label);
    }
}
