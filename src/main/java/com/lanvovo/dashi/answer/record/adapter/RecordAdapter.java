/*
 * Binds each RecordModel to a service-record row showing a status badge, title, pay time,
 * formatted service hours and price. A delete tap is reported to the owner's OnItemDeleteListener,
 * which decides what removal means. A tap on the row opens the record's H5 URL through the home
 * service. Both taps go through LoginGuardClickListener.
 */
package com.lanvovo.dashi.answer.record.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chatsetting.model.RecordModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

public class RecordAdapter extends ItemViewBinder<RecordModel, RViewHolder> {

    /**
     * Receives the row's adapter position read at click time, together with the bound record.
     */
    public interface OnItemDeleteListener {
        void onItemDelete(int position, RecordModel data);
    }

    private Activity activity;

    /**
     * May be null, in which case delete taps do nothing.
     */
    private OnItemDeleteListener listener;

    public RecordAdapter(Activity activity, OnItemDeleteListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    @NonNull
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // The row is inflated with attachToRoot false because the list attaches the row itself.
        return new RViewHolder(inflater.inflate(R.layout.answer_chatsetting_record_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(final @NonNull RViewHolder holder, final @NonNull RecordModel item) {
        // Only two badge states exist: a working record gets the working text and status_1
        // background, and every other record is shown as finished with status_2.
        if (item.isWroking()) {
            holder.setText(R.id.tv_states, holder.getString(R.string.answer_chatsetting_status_working));
            holder.setBackgroundResource(R.id.tv_states, R.drawable.answer_chat_setting_item_status_1);
        } else {
            holder.setText(R.id.tv_states, holder.getString(R.string.answer_chatsetting_status_finish));
            holder.setBackgroundResource(R.id.tv_states, R.drawable.answer_chat_setting_item_status_2);
        }
        holder.setText(R.id.tv_title, item.getServiceName());
        holder.setText(R.id.tv_date, item.getPayTime());
        // The service hours go through TimeFormatter.formatHours before being placed in the format
        // string.
        holder.setText(R.id.tv_server_time, holder.formatString(R.string.answer_chatsetting_server_time, TimeFormatter.formatHours(item.getServiceHour())));
        holder.setText(R.id.tv_price, holder.formatString(R.string.answer_chatsetting_price, item.getFinalPrice()));
        holder.setOnClickListener(R.id.delete, new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    // The position is read at click time, not captured at bind time, so moves or
                    // removals since binding are reflected. It can be -1 (NO_POSITION) while the
                    // row is being removed.
                    listener.onItemDelete(holder.getAdapterPosition(), item);
                }
            }
        });
        holder.setOnClickListener(R.id.record_layout, new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The service is looked up by path on every tap, and the cast assumes that path
                // resolves to a HomeService.
                HomeService service = (HomeService) NavigationHelper.navigation("/homes/main");
                service.routerUrl(item.getH5Url());

            }
        });
    }
}
