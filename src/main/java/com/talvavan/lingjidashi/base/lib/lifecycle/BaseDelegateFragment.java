/*
 * Lets callers register one-shot callbacks that fire when this fragment reaches a chosen lifecycle
 * status, and post runnables to the main looper. Every status method funnels through dispatch into
 * schedule. schedule stores the callback and adds an anonymous observer to the dispatcher
 * inherited from LifecycleFragment. That observer runs the callback at its matching event and then
 * removes itself. onDetach clears the callback map, the dispatcher and all pending handler
 * messages, so nothing registered carries past detach.
 */
package com.talvavan.lingjidashi.base.lib.lifecycle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ConcurrentHashMap;

public class BaseDelegateFragment extends LifecycleFragment implements IDelegateFragment {
    /**
     * Main-looper handler, created in onCreate or on the first getHandler call; its queued
     * messages are dropped in onDetach.
     */
    private Handler mainHandler;
    /**
     * Maps a callback's hashCode to the callback; schedule writes it, runCallback reads it, and
     * clearCallbacks empties it.
     */
    private ConcurrentHashMap<Integer, FragmentCallback> callbacks = new ConcurrentHashMap<>();


    @Override
    public IDelegateFragment resume(final FragmentCallback callback) {
        return resumeDelayed(callback, 0);
    }

    @Override
    public IDelegateFragment schedule(final FragmentCallback callback, final Status status, long timeMillis) {
        // The map write and observer registration are wrapped so that they can be deferred; they
        // happen when this runnable runs, not when schedule is called.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                callbacks.put(callback.hashCode(), callback);
                getDispatcher().addObserver(new LifecycleObserver2() {
                    @Override
                    public void attached() {
                        super.attached();
                        // Each of the seven hooks fires only for its own Status, so exactly one
                        // hook acts for a given registration and the other six do nothing.
                        if (status.ordinal() == Status.ATTACH.ordinal()) {
                            runCallback();
                        }
                    }

                    @Override
                    public void onDestroy() {
                        super.onDestroy();
                        if (status.ordinal() == Status.DESTROY.ordinal()) {
                            runCallback();
                        }
                    }

                    @Override
                    public void onDetach() {
                        super.onDetach();
                        if (status.ordinal() == Status.DETACH.ordinal()) {
                            runCallback();
                        }
                    }

                    @Override
                    public void onPause() {
                        super.onPause();
                        if (status.ordinal() == Status.PAUSE.ordinal()) {
                            runCallback();
                        }
                    }

                    @Override
                    public void onResume() {
                        super.onResume();
                        if (status.ordinal() == Status.RESUME.ordinal()) {
                            runCallback();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (status.ordinal() == Status.START.ordinal()) {
                            runCallback();
                        }
                    }

                    @Override
                    public void onStop() {
                        super.onStop();
                        if (status.ordinal() == Status.STOP.ordinal()) {
                            runCallback();
                        }
                    }

                    // Looks the callback up by hash code, runs it with this fragment, then
                    // detaches the observer so it fires at most once.
                    private void runCallback() {
                        callbacks.get(callback.hashCode()).execute(BaseDelegateFragment.this);
                        getDispatcher().removeObserver(this);
                    }
                });
            }
        };
        // A delay of zero or less registers at once on the calling thread; otherwise registration
        // waits on the main looper through the lazily created handler.
        if (timeMillis <= 0) {
            runnable.run();
        } else {
            getHandler().postDelayed(runnable, timeMillis);
        }
        return this;
    }

    @Override
    public IDelegateFragment start(FragmentCallback callback) {
        dispatch(callback, Status.START);
        return this;
    }

    @Override
    public IDelegateFragment dispatch(FragmentCallback callback, Status status) {
        return schedule(callback, status, 0);
    }

    @Override
    public IDelegateFragment resumeDelayed(final FragmentCallback callback, long milliseconds) {
        schedule(callback, Status.RESUME, milliseconds);
        return this;
    }

    @Override
    public IDelegateFragment destroy(FragmentCallback callback) {
        dispatch(callback, Status.DESTROY);
        return this;
    }

    @Override
    public IDelegateFragment stop(final FragmentCallback callback) {
        dispatch(callback, Status.STOP);
        return this;
    }

    @Override
    public IDelegateFragment postOnMain(Runnable runnable, long delayTimeMillis) {
        if (delayTimeMillis <= 0) {
            // With no delay, a call already on the main thread runs inline and synchronously; from
            // any other thread it is queued on the main handler. A positive delay always goes
            // through the handler.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                getHandler().post(runnable);
            } else {
                runnable.run();
            }
        } else {
            getHandler().postDelayed(runnable, delayTimeMillis);
        }
        return this;
    }

    @Override
    public void releaseAll() {
        // Clears the callbacks first and then the dispatcher's observers, so any one-shot callback
        // still waiting never fires.
        clearCallbacks();
        getDispatcher().clear();
    }

    @Override
    public IDelegateFragment post(Runnable runnable) {
        // Passing -1 takes the no-delay path of postOnMain.
        postOnMain(runnable, -1);
        return this;
    }

    @Override
    public void clearCallbacks() {
        if (callbacks != null && callbacks.size() > 0) {
            callbacks.clear();
        }
    }

    @Override
    public IDelegateFragment pause(FragmentCallback callback) {
        dispatch(callback, Status.PAUSE);
        return this;
    }

    @Override
    public IDelegateFragment detach(FragmentCallback callback) {
        dispatch(callback, Status.DETACH);
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the handler eagerly so that onDetach has one to clear.
        mainHandler = getHandler();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseAll();
        // Removes every pending message, including schedule registrations still waiting on a
        // positive delay, so those never register.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    public Handler getHandler() {
        if (mainHandler == null) {
            // Bound to the main looper whatever thread calls it.
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Runs the callback now if this fragment is attached, else once it attaches. */
    public IDelegateFragment executeDelegate(FragmentCallback callback) {
        if (isAdded()) {
            callback.execute(this);
            return this;
        }
        // The ATTACH registration uses a delay of zero, so the observer is added at once on the
        // calling thread.
        return dispatch(callback, Status.ATTACH);
    }

    /** The owner is told when this fragment is destroyed. */
    public void setDestroyCallback(final DestroyCallback destroyCallback) {
        // Goes through destroy, so each call adds another one-shot DESTROY observer.
        destroy(new FragmentCallback() {
            @Override
            public void execute(BaseDelegateFragment fragment) {
                destroyCallback.onDestroy(fragment);
            }
        });
    }

    /**
     * Returns getActivity(), which is null while the fragment is not attached.
     */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }
}
