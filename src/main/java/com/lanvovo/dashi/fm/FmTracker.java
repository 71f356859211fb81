package com.lanvovo.dashi.fm;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.common.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.event.UserSession;

import java.util.HashMap;

/**
 * 电台统计埋点帮助类
 */

public class FmTracker extends StatisticsHelper
{
    /**
     * 电台页_uv
     *
     * @param context {@link Context}
     */
    public static void sendFmUv(Context context)
    {
        // Events with no properties use the two-string track overload, so no map is built.
        track(context, "fm_uv", "电台页_uv");
    }

    /**
     * 附带用户等级的模块埋点
     *
     * @param action 事件id
     * @param label  事件名称
     */
    public static void sendModuleGrade(String action, String label)
    {
        HashMap<String, String> params = newParamMap();
        // The grade is read from UserSession when the event is sent, not when the module was
        // shown. A change of grade between the two is reflected in the event.
        params.put("grade", String.valueOf(UserSession.getGrade()));
        track(action, label, params);
    }

    /**
     * 精选内容tab_分类
     *
     * @param title 点击分类名称
     */
    public static void sendContentClassify(String title)
    {
        HashMap<String, String> params = newParamMap();
        params.put("voc_title", title);
        track(getContext(), "content_classify", "精选内容tab_分类", params);
    }

    /**
     * 精选内容tab_文章
     *
     * @param uid       uid
     * @param articleId 文章id
     */
    public static void sendContentEssay(String uid, String articleId)
    {
        HashMap<String, String> params = newParamMap();
        // The uid is taken from the caller here, unlike sendContentDynamic, which reads it from
        // UserSession.
        params.put("uid", uid);
        params.put("content_id", articleId);
        track(getContext(), "content_essay", "精选内容tab_文章", params);
    }

    /**
     * Returns a fresh map per event, so one event's keys never leak into another. HashMap accepts
     * null values, so a null id or title is stored as-is rather than rejected here.
     */
    public static HashMap<String, String> newParamMap()
    {
        return new HashMap<>();
    }

    /**
     * Uses the process-wide context from AppContextHolder, so the no-Context senders can be called
     * from places without an Activity. It depends on the holder having been given a context before
     * the first event.
     */
    public static Context getContext()
    {
        return AppContextHolder.getInstance().getContext();
    }

    /**
     * 精选内容tab_动态
     */
    public static void sendContentDynamic(String id, String tid)
    {
        HashMap<String, String> params = newParamMap();
        params.put("content_id", id);
        // "uid" is always the signed-in user from UserSession, while "t_uid" carries the id the
        // caller passes in. Swapping the two arguments' roles would silently mix viewer and author
        // ids.
        params.put("uid", UserSession.getUserId());
        params.put("t_uid", tid);
        // A HashMap keeps one value per key, so putting a key twice would keep only the last
        // value. Every key here is distinct.
        trackEvent("content_dynamic", "精选内容tab_动态", params);
    }

    /**
     * 动态_点击
     */
    public static void sendDynamicClick(String id)
    {
        HashMap<String, String> params = newParamMap();
        params.put("content_id", id);
        trackEvent("dynamic_click", "动态_点击", params);
    }

    /**
     * 电台页_分类
     *
     * @param context {@link Context}
     * @param title   选择的分类名称
     */
    public static void sendCategory(Context context, String title)
    {
        // Category-style events put only "voc_title". Whatever the caller passes as the title
        // becomes the grouping value.
        HashMap<String, String> params = createParams(1);
        params.put("voc_title", title);
        track(context, "fm_category", "电台页_分类", params);
    }

    /**
     * 电台_分类
     *
     * @param title 点击分类名称
     */
    public static void sendClassify(String title)
    {
        HashMap<String, String> params = newParamMap();
        params.put("voc_title", title);
        track(getContext(), "fm_classify", "电台_分类", params);
    }

    /**
     * 电台页_精选课程
     *
     * @param context {@link Context}
     * @param title   课程title
     */
    public static void sendCourseList(Context context, String title)
    {
        HashMap<String, String> params = createParams(1);
        params.put("voc_title", title);
        track(context, "fm_course_list", "电台页_精选课程", params);
    }

    /**
     * （个人中心 - 我的课程 - 我的练习 - 点击）
     *
     * @param context {@link Context}
     */
    public static void sendProfileMyTestClick(Context context)
    {
        // The "V188_" style prefix is part of the event id itself. Changing it starts a new event
        // series rather than updating the old one.
        track(context, "V188_profile_mycourse_mytest_click", "个人中心-我的课程-我的练习-点击");
    }

