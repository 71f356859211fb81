/*
 * Holds string keys, attribute names and event names as compile-time constants, sorted into nested
 * final classes: log record fields, common values, user, element, device and event attributes, and
 * event names. The attribute and event groups prefix their values with "$". The LogKey and
 * CommonKey values are plain words, except LogKey.SKU_GOOD_ID; UserKey.TARGET_ID and
 * UserKey.LINK_TYPE also lack the prefix. Several names in different groups resolve to one
 * literal, so a string alone cannot tell those groups apart. Because each value is inlined into
 * code that references it, changing one needs that code recompiled.
 */
package com.gallavex.sdk.core.constants;

public class ThirdPartyConstants {

    /**
     * Field names for a log record. LOG_TIME, LOG_TIME_MS and LOG_TIME_MS_INCREMENT are three
     * distinct keys, so each form of the time is stored under its own name rather than overwriting
     * another.
     */
    public static final class LogKey {

        public static final String LOG_ID = "log_id";
        public static final String LOG_TIME_MS = "log_time_ms";
        public static final String LOG_TIME_MS_INCREMENT = "log_time_ms_increment";
        public static final String ORIGINAL_ID = "original_id";
        public static final String LOG_TYPE = "log_type";
        public static final String EVENT_ID = "event_id";
        /**
         * USER_CENTER_ID, PRODUCT_ID, APP_ID, ANDROID_ID, IMEI and MAC hold the same literals as
         * the CommonKey fields of those names. A value written under either group's constant is
         * therefore found under the other's.
         */
        public static final String USER_CENTER_ID = "user_center_id";
        public static final String USER_ID = "user_id";
        public static final String PRODUCT_ID = "product_id";
        public static final String APP_ID = "app_id";
        /**
         * Holds the same "product_id" literal as PRODUCT_ID above, so the two names are
         * interchangeable and a map keyed by both keeps one entry. Editing only one of them would
         * split them into two keys.
         */
        public static final String ALT_PRODUCT_ID = "product_id";
        public static final String LOG_TIME = "log_time";
        public static final String ATTR = "attr";
        /**
         * The only LogKey value that starts with "$", which follows the style of the attribute
         * groups below rather than the other log field names.
         */
        public static final String SKU_GOOD_ID = "$sku_good_id";
        public static final String SDK_VERSION = "sdk_version";
        public static final String SDK_METHOD = "sdk_method";
        public static final String ANDROID_ID = "android_id";
        public static final String IMEI = "imei";
        public static final String MAC = "mac";
        /**
         * Plain snake_case without "$", like the rest of LogKey, so it does not equal any
         * "$"-prefixed attribute key even where the words are similar.
         */
        public static final String TARGET_TYPE = "target_type";
        public static final String SDK_ID = "sdk_id";
        public static final String SDK = "sdk";
        public static final String LOG_VERSION = "log_version";

    }

    /**
     * LOG_STR_CACHE and LOG_STR, like DATA_PICK_CACHE and DATA_PICK, differ only by the "Cache"
     * suffix. These four are camelCase, while the keys after them are snake_case.
     */
    public static final class CommonKey {

        public static final String LOG_STR_CACHE = "logStrCache";
        public static final String LOG_STR = "logStr";

        public static final String DATA_PICK_CACHE = "dataPickCache";
        public static final String DATA_PICK = "dataPick";

        public static final String APP_ID = "app_id";
        public static final String PRODUCT_ID = "product_id";
        public static final String APP_USER_ID = "app_user_id";
        public static final String APP_LTV_ID = "app_ltv_id";
        public static final String USER_CENTER_ID = "user_center_id";
        public static final String APP_PHONE = "app_phone";
        public static final String IMEI = "imei";
        public static final String ANDROID_ID = "android_id";
        public static final String MAC = "mac";
        public static final String DEPOSITORY_NAME = "depository_name";

        /**
         * Plain key without "$", so it is distinct from DeviceKey.CHANNEL, which is "$channel".
         */
        public static final String DEF_CHANNEL = "def_channel";
    }

    /**
     * 用户属性
     */
    public static final class UserKey {

        /**
         * IP, CITY, PROVINCE, COUNTRY, EQUIPMENT_BRAND, EQUIPMENT_CODE, SYS, SYS_VERSION,
         * USERAGENT and PHONE_OPERATOR hold the same literals as the DeviceKey fields of those
         * names. A user attribute and a device attribute of the same name therefore share one key.
         */
        public static final String IP = "$ip";
        public static final String CITY = "$city";
        public static final String PROVINCE = "$province";
        public static final String COUNTRY = "$country";
        public static final String MAIL = "$mail";
        public static final String PHONE = "$phone";
        public static final String QQ = "$qq";
        public static final String WECHAT = "$wechat";
        public static final String WORK_STATUS = "$work_status";
        public static final String PROFESSION = "$profession";
        public static final String MARITAL_STATUS = "$marital_status";
        public static final String EQUIPMENT_BRAND = "$equipment_brand";
        public static final String EQUIPMENT_CODE = "$equipment_code";
        public static final String EQUIPMENT_ID = "$equipment_id";
        public static final String SYS = "$sys";
        public static final String SYS_VERSION = "$sys_version";
        public static final String USERAGENT = "$useragent";
        public static final String SCREEN_WIDTH = "$screen_width";
        public static final String SCREEN_HEIGHT = "$screen_height";
        public static final String SCREEN_SIZE = "$screen_size";
        public static final String PHONE_OPERATOR = "$phone_operator";
        public static final String VIP_STATES = "$vip_states";
        public static final String VIP_START_TIME = "$vip_start_time";
        public static final String VIP_END_TIME = "$vip_end_time";

