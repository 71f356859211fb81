/*
 * Binds a resource row with four fixed image slots, each filled from one of the four banners in
 * the model's Resources. Binding first hides every slot, then loadBanner reveals and fills each
 * slot whose banner has a non-empty cover. It uses Glide for covers ending in ".gif" and the
 * shared ImageLoader for all others. Tapping a slot logs a statistics event chosen by the slot's
 * index, then passes the banner's action and action content to the home service resolved from the
 * router. Four show events are logged each time a new row view is inflated.
 */
package com.lanvovo.dashi.answer.main.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.ServerCategoryModel;
import com.lanvovo.dashi.answer.main.model.ServerResourceModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.ItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.statistics.EventStatistics;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import mmc.image.ImageLoader;

/**
 * 资源位
 */
public class ServerResourceBinder extends ItemBinder<ServerResourceModel, ServerResourceBinder.ServerResourceViewHolder> {
    private FragmentActivity activity;
    private ImageLoader imageLoader;
    /**
     * Resolved once per binder and may be null; the click handler checks it before forwarding
     * banner actions.
     */
    private HomeService homeService;
    private UCenterService uCenterService;

    public ServerResourceBinder(FragmentActivity activity) {
        this.activity = activity;
        imageLoader = ImageLoader.getInstance();
        homeService = (HomeService) RouterNavigator.navigateTo("/homes/main");
        uCenterService = (UCenterService) RouterNavigator.navigateTo("/ucenters/main");
    }

    /**
     * index runs 0 to 3 in the slot order used by onBindViewHolder and selects which statistics
     * event a click logs.
     */
    private void loadBanner(@NonNull ImageView view, BannerModel.Banner banner, int index) {
        view.setVisibility(View.VISIBLE);
        String logo = banner.getCover();
        // String.endsWith is case-sensitive, so "x.gif" is shown as an animated GIF through Glide
        // while "x.GIF" falls through to ImageLoader.
        if (!TextUtils.isEmpty(logo) && logo.endsWith(".gif")) {
            Glide.with(getActivity())
                    .asGif()
                    .load(logo)
                    .into(view);
        } else {
            // Non-GIF covers go through the shared ImageLoader, which is given a default drawable
            // for this slot.
            imageLoader.display(getActivity(), logo, view, R.drawable.base_def_img_service_1_2);
        }
        view.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // Any index outside 0 to 3 logs no event, but the banner action below still runs.
                if (index == 0) {
                    EventStatistics.onEvent("service_preferential", "服务tab_特惠专区");
                } else if (index == 1) {
                    EventStatistics.onEvent("service_famous_teachers", "服务tab_名师零距离");
                } else if (index == 2) {
                    EventStatistics.onEvent("service_24H_call", "服务tab_24H通话");
                } else if (index == 3) {
                    EventStatistics.onEvent("service_select_services", "服务tab_精选服务");
                }
                // The action is forwarded only when the home service was resolved and the action
                // content is non-null; the content is passed as its toString form.
                if ((homeService != null) && (null !=banner.getActionContent())) {
                    homeService.msgHandle(banner.getAction(), banner.getActionContent().toString());
                }
            }
        });
    }

    @NonNull
    @Override
    protected ServerResourceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_server_resources_item, parent, false);
        // These fire once per inflated view, not once per bind, so their count follows how many
        // holders the RecyclerView creates.
        EventStatistics.onShowEvent("V185_postage_stamp","明星老师活动位");
        EventStatistics.onShowEvent("V185_postage_stamp","24小时连线");
        EventStatistics.onShowEvent("V185_postage_stamp","最新入驻");
        EventStatistics.onShowEvent("V185_postage_stamp","减压疗愈");
        return new ServerResourceViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServerResourceViewHolder holder, @NonNull ServerResourceModel serverResourceModel) {
        // All slots are reset on every bind so a recycled holder never shows a stale banner.
        // INVISIBLE rather than GONE keeps each slot's space, so the layout does not shift when a
        // banner is missing.
        holder.famousTeaView.setVisibility(View.INVISIBLE);
        holder.professionReportView.setVisibility(View.INVISIBLE);
        holder.callAllDayView.setVisibility(View.INVISIBLE);
        holder.newTeaView.setVisibility(View.INVISIBLE);
        ServerCategoryModel.Resources resAd = serverResourceModel.getResAd();
        // A null Resources leaves all four slots hidden; a banner with a null or empty cover
        // leaves only its own slot hidden.
        if (null != resAd) {
            BannerModel.Banner one = resAd.getOne();
            if ((null != one) && (!TextUtils.isEmpty(one.getCover()))) {
                loadBanner(holder.famousTeaView, one, 0);
            }
            BannerModel.Banner two = resAd.getTwo();
            if ((null != two) && (!TextUtils.isEmpty(two.getCover()))) {
                loadBanner(holder.professionReportView, two, 1);
            }
            BannerModel.Banner three = resAd.getThree();
            if ((null != three) && (!TextUtils.isEmpty(three.getCover()))) {
                loadBanner(holder.callAllDayView, three, 2);
            }
            BannerModel.Banner four = resAd.getFour();
            if ((null != four) && (!TextUtils.isEmpty(four.getCover()))) {
                loadBanner(holder.newTeaView, four, 3);
            }
        }
    }

    /**
     * Supplies the context that loadBanner passes to Glide and ImageLoader.
     */
    public FragmentActivity getActivity() {
        return activity;
    }

    static class ServerResourceViewHolder extends RViewHolder {
        /**
         * Java runs these field initializers after the super(itemView) call returns, so each view
         * is looked up once when the holder is created.
         */
        private ImageView famousTeaView = findViewById(R.id.famous_tea);
        private ImageView professionReportView = findViewById(R.id.profession_report);
        private ImageView callAllDayView = findViewById(R.id.call_all_day);
        private ImageView newTeaView = findViewById(R.id.new_tea);

        ServerResourceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
