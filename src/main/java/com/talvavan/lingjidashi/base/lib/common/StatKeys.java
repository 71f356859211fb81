/*
 * Holds only public static final String constants whose values are key names for statistics and
 * analytics properties, loosely grouped under headings for sharing and for 神策 analytics keys. The
 * class has no state and no methods, so callers read the fields directly. These are compile-time
 * constants, which Java inlines into calling classes, so a changed value reaches a caller only
 * when that caller is recompiled. Changing a value also changes the key under which data is
 * recorded.
 */
package com.talvavan.lingjidashi.base.lib.common;

/**
 * Every member is static, so no instance is needed to use these keys.
 */
public class StatKeys {

    /**
     * Most plain keys use the lower-case form of the field name as their value, so a key seen in
     * recorded data maps back to its constant by case alone.
     */
    public static final String GROUP_ID = "group_id";

    /**
     * WARM_HEART_TYPE and ROOM_TYPE are distinct from the generic TYPE key defined later.
     * Recording a value under TYPE instead would merge it with every other TYPE entry.
     */
    public static final String WARM_HEART_TYPE = "warm_heart_type";

    public static final String ROOM_TYPE = "room_type";

    /**
     * 礼物打赏金额
     */
    public static final String SCORE = "score";
    /**
     * EVENT ("event") is a separate key from EVENT_NAME and EVENT_ID at the end of the class, so
     * the three must not be swapped.
     */
    public static final String EVENT = "event";
    /**
     * TYPE_ID, CATE_ID and POINT_ID are three distinct keys. POINT_ID ("point_id") also differs
     * from VIEWPOINT_ID ("viewpoint_id") below, even though the two values share a suffix.
     */
    public static final String TYPE_ID = "type_id";
    public static final String CATE_ID = "cate_id";
    public static final String POINT_ID = "point_id";

    public static final String VIEWPOINT_ID = "viewpoint_id";

    /**
     * MMC_MSG and MMC_CODE share the "mmc_" prefix in their values but are recorded as two
     * separate keys.
     */
    public static final String MMC_MSG = "mmc_msg";

    public static final String MMC_CODE = "mmc_code";

    /**
     * The value is spelled "onkey_code", exactly as the field name, and any lookup must use this
     * spelling.
     */
    public static final String ONKEY_CODE = "onkey_code";

    /**
     * 礼物名称
     */
    public static final String GIFT_NAME = "gift_name";

    /**
     * 内容
     */
    public static final String CONTENT = "content";

    /**
     * 充值时间
     */
    public static final String TOPUP_TIME = "topup_time";

    /**
     * 场景
     */
    public static final String SCENE = "scene";

    /**
     * 老师名字
     */
    public static final String TEACHER_NAME = "teacher_name";

    /**
     * 途径
     */
    public static final String WAY = "way";

    /**
     * 陵币
     */
    public static final String COIN = "coin";

    /**
     * 问题id
     */
    public static final String QUES = "ques";

    /**
     * 老师id
     */
    public static final String O_UID = "o_uid";

    /**
     * 专题id
     */
    public static final String TOPIC_ID = "topic_id";

    /**
     * 活动id
     */
    public static final String ACTIVITY_ID = "activity_id";

    /**
     * fm id
     */
    public static final String FM_ID = "fm_id";

    /**
     * 原因
     */
    public static final String REASON = "reason";

    /**
     * 时长
     */
    public static final String DURATION = "duration";

    /**
     * 标签id
     */
    public static final String VOC_ID = "voc_id";

    /**
     * 标签文案
     */
    public static final String VOC_TITLE = "voc_title";

    /**
     * 图片字段(一般为封面)
     */
    public static final String IMG_URL = "img_url";

    /**
     * 标签游客房间id
     */
    public static final String VOC_ROOMID = "voc_roomid";

    /**
     * 用户id
     */
    public static final String UID = "uid";

    /**
     * 用户名称
     */
    public static final String NAME = "name";

    /**
     * 平台 id
     */
    public static final String PLATFORMID = "platformid";

    /**
     * 广告id
     */
    public static final String ADCODEID = "adcodeid";

    /**
     * 直播id
     */
    public static final String LIVE_ID = "live_id";

    /**
     * 用户所使用的sdk 方法
     */
    public static final String SDK_METHOD = "sdk_method";

    /**
     * 星 id
     */
    public static final String STAR_ID = "$star_id";

    /**
     * 服务 id
     */
    public static final String SERVICE_ID = "service_id";
    /**
     * 服务端 id
     */
    public static final String SERVER_ID = "server_id";

    /**
     * 开通等级 id
     */
    public static final String LEVEL_ID = "level_id";

    /**
     * 留咨id
     */
    public static final String L_ID = "l_id";

    /**
     * 被咨询老师 id
     */
    public static final String T_UID = "t_uid";

    /**
     * SOURCE through SCHANNEL, including MAC, ANDROID_ID and IMEI, are written without the "$"
     * prefix. The prefix is part of the literal, so "$channel" (CHANNEL) and "schannel" (SCHANNEL)
     * are different keys, and the same holds for any "$x" versus "x" pair.
     */
    public static final String SOURCE = "source";
    public static final String PACKAGE = "package";
    public static final String UCODE = "ucode";
    public static final String MAC = "mac";
    public static final String ANDROID_ID = "android_id";
    public static final String IMEI = "imei";
    /**
     * SCHANNEL is unrelated by value to CHANNEL_GROUP, CHANNEL_NAME and CHANNEL in the analytics
     * block, all of which carry the "$" prefix.
     */
    public static final String SCHANNEL = "schannel";

