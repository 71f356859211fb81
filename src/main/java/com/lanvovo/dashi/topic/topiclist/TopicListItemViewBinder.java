/*
 * Binds each TopicAllItemModel to a list row. The constructor fixes the activity, the sort order
 * and an optional click listener. onCreateViewHolder inflates the row layout, and the nested
 * ViewHolder caches its four views once. onBindViewHolder then fills in the title, the first cover
 * image and a follow/answer summary. The sort order chosen at construction decides, for every row,
 * whether the creation time appears. The whole row and its join text both report clicks through
 * the same listener callback, with the row position and model.
 */
package com.lanvovo.dashi.topic.topiclist;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

import java.util.ArrayList;

import mmc.image.ImageLoader2;

/**
 * 话题列表条目
 */
public class TopicListItemViewBinder extends ItemViewBinder<TopicAllItemModel, TopicListItemViewBinder.ViewHolder> {


    /**
     * Fetched once from getInstance in the constructor and reused for every cover this binder
     * displays.
     */
    private ImageLoader2 imageLoader;
    /**
     * 所处{@link android.app.Activity}
     */
    private Activity activity;
    /**
     * 排序方式
     */
    private SortTypeEnum sortType;

    /**
     * May be null, in which case both click handlers do nothing.
     */
    private OnItemClickListener listener;


    /**
     * The sort type is fixed for the binder's lifetime, so showing rows under a different sort
     * needs a new binder.
     */
    public TopicListItemViewBinder(Activity activity, SortTypeEnum sortType, OnItemClickListener listener) {
        this.activity = activity;
        this.sortType = sortType;
        this.imageLoader = ImageLoader2.getInstance();
        this.listener = listener;
    }

    public Activity getActivity() {
        return activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false lets the layout params resolve against the parent
        // without adding the view to it.
        View view = inflater.inflate(R.layout.topic_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Click listeners are set again on every bind so a recycled holder reports the item it
     * currently shows, not an earlier one.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final TopicAllItemModel item) {
        Context context = holder.itemView.getContext();
        String title = item.getTitle();
        //设置标题
        holder.titleText.setText(title);
        //设置封面
        ArrayList<String> covers = item.getCover();
        // A null or empty cover list hides the image with GONE, so it takes no space. Otherwise
        // only the first URL is used: covers [a, b] displays a.
        if (covers == null || covers.isEmpty()) {
            holder.coverImage.setVisibility(View.GONE);
        } else {
            // Visibility is reset explicitly because a recycled holder may have been hidden by an
            // earlier item without covers.
            holder.coverImage.setVisibility(View.VISIBLE);
            String imgUrl = covers.get(0);
            imageLoader.display(getActivity(), imgUrl, holder.coverImage, R.drawable.base_def_img_rect_horizontal);
        }
        //设置多少人关注和回答
        //热门不显示时间，其他排序显示创建时间
        String topicInfo;
        // HOT fills the two-argument string with follow and answer counts. Any other sort uses the
        // three-argument string, which adds the creation time formatted by
        // TimeFormatter.formatTimeAgo.
        if (sortType == SortTypeEnum.HOT) {
            topicInfo = context.getString(R.string.topic_topic_follow_answer,
                    item.getFollowCount(), item.getAnswerCount());
        } else {
            topicInfo = context.getString(R.string.topic_topic_follow_answer2,
                    item.getFollowCount(), item.getAnswerCount(), TimeFormatter.formatTimeAgo(item.getCreateTime()));
        }

        holder.infoText.setText(topicInfo);

        //加入话题点击事件
        holder.joinText.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The position comes from getPosition(holder) when the click happens, while item
                // is the model captured at bind time.
                if (listener != null) {
                    listener.onItemClick(getPosition(holder), item);
                }
            }
        });

        // The row click makes the same callback as the join text, so the listener cannot tell the
        // two apart.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getPosition(holder), item);
                }
            }
        });

    }


    /**
     * 数据项ViewHolder
     */
    public static class ViewHolder extends RViewHolder {
        /**
         * Public so the binder reads them directly. They are filled once by bindViews from the
         * constructor.
         */
        public TextView titleText;
        public TextView infoText;
        public TextView joinText;
        public ImageView coverImage;


        ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            bindViews(itemView);
        }

        /**
         * 绑定控件
         */
        private void bindViews(View itemView) {
            coverImage = itemView.findViewById(R.id.topic_img);
            titleText = itemView.findViewById(R.id.topic_text);
            joinText = itemView.findViewById(R.id.topic_join);
            infoText = itemView.findViewById(R.id.topic_info);
        }
    }

    /**
     * item 的点击事件
     */
    public interface OnItemClickListener {
        /**
         * 条目的点击事件回调
         *
         * @param position 当前点击位置
         * @param data     点击条目的数据
         */
        void onItemClick(int position, TopicAllItemModel data);
    }


}
