/*
 * Shows the reward options for one audio item in a three-column grid, along with the reward count
 * and up to three rewarder avatars, and turns a tapped option into a payment. onBindView must run
 * before onLoadData, which sets up the views and then reads audioId and teacherId from the
 * arguments before the first load. The loaded RewardModel fills the items list that the adapter
 * shares, and onItemClick later reads that model again. A tap requests an order from the server
 * and then starts payment. The result comes back through onActivityResult into onPayResult, which
 * bumps the count, broadcasts it and closes the screen.
 */
package com.lanvovo.dashi.fm.reward;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.consultservice.code.QuestionParams;
import com.lanvovo.dashi.fm.FmApi;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.reward.Model.RewardModel;
import com.lanvovo.dashi.fm.reward.item.RewardViewBinder;
import com.lanvovo.dashi.pay.PayException;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;

import me.drakeet.multitype.Items;

import mmc.image.ImageLoader2;

public class RewardFragment extends BaseLingJiFragment implements RewardItemListener {

    /**
     * Passed as the tag argument to both FmApi requests.
     */
    private static final String ACTIVITY_TAG = "RewardActivity";
    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;
    private TopBar topBar;
    private RecyclerView recyclerView;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private RAdapter adapter;
    /**
     * The adapter is given this same list, so onListLoaded clears and refills it in place rather
     * than replacing it.
     */
    private Items items = new Items();

    private TextView rewardCountText;
    private TextView showsText;
    /**
     * Null until the first successful load; showTopRewarders and onItemClick both dereference it.
     */
    private RewardModel rewardModel;
    private String audioId;
    /**
     * Parsed from the server string on each load, then incremented locally after each successful
     * payment.
     */
    private int zanCount;
    private String teacherId;
    private RewardItemListener itemListener;

    /**
     * Stops the refresh spinner and switches to the error state; items already in the list are not
     * cleared.
     */
    private void onRefreshError(Throwable throwable) throws Exception {
        refreshLayout.finishRefresh();
        statusView.showError();
    }

    private void onPayResult(PayResultInfo info) {
        // Only a result of 1 counts as success; a null info or any other value is ignored without
        // feedback.
        if (info != null && info.getResult() == 1) {
            showToast(getString(R.string.base_reward_success));
            zanCount++;
            rewardCountText.setText(String.format("%S%s", zanCount, getResources().getString(R.string.fm_reward)));
            // Lets other registered screens refresh their reward totals before this one closes.
            BroadcastUtils.sendBroadcast2(new Intent("key_refresh_zantotal"));
            //关闭界面
            finishActivity();
        }
    }

    /**
     * Pull-to-refresh reloads the whole list from the server; the layout argument is not used.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadRewardList();
    }

    private void onTopBarClick(View view) {
        finishActivity();
    }

    /**
     * The bundle must carry key_audio_id and key_teacher_id, because onLoadData reads them from
     * getArguments() without a null check.
     */
    public static RewardFragment newInstance(Bundle bundle) {
        RewardFragment rewardFragment = new RewardFragment();
        rewardFragment.setArguments(bundle);
        return rewardFragment;
    }

    /**
     * The count text is set before the empty check, so it updates even when there are no avatars.
     * With two users, only the first and second images are filled and shown; the third keeps
     * whatever state it had.
     */
    private void showTopRewarders(List<RewardModel.ZanUser> zanList) {
        try {
            zanCount = Integer.parseInt(rewardModel.getZanCount());
        } catch (NumberFormatException e) {
            zanCount = 0;
        }
        rewardCountText.setText(String.format("%S%s", TimeFormatter.formatCountWPlus(zanCount), getResources().getString(R.string.fm_reward)));
        if (null == zanList || zanList.isEmpty()) {
            return;
        }
        int count = zanList.size();
        if (count > 0) {
            ImageLoader2.getInstance().displayImage(getHostActivity(), zanList.get(0).getAvatar(), firstImage, -1);
            firstImage.setVisibility(View.VISIBLE);
        }
        if (count > 1) {
            ImageLoader2.getInstance().displayImage(getHostActivity(), zanList.get(1).getAvatar(), secondImage, -1);
            secondImage.setVisibility(View.VISIBLE);
        }
        if (count > 2) {
            thirdImage.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().displayImage(getHostActivity(), zanList.get(2).getAvatar(), thirdImage, -1);
        }
    }

