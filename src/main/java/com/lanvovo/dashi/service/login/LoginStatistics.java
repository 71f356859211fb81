/*
 * Sends login, registration and follow analytics, and keeps the user profile held by the
 * data-collection SDK in step with the signed-in user. saveUserInfo writes identity and profile
 * parameters through IdentityManager and ExecutorHelper; when no user is given it falls back to
 * the device id and the channel. Each login report method uses newEvent when register is true and
 * cancelEvent otherwise, adds the event name and system info, then calls dispatch and send. The
 * phone, Google and Facebook reports also forward a register_ or login_ event to a
 * PlatformLoginService found through NavigationHelper. All methods are static and share no fields.
 */
package com.lanvovo.dashi.service.login;

import android.app.Application;

import com.datacollect.sdk.core.ExecutorHelper;
import com.datacollect.sdk.core.identity.IdentityManager;
import com.lanvovo.dashi.service.base.MaritalStatusEnum;
import com.lanvovo.dashi.service.base.WorkingStatusEnum;
import com.lanvovo.dashi.service.platformlogin.PlatformLoginService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import java.util.HashMap;

import oms.mmc.util.StringUtils;

/**
 * 类描述：登录相关
 */


public class LoginStatistics {

    /**
     * 用户云数据保存
     *
     * @param user 云数据
     */
    public static void saveUserInfo(User user) {
        // The Application is fetched once and serves two purposes: the device id on the logout
        // path, and the text descriptions of the enums on the login path.
        Application application = AppContextHolder.getInstance().getApplication();

        // A null user is the logout path. Only the params builder is reset, using the device id as
        // user id plus the channel; IdentityManager and account() are not touched here.
        if (null == user) {
            // 用户退出登录,清除云记录中的用户信息
            ExecutorHelper.getInstance()
                    .params()
                    // 设置默认的udid
                    .setUserId(StringUtils.getDeviceId(application))
                    // 设置当前渠道信息
                    .setChannel(AppConfig.getInstance().getChannel())
                    .commit()
                    .submit();
        } else {
            // On login the user id is written in three places: IdentityManager, the account
            // builder and the params builder. The UC uid goes only to IdentityManager.
            IdentityManager.getInstance()
                    .setUserId(user.getId());
            // 保存云参信息
            IdentityManager.getInstance()
                    // ucenterid
                    .setUcUid(user.getUcUid());
            // The account chain carries only the user id; as with the params chain, commit is
            // called before submit.
            ExecutorHelper.getInstance()
                    .account()
                    .setUserId(user.getId())
                    .commit()
                    .submit();
            // The nickname fills both nickname and user name. Sex and user type are turned into
            // decimal text with String.valueOf, so a sex of 1 becomes "1". Working and marital
            // status pass through the enum lookups with the application, so a description string
            // is stored rather than the raw value.
            ExecutorHelper.getInstance()
                    .params()
                    // 设置id
                    .setUserId(user.getId())
                    // 设置手机号
                    .setPhone(user.getPhone())
                    // 昵称
                    .setNickname(user.getNickname())
                    // 用户名（使用昵称）
                    .setUserName(user.getNickname())
                    // 生日
                    .setBirthday(user.getBirthday())
                    // 性别
                    .setSex(String.valueOf(user.getSex()))
                    // 工作状态说明
                    .setWorkingStatus(WorkingStatusEnum.getTargetDesc(application, user.getWorkingStatus()))
                    // 婚姻状况说明
                    .setMaritalStatus(MaritalStatusEnum.getTargetDesc(application, user.getMaritalStatus()))
                    // 渠道信息保存
                    .setChannel(AppConfig.getInstance().getChannel())
                    // 保存用户类型
                    .putExtra("user_type", String.valueOf(user.getUserType()))
                    // 提交参数变更
                    .commit()
                    // 提交用户信息
                    .submit();
        }
    }

    /**
     * 手机登录统计
     *
     * @param register 是否是注册
     * @param phone    手机号码
     */
    public static void reportPhoneLogin(boolean register, String phone) {

        // Registration and login share identical parameters and differ only in newEvent versus
        // cancelEvent. The phone number is sent exactly as passed in.
        if (register) {
            ExecutorHelper.getInstance().newEvent()
                    .eventName("phone")
                    .putParam("phone", phone)
                    .putParam("system", HttpRequestHeaders.getSystemInfo())
                    .dispatch()
                    .send();
        } else {
            ExecutorHelper.getInstance().cancelEvent()
                    .eventName("phone")
                    .putParam("phone", phone)
                    .putParam("system", HttpRequestHeaders.getSystemInfo())
                    .dispatch()
                    .send();
        }

        // Forwarding to the platform login service happens here only when AppConfig enables login
        // statistics. The Google and Facebook reports forward without this check.
        if (AppConfig.getInstance().isLoginStatisticsEnabled()) {
            // The service is resolved by route string. The cast assumes that whatever is
            // registered there implements PlatformLoginService; a null result skips forwarding.
            PlatformLoginService platformLoginService = (PlatformLoginService) NavigationHelper.getService("/platformlogins/main");
            if (null != platformLoginService) {
                // Capacity 2 matches the two entries that are put.
                HashMap<String, String> params = new HashMap<>(2);
                params.put("phone", phone);
                params.put("system", HttpRequestHeaders.getSystemInfo());
                // For example, register = true sends "register_phone", and false sends
                // "login_phone".
                platformLoginService.analyticsData(register ? "register_phone" : "login_phone", params);
            }
        }
    }

