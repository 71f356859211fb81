/*
 * Wraps a NotifyItem store and tells registered observers about changes. Each mutating method
 * updates the store first and notifies after it, so observers see the new contents: most send
 * onChanged with the whole store, while swap sends onMoved with the two positions. Observers are
 * called in registration order on the caller's thread; reads such as getAll, peekFirst and getSize
 * do not notify.
 */
package com.lanvovo.dashi.live.room.state;

import com.talvavan.lingjidashi.base.lib.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class dispatchModel<T> {

    private NotifyItem<T> items;
    /**
     * Duplicates are allowed, so an observer added twice is called twice, and removeListener
     * removes only one of those entries.
     */
    private ArrayList<Observer<T>> observers;

    public dispatchModel(NotifyItem<T> items) {
        this.items = items;
        observers = new ArrayList<>();
    }

    /**
     * 增加监听者
     *
     * @param listener 监听者
     */
    public void addListener(Observer<T> listener) {
        observers.add(listener);
    }

    public void swap(int fromPosition, int toPosition) {
        items.swap(fromPosition, toPosition);
        // Only onMoved is sent for a swap; no onChanged follows.
        notifyMoved(fromPosition, toPosition);
    }

    /**
     * 移除监听者
     *
     * @param listener 监听者
     */
    public void removeListener(Observer listener) {
        observers.remove(listener);
    }

    private void notifyMoved(int fromPosition, int toPosition) {
        for (Observer<T> observer : observers) {
            observer.onMoved(fromPosition, toPosition);
        }
    }

    private void notifyChanged() {
        for (Observer<T> observer : observers) {
            // Observers receive the store itself, so changes they make through it are not
            // notified.
            observer.onChanged(items);
        }
    }

    public int getSize() {
        return items.getSize();
    }

    /**
     * 清空列表
     */
    public void clear() {
        items.clear();
        notifyChanged();
    }

    public T peekFirst() {
        return items.peekFirst();
    }

    // 有监听者时才分发
    public void notifyIfNotEmpty() {
        if (!ListUtils.isEmpty(observers)) {
            // Lets callers re-send the current contents without changing them.
            notifyChanged();
        }
    }

    public void removeLast() {
        // With LinkedItemList an empty store throws here before notifying, so observers are not
        // told.
        items.removeLast();
        notifyChanged();
    }

    public boolean isNotEmpty() {
        return items.isNotEmpty();
    }

    public void addFirst(T t) {
        items.addFirst(t);
        notifyChanged();
    }

    /**
     * 添加元素
     *
     * @param t 元素
     */
    public void addLast(T t) {
        items.addLast(t);
        notifyChanged();
    }

    public List<T> getAll() {
        return items.getAll();
    }

    public void setAll(List<T> items) {
        // The parameter shadows the field, so the store is reached through this.items.
        this.items.setAll(items);
        notifyChanged();
    }

    public void addAll(List<T> items) {
        this.items.addAll(items);
        notifyChanged();
    }

    /**
     * 监听装饰者管理类的监听者
     */
    public interface Observer<T> {

        void onChanged(NotifyItem<T> items);

        void onMoved(int fromPosition, int toPosition);
    }
}
