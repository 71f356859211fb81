/*
 * Keeps lifecycle observers and forwards each dispatch call to every registered observer. Boolean
 * flags remember the events seen so far, so addObserver can bring a late observer up to date. The
 * flags are set by dispatch methods whose names differ from the flag names: dispatchCreate sets
 * detached, dispatchStart sets stopped, dispatchResume sets paused and resumed, and the opposite
 * calls clear them. The copy-on-write list lets observers add or remove themselves during a
 * dispatch loop, because that loop iterates a snapshot.
 */
package oms.mmc.permissionsutil.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>
 * 观察者保存池子，可以实现对于生命周期观察者的添加进来
 */
public class LifecycleRegistry implements ObserverRegistry<LifecycleObserver2> {

    private final CopyOnWriteArrayList<LifecycleObserver2> observers = new CopyOnWriteArrayList<>();

    /**
     * Starts true, so an observer added before any dispatch call gets no replayed event.
     */
    private boolean paused = true;

    private boolean resumed;

    private boolean destroyed;

    private boolean stopped;

    private boolean detached;

    @Override
    public void removeObserver(LifecycleObserver2 observer) {
        if (observers.size() > 0 && observers.contains(observer)) {
            observers.remove(observer);
        }
    }

    public void dispatchStop() {
        stopped = false;
        for (LifecycleObserver2 observer : observers) {
            observer.onStop();
        }
    }

    public void dispatchStart() {
        stopped = true;
        for (LifecycleObserver2 observer : observers) {
            observer.onStart();
        }
    }

    public void dispatchResume() {
        paused = resumed = true;
        for (LifecycleObserver2 observer : observers) {
            observer.onResume();
        }
    }

    public void dispatchPause() {
        paused = resumed = false;
        for (LifecycleObserver2 observer : observers) {
            observer.onPause();
        }
    }

    public void dispatchDetach() {
        detached = false;
        for (LifecycleObserver2 observer : observers) {
            observer.onDetach();
        }
    }

    public void dispatchDestroy() {
        destroyed = true;
        for (LifecycleObserver2 observer : observers) {
            observer.onDestroy();
        }
    }

    public void dispatchCreate() {
        detached = true;
        for (LifecycleObserver2 observer : observers) {
            observer.onCreate();
        }
    }

    @Override
    public boolean containsObserver(LifecycleObserver2 observer) {
        if (observers.size() > 0) {
            return observers.contains(observer);
        }
        return false;
    }

    @Override
    public void addObserver(LifecycleObserver2 observer) {
        // A duplicate observer is ignored and gets no replay.
        if (observers.contains(observer)) {
            return;
        }

        observers.add(observer);


        // Replays events from the flags. After create, start and resume, the flags detached,
        // stopped, resumed and paused are all true, giving onCreate, onStart, onResume. After a
        // later pause, paused and resumed are false, giving onCreate, onStart, onPause.
        if (detached) {
            observer.onCreate();
        }

        if (stopped) {
            observer.onStart();
        }

        if (resumed) {
            observer.onResume();
        }

        if (!paused && !stopped) {
            observer.onStop();
        }

        if (!resumed && !paused) {
            observer.onPause();
        }

        if (!detached && !paused) {
            observer.onDetach();
        }

        if (destroyed && !paused) {
            observer.onDestroy();
        }
    }

    @Override
    public void clearObservers() {
        if (observers.size() > 0) {
            observers.clear();
        }
    }

    @Override
    public List<LifecycleObserver2> getObservers() {
        // Returns a copy, so callers that change the list do not affect the registry.
        final ArrayList<LifecycleObserver2> observers2 = new ArrayList<>();
        observers2.addAll(observers);
        return observers2;
    }
}
