/*
 * Tells whether a class name, or the activity on top of ActivityStack, is the call screen or the
 * audio live room. It does this by comparing against fully qualified class name strings held in
 * two static fields.
 */
package com.lanvovo.dashi.service.facade;

import android.app.Activity;

import com.talvavan.lingjidashi.base.lib.activity.ActivityStack;

/**
 * 判断页面是否为通话页或语音直播间
 */

public class CallRoomChecker {

    /**
     * This string must equal Class.getName() of the target activity exactly. If that class is
     * moved or renamed without updating it, every check here returns false.
     */
    public static String CALL_ACTIVITY_NAME = "com.lanvovo.dashi.call.main.CallActivity";

    public static String AUDIO_LIVE_ROOM_ACTIVITY_NAME = "com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity";


    public static boolean isCallActivityName(String name){
        // Calling equals on the constant makes a null name give false instead of throwing.
        if(CALL_ACTIVITY_NAME.equals(name)){
            return true;
        }else {
            return false;
        }
    }

    public static boolean isCurrentCallActivity(){
        // A null top activity counts as not being on the call screen, so no exception is thrown.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        return activity != null && activity.getClass().getName().equals(CALL_ACTIVITY_NAME);
    }


    public static boolean isAudioLiveRoomActivityName(String name){
        if(AUDIO_LIVE_ROOM_ACTIVITY_NAME.equals(name)){
            return true;
        }else {
            return false;
        }
    }

    public static boolean isCurrentAudioLiveRoomActivity(){
        Activity activity = ActivityStack.getInstance().getTopActivity();
        return activity != null && activity.getClass().getName().equals(AUDIO_LIVE_ROOM_ACTIVITY_NAME);
    }

}
