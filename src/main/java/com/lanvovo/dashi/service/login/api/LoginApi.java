/*
 * Builds the HTTP calls for login, account and bazi-profile screens and returns each as an RxJava
 * Observable of HttpModel. Each static method follows the same steps: it captures the expected
 * response type with a Gson TypeToken, picks an ApiContracts URL and an HTTP method, fills
 * HttpParams with the server's field names, and hands everything to HttpRequestUtils. The methods
 * share no state and can be called in any order. Several login variants post to the same
 * MOBILE_LOGIN_URL and differ only in which optional third-party, platform or email fields they
 * add. thirdPartyTokenLogin alone does local work before sending, parsing its openId argument as
 * JSON to extract a token.
 */
package com.lanvovo.dashi.service.login.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.login.AddUserBaziParamsModel;
import com.lanvovo.dashi.service.login.BirthInfo;
import com.lanvovo.dashi.service.login.UserBaziInfoListModel;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.service.login.model.SocialModel;
import com.lanvovo.dashi.service.login.model.UcenterUrlModel;
import com.lanvovo.dashi.service.platformlogin.PlatformLoginModel;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.talvavan.lingjidashi.base.lib.api.ApiContracts;
import com.talvavan.lingjidashi.base.lib.AppConfig;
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
 * Description:接口请求的地方
 */
public class LoginApi {
    // 更新用户信息
    public static Observable<HttpModel> updateUserInfo(Context context, String tag, String avatar, String nickName,
                                                       BirthInfo birthInfo, Integer gender, Integer employeeStatus,
                                                       Integer maritalStatus, String location, Integer limitSwitch) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which erasure
        // would otherwise drop. Here it is the raw HttpModel, so no typed data payload is declared
        // for this response.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiContracts.UPDATE_USER_INFO_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // For avatar and nickName only null leaves the key out, so an empty string is still sent.
        // location below is different: TextUtils.isEmpty also skips it when it is "".
        if (avatar != null) {
            params.put("avatar", avatar);
        }
        if (nickName != null) {
            params.put("nickname", nickName);
        }
        // getTimestamp is treated as seconds. Multiplying by the long literal 1000L gives
        // milliseconds for Date in long arithmetic, and the result is formatted in the device's
        // default time zone. For example, 86400 becomes 86,400,000 ms, which is "1970-01-02" in a
        // UTC zone but "1970-01-01" in a zone west of UTC. getCalendarType must be non-null
        // because getCode is called on it, and birthday and is_calendar are always sent together
        // or not at all.
        if (birthInfo != null) {
            // 生日信息
            params.put("birthday", new SimpleDateFormat("yyyy-MM-dd").format(new Date(birthInfo.getTimestamp() * 1000L)));

            // 日历类型
            params.put("is_calendar", birthInfo.getCalendarType().getCode());
        }
        // Each Integer argument is unboxed with (int) before put, and a null argument leaves its
        // key out of the request entirely.
        if (gender != null) {
            params.put("sex", (int) gender);
        }
        if (employeeStatus != null) {
            params.put("working_status", (int) employeeStatus);
        }
        if (maritalStatus != null) {
            params.put("marital_status", (int) maritalStatus);
        }
        // Only whether limitSwitch is null matters here, because its own value never reaches
        // params.
        if (limitSwitch != null) {
            // is_limit 固定传 0
            params.put("is_limit", 0);
        }
        // location is skipped when null or "", unlike avatar and nickName, which are skipped only
        // when null.
        if (!TextUtils.isEmpty(location)) {
            params.put("location", location);
        }
        // Only the keys added above are sent, and an omitted argument produces no key at all
        // rather than an empty value.
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * Description：获取登录方式
     *
     * @param type    登录类型
     */
    public static Observable<HttpModel> getLoginTypeConfig(Context context, String tag, String type) {
        // The local is named modelType because the parameter is already called type, and Java
        // forbids a local with the same name as a parameter. That parameter's value is sent as
        // login_type.
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        String loginTypeUrl = ApiContracts.LOGIN_TYPE_CONFIG_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("login_type", type);
        return HttpRequestUtils.request(context, tag, method, loginTypeUrl, modelType, params);
    }

