/*
 * A mutable holder for one long time value; setTime returns the same instance, so it can be
 * chained.
 */
package com.lanvovo.dashi.association.chat.room.item.model;

public class MessageTime {

    private long time;

    public MessageTime(long msgTime) {
        this.time = msgTime;
    }

    public MessageTime setTime(long time) {
        this.time = time;
        return this;
    }

    public long getTime() {
        return this.time;
    }

}
