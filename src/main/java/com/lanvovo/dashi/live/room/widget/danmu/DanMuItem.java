/*
 * Holds one payload of any type for queuing; the data can be replaced later.
 */
package com.lanvovo.dashi.live.room.widget.danmu;

public class DanMuItem<T> {

    private T data;

    public DanMuItem(T data) {
        this.data = data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
