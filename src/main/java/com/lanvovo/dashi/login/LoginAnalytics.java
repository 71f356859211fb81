/*
 * Records login-flow, third-party sign-in, account-binding and default-avatar analytics events
 * through static methods, one event per method. Each method passes a fixed event id and a second
 * fixed string to StatisticsHelper.logEvent. Some also pass a one-entry HashMap of properties such
 * as platform, reason or $title. Methods that take a Context use the logEvent overload with a
 * Context, while the platform-only methods call the overload without one. Three next-page click
 * methods also look up a PlatformLoginService through NavigationHelper and send it the same event
 * id. No state is kept between calls, so the methods may be called in any order.
 */
package com.lanvovo.dashi.login;

import android.content.Context;

import com.lanvovo.dashi.service.platformlogin.PlatformLoginService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import java.util.HashMap;

/**
 * Every method is static and names StatisticsHelper explicitly, so callers never need an instance
 * to record an event.
 */
public class LoginAnalytics extends StatisticsHelper {
    /*
     *登录_其他方式_第三方登录_绑定手机成功
     * 登录模块
     */
    public static void trackThirdPartyPhoneBound(String platform){
        // The map is asked for with argument 1 and gets exactly one entry, the caller's platform
        // value; a null platform is stored as is, since HashMap accepts null values.
        HashMap<String,String> maps = StatisticsHelper.newMap(1);
        maps.put("platform",platform);
        // No Context is available here, so the overload without one is used; the id differs from
        // the binding-step id only by the _succ suffix.
        StatisticsHelper.logEvent("login_otherway_third_phone_succ", "\u767b\u5f55_\u5176\u4ed6\u65b9\u5f0f_\u7b2c\u4e09\u65b9\u767b\u5f55_\u7ed1\u5b9a\u624b\u673a\u6210\u529f", maps);

    }

    /**
     *登录_其他方式_第三方登录_绑定手机号
     */
    public static void trackThirdPartyPhoneBinding(String platform){
        HashMap<String,String> maps = StatisticsHelper.newMap(1);
        maps.put("platform",platform);
        // Sends the same single platform property as the bound event, so both ids carry a
        // comparable platform value.
        StatisticsHelper.logEvent("login_otherway_third_phone", "\u767b\u5f55_\u5176\u4ed6\u65b9\u5f0f_\u7b2c\u4e09\u65b9\u767b\u5f55_\u7ed1\u5b9a\u624b\u673a", maps);
    }

    /**
     * 手机号登录-重新发送-点击
     * @param context
     */
    public static void trackPhoneResendClick(Context context) {
        // Sends no property map; the caller's Context goes straight to the Context overload of
        // logEvent.
        StatisticsHelper.logEvent(context, "V166_login_phone_resend_click", "\u624b\u673a\u53f7\u767b\u5f55-\u91cd\u65b0\u53d1\u9001-\u70b9\u51fb");
    }

    /**
     * 新增后注册用户数-手机号注册
     * @param context
     * @param state_name
     */
    public static void trackNewUserPhoneRegister(Context context, String state_name) {
        HashMap<String, String> maps = StatisticsHelper.newMap(1);
        // The key is the literal string $title, dollar sign included, and the caller's state_name
        // becomes its value.
        maps.put("$title", state_name);
        StatisticsHelper.logEvent(context, "V166_login_phone_register", "\u65b0\u589e\u540e\u6ce8\u518c\u7528\u6237\u6570-\u624b\u673a\u53f7\u6ce8\u518c", maps);
    }

    /**
     * 手机号登录-登录失败
     * @param context
     * @param reason
     */
    public static void trackPhoneLoginFail(Context context, String reason) {
        HashMap<String, String> maps = StatisticsHelper.newMap(1);
        // The caller's failure reason becomes the only property; a null reason is stored as a null
        // value.
        maps.put("reason", reason);
        // The Context parameter is not forwarded here; this call uses the overload that takes only
        // the id, the second string and the map.
        StatisticsHelper.logEvent("login_phonenumber_fail", "\u767b\u5f55_\u624b\u673a\u53f7\u767b\u5f55_\u767b\u5f55\u5931\u8d25", maps);
    }

    /**
     * 手机号登录-获取验证码-点击
     * @param context
     */
    public static void trackPhoneGetCodeClick(Context context) {
        StatisticsHelper.logEvent(context, "V166_login_phone_get_code_click", "\u624b\u673a\u53f7\u767b\u5f55-\u83b7\u53d6\u9a8c\u8bc1\u7801-\u70b9\u51fb");
    }

