/*
 * Integer type codes for collected content: article, answer and topic.
 */
package com.lanvovo.dashi.topic.collect;

public interface CollectStatus {

    /** 文章 */
    int TYPE_ARTICLE = 1;
    /** 回答 */
    int TYPE_ANSWER = 2;
    /** 话题 */
    int TYPE_TOPIC = 3;
}
