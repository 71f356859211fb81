/*
 * Records user actions on the topic, viewpoint, dynamic and article screens as analytics events,
 * one static method per action, called when the action happens. Methods marked 【P】 fill a
 * string-keyed HashMap from BaseAnalytics.newParams and pass it with an event id and a readable
 * label to an inherited helper, using the Context-taking helper when the caller supplies a
 * Context. Methods marked 【C】 build an event through the EventTracker singleton's fluent builder
 * and send it at once. No method keeps state between calls, so they can be called in any order,
 * and every argument reaches the payload as given, unchecked for null or empty values.
 */
package com.lanvovo.dashi.topic;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.analytics.BaseAnalytics;
import com.talvavan.lingjidashi.base.lib.user.UserManager;
import com.evtelin.event.event.EventTracker;

import java.util.HashMap;

/**
 * Every member is static, so callers go through the class name; extending BaseAnalytics gives
 * unqualified access to onContextEvent, onSimpleEvent, onContextSimpleEvent and onEvent, while
 * newParams is still called through the base class name.
 */
public class TopicAnalytics extends BaseAnalytics {

    /**
     * 【P】观点详情页 分享按钮
     */
    public static void reportViewpointShare(Context context, String pointId) {
        // Each viewpoint-detail method sends one key: point_id here and in the report, like,
        // comment, favourite, ad and uv methods; uid in follow, teacher avatar and consult;
        // topic_id in view-all-discussion.
        HashMap<String, String> map = BaseAnalytics.newParams(1);
        map.put("point_id", pointId);
        // Each event pairs a machine-style id with a readable label, and within this class the id
        // is what tells one event from another, so a new method needs an id not already used here.
        onContextEvent(context, "V100_viewpoint_particular_share_click", "话题模块-观点详情页-分享-点击", map);
    }

    /**
     * 【P】观点详情页 举报按钮
     */
    public static void reportViewpointReport(Context context, String pointId) {
        HashMap<String, String> map = BaseAnalytics.newParams(1);
        map.put("point_id", pointId);
        onContextEvent(context, "V100_viewpoint_particular_report_click", "话题模块-观点详情页-举报-点击", map);
    }

    /**
     * 【P】观点详情页 查看全部讨论按钮
     */
    public static void reportViewpointViewAllDiscussion(Context context, String topicId) {
        HashMap<String, String> map = BaseAnalytics.newParams(1);
        map.put("topic_id", topicId);
        onContextEvent(context, "V100_viewpoint_particular_seefulldisc_click", "话题模块-观点详情页-查看全部讨论-点击", map);
    }

    /**
     * 【P】观点详情页 点赞按钮
     */
    public static void reportViewpointLike(Context context, String pointId) {
        HashMap<String, String> map = BaseAnalytics.newParams(1);
        map.put("point_id", pointId);
        onContextEvent(context, "V100_viewpoint_particular_like_click", "话题模块-观点详情页-点赞-点击", map);
    }

    /**
     * 【P】观点详情页 关注按钮
     */
    public static void reportViewpointFollow(Context context, String uid) {
        HashMap<String, String> map = BaseAnalytics.newParams(1);
        map.put("uid", uid);
        // Follow records the followed user's uid instead of the point id, so this event alone
        // cannot be tied back to the viewpoint on which the button was pressed.
        onContextEvent(context, "V100_viewpoint_particular_focus_click", "话题模块-观点详情页-关注按钮-点击", map);
    }

    /**
     * 【P】观点详情页 评论按钮
     */
    public static void reportViewpointComment(Context context, String pointId) {
        HashMap<String, String> map = BaseAnalytics.newParams(1);
        map.put("point_id", pointId);
        onContextEvent(context, "V100_viewpoint_particular_comment_click", "话题模块-观点详情页-评论-点击", map);
    }

    /**
     * 【P】观点详情页 收藏图标
     */
    public static void reportViewpointFavorite(Context context, String pointId) {
        HashMap<String, String> map = BaseAnalytics.newParams(1);
        map.put("point_id", pointId);
        onContextEvent(context, "V100_viewpoint_particular_favorite_click", "话题模块-观点详情页-收藏-点击", map);
    }

