/*
 * Draws one SortItem as a title plus a direction icon and sends clicks back to SortBarView through
 * OnItemSelectListener. The binder does not change selection itself. It reports the adapter
 * position, SortBarView updates the items and rebinds the grid, and onBindViewHolder then redraws
 * from the new state.
 */
package com.lanvovo.dashi.call.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.call.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class SortViewBinder extends ItemViewBinder<SortItem, SortViewBinder.SortViewHolder> {

    private OnItemSelectListener selectListener;

    public SortViewBinder(OnItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @NonNull
    @Override
    protected SortViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SortViewHolder(inflater.getContext(), inflater.inflate(R.layout.call_sort_view_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull SortViewHolder holder, @NonNull final SortItem item) {
        boolean isSelected = item.isSelected();
        // Setting the view's selected state lets state-dependent text colours or backgrounds show
        // which item is highlighted.
        holder.titleView.setSelected(isSelected);
        holder.titleView.setText(item.getTitle());
        // A toggleable item shows the desc or asc icon while selected and a neutral icon
        // otherwise; a non-toggleable item hides the icon.
        if (item.isToggleable()) {
            if (isSelected) {
                holder.indicatorView.setVisibility(View.VISIBLE);
                if (OrderEnum.DESC == item.getOrder()) {
                    holder.indicatorView.setImageResource(R.drawable.call_sort_desc);
                } else if (OrderEnum.ASC == item.getOrder()) {
                    holder.indicatorView.setImageResource(R.drawable.call_sort_asc);
                }
            } else {
                holder.indicatorView.setVisibility(View.VISIBLE);
                holder.indicatorView.setImageResource(R.drawable.call_sort_no);
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's layout space.
            holder.indicatorView.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on every bind, so a recycled view never keeps a listener for an
        // item it no longer shows.
        holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The position is read at click time from the holder instead of being captured at
                // bind time.
                int position = getPosition(holder);
                if (selectListener != null) {
                    selectListener.onItemSelect(position, item.isSelected());
                }
            }
        });
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position, boolean isSelected);
    }

    protected static class SortViewHolder extends RViewHolder {

        private final TextView titleView;
        private final ImageView indicatorView;

        public SortViewHolder(Context context, View itemView) {
            super(context, itemView);
            titleView = (TextView) findViewById(R.id.title);
            indicatorView = (ImageView) findViewById(R.id.indicator);
        }
    }
}
