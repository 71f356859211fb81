/*
 * Binds a ServerBannerModel to the service tab's header row: an auto-playing banner carousel, a
 * search bar and an optional recent-purchase strip. The constructor resolves the home, recommend
 * and user-center services through NavigationHelper routes and stores the status bar height.
 * bindViewHolder hands the banner list to LingjiBanner through BannerViewFactory, which builds one
 * image page per banner and reports taps back through a callback. Those taps, search clicks and
 * recent-purchase clicks reach the resolved services, each skipped when its service is null, with
 * analytics events logged along the way.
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

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.ServerMainFragment;
import com.lanvovo.dashi.answer.main.model.ServerBannerModel;
import com.lanvovo.dashi.answer.main.model.ServerRecentBuyModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.recommend.RecommendService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.talvavan.lingjidashi.base.lib.view.tab.LingjiBanner;
import com.talvavan.lingjidashi.base.lib.view.tab.TabBannerHolder;

import java.util.List;

import mmc.image.ImageLoader2;

/**
 * 轮播 服务
 */

public class ServerBannerItem extends ItemViewBinder<ServerBannerModel, ServerBannerItem.BannerViewHolder2> {

    private Activity activity;
    private ImageLoader2 imageLoader;
    private HomeService homeService;
    private int topOffset;
    private UCenterService uCenterService;
    private RecommendService recommendService;

    /**
     * Any NavigationHelper lookup here may yield null, and every use below checks for that before
     * calling the service.
     */
    public ServerBannerItem(Activity activity) {
        this.activity = activity;
        this.imageLoader = ImageLoader2.getInstance();
        this.homeService = (HomeService) NavigationHelper.navigate("/homes/main");
        this.recommendService = (RecommendService) NavigationHelper.navigate("/recoms/main");
        this.topOffset = StatusBarUtils.getStatusBarHeight(activity);
        this.uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
    }


    @NonNull
    @Override
    protected BannerViewHolder2 createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BannerViewHolder2(inflater.getContext(),
                inflater.inflate(R.layout.answer_server_main_banner_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull BannerViewHolder2 holder, @NonNull ServerBannerModel item) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.bannerView.getLayoutParams();
        // The status bar height cancels out, so the top margin is 49dp in pixels whatever
        // topOffset is. With topOffset 72px and 49dp equal to 147px, the margin is 72 + (147 - 72)
        // = 147.
        lp.topMargin = topOffset + (DensityUtils.dp2px(activity, 49) - topOffset);
        // A new BannerViewFactory is built on each bind, and the callback given to it is what runs
        // when a page image is tapped.
        holder.bannerView.setAutoPlay(true)
                .setPages(item.getTopBanner(),
                        new BannerViewFactory(activity, imageLoader, new ValueCallback2<BannerModel.Banner>() {
                            @Override
                            public void call(BannerModel.Banner value) {
                                // On a page tap, the banner id goes to ConsultAnalytics first. The
                                // banner's action and the string form of its action content then
                                // go to the home service, unless that route did not resolve.
                                ConsultAnalytics.trackServiceBannerShow(value.getId());
                                if (homeService != null){
                                    homeService.msgHandle(value.getAction(),value.getActionContent().toString());
                                }
                            }
                        }));
        holder.bannerView.start();
        // Each bind replaces the earlier listener. The search event is logged before the null
        // check, so it is recorded even when the recommend service is missing.
        holder.searchBar.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                StatisticsHelper.onEvent("service_search", "服务tab_搜索");
                if (recommendService != null) {
                    recommendService.routerSearch();
                }
            }
        });
        // The strip is shown only when the model and its list are present and the list has at
        // least one entry. Every other case sets GONE explicitly, so a holder bound again never
        // keeps VISIBLE from an earlier item. Tapping an entry goes to openTeacherUCenter.
        ServerRecentBuyModel recentBuyModel = item.getRecentBuyModel();
        if (recentBuyModel != null) {
            List<ServerRecentBuyModel.RecentBuyModel> list = recentBuyModel.getList();
            if (list != null && !list.isEmpty()) {
                holder.recentBuyContainer.setVisibility(View.VISIBLE);
                holder.recentBuyView.setData(list, this::openTeacherUCenter);
            } else {
                holder.recentBuyContainer.setVisibility(View.GONE);
            }
        } else {
            holder.recentBuyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The dynamic event is logged only when the user-center service resolved. The teacher's page
     * is then opened by teacher id, with the LJDS_FW_DT order source and null as the third
     * argument.
     */
    private void openTeacherUCenter(ServerRecentBuyModel.RecentBuyModel model){
        if (uCenterService != null) {
            StatisticsHelper.onEvent("service_dynamic", "服务tab_动态");
            uCenterService.goUCenter(model.getTeacher().getId(), OrderSourceEnum.LJDS_FW_DT.getSource(), null);
        }
    }

    /**
     * Builds one page view per banner for LingjiBanner. The LayoutInflater is taken from the first
     * context passed to createView and reused for later pages.
     */
    static class BannerViewFactory   implements TabBannerHolder<BannerModel.Banner>  {
        private ValueCallback2<BannerModel.Banner> callback;
        private Activity activity;
        private ImageLoader2 imageLoader;
    private LayoutInflater inflater;


        public BannerViewFactory(Activity activity, ImageLoader2 imageLoader, ValueCallback2<BannerModel.Banner> callback) {
            this.activity = activity;
            this.imageLoader = imageLoader;
            this.callback = callback;
        }

        @Override
        public View createView(Context context, int position, BannerModel.Banner banner) {
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            // With no parent at inflation, the root's XML layout params are dropped, so
            // MATCH_PARENT params are set by hand to make the page fill the banner.
            View view = inflater.inflate(R.layout.answer_server_main_banner_item_sub_item, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView imageView = view.findViewById(R.id.content);
            imageLoader.display(activity, banner.getCover(), imageView, R.drawable.base_banner_default);
            imageView.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View view) {
                    if (callback != null) {
                        callback.call(banner);
                    }
                }
            });
            // The exposure event fires each time a page view is created, but only while the static
            // ServerMainFragment.isResumed flag is true.
            if (ServerMainFragment.isResumed) {
                StatisticsHelper.onEventWithId("service_banner_exposure", "服务tab_banner_曝光", banner.getId());
            }
            return view;
        }
    }

    /**
     * The banner, search bar, recent-buy container and recent-buy view are looked up once here and
     * reused on every bind.
     */
    static class BannerViewHolder2 extends RViewHolder {

        private final LingjiBanner bannerView;
        private final View searchBar;
        private final FrameLayout recentBuyContainer;
        private final ServerRecentBuyView recentBuyView;

        BannerViewHolder2(Context context, View itemView) {
            super(context, itemView);
            bannerView = (LingjiBanner) findViewById(R.id.banner_view);
            searchBar = findViewById(R.id.search_bar);
            recentBuyContainer = (FrameLayout) findViewById(R.id.flRecentBuy);
            recentBuyView = (ServerRecentBuyView) findViewById(R.id.recent_buy);
        }

    }


}