        public static final String OPENID = "$openid";
        public static final String TOKEN_PERSON = "$token_person";
        public static final String TOKEN_UMENG = "$token_umeng";
        public static final String TOKEN_PHONE = "$token_phone";
        public static final String PUSH_BRAND = "$push_brand";

        public static final String USERNAME = "$username";
        public static final String ALIAS = "$alias";
        public static final String BIRTHDAY = "$birthday";
        public static final String AGE="$age";
        public static final String GENDER="$gender";
        /**
         * Differs from CommonKey.APP_USER_ID ("app_user_id") in both the "$" prefix and the
         * underscore, so the two are separate keys.
         */
        public static final String APP_USERID = "$app_userid";
        /**
         * These two are the only UserKey values without the "$" prefix, so they cannot clash with
         * a "$"-prefixed attribute of the same words.
         */
        public static final String TARGET_ID = "target_id";
        public static final String LINK_TYPE = "link_type";

    }


    /**
     * 元素属性
     */
    public static final class ElementKey {
        /**
         * TITLE and MODULE hold the same literals as PropertyKey.TITLE and PropertyKey.MODULE, so
         * element and event attributes of those names share one key.
         */
        public static final String SCREEN_NAME = "$screen_name";
        public static final String ELEMENT_ID = "$element_id";
        public static final String ELEMENT_TYPE = "$element_type";
        public static final String MODULE = "$module";
        public static final String TITLE = "$title";
        public static final String ELEMENT_POSITION = "$element_position";

        /**
         * Unlike the other ElementKey values, the words are joined without an underscore
         * ("viewpath"), and a lookup must match that spelling exactly.
         */
        public static final String ELEMENT_VIEWPATH = "$element_viewpath";

    }

    /**
     * 设备属性
     */
    public static final class DeviceKey {

        /**
         * IP 地址
         */
        public static final String IP = "$ip";


        /**
         * 城市
         */
        public static final String CITY = "$city";

        /**
         * 省份/州
         */
        public static final String PROVINCE = "$province";


        /**
         * 国家
         */
        public static final String COUNTRY = "$country";

        /**
         * 用户所使用的软件版本
         */
        public static final String APP_VERSION = "$app_version";


        /**
         * 当前设备所属的网络类型
         */
        public static final String NETWORK = "$network";


        /**
         * 用户设备的操作系统版本
         */
        public static final String SYS_VERSION = "$sys_version";

        /**
         * 当前用户的设备所属的手机操作系统
         */
        public static final String SYS = "$sys";
        /**
         * 当前手机的User-Agent
         */
        public static final String USERAGENT = "$useragent";
        /**
         * 当前用户的设备品牌
         */
        public static final String EQUIPMENT_BRAND = "$equipment_brand";
        /**
         * 当前用户的设备型号的内部型号
         */
        public static final String EQUIPMENT_CODE = "$equipment_code";


        /**
         * 渠道
         */
        public static final String CHANNEL = "$channel";

        /**
         * 当前用户的运营商
         */
        public static final String PHONE_OPERATOR = "$phone_operator";


    }

    /**
     * 事件属性
     */
    public static final class PropertyKey {


        /**
         * 页面URL
         */
        public static final String URL = "$url";


        /**
         * 手机应用的页面的标题
         */
        public static final String TITLE = "$title";


        /**
         * 事件所在模块标识
         */
        public static final String MODULE = "$module";

        /**
         * 停留在当前页面的时长
         */
        public static final String SCAN_TIME = "$scan_time";


        /**
         * 启动渠道
         */
        public static final String START_WAY = "$start_way";

        /**
         * 离开页面
         */
        public static final String LEAVE_PAGE = "$leave_page";

        /**
         * 平台数据
         */
        public static final String PLATFORM_DATA = "$platform_data";


        /**
         * 商品名称/课程名称
         */
        public static final String GOODS_NAME = "$goods_name";

        /**
         * 商品价格/课程价格
         */
        public static final String GOODS_PRICE = "$goods_price";

        /**
         * 商品数量/课程节数
         */
        public static final String GOODS_AMOUNT = "$goods_amount";

        /**
         * 商品总价
         */
        public static final String ORDER_PRICE = "$order_price";

        /**
         * 支付结果
         */
        public static final String PAY_RESULT = "$pay_result";


        /**
         * 支付方式
         */
        public static final String PAY_WAY = "$pay_way";

        /**
         * 支付额度
         */
        public static final String PAY_PRICE = "$pay_price";

        /**
         * 订单号
         */
        public static final String ORDER_ID = "$order_id";


        /**
         * 注册方式
         */
        public static final String REGIST_WAY = "$regist_way";

        /**
         * 登录方式
         */
        public static final String LOGIN_WAY = "$login_way";


    }


    /**
     * Event names start with "$" and contain capital letters. Every key in the groups above is
     * lowercase, so no event name here equals any of those keys.
     */
    public static final class EventName {
        public static final String REGIST = "$Regist";

        public static final String EDIT_PROFILE = "$EditProfile";

        public static final String LOGIN = "$Login";

        public static final String LOGOUT = "$Logout";

        public static final String SCAN = "$Scan";

        public static final String CLICK = "$Click";

        public static final String START_APP = "$StartApp";

        public static final String END_APP = "$EndApp";
        public static final String BACK_APP = "$BackApp";
        public static final String FRONT_APP = "$FrontApp";

        /**
         * ORDER and ORDER_DETAIL, like PAY and PAY_DETAIL, differ only by the "Detail" suffix, so
         * each pair gives two distinct event names.
         */
        public static final String ORDER = "$Order";
        public static final String ORDER_DETAIL = "$OrderDetail";
        public static final String PAY = "$Pay";
        public static final String PAY_DETAIL = "$PayDetail";


    }

}
