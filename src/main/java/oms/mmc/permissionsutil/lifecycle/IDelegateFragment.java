/*
 * Contract for a fragment that runs a DestroyListener once at a chosen lifecycle Status and posts
 * runnables, with registering methods returning the fragment for chaining.
 */
package oms.mmc.permissionsutil.lifecycle;

public interface IDelegateFragment {
    IDelegateFragment detach(DestroyListener value);

    IDelegateFragment pause(DestroyListener value);

    IDelegateFragment setStatus(final DestroyListener contracts, final Status status);

    IDelegateFragment destroy(DestroyListener value);

    IDelegateFragment start(DestroyListener value);

    IDelegateFragment resume(DestroyListener value);

    IDelegateFragment postDelayed(Runnable runnable, long delayed);

    void release();

    IDelegateFragment postImmediately(Runnable runnable);

    void clearCallbacks();

    IDelegateFragment stop(DestroyListener value);


    /**
     * The lifecycle event a listener waits for; BaseDelegateFragment fires a listener only on the
     * event matching its Status.
     */
    enum Status {
        ATTACH,
        START,
        RESUME,
        PAUSE,
        STOP,
        DESTROY,
        DETACH;
    }

    interface DestroyListener {
        void onDestroy(BaseDelegateFragment fragment);
    }
}
