/*
 * Contract for a container of LifecycleItem observers that can be tested, added, removed, listed
 * and cleared.
 */
package com.talvavan.lingjidashi.base.lib.lifecycle;

import java.util.List;

public interface LifecycleItemManager<T extends LifecycleItem> {
    boolean contains(T lifecycleItem);
    void addObserver(T lifecycleItem);
    void removeObserver(T lifecycleItem);

    void clear();

    List<T> getObservers();
}
