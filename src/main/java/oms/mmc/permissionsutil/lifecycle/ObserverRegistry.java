/*
 * Declares what a registry of one IObserver subtype offers: add, remove, query membership, clear
 * and list.
 */
package oms.mmc.permissionsutil.lifecycle;

import java.util.List;

/**
 * <p>
 * 观察者注册表，可以添加、移除、查询和清空观察者
 */
public interface ObserverRegistry<T extends IObserver> {

    void addObserver(T lifecycleObserver);

    void removeObserver(T lifecycleObserver);

    boolean containsObserver(T observer);

    void clearObservers();

    List<T> getObservers();
}