    /**
     * 【P】观点详情页 老师头像点击
     */
    public static void reportViewpointTeacherAvatar(Context context, String uid) {
        HashMap<String, String> map = BaseAnalytics.newParams(1);
        map.put("uid", uid);
        onContextEvent(context, "V100_viewpoint_particular_teacherphoto_click", "话题模块-观点详情页-老师头像-点击", map);
    }

    /**
     * 【P】观点详情页 咨询按钮点击
     */
    public static void reportViewpointConsult(Context context, String uid) {
        HashMap<String, String> map = BaseAnalytics.newParams(1);
        map.put("uid", uid);
        onContextEvent(context, "V100_viewpoint_particular_ask_click", "话题模块-观点详情页-咨询按钮-点击", map);
    }

    /**
     * 【P】观点详情页 广告点击
     */
    public static void reportViewpointAd(Context context, String pointId) {
        HashMap<String, String> map = BaseAnalytics.newParams(1);
        map.put("point_id", pointId);
        onContextEvent(context, "V100_viewpoint_particular_ad_click", "话题模块-观点详情页-广告-点击", map);
    }

    /**
     * 【P】观点详情页 uv日志
     */
    public static void reportViewpointUv(Context context, String pointId) {
        HashMap<String, String> map = BaseAnalytics.newParams(1);
        map.put("point_id", pointId);
        // Nothing here limits the uv event to once per user or per page; every call reports again
        // with the given point_id, so any deduplication has to happen in the caller.
        onContextEvent(context, "V100_viewpoint_particular_uv", "话题模块-观点详情页-uv", map);
    }

    /**
     * 【P】观点详情 心情工具卡片
     */
    public static void reportPointDetailMoodCard() {
        // Takes no arguments and uses onSimpleEvent with neither a Context nor a map, so only the
        // id and label are reported, and code without a Context at hand can still call it.
        onSimpleEvent("V180_point_detail_go_wht", "观点详情-心情工具卡片");
    }

    /**
     * 【P】话题发布页提交按钮点击
     */
    public static void reportReleaseSubmit(Context context) {
        // The topic-release and release-success methods send only an id and label through the
        // Context-taking simple helper, so they record that the action happened but not which
        // topic it concerned.
        onContextSimpleEvent(context, "V100_release_summit_click", "发布话题-提交按钮-点击");
    }

    /**
     * 【P】话题发布成功 查看提问点击
     */
    public static void reportReleaseSuccessViewQuiz(Context context) {
        onContextSimpleEvent(context, "V100_release_suc_checkquiz_click", "发布话题-发布成功-查看提问-点击");
    }

    /**
     * 【P】话题发布成功 邀请回答点击
     */
    public static void reportReleaseSuccessInvite(Context context) {
        onContextSimpleEvent(context, "V100_release_suc_invited _click", "发布话题-发布成功-邀请回答-点击");
    }

    /**
     * 【P】话题发布成功 直接咨询点击
     */
    public static void reportReleaseSuccessConsult(Context context) {
        onContextSimpleEvent(context, "V100_release_suc_consult_click", "发布话题-发布成功-直接咨询-点击");
    }

    /**
     * 【P】话题发布页发布按钮点击
     */
    public static void reportReleaseButton(Context context) {
        onContextSimpleEvent(context, "V100_release_release_click", "发布话题-发布按钮-点击");
    }

    /**
     * 【P】动态-详情页 选项问题点击量
     */
    public static void reportDynamicDetailChooseQuestion(String contentId, String uid) {
        // Two keys, content_id and uid, go into the map, and the dynamic-detail methods call
        // onEvent without a Context, unlike the viewpoint-detail methods above.
        HashMap<String, String> params = BaseAnalytics.newParams(1);
        params.put("content_id", contentId);
        params.put("uid", uid);
        onEvent("dynamic_detail_question_choose", "动态_详情页_选项问题", params);
    }

    /**
     * 【P】动态-详情页 免费私聊
     */
    public static void reportDynamicDetailFreeChat(String contentId, String uid) {
        HashMap<String, String> params = BaseAnalytics.newParams(1);
        params.put("content_id", contentId);
        params.put("uid", uid);
        onEvent("dynamic_detail_chat", "动态_详情页_免费私聊", params);
    }

