/*
 * Holds only string constants and runs no code, keeps no state and needs no call order. The
 * top-level keys store the lower-case spelling of their own names, so each value is a key and
 * never the address, text or switch the name suggests. Most nested interfaces group one screen or
 * feature and pair a snake_case identifier with a Chinese label, and the label's segments usually
 * follow the identifier's words in the same order. Code reaches a value as
 * TrackingKeys.Group.NAME, and the only thing tying a label to its identifier is the pair's naming
 * and position.
 */
package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Fields declared here are implicitly public, static and final, and member interfaces are
 * implicitly public and static. A class that implements TrackingKeys can use the top-level keys
 * without qualification but still needs the group name for nested ones. Every value is a
 * compile-time constant, so javac copies the string into each class that uses it; after editing a
 * value, every user must be recompiled or it keeps the old string.
 */
public interface TrackingKeys {

    /**
     * 大师积分商城url
     */
    String DA_SHI_SCORE_SHOP_URL = "da_shi_score_shop_url";
    /**
     * 大师会员中心url
     */
    String DA_SHI_MEMBER_CENTER_URL = "da_shi_member_center_url";

    /**
     * 实名认证
     */
    String CERTIFICATION_URL = "certification_url";
    /**
     * 申请通道口令
     */
    String CALL_PRO_TXT = "call_pro_txt";
    /**
     * 官方电话
     */
    String CALL_SERVER_TXT = "call_server_txt";
    /**
     * 教师电话
     */
    String CALL_TEACHER_TXT = "call_teacher_txt";
    /**
     * 购买须知
     */
    String PURCHASE_NOTES_TXT = "purchase_notes_txt";
    /**
     * 呼叫通道开始页
     */
    String CALL_PROTOCOL_TXT = "call_protocol_txt";

    /**
     * 联系官方
     */
    String REPORT_URL = "report_url";

    /**
     * 客服详情
     */
    String CUSTOM_SERVICE_DETAIL = "custom_service_detail";

    /**
     * Like each top-level key from DA_SHI_SCORE_SHOP_URL down to ENABLE, the value is the constant
     * name in lower case. Add new keys the same way, because only this habit links a name to its
     * string, and a mismatch would still compile.
     */
    String SHOP_ADDRESS = "shop_address";

    /**
     * 分享类型(微信端或小程序端)
     *
     */
    String IS_SHARE_MINI = "is_share_mini";

    /**
     * The stored value is the key server_detail_url, not an address. Editing this string renames
     * the key that gets looked up; it does not change where a page points.
     */
    String SERVER_DETAIL_URL = "server_detail_url";

    /**
     * This value has no _url, _txt or flag-style word. As with its neighbours it is only the
     * lower-cased constant name, so the key itself says nothing about what type of value goes with
     * it.
     */
    String NOTO_COLOR_EMOJI_COMPACT = "noto_color_emoji_compact";


    //我的主页
    String HOME_TAB_TEST_URL_NEW = "home_tab_test_url_new";

    //塔罗牌占卜
    String TAROT_URL_LIVE = "tarot_url_live";

    //多功能工具 塔罗
    String MY_TOOL_TAROT_URL = "my_tool_tarot_url";

    //情绪评估-评估结果
    String EMOTION_ASSESS_RESULT_URL = "emotion_assess_result_url";

    //详细的情绪评估记录
    String EMOTION_ASSESS_DETAIL_URL = "emotion_assess_detail_url";

    //弹出电话客服通道
    String SERVER_MAIN_CALL = "server_main_call";

    //支付URL
    String PAY_URL = "pay_url";

    /**
     * This key and FAN_GROUP_RULE_URL both contain fan_group. A substring match on fan_group finds
     * exactly these two top-level keys.
     */
    String CREATE_FAN_GROUP_KNOW_URL = "create_fan_group_know_url";

    String FAN_GROUP_RULE_URL = "fan_group_rule_url";

    /**
     * Four keys share the heart_warm prefix: HEART_WARM_URL, HEART_WARM_RANK_URL,
     * HEART_WARM_REPORT_URL and this one. A startsWith test on heart_warm_report matches both this
     * detail key and HEART_WARM_REPORT_URL, so compare whole strings with equals.
     */
    String HEART_WARM_REPORT_DETAIL_URL = "heart_warm_report_detail_url";

    /**
     * The value is download_page_url, so the key is the whole lower-cased name. No other top-level
     * key starts with download.
     */
    String DOWNLOAD_PAGE_URL = "download_page_url";

    /**
     * heart_warm_rank_url and heart_warm_report_url differ only in their third word. A prefix test
     * shorter than heart_warm_r would select both.
     */
    String HEART_WARM_RANK_URL = "heart_warm_rank_url";

    String HEART_WARM_REPORT_URL = "heart_warm_report_url";

    /**
     * heart_warm_url is the shortest heart_warm key, but it is a prefix of none of the other
     * three, because each of them puts another word before _url. It can therefore only match as a
     * whole string.
     */
    String HEART_WARM_URL = "heart_warm_url";

    /**
     * new_user_score_url and NEW_USER_VIP_URL share the new_user_ start and the _url end. Only the
     * middle word tells them apart.
     */
    String NEW_USER_SCORE_URL = "new_user_score_url";

    /**
     * The name reads like a yes/no switch, but the constant is only the String key
     * should_show_score. No boolean and no default value are stored with it here.
     */
    String SHOULD_SHOW_SCORE = "should_show_score";

    /**
     * The value follows the lower-case rule. It contains no _url or should_ word, so the key alone
     * does not show what kind of value it stands for.
     */
    String HUAWEI_APP_VERIFY = "huawei_app_verify";

    /**
     * This key shares new_user_ with NEW_USER_SCORE_URL. Keep the two distinct if either is
     * renamed, since a shared value would make them the same key.
     */
    String NEW_USER_VIP_URL = "new_user_vip_url";

    /**
     * This is the first of three keys that start with enable_. The ENABLE value at the end of this
     * block plus an underscore, enable + "_", is a prefix of enable_live_service,
     * enable_teacher_service_tab and enable_go_tcenter, so that test selects exactly these three.
     */
    String ENABLE_LIVE_SERVICE = "enable_live_service";

    /**
     * enable_teacher_service_tab has four words and is the longest of the enable_ keys. Like the
     * other two, it holds only the key and no default.
     */
    String ENABLE_TEACHER_SERVICE_TAB = "enable_teacher_service_tab";

    /**
     * The token tcenter is kept as written. The same token appears in other groups' values, such
     * as V156_tcenter_service_page and V132_tcenter_top_banner.
     */
    String ENABLE_GO_TCENTER = "enable_go_tcenter";

    /**
     * daily_fortune_url is the only top-level key containing fortune. FortuneFmEvents uses the
     * word only inside V163_ values.
     */
    String DAILY_FORTUNE_URL = "daily_fortune_url";

    /**
     * This is one of three should_show_ keys, with SHOULD_SHOW_SCORE and SHOULD_SHOW_TEEN. A
     * prefix test on should_show_ returns all three, and they differ only in their last word.
     */
    String SHOULD_SHOW_PRO = "should_show_pro";

    /**
     * should_show_teen is the third should_show_ key. As with the others, the constant holds no on
     * or off value, only the key.
     */
    String SHOULD_SHOW_TEEN = "should_show_teen";

    /**
     * can_use_direct keeps the lower-case rule. Unlike the enable_ and should_show_ keys, it
     * shares its first word with no other top-level key.
     */
    String CAN_USE_DIRECT = "can_use_direct";

    /**
     * 塔罗分享链接
     */
    String TAROT_SHARE_URL = "tarot_share_url";

    /**
     * 公共URL
     */
    String BASE_COMMON_URL = "base_common_url";

    /**
     * ydk is kept as written. The value ydk_url is the name lower-cased, and no other value in
     * this file contains ydk.
     */
    String YDK_URL = "ydk_url";

    /**
     * A substring search for feed also hits values that contain feedback, such as
     * my_service_help_feedback and community_more_group_feedback. Look this key up by its whole
     * value, feed_url.
     */
    String FEED_URL = "feed_url";

    /**
     * 常见问题
     */
    String HELPER_CENTER_URL = "helper_center_url";

    /**
     * 登陆必须权限
     */
    String LOGIN_NEED_PERMISSION = "login_need_permission";
    /**
     * 老师排班协议url
     */
    String TEA_PROTOCOL_URL = "tea_protocol_url";
    /**
     * 是否显示个人主页个人直播tab
     */
    String RECOMMEND_LIVE_TAB = "recommend_live_tab";
    /**
     * 是否显示个人主页个人话题tab
     */
    String RECOMMEND_TOPIC_TAB = "recommend_topic_tab";

    /**
     * The bare word enable is also how ENABLE_LIVE_SERVICE, ENABLE_TEACHER_SERVICE_TAB and
     * ENABLE_GO_TCENTER begin. A startsWith test on this value therefore matches four keys; use
     * equals when only this key is meant.
     */
    String ENABLE = "enable";


    /**
     * Most pairs put the label first, named with a Label suffix, and the identifier second under
     * the same stem without it. The label's underscore-separated segments line up with the
     * identifier's words: 文章_详情页_点赞 becomes article_detail_like, three segments on each side.
     * Constant strings are interned, so == works between uses of one constant, but a string built
     * at run time matches only with equals.
     */
    interface ContentEvents {
        /**
         * The label has four segments, 合盘, 结果页, 留言 and 打招呼, and the identifier below has four
         * words, synastry, result, message and call. The click and popup pairs that follow add one
         * more segment to each side.
         */
        String synastryResultMessageCallLabel = "合盘_结果页_留言_打招呼";
        String synastryResultMessageCall = "synastry_result_message_call";
        /**
         * This pair adds 选项点击 to the label and _click to the identifier. Both keys still start
         * with the base pair's text, so a startsWith test on synastry_result_message_call selects
         * this key and the popup key too.
         */
        String synastryResultMessageCallClickLabel = "合盘_结果页_留言_打招呼_选项点击";
        String synastryResultMessageCallClick = "synastry_result_message_call_click";
        /**
         * The popup pair ends in 弹出 and _popup. Together with call and call_click, it completes
         * the three keys under synastry_result_message_call.
         */
        String synastryResultMessageCallPopupLabel = "合盘_结果页_留言_打招呼_弹出";
        String synastryResultMessageCallPopup = "synastry_result_message_call_popup";
        /**
         * synastry_result_message is itself a full key three lines down. A prefix test on it
         * matches five keys: call, call_click, call_popup, textbox and the base message key.
         */
        String synastryResultMessageTextboxLabel = "合盘_结果页_留言_输入框";
        String synastryResultMessageTextbox = "synastry_result_message_textbox";
        /**
         * The label text ends in 留言tab. The identifier beside it, synastry_result_message, has no
         * tab word, so the tab marker exists only on the label side here.
         */
        String synastryResultMessageTabLabel = "合盘_结果页_留言tab";
        String synastryResultMessage = "synastry_result_message";
        /**
         * 告诉ta maps to talk. The ta token is kept as written in this label and in others such as
         * 与ta合盘.
         */
        String synastryResultTalkLabel = "合盘_结果页_告诉ta";
        String synastryResultTalk = "synastry_result_talk";
        /**
         * Here both sides keep a tab marker, 解读tab in the label and analyze_tab in the identifier.
         * 解读 maps to analyze.
         */
        String synastryResultAnalyzeTabLabel = "合盘_结果页_解读tab";
        String synastryResultAnalyzeTab = "synastry_result_analyze_tab";
        /**
         * synastry_result_share has no channel variant, unlike the article share keys further
         * down, which have a _third form.
         */
        String synastryResultShareLabel = "合盘_结果页_分享";
        String synastryResultShare = "synastry_result_share";
        /**
         * The uv pairs add _uv to the page part on both sides, here 合盘_结果页 and synastry_result,
         * with no action word in between.
         */
        String synastryResultUvLabel = "合盘_结果页_uv";
        String synastryResultUv = "synastry_result_uv";
        /**
         * The label starts with 精选内容tab, while the identifier content_classify has neither the tab
         * word nor the featured word that the constant name carries. A search for featured in
         * values finds nothing.
         */
        String featuredContentClassifyLabel = "精选内容tab_分类";
        String featuredContentClassify = "content_classify";
        /**
         * 文章 maps to essay in content_essay but to article in the article_detail keys below. The
         * same label word does not always give the same identifier word.
         */
        String contentEssayLabel = "精选内容tab_文章";
        String contentEssay = "content_essay";
        /**
         * 电台 maps to fm. fm_classify is a prefix of fm_classify_hot and fm_classify_new, so count
         * the base key with equals.
         */
        String fmClassifyLabel = "电台_分类";
        String fmClassify = "fm_classify";
        /**
         * 最热 maps to hot and, on the next pair, 最新 maps to new. Both add one segment after 电台_分类.
         */
        String fmClassifyHotLabel = "电台_分类_最热";
        String fmClassifyHot = "fm_classify_hot";
        String fmClassifyNewLabel = "电台_分类_最新";
        String fmClassifyNew = "fm_classify_new";
        /**
         * The segment order swaps here: the label reads 列表 then 电台, while the identifier
         * fm_list_click puts fm first and list second.
         */
        String fmListClickLabel = "列表_电台_点击";
        String fmListClick = "fm_list_click";
        /**
         * This starts the article_detail block. Every identifier from here through articleDetailUv
         * starts with article_detail_ and every label with 文章_详情页_, so the page prefix alone picks
         * out the whole run.
         */
        String articleDetailReportLabel = "文章_详情页_举报";
        String articleDetailReport = "article_detail_report";
        /**
         * Four referrer pairs share one shape: 推荐老师, 推荐服务 and 推荐商品 become referrer_teacher,
         * referrer_service and referrer_goods. The last word names the control: card, detail or
         * chat.
         */
        String articleDetailReferrerTeacherCardLabel = "文章_详情页_推荐老师_老师卡片";
        String articleDetailReferrerTeacherCard = "article_detail_referrer_teacher_card";
        String articleDetailReferrerServiceDetailLabel = "文章_详情页_推荐服务_查看详情";
        String articleDetailReferrerServiceDetail = "article_detail_referrer_service_detail";
        /**
         * 查看详情 maps to detail in both the service and goods referrer keys. Only goods or service
         * tells them apart.
         */
        String articleDetailReferrerGoodsDetailLabel = "文章_详情页_推荐商品_查看详情";
        String articleDetailReferrerGoodsDetail = "article_detail_referrer_goods_detail";
        String articleDetailReferrerTeacherChatLabel = "文章_详情页_推荐老师_免费私聊";
        String articleDetailReferrerTeacherChat = "article_detail_referrer_teacher_chat";
        /**
         * article_detail_share is a prefix of article_detail_share_third. Counting plain shares
         * without the third-party form needs an equals check.
         */
        String articleDetailShareThirdLabel = "文章_详情页_分享_第三方平台";
        String articleDetailShareThird = "article_detail_share_third";
        String articleDetailShareLabel = "文章_详情页_分享";
        String articleDetailShare = "article_detail_share";
        /**
         * Cancel pairs put 取消 before the action in the label, as in 取消收藏, but put _cancel after it
         * in the identifier, as in article_detail_collect_cancel. The word order flips between the
         * two sides.
         */
        String articleDetailCollectCancelLabel = "文章_详情页_取消收藏";
        String articleDetailCollectCancel = "article_detail_collect_cancel";
        String articleDetailCollectLabel = "文章_详情页_收藏";
        String articleDetailCollect = "article_detail_collect";
        /**
         * 评论区 becomes discuss_area in this identifier. The like key two lines down,
         * article_detail_discuss_like, has no area word even though its label keeps 评论区.
         */
        String articleDetailDiscussAreaDiscussLabel = "文章_详情页_评论区_评论";
        String articleDetailDiscussAreaDiscuss = "article_detail_discuss_area_discuss";
        String articleDetailDiscussAreaLikeLabel = "文章_详情页_评论区_点赞";
        String articleDetailDiscussLike = "article_detail_discuss_like";
        /**
         * The discuss keys grow one word at a time: article_detail_discuss, then _input, then
         * _input_success. Each shorter value is a prefix of the longer ones.
         */
        String articleDetailDiscussInputSuccessLabel = "文章_详情页_评论框_发布成功";
        String articleDetailDiscussInputSuccess = "article_detail_discuss_input_success";
        String articleDetailDiscussInputLabel = "文章_详情页_评论框";
        String articleDetailDiscussInput = "article_detail_discuss_input";
        String articleDetailDiscussLabel = "文章_详情页_评论";
        String articleDetailDiscuss = "article_detail_discuss";
        /**
         * A substring search for like matches both the like and the dislike keys. Searching for
         * _like skips the dislike ones, because dis sits between the underscore and like.
         */
        String articleDetailDislikeCancelLabel = "文章_详情页_取消点踩";
        String articleDetailDislikeCancel = "article_detail_dislike_cancel";
        String articleDetailDislikeLabel = "文章_详情页_点踩";
        String articleDetailDislike = "article_detail_dislike";
        String articleDetailLikeCancelLabel = "文章_详情页_取消点赞";
        String articleDetailLikeCancel = "article_detail_like_cancel";
        /**
         * article_detail_like is a prefix of article_detail_like_cancel. The like and like-cancel
         * counts need equals to stay separate.
         */
        String articleDetailLikeLabel = "文章_详情页_点赞";
        String articleDetailLike = "article_detail_like";
        /**
         * 发布故事 maps to upload_story. 发布 in the discuss labels, as in 发布成功, maps to success
         * instead, so 发布 has no single identifier word.
         */
        String articleDetailUploadStoryLabel = "文章_详情页_发布故事";
        String articleDetailUploadStory = "article_detail_upload_story";
        /**
         * question_choose appears here and in dynamic_detail_question_choose. Only the page word,
         * article or dynamic, differs.
         */
        String articleDetailQuestionChooseLabel = "文章_详情页_选项问题";
        String articleDetailQuestionChoose = "article_detail_question_choose";
        /**
         * 免费私聊 maps to chat alone. The referrer teacher chat key above uses the same ending.
         */
        String articleDetailChatLabel = "文章_详情页_免费私聊";
        String articleDetailChat = "article_detail_chat";
        String articleDetailFollowLabel = "文章_详情页_关注";
        String articleDetailFollow = "article_detail_follow";
        /**
         * The article page's uv key follows the page-plus-_uv rule, article_detail then _uv.
         */
        String articleDetailUvLabel = "文章_详情页_uv";
        String articleDetailUv = "article_detail_uv";
        /**
         * The label 文章_点击 has two segments, but the identifier article_list_click adds a list word
         * the label lacks.
         */
        String articleClickLabel = "文章_点击";
        String articleListClick = "article_list_click";
        /**
         * Each exposure identifier is its click identifier plus _exposure, and each exposure label
         * is its click label plus _曝光. recommend_fm becomes recommend_fm_exposure, and 推荐tab_电台
         * becomes 推荐tab_电台_曝光.
         */
        String recommendFmExposureLabel = "推荐tab_电台_曝光";
        String recommendFmExposure = "recommend_fm_exposure";
        String recommendArticleExposureLabel = "推荐tab_文章_曝光";
        String recommendArticleExposure = "recommend_article_exposure";
        /**
         * 推荐tab collapses to recommend with no tab word. recommend_article is a prefix of
         * recommend_article_exposure above.
         */
        String recommendArticleLabel = "推荐tab_文章";
        String recommendArticle = "recommend_article";
        String recommendFmLabel = "推荐tab_电台";
        String recommendFm = "recommend_fm";
        /**
         * recommend_course_list is a prefix of recommend_course_list_more, the 更多 pair. Match
         * whole strings to tell them apart.
         */
        String recommendCourseListMoreLabel = "推荐tab_精选课程_更多";
        String recommendCourseListMore = "recommend_course_list_more";
        String recommendCourseListLabel = "推荐tab_精选课程";
        String recommendCourseList = "recommend_course_list";
        /**
         * This starts the 合盘主页 block. Its identifiers start with synastry_ and carry no word for
         * 主页, unlike the 合盘_结果页 pairs, which add result.
         */
        String synastryRecordClickLabel = "合盘主页_合盘记录_记录点击";
        String synastryRecordClick = "synastry_record_click";
        /**
         * 立即合盘 maps to go. The same go word ends the recommend and follow choose keys further
         * down.
         */
        String synastryGoLabel = "合盘主页_立即合盘";
        String synastryGo = "synastry_go";
        /**
         * synastry_edit is a prefix of the synastry_edit_window_ keys further down. Compare with
         * equals to count this one alone.
         */
        String synastryEditLabel = "合盘主页_编辑信息";
        String synastryEdit = "synastry_edit";
        String synastryChooseLabel = "合盘主页_选择好友";
        String synastryChoose = "synastry_choose";
        /**
         * withher and withme are used as written. 与ta合盘 maps to withher here and 与我合盘 maps to
         * withme below.
         */
        String synastryInvitedWithherLabel = "合盘主页_已邀请_与ta合盘";
        String synastryInvitedWithher = "synastry_invited_withher";
        String synastryInvitedInviteLabel = "合盘主页_已邀请_邀请合盘";
        String synastryInvitedInvite = "synastry_invited_invite";
        /**
         * synastry_invited is a prefix of synastry_invited_withher and synastry_invited_invite,
         * both declared just above.
         */
        String synastryInvitedLabel = "合盘主页_已邀请";
        String synastryInvited = "synastry_invited";
        String synastryMyLabel = "合盘主页_我的合盘";
        String synastryMy = "synastry_my";
        /**
         * synastry_uv counts the 合盘主页 page, while synastry_result_uv and synastry_choose_uv count
         * the other synastry pages.
         */
        String synastryUvLabel = "合盘主页_uv";
        String synastryUv = "synastry_uv";
        String synastryWechatGoLabel = "合盘主页_微信_发起合盘";
        String synastryWechatGo = "synastry_wechat_go";
        String synastryWithmeLabel = "合盘主页_与我合盘";
        String synastryWithme = "synastry_withme";
        /**
         * The confirm pair extends the delete pair with 确定删除 and _confirm. synastry_record_delete
         * is a prefix of synastry_record_delete_confirm, and synastry_record_ also prefixes
         * synastry_record_click.
         */
        String synastryRecordDeleteLabel = "合盘主页_合盘记录_删除";
        String synastryRecordDelete = "synastry_record_delete";
        String synastryRecordDeleteConfirmLabel = "合盘主页_合盘记录_删除_确定删除";
        String synastryRecordDeleteConfirm = "synastry_record_delete_confirm";
        /**
         * 动态 maps to dynamic throughout this group, as in content_dynamic, recommend_dynamic and
         * the dynamic_detail keys.
         */
        String contentDynamicLabel = "精选内容tab_动态";
        String contentDynamic = "content_dynamic";
        String recommendDynamicExposureLabel = "推荐tab_老师动态_曝光";
        String recommendDynamicExposure = "recommend_dynamic_exposure";
        /**
         * The dynamic_detail run mirrors article_detail. like, like_cancel, question_choose, chat,
         * follow, discuss, discuss_input, discuss_input_success and uv appear for both pages with
         * the same trailing words.
         */
        String dynamicDetailLikeLabel = "动态_详情页_点赞";
        String dynamicDetailLike = "dynamic_detail_like";
        /**
         * 转发 and forward occur only on the dynamic page. The article page uses share for its
         * sharing keys.
         */
        String dynamicDetailForwardLabel = "动态_详情页_转发";
        String dynamicDetailForward = "dynamic_detail_forward";
        String dynamicDetailQuestionChooseLabel = "动态_详情页_选项问题";
        String dynamicDetailQuestionChoose = "dynamic_detail_question_choose";
        String dynamicDetailChatLabel = "动态_详情页_免费私聊";
        String dynamicDetailChat = "dynamic_detail_chat";
        String dynamicDetailFollowLabel = "动态_详情页_关注";
        String dynamicDetailFollow = "dynamic_detail_follow";
        /**
         * The label contains 老师 but the identifier recommend_dynamic drops it. recommend_dynamic
         * is also a prefix of recommend_dynamic_exposure declared above.
         */
        String recommendTeacherDynamicLabel = "推荐tab_老师动态";
        String recommendDynamic = "recommend_dynamic";
        String dynamicDetailDiscussInputSuccessLabel = "动态_详情页_评论框_发布成功";
        String dynamicDetailDiscussInputSuccess = "dynamic_detail_discuss_input_success";
        String dynamicDetailDiscussInputLabel = "动态_详情页_评论框";
        String dynamicDetailDiscussInput = "dynamic_detail_discuss_input";
        /**
         * 评论按钮 maps to discuss alone; the 按钮 segment has no word in the identifier.
         */
        String dynamicDetailDiscussButtonLabel = "动态_详情页_评论按钮";
        String dynamicDetailDiscuss = "dynamic_detail_discuss";
        String dynamicDetailLikeCancelLabel = "动态_详情页_取消点赞";
        String dynamicDetailLikeCancel = "dynamic_detail_like_cancel";
        String dynamicDetailUvLabel = "动态_详情页_uv";
        String dynamicDetailUv = "dynamic_detail_uv";
        /**
         * Unlike article_list_click, this identifier has no list word: 动态_点击 maps directly to
         * dynamic_click.
         */
        String dynamicClickLabel = "动态_点击";
        String dynamicClick = "dynamic_click";
        /**
         * 登录按钮 maps to login. The identifier keeps only recommend and the action.
         */
        String recommendLoginLabel = "推荐tab_登录按钮";
        String recommendLogin = "recommend_login";
        /**
         * 弹窗 maps to windows here but to window in synastry_edit_window_popup. Searching for
         * window finds both forms.
         */
        String recommendScreeningWindowsLabel = "推荐tab_分类筛选弹窗";
        String recommendScreeningWindows = "recommend_screening_windows";
        /**
         * The synastry_edit_window_ keys end in popup, close and confirm, matching the label
         * endings 弹出, 关闭 and 确定.
         */
        String synastryEditWindowPopupLabel = "合盘_编辑信息弹窗_弹出";
        String synastryEditWindowPopup = "synastry_edit_window_popup";
        String synastryEditWindowCloseLabel = "合盘_编辑信息弹窗_关闭";
        String synastryEditWindowClose = "synastry_edit_window_close";
        String synastryEditWindowConfirmLabel = "合盘_编辑信息弹窗_确定";
        String synastryEditWindowConfirm = "synastry_edit_window_confirm";
        /**
         * 选择好友 maps to choose. synastry_choose is the start of every key from here to
         * synastryChooseUv.
         */
        String synastryChooseInvitedLabel = "合盘_选择好友_已邀请";
        String synastryChooseInvited = "synastry_choose_invited";
        /**
         * 推荐缘分 becomes recommend. 换一批 maps to change, 邀请合盘 to invite and 与ta合盘 to go.
         */
        String synastryChooseRecommendChangeLabel = "合盘_选择好友_推荐缘分_换一批";
        String synastryChooseRecommendChange = "synastry_choose_recommend_change";
        String synastryChooseRecommendInviteLabel = "合盘_选择好友_推荐缘分_邀请合盘";
        String synastryChooseRecommendInvite = "synastry_choose_recommend_invite";
        String synastryChooseRecommendGoLabel = "合盘_选择好友_推荐缘分_与ta合盘";
        String synastryChooseRecommendGo = "synastry_choose_recommend_go";
        /**
         * 已关注 becomes follow. This mirrors the recommend trio above, but without a change pair.
         */
        String synastryChooseFollowInviteLabel = "合盘_选择好友_已关注_邀请合盘";
        String synastryChooseFollowInvite = "synastry_choose_follow_invite";
        String synastryChooseFollowGoLabel = "合盘_选择好友_已关注_与ta合盘";
        String synastryChooseFollowGo = "synastry_choose_follow_go";
        /**
         * synastry_choose_uv ends the choose run. synastry_choose is a prefix of it and of every
         * synastry_choose_ key.
         */
        String synastryChooseUvLabel = "合盘_选择好友_uv";
        String synastryChooseUv = "synastry_choose_uv";
        /**
         * 用户主页 maps to user_center. The following user_center keys all share that prefix.
         */
        String userCenterFollowLabel = "用户主页_关注";
        String userCenterFollow = "user_center_follow";
        String userCenterSynastry = "user_center_synastry";
        String userCenterCheckSynastryLabel = "用户主页_查看合盘";
        /**
         * 查看合盘 maps to check_synastry, which puts the verb before synastry, unlike the synastry_
         * keys that lead with the noun.
         */
        String userCenterCheckSynastry = "user_center_check_synastry";
        String userCenterSynastryGoLabel = "用户主页_与ta合盘";
        /**
         * 邀请合盘 maps to invite_synastry here, while the choose keys use invite after the list word.
         */
        String userCenterInviteSynastryLabel = "用户主页_邀请合盘";
        String userCenterInviteSynastry = "user_center_invite_synastry";
        /**
         * 发现 maps to discover. discover_tab_uv counts the tab itself, while the discover_content,
         * discover_fm and discover_recommend keys below add the sub-tab word.
         */
        String discoverTabUvLabel = "发现tab_uv";
        String discoverTabUv = "discover_tab_uv";
        /**
         * discover_content_tab and discover_content_uv share discover_content_. One counts the tab
         * tap and the other the view.
         */
        String discoverContentTabLabel = "发现_精选内容tab";
        String discoverContentTab = "discover_content_tab";
        String discoverContentUvLabel = "发现_精选内容tab_uv";
        String discoverContentUv = "discover_content_uv";
        /**
         * The fm sub-tab pairs follow the same tab/uv split as the content pairs above.
         */
        String discoverFmTabLabel = "发现_电台tab";
        String discoverFmTab = "discover_fm_tab";
        String discoverFmUvLabel = "发现_电台tab_uv";
        String discoverFmUv = "discover_fm_uv";
        /**
         * discover_recommend_tab has no uv partner in this group.
         */
        String discoverRecommendTabLabel = "发现_推荐tab";
        String discoverRecommendTab = "discover_recommend_tab";
        /**
         * recommend_banner is a prefix of recommend_banner_exposure, following the same _exposure
         * rule as the fm and article pairs.
         */
        String recommendBannerLabel = "推荐tab_banner位";
        String recommendBanner = "recommend_banner";
        String recommendBannerExposureLabel = "推荐tab_banner位_曝光";
        String recommendBannerExposure = "recommend_banner_exposure";
        /**
         * A prefix test on recommend_screening matches four keys: windows, classify,
         * classify_confirm and the bare button key. recommend_screening_classify also prefixes its
         * confirm key.
         */
        String recommendScreeningClassifyConfirmLabel = "推荐tab_分类筛选_分类点击_确定";
        String recommendScreeningClassifyConfirm = "recommend_screening_classify_confirm";
        String recommendScreeningClassifyLabel = "推荐tab_分类筛选_分类点击";
        String recommendScreeningClassify = "recommend_screening_classify";
        String recommendScreeningLabel = "推荐tab_分类筛选按钮";
        String recommendScreening = "recommend_screening";
        /**
         * The last five pairs are recommend_ plus a tool word: meditation, affective_assessment,
         * zhouyi and two tarot keys. The label side keeps the tool's Chinese name after 推荐tab_.
         */
        String recommendMeditationLabel = "推荐tab_冥想解压";
        String recommendMeditation = "recommend_meditation";
        String recommendAffectiveAssessmentLabel = "推荐tab_情感测评";
        String recommendAffectiveAssessment = "recommend_affective_assessment";
        /**
         * zhouyi is used as written. Its label segment is 周易八卦.
         */
        String recommendZhouyiLabel = "推荐tab_周易八卦";
        String recommendZhouyi = "recommend_zhouyi";
        /**
         * The identifier's value spells the tool word differently from the constant name. Trace it
         * by its value string, not by searching for tarot.
         */
        String recommendTarotSolutionLabel = "推荐tab_塔罗解惑";
        String recommendTarotSolution = "recommend_tarrow_solution";
        String recommendTarotSignLabel = "推荐tab_塔罗日签";
        String recommendTarotSign = "recommend_tarrow_sign";
    }

