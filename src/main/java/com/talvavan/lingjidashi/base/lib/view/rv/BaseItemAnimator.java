/*
 * Item animator for additions and removals. animateAdd and animateRemove queue holders, and
 * runPendingAnimations starts them with the animator from ViewCompat.animate on each item view.
 * Subclasses set the start, end and reset states and configure those animators. Moves and changes
 * are reported finished at once, with no animation. Four lists track pending and running holders,
 * and whenever all four are empty the end of all animations is reported.
 */
package com.talvavan.lingjidashi.base.lib.view.rv;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 列表增删动画基类：子类给出增、删时的动画与前后状态；移动、变化不做动画
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {
    /**
     * A holder is in at most one of these lists at a time. Animate calls first end it and then add
     * it to pending, runPendingAnimations moves it to running, and animation end or endAnimation
     * removes it.
     */
    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingRemoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningRemoves = new ArrayList<>();

    public abstract void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public abstract void preAnimateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public abstract void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public abstract void preAnimateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    /** 增加动画结束后的状态 */
    public abstract void resetAddedState(RecyclerView.ViewHolder holder);

    /** 删除动画结束后，复用前恢复的状态 */
    public abstract void resetRemovedState(RecyclerView.ViewHolder holder);

    /** 删除动画结束时的状态 */
    public abstract void setRemovedState(RecyclerView.ViewHolder holder);

    /** 增加动画开始前的状态 */
    public abstract void setAddedState(RecyclerView.ViewHolder holder);

    /** 删除动画被中止时的状态 */
    public abstract void resetRemoveAnimation(RecyclerView.ViewHolder holder);

    /** 增加动画被中止时的状态 */
    public abstract void resetAddAnimation(RecyclerView.ViewHolder holder);

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Ends any animation already on this holder, so it is never in two lists or driven by two
        // callbacks.
        endAnimation(holder);
        pendingRemoves.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations later.
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // The starting state is set first; then preAnimateAddImpl gets the view's animator with
        // duration 0.
        setAddedState(holder);
        preAnimateAddImpl(holder, ViewCompat.animate(holder.itemView).setDuration(0));
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Reported finished at once; returning false means nothing waits for runPendingAnimations.
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        // true marks the old holder and false the new one; a holder that is its own replacement is
        // reported only once.
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        // Removes are started before adds, but no start delay is set, so both run together.
        for (final RecyclerView.ViewHolder holder : pendingRemoves) {
            runningRemoves.add(holder);
            ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView).setDuration(getRemoveDuration());
            animateRemoveImpl(holder, animation);
            animation.setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                    // The view's animator is reused, so its listener is cleared; otherwise a later
                    // animation on the same view would run this callback again.
                    ViewCompat.animate(view).setListener(null);
                    // Applies the final removed state, then resets it so the view is ready for
                    // reuse.
                    setRemovedState(holder);
                    resetRemovedState(holder);
                    runningRemoves.remove(holder);
                    dispatchRemoveFinished(holder);
                    dispatchFinishedIfDone();
                }
            }).start();
        }
        pendingRemoves.clear();
        for (final RecyclerView.ViewHolder holder : pendingAdds) {
            runningAdds.add(holder);
            ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView).setDuration(getAddDuration());
            animateAddImpl(holder, animation);
            animation.setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                    ViewCompat.animate(view).setListener(null);
                    resetAddedState(holder);
                    runningAdds.remove(holder);
                    dispatchAddFinished(holder);
                    dispatchFinishedIfDone();
                }
            }).start();
        }
        pendingAdds.clear();
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView).cancel();
        // The || stops at the first hit, which is enough because a holder sits in only one list.
        if (pendingRemoves.remove(holder) || runningRemoves.remove(holder)) {
            resetRemoveAnimation(holder);
            dispatchRemoveFinished(holder);
        }
        if (pendingAdds.remove(holder) || runningAdds.remove(holder)) {
            resetAddAnimation(holder);
            dispatchAddFinished(holder);
        }
        // Reports the overall end if this was the last tracked holder.
        dispatchFinishedIfDone();
    }

    @Override
    public void endAnimations() {
        // Iterates over copies because endAnimation removes from the lists being walked.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemoves)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningRemoves)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningAdds)) {
            endAnimation(holder);
        }
        // Reported here every time, even when endAnimation already reported it for the last
        // holder.
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        // Pending holders count as running, so nothing is reported finished between queueing and
        // runPendingAnimations.
        return !pendingAdds.isEmpty() || !pendingRemoves.isEmpty()
                || !runningAdds.isEmpty() || !runningRemoves.isEmpty();
    }

    private void dispatchFinishedIfDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