    /**
     * 【C】观点举报
     *
     * @param topic_id  话题ID
     * @param viewpoint 观点ID
     */
    public static void sendReportView(String topic_id, String viewpoint) {
        // getInstance returns the shared tracker, newEvent starts an event with the given name,
        // each putParam adds one named value, build finishes it and send dispatches it, so every
        // putParam must come before build; the Java parameter viewpoint is sent under the key
        // viewpoint_id.
        EventTracker.getInstance()
                .newEvent("ReportView")//事件名称
                .putParam("topic_id", topic_id)
                .putParam("viewpoint_id", viewpoint)
                .build()
                .send();//发送自定义事件
    }

    /**
     * 【C】话题举报
     *
     * @param topic_id 话题ID
     */
    public static void sendReportTopic(String topic_id) {
        // Topic-level events (report, release, follow) carry only topic_id, while the
        // viewpoint-level ones also add viewpoint_id.
        EventTracker.getInstance()
                .newEvent("ReportTopic")//事件名称
                .putParam("topic_id", topic_id)
                .build()
                .send();//发送自定义事件
    }

    /**
     * 【C】观点发布
     *
     * @param topic_id  话题ID
     * @param viewpoint 观点ID
     */
    public static void sendReleaseView(String topic_id, String viewpoint) {
        EventTracker.getInstance()
                .newEvent("ReleaseView")//事件名称
                .putParam("topic_id", topic_id)
                .putParam("viewpoint_id", viewpoint)
                .build()
                .send();//发送自定义事件
    }

    /**
     * 【C】话题发布
     *
     * @param topic_id 话题ID
     */
    public static void sendReleaseTopic(String topic_id) {
        EventTracker.getInstance()
                .newEvent("ReleaseTopic")//事件名称
                .putParam("topic_id", topic_id)
                .build()
                .send();//发送自定义事件
    }

    /**
     * 【C】观点点赞
     *
     * @param topic_id  话题ID
     * @param viewpoint 观点ID
     */
    public static void sendLikeView(String topic_id, String viewpoint) {
        EventTracker.getInstance()
                .newEvent("LikeView")//事件名称
                .putParam("topic_id", topic_id)
                .putParam("viewpoint_id", viewpoint)
                .build()
                .send();//发送自定义事件
    }

    /**
     * 【C】话题关注
     *
     * @param topic_id 话题ID
     */
    public static void sendFollowTopic(String topic_id) {
        EventTracker.getInstance()
                .newEvent("FollowTopic")//事件名称
                .putParam("topic_id", topic_id)
                .build()
                .send();//发送自定义事件
    }

    /**
     * 【C】观点评论
     *
     * @param topic_id  话题ID
     * @param viewpoint 观点ID
     */
    public static void sendCommentView(String topic_id, String viewpoint) {
        EventTracker.getInstance()
                .newEvent("CommentView")//事件名称
                .putParam("topic_id", topic_id)
                .putParam("viewpoint_id", viewpoint)
                .build()
                .send();//发送自定义事件
    }

    /**
     * 【C】观点收藏
     *
     * @param topic_id  话题ID
     * @param viewpoint 观点ID
     */
    public static void sendCollectView(String topic_id, String viewpoint) {
        EventTracker.getInstance()
                .newEvent("CollectView")//事件名称
                .putParam("topic_id", topic_id)
                .putParam("viewpoint_id", viewpoint)
                .build()
                .send();//发送自定义事件
    }

    /**
     * 【C】观点详情展示
     *
     * @param topic_id  话题ID
     * @param viewpoint 观点ID
     * @param durarion  存在时长
     */
    public static void sendPageView(String topic_id, String viewpoint, long durarion) {
        // String.valueOf writes the long as decimal text, so 1500 becomes "1500"; no unit
        // conversion happens here, so the value keeps whatever unit the caller measured in.
        EventTracker.getInstance()
                .newEvent("PageView")//事件名称
                .putParam("topic_id", topic_id)
                .putParam("viewpoint_id", viewpoint)
                .putParam("duration", String.valueOf(durarion))//存在的时长
                .build()
                .send();//发送自定义事件
    }

