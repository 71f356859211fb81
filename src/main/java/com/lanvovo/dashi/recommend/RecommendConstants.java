/*
 * Nested SearchParams groups the string keys for a search's type, keyword and list, plus the two
 * integer values that a search type can take.
 */
package com.lanvovo.dashi.recommend;

public class RecommendConstants {

    public static class SearchParams {
        // 搜索类型
        public static final String KEY_SEARCH_TYPE = "search_type";
        // 搜索关键词
        public static final String KEY_SEARCH_KEYWORD = "search_keyword";
        // 搜索列表
        public static final String KEY_SEARCH_LIST = "search_list";


        public static final int SEARCH_TYPE_DEFAULT = 0; // 默认搜索

        public static final int SEARCH_TYPE_USER = 1; // 用户搜索
    }
}
