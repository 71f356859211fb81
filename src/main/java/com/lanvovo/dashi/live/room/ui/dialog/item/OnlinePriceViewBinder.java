/*
 * Renders each price string as a centred, padded TextView that fills the row width. The binder
 * holds one earlier-chosen price and one callback for its whole life, so every bound row is
 * compared against the same value.
 */
package com.lanvovo.dashi.live.room.ui.dialog.item;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 连麦价格选择（OnlinePriceDialog）的一格：显示价格，上次选中的那格为选中态，点击把价格交给回调。
 */
public class OnlinePriceViewBinder extends ItemViewBinder<String, RViewHolder> {

    private final String lastSelectedPrice;
    private final Function1<String, Unit> onPriceClick;

    public OnlinePriceViewBinder(String lastSelectedPrice, Function1<String, Unit> onPriceClick) {
        this.lastSelectedPrice = lastSelectedPrice;
        this.onPriceClick = onPriceClick;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView priceView = new TextView(parent.getContext());
        priceView.setGravity(Gravity.CENTER);
        // 8 dp is converted to pixels once per created view and used on all four sides.
        int padding = DensityUtils.dp2px(parent.getContext(), 8f);
        priceView.setPadding(padding, padding, padding, padding);
        priceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RViewHolder(priceView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull final String price) {
        TextView priceView = (TextView) holder.itemView;
        priceView.setText(price);
        // Selection uses exact string equality, so "10" and "10.0" do not match. A null
        // lastSelectedPrice leaves every row unselected, since price itself is non-null.
        priceView.setSelected(price.equals(lastSelectedPrice));
        // A new listener is set on each bind, replacing the one for the row's earlier price when
        // the view is recycled, so a click always reports the price now shown.
        priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPriceClick != null) {
                    onPriceClick.invoke(price);
                }
            }
        });
    }
}
