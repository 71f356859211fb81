/*
 * Contract for user data: five lookups (by uid, mobile, login or social credentials, and openId)
 * return RxJava Observables of HttpModel-wrapped User, while the other five methods save, update,
 * remove, find by uid and clear stored users.
 */
package com.lanvovo.dashi.service.login;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;

public interface UserInfoApi {

    Observable<HttpModel<User>> getUserInfoByUid(String uid);

    Observable<HttpModel<User>> getUserInfoByMobile(String mobile);

    Observable<HttpModel<User>> getUserInfoByLogin(String openId, String requestToken);

    Observable<HttpModel<User>> getUserInfoBySocial(String openId, String requestToken);

    void saveUser(User user);

    void updateUser(User user);

    void removeUser(User user);

    User findUser(String uid);

    void clearUser();

    Observable<HttpModel<User>> getUserInfo(String openId);

}
