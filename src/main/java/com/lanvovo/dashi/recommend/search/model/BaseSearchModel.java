/*
 * Empty Serializable supertype that the history, hot and recommended tag models extend.
 */
package com.lanvovo.dashi.recommend.search.model;

import java.io.Serializable;

public class BaseSearchModel implements Serializable{
    /**
     * Changing this value makes instances serialized under the old value fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6978208659829357275L;
}