    /**
     * There are two pairs, label first. push_arrived and push_click differ only in their last
     * word, so a prefix test on push_ returns both.
     */
    interface PushEvents {
        String pushArrivedLabel = "收到推送";
        /**
         * The label 收到推送 has no underscore segments, so it names no page, unlike most labels in
         * this file.
         */
        String pushArrived = "push_arrived";
        String pushClickLabel = "点击推送";
        String pushClick = "push_click";
    }

    /**
     * This group holds three pairs for the cancel-payment dialog. Each identifier starts with
     * cancel_pay_windows_ and each label with 取消支付弹窗_. The popup pair with the same prefix,
     * CANCEL_PAY_WINDOWS_POPUP, is declared in Keys, so a full set of these dialog events needs
     * both groups.
     */
    interface CancelPayEvents {
        String cancelPayWindowsLeaveLabel = "取消支付弹窗_确认离开";
        /**
         * leave, continue and service end the three identifiers. The label endings are 确认离开, 继续支付
         * and 联系客服, in the same order.
         */
        String cancelPayWindowsLeave = "cancel_pay_windows_leave";
        String cancelPayWindowsContinueLabel = "取消支付弹窗_继续支付";
        /**
         * cancel_pay_windows_continue and the leave key share every word but the last. A prefix
         * test shorter than the full value selects all three.
         */
        String cancelPayWindowsContinue = "cancel_pay_windows_continue";
        String cancelPayWindowsServiceLabel = "取消支付弹窗_联系客服";
        /**
         * The service key closes this group. The blank line after it is only layout and holds no
         * constant.
         */
        String cancelPayWindowsService = "cancel_pay_windows_service";

    }


    // Chat room tracking events: each "_NAME" constant is the display label of the event key of the same name
    interface Keys {
        String CANCEL_PAY_WINDOWS_POPUP_NAME = "\u53d6\u6d88\u652f\u4ed8\u5f39\u7a97_\u5f39\u51fa";
        /**
         * This is the one key in Keys that starts with cancel_pay_windows_. It completes the
         * dialog set in CancelPayEvents.
         */
        String CANCEL_PAY_WINDOWS_POPUP = "cancel_pay_windows_popup";
        /**
         * chat_room_teacher_windows prefixes five keys in this group: close, chat, change,
         * question and the base key itself near the end.
         */
        String CHAT_ROOM_TEACHER_WINDOWS_CLOSE_NAME = "\u54a8\u8be2\u5ba4_\u8001\u5e08\u63a8\u8350\u5f39\u7a97_\u5173\u95ed";
        String CHAT_ROOM_TEACHER_WINDOWS_CLOSE = "chat_room_teacher_windows_close";
        /**
         * No key sits beside this _NAME. CHAT_ROOM_TEACHER_WINDOWS_CHAT is declared near the end
         * of the group, so pairs in Keys are matched by name, not by position.
         */
        String CHAT_ROOM_TEACHER_WINDOWS_CHAT_NAME = "\u54a8\u8be2\u5ba4_\u8001\u5e08\u63a8\u8350\u5f39\u7a97_\u514d\u8d39\u79c1\u804a";
        /**
         * The secret chat windows pair stands alone. No other value starts with chat_room_secret_.
         */
        String CHAT_ROOM_SECRET_CHAT_WINDOWS_NAME = "\u54a8\u8be2\u5ba4_\u79c1\u5bc6\u503e\u8bc9\u5f39\u7a97";
        String CHAT_ROOM_SECRET_CHAT_WINDOWS = "chat_room_secret_chat_windows";
        /**
         * chat_room_prompt_order_check and chat_room_prompt_order_details share
         * chat_room_prompt_order_ and differ only in their last word.
         */
        String CHAT_ROOM_PROMPT_ORDER_CHECK_NAME = "\u54a8\u8be2\u5ba4_\u7cfb\u7edf\u63d0\u793a_\u524d\u5f80\u67e5\u770b";
        String CHAT_ROOM_PROMPT_ORDER_CHECK = "chat_room_prompt_order_check";
        String CHAT_ROOM_PROMPT_ORDER_DETAILS_NAME = "\u54a8\u8be2\u5ba4_\u7cfb\u7edf\u63d0\u793a_\u67e5\u770b\u8ba2\u5355\u8be6\u60c5";
        String CHAT_ROOM_PROMPT_ORDER_DETAILS = "chat_room_prompt_order_details";
        /**
         * chat_room_report_card has no click or exposure variant in this group.
         */
        String CHAT_ROOM_REPORT_CARD_NAME = "\u54a8\u8be2\u5ba4_\u54a8\u8be2\u62a5\u544a\u5361\u7247";
        String CHAT_ROOM_REPORT_CARD = "chat_room_report_card";
        /**
         * remind_me is two words in the value. Neither is shared with another key in Keys.
         */
        String CHAT_ROOM_REMIND_ME_NAME = "\u54a8\u8be2\u5ba4_\u7ed3\u675f\u540e\u63d0\u9192\u6211";
        String CHAT_ROOM_REMIND_ME = "chat_room_remind_me";
        /**
         * chat_room_service_recommend is a prefix of chat_room_service_recommend_order. Here the
         * longer key's pair comes first in the file.
         */
        String CHAT_ROOM_SERVICE_RECOMMEND_ORDER_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u670d\u52a1_\u7acb\u5373\u4e0b\u5355";
        String CHAT_ROOM_SERVICE_RECOMMEND_ORDER = "chat_room_service_recommend_order";
        String CHAT_ROOM_SERVICE_RECOMMEND_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u670d\u52a1";
        String CHAT_ROOM_SERVICE_RECOMMEND = "chat_room_service_recommend";
        /**
         * chat_room_store_push prefixes chat_room_store_push_go. The go key follows the same
         * pattern as the live push go key.
         */
        String CHAT_ROOM_STORE_PUSH_GO_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u5546\u57ce_\u7acb\u5373\u524d\u5f80";
        String CHAT_ROOM_STORE_PUSH_GO = "chat_room_store_push_go";
        String CHAT_ROOM_STORE_PUSH_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u5546\u57ce";
        String CHAT_ROOM_STORE_PUSH = "chat_room_store_push";
        /**
         * chat_room_teacher_push does not start with chat_room_teacher_windows, so the two
         * families do not overlap under a prefix test.
         */
        String CHAT_ROOM_TEACHER_PUSH_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u8001\u5e08";
        String CHAT_ROOM_TEACHER_PUSH = "chat_room_teacher_push";
        /**
         * The choose_push family has three levels: the chat_room_choose_push_ base, then _test and
         * _teacher, then _test_card, _teacher_chat and _teacher_card. Each deeper key starts with
         * its parent.
         */
        String CHAT_ROOM_CHOOSE_PUSH_TEST_CARD_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247_\u63a8\u8350\u6d4b\u7b97_\u6d4b\u7b97\u5361\u7247";
        String CHAT_ROOM_CHOOSE_PUSH_TEST_CARD = "chat_room_choose_push_test_card";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER_CHAT_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247_\u63a8\u8350\u8001\u5e08_\u5411ta\u503e\u8bc9";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER_CHAT = "chat_room_choose_push_teacher_chat";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER_CARD_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247_\u63a8\u8350\u8001\u5e08_\u8001\u5e08\u5361\u7247";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER_CARD = "chat_room_choose_push_teacher_card";
        /**
         * chat_room_choose_push_test prefixes chat_room_choose_push_test_card declared above.
         * Count the parent with equals.
         */
        String CHAT_ROOM_CHOOSE_PUSH_TEST_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247_\u63a8\u8350\u6d4b\u7b97";
        String CHAT_ROOM_CHOOSE_PUSH_TEST = "chat_room_choose_push_test";
        /**
         * chat_room_choose_push_teacher prefixes both the _teacher_chat and _teacher_card keys.
         */
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247_\u63a8\u8350\u8001\u5e08";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER = "chat_room_choose_push_teacher";
        String CHAT_ROOM_CHOOSE_PUSH_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247";
        String CHAT_ROOM_CHOOSE_PUSH_OTHER = "chat_room_choose_push_other";
        /**
         * There are three live_push keys: the base, _go and _other. Each _NAME is placed before
         * its key.
         */
        String CHAT_ROOM_LIVE_PUSH_OTHER_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u76f4\u64ad\u5361\u7247_\u4e86\u89e3\u5176\u4ed6";
        String CHAT_ROOM_LIVE_PUSH_OTHER = "chat_room_live_push_other";
        String CHAT_ROOM_LIVE_PUSH_GO_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u76f4\u64ad\u5361\u7247_\u7acb\u5373\u524d\u5f80";
        String CHAT_ROOM_LIVE_PUSH_GO = "chat_room_live_push_go";
        String CHAT_ROOM_LIVE_PUSH_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u76f4\u64ad\u5361\u7247";
        String CHAT_ROOM_LIVE_PUSH = "chat_room_live_push";
        /**
         * chat_room_call is a prefix of every chat_room_calling_ key, because calling begins with
         * call. A startsWith test on chat_room_call therefore also counts the calling keys.
         */
        String CHAT_ROOM_CALLING_SMALL_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd\u4e2d_\u6700\u5c0f\u5316";
        String CHAT_ROOM_CALLING_SMALL = "chat_room_calling_small";
        /**
         * chat_room_calling_recharge prefixes chat_room_calling_recharge_success. The success pair
         * is listed first.
         */
        String CHAT_ROOM_CALLING_RECHARGE_SUCCESS_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd\u4e2d_\u5145\u503c_\u6210\u529f\u5145\u503c";
        String CHAT_ROOM_CALLING_RECHARGE_SUCCESS = "chat_room_calling_recharge_success";
        String CHAT_ROOM_CALLING_RECHARGE_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd\u4e2d_\u5145\u503c";
        String CHAT_ROOM_CALLING_RECHARGE = "chat_room_calling_recharge";
        /**
         * The chat_room_call_ keys here are success, recharge, reminder_close and the base
         * chat_room_call. Later ones add end_input, end_refer, end_banner, recommend,
         * column_promptly and live_windows.
         */
        String CHAT_ROOM_CALL_SUCCESS_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u6210\u529f\u8fde\u7ebf";
        String CHAT_ROOM_CALL_SUCCESS = "chat_room_call_success";
        /**
         * chat_room_call_recharge and chat_room_calling_recharge differ only by ing. Keep the
         * spellings apart when editing either one.
         */
        String CHAT_ROOM_CALL_RECHARGE_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u53bb\u5145\u503c";
        String CHAT_ROOM_CALL_RECHARGE = "chat_room_call_recharge";
        String CHAT_ROOM_CALL_REMINDER_CLOSE_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u5173\u95ed\u63d0\u793a";
        String CHAT_ROOM_CALL_REMINDER_CLOSE = "chat_room_call_reminder_close";
        /**
         * chat_room_call is the base of both the call and the calling families. Match it with
         * equals when only this key is meant.
         */
        String CHAT_ROOM_CALL_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd";
        String CHAT_ROOM_CALL = "chat_room_call";
        /**
         * chat_room_order is a prefix of chat_room_order_notice, chat_room_order_tarot_send and
         * chat_room_order_tarot_click. Compare whole values to count the base key alone.
         */
        String CHAT_ROOM_ORDER_NOTICE_NAME = "\u54a8\u8be2\u5ba4_\u9a6c\u4e0a\u4e0b\u5355_\u670d\u52a1\u987b\u77e5";
        String CHAT_ROOM_ORDER_NOTICE = "chat_room_order_notice";
        /**
         * The determine keys extend one another: chat_room_determine, then _pay, then
         * _pay_success. Each pair here is listed longest first.
         */
        String CHAT_ROOM_DETERMINE_PAY_SUCCESS_NAME = "\u54a8\u8be2\u5ba4_\u786e\u5b9a\u4e0b\u5355_\u786e\u8ba4\u652f\u4ed8_\u652f\u4ed8\u6210\u529f";
        String CHAT_ROOM_DETERMINE_PAY_SUCCESS = "chat_room_determine_pay_success";
        String CHAT_ROOM_DETERMINE_PAY_NAME = "\u54a8\u8be2\u5ba4_\u786e\u5b9a\u4e0b\u5355_\u786e\u8ba4\u652f\u4ed8";
        String CHAT_ROOM_DETERMINE_PAY = "chat_room_determine_pay";
        /**
         * chat_room_determine is the shortest of the three determine keys, so a prefix test on it
         * counts all three.
         */
        String CHAT_ROOM_DETERMINE_NAME = "\u54a8\u8be2\u5ba4_\u786e\u5b9a\u4e0b\u5355";
        String CHAT_ROOM_DETERMINE = "chat_room_determine";
        /**
         * continue_order shares no prefix beyond chat_room_ with the order keys, because continue
         * comes before order.
         */
        String CHAT_ROOM_CONTINUE_ORDER_NAME = "\u54a8\u8be2\u5ba4_\u7ee7\u7eed\u4e0b\u5355";
        String CHAT_ROOM_CONTINUE_ORDER = "chat_room_continue_order";
        /**
         * The unlock keys repeat the determine chain: chat_room_unlock, _pay and _pay_success,
         * listed longest first.
         */
        String CHAT_ROOM_UNLOCK_PAY_SUCCESS_NAME = "\u54a8\u8be2\u5ba4_\u89e3\u9501\u804a\u5929_\u786e\u8ba4\u652f\u4ed8_\u652f\u4ed8\u6210\u529f";
        String CHAT_ROOM_UNLOCK_PAY_SUCCESS = "chat_room_unlock_pay_success";
        String CHAT_ROOM_UNLOCK_PAY_NAME = "\u54a8\u8be2\u5ba4_\u89e3\u9501\u804a\u5929_\u786e\u8ba4\u652f\u4ed8";
        String CHAT_ROOM_UNLOCK_PAY = "chat_room_unlock_pay";
        String CHAT_ROOM_UNLOCK_NAME = "\u54a8\u8be2\u5ba4_\u89e3\u9501\u804a\u5929";
        String CHAT_ROOM_UNLOCK = "chat_room_unlock";
        /**
         * chat_room_order_tarot_send and chat_room_order_tarot_click share chat_room_order_tarot_.
         * Both also start with the base chat_room_order.
         */
        String CHAT_ROOM_ORDER_TAROT_SEND_NAME = "\u54a8\u8be2\u5ba4_\u5854\u7f57\u8ba2\u5355\u62bd\u724c\u5361\u7247\u53d1\u9001";
        String CHAT_ROOM_ORDER_TAROT_SEND = "chat_room_order_tarot_send";
        String CHAT_ROOM_ORDER_TAROT_CLICK_NAME = "\u54a8\u8be2\u5ba4_\u5854\u7f57\u8ba2\u5355\u62bd\u724c\u5361\u7247\u70b9\u51fb";
        String CHAT_ROOM_ORDER_TAROT_CLICK = "chat_room_order_tarot_click";
        /**
         * Its key, HOROSCOPE_TOOLS_CARD_CLICK, is declared twenty lines later, next to the other
         * horoscope_tools_ keys. Those keys and the tarot_tools_ keys are the only ones in Keys,
         * apart from CANCEL_PAY_WINDOWS_POPUP, that do not start with chat_room_.
         */
        String HOROSCOPE_TOOLS_CARD_CLICK_NAME = "\u516b\u5b57\u6392\u76d8\u5de5\u5177_\u5361\u7247\u70b9\u51fb";
        /**
         * chat_room_call_end_input and chat_room_call_end_refer share chat_room_call_end_, as do
         * the call_end_banner keys further down.
         */
        String CHAT_ROOM_CALL_END_INPUT_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u901a\u8bdd\u7ed3\u675f_\u8bc4\u4ef7\u8f93\u5165\u6846";
        String CHAT_ROOM_CALL_END_INPUT = "chat_room_call_end_input";
        /**
         * The two ask_card keys end in question and option and share chat_room_ask_card_.
         */
        String CHAT_ROOM_ASK_CARD_QUESTION_NAME = "\u54a8\u8be2\u5ba4_\u9009\u62e9\u95ee\u9898\u5361\u7247_\u95ee\u9898";
        String CHAT_ROOM_ASK_CARD_QUESTION = "chat_room_ask_card_question";
        String CHAT_ROOM_ASK_CARD_OPTION_NAME = "\u54a8\u8be2\u5ba4_\u731c\u60a8\u60f3\u95ee\u5361\u7247_\u9009\u9879\u70b9\u51fb";
        String CHAT_ROOM_ASK_CARD_OPTION = "chat_room_ask_card_option";
        /**
         * chat_room_resource is a prefix of chat_room_resource_exposure, declared further down,
         * which follows the _exposure rule used in ContentEvents.
         */
        String CHAT_ROOM_RESOURCE_NAME = "\u54a8\u8be2\u5ba4_\u8d44\u6e90\u4f4d";
        String CHAT_ROOM_RESOURCE = "chat_room_resource";
        /**
         * discount_push_use has no base discount_push key in this group.
         */
        String CHAT_ROOM_DISCOUNT_PUSH_USE_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u4f18\u60e0\u5238\u5361\u7247_\u7acb\u5373\u4f7f\u7528";
        String CHAT_ROOM_DISCOUNT_PUSH_USE = "chat_room_discount_push_use";
        /**
         * This key's _NAME, CHAT_ROOM_CALL_RECOMMEND_NAME, is declared 26 lines later. It also
         * starts with chat_room_call.
         */
        String CHAT_ROOM_CALL_RECOMMEND = "chat_room_call_recommend";
        /**
         * The annual_festival_icon ending recurs in other groups, for example
         * community_annual_festival_icon and teacher_center_annual_festival_icon. That ending
         * alone spans several groups.
         */
        String CHAT_ROOM_ANNUAL_FESTIVAL_ICON_NAME = "\u54a8\u8be2\u5ba4_\u5e74\u5ea6\u76db\u5178icon";
        String CHAT_ROOM_ANNUAL_FESTIVAL_ICON = "chat_room_annual_festival_icon";
        /**
         * chat_room_new_order and chat_room_new_coupon_order share chat_room_new_. Neither is a
         * prefix of the other.
         */
        String CHAT_ROOM_NEW_ORDER_NAME = "\u54a8\u8be2\u5ba4_\u65b0\u4eba\u60ac\u6d6e\u680f_\u7acb\u5373\u4e0b\u5355";
        String CHAT_ROOM_NEW_ORDER = "chat_room_new_order";
        String CHAT_ROOM_NEW_COUPON_ORDER_NAME = "\u54a8\u8be2\u5ba4_\u65b0\u4eba\u60ac\u6d6e\u680f_\u9886\u5238\u4e0b\u5355";
        String CHAT_ROOM_NEW_COUPON_ORDER = "chat_room_new_coupon_order";
        /**
         * call_end_refer is the second call_end key. Its _NAME sits directly above it.
         */
        String CHAT_ROOM_CALL_END_REFER_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u901a\u8bdd\u7ed3\u675f_\u8bc4\u4ef7\u63d0\u4ea4";
        String CHAT_ROOM_CALL_END_REFER = "chat_room_call_end_refer";
        /**
         * This is the key for the _NAME declared twenty lines up. horoscope_tools_card_click and
         * horoscope_tools_click share horoscope_tools_, but neither is a prefix of the other.
         */
        String HOROSCOPE_TOOLS_CARD_CLICK = "horoscope_tools_card_click";
        /**
         * horoscope_tools_send is the third horoscope_tools_ key. It too starts outside
         * chat_room_.
         */
        String HOROSCOPE_TOOLS_SEND_NAME = "\u516b\u5b57\u6392\u76d8\u5de5\u5177_\u53d1\u9001\u8001\u5e08";
        String HOROSCOPE_TOOLS_SEND = "horoscope_tools_send";
        /**
         * horoscope_tools_click is the shortest horoscope key. It is not a prefix of
         * horoscope_tools_card_click, because card comes before click.
         */
        String HOROSCOPE_TOOLS_CLICK_NAME = "\u516b\u5b57\u6392\u76d8\u5de5\u5177_\u70b9\u51fb";
        String HOROSCOPE_TOOLS_CLICK = "horoscope_tools_click";
        /**
         * tarot_tools_windows is not itself a key. The four tarot_tools_windows_ keys are close,
         * send, begin and input, and tarot_tools_click stands apart.
         */
        String TAROT_TOOLS_WINDOWS_CLOSE_NAME = "\u5854\u7f57\u62bd\u724c\u5de5\u5177_\u6d6e\u7a97_\u5173\u95ed";
        String TAROT_TOOLS_WINDOWS_CLOSE = "tarot_tools_windows_close";
        String TAROT_TOOLS_WINDOWS_SEND_NAME = "\u5854\u7f57\u62bd\u724c\u5de5\u5177_\u6d6e\u7a97_\u53d1\u7ed9\u8001\u5e08";
        String TAROT_TOOLS_WINDOWS_SEND = "tarot_tools_windows_send";
        /**
         * chat_room_tarot_windows prefixes chat_room_tarot_windows_close and
         * chat_room_tarot_windows_go, declared further down.
         */
        String CHAT_ROOM_TAROT_WINDOWS_NAME = "\u54a8\u8be2\u5ba4_\u5854\u7f57\u4e94\u5143\u7d20\u5f39\u7a97";
        String CHAT_ROOM_TAROT_WINDOWS = "chat_room_tarot_windows";
        /**
         * chat_room_consult_windows prefixes the close and go keys above it. Each pair here lists
         * its _NAME first.
         */
        String CHAT_ROOM_CONSULT_WINDOWS_CLOSE_NAME = "\u54a8\u8be2\u5ba4_\u54a8\u8be2\u5361\u5f39\u7a97_\u65e0\u60c5\u62d2\u7edd";
        String CHAT_ROOM_CONSULT_WINDOWS_CLOSE = "chat_room_consult_windows_close";
        String CHAT_ROOM_CONSULT_WINDOWS_GO_NAME = "\u54a8\u8be2\u5ba4_\u54a8\u8be2\u5361\u5f39\u7a97_\u9886\u53d6\u5e76\u524d\u5f80";
        String CHAT_ROOM_CONSULT_WINDOWS_GO = "chat_room_consult_windows_go";
        String CHAT_ROOM_CONSULT_WINDOWS_NAME = "\u54a8\u8be2\u5ba4_\u54a8\u8be2\u5361\u5f39\u7a97";
        String CHAT_ROOM_CONSULT_WINDOWS = "chat_room_consult_windows";
        /**
         * This _NAME belongs to CHAT_ROOM_CALL_RECOMMEND, declared 26 lines earlier without a
         * _NAME beside it.
         */
        String CHAT_ROOM_CALL_RECOMMEND_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u901a\u8bdd";
        /**
         * begin and input complete the four tarot_tools_windows_ keys, together with close and
         * send above.
         */
        String TAROT_TOOLS_WINDOWS_BEGIN_NAME = "\u5854\u7f57\u62bd\u724c\u5de5\u5177_\u6d6e\u7a97_\u5f00\u59cb\u62bd\u724c";
        String TAROT_TOOLS_WINDOWS_BEGIN = "tarot_tools_windows_begin";
        String TAROT_TOOLS_WINDOWS_INPUT_NAME = "\u5854\u7f57\u62bd\u724c\u5de5\u5177_\u6d6e\u7a97_\u95ee\u9898\u8f93\u5165\u6846";
        String TAROT_TOOLS_WINDOWS_INPUT = "tarot_tools_windows_input";
        /**
         * tarot_tools_click does not start with tarot_tools_windows, so a windows prefix test
         * leaves it out.
         */
        String TAROT_TOOLS_CLICK_NAME = "\u5854\u7f57\u62bd\u724c\u5de5\u5177_\u70b9\u51fb";
        String TAROT_TOOLS_CLICK = "tarot_tools_click";
        /**
         * The close and go keys here extend chat_room_tarot_windows, declared fifteen lines up.
         */
        String CHAT_ROOM_TAROT_WINDOWS_CLOSE_NAME = "\u54a8\u8be2\u5ba4_\u5854\u7f57\u4e94\u5143\u7d20\u5f39\u7a97_\u5173\u95ed";
        String CHAT_ROOM_TAROT_WINDOWS_CLOSE = "chat_room_tarot_windows_close";
        String CHAT_ROOM_TAROT_WINDOWS_GO_NAME = "\u54a8\u8be2\u5ba4_\u5854\u7f57\u4e94\u5143\u7d20\u5f39\u7a97_\u6309\u94ae\u70b9\u51fb";
        String CHAT_ROOM_TAROT_WINDOWS_GO = "chat_room_tarot_windows_go";
        /**
         * Its _NAME, CHAT_ROOM_CALL_LIVE_WINDOWS_GO_NAME, is declared 52 lines later.
         * chat_room_call_live_windows prefixes this key and the close key.
         */
        String CHAT_ROOM_CALL_LIVE_WINDOWS_GO = "chat_room_call_live_windows_go";
        /**
         * chat_room_call_live_windows is the base of the go and close keys that sit apart from it
         * in this group.
         */
        String CHAT_ROOM_CALL_LIVE_WINDOWS_NAME = "\u54a8\u8be2\u5ba4_\u62e8\u6253\u901a\u8bdd_\u76f4\u64ad\u4e2d\u5f39\u7a97";
        String CHAT_ROOM_CALL_LIVE_WINDOWS = "chat_room_call_live_windows";
        /**
         * The chat_room_bottom_ keys cover guess, other, gift, talk and voice.
         * chat_room_bottom_guess also prefixes the question and classify keys.
         */
        String CHAT_ROOM_BOTTOM_GUESS_QUESTION_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u731c\u4f60\u60f3\u95ee_\u95ee\u9898\u70b9\u51fb";
        String CHAT_ROOM_BOTTOM_GUESS_QUESTION = "chat_room_bottom_guess_question";
        String CHAT_ROOM_BOTTOM_GUESS_CLASSIFY_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u731c\u4f60\u60f3\u95ee_\u95ee\u9898\u5206\u7c7b";
        String CHAT_ROOM_BOTTOM_GUESS_CLASSIFY = "chat_room_bottom_guess_classify";
        String CHAT_ROOM_BOTTOM_GUESS_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u731c\u4f60\u60f3\u95ee";
        String CHAT_ROOM_BOTTOM_GUESS = "chat_room_bottom_guess";
        /**
         * promptly ends this key. Like the other call keys, it still starts with chat_room_call.
         */
        String CHAT_ROOM_CALL_COLUMN_PROMPTLY_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd\u680f_\u7acb\u5373\u62e8\u6253";
        String CHAT_ROOM_CALL_COLUMN_PROMPTLY = "chat_room_call_column_promptly";
        /**
         * chat_room_order is the base named earlier. Its notice and tarot extensions appear above
         * it in the file.
         */
        String CHAT_ROOM_ORDER_NAME = "\u54a8\u8be2\u5ba4_\u9a6c\u4e0a\u4e0b\u5355";
        String CHAT_ROOM_ORDER = "chat_room_order";
        /**
         * chat_room_service_push prefixes chat_room_service_push_order. Both also start with
         * chat_room_service_, as do the service_recommend keys.
         */
        String CHAT_ROOM_SERVICE_PUSH_ORDER_NAME = "\u54a8\u8be2\u5ba4_\u5bf9\u8bdd\u670d\u52a1\u5361\u7247_\u4e0b\u5355";
        String CHAT_ROOM_SERVICE_PUSH_ORDER = "chat_room_service_push_order";
        String CHAT_ROOM_SERVICE_PUSH_NAME = "\u54a8\u8be2\u5ba4_\u5bf9\u8bdd\u670d\u52a1\u5361\u7247\u63a8\u9001";
        String CHAT_ROOM_SERVICE_PUSH = "chat_room_service_push";
        String CHAT_ROOM_BOTTOM_OTHER_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u5176\u4ed6";
        String CHAT_ROOM_BOTTOM_OTHER = "chat_room_bottom_other";
        /**
         * The gift keys follow the determine pattern seen earlier: chat_room_bottom_gift, then
         * chat_room_bottom_gift_determine.
         */
        String CHAT_ROOM_BOTTOM_GIFT_DETERMINE_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u6253\u8d4f_\u6253\u8d4f\u8001\u5e08";
        String CHAT_ROOM_BOTTOM_GIFT_DETERMINE = "chat_room_bottom_gift_determine";
        String CHAT_ROOM_BOTTOM_GIFT_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u6253\u8d4f";
        String CHAT_ROOM_BOTTOM_GIFT = "chat_room_bottom_gift";
        /**
         * talk and voice are single words after chat_room_bottom_. Neither is a prefix of another
         * key.
         */
        String CHAT_ROOM_BOTTOM_TALK_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u5bf9\u8bdd\u6846";
        String CHAT_ROOM_BOTTOM_TALK = "chat_room_bottom_talk";
        String CHAT_ROOM_BOTTOM_VOICE_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u8bed\u97f3";
        String CHAT_ROOM_BOTTOM_VOICE = "chat_room_bottom_voice";
        /**
         * chat_room_more prefixes chat_room_more_delete, _top and _record. Matching the base needs
         * equals.
         */
        String CHAT_ROOM_MORE_DELETE_NAME = "\u54a8\u8be2\u5ba4_\u66f4\u591a_\u5220\u9664\u804a\u5929\u8bb0\u5f55";
        String CHAT_ROOM_MORE_DELETE = "chat_room_more_delete";
        String CHAT_ROOM_MORE_TOP_NAME = "\u54a8\u8be2\u5ba4_\u66f4\u591a_\u8bbe\u4e3a\u7f6e\u9876";
        String CHAT_ROOM_MORE_TOP = "chat_room_more_top";
        String CHAT_ROOM_MORE_RECORD_NAME = "\u54a8\u8be2\u5ba4_\u66f4\u591a_\u67e5\u8be2\u54a8\u8be2\u8bb0\u5f55";
        String CHAT_ROOM_MORE_RECORD = "chat_room_more_record";
        String CHAT_ROOM_MORE_NAME = "\u54a8\u8be2\u5ba4_\u66f4\u591a";
        String CHAT_ROOM_MORE = "chat_room_more";
        /**
         * evaluate, follow and head are single words after chat_room_. None of them prefixes
         * another key in Keys.
         */
        String CHAT_ROOM_EVALUATE_NAME = "\u54a8\u8be2\u5ba4_\u8bc4\u4ef7";
        String CHAT_ROOM_EVALUATE = "chat_room_evaluate";
        String CHAT_ROOM_FOLLOW_NAME = "\u54a8\u8be2\u5ba4_\u5173\u6ce8";
        String CHAT_ROOM_FOLLOW = "chat_room_follow";
        String CHAT_ROOM_HEAD_NAME = "\u54a8\u8be2\u5ba4_\u8001\u5e08\u5934\u50cf";
        String CHAT_ROOM_HEAD = "chat_room_head";
        /**
         * chat_room_uv is the only uv key in Keys. It follows the _uv ending used in
         * ContentEvents.
         */
        String CHAT_ROOM_UV_NAME = "\u54a8\u8be2\u5ba4_uv";
        String CHAT_ROOM_UV = "chat_room_uv";
        /**
         * Its _NAME is the last constant in this group, 19 lines down. chat_room_suggest_card also
         * prefixes chat_room_suggest_card_go.
         */
        String CHAT_ROOM_SUGGEST_CARD = "chat_room_suggest_card";
        /**
         * The call_end_banner exposure pair adds _exposure to chat_room_call_end_banner, the key
         * two lines down.
         */
        String CHAT_ROOM_CALL_END_BANNER_EXPOSURE_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd\u7ed3\u675f_banner_\u66dd\u5149";
        String CHAT_ROOM_CALL_END_BANNER_EXPOSURE = "chat_room_call_end_banner_exposure";
        String CHAT_ROOM_CALL_END_BANNER_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd\u7ed3\u675f_banner";
        String CHAT_ROOM_CALL_END_BANNER = "chat_room_call_end_banner";
        /**
         * This is the exposure form of chat_room_resource, declared 89 lines earlier.
         */
        String CHAT_ROOM_RESOURCE_EXPOSURE_NAME = "\u54a8\u8be2\u5ba4_\u8d44\u6e90\u4f4d_\u66dd\u5149";
        String CHAT_ROOM_RESOURCE_EXPOSURE = "chat_room_resource_exposure";
        String CHAT_ROOM_CALL_LIVE_WINDOWS_CLOSE_NAME = "\u54a8\u8be2\u5ba4_\u62e8\u6253\u901a\u8bdd_\u76f4\u64ad\u4e2d\u5f39\u7a97_\u53d6\u6d88";
        String CHAT_ROOM_CALL_LIVE_WINDOWS_CLOSE = "chat_room_call_live_windows_close";
        /**
         * This is the _NAME for CHAT_ROOM_CALL_LIVE_WINDOWS_GO, the key declared 52 lines up
         * without a name beside it.
         */
        String CHAT_ROOM_CALL_LIVE_WINDOWS_GO_NAME = "\u54a8\u8be2\u5ba4_\u62e8\u6253\u901a\u8bdd_\u76f4\u64ad\u4e2d\u5f39\u7a97_\u524d\u5f80\u76f4\u64ad\u95f4";
        /**
         * This is the key for CHAT_ROOM_TEACHER_WINDOWS_CHAT_NAME, declared near the top of the
         * group.
         */
        String CHAT_ROOM_TEACHER_WINDOWS_CHAT = "chat_room_teacher_windows_chat";
        /**
         * change and question join close and chat as endings after chat_room_teacher_windows_.
         */
        String CHAT_ROOM_TEACHER_WINDOWS_CHANGE_NAME = "\u54a8\u8be2\u5ba4_\u8001\u5e08\u63a8\u8350\u5f39\u7a97_\u6362\u4e00\u6279";
        String CHAT_ROOM_TEACHER_WINDOWS_CHANGE = "chat_room_teacher_windows_change";
        String CHAT_ROOM_TEACHER_WINDOWS_QUESTION_NAME = "\u54a8\u8be2\u5ba4_\u8001\u5e08\u63a8\u8350\u5f39\u7a97_\u95ee\u9898\u9009\u9879";
        String CHAT_ROOM_TEACHER_WINDOWS_QUESTION = "chat_room_teacher_windows_question";
        String CHAT_ROOM_TEACHER_WINDOWS_NAME = "\u54a8\u8be2\u5ba4_\u8001\u5e08\u63a8\u8350\u5f39\u7a97";
        /**
         * chat_room_teacher_windows is the base key. A startsWith test on it counts the close,
         * chat, change and question keys as well.
         */
        String CHAT_ROOM_TEACHER_WINDOWS = "chat_room_teacher_windows";
        /**
         * chat_room_suggest_card_go extends the suggest card key. Its _NAME is listed first, as in
         * most pairs here.
         */
        String CHAT_ROOM_SUGGEST_CARD_GO_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u597d\u53cb\u5361\u7247_\u63a8\u8350\u7ed9\u670b\u53cb";
        String CHAT_ROOM_SUGGEST_CARD_GO = "chat_room_suggest_card_go";
        /**
         * This closes the group with the _NAME for CHAT_ROOM_SUGGEST_CARD, declared 19 lines up.
         */
        String CHAT_ROOM_SUGGEST_CARD_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u597d\u53cb\u5361\u7247";
    }

