/*
 * Describes one entry in a tool list as an icon resource, a title resource, a string key, a sort
 * order and an enabled flag, with the keys declared here as constants. getMineTools builds the
 * list: the heart-warm entry, then the emotion-assess entry with its enabled flag read from
 * EmotionAssessSettings, then the tarot entry only when LoginStore reports the user as not
 * verified.
 */
package com.lanvovo.dashi.home.baidu.mine.tools;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.emotion.EmotionAssessSettings;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

import java.util.ArrayList;
import java.util.List;

public class MineToolItem {
    // 塔罗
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
    public static final String MY_COUPON = "my_coupn";
    public static final String MY_WALLET = "my_wallet";
    public static final String LISTENER = "listener";
    public static final String NORMAL_QUESTION = "normal_question";
    public static final String FAST_TEST = "fast_test";
    public static final String HIGH_SERVICE = "high_service";

    // 小心暖
    public static final String HEART_WARM = "heart_warm";
    // 情绪评估
    public static final String EMOTION_ASSESS = "emotion_assess";

    private int iconRes;
    private int titleRes;
    private String key;
    /**
     * Stays 0 unless the four-argument constructor or setOrder sets it, so entries built otherwise
     * all share the same order.
     */
    private int order;
    /**
     * Starts true; only the boolean constructor or setEnabled changes it.
     */
    private boolean enabled = true;
    /**
     * Leaves order at 0 and enabled at true.
     */
    public MineToolItem(int iconRes,
                        int titleRes,
                        String key) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.key = key;
    }

    public MineToolItem(int iconRes,
                        int titleRes,
                        String key,
                        int order) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.key = key;
        this.order = order;
    }

    /**
     * The only constructor that sets enabled; order stays 0.
     */
    public MineToolItem(int iconRes,
                        int titleRes,
                        String key,
                        boolean enabled) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.key = key;
        this.enabled = enabled;
    }


    public void setKey(String key) {
        this.key = key;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Leaves key null and both resource ids 0 until the setters fill them in.
     */
    public MineToolItem() {
    }

    public String getKey() {
        return key;
    }

    public int getOrder() {
        return order;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Builds a new list on each call, in insertion order, so the entry order here is the order
     * callers receive.
     */
    public static List<MineToolItem> getMineTools() {
        List<MineToolItem> tools = new ArrayList<>();
        // 小心暖入口
        tools.add(new MineToolItem(R.drawable.base_tools_heart_warm, R.string.home_mine_tools_heart_warm, HEART_WARM));
        // 情绪评估
        tools.add(new MineToolItem(R.drawable.home_baidu_tools_emotion_assess, R.string.home_mine_tools_emotion_assess,
                EMOTION_ASSESS, EmotionAssessSettings.isEmotionAssessOpen()));
        // When getVerified returns true the list holds two entries; when it returns false it holds
        // three, with tarot last.
        if (!LoginStore.getVerified()) {
            tools.add(new MineToolItem(R.drawable.home_baidu_tools_tarot, R.string.home_mine_tools_taluo, TAROT));
        }
        return tools;
    }
}
