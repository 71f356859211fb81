/*
 * Binds one goods-order record to a list row: seller header, goods image and title, a two-part
 * price line, order numbers and times, and shipping state. The constructor resolves the image
 * loader and two router services once, and every bind reuses them. The header comes from the
 * teacher when one is attached; otherwise the integral shop fills it, and taps go through the home
 * service to the shop's link. A shipping status of 1 adds the ship number line, switches the
 * status text and shows a copy button that copies the ship number and opens the ship check link.
 */
package com.lanvovo.dashi.answer.order.chatroom;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.order.model.ShopInfo;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import mmc.image.ImageLoader2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Binder for rows typed by ShopInfo; it inflates the shop detail layout and fills it in
 * onBindViewHolder.
 */
public class ShopDetailAdapter extends ItemViewBinder<ShopInfo, RViewHolder> {
    private ImageLoader2 imageLoader;
    private FragmentActivity activity;
    private HomeService homeService;
    private UCenterService uCenterService;

    public ShopDetailAdapter(FragmentActivity activity) {
        this.activity = activity;
        this.imageLoader = ImageLoader2.getInstance();
        // Looked up by router path; the result may be null, which is why each use of homeService
        // below is guarded.
        this.homeService = (HomeService) NavigationHelper.getService("/homes/main");
        this.uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // Passing false with the parent gives the row the parent's layout parameters without
        // attaching it here.
        View view = inflater.inflate(R.layout.answer_order_shop_detail_item, viewGroup, false);

        return new RViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull final ShopInfo shopInfo) {
        // A teacher takes precedence for the header; only when it is null do the integral shop's
        // avatar, name and link fill the header.
        if (shopInfo.getTeacher() != null) {
            getImageLoader().display(getActivity(), shopInfo.getTeacher().getAvatar(), (ImageView) holder.findViewById(R.id.iv_head), R.drawable.base_avatar_round);

            holder.setText(R.id.tv_name, shopInfo.getTeacher().getNickname());

            // Avatar and name get the same action, so a tap on either opens the teacher's user
            // center by id.
            holder.findViewById(R.id.iv_head).setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    uCenterService.goUCenter(shopInfo.getTeacher().getId());
                }
            });

            holder.findViewById(R.id.tv_name).setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    uCenterService.goUCenter(shopInfo.getTeacher().getId());
                }
            });
        } else {
            // Rows without a teacher must carry an integral shop, since it is read here without a
            // check.
            getImageLoader().display(getActivity(), shopInfo.getIntegralShop().getAvatar(), (ImageView) holder.findViewById(R.id.iv_head), R.drawable.base_avatar_round);
            holder.setText(R.id.tv_name, shopInfo.getIntegralShop().getName());
            holder.findViewById(R.id.iv_head).setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    // The home service may be unavailable from the router, so the link is skipped
                    // rather than crashing.
                    if (homeService != null) {
                        homeService.routerUrl(shopInfo.getIntegralShop().getLink());
                    }
                }
            });
            holder.findViewById(R.id.tv_name).setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (homeService != null) {
                        homeService.routerUrl(shopInfo.getIntegralShop().getLink());
                    }
                }
            });
        }

        // The goods part is filled on every bind, whichever header branch ran.
        getImageLoader().display(getActivity(), shopInfo.getGoods().getImage(), (ImageView) holder.findViewById(R.id.iv_shop), R.drawable.base_def_img_rect);

        holder.setText(R.id.tv_shop_name, shopInfo.getGoods().getTitle());

        // Both amounts go into one span builder, so a single TextView shows the amount in the hint
        // colour followed by the pay amount in the normal colour.
        SpanTextBuilder builder = new SpanTextBuilder();
        builder.appendSpan(getActivity().getString(R.string.answer_order_shop_total_price, shopInfo.getAmount()), new ForegroundColorSpan(holder.getColor(R.color.base_txt_color_hint)));
        builder.appendSpan(getActivity().getString(R.string.answer_order_shop_origin_price, shopInfo.getPayAmount()), new ForegroundColorSpan(holder.getColor(R.color.base_txt_color_normal)));
        holder.setSpanText(R.id.tv_price, builder);

        // Quantity is fixed text; no count is read from the record.
        holder.setText(R.id.tv_num, "X1");

        SpanTextBuilder builder2 = new SpanTextBuilder();

        // With status 1 the text starts with the ship number line; otherwise it starts with the
        // order id line.
        if (shopInfo.getShipStatus() == 1) {
            builder2.append(getActivity().getString(R.string.answer_order_shop_shipno, shopInfo.getShipNo()));
            builder2.append("\n");
        }
        builder2.append(getActivity().getString(R.string.answer_order_shop_orderno, shopInfo.getOrderId()));
        builder2.append("\n");
        // Times are given in seconds
        builder2.append(getActivity().getString(R.string.answer_order_shop_order_time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(shopInfo.getCreateTime() * 1000L))));
        builder2.append("\n");
        builder2.append(getActivity().getString(R.string.answer_order_shop_buy_time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(shopInfo.getPayTime() * 1000L))));

        holder.setSpanText(R.id.tv_order_num, builder2);

        // Any status other than 1 shows the first status string and hides the copy button.
        if (shopInfo.getShipStatus() == 1) {
            holder.setText(R.id.tv_states, getActivity().getString(R.string.answer_order_shop_status_2));
            holder.setVisible(R.id.tv_copy, true);
        } else {
            holder.setText(R.id.tv_states, getActivity().getString(R.string.answer_order_shop_status_1));
            holder.setVisible(R.id.tv_copy, false);
        }

        // The listener is set on every bind, but the button is only visible, and so tappable, when
        // status is 1.
        holder.findViewById(R.id.tv_copy).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The ship number is copied first, so the copy happens even when the home service
                // is missing and the check link is skipped.
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("data", shopInfo.getShipNo());
                clipboardManager.setPrimaryClip(mClipData);


                if (homeService != null) {
                    homeService.routerUrl(shopInfo.getShipCheckLink());
                }

            }
        });

    }

    /**
     * Accessors the bind code uses for the shared loader and host activity.
     */
    public ImageLoader2 getImageLoader() {
        return imageLoader;
    }

    public FragmentActivity getActivity() {
        return activity;
    }
}
