/*
 * Binds one list row that shows an auto-playing image banner, a search bar and an optional
 * recent-purchase strip. The constructor looks up the home, recommend and user-center services
 * through the router once, and each bind reuses them. The nested factory builds each banner page.
 * It loads the cover image and passes taps back through a callback, which records the event and
 * hands the banner's action to the home service. Search taps go to the recommend service and
 * recent-purchase taps go to the user-center service, and each is skipped when its router lookup
 * returned null.
 */
package com.lanvovo.dashi.answer.main.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.answer.ConsultEventTracker;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.ServerMainFragment;
import com.lanvovo.dashi.answer.main.model.ServerBannerModel;
import com.lanvovo.dashi.answer.main.model.ServerRecentBuyModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.recommend.RecommendService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.config.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.listener.callback.ItemClickCallback;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.talvavan.lingjidashi.base.lib.view.tab.LingjiBanner;
import com.talvavan.lingjidashi.base.lib.view.tab.TabBannerViewHolder;

import java.util.List;

import mmc.image.ImageLoader;

public class ServerBannerAdapter extends ItemViewBinder<ServerBannerModel, ServerBannerAdapter.BannerViewHolder2> {
    private Activity activity;
    private ImageLoader imageLoader;
    private HomeService homeService;
    private RecommendService recommendService;
    private UCenterService uCenterService;
    /**
     * Status-bar height in pixels, read once in the constructor.
     */
    private int bannerTopOffset;

    public ServerBannerAdapter(Activity activity) {
        this.activity = activity;
        imageLoader = ImageLoader.getInstance();
        // The router result is cast and can be null, so every use of these services below checks
        // for null first.
        homeService = (HomeService) RouterNavigator.navigateTo("/homes/main");
        recommendService = (RecommendService) RouterNavigator.navigateTo("/recoms/main");
        bannerTopOffset = StatusBarUtils.getStatusBarHeight(activity);
        uCenterService = (UCenterService) RouterNavigator.navigateTo("/ucenters/main");
    }

    @Override
    @NonNull
    protected BannerViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The view is not attached here (false), because the list adds the returned item view to
        // the parent itself.
        View view = layoutInflater.inflate(R.layout.answer_server_main_banner_item, viewGroup, false);
        return new BannerViewHolder2(layoutInflater.getContext(), view);
    }

    @Override
    protected void onBindViewHolder(@NonNull BannerViewHolder2 holder, @NonNull ServerBannerModel bannerModel) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.searchBar.getLayoutParams();
        // The status-bar height cancels out, so the margin always equals 49dp in pixels. For
        // example, with a 72px bar and 49dp = 147px, the sum is 72 + (147 - 72) = 147.
        layoutParams.topMargin = bannerTopOffset + (DensityUtils.dp2px(activity, 49.0F) - bannerTopOffset);
        // The factory gets a fresh callback on every bind, so clicks always report the banner
        // object of the page that was tapped.
        holder.banner.setAutoPlay(true)
                .setPages(bannerModel.getTopBanner(), new BannerViewFactory(activity, imageLoader, new ItemClickCallback<BannerModel.Banner>() {
                            @Override
                            public void onItemClick(BannerModel.Banner banner) {
                                ConsultEventTracker.trackServiceBanner(banner.getId());
                                if (homeService != null) {
                                    homeService.msgHandle(banner.getAction(), banner.getActionContent().toString());
                                }
                            }
                        })
                );
        // Playback is started only after setPages, so the banner already has its pages when it
        // begins to cycle.
        holder.banner.start();


        // Visibility is set on every bind so that a recycled holder never keeps an earlier state.
        holder.searchBar.setVisibility(AppConfig.shouldHideSearch() ? View.GONE : View.VISIBLE);

        holder.searchBar.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                ConsultEventTracker.onEvent("service_search", "服务tab_搜索");
                if (recommendService != null) {
                    recommendService.routerSearch();
                }
            }
        });


        ServerRecentBuyModel buyModel = bannerModel.getRecentBuyModel();
        // The strip is hidden both when the model is absent and when its list is null or empty,
        // and setData runs only for a non-empty list.
        if (buyModel != null) {
            List<ServerRecentBuyModel.RecentBuyModel> list = buyModel.getList();
            if (list == null || list.isEmpty()) {
                holder.recentBuyLayout.setVisibility(View.GONE);
            } else {
                holder.recentBuyLayout.setVisibility(View.VISIBLE);
                // The method reference routes each tapped entry to onRecentBuyClick, which opens
                // that teacher's user-center page.
                holder.recentBuyView.setData(list, this::onRecentBuyClick);
            }
        } else {
            holder.recentBuyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the user-center page of the entry's teacher, tagged with the recent-buy order source.
     * Nothing happens, including event tracking, when the service lookup failed.
     */
    private void onRecentBuyClick(ServerRecentBuyModel.RecentBuyModel model) {
        if (uCenterService != null) {
            ConsultEventTracker.onEvent("service_dynamic", "服务tab_动态");
            uCenterService.goUCenter(model.getTeacher().getId(), OrderSourceEnum.LJDS_FW_DT.getSource(), null);
        }
    }

    /**
     * Resolves its four child views once, when it is constructed, so binding only updates them.
     */
    static class BannerViewHolder2 extends RViewHolder {
        private final LingjiBanner banner = (LingjiBanner) getView(R.id.banner_view);
        private final View searchBar = getView(R.id.search_bar);
        private final FrameLayout recentBuyLayout = (FrameLayout) getView(R.id.flRecentBuy);
        private final ServerRecentBuyView recentBuyView = (ServerRecentBuyView) getView(R.id.recent_buy);

        BannerViewHolder2(Context context, View itemView) {
            super(context, itemView);
        }
    }

    /**
     * Builds one banner page per call. The inflater is the only state it creates itself, and it is
     * created on first use and then shared by later pages.
     */
    static class BannerViewFactory implements TabBannerViewHolder<BannerModel.Banner> {
        private LayoutInflater inflater;
        private Activity activity;
        private ImageLoader imageLoader;
        private ItemClickCallback<BannerModel.Banner> callback;

        public BannerViewFactory(Activity activity, ImageLoader imageLoader, ItemClickCallback<BannerModel.Banner> callback) {
            this.activity = activity;
            this.imageLoader = imageLoader;
            this.callback = callback;
        }

        @Override
        public View createView(Context context, int position, final BannerModel.Banner banner) {
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            // Inflating with a null root drops the layout params of the XML root, so the next line
            // sets match-parent for both dimensions explicitly.
            View view = inflater.inflate(R.layout.answer_server_main_banner_item_sub_item, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView imageView = view.findViewById(R.id.content);
            // While the cover loads, or if no cover is available, base_banner_default is shown
            // instead.
            imageLoader.loadImage(activity, banner.getCover(), imageView, R.drawable.base_banner_default);
            imageView.setOnClickListener(new LoginClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    if (callback != null) {
                        callback.onItemClick(banner);
                    }
                }
            });
            // Exposure is only reported while the service page is showing
            if (ServerMainFragment.isResumed) {
                // This fires each time the banner creates a page, so the same banner id can be
                // reported more than once.
                ConsultEventTracker.onEventValue("service_banner_exposure", "服务tab_banner_曝光", banner.getId());
            }
            return view;
        }
    }
}
