/*
 * Binds each PrizeModel coupon to a card row in a list, styling it as a teacher coupon or a
 * platform coupon and wiring a "to use" tap that opens a course page, a teacher's free consulting
 * room or the home consult tab. One GivenIngotEnum status is fixed per adapter, so every row it
 * binds shares the same status badge, the same greying and the same visibility of the rule toggle
 * and use button. The constructor looks up the home, user-center and answer services by router
 * path once, and the click handlers created in onBindViewHolder read them later.
 */
package com.lanvovo.dashi.pay.internal.prize;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.ingot.GivenIngotEnum;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.pay.PrizeModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

import mmc.image.ImageLoader2;

/**
 * List item binder: onCreateViewHolder inflates one card per row and onBindViewHolder fills it
 * from a PrizeModel on each bind, so view state set in one bind stays on a recycled row unless a
 * later bind sets it again.
 */
public class PrizeCouponAdapter extends ItemViewBinder<PrizeModel, PrizeCouponAdapter.CouponViewHolder> {
    /**
     * Looks up each child view by id once in the constructor so binding only touches cached
     * fields.
     */
    static class CouponViewHolder extends RViewHolder {
        private LImageView backgroundImage;
        private TextView ingotText;
        private TextView ingotUnitText;
        private TextView useConditionText;
        private TextView couponTitleText;
        private TextView validTimeText;
        private Group teacherInfoGroup;
        private LImageView avatarImage;
        private TextView teacherNameText;
        private TextView couponTypeText;
        private TextView toUseText;
        private ImageView useStatusImage;
        private Group ruleGroup;
        private TextView ruleText;
        private ImageView ruleImage;
        private TextView ruleDetailText;

        CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundImage = (LImageView) findViewById(R.id.iv_bg);
            ingotText = (TextView) findViewById(R.id.tv_ingot);
            ingotUnitText = (TextView) findViewById(R.id.tv_ingot_unit);
            useConditionText = (TextView) findViewById(R.id.tv_use_condition);
            couponTitleText = (TextView) findViewById(R.id.tv_coupon_title);
            validTimeText = (TextView) findViewById(R.id.tv_valid_time);
            teacherInfoGroup = (Group) findViewById(R.id.group_teacher_info);
            avatarImage = (LImageView) findViewById(R.id.iv_avatar);
            teacherNameText = (TextView) findViewById(R.id.tv_teacher_name);
            couponTypeText = (TextView) findViewById(R.id.tv_coupon_type);
            toUseText = (TextView) findViewById(R.id.tv_to_use);
            useStatusImage = (ImageView) findViewById(R.id.iv_coupon_use_status);
            ruleGroup = (Group) findViewById(R.id.group_coupon_rule);
            ruleText = (TextView) findViewById(R.id.tv_coupon_rule);
            ruleImage = (ImageView) findViewById(R.id.iv_coupon_rule);
            ruleDetailText = (TextView) findViewById(R.id.tv_coupon_rule_detail);
        }
    }

    private Activity activity;
    private ImageLoader2 imageLoader;
    private HomeService homeService;
    private UCenterService userCenterService;
    private AnswerService answerService;
    /**
     * The status shared by all rows; it picks the badge drawable, whether the rule section and use
     * button show, whether use taps do anything, and whether the card is greyed.
     */
    private GivenIngotEnum ingotStatus;

    public PrizeCouponAdapter(Activity activity, GivenIngotEnum ingotEnum) {
        this.activity = activity;
        this.ingotStatus = ingotEnum;
        this.imageLoader = ImageLoader2.getInstance();
        // Services are resolved through the router by path string; each click handler null-checks
        // the service it calls before using it.
        this.homeService = (HomeService) NavigationHelper.navigation("/homes/main");
        this.userCenterService = (UCenterService) NavigationHelper.navigation("/ucenters/main");
        this.answerService = (AnswerService) NavigationHelper.navigation("/answers/main");
    }

    @NonNull
    @Override
    protected CouponViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself; passing parent still
        // lets the layout's root params apply.
        final View view = inflater.inflate(R.layout.pay_coupon_layout, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final CouponViewHolder holder, @NonNull final PrizeModel prize) {
        // The check is on the formatted text, so a minimum that formats to "0" shows the
        // no-condition string and anything else is inserted into the use-condition template.
        final String minCondition = NumberFormatUtils.formatCount(prize.getMininum());
        String minConditionLog = "minCondition = " + minCondition;
        if ("0".equals(minCondition)) {
            holder.useConditionText.setText(holder.getString(R.string.consultservice_no_condition));
        } else {
            holder.useConditionText.setText(activity.getResources().getString(R.string.consultservice_use_condition_txt, minCondition));
        }
        holder.ingotText.setText(NumberFormatUtils.formatCount(prize.getValue()));
        // endTime is in seconds; multiplying by 1000L gives milliseconds in long arithmetic, e.g.
        // 86400 becomes 86400000.
        holder.validTimeText.setText(holder.getContext().getString(R.string.pay_expire_time, TimeFormatter.formatDate("yyyy年MM月dd日", prize.getEndTime() * 1000L)));
        // Restores the arrow angle from the model's flag: 180 degrees when expanded, 0 when
        // collapsed.
        float degree = prize.isExpand() ? 180 : 0;
        holder.ruleImage.setRotation(degree);
        holder.ruleDetailText.setVisibility(prize.isExpand() ? View.VISIBLE : View.GONE);
        // The rule section and the use button show only for WILL_OVER_TIME; every other status
        // hides both.
        int ruleVisible = GivenIngotEnum.WILL_OVER_TIME == ingotStatus ? View.VISIBLE : View.GONE;
        holder.ruleGroup.setVisibility(ruleVisible);
        holder.toUseText.setVisibility(ruleVisible);
        // One listener is shared so tapping either the rule label or the arrow toggles the same
        // row.
        LoginGuardClickListener clickListener = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The expanded flag lives on the model, not the holder, so a recycled row shows
                // the right arrow angle when it is bound again. The detail text visibility follows
                // the same flag at bind and on click.
                prize.setExpand(!prize.isExpand());
                float degree = prize.isExpand() ? 180 : 0;
                holder.ruleImage.setRotation(degree);
                int ruleDetailVisible = prize.isExpand() ? View.VISIBLE : View.GONE;
                holder.ruleDetailText.setVisibility(ruleDetailVisible);
            }
        };
        holder.ruleText.setOnClickListener(clickListener);
        holder.ruleImage.setOnClickListener(clickListener);
        // Only the WILL_OVER_TIME branch sets the badge's visibility, showing it just when the
        // prize isWillExpired; the other statuses only swap the drawable.
        if (GivenIngotEnum.OVER_TIME == ingotStatus) {
            // 已过期
            holder.useStatusImage.setImageResource(R.drawable.pay_coupon_expired);
        } else if (GivenIngotEnum.WILL_OVER_TIME == ingotStatus) {
            // 将要过期
            holder.useStatusImage.setVisibility(prize.isWillExpired() ? View.VISIBLE : View.GONE);
            holder.useStatusImage.setImageResource(R.drawable.pay_coupon_will_expire);
        } else if (GivenIngotEnum.USED == ingotStatus) {
            // 已使用
            holder.useStatusImage.setImageResource(R.drawable.pay_coupon_used);
        }

        // Teacher coupons show the avatar, name and range label and hide the title; the platform
        // branch does the reverse.
        if (prize.isTeaCoupon()) {
            // 老师红包
            holder.teacherInfoGroup.setVisibility(View.VISIBLE);
            holder.couponTitleText.setVisibility(View.GONE);

            holder.backgroundImage.setImageResource(R.drawable.pay_teacher_coupon_bg);
            applyTextColor(holder, holder.getColor(R.color.base_color_8b5330));

            // The teacher is dereferenced without a null check, so a teacher coupon must carry a
            // teacher.
            final PrizeModel.TeacherModel teacher = prize.getTeacher();
            imageLoader.loadImage(activity, teacher.getAvatar(), holder.avatarImage, R.drawable.base_avatar_round);
            holder.teacherNameText.setText(teacher.getNickname());
            // Range picks the type label: a value below 1 is clamped to 1, then index range-1
            // reads pay_prize_range, falling back to the first entry when past the end; e.g. range
            // 0 gives index 0, range 3 gives index 2 if the array has at least three entries, else
            // index 0.
            int range = prize.getRange();
            range = range < 1 ? 1 : range;
            int index = range - 1;
            String[] prizeRanges = holder.getResources().getStringArray(R.array.pay_prize_range);
            if (index < prizeRanges.length) {
                holder.couponTypeText.setText(prizeRanges[index]);
            } else {
                holder.couponTypeText.setText(prizeRanges[0]);
            }
            // Rule text takes the minimum, value and teacher name; when rangeDesc is non-empty it
            // becomes a bulleted first line, e.g. rangeDesc "A" yields "· A", a newline, then the
            // rule.
            String prizeRuleTea = holder.getString(R.string.pay_prize_rule_tea, NumberFormatUtils.formatCount(prize.getMininum()), NumberFormatUtils.formatCount(prize.getValue()), teacher.getNickname());
            String rangeDesc = prize.getRangeDesc();
            if (TextUtils.isEmpty(rangeDesc)) {
                holder.ruleDetailText.setText(prizeRuleTea);
            } else {
                holder.ruleDetailText.setText("·" + " " + rangeDesc + "\n" + prizeRuleTea);
            }
            // The tap does nothing unless the status is WILL_OVER_TIME; range 7 opens the course
            // route, any other range opens this teacher's free consulting room.
            holder.toUseText.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (ingotStatus != GivenIngotEnum.WILL_OVER_TIME) {
                        return;
                    }
                    if (prize.getRange() == 7) {
                        NavigationHelper.navigation("/fm/course");
                    } else {
                        if (answerService != null) {
                            // The cast requires the hosting activity to implement LifecycleOwner,
                            // or this tap throws ClassCastException.
                            answerService.routerFreeConsultingRoomAutoCreate((LifecycleOwner) activity, teacher.getId(), false);
                        }
                    }
                }
            });
        } else {
            // 平台红包
            holder.teacherInfoGroup.setVisibility(View.GONE);
            holder.couponTitleText.setVisibility(View.VISIBLE);
            holder.backgroundImage.setImageResource(R.drawable.pay_platform_coupon_bg);
            holder.couponTitleText.setText(prize.getName());
            applyTextColor(holder, holder.getColor(R.color.base_color_f81616));

            // Same status guard and range 7 course route as the teacher branch, but other ranges
            // open the home consult tab; with a null userCenterService nothing happens, even
            // though it is never called here.
            holder.toUseText.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (ingotStatus != GivenIngotEnum.WILL_OVER_TIME) {
                        return;
                    }
                    if (userCenterService != null) {
                        if (prize.getRange() == 7) {
                            NavigationHelper.navigation("/fm/course");
                        } else if (homeService != null) {
                            homeService.routerHome(HomeTypeEnum.ZIXUN, null);
                        }
                    }
                }
            });

            // Platform rule text uses only the minimum and value, with the same optional bulleted
            // rangeDesc line in front.
            String prizeRuleNor = holder.getString(R.string.pay_prize_rule_nor, NumberFormatUtils.formatCount(prize.getMininum()), NumberFormatUtils.formatCount(prize.getValue()));
            String rangeDesc = prize.getRangeDesc();
            if (TextUtils.isEmpty(rangeDesc)) {
                holder.ruleDetailText.setText(prizeRuleNor);
            } else {
                holder.ruleDetailText.setText("·" + " " + rangeDesc + "\n" + prizeRuleNor);
            }
        }

        // 非待使用状态：隐藏背景并置灰文字
        if (GivenIngotEnum.WILL_OVER_TIME != ingotStatus) {
            // This runs after both branches so the grey applied below overrides the teacher or
            // platform color set earlier; INVISIBLE keeps the background's space so the card keeps
            // its size, and the badge's right margin is set to 13dp converted to pixels.
            holder.backgroundImage.setVisibility(View.INVISIBLE);
            ((ConstraintLayout.LayoutParams) holder.useStatusImage.getLayoutParams()).rightMargin = DensityUtils.dip2px(activity, 13.0F);
            applyTextColor(holder, holder.getColor(R.color.base_color_999999));
        }
    }

    /**
     * Applies one color to the amount, unit, condition, title, expiry, teacher name and type
     * texts; the rule label, rule detail and use button keep their layout colors.
     */
    private void applyTextColor(CouponViewHolder holder, int color) {
        holder.ingotText.setTextColor(color);
        holder.ingotUnitText.setTextColor(color);
        holder.useConditionText.setTextColor(color);
        holder.couponTitleText.setTextColor(color);
        holder.validTimeText.setTextColor(color);
        holder.teacherNameText.setTextColor(color);
        holder.couponTypeText.setTextColor(color);
    }
}
