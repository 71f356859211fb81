/*
 * Maps the home feed's recommendation type strings to constants. haveType checks whether a string
 * is a known type, and getType turns a string into a view-type number.
 */
package com.lanvovo.dashi.home;

public enum HomeRecomTypeEnum {

    SYNASTRY("synastry"),
    LIVE("live"),
    BANNER("banner"),
    FM_AUDIO("fm_audio"),
    TOPIC("topic"),
    ARTICLE("article"),
    CHAT_ROOM("chat_room"),
    DYNAMIC("dynamic");

    public final String type;

    HomeRecomTypeEnum(String type) {
        this.type = type;
    }

    /**
     * True for every declared type string; matching is exact and case-sensitive, and a null
     * argument throws NullPointerException.
     */
    public static boolean haveType(String type) {
        return type.equals(LIVE.type)
                || type.equals(BANNER.type)
                || type.equals(FM_AUDIO.type)
                || type.equals(TOPIC.type)
                || type.equals(ARTICLE.type)
                || type.equals(CHAT_ROOM.type)
                || type.equals(DYNAMIC.type)
                || type.equals(SYNASTRY.type);
    }

    /**
     * Returns a fixed index per type: TOPIC and ARTICLE both give 3, and any unknown string falls
     * through to 7, so "video" gives 7. The numbering does not follow declaration order, so it is
     * not ordinal().
     */
    public static int getType(String type) {
        if (type.equals(LIVE.type)) {
            return 0;
        } else if (type.equals(BANNER.type)) {
            return 1;
        } else if (type.equals(FM_AUDIO.type)) {
            return 2;
        } else if (type.equals(TOPIC.type) || type.equals(ARTICLE.type)) {
            return 3;
        } else if (type.equals(CHAT_ROOM.type)) {
            return 4;
        } else if (type.equals(DYNAMIC.type)) {
            return 5;
        } else if (type.equals(SYNASTRY.type)) {
            return 6;
        } else {
            return 7;
        }
    }

}
