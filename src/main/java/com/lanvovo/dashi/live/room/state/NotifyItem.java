/*
 * Storage contract for an ordered item collection that dispatchModel mutates and reads: bulk
 * replace and append, positional insert, removal and lookup, front and back access, and swapping
 * two positions.
 */
package com.lanvovo.dashi.live.room.state;

import java.util.List;

public interface NotifyItem<T> {

    void setAll(List<T> items);

    void clear();

    int getSize();

    void addAll(List<T> items);

    List<T> getAll();

    void insert(int position, T item);

    T removeFirst();

    void removeItem(T item);

    T getAt(int position);

    int indexOfItem(T item);

    void removeLast();

    void addFirst(T item);

    void swap(int fromPosition, int toPosition);

    void removeAt(int position);

    boolean isNotEmpty();

    T peekFirst();

    void addLast(T item);
}
