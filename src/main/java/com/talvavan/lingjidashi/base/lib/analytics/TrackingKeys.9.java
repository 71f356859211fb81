package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Tracking keys are grouped by feature into nested interfaces, so every field is implicitly public
 * static final and folds into callers as a compile-time constant; changing a value takes effect
 * only after the callers are recompiled.
 */
public interface TrackingKeys {

    /**
     * 电台相关埋点
     */
    interface FmEvents {
        // 电台页面
        //uv
        String uvLabel = "电台页_uv";
        /**
         * Within the group, each event is a pair: the xxxLabel field holds the human-readable
         * Chinese label and the plain field holds the event id. Keep the two members of a pair
         * together and change them as a unit.
         */
        String uv = "fm_uv";
        //我的电台
        String myFmLabel = "电台页_我的电台";
        /**
         * The ids follow a prefix scheme of "fm_" plus page plus action, so "fm_myfm" is the tab
         * entry and "fm_myfm_uv" is the page visit.
         */
        String myFm = "fm_myfm";
        //我的电台_uv
        String myFmUvLabel = "我的电台_uv";
        String myFmUv = "fm_myfm_uv";
        //我的电台_订阅的专辑
        String myFmSubscribeAlbumLabel = "我的电台_订阅的专辑";
        String myFmSubscribeAlbum = "fm_myfm_subscribe_album";
        //我的电台_收藏的节目
        String myFmCollectProgrammeLabel = "我的电台_收藏的节目";
        String myFmCollectProgramme = "fm_myfm_collect_programme";
        //我的电台_收藏的节目_播放全部
        String myFmCollectProgrammePlayAllLabel = "我的电台_收藏的节目_播放全部";
        String myFmCollectProgrammePlayAll = "fm_myfm_collect_programme_playall";
        //电台_分类
        String categoryLabel = "电台页_分类";
        String category = "fm_category";
        //电台_分类_选择节目
        String categoryPlayLabel = "电台页_分类_选择节目";
        String categoryPlay = "fm_category_play";
        //电台推荐_选择专辑
        String recommendAlbumLabel = "电台页_电台推荐_选择专辑";
        String recommendAlbum = "fm_recommend_album";
        //电台推荐_换一换
        String recommendChangeLabel = "电台页_电台推荐_换一换";
        String recommendChange = "fm_recommend_change";
        //精选课程
        String courseListLabel = "电台页_精选课程";
        String courseList = "fm_course_list";
        //分类列表_选择节目
        String categoryListProgrammeLabel = "电台页_分类列表_选择节目";
        String categoryListProgramme = "fm_categorylist_programme";
        //分类列表_播放全部
        String categoryListPlayAllLabel = "电台页_分类列表_播放全部";
        String categoryListPlayAll = "fm_categorylist_playall";

        // 电台专辑页
        //电台专辑页_uv
        String albumUvLabel = "电台专辑页_uv";
        /**
         * Ids for the album page start with "fm_album_", parallel to the "电台专辑页_" prefix of its
         * labels.
         */
        String albumUv = "fm_album_uv";
        //电台专辑页_分享
        String albumShareLabel = "电台专辑页_分享";
        String albumShare = "fm_album_share";
        //电台专辑页_免费订阅
        String albumFreeSubscribeLabel = "电台专辑页_免费订阅";
        /**
         * The id spells "substribe", unlike "fm_play_free_subscribe" elsewhere; ids are matched as
         * exact strings, so renaming it would start a separate event series.
         */
        String albumFreeSubscribe = "fm_album_free_substribe";
        //电台专辑页_简介tab
        String albumIntroduceTabLabel = "电台专辑页_简介tab";
        String albumIntroduceTab = "fm_album_introduce_tab";
        //电台专辑页_老师主页
        String albumTeacherPageLabel = "电台专辑页_老师主页";
        String albumTeacherPage = "fm_album_teacher_page";
        //电台专辑页_节目tab
        String albumProgrammeTabLabel = "电台专辑页_节目tab";
        String albumProgrammeTab = "fm_album_programme_tab";
        //电台专辑页_节目tab_选择节目
        String albumProgrammeClickLabel = "电台专辑页_节目tab_选择节目";
        String albumProgrammeClick = "fm_album_programme_click";
        //电台专辑页_评论tab
        String albumCommentTabLabel = "电台专辑页_评论tab";
        String albumCommentTab = "fm_album_comment_tab";
        //电台专辑页_评论tab_点赞
        String albumCommentLikeLabel = "电台专辑页_评论tab_点赞";
        String albumCommentLike = "fm_album_comment_like";

