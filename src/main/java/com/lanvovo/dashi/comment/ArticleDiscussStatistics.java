/*
 * Reports a successful article comment publish as an analytics event, sending the article id as
 * content_id and the given content string as grade.
 */
package com.lanvovo.dashi.comment;

import java.util.HashMap;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

public class ArticleDiscussStatistics extends StatisticsHelper {

    /**
     * 发布
     *
     * @param articleId 文章id
     */
    public static void trackDiscussPublished(String articleId, String content) {
        HashMap<String, String> params = createParams(2);
        params.put("content_id", articleId);
        params.put("grade", content);
        trackEvent("article_detail_discuss_input_success", "文章_详情页_评论框_发布成功", params);
    }
}