    //课程社群
    interface CourseKeys {
        /**
         * CourseKeys reverses the order of the label-first groups: the identifier comes first, its
         * Label second, and a trailing // comment repeats the label text. The comment is not part
         * of either value, so editing it changes nothing at run time.
         */
        String courseMineRecord = "course_mine_record";//我的课程_课程记录
        /**
         * 我的课程 maps to course_mine. The identifier puts course before mine, while the label puts
         * 我的 before 课程.
         */
        String courseMineRecordLabel = "我的课程_课程记录";

        /**
         * myexercise is one word in the value. communityPractise further down reuses it as
         * course_community_myexercise, so a search for myexercise finds both.
         */
        String courseMineMyexercise = "course_mine_myexercise";//我的课程_我的练习
        String courseMineMyexerciseLabel = "我的课程_我的练习";

        /**
         * 进入小组 maps to group, and the next pair's 查看详情 maps to detail. Both keys share
         * course_mine_.
         */
        String courseMineGroup = "course_mine_group";//我的课程_进入小组
        String courseMineGroupLabel = "我的课程_进入小组";

        String courseMineDetail = "course_mine_detail";//我的课程_查看详情
        /**
         * The four course_mine_ keys, record, myexercise, group and detail, form the 我的课程 set.
         */
        String courseMineDetailLabel = "我的课程_查看详情";

        /**
         * 课程详情
         */
        String courseCommunityEnter = "course_community_enter";//课程详情_进入课程小组
        /**
         * 课程详情 maps to course alone: course_community_enter, course_signup and course_uv carry no
         * word for 详情.
         */
        String courseCommunityEnterLabel = "课程详情_进入课程小组";

        /**
         * course_signup is a prefix of course_signup_succ. Compare whole values to count sign-ups
         * apart from successes.
         */
        String courseSignup = "course_signup";//课程详情_立即报名
        String courseSignupLabel = "课程详情_立即报名";

        /**
         * succ is used as written and ends the success key, as in several other groups.
         */
        String courseSignupSucc = "course_signup_succ";//课程详情_报名成功
        String courseSignupSuccLabel = "课程详情_报名成功";

        /**
         * course_uv is the shortest course key. It is a prefix of none, since uv follows course
         * directly.
         */
        String courseUv = "course_uv";//课程详情_uv
        String courseUvLabel = "课程详情_uv";

        /**
         * 课程社群
         */
        String communitySign = "course_community_signin";//课程社群_签到
        /**
         * The identifier above, course_community_signin, takes its words from the label, not from
         * the constant name communitySign. CourseEventKeys.communityCourseSignIn holds a different
         * value, V188_community_course_signin, so the two never compare equal.
         */
        String communitySignLabel = "课程社群_签到";

        /**
         * The value is course_community_myexercise. Its label constant is spelled
         * communityPracticeLabel, so a name search for Practise finds only this line.
         */
        String communityPractise = "course_community_myexercise";//课程社群_我的练习
        String communityPracticeLabel = "课程社群_我的练习";

        /**
         * course_community_coupon is the start of no other key here. The CourseEventKeys coupon
         * key uses coupon_card instead.
         */
        String courseCommunityCoupon = "course_community_coupon";//课程社群_优惠券
        String courseCommunityCouponLabel = "课程社群_优惠券";

        /**
         * The practise card and questionnaire card keys share course_community_ and end in _card.
         */
        String courseCommunityPractiseCard = "course_community_practise_card";//课程社群_练习卡片
        String courseCommunityPractiseCardLabel = "课程社群_练习卡片";

        String courseCommunityQuestionnaireCard = "course_community_questionnaire_card";//课程社群_调研问卷卡片
        String courseCommunityQuestionnaireCardLabel = "课程社群_调研问卷卡片";

        /**
         * There are three avatar keys that share course_community_ and end in _avatar. The middle
         * word, teacher, operation or member, is the only difference.
         */
        String courseCommunityTeacherAvatar = "course_community_teacher_avatar";//课程社群_老师头像
        String courseCommunityTeacherAvatarLabel = "课程社群_老师头像";

        String courseCommunityOperationAvatar = "course_community_operation_avatar";//课程社群_班主任头像
        String courseCommunityOperationAvatarLabel = "课程社群_班主任头像";

        String courseCommunityMemberAvatar = "course_community_member_avatar";//课程社群_用户头像
        String courseCommunityMemberAvatarLabel = "课程社群_用户头像";

        /**
         * course_community_more stands alone. The communityMoreSeek key below uses community_more_
         * instead.
         */
        String courseCommunityMore = "course_community_more";//课程社群_更多
        String courseCommunityMoreLabel = "课程社群_更多";

        /**
         * course_practise_ prefixes submit, close and the two mark keys, so the practise family
         * shares one start.
         */
        String coursePractiseSubmit = "course_practise_submit";//课程练习题_提交
        String coursePractiseSubmitLabel = "课程练习题_提交";

        String coursePractiseClose = "course_practise_close";//课程练习题_关闭
        String coursePractiseCloseLabel = "课程练习题_关闭";

        /**
         * The course_practise_mark_ keys, share and close, extend the practise family with a mark
         * word.
         */
        String coursePractiseMarkShare = "course_practise_mark_share";//课程练习题_分数卡片_分享
        String coursePractiseMarkShareLabel = "课程练习题_分数卡片_分享";

        String coursePractiseMarkClose = "course_practise_mark_close";//课程练习题_分数卡片_关闭
        String coursePractiseMarkCloseLabel = "课程练习题_分数卡片_关闭";

        /**
         * course_questionnaire_submit and course_questionnaire_close differ only in their last
         * word, like the practise pair.
         */
        String courseQuestionnaireSubmit = "course_questionnaire_submit";//课程_调研问卷_提交
        String courseQuestionnaireSubmitLabel = "课程_调研问卷_提交";

        String courseQuestionnaireClose = "course_questionnaire_close";//课程_调研问卷_关闭
        String courseQuestionnaireCloseLabel = "课程_调研问卷_关闭";

        /**
         * This key drops the course_ start that most keys in this group use. It begins with
         * community_, like the MessageKeys community keys.
         */
        String communityMoreSeek = "community_more_seek";//课程社群_右上角三个点_查找聊天内容
        String communityMoreSeekLabel = "课程社群_右上角三个点_查找聊天内容";

        /**
         * community_course_video begins with community_ and so sits outside a course_ prefix test.
         */
        String communityCourseVideo = "community_course_video";//社群_课程视频
        String communityCourseVideoLabel = "社群_课程视频";

        /**
         * The trailing comment reads 社群icon, while the label constant holds 社群_年度盛典icon. Only the
         * constant's string is what the code carries.
         */
        String communityAnnualFestivalIcon = "community_annual_festival_icon";//社群icon
        String communityAnnualFestivalIconLabel = "社群_年度盛典icon";
    }

    //我的
    interface MineKeys {
        /**
         * This constant holds my_edit_data_gender, the same string as mineEditDataGender further
         * down, so either name yields an identical value.
         */
        String myEditDataGender = "my_edit_data_gender";//编辑资料_性别

        //我的每日运气
        String myDailyLuckEntrance = "my_daily_luck_entrance";//每日运气入口
        /**
         * 每日运气 labels pair with my_daily_luck_ identifiers. This label ends in 运势入口, while the
         * identifier ends in entrance.
         */
        String myDailyLuckEntranceLabel = "每日运气_运势入口";

        String myDailyLuckCustom = "my_daily_luck_custom";//定制运气
        /**
         * Label constant names here drop the my prefix that the identifier names keep, as in
         * myDailyLuckCustom and dailyLuckCustomLabel. Stripping Label alone does not pair them.
         */
        String dailyLuckCustomLabel = "每日运气_定制运气";

        String myDailyLuckSwitchFile = "my_daily_luck_switch_file";//切换档案
        /**
         * switch_file maps to 切换档案. The label also keeps 运势, which the identifier has no word for.
         */
        String dailyLuckSwitchFileLabel = "每日运气_运势_切换档案";

        //服务
        String myServiceCallHistoryTab = "my_service_call_history_tab";//通话历史tab
        /**
         * The identifier above ends in _tab, but this label has no tab segment. 我的服务 maps to
         * my_service.
         */
        String myServiceCallHistoryLabel = "我的服务_通话历史";//通话历史label

        String myServiceCallHistoryEvaluation = "my_service_call_history_evaluation";//评价
        /**
         * my_service_call_history_evaluation prefixes the _submit key on the next code line.
         */
        String myServiceCallHistoryEvaluationLabel = "我的服务_通话历史_评价";

        String myServiceCallHistoryEvaluationSubmit = "my_service_call_history_evaluation_submit";//评价_提交
        /**
         * This label sits between the evaluation-submit key and the reconsult key. Its text, 再次通话,
         * matches the trailing comment on the reconsult key that follows.
         */
        String myServiceCallHistoryReconsultLabel = "我的服务_通话历史_再次通话";

        /**
         * my_service_call_history_ prefixes tab, evaluation, evaluation_submit, reconsult and the
         * delete key near the end of the group.
         */
        String myServiceCallHistoryReconsult = "my_service_call_history_reconsult";//再次通话

        /**
         * Keys that start with dashi_my_ pair with labels that start with 我的tab- and use hyphens
         * between segments. This value uses customer_service, though the constant name says
         * OnlineService.
         */
        String dashiMyOnlineService = "dashi_my_customer_service";//在线客服
        String dashiMyOnlineServiceLabel = "我的tab-在线客服";

        /**
         * The label 我的_关于我们 has no 服务 segment, even though the value starts with my_service_.
         */
        String myServiceAboutUs = "my_service_about_us";//关于我们
        String myAboutUsLabel = "我的_关于我们";

        /**
         * dashi_my_set and my_set further down carry the same 设置 idea under different prefixes.
         */
        String dashiMySet = "dashi_my_set";//设置
        String dashiMyTabSetLabel = "我的tab-设置";

        //订单
        String dashiMyOrderAll = "dashi_my_order_all";//查看全部
        String dashiMyOrderAllLabel = "我的tab-我的订单-查看全部";

        /**
         * my_order_ keys pair with 我的订单_ labels joined by underscores. They are the non-tab
         * counterpart of the dashi_my_order_ keys.
         */
        String myOrderCallTab = "my_order_call_tab";//通话tab
        String myOrderCallLabel = "我的订单_通话";

        /**
         * my_order_call_view_all and my_order_call_tab both start with my_order_call_, as does
         * call_again below.
         */
        String myOrderCallViewAll = "my_order_call_view_all";//查看全部
        String myOrderCallViewAllLabel = "我的订单_查看全部";

        /**
         * 再次通话 maps to call_again here but to reconsult in the call-history keys above.
         */
        String myOrderCallAgain = "my_order_call_again";//再次通话
        String myOrderCallAgainLabel = "我的订单_通话_再次通话";

        /**
         * The value is dashi_my_order_call. The constant name keeps tonghua as written, while the
         * value uses call.
         */
        String dashiMyTonghua = "dashi_my_order_call";//通话
        String dashiMyTabTonghuaLabel = "我的tab-我的订单-通话";

        //提问（订单tab）
        String myOrderQuizTab = "my_order_quiz_tab";//提问tab
        String myOrderQuizLabel = "我的订单_提问";

        /**
         * dashi_my_order_quiz is the tab-side counterpart of my_order_quiz_tab, with a 我的tab-
         * label.
         */
        String dashiMyOrderQuiz = "dashi_my_order_quiz";//提问
        String dashiMyOrderQuizLabel = "我的tab-我的订单-提问";

        /**
         * 删除订单 maps to delete alone. The order word is already in the prefix.
         */
        String myOrderQuizDelete = "my_order_quiz_delete";//删除
        String myOrderQuizDeleteLabel = "我的订单_提问_删除订单";

        String myOrderQuizReconsult = "my_order_quiz_reconsult";//再次咨询
        String myOrderQuizReconsultLabel = "我的订单_提问_再次咨询";

        /**
         * my_order_quiz_evaluation prefixes my_order_quiz_evaluation_submit. Count the two with
         * equals.
         */
        String myOrderQuizEvaluation = "my_order_quiz_evaluation";//评价
        String myOrderQuizEvaluationLabel = "我的订单_提问_评价";

        String myOrderQuizEvaluationSubmit = "my_order_quiz_evaluation_submit";//评价_提交
        String myOrderQuizEvaluationSubmitLabel = "我的订单_提问_评价_提交";

        //订单（闪测Tab）
        String myOrderFlashTestTab = "my_order_flash_test_tab";//闪测tab
        String myOrderFlashTestTabLabel = "我的订单_闪测";

        /**
         * dashi_my_order_flash_test has a 我的tab- label, following the dashi rule.
         */
        String dashiMyOrderFlashTest = "dashi_my_order_flash_test";//闪测
        String dashiMyOrderFlashTestLabel = "我的tab-我的订单-闪测";

        String myOrderFlashTestDelete = "my_order_flash_test_delete";//删除
        String myOrderFlashTestDeleteLabel = "我的订单_闪测_删除订单";

        String myOrderFlashTestReconsult = "my_order_flash_test_reconsult";//再次咨询
        String myOrderFlashTestReconsultLabel = "我的订单_闪测_再次咨询";

        String myOrderFlashTestEvaluation = "my_order_flash_test_evaluation";//评价
        String myOrderFlashTestEvaluationLabel = "我的订单_闪测_评价";

        String myOrderFlashTestEvaluationSubmit = "my_order_flash_test_evaluation_submit";//评价_提交
        String myOrderFlashTestEvaluationSubmitLabel = "我的订单_闪测_评价_提交";

        //订单（咨询室Tab）
        String myOrderConsultingRoomTab = "my_order_consulting_room_tab";//咨询室tab
        String myOrderConsultingRoomLabel = "我的订单_咨询室";

        /**
         * dashi_my_order_consulting_room follows the dashi rule with a 我的tab- label.
         */
        String dashiMyOrderConsultingRoom = "dashi_my_order_consulting_room";//咨询室
        String dashiMyOrderConsultingRoomLabel = "我的tab-我的订单-咨询室";

        String myOrderConsultingRoomDelete = "my_order_consulting_room_delete";//删除
        String myOrderConsultingRoomDeleteLabel = "我的订单_咨询室_删除订单";

        String myOrderConsultingRoomReconsult = "my_order_consulting_room_reconsult";//再次咨询
        String myOrderConsultingRoomReconsultLabel = "我的订单_咨询室_再次咨询";

        /**
         * The comment for this pair sits on the label line below, not on the identifier line as in
         * its neighbours.
         */
        String myOrderConsultingRoomCompleted = "my_order_consulting_room_completed";
        String myOrderConsultingRoomCompletedLabel = "我的订单_咨询室_确认完成";//确认完成

        String myOrderConsultingRoomEvaluation = "my_order_consulting_room_evaluation";//评价
        String myOrderConsultingRoomEvaluationLabel = "我的订单_咨询室_评价";

        String myOrderConsultingRoomEvaluationSubmit = "my_order_consulting_room_evaluation_submit";//评价_提交
        String myOrderConsultingRoomEvaluationSubmitLabel = "我的订单_咨询室_评价_提交";

        /**
         * view_messages maps to 查看消息. No other consulting room key contains messages.
         */
        String myOrderConsultingRoomViewMessages = "my_order_consulting_room_view_messages";//查看消息
        String myOrderConsultingRoomViewMessagesLabel = "我的订单_咨询室_查看消息";

        /**
         * details_ is inserted after consulting_room for the order-detail screen, so the priority
         * and details_priority keys share nothing beyond my_order_consulting_room_.
         */
        String myOrderConsultingRoomPriority = "my_order_consulting_room_priority";//优先服务
        String myOrderConsultingRoomPriorityLabel = "我的订单_咨询室_优先服务";

        String myOrderConsultingRoomDetailsPriority = "my_order_consulting_room_details_priority";//优先服务
        String myOrderConsultingRoomDetailsPriorityLabel = "我的订单_咨询室_订单详情_优先服务";

        /**
         * my_order_consulting_room_priority prefixes my_order_consulting_room_priority_use. The
         * label adds 优先服务弹窗_立即使用.
         */
        String myOrderConsultingRoomPriorityUse = "my_order_consulting_room_priority_use";//优先服务_立即使用
        String myOrderConsultingRoomPriorityUseLabel = "我的订单_咨询室_优先服务弹窗_立即使用";

        /**
         * This key is the details_ form of priority_use. Its label inserts 订单详情 where the value
         * inserts details.
         */
        String myOrderConsultingRoomDetailsPriorityUse = "my_order_consulting_room_details_priority_use";//优先服务_立即使用
        String myOrderConsultingRoomDetailsPriorityUseLabel = "我的订单_咨询室_订单详情_优先服务弹窗_立即使用";

        /**
         * remind is used only in the flash_test family. 提醒回答 maps to that one word.
         */
        String myOrderFlashTestRemind = "my_order_flash_test_remind";//提醒回答
        String myOrderFlashTestRemindLabel = "我的订单_闪测_提醒回答";

        /**
         * 我的工具
         */
        String myToolMeditationList = "my_tool_meditation_list";//我的工具_冥想工具_排行榜
        /**
         * The identifier above ends in list, while its label reads 冥想工具_排行榜. Meditation labels
         * start with 冥想工具_ and leave out the 我的工具 part that the identifiers keep as my_tool_.
         */
        String meditationRankingLabel = "冥想工具_排行榜";

        /**
         * my_tool_meditation is a prefix of every my_tool_meditation_ key. A startsWith test
         * counts the whole tool's keys rather than this one.
         */
        String myToolMeditation = "my_tool_meditation";//我的工具_冥想工具
        /**
         * Only this meditation label keeps 我的工具_. The rest start with 冥想工具_.
         */
        String myToolMeditationLabel = "我的工具_冥想工具";

        /**
         * The tool's uv key adds _uv to the base, so it too falls under a my_tool_meditation
         * prefix test.
         */
        String myToolMeditationUv = "my_tool_meditation_uv";//我的工具_冥想工具_uv
        String meditationUvLabel = "冥想工具_uv";

        String myToolMeditationReport = "my_tool_meditation_report";//我的工具_冥想工具_个人报告
        String meditationPersonalReportLabel = "冥想工具_个人报告";

        /**
         * my_tool_meditation_share prefixes my_tool_meditation_share_channel on the next pair.
         */
        String myToolMeditationShare = "my_tool_meditation_share";//我的工具_冥想工具_分享
        String meditationShareLabel = "冥想工具_分享";

        String myToolMeditationShareChannel = "my_tool_meditation_share_channel";//我的工具_冥想工具_分享渠道
        String meditationShareChannelLabel = "冥想工具_分享渠道";

        /**
         * communication maps to 交流群. No other key here uses the word.
         */
        String myToolMeditationCommunication = "my_tool_meditation_communication";//我的工具_冥想工具_交流群
        String meditationCommunicationLabel = "冥想工具_交流群";

        /**
         * decompression, sleeping and focus each have a base key and a _uv key, and later _start
         * and _switchmusic keys. The _uv key is the base plus _uv.
         */
        String myToolMeditationDecompressionUv = "my_tool_meditation_decompression_uv";//我的工具_冥想工具_减压_uv
        String meditationDecompressionUvLabel = "冥想工具_减压_uv";

        String myToolMeditationDecompression = "my_tool_meditation_decompression";//我的工具_冥想工具_减压
        String meditationDecompressionLabel = "冥想工具_减压";

        String myToolMeditationSleepingUv = "my_tool_meditation_sleeping_uv";//我的工具_冥想工具_助眠_uv
        String meditationSleepingUvLabel = "冥想工具_助眠_uv";

        /**
         * my_tool_meditation_sleeping prefixes its _uv, _start and _switchmusic keys.
         */
        String myToolMeditationSleeping = "my_tool_meditation_sleeping";//我的工具_冥想工具_助眠
        String meditationSleepingLabel = "冥想工具_助眠";

        String myToolMeditationFocusUv = "my_tool_meditation_focus_uv";//我的工具_冥想工具_专注_uv
        String meditationFocusUvLabel = "冥想工具_专注_uv";

        /**
         * my_tool_meditation_focus prefixes its _uv, _start and _switchmusic keys in the same way.
         */
        String myToolMeditationFocus = "my_tool_meditation_focus";//我的工具_冥想工具_专注
        String meditationFocusLabel = "冥想工具_专注";

        String myToolMeditationSleepingStart = "my_tool_meditation_sleeping_start";//我的工具_冥想工具_助眠_开始
        String meditationSleepingStartLabel = "冥想工具_助眠_开始";

        /**
         * switchmusic is one word in these values. The decompression keys later in the group also
         * use switchmusic, but spell their constant names SwitchMusic.
         */
        String myToolMeditationSleepingSwitchmusic = "my_tool_meditation_sleeping_switchmusic";//我的工具_冥想工具_助眠_切换音乐
        String meditationSleepingSwitchmusicLabel = "冥想工具_助眠_切换音乐";

        String myToolMeditationFocusStart = "my_tool_meditation_focus_start";//我的工具_冥想工具_专注_开始
        String meditationFocusStartLabel = "冥想工具_专注_开始";

        /**
         * No label follows this key. The label text 冥想工具_专注_切换音乐 is held by
         * meditationFocusSwitchMusicLabel further down.
         */
        String myToolMeditationFocusSwitchmusic = "my_tool_meditation_focus_switchmusic";//我的工具_冥想工具_专注_切换音乐

        /**
         * dashi_my_opinion_feedback follows the dashi rule. Its label starts with 我的tab-.
         */
        String dashiMyOpinionFeedback = "dashi_my_opinion_feedback";//意见反馈
        String dashiMyOpinionLabel = "我的tab-意见反馈";

        /**
         * dashi_my_collection and my_collection further down carry the same 收藏 idea under
         * different prefixes, with labels 我的tab-我的收藏 and 我的_收藏.
         */
        String dashiMyCollection = "dashi_my_collection";//我的收藏
        String dashiMyCollectionLabel="我的tab-我的收藏";
        /**
         * 服务
         */
        String myServiceRadioSubscriptionLabel = "我的服务_电台订阅_节目";

        /**
         * 电台订阅 maps to radio_subscription. The program, album and base keys for it sit later in
         * the group.
         */
        String myServiceRadioSubscriptionPlayAll = "my_service_radio_subscription_play_all";//电台订阅_全部播放
        String myServiceRadioSubscriptionPlayAllLabel = "我的服务_电台订阅_播放全部";

        /**
         * my_service_community_course prefixes my_service_community_course_details on the next
         * pair.
         */
        String myServiceCommunityCourse = "my_service_community_course";//社群课程
        String myServiceCommunityCourseLabel = "我的服务_社群课程";

        String myServiceCommunityCourseDetails = "my_service_community_course_details";//社群课程_课程详情
        String myServiceCommunityCourseDetailsLabel = "我的服务_社群课程_课程详情";

        /**
         * The label 我的_帮助与反馈 has no 服务 segment, though the value starts with my_service_.
         */
        String myServiceHelpFeedback = "my_service_help_feedback";//帮助与反馈
        String myServiceHelpFeedbackLabel = "我的_帮助与反馈";

        /**
         * set_ keys pair with 设置_ labels. set_log_out is one of several set_ keys spread through
         * this group.
         */
        String setLogOut = "set_log_out";//退出登录
        String setLogOutLabel = "设置_退出登录";

        String setAboutMelterio = "set_about_melterio";//关于听芝
        String setAboutMelterioLabel = "设置_关于听芝";

        /**
         * my_service_application has a label starting 我的_, not 我的服务_, like the help and about-us
         * pairs.
         */
        String myServiceApplication = "my_service_application";//申请入驻
        String myServiceApplicationLabel = "我的_申请入驻";

        /**
         * person_image maps to 个人头像. The wallet key below also uses person_.
         */
        String myPersonImage = "my_person_image";//个人头像
        String myPersonImageLabel = "我的_个人头像";

        String myPersonWingWallet = "my_person_wing_wallet";//钱包元宝
        String myWingWalletLabel = "我的_钱包元宝";

        /**
         * my_focus prefixes my_focus_cancel, my_focus_follow and my_focus_image_nickname. The same
         * three endings appear under my_fans.
         */
        String myFocus = "my_focus";//我的关注
        String myFocusLabel = "我的_关注";

        String myFocusCancel = "my_focus_cancel";//取消关注
        String myFocusCancelFollowLabel = "我的_关注_取消关注";

        String myFocusFollow = "my_focus_follow";//关注
        String myFocusFollowLabel = "我的_关注_关注";

        /**
         * image_nickname maps to 头像昵称. The same ending recurs under my_fans_, my_browse_ and
         * several homepage_focus_ keys.
         */
        String myFocusImageNickname = "my_focus_image_nickname";//关注图片昵称
        String myFocusImageNicknameLabel = "我的_关注_头像昵称";

        /**
         * my_fans prefixes the follow, cancel and image_nickname keys that follow.
         */
        String myFans = "my_fans";//我的粉丝
        String myFansLabel = "我的_粉丝";

        String myFansFollow = "my_fans_follow";//关注
        String myFansFollowLabel = "我的_粉丝_关注";


        String myFansCancel = "my_fans_cancel";//取消关注
        String myFansCancelFollowLabel = "我的_粉丝_取消关注";


        String myFansImageNickname = "my_fans_image_nickname";//粉丝图片昵称
        String myFansImageNicknameLabel = "我的_粉丝_头像昵称";


        String myCollection = "my_collection";//我的收藏
        String myCollectionLabel = "我的_收藏";


        /**
         * my_browse prefixes follow, private_chat and image_nickname keys.
         */
        String myBrowse = "my_browse";//我的浏览
        String myBrowseLabel = "我的_浏览";

        String myBrowseFollow = "my_browse_follow";//关注
        String myBrowseFollowLabel = "我的_浏览_关注";

        String myBrowsePrivateChat = "my_browse_private_chat";//私聊
        String myBrowsePrivateChatLabel = "我的_浏览_私聊";

        String myBrowseImageNickname = "my_browse_image_nickname";//浏览_头像昵称
        String myBrowseImageNicknameLabel = "我的_浏览_头像昵称";

        /**
         * my_member_center has a label starting 我的_. No 我的tab- label exists for it here.
         */
        String myMemberCenter = "my_member_center";//会员中心
        String myMemberCenterLabel = "我的_会员中心";


        /**
         * The name and value keep integral_tesco as written. The label reads 我的_积分乐购.
         */
        String myIntegralTesco = "my_integral_tesco";//积分乐购
        String myIntegralTescoLabel = "我的_积分乐购";

        /**
         * The value is my_mascot, while the constant name keeps jixiangwu as written. Searching
         * values for the name finds nothing.
         */
        String myJixiangwu = "my_mascot";//我的吉祥物
        String myJixiangwuLabel = "我的_吉祥物";


        //冥想工具_减压_切换音乐
        String meditationDecompressionSwitchMusicLabel = "冥想工具_减压_切换音乐";
        /**
         * This value ends in decompression_switchmusic. It belongs with the decompression base and
         * _uv keys earlier in the group.
         */
        String meditationDecompressionSwitchMusic = "my_tool_meditation_decompression_switchmusic";

        //冥想工具_减压_开始
        String meditationDecompressionStartLabel = "冥想工具_减压_开始";
        /**
         * my_tool_meditation_decompression prefixes this start key, the switchmusic key and the
         * _uv key.
         */
        String meditationDecompressionStart = "my_tool_meditation_decompression_start";

        //设置_上报日志
        String setReportLogLabel = "设置_上报日志";
        /**
         * set_report_log is one of the set_ keys. Its label starts with 设置_, like the others.
         */
        String setReportLog = "set_report_log";

        //设置_青少年模式
        String setAdolescentModelLabel = "设置_青少年模式";
        /**
         * adolescent_model maps to 青少年模式. It stands apart from the top-level SHOULD_SHOW_TEEN key.
         */
        String setAdolescentModel = "set_adolescent_model";

        //设置_清除缓存
        String setClearCacheLabel = "设置_清除缓存";
        String setClearCache = "set_clear_cache";

        //设置_账号设置_注销账号
        String setAccountCancellationLabel = "设置_账号设置_注销账号";
        /**
         * set_account prefixes set_account_cancellation, set_account_phone and
         * set_account_phone_modify.
         */
        String setAccountCancellation = "set_account_cancellation";

