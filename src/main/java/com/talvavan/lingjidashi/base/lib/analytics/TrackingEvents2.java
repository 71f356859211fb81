/*
 * Defines fixed strings for tracked clicks and popups, grouped by screen into nested interfaces
 * that hold only constants. Their fields are implicitly public static final, so they are
 * compile-time constants that get inlined into callers. In every group each Label has an Event
 * with the same name stem, for example recommendCloseLabel and recommendCloseEvent. The Label is
 * Chinese text that joins screen, element and action with underscores, and the Event is a
 * snake_case id starting with "dashi_". Nothing links the two at run time: the pairing rests only
 * on the shared stem, so a new action needs both strings added.
 */
package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * 打点统计事件,直接显示的属性设置
 */

public interface TrackingEvents2 {

    /**
     * 咨询tab_推荐弹窗
     */
    interface ServiceRecommendEvents {
        /*
        Label
         */
        /*换位老师*/
        String recommendReplaceLabel = "咨询tab_推荐弹窗_换位老师";

        /*关闭弹窗*/
        String recommendCloseLabel = "咨询tab_推荐弹窗_关闭弹窗";

        /*免费私聊*/
        String recommendFreeChatLabel = "咨询tab_推荐弹窗_免费私聊";

        /*问题选项*/
        String recommendQuestionLabel = "咨询tab_推荐弹窗_问题选项";

        /*换一批*/
        String recommendChangeLabel = "咨询tab_推荐弹窗_换一批";

        /*推荐弹窗*/
        String recommendWindowsLabel = "咨询tab_推荐弹窗";
        /*
         Event
          */
        String recommendReplaceEvent = "dashi_service_recommend_replace";
        /**
         * Together with recommendReplaceEvent above, these ids extend the prefix
         * dashi_service_recommend_ with the action that matches each Label's stem.
         */
        String recommendCloseEvent = "dashi_service_recommend_close";
        String recommendFreeChatEvent = "dashi_service_recommend_free_chat";
        String recommendQuestionEvent = "dashi_service_recommend_question";
        String recommendChangeEvent = "dashi_service_recommend_change";
        /**
         * Its Label is the bare popup path with no action suffix, so this id stands for the popup
         * itself rather than one button inside it.
         */
        String recommendWindowsEvent = "dashi_service_recommend_windows";
    }

    /**
     * 我的tab
     */
    interface MyTabEvents {
        /*
        Label
         */
        /*积分乐购*/
        String myIntegralShopLabel = "我的_积分乐购";

        /*会员中心*/
        String myMemberCenterLabel = "我的_会员中心";

        /*定制运气*/
        String myLuckCallCustomLabel = "我的tab_每日运气_定制运气";

        /*吉祥物*/
        String myMascotLabel = "我的tab_吉祥物";

        /*
         Event
          */
        String myIntegralShopEvent = "dashi_my_integral_tesco";
        /**
         * These ids all use the dashi_my_ prefix, while the Labels mix 我的_ and 我的tab_, so neither
         * prefix is derived from the other.
         */
        String myMemberCenterEvent = "dashi_my_member_center";
        String myLuckCallCustomEvent = "dashi_my_luck_call_custom";
        String myMascotEvent = "dashi_my_mascot";
    }

    /**
     * 直播tab
     */
    interface LiveTabEvents {

        /*
        Label
         */
        /*直播推荐弹窗*/

        /*拒绝邀请*/
        String liveRejectInviteLabel = "直播tab_直播推荐弹窗_拒绝邀请";

        /*立即前往*/
        String liveGoLabel = "直播tab_直播推荐弹窗_立即前往";

        /*直播推荐弹窗*/
        String liveWindowsLabel = "直播tab_直播推荐弹窗";
        /*
        Event
         */
        String liveRejectInviteEvent = "dashi_livetab_live_windows_close";
        /**
         * liveRejectInviteEvent above ends in _close, not reject, so look up these ids by their
         * string rather than by the field name.
         */
        String liveGoEvent = "dashi_livetab_live_windows_go";
        String liveWindowsEvent = "dashi_livetab_live_windows";

        /*
        Label
         */
        /*新人礼包2*/

        /*查看全部*/
        String newBag2AllLabel = "直播tab_新人礼包2_查看全部";

        /*第二天*/
        /*前往查看*/
        String newBag2Day2DetailLabel = "直播tab_新人礼包2_第二天_前往查看";
        /*立即领取*/
        String newBag2Day2ReceiveLabel = "直播tab_新人礼包2_第二天_立即领取";

        /*第一天*/
        /*前往私聊*/
        String newBag2Day1ChatLabel = "直播tab_新人礼包2_第一天_前往私聊";
        /*立即领取*/
        String newBag2Day1ReceiveLabel = "直播tab_新人礼包2_第一天_立即领取";

        /*礼包2弹窗*/

