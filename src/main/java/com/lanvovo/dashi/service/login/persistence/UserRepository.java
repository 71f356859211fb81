/*
 * Gives the login module one place to get user data. Each network method builds its parameters and
 * a Gson TypeToken for the HttpModel payload it expects, then hands both to HttpRequestUtils,
 * which returns an RxJava Observable. The static methods handle avatar frames, and the UserInfoApi
 * methods handle the user endpoints. The storage methods pass straight through to the UserDao
 * taken from LingDataBase when the repository is built. Requests keep no state between calls;
 * userDao is the only shared field.
 */
package com.lanvovo.dashi.service.login.persistence;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.LingDataBase;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserInfoApi;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.login.model.UserFrameImageModels;
import com.talvavan.lingjidashi.base.lib.common.ApiUrls;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

import oms.mmc.util.StringUtils;

/**
 * description: 数据管理
 */
public class UserRepository implements UserInfoApi {

    /**
     * Set once in the constructor and used by every storage method; being final, no other member
     * can replace it.
     */
    private final UserDao userDao;

    public UserRepository() {
        userDao = LingDataBase.getDatabase().getUserDao();
    }

    /**
     * Posts a frame choice with id and is_selected taken as given. The extend key is sent only
     * when gitSpe is non-empty, so null and "" both leave it out. The raw TypeToken means the
     * payload is not parsed into a specific model.
     */
    public static Observable<HttpModel> getFrameImage(Context context, String tag, String id, String gitSpe, int enable) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();

        String setFrame = ApiUrls.frameSelectUrl;
        HttpParams params = new HttpParams();
        params.put("id", id);
        if (!TextUtils.isEmpty(gitSpe)) {
            params.put("extend", gitSpe);
        }
        params.put("is_selected", enable);
        return HttpRequestUtils.request(context, tag, HttpMethod.POST, setFrame, type, params);
    }

    /**
     * Sends a GET with no parameters. The anonymous TypeToken subclass keeps the generic
     * List<UserFrameImageModels> type, so Gson builds typed elements instead of plain maps.
     */
    public static Observable<HttpModel<List<UserFrameImageModels>>> getFrameImageList(Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<UserFrameImageModels>>>() {
        }.getType();
        String getFrameImage = ApiUrls.frameListUrl;
        return HttpRequestUtils.requestWithoutParams(context, tag, HttpMethod.GET, getFrameImage, type);
    }

    /**
     * 获取老师头像框
     */
    public static Observable<HttpModel<UserFrameImageModel>> getTeacherFrameImage(Context context, String tag, String targetUid) {
        Type type = new TypeToken<HttpModel<UserFrameImageModel>>() {
        }.getType();
        String getTeacherFrameImage = ApiUrls.teacherFrameUrl;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // When targetUid is null or empty, teacher_uid is left out and the request goes out with
        // an empty parameter set.
        if (!TextUtils.isEmpty(targetUid)) {
            params.put("teacher_uid", targetUid);
        }
        return HttpRequestUtils.request(context, tag, method, getTeacherFrameImage, type, params);
    }

    /**
     * 以设备标识作为游客身份获取用户信息
     */
    @Override
    public Observable<HttpModel<User>> getUserInfoByUid(String tag) {

        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        String initUrl = ApiUrls.guestLoginUrl;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The guest id is the device id with an android_ prefix, so repeated calls on one device
        // send the same value as long as getDeviceId returns the same value.
        params.put("guest_id", "android_" + StringUtils.getDeviceId(AppContextHolder.getInstance().getContext()));
        return HttpRequestUtils.request(AppContextHolder.getInstance().getContext(), tag, method, initUrl, type, params);

    }

    @Override
    public Observable<HttpModel<User>> getUserInfoByMobile(String tag) {

        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        String loginUrl = ApiUrls.loginUrl;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        return HttpRequestUtils.request(AppContextHolder.getInstance().getContext(), tag, method, loginUrl, type, params);

    }

    /**
     * 重新获取个人信息
     */
    @Override
    public Observable<HttpModel<User>> getUserInfoByLogin(String tag, String uid) {

        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String initUrl = ApiUrls.userInfoUrl;
        // An empty header set is passed so the call goes through requestWithHeaders; uid is the
        // only parameter added here.
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        return HttpRequestUtils.requestWithHeaders(AppContextHolder.getInstance().getContext(), tag, method, initUrl, type, params, headers);

    }

    @Override
    public Observable<HttpModel<User>> getUserInfoBySocial(String uuid, String tag) {
        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        String loginUrl = ApiUrls.loginUrl;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // Uses the general login URL with the caller's uuid under guest_id. getUserInfoByUid, by
        // contrast, derives that value from the device and posts to the guest login URL.
        params.put("guest_id", uuid);
        return HttpRequestUtils.request(AppContextHolder.getInstance().getContext(), tag, method, loginUrl, type, params);
    }

    /**
     * The storage methods from here on delegate one-to-one to UserDao with no checks of their own,
     * so null input and duplicate rows are handled however the DAO handles them.
     */
    @Override
    public void saveUser(User user) {
        userDao.insertUser(user);
    }

    @Override
    public void updateUser(User user) {
        userDao.updateUser(user);
    }

    @Override
    public void removeUser(User user) {
        userDao.deleteUser(user);
    }

    @Override
    public User findUser(String uid) {
        return userDao.findUserById(uid);
    }

    @Override
    public void clearUser() {
        userDao.deleteAllUsers();
    }

    @Override
    public Observable<HttpModel<User>> getUserInfo(String tag) {
        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        // Sends a GET to currentUserUrl with an empty parameter set, and the response is parsed as
        // HttpModel<User> like the other user lookups.
        String loginUrl = ApiUrls.currentUserUrl;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        return HttpRequestUtils.request(AppContextHolder.getInstance().getContext(), tag, method, loginUrl, type, params);

    }

}