        //设置_账号设置_绑定手机_确定修改
        String setAccountPhoneModifyConfirmLabel = "设置_账号设置_绑定手机_确定修改";
        /**
         * The value ends in modify, while the constant name and label say confirm and 确定修改.
         * set_account_phone is a prefix of it.
         */
        String setAccountPhoneModifyConfirm = "set_account_phone_modify";

        //设置_账号设置_绑定手机
        String setAccountPhoneLabel = "设置_账号设置_绑定手机";
        String setAccountPhone = "set_account_phone";

        //设置_账号设置
        String setAccountLabel = "设置_账号设置";
        /**
         * set_account is the base of three longer set_account_ keys, so count it with equals.
         */
        String setAccount = "set_account";

        //设置_提醒设置
        String setRemindLabel = "设置_提醒设置";
        String setRemind = "set_remind";

        //我的_设置
        String mineSetLabel = "我的_设置";
        /**
         * my_set differs from dashi_my_set only by the dashi_ start. The labels differ as 我的_设置
         * and 我的tab-设置.
         */
        String mineSet = "my_set";

        //我的_编辑资料_工作状态
        String mineEditDataWorkingLabel = "我的_编辑资料_工作状态";
        /**
         * my_edit_data prefixes the working, emotional, gender, headimage and nickname keys, so
         * five detail keys and the base share one start.
         */
        String mineEditDataWorking = "my_edit_data_working";

        //我的_编辑资料_感情状态
        String mineEditDataEmotionalLabel = "我的_编辑资料_感情状态";
        String mineEditDataEmotional = "my_edit_data_emotional";

        //我的_编辑资料_性别
        String mineEditDataGenderLabel = "我的_编辑资料_性别";
        /**
         * This holds the same string as myEditDataGender at the top of the group, so the two
         * constants are interchangeable.
         */
        String mineEditDataGender = "my_edit_data_gender";

        //我的_编辑资料_头像
        String mineEditDataHeadimageLabel = "我的_编辑资料_头像";
        /**
         * headimage is one word in this value, while 头像 elsewhere maps to avatar or image.
         */
        String mineEditDataHeadimage = "my_edit_data_headimage";

        //我的_编辑资料_昵称
        String mineEditDataNicknameLabel = "我的_编辑资料_昵称";
        String mineEditDataNickname = "my_edit_data_nickname";

        //我的_编辑资料
        String mineEditDataLabel = "我的_编辑资料";
        /**
         * my_edit_data is the base key. Its five detail keys all follow it with one more word.
         */
        String mineEditData = "my_edit_data";

        //我的tab_uv
        String mineTabUvLabel = "我的tab_uv";
        /**
         * The value is my_tab_uv, though the constant name starts with mine. The label 我的tab_uv
         * follows the uv rule.
         */
        String mineTabUv = "my_tab_uv";

        //我的_banner_曝光
        String myBannerExposure = "my_banner_exposure";

        //我的工具_塔罗解惑
        String myToolTarotClarifiesLabel = "我的工具_塔罗解惑";
        /**
         * my_tool_tarot_clarifies is the only tarot key in MineKeys. Its label starts with 我的工具_.
         */
        String myToolTarotClarifies = "my_tool_tarot_clarifies";

        //情感测评_开始
        String affectiveAssessmentStartLabel = "情感测评_开始";
        /**
         * my_tool_affective_assessment prefixes my_tool_affective_assessment_start. The start
         * label, 情感测评_开始, drops the 我的工具 segment.
         */
        String affectiveAssessmentStart = "my_tool_affective_assessment_start";

        //我的工具_情感测评
        String myToolAffectiveAssessmentLabel = "我的工具_情感测评";
        String myToolAffectiveAssessment = "my_tool_affective_assessment";

        //冥想工具_关闭
        String meditationCloseLabel = "冥想工具_关闭";
        /**
         * my_tool_meditation_close also falls under a my_tool_meditation prefix test.
         */
        String meditationClose = "my_tool_meditation_close";

        //冥想工具_专注_切换音乐
        String meditationFocusSwitchMusicLabel = "冥想工具_专注_切换音乐";

        //我的服务_电台订阅_节目
        String radioSubscriptionProgram = "my_service_radio_subscription_program";

        //我的服务_电台订阅_专辑
        String myServiceRadioSubscriptionAlbumLabel = "我的服务_电台订阅_专辑";
        /**
         * my_service_radio_subscription prefixes the program, album and play_all keys.
         */
        String radioSubscriptionAlbum = "my_service_radio_subscription_album";

        //我的服务_电台订阅
        String radioSubscriptionLabel = "我的服务_电台订阅";
        /**
         * This base key sits after its longer forms. Count it with equals.
         */
        String radioSubscription = "my_service_radio_subscription";


        //我的服务_优惠券
        String couponLabel = "我的服务_优惠券";
        /**
         * my_service_coupon prefixes my_service_coupon_more near the end of the group.
         */
        String coupon = "my_service_coupon";

        //我的_banner
        String bannerLabel = "我的_banner";
        /**
         * my_banner prefixes my_banner_exposure, declared with a comment above and no Label
         * constant.
         */
        String banner = "my_banner";

        //我的_banner曝光
        String bannerExposureLabel = "我的_banner_曝光";

        //我的_升级弹窗
        String myUpgradeWindows = "my_upgrade_windows";
        /**
         * my_upgrade_windows prefixes my_upgrade_windows_go two lines down.
         */
        String myUpgradeWindowsLabel = "我的_升级弹窗";
        String myUpgradeWindowsGo = "my_upgrade_windows_go";
        String myUpgradeWindowsGoLabel = "我的_升级弹窗_前往查看";

        // 设置_收货地址管理
        String setSiteManage = "set_site_manage";
        /**
         * set_site_manage maps to 收货地址管理. site means the delivery address in these keys.
         */
        String setSiteManageLabel = "设置_收货地址管理";

        //我的订单_咨询室_填写收货地址
        String myOrderConsultingRoomSite = "my_order_consulting_room_site";
        /**
         * The site keys add _site after consulting_room or details, matching 填写收货地址 in their
         * labels.
         */
        String myOrderConsultingRoomSiteLabel = "我的订单_咨询室_填写收货地址";

        //我的订单_咨询室_订单详情_填写收货地址
        String myOrderConsultingRoomDetailsSite = "my_order_consulting_room_details_site";
        String myOrderConsultingRoomDetailsSiteLabel = "我的订单_咨询室_订单详情_填写收货地址";


        //闪测订单详情_年度盛典icon
        String myFlashTestAnnualFestivalIcon = "my_flash_test_annual_festival_icon";
        /**
         * my_flash_test_annual_festival_icon has a label starting with 闪测订单详情, not 我的_.
         */
        String flashTestOrderDetailAnnualFestivalIconLabel = "闪测订单详情_年度盛典icon";


        /**
         * my_login pairs with the label 我的_一键登录 on the next line. The value has no word for 一键.
         */
        String myLogin = "my_login";                                  //我的_一键登录
        String myOneKeyLoginLabel = "我的_一键登录";

        /**
         * discount_zone maps to 优惠专区. The label adds 入口, which the value lacks.
         */
        String myDiscountZone = "my_discount_zone";                   //我的_优惠专区入口
        String myDiscountZoneEntranceLabel = "我的_优惠专区入口";

        /**
         * my_service_coupon_more extends my_service_coupon. The label adds 领取更多.
         */
        String myServiceCouponMore = "my_service_coupon_more";        //我的服务_优惠券_领取更多
        String myServiceCouponMoreLabel = "我的服务_优惠券_领取更多";

        /**
         * In this tail the pairs are interleaved. The next line is a call-history label, and
         * dashiMyEditData's label is myTabEditDataLabel two lines further on.
         */
        String dashiMyEditData = "dashi_my_edit_data";               //我的tab-编辑资料
        /**
         * This label's text matches my_service_call_history_delete, declared four lines below.
         */
        String myServiceCallHistoryDeleteOrderLabel = "我的服务_通话历史_删除订单";

        String myTabEditDataLabel = "我的tab-编辑资料";

        /**
         * The next line holds a different call-history label, the evaluation-submit one, not this
         * key's label.
         */
        String myServiceCallHistoryDelete = "my_service_call_history_delete"; //我的服务_通话历史_删除订单
        String myServiceCallHistoryReviewSubmitLabel = "我的服务_通话历史_评价_提交";

        /**
         * dashi_my_wing_wallet and my_person_wing_wallet both contain wing_wallet under different
         * prefixes.
         */
        String dashiMyWingWallet = "dashi_my_wing_wallet";           //我的tab-钱包
        String myTabWalletLabel = "我的tab-钱包";

        /**
         * dashi_my_coupon and my_service_coupon cover 优惠券 from the tab and service sides.
         */
        String dashiMyCoupon = "dashi_my_coupon";                    //我的tab-优惠券
        String myTabCouponLabel = "我的tab-优惠券";

        /**
         * dashi_my_follow and my_focus both cover 关注, but under different prefixes and words.
         */
        String dashiMyFollow = "dashi_my_follow";                    //我的tab-我的关注
        String myTabFollowLabel = "我的tab-我的关注";
    }



    /**
     * Each pair has a label first and an identifier second, and each is preceded by a comment
     * holding the label text. Identifiers start with message_ or community_, and labels with 消息_
     * or 社群_ to match.
     */
    interface MessageKeys {

        //消息_互动消息_评论tab_评论
        String messageInteractCommentTabCommentLabel = "消息_互动消息_评论tab_评论";
        /**
         * 互动消息 becomes interact_message and 评论tab becomes discuss, dropping tab. The last 评论
         * becomes commend.
         */
        String messageInteractMessageDiscussCommend = "message_interact_message_discuss_commend";

        //消息_互动消息_全部已读
        String messageInteractReadAllLabel = "消息_互动消息_全部已读";
        /**
         * 全部已读 becomes read alone. message_interact_message is a prefix of this key.
         */
        String messageInteractMessageRead = "message_interact_message_read";

        //消息_互动消息_点赞tab
        String messageInteractLikeTabLabel = "消息_互动消息_点赞tab";
        /**
         * 点赞tab maps to like, again without a tab word.
         */
        String messageInteractMessageLike = "message_interact_message_like";

        //消息_互动消息_评论tab
        String messageInteractDiscussTabLabel = "消息_互动消息_评论tab";
        String messageInteractMessageDiscuss = "message_interact_message_discuss";

        //消息_系统消息tab_清空系统消息_确定
        String messageSystemTabClearConfirmLabel = "消息_系统消息tab_清空系统消息_确定";
        /**
         * 清空系统消息 maps to delete and its 确定 step adds _confirm. message_system_tab_delete prefixes
         * the confirm key.
         */
        String messageSystemTabDeleteConfirm = "message_system_tab_delete_confirm";

        //消息_系统消息tab_清空系统消息
        String messageSystemTabClearLabel = "消息_系统消息tab_清空系统消息";
        String messageSystemTabDelete = "message_system_tab_delete";

        //消息_客服
        String messageCustomerServiceLabel = "消息_客服";
        /**
         * message_customer_service stands alone under message_.
         */
        String messageCustomerService = "message_customer_service";

        //社群_退出粉丝群_二次确认弹窗
        String communityQuitFanGroupConfirmLabel = "社群_退出粉丝群_二次确认弹窗";
        /**
         * The community_more_group_ keys cover the group settings. Their labels begin 社群_
         * directly, with no segment for the more_group words.
         */
        String communityMoreGroupQuitConfirm = "community_more_group_quit_confirm";

        //社群_退出粉丝群
        String communityQuitFanGroupLabel = "社群_退出粉丝群";
        /**
         * community_more_group_quit prefixes community_more_group_quit_confirm, the 二次确认弹窗 pair
         * above.
         */
        String communityMoreGroupQuit = "community_more_group_quit";

        //社群_群粉丝规则说明
        String communityFanGroupRuleLabel = "社群_群粉丝规则说明";
        /**
         * 群粉丝规则说明 maps to rule alone.
         */
        String communityMoreGroupRule = "community_more_group_rule";

        //社群_群举报_返回聊天
        String communityGroupReportBackLabel = "社群_群举报_返回聊天";
        /**
         * community_more_group_feedback prefixes back, upload and type. 举报 maps to feedback and 提交
         * maps to upload in these keys.
         */
        String communityMoreGroupFeedbackBack = "community_more_group_feedback_back";

        //社群_群举报_提交
        String communityGroupReportSubmitLabel = "社群_群举报_提交";
        String communityMoreGroupFeedbackUpload = "community_more_group_feedback_upload";

        //社群_群举报_选择举报项目
        String communityGroupReportTypeLabel = "社群_群举报_选择举报项目";
        String communityMoreGroupFeedbackType = "community_more_group_feedback_type";

        //社群_群举报
        String communityGroupReportLabel = "社群_群举报";
        /**
         * This is the base of the three feedback keys above. Count it with equals.
         */
        String communityMoreGroupFeedback = "community_more_group_feedback";

        //社群_在个人主页展示本群
        String communityGroupShowHomepageLabel = "社群_在个人主页展示本群";
        /**
         * show_homepage maps to 在个人主页展示本群, a single word pair for a long label.
         */
        String communityMoreGroupShowHomepage = "community_more_group_show_homepage";

        //社群_置顶聊天
        String communityGroupKeepTopLabel = "社群_置顶聊天";
        /**
         * keep_top maps to 置顶聊天. ContentEvents and Keys use top for a similar action.
         */
        String communityMoreGroupKeepTop = "community_more_group_keep_top";

        //社群_消息免打扰
        String communityGroupSilenceLabel = "社群_消息免打扰";
        String communityMoreGroupSilence = "community_more_group_slience";

        //社群_昵称_提交
        String communityNicknameSendLabel = "社群_昵称_提交";
        /**
         * community_more_group_nickname_ prefixes send and click. 提交 maps to send here.
         */
        String communityMoreGroupNicknameSend = "community_more_group_nickname_send";

        //社群_我在本群中的昵称
        String communityMyGroupNicknameLabel = "社群_我在本群中的昵称";
        String communityMoreGroupNicknameClick = "community_more_group_nickname_click";

        //社群_群公告_发布
        String communityAnnouncementPublishLabel = "社群_群公告_发布";
        /**
         * community_more_announcement prefixes community_more_announcement_send.
         */
        String communityMoreAnnouncementSend = "community_more_announcement_send";

        //社群_群公告
        String communityAnnouncementLabel = "社群_群公告";
        String communityMoreAnnouncement = "community_more_announcement";

        //社群_群聊信息_全部成员列表_头像
        String communityMemberAvatarLabel = "社群_群聊信息_全部成员列表_头像";
        /**
         * The community_more_member_ keys map 群聊信息 to more_member, with endings avatar, share and
         * all.
         */
        String communityMoreMemberAvatar = "community_more_member_avatar";

        //社群_群聊信息_分享群聊
        String communityMemberShareLabel = "社群_群聊信息_分享群聊";
        String communityMoreMemberShare = "community_more_member_share";

        //社群_群聊信息_查看全部群成员
        String communityMemberAllLabel = "社群_群聊信息_查看全部群成员";
        String communityMoreMemberAll = "community_more_member_all";

        //社群_右上角三个点
        String communityMoreLabel = "社群_右上角三个点";
        /**
         * community_more is a prefix of every community_more_ key here and of
         * CourseKeys.communityMoreSeek's value. Count this one with equals.
         */
        String communityMore = "community_more";

        //社群_老师发布了一条动态
        String communityTeacherDynamicLabel = "社群_老师发布了一条动态";
        /**
         * community_teacher_dynamic maps 老师发布了一条动态 to two words.
         */
        String communityTeacherDynamic = "community_teacher_dynamic";

        //社群_按住说话
        String communityAudioRecordingLabel = "社群_按住说话";
        /**
         * audio_recording maps to 按住说话. The following input keys are each a single word or pair
         * after community_.
         */
        String communityAudioRecording = "community_audio_recording";

        //社群_键盘切换
        String communityTypeSwitchLabel = "社群_键盘切换";
        String communityTypeSwitch = "community_type_switch";

        //社群_图片工具
        String communityPhotoToolLabel = "社群_图片工具";
        /**
         * community_photo_tool, community_add and community_emoji share only community_.
         */
        String communityPhotoTool = "community_photo_tool";

        //社群_加号
        String communityAddLabel = "社群_加号";
        String communityAdd = "community_add";

        //社群_表情
        String communityEmojiLabel = "社群_表情";
        String communityEmoji = "community_emoji";

        //消息_互动消息_评论tab_评论_前往文章
        String messageInteractCommentGoArticleLabel = "消息_互动消息_评论tab_评论_前往文章";
        /**
         * message_interact_message_discuss_commend prefixes this key. _go marks the 前往文章 step.
         */
        String messageInteractMessageDiscussCommendGo = "message_interact_message_discuss_commend_go";

        //社群_消息输入框
        String communityTextInputLabel = "社群_消息输入框";
        /**
         * textinput and rightbox are single words in these values.
         */
        String communityTextInput = "community_textinput";

        //社群_侧边
        String communityRightBoxLabel = "社群_侧边";
        String communityRightBox = "community_rightbox";

        //社群_福利特惠
        String communityBenefitsLabel = "社群_福利特惠";
        /**
         * benefits, punch and avatar follow community_ with one word each.
         */
        String communityBenefits = "community_benefits";

        //社群_打卡
        String communityPunchLabel = "社群_打卡";
        String communityPunch = "community_punch";

        //社群_头像
        String communityAvatarLabel = "社群_头像";
        String communityAvatar = "community_avatar";

        //社群_uv
        String communityUvLabel = "社群_uv";
        /**
         * The bare value community is the identifier for 社群_uv and carries no _uv. It prefixes
         * every community_ value in this file, such as community_avatar and community_more_seek,
         * so any prefix test must use equals for this key.
         */
        String community = "community";

        //消息_系统消息点击
        String messageSystemMessageClickLabel = "消息_系统消息点击";
        /**
         * The message_ keys that follow end in _message for each list type: system, coupon,
         * interact and service.
         */
        String messageSystemMessage = "message_system_message";

        //消息_优惠券消息点击
        String messageCouponMessageClickLabel = "消息_优惠券消息点击";
        String messageCouponMessage = "message_coupon_message";

        //消息_互动消息入口
        String messageInteractEntranceLabel = "消息_互动消息入口";
        /**
         * message_interact_message prefixes every message_interact_message_ key declared above it.
         */
        String messageInteractMessage = "message_interact_message";

        //消息_服务消息点击
        String messageServiceMessageClickLabel = "消息_服务消息点击";
        String messageServiceMessage = "message_service_message";

        //消息_系统消息tab_全部已读
        String messageSystemTabReadAllLabel = "消息_系统消息tab_全部已读";
        /**
         * message_system_tab_ prefixes read, uv, delete and delete_confirm.
         */
        String messageSystemTabRead = "message_system_tab_read";

        //消息_系统消息tab_uv
        String messageSystemTabUvLabel = "消息_系统消息tab_uv";
        String messageSystemTabUv = "message_system_tab_uv";

        //消息_服务消息tab_uv
        String messageServiceTabUvLabel = "消息_服务消息tab_uv";
        String messageServiceTabUv = "message_service_tab_uv";

        //消息_顶部系统消息入口
        String messageTopEntranceLabel = "消息_顶部系统消息入口";
        /**
         * top_entrance maps to 顶部系统消息入口 with no system word in the value.
         */
        String messageTopEntrance = "message_top_entrance";

        //消息_列表对话
        String messageDialogueListLabel = "消息_列表对话";
        /**
         * dialoguelist is one word here.
         */
        String messageDialogueList = "message_dialoguelist";

        //消息tab_uv
        String messageTabUvLabel = "消息tab_uv";
        /**
         * message_tab_uv counts the tab. The system and service tab uv keys count their sub-tabs.
         */
        String messageTabUv = "message_tab_uv";
    }


    /**
     * Each pair has a label then an identifier, with a // comment repeating the label. Identifiers
     * start with teacher_center_ and labels with 老师主页_.
     */
    interface TeacherCenterEvents{
        //老师主页_年度盛典icon
        String teacherCenterAnnualFestivalIconLabel = "老师主页_年度盛典icon";
        String teacherCenterAnnualFestivalIcon = "teacher_center_annual_festival_icon";
        //老师主页_筛选栏_动态
        String teacherCenterScreenDynamicLabel = "老师主页_筛选栏_动态";
        /**
         * 筛选栏 becomes screen. The four screen keys differ only in their last word.
         */
        String teacherCenterScreenDynamic = "teacher_center_screen_dynamic";
        //老师主页_筛选栏_评价
        String teacherCenterScreenCommentLabel = "老师主页_筛选栏_评价";
        String teacherCenterScreenComment = "teacher_center_screen_comment";
        //老师主页_筛选栏_服务
        String teacherCenterScreenServiceLabel = "老师主页_筛选栏_服务";
        String teacherCenterScreenService = "teacher_center_screen_service";
        //老师主页_筛选栏_介绍
        String teacherCenterScreenIntroduceLabel = "老师主页_筛选栏_介绍";
        String teacherCenterScreenIntroduce = "teacher_center_screen_introduce";
        //老师主页_TA的服务
        String teacherCenterTaServeLabel = "老师主页_TA的服务";
        /**
         * ta_serve keeps ta as written. It does not start with teacher_center_serve_, because ta
         * comes first.
         */
        String teacherCenterTaServe = "teacher_center_ta_serve";
        //老师主页_高级服务_勾选
        String teacherCenterServiceCheckLabel = "老师主页_高级服务_勾选";
        String teacherCenterServiceCheck = "teacher_center_service_check";
        //老师主页_高级服务_卡片点击
        String teacherCenterServiceCardLabel = "老师主页_高级服务_卡片点击";
        /**
         * service_check and service_card share teacher_center_service_. The customized pairs below
         * insert customized_ before service.
         */
        String teacherCenterServiceCard = "teacher_center_service_card";
        //老师主页_定制服务_勾选
        String teacherCenterCustomizedServiceCheckLabel = "老师主页_定制服务_勾选";
        String teacherCenterCustomizedServiceCheck = "teacher_center_customized_service_check";
        //老师主页_定制服务_卡片点击
        String teacherCenterCustomizedServiceCardLabel = "老师主页_定制服务_卡片点击";
        String teacherCenterCustomizedServiceCard = "teacher_center_customized_service_card";
        //老师主页_确定下单_确认支付_支付成功
        String teacherCenterServeGetOrderPaySuccessLabel = "老师主页_确定下单_确认支付_支付成功";
        /**
         * teacher_center_serve_get_order prefixes _pay, which prefixes _pay_success. The three are
         * declared longest first.
         */
        String teacherCenterServeGetOrderPaySuccess = "teacher_center_serve_get_order_pay_success";
        //老师主页_确定下单_确认支付
        String teacherCenterServeGetOrderPayLabel = "老师主页_确定下单_确认支付";
        String teacherCenterServeGetOrderPay = "teacher_center_serve_get_order_pay";
        //老师主页_确定下单
        String teacherCenterServeGetOrderLabel = "老师主页_确定下单";
        String teacherCenterServeGetOrder = "teacher_center_serve_get_order";
        //老师主页_服务_更多服务
        String teacherCenterServeMoreLabel = "老师主页_服务_更多服务";
        /**
         * teacher_center_serve prefixes serve_more, serve_get_order and the serve check key. Note
         * that serve is not a prefix of service.
         */
        String teacherCenterServeMore = "teacher_center_serve_more";
        //老师主页_服务_勾选
        String teacherCenterServeCheckLabel = "老师主页_服务_勾选";
        String teacherCenterServeCheck = "teacher_center_serve_Check";
        //老师主页_通话
        String teacherCenterCallLabel = "老师主页_通话";
        /**
         * call, live_room and chat are single actions after teacher_center_.
         */
        String teacherCenterCall = "teacher_center_call";
        //老师主页_进入直播间
        String teacherCenterLiveRoomLabel = "老师主页_进入直播间";
        String teacherCenterLiveRoom = "teacher_center_live_room";
        //老师主页_私聊
        String teacherCenterChatLabel = "老师主页_私聊";
        String teacherCenterChat = "teacher_center_chat";
        //老师主页_粉丝圈_送礼_弹窗
        String teacherCenterFansGiftWindowsLabel = "老师主页_粉丝圈_送礼_弹窗";
        /**
         * teacher_center_fans prefixes fans_member, fans_gift and fans_gift_windows.
         */
        String teacherCenterFansGiftWindows = "teacher_center_fans_gift_windows";
        //老师主页_粉丝圈_送礼
        String teacherCenterFansGiftLabel = "老师主页_粉丝圈_送礼";
        String teacherCenterFansGift = "teacher_center_fans_gift";
        //老师主页_粉丝圈_群成员
        String teacherCenterFansMemberLabel = "老师主页_粉丝圈_群成员";
        String teacherCenterFansMember = "teacher_center_fans_member";
        //老师主页_粉丝圈
        String teacherCenterFansLabel = "老师主页_粉丝圈";
        String teacherCenterFans = "teacher_center_fans";
        //老师主页_动态_转发
        String teacherCenterDynamicRelayLabel = "老师主页_动态_转发";
        /**
         * 转发 maps to relay here, while ContentEvents uses forward.
         */
        String teacherCenterDynamicRelay = "teacher_center_dynamic_relay";
        //老师主页_动态_评论
        String teacherCenterDynamicCommentLabel = "老师主页_动态_评论";
        String teacherCenterDynamicComment = "teacher_center_dynamic_comment";
        //老师主页_动态_点赞
        String teacherCenterDynamicUpLabel = "老师主页_动态_点赞";
        /**
         * 点赞 maps to up here, while ContentEvents uses like.
         */
        String teacherCenterDynamicUp = "teacher_center_dynamic_up";
        //老师主页_动态
        String teacherCenterDynamicLabel = "老师主页_动态";
        /**
         * teacher_center_dynamic prefixes the relay, comment and up keys above it.
         */
        String teacherCenterDynamic = "teacher_center_dynamic";
        //老师主页_查看全部评论
        String teacherCenterAllCommentLabel = "老师主页_查看全部评论";
        String teacherCenterAllComment = "teacher_center_all_comment";
        //老师主页_服务_查看详情
        String teacherCenterServiceDetailsLabel = "老师主页_服务_查看详情";
        /**
         * service_details maps to 服务_查看详情. It shares teacher_center_service_ with check and card.
         */
        String teacherCenterServiceDetails = "teacher_center_service_details";
        //老师主页_提问_确定提问_确认支付
        String teacherCenterConsultConfirmPayLabel = "老师主页_提问_确定提问_确认支付";
        /**
         * consult, consult_confirm and consult_confirm_pay form a chain of prefixes. consult_write
         * is a sibling of consult_confirm.
         */
        String teacherCenterConsultConfirmPay = "teacher_center_consult_confirm_pay";
        //老师主页_提问_确定提问
        String teacherCenterConsultConfirmLabel = "老师主页_提问_确定提问";
        String teacherCenterConsultConfirm = "teacher_center_consult_confirm";
        //老师主页_提问_输入框
        String teacherCenterConsultWriteLabel = "老师主页_提问_输入框";
        String teacherCenterConsultWrite = "teacher_center_consult_write";
        //老师主页_提问
        String teacherCenterConsultLabel = "老师主页_提问";
        /**
         * teacher_center_consult is the base of three keys above it.
         */
        String teacherCenterConsult = "teacher_center_consult";
        //老师主页_电台
        String teacherCenterFmLabel = "老师主页_电台";
        /**
         * fm, share, information, follow and voice follow teacher_center_ with one word each.
         */
        String teacherCenterFm = "teacher_center_fm";
        //老师主页_分享
        String teacherCenterShareLabel = "老师主页_分享";
        String teacherCenterShare = "teacher_center_share";
        //老师主页_详细资料
        String teacherCenterInformationLabel = "老师主页_详细资料";
        String teacherCenterInformation = "teacher_center_information";
        //老师主页_关注
        String teacherCenterFollowLabel = "老师主页_关注";
        String teacherCenterFollow = "teacher_center_follow";
        //老师主页_语音
        String teacherCenterVoiceLabel = "老师主页_语音";
        String teacherCenterVoice = "teacher_center_voice";
        //老师主页_ta的服务
        String teacherCenterServeLabel = "老师主页_ta的服务";
        /**
         * teacher_center_serve is the base of the serve keys. Count it with equals.
         */
        String teacherCenterServe = "teacher_center_serve";
        //老师主页_uv
        String teacherCenterUvLabel = "老师主页_uv";
        /**
         * teacher_center_uv closes the group under the uv rule.
         */
        String teacherCenterUv = "teacher_center_uv";
    }

    /**
     * Identifiers start with fast_details_ and labels with 闪测详情页_. 闪测 maps to fast here, while
     * MineKeys uses flash_test for the same word.
     */
    interface FastDetailsEvents{
        //闪测详情页_已回答_banner位
        String fastDetailsReplyBannerLabel = "闪测详情页_已回答_banner位";
        /**
         * fast_details_no_reply_banner contains reply_banner but does not start with
         * fast_details_reply. A prefix test on this key misses the no-reply one, while a contains
         * test on reply_banner catches both.
         */
        String fastDetailsReplyBanner = "fast_details_reply_banner";
        //闪测详情页_未回答_banner位
        String fastDetailsNoReplyBannerLabel = "闪测详情页_未回答_banner位";
        String fastDetailsNoReplyBanner = "fast_details_no_reply_banner";
        //闪测详情页_赠送咨询卡弹窗
        String fastDetailsGiveCardWindowsLabel = "闪测详情页_赠送咨询卡弹窗";
        /**
         * give_card_windows maps to 赠送咨询卡弹窗. The card word stands for 咨询卡.
         */
        String fastDetailsGiveCardWindows = "fast_details_give_card_windows";
        //闪测详情页_返回
        String fastDetailsBackLabel = "闪测详情页_返回";
        String fastDetailsBack = "fast_details_back";
        //闪测详情页_uv
        String fastDetailsUvLabel = "闪测详情页_uv";
        String fastDetailsUv = "fast_details_uv";
        //闪测详情页_banner位
        String fastDetailsBannerLabel = "闪测详情页_banner位";
        /**
         * fast_details_banner is not a prefix of the reply banners, whose banner word comes last.
         */
        String fastDetailsBanner = "fast_details_banner";
        //闪测详情页_推荐老师更多按钮
        String fastDetailsRecommendMoreLabel = "闪测详情页_推荐老师更多按钮";
        /**
         * fast_details_recommend_ prefixes more and chat. The answer chat key below differs in its
         * third word.
         */
        String fastDetailsRecommendMore = "fast_details_recommend_more";
        //闪测详情页_推荐老师免费私聊
        String fastDetailsRecommendChatLabel = "闪测详情页_推荐老师免费私聊";
        String fastDetailsRecommendChat = "fast_details_recommend_chat";
        //闪测详情页_回答老师免费私聊
        String fastDetailsAnswerChatLabel = "闪测详情页_回答老师免费私聊";
        String fastDetailsAnswerChat = "fast_details_answer_chat";
        //闪测详情页_直播推荐弹窗
        String fastDetailsLiveroomWindowsLabel = "闪测详情页_直播推荐弹窗";
        /**
         * liveroom is one word in these values. The watch and follow keys share
         * fast_details_liveroom_.
         */
        String fastDetailsLiveroomWindows = "fast_details_liveroom_windows";
        //闪测详情页_电台
        String fastDetailsFmLabel = "闪测详情页_电台";
        String fastDetailsFm = "fast_details_fm";
        //闪测详情页_直播关注
        String fastDetailsLiveroomFollowLabel = "闪测详情页_直播关注";
        String fastDetailsLiveroomFollow = "fast_details_liveroom_follow";
        //闪测详情页_直播马上看
        String fastDetailsLiveroomWatchLabel = "闪测详情页_直播马上看";
        String fastDetailsLiveroomWatch = "fast_details_liveroom_watch";
    }

