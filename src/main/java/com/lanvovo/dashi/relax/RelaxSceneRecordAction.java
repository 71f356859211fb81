/*
 * Wraps a scene-record action as a Kotlin one-argument function for callers that expect a
 * Function1. The constructor captures the service, scene record, fans-group item, scene key and
 * share listener. invoke receives a String and forwards it, together with the captured values, to
 * RelaxServiceImpl.performSceneRecordAction, then returns null.
 */
package com.lanvovo.dashi.relax;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.association_enter.model.FansGroupItemModel;
import com.lanvovo.dashi.relax.detail.model.SceneRecordModel;

import com.talvavan.lingjidashi.base.lib.view.share.ShareDialog.ShareListener;

import kotlin.jvm.functions.Function1;

public final class RelaxSceneRecordAction implements Function1 {
    public final ShareListener callback;
    public final FansGroupItemModel fansGroupItem;
    public final String sceneKey;
    public final SceneRecordModel sceneRecord;

    public final Activity activity;
    public final LifecycleOwner owner;
    public final RelaxServiceImpl relaxService;

    /**
     * str is stored as sceneKey. The String that arrives later at invoke is a separate, final
     * argument to the service call.
     */
    public RelaxSceneRecordAction(RelaxServiceImpl relaxServiceImpl, SceneRecordModel sceneRecordModel, Activity activity, LifecycleOwner lifecycleOwner, FansGroupItemModel fansGroupItemModel, String str, ShareListener listener) {
        this.relaxService = relaxServiceImpl;
        this.sceneRecord = sceneRecordModel;
        this.activity = activity;
        this.owner = lifecycleOwner;
        this.fansGroupItem = fansGroupItemModel;
        this.sceneKey = str;
        this.callback = listener;
    }

    @Override
    public final Object invoke(Object it) {
        // The argument must be a String. Any other type fails the cast with ClassCastException
        // before the service is called.
        relaxService.performSceneRecordAction(sceneRecord, activity, owner, fansGroupItem, sceneKey, callback, (String) it);
        return null;
    }
}
