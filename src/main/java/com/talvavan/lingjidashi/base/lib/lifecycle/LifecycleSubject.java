package com.talvavan.lingjidashi.base.lib.lifecycle;

import java.util.List;

/**
 * Holds the listeners that lifecycle events are dispatched to.
 */
public interface LifecycleSubject<T> {
    void addListener(T listener);

    void removeListener(T listener);

    boolean hasListener(T listener);

    void clearListeners();

    List<T> getListeners();
}
