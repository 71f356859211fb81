/*
 * Binds each purchased shop order (ShopInfo) into a list row showing the seller header, goods
 * image and title, purchase time, prices, quantity and shipping status. The header shows the
 * teacher when one is present and otherwise the integral shop, and taps on the avatar or name go
 * to the teacher's user center or the shop's link. Tapping the row opens ShopDetailActivity with
 * the whole ShopInfo. For shipped orders, a copy button puts the tracking number on the clipboard.
 * The services and image loader are looked up once in the constructor and shared by all rows.
 */
package com.lanvovo.dashi.answer.order.chatroom;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.order.model.ShopInfo;
import com.lanvovo.dashi.answer.shopdetail.ShopDetailActivity;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

import mmc.image.ImageLoader2;

public class ShopListAdapter extends ItemViewBinder<ShopInfo, RViewHolder> {

    private FragmentActivity activity;
    private ImageLoader2 imageLoader;

    private HomeService homeService;
    private UCenterService uCenterService;

    public ShopListAdapter(FragmentActivity activity) {
        this.activity = activity;
        imageLoader = ImageLoader2.getInstance();
        // Both services come from route lookups made once per adapter, not once per row.
        homeService = (HomeService) NavigationHelper.navigate("/homes/main");
        uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_order_shop_list_item, parent, false);
        return new RViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull ShopInfo data) {
        // Rows with a teacher show and link the teacher; otherwise the row falls back to the
        // integral shop's avatar, name and link.
        if (data.getTeacher() != null) {
            imageLoader.display(activity, data.getTeacher().getAvatar(), (ImageView) holder.findView(R.id.iv_head), R.drawable.base_avatar_round);
            holder.setText(R.id.tv_name, data.getTeacher().getNickname());

            // New listeners are set on every bind, so a recycled row never keeps the previous
            // item's click target.
            LoginGuardClickListener listener = new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    uCenterService.goUCenter(data.getTeacher().getId());
                }
            };
            holder.findView(R.id.iv_head).setOnClickListener(listener);
            holder.findView(R.id.tv_name).setOnClickListener(listener);

        } else {
            imageLoader.display(activity, data.getIntegralShop().getAvatar(), (ImageView) holder.findView(R.id.iv_head), R.drawable.base_avatar_round);
            holder.setText(R.id.tv_name, data.getIntegralShop().getName());

            LoginGuardClickListener listener = new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    // If the home route was not found, the tap does nothing.
                    if (homeService != null) {
                        homeService.routerUrl(data.getIntegralShop().getLink());
                    }
                }
            };
            holder.findView(R.id.iv_head).setOnClickListener(listener);
            holder.findView(R.id.tv_name).setOnClickListener(listener);

        }
        imageLoader.display(activity, data.getGoods().getImage(), (ImageView) holder.findView(R.id.iv_shop), R.drawable.base_def_img_rect);
        holder.setText(R.id.tv_shop_name, data.getGoods().getTitle());
        // Pay time is treated as seconds: multiplying by 1000L scales it to the milliseconds Date
        // expects, in long arithmetic, so 60 becomes 60000. The formatter is built on each bind
        // with the default locale.
        holder.setText(R.id.tv_time, getActivity().getString(R.string.answer_order_shop_buy_time, new SimpleDateFormat("MM-dd HH:mm").format(new Date(data.getPayTime() * 1000L))));

        SpanTextBuilder builder = new SpanTextBuilder();
        // Both prices go into one span text: first the amount in the hint colour, then the pay
        // amount in the normal colour, each formatted by its own string resource.
        builder.append(activity.getString(R.string.answer_order_shop_total_price, data.getAmount()),
                new ForegroundColorSpan(holder.getColor(R.color.base_txt_color_hint)));
        builder.append(activity.getString(R.string.answer_order_shop_origin_price, data.getPayAmount()),
                new ForegroundColorSpan(holder.getColor(R.color.base_txt_color_normal)));
        holder.setSpanText(R.id.tv_price, builder);

        // The quantity text is fixed and does not come from the data.
        holder.setText(R.id.tv_num, "X1");

        // Ship status 1 shows the second status text and the copy button, and any other value
        // shows the first text and hides the button. Both branches set visibility because a
        // recycled row may still carry the other state.
        if (data.getShipStatus() == 1) {
            holder.setText(R.id.tv_states, activity.getString(R.string.answer_order_shop_status_2));
            holder.setVisible(R.id.tv_copy, true);
        } else {
            holder.setText(R.id.tv_states, activity.getString(R.string.answer_order_shop_status_1));
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift between states.
            holder.findView(R.id.tv_copy).setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                Intent intent = new Intent(activity, ShopDetailActivity.class);
                Bundle bundle = new Bundle();
                // The whole ShopInfo travels as a Serializable extra under ext_data, which the
                // detail activity receives in its intent.
                bundle.putSerializable("ext_data", data);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

        holder.findView(R.id.tv_copy).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is fixed, and only the ship number is copied, as plain text.
                ClipData data1 = ClipData.newPlainText("data", data.getShipNo());
                clipboard.setPrimaryClip(data1);
                // The tracking number is copied first, then the check link opens, so it can be
                // pasted on that page.
                if (homeService != null) {
                    homeService.routerUrl(data.getShipCheckLink());
                }
            }
        });
    }

    /**
     * Exposes the loader and activity given to the constructor; getActivity also supplies the
     * purchase-time string above.
     */
    public ImageLoader2 getImageLoader() {
        return imageLoader;
    }

    public FragmentActivity getActivity() {
        return activity;
    }
}
