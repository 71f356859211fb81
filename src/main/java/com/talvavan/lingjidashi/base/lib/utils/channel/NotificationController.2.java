package com.talvavan.lingjidashi.base.lib.utils.channel;

import android.app.Notification;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.channel.event.NotificationEvent;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationRemoveType;

import io.reactivex.Observable;

/**
 * 通知操作的管理类，延迟初始化后将调用委托给具体实现
 */
public class NotificationController implements NotificationHandler {

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and once, on the first getInstance call, without
   * explicit locking.
   */
  private static final class Holder {
    private static final NotificationController INSTANCE = new NotificationController();
  }

  public static NotificationController getInstance() {
    return Holder.INSTANCE;
  }

  private NotificationHandler operator;
  private NotifyCache cache;

  /**
   * Called by the constructor and again by every delegating method; the cache must exist before
   * the operator, which receives it.
   */
  private void ensureInit() {
    if (this.cache == null) {
      this.cache = new NotifyCache();
    }
    if (operator == null) {
      // Needs AppContextHolder to hold a context by the time the singleton is first touched, since
      // the constructor runs this.
      operator = new NotificationOperator(AppContextHolder.getInstance().getContext(), this.cache);
    }
  }

  /**
   * Returns the same cache the operator was given, so callers see the operator's changes; not null
   * after construction.
   */
  public NotifyCache getCache() {
    return cache;
  }

  @Override
  public void cancel(int id, NotificationRemoveType type) {
    ensureInit();
    operator.cancel(id, type);
  }

  @Override
  public Notification buildNotification(NotifyItem notifyItem) {
    ensureInit();
    return operator.buildNotification(notifyItem);
  }

  @Override
  public void stopAllKeepLive() {
    ensureInit();
    operator.stopAllKeepLive();
  }

  @Override
  public void removeNotification(int notifyId) {
    ensureInit();
    operator.removeNotification(notifyId);
  }

  @Override
  public void openNotificationSettings() {
    ensureInit();
    operator.openNotificationSettings();
  }

  @Override
  public void startKeepLive(NotifyItem notifyItem) {
    ensureInit();
    operator.startKeepLive(notifyItem);
  }

  @Override
  public boolean areNotificationsEnabled() {
    ensureInit();
    return operator.areNotificationsEnabled();
  }

  @Override
  public void setKeepLiveConfig(KeepLiveConfig config) {
    ensureInit();
    operator.setKeepLiveConfig(config);
  }

  @Override
  public void cancelNotification(int notifyId) {
    ensureInit();
    operator.cancelNotification(notifyId);
  }

  @Override
  public Observable<NotificationEvent> observeNotifications(int interval) {
    ensureInit();
    return operator.observeNotifications(interval);
  }

  @Override
  public void showNotification(NotifyItem notifyItem) {
    ensureInit();
    operator.showNotification(notifyItem);
  }

  private NotificationController() {
    ensureInit();
  }
}
