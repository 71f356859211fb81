/*
 * Sends this module's analytics events through the inherited StatisticsHelper calls. Each static
 * method fires one fixed event id with a fixed label. The banner and resource methods also attach
 * a map from newParams that holds the url or id passed in.
 */
package com.lanvovo.dashi.dailyactivity;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

import java.util.HashMap;

/**
 * <p> DailyActivity模块统计</p>
 *
 */
public class DailyActivityStats extends StatisticsHelper {

    /**
     * 新手弹窗展示
     */
    public static void greenHandPopupShow() {
        // Events without parameters pass only an id and a label to onEvent.
        onEvent("V162_home_greenhand_show", "新手弹窗展示次数");
    }

    /**
     * 新手锦鲤二次提醒展示
     */
    public static void greenHandGuideShow() {
        onEvent("V162_home_greenhandguide_show", "新手锦鲤二次提醒");
    }

    /**
     * 关闭新手锦鲤二次提醒
     */
    public static void greenHandGuideClose() {
        onEvent("V162_home_greenhandguide_close_click", "关闭新手锦鲤二次提醒");
    }

    /**
     * 点击新手锦鲤二次
     */
    public static void greenHandGuideClick() {
        onEvent("V162_home_greenhandguide_click", "点击新手锦鲤二次");
    }

    /**
     * 新手弹窗点击
     */
    public static void greenHandPopupClick() {
        onEvent("V162_home_greenhand_click", "新手弹窗上麦人数");
    }



    /**
     * 直播间-banner展示
     */
    public static void liveBannerShow(String url){
        // The image url goes under the "img_url" key, so show counts can be split by banner image.
        HashMap<String,String> map = newParams(1);
        map.put("img_url",url);
        onEventWithParams("V150_live_banner_show","直播间banner展示量",map);
    }

    /**
     * 直播间-banner点击
     */
    public static void liveBannerClick(String url){
        HashMap<String,String> map = newParams(1);
        map.put("img_url",url);
        onEventWithParams("V150_live_banner_click","直播间banner点击",map);
    }

    /**
     * FM页面banner统计
     */
    public static void fmBannerShow(String url){
        // The show and jump methods share the event id "V165_fm_banner" and its label. Only the
        // "source" value tells them apart, and the url goes under "name" rather than a url key.
        HashMap<String,String> map = newParams(2);
        map.put("source","展示");
        map.put("name",url);
        onEventWithParams("V165_fm_banner","FM-活动banner",map);
    }

    /**
     * FM页面点击banner统计
     */
    public static void fmBannerJump(String url){
        HashMap<String,String> map = newParams(2);
        map.put("source","跳转");
        map.put("name",url);
        onEventWithParams("V165_fm_banner","FM-活动banner",map);
    }

    /**
     * 咨询室-资源位
     */
    public static void chatRoomResource(String id){
        // The id goes under "resource_id", and nothing else is added to the map.
        HashMap<String,String> map = newParams(1);
        map.put("resource_id",id);
        onEventWithParams("chat_room_resource","咨询室_资源位",map);
    }

}