    /**
     * （个人中心 - 我的课程 - 进入小组 - 点击）
     *
     * @param context {@link Context}
     */
    public static void sendProfileEnterGroupClick(Context context)
    {
        track(context, "V188_profile_mycourse_enter_click", "个人中心-我的课程-进入小组-点击");
    }

    /**
     * （个人中心 - 课程卡片 - 点击）
     *
     * @param context {@link Context}
     */
    public static void sendProfileCourseCardClick(Context context)
    {
        track(context, "V188_profile_mycourse_card_click", "个人中心-课程卡片-点击");
    }

    /**
     * 电台页_我的电台
     *
     * @param context {@link Context}
     */
    public static void sendMyFm(Context context)
    {
        track(context, "fm_myfm", "电台页_我的电台");
    }

    /**
     * 电台页_分类_选择节目
     *
     * @param context {@link Context}
     * @param title   节目title
     */
    public static void sendCategoryPlay(Context context, String title)
    {
        HashMap<String, String> params = createParams(1);
        params.put("voc_title", title);
        track(context, "fm_category_play", "电台页_分类_选择节目", params);
    }

    /**
     * 电台页_分类列表_播放全部
     *
     * @param context {@link Context}
     * @param title   专辑名称
     */
    public static void sendCategoryListPlayAll(Context context, String title)
    {
        HashMap<String, String> params = createParams(1);
        params.put("voc_title", title);
        track(context, "fm_categorylist_playall", "电台页_分类列表_播放全部", params);
    }

    /**
     * 电台页_分类列表_选择节目
     *
     * @param context {@link Context}
     * @param title   专辑名称
     */
    public static void sendCategoryListProgramme(Context context, String title)
    {
        HashMap<String, String> params = createParams(1);
        params.put("voc_title", title);
        track(context, "fm_categorylist_programme", "电台页_分类列表_选择节目", params);
    }


    /**
     * 电台播放页_电台封面
     */
    public static void sendPlayFmCover()
    {
        track(getContext(), "fm_play_fmcover", "电台播放页_电台封面");
    }

    /**
     * 我的电台_uv
     *
     * @param context {@link Context}
     */
    public static void sendMyFmUv(Context context)
    {
        track(context, "fm_myfm_uv", "我的电台_uv");
    }

    /**
     * 电台播放页_分享
     *
     * @param context {@link Context}
     */
    public static void sendPlayShare(Context context)
    {
        // The map is created but no key is added, so this event carries only whatever createParams
        // itself supplies.
        HashMap<String, String> params = createParams(1);
        track(context, "fm_play_share", "电台播放页_分享", params);
    }

    /**
     * 电台播放页_uv
     *
     * @param context   {@link Context}
     * @param teacherId 老师uid
     * @param audioId   节目id
     * @param albumId   专辑id
     */
    public static void sendPlayUv(Context context, String teacherId, String audioId, String albumId)
    {
        HashMap<String, String> params = createParams(1);
        params.put("t_uid", teacherId);
        params.put("album_id", albumId);
        params.put("audio_id", audioId);
        track(context, "fm_play_uv", "电台播放页_uv", params);
    }

    /**
     * 电台播放页_主播名称
     */
    public static void sendPlayTeacherName()
    {
        track(getContext(), "fm_play_teacher_name", "电台播放页_主播名称");
    }

    /**
     * 我的电台_收藏的节目_播放全部
     *
     * @param context {@link Context}
     */
    public static void sendCollectProgrammePlayAll(Context context)
    {
        track(context, "fm_myfm_collect_programme_playall", "我的电台_收藏的节目_播放全部");
    }

    /**
     * 我的电台_收藏的节目
     *
     * @param context {@link Context}
     */
    public static void sendCollectProgramme(Context context)
    {
        track(context, "fm_myfm_collect_programme", "我的电台_收藏的节目");
    }

    /**
     * 我的电台_订阅的专辑
     *
     * @param context {@link Context}
     */
    public static void sendMyFmSubscribeAlbum(Context context)
    {
        track(context, "fm_myfm_subscribe_album", "我的电台_订阅的专辑");
    }

    /**
     * 电台播放页_免费私聊
     *
     * @param tUid 老师uid
     * @param audioId 节目id
     */
    public static void sendFreeChat(String tUid, String audioId)
    {
        HashMap<String, String> params = newParamMap();
        params.put("t_uid", tUid);
        params.put("audio_id", audioId);
        track(getContext(), "fm_play_free_chat", "电台播放页_免费私聊", params);
    }

