/*
 * Holds a flag and a count in a read-only object made through Builder and exposed via IRoomMarker;
 * fields left unset stay false and 0.
 */
package com.lanvovo.dashi.livestream.audioengine.config;

import com.lanvovo.dashi.livestream.audioengine.api.IRoomMarker;

public class RoomMarker implements IRoomMarker {

    private boolean flag;
    private int count;

    public static RoomMarker.Builder builder() {
        return new RoomMarker.Builder();
    }

    public boolean isFlag() {
        return flag;
    }

    public int getCount() {
        return count;
    }

    /**
     * Copies both builder fields once, so later builder changes do not affect this instance.
     */
    private RoomMarker(RoomMarker.Builder builder) {
        this.count = builder.count;
        this.flag = builder.flag;
    }

    public static class Builder {
        private boolean flag;
        private int count;

        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * Each call returns a new marker with the builder's current flag and count.
         */
        public RoomMarker build() {
            return new RoomMarker(this);
        }
    }
}
