/*
 * Shows the user's call history as a paged list of CallInfoModel rows, fetching each page with
 * AnswerApi.getCallInfos and passing both results and failures to the inherited
 * handleListResponse. bindAdapter wires each row's actions: consult again, call again, delete and
 * evaluate. Consult again and evaluate go to services found by route path, while delete asks for
 * confirmation first. After the server confirms a delete, the row is removed from the local list
 * by id without refetching. The list reloads on the "action_refresh_question_data" broadcast,
 * whose receiver is registered in onLoadData, and when the fragment turns invisible on page one
 * with rows loaded.
 */
package com.lanvovo.dashi.answer.order.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.order.chatroom.CallOrderAdapter;
import com.lanvovo.dashi.answer.order.model.CallInfoModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.call.CallRouter;
import com.lanvovo.dashi.service.call.CallService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog;

public class CallListFragment extends BaseRvFragment {
    private static final String TAG = "CallListFragment";

    /**
     * Any broadcast reloads the whole list; the intent's contents are ignored.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadData();
        }
    };

    /**
     * The request is sent only from the confirm callback, so closing the dialog any other way
     * sends nothing.
     */
    private void showDeleteConfirm(String id, int position) {
        final ConfirmDialog dialog = new ConfirmDialog(getActivity(), getLifecycleOwner());
        dialog.setMessage(getString(R.string.answer_mine_order_delete_tip));
        dialog.setOnConfirmListener(() -> deleteOrder(id, position));
        dialog.show();
    }

    /**
     * Network errors go to ToastErrorObserver, while a response that BaseClient.isSuccess rejects
     * does nothing and leaves the row in place.
     */
    private void deleteOrder(String id, final int position) {
        AnswerApi.cancelOrderById(getActivity(), TAG, id)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel model) {
                        if (BaseClient.isSuccess(model)) {
                            ToastUtils2.showLongToast(getActivity(), model.getMsg());
                            // The list may have been reloaded or shrunk since the dialog opened,
                            // so the row is looked up by id and skipped if no longer present.
                            int index = -1;
                            // Rows that are not CallInfoModel are skipped; for example, with items
                            // [A, B, C] and B's id, the loop stops at index 1.
                            for (int i = 0; i < items.size(); i++) {
                                Object item = items.get(i);
                                if (item instanceof CallInfoModel
                                        && TextUtils.equals(id, ((CallInfoModel) item).getId())) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index < 0) {
                                return;
                            }
                            // The item is removed before the adapter is notified, so the adapter
                            // sees the shorter list when it animates only that row.
                            items.remove(index);
                            adapter.notifyItemRemoved(index);
                        }
                    }
                });
    }


    private void onDataLoaded(HttpModel model) throws Exception {
        handleListResponse(model);
    }


    /**
     * The throwable is dropped and null goes into the same handler that successful responses use.
     */
    private void onDataError(Throwable throwable) throws Exception {
        handleListResponse(null);
    }

    /**
     * The receiver is registered through a BroadcastRegistry built on this fragment's lifecycle
     * owner.
     */
    private void registerRefreshReceiver() {
        new BroadcastRegistry(getLifecycleOwner())
                .register(refreshReceiver, "action_refresh_question_data");
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Refreshes only on page one with at least one row; later pages or an empty list are left
        // as they are.
        if (currentPage == 1) {
            if (items.size() > 0) {
                reloadData();
            }
        }
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The receiver is registered after the base class has run its own load step.
        registerRefreshReceiver();
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        statusView.setBackgroundColor(getResources().getColor(R.color.base_common_gray_color));
    }

    @Override
    protected void loadData() {
        AnswerApi.getCallInfos(getActivity(), TAG, currentPage)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onDataLoaded, this::onDataError);
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // Only CallInfoModel items get this row adapter and its action callbacks.
        adapter.register(CallInfoModel.class, new CallOrderAdapter(getActivity(),
                new CallOrderAdapter.OrderActionListener() {
                    @Override
                    public void onContinue(CallInfoModel order) {
                        StatisticsHelper.onEvent("my_service_call_history_reconsult", "我的服务_通话历史_再次通话");
                        // If no service is found at the path, the tap does nothing.
                        AnswerService service = (AnswerService) NavigationHelper.getService("/answers/main");
                        if (service != null) {
                            service.routerFreeConsultingRoomAutoCreate(getLifecycleOwner(), order.getTeacherUid(), null);
                        }
                    }

                    @Override
                    public void onCallAgain(CallInfoModel order) {
                        CallRouter.routeCallPage(getActivity(), order.getTeacherUid(), true);
                    }

                    @Override
                    public void onDelete(CallInfoModel order, final int position) {
                        StatisticsHelper.onEvent("my_service_call_history_delete", "我的服务_通话历史_删除订单");
                        // Only the id is used to find the row later, so a position that is out of
                        // date does no harm.
                        showDeleteConfirm(order.getId(), position);
                    }

                    @Override
                    public void onEvaluate(CallInfoModel order) {
                        StatisticsHelper.onEvent("my_service_call_history_evaluation", "我的服务_通话历史_评价");
                        CallService service = (CallService) NavigationHelper.getService("/calls/main");
                        if (service != null) {
                            // The cast assumes the host is a BaseLingJiActivity, as
                            // CallRecordListActivity is; any other host would throw
                            // ClassCastException.
                            service.goToEvaluate((BaseLingJiActivity) getActivity(), order.getId(), true);
                        }
                    }
                }));
    }

}
