/*
 * Binds one service-category card that holds two four-column grids: the top grid shows every top
 * item, and the child grid shows at most four child items. Each bind builds one list of tab
 * descriptors, with the top items first and then the trimmed children, each tab carrying the item
 * id under "ext_data" and the item name. Each grid gets its own adapter, and its item binder
 * reports clicks with the adapter position. The child grid adds the number of top items to that
 * position so it points at the matching tab. Clicks are tracked for analytics, then routed through
 * AnswerRouter or AnswerService depending on the app config flag.
 */
package com.lanvovo.dashi.answer.main.item;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.ServerCategoryModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.base.fragment.TabInFo;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import mmc.image.ImageLoader2;

public class ServerCategoryViewBinder extends ItemViewBinder<ServerCategoryModel, ServerCategoryViewBinder.ViewHolder> {

    /**
     * Held for the nested binders, which use it for analytics, Glide and ImageLoader2 calls.
     */
    private Activity activity;
    /**
     * The Answer service.
     */
    private AnswerService answerService;

    /**
     * Instantiates a new Server category view binder.
     *
     * @param activity the activity
     */
    public ServerCategoryViewBinder(Activity activity) {
        this.activity = activity;
        // Looked up once per binder instance by route path. If the lookup yields null, clicks are
        // still tracked but nothing is opened.
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.answer_server_category_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ServerCategoryModel item) {

        Context context = holder.itemView.getContext();

        // Rebuilt on every bind and captured by both click listeners, so each card routes with its
        // own tab list. Tab order is every top item, then the kept children. For example, 3 top
        // and 6 child items give tabs 0 to 2 for top and 3 to 6 for the first four children.
        final ArrayList<TabInFo> tabs = new ArrayList<>();


        // Top items are all kept and are not trimmed, so the top grid position equals the tab
        // index.
        for (ServerCategoryModel.ItemModel itemModel : item.getTop()) {
            Bundle bundle = new Bundle();
            bundle.putString("ext_data", itemModel.getId());
            tabs.add(new TabInFo("", "", bundle, itemModel.getName()));
        }

        List<ServerCategoryModel.ItemModel> child = item.getChild();
        // At most 4 children are kept, one grid row, and the same trimmed list feeds both the tabs
        // and the child grid, so tab indexes stay aligned with what is shown. A null child list is
        // treated as empty.
        if (child == null) {
            child = new ArrayList<>();
        } else if (child.size() > 4) {
            // subList returns a view of the model's list rather than a copy. Both the tab loop and
            // the child grid read this same view.
            child = child.subList(0, 4);
        }
        for (ServerCategoryModel.ItemModel itemModel : child) {
            Bundle bundle = new Bundle();
            bundle.putString("ext_data", itemModel.getId());
            tabs.add(new TabInFo("", "", bundle, itemModel.getName()));
        }

        // Each bind installs a fresh layout manager and adapter, so a recycled holder never shows
        // the previous card's items.
        holder.topList.setLayoutManager(new GridLayoutManager(context, 4));
        Items topItems = new Items();
        topItems.addAll(item.getTop());
        MultiTypeAdapter topAdapter = new RAdapter(topItems);
        // The position passed in comes from the top grid, which already matches the tab index
        // because top tabs come first.
        topAdapter.register(ServerCategoryModel.ItemModel.class, new TopItemViewBinder(activity, new ItemClickListener() {
            @Override
            public void onItemClick(ServerCategoryModel.ItemModel item, int position) {
                // 各类服务点击埋点
                ConsultAnalytics.trackServiceCategoryClick(activity, item.getName());
                // Both the tracking above and this check run on every click. Without the service,
                // the click is only tracked.
                if (answerService != null) {
                    // The config flag picks the route: AnswerRouter when enabled, otherwise the
                    // service. Both receive the same tab list and index.
                    if (AppConfig.ConfigHolder.getInstance().isEnabled()) {
                        AnswerRouter.openCategoryServerList(tabs, position);
                    } else {
                        answerService.routerCategotyList(tabs, position);
                    }
                }
            }
        }));
        holder.topList.setAdapter(topAdapter);

        holder.childList.setLayoutManager(new GridLayoutManager(context, 4));
        Items childItems = new Items();
        MultiTypeAdapter childAdapter = new RAdapter(childItems);
        childAdapter.register(ServerCategoryModel.ItemModel.class, new ChildItemViewBinder(activity, new ItemClickListener() {
            @Override
            public void onItemClick(ServerCategoryModel.ItemModel itemModel, int position) {
                // 各类服务点击埋点
                ConsultAnalytics.trackServiceCategoryClick(activity, itemModel.getName());
                // Child positions are offset past the top tabs. With 3 top items, tapping the
                // second child (position 1) opens tab 3 + 1 = 4.
                int len = item.getTop().size();
                if (answerService != null) {
                    if (AppConfig.ConfigHolder.getInstance().isEnabled()) {
                        AnswerRouter.openCategoryServerList(tabs, len + position);
                    } else {
                        answerService.routerCategotyList(tabs, len + position);
                    }

                }
            }
        }));
        holder.childList.setAdapter(childAdapter);
        // The children are added to the same Items list that the adapter was constructed with.
        childItems.addAll(child);
    }

