/*
 * Forwards lifecycle calls to a list of observers that holds no duplicates, and records the latest
 * state in flags so that an observer added late is replayed the callbacks it missed. Until the
 * first pause, only the forward steps are replayed. After a pause, the teardown steps are replayed
 * as well.
 */
package com.talvavan.lingjidashi.base.lib.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleDispatcher implements LifecycleItemManager<LifecycleObserver2> {
    private final CopyOnWriteArrayList<LifecycleObserver2> observers = new CopyOnWriteArrayList<>();

    //false once paused; late observers then also receive the teardown callbacks
    private boolean wasResumed = true;
    //set by create, cleared by detach
    private boolean attached;
    //set by destroy
    private boolean destroyed;

    /**
     * Set by start and cleared by stop; resumed below is set by resume and cleared by pause in the
     * same way.
     */
    private boolean started;
    private boolean resumed;

    @Override
    public void addObserver(LifecycleObserver2 item) {
        // An observer that is already present is ignored and gets no replay.
        if (observers.contains(item)) {
            return;
        }
        observers.add(item);

        if (attached) {
            item.onCreate();
        }
        if (started) {
            item.onStart();
        }
        if (resumed) {
            item.onResume();
        }
        // Example: after create, start, resume, pause and stop, a new observer gets onCreate, then
        // onStop and onPause, but neither onDetach nor onDestroy.
        if (!wasResumed) {
            if (!started) {
                item.onStop();
            }
            if (!resumed) {
                item.onPause();
            }
            if (!attached) {
                item.onDetach();
            }
            if (destroyed) {
                item.onDestroy();
            }
        }
    }

    @Override
    public void removeObserver(LifecycleObserver2 item) {
        if (observers.size() <= 0) {
            return;
        }
        if (observers.contains(item)) {
            observers.remove(item);
        }
    }

    @Override
    public boolean contains(LifecycleObserver2 item) {
        if (observers.size() <= 0) {
            return false;
        }
        return observers.contains(item);
    }

    @Override
    public List<LifecycleObserver2> getObservers() {
        // Returns a copy, so changes to the returned list do not affect the observers.
        List<LifecycleObserver2> list = new ArrayList<>();
        list.addAll(observers);
        return list;
    }

    @Override
    public void clear() {
        if (observers.size() <= 0) {
            return;
        }
        observers.clear();
    }

    public void stop() {
        started = false;
        // The copy-on-write list iterates over a snapshot, so an observer that adds or removes
        // observers during a callback does not disturb this loop.
        for (LifecycleObserver2 observer : observers) {
            observer.onStop();
        }
    }

    public void start() {
        started = true;
        for (LifecycleObserver2 observer : observers) {
            observer.onStart();
        }
    }

    public void resume() {
        resumed = true;
        wasResumed = true;
        for (LifecycleObserver2 observer : observers) {
            observer.onResume();
        }
    }

    public void pause() {
        resumed = false;
        wasResumed = false;
        for (LifecycleObserver2 observer : observers) {
            observer.onPause();
        }
    }

    public void detach() {
        attached = false;
        for (LifecycleObserver2 observer : observers) {
            observer.onDetach();
        }
    }

    public void destroy() {
        destroyed = true;
        for (LifecycleObserver2 observer : observers) {
            observer.onDestroy();
        }
    }

    public void create() {
        attached = true;
        for (LifecycleObserver2 observer : observers) {
            observer.onCreate();
        }
    }

}
