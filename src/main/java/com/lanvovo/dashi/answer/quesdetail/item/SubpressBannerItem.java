/*
 * Shows each BannerModel.Banner as an image row and sends taps on it to the home service. The
 * holder finds the image view once. Each bind loads the banner's cover into that view and sets a
 * click listener, which logs an analytics event and passes the banner's action and content to the
 * service at the home route.
 */
package com.lanvovo.dashi.answer.quesdetail.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import mmc.image.ImageLoader2;

public class SubpressBannerItem extends ItemViewBinder<BannerModel.Banner, SubpressBannerItem.SubpressBannerHolder> {
    private QuestionTypeEnum questionType;

    static class SubpressBannerHolder extends RViewHolder {
        private ImageView imageView;

        SubpressBannerHolder(View root) {
            super(root);
            // Found once per holder, so rebinding a recycled row only reloads the image and
            // replaces the listener.
            imageView = findViewById(R.id.img);
        }
    }

    public SubpressBannerItem(QuestionTypeEnum questionTypeEnum) {
        questionType = questionTypeEnum;
    }

    @NonNull
    @Override
    protected SubpressBannerHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.answer_quesdetail_subpress_item, parent, false);
        return new SubpressBannerHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SubpressBannerHolder holder, @NonNull BannerModel.Banner banner) {
        // The cast needs the row's view to carry an Activity context; any other context type
        // throws ClassCastException here.
        ImageLoader2.getInstance().displayImage((Activity) holder.imageView.getContext(), banner.getCover(), holder.imageView, -1);
        // Each bind sets a new listener over the previous one, so a recycled row acts on the
        // banner it currently shows.
        holder.imageView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                StatisticsHelper.onEvent("fast_details_banner", "闪测详情页_banner位");
                HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
                // When navigate returns null the tap only logs the event and nothing else happens.
                if (service != null) {
                    service.msgHandle(banner.getAction(), banner.getActionContent().toString());
                }
            }
        });
    }
}
