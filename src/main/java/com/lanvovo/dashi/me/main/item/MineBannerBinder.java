/*
 * Binds the banner row of the mine list. When MineDataModel holds banner entries, it fills an
 * auto-playing LingjiBanner; otherwise it hides it. BannerViewHolder inflates one image page per
 * BannerModel and reports its clicks to tracking and to a callback. While a page is attached, it
 * also sends an exposure event every 30 seconds. The callback built in onBindViewHolder passes the
 * banner's action and JSON action content to the home service routed at "/homes/main".
 */
package com.lanvovo.dashi.me.main.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.me.MeTrackEvents;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.main.model.BannerModel;
import com.lanvovo.dashi.me.main.model.MineDataModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.view.tab.LingjiBanner;
import com.talvavan.lingjidashi.base.lib.view.tab.TabBannerHolder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mmc.image.ImageLoader2;

/**
 * 功能：我的 banner
 *
 */
public class MineBannerBinder extends ItemViewBinder<MineDataModel, RViewHolder> {

    /**
     * The activity given here must be a FragmentActivity, because the attach listener casts it to
     * one for lifecycle binding.
     */
    static class BannerViewHolder implements TabBannerHolder<BannerModel> {

        private LayoutInflater inflater;
        private Activity activity;
        private ImageLoader2 imageLoader;
        private SafeClick.Callbacks.ValueCallback2<BannerModel> callback;

        public BannerViewHolder(Activity context, ImageLoader2 imageLoader, SafeClick.Callbacks.ValueCallback2<BannerModel> callback) {
            this.activity = context;
            this.imageLoader = imageLoader;
            this.callback = callback;
        }

        @Override
        public View createView(Context context, int i, BannerModel bannerModel) {
            // The inflater comes from the first context seen and is reused for every later page.
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            View view = inflater.inflate(R.layout.me_main_banner_item_view, null);
            ImageView imageView = view.findViewById(R.id.content);
            imageLoader.display(activity, bannerModel.getCover(), imageView, R.drawable.base_banner_default);
            // A click first tracks the banner id, then passes the model to the callback if there
            // is one.
            imageView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    MeTrackEvents.trackBannerClick(bannerModel.getId());
                    if (callback != null) {
                        callback.onValue(bannerModel);
                    }
                }
            });
            // banner 曝光统计
            PublishSubject<Object> detached = PublishSubject.create();
            // Each page view gets its own subject, which ends its timer on detach. Each attach
            // starts a new interval, and a PublishSubject passes on only later emissions. So an
            // earlier detach does not stop a timer that a re-attach started. The timer also ends
            // with the activity through LifecycleTransformers.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // interval waits one full period before its first tick, so nothing is sent on
                    // attach. A page attached for 95 seconds sends three events, at 30, 60 and 90
                    // seconds.
                    Observable.interval(30L, TimeUnit.SECONDS).compose(ProviderFactory.create())
                            .takeUntil(detached)
                            .as(LifecycleTransformers.bind((FragmentActivity) activity))
                            .subscribe(tick -> {
                                StatisticsHelper.onEventWithId("my_banner_exposure", "我的_banner_曝光", bannerModel.getId());
                            });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    detached.onNext(v);
                }
            });
            return view;
        }
    }

    private Activity activity;

    public MineBannerBinder(Activity act) {
        this.activity = act;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.me_main_banner_item, parent, false);
        return new RViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MineDataModel item) {
        List<BannerModel> list = item.getBannerModelList();
        LingjiBanner banner = holder.findView(R.id.banner_view);
        // A null or empty list hides the banner instead of showing an empty slider.
        if (list != null && list.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // Every bind sets a new page list and holder and calls start again.
            banner.setAutoPlay(true)
                    .setPages(list, new

                            BannerViewHolder(activity, ImageLoader2.getInstance(), bannerModel -> {
                        HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
                        // navigate can return null; the click then does nothing beyond the
                        // tracking already done in the page.
                        if (homeService != null) {
                            homeService.msgHandle(String.valueOf(bannerModel.getAction()),
                                    GsonUtils.toJson(bannerModel.getActioncontent()));
                        }
                    }));
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }
}