    /**
     * The AppConfig flag decides whether the item's payId or its id identifies the purchase; the
     * same value is passed on to startPay.
     */
    private void requestPay(RewardModel.RewardItem rewardItem) {
        String payId;
        if (AppConfig.getInstance().usePayId()) {
            payId = rewardItem.getPayId();
        } else {
            payId = rewardItem.getId();
        }
        FmApi.payTeacherConsult(getHostActivity(), ACTIVITY_TAG, teacherId, audioId, payId)
                .flatMap(httpModel -> {
                    // A response that is not a success becomes a PayException, so onPayError shows
                    // this specific message instead of the generic failure text.
                    if (BaseClient.isSuccess(httpModel)) {
                        return Observable.just(httpModel.getData());
                    }
                    return Observable.error(new PayException("获取订单信息失败"));
                })
                .subscribeOn(Schedulers.io())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(model -> startPay(payId, model), throwable -> onPayError(throwable));
    }

    private void loadRewardList() {
        FmApi.getAudioReward(getHostActivity(), ACTIVITY_TAG, audioId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(httpModel -> onListLoaded(httpModel),
                        throwable -> onRefreshError(throwable));
    }


    /**
     * rewardId is the identifier that requestPay chose. The server's third-party order id and the
     * fixed type 7 build the PayParams, and the outcome arrives later in onActivityResult.
     */
    private void startPay(String rewardId, PayConsultRoomServerModel model) throws Exception {
        String orderId = model.getThirdOrderId();
        QuestionParams questionParams = new QuestionParams(
                getHostActivity().getString(R.string.fm_reward_teacher),
                getHostActivity().getString(R.string.fm_reward_teacher_desc), rewardId);
        PayParams params = PayParams.genPayParams(orderId, 7)
                .setQuestionParams(questionParams)
                .setFree(model.isFree())
                .setTeacherUid(teacherId);
        PayParams.startPay(getHostActivity(), params);
    }

    /**
     * PayException carries its own user-facing message; every other error falls back to the
     * generic pay-failure string.
     */
    private void onPayError(Throwable throwable) throws Exception {
        if (throwable instanceof PayException) {
            ToastUtils2.showToast(getHostActivity(), throwable.getMessage());
        } else {
            ToastUtils2.showToast(getHostActivity(), R.string.base_pay_fail);
        }
    }


    /**
     * finishRefresh runs first, so the spinner stops whichever branch follows. The content state
     * is shown first and is then swapped for the empty state when the list is null or empty. The
     * top avatars are only refreshed when there are items.
     */
    private void onListLoaded(HttpModel httpModel) throws Exception {
        refreshLayout.finishRefresh();
        items.clear();
        statusView.showContent();
        // The cast assumes getAudioReward always yields a RewardModel payload.
        rewardModel = (RewardModel) httpModel.getData();
        if (null == rewardModel.getList() || rewardModel.getList().isEmpty()) {
            statusView.showEmpty();
        } else {
            items.addAll(rewardModel.getList());
            adapter.notifyDataSetChanged();
            //前三位
            showTopRewarders(rewardModel.getZanList());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward;
    }

    @Override
    public void onLoadData() {
        topBar.getLeftView().setOnClickListener(this::onTopBarClick);
        //topBar适配状态栏
        StatusBarUtils.setTranslucent(getHostActivity());
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getHostActivity());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topBar.getLayoutParams();
        params.topMargin = statusBarHeight;
        topBar.setLayoutParams(params);
        adapter = new RAdapter();
        itemListener = this;
        adapter.registerItemBinder(RewardModel.RewardItem.class, new RewardViewBinder(this));
        topBar.setBackgroundColor(Color.TRANSPARENT);
        topBar.setTitle(R.string.fm_reward);
        // Three columns, so reward options appear three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(), 3));
        adapter.setItemList(items);
        recyclerView.setAdapter(adapter);
        audioId = getArguments().getString("key_audio_id");
        teacherId = getArguments().getString("key_teacher_id");
        // Runs last because it needs audioId from the arguments above and the adapter already
        // attached.
        loadRewardList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PayParams decides whether this result belongs to a payment and, if so, passes the parsed
        // info to onPayResult.
        PayParams.handleResult(requestCode, resultCode, data, this::onPayResult);
    }

    @Override
    public void onBindView(View view) {
        this.topBar = (TopBar) findView2(R.id.top_bar);
        this.showsText = (TextView) findView2(R.id.shows);
        this.rewardCountText = (TextView) findView2(R.id.reward_people);
        this.thirdImage = (ImageView) findView2(R.id.image3);
        this.secondImage = (ImageView) findView2(R.id.image2);
        this.firstImage = (ImageView) findView2(R.id.image1);
        this.recyclerView = (RecyclerView) findView2(R.id.rv);
        this.statusView = (StatusView) findView2(R.id.base_state_container);
        this.refreshLayout = (SmartRefreshLayout) findView2(R.id.refresh_layout);
        // Only pull-to-refresh is supported; the list is loaded in a single request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onItemClick(int position) {
        adapter.notifyDataSetChanged();
        // position indexes rewardModel's list directly, which matches the adapter because items
        // was filled from that same list in the same order.
        requestPay(rewardModel.getList().get(position));
    }
}
