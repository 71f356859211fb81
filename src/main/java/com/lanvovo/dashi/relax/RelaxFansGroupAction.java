/*
 * Wraps a fans-group action as a Kotlin one-argument function, so it can be passed where a
 * Function1 callback is expected. The constructor captures the service, share listener and source
 * details. invoke takes the clicked FansGroupItemModel and forwards it with the captured values to
 * RelaxServiceImpl.performFansGroupAction, returning null.
 */
package com.lanvovo.dashi.relax;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.lanvovo.dashi.association_enter.model.FansGroupItemModel;

import com.talvavan.lingjidashi.base.lib.view.share.ShareDialog.ShareListener;

import kotlin.jvm.functions.Function1;

public final class RelaxFansGroupAction implements Function1 {
    public final Activity activity;
    public final ShareListener listener;
    public final LifecycleOwner owner;
    public final String source;
    public final String sourceId;
    public final String sourceTitle;
    public final JsonObject gson;
    public final RelaxServiceImpl relaxService;

    /**
     * The parameter order differs from the field order: str is sourceTitle, str2 is sourceId and
     * str3 is source.
     */
    public RelaxFansGroupAction(RelaxServiceImpl relaxServiceImpl, ShareListener shareListener, String str, Activity activity, LifecycleOwner lifecycleOwner, String str2, JsonObject gson, String str3) {
        this.relaxService = relaxServiceImpl;
        this.listener = shareListener;
        this.sourceTitle = str;
        this.activity = activity;
        this.owner = lifecycleOwner;
        this.sourceId = str2;
        this.gson = gson;
        this.source = str3;
    }

    @Override
    public final Object invoke(Object it) {
        // The cast throws ClassCastException if the function is invoked with anything other than a
        // FansGroupItemModel.
        relaxService.performFansGroupAction(listener, sourceTitle, activity, owner, sourceId, gson, source, (FansGroupItemModel) it);
        return null;
    }
}