    /**
     * 手机号登录-国家地区-搜索-点击
     * @param context
     */
    public static void trackPhoneCountrySearchClick(Context context) {
        StatisticsHelper.logEvent(context, "V166_login_phone_country_search_click", "\u624b\u673a\u53f7\u767b\u5f55-\u56fd\u5bb6\u5730\u533a-\u641c\u7d22-\u70b9\u51fb");
    }


    /**
     * 手机号登录-国家地区-点击
     * @param context
     */
    public static void trackPhoneCountryClick(Context context) {
        StatisticsHelper.logEvent(context, "V166_login_phone_country_click",
                "\u624b\u673a\u53f7\u767b\u5f55-\u56fd\u5bb6\u5730\u533a-\u70b9\u51fb");
    }

    /**
     * 登录 手机号 验证码 登陆
     * @param context
     */
    public static void trackPhoneCodeView(Context context) {
        // The id keeps its V132 prefix, unlike its V166 and V160 neighbours; the prefix is part of
        // the id string and is sent unchanged.
        StatisticsHelper.logEvent(context, "V132_login_phone_code",
                "\u767b\u5f55_\u624b\u673a\u53f7_\u9a8c\u8bc1\u7801_\u767b\u9646");
    }

    /**
     * 使用手机号登录-点击
     * @param context
     */
    public static void trackPhoneLoginClick(Context context) {
        StatisticsHelper.logEvent(context, "V166_login_phone_click", "\u4f7f\u7528\u624b\u673a\u53f7\u767b\u5f55-\u70b9\u51fb");
    }

    /**
     * 其他登录方式-点击
     * @param context
     */
    public static void trackOtherLoginClick(Context context) {
        StatisticsHelper.logEvent(context, "V166_login_other_way_click", "\u5176\u4ed6\u767b\u5f55\u65b9\u5f0f-\u70b9\u51fb");
    }

    /**
     * 下一步页面-推特-点击
     * @param context
     */
    public static void trackNextPageTwitterClick(Context context) {
        StatisticsHelper.logEvent(context, "V160_login_next_twitter_click", "\u4e0b\u4e00\u6b65\u9875\u9762-\u63a8\u7279-\u70b9\u51fb");
        // The service is looked up by route path on every call; if the object registered there is
        // not a PlatformLoginService, the cast throws ClassCastException.
        PlatformLoginService loginService = (PlatformLoginService) NavigationHelper.getService("/platformlogins/main");
        // When getService returns null, the forwarding is skipped, but logEvent above has already
        // run, so the event is still recorded once.
        if (loginService != null) {
            // Forwards the same id string used for logEvent, with null as the second argument.
            loginService.analyticsData("V160_login_next_twitter_click", null);
        }
    }

    /**
     * 下一步页面-下一步-点击
     * @param context
     */
    public static void trackNextPageNextClick(Context context) {
        StatisticsHelper.logEvent(context, "V160_login_next_next_click",
                "\u4e0b\u4e00\u6b65\u9875\u9762-\u4e0b\u4e00\u6b65-\u70b9\u51fb");
    }

    /**
     * 下一步页面-输入手机号-点击
     * @param context
     */
    public static void trackNextPageInputPhoneClick(Context context) {
        StatisticsHelper.logEvent(context, "V160_login_next_input_phone_click",
                "\u4e0b\u4e00\u6b65\u9875\u9762-\u8f93\u5165\u624b\u673a\u53f7-\u70b9\u51fb");
    }

    /**
     * 下一步页面-谷歌-点击
     * @param context
     */
    public static void trackNextPageGoogleClick(Context context) {
        StatisticsHelper.logEvent(context,
                "V160_login_next_google_click", "\u4e0b\u4e00\u6b65\u9875\u9762-\u8c37\u6b4c-\u70b9\u51fb");
        // Repeats the lookup and cast from the Twitter click rather than sharing a helper, so a
        // route change must be made in all three methods.
        PlatformLoginService loginService =
                (PlatformLoginService) NavigationHelper.getService("/platformlogins/main");
        // A null service skips only the forwarded copy; the logEvent call above is unaffected.
        if (loginService != null) {
            loginService.analyticsData(
                    "V160_login_next_google_click", null);
        }
    }

