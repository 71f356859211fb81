package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * String keys that are read and written elsewhere. Renaming a value breaks lookups of data already
 * stored under the old key, so the values must stay stable.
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
     * Every constant is implicitly public static final because it is declared in an interface.
     */
    String SHOP_ADDRESS = "shop_address";

    /**
     * 分享类型(微信端或小程序端)
     *
     */
    String IS_SHARE_MINI = "is_share_mini";

    String SERVER_DETAIL_URL = "server_detail_url";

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

    String CREATE_FAN_GROUP_KNOW_URL = "create_fan_group_know_url";

    String FAN_GROUP_RULE_URL = "fan_group_rule_url";

    String HEART_WARM_REPORT_DETAIL_URL = "heart_warm_report_detail_url";

    String DOWNLOAD_PAGE_URL = "download_page_url";

    String HEART_WARM_RANK_URL = "heart_warm_rank_url";

    String HEART_WARM_REPORT_URL = "heart_warm_report_url";

    String HEART_WARM_URL = "heart_warm_url";

    String NEW_USER_SCORE_URL = "new_user_score_url";

    String SHOULD_SHOW_SCORE = "should_show_score";

    String HUAWEI_APP_VERIFY = "huawei_app_verify";

    String NEW_USER_VIP_URL = "new_user_vip_url";

    String ENABLE_LIVE_SERVICE = "enable_live_service";

    String ENABLE_TEACHER_SERVICE_TAB = "enable_teacher_service_tab";

    String ENABLE_GO_TCENTER = "enable_go_tcenter";

    String DAILY_FORTUNE_URL = "daily_fortune_url";

    String SHOULD_SHOW_PRO = "should_show_pro";

    String SHOULD_SHOW_TEEN = "should_show_teen";

    String CAN_USE_DIRECT = "can_use_direct";

    /**
     * 塔罗分享链接
     */
    String TAROT_SHARE_URL = "tarot_share_url";

    /**
     * 公共URL
     */
    String BASE_COMMON_URL = "base_common_url";

    String YDK_URL = "ydk_url";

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
     * Shared generic key. Its meaning depends on the caller that reads it.
     */
    String ENABLE = "enable";

}
