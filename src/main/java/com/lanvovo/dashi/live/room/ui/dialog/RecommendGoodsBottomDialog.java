/*
 * Bottom popup that inflates the shared refresh layout and, in onCreate, hands the inflated view,
 * the activity and the room id to RecommendGoodsHelper.
 */
package com.lanvovo.dashi.live.room.ui.dialog;


import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.helper.impl.RecommendGoodsHelper;
import com.lxj.xpopup.core.BottomPopupView;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 直播间商品橱窗（底栏「商品」入口）：底部弹出的商品列表，列表由 RecommendGoodsHelper 按房间加载。
 */
public class RecommendGoodsBottomDialog extends BottomPopupView {

    private final BaseLingJiActivity activity;
    private final String roomId;

    public RecommendGoodsBottomDialog(@NonNull BaseLingJiActivity activity, String roomId) {
        super(activity);
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The helper is not kept in a field; it works on the popup view it is given.
        new RecommendGoodsHelper(getPopupImplView(), activity, roomId);
    }
}
