/*
 * Binds a server banner model to a list row that holds an auto-playing banner carousel.
 * createViewHolder inflates the row and finds the carousel, and bindViewHolder gives the carousel
 * the model's top banner list and a BannerViewCreator that builds one image page per banner. Each
 * page loads the banner cover and hands the banner to a callback when its image is clicked. The
 * callback made in bindViewHolder defines onValue to log an analytics event and pass the banner's
 * action to the home service looked up in the constructor. The activity and image loader are
 * passed from the binder to every creator it makes.
 */
package com.lanvovo.dashi.answer.main.baidu.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.ServerBannerModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.recommend.RecommendService;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.talvavan.lingjidashi.base.lib.view.tab.LingjiBanner;
import com.talvavan.lingjidashi.base.lib.view.tab.TabBannerHolder;

import mmc.image.ImageLoader2;

/**
 * @desc 顶部轮播图
 */

public class BannerItem extends ItemViewBinder<ServerBannerModel, BannerItem.BannerViewHolder2> {

    private ImageLoader2 imageLoader;
    private Activity activity;
    private HomeService homeService;
    private RecommendService recommendService;

    /**
     * Both services are looked up once through router paths and kept for the binder's lifetime;
     * only homeService is checked for null before use, so a null lookup just skips the banner
     * action.
     */
    public BannerItem(Activity activity) {
        this.activity = activity;
        this.imageLoader = ImageLoader2.getInstance();
        homeService = (HomeService) NavigationHelper.navigate("/homes/main");
        recommendService = (RecommendService) NavigationHelper.navigate("/recoms/main");
    }

    @Override
    @NonNull
    protected BannerViewHolder2 createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.answer_server_baidu_main_banner_item, viewGroup, false);
        return new BannerViewHolder2(layoutInflater.getContext(), rootView);
    }

    @Override
    protected void bindViewHolder(@NonNull BannerViewHolder2 holder, @NonNull ServerBannerModel bannerMo) {
        // Each bind sets autoplay, then replaces the pages with a fresh creator, so a recycled row
        // shows the new model's banners; start is called only after the pages are set.
        holder.bannerView.setAutoPlay(true)
                .setPages(bannerMo.getTopBanner(), new BannerViewCreator(activity, imageLoader, new ValueCallback2<BannerModel.Banner>() {
                    @Override
                    public void onValue(BannerModel.Banner old) {
                        ConsultAnalytics.trackConsultBannerClick(holder.getContext());
                        if (null != homeService) {
                            homeService.msgHandle(old.getAction(), old.getActionContent().toString());
                        }
                    }
                }));
        holder.bannerView.start();

    }

    static class BannerViewHolder2 extends RViewHolder {

        /**
         * Found once per holder and reused on every bind of that row.
         */
        private final LingjiBanner bannerView;

        BannerViewHolder2(Context context, View holderView) {
            super(context, holderView);
            bannerView = findViewById(R.id.banner_view);
        }
    }

    /**
     * Builds the view for one carousel page per banner, using the activity and image loader that
     * BannerItem passes in.
     */
    static class BannerViewCreator implements TabBannerHolder<BannerModel.Banner> {

        private LayoutInflater inflater;
        private ValueCallback2<BannerModel.Banner> listener;
        private Activity activity;
        private ImageLoader2 imageLoader;

        public BannerViewCreator(Activity activity, ImageLoader2 imageLoader, ValueCallback2<BannerModel.Banner> listener) {
            this.activity = activity;
            this.imageLoader = imageLoader;
            this.listener = listener;
        }

        @Override
        public View createView(Context context, int position, BannerModel.Banner banner) {
            // The inflater is created lazily from the first context seen and then reused for every
            // later page of this creator.
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            // Inflating with a null parent drops the root's layout params from XML, so the next
            // line sets them to match the parent in both dimensions (-1 is MATCH_PARENT).
            View view = inflater.inflate(R.layout.answer_server_main_banner_item_sub_baidu_item, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            ImageView content = view.findViewById(R.id.content);
            // The cover is loaded into the image view, with base_banner_default given to the
            // loader as the default drawable.
            imageLoader.display(activity, banner.getCover(), content, R.drawable.base_banner_default);
            content.setOnClickListener(new ThrottledClickListener() {

                @Override
                public void doClick(View v) {
                    // The page's own banner is captured here, so each page reports the banner it
                    // was created for; with a null listener the click does nothing.
                    if (null != listener) {
                        listener.onCallback(banner);
                    }
                }
            });
            return view;
        }
    }
}
