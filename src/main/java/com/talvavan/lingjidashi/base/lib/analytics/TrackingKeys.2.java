package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Event-name constants for analytics tracking, grouped by feature: each event
 * has a display label and an event key.
 */
public interface TrackingKeys {

    /**
     * Constants come in pairs: a "...Label" display string followed by the event key it names. The
     * key is the value sent as the event identifier, so renaming a key splits its history into two
     * events, while editing a label only changes the display text.
     */
    interface ContentEvents {
        /**
         * Interface fields are implicitly public static final, so every value here is a
         * compile-time constant inlined into callers. Changing a value needs every module that
         * references it to be recompiled, or stale copies keep reporting the old string.
         */
        String synastryResultMessageCallLabel = "合盘_结果页_留言_打招呼";
        String synastryResultMessageCall = "synastry_result_message_call";
        String synastryResultMessageCallClickLabel = "合盘_结果页_留言_打招呼_选项点击";
        String synastryResultMessageCallClick = "synastry_result_message_call_click";
        String synastryResultMessageCallPopupLabel = "合盘_结果页_留言_打招呼_弹出";
        String synastryResultMessageCallPopup = "synastry_result_message_call_popup";
        String synastryResultMessageTextboxLabel = "合盘_结果页_留言_输入框";
        String synastryResultMessageTextbox = "synastry_result_message_textbox";
        String synastryResultMessageTabLabel = "合盘_结果页_留言tab";
        /**
         * This key drops the "tab" that its label and sibling name carry. Callers reference it as
         * synastryResultMessage, and the two names are paired only by position.
         */
        String synastryResultMessage = "synastry_result_message";
        String synastryResultTalkLabel = "合盘_结果页_告诉ta";
        String synastryResultTalk = "synastry_result_talk";
        String synastryResultAnalyzeTabLabel = "合盘_结果页_解读tab";
        String synastryResultAnalyzeTab = "synastry_result_analyze_tab";
        String synastryResultShareLabel = "合盘_结果页_分享";
        String synastryResultShare = "synastry_result_share";
        String synastryResultUvLabel = "合盘_结果页_uv";
        String synastryResultUv = "synastry_result_uv";
        String featuredContentClassifyLabel = "精选内容tab_分类";
        String featuredContentClassify = "content_classify";
        String contentEssayLabel = "精选内容tab_文章";
        String contentEssay = "content_essay";
        String fmClassifyLabel = "电台_分类";
        String fmClassify = "fm_classify";
        String fmClassifyHotLabel = "电台_分类_最热";
        String fmClassifyHot = "fm_classify_hot";
        String fmClassifyNewLabel = "电台_分类_最新";
        String fmClassifyNew = "fm_classify_new";
        String fmListClickLabel = "列表_电台_点击";
        String fmListClick = "fm_list_click";
        String articleDetailReportLabel = "文章_详情页_举报";
        String articleDetailReport = "article_detail_report";
        String articleDetailReferrerTeacherCardLabel = "文章_详情页_推荐老师_老师卡片";
        String articleDetailReferrerTeacherCard = "article_detail_referrer_teacher_card";
        String articleDetailReferrerServiceDetailLabel = "文章_详情页_推荐服务_查看详情";
        String articleDetailReferrerServiceDetail = "article_detail_referrer_service_detail";
        String articleDetailReferrerGoodsDetailLabel = "文章_详情页_推荐商品_查看详情";
        String articleDetailReferrerGoodsDetail = "article_detail_referrer_goods_detail";
        String articleDetailReferrerTeacherChatLabel = "文章_详情页_推荐老师_免费私聊";
        String articleDetailReferrerTeacherChat = "article_detail_referrer_teacher_chat";
        String articleDetailShareThirdLabel = "文章_详情页_分享_第三方平台";
        String articleDetailShareThird = "article_detail_share_third";
        String articleDetailShareLabel = "文章_详情页_分享";
        String articleDetailShare = "article_detail_share";
        String articleDetailCollectCancelLabel = "文章_详情页_取消收藏";
        String articleDetailCollectCancel = "article_detail_collect_cancel";
        String articleDetailCollectLabel = "文章_详情页_收藏";
        String articleDetailCollect = "article_detail_collect";
        String articleDetailDiscussAreaDiscussLabel = "文章_详情页_评论区_评论";
        String articleDetailDiscussAreaDiscuss = "article_detail_discuss_area_discuss";
        String articleDetailDiscussAreaLikeLabel = "文章_详情页_评论区_点赞";
        /**
         * The label constant says "DiscussAreaLike" but the key constant is named
         * articleDetailDiscussLike and its value has no "area". Keep both names as they are,
         * because callers reference each one by its own name.
         */
        String articleDetailDiscussLike = "article_detail_discuss_like";
        String articleDetailDiscussInputSuccessLabel = "文章_详情页_评论框_发布成功";
        String articleDetailDiscussInputSuccess = "article_detail_discuss_input_success";
        String articleDetailDiscussInputLabel = "文章_详情页_评论框";
        String articleDetailDiscussInput = "article_detail_discuss_input";
        String articleDetailDiscussLabel = "文章_详情页_评论";
        String articleDetailDiscuss = "article_detail_discuss";
        String articleDetailDislikeCancelLabel = "文章_详情页_取消点踩";
        String articleDetailDislikeCancel = "article_detail_dislike_cancel";
        String articleDetailDislikeLabel = "文章_详情页_点踩";
        String articleDetailDislike = "article_detail_dislike";
        String articleDetailLikeCancelLabel = "文章_详情页_取消点赞";
        String articleDetailLikeCancel = "article_detail_like_cancel";
        String articleDetailLikeLabel = "文章_详情页_点赞";
        String articleDetailLike = "article_detail_like";
        String articleDetailUploadStoryLabel = "文章_详情页_发布故事";
        String articleDetailUploadStory = "article_detail_upload_story";
        String articleDetailQuestionChooseLabel = "文章_详情页_选项问题";
        String articleDetailQuestionChoose = "article_detail_question_choose";
        String articleDetailChatLabel = "文章_详情页_免费私聊";
        String articleDetailChat = "article_detail_chat";
        String articleDetailFollowLabel = "文章_详情页_关注";
        String articleDetailFollow = "article_detail_follow";
        String articleDetailUvLabel = "文章_详情页_uv";
        String articleDetailUv = "article_detail_uv";
        String articleClickLabel = "文章_点击";
        /**
         * This pair's names differ: the label is articleClickLabel and the key is
         * articleListClick, whose value adds "list". Search for both names when tracing uses.
         */
        String articleListClick = "article_list_click";
        String recommendFmExposureLabel = "推荐tab_电台_曝光";
        String recommendFmExposure = "recommend_fm_exposure";
        String recommendArticleExposureLabel = "推荐tab_文章_曝光";
        String recommendArticleExposure = "recommend_article_exposure";
        String recommendArticleLabel = "推荐tab_文章";
        String recommendArticle = "recommend_article";
        String recommendFmLabel = "推荐tab_电台";
        String recommendFm = "recommend_fm";
        String recommendCourseListMoreLabel = "推荐tab_精选课程_更多";
        String recommendCourseListMore = "recommend_course_list_more";
        String recommendCourseListLabel = "推荐tab_精选课程";
        String recommendCourseList = "recommend_course_list";
        String synastryRecordClickLabel = "合盘主页_合盘记录_记录点击";
        String synastryRecordClick = "synastry_record_click";
        String synastryGoLabel = "合盘主页_立即合盘";
        String synastryGo = "synastry_go";
        String synastryEditLabel = "合盘主页_编辑信息";
        String synastryEdit = "synastry_edit";
        String synastryChooseLabel = "合盘主页_选择好友";
        String synastryChoose = "synastry_choose";
        String synastryInvitedWithherLabel = "合盘主页_已邀请_与ta合盘";
        String synastryInvitedWithher = "synastry_invited_withher";
        String synastryInvitedInviteLabel = "合盘主页_已邀请_邀请合盘";
        String synastryInvitedInvite = "synastry_invited_invite";
        String synastryInvitedLabel = "合盘主页_已邀请";
        String synastryInvited = "synastry_invited";
        String synastryMyLabel = "合盘主页_我的合盘";
        String synastryMy = "synastry_my";
        String synastryUvLabel = "合盘主页_uv";
        String synastryUv = "synastry_uv";
        String synastryWechatGoLabel = "合盘主页_微信_发起合盘";
        String synastryWechatGo = "synastry_wechat_go";
        String synastryWithmeLabel = "合盘主页_与我合盘";
        String synastryWithme = "synastry_withme";
        String synastryRecordDeleteLabel = "合盘主页_合盘记录_删除";
        String synastryRecordDelete = "synastry_record_delete";
        String synastryRecordDeleteConfirmLabel = "合盘主页_合盘记录_删除_确定删除";
        String synastryRecordDeleteConfirm = "synastry_record_delete_confirm";
        String contentDynamicLabel = "精选内容tab_动态";
        String contentDynamic = "content_dynamic";
        String recommendDynamicExposureLabel = "推荐tab_老师动态_曝光";
        String recommendDynamicExposure = "recommend_dynamic_exposure";
        String dynamicDetailLikeLabel = "动态_详情页_点赞";
        String dynamicDetailLike = "dynamic_detail_like";
        String dynamicDetailForwardLabel = "动态_详情页_转发";
        String dynamicDetailForward = "dynamic_detail_forward";
        String dynamicDetailQuestionChooseLabel = "动态_详情页_选项问题";
        String dynamicDetailQuestionChoose = "dynamic_detail_question_choose";
        String dynamicDetailChatLabel = "动态_详情页_免费私聊";
        String dynamicDetailChat = "dynamic_detail_chat";
        String dynamicDetailFollowLabel = "动态_详情页_关注";
        String dynamicDetailFollow = "dynamic_detail_follow";
        String recommendTeacherDynamicLabel = "推荐tab_老师动态";
        /**
         * The key is named recommendDynamic and its value omits "teacher", even though its label
         * constant is recommendTeacherDynamicLabel.
         */
        String recommendDynamic = "recommend_dynamic";
        String dynamicDetailDiscussInputSuccessLabel = "动态_详情页_评论框_发布成功";
        String dynamicDetailDiscussInputSuccess = "dynamic_detail_discuss_input_success";
        String dynamicDetailDiscussInputLabel = "动态_详情页_评论框";
        String dynamicDetailDiscussInput = "dynamic_detail_discuss_input";
        String dynamicDetailDiscussButtonLabel = "动态_详情页_评论按钮";
        /**
         * The label is dynamicDetailDiscussButtonLabel, but the key constant and its value have no
         * "button" part.
         */
        String dynamicDetailDiscuss = "dynamic_detail_discuss";
        String dynamicDetailLikeCancelLabel = "动态_详情页_取消点赞";
        String dynamicDetailLikeCancel = "dynamic_detail_like_cancel";
        String dynamicDetailUvLabel = "动态_详情页_uv";
        String dynamicDetailUv = "dynamic_detail_uv";
        String dynamicClickLabel = "动态_点击";
        String dynamicClick = "dynamic_click";
        String recommendLoginLabel = "推荐tab_登录按钮";
        String recommendLogin = "recommend_login";
        String recommendScreeningWindowsLabel = "推荐tab_分类筛选弹窗";
        String recommendScreeningWindows = "recommend_screening_windows";
        String synastryEditWindowPopupLabel = "合盘_编辑信息弹窗_弹出";
        String synastryEditWindowPopup = "synastry_edit_window_popup";
        String synastryEditWindowCloseLabel = "合盘_编辑信息弹窗_关闭";
        String synastryEditWindowClose = "synastry_edit_window_close";
        String synastryEditWindowConfirmLabel = "合盘_编辑信息弹窗_确定";
        String synastryEditWindowConfirm = "synastry_edit_window_confirm";
        String synastryChooseInvitedLabel = "合盘_选择好友_已邀请";
        String synastryChooseInvited = "synastry_choose_invited";
        String synastryChooseRecommendChangeLabel = "合盘_选择好友_推荐缘分_换一批";
        String synastryChooseRecommendChange = "synastry_choose_recommend_change";
        String synastryChooseRecommendInviteLabel = "合盘_选择好友_推荐缘分_邀请合盘";
        String synastryChooseRecommendInvite = "synastry_choose_recommend_invite";
        String synastryChooseRecommendGoLabel = "合盘_选择好友_推荐缘分_与ta合盘";
        String synastryChooseRecommendGo = "synastry_choose_recommend_go";
        String synastryChooseFollowInviteLabel = "合盘_选择好友_已关注_邀请合盘";
        String synastryChooseFollowInvite = "synastry_choose_follow_invite";
        String synastryChooseFollowGoLabel = "合盘_选择好友_已关注_与ta合盘";
        String synastryChooseFollowGo = "synastry_choose_follow_go";
        String synastryChooseUvLabel = "合盘_选择好友_uv";
        String synastryChooseUv = "synastry_choose_uv";
        String userCenterFollowLabel = "用户主页_关注";
        String userCenterFollow = "user_center_follow";
        /**
         * This key has no matching Label constant.
         */
        String userCenterSynastry = "user_center_synastry";
        String userCenterCheckSynastryLabel = "用户主页_查看合盘";
        String userCenterCheckSynastry = "user_center_check_synastry";
        /**
         * This label has no matching key constant in this group, so it is the one unpaired label
         * here.
         */
        String userCenterSynastryGoLabel = "用户主页_与ta合盘";
        String userCenterInviteSynastryLabel = "用户主页_邀请合盘";
        String userCenterInviteSynastry = "user_center_invite_synastry";
        String discoverTabUvLabel = "发现tab_uv";
        String discoverTabUv = "discover_tab_uv";
        String discoverContentTabLabel = "发现_精选内容tab";
        String discoverContentTab = "discover_content_tab";
        String discoverContentUvLabel = "发现_精选内容tab_uv";
        String discoverContentUv = "discover_content_uv";
        String discoverFmTabLabel = "发现_电台tab";
        String discoverFmTab = "discover_fm_tab";
        String discoverFmUvLabel = "发现_电台tab_uv";
        String discoverFmUv = "discover_fm_uv";
        String discoverRecommendTabLabel = "发现_推荐tab";
        String discoverRecommendTab = "discover_recommend_tab";
        String recommendBannerLabel = "推荐tab_banner位";
        String recommendBanner = "recommend_banner";
        String recommendBannerExposureLabel = "推荐tab_banner位_曝光";
        String recommendBannerExposure = "recommend_banner_exposure";
        String recommendScreeningClassifyConfirmLabel = "推荐tab_分类筛选_分类点击_确定";
        String recommendScreeningClassifyConfirm = "recommend_screening_classify_confirm";
        String recommendScreeningClassifyLabel = "推荐tab_分类筛选_分类点击";
        String recommendScreeningClassify = "recommend_screening_classify";
        String recommendScreeningLabel = "推荐tab_分类筛选按钮";
        String recommendScreening = "recommend_screening";
        String recommendMeditationLabel = "推荐tab_冥想解压";
        String recommendMeditation = "recommend_meditation";
        String recommendAffectiveAssessmentLabel = "推荐tab_情感测评";
        String recommendAffectiveAssessment = "recommend_affective_assessment";
        String recommendZhouyiLabel = "推荐tab_周易八卦";
        String recommendZhouyi = "recommend_zhouyi";
        String recommendTarotSolutionLabel = "推荐tab_塔罗解惑";
        /**
         * The key value spells "tarrow" while the constant name spells "Tarot". The value is what
         * gets reported, so changing the spelling would start a new event name.
         */
        String recommendTarotSolution = "recommend_tarrow_solution";
        String recommendTarotSignLabel = "推荐tab_塔罗日签";
        /**
         * This value uses the same "tarrow" spelling as the key above. Keep the two consistent
         * with each other and with any data already collected.
         */
        String recommendTarotSign = "recommend_tarrow_sign";
    }

    /**
     * Events for push notifications being received and opened.
     */
    interface PushEvents {
        String pushArrivedLabel = "收到推送";
        String pushArrived = "push_arrived";
        String pushClickLabel = "点击推送";
        String pushClick = "push_click";
    }

    /**
     * Events for the dialog shown when a user cancels a payment, covering leaving, continuing to
     * pay, and contacting customer service.
     */
    interface CancelPayEvents {
        String cancelPayWindowsLeaveLabel = "取消支付弹窗_确认离开";
        String cancelPayWindowsLeave = "cancel_pay_windows_leave";
        String cancelPayWindowsContinueLabel = "取消支付弹窗_继续支付";
        String cancelPayWindowsContinue = "cancel_pay_windows_continue";
        String cancelPayWindowsServiceLabel = "取消支付弹窗_联系客服";
        String cancelPayWindowsService = "cancel_pay_windows_service";

    }
}
