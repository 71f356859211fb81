/*
 * Binds the "more services" toggle row, switching its label and arrow between a collapsed and an
 * expanded look each time it is tapped. One expanded flag belongs to the binder instance rather
 * than to any holder, so every row it binds shows the same state. A tap first reports the adapter
 * position and model to the listener and then flips the flag. The listener is expected to change
 * the list itself.
 */
package com.lanvovo.dashi.ucenter.service.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.ServiceMoreModel;
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ServiceMoreViewBinder extends ItemViewBinder<ServiceMoreModel, ServiceMoreViewBinder.ServiceMoreViewHolder> {
    private FragmentActivity activity;
    /**
     * Starts false (collapsed). It is read on every bind and flipped only inside the click
     * handler.
     */
    private boolean expanded;

    public interface OnItemClickListener {
        /**
         * @param position 点击 位置
         * @param item     点击 对象
         */
        void onItemClick(int position, ServiceMoreModel item);
    }

    private OnItemClickListener listener;

    public ServiceMoreViewBinder(FragmentActivity activity, OnItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ServiceMoreViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_service_card_more_item, parent, false);
        return new ServiceMoreViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServiceMoreViewHolder holder, @NonNull ServiceMoreModel model) {
        // When collapsed the row shows "更多服务" with the arrow at 0 degrees. When expanded it shows
        // "收起" with the arrow turned 180 degrees, pointing the other way.
        holder.showMoreText.setText(expanded ? "收起":"更多服务");
        holder.arrowImage.setRotation(expanded ? 180 : 0);
        holder.itemView.setOnClickListener(
                new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // With a null listener the tap does nothing, so the flag and the look
                        // never change.
                        if (listener != null) {
                            // The listener sees the state from before the flip. getAdapterPosition
                            // can return RecyclerView.NO_POSITION (-1) if the holder is not
                            // currently tied to an adapter position.
                            listener.onItemClick(( holder).getAdapterPosition(), model);

                            expanded = !expanded;

                            // Label and arrow are set on click and restored from expanded on
                            // every bind.
                            holder.showMoreText.setText(expanded ? "收起":"更多服务");
                            holder.arrowImage.setRotation(expanded ? 180 : 0);
                        }
                    }
                });
    }

    static class ServiceMoreViewHolder extends RViewHolder {
        TextView showMoreText;
        ImageView arrowImage;

        ServiceMoreViewHolder(View itemView) {
            super(itemView);
            showMoreText = itemView.findViewById ( R.id.tvShowMore );
            arrowImage = itemView.findViewById ( R.id.ivArrow );
        }
    }
}