    /**
     * The type Top item view binder.
     */
    private static class TopItemViewBinder extends ItemViewBinder<ServerCategoryModel.ItemModel,
            TopItemViewBinder.ChildViewHolder> {

        /**
         * Supplied by the outer binder and used for image loading calls on this item.
         */
        private Activity activity;
        /**
         * Receives the clicked item and its position in the top grid. A null listener makes clicks
         * do nothing.
         */
        private ItemClickListener listener;
        private ImageLoader2 imageLoader;

        /**
         * Instantiates a new Top item view binder.
         *
         * @param activity the activity
         * @param listener the listener
         */
        public TopItemViewBinder(Activity activity, ItemClickListener listener) {
            this.activity = activity;
            this.listener = listener;
            imageLoader = ImageLoader2.getInstance();

        }

        /**
         * The type Child view holder.
         */
        protected static class ChildViewHolder extends RViewHolder {

            /**
             * Java runs field initializers after the superclass constructor returns, so these
             * lookups happen once super(itemView) has run.
             */
            private final ImageView imageView = (ImageView) findViewById(R.id.image);
            private final TextView nameView = (TextView) findViewById(R.id.name);
            private final ImageView tagView = (ImageView) findViewById(R.id.tag);

            /**
             * Instantiates a new Child view holder.
             *
             * @param itemView the item view
             */
            public ChildViewHolder(View itemView) {
                super(itemView);
            }
        }

        @NonNull
        @Override
        protected ChildViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            View root = inflater.inflate(R.layout.answer_server_category_child_item_top, parent, false);
            return new ChildViewHolder(root);
        }

