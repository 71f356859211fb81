/*
 * Fills one feed row with a carousel of the model's top banners, and hides the carousel when there
 * are none. onBindViewHolder hands the banner list to the carousel together with a PageHolder.
 * PageHolder builds each page view and wires its tap. The optional onBannerClick runnable is
 * shared by all pages and runs before the banner's action is dispatched.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeRecommBannerItemSubItemBinding;
import com.lanvovo.dashi.home.databinding.HomeRecommTopViewItemBinding;
import com.lanvovo.dashi.home.recomm.model.RecommBannerModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabBannerHolder;

import java.util.List;

import mmc.image.ImageLoader2;

/**
 * Banner row of a home feed; a tap runs the banner's action through the home provider.
 */
public class BannerViewBinder extends ItemViewBinder<RecommBannerModel, BannerViewBinder.ViewHolder> {
    /**
     * Context the image loader uses when a page cover is drawn.
     */
    private final Activity activity;
    /**
     * Optional hook run on any page tap; null means no hook. It is read when the tap happens, so
     * setting it after binding still takes effect.
     */
    private Runnable onBannerClick;

    public BannerViewBinder(Activity activity) {
        this.activity = activity;
    }

    public void setOnBannerClick(Runnable onBannerClick) {
        this.onBannerClick = onBannerClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(HomeRecommTopViewItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommBannerModel item) {
        List<BannerModel.Banner> list = item.getTopBanner();
        // A null or empty list hides the carousel and returns before any pages are set.
        if (list == null || list.isEmpty()) {
            holder.binding.banner.setVisibility(View.GONE);
            return;
        }
        // Made visible again because a recycled holder may have been hidden by an earlier empty
        // model.
        holder.binding.banner.setVisibility(View.VISIBLE);
        // Pages are rebuilt from the list on every bind with a fresh PageHolder, and then playback
        // starts.
        holder.binding.banner.setAutoPlay(true).setPages(list, new PageHolder());
        holder.binding.banner.start();
    }

    private class PageHolder implements TabBannerHolder<BannerModel.Banner> {
        @Override
        public View createView(Context context, int position, BannerModel.Banner banner) {
            HomeRecommBannerItemSubItemBinding page = HomeRecommBannerItemSubItemBinding.inflate(LayoutInflater.from(context));
            // The cover loads into the page's image, with R.drawable.base_def_img_rect passed as
            // the default image.
            ImageLoader2.getInstance().display(activity, banner.getCover(), page.contentImage, R.drawable.base_def_img_rect);
            page.getRoot().setOnClickListener(v -> {
                if (onBannerClick != null) {
                    onBannerClick.run();
                }
                // The provider is looked up on each tap. If the route yields null the action is
                // skipped, but the hook above has already run.
                HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
                if (homeService != null) {
                    // The action content is serialized to JSON before it is handed over with the
                    // action.
                    homeService.msgHandle(banner.getAction(), GsonUtils.toJson(banner.getActionContent()));
                }
            });
            return page.getRoot();
        }
    }

    public static class ViewHolder extends RViewHolder {
        final HomeRecommTopViewItemBinding binding;

        ViewHolder(HomeRecommTopViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
