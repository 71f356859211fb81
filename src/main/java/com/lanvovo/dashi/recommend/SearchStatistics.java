/*
 * Reports search analytics events through the inherited StatisticsHelper, each event carrying the
 * search text as its single "content" parameter.
 */
package com.lanvovo.dashi.recommend;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

import java.util.HashMap;

public class SearchStatistics extends StatisticsHelper {


    /**
     * V130 首页搜索
     */
    public static void trackMainSearch(Context context, String keyWord){
        HashMap<String, String> params = StatisticsHelper.createParams(1);
        params.put("content",keyWord);
        // The event id is also used as the label here, while trackHotSearchWord passes a separate
        // readable label.
        onEvent(context, "V130_main_search", "V130_main_search", params);
    }

    /**
     * V185 热门搜索词
     */
    public static void trackHotSearchWord(Context context,String otherKey){
        HashMap<String, String> params = StatisticsHelper.createParams(1);
        params.put("content",otherKey);
        onEvent(context, "V185_search_word", "热门搜索词", params);
    }
}