        /*关闭弹窗*/
        String newBag2ShutLabel = "直播tab_礼包2弹窗_关闭弹窗";
        /*一键领取*/
        String newBag2WindowsReceiveAllLabel = "直播tab_礼包2弹窗_一键领取";
        /*领取第二天*/
        String newBag2WindowsReceiveDay2Label = "直播tab_礼包2弹窗_领取第二天";
        /*领取第一天*/
        String newBag2WindowsReceiveDay1Label = "直播tab_礼包2弹窗_领取第一天";
        /*弹窗*/
        String newBag2WindowsLabel = "直播tab_礼包2弹窗_弹出";
        /*
         Event
          */
        String newBag2AllEvent = "dashi_livetab_newbag2_all";
        /**
         * Together with newBag2AllEvent, these ids follow dashi_livetab_newbag2_ plus the day or
         * windows part and then the action, and day 2 comes before day 1 in the same order as the
         * Labels.
         */
        String newBag2Day2DetailEvent = "dashi_livetab_newbag2_day2_detail";
        String newBag2Day2ReceiveEvent = "dashi_livetab_newbag2_day2_receive";
        String newBag2Day1ChatEvent = "dashi_livetab_newbag2_day1_chat";
        String newBag2Day1ReceiveEvent = "dashi_livetab_newbag2_day1_receive";
        String newBag2ShutEvent = "dashi_livetab_newbag2_shut";
        /**
         * The windows_ ids pair with Labels prefixed 直播tab_礼包2弹窗, while the in-page entries above
         * use 直播tab_新人礼包2.
         */
        String newBag2WindowsReceiveAllEvent = "dashi_livetab_newbag2_windows_receive_all";
        String newBag2WindowsReceiveDay2Event = "dashi_livetab_newbag2_windows_receive_day2";
        String newBag2WindowsReceiveDay1Event = "dashi_livetab_newbag2_windows_receive_day1";
        String newBag2WindowsEvent = "dashi_livetab_newbag2_windows";

        /*
        Label
         */
        /*新人礼包1*/
        /*查看全部*/
        String newBag1AllLabel = "直播tab_新人礼包1_查看全部";

        /*第二天*/
        /*前往使用*/
        String newBag1Day2UseLabel = "直播tab_新人礼包1_第二天_前往使用";
        /**
         * The receive Labels in gift bag 1 end with the same text as in bag 2, so only the digit
         * in the prefix tells the two sets apart.
         */
        String newBag1Day2ReceiveLabel = "直播tab_新人礼包1_第二天_立即领取";

        /*第一天*/
        String newBag1Day1UseLabel = "直播tab_新人礼包1_第一天_前往使用";
        String newBag1Day1ReceiveLabel = "直播tab_新人礼包1_第一天_立即领取";

        /*礼包1弹窗*/
        /*关闭弹窗*/
        String newBag1ShutLabel = "直播tab_礼包1弹窗_关闭弹窗";
        /*一键领取*/
        String newBag1WindowsReceiveAllLabel = "直播tab_礼包1弹窗_一键领取";
        /*领取第二天*/
        String newBag1WindowsReceiveDay2Label = "直播tab_礼包1弹窗_领取第二天";
        /*领取第一天*/
        String newBag1WindowsReceiveDay1Label = "直播tab_礼包1弹窗_领取第一天";
        /*弹窗*/
        String newBag1WindowsLabel = "直播tab_礼包1弹窗_弹出";
        /*
         Event
          */
        String newBag1AllEvent = "dashi_livetab_newbag1_all";
        /**
         * Bag 1 has _use where bag 2 has _detail and _chat; apart from that, the two sets of ids
         * line up one to one, with newbag1 in place of newbag2.
         */
        String newBag1Day2UseEvent = "dashi_livetab_newbag1_day2_use";
        String newBag1Day2ReceiveEvent = "dashi_livetab_newbag1_day2_receive";
        String newBag1Day1UseEvent = "dashi_livetab_newbag1_day1_use";
        String newBag1Day1ReceiveEvent = "dashi_livetab_newbag1_day1_receive";
        String newBag1ShutEvent = "dashi_livetab_newbag1_shut";
        String newBag1WindowsReceiveAllEvent = "dashi_livetab_newbag1_windows_receive_all";
        String newBag1WindowsReceiveDay2Event = "dashi_livetab_newbag1_windows_receive_day2";
        String newBag1WindowsReceiveDay1Event = "dashi_livetab_newbag1_windows_receive_day1";
        String newBag1WindowsEvent = "dashi_livetab_newbag1_windows";

        /*
       Label
        */
        /*吉祥物*/
        String mascotCloseLabel = "直播tab_吉祥物_气泡关闭";
        /**
         * Both mascot Labels sit under 直播tab_吉祥物 and are separate from myMascotLabel in
         * MyTabEvents.
         */
        String mascotClickLabel = "直播tab_吉祥物_入口点击";
        /*
         Event
          */
        String mascotCloseEvent = "dashi_livetab_mascot_close";
        /**
         * These ids are distinct from myMascotEvent, which has its own dashi_my_ id.
         */
        String mascotClickEvent = "dashi_livetab_mascot_click";


    }

    /**
     * 取消支付弹窗
     */
    interface CancelPayPopupEvents {

        /*联系客服*/
        String cancelPayServiceLabel = "大师_取消支付弹窗_联系客服";
        /**
         * In this group each Label sits directly above its Event instead of all Labels coming
         * first; the Labels start with 大师_ and the ids with dashi_cancel_pay_windows_.
         */
        String cancelPayServiceEvent = "dashi_cancel_pay_windows_service";

        /*确认离开*/
        String cancelPayLeaveLabel = "大师_取消支付弹窗_确认离开";
        String cancelPayLeaveEvent = "dashi_cancel_pay_windows_leave";

        /*继续支付*/
        String cancelPayContinueLabel = "大师_取消支付弹窗_继续支付";
        String cancelPayContinueEvent = "dashi_cancel_pay_windows_continue";

        /*弹窗*/
        String cancelPayPopupLabel = "大师_取消支付弹窗_弹出";
        /**
         * This popup id ends in _popup, while the LiveTab popup ids whose Labels also end in 弹出
         * end in _windows.
         */
        String cancelPayPopupEvent = "dashi_cancel_pay_windows_popup";
    }


}
