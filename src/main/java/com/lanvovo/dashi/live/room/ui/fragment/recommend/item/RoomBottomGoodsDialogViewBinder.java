/*
 * Shows each goods item as a padded, full-width TextView with its title and, when present, its
 * final price, and passes the item to the constructor's callback on click.
 */
package com.lanvovo.dashi.live.room.ui.fragment.recommend.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.livestream.model.IMGoodsModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 直播间商品橱窗的一件商品（RecommendGoodsHelper 的列表）：显示商品名与价格，点击交给回调。
 */
public class RoomBottomGoodsDialogViewBinder extends ItemViewBinder<IMGoodsModel, RViewHolder> {

    private final Function1<IMGoodsModel, Unit> onGoodsClick;

    public RoomBottomGoodsDialogViewBinder(Function1<IMGoodsModel, Unit> onGoodsClick) {
        this.onGoodsClick = onGoodsClick;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView goodsView = new TextView(parent.getContext());
        int padding = DensityUtils.dp2px(parent.getContext(), 12f);
        goodsView.setPadding(padding, padding, padding, padding);
        goodsView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RViewHolder(goodsView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull final IMGoodsModel goods) {
        TextView goodsView = (TextView) holder.itemView;
        String price = goods.getFinalPrice();
        // A null price shows only the title. Otherwise two spaces and a yuan sign join the two, so
        // title "Tea" and price "9.90" give "Tea  ¥9.90". An empty price is not null, so it still
        // shows a bare "¥".
        goodsView.setText(price == null ? goods.getTitle() : goods.getTitle() + "  ¥" + price);
        // The listener is replaced on every bind, so a recycled row always reports the goods it
        // currently shows.
        goodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodsClick != null) {
                    onGoodsClick.invoke(goods);
                }
            }
        });
    }
}
