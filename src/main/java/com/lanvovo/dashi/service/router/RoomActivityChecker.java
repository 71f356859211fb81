/*
 * Decides whether a given class name, or the activity now on top of the shared ActivityStack, is
 * the call screen or the audio live room. It does this by comparing fully qualified class-name
 * strings.
 */
package com.lanvovo.dashi.service.router;

import android.app.Activity;

import com.talvavan.lingjidashi.base.lib.activity.ActivityStack;

public class RoomActivityChecker {

    /**
     * This is compared with Class.getName(), so it must stay the exact fully qualified name. It is
     * public, static and non-final, so any code can reassign it.
     */
    public static String callActivityClass = "com.lanvovo.dashi.call.main.CallActivity";
    public static String audioLiveRoomActivityClass = "com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity";

    public static boolean isCallActivity(String controller) {
        if(callActivityClass.equals(controller)){
            return true;
        }
        return false;
    }

    public static boolean isCallActivityOnTop() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        // A null top activity, as when the stack is empty, gives false instead of throwing.
        return topActivity != null && topActivity.getClass().getName().equals(callActivityClass);
    }

    public static boolean isAudioLiveRoomActivity(String controller) {
        if(audioLiveRoomActivityClass.equals(controller)){
            return true;
        }
        return false;
    }

    public static boolean isAudioLiveRoomOnTop() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        return topActivity != null && topActivity.getClass().getName().equals(audioLiveRoomActivityClass);
    }
}
