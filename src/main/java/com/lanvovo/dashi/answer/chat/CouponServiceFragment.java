/*
 * Shows a dialog listing consult service cards that can be bought after a coupon is used, with one
 * service-tag header model above them. The card list and an extra string come from the fragment
 * arguments; a click on a card hands that string and the card to a ChatRoomPayHelper, which exists
 * only after show() has been called. A successful payment is passed on to the caller's listener
 * and closes the dialog, and activity results are forwarded to the helper so it can finish a
 * pending payment.
 */
package com.lanvovo.dashi.answer.chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.message.ChatMessageDispatcher;
import com.lanvovo.dashi.answer.chat.page.ChatRoomPayHelper;
import com.lanvovo.dashi.consultservice.model.ServiceTagModel;
import com.lanvovo.dashi.consultservice.viewbinder.ServerCardViewBinder;
import com.lanvovo.dashi.consultservice.viewbinder.TagItemViewBinder;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvDialogFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 使用优惠券后的选择服务弹窗
 *
 */
public class CouponServiceFragment extends BaseRvDialogFragment {

    /**
     * Created in show(); while it is null, card clicks and activity results do nothing.
     */
    private ChatRoomPayHelper couponPage;

    private String extraData;

    /**
     * Raw list of card models read from the "ext_data_1" argument.
     */
    private ArrayList extraItems;

    private ServiceTagModel tagModel;

    /**
     * Attach arguments holding "ext_data" and "ext_data_1", because onViewCreated reads both from
     * getArguments().
     */
    public static CouponServiceFragment newInstance(Bundle args) {
        CouponServiceFragment fragment = new CouponServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void handleServiceClick(int position, IMServerCardModel data) {
        // In visitor mode the click only shows a tip, and no payment starts.
        if (LoginStore.getVisitorMode()) {
            ToastUtils2.showTip(getHostActivity(), R.string.base_teacher_no_order);
            return;
        }

        if (couponPage != null) {
            couponPage.payServerCard(extraData, data);
        }
    }

    /**
     * Must be called before a card is clicked, since it creates the pay helper. The listener is
     * wrapped so the dialog dismisses itself after the caller has been told of success.
     */
    public void show(final FragmentActivity activity, final ChatRoomPayHelper.OnPaySuccessListener listener, final ChatMessageDispatcher data) {
        couponPage = new ChatRoomPayHelper(activity, data);
        couponPage.setCallback(new ChatRoomPayHelper.OnPaySuccessListener() {
            @Override
            public void onPaySuccess() {
                listener.onPaySuccess();
                dismiss();
            }
        });
    }

    @Override
    public void initRecyclerView() {
        // The header model is built before the base setup runs, so loadData can use it.
        tagModel = new ServiceTagModel();
        tagModel.setShowRightContent(true);
        tagModel.setTagStringRes(R.string.answer_ask_coupon_advance_type);
        super.initRecyclerView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (couponPage != null) {
            // Payment flows may report back through activity results, so they are forwarded to the
            // helper.
            couponPage.onPayResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Pull-to-refresh is turned off because the list comes only from the arguments.
        refreshLayout.setEnabled(false);
        view.setBackground(null);
        Drawable drawable = getResources().getDrawable(R.drawable.base_bg_round_dialog2);
        statusView.setBackground(drawable);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The arguments are read before the base call, so extraData and extraItems are set before
        // any base-class work in onViewCreated.
        extraData = arguments.getString("ext_data");
        extraItems = (ArrayList) arguments.getSerializable("ext_data_1");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void loadData() {
        // Passes the argument cards together with a one-item list that holds the tag model.
        loadListWithCache(extraItems, Collections.singletonList(tagModel));
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        recyclerView.setNestedScrollingEnabled(false);
        // Each model class gets its own binder, and card clicks are routed to handleServiceClick.
        adapter.register(ServiceTagModel.class, new TagItemViewBinder());
        adapter.register(IMServerCardModel.class, new ServerCardViewBinder((int position, IMServerCardModel item) -> {
            handleServiceClick(position, item);
        }, true));
    }

}