    /**
     * 电台播放页_免费订阅
     */
    public static void sendPlayFreeSubscribe(Context context, String status)
    {
        HashMap<String, String> params = createParams(1);
        params.put("status", status);
        // "status" is sent exactly as given by the caller.
        track(context,"fm_play_free_subscribe","电台播放页_免费订阅",params);
    }

    /**
     * 推荐tab_banner位
     * @param bid banner id
     */
    public static void sendRecommendBanner(String bid){
        HashMap<String, String> params = newParamMap();
        params.put("resource_id", bid);
        // Goes through the track overload without a Context or getContext(), unlike the
        // neighbouring senders.
        track("recommend_banner", "推荐tab_banner位", params);
    }

    /**
     * 推荐tab_老师动态
     * @param itemId item id
     */
    public static void sendRecommendDynamic(String itemId){
        HashMap<String, String> params = newParamMap();
        params.put("content_id", itemId);
        // Sent with trackEvent rather than track, like the other content/dynamic events here. Keep
        // the same call when adding fields so the event stays on the same path.
        trackEvent("recommend_dynamic", "推荐tab_老师动态", params);
    }

   /**
     * 电台页推荐换一换
     * @param context {@link Context}
     */
    public static void sendRecommendChange(Context context){
        track(context, "fm_recommend_change", "电台页_电台推荐_换一换");
    }

    /**
     * 电台页推荐选择专辑
     */
    public static void sendRecommendAlbum(Context context, String title){
        HashMap<String, String> params = createParams(1);
        params.put("voc_title", title);
        track(context,"fm_recommend_album","电台页_电台推荐_选择专辑",params);
    }

    /**
     * fm-字幕页-用户数
     * @param context  {@link Context}
     * @param id       节目id
     * @param vocTitle 节目标题
     * @param tuid     老师id
     * @param title    标题
     */
    public static void sendSubtitleUser(Context context, String id, String vocTitle, String tuid, String title)
    {
        HashMap<String, String> params = createParams(4);
        params.put("voc_id", id);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        // The "$title" key keeps its leading dollar sign. Renaming it would split this property
        // from earlier data under the same name.
        params.put("$title", title);
        track(context, "V160_fm_subtitle_user", "fm-字幕页-用户数", params);
    }

    /**
     * fm-字幕页-分享-点击
     *
     * @param context  {@link Context}
     * @param vocTitle 节目标题
     * @param tuid     老师id
     * @param title    标题
     */
    public static void sendSubtitleShareClick(Context context, String vocTitle, String tuid, String title)
    {
        HashMap<String, String> params = createParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        track(context, "V160_fm_subtitle_share_click", "fm-字幕页-分享-点击", params);
    }

    /**
     * fm-字幕页-上一首-点击
     *
     * @param context  {@link Context}
     * @param vocTitle 节目标题
     * @param tuid     老师id
     * @param title    标题
     */
    public static void sendSubtitlePreClick(Context context, String vocTitle, String tuid, String title)
    {
        HashMap<String, String> params = createParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        track(context, "V160_fm_subtitle_pre_click", "fm-字幕页-上一首-点击", params);
    }

    /**
     * fm-字幕页-播放-点击
     *
     * @param context  {@link Context}
     * @param vocTitle 节目标题
     * @param tuid     老师id
     * @param title    标题
     */
    public static void sendSubtitlePlayClick(Context context, String vocTitle, String tuid, String title)
    {
        HashMap<String, String> params = createParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        track(context, "V160_fm_subtitle_play_click", "fm-字幕页-播放-点击", params);
    }

    /**
     * fm-字幕页-暂停-点击
     *
     * @param context  {@link Context}
     * @param vocTitle 节目标题
     * @param tuid     老师id
     * @param title    标题
     */
    public static void sendSubtitlePauseClick(Context context, String vocTitle, String tuid, String title)
    {
        HashMap<String, String> params = createParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        track(context, "V160_fm_subtitle_pause_click", "fm-字幕页-暂停-点击", params);
    }

    /**
     * fm-字幕页-下一首-点击
     *
     * @param context  {@link Context}
     * @param vocTitle 节目标题
     * @param tuid     老师id
     * @param title    标题
     */
    public static void sendSubtitleNextClick(Context context, String vocTitle, String tuid, String title)
    {
        HashMap<String, String> params = createParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        track(context, "V160_fm_subtitle_next_click", "fm-字幕页-下一首-点击", params);
    }

    /**
     * fm-字幕页-倍数调整-点击
     *
     * @param context  {@link Context}
     * @param vocTitle 节目标题
     * @param tuid     老师id
     * @param title    标题
     */
    public static void sendSubtitleMultipleClick(Context context, String vocTitle, String tuid, String title)
    {
        HashMap<String, String> params = createParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        track(context, "V160_fm_subtitle_multiple_click", "fm-字幕页-倍数调整-点击", params);
    }

