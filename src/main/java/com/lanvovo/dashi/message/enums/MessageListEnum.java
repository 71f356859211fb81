package com.lanvovo.dashi.message.enums;

/**
 * Each constant carries an int code: 0 for a normal room, 1 for a group room.
 */
public enum MessageListEnum {
    /**
     * int 类型
     */
    NORMAL_ROOM(0), GROUP_ROOM(1);
    private int type;

    MessageListEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