    // 直播间事件名字
    interface LiveRoomKeys {
        /**
         * Pairs here come in either order. The label comes first in the opening run, and the
         * identifier comes first from liveroomNoticeWindowsConfirm on. Identifiers mostly start
         * with liveroom_ and labels with 直播间_.
         */
        String liveroomUpsitCloseNoticeLeaveLabel = "直播间_付费连麦_关闭提示_下麦";
        String liveroomUpsitCloseNoticeLeave = "liveroom_upsit_close_notice_leave";
        /**
         * liveroom_upsit_close_notice prefixes its _leave key above and its _ok key further down.
         */
        String liveroomUpsitCloseNoticeLabel = "直播间_付费连麦_关闭提示";
        String liveroomUpsitCloseNotice = "liveroom_upsit_close_notice";
        String liveroomUpsitPayForbidLabel = "直播间_付费连麦_禁止付费";
        String liveroomUpsitPayForbid = "liveroom_upsit_pay_forbid";
        /**
         * liveroom_upsit is a prefix of every upsit key in this group, including the pay_forbid
         * and balance_notice ones.
         */
        String liveroomUpsitBalanceNoticeLabel = "直播间_连麦中_余额不足提示";
        String liveroomUpsitBalanceNotice = "liveroom_upsit_balance_notice";
        /**
         * liveroom_topup_windows prefixes liveroom_topup_windows_succ. A test on liveroom_topup
         * also matches the liveroom_topuping_ keys.
         */
        String liveroomTopupWindowsSuccLabel = "直播间_连麦时长_充值成功";
        String liveroomTopupWindowsSucc = "liveroom_topup_windows_succ";
        String liveroomTopupWindowsLabel = "直播间_连麦充值弹窗";
        String liveroomTopupWindows = "liveroom_topup_windows";
        /**
         * liveroom_balance_notice_windows prefixes liveroom_balance_notice_windows_topup.
         */
        String liveroomBalanceNoticeWindowsTopupLabel = "直播间_余额不足弹窗_去充值";
        String liveroomBalanceNoticeWindowsTopup = "liveroom_balance_notice_windows_topup";
        String liveroomBalanceNoticeWindowsLabel = "直播间_余额不足弹窗";
        String liveroomBalanceNoticeWindows = "liveroom_balance_notice_windows";
        /**
         * liveroom_notice_windows prefixes liveroom_notice_windows_confirm on the next pair.
         */
        String liveroomNoticeWindowsLabel = "直播间_连麦须知弹窗";
        String liveroomNoticeWindows = "liveroom_notice_windows";
        String liveroomNoticeWindowsConfirm = "liveroom_notice_windows_confirm";
        String liveroomNoticeWindowsConfirmLabel = "直播间_连麦须知_确认连麦";
        /**
         * liveroom_upsit_windows_ prefixes consider and go. The base upsit_windows key sits near
         * the end of the group.
         */
        String liveroomUpsitWindowsConsider = "liveroom_upsit_windows_consider";
        String liveroomUpsitWindowsConsiderLabel = "直播间_引导上麦弹窗_考虑一下";
        String liveroomUpsitWindowsGo = "liveroom_upsit_windows_go";
        String liveroomUpsitWindowsGoLabel = "直播间_引导上麦弹窗_立即上麦";
        /**
         * liveroom_expense_windows prefixes its consider and go keys.
         */
        String liveroomExpenseWindows = "liveroom_expense_windows";
        String liveroomExpenseWindowsLabel = "直播间_引导消费弹窗";
        String liveroomExpenseWindowsConsider = "liveroom_expense_windows_consider";
        String liveroomExpenseWindowsConsiderLabel = "直播间_引导消费弹窗_考虑一下";
        String liveroomExpenseWindowsGo = "liveroom_expense_windows_go";
        String liveroomExpenseWindowsGoLabel = "直播间_引导消费弹窗_前往查看";
        /**
         * Constant names drop the liveroom prefix from here on, as in consultWindows for
         * liveroom_consult_windows. The value is the safer search term.
         */
        String consultWindows = "liveroom_consult_windows";
        String consultWindowsLabel = "直播间_咨询卡引导弹窗";
        String consultWindowsUse = "liveroom_consult_windows_use";
        String consultWindowsUseLabel = "直播间_咨询卡引导弹窗_立即使用";
        String consultWindowsNo = "liveroom_consult_windows_no";
        String consultWindowsNoLabel = "直播间_咨询卡引导弹窗_暂不使用";
        /**
         * liveroom_new_windows prefixes _next and _ok. The ok label is named
         * newUserWindowsOkLabel.
         */
        String newWindows = "liveroom_new_windows";
        String newWindowsLabel = "直播间_新人引导弹窗";
        String newWindowsNext = "liveroom_new_windows_next";
        String newWindowsNextLabel = "直播间_新人引导弹窗_下一步";
        String newWindowsOk = "liveroom_new_windows_ok";
        String newUserWindowsOkLabel = "直播间_新人引导弹窗_我知道了";
        String liveroomEnd = "liveroom_end";
        String endPageLabel = "直播间_结束页";
        /**
         * Short names such as chat, share, close and uv also appear in other groups. A class
         * implementing two groups that share a name cannot use that bare name, because the
         * reference is ambiguous, so qualify it with the interface name.
         */
        String chat = "liveroom_chat";
        String bottomChatLabel = "直播间_底部私聊";
        String tool = "liveroom_tool";
        String toolLabel = "直播间_工具";
        String share = "liveroom_share";
        String shareLabel = "直播间_分享";
        /**
         * liveroom_extract prefixes liveroom_extract_stars and liveroom_extract_click.
         */
        String extractStars = "liveroom_extract_stars";
        String extractStarsLabel = "直播间_抽奖_获取守护星";
        String extractClick = "liveroom_extract_click";
        String extractClickLabel = "直播间_抽奖_点击抽奖";
        String extract = "liveroom_extract";
        String extractLabel = "直播间_抽奖";
        /**
         * liveroom_gift prefixes these bag keys, gift_recharge and gift_give.
         */
        String giftBagExtract = "liveroom_gift_bag_extract";
        String giftBagExtractLabel = "直播间_礼物_背包_抽取礼物";
        String giftBagSend = "liveroom_gift_bag_send";
        String giftBagSendLabel = "直播间_礼物_背包_发送";
        String giftRecharge = "liveroom_gift_recharge";
        String giftRechargeLabel = "直播间_礼物_充值";

        //anniversary
        String anniversaryRedbagFloat = "live_room_activity_redbag";
        /**
         * The value live_room_activity_redbag writes live_room with an underscore, unlike the
         * liveroom_ keys around it.
         */
        String anniversaryRedbagFloatLabel = "直播间_周年活动_红包悬浮";
        //liveTab

        String liveTabLove = "dashi_live_tab_love";
        /**
         * The dashi_live_tab_ keys carry labels starting with 直播tab_ and no 直播间 segment.
         */
        String liveTabLoveLabel = "直播tab_恋爱相处";
        String liveTabCareer= "dashi_live_tab_career";
        String liveTabCareerLabel = "直播tab_事业财富";
        String liveTabFamily = "dashi_live_tab_family";
        String liveTabFamilyLabel = "直播tab_婚姻家庭";
        String liveTabAll = "dashi_live_tab_all";
        String liveTabAllLabel = "直播tab_全部";
        /**
         * Its identifier, liveTabUv, is declared 35 lines down as dashi_live_tab_uv. HomepageKeys
         * also has a liveTabUv holding homepage_live_tab_uv, so a class implementing both groups
         * cannot use the bare name.
         */
        String liveTabUvLabel = "直播tab_uv";
        /**
         * <item>liveroom_recommend_card_goods</item>
         * <item>直播间_推荐卡片_商品</item>
         * <item>liveroom_recommend_card_service</item>
         * <item>直播间_推荐卡片_服务</item>
         * <item>liveroom_recommend_card_course</item>
         * <item>直播间_推荐卡片_课程</item>
         *
         */
        String recommendCardGoods = "liveroom_recommend_card_goods";
        /**
         * The three recommend_card keys share liveroom_recommend_card_ and end in goods, service
         * or course.
         */
        String recommendCardGoodsLabel = "直播间_推荐卡片_商品";

        String recommendCardService = "liveroom_recommend_card_service";
        String recommendCardServiceLabel = "直播间_推荐卡片_服务";
        String recommendCardCourse = "liveroom_recommend_card_course";
        String recommendCardCourseLabel = "直播间_推荐卡片_课程";

        /**
         * This label has no identifier with a matching stem beside it. It sits among key-first
         * pairs.
         */
        String paidUpsitEndWindowLabel = "直播间_付费连麦结束弹窗";

        /**
         * liveroom_leavesit is a prefix of this key. Count leaveSit with equals.
         */
        String leaveSitWindows = "liveroom_leavesit_windows";

        /**
         * upsit_close_notice_ok extends liveroom_upsit_close_notice with _ok, matching 知道了.
         */
        String upsitCloseNoticeOkLabel = "直播间_付费连麦_关闭提示_知道了";

        String upsitCloseNoticeOk = "liveroom_upsit_close_notice_ok";

        String annualFestivalIcon = "liveroom_annual_festival_icon";
        /**
         * goodswindow is one word in these values. liveroom_goodswindow_ prefixes entry_click and
         * goods_click.
         */
        String goodsWindowEntryClick = "liveroom_goodswindow_entry_click";
        String goodsWindowEntryClickLabel = "直播间_商品橱窗_入口点击";
        String goodsWindowGoodsClick = "liveroom_goodswindow_goods_click";
        String goodsWindowGoodsClickLabel = "直播间_商品橱窗_商品点击";
        /**
         * limewheat is used as written. The open and close camera keys share liveroom_limewheat_.
         */
        String limewheatCloseCamera = "liveroom_limewheat_close_camera";
        String limewheatCloseCameraLabel = "直播间_连麦_关闭摄像头";
        String limewheatOpenCamera = "liveroom_limewheat_open_camera";
        String limewheatOpenCameraLabel = "直播间_连麦_开启摄像头";
        String liveTabUv = "dashi_live_tab_uv";
        /**
         * liveroom_suspend prefixes liveroom_suspend_exposure.
         */
        String suspend = "liveroom_suspend";
        String suspendResourceLabel = "直播间_悬浮资源位";
        String suspendExposure = "liveroom_suspend_exposure";
        String suspendExposureLabel = "直播间_悬浮资源位_曝光";

        /**
         * id:: my_live_on_air_submit_applications
         * name:: 我的_直播_我要开播_提交申请
         */
        String myLiveSubmitApplications = "my_live_on_air_submit_applications";
        /**
         * The doc comment above records the id and name with double colons. The value starts with
         * my_live_, not liveroom_.
         */
        String myLiveSubmitLabel = "我的_直播_我要开播_提交申请";
        /**
         * liveroom_give_consult_windows prefixes _no and _use. A test on liveroom_consult does not
         * match it, because give comes first.
         */
        String giveConsultWindowsNo = "liveroom_give_consult_windows_no";
        String giveConsultWindowsNoLabel = "直播间_赠送咨询卡弹窗_暂不使用";
        String giveConsultWindowsUse = "liveroom_give_consult_windows_use";
        String giveConsultWindowsUseLabel = "直播间_赠送咨询卡弹窗_立即使用";
        String giveConsultWindows = "liveroom_give_consult_windows";
        String giveConsultWindowsLabel = "直播间_赠送咨询卡弹窗";
        /**
         * The labels for the topuping keys start with 直播_ rather than 直播间_.
         */
        String topupingPicture = "liveroom_topuping_picture";
        String topupingPictureLabel = "直播_连麦中_图片";
        String topupingChat = "liveroom_topuping_chat";
        String topupingChatLabel = "直播_连麦中_私聊";
        /**
         * Both red-envelope keys share liveroom_red_envelope_ and differ in effect or icon.
         */
        String redEnvelopeDynamicEffect = "liveroom_red_envelope_dynamic_effect";
        String redEnvelopeEffectLabel = "直播间_红包雨动效";
        String redEnvelopeRainIcon = "liveroom_red_envelope_rain_icon";
        String redEnvelopeRainIconLabel = "直播间_红包雨icon";
        /**
         * 年度盛典icon is the same label ending that the annual_festival_icon keys use in other
         * groups.
         */
        String yearFeastIconLabel = "直播间_年度盛典icon";

        /**
         * The label adds 推荐直播间 to the close-window label, and the value adds _live to
         * liveroom_close_windows.
         */
        String closeWindowsRecommendLabel = "直播间_关闭_关闭弹窗_推荐直播间";

        /**
         * liveroom_close prefixes close_windows, close_windows_live, close_head, close_devote and
         * close_notice.
         */
        String closeWindowsLive = "liveroom_close_windows_live";

        /**
         * liveroom_topuping_picture prefixes _album and _photo.
         */
        String topupingPictureAlbum = "liveroom_topuping_picture_album";

        String topupingPictureAlbumLabel = "直播_连麦中_图片_从相册中选择";

        String topupingPicturePhoto = "liveroom_topuping_picture_photo";

        String topupingPicturePhotoLabel = "直播_连麦中_图片_拍照";

        String anniversaryRedbagWindowsInvite = "ive_room_activity_redbag_windows_invite";

        String anniversaryRedbagInviteLabel = "直播间_周年活动_弹窗_邀请";



        /**
         * liveroom_gift prefixes gift_give, gift_bag_extract, gift_bag_send and gift_recharge.
         */
        String giftGive = "liveroom_gift_give";
        String giftGiveLabel = "直播间_礼物_赠送";
        String gift = "liveroom_gift";
        String giftLabel = "直播间_礼物";
        String talk = "liveroom_talk";
        String talkLabel = "直播间_对话框";
        /**
         * liveroom_consult_card prefixes liveroom_consult_card_windows. liveroom_consult prefixes
         * both families.
         */
        String consultCardWindows = "liveroom_consult_card_windows";
        String consultCardWindowsLabel = "直播间_咨询卡弹窗";
        String consultCard = "liveroom_consult_card";
        String floatConsultCardLabel = "直播间_悬浮咨询卡";
        /**
         * onekey is one word. liveroom_onekey_upsit does not start with liveroom_upsit.
         */
        String onekeyUpsit = "liveroom_onekey_upsit";
        String onekeyUpsitLabel = "直播间_一键上麦";
        String upsitWindowsLabel = "直播间_上麦弹窗";
        String upsitWindows = "liveroom_upsit_windows";
        String leaveSitLabel = "直播间_下麦";
        String leaveSit = "liveroom_leavesit";
        /**
         * liveroom_upsit prefixes the upsit_windows, upsit_close_notice and related keys, so count
         * it with equals.
         */
        String upsitLabel = "直播间_上麦";
        String upsit = "liveroom_upsit";
        /**
         * The label 直播间_老师头像 has no close word, although the next identifier is
         * liveroom_close_head. Likewise 贡献榜 and 公告 map to close_devote and close_notice.
         */
        String teacherHeadLabel = "直播间_老师头像";
        String closeHead = "liveroom_close_head";
        String closeDevoteLabel = "直播间_贡献榜";
        String closeDevote = "liveroom_close_devote";
        String closeNoticeLabel = "直播间_公告";
        String closeNotice = "liveroom_close_notice";
        String closeWindowsLabel = "直播间_关闭_关闭弹窗";
        String closeWindows = "liveroom_close_windows";
        /**
         * liveroom_close is the base of five longer close keys in this group.
         */
        String closeLabel = "直播间_关闭";
        String close = "liveroom_close";
        String followLabel = "直播间_关注";
        String follow = "liveroom_follow";
        /**
         * liveroom_uv closes the group, and its label follows the uv rule.
         */
        String uvLabel = "直播间_uv";
        String uv = "liveroom_uv";
    }

    // 首页事件名字
    interface HomepageKeys {
        /**
         * The homepage_live_chart_ keys end in week, day, month, chat, go and uv.
         * homepage_live_chart itself sits further down.
         */
        String chartWeek = "homepage_live_chart_week";
        String chartDayLabel = "首页_直播_直播排行榜_日榜";
        String chartDay = "homepage_live_chart_day";
        /**
         * 向ta倾诉 maps to chat. The label constant is named Complain while the identifier is named
         * chartChat.
         */
        String chartComplainLabel = "首页_直播_直播排行榜_向ta倾诉";
        String chartChat = "homepage_live_chart_chat";
        String chartGoLiveLabel = "首页_直播_直播排行榜_前往直播";
        String chartGo = "homepage_live_chart_go";
        String chartUvLabel = "首页_直播_直播排行榜_uv";
        String chartUv = "homepage_live_chart_uv";
        String liveChartLabel = "首页_直播_直播排行榜";
        /**
         * 首页_关注 maps to homepage_focus_, and 猜你喜欢 becomes like.
         */
        String focusLikeConsultingRoomLabel = "首页_关注_猜你喜欢_私密咨询室";
        String focusLikeConsultingRoom = "homepage_focus_like_consulting_room";
        String focusLikeDynamicLabel = "首页_关注_猜你喜欢_动态";
        String focusLikeDynamic = "homepage_focus_like_dynamic";
        String focusDynamicLabel = "首页_关注_动态";
        String focusDynamic = "homepage_focus_dynamic";
        String focusTopicLabel = "首页_关注_话题";
        String focusTopic = "homepage_focus_topic";
        /**
         * The label has 直播间 but the value homepage_focus_live ends in live alone.
         */
        String focusLiveRoomLabel = "首页_关注_直播间";
        String focusLive = "homepage_focus_live";
        String focusConsultingRoomLabel = "首页_关注_私密咨询室";
        String focusConsultingRoom = "homepage_focus_consulting_room";
        /**
         * homepage_focus_follow_ prefixes live, private_chat and image_nickname.
         */
        String focusFollowLiveLabel = "首页_关注_正在关注_直播中";
        String focusFollowLive = "homepage_focus_follow_live";
        String focusFollowPrivateChatLabel = "首页_关注_正在关注_私聊";
        String focusFollowPrivateChat = "homepage_focus_follow_private_chat";
        String focusFollowImageNicknameLabel = "首页_关注_正在关注_头像昵称";
        String focusFollowImageNickname = "homepage_focus_follow_image_nickname";
        String liveTrailerCloseLabel = "首页_直播_直播预告_关闭";
        String liveTrailerClose = "homepage_live_trailer_close";
        String liveTrailerFollowLabel = "首页_直播_直播预告_关注";
        String liveTrailerFollow = "homepage_live_trailer_follow";
        String liveTrailerTaPageLabel = "首页_直播_直播预告_ta的主页";
        String liveTrailerTaPage = "homepage_live_trailer_ta_page";
        String liveTrailerEnterLabel = "首页_直播_直播预告_进入直播间";
        String liveTrailerEnter = "homepage_live_trailer_enter";
        /**
         * homepage_live_trailer prefixes close, follow, ta_page and enter.
         */
        String liveTrailerLabel = "首页_直播_直播预告";
        String liveTrailer = "homepage_live_trailer";
        String liveBroadcastLabel = "首页_直播_正在直播";
        String liveBroadcast = "homepage_live_broadcast";
        /**
         * homepage_recommend_popover_banner prefixes its _uv key.
         */
        String recommendPopoverBannerLabel = "首页_推荐_弹窗banner";
        String recommendPopoverBanner = "homepage_recommend_popover_banner";
        String recommendPopoverBannerUvLabel = "首页_推荐_弹窗banner_uv";
        String recommendPopoverBannerUv = "homepage_recommend_popover_banner_uv";
        /**
         * homepage_startup_diagram prefixes homepage_startup_diagram_uv.
         */
        String startupDiagramLabel = "首页_启动图";
        String startupDiagram = "homepage_startup_diagram";
        String startupDiagramUvLabel = "首页_启动图_uv";
        String startupDiagramUv = "homepage_startup_diagram_uv";
        // 首页_推荐_话题推荐_头像昵称: the piece's label under this name; recommendTopicLabel below holds the value paired with recommendTopic

        String recommendTopicImageNickname = "homepage_recommend_topic_image_nickname";
        /**
         * homepage_recommend_topic prefixes comment, like, follow and image_nickname.
         */
        String recommendTopicCommentLabel = "首页_推荐_话题推荐_评论";
        String recommendTopicComment = "homepage_recommend_topic_comment";
        String recommendTopicLikeLabel = "首页_推荐_话题推荐_点赞";
        String recommendTopicLike = "homepage_recommend_topic_like";
        String recommendTopicFollowLabel = "首页_推荐_话题推荐_关注";
        String recommendTopicFollow = "homepage_recommend_topic_follow";
        String recommendTopicLabel = "首页_推荐_话题推荐_话题";
        String recommendTopic = "homepage_recommend_topic";
        /**
         * home_new_bag starts with home_, not homepage_, so a prefix test on homepage_ misses it.
         */
        String homeNewBagLabel = "首页_推荐_新人礼包悬浮入口";
        String homeNewBag = "home_new_bag";
        /**
         * selected_courses maps to 精选课程_课程. The double 课程 has one word in the value.
         */
        String recommendSelectedCoursesLabel = "首页_推荐_精选课程_课程";
        String recommendSelectedCourses = "homepage_recommend_selected_courses";
        /**
         * homepage_recommend_daily_listen_ prefixes more, audio and album.
         */
        String recommendDailyListenMoreLabel = "首页_推荐_每日必听_更多";
        String recommendDailyListenMore = "homepage_recommend_daily_listen_more";
        String recommendDailyListenAudioLabel = "首页_推荐_每日必听_音频";
        String recommendDailyListenAudio = "homepage_recommend_daily_listen_audio";
        String recommendDailyListenAlbumLabel = "首页_推荐_每日必听_专辑";
        String recommendDailyListenAlbum = "homepage_recommend_daily_listen_album";
        /**
         * The instant_list_page_ and solve_problem_ keys are in HomepageKeys but do not start with
         * homepage_.
         */
        String instantListConsultingRoomLabel = "即时倾诉列表页_咨询室";
        String instantListConsultingRoom = "instant_list_page_consulting_room";
        String instantListUvLabel = "即时倾诉列表页_uv";
        String instantListUv = "instant_list_page_uv";
        String solveProblemFindTeacherLabel = "解决问题页面_找老师";
        String solveProblemFindTeacher = "solve_problem_find_teacher";
        String solveProblemLuckLabel = "解决问题页面_测运势";
        String solveProblemLuck = "solve_problem_luck";
        String solveProblemUvLabel = "解决问题页面_uv";
        String solveProblemUv = "solve_problem_uv";
        /**
         * new_message_warn is a prefix of new_message_warn_click.
         */
        String newMessageWarnClickLabel = "新消息提醒浮窗_点击";
        String newMessageWarnClick = "new_message_warn_click";
        /**
         * reply_course_windows_check keeps the homepage_ start even though its label starts with
         * 课程订单.
         */
        String replyCourseWindowsCheckLabel = "课程订单引导弹窗_立即查看";
        String replyCourseWindowsCheck = "homepage_reply_course_windows_check";
        /**
         * Its identifier, referrerEssay, is declared thirty lines down as homepage_referrer_essay.
         */
        String referrerEssayLabel = "首页_内容推荐_文章";
        /**
         * The 2 in newbag2 separates this family. homepage_newbag_, with the trailing underscore,
         * is a prefix of no newbag2 key, but homepage_newbag without it is.
         */
        String newbag2Day2Detail = "homepage_newbag2_day2_detail";
        String newbag2Day2ReceiveLabel = "首页_新人礼包2_第二天_立即领取";
        String newbag2Day2Receive = "homepage_newbag2_day2_receive";
        String newbag2Day1ChatLabel = "首页_新人礼包2_第一天_前往私聊";
        String newbag2Day1Chat = "homepage_newbag2_day1_chat";
        String newbag2Day1ReceiveLabel = "首页_新人礼包2_第一天_立即领取";
        String newbag2Day1Receive = "homepage_newbag2_day1_receive";
        /**
         * liveChartMonth uses a live prefix in its name, while chartWeek and chartDay do not. All
         * three start with homepage_live_chart_.
         */
        String liveChartMonthLabel = "首页_直播_直播排行榜_月榜";
        String liveChartMonth = "homepage_live_chart_month";
        String liveChartWeekLabel = "首页_直播_直播排行榜_周榜";
        /**
         * homepage_focus_popularity_ prefixes follow and image_nickname. The quick_reply and
         * praise lists repeat those endings.
         */
        String focusPopularityFollowLabel = "首页_关注_人气榜_关注";
        String focusPopularityFollow = "homepage_focus_popularity_follow";
        String focusPopularityImageNicknameLabel = "首页_关注_人气榜_头像昵称";
        String focusPopularityImageNickname = "homepage_focus_popularity_image_nickname";
        String focusQuickReplyFollowLabel = "首页_关注_快速回复榜_关注";
        String focusQuickReplyFollow = "homepage_focus_quick_reply_follow";
        String focusQuickReplyImageNicknameLabel = "首页_关注_快速回复榜_头像昵称";
        String focusQuickReplyImageNickname = "homepage_focus_quick_reply_image_nickname";
        /**
         * 电台fm maps to radio. FmEvents uses fm for the same screen.
         */
        String focusRadioLabel = "首页_关注_电台fm";
        String focusRadio = "homepage_focus_radio";
        /**
         * newbag_windows_ prefixes receive_day1, receive_day2 and receive_all.
         */
        String newbagWindowsReceiveDay2 = "homepage_newbag_windows_receive_day2";
        String newbagWindowsReceiveDay1Label = "首页_礼包弹窗_领取第一天";
        String newbagWindowsReceiveDay1 = "homepage_newbag_windows_receive_day1";
        String focusBannerLabel = "首页_关注_banner";
        String focusBanner = "homepage_focus_banner";
        String focusPraiseFollowLabel = "首页_关注_好评榜_关注";
        String focusPraiseFollow = "homepage_focus_praise_follow";
        String focusPraiseImageNicknameLabel = "首页_关注_好评榜_头像昵称";
        String focusPraiseImageNickname = "homepage_focus_praise_image_nickname";
        String referrerEssay = "homepage_referrer_essay";
        /**
         * tarot_free_get starts with tarot_, not homepage_.
         */
        String tarotFreeGetLabel = "新人免费塔罗_立即抢";
        String tarotFreeGet = "tarot_free_get";
        /**
         * treply_arrow is used as written. The value still starts with homepage_.
         */
        String treplyArrowWindowsCheckLabel = "智能回复塔罗弹窗_立即查看";
        String treplyArrowWindowsCheck = "homepage_treply_arrow_windows_check";
        /**
         * homepage_newbag_ prefixes all, shut, day1 and day2 keys.
         */
        String newbagAllLabel = "首页_新人礼包_查看全部";
        String newbagAll = "homepage_newbag_all";
        String newbagDay2UseLabel = "首页_新人礼包_第二天_前往使用";
        String newbagDay2Use = "homepage_newbag_day2_use";
        /**
         * homepage_member_upgrade_windows is not a prefix of _close or _gift, which drop the
         * windows word.
         */
        String memberUpgradeWindowsLabel = "首页_会员_升级弹窗";
        String memberUpgradeWindows = "homepage_member_upgrade_windows";
        /**
         * 日签 maps to daily_sign under homepage_recommend_. save, share, share_channel, close and
         * uv follow, and share is a prefix of share_channel.
         */
        String dailySignSaveLabel = "首页_推荐_日签_保存";
        String dailySignSave = "homepage_recommend_daily_sign_save";
        String newbagShutLabel = "首页_礼包弹窗_关闭弹窗";
        String newbagShut = "homepage_newbag_shut";
        String newbagWindowsReceiveAllLabel = "首页_礼包弹窗_一键领取";
        String newbagWindowsReceiveAll = "homepage_newbag_windows_receive_all";
        String newbagWindowsReceiveDay2Label = "首页_礼包弹窗_领取第二天";
        String newbagDay2ReceiveLabel = "首页_新人礼包_第二天_立即领取";
        String newbagDay2Receive = "homepage_newbag_day2_receive";
        String newbagDay1UseLabel = "首页_新人礼包_第一天_前往使用";
        String newbagDay1Use = "homepage_newbag_day1_use";
        String newbagDay1ReceiveLabel = "首页_新人礼包_第一天_立即领取";
        String newbagDay1Receive = "homepage_newbag_day1_receive";
        String memberUpgradeCloseLabel = "首页_会员_升级弹窗_关闭";
        String memberUpgradeClose = "homepage_member_upgrade_close";
        String memberUpgradeGiftLabel = "首页_会员_升级弹窗_领取升级好礼";
        String memberUpgradeGift = "homepage_member_upgrade_gift";
        /**
         * homepage_live_windows prefixes _close and _go further down.
         */
        String liveWindows = "homepage_live_windows";
        /**
         * The consulting_scheme_ keys cover back, chatroom, live and uv, and none of them starts
         * with homepage_.
         */
        String consultingSchemeBackLabel = "咨询方式页面_返回";
        String consultingSchemeBack = "consulting_scheme_back";
        String consultingSchemeChatroomLabel = "咨询方式页面_聊天室";
        String consultingSchemeChatroom = "consulting_scheme_chatroom";
        String consultingSchemeLiveLabel = "咨询方式页面_直播";
        String consultingSchemeLive = "consulting_scheme_live";
        String consultingSchemeUvLabel = "咨询方式页面_uv";
        String consultingSchemeUv = "consulting_scheme_uv";
        String solveProblemHandAroundLabel = "解决问题页面_到处逛逛";
        String solveProblemHandAround = "solve_problem_hand_around";
        /**
         * homepage_recommend_instant_ prefixes more, consulting_room and classification.
         */
        String recommendInstantMoreLabel = "首页_推荐_即时倾诉_更多";
        String recommendInstantMore = "homepage_recommend_instant_more";
        String recommendInstantConsultingRoomLabel = "首页_推荐_即时倾诉_咨询室";
        String recommendInstantConsultingRoom = "homepage_recommend_instant_consulting_room";
        String recommendInstantClassificationLabel = "首页_推荐_即时倾诉_分类";
        String recommendInstantClassification = "homepage_recommend_instant_classification";
        /**
         * homepage_recommend_live prefixes homepage_recommend_live_more.
         */
        String recommendLiveMoreLabel = "首页_推荐_直播_更多";
        String recommendLiveMore = "homepage_recommend_live_more";
        String recommendLiveLabel = "首页_推荐_直播间";
        String recommendLive = "homepage_recommend_live";
        String referrerDynamicLabel = "首页_内容推荐_动态";
        String referrerDynamic = "homepage_referrer_dynamic";
        /**
         * homepage_recommend_banner prefixes homepage_recommend_banner_exposure.
         */
        String recommendBannerLabel = "首页_推荐_banner";
        String recommendBanner = "homepage_recommend_banner";
        String recommendBannerExposureLabel = "首页_推荐_banner_曝光";
        String recommendBannerExposure = "homepage_recommend_banner_exposure";
        String dailySignShareChannelLabel = "首页_推荐_日签_分享渠道";
        String dailySignShareChannel = "homepage_recommend_daily_sign_share_channel";
        String dailySignShareLabel = "首页_推荐_日签_分享";
        String dailySignShare = "homepage_recommend_daily_sign_share";
        String dailySignCloseLabel = "首页_推荐_日签_关闭";
        String dailySignClose = "homepage_recommend_daily_sign_close";
        String dailySignUvLabel = "首页_推荐_日签_uv";
        String dailySignUv = "homepage_recommend_daily_sign_uv";
        /**
         * This is HomepageKeys.liveTabUv. LiveRoomKeys declares the same name with a different
         * value.
         */
        String liveTabUvLabel = "首页_直播tab_uv";
        String liveTabUv = "homepage_live_tab_uv";
        String focusTabUvLabel = "首页_关注tab_uv";
        String focusTabUv = "homepage_focus_tab_uv";
        String recommendTabUvLabel = "首页_推荐tab_uv";
        String recommendTabUv = "homepage_recommend_tab_uv";
        /**
         * fm_minimize_icon starts with fm_, so it matches an fm_ prefix test together with
         * FmEvents and the ContentEvents fm keys.
         */
        String fmMinimizeIconLabel = "电台最小化悬浮图标";
        String fmMinimizeIcon = "fm_minimize_icon";
        /**
         * The names spell One while the values use the digit 1, as in homepage_1yuan_. Search the
         * value with the digit.
         */
        String oneYuanWindowsClose = "homepage_1yuan_windows_close";
        String oneYuanWindowsGetLabel = "首页_1元礼包弹窗_立即领取";
        String oneYuanWindowsGet = "homepage_1yuan_windows_get";
        String oneYuanWindowsLabel = "首页_1元礼包弹窗";
        String oneYuanWindows = "homepage_1yuan_windows";
        /**
         * 拒绝邀请 maps to close and 立即前往 maps to go.
         */
        String liveWindowsCloseLabel = "首页_直播推荐弹窗_拒绝邀请";
        String liveWindowsClose = "homepage_live_windows_close";
        String liveWindowsGoLabel = "首页_直播推荐弹窗_立即前往";
        String liveWindowsGo = "homepage_live_windows_go";
        String liveWindowsLabel = "首页_直播推荐弹窗";
        /**
         * homepage_live_chart is the base of six chart keys, so count it with equals.
         */
        String liveChart = "homepage_live_chart";
        /**
         * homepage_recommend_suspend prefixes its _exposure key.
         */
        String recommendSuspendLabel = "首页_推荐_悬浮资源位";
        String recommendSuspend = "homepage_recommend_suspend";
        String recommendSuspendExposureLabel = "首页_推荐_悬浮资源位_曝光";
        String recommendSuspendExposure = "homepage_recommend_suspend_exposure";
        /**
         * all_place_banner maps to 全站横幅, and it prefixes its _exposure key.
         */
        String allPlaceBannerLabel = "首页_全站横幅";
        String allPlaceBanner = "homepage_all_place_banner";
        String allPlaceBannerExposureLabel = "首页_全站横幅_曝光";
        String allPlaceBannerExposure = "homepage_all_place_banner_exposure";
        String oneYuanWindowsCloseLabel = "首页_1元礼包弹窗_关闭";
        /**
         * The newbag2 window keys use 礼包弹窗2 labels. The digit sits after 弹窗 in the label and after
         * newbag in the value.
         */
        String newbag2WindowsReceiveDay1 = "homepage_newbag2_windows_receive_day1";
        String newbag2WindowsReceiveDay1Label = "首页_礼包弹窗2_领取第一天";
        String newbag2WindowsReceiveDay2 = "homepage_newbag2_windows_receive_day2";
        String newbag2WindowsReceiveDay2Label = "首页_礼包弹窗2_领取第二天";
        String newbag2WindowsReceiveAll = "homepage_newbag2_windows_receive_all";
        String newbag2WindowsReceiveAllLabel = "首页_礼包弹窗2_一键领取";
        String newbag2Shut = "homepage_newbag2_shut";
        String newbag2ShutLabel = "首页_礼包弹窗2_关闭弹窗";
        /**
         * homepage_mascot_ prefixes click and close. MineKeys uses my_mascot for the same word.
         */
        String mascotClick = "homepage_mascot_click";
        String mascotClickLabel = "首页_吉祥物_入口点击";
        String mascotClose = "homepage_mascot_close";
        String mascotCloseLabel = "首页_吉祥物_气泡关闭";
        /**
         * focus_synastry is the only synastry key under homepage_.
         */
        String focusSynastry = "homepage_focus_synastry";
        String focusSynastryLabel = "首页_关注_合盘工具";
        String newbag2Windows = "homepage_newbag2_windows";
        String newbag2WindowsLabel = "首页_礼包弹窗2_弹出";
        /**
         * new_message_warn is the base of the click key declared earlier.
         */
        String newMessageWarn = "new_message_warn";
        String newMessageWarnLabel = "新消息提醒浮窗_弹出";
        /**
         * The synastry warn pairs and the newbag2 all pair are interleaved here. Match them by
         * name, not by position.
         */
        String synastryMessageWarn = "synastry_message_warn";
        String newbag2AllLabel = "首页_新人礼包2_查看全部";
        String synastryMessageWarnLabel = "合盘消息提醒浮窗_弹出";
        String newbag2All = "homepage_newbag2_all";
        String newbag2Day2DetailLabel = "首页_新人礼包2_第二天_前往查看";
        String synastryMessageWarnClick = "synastry_message_warn_click";
        String synastryMessageWarnClickLabel = "合盘消息提醒浮窗_点击";
        String messageNotificationOpen = "HOMEPAGE_MESSAGE_NOTIFICATION_OPEN";
        String messageNotificationOpenLabel = "首页-打开消息通知-前往开启";
        /**
         * The notification labels use hyphens, 首页-打开消息通知-关闭, unlike the underscores in the other
         * homepage labels.
         */
        String messageNotificationClose = "homepage_message_notification_close";
        String messageNotificationCloseLabel = "首页-打开消息通知-关闭";
    }



