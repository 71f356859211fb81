/*
 * Queue contract with index access, insertion at either end, bulk replacement, swapping and
 * removal; LinkedQueue implements it and ObservableQueue wraps it.
 */
package com.lanvovo.dashi.live.room.queue;

import java.util.List;

public interface MutableQueue<T> {
    T poll();

    T peekFirst();

    void insert(int index, T item);

    void addFirst(T item);

    void addLast(T item);

    void setAll(List<T> newItems);

    void addAll(List<T> newItems);

    void swap(int from, int to);

    List<T> getAll();

    int getSize();

    void clear();

    int indexOfItem(T item);

    void removeItem(T item);

    void removeAt(int index);

    void removeLast();

    T getAt(int index);

    boolean isNotEmpty();
}
