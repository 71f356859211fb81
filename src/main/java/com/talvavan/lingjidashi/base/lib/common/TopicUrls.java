/*
 * Holds the topic request addresses as constants, each "topic/..." appended to
 * ApiConstants.BASE_URL and fixed when this class initializes. Callers read them directly, and
 * nothing here changes at runtime.
 */
package com.talvavan.lingjidashi.base.lib.common;

import com.talvavan.lingjidashi.base.lib.config.ApiConstants;

/**
 * Backend endpoint addresses of topics, each a path on the one base-URL setting
 * ({@link ApiConstants#BASE_URL}). The paths are the local stand-in server's (stubs/standin/backend).
 */
public final class TopicUrls {

    /**
     * Every path here starts with "topic/", so these addresses never collide with ApiUrls'
     * "topics" or "topic/all" paths, even though some names look alike.
     */
    public static final String ALL_TOPICS = ApiConstants.BASE_URL + "topic/all/topics";
    public static final String ANSWER_DISLIKE = ApiConstants.BASE_URL + "topic/answer/dislike";
    public static final String ANSWER_LIKE = ApiConstants.BASE_URL + "topic/answer/like";
    public static final String COLLECTED_TOPICS = ApiConstants.BASE_URL + "topic/collected/topics";
    public static final String DELETE_ANSWER = ApiConstants.BASE_URL + "topic/delete/answer";
    /**
     * DELETE_TOPIC, DELETE_ANSWER and DELETE_TOPIC_ANSWER are three separate paths, as are
     * EDIT_TOPIC and EDIT_TOPIC_ANSWER below; none is derived from another.
     */
    public static final String DELETE_TOPIC = ApiConstants.BASE_URL + "topic/delete/topic";
    public static final String DELETE_TOPIC_ANSWER = ApiConstants.BASE_URL + "topic/delete/topic/answer";
    public static final String EDIT_TOPIC = ApiConstants.BASE_URL + "topic/edit/topic";
    public static final String EDIT_TOPIC_ANSWER = ApiConstants.BASE_URL + "topic/edit/topic/answer";
    public static final String FOLLOW_TOPIC = ApiConstants.BASE_URL + "topic/follow/topic";
    public static final String INVITE_LIST = ApiConstants.BASE_URL + "topic/invite/list";
    public static final String INVITE_TEACHER = ApiConstants.BASE_URL + "topic/invite/teacher";
    public static final String PUBLISH_TOPIC = ApiConstants.BASE_URL + "topic/publish/topic";
    public static final String PUBLISH_VIEWPOINT = ApiConstants.BASE_URL + "topic/publish/viewpoint";
    public static final String RECENT_USERS = ApiConstants.BASE_URL + "topic/recent/users";
    public static final String RECOMMEND_LIST = ApiConstants.BASE_URL + "topic/recommend/list";
    public static final String SEARCH_INVITE_TEACHERS = ApiConstants.BASE_URL + "topic/search/invite/teachers";
    public static final String TAG_USERS = ApiConstants.BASE_URL + "topic/tag/users";
    public static final String TEACHER_CARD = ApiConstants.BASE_URL + "topic/teacher/card";
    /**
     * "topic/action" is the bare prefix that the other paths extend with further segments, but it
     * stands as its own address here.
     */
    public static final String TOPIC_ACTION = ApiConstants.BASE_URL + "topic/action";
    public static final String TOPIC_ANSWERS = ApiConstants.BASE_URL + "topic/answers";
    public static final String TOPIC_ANSWER_DETAIL = ApiConstants.BASE_URL + "topic/answer/detail";
    public static final String TOPIC_LIST = ApiConstants.BASE_URL + "topic/list";
    public static final String TOPIC_TAGS = ApiConstants.BASE_URL + "topic/tags";
    public static final String UNFOLLOW_TOPIC = ApiConstants.BASE_URL + "topic/unfollow/topic";
    public static final String VOTE_ANSWER = ApiConstants.BASE_URL + "topic/vote/answer";

    /**
     * No instances: the class only holds constants.
     */
    private TopicUrls() {
    }
}