    /**
     * 电台相关埋点
     */
    interface FmEvents {
        // 电台页面
        //uv
        String uvLabel = "电台页_uv";
        /**
         * FmEvents puts the label first under a // comment. Identifiers start with fm_, and labels
         * name the screen: 电台页, 我的电台, 电台专辑页 or 电台播放页.
         */
        String uv = "fm_uv";
        //我的电台
        String myFmLabel = "电台页_我的电台";
        /**
         * fm_myfm prefixes fm_myfm_uv, fm_myfm_subscribe_album and both collect_programme keys.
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
        /**
         * playall is one word. fm_myfm_collect_programme is a prefix of this key.
         */
        String myFmCollectProgrammePlayAll = "fm_myfm_collect_programme_playall";
        //电台_分类
        String categoryLabel = "电台页_分类";
        /**
         * fm_category is a prefix of fm_category_play and also of fm_categorylist_programme and
         * fm_categorylist_playall, because categorylist has no underscore. Use equals, or add a
         * trailing underscore.
         */
        String category = "fm_category";
        //电台_分类_选择节目
        String categoryPlayLabel = "电台页_分类_选择节目";
        String categoryPlay = "fm_category_play";
        //电台推荐_选择专辑
        String recommendAlbumLabel = "电台页_电台推荐_选择专辑";
        /**
         * fm_recommend_ prefixes album and change.
         */
        String recommendAlbum = "fm_recommend_album";
        //电台推荐_换一换
        String recommendChangeLabel = "电台页_电台推荐_换一换";
        String recommendChange = "fm_recommend_change";
        //精选课程
        String courseListLabel = "电台页_精选课程";
        String courseList = "fm_course_list";
        //分类列表_选择节目
        String categoryListProgrammeLabel = "电台页_分类列表_选择节目";
        /**
         * categorylist is one word here, which is why fm_category prefixes these keys.
         */
        String categoryListProgramme = "fm_categorylist_programme";
        //分类列表_播放全部
        String categoryListPlayAllLabel = "电台页_分类列表_播放全部";
        String categoryListPlayAll = "fm_categorylist_playall";

        // 电台专辑页
        //电台专辑页_uv
        String albumUvLabel = "电台专辑页_uv";
        /**
         * fm_album_ keys cover the album page. The comment and programme keys each have a tab key
         * and a click or like key.
         */
        String albumUv = "fm_album_uv";
        //电台专辑页_分享
        String albumShareLabel = "电台专辑页_分享";
        String albumShare = "fm_album_share";
        //电台专辑页_免费订阅
        String albumFreeSubscribeLabel = "电台专辑页_免费订阅";
        String albumFreeSubscribe = "fm_album_free_substribe";
        //电台专辑页_简介tab
        String albumIntroduceTabLabel = "电台专辑页_简介tab";
        String albumIntroduceTab = "fm_album_introduce_tab";
        //电台专辑页_老师主页
        String albumTeacherPageLabel = "电台专辑页_老师主页";
        String albumTeacherPage = "fm_album_teacher_page";
        //电台专辑页_节目tab
        String albumProgrammeTabLabel = "电台专辑页_节目tab";
        /**
         * fm_album_programme_ prefixes tab and click. fm_album_comment_ likewise prefixes tab and
         * like.
         */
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
         * fm_play_ keys cover the player page. fm_play_play prefixes fm_play_play_model,
         * fm_play_playbutton and fm_play_playlist.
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
        /**
         * The constant names drop play, as in teacherWindowChat, though the value is
         * fm_play_teacher_window_chat.
         */
        String teacherWindowChat = "fm_play_teacher_window_chat";
        //电台播放页_老师弹窗_关闭
        String teacherWindowCloseLabel = "电台播放页_老师弹窗_关闭";
        String teacherWindowClose = "fm_play_teacher_window_close";
        //电台播放页_老师弹窗_换一批
        String teacherWindowChangeLabel = "电台播放页_老师弹窗_换一批";
        String teacherWindowChange = "fm_play_teacher_window_change";
        //电台播放页_免费订阅
        String playFreeSubscribeLabel = "电台播放页_免费订阅";
        /**
         * fm_play_free_ prefixes subscribe and chat. The album page's subscribe key uses fm_album_
         * instead.
         */
        String playFreeSubscribe = "fm_play_free_subscribe";
        //电台播放页_主播名称
        String playTeacherNameLabel = "电台播放页_主播名称";
        String playTeacherName = "fm_play_teacher_name";
        //电台播放页_咨询主播
        String playTeacherConsultLabel = "电台播放页_咨询主播";
        String playTeacherConsult = "fm_play_teacher_consult";
        //电台播放页_电台封面
        String playFmCoverLabel = "电台播放页_电台封面";
        /**
         * fmcover is one word. The value repeats fm after fm_play_.
         */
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
         * fm_play_comment is a prefix of fm_play_comment_succ.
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
        /**
         * fm_play_subtitles_ prefixes volumecontrol, albumname and anchorname, each written as one
         * word.
         */
        String playSubtitlesVolumeControl = "fm_play_subtitles_volumecontrol";
        //电台播放页_字幕页_专辑名称
        String playSubtitlesAlbumNameLabel = "电台播放页_字幕页_专辑名称";
        String playSubtitlesAlbumName = "fm_play_subtitles_albumname";
        //电台播放页_字幕页_主播名称
        String playSubtitlesAnchorNameLabel = "电台播放页_字幕页_主播名称";
        String playSubtitlesAnchorName = "fm_play_subtitles_anchorname";
        //电台播放页_引导关注弹窗_uv
        String playFollowWindowUvLabel = "电台播放页_引导关注弹窗_uv";
        /**
         * fm_play_follow_window_ prefixes uv and click.
         */
        String playFollowWindowUv = "fm_play_follow_window_uv";
        //电台播放页_引导关注弹窗_关注
        String playFollowWindowClickLabel = "电台播放页_引导关注弹窗_关注";
        String playFollowWindowClick = "fm_play_follow_window_click";
        //电台播放页_老师弹窗_弹出次数
        String teacherWindowPopupLabel = "电台播放页_老师弹窗_弹出次数";
        /**
         * fm_play_teacher_window_ prefixes popup, question, chat, close and change.
         */
        String teacherWindowPopup = "fm_play_teacher_window_popup";
        //电台播放页_老师弹窗_问题点击
        String teacherWindowQuestionLabel = "电台播放页_老师弹窗_问题点击";
        String teacherWindowQuestion = "fm_play_teacher_window_question";
        //电台播放页_免费私聊
        String playFreeChatLabel = "电台播放页_免费私聊";
        String playFreeChat = "fm_play_free_chat";
    }


    // 服务tab ================================================================================

    interface ServiceTabKeys {
        /**
         * ServiceTabKeys names constants in upper camel case with a Title suffix for the label.
         * The Title comes first and the identifier second. Identifiers start with service_ and
         * labels with 服务tab_.
         */
        String SpeedMoreCategoryTitle = "服务tab_快速回复榜_更多_分类";
        String SpeedMoreCategory = "service_speed_more_category";

        /**
         * service_speed_more prefixes the category, chat and teachers_card keys under it.
         */
        String SpeedMoreTitle = "服务tab_快速回复榜_更多";
        String SpeedMore = "service_speed_more";

        String SpeedTeachersCardTitle = "服务tab_快速回复榜_老师卡片";
        String SpeedTeachersCard = "service_speed_teachers_card";

        /**
         * Each of the speed, evaluation, popular and repurchase lists has a _more key with _chat,
         * _teachers_card and _category extensions.
         */
        String EvaluationMoreChatTitle = "服务tab_好评榜_更多_私聊";
        String EvaluationMoreChat = "service_evaluation_more_chat";

        String EvaluationMoreTeachersCardTitle = "服务tab_好评榜_更多_老师卡片";
        String EvaluationMoreTeachersCard = "service_evaluation_more_teachers_card";

        String EvaluationMoreCategoryTitle = "服务tab_好评榜_更多_分类";
        String EvaluationMoreCategory = "service_evaluation_more_category";

        /**
         * service_list_detail_ prefixes category and uv.
         */
        String ListDetailCategoryTitle = "服务tab_榜单详情列表_分类";
        String ListDetailCategory = "service_list_detail_category";


        String ListDetailUvTitle = "服务tab_榜单详情列表uv";
        String ListDetailUv = "service_list_detail_uv";

        String EvaluationMoreTitle = "服务tab_好评榜_更多";
        String EvaluationMore = "service_evaluation_more";

        String EvaluationTeachersCardTitle = "服务tab_好评榜_老师卡片";
        String EvaluationTeachersCard = "service_evaluation_teachers_card";

        /**
         * service_recommend_ prefixes more, teachers_card, category, change, windows, question,
         * replace, close and free_chat.
         */
        String RecommendMoreTitle = "服务tab_推荐咨询_查看更多";
        String RecommendMore = "service_recommend_more";

        String RecommendTeachersCardTitle = "服务tab_推荐咨询_老师卡片";
        String RecommendTeachersCard = "service_recommend_teachers_card";

        String RecommendCategoryTitle = "服务tab_推荐咨询_分类";
        String RecommendCategory = "service_recommend_category";

        /**
         * Dynamic has a bare one-word name. Qualify it as ServiceTabKeys.Dynamic.
         */
        String DynamicTitle = "服务tab_动态";
        String Dynamic = "service_dynamic";

        String LatestTeachersTitle = "服务tab_最新入驻";
        String LatestTeachers = "service_latest_teachers";

        /**
         * The name spells TwentyFour while the value uses 24H. Search the value to find its uses.
         */
        String TwentyFourHCallTitle = "服务tab_24H通话";
        String TwentyFourHCall = "service_24H_call";

        String ReducePressureTitle = "服务tab_减压疗愈";
        String ReducePressure = "service_reduce_pressure";

        /**
         * service_famous_teachers, declared further down, is a prefix of
         * service_famous_teachers_card.
         */
        String FamousTeachersCardTitle = "服务tab_名师零距离_老师卡片";
        String FamousTeachersCard = "service_famous_teachers_card";

        String SelectServicesTitle = "服务tab_精选服务";
        String SelectServices = "service_select_services";

        String FamousTeachersTitle = "服务tab_名师零距离";
        String FamousTeachers = "service_famous_teachers";

        String PreferentialTitle = "服务tab_特惠专区";
        String Preferential = "service_preferential";

        /**
         * service_category prefixes the many service_category_ keys around it, so the base key
         * near the end of the group needs equals.
         */
        String CategoryTeachersCardTitle = "服务tab_服务分类_老师名片";
        String CategoryTeachersCard = "service_category_teachers_card";

        String CategoryAllTitle = "服务tab_服务分类_综合";
        String CategoryAll = "service_category_all";

        String CategoryAnswerTitle = "服务tab_服务分类_已答数";
        String CategoryAnswer = "service_category_answer";

        String CategoryPriceTitle = "服务tab_服务分类_价格";
        String CategoryPrice = "service_category_price";

        String CategoryGradeTitle = "服务tab_服务分类_评分";
        String CategoryGrade = "service_category_grade";

        String CategorySearchTitle = "服务tab_服务分类_搜索";
        String CategorySearch = "service_category_search";

        /**
         * service_category_list_ prefixes down, subcategory and uv.
         */
        String CategoryListDownTitle = "服务tab_分类老师列表页_分类下拉按钮";
        String CategoryListDown = "service_category_list_down";

        String CategoryTeachersCardLiveTitle = "服务tab_服务分类_老师卡片_直播中";
        String CategoryTeachersCardLive = "service_category_teachers_card_live";

        /**
         * service_category_introduce_ prefixes center, chat, fm and follow.
         */
        String CategoryIntroduceCenterTitle = "服务tab_服务分类_介绍弹窗_主页";
        String CategoryIntroduceCenter = "service_category_introduce_center";

        String CategoryIntroduceChatTitle = "服务tab_服务分类_介绍弹窗_向ta倾诉";
        String CategoryIntroduceChat = "service_category_introduce_chat";

        /**
         * service_category_recommend_ prefixes free_chat, question, change, windows, replace and
         * close.
         */
        String CategoryRecommendFreeChatTitle = "服务tab_服务分类_老师推荐弹窗_免费私聊";
        String CategoryRecommendFreeChat = "service_category_recommend_free_chat";

        String CategoryRecommendQuestionTitle = "服务tab_服务分类_老师推荐弹窗_问题选项";
        String CategoryRecommendQuestion = "service_category_recommend_question";

        String CategoryRecommendChangeTitle = "服务tab_服务分类_老师推荐弹窗_换一批";
        String CategoryRecommendChange = "service_category_recommend_change";

        String CategoryRecommendWindowsTitle = "服务tab_服务分类_老师推荐弹窗";
        String CategoryRecommendWindows = "service_category_recommend_windows";

        String RecommendChangeTitle = "咨询室_推荐弹窗_换一批";
        String RecommendChange = "service_recommend_change";

        /**
         * service_recommend_windows is the dialog base. Its question, replace, close and free_chat
         * keys share service_recommend_.
         */
        String RecommendWindowsTitle = "服务tab_推荐弹窗";
        String RecommendWindows = "service_recommend_windows";

        /**
         * service_popular_more prefixes its category, chat and teachers_card keys.
         */
        String PopularMoreCategoryTitle = "服务tab_人气榜_更多_分类";
        String PopularMoreCategory = "service_popular_more_category";

        String PopularMoreTitle = "服务tab_人气榜_更多";
        String PopularMore = "service_popular_more";

        String PopularTeachersCardTitle = "服务tab_人气榜_老师卡片";
        String PopularTeachersCard = "service_popular_teachers_card";

        String SpeedMoreChatTitle = "服务tab_快速回复榜_更多_私聊";
        String SpeedMoreChat = "service_speed_more_chat";

        String SpeedMoreTeachersCardTitle = "服务tab_快速回复榜_更多_老师卡片";
        String SpeedMoreTeachersCard = "service_speed_more_teachers_card";

        String RecommendQuestionTitle = "服务tab_推荐弹窗_问题选项";
        String RecommendQuestion = "service_recommend_question";

        String UserCommentTeachersCardTitle = "服务tab_用户心声_老师卡片";
        String UserCommentTeachersCard = "service_user_comment_teachers_card";

        String UserCommentChatTitle = "服务tab_用户心声_咨询";
        String UserCommentChat = "service_user_comment_chat";

        String PopularMoreChatTitle = "服务tab_人气榜_更多_私聊";
        String PopularMoreChat = "service_popular_more_chat";

        String PopularMoreTeachersCardTitle = "服务tab_人气榜_更多_老师卡片";
        String PopularMoreTeachersCard = "service_popular_more_teachers_card";

        /**
         * Constants named Dashi pair dashi_service_ values with labels starting 咨询tab_. This one
         * uses a hyphen after it, 用户心声-高级服务.
         */
        String DashiServiceUserCommentServeTitle = "咨询tab_用户心声-高级服务";
        String DashiServiceUserCommentServe = "dashi_service_user_comment_serve";

        String DashiServiceMoreTitle = "咨询tab_查看更多";
        String DashiServiceMore = "dashi_service_more";

        String DashiServicePopularTitle = "咨询tab_人气榜";
        String DashiServicePopular = "dashi_service_popular";

        String DashiServiceRepurchaseTitle = "咨询tab_复购榜";
        String DashiServiceRepurchase = "dashi_service_repurchase";

        /**
         * service_repurchase_ prefixes teachers_card and the more keys.
         */
        String RepurchaseTeachersCardTitle = "服务tab_复购榜_老师卡片";
        String RepurchaseTeachersCard = "service_repurchase_teachers_card";

        String RecommendReplaceTitle = "服务tab_推荐弹窗_换位老师";
        String RecommendReplace = "service_recommend_replace";

        String RecommendCloseTitle = "服务tab_推荐弹窗_关闭弹窗";
        String RecommendClose = "service_recommend_close";

        String RecommendFreeChatTitle = "服务tab_推荐弹窗_免费私聊";
        String RecommendFreeChat = "service_recommend_free_chat";

        String DashiServiceEvaluationTitle = "咨询tab_好评榜";
        String DashiServiceEvaluation = "dashi_service_evaluation";

        /**
         * service_repurchase_more prefixes chat, teachers_card and category.
         */
        String RepurchaseMoreChatTitle = "服务tab_复购榜_更多_私聊";
        String RepurchaseMoreChat = "service_repurchase_more_chat";

        String RepurchaseMoreTeachersCardTitle = "服务tab_复购榜_更多_老师卡片";
        String RepurchaseMoreTeachersCard = "service_repurchase_more_teachers_card";

        String RepurchaseMoreCategoryTitle = "服务tab_复购榜_更多_分类";
        String RepurchaseMoreCategory = "service_repurchase_more_category";

        String RepurchaseMoreTitle = "服务tab_复购榜_更多";
        String RepurchaseMore = "service_repurchase_more";

        String CategoryRecommendReplaceTitle = "服务tab_服务分类_老师推荐弹窗_换位老师";
        String CategoryRecommendReplace = "service_category_recommend_replace";

        String CategoryRecommendCloseTitle = "服务tab_服务分类_老师推荐弹窗_关闭弹窗";
        String CategoryRecommendClose = "service_category_recommend_close";

        String CategoryIntroduceFmTitle = "服务tab_服务分类_介绍弹窗_电台";
        String CategoryIntroduceFm = "service_category_introduce_fm";

        String CategoryIntroduceFollowTitle = "服务tab_服务分类_介绍弹窗_关注";
        String CategoryIntroduceFollow = "service_category_introduce_follow";

        String CategoryTeachersCardIntroduceTitle = "服务tab_服务分类_老师卡片_介绍";
        String CategoryTeachersCardIntroduce = "service_category_teachers_card_introduce";

        /**
         * service_category_screening prefixes service_category_screening_popup, which prefixes its
         * _reset and _confirm keys.
         */
        String CategoryScreeningPopupResetTitle = "服务tab_服务分类_筛选_浮窗_重置";
        String CategoryScreeningPopupReset = "service_category_screening_popup_reset";

        String CategoryScreeningPopupConfirmTitle = "服务tab_服务分类_筛选_浮窗_确定";
        String CategoryScreeningPopupConfirm = "service_category_screening_popup_confirm";

        String CategoryScreeningPopupTitle = "服务tab_服务分类_筛选_浮窗分类";
        String CategoryScreeningPopup = "service_category_screening_popup";

        String CategoryScreeningTitle = "服务tab_服务分类_筛选";
        String CategoryScreening = "service_category_screening";

        String CategoryActiveTitle = "服务tab_服务分类_活跃";
        String CategoryActive = "service_category_active";

        String CategoryListSubcategoryTitle = "服务tab_分类老师列表页_子分类";
        String CategoryListSubcategory = "service_category_list_subcategory";

        String CategoryListUvTitle = "服务tab_服务分类_列表uv";
        String CategoryListUv = "service_category_list_uv";

        /**
         * Category is the base of every service_category_ key, so count it with equals.
         */
        String CategoryTitle = "服务tab_服务分类";
        String Category = "service_category";

        /**
         * service_banner prefixes service_banner_exposure.
         */
        String BannerTitle = "服务tab_banner";
        String Banner = "service_banner";

        String BannerExposureTitle = "服务tab_banner_曝光";
        String BannerExposure = "service_banner_exposure";

        String SearchTitle = "服务tab_搜索";
        String Search = "service_search";

        String TabTitle = "服务tab_tab点击";
        String Tab = "service_tab";

        /**
         * service_tab and service_uv are both two words, so neither prefixes the other.
         */
        String UvTitle = "服务tab_uv";
        String Uv = "service_uv";
    }

    // 登录弹框============================================================================

    interface LoginKeys {
        /**
         * Each pair has a Title first and an identifier second. Identifiers start with login_, and
         * labels start with 登录弹窗 or 登录_.
         */
        String LoginWindowsCloseTitle = "登录弹窗_关闭";
        String LoginWindowsClose = "login_windows_close";

        String LoginWindowsOtherWayTitle = "登录弹窗_其他方式登录";
        String LoginWindowsOtherWay = "login_windows_other_way";

        String LoginWindowsAgreeTitle = "登录弹窗_同意协议并登录";
        String LoginWindowsAgree = "login_windows_agree";

        /**
         * login_windows prefixes close, other_way and agree.
         */
        String LoginWindowsTitle = "登录弹窗";
        String LoginWindows = "login_windows";

        /**
         * login_otherway_third prefixes _phone and _phone_succ. other way is written as otherway
         * here but as other_way in the login_windows key.
         */
        String OtherWayThirdPhoneSuccTitle = "登录_其他方式_第三方登录_绑定手机成功";
        String OtherWayThirdPhoneSucc = "login_otherway_third_phone_succ";

        String OtherWayThirdPhoneTitle = "登录_其他方式_第三方登录_绑定手机";
        String OtherWayThirdPhone = "login_otherway_third_phone";

        // 登录_其他方式_第三方登录、
        String OtherWayThirdTitle = "登录_其他方式_第三方登录";
        String OtherWayThird = "login_otherway_third";

        /**
         * login_phonenumber_ prefixes fail, succ, button, code_type, getcode, type and uv.
         */
        String PhoneNumberFailTitle = "登录_手机号登录_登录失败";
        String PhoneNumberFail = "login_phonenumber_fail";

        String PhoneNumberSuccTitle = "登录_手机号登录_登录成功";
        String PhoneNumberSucc = "login_phonenumber_succ";

        String PhoneNumberButtonTitle = "登录_手机号登录_登录按钮";
        String PhoneNumberButton = "login_phonenumber_button";

        // 登录_手机号登录_输入验证码
        String PhoneNumberCodeTypeTitle = "登录_手机号登录_输入验证码";
        String PhoneNumberCodeType = "login_phonenumber_code_type";


        /**
         * getcode is one word, while code_type keeps an underscore.
         */
        String PhoneNumberGetCodeTitle = "登录_手机号登录_获取验证码";
        String PhoneNumberGetCode = "login_phonenumber_getcode";

        //  登录_手机号登录_输入手机号
        String PhoneNumberTypeTitle = "登录_手机号登录_输入手机号";
        String PhoneNumberType = "login_phonenumber_type";

        // 登录_手机号登录
        String PhoneNumberUvTitle = "登录_手机号登录";
        /**
         * The label 登录_手机号登录 has no uv segment, though the value ends in _uv.
         */
        String PhoneNumberUv = "login_phonenumber_uv";

        // 登录_一键登录_其他方式登录、
        String OneKeyOtherWayTitle = "登录_一键登录_其他方式登录";
        /**
         * login_onekey_ prefixes otherway, fail, succ, button and uv.
         */
        String OneKeyOtherWay = "login_onekey_otherway";

        // 登录_一键登录_登录失败
        String OneKeyFailTitle = "登录_一键登录_登录失败";
        String OneKeyFail = "login_onekey_fail";

        // 登录_一键登录_登录成功
        String OneKeySuccTitle = "登录_一键登录_登录成功";
        String OneKeySucc = "login_onekey_succ";

        // 登录_一键登录按钮
        String OneKeyButtonTitle = "登录_一键登录按钮";
        String OneKeyButton = "login_onekey_button";

        // 登录_一键登录_uv
        String OneKeyUvTitle = "登录_一键登录_uv";
        /**
         * login_onekey_uv's label keeps _uv, unlike the phone number uv label.
         */
        String OneKeyUv = "login_onekey_uv";
    }

    /**
     * 提问间-服务
     */
    String askRoomService = "ask_room_service";

    /**
     * 提问首页-服务
     */
    String ASK_HOME_SERVICE = "ask_home_service";

    // 特殊消息点击事件
    String specialNotifyClick = "special_notify_click";

    //普通消息点击事件
    String normalNotifyClick = "normal_notify_click";

    //普通消息展示
    String normalNotifyShow = "normal_notify_show";

    /**
     * 老师主页-服务
     */
    String teacherHomeService = "teacher_home_service";

    /**
     * 老师主页-提问
     */
    String teacherMainPageAsk = "teacher_main_page_ask";

    /**
     * 个人中心-快速提问
     */
    String profileQuickAsk = "profile_quick_ask";

    /**
     * 直播间-服务
     */
    String liveRoomService = "live_room_service";

    /**
     * 直播间弹窗及页面
     */
    interface LiveWindowKeys {
        // 连麦弹窗
        String connectWindowTitle = "连麦弹窗";
        /**
         * Each popup is a Title/Key pair. The Title is the Chinese label and the Key follows the
         * pattern melterio_live_<name>_window. Add or edit both lines together so every Key keeps
         * its matching label.
         */
        String connectWindowKey = "melterio_live_evenwheatk_window";
        // 背包弹窗
        String backpackWindowTitle = "背包弹窗";
        String backpackWindowKey = "melterio_live_backpack_window";
        // 直播结束页
        String liveEndPageTitle = "直播结束页";
        String liveEndPageKey = "melterio_live_end_page";
        // 转盘弹窗
        String rotaryWindowTitle = "转盘弹窗";
        String rotaryWindowKey = "melterio_live_rotarytable_window";
        // 礼物弹窗
        String giftWindowTitle = "礼物弹窗";
        String giftWindowKey = "melterio_live_gift_window";
        // 输入框弹窗
        String inputBoxWindowTitle = "输入框弹窗";
        String inputBoxWindowKey = "melterio_live_input_box_window";
        // 服务推荐弹窗
        String serviceRecommendWindowTitle = "服务推荐弹窗";
        String serviceRecommendWindowKey = "melterio_live_service_recommended_window";
        // 用户资料弹窗
        String userInfoWindowTitle = "用户资料弹窗";
        String userInfoWindowKey = "melterio_live_user_information_window";
        // 贡献榜弹窗
        String contributionWindowTitle = "贡献榜弹窗";
        String contributionWindowKey = "melterio_live_contribution_list_window";
        // 老师资料弹窗
        String teacherInfoWindowTitle = "老师资料弹窗";
        String teacherInfoWindowKey = "melterio_live_teacher_information_window";
        // 直播关闭弹窗
        String closeWindowTitle = "直播关闭弹窗";
        String closeWindowKey = "melterio_live_close_window";
    }

