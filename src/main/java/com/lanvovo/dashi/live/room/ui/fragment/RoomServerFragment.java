/*
 * Shows a live room's service cards, loaded from two requests, and lets the user pick cards to
 * return to the calling activity. onBindView wires the top bar, list and status view; onLoadData
 * then creates the adapter, lets registerViewBinders add row types, and starts loadServers. The
 * priority request and the service-card request run on the IO scheduler, and each turns an error
 * into an empty HttpModel. Their results arrive together on the main thread, where priority
 * entries are appended first, then the service cards after passing through the prioritizeSelected
 * hook. Picked cards collect in selectedCards and are returned under
 * "extra_server_card_info_list".
 */
package com.lanvovo.dashi.live.room.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.consultservice.viewbinder.ServerCardViewBinder;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 直播间 --- 推荐服务
 */
public class RoomServerFragment extends BaseLingJiFragment {

	private static final String TAG = "RoomServerFragment";

	/**
	 * Read from the "extra_id" argument in onPrepare, and passed to the service-card request and
	 * the tracker.
	 */
	private String extraId;
	private StatusView statusView;
	protected RAdapter adapter;
	private RecyclerView recyclerView;
	private SmartRefreshLayout refreshLayout;
	/**
	 * The adapter's backing list. handleLoadResult only appends to it.
	 */
	protected Items items = new Items();
	/**
	 * Cards the user has picked, in the order picked. finishWithSelection returns this list.
	 */
	protected List<IMServerCardModel> selectedCards = new ArrayList<>();


	public static RoomServerFragment newInstance(Bundle bundle) {
		RoomServerFragment fragment = new RoomServerFragment();
		fragment.setArguments(bundle);
		return fragment;
	}


	/**
	 * 重试加载
	 *
	 * @param view view
	 */
	private void retryLoad(View view) {
		// Old rows must be cleared first because handleLoadResult only appends; otherwise a retry
		// would show duplicate rows.
		items.clear();
		adapter.notifyDataSetChanged();
		statusView.showLoading();
		loadServers();
	}

