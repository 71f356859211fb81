/*
 * Shows a live-section title row whose more_lives view forwards clicks to the callback given to
 * the constructor. The bound model's content is never read. Each bind installs a new listener that
 * replaces the one a recycled holder had, so every row calls the same shared callback.
 */
package com.lanvovo.dashi.recommend.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.recomm.model.HomeLiveTitleModel;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * Des：推荐加载直播
 * <p>
 */
public class HomeLiveTitleBinder extends ItemViewBinder<HomeLiveTitleModel, HomeLiveTitleBinder.ViewHolder> {
    /**
     * Shared by every row this binder binds, and called with no arguments on each click.
     */
    private VoidCallback moreListener;

    public HomeLiveTitleBinder(VoidCallback moreListener) {
        this.moreListener = moreListener;
    }

    public static class ViewHolder extends RViewHolder {

        private TextView moreLivesView;

        public ViewHolder(View root) {
            super(root.getContext(), root);
            moreLivesView = (TextView) findViewById(R.id.more_lives);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.recommend_live_home_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeLiveTitleModel model) {
        // Set on every bind rather than once in the holder; setOnClickListener replaces any
        // earlier listener, so clicks never trigger the callback twice.
        holder.moreLivesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreListener.call();
            }
        });
    }
}