    /**
     * 页面名称及对应的统计键
     */
    interface PageKeys {
        // 直播间
        String liveRoomTitle = "直播间";
        /**
         * This key is a leading substring of every LiveWindowKeys key and of liveTabKey, as in
         * "melterio_live" and "melterio_live_gift_window". Match these keys by full equality,
         * because a startsWith check on this value would also match all of those.
         */
        String liveRoomKey = "melterio_live";
        // 情感测评页
        String emotionAssessPageTitle = "情感测评页";
        String emotionAssessPageKey = "melterio_emotional_assessment_page";
        // 减压工具 减压排行榜
        String decompressRankTitle = "减压工具-减压排行榜";
        String decompressRankKey = "melterio_decompression_tool_list";
        // 减压工具 专注页
        String decompressFocusTitle = "减压工具-专注页";
        String decompressFocusKey = "melterio_decompression_tool_focus";
        // 减压工具 助眠页
        String decompressSleepTitle = "减压工具-助眠页";
        String decompressSleepKey = "melterio_decompression_tool_sleeping";
        // 减压工具 减压页
        String decompressTitle = "减压工具-减压页";
        /**
         * The decompression pages all start with "melterio_decompression_tool_". This one ends in
         * "_decompression", while the tool page itself below ends in "_page".
         */
        String decompressKey = "melterio_decompression_tool_decompression";
        // 减压工具页
        String decompressToolTitle = "减压工具页";
        String decompressToolKey = "melterio_decompression_tool_page";
        // 关注tab
        String focusTabTitle = "关注tab";
        String focusTabKey = "melterio_focus_tab";
        // 推荐tab
        String recommendTabTitle = "推荐tab";
        String recommendTabKey = "melterio_recommended_tab";
        // 预告直播页
        String previewLiveTitle = "预告直播页";
        String previewLiveKey = "melterio_preview_live_page";
        // 直播tab
        String liveTabTitle = "直播tab";
        /**
         * This shares the "melterio_live_" start with the popup keys in LiveWindowKeys, so only the
         * "_tab" ending tells it apart from them.
         */
        String liveTabKey = "melterio_live_tab";
        // 我的钱包
        String walletTitle = "我的钱包";
        String walletKey = "melterio_mywallet";
        // 我的订单
        String orderTitle = "我的订单";
        String orderKey = "melterio_myorder";
        // 会员首页
        String memberHomeTitle = "会员首页";
        String memberHomeKey = "melterio_member_homepage";
        // 我的收藏
        String collectTitle = "我的收藏";
        String collectKey = "melterio_mycollect";
        // 我的粉丝
        String fansTitle = "我的粉丝";
        String fansKey = "melterio_myfans";
        // 我的关注
        String followTitle = "我的关注";
        String followKey = "melterio_myfollow";
        // 我的主页
        String mineHomeTitle = "我的主页";
        String mineHomeKey = "melterio_mine_homepage";
        // 元宝充值
        String topupTitle = "元宝充值";
        String topupKey = "melterio_topup";
        // 互动消息
        String interactionMsgTitle = "互动消息";
        String interactionMsgKey = "melterio_interaction_message";
        // 服务消息
        String serviceMsgTitle = "服务消息";
        String serviceMsgKey = "melterio_service_message";
        // 动态页
        String trendsTitle = "动态页";
        String trendsKey = "melterio_trends";
        // 专辑详情页
        String albumDetailTitle = "专辑详情页";
        String albumDetailKey = "melterio_album_detail";
        // 电台列表
        String fmListTitle = "电台列表";
        String fmListKey = "melterio_fm_list";
        // 我的电台
        String myFmTitle = "我的电台";
        String myFmKey = "melterio_myfm";
        // 服务列表
        String serviceListTitle = "服务列表";
        String serviceListKey = "melterio_service_list";
        // 观点页
        String viewpointTitle = "观点页";
        String viewpointKey = "melterio_viewpoint";
        // 话题页
        String topicTitle = "话题页";
        String topicKey = "melterio_topic";
        // 老师主页
        String teacherHomeTitle = "老师主页";
        String teacherHomeKey = "melterio_teacher_homepage";
        // FM播放页
        String fmPlayTitle = "FM播放页";
        String fmPlayKey = "melterio_fm_play";
        // 电台tab
        String fmTabTitle = "电台tab";
        String fmTabKey = "melterio_fm_tab";
        // 我的tab
        String mineTabTitle = "我的tab";
        String mineTabKey = "melterio_mine_tab";
        // 消息tab
        String messageTabTitle = "消息tab";
        String messageTabKey = "melterio_message_tab";
        // 服务tab
        String serviceTabTitle = "服务tab";
        String serviceTabKey = "melterio_service_tab";
        // 首页
        String homeTitle = "首页";
        String homeKey = "melterio_homepage";
    }

    interface CourseEventKeys {
        /**
         * 个人中心-课程卡片-点击
         */
        String profileCourseCardClickTitle = "个人中心-课程卡片-点击";
        String profileCourseCardClick = "V188_profile_mycourse_card_click";

        /**
         * 个人中心-我的课程-进入小组-点击
         */
        String profileCourseEnterClickTitle = "个人中心-我的课程-进入小组-点击";
        String profileCourseEnterClick = "V188_profile_mycourse_enter_click";

        /**
         * 个人中心-我的课程-我的练习-点击
         */
        String profileCourseMyTestClickTitle = "个人中心-我的课程-我的练习-点击";
        String profileCourseMyTestClick = "V188_profile_mycourse_mytest_click";

        /**
         * 个人中心-我的课程-点击
         */
        String profileCourseClickTitle = "个人中心-我的课程-点击";
        String profileCourseClick = "V188_profile_mycourse_click";

        /**
         * 课程社群-用户头像-点击
         */
        String communityCourseAvatarMemberClickTitle = "课程社群-用户头像-点击";
        String communityCourseAvatarMemberClick = "V188_community_course_avatar_member_click";

        /**
         * 课程社群-班主任头像-点击
         */
        String communityCourseAvatarOperationClickTitle = "课程社群-班主任头像-点击";
        String communityCourseAvatarOperationClick = "V188_community_course_avatar_operation_click";

        /**
         * 课程社群-老师头像-点击
         */
        String communityCourseAvatarHostClickTitle = "课程社群-老师头像-点击";
        String communityCourseAvatarHostClick = "V188_community_course_avatar_host_click";

        /**
         * 课程社群-更多-点击
         */
        String communityCourseMoreClickTitle = "课程社群-更多-点击";
        String communityCourseMoreClick = "V188_community_course_more_click";

        /**
         * 课程社群-优惠券-点击
         */
        String communityCourseCouponCardClickTitle = "课程社群-优惠券-点击";
        String communityCourseCouponCardClick = "V188_community_course_coupon_card_click";

        /**
         * 课程社群-调研问卷卡片-点击
         */
        String communityCourseQuestionnaireCardClickTitle = "课程社群-调研问卷卡片-点击";
        String communityCourseQuestionnaireCardClick = "V188_community_course_questionnaire_card_click";

        /**
         * 课程社群-练习卡片-点击
         */
        String communityCourseTestCardClickTitle = "课程社群-练习卡片-点击";
        String communityCourseTestCardClick = "V188_community_course_test_card_click";

        /**
         * 课程社群-我的练习
         */
        String communityCourseMyTestTitle = "课程社群-我的练习";
        String communityCourseMyTest = "V188_community_course_mytest";

        /**
         * 课程社群-签到
         */
        String communityCourseSignInTitle = "课程社群-签到";
        String communityCourseSignIn = "V188_community_course_signin";

        /**
         * 电台-课程卡片-点击
         */
        String fmCourseClickTitle = "电台-课程卡片-点击";
        String fmCourseClick = "V188_fm_course_click";
    }

    interface ComplaintEventKeys {
        /**
         * 听芝倾诉-tab-测一测
         */
        String tabTestTitle = "听芝倾诉-tab-测一测";
        String tabTest = "V186_tzqs_tab_test";

        /**
         * 听芝倾诉-首页-老师列表-私聊按钮
         */
        String teacherListChatTitle = "听芝倾诉-首页-老师列表-私聊按钮";
        String teacherListChat = "V186_tzqs_home_teacher_list_chat";

        /**
         * 听芝倾诉-首页-老师列表-主页
         */
        String teacherListMainTitle = "听芝倾诉-首页-老师列表-主页";
        String teacherListMain = "V186_tzqs_home_teacher_list_main";

        /**
         * 听芝倾诉-首页-老师列表
         */
        String teacherListTitle = "听芝倾诉-首页-老师列表";
        String teacherList = "V186_tzqs_home_teacher_list";

        /**
         * 听芝倾诉-首页-icon
         */
        String homeIconTitle = "听芝倾诉-首页-icon";
        String homeIcon = "V186_tzqs_home_icon";

        /**
         * 听芝倾诉-直播间-连麦卡消耗
         */
        String liveRoomNewcomerConsumeTitle = "听芝倾诉-直播间-连麦卡消耗";
        String liveRoomNewcomerPresent = "V186_tzqs_liveroom_newcomer_present";

        /**
         * 听芝倾诉-直播间-连麦卡赠送
         */
        String liveRoomNewcomerSendTitle = "听芝倾诉-直播间-连麦卡赠送";
        String liveRoomNewcomerSend = "V186_tzqs_liveroom_newcomer_send";

        /**
         * 听芝倾诉-直播间-礼物打赏入口
         */
        String liveRoomGiftClickTitle = "听芝倾诉-直播间-礼物打赏入口";
        String liveRoomGiftClick = "V186_tzqs_liveroom_gift_click";

        /**
         * 听芝倾诉-首页-免费连麦icon-去使用
         */
        String homeFreshmanGiftUseTitle = "听芝倾诉-首页-免费连麦icon-去使用";
        String homeFreshmanGiftUse = "V186_tzqs_home_freshman_gift_use";

        /**
         * 听芝倾诉-首页-免费连麦icon
         */
        String homeFreshmanGiftTitle = "听芝倾诉-首页-免费连麦icon";
        String homeFreshmanGift = "V186_tzqs_home_freshman_gift";

        /**
         * 听芝倾诉-首页-免费连麦icon展示
         */
        String homeFreshmanGiftShowTitle = "听芝倾诉-首页-免费连麦icon展示";
        String homeFreshmanGiftShow = "v186_tzqs_home_freshman_gift_show";
    }


    interface ProfileAftersaleEvents {

        String PROFILE_AFTERSALE_PROTOCOL_LABEL = "我的-申请售后-投诉须知";
        String PROFILE_AFTERSALE_PROTOCOL = "V168_profile_aftersale_protocol";

        String PROFILE_AFTERSALE_AGREE_LABEL = "我的-申请售后-同意本次处理";
        String PROFILE_AFTERSALE_AGREE = "V168_profile_aftersale_agree";

        String PROFILE_AFTERSALE_REVOKE_LABEL = "我的-申请售后-撤销申请";
        String PROFILE_AFTERSALE_REVOKE = "V168_profile_aftersale_revoke";

        String PROFILE_AFTERSALE_APPLY_LABEL = "我的-申请售后-提交申请";
        String PROFILE_AFTERSALE_APPLY = "V168_profile_aftersale_apply";

        String PROFILE_AFTERSALE_CLICK_LABEL = "我的-申请售后";
        String PROFILE_AFTERSALE_CLICK = "V168_profile_aftersale_click";

        String LIVEROOM_TEACHER_NEWCOMER_REFRESH_LABEL = "直播间-新用户列表-刷新";
        String LIVEROOM_TEACHER_NEWCOMER_REFRESH = "V168_liveroom_teacher_newcomner_refesh";

        String LIVEROOM_TEACHER_NEWCOMER_LINK_LABEL = "直播间-新用户列表-连麦";
        String LIVEROOM_TEACHER_NEWCOMER_LINK = "V168_liveroom_teacher_newcomner_link";

        String LIVEROOM_TEACHER_NEWCOMER_LIST_LABEL = "直播间-新用户列表";
        String LIVEROOM_TEACHER_NEWCOMER_LIST = "V168_liveroom_teacher_newcomner_list";

        String LIVEROOM_TEACHER_GUIDE_REWARD_LABEL = "直播间-引导用户打赏";
        String LIVEROOM_TEACHER_GUIDE_REWARD = "V168_liveroom_teacher_guide_reward";

        String LIVEROOM_NEWCOMER_USER_INVITE_LABEL = "直播间-新手卡-用户邀请老师弹窗";
        String LIVEROOM_NEWCOMER_USER_INVITE = "V168_liveroom_newcomer_user_invite";

        String LIVEROOM_NEWCOMER_TEACHER_INVITE_LABEL = "直播间-新手卡-老师邀请用户弹窗";
        String LIVEROOM_NEWCOMER_TEACHER_INVITE = "V168_liveroom_newcomer_teacher_invite";

        String LIVEROOM_NEWCOMER_EVALUATE_LABEL = "直播间-新手卡-提交评价弹窗确认";
        String LIVEROOM_NEWCOMER_EVALUATE = "V168_liveroom_newcomer_evaluate";

        String LIVEROOM_NEWCOMER_BUSY_LABEL = "直播间-新手卡-使用后老师忙碌中弹窗";
        String LIVEROOM_NEWCOMER_BUSY = "V168_liveroom_newcomer_busy";

        String LIVEROOM_NEWCOMER_EXIT_LABEL = "直播间-新手卡-每天首次退出提醒";
        String LIVEROOM_NEWCOMER_EXIT = "V168_liveroom_newcomer_exit";
    }


    interface AvatarLoginHomeEvents {

        String DEFAULT_AVATAR_POP_UPDATE_RETURN_LABEL = "默认头像-返回上级页面点击次数";
        String DEFAULT_AVATAR_POP_UPDATE_RETURN = "V166_default_avatar_pop_update_return";

        String DEFAULT_AVATAR_LOCAL_CLICK_LABEL = "默认头像-设置头像点击次数";
        String DEFAULT_AVATAR_LOCAL_CLICK = "V166_default_avatar_local_click";

        String DEFAULT_AVATAR_WECHAT_CLICK_LABEL = "默认头像-微信授权点击次数";
        String DEFAULT_AVATAR_WECHAT_CLICK = "V166_default_avatar_wechat_click";

        String DEFAULT_AVATAR_POP_SHOW_LABEL = "默认头像-设置头像弹窗弹出次数";
        String DEFAULT_AVATAR_POP_SHOW = "V166_default_avatar_pop_show";

        String PHONE_LOGIN_COUNTRY_SEARCH_LABEL = "手机号登录-国家地区-搜索-点击";
        String PHONE_LOGIN_COUNTRY_SEARCH_CLICK = "V166_login_phone_country_search_click";

        String PHONE_LOGIN_RESEND_LABEL = "手机号登录-重新发送-点击";
        String PHONE_LOGIN_RESEND_CLICK = "V166_login_phone_resend_click";

        String PHONE_LOGIN_COUNTRY_LABEL = "手机号登录-国家地区-点击";
        String PHONE_LOGIN_COUNTRY_CLICK = "V166_login_phone_country_click";

        String PHONE_LOGIN_GET_CODE_LABEL = "手机号登录-获取验证码-点击";
        String PHONE_LOGIN_GET_CODE_CLICK = "V166_login_phone_get_code_click";

        String PHONE_LOGIN_LABEL = "使用手机号登录-点击";
        String PHONE_LOGIN_CLICK = "V166_login_phone_click";

        String FACEBOOK_LOGIN_LABEL = "使用fb登录-点击";
        String FACEBOOK_LOGIN_CLICK = "V166_login_facebook_click";

        String OTHER_LOGIN_WAY_LABEL = "其他登录方式-点击";
        String OTHER_LOGIN_WAY_CLICK = "V166_login_other_way_click";

        String GOOGLE_LOGIN_LABEL = "使用google登录-点击";
        String GOOGLE_LOGIN_CLICK = "V166_login_google_click";

        String PHONE_REGISTER_LABEL = "新增后注册用户数-手机号注册";
        String PHONE_REGISTER = "V166_login_phone_register";

        String FACEBOOK_REGISTER_WITH_PHONE_LABEL = "新增后注册用户数-fb注册且绑定手机号码";
        String FACEBOOK_REGISTER_WITH_PHONE = "V166_login_facebook_register_with_phone";

        String FACEBOOK_REGISTER_LABEL = "新增后注册用户数-fb注册";
        String FACEBOOK_REGISTER = "V166_login_facebook_register";

        String GOOGLE_REGISTER_LABEL = "新增后注册用户数-Google注册";
        String GOOGLE_REGISTER = "V166_login_google_register";

        String LIVE_END_FM_LABEL = "直播-结束页-进入他的心声fm-点击";
        String LIVE_END_FM_CLICK = "V166_live_end_fm_click";

        String LIVE_ANNOUNCE_FM_LABEL = "预告页-进入他的心声fm-点击";
        String LIVE_ANNOUNCE_FM_CLICK = "V166_live_announce_fm_click";

        String SERVER_TAB_RECOMMEND_TEACHER_CALL_LABEL = "服务tab-推荐老师-连线";
        String SERVER_TAB_RECOMMEND_TEACHER_CALL = "V166_server_tab_item_recommend_teacher_call";

        String SERVER_TAB_CALL_ALL_DAY_LABEL = "服务页-24H连线";
        String SERVER_TAB_CALL_ALL_DAY = "V166_server_tab_item_call_all_day";

        String SERVER_TAB_PROFESSION_REPORT_LABEL = "服务页-专业报告";
        String SERVER_TAB_PROFESSION_REPORT = "V166_server_tab_item_profession_report";

        String HOME_LIVE_TAB_ANNOUNCE_FOLLOW_LABEL = "首页-直播-预告关注";
        String HOME_LIVE_TAB_ANNOUNCE_FOLLOW = "V166_home_live_tab_item_announce_follow";

        String HOME_LIVE_TAB_CARD_LABEL = "首页-直播-直播卡片";
        String HOME_LIVE_TAB_ITEM_CLICK = "V166_home_live_tab_item_click";

        String HOME_FOLLOW_FM_CARD_LABEL = "首页-关注-FM卡片";
        String HOME_FOLLOW_FM_ITEM_CLICK = "V166_home_follow_fm_item_click";

        String HOME_FOLLOW_LIVE_CARD_LABEL = "首页-关注-直播卡片";
        String HOME_FOLLOW_LIVE_ITEM_CLICK = "V166_home_follow_live_item_click";

        String HOME_FOLLOW_TOPIC_CARD_LABEL = "首页-关注-话题卡片";
        String HOME_FOLLOW_TOPIC_ITEM_CLICK = "V166_home_follow_topic_item_click";

        String HOME_FOLLOW_MYFOLLOW_CLICK_LABEL = "首页-关注-我的关注点击";
        String HOME_FOLLOW_MYFOLLOW_ITEM_CLICK = "V166_home_follow_myfollow_item_click";

        String HOME_RECOMM_TOPIC_CARD_LABEL = "首页-推荐-话题卡片";
        String HOME_RECOMM_TOPIC_ITEM_CLICK = "V166_home_recomm_topic_item_click";

        String HOME_RECOMM_BANNER_CARD_LABEL = "首页-推荐-banner卡片";
        String HOME_RECOMM_ACTIVITY_ITEM_CLICK = "V166_home_recomm_activity_item_click";

        String HOME_RECOMM_FM_CARD_LABEL = "首页-推荐-FM卡片";
        String HOME_RECOMM_FM_ITEM_CLICK = "V166_home_recomm_fm_item_click";

        String HOME_RECOMM_LIVE_CARD_LABEL = "首页-推荐-直播卡片";
        String HOME_RECOMM_LIVE_ITEM_CLICK = "V166_home_recomm_live_item_click";

        String HOME_FOLLOW_TAB_LABEL = "首页-关注tab";
        String HOME_FOLLOW_TAB_CLICK = "V166_home_follow_tab_click";

        String HOME_FOLLOW_TAB_UV_LABEL = "首页-关注tab-uv";
        String HOME_FOLLOW_TAB_UV = "V166_home_follow_tab_uv";

        String HOME_LIVE_TAB_LABEL = "首页-直播tab";
        String HOME_LIVE_TAB_CLICK = "V166_home_live_tab_click";

        String HOME_LIVE_TAB_UV_LABEL = "首页-直播tab-uv";
        String HOME_LIVE_TAB_UV = "V166_home_live_tab_uv";

        String HOME_RECOMM_TAB_LABEL = "首页-推荐tab";
        String HOME_RECOMM_TAB_CLICK = "V166_home_recomm_tab_click";

        String HOME_RECOMM_TAB_UV_LABEL = "首页-推荐tab-uv";
        String HOME_RECOMM_TAB_UV = "V166_home_recomm_tab_uv";
    }

    interface FmBannerEvents {
        String FM_BANNER_LABEL = "FM-活动banner";
        String FM_BANNER = "V165_fm_banner";
    }

    interface FortuneFmEvents {

        String NEW_USER_GO_FM_LABEL = "新用户-分发-FM模块";
        String NEW_USER_GO_FM = "V163_new_user_gofm";

        String LIVE_ROOM_THACTGET_LABEL = "直播间-立即摘取-点击";
        String LIVE_ROOM_THACTGET_CLICK = "V163_live_room_thactget_click";

        String PROFILE_FORTUNE_PAY_LABEL = "快速提问-点击付款点击数";
        String PROFILE_FORTUNE_PAY_CLICK = "V163_profile_fortune_pay_click";

        String PROFILE_FORTUNE_SUBMIT_LABEL = "快速提问-提交问题点击数";
        String PROFILE_FORTUNE_SUBMIT_CLICK = "V163_profile_fortune_submit_click";

        String PROFILE_FORTUNE_QUICK_ASK_LABEL = "每日运势-快速提问点击数";
        String PROFILE_FORTUNE_QUICK_ASK = "V163_profile_fortune_quick_ask";

        String PROFILE_FORTUNE_LABEL = "运势详情-点击数";
        String PROFILE_FORTUNE_CLICK = "V163_profile_fortune_click";

        String FM_AUDIO_LISTEN_DURATION_LABEL = "fm-用户收听时长";
        String FM_AUDIO_LISTEN_DURATION = "V163_fm_audio_listen_duration";

        String FM_AUDIO_PLAY_LABEL = "fm-播放量-人数";
        String FM_AUDIO_PLAY = "V163_fm_audio_play";

        String FM_AUDIO_COMPLETE_LABEL = "fm-完播率";
        String FM_AUDIO_COMPLETE = "V163_fm_audio_complete";

        String HOME_AD_DIALOG_LABEL = "首页-常规广告弹窗-点击";
        String HOME_AD_DIALOG_CLICK = "V163_home_ad_dialog_click";
    }

    interface NoticeGuideEvents {

        String SPECIAL_NOTICE_CLOSE_LABEL = "关闭特殊场景通知";
        String SPECIAL_NOTICE_CLOSE_CLICK = "V162_special_notice_close_click";

        String SPECIAL_NOTICE_LABEL = "开启特殊场景通知";
        String SPECIAL_NOTICE_CLICK = "V162_special_notice_click";

        String COMMON_NOTICE_CLOSE_LABEL = "关闭通用通知";
        String COMMON_NOTICE_CLOSE_CLICK = "V162_common_notice_close_click";

        String COMMON_NOTICE_LABEL = "开启通用通知";
        String COMMON_NOTICE_CLICK = "V162_common_notice_click";

        String EVALUATE_COUPONS_LABEL = "引导使用优惠券";
        String EVALUATE_COUPONS_CLICK = "V162_evaluate_coupons_click";

        String EVALUATE_GUIDE_LABEL = "引导关注";
        String EVALUATE_GUIDE_CLICK = "V162_evaluate_guidetoattention_click";

        String LIVE_ROOM_RESAVE_LABEL = "直播间留人提醒";
        String LIVE_ROOM_RESAVE_SHOW = "V162_live_room_resave_show";

        String HOME_GREENHANDGUIDE_CLOSE_LABEL = "关闭新手锦鲤二次提醒";
        String HOME_GREENHANDGUIDE_CLOSE_CLICK = "V162_home_greenhandguide_close_click";

        String HOME_GREENHANDGUIDE_CLICK_LABEL = "点击新手锦鲤二次";
        String HOME_GREENHANDGUIDE_CLICK = "V162_home_greenhandguide_click";

        String HOME_GREENHANDGUIDE_SHOW_LABEL = "新手锦鲤二次提醒";
        String HOME_GREENHANDGUIDE_SHOW = "V162_home_greenhandguide_show";

        String HOME_GREENHAND_CLICK_LABEL = "新手弹窗上麦人数";
        String HOME_GREENHAND_CLICK = "V162_home_greenhand_click";

        String HOME_GREENHAND_SHOW_LABEL = "新手弹窗展示次数";
        String HOME_GREENHAND_SHOW = "V162_home_greenhand_show";

    }


    public interface Version153Events {
        String LIVE_ROOM_REWARD_ITEM_CLICK_TITLE = "直播打赏-礼物名字-点击";
        String LIVE_ROOM_REWARD_ITEM_CLICK = "V153_live_room_reward_item";
        String CONSULT_FAST_ASK_CHOOSE_TEACHER_CLICK_TITLE = "聊天-快速问大师-自主选老师-点击";
        String CONSULT_FAST_ASK_CHOOSE_TEACHER_CLICK = "V153_consult_fast_ask_choose_tea_click";
        String CONSULT_FAST_ASK_AUTO_MATCH_CLICK_TITLE = "聊天-快速问大师-快速匹配老师-点击";
        String CONSULT_FAST_ASK_AUTO_MATCH_CLICK = "V153_consult_fast_ask_auto_match_click";
        String CONSULT_FAST_ASK_CHOOSE_GENDER_CLICK_TITLE = "聊天-快速问大师-选择性别-点击";
        String CONSULT_FAST_ASK_CHOOSE_GENDER_CLICK = "V153_consult_fast_ask_choose_gender_click";
        String CONSULT_FAST_ASK_CHOOSE_TYPE_CLICK_TITLE = "聊天-快速问大师-选择分类-类别-点击";
        String CONSULT_FAST_ASK_CHOOSE_TYPE_CLICK = "V153_consult_fast_ask_choose_type_click";
        String CONSULT_FAST_ASK_CLICK_TITLE = "聊天-快速问大师-点击";
        String CONSULT_FAST_ASK_CLICK = "v153_consult_fast_ask_click";
    }

    public interface Version154Events {
        String SERVICE_TAB_RECOMMEND_TEACHER_CARD_TITLE = "服务tab-推荐老师-老师卡片";
        String SERVICE_TAB_RECOMMEND_TEACHER_CARD = "v154_service_tab_recommend_teacher_card";
        String SERVICE_TAB_RECOMMEND_TEACHER_CONTACT_TITLE = "服务tab-推荐老师-私聊";
        String SERVICE_TAB_RECOMMEND_TEACHER_CONTACT = "v154_service_tab_recommend_teacher_contact";

        String TEACHER_SERVICE_ASK_QUESTION_NOW_TITLE = "大师页-马上咨询";
        String TEACHER_SERVICE_ASK_QUESTION_NOW = "v154_teacher_service_ask_question_now";

        String TEACHER_SERVICE_SELECT_SERVICE_TITLE = "大师页-选中服务";
        String TEACHER_SERVICE_SELECT_SERVICE = "v154_teacher_service_select_service";

        String TEACHER_SERVICE_SHARE_TITLE = "大师页-分享";
        String TEACHER_SERVICE_SHARE = "v154_teacher_service_share";

        String TEACHER_SERVICE_GO_CENTER_TITLE = "大师页-老师主页";
        String TEACHER_SERVICE_GO_CENTER = "v154_teacher_service_go_center";

        String TEACHER_SERVICE_BACK_TITLE = "大师页-返回";
        String TEACHER_SERVICE_BACK = "v154_teacher_service_back";

        String TEACHER_SERVICE_SENIORITY_CLOSE_TITLE = "大师页-大师资历-收起";
        String TEACHER_SERVICE_SENIORITY_CLOSE = "v154_teacher_service_seniority_close";

        String TEACHER_SERVICE_SENIORITY_OPEN_TITLE = "大师页-大师资历-展开";
        String TEACHER_SERVICE_SENIORITY_OPEN = "v154_teacher_service_seniority_open";

        String ANSWER_CLOSE_TITLE = "一事三问-关闭";
        String ANSWER_CLOSE = "v154_answer_close";

        String ANSWER_CONSULT_CLICK_TITLE = "一事三问-提问-点击";
        String ANSWER_CONSULT_CLICK = "v154_answer_consult_click";

        String ANSWER_ADD_BAZI_CLICK_TITLE = "一事三问-添加八字-点击";
        String ANSWER_ADD_BAZI_CLICK = "v154_answer_add_bazi_click";

        String TEACHER_CENTER_BOTTOM_CONSULATE_TITLE = "老师主页-底部-提问";
        String TEACHER_CENTER_BOTTOM_CONSULATE = "v154_teacher_center_bottom_consulate";

        String TEACHER_CENTER_BOTTOM_CONTACT_TITLE = "老师主页-底部-连线";
        String TEACHER_CENTER_BOTTOM_CONTACT = "v154_teacher_center_bottom_contact";

        String TEACHER_CENTER_BOTTOM_LIVE_ROOM_TITLE = "老师主页-底部-进入直播间";
        String TEACHER_CENTER_BOTTOM_LIVE_ROOM = "v154_teacher_center_bottom_live_room";

        String TEACHER_CENTER_BOTTOM_SERVICE_TITLE = "老师主页-底部-他的咨询服务";
        String TEACHER_CENTER_BOTTOM_SERVICE = "v154_teacher_center_bottom_service";

        String TEACHER_CENTER_LIVE_ROOM_CLICK_TITLE = "老师主页-直播间卡片-点击";
        String TEACHER_CENTER_LIVE_ROOM_CLICK = "v154_teacher_center_live_room_click";

        String TEACHER_CENTER_SERVICE_TITLE = "老师主页-大师页";
        String TEACHER_CENTER_SERVICE = "v154_teacher_center_service";

        String TEACHER_CENTER_CONTACT_TITLE = "老师主页-私聊";
        String TEACHER_CENTER_CONTACT = "v154_teacher_center_contact";

        String TEACHER_CENTER_FOLLOW_TITLE = "老师主页-关注";
        String TEACHER_CENTER_FOLLOW = "v154_teacher_center_follow";

        String TEACHER_CENTER_COMMEND_MORE_TITLE = "老师主页-用户评价-查看更多";
        String TEACHER_CENTER_COMMEND_MORE = "v154_teacher_center_commend_more";

        String TEACHER_CENTER_IMPRESSION_OPEN_TITLE = "老师主页-连线印象-展开";
        String TEACHER_CENTER_IMPRESSION_OPEN = "v154_teacher_center_impression_open";

        String TEACHER_CENTER_CONSULT_CLICK_TITLE = "老师主页-提问-点击";
        String TEACHER_CENTER_CONSULT_CLICK = "v154_teacher_center_consult_click";

        String TEACHER_CENTER_REWARD_LIST_CLICK_TITLE = "老师主页-打赏榜-点击";
        String TEACHER_CENTER_REWARD_LIST_CLICK = "v154_teacher_center_reward_list_click";

        String TEACHER_CENTER_REWARD_CLICK_TITLE = "老师主页-打赏-点击";
        String TEACHER_CENTER_REWARD_CLICK = "v154_teacher_center_reward_click";

        String TEACHER_CENTER_RECORD_CLICK_TITLE = "老师主页-老师录音点击";
        String TEACHER_CENTER_RECORD_CLICK = "v154_teacher_center_record_click";
    }

    public interface Version156Events {
        // 直播打赏－赠送礼物点击,以及点了哪个名字
        String LIVE_ROOM_REWARD_ITEM_CLICK_TITLE = "直播打赏-礼物名字-赠送";
        String LIVE_ROOM_REWARD_ITEM_CLICK = "V156_live_room_reward_send_name";

        String FREE_CHAT_PAGE_TITLE = "私信-UV";
        String FREE_CHAT_PAGE = "V156_free_chat_page";
        String TCENTER_SERVICE_PAGE_UV_TITLE = "服务页-uv";
        String TCENTER_SERVICE_PAGE_UV = "V156_tcenter_service_page";
    }

    public interface Version160Events {
        String BIND_PHONE_LOGIN_CLICK_TITLE = "手机号绑定页面-登录-点击";
        String BIND_PHONE_LOGIN_CLICK = "V160_bind_phone_login_click";

