package com.lanvovo.dashi.association.chat.room;

/**
 * The kind of group a chat room belongs to: a master's fans group or a course's group.
 */
public enum RoomTypeEnum {
    NORMAL,
    COURSE
}
