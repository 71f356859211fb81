/*
 * Shows the progress of one complaint work order in a pull-to-refresh list and lets the user act
 * on it. Fragment arguments supply the question and complaint ids. Every first load,
 * pull-to-refresh, retry and successful action goes through loadComplainDetail, which picks one of
 * two item builders from the teacher status and rebuilds the shared items list that the multi-type
 * adapter renders. The operate row's callback sends urge, revoke or agree requests, and each
 * reloads the detail on success. While a finished teacher result still waits on the user, a
 * one-second timer ticks the countdown row and reloads once it runs out.
 */
package com.lanvovo.dashi.answer.complain;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.complain.operate.ComplainProgressAdapter;
import com.lanvovo.dashi.answer.complain.operate.ComplainReasonAdapter;
import com.lanvovo.dashi.answer.complain.operate.ComplainReasonViewBinder;
import com.lanvovo.dashi.answer.complain.operate.ProcessOperateAdapter;
import com.lanvovo.dashi.answer.complain.operate.ProcessTipAdapter;
import com.lanvovo.dashi.answer.complain.operate.TeacherReplyAdapter;
import com.lanvovo.dashi.answer.complain.operate.TeacherReplyAdapter2;
import com.lanvovo.dashi.answer.complain.enums.ComplainPlatformResultEnum;
import com.lanvovo.dashi.answer.complain.enums.ComplainRoleEnum;
import com.lanvovo.dashi.answer.complain.enums.ComplainTeacherResultEnum;
import com.lanvovo.dashi.answer.complain.enums.ComplainUserResultEnum;
import com.lanvovo.dashi.answer.complain.model.ComplainItem;
import com.lanvovo.dashi.answer.complain.model.ComplaintDetailModel;
import com.lanvovo.dashi.answer.complain.model.IntHolder;
import com.lanvovo.dashi.answer.complain.model.IntPairHolder;
import com.lanvovo.dashi.answer.complain.model.IntStringHolder;
import com.lanvovo.dashi.answer.complain.model.PageParams;
import com.lanvovo.dashi.answer.complain.model.StringHolder;
import com.lanvovo.dashi.answer.complain.model.TextHolder;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;

public class ComplainProcessFragment extends BaseLingJiFragment implements OnRefreshListener {

    /**
     * Passed as the second argument to every AnswerApi request made here.
     */
    private static final String TAG = "ComplainProcessFragment";
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    protected StatusView statusView;
    /**
     * Used only for the analytics calls on revoke and agree; the requests themselves are keyed by
     * complainId.
     */
    private String questionId;
    private String complainId;
    private RAdapter adapter;
    /**
     * Backing list owned by this fragment and handed to the adapter once. The fill methods clear
     * and refill it, and refreshCountDown scans it. Its size being 0 is what decides whether a
     * failed or empty load shows the empty or error view instead of keeping old rows.
     */
    private Items items = new Items();
    /**
     * Holds at most one live countdown subscription; startCountDown and refreshCountDown dispose
     * it before it is replaced or when time runs out.
     */
    private Disposable timerDisposable;

