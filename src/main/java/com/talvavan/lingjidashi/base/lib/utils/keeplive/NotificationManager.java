/*
 * Process-wide singleton that implements NotificationController by forwarding each call to a
 * NotificationHelper built with the app context and a shared option store. The holder class
 * creates the single instance on the first getInstance call, and Java class initialisation
 * guarantees that creation happens once. Every forwarding method calls init first, and init only
 * creates what is still null, so repeated calls reuse the same store and helper.
 */
package com.talvavan.lingjidashi.base.lib.utils.keeplive;

import android.app.Notification;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.keeplive.notification.BaseNotification;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationRemoveType;

import io.reactivex.Observable;

public class NotificationManager implements NotificationController {

    private NotificationController helper;
    private NotificationOptionStore optionStore;

    /**
     * The holder idiom delays construction until the first call without explicit locking.
     */
    public static NotificationManager getInstance() {
        return NotificationManager.Holder.INSTANCE;
    }

    private static final class Holder {
        private static final NotificationManager INSTANCE = new NotificationManager();
    }

    private NotificationManager() {
        init();
    }


    /**
     * The store is created before the helper because the helper is constructed with it.
     */
    private void init() {
        if (optionStore == null) {
            optionStore=new NotificationOptionStore();
        }
        if (helper == null) {
            helper = new NotificationHelper(AppContextHolder.getInstance().getContext(),optionStore);
        }
    }

    /**
     * Returns the same store instance the helper was given, which KeepLiveHelper's cancel path
     * reads to choose between removing and cancelling an id.
     */
    public NotificationOptionStore getOptionStore(){
        return optionStore;
    }
    @Override
    public Notification createNotification(NotificationOption notificationOption) {
        init();
        return helper.createNotification(notificationOption);
    }

    @Override
    public void stop() {
        init();
        helper.stop();
    }

    @Override
    public void cancelNotification(int notificationId) {
        init();
        helper.cancelNotification(notificationId);
    }

    @Override
    public void stopAllKeepLive() {
        init();
        helper.stopAllKeepLive();
    }

    @Override
    public void startKeepLive(NotificationOption option) {
        init();
        helper.startKeepLive(option);
    }

    @Override
    public void addInterceptor(callback c) {
        init();
        helper.addInterceptor(c);
    }

    @Override
    public void removeNotification(int notificationId, NotificationRemoveType notificationRemoveType) {
        init();
        helper.removeNotification(notificationId,notificationRemoveType);
    }

    @Override
    public boolean areNotificationsEnabled() {
        init();
        return  helper.areNotificationsEnabled();
    }

    @Override
    public void stopKeepLive(int notificationId) {
        init();
        helper.stopKeepLive(notificationId);
    }

    @Override
    public Observable<BaseNotification> observeRemovals(int notificationId) {
        init();
        return helper.observeRemovals(notificationId);
    }


    @Override
    public void saveOption(NotificationOption notificationOption) {
        init();
        helper.saveOption(notificationOption);
    }


}