    /**
     * 下一步页面-facebook-点击
     * @param context
     */
    public static void trackNextPageFacebookClick(Context context) {
        StatisticsHelper.logEvent(context,
                "V160_login_next_facebook_click",
                "\u4e0b\u4e00\u6b65\u9875\u9762-fb-\u70b9\u51fb");
        // This is the third and last of the methods that forward to PlatformLoginService; the
        // code-page Facebook click further down only calls logEvent.
        PlatformLoginService loginService =
                (PlatformLoginService) NavigationHelper.getService("/platformlogins/main");
        if (loginService != null) {
            loginService.analyticsData(
                    "V160_login_next_facebook_click", null);
        }
    }

    /**
     * 下一步页面-台湾-用户数
     * @param context
     */
    public static void trackTaiwanUserCount(Context context) {
        // Area user counts are sent as events with no properties; each call adds one occurrence of
        // the id.
        StatisticsHelper.logEvent(context,
                "V160_login_next_area_taiwan_user", "\u4e0b\u4e00\u6b65\u9875\u9762-\u53f0\u6e7e-\u7528\u6237\u6570");
    }

    /**
     * 下一步页面-香港-用户数
     * @param context
     */
    public static void trackHongKongUserCount(Context context) {
        // Like the Taiwan count, this sends no properties; both area ids share the
        // V160_login_next_area_ prefix.
        StatisticsHelper.logEvent(context,
                "V160_login_next_area_hongkong_user","\u4e0b\u4e00\u6b65\u9875\u9762-\u4e2d\u56fd\u9999\u6e2f-\u7528\u6237\u6570");
    }

    /**
     * 新增后注册用户数-Google注册
     * @param context
     */
    public static void trackGoogleRegister(Context context) {
        // This is a registration event, so it is kept separate from the Google click id below,
        // which uses the same V166 prefix.
        StatisticsHelper.logEvent(context,
                "V166_login_google_register",
                "\u65b0\u589e\u540e\u6ce8\u518c\u7528\u6237\u6570-Google\u6ce8\u518c");
    }

    /**
     * 使用google登录-点击
     * @param context
     */
    public static void trackGoogleLoginClick(Context context) {
        StatisticsHelper.logEvent(context,
                "V166_login_google_click",
                "\u4f7f\u7528google\u767b\u5f55-\u70b9\u51fb");
    }

    /**
     * 新增后注册用户数-fb注册且绑定手机号码
     */
    public static void trackFacebookRegisterWithPhone(Context context) {
        // This id extends the plain Facebook register id with _with_phone, so the two can be
        // counted apart.
        StatisticsHelper.logEvent(context,
                "V166_login_facebook_register_with_phone",
                "\u65b0\u589e\u540e\u6ce8\u518c\u7528\u6237\u6570-fb\u6ce8\u518c\u4e14\u7ed1\u5b9a\u624b\u673a\u53f7\u7801");
    }

    /**
     * 新增后注册用户数-fb注册
     */
    public static void trackFacebookRegister(Context context) {
        StatisticsHelper.logEvent(context,
                "V166_login_facebook_register",
                "\u65b0\u589e\u540e\u6ce8\u518c\u7528\u6237\u6570-fb\u6ce8\u518c");
    }

    /**
     * 使用fb登录-点击
     */
    public static void trackFacebookLoginClick(Context context) {
        StatisticsHelper.logEvent(context,
                "V166_login_facebook_click",
                "\u4f7f\u7528fb\u767b\u5f55-\u70b9\u51fb");
    }

    /**
     * 验证码面-推特-点击
     * @param context
     */
    public static void trackCodeTwitterClick(Context context) {
        // Unlike trackNextPageTwitterClick, this only calls logEvent and does not forward to
        // PlatformLoginService.
        StatisticsHelper.logEvent(context,
                "V160_login_code_twitter_click",
                "\u9a8c\u8bc1\u7801\u9762-\u63a8\u7279-\u70b9\u51fb");
    }

    /**
     * 验证码页面-登录-点击
     * @param context
     */
    public static void trackCodeLoginClick(Context context) {
        StatisticsHelper.logEvent(context,
                "V160_login_code_login_click",
                "\u9a8c\u8bc1\u7801\u9875\u9762-\u767b\u5f55-\u70b9\u51fb");
    }

