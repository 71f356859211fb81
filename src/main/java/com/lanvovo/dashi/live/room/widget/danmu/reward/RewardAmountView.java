/*
 * Draws a reward amount as a horizontal row of images: a multiply drawable, one drawable per
 * decimal digit, then a yuan drawable when showYuan is set. Both setAmount methods store the value
 * and rebuild every child through refreshViews, so the row never keeps images from an earlier
 * amount.
 */
package com.lanvovo.dashi.live.room.widget.danmu.reward;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.R;

import java.util.HashMap;

/**
 * 用图片显示打赏数量
 */

public class RewardAmountView extends LinearLayout {
    private int amount;
    /**
     * Defaults to true and changes only through the two-argument setAmount.
     */
    private boolean showYuan = true;

    /** 图片与数字的对应关系 */
    private static HashMap<Character, Integer> digitResIds = new HashMap<>(16);

    static {
        digitResIds.put('0', R.drawable.live_room_reward_dan_mu_amount_0);
        digitResIds.put('1', R.drawable.live_room_reward_dan_mu_amount_1);
        digitResIds.put('2', R.drawable.live_room_reward_dan_mu_amount_2);
        digitResIds.put('3', R.drawable.live_room_reward_dan_mu_amount_3);
        digitResIds.put('4', R.drawable.live_room_reward_dan_mu_amount_4);
        digitResIds.put('5', R.drawable.live_room_reward_dan_mu_amount_5);
        digitResIds.put('6', R.drawable.live_room_reward_dan_mu_amount_6);
        digitResIds.put('7', R.drawable.live_room_reward_dan_mu_amount_7);
        digitResIds.put('8', R.drawable.live_room_reward_dan_mu_amount_8);
        digitResIds.put('9', R.drawable.live_room_reward_dan_mu_amount_9);
    }

    public RewardAmountView(Context context) {
        super(context);
        initLayout();
    }

    public RewardAmountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public RewardAmountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        setOrientation(HORIZONTAL);
        // Bottom gravity lines up images of different heights along their lower edges.
        setGravity(Gravity.BOTTOM);
    }

    private void addImageView(int resId) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(resId);
        addView(imageView);
    }


    private void addMultiplyIcon() {
        addImageView(R.drawable.live_room_reward_dan_mu_amount_multiply);
    }

    private void addYuanIcon() {
        if (showYuan) {
            addImageView(R.drawable.live_room_reward_dan_mu_amount_yuan);
        }
    }

    /**
     * 更新显示
     */
    public void setAmount(int count, boolean showYuan) {
        this.amount = count;

        this.showYuan = showYuan;

        refreshViews();
    }

    /**
     * Keeps whatever showYuan the last two-argument call set.
     */
    public void setAmount(int count) {
        this.amount = count;

        refreshViews();

    }

    private void refreshViews() {

        // Zero or negative amounts are shown as 1 and stored that way, so after a refresh the
        // field is never below 1.
        if (amount <= 0) {
            amount = 1;
        }

        removeAllViews();

        addMultiplyIcon();

        // Each decimal digit picks its drawable from the map. For 25 the row becomes multiply, 2,
        // 5, then yuan if it is shown. A character with no entry is skipped.
        char[] chars = String.valueOf(amount).toCharArray();

        for (char c : chars) {
            Integer resId = digitResIds.get(c);

            if (resId != null) {
                addImageView(resId);
            }
        }

        addYuanIcon();
    }

}
