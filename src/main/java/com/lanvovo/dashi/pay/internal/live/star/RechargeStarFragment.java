/*
 * Shows a three-column grid of star gift price options, the user's coin balance, and buttons to
 * recharge coins or place a consult-room order for the chosen option. onPrepare reads the live id
 * and target user id from the arguments, looks up the pay service and subscribes to the close-room
 * bus event. onBindView builds the views, adapter and PayClient, and onLoadData then uses that
 * PayClient to fetch prices, so binding must come first. PayClient reports created consult-room
 * orders through a callback into pendingOrder. onActivityResult later reads pendingOrder to match
 * the payment result.
 */
package com.lanvovo.dashi.pay.internal.live.star;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.pay.PayTracker;
import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.PayClient;
import com.lanvovo.dashi.pay.internal.live.star.model.StarGiftPriceModel;
import com.lanvovo.dashi.pay.internal.live.star.viewbinder.RechargeStarViewBinder;
import com.lanvovo.dashi.service.answer.model.PayServerModel;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.pay.PayService;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.OnDebouncedClickListener;

public class RechargeStarFragment extends BaseLingJiFragment {

    /**
     * Passed as the request tag on every PayClient call made here.
     */
    private static final String TAG = "RechargeLiveFragment";

    private PayClient payClient;

    private TextView rechargeView;
    private TextView moneyCountView;

    protected RAdapter adapter;

    /**
     * Set by the PayClient consult-room callback and cleared once a matching pay result, success
     * or failure, arrives.
     */
    private PayServerModel pendingOrder;

    private Items items = new Items();

    private RechargeStarViewBinder viewBinder;

    private PayService payService;

    private String lid;
    private String tUid;

    /**
     * Any close-room event finishes the host activity; the room id is ignored.
     */
    private void onCloseLiveRoom(String closeRoomId) throws Exception {
        finishActivity();
    }

    public static RechargeStarFragment newInstance(Bundle bundle) {
        RechargeStarFragment fragment = new RechargeStarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces all options and preselects the first, e.g. three prices give the first select=true
     * and make it the binder's selected model. A null or empty list leaves the grid empty and the
     * previous selection in the binder untouched.
     */
    private void onGiftPriceLoaded(HttpListModel<StarGiftPriceModel> model) {
        items.clear();
        List<StarGiftPriceModel> list = model.getList();
        StarGiftPriceModel m;
        if (list != null && list.size() > 0) {
            m = list.get(0);
            m.setSelect(true);
            viewBinder.setSelectedModel(m);
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    private void setPendingOrder(PayServerModel model) {
        this.pendingOrder = model;
    }

    /**
     * Acts only when both are present and the result's order id equals the order's third-party id.
     * Result 1 shows success, clears the order and closes the screen. Any other result shows
     * failure and clears the order but keeps the screen open. A mismatched id leaves pendingOrder
     * as it is.
     */
    private void onPayResult(PayConsultRoomServerModel model, PayResultInfo payResultInfo) {
        if (payResultInfo != null && model != null) {
            if (payResultInfo.getOrderId().equals(model.getThirdOrderId())) {
                if (payResultInfo.getResult() == 1) {
                    ToastUtils2.showLongToast(getContext(), R.string.pay_recharge_success);
                    pendingOrder = null;
                    finishActivity();
                } else {
                    ToastUtils2.showLongToast(getContext(), R.string.base_pay_fail);
                    pendingOrder = null;
                }
            }
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        RxBus.getInstance().toObservable("action_close_live_room", String.class)
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(this::onCloseLiveRoom, RxClickUtils.getErrorConsumer());

        // Can be null, which the recharge click handler checks before use.
        payService = (PayService) NavigationHelper.getService("/pays/main");

        Bundle extras = getArguments();
        if (extras != null) {
            // Without arguments lid and tUid stay null, and are still passed on to tracking,
            // recharge and order creation.
            lid = extras.getString("extra_live_charge_lid");
            tUid = extras.getString("extra_live_charge_t_uid");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_live_recharge_star;
    }

    @Override
    public void onLoadData() {
        payClient.loadStarGiftPrices(TAG, this::onGiftPriceLoaded);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pendingOrder == null) {
            return;
        }
        // Only type 0 is handled, as a consult-room order. Other types are ignored and remain
        // pending.
        if (pendingOrder.getType() == 0) {
            PayConsultRoomServerModel model = (PayConsultRoomServerModel) pendingOrder;
            PayParams.handleResult(requestCode, resultCode, data, payResultInfo -> {
                this.onPayResult(model, payResultInfo);
            });
        }
    }

    @Override
    public void onBindView(View bindView) {
        moneyCountView = bindView.findViewById(R.id.money_count);
        rechargeView = bindView.findViewById(R.id.recharge);
        // One shared debounced listener, so tapping the balance or the recharge text both open
        // coin recharge for this live id.
        OnDebouncedClickListener listener = new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (payService != null) {
                    PayTracker.trackFgPackageStarGetClick(lid);
                    payService.rechargeCoinLive(false, lid);
                }
            }
        };
        moneyCountView.setOnClickListener(listener);
        rechargeView.setOnClickListener(listener);
        bindView.findViewById(R.id.reward).setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Orders whatever option the binder currently holds as selected, which
                // onGiftPriceLoaded sets to the first price after loading.
                payClient.createTeacherConsultRoom(TAG, tUid, viewBinder.getSelectedModel(), () -> {
                });
            }
        });
        RecyclerView recyclerView = bindView.findViewById(R.id.recharge_list);
        bindView.findViewById(R.id.top).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                getActivity().finish();
            }
        });

        adapter = new RAdapter(items);
        viewBinder = new RechargeStarViewBinder(new ValueCallback2<StarGiftPriceModel>() {
            @Override
            public void onValue(StarGiftPriceModel model) {

            }
        });
        adapter.register(StarGiftPriceModel.class, viewBinder);
        // Three price options per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);

        // Created here rather than in onPrepare, so onLoadData depends on the view having been
        // bound. The callback routes each created order into pendingOrder for onActivityResult.
        payClient = new PayClient(this);
        payClient.setConsultRoomCallback(this::setPendingOrder);

        moneyCountView.setText(LoginStore.getIngot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view exists only after onBindView. Re-reading the stored balance on each resume
        // shows coins changed on another screen.
        if (moneyCountView != null) {
            moneyCountView.setText(LoginStore.getIngot());
        }
    }
}
