/*
 * Shows a BannerModel as an auto-playing banner list item. Each banner entry becomes one image
 * page built by BannerViewFactory, and clicks and scroll positions go to a BannerListener. The
 * binder keeps the last created holder so pause, resume and release can control auto-play from
 * outside the list. onBindViewHolder skips rebinding when the same holder and model were bound
 * last. Scroll positions are passed through toRealPosition, which is called by reflection on the
 * pager's superclass.
 */
package com.lanvovo.dashi.recommend.recomm.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.recommend.R;
import com.talvavan.lingjidashi.base.lib.image.LingJiImageLoader;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.util.Callbacks.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.view.banner.pager.PageChangeListener;
import com.talvavan.lingjidashi.base.lib.view.banner.pager.ViewPagerBinder;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.talvavan.lingjidashi.base.lib.view.tab.LingjiBanner;
import com.talvavan.lingjidashi.base.lib.view.tab.TabBannerHolder;
import com.ms.banner.view.BannerViewPager;

import java.lang.reflect.Method;

/**
 * 描述：推荐页的banner
 *
 */
public class RecommendBannerItem extends ItemViewBinder<BannerModel, RecommendBannerItem.BannerViewHolder2> {

    private Activity activity;

    private final BannerListener listener;


    /**
     * Only the most recently created holder is kept, so pause, resume and release act on that
     * holder alone.
     */
    private BannerViewHolder2 holder;
    private LingJiImageLoader imageLoader;

    public RecommendBannerItem(Activity activity, BannerListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.imageLoader = new LingJiImageLoader();
    }

    /**
     * Does nothing until onCreateViewHolder has run at least once.
     */
    public void pause() {
        if (holder != null) {
            holder.banner.stopAutoPlay();
        }
    }

    public void resume() {
        if (holder != null) {
            holder.banner.startAutoPlay();
        }
    }

    /**
     * After releasing, bound is reset, so binding again rebuilds the pages.
     */
    public void release() {
        if (holder != null) {
            holder.banner.releaseBanner();
        }
        bound = false;
    }

    @NonNull
    @Override
    protected BannerViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.recommend_banner_item, parent, false);
        holder = new RecommendBannerItem.BannerViewHolder2(view);
        return holder;
    }

    /**
     * These three fields record the last bind. Holder and model are compared by identity (==), so
     * an equal but distinct BannerModel instance still rebuilds the pages.
     */
    private boolean bound;
    private BannerViewHolder2 boundHolder;
    private BannerModel boundItem;

    @Override
    protected void onBindViewHolder(@NonNull BannerViewHolder2 viewHolder, @NonNull BannerModel item) {
        // Binding happens once per holder and BannerModel; later binds of the same model to the
        // same holder keep the first pages and do not register a second page listener.
        if (bound && viewHolder == boundHolder && item == boundItem) {
            //  如果已经绑定过数据了，就跳过
            return;
        }
        // Example: binding holder H with model M builds the pages and adds the page listener.
        // Binding H with M again returns early. Binding H with M2 rebuilds the pages but skips the
        // listener, because pageListened is already true.
        bound = true;
        boundHolder = viewHolder;
        boundItem = item;
        // A new factory is made on each bind. The listener is checked for null at click time, so
        // clicks are dropped when it is null.
        viewHolder.banner.setAutoPlay(true).setPages(item.getBanner(), new BannerViewFactory(activity, imageLoader, new ValueCallback2<BannerModel.Banner>() {
            @Override
            public void onCallback(BannerModel.Banner value) {
                if (listener != null) {
                    listener.onBannerClick(value);
                }
            }
        })).start();
        // The page listener stays on the holder's pager, so it is registered once per holder.
        if (viewHolder.pageListened) {
            return;
        }
        // The flag is stored on the holder and release does not reset it, so binding after release
        // adds no second listener.
        viewHolder.pageListened = true;
        ViewPagerBinder.bind(viewHolder.bannerPager, new PageChangeListener() {
            @Override
            public void onPageScrolled(int position, int positionOffset, float positionOffsetPixels) {
                // getDeclaredMethod searches only this one class. If it is null or lacks
                // toRealPosition, the exception is caught below.
                Class<?> aClass = viewHolder.bannerPager.getClass().getSuperclass();
                int realPosition = position;
                int realPositionOffset = positionOffset;
                // If the reflective lookup or call fails, the raw position and positionOffset are
                // forwarded unchanged.
                try {
                    // 通过反射把循环轮播的位置换算成真实位置
                    Method toRealPosition = aClass.getDeclaredMethod("toRealPosition", int.class);
                    toRealPosition.setAccessible(true);
                    realPosition = (Integer) toRealPosition.invoke(viewHolder.bannerPager, position);
                    // positionOffset is mapped through the same method as position.
                    realPositionOffset = (Integer) toRealPosition.invoke(viewHolder.bannerPager, positionOffset);
                } catch (Exception ignored) {
                }
                if (listener != null) {
                    listener.onPageScrolled(realPosition, realPositionOffset, positionOffsetPixels);
                }
            }

            // Selection and scroll-state changes are not forwarded to the listener.
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    static class BannerViewHolder2 extends RViewHolder {
        private BannerViewPager bannerPager;
        private LingjiBanner banner;
        private boolean pageListened;

        BannerViewHolder2(View layoutView) {
            super(layoutView.getContext(), layoutView);
            bindViews(layoutView);
        }

        private void bindViews(View layoutView) {
            banner = layoutView.findViewById(R.id.re_recomm_banner);
            // The pager is looked up inside the banner view, so the layout must nest
            // bannerViewPager inside re_recomm_banner.
            bannerPager = banner.findViewById(R.id.bannerViewPager);
        }
    }

    /**
     * banner的view的创建器
     */
    static class BannerViewFactory implements TabBannerHolder<BannerModel.Banner> {
        private Activity activity;
        private LingJiImageLoader imageLoader;
        private ValueCallback2<BannerModel.Banner> callback;
        private LayoutInflater inflater;


        public BannerViewFactory(Activity activity, LingJiImageLoader imageLoader, ValueCallback2<BannerModel.Banner> callback) {
            this.activity = activity;
            this.imageLoader = imageLoader;
            this.callback = callback;
        }

        @Override
        public View createView(Context context, int i, BannerModel.Banner data) {
            // The inflater is created from the first context it sees and is reused for every later
            // page.
            if (null == inflater) {
                inflater = LayoutInflater.from(context);
            }
            // The page is inflated without a parent, so layout params are set explicitly to make
            // it fill the pager.
            View contentView = inflater.inflate(R.layout.recommend_banner_item_sub_item, null);
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView image = contentView.findViewById(R.id.content);
            // Loads the banner's cover URL with cropping and rounded corners, using a hint color
            // resource while loading.
            imageLoader.loadUrlImageToCornerWithCrop(activity, image, data.getCover(), R.color.base_txt_color_hint3, 4);
            // Clicks reach doClick, which reports this page's own banner entry to the callback.
            image.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (callback != null) {
                        callback.onCallback(data);
                    }
                }
            });
            return contentView;
        }
    }

    /**
     * Positions passed to onPageScrolled are the toRealPosition results when the reflection
     * succeeds, and the raw pager values otherwise.
     */
    public interface BannerListener {
        // 页面滚动监听
        void onPageScrolled(int position, int positionOffset, float positionOffsetPixels);

        // 点击
        void onBannerClick(BannerModel.Banner banner);
    }
}
