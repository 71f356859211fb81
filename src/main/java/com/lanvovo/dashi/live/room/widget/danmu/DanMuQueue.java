/*
 * Keeps pending items in order: addLast queues at the tail, addFirst puts an item at the front,
 * and take removes the head, returning null when empty.
 */
package com.lanvovo.dashi.live.room.widget.danmu;

import java.util.LinkedList;

public class DanMuQueue {

    private LinkedList<DanMuItem<?>> items = new LinkedList<>();

    public boolean hasItems() {
        return items.size() > 0;
    }

    public void addFirst(DanMuItem<?> item) {
        items.offerFirst(item);
    }

    public void addLast(DanMuItem<?> item) {
        items.offer(item);
    }

    public DanMuItem<?> take() {
        return items.poll();
    }

    public void clear() {
        items.clear();
    }
}
