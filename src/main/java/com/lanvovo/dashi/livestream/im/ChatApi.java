/*
 * Static facade over IMManager that holds no state of its own. Each method passes its arguments to
 * the IMManager static method of the same name and returns that result unchanged. login, logout2
 * and joinGroup hand back IMManager's Observable as it is.
 */
package com.lanvovo.dashi.livestream.im;

import android.content.Context;

import com.lanvovo.dashi.livestream.domain.usecase.UseCaseMarker;
import com.lanvovo.dashi.livestream.Wwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.IMMessageListener;
import com.lanvovo.dashi.livestream.model.IMResultModel;

import io.reactivex.Observable;

public class ChatApi {
    public static void clearSession() {
        IMManager.clearSession();
    }

    public static void markRead(String chatId) {
        IMManager.markRead(chatId);
    }

    /**
     * Listeners are tracked by IMManager, so removeEventListener must be given the same instance
     * that was added here.
     */
    public static void addEventListener(IMMessageListener listener) {
        IMManager.addEventListener(listener);
    }

    public static void quitGroup2(String groupId) {
        IMManager.quitGroup2(groupId);
    }

    public static Observable<IMResultModel> logout2() {
        return IMManager.logout2();
    }

    public static Observable<IMResultModel> login(String id, String sign) {
        return IMManager.login(id, sign);
    }

    /**
     * The config argument is typed as UseCaseMarker and is passed on to IMManager without being
     * checked.
     */
    public static void init(Context context, UseCaseMarker configs) {
        IMManager.init(context, configs);
    }

    /**
     * Returns a boxed Long, whereas getTotalUnreadCount returns an int, so unboxing depends on
     * what IMManager returns.
     */
    public static Long getUnreadCount(String chatId) {
        return IMManager.getUnreadCount(chatId);
    }

    public static Context getAppContext() {
        return IMManager.getAppContext();
    }

    public static int getTotalUnreadCount() {
        return IMManager.getTotalUnreadCount();
    }

    public static Observable<IMResultModel> joinGroup(String groupId) {
        return IMManager.joinGroup(groupId);
    }

    public static void removeEventListener(IMMessageListener listener) {
        IMManager.removeEventListener(listener);
    }
}
