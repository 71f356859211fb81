/*
 * Binds an ImpressionModel to a list row of tag chips: visible tags always, plus a hidden-tag
 * section that a tap on the toggle group expands or collapses. Expansion is driven by the shared
 * ExpandHelper singleton, whose animation this binder switches off. The holder listens for
 * expansion changes to rotate the arrow and names the hidden-tag layout as what expands. Each tap
 * reads the singleton's state to set the toggle label, and an expand also sends a tracking event
 * with the item's teacher id.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.model.ImpressionModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.animation2.ExpandHelper;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.List;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 印象
 */
public class ImpressionViewBinder extends ItemViewBinder<ImpressionModel, ImpressionViewBinder.ImpressionViewHolder> {

    /**
     * Used only as the context for the expand tracking event.
     */
    private Activity activity;

    /**
     * The setting is made on the singleton's config, so it also turns off animation for every
     * other user of ExpandHelper.
     */
    public ImpressionViewBinder(Activity activity) {
        this.activity = activity;
        //不设置动画
        ExpandHelper.getInstance().getConfig().setAnimated(false);
    }

    @NonNull
    @Override
    protected ImpressionViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_tcenter_impression_item, parent, false);
        return new ImpressionViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ImpressionViewHolder holder, @NonNull ImpressionModel item) {
        // The row's own context inflates tag views and resolves strings, so the activity is not
        // needed for rendering.
        Context context = holder.itemView.getContext();
        //展开状态
        ExpandHelper.getInstance().isExpandState();

        List<String> showTagList = item.getShowTagList();
        // A null or empty visible list shows the no-data text and hides both the tags and the
        // toggle group, even if hidden tags exist.
        if (showTagList != null && showTagList.size() > 0) {
            holder.noDataText.setVisibility(View.GONE);
            holder.showTagLayout.setVisibility(View.VISIBLE);
            //渲染首页数据
            holder.showTagLayout.setAdapter(new TagAdapter<String>(showTagList) {
                @Override
                public View getView(FlowLayout parent, int position, String info) {
                    // A fresh adapter is set on every bind, so tag views from a recycled row are
                    // rebuilt for the new item.
                    return createTagView(context, info);
                }
            });

            // The hidden-tag group and its toggle are only set up when the model reports hidden
            // tags; otherwise the group is hidden and its toggle cleared.
            if (item.isHasHide()) {
                holder.showGroup.setVisibility(View.VISIBLE);

                List<String> hideTagList = item.getHideTagList();
                // These tags fill the layout that the holder returns as its expand target, so
                // toggling shows or hides exactly this list.
                holder.hideTagLayout.setAdapter(new TagAdapter<String>(hideTagList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String info) {
                        return createTagView(context, info);
                    }
                });

                // The expander is re-bound on every bind because holders are reused across
                // positions.
                holder.expandHelper.bind(holder, holder.getAdapterPosition());
                // Setting a new listener replaces one left from an earlier bind, so the tap always
                // acts on the current item.
                holder.showGroup.setOnClickListener(new OnDebouncedClickListener() {
                    @Override
                    protected void onDebouncedClick(View v) {
                        holder.expandHelper.toggle(holder);
                        // The state is read after toggle, so an expand sets the close label and is
                        // tracked, while a collapse only restores the expand label.
                        if (ExpandHelper.getInstance().isExpanded()) {
                            PageEventTracker.trackImpressionExpand(activity, item.getTeacherId());
                            holder.showText.setText(context.getResources().getString(R.string.ucenter_close));
                        } else {
                            holder.showText.setText(context.getResources().getString(R.string.ucenter_expand));
                        }
                    }
                });
            } else {
                holder.showGroup.setVisibility(View.GONE);
                // The listener is cleared because a recycled holder would otherwise keep the
                // previous item's toggle and teacher id.
                holder.showGroup.setOnClickListener(null);
            }
        } else {
            holder.noDataText.setVisibility(View.VISIBLE);
            holder.showTagLayout.setVisibility(View.GONE);
            holder.showGroup.setVisibility(View.GONE);
            holder.showGroup.setOnClickListener(null);
        }
    }

    private TextView createTagView(Context context, String info) {
        TextView tagView = new TextView(context);
        tagView.setText(info);
        tagView.setBackgroundResource(R.drawable.base_bg_teacher_tag);
        tagView.setTextSize(12);
        tagView.setMaxLines(1);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        tagView.setPadding(
                DensityUtils.dp(context, 10),
                DensityUtils.dp(context, 8),
                DensityUtils.dp(context, 10),
                DensityUtils.dp(context, 8));
        tagView.setTextColor(ContextCompat.getColor(context, R.color.base_color_3686ff));

        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(
                DensityUtils.dp(context, 0),
                DensityUtils.dp(context, 0),
                DensityUtils.dp(context, 9.5f),
                DensityUtils.dp(context, 11));
        tagView.setLayoutParams(marginLayoutParams);
        return tagView;
    }

    /**
     * Holds a row's views and acts as the ExpandHelper listener for that row.
     */
    public class ImpressionViewHolder extends RViewHolder implements ExpandHelper.ExpandListener {

        TextView noDataText;

        TagFlowLayout showTagLayout;

        TagFlowLayout hideTagLayout;

        Group showGroup;

        TextView showText;

        ImageView showArrow;

        /**
         * Taken from the singleton when the holder is created and bound to the row's position on
         * each bind.
         */
        ExpandHelper.Expander expandHelper;

        ImpressionViewHolder(View itemView) {
            super(itemView);
            noDataText = itemView.findViewById(R.id.uc_tea_center_impression_no_data);
            showTagLayout = itemView.findViewById(R.id.uc_tea_center_impression_tag_show);
            hideTagLayout = itemView.findViewById(R.id.uc_tea_center_impression_tag_hide);
            showGroup = itemView.findViewById(R.id.uc_tea_center_impression_show_group);
            showText = itemView.findViewById(R.id.uc_tea_center_impression_show_txt);
            showArrow = itemView.findViewById(R.id.uc_tea_center_impression_show_allow);
            expandHelper = ExpandHelper.getInstance().getExpander();
        }

        /**
         * The arrow turns from 180 to 0 degrees on expand and from 0 to 180 on collapse, so each
         * change flips its direction.
         */
        @Override
        public void onExpandChanged(boolean isExpanded) {
            if (isExpanded) {
                ExpandHelper.getInstance().rotate(showArrow, 180f, 0f);
            } else {
                ExpandHelper.getInstance().rotate(showArrow, 0f, 180f);
            }
        }

        @Override
        public View getExpandTarget() {
            return hideTagLayout;
        }
    }
}
