/*
 * Describes one entry in the "mine" tool grid: a drawable resource id, a text resource id, a type
 * key from the string constants, a badge count and an open flag. getTools builds the list shown to
 * the user, and the setters let a caller adjust entries afterwards.
 */
package com.lanvovo.dashi.home.baidu.mine.tool;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.quicktest.QuickTestInfo;
import com.talvavan.lingjidashi.base.lib.event.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具实体
 *
 * 
 */
public class MineTool {

    /**
     * Type keys stored in the type field; a caller can compare getType() against these to tell
     * which entry was tapped.
     */
    public static final String TAROT = "tarot";
    public static final String MY_ASSOCIATION = "my_association";
    public static final String ABOUT_US = "about_us";

    public static final String FEED_BACK = "feed_back";
    public static final String HELP_CENTER = "help_center";
    public static final String TEACHER_RULE = "teacher_rule";
    public static final String APPLY_TEACHER = "apply_teacher";
    public static final String MY_ROOM = "my_room";
    public static final String MY_FM = "my_fm";
    public static final String CALL_HISTORY = "call_history";
    public static final String MY_SCORE = "my_score";
    public static final String MY_COUPN = "my_coupn";
    public static final String MY_WALLET = "my_wallet";
    public static final String LISTENER = "listener";
    public static final String NORMAL_QUESTION = "normal_question";
    public static final String FAST_TEST = "fast_test";
    public static final String HIGH_SERVICE = "high_service";
    public static final String HEART_WARM = "heart_warm";
    public static final String EMOTION_ASSESS = "emotion_assess";

    /**
     * Android drawable resource id for the icon, passed straight through from the constructor or
     * setter.
     */
    private int drawableRes;//id

    /**
     * Android string resource id for the label, not the text itself.
     */
    private int textRes;//name
    /**
     * Badge number; it stays 0 unless the four-argument count constructor or setCount sets it.
     */
    private int count;

    private String type;

    /**
     * Defaults to true, so only the boolean constructor or setOpen can turn an entry off.
     */
    private boolean open = true;//默认 都是开启状态

    /**
     * Builds a new list on each call, so the count and review-mode state are read fresh every
     * time: two entries in review mode, three otherwise.
     */
    public static List<MineTool> getTools() {
        List<MineTool> result = new ArrayList<>();
        result.add(new MineTool(R.drawable.base_tools_heart_warm, R.string.home_mine_tools_heart_warm, HEART_WARM));
        // The emotion-assessment count is read from QuickTestInfo at build time; a later change to
        // that count is not reflected until getTools runs again.
        result.add(new MineTool(R.drawable.home_baidu_tools_emotion_assess, R.string.home_mine_tools_emotion_assess, EMOTION_ASSESS, QuickTestInfo.getCount()));//情绪评估
        // When UserSession reports review mode, the tarot entry is left out of the list.
        if (!UserSession.isReviewMode()) {
            result.add(new MineTool(R.drawable.home_baidu_tools_tarot, R.string.home_mine_tools_taluo, TAROT));//塔罗牌
        }
        return result;
    }

    public MineTool() {
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isOpen() {
        return open;
    }

    public String getType() {
        return type;
    }

    public int getTextRes() {
        return textRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getCount() {
        return count;
    }

    public MineTool(int drawableRes, int textRes, String type) {
        this.drawableRes = drawableRes;
        this.textRes = textRes;
        this.type = type;
    }

    /**
     * Variant that also sets the badge count; open keeps its default of true.
     */
    public MineTool(int drawableRes, int textRes, String type, int count) {
        this.drawableRes = drawableRes;
        this.textRes = textRes;
        this.type = type;
        this.count = count;
    }

    /**
     * Variant that sets the open flag directly; count stays 0.
     */
    public MineTool(int drawableRes, int textRes, String type, boolean open) {
        this.drawableRes = drawableRes;
        this.textRes = textRes;
        this.type = type;
        this.open = open;
    }
}
