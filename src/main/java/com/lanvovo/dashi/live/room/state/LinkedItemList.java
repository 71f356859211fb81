/*
 * A list backed by a LinkedList that serves both the NotifyItem operations and java.util.List by
 * forwarding each call to that inner list. Several pairs reach the same storage (getAt and get,
 * indexOfItem and indexOf, removeItem and remove, addLast and add, getSize and size), so either
 * name works. getAll returns a new ArrayList copy, while iterators and subList are live views over
 * the inner list.
 */
package com.lanvovo.dashi.live.room.state;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class LinkedItemList<T> implements NotifyItem<T>, List<T> {
    /**
     * Sole storage, created empty in the constructor and never replaced.
     */
    private final LinkedList<T> items;

    public LinkedItemList() {
        this.items = new LinkedList<T>();
    }

    @Override
    public void setAll(List<T> items) {
        // Clears first and then appends, so on return the contents equal the argument; a null
        // argument makes addAll throw after clear has already run, leaving the list empty.
        clear();
        addAll(items);
    }

    @Override
    public void addAll(List<T> items) {
        this.items.addAll(items);
    }

    @Override
    public void insert(int position, T item) {
        this.items.add(position, item);
    }

    @Override
    public T removeFirst() {
        // remove(0) throws IndexOutOfBoundsException on an empty list, unlike peekFirst, which
        // returns null.
        return items.remove(0);
    }

    @Override
    public void removeItem(T item) {
        // Removes only the first element that is equal by equals; does nothing if none matches.
        items.remove(item);
    }

    @Override
    public T getAt(int position) {
        return this.items.get(position);
    }

    @Override
    public int indexOfItem(T item) {
        return items.indexOf(item);
    }

    @Override
    public void removeLast() {
        // Throws NoSuchElementException when the list is empty.
        items.removeLast();
    }

    @Override
    public void addFirst(T item) {
        items.add(0, item);
    }

    @Override
    public void swap(int fromPosition, int toPosition) {
        // Out-of-range positions throw IndexOutOfBoundsException; for example swap(0, 2) on [a, b,
        // c] gives [c, b, a].
        Collections.swap(items, fromPosition, toPosition);
    }

    @Override
    public void removeAt(int position) {
        // The int argument selects removal by index, not by value.
        items.remove(position);
    }

    @Override
    public boolean isNotEmpty() {
        return size() > 0;
    }

    @Override
    public T peekFirst() {
        return items.peekFirst();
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
    public boolean addAll(@NonNull Collection<? extends T> collection) {
        return items.addAll(collection);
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
    public boolean containsAll(@NonNull Collection<?> collection) {
        return items.containsAll(collection);
    }

    @Override
    public T get(int i) {
        return items.get(i);
    }

    @Override
    public List<T> getAll() {
        // A copy, so changes the caller makes to it do not reach this list.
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

    @Override
    public boolean isEmpty() {
        // Goes through isNotEmpty, size and getSize, all ending at the inner list's size.
        return !isNotEmpty();
    }

    @NonNull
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

    @Override
    public boolean remove(Object o) {
        return items.remove(o);
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> collection) {
        return items.removeAll(collection);
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> collection) {
        return items.retainAll(collection);
    }

    @Override
    public T set(int i, T t) {
        return items.set(i, t);
    }

    @Override
    public int size() {
        return getSize();
    }

    @NonNull
    @Override
    public List<T> subList(int i, int i1) {
        // A view backed by the inner list; structural changes made through this list afterwards
        // invalidate it.
        return items.subList(i, i1);
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public void add(int i, T t) {
        items.add(i, t);
    }

    @Override
    public boolean addAll(int i, @NonNull Collection<? extends T> collection) {
        return items.addAll(i, collection);
    }

    @NonNull
    @Override
    public ListIterator<T> listIterator(int i) {
        return items.listIterator(i);
    }

    @Override
    public T remove(int i) {
        return items.remove(i);
    }

    @NonNull
    @Override
    public <T1> T1[] toArray(T1[] t1s) {
        return items.toArray(t1s);
    }
}
