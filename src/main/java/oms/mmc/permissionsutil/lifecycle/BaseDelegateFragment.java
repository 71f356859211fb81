/*
 * Runs one-shot DestroyListener callbacks at a chosen lifecycle event and posts work to the main
 * thread. setStatus stores the listener in callbacks and adds an observer to the inherited
 * lifecycle registry; when that registry delivers the event matching the requested Status, the
 * observer calls the stored listener with this fragment and unregisters itself. The named methods
 * such as pause and destroy are shorthands for setStatus, and all of them return this for
 * chaining. On detach, release clears both the listener map and the registry's observers.
 */
package oms.mmc.permissionsutil.lifecycle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

public class BaseDelegateFragment extends LifecycleFragment implements IDelegateFragment {
    /**
     * Listeners keyed by hashCode; registering a second listener with an equal hash replaces the
     * first, and the observers of both registrations then call the newer one.
     */
    private ConcurrentHashMap<Integer, DestroyListener> callbacks = new ConcurrentHashMap<>();
    /**
     * Main-looper handler, created in onCreate or earlier on demand by getHandler.
     */
    private Handler handler;

    @Override
    public IDelegateFragment detach(DestroyListener contracts) {
        setStatus(contracts, Status.DETACH);
        return this;
    }

    @Override
    public IDelegateFragment pause(DestroyListener contracts) {
        setStatus(contracts, Status.PAUSE);
        return this;
    }

    @Override
    public IDelegateFragment setStatus(final DestroyListener contracts, final Status status) {
        callbacks.put(contracts.hashCode(), contracts);
        getLifecycleListener()
                .addObserver(new Listener() {

                    @Override
                    public void onAttach() {
                        super.onAttach();
                        // Each override compares the captured status with its own event, so only
                        // one of them fires for a given registration.
                        if (status.ordinal() == Status.ATTACH.ordinal()) {
                            runCallback();
                        }
                    }

                    private void runCallback() {
                        // Removing the observer right after the call makes the listener fire once,
                        // and later events leave it alone.
                        callbacks.get(contracts.hashCode()).onDestroy(BaseDelegateFragment.this);
                        getLifecycleListener().removeObserver(this);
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

                });
        return this;
    }

    @Override
    public IDelegateFragment destroy(DestroyListener contracts) {
        setStatus(contracts, Status.DESTROY);
        return this;
    }

    @Override
    public IDelegateFragment start(DestroyListener contracts) {
        setStatus(contracts, Status.START);
        return this;
    }

    @Override
    public IDelegateFragment resume(DestroyListener contracts) {
        setStatus(contracts, Status.RESUME);
        return this;
    }

    @Override
    public IDelegateFragment postDelayed(Runnable runnable, long delayed) {
        // A zero or negative delay runs the runnable inline when already on the main thread and
        // otherwise posts it to the main looper; a positive delay is always posted. For example,
        // postImmediately passes -1, so on the main thread the runnable completes before the call
        // returns.
        if (delayed <= 0) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // getHandler creates the handler lazily when called before onCreate.
                getHandler().post(runnable);
            } else {
                runnable.run();
            }
        } else {
            getHandler().postDelayed(runnable, delayed);
        }
        return this;
    }

    @Override
    public void release() {
        clearCallbacks();
        getLifecycleListener().clearObservers();
    }

    @Override
    public IDelegateFragment postImmediately(Runnable runnable) {
        postDelayed(runnable, -1);
        return this;
    }

    @Override
    public void clearCallbacks() {
        if (callbacks != null && callbacks.size() > 0) {
            callbacks.clear();
        }
    }

    @Override
    public IDelegateFragment stop(DestroyListener contracts) {
        setStatus(contracts, Status.STOP);
        return this;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper, so posted runnables run on the UI thread whatever thread
        // posted them.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // super.onDetach dispatches detach to observers first, so DETACH listeners still fire
        // before release clears them.
        release();
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

}
