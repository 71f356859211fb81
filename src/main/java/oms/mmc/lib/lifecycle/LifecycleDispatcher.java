/*
 * Keeps a duplicate-free list of LifecycleListener objects and relays each lifecycle event to them
 * in insertion order. Destroy is the exception: it runs in reverse order and unregisters each
 * listener after notifying it, leaving no non-null entries.
 */
package oms.mmc.lib.lifecycle;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 生命周期分发器：用于将生命周期的方法分发给监听它的对象
 */
public class LifecycleDispatcher {
    /**
     * Package-visible, so same-package code can change it directly and skip the null and duplicate
     * checks in addListener.
     */
    List<LifecycleListener> listeners = new ArrayList<LifecycleListener>();

    public void addListener(LifecycleListener listener) {
        if (listener == null) return;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LifecycleListener listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * These for-each loops throw ConcurrentModificationException if a listener adds or removes
     * listeners while being notified.
     */
    public void dispatchStop() {
        for (LifecycleListener listener : listeners) {
            if (listener != null) listener.onStop();
        }
    }

    public void dispatchStart() {
        for (LifecycleListener listener : listeners) {
            if (listener != null) listener.onStart();
        }
    }

    public void dispatchResume() {
        for (LifecycleListener listener : listeners) {
            if (listener != null) listener.onResume();
        }
    }

    public void dispatchPause() {
        for (LifecycleListener listener : listeners) {
            if (listener != null) listener.onPause();
        }
    }

    public void dispatchDestroy() {
        // Walking backwards keeps indices valid as entries are removed; removeListener drops the
        // first equal entry.
        for (int i = (listeners.size() - 1); i >= 0; i--) {
            LifecycleListener listener = listeners.get(i);
            if (listener != null) {
                listener.onDestroy();
                removeListener(listener);// 把已经销毁了的监听移除掉
            }
        }
    }

    public void dispatchActivityCreated(Bundle savedInstanceState) {
        for (LifecycleListener listener : listeners) {
            if (listener != null) listener.onActivityCreated(savedInstanceState);
        }
    }
}