    /**
     * 支付结果
     */
    public static final String PAY_RESULT = "$pay_result";
    /**
     * 支付金额
     */
    public static final String PAY_PRICE = "$pay_price";
    /**
     * 支付方式
     */
    public static final String PAY_WAY = "$pay_way";
    /**
     * 商品总数
     */
    public static final String GOODS_AMOUNT = "$goods_amount";
    /**
     * 商品单价
     */
    public static final String GOODS_PRICE = "$goods_price";
    /**
     * 商品名称
     */
    public static final String GOODS_NAME = "$goods_name";

    /**
     * 订单价格
     */
    public static final String ORDER_PRICE = "$order_price";

    /**
     * 订单id
     */
    public static final String ORDER_ID = "$order_id";

    /**
     * 打开 app 方式
     */
    public static final String START_WAY = "$start_way";

    /**
     * 模块
     */
    public static final String MODULE = "$module";

    /**
     * 扫描的时长
     */
    public static final String SCAN_TIME = "$scan_time";

    /**
     * 网页的标题
     */
    public static final String TITLE = "$title";

    /**
     * 网页的url
     */
    public static final String URL = "$url";

    /**
     * 标签
     */
    public static final String TAGS = "tags";

    /**
     * id
     */
    public static final String ID = "id";

    /**
     * 符合条件
     */
    public static final String CONDITION = "condition";

    /**
     * 当前平台
     */

    public static final String PLATFORM = "platform";

    /**
     * 时间(分钟)
     */
    public static final String MINUTE = "minute";

    /**
     * 用户类型
     */
    public static final String USER_TYPE = "user_type";

    /**
     * 时间(秒)
     */
    public static final String SECOND = "second";
    /**
     * 类型
     */
    public static final String TYPE = "type";

    /**
     * 动作（点击，滑动等）
     */
    public static final String ACTION = "action";

    /**
     * 天数
     */
    public static final String DAYS = "days";

    /**
     * 资源详情id
     */
    public static final String RESOURCE_ID = "resource_id";


    /**
     * 内容id
     */
    public static final String CONTENT_ID = "content_id";

    /**
     * 游客模式
     */
    public static final String VISITOR_MODE = "visitor_mode";

    /**
     * 等级
     */
    public static final String GRADE = "grade";

    /**
     * 即时分类
     */
    public static final String INSTANT_CLASSIFICATION = "instant_classification";

    /**
     * 频道分类
     */
    public static final String CHANNEL_CLASSIFICATION = "channel_classification";

    /**
     * 状态
     */
    public static final String STATUS = "status";

    /**
     * 音频id
     */
    public static final String AUDIO_ID = "audio_id";

    /**
     * 内容上级Id
     */
    public static final String ALBUM_ID = "album_id";

    /**
     * 内容所属分类
     */
    public static final String CONTENT_CATEGORY = "content_category";

    /**
     * 内容名称
     */
    public static final String CONTENT_TITLE = "content_title";

    /**
     * 报告难度
     */
    public static final String LEVEL = "level";

    /**
     * 测评分类
     */
    public static final String ASSESSMENT_CLASSIFICATION = "assessment_classification";
    /**
     * Keys that read alike by meaning stay separate in recorded data because only the exact value
     * counts. For example, LEVEL "level", GRADE "grade" and LEVEL_ID "level_id" are three keys.
     */
    public static final String SORT = "sort";


    /************************************分享***********************************************/


    public static final String QQ_QZONE = "qq_qzone";
    /**
     * The four sharing constants carry lower-case values that match their field names; for
     * example, WECHAT_SESSION is "wechat_session".
     */
    public static final String QQ_FRIEND = "qq_friend";
    public static final String WECHAT_TIMELINE = "wechat_timeline";
    public static final String WECHAT_SESSION = "wechat_session";

    /**************************************sensors 神策分析 key****************************************/


    /**
     * login_way
     */
    public static final String LOGIN_WAY = "$login_way";
    /**
     * regist_way
     */
    public static final String REGIST_WAY = "$regist_way";
    /**
     * phone_operator_name
     */
    public static final String PHONE_OPERATOR_NAME = "$phone_operator_name";

    /**
     * phone_operator
     */
    public static final String PHONE_OPERATOR = "$phone_operator";
    /**
     * network
     */
    public static final String NETWORK = "$network";
    /**
     * browser
     */
    public static final String BROWSER = "$browser";
    /**
     * sys_version
     */
    public static final String SYS_VERSION = "$sys_version";
    /**
     * sys
     */
    public static final String SYS = "$sys";
    /**
     * equipment_code
     */
    public static final String EQUIPMENT_CODE = "$equipment_code";
    /**
     * equipment_brand_name
     */
    public static final String EQUIPMENT_BRAND_NAME = "$equipment_brand_name";
    /**
     * equipment_brand
     */
    public static final String EQUIPMENT_BRAND = "$equipment_brand";
    /**
     * referrer
     */
    public static final String REFERRER = "$referrer";
    /**
     * useragent
     */
    public static final String USERAGENT = "$useragent";
    /**
     * country
     */
    public static final String COUNTRY = "$country";
    /**
     * province
     */
    public static final String PROVINCE = "$province";
    /**
     * city
     */
    public static final String CITY = "$city";
    /**
     * ip
     */
    public static final String IP = "$ip";
    /**
     * channel_group_name
     */
    public static final String CHANNEL_GROUP_NAME = "$channel_group_name";
    /**
     * channel_group
     */
    public static final String CHANNEL_GROUP = "$channel_group";
    /**
     * channel_name
     */
    public static final String CHANNEL_NAME = "$channel_name";
    /**
     * channel
     */
    public static final String CHANNEL = "$channel";


    // 神策分析 event

    /**
     * 事件名
     */
    public static final String EVENT_NAME = "event_name";
    /**
     * 事件id
     */
    public static final String EVENT_ID = "event_id";
}