    /**
     * 验证码页面-输入验证码-点击
     * @param context
     */
    public static void trackCodeInputClick(Context context) {
        StatisticsHelper.logEvent(context,
                "V160_login_code_input_code_click",
                "\u9a8c\u8bc1\u7801\u9875\u9762-\u8f93\u5165\u9a8c\u8bc1\u7801-\u70b9\u51fb");
    }

    /**
     * 验证码页面-谷歌-点击
     * @param context
     */
    public static void trackCodeGoogleClick(Context context) {
        // Calls logEvent only, with no forwarding, unlike the next-page Google click.
        StatisticsHelper.logEvent(context,
                "V160_login_code_google_click",
                "\u9a8c\u8bc1\u7801\u9875\u9762-\u8c37\u6b4c-\u70b9\u51fb");
    }

    /**
     * 验证码页面-fb-点击
     * @param context
     */
    public static void trackCodeFacebookClick(Context context) {
        StatisticsHelper.logEvent(context,
                "V160_login_code_facebook_click",
                "\u9a8c\u8bc1\u7801\u9875\u9762-fb-\u70b9\u51fb");
    }

    /**
     * 绑定微信
     * @param context
     */
    public static void trackAccountBindWechat(Context context) {
        // The same string is passed as both the event id and the second argument.
        StatisticsHelper.logEvent(context,
                "V130_account_bind_wechat",
                "V130_account_bind_wechat");
    }

    /**
     * 绑定QQ
     * @param context
     */
    public static void trackAccountBindQq(Context context) {
        // As with the WeChat binding, the id string is repeated as the second argument.
        StatisticsHelper.logEvent(context,
                "V130_account_bind_qq",
                "V130_account_bind_qq");
    }

    /**
     *
     默认头像-微信授权点击次数
     * @param context
     */
    public static void trackDefaultAvatarWechatClick(Context context) {
        // All four default-avatar methods share the V166_default_avatar_ prefix and send no
        // properties.
        StatisticsHelper.logEvent(context
                , "V166_default_avatar_wechat_click"
                , "\u9ed8\u8ba4\u5934\u50cf-\u5fae\u4fe1\u6388\u6743\u70b9\u51fb\u6b21\u6570");
    }

    /**
     * 默认头像-返回上级页面点击次数
     * @param context
     */
    public static void trackDefaultAvatarPopReturnClick(Context context) {
        StatisticsHelper.logEvent(context
                , "V166_default_avatar_pop_update_return"
                ,"\u9ed8\u8ba4\u5934\u50cf-\u8fd4\u56de\u4e0a\u7ea7\u9875\u9762\u70b9\u51fb\u6b21\u6570");
    }

    /**
     * 默认头像-设置头像弹窗弹出次数
     * @param context
     */
    public static void trackDefaultAvatarPopShow(Context context) {
        StatisticsHelper.logEvent(context
                , "V166_default_avatar_pop_show"
                ,"\u9ed8\u8ba4\u5934\u50cf-\u8bbe\u7f6e\u5934\u50cf\u5f39\u7a97\u5f39\u51fa\u6b21\u6570");
    }

    /**
     * 默认头像-设置头像点击次数
     * @param context
     */
    public static void trackDefaultAvatarLocalClick(Context context) {
        StatisticsHelper.logEvent(context
                , "V166_default_avatar_local_click"
                ,"\u9ed8\u8ba4\u5934\u50cf-\u8bbe\u7f6e\u5934\u50cf\u70b9\u51fb\u6b21\u6570");
    }

    /*
     *登录_其他方式_第三方登录
     * 登录模块
     */
    public static void trackThirdPartyLogin(String platform){
        // Builds the same single-entry platform map as the two binding events; this id lacks their
        // _phone part.
        HashMap<String,String> maps = StatisticsHelper.newMap(1);
        maps.put("platform",platform);
        StatisticsHelper.logEvent("login_otherway_third"
                , "\u767b\u5f55_\u5176\u4ed6\u65b9\u5f0f_\u7b2c\u4e09\u65b9\u767b\u5f55", maps);

    }

    /**
     *  手机号绑定页面登录点击
     * @param context
     */
    public static void trackBindPhoneLoginClick(Context context) {
        // Sends no properties; the id uses the V160_bind_phone_ prefix rather than a login_ one.
        StatisticsHelper.logEvent(context,
                "V160_bind_phone_login_click",
                "\u624b\u673a\u53f7\u7ed1\u5b9a\u9875\u9762-\u767b\u5f55-\u70b9\u51fb");
    }


}
