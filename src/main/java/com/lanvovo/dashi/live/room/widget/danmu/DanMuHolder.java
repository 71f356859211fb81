/*
 * Wraps one danmu item's model in a mutable holder, so the model can be read back or swapped
 * later.
 */
package com.lanvovo.dashi.live.room.widget.danmu;

/**
 * 弹幕Item持有者
 *
 * @desc DanMuHolder
 */
public class DanMuHolder<T> {
    private T model;

    public DanMuHolder(T model) {
        this.model = model;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public T getModel() {
        return model;
    }
}
