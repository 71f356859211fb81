/*
 * Describes one tappable menu entry by its icon and text resource ids plus a string type key, with
 * a badge count and an open flag. The static factories build fresh lists of entries for the order
 * group and the other-services group. The type constants are the keys that tell those entries
 * apart.
 */
package com.lanvovo.dashi.home.dashi.mine.model;

import com.lanvovo.dashi.home.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DaShiItemModel implements Serializable {
    /**
     * Type keys for the order group built by getOrderList; compare them against getType to tell
     * which entry was chosen.
     */
    public final static String ORDER_CONSULT_ROOM = "order_consult_room";
    public final static String ORDER_FLASH_TEST = "order_flash_test";
    public final static String ORDER_QUIZ = "order_quiz";
    public final static String ORDER_CALL = "order_call";

    /**
     * Type keys for the entries built by getOtherService.
     */
    public final static String FEEDBACK = "feedback";
    public final static String ONLINE_CUSTOMER_SERVICE = "online_customer_service";
    public final static String SETTING = "setting";

    private static final long serialVersionUID = -23448786174266431L;

    /**
     * Android drawable and string resource ids taken from R, not the icon or text itself.
     */
    private int drawableRes;
    private int textRes;

    private String type;

    /**
     * Badge count; only the four-argument int constructor and setCount set it, otherwise it stays
     * 0.
     */
    private int count;

    /**
     * Open by default; only the boolean constructor and setHasOpen can close an entry.
     */
    private boolean hasOpen = true;

    /**
     * 判断开放状态
     *
     * @return true:开放，false:关闭
     */
    public boolean hasOpen() {
        return hasOpen;
    }

    public void setHasOpen(boolean hasOpen) {
        this.hasOpen = hasOpen;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 构造器
     *
     * @param drawableRes 图标
     * @param textRes     文本
     * @param type        类型
     */
    public DaShiItemModel(int drawableRes, int textRes, String type) {
        this.drawableRes = drawableRes;
        this.textRes = textRes;
        this.type = type;
    }

    /**
     * 构造器
     *
     * @param drawableRes 图标
     * @param textRes     文本
     * @param type        类型
     * @param count       角标数
     */
    public DaShiItemModel(int drawableRes, int textRes, String type, int count) {
        this.drawableRes = drawableRes;
        this.textRes = textRes;
        this.type = type;
        this.count = count;
    }

    /**
     * 构造器
     *
     * @param drawableRes 图标
     * @param textRes     文本
     * @param type        类型
     * @param hasOpen     开放状态
     */
    public DaShiItemModel(int drawableRes, int textRes, String type, boolean hasOpen) {
        this.drawableRes = drawableRes;
        this.textRes = textRes;
        this.type = type;
        this.hasOpen = hasOpen;
    }

    /**
     * The no-argument form leaves type null and both resource ids 0, while hasOpen keeps its
     * initializer value true.
     */
    public DaShiItemModel() {
    }

    /**
     * Builds a new list on every call, so callers may change it freely; it holds consult room,
     * flash test, quiz and call in that order, each with count 0 and open.
     */
    public static List<DaShiItemModel> getOrderList() {
        List<DaShiItemModel> list = new ArrayList<>();
        list.add(new DaShiItemModel(R.drawable.home_dashi_consult_room_icon, R.string.home_dashi_consult_room, ORDER_CONSULT_ROOM));
        list.add(new DaShiItemModel(R.drawable.home_dashi_flash_test_icon, R.string.home_dashi_flash_test, ORDER_FLASH_TEST));
        list.add(new DaShiItemModel(R.drawable.home_dashi_quiz_icon, R.string.home_dashi_quiz, ORDER_QUIZ));
        list.add(new DaShiItemModel(R.drawable.home_dashi_call_icon, R.string.home_dashi_call, ORDER_CALL));
        return list;
    }

    /**
     * Builds a new list of the feedback, online customer service and setting entries in that
     * order, each with count 0 and open.
     */
    public static List<DaShiItemModel> getOtherService() {
        List<DaShiItemModel> list = new ArrayList<>();
        list.add(new DaShiItemModel(R.drawable.home_dashi_feedback_icon, R.string.home_dashi_feedback, FEEDBACK));
        list.add(new DaShiItemModel(R.drawable.home_dashi_online_customer_service, R.string.home_dashi_online_customer_service, ONLINE_CUSTOMER_SERVICE));
        list.add(new DaShiItemModel(R.drawable.home_dashi_setting_icon, R.string.home_dashi_setting, SETTING));
        return list;
    }
}
