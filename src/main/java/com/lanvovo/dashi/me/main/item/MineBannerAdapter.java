/*
 * Shows the "Mine" page banner as one list row that holds an auto-playing carousel built from the
 * banner list of a MineDataModel. When the list is null or empty, the carousel is hidden. When it
 * is not, BannerViewFactory makes one image page per BannerModel. A tap on a page records a click
 * event and then passes the model to a lambda. The lambda looks up HomeService through the router
 * and gives it the banner's action and its JSON-serialized action content.
 */
package com.lanvovo.dashi.me.main.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.me.MeTrackEvents;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.main.model.BannerModel;
import com.lanvovo.dashi.me.main.model.MineDataModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.common.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.list.BaseListAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.listener.banner.BannerClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.view.tab.LingjiBanner;
import com.talvavan.lingjidashi.base.lib.view.tab.TabBannerViewHolder;

import java.util.List;

import mmc.image.ImageLoader;

/**
 * 我的页-banner
 */
public class MineBannerAdapter extends BaseListAdapter<MineDataModel, RViewHolder> {
    /**
     * Held so the factory can hand it to ImageLoader when it loads each cover.
     */
    private Activity activity;

    public MineBannerAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.me_main_banner_item, parent, false);
        return new RViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MineDataModel item) {
        List<BannerModel> bannerModelList = item.getBannerModelList();
        LingjiBanner banner = holder.findViewById(R.id.banner_view);
        // When the list is null or empty, the banner is only hidden. It is not stopped or cleared,
        // so any pages set earlier on a reused holder stay in it.
        if (bannerModelList != null && bannerModelList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setAutoPlay(true)
                    .setPages(bannerModelList, new BannerViewFactory(activity, ImageLoader.getInstance(), model -> {
                        // The service is looked up on each click. When the router returns null,
                        // the click is dropped without notice.
                        HomeService homeService = (HomeService) RouterNavigator.navigateTo("/homes/main");
                        if (homeService != null) {
                            homeService.msgHandle(String.valueOf(model.getAction()), GsonUtils.toJson(model.getActioncontent()));
                        }
                    }));
            // Called after setPages so playback starts with the new pages; autoplay was enabled
            // just above.
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the view for each carousel page. The inflater is created lazily and then kept, and
     * its null state also gates the exposure event.
     */
    static class BannerViewFactory implements TabBannerViewHolder<BannerModel> {
        private LayoutInflater inflater;
        private Activity activity;
        private ImageLoader imageLoader;
        private BannerClickListener<BannerModel> clickListener;

        public BannerViewFactory(Activity activity, ImageLoader imageLoader,
                                 BannerClickListener<BannerModel> clickListener) {
            this.activity = activity;
            this.imageLoader = imageLoader;
            this.clickListener = clickListener;
        }

        @Override
        public View createView(Context context, int pos, final BannerModel bannerModel) {
            // The exposure event is sent only on the first createView call for this factory, while
            // the inflater is still null. It carries the id of that first page's banner only.
            if (inflater == null) {
                StatisticsHelper.onEventWithId("my_banner_exposure", "我的_banner_曝光", bannerModel.getId());
                inflater = LayoutInflater.from(context);
            }
            // It is inflated with a null parent, so the root gets no layout params from a parent
            // and the carousel sizes the page itself.
            View contentView = inflater.inflate(R.layout.me_main_banner_item_view, null);
            ImageView contentIv = (ImageView) contentView.findViewById(R.id.content);
            // base_banner_default is the placeholder for the cover image.
            imageLoader.display(activity, bannerModel.getCover(), contentIv, R.drawable.base_banner_default);
            // The click is tracked before the listener runs, so it is recorded even when no
            // listener is set.
            contentIv.setOnClickListener(new LoginClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    MeTrackEvents.trackBannerClick(bannerModel.getId());
                    if (BannerViewFactory.this.clickListener != null) {
                        BannerViewFactory.this.clickListener.onBannerClick(bannerModel);
                    }
                }
            });
            return contentView;
        }
    }
}
