/*
 * Binds each UserBaziInfoModel record to a list row: the record's label, name, gender, province,
 * city, calendar type, birthday and hours are formatted into one text, and the leading label is
 * colored orange. Tapping the row flips the record's checked flag, then passes the record and its
 * adapter position to the first callback. Tapping the delete view passes them to the second
 * callback. The checked flag only sets the row's selected state during a bind, so the list must be
 * rebound after a tap for the new state to show.
 */
package com.lanvovo.dashi.answer.askquestion.adapter;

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
import com.talvavan.lingjidashi.base.lib.click.listener.IndexedCallback;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;

import oms.mmc.util.OnDebouncedClickListener;

public class BaziAdapter extends ItemViewBinder<UserBaziInfoModel, BaziAdapter.BaziHolder> {
    /**
     * Receives row taps after the checked flag has been flipped; if it is null, a tap only flips
     * the flag.
     */
    private IndexedCallback<UserBaziInfoModel> listener;
    /**
     * Receives delete taps; if it is null, delete taps do nothing.
     */
    private IndexedCallback<UserBaziInfoModel> deleteListener;


    public BaziAdapter(IndexedCallback<UserBaziInfoModel> listener_, IndexedCallback<UserBaziInfoModel> deleteListener_) {
        this.listener = listener_;
        this.deleteListener = deleteListener_;
    }

    @NonNull
    @Override
    protected BaziHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaziHolder(inflater.inflate(R.layout.answer_ask_question_bazi_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BaziHolder holder, @NonNull UserBaziInfoModel item) {
        boolean isChecked = item.isChecked();
        holder.baziLayout.setSelected(isChecked);

        String baziLabelName = item.getLabelName();
        String baziName = item.getUserName();
        String gender = SexEnum.getTargetDesc(holder.getContext(), item.getGender());
        // Only the LUNAR code gives the 农历 label; every other value, including unknown codes,
        // gives 公历.
        String calendarStr = item.getIsCalendar()== CalendarTypeEnum.LUNAR.getCode() ? "农历" : "公历";
        String birthdayInfo = item.getBirthday();
        String birthHoursInfo = item.getHours();
        String location = item.getProvince();
        String city = item.getCity();
        String baziInfoStr = holder.getString(R.string.answer_ask_question_bazi_info,
                baziLabelName,
                baziName,
                gender,
                location,
                city,
                calendarStr,
                birthdayInfo,
                birthHoursInfo);
        // The label-only part of the format, used below to cut that part out when there is no
        // label.
        String baziInfoHighLight = holder.getString(R.string.answer_ask_question_bazi_info_high_light,
                baziLabelName);

        // 无标签时去掉标签部分，有标签时将开头的标签部分标为橙色
        if (TextUtils.isEmpty(baziLabelName)) {
            // Here the highlight text was formatted around an empty label, and replace removes
            // every occurrence of it from the full text.
            baziInfoStr = baziInfoStr.replace(baziInfoHighLight, "");
        }

        // The orange span runs from index 0 up to, but not including, label length + 2. For
        // example, a 4-character label colors the first 6 characters; with no label the range is 0
        // to 0 and nothing is colored.
        SpanTextBuilder builder = new SpanTextBuilder(baziInfoStr,
                0,
                TextUtils.isEmpty(baziLabelName) ? 0 : baziLabelName.length() + 2,
                new ForegroundColorSpan(holder.getColor(R.color.base_orange)));
        holder.baziInfo.setText(builder);

        // A new listener is set on every bind, so a recycled row never keeps the previous item's
        // handler.
        holder.baziLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Flips against the isChecked value captured at bind time, not a fresh read, and
                // leaves the layout's selected state untouched until the next bind.
                item.setChecked(!isChecked);
                if (listener != null) {
                    // The position is read at tap time; RecyclerView returns NO_POSITION (-1) if
                    // the holder no longer maps to a position.
                    listener.onItemClick(item, holder.getAdapterPosition());
                }
            }
        });

        holder.delete.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onItemClick(item, holder.getAdapterPosition());
                }
            }
        });
    }


    /**
     * These views are found in field initializers, which Java runs after super(itemView), so the
     * item view is already set.
     */
    static class BaziHolder extends RViewHolder {
        private ConstraintLayout baziLayout = (ConstraintLayout) findView(R.id.bazi_layout);
        private TextView baziInfo = (TextView) findView(R.id.bazi_info);
        private TextView delete = (TextView) findView(R.id.delete);

        public BaziHolder(View itemView) {
            super(itemView);
        }
    }
}
