/*
 * Builds the network calls for sign-in, profile updates, third-party account checks and binding,
 * verification codes and saved bazi records. Each static method follows the same steps: it picks a
 * Gson response type through an anonymous TypeToken, a URL constant from LoginUrls and an HTTP
 * method, fills an HttpParams with only the fields it needs, and returns the Observable from
 * HttpRequestUtils. Several methods post to the same LoginUrls.LOGIN address and differ only in
 * the keys they send, such as login_type, email or token. The methods keep no state between calls,
 * and loginByAccessToken alone can return an error Observable without building a request.
 */
package com.lanvovo.dashi.service.login.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.login.AddUserBaziParamsModel;
import com.lanvovo.dashi.service.login.BirthdayInfo;
import com.lanvovo.dashi.service.login.UserBaziInfoListModel;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.service.login.model.SocialModel;
import com.lanvovo.dashi.service.login.model.UcenterUrlModel;
import com.lanvovo.dashi.service.platformlogin.PlatformLoginModel;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.event.UserSession;
import com.lanvovo.dashi.service.login.api.LoginUrls;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtils;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Static builders for login, profile and bazi requests. Each one fills HttpParams and hands the
 * method, URL and Gson response type to HttpRequestUtils, which returns the reactive request.
 */
public class LoginRequests {
    /**
     * 更新用户信息
     *
     * @param avatar       头像
     * @param nickname     昵称
     * @param birthdayInfo 生日信息
     * @param sex          性别
     * @param workingStatu 职业状态
     * @param maritalStatu 婚姻状态
     * @param location     所在地
     */
    public static Observable<HttpModel> updateProfile(
        Context context,
        String tag,
        String avatar,
        String nickname,
        BirthdayInfo birthdayInfo,
        Integer sex,
        Integer workingStatu,
        Integer maritalStatu,
        String location,
        Integer isLimit) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which a plain
        // class literal cannot do for the parameterised forms used further down. Here the raw
        // HttpModel means the reply is not mapped onto a specific data model.
        final Type type = new TypeToken<HttpModel>() {
        }.getType();
        final HttpParams params = new HttpParams();
        final String url = LoginUrls.UPDATE_PROFILE;
        final HttpMethod method = HttpMethod.POST;
        // Each profile field is optional: a null argument leaves its key out, so only the fields
        // the caller passes are sent.
        if (avatar != null) {
            params.put("avatar", avatar);
        }
        if (nickname != null) {
            params.put("nickname", nickname);
        }
        // getBirthday is read as seconds since the epoch. Multiplying by the long literal 1000L
        // gives milliseconds in long arithmetic, and the date is formatted in the device's default
        // time zone. For example, 86400 becomes 86,400,000 ms, which formats as 1970-01-02 when
        // that zone is UTC. The calendar type's code goes with it as is_calendar, so the two keys
        // are sent together and getCalendarType must be non-null whenever birthdayInfo is.
        if (birthdayInfo != null) {
            SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
            params.put("birthday",d.format(new Date(birthdayInfo.getBirthday() * 1000L)));
            params.put("is_calendar", birthdayInfo.getCalendarType().getCode());
        }
        if (sex != null) {
            params.put("sex", sex);
        }
        if (workingStatu != null) {
            params.put("working_status", workingStatu);
        }
        if (maritalStatu != null) {
            params.put("marital_status", maritalStatu);
        }
        if(isLimit != null){
            params.put("is_limit", 0);
        }
        // Unlike the other string fields, location is skipped when it is empty as well as when it
        // is null. An empty nickname is still sent, but an empty location never is.
        if (!TextUtils.isEmpty(location)) {
            params.put("location", location);
        }
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 验证三方平台登录状态
     *
     * @param thirdPartyPlatform 三方平台
     */
    public static Observable<HttpModel> checkLoginType(final Context context, String tag, String thirdPartyPlatform) {
        final Type type = new TypeToken<HttpModel>() {
        }.getType();
        final HttpParams params = new HttpParams();
        final String url = LoginUrls.CHECK_LOGIN_TYPE;
        final HttpMethod method = HttpMethod.POST;
        // The platform string goes out unchanged under login_type, and this method does no
        // checking of it.
        params.put("login_type", thirdPartyPlatform);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 根据id获取短信验证码
     */
    public static Observable<HttpModel> getMessageById(final Context context, String tag, String messId) {
        final Type type = new TypeToken<HttpModel>() {
        }.getType();
        final HttpParams params = new HttpParams();
        final String url = LoginUrls.GET_MESSAGE_BY_ID;
        final HttpMethod method = HttpMethod.POST;
        // Only the message id is sent, and the reply stays an untyped HttpModel for the caller to
        // read.
        params.put("mess_id", messId);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 手机号登录(支持手机号和直接三方登录)
     *
     * @param mobile   手机号
     * @param code     验证码
     * @param areaCode 区号
     * @param platform 第三方平台
     */
    public static Observable<HttpModel<LoginModel>> loginByMobileAndThirdParty(final Context context, String tag, String mobile, String code, String areaCode, String platform, ThirdPartyUserInfo info) {
        // Every login method parses its reply as HttpModel<LoginModel>, so callers read the same
        // model whichever login fields were sent.
        final Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        final HttpParams params = new HttpParams();
        final String url = LoginUrls.LOGIN;
        final HttpMethod method = HttpMethod.POST;
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("area", areaCode);
        // info is read with no null check, so callers must pass a non-null ThirdPartyUserInfo. A
        // null value throws NullPointerException here, before any request is built.
        params.put("open_id", info.getOpenid());
        params.put("union_id", info.getUnionid());
        params.put("sex", info.getSex());
        params.put("avatar", info.getAvatar());
        params.put("nickname", info.getNickname());
        params.put("location", info.getLocation());
        params.put("login_type", platform);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }


    /**
     * 手机号登录可携带第三方登录信息(支持手机号和直接三方登录)
     *
     * @param phone    手机号
     * @param code     验证码
     * @param areaCode 区号
     * @param platform 第三方平台
     * @param info     三方登录信息，可为空
     */
    public static Observable<HttpModel<LoginModel>> loginByPhoneWithOptionalThirdParty(final Context context, String tag, String phone, String code, String areaCode, String platform, ThirdPartyUserInfo info) {
        final Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        final HttpParams params = new HttpParams();
        final String url = LoginUrls.LOGIN;
        final HttpMethod method = HttpMethod.POST;
        params.put("mobile", phone);
        params.put("code", code);
        params.put("area", areaCode);
        // With info null, only mobile, code and area are sent. platform is then ignored too,
        // because login_type is only put inside this branch. The request matches loginByPhoneCode
        // except that no utm_source is added.
        if (info != null) {
            params.put("open_id", info.getOpenid());
            params.put("union_id", info.getUnionid());
            params.put("sex", info.getSex());
            params.put("avatar", info.getAvatar());
            params.put("nickname", info.getNickname());
            params.put("location", info.getLocation());
            params.put("login_type", platform);
        }
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 通过token登录
     *
     * @param token 免登录token
     */
    public static Observable<HttpModel<LoginModel>> loginByToken(final Context context, String tag, String token) {
        final Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        final HttpParams params = new HttpParams();
        final String url = LoginUrls.LOGIN;
        final HttpMethod method = HttpMethod.POST;
        // login_type is fixed to the literal "token", which marks the request as a token login on
        // the shared LOGIN URL.
        params.put("token", token);
        params.put("login_type", "token");
        // utm_source is read from AppConfig twice, once to test it and once to send it. It is
        // added only when non-empty, so a null or "" source leaves the key out. The later login
        // methods repeat this pattern.
        if (!TextUtils.isEmpty(AppConfig.getUtmSource())) {
            params.put("utm_source", AppConfig.getUtmSource());
        }
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 手机号登录
     *
     * @param phone    手机号
     * @param code     验证码
     * @param areaCode 区号
     */
    public static Observable<HttpModel<LoginModel>> loginByMobileWithPlatform(Context context, String tag, String phone, String code, String areaCode, PlatformLoginModel model) {
        final Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();

        final String url = LoginUrls.LOGIN;
        final HttpMethod method = HttpMethod.POST;
        final HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("area", areaCode);
        // With a model, open_id and login_type are always sent, while avatar and nickname are
        // added only when non-empty. Without a model, the call reduces to a plain phone login plus
        // utm_source.
        if (model != null) {
            params.put("open_id", model.getId());
            params.put("login_type", model.getPlatform());
            if (!TextUtils.isEmpty(model.getAvatar())) {
                params.put("avatar", model.getAvatar());
            }
            if (!TextUtils.isEmpty(model.getNickname())) {
                params.put("nickname", model.getNickname());
            }
        }
        if (!TextUtils.isEmpty(AppConfig.getUtmSource())) {
            params.put("utm_source", AppConfig.getUtmSource());
        }
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 手机号登录
     *
     * @param phone    手机号
     * @param code     验证码
     * @param areaCode 区号
     */
    public static Observable<HttpModel<LoginModel>> loginByPhoneCode(Context context, String tag, String phone, String code, String areaCode) {
        final Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        final String url = LoginUrls.LOGIN;
        final HttpMethod method = HttpMethod.POST;
        final HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("area", areaCode);
        // These are the same keys as the model-less branch of loginByMobileWithPlatform, so no
        // open_id or login_type is ever sent.
        if (!TextUtils.isEmpty(AppConfig.getUtmSource())) {
            params.put("utm_source", AppConfig.getUtmSource());
        }
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 三方账号+邮箱 登录
     *
     * @param email    邮箱
     * @param areaCode 手机号区号
     */
    public static Observable<HttpModel<LoginModel>> loginByEmailWithPlatform(Context context, String tag, PlatformLoginModel platformLoginModel, String email, String areaCode) {
        final Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        final HttpParams params = new HttpParams();
        final String url = LoginUrls.LOGIN;
        final HttpMethod method = HttpMethod.POST;
        // platformLoginModel is read before any check, so a null model throws before a request
        // exists. open_id and login_type always come from it, while nickname and avatar are
        // dropped when empty.
        params.put("open_id", platformLoginModel.getId());
        params.put("login_type", platformLoginModel.getPlatform());
        params.put("email", email);
        params.put("area", areaCode);
        String nickName = platformLoginModel.getNickname();
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickname", nickName);
        }
        String avatar = platformLoginModel.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            params.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(AppConfig.getUtmSource())) {
            params.put("utm_source", AppConfig.getUtmSource());
        }
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * google 邮箱登录
     *
     * @param email 邮箱
     * @param code  code码
     */
    public static Observable<HttpModel<LoginModel>> loginByGoogleEmail(Context context, String tag, String email, String code) {
        final Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        final String url = LoginUrls.LOGIN;
        final HttpMethod method = HttpMethod.POST;
        final HttpParams params = new HttpParams();
        // Unlike the email path above, this one sends a verification code and fixes login_type to
        // "google" instead of reading it from a model. No area is sent.
        params.put("email", email);
        params.put("code", code);
        params.put("login_type", "google");
        if (!TextUtils.isEmpty(AppConfig.getUtmSource())) {
            params.put("utm_source", AppConfig.getUtmSource());
        }
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * AccessToken 登录
     *
     * @param result  授权数据
     * @param plat    平台
     * @param info 三方登录信息，可为空
     */
    public static Observable<HttpModel<LoginModel>> loginByAccessToken(Context context, String tag, String result, String plat, ThirdPartyUserInfo info) {
        final Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        final HttpParams params = new HttpParams();
        final String url = LoginUrls.LOGIN_BY_ACCESS_TOKEN;
        final HttpMethod method = HttpMethod.POST;
        try {
            // result must be a JSON text with a "token" field. If parsing or that lookup throws,
            // the stack trace is printed and no request is sent; the returned Observable emits
            // the error instead.
            JSONObject object = new JSONObject(result);
            // appid comes from the AppConfig singleton. Both appid and access_token are put before
            // the optional third-party block, so every request that is sent carries them.
            params.put("appid", AppConfig.getInstance().getAppId());
            params.put("access_token", object.getString("token"));
            // With info null, plat is ignored and login_type is not sent, the same rule as in
            // loginByPhoneWithOptionalThirdParty.
            if (info != null) {
                params.put("open_id", info.getOpenid());
                params.put("union_id", info.getUnionid());
                params.put("sex", info.getSex());
                params.put("avatar", info.getAvatar());
                params.put("nickname", info.getNickname());
                params.put("location", info.getLocation());
                params.put("login_type", plat);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Because the catch returns early, the HttpRequestUtils call below runs only after
            // every put in the try block has finished.
            return Observable.error(e);
        }
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 发送邮箱验证码
     *
     * @param email 邮箱
     */
    public static Observable<HttpModel> sendEmailCode(final Context context, String tag, String email) {
        final Type type = new TypeToken<HttpModel>() {
        }.getType();
        final HttpParams params = new HttpParams();
        final String url = LoginUrls.SEND_EMAIL_CODE;
        final HttpMethod method = HttpMethod.POST;
        // Only the email key is sent, and the address is not checked for format or emptiness here.
        params.put("email", email);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 校验手机号是否被注册过
     *
     * @param phone    手机号
     * @param areaCode 区号
     */
    public static Observable<HttpModel> checkPhoneRegistered(final Context context, String tag, String phone, String areaCode) {
        final Type type = new TypeToken<HttpModel>() {
        }.getType();
        final HttpParams params = new HttpParams();
        final String url = LoginUrls.CHECK_PHONE_REGISTERED;
        // This lookup uses GET. checkPhoneBound below is built the same way and differs only in
        // its URL constant.
        final HttpMethod method = HttpMethod.GET;
        params.put("mobile", phone);
        params.put("area", areaCode);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 校验手机号是否被绑定过
     *
     * @param phone    手机号
     * @param areaCode 区号
     */
    public static Observable<HttpModel> checkPhoneBound(final Context context, String tag, String phone, String areaCode) {
        final Type type = new TypeToken<HttpModel>() {
        }.getType();
        final HttpParams params = new HttpParams();
        final String url = LoginUrls.CHECK_PHONE_BOUND;
        final HttpMethod method = HttpMethod.GET;
        params.put("mobile", phone);
        params.put("area", areaCode);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }
    /**
     * 获取用户八字信息
     */
    public static Observable<HttpModel<UserBaziInfoListModel>> getUserBaziInfoList(Context context, String tag) {
        final Type type = new TypeToken<HttpModel<UserBaziInfoListModel>>() {
        }.getType();
        final String url = LoginUrls.USER_BAZI_LIST;
        // requestWithoutParams is used here, while getSocialAccounts and getUcenterUrl pass a
        // fresh empty HttpParams to request. In all three, no fields are filled in by this class.
        return HttpRequestUtils.requestWithoutParams(context, tag, HttpMethod.GET, url, type);
    }

    /**
     * 获取三方账号列表
     */
    public static Observable<HttpModel<List<SocialModel>>> getSocialAccounts(final Context context, String tag) {
        // The Gson type nests a List inside HttpModel, so the reply data is read as a list of
        // SocialModel. The TypeToken is what keeps the List element type available at runtime.
        final Type type = new TypeToken<HttpModel<List<SocialModel>>>() {
        }.getType();
        final String url = LoginUrls.SOCIAL_ACCOUNTS;
        return HttpRequestUtils.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * Fetches the user-centre address as a UcenterUrlModel through a GET with empty params.
     */
    public static Observable<HttpModel<UcenterUrlModel>> getUcenterUrl(Context context, String tag){
        final Type type = new TypeToken<HttpModel<UcenterUrlModel>>() {
        }.getType();
        final String url = LoginUrls.UCENTER_URL;
        return HttpRequestUtils.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * 删除八字信息
     */
    public static Observable<HttpModel> deleteUserBazi(Context context, String tag, String id) {
        final Type type = new TypeToken<HttpModel>() {
        }.getType();
        final String url = LoginUrls.DELETE_USER_BAZI;
        final HttpMethod method = HttpMethod.POST;
        final HttpParams params = new HttpParams();
        // The record is chosen only by its id string, and no other field is sent.
        params.put("id", id);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 用三方账号id登录
     * @param openId 三方账号id
     * @param thirdPartyPlatform 三方平台
     */
    public static Observable<HttpModel<LoginModel>> loginByOpenId(final Context context, String tag, String openId, String thirdPartyPlatform) {
        final Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        final String url = LoginUrls.LOGIN_BY_OPEN_ID;
        final HttpMethod method = HttpMethod.POST;
        final HttpParams params = new HttpParams();
        // Sent to LOGIN_BY_OPEN_ID rather than the shared LOGIN URL, with only open_id and
        // login_type and no utm_source.
        params.put("open_id", openId);
        params.put("login_type", thirdPartyPlatform);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 校验手机验证码
     * @param phone    手机号
     * @param code     验证码
     * @param areaCode 区号
     */
    public static Observable<HttpModel> verifyPhoneCode(final Context context, String tag, String phone, String code, String areaCode) {
        final Type type = new TypeToken<HttpModel>() {
        }.getType();
        final HttpParams params = new HttpParams();
        final String url = LoginUrls.VERIFY_PHONE_CODE;
        final HttpMethod method = HttpMethod.POST;
        // Sends the same three keys as loginByPhoneCode, but to VERIFY_PHONE_CODE. The reply is
        // read as an untyped HttpModel, so no LoginModel is produced.
        params.put("mobile", phone);
        params.put("code", code);
        params.put("area", areaCode);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 绑定三方平台账号
     * @param plat    三方平台
     * @param info     三方登录信息
     */
    public static Observable<HttpModel> bindThirdPartyAccount(final Context context, String tag, String plat, ThirdPartyUserInfo info) {
        final Type type = new TypeToken<HttpModel>() {
        }.getType();
        final HttpParams params = new HttpParams();
        final String url = LoginUrls.BIND_THIRD_PARTY_ACCOUNT;
        final HttpMethod method = HttpMethod.POST;
        // info must be non-null because it is read at once. Only the open id, union id and
        // nickname go with the platform, while the sex, avatar and location sent by the login
        // methods are left out.
        params.put("open_id", info.getOpenid());
        params.put("union_id", info.getUnionid());
        params.put("nickname", info.getNickname());
        params.put("login_type", plat);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 新增八字
     */
    public static Observable<HttpModel<UserBaziInfoModel>> addUserBazi(final Context context, String tag, AddUserBaziParamsModel addUserBaziParamsModel) {
        final Type type = new TypeToken<HttpModel<UserBaziInfoModel>>() {
        }.getType();
        final String url = LoginUrls.ADD_USER_BAZI;
        final HttpMethod method = HttpMethod.POST;
        final HttpParams params = new HttpParams();
        // user_name, birthday, hours and bir_timestamp are put with no check. Only province, city
        // and label_id are skipped when empty.
        params.put("user_name", addUserBaziParamsModel.getName());
        // gender and is_calendar are sent as each enum's code and are left out when the enum is
        // null.
        if (addUserBaziParamsModel.getSexEnum() != null) {
            params.put("gender", addUserBaziParamsModel.getSexEnum().getCode());
        }
        params.put("birthday", addUserBaziParamsModel.getBirthday());
        params.put("hours", addUserBaziParamsModel.getHours());
        if (addUserBaziParamsModel.getCalendarTypeEnum() != null) {
            params.put("is_calendar", addUserBaziParamsModel.getCalendarTypeEnum().getCode());
        }
        if (!TextUtils.isEmpty(addUserBaziParamsModel.getProvince())) {
            params.put("province", addUserBaziParamsModel.getProvince());
        }
        if (!TextUtils.isEmpty(addUserBaziParamsModel.getCity())) {
            params.put("city", addUserBaziParamsModel.getCity());
        }
        if (!TextUtils.isEmpty(addUserBaziParamsModel.getLabelId())) {
            params.put("label_id", addUserBaziParamsModel.getLabelId());
        }
        // bir_timestamp goes out alongside birthday and hours exactly as the model holds them, and
        // nothing here checks that they agree.
        params.put("bir_timestamp", addUserBaziParamsModel.getBirTimestamp());
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }
}