    /**
     * 【C】话题浏览
     *
     * @param topic_id 话题ID
     * @param durarion 存在时长
     */
    public static void sendBrowseTopic(String topic_id, long durarion) {
        // Same shape as the page-view event but without viewpoint_id, so topic browsing time is
        // tracked per topic only.
        EventTracker.getInstance()
                .newEvent("BrowseTopic")//事件名称
                .putParam("topic_id", topic_id)
                .putParam("duration", String.valueOf(durarion))//存在的时长
                .build()
                .send();//发送自定义事件
    }

    /**
     * 【P】文章详情页 uv
     */
    public static void reportArticleDetailUv(String contentId) {
        // The article uv event carries only content_id and goes through onEvent without a Context,
        // so it can be fired from code that holds no Context.
        HashMap<String, String> map = BaseAnalytics.newParams(1);
        map.put("content_id", contentId);
        onEvent("article_detail_uv", "文章_详情页_uv", map);
    }

    /**
     * 【P】文章详情页 发布故事
     */
    public static void reportArticleUploadStory() {
        HashMap map = BaseAnalytics.newParams(1);
        // The grade is read from UserManager at call time, not passed in, and concatenation with
        // an empty string turns it into text, so a grade of 3 is sent as "3".
        map.put("grade", UserManager.getUserGrade() + "");
        onEvent("article_detail_upload_story", "文章_详情页_发布故事", map);
    }

    /**
     * 【P】文章详情页 分享到第三方平台
     */
    public static void reportArticleShareThirdParty(String action) {
        HashMap<String, String> map = BaseAnalytics.newParams(1);
        // The action value is whatever the caller passes to name the chosen third-party target,
        // sent under the key action with no content id attached.
        map.put("action", action);
        onEvent("article_detail_share_third", "文章_详情页_分享_第三方平台", map);
    }

    /**
     * 【P】文章详情页 分享按钮点击
     */
    public static void reportArticleShare(String contentId, String grade) {
        // Here the caller supplies grade as a String, unlike reportArticleUploadStory, so it must
        // already be in text form when passed.
        HashMap<String, String> map = BaseAnalytics.newParams(2);
        map.put("content_id", contentId);
        map.put("grade", grade);
        onEvent("article_detail_share", "文章_详情页_分享", map);
    }

    /**
     * 【P】文章详情页 举报按钮点击
     */
    public static void reportArticleReport(String tUid, String contentId, String uid) {
        // t_uid and uid are separate keys, and all three parameters are Strings, so swapping
        // arguments at a call site compiles and silently swaps the reported values.
        HashMap<String, String> map = BaseAnalytics.newParams(3);
        map.put("t_uid", tUid);
        map.put("content_id", contentId);
        map.put("uid", uid);
        onEvent("article_detail_report", "文章_详情页_举报", map);
    }

    /**
     * 【P】文章详情页 推荐老师 免费私聊
     */
    public static void reportArticleReferrerTeacherChat(String tUid, String contentId, String grade) {
        // The four recommendation methods (teacher chat, teacher card, service detail, goods
        // detail) send the same keys t_uid, content_id and grade; only the event id and label
        // differ between them.
        HashMap<String, String> map = BaseAnalytics.newParams(3);
        map.put("t_uid", tUid);
        map.put("content_id", contentId);
        map.put("grade", grade);
        onEvent("article_detail_referrer_teacher_chat", "文章_详情页_推荐老师_免费私聊", map);
    }

    /**
     * 【P】文章详情页 推荐老师 老师卡片
     */
    public static void reportArticleReferrerTeacherCard(String tUid, String contentId, String grade) {
        HashMap<String, String> map = BaseAnalytics.newParams(3);
        map.put("t_uid", tUid);
        map.put("content_id", contentId);
        map.put("grade", grade);
        onEvent("article_detail_referrer_teacher_card", "文章_详情页_推荐老师_老师卡片", map);
    }

    /**
     * 【P】文章详情页 推荐服务 查看详情
     */
    public static void reportArticleReferrerServiceDetail(String tUid, String contentId, String grade) {
        HashMap<String, String> map = BaseAnalytics.newParams(3);
        map.put("t_uid", tUid);
        map.put("content_id", contentId);
        map.put("grade", grade);
        onEvent("article_detail_referrer_service_detail", "文章_详情页_推荐服务_查看详情", map);
    }

