/*
 * Builds list rows for ServiceMoreModel items from a fixed layout. Binding only attaches a click
 * handler that reports the row's position and model to the listener given at construction. No
 * model data is written into the row's views, so the row's look comes entirely from the layout.
 */
package com.lanvovo.dashi.ucenter.service.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.ServiceMoreModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;

public class ServiceMoreViewBinder2 extends ItemViewBinder<ServiceMoreModel, ServiceMoreViewBinder2.ServiceMoreViewHolder> {

    private FragmentActivity activity;
    /**
     * May be null, in which case clicks on the row do nothing.
     */
    private OnItemClickListener listener;

    public ServiceMoreViewBinder2(FragmentActivity activity, OnItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ServiceMoreViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_service_card_more_item, parent, false);
        return new ServiceMoreViewHolder(view);
    }

    @Override
    protected void bindViewHolder(@NonNull final ServiceMoreViewHolder holder, @NonNull final ServiceMoreModel item) {
        // A new handler replaces the old one on each bind, so a recycled row reports the item it
        // was most recently bound to.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    // The position is read when the row is tapped, not when it is bound, so it
                    // still matches after rows above it are added or removed.
                    listener.onItemClick(holder.getAdapterPosition(), item);
                }
            }
        });
    }


    static class ServiceMoreViewHolder extends RViewHolder {
        ServiceMoreViewHolder(View itemView) {
            super(itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position, ServiceMoreModel serviceMoreModel);
    }
}
