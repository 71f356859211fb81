/*
 * Draws one sort or filter option and reports taps on it. The item's selected flag drives the
 * title's selected state and the indicator icon. Two-way options show a descending, ascending or
 * neutral arrow, and FILTER entries then overwrite that image with a filter icon. A tap sends the
 * holder's position and the item's selected flag to the listener.
 */
package com.lanvovo.dashi.answer.category.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.model.SortModel;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * @desc 排序项
 */
public class SortViewBinder extends ItemViewBinder<SortModel, SortViewBinder.SortViewHolder> {

    /**
     * May be null; the click checks for null before calling it.
     */
    private OnSortSelectListener listener;

    public SortViewBinder(OnSortSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected SortViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SortViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_sort_view_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull SortViewHolder holder, @NonNull SortModel item) {
        //初始化颜色选择器
        if (ConfigHolder.getInstance().isDarkMode()) {
            ColorStateList colorStateList = holder.getContext().getResources().getColorStateList(R.color.answer_color_from_1a1a1a_to_dba866);
            holder.titleView.setTextColor(colorStateList);
        }


        boolean isSelected = item.isSelect();
        // Marking the title as selected lets state-dependent colors on it, such as the dark-mode
        // list, switch to their selected state.
        holder.titleView.setSelected(isSelected);
        holder.titleView.setText(item.getSortName());

        if(item.isTwowaySelect()){
            holder.indicatorView.setVisibility(View.VISIBLE);
            // When the item is selected but its order is neither DESC nor ASC, the image from an
            // earlier bind is left in place.
            if (isSelected) {
                if (OrderEnum.DESC == item.getOrderEnum()) {
                    holder.indicatorView.setImageResource(R.drawable.answer_sort_desc);
                } else if(OrderEnum.ASC  == item.getOrderEnum()){
                    holder.indicatorView.setImageResource(R.drawable.answer_sort_asc);
                }

            } else {
                holder.indicatorView.setImageResource(R.drawable.answer_sort_no);
            }
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so titles stay aligned.
            holder.indicatorView.setVisibility(View.INVISIBLE);
        }
        // This runs after the two-way branch and only swaps the image, not the visibility. The
        // filter icon therefore appears only when the indicator was already made visible.
        if (item.getSortEnum() == SortEnum.FILTER) {
            if (isSelected) {
                holder.indicatorView.setImageResource(R.drawable.answer_filter_selected);
            } else {
                holder.indicatorView.setImageResource(R.drawable.answer_filter_un_select);
            }

        }

        holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The position is looked up from the holder when the tap happens, not captured at
                // bind time.
                int position = getPosition(holder);
                if (listener != null) {
                    // The selected flag is read at tap time, so the listener learns whether the
                    // option tapped was already the current one.
                    listener.onSortSelected(position, item.isSelect());
                }
            }
        });
    }



    /**
     * Both child views are found once in the constructor and reused on every bind.
     */
    protected static class SortViewHolder extends RViewHolder {

        private final TextView titleView;
        private final ImageView indicatorView;

        public SortViewHolder(Context context,
                              View itemView) {
            super(context, itemView);
            titleView = findViewById(R.id.title);
            indicatorView = findViewById(R.id.indicator);
        }
    }

    /**
     * isCurrent carries the tapped item's selected flag at the moment of the click.
     */
    public interface OnSortSelectListener {
        /**
         * 排序选中回调
         *
         * @param position
         *             点击位置
         */
        void onSortSelected(int position, boolean isCurrent);
    }
}
