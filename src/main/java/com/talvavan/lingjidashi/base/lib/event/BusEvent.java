package com.talvavan.lingjidashi.base.lib.event;

/**
 * Tag and content pair carried on RxBus. The constants below are the tags and values that posters
 * and listeners must share exactly, since matching uses String.equals.
 */
public class BusEvent {
    public static final String ACTION_DELETE_COMPOSITION_RECORD = "action_delete_composition_record";
    public static final String ACTION_REFRESH_COMPOSITION_RECORD = "action_refresh_composition_record";//排盘记录数据刷新

    public static final String ACTION_OPEN_DAY_SIGN = "action_open_day_sign";//是否需要打开每日签到弹窗

    public static final String CLOSE_PAGE = "close_page";//关闭当前页面

    public static final String CALL_REJECT = "CALL_REJECT";//拒绝或者挂断

    public static final String CALL_CONTINUE = "CALL_CONTINUE";//继续通话

    public static final String CALL_ALERT = "CALL_ALERT";//通话提示－本句通话完成后结束

    /**
     * 关闭无门槛礼包弹窗
     */
    public static final String CLOSE_GIFT_DIALOG = "CLOSE_GIFT_DIALOG";

    public static final String NEW_COMER_GIFT_DATA = "NEW_COMER_GIFT_DATA";


    public static final String LOCATON_LIVE_TAB = "locaton_live_tab";

    public static final String UPDATE_MESSAGE_LIST = "UPDATE_MESSAGE_LIST";
    public static final String UPDATE_UN_READ_MESSAGE_COUNT = "update_un_read_message_count";
    public static final String REFRESH_USER_AVATAR_FRAME = "refresh_user_avatar_frame";
    public static final String REFRESH = "refresh";
    public static final String REFRESH_ORDER_CONSULT_LIST = "refresh_order_consult_list";

    public static final String HOME_PAGE_INDEX = "HOME_PAGE_INDEX";

    public static final String CHANGE_AUDIO_PLAY_STATUS = "CHANGE_AUDIO_PLAY_STATUS";
    public static final String RELOAD_BROAD_CAST_STATION_DATA = "reloadBroadCastStationData";
    public static final String SHOW_FM_CONTENT_TAG_DIALOG = "show_fm_content_tag_dialog";

    /**
     * 滚动状态
     */
    public static final String RV_SCROLL_STATE = "rv_scroll_state";
    /**
     * 滚动空闲
     */
    public static final String IDLE = "idle";
    /**
     * 滚动时
     */
    public static final String SCROLL = "scroll";

    public static final String ACTION_TEACHER_RANKING_SWITCH_PAGE = "ACTION_TEACHER_RANKING_SWITCH_PAGE";

    public static final String ACTION_ON_IM_BACK_PRESSED = "action_on_im_back_pressed";

    public static final String ACTION_CLOSE_LIVE_ROOM = "action_close_live_room";//关闭直播间

    public static final String ACTION_REMOVE_FREE_GIFT = "action_remove_free_gift";//去除首次免费投喂的标识

    public static final String ACTION_CHOOSE_BAZI_SUCCESS = "action_choose_bazi_success";//选择八字成功

    public static final String ACTION_ADD_BAZI_SUCCESS = "action_add_bazi_success";//新增八字成功

    /**
     * Generic string values that are sent as event content, not used as tags.
     */
    public static final String ZERO = "0";
    public static final String ONE = "1";

    public static final String EMPTY = "";

    /**
     * Fields are mutable through the setters. A listener that changes an event changes it for
     * every other listener of the same post.
     */
    private String tag;
    private Object content;

    /**
     * The tag should be non-null, because RxBus calls getTag().equals on every tagged event.
     */
    public BusEvent(String tag, Object content) {
        this.tag = tag;
        this.content = content;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getTag() {
        return tag;
    }

    public Object getContent() {
        return content;
    }
}
