/*
 * Holds static helpers that each send one fixed analytics event, identified by an event id and a
 * label, for the fm screens, the subtitle page, the recommend and content tabs and a few profile
 * course entries. Each helper fills a string-to-string map with fixed keys taken from its
 * arguments. It then hands the map to a reporting method inherited from StatisticsHelper: onEvent
 * with a map, onSimpleEvent with none, or reportEvent, which takes no Context. Helpers that have
 * no Context parameter but still call onEvent or onSimpleEvent fetch one through getAppContext, so
 * the context holder must already hold a context when they run. The class declares no fields, so
 * nothing carries over from one call to the next.
 */
package com.lanvovo.dashi.fm;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

import java.util.HashMap;

/**
 * Every member is static; extending StatisticsHelper is what lets the unqualified newParams,
 * onEvent, onSimpleEvent and reportEvent calls below resolve.
 */
public class FmAnalytics extends StatisticsHelper {

    /**
     * Asks the holder's singleton on every call, so it returns whatever context is stored there at
     * that moment rather than a value cached by this class.
     */
    public static Context getAppContext() {
        return AppContextHolder.getInstance().getContext();
    }

    /**
     * Returns a new, empty HashMap on each call, so callers never share a map. In this class it is
     * used by exactly the helpers that build parameters without a Context argument, while every
     * helper that takes a Context builds its map with newParams.
     */
    public static HashMap<String, String> createParams() {
        return new HashMap<>();
    }

    /**
     * The status string is put as given. A null argument is stored as a null value because HashMap
     * accepts nulls, and how onEvent treats it is decided there; the same holds for every put in
     * this class.
     */
    public static void trackFreeSubscribe(Context context, String status) {
        HashMap<String, String> params = newParams(1);
        params.put("status", status);
        onEvent(context, "fm_play_free_subscribe", "电台播放页_免费订阅", params);
    }

    public static void trackMyFmSubscribeAlbum(Context context) {
        onSimpleEvent(context, "fm_myfm_subscribe_album", "我的电台_订阅的专辑");
    }

    /**
     * Sends through reportEvent, which needs no Context, unlike trackContentClassify, which has to
     * fetch the app context for onEvent.
     */
    public static void trackRecommendDynamic(String contentId) {
        HashMap<String, String> params = createParams();
        params.put("content_id", contentId);
        reportEvent("recommend_dynamic", "推荐tab_老师动态", params);
    }

    public static void trackRecommendRefresh(Context context) {
        onSimpleEvent(context, "fm_recommend_change", "电台页_电台推荐_换一换");
    }

    public static void trackRecommendBanner(String resourceId) {
        HashMap<String, String> params = createParams();
        params.put("resource_id", resourceId);
        reportEvent("recommend_banner", "推荐tab_banner位", params);
    }

