package com.talvavan.lingjidashi.base.lib.view.status;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.view.StatusView;

/**
 * The live room's status view: loading while the room's seats are reset, content once the room
 * data is refreshed. Written from its caller (the live room's view component).
 */
public class LiveStatusView extends StatusView {

    public LiveStatusView(Context context, LifecycleOwner lifecycleOwner) {
        super(context);
    }

    public void reset() {
        showLoading();
    }

    public void refresh() {
        showContent();
    }
}
