/*
 * Delegates both the MutableQueue operations and the full java.util.List contract to one internal
 * LinkedList. Index-based methods such as getAt, removeAt, poll and swap throw the LinkedList's
 * IndexOutOfBoundsException when out of range. poll on an empty queue throws, while peekFirst
 * returns null. getAll hands out a copy, whereas subList and the iterators are live views of the
 * internal list.
 */
package com.lanvovo.dashi.live.room.queue;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class LinkedQueue<T> implements MutableQueue<T>, List<T> {

    private final LinkedList<T> items = new LinkedList<>();

    @Override
    public void addAll(List<T> added) {
        items.addAll(added);
    }

    @Override
    public void insert(int index, T item) {
        items.add(index, item);
    }

    /**
     * Clears before adding, so items are replaced rather than appended; a null list throws after
     * the clear, leaving the queue empty.
     */
    @Override
    public void setAll(List<T> newItems) {
        clear();
        addAll(newItems);
    }

    /**
     * Removes only the first element equal by equals(); later duplicates stay.
     */
    @Override
    public void removeItem(T jumpModel) {
        items.remove(jumpModel);
    }

    @Override
    public T getAt(int index) {
        return items.get(index);
    }

    /**
     * Collections.swap on a LinkedList walks to each index, so the cost grows with position.
     */
    @Override
    public void swap(int from, int to) {
        Collections.swap(items, from, to);
    }

    @Override
    public void removeAt(int i) {
        items.remove(i);
    }

    @Override
    public boolean isNotEmpty() {
        return getSize() > 0;
    }

    /**
     * Uses remove(0), which throws on an empty queue instead of returning null as LinkedList.poll
     * would, so check isNotEmpty first.
     */
    @Override
    public T poll() {
        return items.remove(0);
    }

    @Override
    public int indexOfItem(T item) {
        return items.indexOf(item);
    }

    @Override
    public void removeLast() {
        // Throws NoSuchElementException when the queue is empty.
        items.removeLast();
    }

    @Override
    public void addFirst(T item) {
        items.add(0, item);
    }

    @Override
    public void addLast(T item) {
        items.add(item);
    }

    @Override
    public boolean add(T t) {
        return items.add(t);
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        return items.addAll(c);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return items.containsAll(c);
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    /**
     * Returns a fresh ArrayList snapshot; changing it does not affect the queue.
     */
    @Override
    public List<T> getAll() {
        return new ArrayList<>(items);
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }

    /**
     * Defined through getSize, so isEmpty, isNotEmpty and size always agree.
     */
    @Override
    public boolean isEmpty() {
        return !isNotEmpty();
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return items.lastIndexOf(o);
    }

    @NonNull
    @Override
    public ListIterator<T> listIterator() {
        return items.listIterator();
    }

    /**
     * Returns null when the queue is empty.
     */
    @Override
    public T peekFirst() {
        return items.peekFirst();
    }

    @Override
    public boolean remove(Object o) {
        return items.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return items.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return items.retainAll(c);
    }

    @Override
    public T set(int index, T element) {
        return items.set(index, element);
    }

    @Override
    public int size() {
        return getSize();
    }

    @NonNull
    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        return items.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public void add(int index, T element) {
        items.add(index, element);
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends T> c) {
        return items.addAll(index, c);
    }

    @NonNull
    @Override
    public ListIterator<T> listIterator(int index) {
        return items.listIterator(index);
    }

    @Override
    public T remove(int index) {
        return items.remove(index);
    }

    @Override
    public <T1> T1[] toArray(T1[] a) {
        return items.toArray(a);
    }
}
