/*
 * Runs a payment panel in which the user picks a coin package (ingot) and then a WeChat or Alipay
 * button to submit the order. The constructor finds the views and wires the clicks, but
 * updatePayWays must run before any button is pressed, because the click handlers read payWays and
 * activity, which stay null until then. updatePayWays shows the buttons whose pay way is offered,
 * then loads the ingot list into a four-column grid and preselects one ingot. A button press
 * reports the chosen pay way to the activity, submits the order for the selected ingot, saves the
 * returned third-party order id into the shared PayParams and calls activity.clickConfirm.
 */
package com.lanvovo.dashi.pay.internal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotModel;
import com.lanvovo.dashi.pay.internal.ingot.viewbinder.IngotRechargeItemViewBinder;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import java.util.List;

import me.drakeet.multitype.Items;

public class PayUiHelper {
    private static final String TAG = "TzqsPayUiHelper";
    private View rootView;
    private RecyclerView coinList;
    private TextView priceView;
    private TextView alipayView;
    private TextView wechatView;
    private RAdapter adapter;
    private Items items;
    /**
     * Null until the ingot list loads or the user taps an ingot; createOrder refuses to submit
     * while it is null.
     */
    private IngotModel selectedIngot;
    private PayActivity activity;
    private PayParams payParams;
    private List<PayWayModel> payWays;

    public PayUiHelper(View root) {
        rootView = root;
        initViews();
        bindClicks();
    }

