/*
 * Binds a ServerResourceModel to a block of four image slots, each backed by an optional banner
 * from the model's resource ad. The constructor looks up HomeService and UCenterService by route
 * path through NavigationHelper. bindViewHolder hides all four slots, then calls bindBanner for
 * each banner with a non-empty cover; bindBanner shows the slot, loads the image and attaches a
 * click handler. A click logs an analytics event chosen by the slot index and, when HomeService
 * was found, passes the banner's action and action content to it.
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
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import mmc.image.ImageLoader2;

public class ServerResourceAdapter extends ItemViewBinder<ServerResourceModel, ServerResourceAdapter.ResourceViewHolder> {

    private FragmentActivity activity;
    private ImageLoader2 imageLoader;
    private HomeService homeService;
    private UCenterService uCenterService;

    public ServerResourceAdapter(FragmentActivity activity) {
        this.activity = activity;
        this.imageLoader = ImageLoader2.getInstance();
        // The result is cast directly from the lookup, and the click handler checks it for null
        // before each dispatch.
        this.homeService = (HomeService) NavigationHelper.getService("/homes/main");
        this.uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
    }

    @NonNull
    @Override
    protected ResourceViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_server_resources_item, parent, false);
        // These four show events fire each time a holder is created rather than on each bind, so
        // their count follows holder creation, not how often the block is displayed.
        StatisticsHelper.onShowEvent("V185_postage_stamp", "明星老师活动位");
        StatisticsHelper.onShowEvent("V185_postage_stamp", "24小时连线");
        StatisticsHelper.onShowEvent("V185_postage_stamp", "最新入驻");
        StatisticsHelper.onShowEvent("V185_postage_stamp", "减压疗愈");
        return new ResourceViewHolder(view);
    }

    @Override
    protected void bindViewHolder(@NonNull ResourceViewHolder holder, @NonNull ServerResourceModel item) {
        // All slots are reset to INVISIBLE before binding because holders are recycled. A slot
        // whose banner is null or has an empty cover stays hidden but keeps its layout space, and
        // a null resource ad leaves all four hidden.
        holder.famousTeaView.setVisibility(View.INVISIBLE);
        holder.professionReportView.setVisibility(View.INVISIBLE);
        holder.callAllDayView.setVisibility(View.INVISIBLE);
        holder.newTeaView.setVisibility(View.INVISIBLE);
        final ServerCategoryModel.Resources resAd = item.getResAd();
        if (resAd != null) {
            final BannerModel.Banner one = resAd.getOne();
            if (one != null && !TextUtils.isEmpty(one.getCover())) {
                // The third argument is the slot index, 0 to 3, which the click handler later maps
                // to an analytics event.
                bindBanner(holder.famousTeaView, one, 0);
            }
            final BannerModel.Banner two = resAd.getTwo();
            if (two != null && !TextUtils.isEmpty(two.getCover())) {
                bindBanner(holder.professionReportView, two, 1);
            }
            final BannerModel.Banner three = resAd.getThree();
            if (three != null && !TextUtils.isEmpty(three.getCover())) {
                bindBanner(holder.callAllDayView, three, 2);
            }
            final BannerModel.Banner four = resAd.getFour();
            if (four != null && !TextUtils.isEmpty(four.getCover())) {
                bindBanner(holder.newTeaView, four, 3);
            }
        }
    }

    private void bindBanner(@NonNull final ImageView imageView, final BannerModel.Banner banner, final int position) {
        imageView.setVisibility(View.VISIBLE);
        String cover = banner.getCover();
        // Only covers ending in lowercase ".gif" go to Glide as animated images: "a.gif" takes
        // this branch, while "a.GIF" or any other URL goes through ImageLoader2 with the default
        // service drawable.
        if (!TextUtils.isEmpty(cover) && cover.endsWith(".gif")) {
            Glide.with(getActivity())
                    .asGif()
                    .load(cover)
                    .into(imageView);
        } else {
            imageLoader.displayImage(getActivity(), cover, imageView, R.drawable.base_def_img_service_1_2);
        }
        // Each bind sets a new listener that captures this banner and position, replacing the one
        // set earlier, so clicks act on the banner bound last.
        imageView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // 服务tab_特惠专区 、服务tab_名师零距离、服务tab_24H通话、服务tab_精选服务
                switch (position) {
                    case 0:
                        StatisticsHelper.onEvent("service_preferential", "服务tab_特惠专区");
                        break;
                    case 1:
                        StatisticsHelper.onEvent("service_famous_teachers", "服务tab_名师零距离");
                        break;
                    case 2:
                        StatisticsHelper.onEvent("service_24H_call", "服务tab_24H通话");
                        break;
                    case 3:
                        StatisticsHelper.onEvent("service_select_services", "服务tab_精选服务");
                        break;
                    default:
                        break;
                }
                // The action is dispatched only when HomeService was found and the banner has
                // action content, which is passed in its toString() form.
                if (homeService != null && banner.getActionContent() != null) {
                    homeService.msgHandle(banner.getAction(), banner.getActionContent().toString());
                }
            }
        });
    }


    /**
     * Holds the four slot views, looked up once at creation; bindViewHolder then sets their
     * visibility, images and listeners on every bind.
     */
    static class ResourceViewHolder extends RViewHolder {

        private ImageView famousTeaView;
        private ImageView professionReportView;
        private ImageView callAllDayView;
        private ImageView newTeaView;

        ResourceViewHolder(View itemView) {
            super(itemView);
            this.famousTeaView = (ImageView) findViewById(R.id.famous_tea);
            this.professionReportView = (ImageView) findViewById(R.id.profession_report);
            this.callAllDayView = (ImageView) findViewById(R.id.call_all_day);
            this.newTeaView = (ImageView) findViewById(R.id.new_tea);
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }
}
