/*
 * Builds two ordinal-indexed lookup tables for RoomTypeEnum: ROOM_TYPES maps NORMAL to 1 and
 * COURSE to 2.
 */
package com.lanvovo.dashi.association.chat.room.view;

import com.lanvovo.dashi.association.chat.room.RoomTypeEnum;

public final class RoomTypeMap {
    public static final int[] ROOM_TYPES = new int[RoomTypeEnum.values().length];
    public static final int[] ROOM_TYPES_2;

    static {
        RoomTypeEnum normal = RoomTypeEnum.NORMAL;
        ROOM_TYPES[normal.ordinal()] = 1;
        ROOM_TYPES[RoomTypeEnum.COURSE.ordinal()] = 2;
        ROOM_TYPES_2 = new int[RoomTypeEnum.values().length];
        // Only NORMAL is set here, so COURSE and any other constant read 0 in ROOM_TYPES_2.
        ROOM_TYPES_2[normal.ordinal()] = 1;
    }
}
