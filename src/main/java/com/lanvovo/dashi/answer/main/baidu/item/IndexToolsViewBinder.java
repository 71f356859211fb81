/*
 * Renders a home-page tool grid: each IndexToolsListModel row holds a nested RecyclerView, laid
 * out four columns wide, whose adapter is rebuilt from the model's tool list on every bind. Each
 * tool cell is drawn by the private TopItemViewBinder, which shows the tool's name and icon and
 * forwards clicks to a ToolClickListener. The outer binder supplies that listener. On a click it
 * records an analytics event with the tool name, then passes the tool's action and action content
 * to the home service looked up at construction, when that service is present.
 */
package com.lanvovo.dashi.answer.main.baidu.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.baidu.model.IndexToolsListModel;
import com.lanvovo.dashi.answer.main.baidu.model.IndexToolsModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import mmc.image.ImageLoader2;

public class IndexToolsViewBinder extends RItemViewBinder<IndexToolsListModel, IndexToolsViewBinder.ViewHolder> {
    private Activity activity;
    private HomeService homeService;

    public IndexToolsViewBinder(Activity activity) {
        this.activity = activity;
        // The router lookup happens once per binder, and the result is checked for null before
        // each use in the click handler.
        this.homeService = (HomeService) NavigationHelper.navigate("/homes/main");
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.answer_index_tools_item, parent, false);
        return new ViewHolder(view);
    }

    protected void bindData(@NonNull ViewHolder viewHolder, @NonNull IndexToolsListModel item) {
        Context context = viewHolder.itemView.getContext();
        // A fresh layout manager and adapter are set on every bind, so a recycled row drops the
        // previous row's tools and listeners. With four columns, six tools fill one row of four
        // and a second row of two.
        viewHolder.topList.setLayoutManager(new GridLayoutManager(context, 4));
        Items items = new Items();
        items.addAll(item.getIndexToolsModelList());
        MultiTypeAdapter adapter = new RAdapter(items);
        // The listener is built here so it can capture activity and homeService; the static inner
        // binder holds only what is passed in.
        adapter.register(IndexToolsModel.class, new TopItemViewBinder(activity, new ToolClickListener() {
            @Override
            public void onItemClick(IndexToolsModel model) {
                // The analytics event is sent before dispatch and is sent even when homeService is
                // null.
                ConsultAnalytics.trackHomeIconClick(activity, model.getName());
                if (homeService != null) {
                    // The action content reaches the service in its toString() form.
                    homeService.msgHandle(model.getAction(), model.getActionContent().toString());
                }
            }
        }));
        viewHolder.topList.setAdapter(adapter);
    }

    protected static class ViewHolder extends RViewHolder {
        /**
         * The grid RecyclerView that holds the tool cells for this row.
         */
        private final RecyclerView topList;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            topList = itemView.findViewById(R.id.top_list);
        }
    }

    /**
     * Callback through which the inner binder hands the clicked tool back to the outer binder.
     */
    public interface ToolClickListener {
        void onItemClick(IndexToolsModel model);
    }

    private static class TopItemViewBinder extends RItemViewBinder<IndexToolsModel, TopItemViewBinder.ChildViewHolder> {
        private Activity activity;
        private ToolClickListener clickListener;
        private ImageLoader2 imageLoader;

        public TopItemViewBinder(Activity activity, ToolClickListener clickListener) {
            this.activity = activity;
            this.clickListener = clickListener;
            // The shared ImageLoader2 instance is fetched once and reused for every cell this
            // binder draws.
            imageLoader = ImageLoader2.getInstance();
        }

        @NonNull
        @Override
        protected ChildViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
            View view = layoutInflater.inflate(R.layout.answer_server_category_child_item_top, parent, false);
            return new ChildViewHolder(view);
        }

            protected void bindData(@NonNull ChildViewHolder viewHolder, @NonNull IndexToolsModel model) {
            viewHolder.nameView.setText(model.getName());
            imageLoader.display(activity, model.getIcon(), viewHolder.imageView, -1);
            // The click listener is replaced on each bind, so a recycled cell always reports the
            // model it currently shows.
            viewHolder.itemView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void doClick(View v) {
                    // The listener is optional; a null listener makes the cell ignore clicks.
                    if (clickListener != null) {
                        clickListener.onItemClick(model);
                    }
                }
            });
        }

        protected static class ChildViewHolder extends RViewHolder {
            private final ImageView imageView;
            private final TextView nameView;

            public ChildViewHolder(View itemView) {
                super(itemView);
                // Views are looked up through RViewHolder's findViewById on the inflated cell
                // layout.
                imageView = findViewById(R.id.image);
                nameView = findViewById(R.id.name);
            }
        }
    }
}