	/**
	 * 取消或者选中
	 *
	 * @param position 位置
	 */
	private void toggleCard(int position, IMServerCardModel card) {
		// Tracking fires only when a card becomes selected. No limit is checked here;
		// finishWithSelection refuses more than three.
		if (card.isSelect()) {
			card.setSelect(false);
			selectedCards.remove(card);
		} else {
			LiveRoomTracker.trackApplySetService(getHostActivity(), extraId,card.getId());
			card.setSelect(true);
			selectedCards.add(card);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 加载数据
	 */
	private void loadServers() {
		// onErrorResumeNext swaps a failed request for a new empty HttpModel, so a failure yields
		// an element and does not end the combined chain.
		Observable<? extends HttpModel> prioritiesObservable = LiveRoomApi.requestPriorityList(getContext(), TAG)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.onErrorResumeNext(Observable.just(new HttpModel<>()));
		Observable<? extends HttpModel> serveObservable = LiveRoomApi.fetchServerCard(getHostActivity(), TAG, extraId)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.onErrorResumeNext(Observable.just(new HttpModel<>()));
		// concat subscribes in order, so index 0 holds the priority result and index 1 the service
		// cards. toList waits for both, and the result is delivered on the main thread and bound
		// to this fragment's lifecycle.
		Observable.<HttpModel>concat(prioritiesObservable, serveObservable)
				.toList()
				.toObservable()
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.as(LifecycleTransformers.bindLifecycle(this))
				.subscribe(this::handleLoadResult, RxClickUtils.errorConsumer());
	}

	private boolean isSuccessWithData(HttpModel<?> model) {
		return model.success() && model.getData() != null;
	}

	/**
	 * Data that is not a List counts as non-empty, so an HttpListModel wrapper passes even when
	 * its inner list is empty. handleLoadResult checks that inner list separately.
	 */
	private boolean isNotEmptyResult(Object data) {
		if (data instanceof List) {
			return !((List<?>) data).isEmpty();
		}
		return true;
	}

	/**
	 * 接口正常返回处理信息的逻辑
	 *
	 * @param list <ul>
	 *             <li>根据位置取"已推荐服务"</li>
	 *             <li>根据位置取"推荐服务"</li>
	 *             </ul>
	 * @throws Exception 异常
	 */

	private void handleLoadResult(List<? extends HttpModel> list) throws Exception {
		// Any count other than two results shows the error state. The next check also requires the
		// priority result to report success and the service data to be present.
		if(list.size()!=2){
			statusView.showError();
			return;
		}
		if (list == null || !list.get(0).success() || list.get(1).getData() == null) {
			statusView.showError();
			return;
		}
		HttpModel<Collection<?>> priorities = list.get(0);
		HttpModel<HttpListModel<IMServerCardModel>> servers = list.get(1);
		// Priority items are added only when present and non-empty, so they sit above the service
		// cards.
		if (isSuccessWithData(priorities) && isNotEmptyResult(priorities.getData())) {
			items.addAll(priorities.getData());
		}

		HttpModel<HttpListModel<IMServerCardModel>> validServer = null;
		if (isSuccessWithData(servers) && isNotEmptyResult(servers.getData())) {
			validServer = servers;
		}

		HttpListModel<IMServerCardModel> serverList = validServer == null ? null : validServer.getData();

		// A missing service list shows the error state, while an empty one shows the empty state.
		if (serverList == null || serverList.getList() == null) {
			statusView.showError();
			return;
		}
		if (serverList.getList().isEmpty()) {
			statusView.showEmpty();
		} else {
			statusView.showContent();
            List<IMServerCardModel> cards = serverList.getList();
			// A subclass may reorder the cards before they are appended; the base version returns
			// them unchanged.
			items.addAll(prioritizeSelected(cards));
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 注册adapter
	 */
	protected void registerViewBinders() {
		// Tapping a card toggles its selection. Subclasses can replace this binder.
		adapter.register(IMServerCardModel.class, new ServerCardViewBinder(this::toggleCard));
	}

	/**
	 * Accepts one to three picked cards. The ArrayList is passed as a Serializable extra.
	 */
	protected void finishWithSelection() {
		if (selectedCards.isEmpty()) {
			ToastUtils2.showToast(getHostActivity(), R.string.consultservice_choose);
			return;
		}
		if (selectedCards.size() > 3) {
			ToastUtils2.showToast(getHostActivity(), R.string.consultservice_choose_tips);
			return;
		}

		Intent intent = new Intent();
		intent.putExtra("extra_server_card_info_list", (Serializable) selectedCards);
		getHostActivity().setResult(Activity.RESULT_OK, intent);
		getHostActivity().finish();
	}

	protected void setupTopBar(TopBar topBar) {
		TextView view = (TextView) findView2(R.id.confirm_recommend);
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(new LoginGuardClickListener() {
			@Override
			public void doClick(View v) {
				finishWithSelection();
			}
		});
	}

	@Override
	public void onPrepare() {
		super.onPrepare();
		Bundle bundle = getArguments();
		// getArguments must not be null here; newInstance sets the Bundle.
		extraId = bundle.getString("extra_id");
	}

	@Override
	public int getLayoutId() {
		return R.layout.live_room_recommend_service_layout;
	}

	@Override
	public void onLoadData() {
		// recyclerView and statusView come from onBindView, so that must run first. The adapter
		// must exist before registerViewBinders registers on it.
		statusView.showLoading();
		adapter = new RAdapter();
		registerViewBinders();
		LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
		recyclerView.setLayoutManager(layoutManager);
		adapter.setItems(items);
		recyclerView.setAdapter(adapter);

		loadServers();
	}

	@Override
	public void onBindView(View view) {
		View parent = view.findViewById(R.id.base_container);
		parent.setBackgroundColor(getResources().getColor(R.color.base_list_divider));
		TopBar topBar = view.findViewById(R.id.top_bar);
		topBar.getBackView().setOnClickListener(new LoginGuardClickListener() {
			@Override
			public void doClick(View v) {
				if (getHostActivity() != null) {
					getHostActivity().finish();
				}
			}
		});
		topBar.setTitleText(R.string.consultservice_list_title);
		setupTopBar(topBar);
		refreshLayout = view.findViewById(R.id.base_refresh_layout);
		// Pull-to-refresh and load-more are off, so reloading happens only through the status
		// view's retry.
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setEnableLoadMore(false);
		recyclerView = view.findViewById(R.id.base_refresh_list);
		statusView = view.findViewById(R.id.base_state_container);
		statusView.setOnRetryClickListener(this::retryLoad);
	}


	/**
	 * 子类可调整列表顺序，默认原样返回
	 */
	protected List<IMServerCardModel> prioritizeSelected(List<IMServerCardModel> list) {
		return list;
	}
}
