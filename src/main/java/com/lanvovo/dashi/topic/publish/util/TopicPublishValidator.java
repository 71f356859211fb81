/*
 * Static length checks for the topic publish flow. The two boolean checks only test that a string
 * is non-empty and at least two characters long. The two check methods also show a long toast
 * naming the failure before they return false.
 */
package com.lanvovo.dashi.topic.publish.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

/**
 * 话题发布验证器
 */

public class TopicPublishValidator {

    /**
     * 验证搜索关键字
     *
     * @param keyword 需验证的关键
     * @return 验证结果
     */
    public static boolean isValidKeyword(String keyword) {
        // TextUtils.isEmpty covers both null and "", so a null keyword returns false before
        // length() is called. "a" fails and "ab" passes; isValidTopicName applies the same rule.
        return !TextUtils.isEmpty(keyword)
                && keyword.length() >= 2;
    }

    /**
     * 验证话题名称
     *
     * @param topicName 待验证名称
     * @return 验证结果，验证通过返回 {@code true} 否则返回 false
     */
    public static boolean isValidTopicName(String topicName) {
        return !TextUtils.isEmpty(topicName)
                && topicName.length() >= 2;
    }

    /**
     * 验证输入的主题，过滤空数据验证
     *
     * @param context 上下文
     * @param title   主题
     * @return 成功失败
     */
    public static boolean checkTitle(Context context, String title) {
        if (TextUtils.isEmpty(title)) {
            ToastUtils2.showLongToast(context, R.string.topic_publish_error_title_empty_tip);
            return false;
        }

        // This runs only after the empty check, so title is non-null here. A three-character title
        // gets the word-count toast and four characters pass. Only the first failing check shows a
        // toast.
        if (title.length() < 4) {
            ToastUtils2.showLongToast(context, R.string.topic_publish_error_title_not_enough_number_of_words_tip);
            return false;
        }
        return true;
    }

    /**
     * 验证输入的问题描述，过滤空数据验证
     *
     * @param context     上下文
     * @param description 问题描述
     * @return 成功失败
     */
    public static boolean checkDescription(Context context, String description) {
        if (TextUtils.isEmpty(description)) {
            ToastUtils2.showLongToast(context, R.string.topic_publish_error_description_empty_tip);
            return false;
        }

        // The order matches checkTitle: the empty check first, so length() never sees null, then
        // the four-character minimum with its own message.
        if (description.length() < 4) {
            ToastUtils2.showLongToast(context, R.string.topic_publish_error_description_not_enough_number_of_words_tip);
            return false;
        }
        return true;
    }
}
