/*
 * Binds a banner row holding an auto-playing LingjiBanner, whose pages are the model's top
 * banners. BannerViewFactory builds each page: it inflates an image view, loads the banner cover
 * into it, and wraps clicks in a LoginGuardClickListener. A click calls back into onBannerClick,
 * which records two analytics events and passes the banner's action and content to a HomeService.
 * The binder looks that service up once through the "/homes/main" route.
 */
package com.lanvovo.dashi.answer.main.dashi.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.ServerBannerModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.ScreenUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.talvavan.lingjidashi.base.lib.view.tab.LingjiBanner;
import com.talvavan.lingjidashi.base.lib.view.tab.TabBannerHolder;

import mmc.image.ImageLoader2;

public class ServerBannerBinder extends ItemViewBinder<ServerBannerModel, ServerBannerBinder.BannerViewHolder2> {

    private ImageLoader2 imageLoader;
    private Activity activity;
    /**
     * This comes from a router lookup and may be null, so banner clicks then only record
     * analytics.
     */
    private HomeService homeService;

    private int screenWidth;

    public ServerBannerBinder(Activity activity) {
        this.activity = activity;
        imageLoader = ImageLoader2.getInstance();
        homeService = (HomeService) NavigationHelper.navigate("/homes/main");
        screenWidth = ScreenUtils.getScreenWidth(activity);
    }

    @NonNull
    @Override
    protected BannerViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.answer_dashi_server_banner_item, parent, false);
        return new BannerViewHolder2(inflater.getContext(), v);
    }

    @Override
    protected void onBindViewHolder(@NonNull BannerViewHolder2 holder, @NonNull ServerBannerModel item) {
        // Each bind creates a new factory whose callback captures this holder, so click analytics
        // use the context of the row that was clicked.
        holder.banner.setAutoPlay(true)
                .setPages(item.getTopBanner(), new BannerViewFactory(activity, imageLoader,
                        banner -> {
                            onBannerClick(holder, banner);
                        }));
        holder.banner.start();
    }

    /**
     * Analytics are recorded before the action is dispatched, and they are recorded even when
     * homeService is null.
     */
    private void onBannerClick(@NonNull BannerViewHolder2 holder, BannerModel.Banner banner) {
        // 轮播跳转埋点
        ConsultAnalytics.trackConsultBannerClick(holder.getContext());
        StatisticsHelper.onEvent("service_banner", "服务tab_banner");
        if (homeService != null) {
            // The action content is turned into a String before it is passed to msgHandle.
            homeService.msgHandle(banner.getAction(), banner.getActionContent().toString());
        }
    }

    static class BannerViewHolder2 extends RViewHolder {
        private final LingjiBanner banner;

        BannerViewHolder2(Context context, View itemView) {
            super(context, itemView);
            banner = (LingjiBanner) findViewById(R.id.banner_view);
        }
    }

    /**
     * Builds one banner page per call. One factory is created per bind, and it reuses the
     * LayoutInflater it creates on its first call.
     */
    static class BannerViewFactory implements TabBannerHolder<BannerModel.Banner> {
        private ImageLoader2 imageLoader;
        private Activity activity;
        private LayoutInflater inflater;
        private ValueCallback2<BannerModel.Banner> clickListener;

        public BannerViewFactory(Activity activity, ImageLoader2 imageLoader, ValueCallback2<BannerModel.Banner> clickListener) {
            this.activity = activity;
            this.imageLoader = imageLoader;
            this.clickListener = clickListener;
        }

        @Override
        public View createView(final Context context, int position, final BannerModel.Banner data) {
            // The inflater is built from the context of the first createView call and reused for
            // every later page.
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            // The view is inflated with no parent, so its XML root layout params are dropped; that
            // is why MATCH_PARENT is set on the next line.
            View view = inflater.inflate(R.layout.answer_dashi_server_banner_item_sub_item, null);
            RCImageView rcImageView = view.findViewById(R.id.content);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Passes base_banner_default as the default drawable for the cover image.
            imageLoader.loadUrlImage(activity, data.getCover(),
                    rcImageView, R.drawable.base_banner_default);
            rcImageView.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    // doClick receives the page's own banner through the final data parameter, so
                    // each page reports the banner it shows.
                    if (clickListener != null) {
                        clickListener.accept(data);
                    }
                }
            });
            return view;
        }
    }
}