    /**
     * 【P】文章详情页 推荐商品 查看详情
     */
    public static void reportArticleReferrerGoodsDetail(String tUid, String contentId, String grade) {
        HashMap<String, String> map = BaseAnalytics.newParams(3);
        map.put("t_uid", tUid);
        map.put("content_id", contentId);
        map.put("grade", grade);
        onEvent("article_detail_referrer_goods_detail", "文章_详情页_推荐商品_查看详情", map);
    }

    /**
     * 【P】文章详情页 选项问题点击
     */
    public static void reportArticleChooseQuestion(String tUid, String contentId) {
        // Question-option clicks send t_uid and content_id but no grade, unlike most other article
        // events.
        HashMap<String, String> map = BaseAnalytics.newParams(2);
        map.put("t_uid", tUid);
        map.put("content_id", contentId);
        onEvent("article_detail_question_choose", "文章_详情页_选项问题", map);
    }

    /**
     * 【P】文章详情页  点赞
     */
    public static void reportArticleLike(String tUid, String contentId, String grade) {
        // Like and cancel-like are separate events rather than one event with a state flag, so the
        // caller must choose the method from the new state; dislike and collect follow the same
        // split.
        HashMap<String, String> map = BaseAnalytics.newParams(3);
        map.put("t_uid", tUid);
        map.put("content_id", contentId);
        map.put("grade", grade);
        onEvent("article_detail_like", "文章_详情页_点赞", map);
    }

    /**
     * 【P】文章详情页 取消点赞
     */
    public static void reportArticleLikeCancel(String tUid, String contentId, String grade) {
        HashMap<String, String> map = BaseAnalytics.newParams(3);
        map.put("t_uid", tUid);
        map.put("content_id", contentId);
        map.put("grade", grade);
        onEvent("article_detail_like_cancel", "文章_详情页_取消点赞", map);
    }

    /**
     * 【P】文章详情页 关注
     */
    public static void reportArticleFollow(String tUid, String contentId) {
        // Follow sends t_uid and content_id without grade, matching the choose-question event's
        // keys.
        HashMap<String, String> map = BaseAnalytics.newParams(2);
        map.put("t_uid", tUid);
        map.put("content_id", contentId);
        onEvent("article_detail_follow", "文章_详情页_关注", map);
    }

    /**
     * 【P】文章详情页 点踩
     */
    public static void reportArticleDislike(String tUid, String contentId, String grade) {
        HashMap<String, String> map = BaseAnalytics.newParams(3);
        map.put("t_uid", tUid);
        map.put("content_id", contentId);
        map.put("grade", grade);
        onEvent("article_detail_dislike", "文章_详情页_点踩", map);
    }

    /**
     * 【P】文章详情页 取消点踩
     */
    public static void reportArticleDislikeCancel(String tUid, String contentId, String grade) {
        HashMap<String, String> map = BaseAnalytics.newParams(3);
        map.put("t_uid", tUid);
        map.put("content_id", contentId);
        map.put("grade", grade);
        onEvent("article_detail_dislike_cancel", "文章_详情页_取消点踩", map);
    }

    /**
     * 【P】文章详情页 收藏
     */
    public static void reportArticleCollect(String contentId, String grade) {
        // Collect and cancel-collect carry content_id and grade but no t_uid, so they cannot be
        // grouped by author from this payload.
        HashMap<String, String> map = BaseAnalytics.newParams(2);
        map.put("content_id", contentId);
        map.put("grade", grade);
        onEvent("article_detail_collect", "文章_详情页_收藏", map);
    }

    /**
     * 【P】文章详情页 取消收藏
     */
    public static void reportArticleCollectCancel(String contentId, String grade) {
        HashMap<String, String> map = BaseAnalytics.newParams(2);
        map.put("content_id", contentId);
        map.put("grade", grade);
        onEvent("article_detail_collect_cancel", "文章_详情页_取消收藏", map);
    }

    /**
     * 【P】文章详情页 免费私聊
     */
    public static void reportArticleFreeChat(String tUid, String contentId, String grade) {
        // Sends the same three keys as the recommended-teacher chat event but under a different
        // id, so the two chat entry points are counted apart.
        HashMap<String, String> map = BaseAnalytics.newParams(3);
        map.put("t_uid", tUid);
        map.put("content_id", contentId);
        map.put("grade", grade);
        onEvent("article_detail_chat", "文章_详情页_免费私聊", map);
    }
}
