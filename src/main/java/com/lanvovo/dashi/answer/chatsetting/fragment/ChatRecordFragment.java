/*
 * Shows a paged list of past consult records for the ext_data value in the arguments, using the
 * base recycler fragment's items, adapter, status view and currentPage. loadData fetches the
 * current page and passes the response, or null on failure, to handleListResponse. Each row can
 * request deletion, which opens a confirm dialog. On confirm, the room is closed on the server and
 * the row is removed locally only after a successful response.
 */
package com.lanvovo.dashi.answer.chatsetting.fragment;

import android.os.Bundle;
import android.view.View;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.record.adapter.RecordAdapter;
import com.lanvovo.dashi.answer.chatsetting.model.RecordModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog3;

public class ChatRecordFragment extends BaseRvFragment {
    /**
     * Tag sent along with each AnswerApi request from this screen.
     */
    private final String TAG = "ChatRecordFragment";

    /**
     * Stays null when the fragment has no arguments, and is then sent as null to getRecords.
     */
    private String extData;

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        extData = arguments.getString("ext_data");
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        recyclerView.addItemDecoration(new DividerItemDecoration(getHostActivity(), 1, 1, R.color.base_line_color));
    }

    @Override
    protected void loadData() {
        requestRecords();
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // RecordModel items are drawn by RecordAdapter, which routes its delete action to
        // showDeleteDialog with the row position and record.
        adapter.register(RecordModel.class, new RecordAdapter(getHostActivity(), ChatRecordFragment.this::showDeleteDialog));
    }

    private void requestRecords() {
        // currentPage comes from the base class, so the same request serves both the first load
        // and later pages. The subscription is bound to this fragment's lifecycle owner.
        AnswerApi.getRecords(getHostActivity(), TAG, extData, currentPage)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(this::onRecordsLoaded, this::onRecordsLoadError);
    }

    private void onRecordsLoaded(HttpModel model) throws Exception {
        handleListResponse(model);
    }

    private void onRecordsLoadError(Throwable throwable) throws Exception {
        // The error itself is dropped, and passing null sends failures down the same list-handling
        // path as a normal response.
        handleListResponse(null);
    }

    private void showDeleteDialog(final int position, final RecordModel record) {
        ConfirmDialog3 dialog = new ConfirmDialog3(getHostActivity(), getLifecycleOwner());
        dialog.setCallback(new ConfirmDialog3.Callback() {
            @Override
            public void onCancel3() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                // Dismisses first, then deletes using the room id and the position captured when
                // the dialog was opened.
                deleteRecord(record.getRoomId(), position);
            }
        });
        dialog.setContent(getString(R.string.answer_chatsetting_del_record_ask));
        dialog.setCancelable(true);
        dialog.hideTitle();
        dialog.show();
    }

    private void deleteRecord(String roomId, final int position) {
        AnswerApi.closeConsultRoom(getHostActivity(), TAG, roomId)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel model) {
                        // Only a successful response removes the row. Otherwise the list stays
                        // unchanged and ToastErrorObserver handles errors.
                        if (BaseClient.isSuccess(model)) {
                            items.remove(position);
                            adapter.notifyItemRemoved(position);
                            // For example, with one record left at position 0, removing it leaves
                            // size 0 and switches the status view to its empty state.
                            if (items.size() == 0) {
                                statusView.showEmpty();
                            }
                        }
                    }
                });
    }

    public static ChatRecordFragment newInstance(Bundle args) {
        ChatRecordFragment fragment = new ChatRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
