/*
 * Binds gifted-ingot record rows in a list. onCreateViewHolder inflates the pay_record_given
 * layout into a GivenRecordViewHolder, which looks up its views once. onBindViewHolder then fills
 * those views from a GivenRecordModel: the initial count, the remaining count and a formatted
 * expiry date. It then restyles the row's opacity, left background, label colour and status icon
 * to match the model's GivenIngotEnum status.
 */
package com.lanvovo.dashi.pay.internal.ingot.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.ingot.GivenIngotEnum;
import com.lanvovo.dashi.pay.internal.ingot.model.GivenRecordModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

public class GivenRecordViewBinder extends ItemViewBinder<GivenRecordModel, GivenRecordViewBinder.GivenRecordViewHolder> {

    @NonNull
    @Override
    protected GivenRecordViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot leaves adding the view to the list. The parent is still
        // passed so the layout's own size parameters are applied.
        return new GivenRecordViewHolder(inflater.inflate(R.layout.pay_record_given, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull GivenRecordViewHolder holder, @NonNull GivenRecordModel model) {
        // 初始数量
        holder.ingotValueText.setText(model.getInitialNum());
        // The model's expiry time is in seconds, while the formatter takes milliseconds. The 1000L
        // literal forces long arithmetic. For example, 3,000,000 seconds becomes 3,000,000,000 ms,
        // which is above int's maximum of about 2.1 billion and would overflow as an int.
        long expiretime = model.getExpireTime() * 1000L;
        // The date pattern gives year, month and day with Chinese unit characters, and that
        // formatted date fills the pay_expire_time string.
        holder.validTimeText.setText(holder.getContext().getString(R.string.pay_expire_time, TimeFormatter.formatDate("yyyy年MM月dd日", expiretime)));
        // 剩余数量
        holder.ingotValueLeftText.setText(model.getNum());

        /**
         * 活动赠送元宝状态的展示。
         * {@link com.lanvovo.dashi.pay.internal.ingot.GivenIngotEnum}
         */
        if (GivenIngotEnum.OVER_TIME.getStatus() == model.getStatus()) { // 已过期
            // Expired rows are dimmed to half opacity and use the expire background and the
            // primary text colour instead of red.
            holder.container.setAlpha(0.5f);
            holder.leftContainer.setBackgroundResource(R.drawable.pay_prize_expire_left_bg);
            holder.ingotGetText.setTextColor(holder.getColor(R.color.base_text_color_primary));

            holder.typeImage.setImageResource(R.drawable.pay_prize_expire_use);
        } else if (GivenIngotEnum.WILL_OVER_TIME.getStatus() == model.getStatus()) { // 未使用
            // Alpha is reset to 1.0 explicitly because a recycled holder may still carry 0.5 from
            // a dimmed row. Each branch sets the same four properties, so switching between these
            // statuses fully overwrites the old style.
            holder.container.setAlpha(1.0f);
            holder.leftContainer.setBackgroundResource(R.drawable.pay_prize_no_use_left_bg);
            holder.ingotGetText.setTextColor(holder.getColor(R.color.pay_txt_red_color));

            holder.typeImage.setImageResource(R.drawable.pay_prize_no_use);
        } else if (GivenIngotEnum.USED.getStatus() == model.getStatus()) { // 已使用
            // Used rows keep the red label and no-use background of unused rows but are dimmed
            // like expired ones, so only the icon marks them as used.
            holder.container.setAlpha(0.5f);
            holder.leftContainer.setBackgroundResource(R.drawable.pay_prize_no_use_left_bg);
            holder.ingotGetText.setTextColor(holder.getColor(R.color.pay_txt_red_color));

            holder.typeImage.setImageResource(R.drawable.pay_prize_already_use);
        }

    }

    static class GivenRecordViewHolder extends RViewHolder {
        // 容器
        LinearLayout container;
        // 最左侧容器
        LinearLayout leftContainer;
        // 得到元宝文案
        TextView ingotGetText;
        // 元宝值
        TextView ingotValueText;
        // 有效时间
        TextView validTimeText;
        // 剩余元宝值
        TextView ingotValueLeftText;
        // 已使用，已过期、即将过期图标
        ImageView typeImage;


        /**
         * Each view is resolved once when the holder is created, so every later bind reuses these
         * references instead of searching the layout again.
         */
        GivenRecordViewHolder(View itemView) {
            super(itemView);
            container = findViewById(R.id.container);
            leftContainer = findViewById(R.id.record_given_left);
            ingotGetText = findViewById(R.id.ingot_get_text);
            ingotValueText = findViewById(R.id.ingot_value);
            validTimeText = findViewById(R.id.valuable_time);
            ingotValueLeftText = findViewById(R.id.ingot_value_left);
            typeImage = findViewById(R.id.record_given_type);
        }
    }
}