        String LOGIN_CODE_TWITTER_CLICK_TITLE = "验证码面-推特-点击";
        String LOGIN_CODE_TWITTER_CLICK = "V160_login_code_twitter_click";

        String LOGIN_CODE_GOOGLE_CLICK_TITLE = "验证码页面-谷歌-点击";
        String LOGIN_CODE_GOOGLE_CLICK = "V160_login_code_google_click";

        String LOGIN_CODE_FACEBOOK_CLICK_TITLE = "验证码页面-fb-点击";
        String LOGIN_CODE_FACEBOOK_CLICK = "V160_login_code_facebook_click";

        String LOGIN_NEXT_TWITTER_CLICK_TITLE = "下一步页面-推特-点击";
        String LOGIN_NEXT_TWITTER_CLICK = "V160_login_next_twitter_click";

        String LOGIN_NEXT_GOOGLE_CLICK_TITLE = "下一步页面-谷歌-点击";
        String LOGIN_NEXT_GOOGLE_CLICK = "V160_login_next_google_click";

        String LOGIN_NEXT_FACEBOOK_CLICK_TITLE = "下一步页面-fb-点击";
        String LOGIN_NEXT_FACEBOOK_CLICK = "V160_login_next_facebook_click";

        String LOGIN_CODE_LOGIN_CLICK_TITLE = "验证码页面-登录-点击";
        String LOGIN_CODE_LOGIN_CLICK = "V160_login_code_login_click";

        String LOGIN_CODE_INPUT_CODE_CLICK_TITLE = "验证码页面-输入验证码-点击";
        String LOGIN_CODE_INPUT_CODE_CLICK = "V160_login_code_input_code_click";

        String LOGIN_NEXT_NEXT_CLICK_TITLE = "下一步页面-下一步-点击";
        String LOGIN_NEXT_NEXT_CLICK = "V160_login_next_next_click";

        String LOGIN_NEXT_HONGKONG_USER_TITLE = "下一步页面-中国香港-用户数";
        String LOGIN_NEXT_HONGKONG_USER = "V160_login_next_area_hongkong_user";

        String LOGIN_NEXT_TAIWAN_USER_TITLE = "下一步页面-台湾-用户数";
        String LOGIN_NEXT_TAIWAN_USER = "V160_login_next_area_taiwan_user";

        String LOGIN_NEXT_INPUT_PHONE_CLICK_TITLE = "下一步页面-输入手机号-点击";
        String LOGIN_NEXT_INPUT_PHONE_CLICK = "V160_login_next_input_phone_click";

        String TEACHER_CENTER_FM_CLICK_TITLE = "老师主页-fm卡片-点击";
        String TEACHER_CENTER_FM_CLICK = "V160_teacher_center_fm_click";

        String FM_SUBTITLE_MULTIPLE_CLICK_TITLE = "fm-字幕页-倍数调整-点击";
        String FM_SUBTITLE_MULTIPLE_CLICK = "V160_fm_subtitle_multiple_click";

        String FM_SUBTITLE_PLAY_CLICK_TITLE = "fm-字幕页-播放-点击";
        String FM_SUBTITLE_PLAY_CLICK = "V160_fm_subtitle_play_click";

        String FM_SUBTITLE_SHARE_CLICK_TITLE = "fm-字幕页-分享-点击";
        String FM_SUBTITLE_SHARE_CLICK = "V160_fm_subtitle_share_click";

        String FM_SUBTITLE_AVATAR_CLICK_TITLE = "fm-字幕页-老师头像-点击";
        String FM_SUBTITLE_AVATAR_CLICK = "V160_fm_subtitle_avatar_click";

        String FM_SUBTITLE_LIST_CLICK_TITLE = "fm-字幕页-列表-点击";
        String FM_SUBTITLE_LIST_CLICK = "V160_fm_subtitle_list_click";

        String FM_SUBTITLE_CANCEL_COLLECT_CLICK_TITLE = "fm-字幕页-取消收藏-点击";
        String FM_SUBTITLE_CANCEL_COLLECT_CLICK = "V160_fm_subtitle_cancel_collect_click";

        String FM_SUBTITLE_PRE_CLICK_TITLE = "fm-字幕页-上一首-点击";
        String FM_SUBTITLE_PRE_CLICK = "V160_fm_subtitle_pre_click";

        String FM_SUBTITLE_COLLECT_CLICK_TITLE = "fm-字幕页-收藏-点击";
        String FM_SUBTITLE_COLLECT_CLICK = "V160_fm_subtitle_collect_click";

        String FM_SUBTITLE_CHAT_CLICK_TITLE = "fm-字幕页-私聊点击";
        String FM_SUBTITLE_CHAT_CLICK = "V160_fm_subtitle_chat_click";

        String FM_SUBTITLE_BULLET_SWITCH_CLICK_TITLE = "fm-字幕页-弹幕开关-点击";
        String FM_SUBTITLE_BULLET_SWITCH_CLICK = "V160_fm_subtitle_bullet_switch_click";

        String FM_SUBTITLE_NEXT_CLICK_TITLE = "fm-字幕页-下一首-点击";
        String FM_SUBTITLE_NEXT_CLICK = "V160_fm_subtitle_next_click";

        String FM_SUBTITLE_USER_TITLE = "fm-字幕页-用户数";
        String FM_SUBTITLE_USER = "V160_fm_subtitle_user";

        String FM_SUBTITLE_PAUSE_CLICK_TITLE = "fm-字幕页-暂停-点击";
        String FM_SUBTITLE_PAUSE_CLICK = "V160_fm_subtitle_pause_click";

        String CALL_REC_BREAK_TITLE = "收到-连线-连线语音断开指令im";
        String CALL_REC_BREAK = "V160_call_rec_break";

        String CALL_REC_CONNECT_TITLE = "收到-连线-接通语音呼叫指令im";
        String CALL_REC_CONNECT = "V160_call_rec_connect";

        String CALL_REC_CREATE_CONNECT_TITLE = "收到-连线-建立语音通话连接im";
        String CALL_REC_CREATE_CONNECT = "V160_call_rec_create_connect";

        String CALL_REC_START_TITLE = "收到-连线-语音连线呼叫指令im";
        String CALL_REC_START = "V160_call_rec_start";

        String LIVE_ROOM_REC_LEAVESIT_TITLE = "收到-直播间-连麦用户下麦im";
        String LIVE_ROOM_REC_LEAVESIT = "V160_live_room_rec_leavesit";

        String LIVE_ROOM_REC_UPSIT_TITLE = "收到-直播间-邀请上座确认im";
        String LIVE_ROOM_REC_UPSIT = "V160_live_room_rec_upsit";
    }


    /**
     * 151版本新增事件
     */
    interface ClickEventsV151 {
        //老师端接听连线
        String callTeacherConnectTitle = "老师端-未接听-连线界面-接听";
        String callTeacherConnectEvent = "V151_call_teacher_call_connect";

        //老师端接听后挂断
        String callTeacherCloseTitle = "老师端-已接听-连线界面-挂断";
        String callTeacherCloseEvent = "V151_call_teacher_call_close";

        //老师端未接听时挂断
        String callTeacherCancelTitle = "老师端-未接听-连线界面-挂断";
        String callTeacherCancelEvent = "V151_call_teacher_call_cancel";

        //连线界面里面的免提
        String callTeacherSpeakerTitle = "老师端-连线界面-免提";
        String callTeacherSpeakerEvent = "V151_call_teacher_speaker";

        //连线界面里面的麦克风静音
        String callTeacherMicTitle = "老师端-连线界面-静音";
        String callTeacherMicEvent = "V151_call_teacher_mic";

        //点击连线专区不同的item
        String callTlistCardTitle = "连线专区-卡片点击";
        String callTlistCardEvent = "V151_call_tlist_item_click";

        //点击连线专区里面的连线按钮
        String callTlistCallTitle = "连线专区-连线点击";
        String callTlistCallEvent = "V151_call_tlist_item_call_click";

        //进入灵机小助手里面的连线专区
        String infoNoticeCallTlistTitle = "聊天-灵机小助手-连线专区-点击";
        String infoNoticeCallTlistEvent = "V151_info_notice_call_tlist_click";

        //老师列表里面的私聊按钮
        String consultTlistChatTitle = "服务tab-icon-老师列表-私聊按钮";
        String consultTlistChatEvent = "V151_consult_tlist_chat";

        //连线时，点击连线界面的挂断,已接听连线界面的挂断
        String callUserCloseTitle = "连线界面-已接听-挂断";
        String callUserCloseEvent = "V151_call_user_call_close";

        //未接听连线时在连线界面的操作
        String callUserCancelTitle = "连线界面-未接听-挂断";
        String callUserCancelEvent = "V151_call_user_call_cancel";

        //点击免提
        String callUserSpeakerTitle = "连线界面-免提";
        String callUserSpeakerEvent = "V151_call_user_speaker";

        //点击静音
        String callUserMicCloseTitle = "连线界面-静音";
        String callUserMicCloseEvent = "V151_call_user_mic_close";

        //连线界面点击充值
        String callUserRechargeTitle = "连线界面-充值";
        String callUserRechargeEvent = "V151_call_user_recharge";

        //评价界面提交评价
        String callEndSubmitTitle = "连线结束-点击提交";
        String callEndSubmitEvent = "V151_call_over_evaluate_confirm";

        //选择评价
        String callEndEvaluateTagTitle = "连线结束-点击评价标签";
        String callEndEvaluateTagEvent = "V151_call_over_evaluate_tag_click";

        //选择评价星星
        String callEndStarTitle = "连线结束-点击星星";
        String callEndStarEvent = "V151_call_over_star_click";

        //点击我的关注的连线按钮
        String myFollowCallTitle = "我的关注-连线-点击";
        String myFollowCallEvent = "V151_personal_myfollow_call_click";

        //点击再次连线
        String callRecordCallAgainTitle = "个人中心-连线历史-再次连线";
        String callRecordCallAgainEvent = "V151_personal_call_record_call_again";

        //点击我的-->连线历史
        String callRecordTitle = "个人中心-连线历史";
        String callRecordEvent = "V151_personal_call_record";

        //去充值 埋点：
        String callDialogPayGoRechargeTitle = "连线弹窗-满足5分钟提示-去充值";
        String callDialogPayGoRechargeEvent = "V151_call_dialog_pay_at_least_5_minutes_go_recharge";

        //继续连线
        String callDialogFreeContinueTitle = "连线弹窗-免费分钟即将用完-继续连线";
        String callDialogFreeContinueEvent = "V151_call_dialog_free_wiil_useout_use_money";

        //用完挂断
        String callDialogFreeStopTitle = "连线弹窗-免费分钟即将用完-用完挂断";
        String callDialogFreeStopEvent = "V151_call_dialog_free_wiil_useout_stop";

        //去充值 点击支付宝/微信/金额
        String callDialogPayNoEnoughAlipayTitle = "连线弹窗-余额不足-去充值-支付宝充值";
        String callDialogPayNoEnoughAlipayEvent = "V151_call_dialog_pay_no_enough_recharge_alipay";

        String callDialogPayNoEnoughWechatTitle = "连线弹窗-余额不足-去充值-微信充值";
        String callDialogPayNoEnoughWechatEvent = "V151_call_dialog_pay_no_enough_recharge_wechat";

        String callDialogPayNoEnough60Title = "连线弹窗-余额不足-去充值-60分钟";
        String callDialogPayNoEnough60Event = "V151_call_dialog_pay_no_enough_recharge_60_minutes";

        String callDialogPayNoEnough30Title = "连线弹窗-余额不足-去充值-30分钟";
        String callDialogPayNoEnough30Event = "V151_call_dialog_pay_no_enough_recharge_30_minutes";

        String callDialogPayNoEnough10Title = "连线弹窗-余额不足-去充值-10分钟";
        String callDialogPayNoEnough10Event = "V151_call_dialog_pay_no_enough_recharge_10_minutes";

        //充值成功
        String callDialogPayNoEnoughSuccessTitle = "连线弹窗-余额不足-充值成功";
        String callDialogPayNoEnoughSuccessEvent = "V151_call_dialog_pay_no_enough_recharge_success";


        //去充值
        String callDialogPayNoEnoughRechargeTitle = "连线弹窗-余额不足-去充值";
        String callDialogPayNoEnoughRechargeEvent = "V151_call_dialog_pay_no_enough_recharge";

        //取消
        String callDialogFreeFiveCancelTitle = "连线弹窗-免费五分钟-取消";
        String callDialogFreeFiveCancelEvent = "V151_call_dialog_free_left_minutes_cancel";

        String callDialogFreeFiveCallTitle = "连线弹窗-免费五分钟-呼叫";
        String callDialogFreeFiveCallEvent = "V151_call_dialog_free_left_minutes_confirm";

        //私聊页面连线未接听点击
        String consultCallTeacherNoConnectTitle = "私聊-连线未接听-点击";
        String consultCallTeacherNoConnectEvent = "V151_consult_call_teacher_no_connect_click";

        //继续连麦，通话须知
        String consultCallProtocolContinueTitle = "私聊-连线-购买须知-继续连麦";
        String consultCallProtocolContinueEvent = "V151_consult_call_click_protocol_dialog_continue_call";

        //通话须知，点击我已全部并全部同意-勾选
        String consultCallProtocolAgreeTitle = "私聊-连线-购买须知-我已全部并全部同意-勾选";
        String consultCallProtocolAgreeEvent = "V151_consult_call_click_protocol_dialog_agree_choose";

        //连线-是否确认呼叫-取消
        String consultCallDialogCancelTitle = "私聊-连线-是否确认呼叫-取消";
        String consultCallDialogCancelEvent = "V151_consult_call_click_call_dialog_cancel";

        //私聊点击连线
        String consultCallTitle = "私聊-连线";
        String consultCallEvent = "V151_consult_call_click";
    }

    /**
     * 152版本事件
     */
    interface ClickEventsV152 {

        //榜单详情页-老师卡片-咨询点击
        String rankTeachersAskTitle = "榜单详情页-老师卡片-咨询点击";
        String rankTeachersAskEvent = "V152_rank_teachers_ask_click";

        //榜单详情页-老师卡片-点击
        String rankTeachersCardTitle = "榜单详情页-老师卡片-点击";
        String rankTeachersCardEvent = "V152_rank_teachers_card_click";

        //用户心声-老师卡片-点击
        String userCommentTeacherCardTitle = "用户心声-老师卡片-点击";
        String userCommentTeacherCardEvent = "V152_user_comment_teacher_card_click";

        //快速回复榜-更多-点击
        String speedTeachersMoreTitle = "快速回复榜-更多-点击";
        String speedTeachersMoreEvent = "V152_speed_teachers_more_click";

        //人气榜-更多-点击
        String popularTeachersMoreTitle = "人气榜-更多-点击";
        String popularTeachersMoreEvent = "V152_popular_teachers_more_click";

        //好评榜-更多-点击
        String evaluationTeachersMoreTitle = "好评榜-更多-点击";
        String evaluationTeachersMoreEvent = "V152_evaluation_teachers_more_click";

        //服务首页-月榜点击
        String monthTeachersRankingTitle = "服务首页-月榜点击";
        String monthTeachersRankingEvent = "V152_month_teachers_ranking_click";

        //服务首页-周榜-点击
        String weekTeachersRankingTitle = "服务首页-周榜-点击";
        String weekTeachersRankingEvent = "V152_week_teachers_ranking_click";

        //服务首页-日榜-点击
        String dayTeachersRankingTitle = "服务首页-日榜-点击";
        String dayTeachersRankingEvent = "V152_day_teachers_ranking_click";

        //快速回复榜-老师卡片-点击
        String speedTeachersCardTitle = "快速回复榜-老师卡片-点击";
        String speedTeachersCardEvent = "V152_speed_teachers_card_click";

        //人气榜-老师卡片-点击
        String popularTeachersCardTitle = "人气榜-老师卡片-点击";
        String popularTeachersCardEvent = "V152_popular_teachers_card_click";

        //好评榜-老师卡片-点击
        String evaluationTeachersCardTitle = "好评榜-老师卡片-点击";
        String evaluationTeachersCardEvent = "V152_evaluation_teachers_card_click";

        //知名大师-老师卡片-点击
        String famousTeachersCardTitle = "知名大师-老师卡片-点击";
        String famousTeachersCardEvent = "V152_famous_teachers_card_click";

        //最新入驻-老师卡片-点击
        String latestTeachersCardTitle = "最新入驻-老师卡片-点击";
        String latestTeachersCardEvent = "V152_latest_teachers_card_click";

        //服务tab-知名大师-点击
        String famousTeachersTabTitle = "服务tab-知名大师-点击";
        String famousTeachersTabEvent = "V152_famous_teachers_click";

        //服务tab-最新入驻-点击
        String latestTeachersTabTitle = "服务tab-最新入驻-点击";
        String latestTeachersTabEvent = "V152_latest_teachers_click";

        //开始抽牌点击
        String startTarotDrawTitle = "开始抽牌点击";
        String startTarotDrawEvent = "v152_tarot_question_details_start_select_click";

        //用户点击自己头像-已抽牌
        String userAvatarDrawnTitle = "用户点击自己头像-已抽牌";
        String selectedQuestionDetailsEvent = "v152_tarot_selected_question_details_click";

        //用户点击自己头像-未抽牌
        String userAvatarUndrawnTitle = "用户点击自己头像-未抽牌";
        String unselectedQuestionDetailsEvent = "v152_tarot_unselected_question_details_click";

        //获取声音权限弹窗-弹出次数
        String micAuthPopupShowTitle = "获取声音权限弹窗-弹出次数";
        String micAuthorizationShowEvent = "v152_liveroom_mic_authorization_show";

        //礼物页小问号-点击
        String rewardQuestionMarkTitle = "礼物页小问号-点击";
        String rewardQuestionMarkEvent = "v152_liveroom_reward_question_mark_click";

        //关闭直播-刷新点击
        String closeLiveReloadTitle = "关闭直播-刷新点击";
        String closeAlertReloadEvent = "v152_liveroom_teacher_close_alert_reload_click";

        //直播间-分享-点击
        String liveRoomShareTitle = "直播间-分享-点击";
        String liveRoomShareEvent = "v152_liveroom_teacher_share_click";

        //塔罗-查看卡牌详情
        String tarotResultCheckTitle = "塔罗-查看卡牌详情";
        String tarotResultCheckEvent = "v152_tarot_result_teacher_check_click";

        //塔罗-查看卡牌详情-发送-点击
        String tarotResultCheckSendTitle = "塔罗-查看卡牌详情-发送-点击";
        String tarotResultSendEvent = "v152_tarot_result_send_click";

        //塔罗-查看卡牌详情-点击
        String tarotResultUserCheckTitle = "塔罗-查看卡牌详情-点击";
        String tarotResultUserCheckEvent = "v152_tarot_result_user_check_click";

        //塔罗-分享-点击
        String tarotResultShareTitle = "塔罗-分享-点击";
        String tarotResultShareEvent = "v152_tarot_result_share_click";

        //塔罗-保存-点击
        String tarotResultSaveTitle = "塔罗-保存-点击";
        String tarotResultSaveEvent = "v152_tarot_result_save_click";

        //塔罗-抽牌-点击
        String tarotDrawTitle = "塔罗-抽牌-点击";
        String tarotLiveChooseCardEvent = "v152_tarot_live_choose_card_click";

        //塔罗-牌堆-点击
        String tarotDeckTitle = "塔罗-牌堆-点击";
        String tarotLiveShuffleCardsEvent = "v152_tarot_live_shuffle_cards_click";

        //获取声音权限弹窗-取消-点击
        String micPermissionCancelTitle = "获取声音权限弹窗-取消-点击";
        String micPermissionCancelEvent = "v152_liveroom_mic_permission_cancel_click";

        //获取声音权限弹窗-允许-点击
        String micPermissionConfirmTitle = "获取声音权限弹窗-允许-点击";
        String micPermissionConfirmEvent = "v152_liveroom_mic_permission_confirm_click";

        //禁用24小时弹窗-我知道了
        String forbid24HoursTitle = "禁用24小时弹窗-我知道了";
        String forbid24HoursConfirmEvent = "v152_call_forbid_24hours_confirm_click";

        //我的关注-直播中-点击
        String myFollowLiveRoomTitle = "我的关注-直播中-点击";
        String myFollowLiveRoomEvent = "V152_personal_myfollow_liveroom_click";

        //我的关注列表-进入直播间-点击
        String myFollowListLiveRoomTitle = "我的关注列表-进入直播间-点击";
        String myFollowListLiveRoomEvent = "V152_personal_myfollow_list_liveroom_click";

        //我的关注列表-连线-点击
        String myFollowListCallTitle = "我的关注列表-连线-点击";
        String myFollowListCallEvent = "V152_personal_myfollow_list_call_click";

        //老师端-连线记录-私聊
        String callRecordFreeChatTitle = "老师端-连线记录-私聊";
        String callRecordFreeChatEvent = "v152_personal_call_record_free_chat";

        //用户端-连线记录-老师头像
        String userCallRecordTeacherAvatarTitle = "用户端-连线记录-老师头像";
        String callRecordTeacherAvatarEvent = "v152_personal_call_record_teacher_avatar_click";

        //用户端-直播间-私聊按钮点击
        String userLiveRoomChatTitle = "用户端-直播间-私聊按钮点击";
        String userLiveRoomChatEvent = "v152_user_live_room_chat_click";

        //老师端-直播间-私聊列表点击
        String teacherLiveRoomChatListTitle = "老师端-直播间-私聊列表点击";
        String teacherLiveRoomChatListEvent = "v152_teacher_live_room_chat_list_click";
    }



    interface OrderGuardEvents {
        String liveBannerClick = "V150_live_banner_click";
        String liveBannerClickTitle = "直播间banner点击";
        String liveBannerShow = "V150_live_banner_show";
        String liveBannerShowTitle = "直播间banner展示量";
        String liveFreeItemClick = "V150_live_free_item_click";
        String liveFreeItemTitle = "新人活动-免费道具点击";
        String orderMissProtectedLevel0 = "V150_order_miss_protected_level_0";
        String orderMissOrderTitle = "防丢单埋点：订单校验";
        String orderMissProtectedLevel1 = "V150_order_miss_protected_level_1";
        String orderMissSecondTitle = "防丢单埋点：二次校验";
        String orderMissProtectedLevel2 = "V150_order_miss_protected_level_2";
        String orderMissCacheTitle = "防丢单埋点：缓存校验";
        String orderMissProtectedLevel3 = "V150_order_miss_protected_level_3";
        String orderMissKeyChainTitle = "防丢单埋点：钥匙串校验";
    }

    interface LiveRoomEvents {
        String webLoginKey = "V140_web_login";
        String webLoginTitle = "网页-去登录";
        String webPayKey = "V140_web_pay";
        String webPayTitle = "网页-去支付";
        String servicePaySuccessKey = "V140_service_pay_succ";
        String servicePaySuccessTitle = "高级服务-支付成功";
        String liveRoomOverRewardSuccKey = "V140_live_room_over_reward_succ";
        String liveRoomOverRewardSuccTitle = "直播间-直播结束-打赏成功";
        String liveRoomContributionRewardSuccKey = "V140_live_room_contribution_reward_succ";
        String liveRoomContributionRewardSuccTitle = "直播间-贡献榜-打赏成功";
        String liveRoomOutSeatRewardSuccKey = "V140_live_room_out_seat_reward_succ";
        String liveRoomOutSeatRewardSuccTitle = "直播间-上座用户下座-打赏成功";
        String liveRoomBottomBarRewardSuccKey = "V140_live_room_bottom_bar_reward_succ";
        String liveRoomBottomBarRewardSuccTitle = "直播间-底部打赏按钮-打赏成功";
        String liveRoomRewardCardRewardSuccKey = "V140_live_room_reward_card_reward_succ";
        String liveRoomRewardCardRewardSuccTitle = "直播间-推荐打赏卡片-打赏成功";
        String orderListChatContinueKey = "V140_order_list_chat_continue";
        String orderListChatContinueTitle = "我的订单-咨询室-继续咨询";
        String liveRoomTopFollowKey = "V140_live_room_top_follow";
        String liveRoomTopFollowTitle = "直播间-顶部-关注";
        String liveRoomTeacherAvatarFollowKey = "V140_live_room_teacher_avatar_follow";
        String liveRoomTeacherAvatarFollowTitle = "直播间-老师头像-关注-点击";
        String liveRoomCardFollowKey = "V140_live_room_card_follow";
        String liveRoomCardFollowTitle = "直播间-卡片-关注";
        String liveRoomTeacherAvatarCenterKey = "V140_live_room_teacher_avatar_center";
        String liveRoomTeacherAvatarCenterTitle = "直播间-老师头像-主页-点击";
        String liveRoomTeacherAvatarClick = "V140_live_room_teacher_avatar_chat";
        String liveRoomTeacherAvatarChat = "直播间-老师头像-私信-点击";
        String liveRoomTeacherAvatarKey = "V140_live_room_teacher_avatar";
        String liveRoomTeacherAvatarTitle = "直播间-老师头像-点击";
        String payGoPay = "V140_pay_go_pay";
        String payGoPayTitle = "支付服务-确认支付";
        String payItemGoldCoin = "V140_pay_item_gold_coin";
        String payItemGoldCoinTitle = "支付服务-元宝支付-选中";
        String payItemAlipay = "V140_pay_item_alipay";
        String payItemAlipayTitle = "支付服务-支付宝支付-选中";
        String payItemWechat = "V140_pay_item_wechat";
        String payItemWechatTitle = "支付服务-微信支付-选中";
        String walletGuide = "V140_wallet_guide";
        String walletGuideTitle = "我的钱包-元宝说明-点击";
        String walletProtocol = "V140_wallet_protocol";
        String walletProtocolTitle = "我的钱包-消费者服务协议-点击";
        String walletRechargeItem = "V140_wallet_recharge_item";
        String walletRechargeItemTitle = "我的钱包-充值档数-点击";
        String liveRoomRechargeNow = "V140_live_room_recharge_now";
        String liveRoomRechargeNowTitle = "直播间-充值-立即充值-点击";
        String liveRoomRechargeItem = "V140_live_room_recharge_item";
        String liveRoomRechargeItemTitle = "直播间-充值-充值档数-点击";
        String liveRoomRewardSend = "V140_live_room_reward_send";
        String liveRoomRewardSendTitle = "直播间-打赏-发送-点击";
        String liveRoomRewardRecharge = "V140_live_room_reward_recharge";
        String liveRoomRewardRechargeTitle = "直播间-打赏-充值-点击";
        String liveRoomRewardItem = "V140_live_room_reward_item";
        String liveRoomRewardItemTitle = "直播间-打赏-档数-点击";
        String liveRoomUserCardUcenter = "V140_live_room_user_card_ucenter";
        String liveRoomUserCardUcenterTitle = "直播间-用户卡片-主页-点击";
        String liveRoomUserAvart = "V140_live_room_user_avart";
        String liveRoomUserAvartTitle = "直播间-信息流用户头像-点击";
    }

    interface LiveRoomPayEvents {
        String liveRoomPaysuccGoFreeConsult = "V145_live_room_paysucc_go_freeconsult";
        String liveRoomPaysuccGoFreeConsultTitle = "直播间-顶部支付成功消息点击";
        String liveRoomPayfailGoFreeConsult = "V145_live_room_payfail_go_freeconsult";
        String liveRoomPayfailGoFreeConsultTitle = "直播间-顶部支付失败消息点击";
        String liveOverGoFreeConsult = "V145_live_over_go_freeconsult";
        String liveOverGoFreeConsultTitle = "直播结束-顶部去私信消息点击";
        String consultFreeConsultGoPayConsult = "V145_consult_freeconsult_go_payconsult";
        String consultFreeConsultGoPayConsultTitle = "私信-前往咨询室";
    }

    interface ConsultReportEvents {
        String consultMyFocusClick = "V148_consult_myfocus_click";
        String consultMyFocusClickTitle = "私信-关注点击";
        String consultReportClick = "V148_consult_report_click";
        String consultReportClickTitle = "私信-举报点击";
        String liveRoomRewardInsufficientPop = "V148_live_room_reward_insufficient_pop";
        String liveRoomRewardInsufficientPopTitle = "打赏-余额不足-充值弹窗";
        String browseLive = "BrowseLive";
    }
    interface ConsultOrderEvents {
        String paySuccess = "V149_pay_success";
        String paySuccessTitle = "支付服务-支付成功";
        String shanceOrderDetailOrderNow = "V149_shance_order_detail_ordernow";
        String shanceOrderDetailOrderNowTitle = "我的-我的订单-闪测-订单详情-马上预约";
        String shanceOrderDetailOtherConsult = "V149_shance_order_detail_other_consult";
        String shanceOrderDetailOtherConsultTitle = "我的-我的订单-闪测-订单详情-咨询其他老师";
        String normalQuestionOrderDetailOrderNow = "V149_normal_question_order_detail_ordernow";
        String normalQuestionOrderDetailOrderNowTitle = "我的-我的订单-普通问题-订单详情-马上预约";
        String normalQuestionOrderDetailOtherConsult = "V149_normal_question_order_detail_other_consult";
        String normalQuestionOrderDetailOtherConsultTitle = "我的-我的订单-普通问题-订单详情-咨询其他老师";
        String consultNoOrderQuestionOrderClick = "V149_consult_no_order_question_order_click";
        String consultNoOrderQuestionOrderTitle = "私信-未下单-问题卡片-下单-点击";
    }
    interface QuestionCardEvents{
        String liveRoomQuesCard = "V134_live_room_ques_card";
        String liveRoomQuesCardTitle = "直播间-提问卡片-点击";
    }
    /* 购物袋相关*/
    interface BagQuestionEvents {
        String tcenterTopBanner = "V132_tcenter_top_banner";
        String tcenterTopBannerTitle = "问大师_老师主页_轮播图_点击";
        String tcenterServiceCard = "V132_tcenter_service_card";
        String tcenterServiceCardTitle = "问大师_老师列表_服务卡片_点击";
        String serviceCategory = "V132_service_category";
        String serviceCategoryTitle = "问大师_分类_点击";
        String serviceLimitServiceCard = "V132_service_limit_service_card";
        String serviceLimitServiceCardTitle  = "问大师_限量服务_卡片_点击";
        String serviceLimitServiceBuy = "V132_service_limit_service_buy";
        String serviceLimitServiceBuyTitle  = "问大师_限量服务_马上抢_点击";
        String bagQuesServiceBuy  ="V132_live_bag_ques_service_buy";
        String bagQuesServiceBuyTitle = "购物袋_推荐提问_推荐服务_购买_点击";
        String bagQuesPop = "V132_live_bag_ques_pop";
        String bagQuesPopTitle = "购物袋_推荐提问_弹出提问卡片_点击";
        String bagQuesFreeAsk = "V132_live_bag_ques_free_ask";
        String bagQuesFreeAskTitle = "购物袋_推荐提问_免费提问_点击";
        String liveRefuseInvite = "V132_live_refuse_invite";
        String liveRefuseInviteTitle = "拒绝连麦邀请_点击";
        String liveAcceptInvite = "V132_live_accept_invite";
        String liveAcceptInviteTitle = "接受连麦邀请_点击";
        String openHome = "V132_open_home";
        String openHomeTitle = "首页_uv";
        String liveRewardSucc = "V132_live_reward_succ";
        String liveRewardSuccTitle = "直播间_打赏成功";
        String paychatRoomRewardSucc ="V132_paychat_room_reward_succ";
        String paychatRoomRewardSuccTitle = "付费咨询_打赏成功";
        String loginPhoneCode ="V132_login_phone_code";
        String loginPhoneCodeTitle ="登录_手机号_验证码_登陆";
    }
}