    @Override
    public void onPrepare() {
        super.onPrepare();
        // The keys must match those written in newInstance; without arguments both ids stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            questionId = arguments.getString("ext_data");
            complainId = arguments.getString("ext_data_1");
        }
    }

    /**
     * Stores the ids under the same keys that onPrepare reads back, so the fragment should be
     * built through this factory.
     */
    public static ComplainProcessFragment newInstance(String questionId, String complainId) {
        ComplainProcessFragment fragment = new ComplainProcessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ext_data", questionId);
        bundle.putString("ext_data_1", complainId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //获取详情
        loadComplainDetail();
    }

    @Override
    public void onLoadData() {
        loadComplainDetail();
    }

    @Override
    public void onBindView(View rootView) {
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.base_refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.base_refresh_list);
        statusView = (StatusView) rootView.findViewById(R.id.base_state_container);
        recyclerView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        statusView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        refreshLayout.setEnableRefresh(true);
        // Load-more is off because the screen shows a single record, not a paged list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Retry switches the status view to loading before the request; the observer then switches
        // it to content, empty or error.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.showLoading();
                loadComplainDetail();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter picks a binder by the item's class, so every holder type the fill methods
        // add must be registered here.
        adapter = new RAdapter(items);
        adapter.register(IntStringHolder.class, new TeacherReplyAdapter(getHostActivity()));
        adapter.register(IntHolder.class, new ProcessTipAdapter(getHostActivity()));
        adapter.register(IntPairHolder.class, new ComplainReasonAdapter(getHostActivity()));
        adapter.register(StringHolder.class, new ComplainReasonViewBinder(getHostActivity()));
        adapter.register(PageParams.class, new ComplainProgressAdapter(getHostActivity()));
        adapter.register(TextHolder.class, new TeacherReplyAdapter2(getHostActivity()));
        // Maps the operate row's events to requests: onCancelClick urges, onCountDownFinish
        // revokes, onProcessDone agrees. onAgreeClick only shows a toast and sends nothing.
        adapter.register(ComplainItem.class, new ProcessOperateAdapter(this, new ProcessOperateAdapter.Callback() {
            @Override
            public void onCancelClick() {
                //催进度
                urgeComplain();
            }

            @Override
            public void onAgreeClick() {
                showToastRes(R.string.answer_ask_complain_time_toast);
            }

            @Override
            public void onCountDownFinish() {
                //撤回
                revokeComplain();
            }

            @Override
            public void onProcessDone() {
                //同意
                agreeComplain();
            }
        }));
        recyclerView.setAdapter(adapter);
    }

    //催进度
    private void urgeComplain() {
        // The server message is shown whether or not the call succeeded; only a successful result
        // reloads the detail so the rows reflect the new state.
        AnswerApi.postOrderId(getContext(), TAG, complainId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel model) {
                        if (model != null) {
                            showToast(model.getMsg());
                            if (model.success()) {
                                //重新加载工单详情
                                loadComplainDetail();
                            }
                        }
                    }
                });
    }

    //撤回投诉
    private void revokeComplain() {
        // Tracked before the request is sent, so the event is recorded even if the revoke then
        // fails.
        ConsultAnalytics.trackAftersaleRevoke(getContext(), questionId);
        AnswerApi.endRoomByRoomId(getContext(), TAG, complainId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel model) {
                        if (model != null) {
                            showToast(model.getMsg());
                            if (model.success()) {
                                loadComplainDetail();
                            }
                        }
                    }
                });
    }

    //同意工单
    private void agreeComplain() {
        ConsultAnalytics.trackAftersaleAgreeClick(getContext(), questionId);
        AnswerApi.postIdInfo(getContext(), TAG, complainId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel model) {
                        if (model != null) {
                            showToast(model.getMsg());
                            if (model.success()) {
                                //刷新界面
                                BroadcastUtils.sendBroadcast("action_refresh_question_data");
                                loadComplainDetail();
                            }
                        }
                    }
                });
    }

    //投诉工单详情
    private void loadComplainDetail() {
        AnswerApi.getComplaintDetail(getContext(), TAG, complainId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel<ComplaintDetailModel>>() {
                    @Override
                    public void onNext(HttpModel<ComplaintDetailModel> model) {
                        // A status of PASS or REJECT means the teacher has answered and gets the
                        // processed layout; any other status gets the pending layout.
                        ComplaintDetailModel data = model.getData();
                        if (data != null) {
                            if (data.getStatus() == ComplainTeacherResultEnum.PASS.getCode()
                                    || data.getStatus() == ComplainTeacherResultEnum.REJECT.getCode()) {
                                //填充数据
                                fillProcessItems(data);
                            } else {
                                fillPendingItems(data);
                            }
                            // Content is shown whenever data arrives; null data shows the empty
                            // view only if nothing is on screen yet, so a refresh returning
                            // nothing keeps the earlier rows.
                            statusView.showContent();
                        } else {
                            if (items.size() == 0) {
                                statusView.showEmpty();
                            }
                        }
                        // Called on both the success and error paths so the refresh spinner always
                        // stops.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // On failure the error view replaces the list only when it is empty;
                        // otherwise the earlier rows stay visible.
                        if (items.size() == 0) {
                            statusView.showError();
                        }
                        refreshLayout.finishRefresh();
                    }
                });
    }

    //待处理状态下的工单
    private void fillPendingItems(ComplaintDetailModel data) {
        // Rows are rebuilt from scratch, and the order of the add calls is the display order. For
        // example, a user status of CANCEL yields just three rows: the default progress header,
        // the reason and the description.
        items.clear();
        if (data.getUserStatus() == ComplainUserResultEnum.CANCEL.getCode()) {
            // A cancelled complaint gets the default header instead of one tied to the teacher
            // role and status; the last argument differs too, 1L here and 0L below.
            items.add(PageParams.ofDefault(data.getCreateTime(), 1L));
        } else {
            items.add(PageParams.of(ComplainRoleEnum.TEACHER.getCode(), data.getStatus(), data.getCreateTime(), 0L));
        }
        items.add(new StringHolder(data.getReason()));
        items.add(new TextHolder(data.getDescription()));
        // The tip and operate rows appear only while the user has not finished or the order has
        // expired. Their time is 0L and no countdown starts in this state.
        if (data.getUserStatus() == ComplainUserResultEnum.NOT_FINISH.getCode()
                || data.getUserStatus() == ComplainUserResultEnum.EXPIRE.getCode()) {
            IntHolder intHolder = new IntHolder(data.getStatus());
            items.add(intHolder);
            items.add(new ComplainItem(data.getStatus(), 0L));
        }
        adapter.notifyDataSetChanged();
    }

    //处理完成的记录
    private void fillProcessItems(ComplaintDetailModel data) {
        items.clear();
        //判断有无平台介入
        if (data.getInterventionStatus() != ComplainPlatformResultEnum.NOT_PLATFORM.getCode()) {
            //平台的结果
            items.add(PageParams.of(ComplainRoleEnum.PLATFORM.getCode(), data.getInterventionStatus(), data.getCreateTime(), 1L));
            //老师的结果
            items.add(new IntPairHolder(ComplainRoleEnum.TEACHER.getCode(), data.getStatus()));
            String reply = data.getReply();
            // Empty or null replies add no row, so the list length varies with the data.
            if (!TextUtils.isEmpty(reply)) {
                IntStringHolder intStringHolder = new IntStringHolder(ComplainRoleEnum.TEACHER.getCode(), reply);
                items.add(intStringHolder);
            }
            //用户的结果
            items.add(new IntPairHolder(ComplainRoleEnum.USER.getCode(), data.getUserStatus()));
            //平台的结果
            items.add(new IntPairHolder(ComplainRoleEnum.PLATFORM.getCode(), data.getInterventionStatus()));
            String interventionReply = data.getInterventionReply();
            if (!TextUtils.isEmpty(interventionReply)) {
                IntStringHolder intStringHolder = new IntStringHolder(ComplainRoleEnum.PLATFORM.getCode(), interventionReply);
                items.add(intStringHolder);
            }
        } else {
            items.add(PageParams.of(ComplainRoleEnum.TEACHER.getCode(), data.getStatus(), data.getCreateTime(), 1L));
            //老师的结果
            items.add(new IntPairHolder(ComplainRoleEnum.TEACHER.getCode(), data.getStatus()));
            String reply = data.getReply();
            if (!TextUtils.isEmpty(reply)) {
                IntStringHolder intStringHolder = new IntStringHolder(ComplainRoleEnum.TEACHER.getCode(), reply);
                items.add(intStringHolder);
            }
            //用户的结果
            items.add(new IntPairHolder(ComplainRoleEnum.USER.getCode(), data.getUserStatus()));
            if (data.getUserStatus() == ComplainUserResultEnum.NOT_FINISH.getCode()) {
                items.add(new IntHolder(data.getStatus()));
                // The operate row starts from the order's over time and is then advanced by tick()
                // once per second in refreshCountDown.
                items.add(new ComplainItem(data.getStatus(), data.getOverTime()));
                // Only this branch starts the timer, and startCountDown first disposes any earlier
                // one, so repeated reloads do not stack timers.
                startCountDown();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on each timer tick. It walks items, advances every ComplainItem, and once one reaches
     * zero or less it stops the timer and requests a fresh detail. The row is still notified with
     * its final value, because the reload completes later.
     */
    private void refreshCountDown() {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ComplainItem) {
                ComplainItem complainItem = (ComplainItem) item;
                complainItem.tick();
                if (complainItem.getRemainingTime() <= 0) {
                    if (timerDisposable != null && !timerDisposable.isDisposed()) {
                        timerDisposable.dispose();
                    }
                    loadComplainDetail();
                }
                // Passing a payload lets RecyclerView do a partial rebind of just this row instead
                // of a full one, so the countdown updates without redrawing the whole item.
                adapter.notifyItemChanged(i, 1);
            }
        }
    }

    private void startCountDown() {
        // Clears any previous timer first, so only one countdown ever drives refreshCountDown.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // 每秒刷新一次倒计时
        timerDisposable = RxClickUtils.timer(1, TimeUnit.SECONDS)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        refreshCountDown();
                    }
                });
    }
}
