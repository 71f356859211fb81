/*
 * Holds the Bundle keys and the search-type values that SearchRouter writes when it opens search
 * screens.
 */
package com.lanvovo.dashi.recommend;

public class SearchConstants {

    public static class Params {
        public static final String KEY_SEARCH_TYPE = "search_type";
        public static final String KEY_SEARCH_KEYWORD = "search_keyword";
        public static final String KEY_SEARCH_LIST = "search_list";

        public static final int SEARCH_TYPE_ALL = 0;
        public static final int SEARCH_TYPE_USER = 1;
    }
}
