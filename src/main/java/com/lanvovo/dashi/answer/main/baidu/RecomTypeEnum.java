/*
 * Maps a recommendation type string to an int code: "live" gives 0, "chat_room" gives 1, and any
 * other string also gives 0; a null string throws.
 */
package com.lanvovo.dashi.answer.main.baidu;

/**
 * <p>
 * 推荐类型
 * </p>
 */
public enum RecomTypeEnum {

    LIVE("live"),
    CHAT_ROOM("chat_room");

    public final String type;

    RecomTypeEnum(String type) {
        this.type = type;
    }

    public static int getType(String type) {
        if (type.equals(LIVE.type)) {
            return 0;
        } else if (type.equals(CHAT_ROOM.type)) {
            return 1;
        }
        return 0;
    }

}
