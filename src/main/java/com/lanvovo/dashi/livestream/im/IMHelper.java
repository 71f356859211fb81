package com.lanvovo.dashi.livestream.im;

import android.content.Context;

import com.lanvovo.dashi.livestream.audioengine.config.RoomContract;
import com.lanvovo.dashi.livestream.im.listener.IMListener;
import com.lanvovo.dashi.livestream.model.IMResultModel;

import io.reactivex.Observable;

/**
 * Static facade: every method forwards straight to IMManager with the same arguments and
 * returns its result unchanged, so callers depend only on this class.
 */
public class IMHelper {

    public static void registerMessageListener(IMListener listener) {
        IMManager.registerMessageListener(listener);
    }

    public static void unregisterMessageListener(IMListener listener) {
        IMManager.unregisterMessageListener(listener);
    }

    public static void initOptions(Context context, RoomContract roomContract) {
        IMManager.initOptions(context, roomContract);
    }

    /**
     * The returned Observable comes from IMManager as is; no work is added or subscribed here.
     */
    public static Observable<IMResultModel> login(String userId, String userSig){
        return IMManager.login(userId, userSig);
    }

    public static Observable<IMResultModel> getGroupInfo(String groupId){
        return IMManager.getGroupInfo(groupId);
    }

    public static void applyJoinGroup2(String groupId){
        IMManager.applyJoinGroup2(groupId);
    }

    public static void quitGroup2(String groupId){
        IMManager.quitGroup2(groupId);
    }

    public static Observable<IMResultModel> logout2(){
        return IMManager.logout2();
    }

    public static void clear(){
        IMManager.clear();
    }

    /**
     * Returns a boxed Long, so callers that unbox it must handle null.
     */
    public static Long getConversationId(String groupId) {
        return IMManager.getConversationId(groupId);
    }

    public static Context getAppContext() {
        return IMManager.getAppContext();
    }


    public static int getConnectionState() {
        return IMManager.getConnectionState();
    }


}
