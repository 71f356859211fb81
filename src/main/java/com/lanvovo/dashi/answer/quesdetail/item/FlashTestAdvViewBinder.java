/*
 * Binds the flash-test detail's advert row from a wrapper around a raw banner list. Each bind with
 * a non-empty list reports exposure once more, so a row that scrolls out and back in is reported
 * again. The image and the tap both come from the same first banner, read once per bind.
 */
package com.lanvovo.dashi.answer.quesdetail.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.quesdetail.QuesDetailCallback;
import com.lanvovo.dashi.answer.quesdetail.model.BannerModelWrapper;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import mmc.image.ImageLoader2;

/**
 * The flash-test detail's advert row: the first banner of the list; its showing is reported
 * through the callback's onExposure, a tap opens the banner's target.
 */
public class FlashTestAdvViewBinder extends ItemViewBinder<BannerModelWrapper, FlashTestAdvViewBinder.AdvHolder> {
    private final QuesDetailCallback callback;

    public FlashTestAdvViewBinder(QuesDetailCallback callback) {
        this.callback = callback;
    }

    static class AdvHolder extends RViewHolder {
        private final ImageView imageView;

        AdvHolder(View root) {
            super(root);
            imageView = findViewById(R.id.img);
        }
    }

    @NonNull
    @Override
    protected AdvHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new AdvHolder(inflater.inflate(R.layout.answer_quesdetail_subpress_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull AdvHolder holder, @NonNull BannerModelWrapper item) {
        // With a null or empty banner list nothing is reported, loaded or given a click action.
        if (item.getBanners() == null || item.getBanners().isEmpty()) {
            return;
        }
        callback.onExposure();
        // The raw List forces a cast per element, and only index 0 is used, so any further banners
        // are never shown.
        BannerModel.Banner banner = (BannerModel.Banner) item.getBanners().get(0);
        // The view's context is cast to Activity for the image loader, so this row must be
        // inflated with an Activity context or the cast throws.
        ImageLoader2.getInstance().displayImage((Activity) holder.imageView.getContext(), banner.getCover(), holder.imageView, -1);
        holder.imageView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The home service is looked up by its route path on every tap. If the lookup
                // gives null or the banner has no action content, the tap does nothing; otherwise
                // the action and the content's toString go to msgHandle.
                HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
                if (service != null && banner.getActionContent() != null) {
                    service.msgHandle(banner.getAction(), banner.getActionContent().toString());
                }
            }
        });
    }
}
