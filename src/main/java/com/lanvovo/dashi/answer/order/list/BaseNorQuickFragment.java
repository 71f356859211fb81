/*
 * Base fragment for a list of quick-question orders. It registers a binder for
 * NormalQuickInfoModel rows, and that binder's callbacks open the delete and visibility dialogs,
 * enable reminders and mark rows read. Each server action goes through AnswerApi, is composed with
 * ProviderFactory and is bound to the lifecycle owner. On a successful response it updates the
 * shared items list and the adapter in place, finding the row again first because the list can
 * change while a dialog or request is pending. onPrepare reads arguments into orderOnlyNoEvaluate,
 * and onLoadData registers a broadcast receiver that reloads the list.
 */
package com.lanvovo.dashi.answer.order.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionPublicStatusEnum;
import com.lanvovo.dashi.answer.order.OrderTabCallback;
import com.lanvovo.dashi.answer.order.chatroom.NormalQuickViewBinder;
import com.lanvovo.dashi.answer.order.model.NormalQuickInfoModel;
import com.lanvovo.dashi.answer.order.operate.QuestionPublicOption;
import com.lanvovo.dashi.answer.order.operate.QuestionPublicOptionsDialog;
import com.lanvovo.dashi.answer.quesdetail.dialog.RelaxGuideDialog;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseConfirmDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;

/**
 * desc :快速问答基类
 */
public abstract class BaseNorQuickFragment extends BaseRvFragment {

    /**
     * log tag
     */
    private static final String TAG = "NorQuickBaseFragment";

    /**
     * 是否只显示未评价的订单
     */
    protected boolean orderOnlyNoEvaluate;

    /**
     * 展示公开选项弹窗
     *
     * @param position 在列表中的位置
     * @param id       问题的id
     */
    private void showPublicOptionsDialog(final int position, final String id, final boolean isPublic) {
        // The row object is captured now so the success handler can find it by identity later;
        // items.get throws here if position is already out of range.
        final Object target = items.get(position);
        QuestionPublicOptionsDialog dialog = new QuestionPublicOptionsDialog();
        // The dialog opens with the option matching the row's current state preselected.
        dialog.selectOptionById(isPublic ? R.id.answer_ask_question_public_option_public : R.id.answer_ask_question_public_option_private,
                new QuestionPublicOptionsDialog.OnOptionSelectedListener() {
                    @Override
                    public void onOptionChecked(@NonNull QuestionPublicOption option, boolean checked) {
                        // checked is the requested public state; when it equals the current one,
                        // for example a public row where public is picked again, no request is
                        // sent.
                        if (isPublic == checked) {
                            return;
                        }
                        // 要设置的公开状态
                        QuestionPublicStatusEnum publicStatus = checked ? QuestionPublicStatusEnum.IS_PUBLIC : QuestionPublicStatusEnum.NOT_PUBLIC;
                        // The request is bound to the lifecycle owner, so the handler below is
                        // tied to the fragment's lifecycle rather than the dialog's.
                        AnswerApi.setQuestionPublic(getHostActivity(), TAG, id, publicStatus)
                                .compose(ProviderFactory.create())
                                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                                .subscribe(new ToastErrorObserver<HttpModel>() {
                                    @Override
                                    public void onNext(HttpModel response) {
                                        if (BaseClient.isSuccess(response)) {
                                            ToastUtils2.showToast(getHostActivity(), R.string.answer_ask_setting_tip);
                                            // The item was captured when the dialog opened; its
                                            // current row is looked up again, so a changed list
                                            // neither updates another row nor throws.
                                            int index = items.indexOf(target);
                                            if (index >= 0 && target instanceof NormalQuickInfoModel) {
                                                NormalQuickInfoModel model = (NormalQuickInfoModel) target;
                                                // The guard above ensures checked differs from
                                                // isPublic, so the inverse of isPublic is the new
                                                // state: a private row (false) made public stores 1.
                                                model.setIsPublic(isPublic ? 0 : 1);
                                                adapter.notifyItemChanged(index);
                                            }
                                        }
                                    }
                                });
                    }
                });
        // The dialog is shown through the host activity's fragment manager under TAG.
        dialog.show(getHostActivity().getSupportFragmentManager(), TAG);
    }

