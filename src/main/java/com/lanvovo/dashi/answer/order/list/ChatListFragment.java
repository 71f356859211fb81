/*
 * Shows a paged list of consultation chat rooms. loadData fetches page currentPage from AnswerApi
 * and hands the response to the base fragment's handleListResponse, or null when the request
 * fails. ChatRoomAdapter draws each ChatInfoModel row and reports row actions back through an
 * OrderActionCallback, which opens confirm dialogs to delete a room, end it, or apply priority
 * service. Each of these actions is followed by a refetch or by an in-place list update. The list
 * also refreshes from a broadcast action registered in onLoadData and from two RxBus event keys,
 * all tied to the fragment's lifecycle, and the adapter's timers are cancelled when the view is
 * destroyed.
 */
package com.lanvovo.dashi.answer.order.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.order.OrderActionCallback;
import com.lanvovo.dashi.answer.order.chatroom.ChatRoomAdapter;
import com.lanvovo.dashi.answer.order.model.ChatInfoModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseTipDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;
import com.talvavan.lingjidashi.base.lib.view.dialog.TipConfirmDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ChatListFragment extends BaseRvFragment {


    /**
     * Tag passed to every AnswerApi call in this file, including the one made from the nested
     * DeleteChatAction.
     */
    private final static String logTag = "ChatListFragment";
    /**
     * Created in bindAdapter and null before that, which is why onDestroyView checks it;
     * markChatEnded uses it unchecked, so it relies on bindAdapter having run.
     */
    private ChatRoomAdapter chatAdapter;

    /**
     * Any broadcast delivered here reloads the list, whatever the intent carries; it is registered
     * for one action in registerRefreshReceiver.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadData();
        }
    };

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Reloads only when the first page is showing and holds at least one item, so an empty
        // list or a list scrolled past page one is left as it is.
        if (currentPage == 1 && items.size() > 0) {
            reloadData();
        }
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Registration happens after the base load step, through a new BroadcastRegistry bound to
        // the lifecycle owner on each call.
        registerRefreshReceiver();
    }

    @Override
    public void onBindView(View delegate) {
        super.onBindView(delegate);
        statusView.setBackgroundColor(getResources().getColor(R.color.base_common_gray_color));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (chatAdapter != null) {
            // Stops the timers the adapter runs for its rows, so they do not keep firing after the
            // view is gone.
            chatAdapter.cancelTimers();
        }
    }

    @Override
    protected void loadData() {
        // Both paths end in handleListResponse: a server reply is passed through, and any thrown
        // error becomes null so the base class can treat it as a failed load.
        AnswerApi.getChatInfos(this.getHostActivity(), logTag, this.currentPage)
                .compose(ProviderFactory.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(this.getLifecycleOwner()))
                .subscribe(
                        new Consumer<HttpModel<HttpListModel<ChatInfoModel>>>() {
                            @Override
                            public void accept(
                                    final HttpModel<HttpListModel<ChatInfoModel>> model) throws Exception {
                                handleListResponse(model);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable e) throws Exception {
                                handleListResponse(null);
                            }
                        });
    }

    @Override
    protected void bindAdapter(final RAdapter adapter) {
        chatAdapter = new ChatRoomAdapter(getHostActivity(), getLifecycleOwner(),
                new OrderActionCallback() {
                    @Override
                    public void onOrderDelete(int position) {
                        // The room id becomes the second argument of showDeleteDialog and the row
                        // position the first, which DeleteChatAction later stores as roomId and
                        // position.
                        String orderId = ((ChatInfoModel) adapter.getItems().get(position)).getRoomId();
                        showDeleteDialog(position, orderId);
                    }

                    @Override
                    public void onOrderComplete(int position) {
                        // Teacher accounts get a toast and no confirm dialog, so the order cannot
                        // be completed from here.
                        if (LoginStore.isTeacherAccount()) {
                            ToastUtils2.show(getHostActivity(),
                                    getString(R.string.answer_order_complete_tea));
                            return;
                        }

                        ChatInfoModel chatInfoModel = (ChatInfoModel) adapter.getItems().get(position);
                        String orderId = chatInfoModel.getRoomId();

                        showCompleteDialog(orderId);
                    }

                    @Override
                    public void onOrderMessage(int position, String questionId) {
                        ChatInfoModel item = (ChatInfoModel) adapter.getItems().get(position);
                        // Falls back to 0 when the item or its VIP model is null; the number is
                        // then formatted into the dialog text, for example showing 0 remaining
                        // uses.
                        int remainNum = item != null && item.getVipModel() != null
                                ? item.getVipModel().getPriorityRemainNum() : 0;
                        ConfirmDialog2 dialog = new ConfirmDialog2(getHostActivity(), ChatListFragment.this);
                        dialog.setTitleText(getHostActivity().getResources().getString(R.string.answer_priority_first));
                        dialog.setContentText(getHostActivity().getResources()
                                .getString(R.string.answer_priority_first_content, remainNum));
                        dialog.setOnDialogClickListener(new ConfirmDialog2.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick() {
                                // The statistics event is sent as soon as the user confirms,
                                // before the setRoomTop request has returned, so it is reported
                                // even if that request later fails.
                                applyPriorityService(position, item);
                                reportPriorityUse();
                            }

                            @Override
                            public void onNegativeClick() {
                            }
                        });
                        dialog.show();
                    }

                    // These three callbacks do nothing in this list.
                    @Override
                    public void onOrderRefresh(int adapterPosition, String orderId, boolean isPositiveReview) {
                    }

                    @Override
                    public void onOrderClose(int position) {

                    }

                    @Override
                    public void onOrderRemark(int order, String orderId) {

                    }
                });
        // Makes every ChatInfoModel item in the list render through chatAdapter.
        adapter.registerBinder(ChatInfoModel.class, chatAdapter);
        // On a "comend_end" event, the adapter's current chat info is marked ended; the roomId
        // payload does not choose which item is changed, and errors are ignored.
        RxBus.getDefault().toObservable("comend_end", String.class)
                .as(LifecycleTransformers.bindLifecycle(this.getLifecycleOwner()))
                .subscribe(roomId -> markChatEnded(roomId), RxClickUtils.ignoreError());

        // A "refresh_order_consult_list" event refetches the current page; errors in the stream
        // are ignored.
        RxBus.getDefault().toObservable("refresh_order_consult_list", String.class)
                .as(LifecycleTransformers.bindLifecycle(this.getLifecycleOwner()))
                .subscribe(roomId -> reloadList(roomId), RxClickUtils.ignoreError());
    }

    private void reloadList(String roomId) throws Exception {
        // Refetches page currentPage; roomId is not used.
        loadData();
    }

    private void markChatEnded(String roomId) throws Exception {
        // Works on whichever model the adapter currently holds and returns if there is none;
        // clearing it at the end makes a repeated event a no-op.
        ChatInfoModel chatInfoModel = chatAdapter.getChatInfo();
        if (chatInfoModel == null) {
            return;
        }
        chatInfoModel.setStatus(3);//3、已结束
        adapter.notifyDataSetChanged();
        chatAdapter.setChatInfo(null);
    }

    private void registerRefreshReceiver() {
        BroadcastRegistry registry = new BroadcastRegistry(this.getLifecycleOwner());
        registry.register(refreshReceiver, "action_refresh_question_data");
    }

    /**
     * The first parameter receives the row position and the second the room id, as onOrderDelete
     * passes them; DeleteChatAction takes them in the order room id, then position.
     */
    private void showDeleteDialog(int orderId, String questId) {
        TipConfirmDialog deleteDialog = new TipConfirmDialog(this.getHostActivity(), this.getLifecycleOwner());
        deleteDialog.setContent(this.getString(R.string.answer_mine_order_delete_tip));
        deleteDialog.setOnConfirmListener(new DeleteChatAction(this, questId, orderId));
        deleteDialog.show();
    }

    private void showCompleteDialog(String roomId) {
        TipConfirmDialog completeDialog = new TipConfirmDialog(this.getHostActivity(), this.getLifecycleOwner());
        completeDialog.setContent(this.getString(R.string.answer_mine_order_complete_tip));
        // Confirming ends the room through completeOrder; cancelling does nothing.
        completeDialog.setOnConfirmListener(() -> ChatListFragment.this.completeOrder(roomId));
        completeDialog.show();
    }

    private void completeOrder(String roomId) {
        AnswerApi.endRoomByRoomId(this.getHostActivity(), logTag, roomId)
                .compose(ProviderFactory.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(this.getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(final HttpModel httpModel) {
                        // An unsuccessful reply returns quietly: no reload and no success toast.
                        if (!BaseClient.isSuccess(httpModel)) {
                            return;
                        }
                        reloadData();
                        ToastUtils2.show(getHostActivity(), getString(R.string.answer_chatsetting_status_finish));
                    }
                });
    }

    private void reportPriorityUse() {
        HashMap<String, String> params = new HashMap<>();
        // The grade is sent as a string value, the only parameter of this event.
        params.put("grade", String.valueOf(LoginStore.getGrade()));
        StatisticsHelper.onEvent(
                "my_order_consulting_room_priority_use", "我的订单_咨询室_优先服务弹窗_立即使用", params);
    }

    private void handlePriorityResult(HttpModel model) throws Exception {
        // A null or unsuccessful result is ignored; on success the user is told, and the current
        // page is refetched so the room's new priority shows.
        if (model != null && model.success()) {
            ToastUtils2.show(this.getContext(), "优先服务使用成功");
            this.loadData();
        }
    }

    private void applyPriorityService(final int position, ChatInfoModel item) {
        // Asks the server to put this room on top; the request is bound to the host activity's
        // lifecycle, and errors are ignored.
        AnswerApi.setRoomTop(this.getHostActivity(), logTag, item.getRoomId(), true)
                .compose(ProviderFactory.ioToMain())
                .as(
                        LifecycleTransformers.bindLifecycle(this.getHostActivity()))
                .subscribe(model -> handlePriorityResult(model), RxClickUtils.ignoreError());
    }

    /**
     * Confirm action for deleting one room: it holds the fragment, the room id and the row
     * position, but removal later finds the row by room id, not by the stored position.
     */
    private static class DeleteChatAction implements com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog.OnConfirmListener {
        final ChatListFragment fragment;
        final String roomId;
        final int position;

        DeleteChatAction(ChatListFragment fragment, String roomId, int position) {
            this.fragment = fragment;
            this.roomId = roomId;
            this.position = position;
        }

        @Override
        public void onConfirm() {
            // Sends the cancel request for this room; the reply is handled by
            // DeleteResultObserver.
            AnswerApi.cancelOrderById(this.fragment.getHostActivity(), ChatListFragment.logTag, this.roomId)
                    .compose(ProviderFactory.ioToMain())
                    .as(
                            LifecycleTransformers.bindLifecycle(this.fragment.getLifecycleOwner()))
                    .subscribe(new DeleteResultObserver(this));
        }

        class DeleteResultObserver extends ToastErrorObserver<HttpModel> {
            DeleteResultObserver(DeleteChatAction action) {
            }

            @Override
            public void onNext(HttpModel httpModel) {
                // Only a successful reply shows the server's message and removes the row.
                if (BaseClient.isSuccess(httpModel)) {
                    ToastUtils2.show(fragment.getHostActivity(), httpModel.getMsg());
                    // The list may have changed while the request was running
                    int index = -1;
                    // Looks the row up by room id instead of trusting the stored position: if a
                    // reload moved the room from index 2 to index 0, index 0 is removed; a null
                    // roomId never matches.
                    for (int i = 0; i < fragment.items.size(); i++) {
                        Object item = fragment.items.get(i);
                        if (item instanceof ChatInfoModel && roomId != null
                                && roomId.equals(((ChatInfoModel) item).getRoomId())) {
                            index = i;
                            break;
                        }
                    }
                    // The room is no longer in the list, so nothing is removed.
                    if (index < 0) {
                        return;
                    }
                    // The backing list is changed first and the adapter notified second, so the
                    // removal animation matches the data at that index.
                    fragment.items.remove(index);
                    fragment.adapter.notifyItemRemoved(index);
                }
            }
        }
    }
}
