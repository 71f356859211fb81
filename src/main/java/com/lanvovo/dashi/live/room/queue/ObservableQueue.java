/*
 * Wraps a MutableQueue and tells registered listeners after each change. Most mutations call
 * onChanged with the whole queue, while swap reports only the two swapped indices through
 * onRangeChanged. Reads pass straight through with no notification. Listeners are called
 * synchronously in registration order, so one that adds or removes listeners during a callback can
 * cause a ConcurrentModificationException.
 */
package com.lanvovo.dashi.live.room.queue;

import com.talvavan.lingjidashi.base.lib.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ObservableQueue<T> {

    public interface ChangeListener<T> {

        /**
         * Receives the live wrapped queue, not a copy.
         */
        void onChanged(MutableQueue<T> newQueueItems);

        /**
         * The two indices are a swap's positions, in the caller's order, not the bounds of a
         * contiguous range.
         */
        void onRangeChanged(int fromIndex, int toIndex);
    }

    private MutableQueue<T> queue;
    private ArrayList<ChangeListener<T>> listeners;

    public ObservableQueue(MutableQueue<T> queue) {
        this.queue = queue;
        this.listeners = new ArrayList<ChangeListener<T>>();
    }

    private void notifyItemRangeChanged(int fromIndex, int toIndex) {
        for (ChangeListener<T> listener : listeners) {
            listener.onRangeChanged(fromIndex, toIndex);
        }
    }

    private void notifyListeners() {
        for (ChangeListener<T> listener : listeners) {
            listener.onChanged(queue);
        }
    }

    public void setAll(List<T> newList) {
        queue.setAll(newList);
        notifyListeners();
    }

    public void removeListener(ChangeListener callback) {
        listeners.remove(callback);
    }

    public void swap(int fromIndex, int toIndex) {
        queue.swap(fromIndex, toIndex);
        notifyItemRangeChanged(fromIndex, toIndex);
    }

    public void addListener(ChangeListener<T> callback) {
        listeners.add(callback);
    }

    public T peekFirst() {
        return queue.peekFirst();
    }

    /**
     * The emptiness checked is of the listener list, not the queue; with listeners present,
     * onChanged is re-sent even for an empty queue.
     */
    public void notifyIfNotEmpty() {
        if (CollectionUtils.isEmpty(listeners)) {
            return;
        }
        notifyListeners();
    }

    /**
     * poll runs before notifying, so on an empty queue it throws and listeners hear nothing.
     */
    public void removeFirst() {
        queue.poll();
        notifyListeners();
    }

    public void addFirst(T jumpModel) {
        queue.addFirst(jumpModel);
        notifyListeners();
    }

    public boolean isNotEmpty() {
        return queue.isNotEmpty();
    }

    public int getSize() {
        return queue.getSize();
    }

    public List<T> getAll() {
        return queue.getAll();
    }

    public void clear() {
        queue.clear();
        notifyListeners();
    }

    public void addLast(T model) {
        queue.addLast(model);
        notifyListeners();
    }

    public void addAll(List<T> models) {
        queue.addAll(models);
        notifyListeners();
    }
}