    /**
     * 显示删除订单弹窗
     *
     * @param position 位置
     * @param id       问题的id
     */
    private void showDeleteDialog(final int position, final String id) {
        // The delete request is only sent from onConfirm, so dismissing this dialog changes
        // nothing.
        ConfirmSingleDialog deleteDialog = new ConfirmSingleDialog(getHostActivity(), getLifecycleOwner());
        deleteDialog.setTitle(getString(R.string.answer_mine_order_delete_tip));
        deleteDialog.setOnTextClickListener(new BaseConfirmDialog.OnTextClickListener() {
            @Override
            public void onConfirm() {
                AnswerApi.cancelOrderById(getHostActivity(), TAG, id)
                        .compose(ProviderFactory.create())
                        .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                        .subscribe(new ToastErrorObserver<HttpModel>() {
                            @Override
                            public void onNext(@NonNull HttpModel response) {
                                if (BaseClient.isSuccess(response)) {
                                    // The toast shows the server's message rather than a fixed
                                    // string.
                                    ToastUtils2.showToast(getHostActivity(), response.getMsg());
                                    // The list may have been reloaded or shrunk since the dialog
                                    // opened, so the row is looked up by id and skipped if gone.
                                    int index = -1;
                                    for (int i = 0; i < items.size(); i++) {
                                        Object item = items.get(i);
                                        // TextUtils.equals also matches when both ids are null,
                                        // and rows of other types are skipped.
                                        if (item instanceof NormalQuickInfoModel
                                                && TextUtils.equals(id, ((NormalQuickInfoModel) item).getId())) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    if (index >= 0) {
                                        // Removing from items before notifyItemRemoved with the
                                        // same index keeps the adapter's positions consistent with
                                        // the list.
                                        items.remove(index);
                                        adapter.notifyItemRemoved(index);
                                    }
                                }
                            }
                        });
            }
        });
        deleteDialog.show();
    }

    /**
     * 接受到刷新的消息
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast on the refresh action reloads the whole list rather than patching
            // single rows.
            reloadData();
        }
    };

    private void registerRefreshReceiver() {
        // The registry is built on the lifecycle owner, and the receiver is registered each time
        // onLoadData runs.
        new BroadcastRegistry(getLifecycleOwner()).register(refreshReceiver, "action_refresh_question_data");
    }

    /**
     * 开启订单提醒
     *
     * @param position 在RecycleView 中的位置
     * @param id       问题的id
     */
    private void enableRemind(final int position, final String id) {
        // As with the visibility dialog, the row is captured before the request so a reordered
        // list is handled by identity lookup.
        final Object target = items.get(position);
        AnswerApi.postAskAction(getHostActivity(), TAG, id)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(@NonNull HttpModel response) {
                        if (BaseClient.isSuccess(response)) {
                            // 开启成功，展示引导弹窗
                            if (getContext() != null) {
                                new RelaxGuideDialog(getContext(), getLifecycleOwner()).show();
                            }
                            // 刷新 此订单的提醒状态
                            int index = items.indexOf(target);
                            if (index >= 0 && target instanceof NormalQuickInfoModel) {
                                NormalQuickInfoModel model = (NormalQuickInfoModel) target;
                                // Only the local reminder flag is set; the row is redrawn without
                                // reloading from the server.
                                model.getRemind().setReminders(true);
                                adapter.notifyItemChanged(index);
                            }
                        }
                    }
                });
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        if (null != bundle) {
            // getBoolean gives false when the key is missing, and without arguments the field
            // keeps its default of false.
            orderOnlyNoEvaluate = bundle.getBoolean("extra_order_only_no_evaluate");
        }
    }


    @Override
    public void onInvisible() {
        super.onInvisible();
        // Leaving the screen reloads only when just the first page is loaded and the list is not
        // empty; with currentPage 2 nothing reloads, so deeper pages are kept.
        if (currentPage == 1 && items.size() > 0) {
            reloadData();
        }
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The receiver is registered after the base class starts loading.
        registerRefreshReceiver();
    }


    @Override
    public void onBindView(@NonNull View bindView) {
        super.onBindView(bindView);
        // The status view gets the common gray background after the base class has bound the view.
        statusView.setBackgroundColor(getResources().getColor(R.color.base_common_gray_color));
    }

    @Override
    protected void bindAdapter(@NonNull RAdapter adapter) {
        // Only NormalQuickInfoModel rows get these callbacks; other item types need their own
        // binders.
        adapter.register(NormalQuickInfoModel.class, new NormalQuickViewBinder(getHostActivity(), new OrderTabCallback() {
            // Chat taps are left empty here.
            @Override
            public void onChat(int position) {

            }

            // Detail taps are left empty here.
            @Override
            public void onDetail(int position) {

            }

            @Override
            public void onRead(int position) {
                //已读
                Object normalModel = items.get(position);
                // The read flag is changed locally only, and no request is sent from this
                // callback.
                if (normalModel instanceof NormalQuickInfoModel) {
                    NormalQuickInfoModel model = (NormalQuickInfoModel) normalModel;
                    // An already read row is neither changed nor redrawn.
                    if (model.isUnread()) {
                        model.setIsRead(0);
                        // The bindAdapter parameter named adapter shadows the field, so the
                        // qualifier selects the fragment's adapter field.
                        BaseNorQuickFragment.this.adapter.notifyItemChanged(position);
                    }

                }
            }

            @Override
            public void onDelete(int position, String id) {
                // Deletion waits for the confirm dialog.
                showDeleteDialog(position, id);
            }

            @Override
            public void onPublicOptions(int position, String id, boolean isPublic) {
                // isPublic is the row's current state and decides which option the dialog
                // preselects.
                showPublicOptionsDialog(position, id, isPublic);
            }

            @Override
            public void onRemind(int position, String id) {
                // The reminder is enabled immediately, with no confirmation dialog.
                enableRemind(position, id);
            }

        }));
    }
}
