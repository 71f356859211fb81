package com.talvavan.lingjidashi.base.lib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

public class BroadcastUtils {
    private BroadcastUtils(){}

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException; it is
     * swallowed here, so calling this twice is harmless.
     */
    public static void unregister(BroadcastReceiver broadcastReceiver){
        if(broadcastReceiver == null){
            return;
        }
        try{
            AppContextHolder.getInstance().getContext().unregisterReceiver(broadcastReceiver);
        }catch (Exception e){
        }
    }

    /**
     * 粘性廣播
     * @param action 廣播的Action
     */
    public static void sendStickyBroadcast2(String action){
        Context context = AppContextHolder.getInstance().getContext();
        // Sticky broadcasts stay held after delivery and are handed to receivers that register
        // later; the caller needs the BROADCAST_STICKY permission.
        context.sendStickyBroadcast(new Intent(action));
    }

    /**
     * 廣播{@code intent}
     * @param intent 廣播intent
     */
    public static void sendStickyBroadcast(Intent intent) {
        Context context = AppContextHolder.getInstance().getContext();
        context.sendStickyBroadcast(intent);
    }

    /**
     * 粘性廣播
     * @param action 廣播的Action
     * @param extras 需要傳輸的數據
     */
    public static void sendStickyBroadcast3(String action,Intent extras) {
        // Sets the action on the passed intent itself, so the caller's intent is changed.
        extras.setAction(action);
        sendStickyBroadcast(extras);
    }

    /**
     * 廣播
     * @param action 廣播的Action
     * @param extras 需要傳輸的數據
     */
    public static void sendBroadcast4(String action,Intent extras) {
        // Sets the action on the caller's intent, then sends it as a normal, non-sticky broadcast.
        extras.setAction(action);
        sendBroadcast2(extras);
    }

    /**
     * 廣播
     * @param action 廣播的Action
     */
    public static void sendBroadcast3(String action){
        sendBroadcast2(new Intent(action));
    }

    /**
     * 廣播{@code intent}
     * @param intent 廣播的intent
     */
    public static void sendBroadcast2(Intent intent) {
        Context context = AppContextHolder.getInstance().getContext();
        context.sendBroadcast(intent);
    }

    /**
     * 註冊廣播
     * @param broadcastReceiver BroadcastReceiver
     * @param actions 以字符串形式的廣播action
     */
    public static void registerReceiver(BroadcastReceiver broadcastReceiver, String... actions) {
        registerReceiver2(broadcastReceiver, actions);
    }

    public static void registerReceiver2(BroadcastReceiver broadcastReceiver, String... actions){
        IntentFilter intentFilter = new IntentFilter();
        for(String action : actions){
            intentFilter.addAction(action);
        }
        registerReceiver3(broadcastReceiver,intentFilter);
    }

    /**
     * 註冊廣播
     * @param broadcastReceiver BroadcastReceiver
     * @param intentFilter 廣播的IntentFilter
     */
    public static void registerReceiver3(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter){
        try{
            // Registration failures are passed on to the caller, so a receiver that could not be
            // registered is reported. From Android 13 the receiver is registered as not exported,
            // which newer Android requires and which still takes the app's own broadcasts.
            Context context = AppContextHolder.getInstance().getContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(broadcastReceiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(broadcastReceiver,intentFilter);
            }
        }catch (Exception e){
            throw e;
        }
    }

    public static void sendBroadcast(String action) {
        sendBroadcast3(action);
    }

    /** Sends the extras under the action. */
    public static void sendBroadcast(String action, Intent extras) {
        sendBroadcast4(action, extras);
    }

    public static void sendBroadcast(Intent intent) {
        sendBroadcast2(intent);
    }

    public static void sendAction(String action) {
        sendBroadcast3(action);
    }

    /** Sends the extras under the action (the form the master's pages call). */
    public static void send(String action, Intent extras) {
        sendBroadcast4(action, extras);
    }

    public static void send(String action) {
        sendBroadcast3(action);
    }
}
