/*
 * Shows the live-room recharge list as a three-column grid of banners and ingot packs, with the
 * user's coin balance and a title. loadItems asks PayClient for the balance and for the combined
 * pay data, and rebuilds the shared items list that the RAdapter draws. Tapping an ingot pack
 * calls payByIngot, and PayClient's consult-room callback stores the order in pendingOrder. When
 * the payment screen returns, onActivityResult matches its result to that order. payClient is
 * created only in onBindView, so loadItems must not run before it.
 */
package com.lanvovo.dashi.pay.internal.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.dailyactivity.adapter.LiveChargeBannerAdapter;
import com.lanvovo.dashi.dailyactivity.model.AdresourseModel;
import com.lanvovo.dashi.dailyactivity.model.ChargeAdModel;
import com.lanvovo.dashi.pay.PayTracker;
import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.PayClient;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotModel;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.lanvovo.dashi.pay.internal.live.viewbinder.RechargeIngotViewBinder;
import com.lanvovo.dashi.service.answer.model.PayServerModel;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.pay.googlepay.BillingFlowCallback;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.io.Serializable;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * <p>
 * 直播间充值界面
 * </p>
 *
 */
public class RechargeLiveFragment extends BaseLingJiFragment {
	private static final String TAG = "RechargeLiveFragment";
	private TextView titleView;
	private TextView moneyCountView;

	private PayClient payClient;
	/**
	 * Read from the arguments; it only picks which title refreshCoin shows.
	 */
	private boolean normalNoEnough;
	/**
	 * When this is empty, the tracking calls on an item tap are skipped.
	 */
	private String liveId;
	protected RAdapter adapter;
	private Items items = new Items();
	/**
	 * Set through PayClient's consult-room callback and cleared after a billing flow or a pay
	 * result; while it is null, onActivityResult ignores results.
	 */
	private PayServerModel pendingOrder;

	public static RechargeLiveFragment newInstance(Bundle bundle) {
		RechargeLiveFragment fragment = new RechargeLiveFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private void setPendingOrder(PayServerModel pendingOrder) {
		this.pendingOrder = pendingOrder;
	}

	@Override
	public void onPrepare() {
		super.onPrepare();
		Bundle args = getArguments();
		if (args != null) {
			// Missing keys leave normalNoEnough false and liveId null.
			normalNoEnough = args.getBoolean("extra_live_charge_nomal_noenough");
			liveId = args.getString("extra_live_charge_lid");
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.pay_live_recharge;
	}

	@Override
	public void onLoadData() {
		loadItems();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (pendingOrder == null) {
			return;
		}
		// Only orders of type 0 are handled, and the cast assumes such an order is a
		// PayConsultRoomServerModel.
		if (pendingOrder.getType() == 0) {
			// The lambda captures this local, so the result is checked against the order pending
			// now, even if the field changes before the callback runs.
			PayConsultRoomServerModel pendingOrder = (PayConsultRoomServerModel) this.pendingOrder;
			PayParams.handleResult(requestCode, resultCode, data, info -> onPayResult(pendingOrder, info));
		}
	}

	@Override
	public void onBindView(View view) {
		titleView = view.findViewById(R.id.recharge_title);
		moneyCountView = view.findViewById(R.id.money_count);
		RecyclerView listView = view.findViewById(R.id.recharge_list);
		ImageView close = view.findViewById(R.id.close);
		// Both the close icon and the view with id top finish the host activity.
		close.setOnClickListener(new LoginGuardClickListener() {
			@Override
			public void doClick(View view) {
				getActivity().finish();
			}
		});
		View top = view.findViewById(R.id.top);
		top.setOnClickListener(new LoginGuardClickListener() {
			@Override
			public void doClick(View view) {
				getActivity().finish();
			}
		});
		// Tapping the title reloads both the balance and the list.
		titleView.setOnClickListener(new LoginGuardClickListener() {
			@Override
			public void doClick(View view) {
				loadItems();
			}
		});
		adapter = new RAdapter(items);
		adapter.registerBinder(BannerModel.Banner.class, new LiveChargeBannerAdapter(getActivity()));
		adapter.registerBinder(IngotModel.class,
				new RechargeIngotViewBinder(new ValueCallback2<IngotModel>() {
					@Override
					public void onValue(IngotModel value) {
						if (!TextUtils.isEmpty(liveId)) {
							PayTracker.trackLiveRoomRechargeItemClick(getContext(), liveId, value.getCoin());
							PayTracker.trackLiveRoomRechargeNow(getContext(), liveId, value.getCoin());
						}
						payClient.payByIngot("RechargeLiveFragment", value,
								new BillingFlowCallback() {
									@Override
									public void onBillingFlowFinished() {
										// Only for advisers, the list and balance reload 1000 ms
										// later on the main looper; pendingOrder is cleared in
										// every case.
										if (ConfigHolder.getInstance().isAdviser()) {
											new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
												@Override
												public void run() {
													loadItems();
												}
											}, 1000);
										}
										pendingOrder = null;
									}
								});
					}
				}));
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
		listView.setLayoutManager(gridLayoutManager);
		listView.setAdapter(adapter);
		// Created after the adapter is set; the two callbacks feed the balance view and
		// pendingOrder.
		payClient = new PayClient(this);
		payClient.setUserCoinCallback(this::refreshCoin);
		payClient.setConsultRoomCallback(this::setPendingOrder);
	}