        @Override
        protected void onBindViewHolder(@NonNull ChildViewHolder holder, @NonNull ServerCategoryModel.ItemModel item) {
            holder.nameView.setText(item.getName());
            // When the flag is enabled, the image field is shown through ImageLoader2. Otherwise
            // the icon field is used instead.
            if (AppConfig.ConfigHolder.getInstance().isEnabled()) {
                imageLoader.display(activity, item.getImage(), holder.imageView, -1);
            } else {
                String icon = item.getIcon();
                // An icon URL ending in ".gif" goes to Glide with asGif so it plays as an
                // animation. Empty, null or other URLs go to ImageLoader2.
                if (!TextUtils.isEmpty(icon) && icon.endsWith(".gif")) {
                    Glide.with(activity).asGif().load(icon).into(holder.imageView);
                } else {
                    imageLoader.display(activity, icon, holder.imageView, -1);
                }
            }
            // TextUtils.isEmpty covers both null and "". Visibility is set in both branches
            // because holders are reused, and a tag shown for one item would otherwise stay for
            // the next.
            if (TextUtils.isEmpty(item.getTagIcon())) {
                holder.tagView.setVisibility(View.GONE);
            } else {
                holder.tagView.setVisibility(View.VISIBLE);
                imageLoader.display(activity, item.getTagIcon(), holder.tagView, 0);
            }
            // A new listener replaces the old one on each bind, so the click always refers to the
            // item bound last.
            holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
                @Override
                public void doClick(View view) {
                    if (listener != null) {
                        // The position is read at click time rather than captured at bind time, so
                        // it reflects the holder's current place in the top grid.
                        int p = holder.getAdapterPosition();
                        listener.onItemClick(item, p);
                    }
                }
            });

        }
    }

    /**
     * 子类容器
     */
    protected static class ChildItemViewBinder extends ItemViewBinder<ServerCategoryModel.ItemModel, ChildItemViewBinder.ChildItemViewHolder> {
        /**
         * Same role as in the top binder: the activity is used for Glide and ImageLoader2 calls.
         */
        private Activity activity;
        /**
         * Reports clicks with the position inside the child grid only. The outer binder adds the
         * top-item count to turn it into a tab index.
         */
        private ItemClickListener listener;

        private ImageLoader2 imageLoader;

        /**
         * The type Child item view holder.
         */
        static class ChildItemViewHolder extends RViewHolder {

            private final ImageView imageView = (ImageView) findViewById(R.id.image);
            private final TextView nameView = (TextView) findViewById(R.id.name);
            private final ImageView tagView = (ImageView) findViewById(R.id.tag);

            /**
             * Instantiates a new Child item view holder.
             *
             * @param itemView the item view
             */
            public ChildItemViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Instantiates a new Child item view binder.
         *
         * @param activity the activity
         * @param listener the listener
         */
        public ChildItemViewBinder(Activity activity, ItemClickListener listener) {
            this.activity = activity;
            this.listener = listener;
            // Shared loader instance, fetched once per binder.
            imageLoader = ImageLoader2.getInstance();

        }

        @NonNull
        @Override
        protected ChildItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            View root = inflater.inflate(R.layout.answer_server_category_child_item, parent, false);
            return new ChildItemViewHolder(root);
        }

        @Override
        protected void onBindViewHolder(@NonNull ChildItemViewHolder holder, @NonNull ServerCategoryModel.ItemModel item) {
            // The image-source choice matches the top binder: the image field when the flag is on,
            // otherwise the icon, with GIF URLs handled by Glide.
            if (AppConfig.ConfigHolder.getInstance().isEnabled()) {
                imageLoader.display(activity, item.getImage(), holder.imageView, -1);
            } else {
                String icon = item.getIcon();
                if (!TextUtils.isEmpty(icon) && icon.endsWith(".gif")) {
                    Glide.with(activity).asGif().load(icon).into(holder.imageView);
                } else {
                    imageLoader.display(activity, icon, holder.imageView, -1);
                }
            }
            // Reset in both branches so a recycled holder does not keep the previous item's tag.
            if (TextUtils.isEmpty(item.getTagIcon())) {
                holder.tagView.setVisibility(View.GONE);
            } else {
                holder.tagView.setVisibility(View.VISIBLE);
                imageLoader.display(activity, item.getTagIcon(), holder.tagView, 0);
            }

            // The name is set on every bind, since recycled holders carry old text.
            holder.nameView.setText(item.getName());

            holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
                @Override
                public void doClick(View view) {
                    if (listener != null) {
                        // The adapter position is read when the click happens, not when the item
                        // is bound.
                        listener.onItemClick(item, holder.getAdapterPosition());
                    }
                }
            });
        }
    }


    /**
     * The type View holder.
     */
    protected static class ViewHolder extends RViewHolder {

        /**
         * Grid of top items. It spans four columns and holds every top entry.
         */
        private final RecyclerView topList;

        /**
         * Grid of child items, four columns, fed from the trimmed child list.
         */
        private final RecyclerView childList;

        /**
         * Instantiates a new View holder.
         *
         * @param itemView the item view
         */
        ViewHolder(View itemView) {
            super(itemView);
            // Both grids are resolved once when the holder is created and reused across binds.
            topList = itemView.findViewById(R.id.top_list);
            childList = itemView.findViewById(R.id.child_list);
        }
    }

    /**
     * The interface Item click listener.
     */
    public interface ItemClickListener {
        /**
         * On item click.
         *
         * @param item     the item
         * @param position the position
         */
        void onItemClick(ServerCategoryModel.ItemModel item, int position);
    }

}
