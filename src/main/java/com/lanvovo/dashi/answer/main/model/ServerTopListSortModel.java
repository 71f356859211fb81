/*
 * Names the three ranking types as string constants and wraps one chosen type. SortType is an
 * empty annotation with no members or meta-annotations, so it marks the expected values but does
 * not restrict them. Any string can be stored.
 */
package com.lanvovo.dashi.answer.main.model;

import java.io.Serializable;

public class ServerTopListSortModel implements Serializable {

    /** 人气排行 */
    public static final String TYPE_POPULARITY = "popularity";

    /** 口碑排行 */
    public static final String TYPE_EVALUATION = "evaluation";

    /** 复购排行 */
    public static final String TYPE_REPURCHASE = "repurchase";

    private static final long serialVersionUID = -2555532937478638777L;

    @SortType
    private String type;

    public ServerTopListSortModel(@SortType String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(@SortType String type) {
        this.type = type;
    }

    public @interface SortType {
    }
}
