/*
 * Keeps a registry of RoomDataListener callbacks and fans room events out to them on the main
 * thread. Callers register one listener per Class key, and because the map is static, every
 * instance shares the same set of listeners. Subclasses deliver an event by passing a
 * RoomDataAction to listenerInvoke, which runs it once for each registered listener.
 */
package com.lanvovo.dashi.live.room;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentHost;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.ConcurrentHashMap;

public class RoomDataStore {

    /**
     * Keyed by class, so registering twice with the same key replaces the earlier listener.
     * ConcurrentHashMap lets removeAllListener delete entries while it iterates over the keys.
     */
    private static ConcurrentHashMap<Class<?>, RoomDataListener> mListenerMap = new ConcurrentHashMap<>();

    private Handler mMainHandler;

    private Context mContext;

    /**
     * On the main thread the action runs at once, inside the caller's call. From any other thread
     * it is posted to the main looper through a handler created on first use.
     */
    private void ensureMainRun(Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
            return;
        }
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        mMainHandler.post(runnable);
    }

    public void setLiveRoomDataStoreListener(@NonNull Class<?> key, @NonNull RoomDataListener roomDataListener) {
        mListenerMap.put(key, roomDataListener);
    }

    public void removeLiveRoomDataStoreListener(@NonNull Class<?> key) {
        mListenerMap.remove(key);
    }

    protected Context getContext() {
        if (mContext == null) {
            mContext = AppContextHolder.getInstance().getContext();
        }
        return mContext;
    }

    protected void listenerInvoke(RoomDataAction r) {
        if (mListenerMap == null) {
            return;
        }
        // Each listener gets its own runnable, so an exception from one is reported to CrashReport
        // without stopping delivery to the others. The order across listeners follows the map's
        // iteration order, which is not defined.
        for (RoomDataListener roomDataListener : mListenerMap.values()) {
            ensureMainRun(() -> {
                try {
                    r.invoke(roomDataListener);
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            });
        }
    }

    public interface RoomDataAction {
        /**
         * invoke
         *
         * @param listener listener
         */
        void invoke(RoomDataListener listener);
    }

    /**
     * 清理所有监听
     *
     * @param key 保留该监听，为空时全部清理
     */
    protected void removeAllListener(@Nullable Class<?> key){
        if(key != null){
            for(Class<?> eachKey : mListenerMap.keySet()){
                if(key != eachKey){
                    mListenerMap.remove(eachKey);
                }
            }
        }else{
            mListenerMap.clear();
        }
    }

    /**
     * 移除组件的 DataStore 监听
     */
    protected void removeComponentDataStoreListener(){
        // Keeps only the entry keyed by RoomComponentHost.class and removes every other listener.
        removeAllListener(RoomComponentHost.class);
    }
}
