package com.talvavan.lingjidashi.base.lib.utils.channel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Map from notification id to item; safe for concurrent reads and writes, but getIds walks a live
 * view that may change mid-loop.
 */
public class NotifyCache {
  private ConcurrentHashMap<Integer, NotifyItem> cache = new ConcurrentHashMap<>(16);
  public NotifyItem getItem(int id) {
    return cache.get(id);
  }
  public boolean contains(int id) {
    return cache.containsKey(id);
  }
  /**
   * Ids come from each item's own getId, not the map key, so put(id, item) with a mismatched id
   * makes this list differ from contains.
   */
  public List<Integer> getIds() {
    Collection<NotifyItem> values = cache.values();
    List<Integer> result = new ArrayList<>();
    for (NotifyItem value : values) {
      result.add(value.getId());
    }
    return result;
  }
  public void put(int id, NotifyItem item) {
    cache.put(id, item);
  }
  public void remove(int id) {
    cache.remove(id);
  }
  public void clear() {
    cache.clear();
  }

  /** The cache NotifyManager keeps (the one the keep-alive notifications are in). */
  public static NotifyCache getInstance() {
    return NotifyManager.getInstance().getCache();
  }

  public boolean isNotifyEnabled() {
    return NotifyManager.getInstance().areNotificationsEnabled();
  }

  /** The notification guide was answered (DashiBaseSettings keeps it). */
  public void markGuideEvaluated() {
    com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings.markGuideEvaluated();
  }

  /** The user chose to turn notifications on from the guide: the guide counts as answered. */
  public void markOpened() {
    markGuideEvaluated();
  }
}
