/*
 * Links handlers into a chain: setNext stores one successor, and each subclass's handle either
 * acts itself or calls passToNext, which forwards the same activity onward; the chain ends where
 * next is null.
 */
package com.lanvovo.dashi.home.dialog.handle;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.lib.utils.ActivityUtils;

/**
 * <p>Desc: 处理基类</p>
 */
public abstract class BaseHandler {
    private BaseHandler next;

    private BaseHandler getNext() {
        return next;
    }

    public void setNext(BaseHandler next) {
        this.next = next;
    }

    protected void passToNext(FragmentActivity activity) {
        BaseHandler next = getNext();
        if (next != null) {
            next.handle(activity);
        }
    }

    public abstract void handle(FragmentActivity activity);

    /**
     * True for a null activity or one ActivityUtils reports finished; handlers check it before
     * acting.
     */
    boolean isActivityInvalid(FragmentActivity activity) {
        return activity == null || ActivityUtils.isFinished(activity);
    }

    boolean isDialogShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }
}