    /**
     * fm-字幕页-列表-点击
     *
     * @param context  {@link Context}
     * @param vocTitle 节目标题
     * @param tuid     老师id
     * @param title    标题
     */
    public static void sendSubtitleListClick(Context context, String vocTitle, String tuid, String title)
    {
        HashMap<String, String> params = createParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        track(context, "V160_fm_subtitle_list_click", "fm-字幕页-列表-点击", params);
    }

    /**
     * fm-字幕页-收藏-点击
     *
     * @param context  {@link Context}
     * @param id       节目id
     * @param vocTitle 节目标题
     * @param tuid     老师id
     * @param title    标题
     */
    public static void sendSubtitleCollectClick(Context context, String id, String vocTitle, String tuid, String title)
    {
        HashMap<String, String> params = createParams(4);
        params.put("voc_id", id);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        track(context, "V160_fm_subtitle_collect_click", "fm-字幕页-收藏-点击", params);
    }

    /**
     * fm-字幕页-私聊点击
     *
     * @param context  {@link Context}
     * @param vocTitle 节目标题
     * @param tuid     老师id
     * @param title    标题
     */
    public static void sendSubtitleChatClick(Context context, String vocTitle, String tuid, String title)
    {
        HashMap<String, String> params = createParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        track(context, "V160_fm_subtitle_chat_click", "fm-字幕页-私聊点击", params);
    }

    /**
     * fm-字幕页-取消收藏-点击
     *
     * @param context  {@link Context}
     * @param vocTitle 节目标题
     * @param tuid     老师id
     * @param title    标题
     */
    public static void sendSubtitleCancelCollectClick(Context context, String vocTitle, String tuid, String title)
    {
        HashMap<String, String> params = createParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        track(context, "V160_fm_subtitle_cancel_collect_click", "fm-字幕页-取消收藏-点击", params);
    }

    /**
     * fm-字幕页-弹幕开关-点击
     *
     * @param context  {@link Context}
     * @param vocTitle 节目标题
     * @param tuid     老师id
     * @param title    标题
     */
    public static void sendSubtitleBulletSwitchClick(Context context, String vocTitle, String tuid, String title)
    {
        HashMap<String, String> params = createParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        track(context, "V160_fm_subtitle_bullet_switch_click", "fm-字幕页-弹幕开关-点击", params);
    }

    /**
     * fm-字幕页-老师头像-点击
     *
     * @param context  {@link Context}
     * @param vocTitle 节目标题
     * @param tuid     老师id
     * @param title    标题
     */
    public static void sendSubtitleAvatarClick(Context context, String vocTitle, String tuid, String title)
    {
        HashMap<String, String> params = createParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        track(context, "V160_fm_subtitle_avatar_click", "fm-字幕页-老师头像-点击", params);
    }

    /**
     * FM-分享-事件
     *
     * @param context        {@link Context}
     * @param id             节目id
     * @param vocTitle       节目标题
     * @param tuid           老师id
     * @param title          标题
     */
    public static void sendFmShare(Context context, String id, String vocTitle, String tuid, String title)
    {
        HashMap<String, String> params = createParams(4);
        params.put("voc_id", id);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        track(context, "V169_fm_share", "FM-分享-事件", params);
    }

    /**
     * FM-进入专辑
     *
     * @param context        {@link Context}
     * @param albumId        专辑id
     * @param tuid           老师id
     */
    public static void sendEnterAlbum(Context context, String albumId, String tuid)
    {
        // Two keys are put into a map created with createParams(4). Only the puts below decide
        // which keys the event carries.
        HashMap<String, String> params = createParams(4);
        // These V182/V163 events name the album "l_id", while fm_play_uv names it "album_id".
        // Queries joining the two sets must map one key onto the other.
        params.put("l_id", albumId);
        params.put("t_uid", tuid);
        track(context, "V182_fm_enter_album", "FM-进入专辑", params);
    }

    /**
     * FM-FM播放页
     *
     * @param context        {@link Context}
     * @param id             节目id
     * @param albumId        专辑id
     * @param tuid           老师id
     */
    public static void sendFmPlayPage(Context context, String id, String albumId, String tuid)
    {
        HashMap<String, String> params = createParams(4);
        params.put("voc_id", id);
        params.put("l_id", albumId);
        params.put("t_uid", tuid);
        track(context, "V182_fm_player_page", "FM-FM播放页", params);
    }

