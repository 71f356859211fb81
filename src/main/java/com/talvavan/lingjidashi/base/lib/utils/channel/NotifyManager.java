/*
 * Gives one process-wide entry point for notification work. Every operation first makes sure a
 * KeepLiveCache and a NotificationController exist, then hands the call to the controller. The
 * cache is made first because the controller is constructed with it, so the controller, getCache
 * and isOngoing all share that one store.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel;

import android.app.Notification;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.channel.settings.NotificationSettings;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationRemoveType;

import io.reactivex.Observable;

/**
 * 通知操作的管理类，延迟初始化后将调用委托给具体实现
 * (the singleton piece of NotificationController, under the name NotificationReceiver calls it by)
 */
public class NotifyManager {

  /**
   * The JVM creates INSTANCE once, when Holder is first loaded by the first getInstance call.
   */
  private static final class Holder {
    private static final NotifyManager INSTANCE = new NotifyManager();
  }

  public static NotifyManager getInstance() {
    return Holder.INSTANCE;
  }

  private NotificationController operator;
  private KeepLiveCache cache;

  /**
   * Each field is created only while it is null, so calls from the constructor and from each
   * method keep the existing objects.
   */
  private void ensureInit() {
    if (this.cache == null) {
      this.cache = new KeepLiveCache();
    }
    if (operator == null) {
      operator = new NotificationController(AppContextHolder.getInstance().getContext(), this.cache);
    }
  }

  /**
   * Skips ensureInit because the constructor has already set the cache.
   */
  public NotifyCache getCache() {
    return cache;
  }

  /**
   * Unlike the one-argument overload, this goes to the controller's stopKeepLive and passes the
   * removal type.
   */
  public void removeNotification(int id, NotificationRemoveType type) {
    ensureInit();
    operator.stopKeepLive(id, type);
  }

  public Notification buildNotification(NotifyItem notifyItem) {
    ensureInit();
    return operator.buildNotification(notifyItem);
  }

  public void stopAllKeepLive() {
    ensureInit();
    operator.stopAllKeepLive();
  }

  public void removeNotification(int notifyId) {
    ensureInit();
    operator.removeNotification(notifyId);
  }

  public void openNotificationSettings() {
    ensureInit();
    operator.openNotificationSettings();
  }

  public void startKeepLive(NotifyItem notifyItem) {
    ensureInit();
    operator.startKeepLive(notifyItem);
  }

  public boolean areNotificationsEnabled() {
    ensureInit();
    return operator.areNotificationsEnabled();
  }

  public void cancelNotification(int notifyId) {
    ensureInit();
    operator.cancelNotification(notifyId);
  }

  public Observable<NotificationSettings> observeNotifications(int interval) {
    ensureInit();
    return operator.observeNotifications(interval);
  }

  public void showNotification(NotifyItem notifyItem) {
    ensureInit();
    operator.showNotification(notifyItem);
  }

  private NotifyManager() {
    ensureInit();
  }

  /** Adds a receiver of the notifications' operations (clicks on them). */
  public void addNotificationOperator(NotificationOperator operator) {
    ensureInit();
    // The parameter shadows the field, so this.operator is needed to reach the controller.
    this.operator.addNotificationOperator(operator);
  }

    /** Whether a notification is kept live (ongoing) now. */
    public boolean isOngoing() {
        ensureInit();
        // True as soon as the shared cache holds at least one keep-live id.
        return !cache.getKeepLiveIds().isEmpty();
    }
}
