/*
 * Binds one activity entry of the home recommendation list, showing its main image and corner
 * icon, and turns a click into a routed action through the home service. That service is looked up
 * once in the constructor, and each click also reports the item's position and id.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.HomePageTracker;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 新版首页 推荐列表 活动条目
 */
public class ActivityViewBinder extends ItemViewBinder<HomeRecommModel, ActivityViewBinder.ViewHolder> {


    private FragmentActivity activity;
    private HomeService homeService;

    public ActivityViewBinder(FragmentActivity activity) {
        this.activity = activity;
        // The router result is cast and kept as is; it may be null, so the click handler checks it
        // before every use.
        homeService = (HomeService) NavigationHelper.navigate("/homes/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(inflater.inflate(R.layout.home_list_item_activity, viewGroup, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull HomeRecommModel homeRecommModel) {
        StatisticsHelper.onEvent("V185_banner_resources", "新版首页推荐banner");
        // The main image falls back to the rectangular default drawable, while the corner icon on
        // the next line passes 0 instead of a drawable.
        ImageLoader2.getInstance().display(activity, homeRecommModel.getImage(), viewHolder.pic, R.drawable.base_def_img_rect);
        ImageLoader2.getInstance().display(activity, homeRecommModel.getTopIcon(), viewHolder.tag, 0);
        // The listener is set on every bind so that it captures the current model, and a recycled
        // holder never routes to the previous entry.
        viewHolder.itemView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                if (homeService != null) {
                    homeService.routerHomeHandle(homeRecommModel.getAction(), homeRecommModel.getActioncontent().toString());
                }
                // The position is read when the click happens, not at bind time, so it reflects
                // where the holder sits when tapped.
                HomePageTracker.reportRecommActivityItemClick(String.valueOf(getPosition(viewHolder)), homeRecommModel.getId());
                StatisticsHelper.onEvent("V185_banner_resources", "新版首页推荐banner");
            }
        });
    }


    /**
     * Field initializers run after super(...) returns, so these lookups execute only once the base
     * holder has the inflated view.
     */
    public static class ViewHolder extends RViewHolder {
        private ImageView pic = findViewById(R.id.pic);
        private ImageView tag = findViewById(R.id.tag);

        public ViewHolder(View view) {
            super(view.getContext(), view);
        }
    }
}