    /**
     * FM-FM订阅
     *
     * @param context        {@link Context}
     * @param albumId        专辑id
     * @param tuid           老师id
     */
    public static void sendAlbumSubscribe(Context context, String albumId, String tuid)
    {
        HashMap<String, String> params = createParams(4);
        params.put("l_id", albumId);
        params.put("t_uid", tuid);
        track(context, "V182_fm_album_subscribe", "FM-FM订阅", params);
    }

    /**
     * 电台-课程卡片-点击
     *
     * @param context        {@link Context}
     */
    public static void sendCourseClick(Context context)
    {
        track(context, "V188_fm_course_click", "电台-课程卡片-点击");
    }

    /**
     * 电台资源位分类-播放全部
     *
     * @param context        {@link Context}
     * @param title          分类标题
     */
    public static void sendRadioCategoryPlayAll(Context context, String title)
    {
        HashMap<String, String> params = createParams(1);
        params.put("voc_title", title);
        track(context, "V184_home_radio_category_play_all", "电台资源位分类-播放全部", params);
    }

    /**
     * 电台资源位分类-更多
     *
     * @param context        {@link Context}
     * @param title          分类标题
     */
    public static void sendRadioCategoryMore(Context context, String title)
    {
        HashMap<String, String> params = createParams(1);
        params.put("voc_title", title);
        track(context, "V184_home_radio_category_more", "电台资源位分类-更多", params);
    }

    /**
     * 电台-banner
     *
     * @param context        {@link Context}
     */
    public static void sendRadioBanner(Context context)
    {
        track(context, "V184_home_radio_banner", "电台-banner");
    }
    /**
     * fm-播放量-人数
     *
     * @param context        {@link Context}
     * @param albumId        专辑id
     * @param id             节目id
     * @param vocTitle       节目标题
     * @param tuid           老师id
     * @param title          标题
     */
    public static void sendAudioPlayCount(Context context, String albumId, String id, String vocTitle, String tuid, String title)
    {
        // Play count, listen duration and completion share the same key set. Keep them aligned so
        // the three events can be compared per programme.
        HashMap<String, String> params = createParams(4);
        params.put("l_id", albumId);
        params.put("voc_id", id);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        track(context, "V163_fm_audio_play", "fm-播放量-人数", params);
    }


    /**
     * fm-用户收听时长
     *
     * @param context        {@link Context}
     * @param albumId        专辑id
     * @param id             节目id
     * @param vocTitle       节目标题
     * @param tuid           老师id
     * @param title          标题
     * @param duration       时长数
     */
    public static void sendAudioListenDuration(Context context, String albumId, String id, String vocTitle, String tuid, String title, String duration)
    {
        HashMap<String, String> params = createParams(4);
        params.put("l_id", albumId);
        params.put("voc_id", id);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        // "duration" is passed through as a string unchanged. Any unit or number format is
        // whatever the caller supplies.
        params.put("duration", duration);
        track(context, "V163_fm_audio_listen_duration", "fm-用户收听时长", params);
    }

    /**
     * fm-用户收听时长
     *
     * @param context        {@link Context}
     * @param time         时长数
     */
    public static void sendListenDuration(Context context, String time)
    {
        HashMap<String, String> params = createParams(1);
        params.put("duration", time);
        // This reuses the event id of sendAudioListenDuration but sends only "duration", so
        // records under that id can come with or without the programme keys. Reports that group by
        // "l_id" or "voc_id" need to allow for them being absent.
        track(context, "V163_fm_audio_listen_duration", "fm-用户收听时长", params);
    }

    /**
     * fm-完播率
     *
     * @param context        {@link Context}
     * @param albumId        专辑id
     * @param id             节目id
     * @param vocTitle       节目标题
     * @param tuid           老师id
     * @param title          标题
     */
    public static void sendAudioComplete(Context context, String albumId, String id, String vocTitle, String tuid, String title)
    {
        HashMap<String, String> params = createParams(4);
        params.put("l_id", albumId);
        params.put("voc_id", id);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tuid);
        params.put("$title", title);
        track(context, "V163_fm_audio_complete", "fm-完播率", params);
    }

    /**
     * FM-发送评论
     *
     * @param context        {@link Context}
     * @param id             节目id
     * @param albumId        专辑id
     * @param tuid           老师id
     */
    public static void sendCommentSend(Context context, String id, String albumId, String tuid)
    {
        HashMap<String, String> params = createParams(4);
        params.put("voc_id", id);
        params.put("l_id", albumId);
        params.put("t_uid", tuid);
        track(context, "V163_fm_comment_send", "FM-发送评论", params);
    }
}