    /**
     * The vocTitle argument is sent under the voc_title key, the key most single-parameter helpers
     * here use.
     */
    public static void trackRecommendAlbumSelect(Context context, String vocTitle) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", vocTitle);
        onEvent(context, "fm_recommend_album", "电台页_电台推荐_选择专辑", params);
    }

    public static void trackCollectPlayAll(Context context) {
        onSimpleEvent(context, "fm_myfm_collect_programme_playall", "我的电台_收藏的节目_播放全部");
    }

    public static void trackCollectProgramme(Context context) {
        onSimpleEvent(context, "fm_myfm_collect_programme", "我的电台_收藏的节目");
    }

    /**
     * The map from newParams(1) gets no entries added here, so this event carries only what
     * newParams itself supplies.
     */
    public static void trackPlayShare(Context context) {
        onEvent(context, "fm_play_share", "电台播放页_分享", newParams(1));
    }

    /**
     * Each argument goes to its matching key, and HashMap keeps no insertion order, so reordering
     * these puts, or the audioId and albumId parameters, changes nothing in what is sent.
     */
    public static void trackPlayUv(Context context, String tUid, String audioId, String albumId) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        params.put("album_id", albumId);
        params.put("audio_id", audioId);
        onEvent(context, "fm_play_uv", "电台播放页_uv", params);
    }

    /**
     * Takes no Context and passes getAppContext(), so it can be called from code without one as
     * long as the holder has been filled.
     */
    public static void trackPlayFmCover() {
        onSimpleEvent(getAppContext(), "fm_play_fmcover", "电台播放页_电台封面");
    }

    public static void trackMyFmUv(Context context) {
        onSimpleEvent(context, "fm_myfm_uv", "我的电台_uv");
    }

    /**
     * Same single voc_title shape as trackClassify, but the content_classify event id and the app
     * context instead of a caller's one.
     */
    public static void trackContentClassify(String vocTitle) {
        HashMap<String, String> params = createParams();
        params.put("voc_title", vocTitle);
        onEvent(getAppContext(), "content_classify", "精选内容tab_分类", params);
    }

    /**
     * Here uid comes from the caller, whereas trackContentDynamic reads it from LoginStore itself.
     */
    public static void trackContentEssay(String uid, String contentId) {
        HashMap<String, String> params = createParams();
        params.put("uid", uid);
        params.put("content_id", contentId);
        onEvent(getAppContext(), "content_essay", "精选内容tab_文章", params);
    }

    // Reports the given event with the current user's grade attached.
    public static void trackGrade(String eventId, String eventLabel) {
        HashMap<String, String> params = createParams();
        // String.valueOf converts whatever getGrade returns into text because the map holds only
        // strings. The grade is read when the event fires, so each call reports the current value.
        params.put("grade", String.valueOf(LoginStore.getGrade()));
        reportEvent(eventId, eventLabel, params);
    }

    public static void trackFmUv(Context context) {
        onSimpleEvent(context, "fm_uv", "电台页_uv");
    }

    /**
     * The subtitle-page helpers from here through trackSubtitleAvatar all send voc_title, t_uid
     * and $title. Only this one and trackSubtitleCollect also send voc_id, so a key rename has to
     * be repeated in each of them.
     */
    public static void trackSubtitleUsers(Context context, String vocId, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(4);
        params.put("voc_id", vocId);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V160_fm_subtitle_user", "fm-字幕页-用户数", params);
    }

    /**
     * The same three keys as the other subtitle helpers; only the event id and label tell share,
     * previous, play, pause, next, speed, list, chat, cancel-collect, bullet and avatar apart.
     */
    public static void trackSubtitleShare(Context context, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V160_fm_subtitle_share_click", "fm-字幕页-分享-点击", params);
    }

    public static void trackSubtitlePrevious(Context context, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V160_fm_subtitle_pre_click", "fm-字幕页-上一首-点击", params);
    }

    public static void trackSubtitlePlay(Context context, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V160_fm_subtitle_play_click", "fm-字幕页-播放-点击", params);
    }

    public static void trackSubtitlePause(Context context, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V160_fm_subtitle_pause_click", "fm-字幕页-暂停-点击", params);
    }

    public static void trackSubtitleNext(Context context, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V160_fm_subtitle_next_click", "fm-字幕页-下一首-点击", params);
    }

    public static void trackSubtitleSpeed(Context context, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V160_fm_subtitle_multiple_click", "fm-字幕页-倍数调整-点击", params);
    }

    public static void trackSubtitleList(Context context, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V160_fm_subtitle_list_click", "fm-字幕页-列表-点击", params);
    }

    /**
     * Collect carries voc_id like trackSubtitleUsers, while its counterpart
     * trackSubtitleCancelCollect sends only the three common keys.
     */
    public static void trackSubtitleCollect(Context context, String vocId, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(4);
        params.put("voc_id", vocId);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V160_fm_subtitle_collect_click", "fm-字幕页-收藏-点击", params);
    }

    public static void trackSubtitleChat(Context context, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V160_fm_subtitle_chat_click", "fm-字幕页-私聊点击", params);
    }

    public static void trackSubtitleCancelCollect(Context context, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V160_fm_subtitle_cancel_collect_click", "fm-字幕页-取消收藏-点击", params);
    }

    public static void trackSubtitleBullet(Context context, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V160_fm_subtitle_bullet_switch_click", "fm-字幕页-弹幕开关-点击", params);
    }

    public static void trackSubtitleAvatar(Context context, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V160_fm_subtitle_avatar_click", "fm-字幕页-老师头像-点击", params);
    }

    /**
     * Sends the same four keys as trackSubtitleUsers under a different event id, so shares
     * reported here and through trackSubtitleShare end up as separate events.
     */
    public static void trackShare(Context context, String vocId, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(4);
        params.put("voc_id", vocId);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V169_fm_share", "FM-分享-事件", params);
    }

    /**
     * Sends voc_id, l_id and t_uid with no title key, the same key set as trackCommentSend.
     */
    public static void trackPlayerPage(Context context, String vocId, String lId, String tUid) {
        HashMap<String, String> params = newParams(4);
        params.put("voc_id", vocId);
        params.put("l_id", lId);
        params.put("t_uid", tUid);
        onEvent(context, "V182_fm_player_page", "FM-FM播放页", params);
    }

    public static void trackMyFm(Context context) {
        onSimpleEvent(context, "fm_myfm", "电台页_我的电台");
    }

    /**
     * The category name is stored under voc_title, the key other helpers fill with a vocTitle
     * argument, so the event id alone separates these values.
     */
    public static void trackRadioCategoryPlayAll(Context context, String category) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", category);
        onEvent(context, "V184_home_radio_category_play_all", "电台资源位分类-播放全部", params);
    }

    public static void trackRadioCategoryMore(Context context, String category) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", category);
        onEvent(context, "V184_home_radio_category_more", "电台资源位分类-更多", params);
    }

    public static void trackRadioBanner(Context context) {
        onSimpleEvent(context, "V184_home_radio_banner", "电台-banner");
    }

    /**
     * Puts only l_id and t_uid, the same pair trackAlbumSubscribe sends, with no voc fields.
     */
    public static void trackEnterAlbum(Context context, String lId, String tUid) {
        HashMap<String, String> params = newParams(4);
        params.put("l_id", lId);
        params.put("t_uid", tUid);
        onEvent(context, "V182_fm_enter_album", "FM-进入专辑", params);
    }

    public static void trackCourseClick(Context context) {
        onSimpleEvent(context, "V188_fm_course_click", "电台-课程卡片-点击");
    }

    /**
     * Same three identifier keys as trackPlayerPage; only the event id and label differ.
     */
    public static void trackCommentSend(Context context, String vocId, String lId, String tUid) {
        HashMap<String, String> params = newParams(4);
        params.put("voc_id", vocId);
        params.put("l_id", lId);
        params.put("t_uid", tUid);
        onEvent(context, "V163_fm_comment_send", "FM-发送评论", params);
    }

    /**
     * Sends fm_classify through the app context, while trackCategory below sends fm_category with
     * the caller's context; both carry only voc_title.
     */
    public static void trackClassify(String vocTitle) {
        HashMap<String, String> params = createParams();
        params.put("voc_title", vocTitle);
        onEvent(getAppContext(), "fm_classify", "电台_分类", params);
    }

    public static void trackCategory(Context context, String vocTitle) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", vocTitle);
        onEvent(context, "fm_category", "电台页_分类", params);
    }

    /**
     * Sends the five identifying keys l_id, voc_id, voc_title, t_uid and $title, the same set
     * trackAudioComplete uses.
     */
    public static void trackAudioPlay(Context context, String lId, String vocId, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(4);
        params.put("l_id", lId);
        params.put("voc_id", vocId);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V163_fm_audio_play", "fm-播放量-人数", params);
    }

    /**
     * Shares its event id with trackListenDurationOnly but adds the five identifying keys, so
     * events under that id may or may not carry them depending on which helper sent them.
     */
    public static void trackListenDuration(Context context, String lId, String vocId, String vocTitle, String tUid, String activityTitle, String duration) {
        HashMap<String, String> params = newParams(4);
        params.put("l_id", lId);
        params.put("voc_id", vocId);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        params.put("duration", duration);
        onEvent(context, "V163_fm_audio_listen_duration", "fm-用户收听时长", params);
    }

    /**
     * Identical keys to trackAudioPlay; only the event id and label differ.
     */
    public static void trackAudioComplete(Context context, String lId, String vocId, String vocTitle, String tUid, String activityTitle) {
        HashMap<String, String> params = newParams(4);
        params.put("l_id", lId);
        params.put("voc_id", vocId);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        params.put("$title", activityTitle);
        onEvent(context, "V163_fm_audio_complete", "fm-完播率", params);
    }

    /**
     * Carries duration alone under the same id and label as trackListenDuration.
     */
    public static void trackListenDurationOnly(Context context, String duration) {
        HashMap<String, String> params = newParams(1);
        params.put("duration", duration);
        onEvent(context, "V163_fm_audio_listen_duration", "fm-用户收听时长", params);
    }

    public static void trackAlbumSubscribe(Context context, String lId, String tUid) {
        HashMap<String, String> params = newParams(4);
        params.put("l_id", lId);
        params.put("t_uid", tUid);
        onEvent(context, "V182_fm_album_subscribe", "FM-FM订阅", params);
    }

    /**
     * Sends content_id through reportEvent, with no Context and no user id, unlike
     * trackContentDynamic.
     */
    public static void trackDynamicClick(String contentId) {
        HashMap<String, String> params = createParams();
        params.put("content_id", contentId);
        reportEvent("dynamic_click", "动态_点击", params);
    }

    /**
     * A parameterless event, like trackEnterGroupClick and trackCourseCardClick below.
     */
    public static void trackMyTestClick(Context context) {
        onSimpleEvent(context, "V188_profile_mycourse_mytest_click", "个人中心-我的课程-我的练习-点击");
    }

    public static void trackCourseList(Context context, String vocTitle) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", vocTitle);
        onEvent(context, "fm_course_list", "电台页_精选课程", params);
    }

    public static void trackEnterGroupClick(Context context) {
        onSimpleEvent(context, "V188_profile_mycourse_enter_click", "个人中心-我的课程-进入小组-点击");
    }

    public static void trackCourseCardClick(Context context) {
        onSimpleEvent(context, "V188_profile_mycourse_card_click", "个人中心-课程卡片-点击");
    }

    /**
     * uid is read from LoginStore at call time rather than passed in, so it reflects whoever is
     * logged in when the event fires. t_uid still comes from the caller.
     */
    public static void trackContentDynamic(String contentId, String tUid) {
        HashMap<String, String> params = createParams();
        params.put("content_id", contentId);
        params.put("uid", LoginStore.getUid());
        params.put("t_uid", tUid);
        reportEvent("content_dynamic", "精选内容tab_动态", params);
    }

    /**
     * Uses the audio_id key as trackPlayUv does, but fetches its context through getAppContext.
     */
    public static void trackPlayFreeChat(String tUid, String audioId) {
        HashMap<String, String> params = createParams();
        params.put("t_uid", tUid);
        params.put("audio_id", audioId);
        onEvent(getAppContext(), "fm_play_free_chat", "电台播放页_免费私聊", params);
    }

    /**
     * This and the next two helpers send only voc_title and differ only by event id and label.
     */
    public static void trackCategoryListSelect(Context context, String vocTitle) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", vocTitle);
        onEvent(context, "fm_categorylist_programme", "电台页_分类列表_选择节目", params);
    }

    public static void trackCategoryListPlayAll(Context context, String vocTitle) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", vocTitle);
        onEvent(context, "fm_categorylist_playall", "电台页_分类列表_播放全部", params);
    }

    public static void trackCategoryPlay(Context context, String vocTitle) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", vocTitle);
        onEvent(context, "fm_category_play", "电台页_分类_选择节目", params);
    }

    /**
     * No parameters and no Context; like trackPlayFmCover it depends on the context holder having
     * been filled.
     */
    public static void trackTeacherName() {
        onSimpleEvent(getAppContext(), "fm_play_teacher_name", "电台播放页_主播名称");
    }
}