    private void bindClicks() {
        wechatView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // With exactly two pay ways, the first entry whose mark is wechat_app or wechat_h5
                // is reported; with any other count only the wechat_app entry is looked up.
                if (payWays.size() == 2) {
                    for (PayWayModel payWayModel : payWays) {
                        if ("wechat_app".equals(payWayModel.getMark()) || "wechat_h5".equals(payWayModel.getMark()) ) {
                            activity.onPayWaySelected(payWays.indexOf(payWayModel), payWayModel);
                            break;
                        }
                    }
                } else {
                    activity.onPayWaySelected(payWays.indexOf(findPayWay("wechat_app")), findPayWay("wechat_app"));
                }
                // The order is submitted right after the pay way is reported, so one tap both
                // chooses the pay way and pays.
                createOrder();
            }
        });
        alipayView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Mirrors the WeChat handler: with two pay ways either Alipay mark matches;
                // otherwise only alipay_app is looked up.
                if (payWays.size() == 2) {
                    for (PayWayModel payWayModel : payWays) {
                        if ("alipay_app".equals(payWayModel.getMark()) || "alipay_wap".equals(payWayModel.getMark())) {
                            activity.onPayWaySelected(payWays.indexOf(payWayModel), payWayModel);
                            break;
                        }
                    }
                } else {
                    activity.onPayWaySelected(payWays.indexOf(findPayWay("alipay_app")), findPayWay("alipay_app"));
                }
                createOrder();
            }
        });
    }

    /**
     * Declared to throw Exception so it can be passed straight to the subscribe lambda in
     * requestCoinList. A failed response or an empty or missing list leaves the grid and price
     * unchanged.
     */
    private void onCoinListLoaded(HttpModel<HttpListModel<IngotModel>> model) throws Exception {
        if (model.success()) {
            if (model.getData() != null && model.getData().getList() != null && !model.getData().getList().isEmpty()) {
                // The second entry is preselected; a list with exactly one ingot preselects its
                // only entry.
                selectedIngot = model.getData().getList().size() > 1
                        ? model.getData().getList().get(1) : model.getData().getList().get(0);
                // The flag is set before the items are added, so the preselected cell is drawn
                // selected on the first refresh.
                selectedIngot.setSelect(true);
                DashiBaseSettings.setRechargeMinute(selectedIngot.getMinute());
                priceView.setText(priceText(selectedIngot.getCoin()));
                // Items are appended without clearing, so each successful load adds its entries to
                // the grid.
                items.addAll(model.getData().getList());
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Clears the old selection before marking the new one, so only one ingot is flagged, then
     * redraws the whole list and updates the price.
     */
    private void selectIngot(IngotModel ingot) {
        if (selectedIngot != null) {
            selectedIngot.setSelect(false);
        }
        DashiBaseSettings.setRechargeMinute(ingot.getMinute());
        ingot.setSelect(true);
        selectedIngot = ingot;
        adapter.notifyDataSetChanged();
        priceView.setText(priceText(ingot.getCoin()));
    }

    /**
     * Prefixes the yuan sign to the coin string, so "30" is shown as "￥30".
     */
    private SpanTextBuilder priceText(String price) {
        SpanTextBuilder builder = new SpanTextBuilder();
        builder.append("￥").append(price);
        return builder;
    }

    /**
     * 按标识查找支付方式
     */
    private PayWayModel findPayWay(String mark) {
        // Returns the first pay way with exactly this mark, or null if none matches.
        for (PayWayModel payWay : payWays) {
            if (payWay.getMark().equals(mark)) {
                return payWay;
            }
        }
        return null;
    }

    private void createOrder() {
        if (selectedIngot == null) {
            // 提示用户需要选择一个点币模型
            ToastUtils2.showToast(activity, activity.getString(R.string.pay_choose_coin));
            return;
        }
        // Submits the selected ingot's id and coin. The response passes through
        // HttpModelCheckFunction, then the ProviderFactory transformer, and the subscription is
        // tied to the activity's lifecycle.
        PayApi.submitConsultPayment(activity, this.getClass().getName(), selectedIngot.getId(), "1", selectedIngot.getCoin())
                .map(new HttpModelCheckFunction<>())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(new ToastErrorObserver<HttpModel<PayConsultRoomServerModel>>() {
                    @Override
                    public void onNext(HttpModel<PayConsultRoomServerModel> model) {
                        // The order id goes into the same PayParams given to updatePayWays, and it
                        // is stored before clickConfirm is called.
                        payParams.setOrderId(model.getData().getThirdOrderId());
                        activity.clickConfirm();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first, then a fixed message is also
                        // shown.
                        super.onError(e);
                        ToastUtils2.showToast(activity, "pay error");
                    }
                });

    }

    private void requestCoinList() {
        // Ingots are requested for the teacher in payParams; errors are only printed, so a failed
        // request leaves the grid empty.
        PayClient.fetchIngotList(activity, TAG, payParams.getTeacherId())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(httpListModelHttpModel -> onCoinListLoaded(httpListModelHttpModel),
                        throwable -> throwable.printStackTrace());
    }

    private void initViews() {
        coinList = rootView.findViewById(R.id.rv_coin);
        priceView = rootView.findViewById(R.id.price);
        wechatView = rootView.findViewById(R.id.tv_wechat);
        alipayView = rootView.findViewById(R.id.tv_alipay);
        items = new Items();
        adapter = new RAdapter(items);
        // Taps on grid cells reach selectIngot through the binder's callback.
        adapter.register(IngotModel.class, new IngotRechargeItemViewBinder(ingot -> selectIngot(ingot)));
        coinList.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        coinList.setAdapter(adapter);
    }
    /**
     * Fields are set before requestCoinList because the request and later clicks read payParams
     * and activity. Buttons are only ever made visible here, never hidden.
     */
    public void updatePayWays(List<PayWayModel> modelList, PayParams payParams, PayActivity activity) {
        this.payWays = modelList;
        this.payParams = payParams;
        this.activity = activity;
        for (PayWayModel payWay : modelList) {
            if ("wechat_app".equals(payWay.getMark())) {
                wechatView.setVisibility(View.VISIBLE);
            } else if ("wechat_h5".equals(payWay.getMark())) {
                wechatView.setVisibility(View.VISIBLE);
            } else if ("alipay_app".equals(payWay.getMark())) {
                alipayView.setVisibility(View.VISIBLE);
            } else if ("alipay_wap".equals(payWay.getMark())) {
                alipayView.setVisibility(View.VISIBLE);
            }
        }
        requestCoinList();
    }

}
