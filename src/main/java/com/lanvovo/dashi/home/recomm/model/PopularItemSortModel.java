/*
 * Wraps one sort key string; the three TYPE_ constants are the values it is meant to hold, and
 * SortType tags the places that carry them.
 */
package com.lanvovo.dashi.home.recomm.model;

import java.io.Serializable;

public class PopularItemSortModel implements Serializable {

    private static final long serialVersionUID = -2555532937478638777L;
    public static final String TYPE_EVALUATION = "evaluation";
    public static final String TYPE_POPULARITY = "popularity";
    public static final String TYPE_SPEEDINESS = "speediness";
    /**
     * The annotation only documents intent: the constructor and setter store any string unchanged.
     */
    @SortType
    private String type;

    public PopularItemSortModel(@SortType String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(@SortType String type) {
        this.type = type;
    }

    /** Marks a value as one of the TYPE_* sort constants. */
    public @interface SortType {

    }


}