    /**
     * Posts only mess_id, and the response is left as an untyped HttpModel.
     */
    public static Observable<HttpModel> getMessageDetail(Context context, String tag, String messId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String messageUrl = ApiContracts.MESSAGE_DETAIL_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("mess_id", messId);
        return HttpRequestUtils.request(context, tag, method, messageUrl, type, params);
    }

    /**
     * Despite its name, code carries the phone number and is sent as mobile, while captcha is sent
     * as code. userInfo is dereferenced without a null check, so callers must pass one, and all
     * six of its fields are put exactly as returned by its getters, together with source as
     * login_type.
     */
    public static Observable<HttpModel<LoginModel>> mobileLogin(Context context, String tag, String code, String captcha,
                                                                String countryCode, String source, ThirdPartyUserInfo userInfo) {
        Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        String mobileLoginUrl = ApiContracts.MOBILE_LOGIN_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("mobile", code);
        params.put("code", captcha);
        params.put("area", countryCode);

        params.put("open_id", userInfo.getOpenid());

        params.put("union_id", userInfo.getUnionid());

        params.put("sex", userInfo.getSex());

        params.put("avatar", userInfo.getAvatar());

        params.put("nickname", userInfo.getNickname());

        params.put("location", userInfo.getLocation());
        params.put("login_type", source);
        return HttpRequestUtils.request(context, tag, method, mobileLoginUrl, type, params);
    }

    /**
     * Uses the same endpoint and base fields as mobileLogin, but the third-party fields are
     * optional here. With a null userInfo, only mobile, code and area are sent, which makes it
     * equivalent to mobileCodeLogin.
     */
    public static Observable<HttpModel<LoginModel>> mobileLoginOptionalThirdParty(Context context, String tag,
                                                                                  String mobile, String captcha, String areaCode, String source, ThirdPartyUserInfo userInfo) {
        Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        String mobileLoginUrl = ApiContracts.MOBILE_LOGIN_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("code", captcha);
        params.put("area", areaCode);
        // login_type sits inside this block, so source is dropped whenever userInfo is null.
        if (userInfo != null) {

            params.put("open_id", userInfo.getOpenid());
            params.put("union_id", userInfo.getUnionid());
            params.put("sex", userInfo.getSex());
            params.put("avatar", userInfo.getAvatar());
            params.put("nickname", userInfo.getNickname());
            params.put("location", userInfo.getLocation());

            params.put("login_type", source);
        }
        return HttpRequestUtils.request(context, tag, method, mobileLoginUrl, type, params);
    }

    /**
     * Maps a PlatformLoginModel instead of ThirdPartyUserInfo: getId becomes open_id and
     * getPlatform becomes login_type. avatar and nickname are added only when non-empty, and
     * union_id, sex and location are never sent on this path.
     */
    public static Observable<HttpModel<LoginModel>> platformMobileLogin(Context context, String tag, String code, String captcha,
                                                                        String countryCode, PlatformLoginModel platformLoginModel) {
        Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        String mobileLoginUrl = ApiContracts.MOBILE_LOGIN_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("mobile", code);
        params.put("code", captcha);
        params.put("area", countryCode);
        if (platformLoginModel != null) {
            params.put("open_id", platformLoginModel.getId()); //第三方open_id
            params.put("login_type", platformLoginModel.getPlatform()); //登录渠道
            if (!TextUtils.isEmpty(platformLoginModel.getAvatar())) {
                params.put("avatar", platformLoginModel.getAvatar());
            }
            if (!TextUtils.isEmpty(platformLoginModel.getNickname())) {
                params.put("nickname", platformLoginModel.getNickname());
            }
        }
        return HttpRequestUtils.request(context, tag, method, mobileLoginUrl, type, params);
    }