    /**
     * yijian 登录统计
     *
     * @param register 是否是注册
     */
    public static void reportFeedback(boolean register) {
        // Reported under the event name "yijian" with only system info attached. It has no
        // platform forwarding.
        if (register) {
            ExecutorHelper.getInstance().newEvent()
                    .eventName("yijian")
                    .putParam("system", HttpRequestHeaders.getSystemInfo())
                    .dispatch()
                    .send();
        } else {
            ExecutorHelper.getInstance().cancelEvent()
                    .eventName("yijian")
                    .putParam("system", HttpRequestHeaders.getSystemInfo())
                    .dispatch()
                    .send();
        }
    }

    /**
     * 微信登录
     *
     * @param register 是否是注册
     */
    public static void reportWechatLogin(boolean register) {
        // Same shape as the other login reports, under the event name "wechat", with no platform
        // forwarding.
        if (register) {
            ExecutorHelper.getInstance().newEvent()
                    .eventName("wechat")
                    .putParam("system", HttpRequestHeaders.getSystemInfo())
                    .dispatch()
                    .send();
        } else {
            ExecutorHelper.getInstance().cancelEvent()
                    .eventName("wechat")
                    .putParam("system", HttpRequestHeaders.getSystemInfo())
                    .dispatch()
                    .send();
        }
    }

    /**
     * qq登录
     *
     * @param register 是否是注册
     */
    public static void reportQqLogin(boolean register) {
        // Same shape as the other login reports, under the event name "qq", with no platform
        // forwarding.
        if (register) {
            ExecutorHelper.getInstance().newEvent()
                    .eventName("qq")
                    .putParam("system", HttpRequestHeaders.getSystemInfo())
                    .dispatch()
                    .send();
        } else {
            ExecutorHelper.getInstance().cancelEvent()
                    .eventName("qq")
                    .putParam("system", HttpRequestHeaders.getSystemInfo())
                    .dispatch()
                    .send();
        }
    }

    /**
     * google登录
     *
     * @param register 是否是注册
     */
    public static void reportGoogleLogin(boolean register) {
        // Reported under the event name "google"; platform forwarding follows below.
        if (register) {
            ExecutorHelper.getInstance().newEvent()
                    .eventName("google")
                    .putParam("system", HttpRequestHeaders.getSystemInfo())
                    .dispatch()
                    .send();
        } else {
            ExecutorHelper.getInstance().cancelEvent()
                    .eventName("google")
                    .putParam("system", HttpRequestHeaders.getSystemInfo())
                    .dispatch()
                    .send();
        }

        // This lookup runs on every call, whatever the AppConfig statistics flag says.
        PlatformLoginService service = (PlatformLoginService) NavigationHelper.getService("/platformlogins/main");

        if (null != service) {
            HashMap<String, String> params = new HashMap<>(2);
            params.put("system", HttpRequestHeaders.getSystemInfo());
            // register = false sends "login_google"; only system info is attached, with no phone
            // number.
            service.analyticsData(register ? "register_google" : "login_google", params);
        }
    }

    /**
     * facebook 登录
     *
     * @param register 是否是注册
     */
    public static void reportFacebookLogin(boolean register) {
        if (register) {
            ExecutorHelper.getInstance().newEvent()
                    .eventName("facebook")
                    .putParam("system", HttpRequestHeaders.getSystemInfo())
                    .dispatch()
                    .send();
        } else {
            ExecutorHelper.getInstance().cancelEvent()
                    .eventName("facebook")
                    .putParam("system", HttpRequestHeaders.getSystemInfo())
                    .dispatch()
                    .send();
        }

        // As in the Google report, this lookup runs on every call and does not depend on the
        // AppConfig flag.
        PlatformLoginService service = (PlatformLoginService) NavigationHelper.getService("/platformlogins/main");

        if (null != service) {
            HashMap<String, String> params = new HashMap<>(2);
            params.put("system", HttpRequestHeaders.getSystemInfo());
            // register = true sends "register_facebook", and false sends "login_facebook".
            service.analyticsData(register ? "register_facebook" : "login_facebook", params);
        }
    }

    /**
     * 关注用户
     *
     * @param ufse   用户信息类型
     * @param userId 用户id
     */
    public static void reportFollowUser(UserFollowSourceEnum ufse, String userId) {
        // ufse must be non-null, because getSource is called on it directly. userId is sent
        // unchanged as follow_userid.
        ExecutorHelper.getInstance()
                .customEvent("FollowUser")
                .putParam("follow_source", ufse.getSource())
                .putParam("follow_userid", userId)
                .dispatch()
                .send();
    }

    /**
     * 关注与取消关注
     *
     * @param follow true 为关注，false 为取消关注
     * @param focus  true 为我的关注页，false 为我的粉丝页
     */
    public static void reportFollowClick(boolean follow, boolean focus) {
        // The two flags choose one of four event keys: follow with focus gives my_focus_follow,
        // follow without focus gives my_fans_follow, unfollow with focus gives my_focus_cancel,
        // and otherwise my_fans_cancel. Each key is paired with an escaped text label as the
        // second argument.
        if (follow) {
            if (focus) {
                StatisticsHelper.onEvent("my_focus_follow", "\u6211\u7684_\u5173\u6ce8_\u5173\u6ce8");
            } else {
                StatisticsHelper.onEvent("my_fans_follow", "\u6211\u7684_\u7c89\u4e1d_\u5173\u6ce8");
            }
        } else {
            if (focus) {
                StatisticsHelper.onEvent("my_focus_cancel", "\u6211\u7684_\u5173\u6ce8_\u53d6\u6d88\u5173\u6ce8");
            } else {
                StatisticsHelper.onEvent("my_fans_cancel", "\u6211\u7684_\u7c89\u4e1d_\u53d6\u6d88\u5173\u6ce8");
            }
        }
    }


}
