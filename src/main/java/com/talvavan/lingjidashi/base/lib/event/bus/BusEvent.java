/*
 * Wraps a string type and an arbitrary data object into one mutable event, and also hosts the
 * string constants used as those types. RxBus.postAction builds a BusEvent from the type and data.
 * RxBus.observeAction keeps only events whose getType() equals the requested type, then hands
 * subscribers getData() cast to the requested class. Types are matched with String.equals, so case
 * matters: ACTION_OPEN_SVIP is upper case, while most of the others are lower case.
 */
package com.talvavan.lingjidashi.base.lib.event.bus;

public class BusEvent {

    /**
     * 开通超级会员
     */
    public static final String ACTION_OPEN_SVIP = "ACTION_OPEN_SVIP";

    public static final String ACTION_SHOW_OR_HIDE_KEYBOARD = "action_show_or_hide_keyboard";

    /**
     * 关闭免费问卜引导弹窗
     */
    public static final String ACTION_CLOSE_FREE_INQUIRY_GUIDE = "action_close_free_inquiry_guide";

    /**
     * 展示免费问卜引导弹窗
     */
    public static final String ACTION_SHOW_FREE_INQUIRY_GUIDE = "action_show_free_inquiry_guide";
    /**
     * type 代表的是事件，data 代表具体数据传递
     */
    private String type;
    /**
     * Data is untyped. In observeAction, a value of the wrong class ends the subscriber's stream
     * with a ClassCastException error from Observable.cast, and a null value fails the map step
     * because RxJava 2 rejects null from map.
     */
    private Object data;

    /**
     * type should be non-null for any event that reaches observeAction, because its filter calls
     * equals on it.
     */
    public BusEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * 删除组合算卦记录
     */
    public static final String ACTION_DELETE_COMPOSITION_RECORD = "action_delete_composition_record";
    /**
     * 刷新组合算卦记录
     */
    public static final String ACTION_REFRESH_COMPOSITION_RECORD = "action_refresh_composition_record";


    /**
     * The setters change the event in place. Subscribers receive this same object, so changing it
     * after posting can alter what a later callback reads.
     */
    public void setType(String event) {
        this.type = event;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    /**
     * 每日签到-打开弹窗
     */
    public static final String ACTION_OPEN_DAY_SIGN = "action_open_day_sign";

    /**
     * 关闭页面
     */
    public static final String CLOSE_PAGE = "close_page";
    /**
     * 拒绝通话
     */
    public static final String CALL_REJECT = "CALL_REJECT";
    /**
     * 继续通话
     */
    public static final String CALL_CONTINUE = "CALL_CONTINUE";

    /**
     * 警告通话剩余时间
     */
    public static final String CALL_ALERT = "CALL_ALERT";

    /**
     * 关闭礼物弹窗
     */
    public static final String CLOSE_GIFT_DIALOG = "CLOSE_GIFT_DIALOG";

    /**
     * 新人礼物数据
     */
    public static final String NEW_COMER_GIFT_DATA = "NEW_COMER_GIFT_DATA";

    /**
     * 定位到直播 tab
     */
    public static final String LOCATON_LIVE_TAB = "locaton_live_tab";
    /**
     * 更新消息列表
     */
    public static final String UPDATE_MESSAGE_LIST = "UPDATE_MESSAGE_LIST";

    /**
     * 更新未读消息数量
     */
    public static final String UPDATE_UN_READ_MESSAGE_COUNT = "update_un_read_message_count";
    /**
     * 刷新用户头像框
     */
    public static final String REFRESH_USER_AVATAR_FRAME = "refresh_user_avatar_frame";

    /**
     * 刷新
     */
    public static final String REFRESH = "refresh";

    /**
     * 刷新问卜列表
     */
    public static final String REFRESH_ORDER_CONSULT_LIST = "refresh_order_consult_list";
    /**
     * 切换首页 tab Index
     */
    public static final String HOME_PAGE_INDEX = "HOME_PAGE_INDEX";

    /**
     * 改变音频播放按钮状态
     */
    public static final String CHANGE_AUDIO_PLAY_STATUS = "CHANGE_AUDIO_PLAY_STATUS";

    /**
     * 重新加载时段音频数据
     */
    public static final String RELOAD_BROAD_CAST_STATION_DATA = "reloadBroadCastStationData";
    public static final String SHOW_FM_CONTENT_TAG_DIALOG = "show_fm_content_tag_dialog";

    public static final String RV_SCROLL_STATE = "rv_scroll_state";

    public static final String IDLE = "idle";
    public static final String SCROLL = "scroll";

    /**
     * 老师排行榜切换页面
     */
    public static final String ACTION_TEACHER_RANKING_SWITCH_PAGE = "ACTION_TEACHER_RANKING_SWITCH_PAGE";

    /**
     * 消息界面点击返回键
     */
    public static final String ACTION_ON_IM_BACK_PRESSED = "action_on_im_back_pressed";

    /**
     * 关闭直播间
     */
    public static final String ACTION_CLOSE_LIVE_ROOM = "action_close_live_room";
    public static final String ACTION_REMOVE_FREE_GIFT = "action_remove_free_gift";

    public static final String ACTION_CHOOSE_BAZI_SUCCESS = "action_choose_bazi_success";//选择八字成功

    public static final String ACTION_ADD_BAZI_SUCCESS = "action_add_bazi_success";//添加八字成功

    /**
     * ZERO_VALUE and ONE_VALUE are strings, not numbers. Under equals they match only the strings
     * "0" and "1", never Integer data.
     */
    public static final String ZERO_VALUE = "0";
    public static final String ONE_VALUE = "1";

    public static final String EMPTY_VALUE = "";
}
