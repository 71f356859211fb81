/*
 * Reports app analytics events as static calls to up to three sinks: AnalyticsHelper, the Tracker
 * SDK, and an optional dispatch model held by ConfigHolder. Most event helpers end in the
 * five-argument reportEvent, which picks a plain or a parameterized path depending on whether
 * extras has entries. Overloads without a Context get the application context from
 * AppContextHolder. windowShow, clickModule and the exposure methods build Tracker events
 * directly, so AnalyticsHelper and the dispatch model never see them. The page methods only
 * forward to MobclickAgent or AnalyticsHelper.
 */
package com.talvavan.lingjidashi.base.lib.analytics;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eventtrack.sdk.core.Tracker;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import oms.mmc.analytics.AnalyticsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Statistics tool
 */
public class AnalyticsReporter extends AnalyticsBase implements AnalyticsTracker {

    /**
     * Goes through the context-less reportEvent, so the event reaches all three sinks with the
     * application context.
     */
    public static void trackEvent(String category, String action, @Nullable HashMap<String, String> map) {
        reportEvent(category, action, map);
    }

    public static void trackEvent(String category, String action) {
        reportEvent(category, action);
    }

    /**
     * Turn on special scenes notice
     */
    public static void enableSpecialNoticeClick() {
        // With no extras this takes the plain path: AnalyticsHelper logs only the category, and
        // the action text is used only as the Tracker event title.
        reportEvent("V162_special_notice_click", "\u5f00\u542f\u7279\u6b8a\u573a\u666f\u901a\u77e5");
    }

    /**
     * Close special scenes notice
     */
    public static void closeSpecialNoticeClick() {
        reportEvent("V162_special_notice_close_click", "\u5173\u95ed\u7279\u6b8a\u573a\u666f\u901a\u77e5");
    }

    /**
     * Special scene notification click event
     */
    public static void specialNotifyClick(String sys) {
        // Initial capacity 1 matches the single "$sys" entry.
        HashMap<String, String> map = createMap(1);
        map.put("$sys", sys);
        reportEvent("special_notify_click", "special_notify_click", map);
    }

    /**
     * Window module statistics
     */
    public static void windowShow(String module, String title) {
        // Sent straight to Tracker, so no AnalyticsHelper log or dispatch happens for window
        // shows.
        Tracker.getInstance().event("WindowShow").param("$module", module).param("$title", title).build().send();
    }

    /**
     * Share click event
     * <p>
     * platform: qq_friend, qq_qzone, wechat_session, wechat_timeline, or empty for other platforms
     *
     * @param platform platform
     * @param params   custom parameter name
     * @param value    value of the custom parameter
     */
    public static void shareClick(Platform platform, String params, String value) {
        // Capacity 2 covers "platform" plus the optional custom pair.
        HashMap<String, String> map = createMap(2);
        String s;
        // The constant is on the left of equals, so a null platform falls through to the else
        // branch and is sent as "".
        if (Platform.QQ.equals(platform)) {
            s = "qq_friend";
        } else if (Platform.QZONE.equals(platform)) {
            s = "qq_qzone";
        } else if (Platform.WE_CHAT.equals(platform)) {
            s = "wechat_session";
        } else if (Platform.WE_CHAT_CIRCLE.equals(platform)) {
            s = "wechat_timeline";
        } else {
            s = "";
        }
        map.put("platform", s);
        // The custom pair is added only when both name and value are non-empty; a name of
        // "platform" would replace the platform value set just above.
        if (!TextUtils.isEmpty(params) && !TextUtils.isEmpty(value)) {
            map.put(params, value);
        }
        // The same map is reported under two categories, so one share click produces two events in
        // each sink.
        reportEvent("V180_share_action_click", "\u5206\u4eab\u5f39\u7a97-\u5206\u4eab", map);
        reportEvent("teacher_center_share", "\u8001\u5e08\u4e3b\u9875_\u5206\u4eab", map);
    }

    /**
     * Share click event without a custom parameter
     *
     * @param platform platform
     */
    public static void shareClick(Platform platform) {
        // Null params and value fail the emptiness check, so only "platform" is sent.
        shareClick(platform, null, null);
    }


    /**
     * Module click event
     *
     * @param module Module name
     * @param title  What was clicked
     */
    public static void clickModule(String module, String title) {
        // A Tracker click event; like windowShow, it bypasses reportEvent.
        Tracker.getInstance().clickEvent().title(title).param("$module", module).build().send();
    }

    /**
     * 开启页面统计
     *
     * @param context the context
     */
    public static void onResume(Context context) {
        // Expected to be paired with onPause for the same context.
        MobclickAgent.onResume(context);
    }

    /**
     * Ending page statistics
     *
     * @param context the context
     */
    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * Reports a user sign-in
     *
     * @param id Account ID
     */
    public static void profileSignIn(String id) {
        AnalyticsHelper.profileSignIn(id);
    }

    /**
     * Start page statistics
     *
     * @param activityName the activity name
     */
    public static void pageStart(String activityName) {
        AnalyticsHelper.pageStart(activityName);
    }

