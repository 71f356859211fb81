/*
 * Implements UserApi with two back ends: remote calls that return Observables of parsed HttpModel
 * responses, and local user storage through a UserDao. Each network method builds a Gson TypeToken
 * for the expected response shape, picks an endpoint from ApiContracts and an HTTP method, fills
 * HttpParams, and hands everything with the requesting uid to HttpRequestUtils.request. The static
 * frame-image methods take a Context from the caller, while the instance methods use the app-wide
 * context from AppContextHolder. Local methods pass straight through to the DAO, so the database
 * must be available before the repository is constructed.
 */
package com.lanvovo.dashi.service.login.persistence;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.LingDataBase;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserApi;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.login.model.UserFrameImageModels;
import com.talvavan.lingjidashi.base.lib.api.ApiContracts;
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
 * 登录用户数据库
 *
 */
public class LoginUserRepository implements UserApi {

    /**
     * Obtained once in the constructor, and every local read and write in this class goes through
     * this single DAO instance.
     */
    private final UserDao userDao;

    public LoginUserRepository() {
        // Construction depends on LingDataBase.getDatabase() already being usable, since the DAO
        // is fetched eagerly here.
        userDao = LingDataBase.getDatabase().getUserDao();
    }

    /**
     * 相框使用api
     *
     * @param content 上下文
     * @param uId     用户id
     * @param id      已选中相框id
     * @param extend  可选的扩展参数
     * @param status  使用状态
     */
    public static Observable<HttpModel> selectFrameImage(Context content, String uId, String id, String extend, int status) {
        // The anonymous TypeToken subclass keeps the generic response type at runtime so the
        // parser knows to build an HttpModel.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiContracts.frameSelectUrl;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("id", id);
        // TextUtils.isEmpty treats null and "" alike, so the extend key is sent only when the
        // caller passes a non-empty value.
        if (!TextUtils.isEmpty(extend)) {
            params.put("extend", extend);
        }
        // The status int is sent unchanged as is_selected; this method does not check its range.
        params.put("is_selected", status);
        return HttpRequestUtils.request(content, uId, method, url, type, params);
    }

    /**
     * 获取相框列表
     */
    public static Observable<HttpModel<List<UserFrameImageModels>>> getFrameImageList(Context context, String uId) {
        // The nested List<UserFrameImageModels> type would be erased without the TypeToken, so the
        // list elements could not be parsed into the model class.
        Type type = new TypeToken<HttpModel<List<UserFrameImageModels>>>() {
        }.getType();
        String url = ApiContracts.frameListUrl;
        HttpMethod method = HttpMethod.GET;
        // Uses the request overload without params, so only the uid and URL identify the request.
        return HttpRequestUtils.request(context, uId, method, url, type);
    }

    /**
     * 获取老师正在使用的相框
     *
     * @param context   context
     * @param uId       当前用户uId
     * @param teacherId 老师uId
     */
    public static Observable<HttpModel<UserFrameImageModel>> getTeacherFrameImage(Context context, String uId, String teacherId) {
        Type type = new TypeToken<HttpModel<UserFrameImageModel>>() {
        }.getType();
        String url = ApiContracts.teacherFrameUrl;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // When teacherId is null or empty, teacher_uid is left out and the GET goes out with no
        // query parameters.
        if (!TextUtils.isEmpty(teacherId)) {
            params.put("teacher_uid", teacherId);
        }
        return HttpRequestUtils.request(context, uId, method, url, type, params);
    }

    /**
     * 登录 api
     *
     * @param requestUId 当前用户Uid
     */
    @Override
    public Observable<HttpModel<User>> getLoginUser(String requestUId) {
        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        String url = ApiContracts.loginUrl;
        HttpMethod method = HttpMethod.POST;
        // Params stay empty, so the only identity sent is requestUId, which request() receives as
        // a separate argument.
        HttpParams params = new HttpParams();
        return HttpRequestUtils.request(
                AppContextHolder.getInstance().getContext(),
                requestUId,
                method,
                url,
                type,
                params);
    }

    /**
     * 通过UId 获取用户 api
     *
     * @param requestUId 当前登录用户Uid
     * @param uId        要获取的用户Uid
     */
    @Override
    public Observable<HttpModel<User>> getUserByUid(String requestUId, String uId) {
        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.userByUidUrl;
        // An empty HttpHeaders is passed only to select the request overload that accepts headers;
        // no header is added.
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("uid", uId);
        return HttpRequestUtils.request(AppContextHolder.getInstance().getContext(), requestUId, method, url, type, params, headers);
    }

    /**
     * 获取Guest账号 api
     *
     * @param requestUId 当前用户Uid
     */
    @Override
    public Observable<HttpModel<User>> getGuestUser(String requestUId) {
        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        String url = ApiContracts.guestLoginUrl;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The guest id is "android_" followed by the device id, so a device id of "abc" gives
        // "android_abc", stable for as long as the device id stays the same.
        String guestId = "android_" + StringUtils.getDeviceId(AppContextHolder.getInstance().getContext());
        params.put("guest_id", guestId);
        return HttpRequestUtils.request(AppContextHolder.getInstance().getContext(), requestUId, method, url, type, params);
    }

    /**
     * 通过guest账号获取User api
     *
     * @param guestId    guestId
     * @param requestUId 当前用户Uid
     */
    @Override
    public Observable<HttpModel<User>> getUserByGuestId(String guestId, String requestUId) {
        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        // Reuses the same login URL as getLoginUser; the only difference in the request is the
        // added guest_id parameter.
        String url = ApiContracts.loginUrl;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("guest_id", guestId);
        return HttpRequestUtils.request(AppContextHolder.getInstance().getContext(), requestUId, method, url, type, params);
    }


    /**
     * update User
     *
     * @param user user
     */
    @Override
    public void updateUser(User user) {
        // Runs synchronously on the calling thread, unlike the network methods, which return
        // Observables.
        userDao.updateUser(user);
    }

    /**
     * Get User by uId
     *
     * @param uId uid
     */
    @Override
    public User findUserById(String uId) {
        // Whatever the DAO returns for an unknown uid is passed straight back to the caller.
        return userDao.findUserById(uId);
    }

    /**
     * insert User
     *
     * @param user user
     */
    @Override
    public void insertUser(User user) {
        // Conflict handling for an existing uid is left entirely to the DAO.
        userDao.insertUser(user);
    }

    /**
     * delete User
     *
     * @param user user
     */
    @Override
    public void deleteUser(User user) {
        // Delegates deletion of the given user's row directly to the DAO.
        userDao.deleteUser(user);
    }

    /**
     * Clear All Users
     */
    @Override
    public void clearUser() {
        // Removes every stored user, not just the current one.
        userDao.deleteAllUsers();
    }


    /**
     * 获取User info api
     *
     * @param requestUId 当前用户Uid
     */
    @Override
    public Observable<HttpModel<User>> getUserInfo(String requestUId) {
        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        // Plain GET with empty params; the user is identified only by requestUId passed to
        // request().
        String url = ApiContracts.userInfoUrl;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        return HttpRequestUtils.request(
                AppContextHolder.getInstance().getContext(),
                requestUId,
                method,
                url,
                type,
                params);
    }
}
