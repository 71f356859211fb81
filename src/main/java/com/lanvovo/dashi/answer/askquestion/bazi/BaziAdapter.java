/*
 * Renders each user birth-info record as a list row: one formatted info line whose leading label
 * is tinted orange, plus a delete control. Row clicks flip the model's checked flag and report the
 * item and its position to the choose listener. Delete clicks report to the delete listener. Both
 * listeners are given at construction and may be null. Selection state lives on the model, and the
 * row's highlight is only reapplied on bind, so the list must be refreshed after a choose for the
 * change to show.
 */
package com.lanvovo.dashi.answer.askquestion.bazi;

import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.base.CalendarTypeEnum;
import com.lanvovo.dashi.service.base.SexEnum;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.talvavan.lingjidashi.base.lib.listener.item.OnItemClickListener;
import com.talvavan.lingjidashi.base.lib.list.ListItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.SpanStringBuilder;

import oms.mmc.listener.SingleClickListener;

public class BaziAdapter extends ListItemBinder<UserBaziInfoModel, BaziAdapter.BaziViewHolder> {

    private OnItemClickListener<UserBaziInfoModel> chooseListener;
    private OnItemClickListener<UserBaziInfoModel> deleteListener;

    public BaziAdapter(
            OnItemClickListener<UserBaziInfoModel> itemChoose,
            OnItemClickListener<UserBaziInfoModel> itemDelete) {
        chooseListener = itemChoose;
        deleteListener = itemDelete;
    }

    @NonNull
    @Override
    protected BaziViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaziViewHolder(inflater.inflate(R.layout.answer_ask_question_bazi_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BaziViewHolder holder, @NonNull final UserBaziInfoModel item) {
        // Captured once per bind: the click handler writes the inverse of this value, not of the
        // model's current flag, so repeated clicks without a rebind keep writing the same value.
        final boolean checked = item.isChecked();
        holder.baziLayout.setSelected(checked);
        String lablname = item.getLabelName();
        String name = item.getUserName();
        String gender = SexEnum.getTargetDesc(holder.getContext(), item.getGender());
        // Any calendar code other than the lunar one is shown as the solar calendar.
        String calendarType = item.getIsCalendar() == CalendarTypeEnum.LUNAR.getCode() ? "农历" : "公历";
        String birthDay = item.getBirthday();
        String birthHour = item.getHours();
        String province = item.getProvince();
        String city = item.getCity();
        String baziInfoText = holder.getFormattedString(R.string.answer_ask_question_bazi_info,
                lablname, name, gender, province, city, calendarType, birthDay, birthHour);
        String mLabelName = holder.getFormattedString(R.string.answer_ask_question_bazi_info_high_light, lablname);

        // With no label, the highlight fragment formatted from that empty label is removed from
        // the info text, so no empty label slot remains.
        baziInfoText = TextUtils.isEmpty(lablname) ? baziInfoText.replace(mLabelName, "") : baziInfoText;
        // The tint spans the label plus the two characters after it. A 4-character label colours
        // characters 0–6, and an empty label gives the range 0–0, so nothing is coloured.
        SpanStringBuilder spanString = new SpanStringBuilder(baziInfoText,
                0,
                TextUtils.isEmpty(lablname) ? 0 : (lablname.length() + 2),
                new ForegroundColorSpan(holder.getColor(R.color.base_orange))
        );
        holder.baziInfo.setText(spanString);
        holder.baziLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                item.setChecked(!checked);
                if (chooseListener != null) {
                    // The position is read at click time, so it reflects moves made since this row
                    // was bound.
                    chooseListener.onItemClick(item, holder.getAdapterPosition());
                }
            }
        });

        holder.deleteView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {

                if (deleteListener != null) {
                    deleteListener.onItemClick(item, holder.getAdapterPosition());
                }

            }
        });

    }

    /**
     * The field initializers run right after super(itemView), so each view is looked up once per
     * holder, not on every bind.
     */
    static class BaziViewHolder extends RViewHolder {

        private ConstraintLayout baziLayout = (ConstraintLayout) getView(R.id.bazi_layout);
        private TextView baziInfo = (TextView) getView(R.id.bazi_info);
        private TextView deleteView = (TextView) getView(R.id.delete);

        public BaziViewHolder(View itemView) {
            super(itemView);
        }
    }

}
