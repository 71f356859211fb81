/*
 * Holds lifecycle listeners together with flags for the latest lifecycle state, and each dispatch
 * method sets its flag and then calls the matching callback on every listener. addListener replays
 * the recorded state to a listener that joins late. Listeners live in a CopyOnWriteArrayList, so a
 * loop walks a snapshot and a listener that adds or removes listeners during a dispatch does not
 * disturb it.
 */
package com.talvavan.lingjidashi.base.lib.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 生命周期状态管理
 *
 */
public class LifecycleRegistry implements LifecycleSubject<LifecycleListener> {

    private final CopyOnWriteArrayList<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * True at start and after each resume, false after a pause; only while it is false does
     * addListener also replay stop, pause, detach and destroy.
     */
    private boolean pending = true;
    // 是否开启前台
    private boolean resumed;
    // 生命周期开始
    private boolean started;
    // 是否创建
    private boolean created;
    // 是否销毁
    private boolean destroyed;

    @Override
    public void removeListener(LifecycleListener listener) {
        if (listeners.size() > 0 && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    // 停止
    public void dispatchStop() {
        started = false;
        for (LifecycleListener lifecycleListener : listeners) {
            lifecycleListener.onStop();
        }
    }

    // 开始
    public void dispatchStart() {
        started = true;
        for (LifecycleListener lifecycleListener : listeners) {
            lifecycleListener.onStart();
        }
    }

    // 回到前台
    public void dispatchResume() {
        resumed = true;
        pending = true;
        for (LifecycleListener lifecycleListener : listeners) {
            lifecycleListener.onResume();
        }
    }

    // 后台模式
    public void dispatchPause() {
        resumed = false;
        pending = false;
        for (LifecycleListener lifecycleListener : listeners) {
            lifecycleListener.onPause();
        }
    }

    /**
     * Clearing created makes later replays send onDetach instead of onCreate once a pause has
     * happened.
     */
    public void dispatchDetach() {
        created = false;
        for (LifecycleListener lifecycleListener : listeners) {
            lifecycleListener.onDetach();
        }
    }

    /**
     * Never reset, so every later listener added after a pause also receives onDestroy.
     */
    public void dispatchDestroy() {
        destroyed = true;
        for (LifecycleListener lifecycleListener : listeners) {
            lifecycleListener.onDestroy();
        }
    }

    // 创建
    public void dispatchCreate() {
        created = true;
        for (LifecycleListener lifecycleListener : listeners) {
            lifecycleListener.onCreate();
        }
    }

    @Override
    public boolean hasListener(LifecycleListener listener) {
        if (listeners.size() <= 0) return false;
        return listeners.contains(listener);
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // A listener already registered is ignored and gets no replay.
        if (listeners.contains(listener)) return;

        listeners.add(listener);

        // 新加入的监听器补发当前已有的生命周期状态
        if (created) {
            listener.onCreate();
        }
        if (started) {
            listener.onStart();
        }
        if (resumed) {
            listener.onResume();
        }
        // Example: after create, start, resume, pause, stop, the flags are created true, started
        // false, resumed false, pending false, so a new listener gets onCreate, onStop, onPause.
        if (!pending) {
            if (!started) {
                listener.onStop();
            }
            if (!resumed) {
                listener.onPause();
            }
            if (!created) {
                listener.onDetach();
            }
            if (destroyed) {
                listener.onDestroy();
            }
        }
    }

    @Override
    public void clearListeners() {
        if (listeners.size() > 0) {
            listeners.clear();
        }
    }

    @Override
    public List<LifecycleListener> getListeners() {
        // Returns a copy, so changing the list does not change the registered listeners.
        List<LifecycleListener> listenerList = new ArrayList<>();
        listenerList.addAll(listeners);

        return listenerList;
    }
}
