/*
 * Shared constants for the comment screens: integer result codes, intent extra keys and action
 * strings. Senders and receivers must use the same constant so the keys match exactly.
 */
package com.lanvovo.dashi.comment;

public interface CommentCodes {

    /**
     * Each CODE_ value shares its name suffix with an ACTION_ string in CommentAction.
     */
    int CODE_REPLY_ADDED = 10003;

    int CODE_COMMENT_LIKE = 10002;

    int CODE_UPDATE_ITEM = 10004;

    interface CommentExtras {

        /**
         * 是否显示 跳转到文章详情页的按钮
         */
        String SHOW_GO_ARTICLE_BTN = "showGoArticleBtn";
        String SUBJECT_ID = "subject_id";
        String COMMENT_ID = "comment_id";
        String COMMENT_DATA = "comment_data";
        String COMMENT_LIKED = "comment_liked";

        String REPLY_DATA = "reply_data";
        String REPLY_COUNT = "reply_count";
        String EDIT_BAR_ID = "edit_bar_id";
        String EXTRA_TEACHER_UID = "extra_teacher_uid";
        String EXTRA_EVALUATE = "extra_evaluate";
        /**
         * 用于点评局部更新
         */
        String UPDATE_ITEM_ID = "upadate_item_id";
    }

    /**
     * ACTION_UPDATE_ITEM's value is lower case while the other two match their names in upper
     * case, so compare the strings exactly.
     */
    interface CommentAction {

        String ACTION_REPLY_ADDED = "ACTION_REPLY_ADDED";

        String ACTION_COMMENT_LIKE = "ACTION_COMMENT_LIKE";
        String ACTION_UPDATE_ITEM = "action_update_item";
    }
}
