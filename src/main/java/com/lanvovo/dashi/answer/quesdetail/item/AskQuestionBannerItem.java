/*
 * Binds a NewPeopleActModel to a list row that shows one banner image. On each bind it records an
 * exposure event, loads the banner's cover URL into the image and attaches a click handler. The
 * click stops audio through the AudioPlayerControl passed to the constructor, records a click
 * event, then looks up the home service by route and passes it the banner's action and action
 * content. The view holder only keeps the image view found in the inflated layout.
 */
package com.lanvovo.dashi.answer.quesdetail.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.quesdetail.AudioPlayerControl;
import com.lanvovo.dashi.answer.quesdetail.model.NewPeopleActModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader2;

public class AskQuestionBannerItem extends ItemViewBinder<NewPeopleActModel, AskQuestionBannerItem.BannerViewHolder2> {

    /**
     * The click handler calls stopAudio on this before navigating, and the constructor does not
     * check it for null.
     */
    private AudioPlayerControl host;

    public AskQuestionBannerItem(AudioPlayerControl control) {
        this.host = control;
    }
    private void reportBannerExposure() {
        StatisticsHelper.trackShow("fast_details_banner","闪测详情页_banner位");
    }
    private void reportBannerClick() {
        StatisticsHelper.trackClick("fast_details_banner","闪测详情页_banner位");
    }

    @NonNull
    @Override
    protected BannerViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_ask_question_activity_item, parent, false);
        return new BannerViewHolder2(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull BannerViewHolder2 holder, @NonNull NewPeopleActModel item) {
        // Exposure is reported on every bind, so a row that is bound again after scrolling is
        // counted again.
        reportBannerExposure();
        // TextUtils.isEmpty also treats a null cover as empty, so no image load is started for it.
        if (!TextUtils.isEmpty(item.getBanner().getCover())) {
            // The view's context must be an Activity, or this cast throws ClassCastException.
            ImageLoader2.getInstance().loadUrlImage((Activity) holder.coverView.getContext(), item.getBanner().getCover(), holder.coverView, -1);
        }
        holder.coverView.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View v) {
                // Stop any playing audio before leaving for the banner target
                host.stopAudio();
                reportBannerClick();
                HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
                // When the lookup gives null, the click still stops audio and reports the click,
                // but nothing else happens.
                if (homeService != null) {
                    // getActionContent is turned into a string with toString, so it must be
                    // non-null here.
                    homeService.msgHandle(item.getBanner().getAction(), item.getBanner().getActionContent().toString());
                }
            }
        });
    }
    static class BannerViewHolder2 extends RViewHolder {
        private ImageView coverView;

        BannerViewHolder2(View itemView) {
            super(itemView);
            // The image view is looked up once per holder, and every later bind reuses it.
            coverView = (ImageView) findViewById(R.id.iv_activity);
        }
    }

}
