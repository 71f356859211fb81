/*
 * Starts with no base context (super(null)) and takes the host through attach, which also stores
 * it in the context field. Before attach, inherited Context calls have nothing to delegate to.
 */
package oms.mmc.payactivity;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * 挂在宿主 Activity 上的支付环节：attachBaseContext 传入宿主，之后以宿主为 context。
 */
public abstract class CustomEvent extends ContextWrapper {
    protected Context context;

    public CustomEvent() {
        super(null);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        this.context = base;
    }

    /** 把本环节挂到宿主上 */
    public void attach(Context host) {
        // ContextWrapper refuses a second base context, so attach works only once per instance.
        attachBaseContext(host);
    }

    public Context getContext() {
        return context;
    }
}
