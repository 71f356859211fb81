/*
 * Shows a list of images as full-screen pages that the user swipes through, with a "current/total"
 * counter and a tap on any image to close. The chained setters only store values, and onCreate
 * reads them: the URL list, the start position, the indicator flag and the loader. Call them
 * before the popup is shown. While it is open, the page listener keeps position and the counter in
 * step and passes each new index to the source-view listener. The adapter builds each page from
 * the same list that sets the page count.
 */
package com.talvavan.lingjidashi.base.lib.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.databinding.BaseActivityPhotoViewBinding;
import com.talvavan.lingjidashi.base.databinding.BasePhotoViewItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏图片浏览弹窗：左右滑动切换图片，"当前/总数" 角标，点击图片关闭
 */
public class CustomImageViewerPopup extends BasePopupView {
    /**
     * Image sources, one page per entry, handed unchanged to the image loader. The list size sets
     * the page count and the counter's total.
     */
    private final List<Object> urls = new ArrayList<>();
    /**
     * Index of the page on screen. setSrcView sets the first page shown, and each page selection
     * overwrites it.
     */
    private int position;
    private ImageView srcView;
    /**
     * Gets the popup and the new index on every page selection.
     */
    private OnSrcViewUpdateListener srcViewUpdateListener;
    /**
     * When null, pages are still built but no image is loaded into them.
     */
    private XPopupImageLoader imageLoader;
    private boolean showIndicator = true;
    private boolean destroyOnDismiss;
    private boolean fullScreen;
    private boolean enableDrag;
    private int radius = -1;
    private int cornerRadius = -1;
    private BaseActivityPhotoViewBinding binding;

    public CustomImageViewerPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Copies the caller's elements into this list, so later changes to the caller's list are not
     * seen. A null list throws from addAll.
     */
    public CustomImageViewerPopup setImageUrls(List<?> imageUrls) {
        urls.clear();
        urls.addAll(imageUrls);
        return this;
    }

    /**
     * The position should be a valid index into the URL list, because the pager opens on it.
     */
    public CustomImageViewerPopup setSrcView(ImageView view, int position) {
        this.srcView = view;
        this.position = position;
        return this;
    }

    public CustomImageViewerPopup setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    public CustomImageViewerPopup setImageLoader(XPopupImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    public CustomImageViewerPopup setShowIndicator(boolean show) {
        this.showIndicator = show;
        return this;
    }

    public CustomImageViewerPopup setDestroyOnDismiss(boolean destroy) {
        this.destroyOnDismiss = destroy;
        return this;
    }

    public CustomImageViewerPopup setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public CustomImageViewerPopup setIsEnableDrag(boolean enable) {
        this.enableDrag = enable;
        return this;
    }

    public CustomImageViewerPopup setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public CustomImageViewerPopup setCornerRadius(int radius) {
        this.cornerRadius = radius;
        return this;
    }

    /**
     * Kept current by the page listener, so after swiping it is the last page selected.
     */
    public int getCurrentPosition() {
        return position;
    }

    public ImageView getSrcView() {
        return srcView;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_activity_photo_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The viewer fills the screen rather than wrapping its content.
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binds to the view inflated from getImplLayoutId, so this layout and the binding class
        // must match.
        binding = BaseActivityPhotoViewBinding.bind(getPopupImplView());
        binding.getRoot().setBackgroundColor(Color.BLACK);
        binding.imgSave.setVisibility(GONE);
        // The counter shows only when the indicator is enabled and there is something to count.
        // For example, three URLs show it and one URL hides it.
        binding.imgCount.setVisibility(showIndicator && urls.size() > 1 ? VISIBLE : GONE);
        binding.photoPager.setAdapter(new PhotoAdapter());
        // The listener is registered before setCurrentItem, so the jump to the start page can
        // already update the counter and notify the listener.
        binding.photoPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int selected) {
                position = selected;
                updateCount();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(CustomImageViewerPopup.this, selected);
                }
            }
        });
        // Jumps to the start page without a scroll animation.
        binding.photoPager.setCurrentItem(position, false);
        // Called directly because the pager may raise no selection event, for example when it
        // starts at index 0, which is already its current item.
        updateCount();
    }

    private void updateCount() {
        // The counter is one-based: position 1 with four URLs shows "2/4".
        binding.imgCount.setText((position + 1) + "/" + urls.size());
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page's root view itself, so identity comparison is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int index) {
            // Inflated without attaching, then added once below, so the root is not attached
            // twice.
            BasePhotoViewItemBinding item = BasePhotoViewItemBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            if (imageLoader != null) {
                imageLoader.loadImage(index, urls.get(index), item.photoview);
            }
            // The progress bar is hidden at once rather than when the load finishes.
            item.progressBar.setVisibility(GONE);
            item.photoview.setOnClickListener(v -> dismiss());
            container.addView(item.getRoot());
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
            // Removes the root view that instantiateItem returned. The page is rebuilt and its
            // image loaded again if the user comes back to it.
            container.removeView((View) object);
        }
    }
}
