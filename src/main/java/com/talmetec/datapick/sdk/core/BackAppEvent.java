/*
 * Configures the SDK through one shared instance: it stores the application context, writes the
 * app and product ids into persistent storage and registers activity lifecycle callbacks. Most
 * setters return the instance so calls can be chained. Any call that reaches DataPickStorage needs
 * the context set first, because that storage reads it when it is first created.
 */
package com.talmetec.datapick.sdk.core;

import android.app.Application;
import android.content.Context;

import com.talmetec.datapick.sdk.lifecycle.MobileLifecycleCallbacks;
import com.talmetec.datapick.sdk.storage.DataPickStorage;

public class BackAppEvent {
    public boolean cacheDirty = false;
    private boolean imageDialog = true;

    private BackAppEvent() {
    }

    private static class Listener {
        private static BackAppEvent instance = new BackAppEvent();
    }

    /**
     * Each call adds a new MobileLifecycleCallbacks object, so running init, setup or
     * registerContext more than once registers several of them.
     */
    private void registerLifecycle(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new MobileLifecycleCallbacks());
    }

    public static BackAppEvent getInstance() {
        return Listener.instance;
    }

    public BackAppEvent setImageDialog(boolean imageDialog) {
        this.imageDialog = imageDialog;
        return this;
    }

    public BackAppEvent setCacheDirty(boolean cacheDirty) {
        this.cacheDirty = cacheDirty;
        return this;
    }

    public BackAppEvent setProductId(String productId) {
        DataPickStorage.getInstance().setProductId(productId);
        return this;
    }

    public boolean isImageDialog() {
        return imageDialog;
    }

    public boolean isCacheDirty() {
        return cacheDirty;
    }

    /**
     * The context is set first because the first DataPickStorage.getInstance reads it; swapping
     * these steps would fail on a fresh start.
     */
    public void init(Context context,String appId,String productId){
        AppContextHolder.getInstance().setContext(context);
        DataPickStorage.getInstance().setAppId(appId);
        DataPickStorage.getInstance().setProductId(productId);
        registerLifecycle(context);
    }

    /**
     * Works like init but leaves any stored product id unchanged.
     */
    public void setup(Context context,String appId){
        AppContextHolder.getInstance().setContext(context);
        DataPickStorage.getInstance().setAppId(appId);
        registerLifecycle(context);
    }

    /**
     * Uses the context set earlier and throws if none has been set.
     */
    public BackAppEvent registerContext() {
        registerLifecycle(AppContextHolder.getInstance().getContext());
        return this;
    }

    public BackAppEvent setContext(Context context) {
        AppContextHolder.getInstance().setContext(context);
        return this;
    }


    public BackAppEvent setDepositoryName(String name) {
        DataPickStorage.getInstance().setDepositoryName(name);
        return this;
    }

    public BackAppEvent setDefChannel(String defChannel) {
        DataPickStorage.getInstance().setDefChannel(defChannel);
        return this;
    }

    public BackAppEvent setAppId(String appId) {
        DataPickStorage.getInstance().setAppId(appId);
        return this;
    }


}
