/*
 * Declares reactive user lookups that each return an HttpModel-wrapped User for a requesting uid,
 * beside synchronous insert, find, update, delete and clear calls on User records.
 */
package com.lanvovo.dashi.service.login;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;

public interface UserApi {


    Observable<HttpModel<User>> getLoginUser(String requestUId);

    Observable<HttpModel<User>> getUserByUid(String requestUId, String uId);

    Observable<HttpModel<User>> getGuestUser(String requestUId);

    /**
     * Unlike getUserByUid, the guest id comes first and the requesting uid second.
     */
    Observable<HttpModel<User>> getUserByGuestId(String guestId, String requestUId);

    void insertUser(User user);

    User findUserById(String uid);

    void updateUser(User user);

    void deleteUser(User user);

    /**
     * 清除用户信息
     */
    void clearUser();

    Observable<HttpModel<User>> getUserInfo(String uid);
}
