package com.lanvovo.dashi.service.login;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;

public interface UserApi {


    Observable<HttpModel<User>> requestUser( String jsonRequest);

    /**
     * Overload that also sends the imei alongside the JSON request.
     */
    Observable<HttpModel<User>> requestUser(String json, String imei);

    Observable<HttpModel<User>> requestUserByPhone(String jsonRequest);

    /**
     * Unlike the single-argument overload, this takes a session token instead of a JSON body.
     */
    Observable<HttpModel<User>> requestUserByPhone(String session_token, String imei);

    void saveUser(User user);

    User loadUser(String uid);

    void updateUser(User user);

    void cacheUser(User user);

    /**
     * 清除用户信息
     */
    void clearUser();

    Observable<HttpModel<User>> getUserInfo(String uid);
}
