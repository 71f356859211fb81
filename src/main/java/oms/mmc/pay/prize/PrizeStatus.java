/*
 * Maps a prize type string to a constant with an int code, and falls back to UNKNOWN when no type
 * matches.
 */
package oms.mmc.pay.prize;

/**
 * 奖品（优惠券）类型：网页、商城、应用内，code 用于选图标。
 */
public enum PrizeStatus {
    WAP("1", 1), SHOP("2", 2), SHOP_GOODS("3", 3), APP("4", 4), APP_VIP("5", 5), APP_TIME("6", 6), APP_OTHER("7", 7),
    UNKNOWN("0", 0);

    private final String type;
    private final int code;

    PrizeStatus(String type, int code) {
        this.type = type;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PrizeStatus valueOfType(String type) {
        for (PrizeStatus s : values()) {
            // A null type never matches, so it returns UNKNOWN; "0" also returns UNKNOWN, through
            // that constant's own entry.
            if (s.type.equals(type)) {
                return s;
            }
        }
        return UNKNOWN;
    }
}
