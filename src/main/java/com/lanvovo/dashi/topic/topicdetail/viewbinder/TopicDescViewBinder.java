/*
 * Renders the description block of a topic. The holder's bindModel fills a plain description view
 * and inflates one view per image, and tapping an image opens an image browser at that image's
 * index. onBindViewHolder then sets up an expandable text view. After the next layout pass it
 * decides whether that text or the expanded container is visible, and the choice follows the
 * model's expand flag. A click on the text flips the flag and swaps the two views at once.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.topicdetail.model.TopicDescModel;
import com.lanvovo.dashi.topic.topicdetail.view.RightExpandTextView;
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.ImageBrowser;

import java.util.ArrayList;
import java.util.Iterator;

import mmc.image.ImageLoader2;
import oms.mmc.util.AppHelper;

/**
 * <pre>
 *     <p>
 *         话题描述区Binder
 *     </p>
 * </pre>
 *
 */
public class TopicDescViewBinder extends ItemViewBinder<TopicDescModel, TopicDescViewBinder.TopicDescViewHolder> {
    /**
     * The activity is passed into each holder, which needs it for inflation, image loading and
     * opening the image browser.
     */
    private Activity activity;

    public TopicDescViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected TopicDescViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The view is inflated with attachToRoot false so that the list, not the inflater, adds it
        // to the parent.
        View view = inflater.inflate(R.layout.topic_answer_list_topic_desc_item, parent, false);
        return new TopicDescViewBinder.TopicDescViewHolder(activity, view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TopicDescViewHolder holder, @NonNull TopicDescModel model) {
        // Descriptions and images are filled in before the expand logic runs, which only controls
        // the text and container visibility.
        holder.bindModel(model);
        String desc = model.getDescription();

        // Expansion is requested only when the model has at least one image; a null or empty list
        // turns it off.
        if (model.getImages() == null || model.getImages().isEmpty()) {
            holder.expandText.setNeedExpand(false);
        } else {
            holder.expandText.setNeedExpand(true);
        }
        holder.expandText.setText(TextUtils.isEmpty(desc) ? "" : desc);
        // A new listener is added on every bind and removes itself on its first callback, so the
        // visibility choice runs once per bind, after layout, when needsExpand can reflect the
        // laid-out text.
        holder.expandText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.expandText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // When expansion is needed, the flag decides which view shows: expanded shows the
                // container and hides the text, and collapsed does the reverse. Otherwise the text
                // is hidden and the container is always shown.
                if (holder.expandText.needsExpand()) {
                    holder.expandText.setVisibility(model.isExpand() ? View.GONE : View.VISIBLE);
                    holder.expandContainer.setVisibility(model.isExpand() ? View.VISIBLE : View.GONE);
                } else {
                    holder.expandText.setVisibility(View.GONE);
                    holder.expandContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        holder.expandText.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View v) {
                // The state lives on the model, so a rebound holder shows its item's own choice;
                // for example, false becomes true, which hides the text and shows the container.
                model.setExpand(!model.isExpand());
                holder.expandText.setVisibility(model.isExpand() ? View.GONE : View.VISIBLE);
                holder.expandContainer.setVisibility(model.isExpand() ? View.VISIBLE : View.GONE);
            }
        });
    }

    static
    class TopicDescViewHolder extends RViewHolder {

        /**
         * Holds a copy of the bound model's images, read by the image click handlers; it is
         * cleared and refilled on each bind that has images.
         */
        private ArrayList<Images> images = new ArrayList<>();
        /**
         * 描述
         */
        private RightExpandTextView expandText;
        /**
         * 展开View
         */
        private View expandContainer;
        /**
         * 描述View
         */
        private TextView descriptionView;
        /**
         * 图片容器
         */
        private LinearLayout imageContainer;
        private LayoutInflater inflater;
        private ImageLoader2 imageLoader;
        private Activity activity;

        TopicDescViewHolder(Activity activity, View view) {
            super(view.getContext(), view);
            this.activity = activity;
            this.inflater = LayoutInflater.from(activity);
            this.imageLoader = ImageLoader2.getInstance();
            expandText = (RightExpandTextView) findViewById(R.id.topic_cos_description);
            expandContainer = findViewById(R.id.topic_desc_expand_container);
            descriptionView = (TextView) findViewById(R.id.topic_description);
            imageContainer = (LinearLayout) findViewById(R.id.topic_img_container);
        }

        public void bindModel(TopicDescModel model) {
            String desc = model.getDescription();
            descriptionView.setText(TextUtils.isEmpty(desc) ? "" : desc);
            descriptionView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);

            if (model.getImages() == null || model.getImages().isEmpty()) {
                imageContainer.setVisibility(View.GONE);
            } else {
                // Both the list and the container's child views are cleared before refilling, so a
                // recycled holder does not show the previous item's images.
                images.clear();
                imageContainer.removeAllViews();
                images.addAll(model.getImages());
                imageContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < images.size(); i++) {
                    // The loop is bounded by the copied list and reads from the model's list,
                    // which hold the same items right after addAll.
                    Images image = model.getImages().get(i);
                    View view = inflater.inflate(R.layout.topic_answer_list_detail_img_item, imageContainer, false);
                    ImageView imgView = view.findViewById(R.id.topic_img);
                    imageLoader.display(activity, image.getImageUrl(), imgView, -1);
                    // Each image after the first gets a 10dp top margin; three images give two
                    // 10dp gaps and none above the first. The cast works because inflating against
                    // imageContainer yields LinearLayout params.
                    if (i != 0) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                        params.topMargin = AppHelper.dpToPx(inflater.getContext(), 10.0F);
                    }
                    imageContainer.addView(view);
                    final int position = i;
                    view.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void doClick(View v) {
                            // The URL list is built from the images field at click time, so the
                            // browser gets every image and starts at the tapped one; tapping the
                            // second of three opens it at index 1.
                            ArrayList<String> strings = new ArrayList<>();
                            for (Iterator<Images> iterator = images.iterator(); iterator.hasNext(); ) {
                                Images item = iterator.next();
                                strings.add(item.getImageUrl());
                            }
                            ImageBrowser.openImages(activity, strings, position);
                        }
                    });
                }
            }

        }
    }
}
