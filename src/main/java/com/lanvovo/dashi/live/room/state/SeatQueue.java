package com.lanvovo.dashi.live.room.state;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The ordered queue of seat users. Every change is reported to the listener on the main thread (at once when
 * made there; changes made off it together are reported in one refresh). {@link #cancel()} drops a refresh not yet
 * delivered, {@link #release()} also forgets the listener.
 */
public class SeatQueue<T> implements SeatSource<T> {

    public interface Listener<T> {
        void onSeatListRefresh(SeatSource<T> list);

        void onItemMoved(int index, int currentIndex);
    }

    private final NotifyItem<T> items;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::dispatchRefresh;
    private Listener<T> listener;

    public SeatQueue(NotifyItem<T> items) {
        this.items = items;
    }

    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    /** The first user in the queue, or null when it is empty. */
    public T peek() {
        return items.peekFirst();
    }

    public void add(T item) {
        items.addLast(item);
        scheduleRefresh();
    }

    public void remove(T item) {
        items.removeItem(item);
        scheduleRefresh();
    }

    public void addAll(List<T> list) {
        items.addAll(list);
        scheduleRefresh();
    }

    public void replaceAll(List<T> list) {
        items.setAll(list);
        scheduleRefresh();
    }

    /** Swaps the two places and tells the listener which ones moved. */
    public void move(int index, int currentIndex) {
        if (index < 0 || currentIndex < 0 || index >= items.getSize() || currentIndex >= items.getSize()) {
            return;
        }
        items.swap(index, currentIndex);
        if (listener != null) {
            listener.onItemMoved(index, currentIndex);
        }
    }

    public boolean isEmpty() {
        return !items.isNotEmpty();
    }

    public int size() {
        return items.getSize();
    }

    /** A copy of the queue in order. */
    public List<T> getItems() {
        return new ArrayList<>(items.getAll());
    }

    @Override
    public List<T> getAll() {
        return getItems();
    }

    public void clear() {
        items.clear();
        scheduleRefresh();
    }

    public void cancel() {
        handler.removeCallbacks(refresh);
    }

    public void release() {
        cancel();
        listener = null;
    }

    private void scheduleRefresh() {
        handler.removeCallbacks(refresh);
        // on the main thread at once: SeatQueueComponent fills the own avatar into the refilled list right after
        if (Looper.myLooper() == Looper.getMainLooper()) dispatchRefresh(); else handler.post(refresh);
    }

    private void dispatchRefresh() {
        if (listener != null) {
            listener.onSeatListRefresh(this);
        }
    }
}
