/*
 * Keeps a registry of room listeners keyed by class and fans each room event out to all of them on
 * the Android main thread. The listener map is static, so every instance, including the
 * LiveRoomManager singleton, shares one set of listeners. Subclasses pass listenerInvoke a
 * callback that picks which listener method to call. Each call runs on the main thread directly or
 * is posted there, and an exception from one listener is reported to Bugly without stopping the
 * others.
 */
package com.lanvovo.dashi.live.room;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentManager;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 分发直播间消息，在主线程通知给各个监听者
 */
public class LiveRoomDataStore {
    private Context mContext;
    /**
     * Keyed by class, so registering a second listener under the same class replaces the first.
     */
    private static ConcurrentHashMap<Class<?>, LiveRoomListener> mListenerMap = new ConcurrentHashMap<>();
    private Handler mMainHandler;

    public interface LiveRoomDataStoreCallback {

        void dispatch(LiveRoomListener listener);

    }

    /**
     * On the main thread the runnable runs at once; from any other thread it is posted and runs
     * later. The handler is created on first off-thread use.
     */
    private void ensureMainRun(Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            if (mMainHandler == null) {
                mMainHandler = new Handler(Looper.getMainLooper());
            }
            mMainHandler.post(runnable);
        }
    }

    /**
     * 设置监听对象
     *
     * @param clz      clz
     * @param listener listener
     */
    public void setLiveRoomDataStoreListener(Class<?> clz, LiveRoomListener listener) {
        mListenerMap.put(clz, listener);
    }

    /**
     * 移除监听对象
     *
     * @param clz clz
     */
    public void removeLiveRoomDataStoreListener(Class<?> clz) {
        mListenerMap.remove(clz);
    }

    protected Context getContext() {
        if (mContext == null) {
            mContext = AppContextHolder.getInstance().getContext();
        }
        return mContext;
    }

    /**
     * 调用LiveRoomListener监听的对象
     */
    protected void listenerInvoke(LiveRoomDataStoreCallback callback) {
        ConcurrentHashMap<Class<?>, LiveRoomListener> listenerMap = mListenerMap;
        if (listenerMap == null) {
            return;
        }
        for (LiveRoomListener listener : listenerMap.values()) {
            ensureMainRun(() -> {
                try {
                    callback.dispatch(listener);
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            });
        }
    }

    /**
     * 移除除 skipClz 外的全部监听对象，skipClz 为 null 时全部移除
     */
    protected void removeAllListener(Class<?> skipClz) {
        // A ConcurrentHashMap allows removal while its key set is being iterated; keys are
        // compared by class identity.
        if (skipClz != null) {
            for (Class<?> clz : mListenerMap.keySet()) {
                if (skipClz != clz) {
                    mListenerMap.remove(clz);
                }
            }
        } else {
            mListenerMap.clear();
        }
    }

    protected void removeComponentDataStoreListener() {
        removeAllListener(RoomComponentManager.class);
    }

    /** The store the live room uses (the room manager), for callers outside the room (the consult chat's tarot tool). */
    public static LiveRoomManager get() {
        return LiveRoomManager.getInstance();
    }
}
