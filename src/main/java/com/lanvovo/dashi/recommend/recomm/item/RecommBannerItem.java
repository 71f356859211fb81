/*
 * Binds a BannerModel into a list row as an auto-playing image carousel and forwards page clicks
 * and scroll progress to an OnBannerListener. createViewHolder inflates the row and keeps the
 * holder in a field, so pauseAutoPlay, resumeAutoPlay and releaseBanner can drive the carousel
 * from outside; before a holder exists they do nothing. bindData fills and starts the carousel
 * only on its first call after a holder is created, and it uses BannerViewFactory to build each
 * page view. Scroll callbacks are turned from looped pager positions into real positions before
 * they are passed on.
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
import com.talvavan.lingjidashi.base.lib.common.Callbacks;
import com.talvavan.lingjidashi.base.lib.common.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.image.LingJiImageLoader;
import com.talvavan.lingjidashi.base.lib.list.BaseViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.banner.pager.OnPageScrollListener;
import com.talvavan.lingjidashi.base.lib.view.banner.pager.PageScrollHelper;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.talvavan.lingjidashi.base.lib.view.tab.LingjiBanner;
import com.talvavan.lingjidashi.base.lib.view.tab.TabBannerViewHolder;
import com.ms.banner.view.BannerViewPager;

import java.lang.reflect.Method;

/**
 * banner条目
 */
public class RecommBannerItem extends BaseViewBinder<BannerModel, RecommBannerItem.BannerHolder> {

    /**
     * May be null; the click path and the scroll path both check it before calling.
     */
    private final OnBannerListener onBannerListener;

    private Activity activity;
    private LingJiImageLoader imageLoader;

    /**
     * Only the most recently created holder is kept, and the pause, resume and release methods act
     * on that holder alone.
     */
    private BannerHolder bannerHolder;
    /**
     * Once true, later binds are skipped, so the banner is filled and started only once per created
     * holder, even when new data arrives.
     */
    private boolean bound;


    /**
     * The activity is used to build page views and as the image-loading context.
     */
    public RecommBannerItem(Activity activity, OnBannerListener onBannerListener) {
        this.activity = activity;
        this.onBannerListener = onBannerListener;
        // One loader is shared by every page view built through BannerViewFactory.
        this.imageLoader = new LingJiImageLoader();
    }

    /**
     * Banner暂停轮播
     */
    public void pauseAutoPlay() {
        if (bannerHolder != null) {
            bannerHolder.banner.stopAutoPlay();
        }
    }

    /**
     * Banner继续轮播
     */
    public void resumeAutoPlay() {
        if (bannerHolder != null) {
            bannerHolder.banner.startAutoPlay();
        }
    }

    /**
     * 将Banner释放
     */
    public void releaseBanner() {
        if (bannerHolder != null) {
            bannerHolder.banner.releaseBanner();
        }
    }

    @NonNull
    @Override
    protected BannerHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.recommend_banner_item, parent, false);
        bannerHolder = new BannerHolder(view);
        // Resetting the flag lets the next bindData fill this new holder.
        bound = false;
        return bannerHolder;
    }

    @Override
    protected void bindData(@NonNull final BannerHolder holder, @NonNull final BannerModel banner) {
        if (bound) {
            return;
        }
        bound = true;
        // Each banner entry becomes one page; page clicks reach onBannerClick through the
        // anonymous listener, which drops them when no listener was given.
        holder.banner.setAutoPlay(true)
                .setPages(banner.getBanner(), new BannerViewFactory(activity, imageLoader, new Callbacks.OnItemClickListener<BannerModel.Banner>() {
                    @Override
                    public void onBannerClick(BannerModel.Banner banner) {
                        if (onBannerListener != null) {
                            onBannerListener.onBannerClick(banner);
                        }
                    }
                }))
                .start();

        // Listens on the inner pager so that scroll offsets are reported while the pages move.
        PageScrollHelper.setOnPageScrollListener(holder.bannerViewPager, new OnPageScrollListener() {
            @Override
            public void onPageScrolled(int position, int positionEx, float positionOffset) {
                // 通过反射将轮播的循环位置转换为真实位置
                Class<?> aClass = holder.banner.getClass().getSuperclass();
                try {
                    // toRealPosition is looked up on the superclass of the banner's class and is
                    // not public, which is why setAccessible is called; if the lookup or the call
                    // throws, the raw pager positions are forwarded unchanged.
                    Method toRealPosition = aClass.getDeclaredMethod("toRealPosition", int.class);
                    toRealPosition.setAccessible(true);
                    position = (int) toRealPosition.invoke(holder.banner, position);
                    // positionEx is converted the same way, so both indices use one numbering.
                    positionEx = (int) toRealPosition.invoke(holder.banner, positionEx);
                } catch (Exception e) {
                }
                if (onBannerListener != null) {
                    onBannerListener.onPageScrolled(position, positionEx, positionOffset);
                }
            }

            // Selection and scroll-state changes are not forwarded.
            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * Builds one page view per banner entry; the inflater is created on the first createView and
     * reused after that.
     */
    static class BannerViewFactory implements TabBannerViewHolder<BannerModel.Banner> {

        private LingJiImageLoader imageLoader;
        private Activity activity;
        private LayoutInflater inflater;
        private Callbacks.OnItemClickListener<BannerModel.Banner> clickListener;


        public BannerViewFactory(Activity activity, LingJiImageLoader imageLoader, Callbacks.OnItemClickListener<BannerModel.Banner> clickListener) {
            this.activity = activity;
            this.imageLoader = imageLoader;
            this.clickListener = clickListener;
        }

        @Override
        public View createView(Context context, int i, final BannerModel.Banner banner) {
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            // Inflating with a null parent gives the view no layout params, so full-size params
            // are set on it explicitly.
            View view = inflater.inflate(R.layout.recommend_banner_item_sub_item, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView imageView = view.findViewById(R.id.content);
            // Loads the cover URL through the loader's corner-and-crop variant, passing a color
            // resource and a corner value of 4.
            imageLoader.loadUrlImageToCornerWithCrop(activity, imageView, banner.getCover(), R.color.base_txt_color_hint3, 4);
            // Clicks go through LoginClickListener, so they arrive in onDelayedClick instead of
            // onClick.
            imageView.setOnClickListener(new LoginClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    if (clickListener != null) {
                        clickListener.onBannerClick(banner);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Callbacks that the owner supplies: scroll progress in real positions when the conversion
     * succeeds, and clicks on pages.
     */
    public interface OnBannerListener {
        void onPageScrolled(int position, int positionEx, float positionOffset);

        void onBannerClick(BannerModel.Banner banner);
    }

    /**
     * Holds the carousel and its pager; the pager is looked up inside the banner view rather than
     * in the whole row.
     */
    static class BannerHolder extends RViewHolder {
        private LingjiBanner banner;
        private BannerViewPager bannerViewPager;

        BannerHolder(View itemView) {
            super(itemView.getContext(), itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            banner = itemView.findViewById(R.id.re_recomm_banner);
            bannerViewPager = banner.findViewById(R.id.bannerViewPager);
        }

    }
}
