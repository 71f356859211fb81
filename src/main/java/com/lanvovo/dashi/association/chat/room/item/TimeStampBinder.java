/*
 * Renders a time divider row that shows the held value as a full date and time.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.R;
import com.lanvovo.dashi.association.chat.room.item.model.LongValueHolder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

public class TimeStampBinder extends ItemViewBinder<LongValueHolder, TimeStampBinder.TimeStampViewHolder> {
    @Override
    protected TimeStampViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.association_room_time_stamp_item, parent, false);
        return new TimeStampViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TimeStampViewHolder holder, @NonNull LongValueHolder item) {
        // The value is formatted with seconds precision in year-month-day order, so rows for
        // nearby messages can still show different times.
        holder.tipView.setText(TimeFormatter.formatDate("yyyy-MM-dd HH:mm:ss", item.getValue()));
    }

    static class TimeStampViewHolder extends RViewHolder {

        private final TextView tipView;

        public TimeStampViewHolder(View itemView) {
            super(itemView);
            // The view is cached once per holder, so binding only sets text and does no lookup.
            tipView = (TextView) findViewById(R.id.tip);
        }
    }
}
