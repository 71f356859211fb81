/*
 * Collects the string and int keys the topic module shares: action names for state changes such as
 * edits, deletions, likes, follows and publishing, extra keys for topic and user values, and the
 * form field names used for file uploads. The sender and the reader of a value must both use the
 * same constant. Renaming a field therefore only touches Java references, but changing a string
 * value breaks any reader still matching the old text.
 */
package com.lanvovo.dashi.service.topic;

/**
 * Topic模块相关的常量类
 */
public class TopicConstants {

    /**
     * Single shared request code of 9. Code that starts a request and code that matches the reply
     * must both compare against this field, not a literal.
     */
    public static final int requestCode = 9;

    /**
     * Sits outside ActionKeys and ExtraKeys, so it is referenced directly as
     * TopicConstants.topicAnswerIsEditAgain.
     */
    public static final String topicAnswerIsEditAgain = "topic_answer_is_edit_again";

    /**
     * Every action name here starts with action_. Each value must stay distinct, since a listener
     * matching on the string cannot tell two equal actions apart.
     */
    public static class ActionKeys {
        /**
         * 正在做的事情，有可能是关注、收藏、点赞等
         */
        public static final String compoundStateAction = "action_compound_state";
        /**
         * 话题回答编辑成功
         */
        public static final String topicAnswerEditSuccess = "action_topic_answer_edit_success";

        /**
         * 话题回答删除成功
         */
        public static final String topicAnswerDeleteSuccess = "action_topic_answer_delete_success";
        /**
         * 话题回答点赞成功
         */
        public static final String topicAnswerLikeSuccess = "action_topic_answer_like_success";
        /**
         * 话题回答添加成功
         */
        public static final String topicAnswerAddSuccess = "action_topic_answer_add_success";

        /**
         * 话题编辑成功
         */
        public static final String topicEditSuccess = "action_topic_edit_success";

        /**
         * 话题删除成功
         */
        public static final String topicDeleteSuccess = "action_topic_delete_success";

        /**
         * 关注/取消关注话题
         */
        public static final String topicFollowSuccess = "action_topic_follow_success";

        /**
         * 话题发布成功
         */
        public static final String topicPublishSuccess = "action_topic_publish_success";
        /**
         * 修改关注用户状态
         */
        public static final String modifyFollowUserState = "action_modify_follow_user_state";
    }

    /**
     * Every extra key here starts with extra_, which keeps them from colliding with the action
     * names above even when the suffix is the same, as with topic_answer_edit words.
     */
    public static class ExtraKeys {
        /**
         * 话题ID
         */
        public static final String topicId = "extra_topic_id";

        /**
         * 标题内容
         */
        public static final String title = "extra_title";

        /**
         * 话题描述
         */
        public static final String description = "extra_description";

        /**
         * 话题内容
         */
        public static final String topicDetail = "extra_topic_detail";

        /**
         * 话题回答ID
         */
        public static final String topicAnswerId = "extra_topic_answer_id";

        /**
         * 话题发布参数
         */
        public static final String topicPublishParams = "extra_topic_publish_params";

        /**
         * 话题回答编辑内容
         */
        public static final String topicAnswerContent = "extra_topic_answer_content";

        /**
         * 话题回答编辑内容（含HTML）
         */
        public static final String topicAnswerContentWithHtml = "extra_topic_answer_content_with_html";

        /**
         * 话题是否关注
         */
        public static final String topicIsFollow = "extra_topic_is_follow";

        /**
         * 话题回答is_like
         */
        public static final String topicAnswerLike = "extra_topic_answer_like";
        /**
         * 收藏类型
         */
        public static final String collectType = "extra_collect_type";
        /**
         * 用户id
         */
        public static final String userId = "extra_user_id";
        /**
         * 是否关注该用户
         */
        public static final String userIsFollow = "extra_user_is_follow";
    }

    /**
     * 上传文件使用到的 key
     */
    public static class FileKeys {
        /**
         * 文件名key
         */
        public static final String fileName = "filename";
        /**
         * data数据key
         */
        public static final String fileData = "Filedata";
    }
}
