package com.lanvovo.dashi.association.chat.room.view;

import com.lanvovo.dashi.association.chat.room.RoomTypeEnum;

public final class RoomTypeMap {
    public static final int[] $SwitchMap$com$hule$dashi$association$chat$room$RoomTypeEnum = new int[RoomTypeEnum.values().length];
    /**
     * Second table marks only NORMAL; every other room type reads 0 here.
     */
    public static final int[] $SwitchMap$com$hule$dashi$association$chat$room$RoomTypeEnum$;

    static {
        RoomTypeEnum normal = RoomTypeEnum.NORMAL;
        // NORMAL maps to case 1 and COURSE to case 2; any other RoomTypeEnum value reads 0.
        $SwitchMap$com$hule$dashi$association$chat$room$RoomTypeEnum[normal.ordinal()] = 1;
        $SwitchMap$com$hule$dashi$association$chat$room$RoomTypeEnum[RoomTypeEnum.COURSE.ordinal()] = 2;
        $SwitchMap$com$hule$dashi$association$chat$room$RoomTypeEnum$ = new int[RoomTypeEnum.values().length];
        $SwitchMap$com$hule$dashi$association$chat$room$RoomTypeEnum$[normal.ordinal()] = 1;
    }
}
