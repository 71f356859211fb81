/*
 * Describes one list entry by a drawable resource id, a string resource id, a type string from the
 * constants below, a count and an open flag. The static factories build the fixed entry lists for
 * each section, each returning a new ArrayList in a fixed order. genTools and genUserService add
 * their last entry only under a condition, and genTools also reads login and preference state at
 * call time. Only genOrder and genUserCenter set counts; the other factories leave count at 0.
 */
package com.lanvovo.dashi.me.main.model;

import com.lanvovo.dashi.me.EmotionAssessPrefs;
import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyItemModel implements Serializable {

    private static final long serialVersionUID = -23448786174266431L;

    /**
     * 列表项类型
     */
    public static final String MY_WALLET = "my_wallet";
    public static final String NORMAL_QUESTION = "normal_question";
    public static final String FAST_TEST = "fast_test";
    public static final String HIGH_SERVICE = "high_service";
    public static final String LISTENER = "listener";
    public static final String MY_SCORE = "my_score";
    public static final String MY_ASSOCIATION = "my_association";
    public static final String MY_ROOM = "my_room";
    public static final String APPLY_TEACHER = "apply_teacher";
    public static final String HELP_CENTER = "help_center";
    public static final String FEED_BACK = "feed_back";
    public static final String ABOUT_US = "about_us";
    public static final String MY_COUPN = "my_coupn";
    public static final String CALL_HISTORY = "call_history";
    public static final String MY_FM = "my_fm";
    public static final String MY_COURSE = "my_course";
    public static final String TEACHER_RULE = "teacher_rule";
    public static final String HEART_WARM = "heart_warm";
    public static final String EMOTION_ASSESS = "emotion_assess";
    public static final String TAROT = "tarot";

    private int drawableRes;
    private int textRes;
    private String type;
    /**
     * Stays 0 unless set through the constructor taking an int count or through setCount.
     */
    private int count;
    /**
     * Starts true, so every constructor except the one taking a boolean yields an open entry.
     */
    private boolean hasOpen = true;

    /**
     * Leaves both resource ids at 0 and type null until the setters fill them.
     */
    public MyItemModel() {
    }

    public MyItemModel(int drawableRes, int textRes, String type) {
        this.drawableRes = drawableRes;
        this.textRes = textRes;
        this.type = type;
    }

    public MyItemModel(int drawableRes, int textRes, String type, int count) {
        this.drawableRes = drawableRes;
        this.textRes = textRes;
        this.type = type;
        this.count = count;
    }

    public MyItemModel(int drawableRes, int textRes, String type, boolean hasOpen) {
        this.drawableRes = drawableRes;
        this.textRes = textRes;
        this.type = type;
        this.hasOpen = hasOpen;
    }

    public int getCount() {
        return count;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public String getType() {
        return type;
    }

    public boolean hasOpen() {
        return hasOpen;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setHasOpen(boolean hasOpen) {
        this.hasOpen = hasOpen;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 构造未登录用户的服务列表项
     *
     * @return 构造列表项
     */
    public static List<MyItemModel> genNotLoginService() {
        // Gives the same first two entries as genUserService, without the apply-teacher entry.
        List<MyItemModel> models = new ArrayList<>();
        models.add(new MyItemModel(R.drawable.me_item_help, R.string.me_other_help_center, HELP_CENTER));
        models.add(new MyItemModel(R.drawable.me_item_about, R.string.me_other_about_us, ABOUT_US));
        return models;
    }

    /**
     * 构造登录用户的订单列表项
     *
     * @return 构造列表项
     */
    public static List<MyItemModel> genOrder(int highService, int fastTest, int normalQuestion, int listener) {
        // Each count lands on the entry in the same position, so genOrder(2, 0, 5, 1) gives counts
        // 2, 0, 5 and 1 to HIGH_SERVICE, FAST_TEST, NORMAL_QUESTION and LISTENER, with no check on
        // the values.
        List<MyItemModel> models = new ArrayList<>();
        models.add(new MyItemModel(R.drawable.me_order_consult, R.string.me_order_consult, HIGH_SERVICE, highService));
        models.add(new MyItemModel(R.drawable.me_order_fast, R.string.me_order_fast, FAST_TEST, fastTest));
        models.add(new MyItemModel(R.drawable.me_order_question, R.string.me_order_question, NORMAL_QUESTION, normalQuestion));
        models.add(new MyItemModel(R.drawable.me_order_eavesdrop, R.string.me_order_eavesdrop, LISTENER, listener));
        return models;
    }

    /**
     * 构造登录用户的工具列表项
     *
     * @return 构造列表项
     */
    public static List<MyItemModel> genTools() {
        List<MyItemModel> models = new ArrayList<>();
        models.add(new MyItemModel(R.drawable.base_tools_heart_warm, R.string.me_tools_heart_warm, HEART_WARM));
        // The open flag is read from EmotionAssessPrefs on each call, so a list built earlier
        // keeps the value it had then.
        models.add(new MyItemModel(R.drawable.me_tools_emotion_assess, R.string.me_tools_emotion_assess, EMOTION_ASSESS, EmotionAssessPrefs.isEmotionAssessOpen()));
        // The tarot entry is added only when LoginStore.getVerified() returns false, which gives
        // three entries instead of two.
        if (!LoginStore.getVerified()) {
            models.add(new MyItemModel(R.drawable.me_tools_tarot, R.string.me_tools_taluo, TAROT));
        }
        return models;
    }

    /**
     * 构造登录用户的中心列表项
     *
     * @return 构造列表项
     */
    public static List<MyItemModel> genUserCenter(int roomCount) {
        List<MyItemModel> models = new ArrayList<>();
        models.add(new MyItemModel(R.drawable.me_item_prize, R.string.me_prize, MY_COUPN));
        models.add(new MyItemModel(R.drawable.me_item_call_record, R.string.me_call_record, CALL_HISTORY));
        // Only the FM entry carries a count; the other three stay at 0.
        models.add(new MyItemModel(R.drawable.me_item_fm, R.string.me_fm, MY_FM, roomCount));
        models.add(new MyItemModel(R.drawable.me_item_course, R.string.me_course, MY_COURSE));
        return models;
    }

    /**
     * 构造登录用户的其他列表项
     *
     * @return 构造列表项
     */
    public static List<MyItemModel> genUserService(boolean isTeacher) {
        List<MyItemModel> models = new ArrayList<>();
        models.add(new MyItemModel(R.drawable.me_item_help, R.string.me_other_help_center, HELP_CENTER));
        models.add(new MyItemModel(R.drawable.me_item_about, R.string.me_other_about_us, ABOUT_US));
        // Teachers get two entries; others get three, with apply-teacher last.
        if (!isTeacher) {
            models.add(new MyItemModel(R.drawable.me_item_as_teacher, R.string.me_other_as_teacher, APPLY_TEACHER));
        }
        return models;
    }

}