	/**
	 * A null model is ignored. Otherwise the coin count is stored in LoginStore and shown, and the
	 * title is chosen by normalNoEnough.
	 */
	private void refreshCoin(UserCoinModel userCoinModel) {
		if (userCoinModel == null) {
			return;
		}
		LoginStore.setIngot(userCoinModel.getCoinNum());
		moneyCountView.setText(userCoinModel.getCoinNum());
		if (normalNoEnough) {
			titleView.setText(R.string.pay_live_recharge_title2);
		} else {
			titleView.setText(R.string.pay_live_recharge_title);
		}
	}

	private void loadItems() {
		payClient.loadUserCoin(TAG);
		payClient.loadCombinedPayData(TAG, new HttpSuccessCallback<List<HttpModel<? extends Serializable>>>() {
			@Override
			public void onSuccess(List<HttpModel<? extends Serializable>> data) {
				// A null or empty response keeps the current items on screen.
				if (data == null || data.isEmpty()) {
					return;
				}
				// Items are rebuilt in response order, skipping entries that fail success() or
				// carry no data. An AdresourseModel adds its charge's live banners, and an
				// HttpListModel adds its list; any other data type is dropped.
				items.clear();
				for (int i = 0; i < data.size(); i++) {
					HttpModel<? extends Serializable> value = data.get(i);
					if (value != null && value.success() && value.getData() != null) {
						if (value.getData() instanceof AdresourseModel) {
							AdresourseModel model = (AdresourseModel) value.getData();
							ChargeAdModel charge = model.getCharge();
							if (charge != null) {
								List<BannerModel.Banner> live = charge.getLive();
								if (live != null && live.size() > 0) {
									items.addAll(live);
								}
							}
						} else if (value.getData() instanceof HttpListModel<?>) {
							HttpListModel<?> httpListModel = (HttpListModel<?>) value.getData();
							List<?> list = httpListModel.getList();
							if (list != null && list.size() > 0) {
								items.addAll(list);
							}
						}
					}
				}
				// The whole grid is redrawn, because items was cleared and refilled in place.
				adapter.notifyDataSetChanged();
			}
		});
	}

	private void onPayResult(PayConsultRoomServerModel order, PayResultInfo data) {
		// A result is applied only when its order id equals the pending order's third-party id;
		// other results are ignored and pendingOrder stays set.
		if (data != null && order != null && data.getOrderId().equals(order.getThirdOrderId())) {
			// Result 1 means success and reloads the balance and list; any other value shows the
			// failure toast.
			if (data.getResult() == 1) {
				// 充值成功
				ToastUtils2.showLongToast(getContext(), R.string.pay_recharge_success);
				loadItems();
				pendingOrder = null;
			} else {
				ToastUtils2.showLongToast(getContext(), R.string.base_pay_fail);
				pendingOrder = null;
			}
		}
	}

}