        // 电台播放页
        //电台播放页_uv
        String playUvLabel = "电台播放页_uv";
        /**
         * Ids for the play page start with "fm_play_"; the teacher-window events below keep this
         * prefix even though their field names begin with teacherWindow.
         */
        String playUv = "fm_play_uv";
        //电台播放页_分享
        String playShareLabel = "电台播放页_分享";
        String playShare = "fm_play_share";
        //电台播放页_专辑名称
        String playAlbumNameLabel = "电台播放页_专辑名称";
        String playAlbumName = "fm_play_album_name";
        //电台播放页_老师弹窗_免费私聊
        String teacherWindowChatLabel = "电台播放页_老师弹窗_免费私聊";
        String teacherWindowChat = "fm_play_teacher_window_chat";
        //电台播放页_老师弹窗_关闭
        String teacherWindowCloseLabel = "电台播放页_老师弹窗_关闭";
        String teacherWindowClose = "fm_play_teacher_window_close";
        //电台播放页_老师弹窗_换一批
        String teacherWindowChangeLabel = "电台播放页_老师弹窗_换一批";
        String teacherWindowChange = "fm_play_teacher_window_change";
        //电台播放页_免费订阅
        String playFreeSubscribeLabel = "电台播放页_免费订阅";
        String playFreeSubscribe = "fm_play_free_subscribe";
        //电台播放页_主播名称
        String playTeacherNameLabel = "电台播放页_主播名称";
        String playTeacherName = "fm_play_teacher_name";
        //电台播放页_咨询主播
        String playTeacherConsultLabel = "电台播放页_咨询主播";
        String playTeacherConsult = "fm_play_teacher_consult";
        //电台播放页_电台封面
        String playFmCoverLabel = "电台播放页_电台封面";
        String playFmCover = "fm_play_fmcover";
        //电台播放页_打赏
        String playRewardLabel = "电台播放页_打赏";
        String playReward = "fm_play_reward";
        //电台播放页_收藏
        String playCollectLabel = "电台播放页_收藏";
        String playCollect = "fm_play_collect";
        //电台播放页_评论
        String playCommentLabel = "电台播放页_评论";
        String playComment = "fm_play_comment";
        //电台播放页_评论成功
        String playCommentSuccLabel = "电台播放页_评论成功";
        /**
         * This id is kept apart from playComment, so taps on the comment entry and completed
         * comments are counted separately.
         */
        String playCommentSucc = "fm_play_comment_succ";
        //电台播放页_播放模式
        String playPlayModelLabel = "电台播放页_播放模式";
        String playPlayModel = "fm_play_play_model";
        //电台播放页_倍速
        String playSpeedLabel = "电台播放页_倍速";
        String playSpeed = "fm_play_speed";
        //电台播放页_上一首
        String playPreviousLabel = "电台播放页_上一首";
        String playPrevious = "fm_play_previous";
        //电台播放页_播放按钮
        String playPlayButtonLabel = "电台播放页_播放按钮";
        String playPlayButton = "fm_play_playbutton";
        //电台播放页_下一首
        String playNextLabel = "电台播放页_下一首";
        String playNext = "fm_play_next";
        //电台播放页_播放列表
        String playPlaylistLabel = "电台播放页_播放列表";
        String playPlaylist = "fm_play_playlist";
        //电台播放页_字幕页_音量控制
        String playSubtitlesVolumeControlLabel = "电台播放页_字幕页_音量控制";
        String playSubtitlesVolumeControl = "fm_play_subtitles_volumecontrol";
        //电台播放页_字幕页_专辑名称
        String playSubtitlesAlbumNameLabel = "电台播放页_字幕页_专辑名称";
        String playSubtitlesAlbumName = "fm_play_subtitles_albumname";
        //电台播放页_字幕页_主播名称
        String playSubtitlesAnchorNameLabel = "电台播放页_字幕页_主播名称";
        String playSubtitlesAnchorName = "fm_play_subtitles_anchorname";
        //电台播放页_引导关注弹窗_uv
        String playFollowWindowUvLabel = "电台播放页_引导关注弹窗_uv";
        String playFollowWindowUv = "fm_play_follow_window_uv";
        //电台播放页_引导关注弹窗_关注
        String playFollowWindowClickLabel = "电台播放页_引导关注弹窗_关注";
        String playFollowWindowClick = "fm_play_follow_window_click";
        //电台播放页_老师弹窗_弹出次数
        String teacherWindowPopupLabel = "电台播放页_老师弹窗_弹出次数";
        /**
         * This id counts how often the teacher window pops up, as opposed to taps inside it, which
         * use the other teacherWindow ids.
         */
        String teacherWindowPopup = "fm_play_teacher_window_popup";
        //电台播放页_老师弹窗_问题点击
        String teacherWindowQuestionLabel = "电台播放页_老师弹窗_问题点击";
        String teacherWindowQuestion = "fm_play_teacher_window_question";
        //电台播放页_免费私聊
        String playFreeChatLabel = "电台播放页_免费私聊";
        /**
         * This id differs from fm_play_teacher_window_chat: one is the free-chat entry directly on
         * the play page and the other is inside the teacher window. Do not merge them.
         */
        String playFreeChat = "fm_play_free_chat";
    }
}
