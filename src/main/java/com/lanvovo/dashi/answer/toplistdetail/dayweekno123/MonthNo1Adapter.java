package com.lanvovo.dashi.answer.toplistdetail.dayweekno123;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.toplistdetail.model.MonthNo1Model;

/**
 * Nested grid cell that marks the first two cells as ranks 2 and 3.
 */
public class MonthNo1Adapter extends MonthUserAdapter {

    public MonthNo1Adapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    @NonNull
    protected MonthNo1ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_server_toplist_month_no23_item, parent,
                false);
        return new MonthNo1ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MonthNo1ViewHolder holder, @NonNull MonthNo1Model item) {
        super.onBindViewHolder(holder, item);
        // The position inside the nested grid: 0 gets the rank 2 badge, 1 gets rank 3.
        int position = holder.getAdapterPosition();
        // no:2 or 3
        if (position == 0) {
            holder.rankImage.setVisibility(View.VISIBLE);
            holder.rankImage.setImageResource(R.drawable.answer_server_toplist_month_no2);
        } else if (position == 1) {
            holder.rankImage.setVisibility(View.VISIBLE);
            holder.rankImage.setImageResource(R.drawable.answer_server_toplist_month_no3);
        } else {
            // Hiding the badge is needed because recycled holders may still show an earlier badge.
            holder.rankImage.setVisibility(View.GONE);
        }
    }
}
