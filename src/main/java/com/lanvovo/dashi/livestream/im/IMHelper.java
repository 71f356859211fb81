package com.lanvovo.dashi.livestream.im;

import android.content.Context;

import com.lanvovo.dashi.livestream.audioengine.config.RoomContract;
import com.lanvovo.dashi.livestream.im.listener.IMListener;
import com.lanvovo.dashi.livestream.model.IMResultModel;

import io.reactivex.Wwwwwwwww;

/**
 * Static facade: every method forwards straight to IMKitManager with the same arguments and
 * returns its result unchanged, so callers depend only on this class.
 */
public class IMHelper {

    public static void registerMessageListener(IMListener listener) {
        IMKitManager.registerMessageListener(listener);
    }

    public static void unregisterMessageListener(IMListener listener) {
        IMKitManager.unregisterMessageListener(listener);
    }

    public static void initOptions(Context context, RoomContract roomContract) {
        IMKitManager.initOptions(context, roomContract);
    }

    /**
     * The returned Wwwwwwwww comes from IMKitManager as is; no work is added or subscribed here.
     */
    public static Wwwwwwwww<IMResultModel> login(String userId, String userSig){
        return IMKitManager.login(userId, userSig);
    }

    public static Wwwwwwwww<IMResultModel> getGroupInfo(String groupId){
        return IMKitManager.getGroupInfo(groupId);
    }

    public static void applyJoinGroup2(String groupId){
        IMKitManager.applyJoinGroup2(groupId);
    }

    public static void quitGroup2(String groupId){
        IMKitManager.quitGroup2(groupId);
    }

    public static Wwwwwwwww<IMResultModel> logout2(){
        return IMKitManager.logout2();
    }

    public static void clear(){
        IMKitManager.clear();
    }

    /**
     * Returns a boxed Long, so callers that unbox it must handle null.
     */
    public static Long getConversationId(String groupId) {
        return IMKitManager.getConversationId(groupId);
    }

    public static Context getAppContext() {
        return IMKitManager.getAppContext();
    }


    public static int getConnectionState() {
        return IMKitManager.getConnectionState();
    }


}