    /**
     * Sends the minimal phone form of the login request, with just number, verification code and
     * area.
     */
    public static Observable<HttpModel<LoginModel>> mobileCodeLogin(Context context, String tag, String mobileCode, String captcha, String areaCode) {
        Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        String mobileLoginUrl = ApiContracts.MOBILE_LOGIN_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("mobile", mobileCode);
        params.put("code", captcha);
        params.put("area", areaCode);
        return HttpRequestUtils.request(context, tag, method, mobileLoginUrl, type, params);
    }

    /**
     * Posts to the mobile-login URL but sends email in place of mobile and includes no
     * verification code. platformModel must be non-null because its getters are called
     * unconditionally, while nickname and avatar are added only when non-empty.
     */
    public static Observable<HttpModel<LoginModel>> emailLoginWithPlatform(Context context, String tag, PlatformLoginModel platformModel, String email, String areaCode) {
        Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        String mobileLoginUrl = ApiContracts.MOBILE_LOGIN_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("open_id", platformModel.getId()); //第三方open_id
        params.put("login_type", platformModel.getPlatform()); //登录渠道
        params.put("email", email);
        params.put("area", areaCode);
        String nickname = platformModel.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        String avatar = platformModel.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            params.put("avatar", avatar);
        }
        return HttpRequestUtils.request(context, tag, method, mobileLoginUrl, type, params);
    }


    /**
     * Here openId is a JSON string rather than a plain id: an argument of {"token":"abc"} yields
     * access_token=abc. The appid comes from the AppConfig singleton, and uid is sent as
     * login_type only when info is present.
     */
    public static Observable<HttpModel<LoginModel>> thirdPartyTokenLogin(Context context, String tag, String openId, String uid, ThirdPartyUserInfo info) {
        Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        String thirdPartyLoginUrl = ApiContracts.THIRD_PARTY_LOGIN_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        try {
            // The openId argument is parsed as a JSON object and only its "token" field is sent as
            // access_token; if parsing fails or "token" is absent, no request is sent and the
            // returned Observable emits the exception instead.
            JSONObject jsonObject = new JSONObject(openId);
            params.put("appid", AppConfig.getInstance().getAppId());
            params.put("access_token", jsonObject.getString("token"));

            // In this block open_id comes from info, not from the openId argument, which only
            // supplies the token.
            if (info != null) {

                params.put("open_id", info.getOpenid());
                params.put("union_id", info.getUnionid());
                params.put("sex", info.getSex());
                params.put("avatar", info.getAvatar());
                params.put("nickname", info.getNickname());
                params.put("location", info.getLocation());

                params.put("login_type", uid);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
        // Reached only when the JSON parse and the token lookup both succeeded.
        return HttpRequestUtils.request(context, tag, method, thirdPartyLoginUrl, type, params);
    }

    /**
     * Sends the same mobile and area pair that the login methods later post, so both must describe
     * the same number for the code to match.
     */
    public static Observable<HttpModel> sendSmsCode(Context context, String tag, String mobileCode, String areaCode) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String sendCodeUrl = ApiContracts.SEND_SMS_CODE_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("mobile", mobileCode);
        params.put("area", areaCode);
        return HttpRequestUtils.request(context, tag, method, sendCodeUrl, type, params);
    }

    /**
     * Takes the same two parameters as sendSmsCode but targets the registration-check URL. The
     * response is untyped, so callers read the result from HttpModel itself.
     */
    public static Observable<HttpModel> checkMobileRegistered(Context context, String tag, String mobileCode, String areaCode) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String sendCodeUrl = ApiContracts.CHECK_MOBILE_REGISTERED_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("mobile", mobileCode);
        params.put("area", areaCode);
        return HttpRequestUtils.request(context, tag, method, sendCodeUrl, type, params);
    }

    /**
     * Goes through requestWithoutParams, whereas the next two GET calls pass an empty HttpParams
     * to request instead.
     */
    public static Observable<HttpModel<UserBaziInfoListModel>> getUserBaziInfoList(Context context, String tag) {
        Type type = new TypeToken<HttpModel<UserBaziInfoListModel>>() {
        }.getType();
        String url = ApiContracts.USER_BAZI_LIST_URL;
        return HttpRequestUtils.requestWithoutParams(context, tag, HttpMethod.GET, url, type);
    }

    /**
     * Nesting List<SocialModel> inside the TypeToken lets Gson build each list element as a
     * SocialModel instead of a generic map.
     */
    public static Observable<HttpModel<List<SocialModel>>> getSocialAccounts(Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<SocialModel>>>() {
        }.getType();
        String url = ApiContracts.SOCIAL_ACCOUNTS_URL;
        return HttpRequestUtils.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }

    public static Observable<HttpModel<UcenterUrlModel>> getUcenterUrl(Context context, String tag) {
        Type type = new TypeToken<HttpModel<UcenterUrlModel>>() {
        }.getType();
        String url = ApiContracts.UCENTER_URL_URL;
        return HttpRequestUtils.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * Removes one bazi entry, identified by the id key that addUserBaziInfo's returned model and
     * setDefaultBaziInfo also refer to.
     */
    public static Observable<HttpModel> deleteUserBaziInfo(Context context, String tag, String baziId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiContracts.DELETE_USER_BAZI_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("id", baziId);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * Here openId is sent as given, without the JSON parsing that thirdPartyTokenLogin applies to
     * its argument of the same name.
     */
    public static Observable<HttpModel<LoginModel>> checkThirdPartyLogin(Context context, String tag, String openId, String mainLoginType) {
        Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        String url = ApiContracts.THIRD_PARTY_ACCOUNT_CHECK_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("open_id", openId);
        params.put("login_type", mainLoginType);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * Sends the same three fields as mobileCodeLogin but to the verification URL, so it checks the
     * code without going through the login endpoint.
     */
    public static Observable<HttpModel> verifyMobileCode(Context context, String tag, String mobileCode, String captcha, String areaCode) {
        Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        String url = ApiContracts.VERIFY_MOBILE_CODE_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("mobile", mobileCode);
        params.put("code", captcha);
        params.put("area", areaCode);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * The province argument is sent as login_type. Only open_id, union_id and nickname are taken
     * from userInfo, which must be non-null.
     */
    public static Observable<HttpModel> thirdPartyBind(Context context, String tag, String province, ThirdPartyUserInfo userInfo) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiContracts.THIRD_PARTY_BIND_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("open_id", userInfo.getOpenid());
        params.put("union_id", userInfo.getUnionid());
        params.put("nickname", userInfo.getNickname());
        params.put("login_type", province);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * model must be non-null. user_name, birthday, hours and bir_timestamp are always put as
     * returned. gender and is_calendar are sent only when their enums are set, and province, city
     * and label_id only when non-empty.
     */
    public static Observable<HttpModel<UserBaziInfoModel>> addUserBaziInfo(Context context, String tag, AddUserBaziParamsModel model) {
        Type type = new TypeToken<HttpModel<UserBaziInfoModel>>() {
        }.getType();
        String url = ApiContracts.ADD_USER_BAZI_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("user_name", model.getName());
        if (model.getSexEnum() != null) {
            params.put("gender", model.getSexEnum().getCode());
        }
        params.put("birthday", model.getBirthday());
        params.put("hours", model.getHours());
        if (model.getCalendarTypeEnum() != null) {
            params.put("is_calendar", model.getCalendarTypeEnum().getCode());
        }
        if (!TextUtils.isEmpty(model.getProvince())) {
            params.put("province", model.getProvince());
        }
        if (!TextUtils.isEmpty(model.getCity())) {
            params.put("city", model.getCity());
        }
        if (!TextUtils.isEmpty(model.getLabelId())) {
            params.put("label_id", model.getLabelId());
        }
        params.put("bir_timestamp", model.getBirTimestamp());
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /** Makes the user's bazi entry with this id the default one. */
    public static Observable<HttpModel> setDefaultBaziInfo(Context context, String tag, String baziId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("id", baziId);
        // Takes its URL from LoginUrls, while every other method here uses ApiContracts.
        return HttpRequestUtils.request(context, tag, HttpMethod.POST, LoginUrls.SET_DEFAULT_BAZI, type, params);
    }
}
