/*
 * Holds the string keys that name properties attached to analytics events, as public static final
 * constants, so that callers share one spelling of each key. The class has no state or behaviour:
 * callers only read these constants where a property name is needed. Most keys in the
 * system-attribute blocks, and starId, begin with "$", while the custom keys are plain snake_case,
 * so the prefix is part of the key and must be kept when a value is copied. Each value is a
 * compile-time constant, so Java inlines it into the classes that use it, and changing a string
 * means rebuilding those classes.
 */
package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * 打点事件参数
 */

public class EventParams {

    /**
     * The field name is camelCase and its string is snake_case; callers receive only the string,
     * so renaming the field leaves the key unchanged, while editing the string changes the key.
     */
    public static final String groupId = "group_id";
    public static final String warmHeartType = "warm_heart_type";//暖心模板类型

    public static final String roomType = "room_type";
    public static final String score = "score";
    /**
     * The key "event" is separate from eventName ("event_name") and eventId ("event_id") at the
     * end of the class.
     */
    public static final String event = "event";
    public static final String typeId = "type_id";
    public static final String cateId = "cate_id";
    public static final String pointId = "point_id";
    public static final String viewpointId = "viewpoint_id";
    public static final String mmcMsg = "mmc_msg";
    public static final String mmcCode = "mmc_code";
    public static final String onkeyCode = "onkey_code";

    public static final String giftName = "gift_name";
    public static final String content = "content";
    public static final String topupTime = "topup_time";
    public static final String scene = "scene";
    public static final String teacherName = "teacher_name";
    public static final String way = "way";
    public static final String coin = "coin";
    public static final String ques = "ques";
    /**
     * oUid, tUid ("t_uid") and userId ("uid") are three distinct keys that differ only by their
     * prefix.
     */
    public static final String oUid = "o_uid";

    public static final String topicId = "topic_id";

    public static final String activityId = "activity_id";
    public static final String fmId = "fm_id";
    public static final String reason = "reason";
    public static final String duration = "duration";
    public static final String vocId = "voc_id";
    public static final String vocTitle = "voc_title";
    public static final String imgUrl = "img_url";
    /**
     * Unlike vocId and vocTitle, the id part here has no underscore before it ("voc_roomid"), so
     * the string must be copied exactly.
     */
    public static final String vocRoomId = "voc_roomid";

    /**
     * Here the field names do not match the strings: userId maps to "uid" and userName to "name",
     * so search for the string when tracing a key.
     */
    public static final String userId = "uid";
    public static final String userName = "name";
    /**
     * The key "platformid" has no underscore and differs from platform ("platform") in the custom
     * group, so they are two separate keys.
     */
    public static final String platformId = "platformid";
    public static final String adcodeId = "adcodeid";

    public static final String liveId = "live_id";
    public static final String sdkMethod = "sdk_method";

    /**
     * This key carries the "$" prefix even though it sits outside the system-attribute block.
     */
    public static final String starId = "$star_id";
    public static final String serviceId = "service_id";
    /**
     * serviceId ("service_id") and serverId ("server_id") differ by only a few letters but are
     * distinct keys.
     */
    public static final String serverId = "server_id";
    public static final String levelId = "level_id";
    public static final String lId = "l_id";
    public static final String tUid = "t_uid";
    public static final String source = "source";

    /**
     * The key is "package", which is a Java reserved word and cannot be used as the field name.
     */
    public static final String packageName = "package";
    public static final String ucode = "ucode";
    public static final String mac = "mac";
    public static final String androidId = "android_id";
    public static final String imei = "imei";
    public static final String schannel = "schannel";

    /*****************
     * 系统属性： *
     ******************/
    public static final String payResult = "$pay_result";
    /**
     * Starting with payResult above and running through url, this block holds "$"-prefixed keys.
     */
    public static final String payPrice = "$pay_price";
    public static final String payWay = "$pay_way";
    public static final String goodsAmount = "$goods_amount";
    public static final String goodsPrice = "$goods_price";
    public static final String goodsName = "$goods_name";
    public static final String orderPrice = "$order_price";
    public static final String orderId = "$order_id";
    public static final String startWay = "$start_way";
    public static final String module = "$module";
    public static final String scanTime = "$scan_time";
    public static final String title = "$title";
    public static final String url = "$url";
    /**
     * tags sits at the end of the system block but has no "$" prefix.
     */
    public static final String tags = "tags";

    //custom
    public static final String id = "id";
    /**
     * The custom group, which starts with id above, uses plain keys with no prefix.
     */
    public static final String condition = "condition";
    public static final String platform = "platform";
    public static final String minute = "minute";
    public static final String userType = "user_type";

    /**
     * minute and second are separate keys from duration and days, and each one names its own
     * property.
     */
    public static final String second = "second";
    public static final String type = "type";
    public static final String action = "action";
    public static final String days = "days";
    public static final String resourceId = "resource_id";

    public static final String contentId = "content_id";
    public static final String visitorMode = "visitor_mode";
    public static final String grade = "grade";
    public static final String instantClassification = "instant_classification";
    public static final String channelClassification = "channel_classification";
    public static final String status = "status";
    public static final String audioId = "audio_id";
    public static final String albumId = "album_id";
    public static final String level = "level";
    public static final String assessmentClassification = "assessment_classification";
    public static final String sort = "sort";

    /*分享相关*/
    public static final String qqQzone = "qq_qzone";
    public static final String qqFriend = "qq_friend";
    public static final String wechatTimeline = "wechat_timeline";
    public static final String wechatSession = "wechat_session";

    /** The banners of one ad slot ("class" = the slot type). */
    public static final String bannersApi = com.talvavan.lingjidashi.base.lib.api.ApiUrls.BANNER_BY_TYPE;

    /**
     * The "$"-prefixed keys resume here and run through channel at the end of this group.
     */
    public static final String loginWay = "$login_way";
    public static final String registWay = "$regist_way";
    public static final String phoneOperatorName = "$phone_operator_name";
    public static final String phoneOperator = "$phone_operator";
    public static final String network = "$network";
    public static final String browser = "$browser";

    public static final String sysVersion = "$sys_version";
    public static final String sys = "$sys";
    public static final String equipmentCode = "$equipment_code";
    public static final String equipmentBrandName = "$equipment_brand_name";
    public static final String equipmentBrand = "$equipment_brand";
    public static final String referrer = "$referrer";
    public static final String useragent = "$useragent";
    public static final String country = "$country";
    public static final String province = "$province";
    public static final String city = "$city";
    public static final String ip = "$ip";
    /**
     * Like phoneOperatorName and phoneOperator, and equipmentBrandName and equipmentBrand, each
     * channel group and channel has one key ending in _name and one without it, and these are
     * separate keys.
     */
    public static final String channelGroupName = "$channel_group_name";
    public static final String channelGroup = "$channel_group";
    public static final String channelName = "$channel_name";
    public static final String channel = "$channel";

    /**
     * These two keys have no "$" prefix, unlike the system keys just above them.
     */
    public static final String eventName = "event_name";
    public static final String eventId = "event_id";
}
