/*
 * Envelope for custom IM messages: the string in type names the kind of message, and data carries
 * a payload of the generic type T. The constants collect the known tag values, and a nested holder
 * adds four more for voice instructions; every value is distinct, and a constant's name and value
 * do not always match, so code and wire data agree only on the value. Both fields are marked
 * @Expose, so Gson keeps them even when it is set to exclude unexposed fields.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMCustomInfoWrapper<T> implements Serializable {
    private static final long serialVersionUID = -1987095715349330657L;

    /**
     * Compared against the tag constants below; stays null when the JSON has no type key.
     */
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Because T is erased at runtime, Gson builds the right payload class only when given the full
     * generic type, for example through a TypeToken for IMCustomInfoWrapper<IMCourseModel>; with
     * the raw class it fills data with a generic map instead. Java serialization of the wrapper
     * also needs the payload object itself to be Serializable, which the unbounded T does not
     * enforce.
     */
    @SerializedName("data")
    @Expose
    private T data;

    // 显示文本提示
    public static final String TYPE_TEXT = "text";

    public static final String TYPE_ATTRIBUTE_TEXT = "attribute_text";

    // 图片
    public static final String TYPE_IMAGE = "img";

    // 提示
    public static final String TYPE_TOATS_MSG = "toats_msg";

    // 系统通知
    public static final String TYPE_NOTIFICATION = "notification";

    public static final String TYPE_SEND_USER = "send_user";

    // 语音
    public static final String TYPE_SOUND = "sound";

    // 喇叭
    public static final String TYPE_LABA_MSG = "laba_msg";

    public static final String TYPE_FOLLOW_CARD = "follow_card";

    // 分享当前直播间
    public static final String TYPE_LIVE_SHARE = "live_share";

    // 直播结束
    public static final String TYPE_LIVE_OVER = "live_over";

    public static final String TYPE_ENTER_TIP = "enter_tip";
    /** 用户进入直播间成功之后的传递给  用户端  直播间商品信息 */
    public static final String TYPE_LIVE_GOODS = "mall_card";
    /** 用户进入某直播间成功之后, 是否有上一次保存的购物车  用户端 */
    public static final String TYPE_SHOPPINGCART_POPUP = "shoppingcart_popup";
    /** 倒计时刷新 用户端 */
    public static final String TYPE_LIVE_FREEZE = "live_freeze";
    /** 倒计时结束 恢复 用户端 */
    public static final String TYPE_LIVE_RESTORE = "live_restore";
    /** 进入页面成功之后，进行私信的问题展示 用户端 */
    public static final String EXP_NOTICE = "exp_notice";
    /** 问答室未读数 */
    public static final String TYPE_ASKROOM_UNREAD_NUM = "askroom_unread_num";
    /** 问答室未读数 用户端 */
    public static final String TYPE_ASKROOM_UNREAD_NUM_USER_SIDE = "askroom_unread_num_user_side";


    /**
     * 中央IM消息
     */
    // 直播间人气数
    public static final String TYPE_ROOM_POPULARITY = "live_popularity";

    // 邀请上座
    public static final String TYPE_INVITE_SIT = "invite_sit";

    // 助教/直播管家直接上座
    public static final String TYPE_INVITE_SIT_TEACHER = "invite_sit_teacher";

    // 下座
    public static final String TYPE_OUT_SIT = "out_sit";

    // 点击聊友回复/回答
    public static final String TYPE_TO_USER = "to_user";

    public static final String TYPE_ALERT_MSG = "alert_msg";

    // 直播管家的提示
    public static final String TYPE_SPECIAL_REMIND = "special_remind";

    public static final String TYPE_FOLLOW_USER = "follow_user";

    public static final String TYPE_REWARD_LIST = "reward_list";

    public static final String TYPE_USER_REWARD = "user_reward";

    public static final String TYPE_USER_REWARD_COIN = "user_reward_coin";

    public static final String TYPE_KICK_OUT = "kick_out";

    public static final String TYPE_GROUP_FM = "group_fm";

    public static final String TYPE_GROUP_LOCAL_VIDEO = "group_local_video";

    // 重置直播间的状态socket发过来的
    public static final String TYPE_ROOM_INFO = "room_info";

    // 设置用户是否能上座
    public static final String TYPE_SEAT_LIST = "seat_list";

    /**
     * The wire value is course_card, not a form of the constant's name; match on the value.
     */
    public static final String TYPE_LIVE_COURSE = "course_card";

    /**
     * 付费连麦结束
     */
    public static final String TYPE_CONNECT_END = "paid_connect_end";

    public static final String TYPE_REWARD_CARD = "reward_card";

    public static final String TYPE_SERVER_CARD = "server_card";

    public static final String TYPE_BAZI_CARD = "bazi_card";

    /**
     * 大师开始免费连麦
     */
    public static final String TYPE_FREE_CONNECT = "free_connect";

    /**
     * Shares the pb_ prefix with the pb_*_update tags below, so matching has to compare whole
     * values, not prefixes.
     */
    public static final String TYPE_PB_REFRESH = "pb_refresh";

    /**
     * 指令消息
     */
    public static final String TYPE_ENTER_WARNING = "enter_warning";
    public static final String TYPE_QUIT_TIP = "quit_tip";
    public static final String TYPE_CONTROL_MIC = "control_mic";
    public static final String TYPE_CONTROL_CAMERA = "control_camera";

    /**
     * Named without the TYPE_ prefix, and its value vote_prize has no word in common with the
     * name.
     */
    public static final String LOTTERY = "vote_prize";
    /**
     * bazi动画
     */
    public static final String TYPE_BAZI_ANIMATION = "bazi_animation";

    //个人聊天框推荐消息
    public static final String TYPE_RECOMMEND_ASK = "recommend_ask";

    /**
     * 小福袋消息
     */
    public static final String TYPE_PB_FRAME_UPDATE = "pb_frame_update";

    public static final String TYPE_PB_STATE_UPDATE = "pb_state_update";

    public static final String TYPE_PB_TIME_UPDATE = "pb_time_update";



    /**
     * Named without the TYPE_ prefix, like several other tags here, so finding every tag means
     * looking at all constants of this class, not only the TYPE_ ones.
     */
    public static final String USER_LEVEL_UP = "user_level_up";

    public static final String TYPE_ACTIVITY_RECOMMEND = "activity_recommend";

    /**
     * 指定商品 卡片
     */
    public static final String TYPE_SPECIFY_CATEGORY = "specify_category";

    public static final String TYPE_COIN_REFRESH = "coin_refresh";

    public static final String TYPE_LIVE_SERVICE_RESERVATION = "live_service_reservation";



    /**
     * 活动2021 系列标识
     */
     public static final String TYPE_LIVE_ACTIVITY_2021 = "live_znq_2021";

    /**
     * The value carries a suffix the constant name lacks, so compare against this constant rather
     * than a literal built from its name.
     */
    public static final String TYPE_SHARE_CARD = "newyear_share_card_2021";

     public static final String TYPE_USER_BUY_SERVER = "user_buy_server";

    public static final String TYPE_CHANNEL_BROADCAST = "channel_broadcast";

    /**
     * 课程观看
     */
    public static final String TYPE_CLASS_CARD = "class_card";

    /**
     * 系统公告
     */
    public static final String TYPE_SYSTEM_BROADCAST = "system_broadcast";

    /**
     * 专属优惠卡片
     */
    public static final String TYPE_CLASS_COUPON = "class_coupon";

    /**
     * 问答系统消息
     */
    public static final String TYPE_CLASS_SYSTEM_MESSAGE = "group_system_message";

    /**
     * 问答视频消息
     */
    public static final String TYPE_VIDEO_MESSAGE = "class_video_message";

    /**
     * 余额不足
     */
    public static final String TYPE_MONEY_NOT_ENOUGH = "money_not_enough";

    /**
     * 暖心工具展示问题
     */
    public static final String WARM_HEART_TOOLS = "warm_heart";

    /**
     * 显示英雄榜
     */
    public static final String WARM_HEART_RANK = "warm_heart_rank";

    /**
     * 星级打赏的刷新
     */
    public static final String STAR_REFRESH = "star_refresh";

    /**
     * 声音包购买成功
     */
    public static final String VOC_PACKAGE_BUY_SUCCESS = "voc_package_buy_success";

    /**
     * Named without TYPE_; it leads the group_ tags that follow.
     */
    public static final String GROUP_DYNAMIC = "group_dynamic";

    /**
     * 直播公告
     */
    public static final String GROUP_ANNOUNCEMENT = "group_announcement";

    /**
     * 直播间设置管理员
     */
    public static final String SET_GROUP_ADMIN = "group_admin";

    /**
     * 直播间踢人/解禁
     */
    public static final String SET_GROUP_FORBID = "group_forbid";

    /**
     * 直播间人数更新
     */
    public static final String SET_GROUP_ROOM_INFO = "group_room_info";

    /**
     * 进入直播间成功
     */
    public static final String GROUP_JOIN_SUCCESS = "group_join_success";

    /**
     * 大师语音指令
     */
    public static class  VocInstruct{
        /**
         * 语音指令历史信息
         */
        public static final String UP_VOC_INSTRUCT = "up_voc_instruct";


        /**
         * 通话记录
         */
        public static final String USER_VOC_CALL_INSTRUCT = "user_voc_call_instruct";

        /**
         * 通话花费记录
         */
        public static final String VOC_CONNECTED_INSTRUCT = "voc_connected_instruct";


        /**
         * 通话业务
         */
        public static final String VOC_CREATE_CONNECTED_INSTRUCT = "voc_create_connected_instruct";

    }


    /**
     * Returns the payload as Gson built it: an instance of T only when the wrapper was parsed with
     * its full generic type, otherwise a map that fails with ClassCastException where the caller
     * assigns it to T's concrete class.
     */
    public T getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    /**
     * Replaces only the payload; type is left unchanged, so the two are set independently.
     */
    public void setData(T data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }
}
