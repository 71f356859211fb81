/*
 * Records analytics events for the message module: each static method forwards one fixed event id
 * and a readable label, with the caller's context, to onEvent inherited from StatisticsHelper. The
 * methods keep no state, so they can be called in any order.
 */
package com.lanvovo.dashi.message;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

/**
 * <p>Description 消息</p>
 */
public class MessageTrack extends StatisticsHelper {

    /**
     * 消息_服务消息点击
     *
     */
    public static void trackServiceMessageClick(Context context) {
        // This id lacks the V100 prefix that the other events in this class use.
        onEvent(context, "message_service_message", "消息_服务消息点击");
    }


    /**
     * 消息模块-通知-通知消息点击量
     *
     */
    public static void trackNoticeMessageClick(Context context) {
        onEvent(context, "V100_info_notice_message_click", "消息模块-通知-通知消息点击量");
    }

    /**
     * 消息模块-互动-互动消息点击量
     *
     */
    public static void trackInteractMessageClick(Context context) {
        onEvent(context, "V100_info_interact_message_click", "消息模块-互动-互动消息点击量");
    }

    /**
     * 消息模块-互动-点击
     *
     */
    public static void trackInteractClick(Context context) {
        onEvent(context, "V100_info_interact_click", "消息模块-互动-点击");
    }


    /**
     * 消息模块-列表对话-点击
     *
     */
    public static void trackDialogueListClick(Context context) {
        onEvent(context, "V100_info_dialoguelist_click", "消息模块-列表对话-点击");
    }

    /**
     * 消息模块-uv
     *
     */
    public static void trackUvClick(Context context) {
        // Sends the module-level uv event id.
        onEvent(context, "V100_info_uv", "消息模块-uv");
    }
}
