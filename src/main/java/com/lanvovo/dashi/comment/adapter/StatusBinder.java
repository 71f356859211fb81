/*
 * Draws a placeholder row in a comment list from a CommentStatusModel, showing either the failure
 * image or the empty image, and makes the whole row a retry button. The listener is given at
 * construction and may be null, in which case clicks do nothing.
 */
package com.lanvovo.dashi.comment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.model.CommentStatusModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * STATUS: 占位布局
 */
@SuppressWarnings({"deprecation", "WeakerAccess"})
public class StatusBinder extends ItemViewBinder<CommentStatusModel, StatusBinder.StatusViewHolder> {
    private StatusListener listener;

    @Override
    protected void onBindViewHolder(@NonNull StatusViewHolder holder, @NonNull CommentStatusModel status) {
        // Exactly one image is visible: isError true shows failView and false shows noneView, and
        // GONE also frees the hidden image's space.
        if (status.isError()) {
            holder.failView.setVisibility(View.VISIBLE);
            holder.noneView.setVisibility(View.GONE);
        } else {
            holder.failView.setVisibility(View.GONE);
            holder.noneView.setVisibility(View.VISIBLE);
        }
        // A new click listener replaces the previous one on every bind of a recycled row, and
        // retry is offered in both the error and the empty state.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (null != listener) {
                    listener.onRetry();
                }
            }
        });
    }

    @NonNull
    @Override
    protected StatusViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View root = layoutInflater.inflate(R.layout.comment_status_item, parent, false);
        return new StatusViewHolder(root);
    }

    public StatusBinder(StatusListener listener) {
        this.listener = listener;
    }

    static class StatusViewHolder extends RViewHolder {

        private ImageView noneView;
        private ImageView failView;

        StatusViewHolder(View root) {
            super(root.getContext(), root);
            initViews();
        }

        private void initViews() {

            // Both ids must exist in comment_status_item and be ImageViews, or the cast or the
            // later visibility calls fail.
            noneView = (ImageView) findViewById(R.id.comment_status_none);
            failView = (ImageView) findViewById(R.id.comment_status_fail);
        }
    }

    public interface StatusListener {
        void onRetry();
    }
}