    /**
     * Turn on the common notice
     */
    public static void enableCommonNoticeClick() {
        reportEvent("V162_common_notice_click", "\u5f00\u542f\u901a\u7528\u901a\u77e5");
    }

    /**
     * Close the common notice
     */
    public static void closeCommonNoticeClick() {
        reportEvent("V162_common_notice_close_click", "\u5173\u95ed\u901a\u7528\u901a\u77e5");
    }

    /**
     * Every overload that lacks a Context resolves it here.
     */
    protected static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    /**
     * count is only the initial capacity; the map can still grow beyond it.
     */
    protected static HashMap<String, String> createMap(int count) {
        return new HashMap<>(count);
    }

    protected static HashMap<String, String> createMap() {
        return new HashMap<>();
    }

    /**
     * Resource exposure event
     */
    public static void exposureResource(String module, String title, String resourceId) {
        // Shares the "$Exposure" name with the other two exposure methods; only the params tell
        // them apart.
        Tracker.getInstance().event("$Exposure")
                .param("$module", module)
                .param("$title", title)
                .param("resource_id", resourceId)
                .build().send();
    }

    /**
     * Content exposure event; the id is sent as both content id and resource id
     */
    public static void exposureContent(String module, String title, String contentId) {
        // The same id goes under both keys, so resource-based queries also match content
        // exposures.
        Tracker.getInstance().event("$Exposure")
                .param("$module", module)
                .param("$title", title)
                .param("content_id", contentId)
                .param("resource_id", contentId)
                .build().send();
    }

    /**
     * Module exposure event
     *
     * @param module Module name
     * @param title  What was shown
     */
    public static void exposureModule(String module, String title) {
        Tracker.getInstance().event("$Exposure")
                .param("$module", module)
                .param("$title", title)
                .build().send();
    }

    /**
     * Guide attention
     */
    public static void guideFollowClick(Context context) {
        // Uses the caller's context instead of the application context.
        reportEvent(context, "V162_evaluate_guidetoattention_click", "\u5f15\u5bfc\u5173\u6ce8");
    }

    /**
     * Guide to use coupons
     */
    public static void guideCouponClick(Context context) {
        reportEvent(context, "V162_evaluate_coupons_click", "\u5f15\u5bfc\u4f7f\u7528\u4f18\u60e0\u5238");
    }

    protected static void reportEvent(@NonNull String category, @NonNull String action,
                                      @Nullable HashMap<String, String> extras) {
        reportEvent(getContext(), category, action, extras);
    }

    public static void reportEvent(@NonNull String category, @NonNull String action) {
        reportEvent(getContext(), category, action, null);
    }

    /**
     * Reports the event to the analytics helper, to the tracker when uploadThinking is set,
     * and to the dispatch model if one is present.
     */
    protected static void reportEvent(@NonNull Context context, @NonNull String category,
                                      @NonNull String action, @Nullable HashMap<String, String> extras, boolean uploadThinking) {
        // A null map and an empty map are handled the same way: no parameters are logged and the
        // dispatch model receives null.
        if (extras == null || extras.size() == 0) {
            AnalyticsHelper.logEvent(context, category);
            // Every caller shown passes true through the four-argument overload, so this branch
            // always runs in practice.
            if (uploadThinking) {
                Tracker.getInstance().customEvent()
                        .eventName(category)
                        .eventTitle(action)
                        .build()
                        .send();
            }
            // If no dispatch model is configured, the event silently reaches only the first two
            // sinks.
            if (ConfigHolder.getInstance().getDispatchModel() != null) {
                ConfigHolder.getInstance().getDispatchModel().dispatch(category, null);
            }
        } else {
            // The parameterized path passes the same extras map to AnalyticsHelper, to Tracker
            // and, converted to JSON, to the dispatch model.
            AnalyticsHelper.logEventWithParams(context, category, extras);
            if (uploadThinking) {
                Tracker.getInstance().customEvent()
                        .eventName(category)
                        .eventTitle(action)
                        .params(extras)
                        .build()
                        .send();
            }
            // If the conversion throws, the exception is printed and dispatch is skipped, but
            // AnalyticsHelper and Tracker have already received the event.
            try {
                JSONObject jsonObject = new JSONObject();
                // Each entry is copied one by one; in org.json, putting a null value removes that
                // key, so null-valued extras are missing from the JSON.
                for (String key : extras.keySet()) {
                    jsonObject.put(key, extras.get(key));
                }

                if (ConfigHolder.getInstance().getDispatchModel() != null) {
                    ConfigHolder.getInstance().getDispatchModel().dispatch(category, jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    protected static void reportEvent(@NonNull Context context, @NonNull String category,
                                      @NonNull String action, @Nullable HashMap<String, String> extras) {
        // Fixes uploadThinking to true, which makes Tracker upload the default for every shorter
        // overload.
        reportEvent(context, category, action, extras, true);
    }


    protected static void reportEvent(@NonNull Context context, @NonNull String category, @NonNull String action) {
        // Passes null extras, which selects the plain path in the full overload.
        reportEvent(context, category, action, null);
    }
}
