/*
 * Ties a PraiseLayout's animation to a lifecycle: creating the observer registers it with the
 * owner, after which each resume starts the layout and each stop stops it.
 */
package com.lanvovo.dashi.live.room.widget.praiselayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class PraiseLayoutLifecycleObserver implements LifecycleObserver {

    private PraiseLayout layout;

    /**
     * The constructor is private, so create is the only way in, and registration happens right
     * away.
     */
    private PraiseLayoutLifecycleObserver(LifecycleOwner source , PraiseLayout praiseLayout) {
        layout = praiseLayout;
        source.getLifecycle().addObserver(this);
    }

    public static PraiseLayoutLifecycleObserver create(LifecycleOwner source, PraiseLayout praiseLayout) {
        return new PraiseLayoutLifecycleObserver(source, praiseLayout);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onLifecycleResume() {
        layout.start();
    }

    /**
     * Stopping pairs with resuming rather than pausing, so the animation keeps running while the
     * owner is paused but not stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onLifecycleStop() {
        layout.stop();
    }
}
