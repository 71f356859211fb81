/*
 * Shows ServiceMoreModel rows in a list through RAdapter. onCreateViewHolder inflates the
 * more-card row layout, and onBindViewHolder puts a LoginClickListener on the whole row. When that
 * listener's onDelayedClick fires, the row's current adapter position and its model go to the
 * OnItemClickListener passed to the constructor.
 */
package com.lanvovo.dashi.ucenter.service.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.ServiceMoreModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;

public class ServiceMoreAdapter extends RAdapter<ServiceMoreModel, ServiceMoreAdapter.ServiceMoreViewHolder> {
    private FragmentActivity activity;
    private OnItemClickListener listener;

    public ServiceMoreAdapter(FragmentActivity activity, OnItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ServiceMoreViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.ucenter_service_card_more_item, parent, false);
        return new ServiceMoreViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServiceMoreViewHolder holder, @NonNull ServiceMoreModel model) {
        // A new listener is set on every bind and replaces the one from the row's previous model,
        // so a recycled row reports only the model it last showed.
        holder.itemView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                // A null listener given to the constructor turns row clicks into no-ops.
                if (listener != null) {
                    // The position is read when the click happens rather than at bind time, so it
                    // reflects any moves since the row was bound.
                    listener.onItemClick(holder.getAdapterPosition(), model);
                }
            }
        });
    }

    static class ServiceMoreViewHolder extends RViewHolder {
        ServiceMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives row clicks, where index is the holder's adapter position at click time and model is
     * the item last bound to that row.
     */
    public interface OnItemClickListener {
        void onItemClick(int index, ServiceMoreModel model);
    }
}
