/*
 * Provides the refund application form. onPrepare reads the refund type and extra string from the
 * arguments and gets a UserViewModel scoped to the host activity. onBindView finds the views,
 * which onLoadData then uses, so onBindView must run first. onLoadData wires the reason counter,
 * the nickname description and the commit click, then requests the used refund count. A successful
 * submit broadcasts a refresh action and shows RefundDialog, and dismissing that dialog finishes
 * the host activity.
 */
package com.lanvovo.dashi.answer.refund;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.refund.model.RefundCountModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;

import io.reactivex.functions.Consumer;

/**
 * 描述　: 申请退款页面
 */
public class RefundFragment extends BaseLingJiFragment {

    private TextView countView;
    private TextView descView;
    private EditText reasonInput;
    private TextView reasonLengthView;
    private TextView commitView;
    private String extraData;
    private int refundType;
    private UserViewModel userViewModel;
    /**
     * Cached in onLoadData and reused by showRefundDialog for the nickname; null when no local
     * user is stored for the current uid.
     */
    private User user;

    /**
     * The argument keys match those RefundActivity reads from its intent, so the two values pass
     * through unchanged.
     */
    public static RefundFragment newInstance(int refundType, String extraData) {
        RefundFragment fragment = new RefundFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ext_data", extraData);
        bundle.putInt("ext_data_1", refundType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Scoped to the host activity, so any caller asking with the same activity and class gets
        // this same instance.
        userViewModel = ViewModelProviders.of(getHostActivity(), UserViewModelFactory.newInstance()).get(UserViewModel.class);
        Bundle arguments = getArguments();
        // Without arguments, extraData stays null and refundType stays 0, and both are sent as-is
        // on submit.
        if (arguments != null) {
            extraData = arguments.getString("ext_data");
            refundType = arguments.getInt("ext_data_1");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_refund_fragment;
    }

    @Override
    public void onLoadData() {
        // Sets the counter before the first text-change event arrives.
        reasonLengthView.setText("0/200");

        // Bound to the lifecycle so the subscription ends with it. Each change updates the counter
        // and the button style; for example, typing "abc" shows "3/200" with the active style.
        RxClickUtils.textChanges(reasonInput)
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        int length = charSequence.toString().length();
                        reasonLengthView.setText(length + "/200");
                        updateCommitButton(length > 0);
                    }
                });

        // The nickname comes from the locally stored user for the logged-in uid, with a fixed
        // fallback name when no user is stored.
        String memberId = LoginStore.getUid();
        user = userViewModel.getLocalUser(memberId);
        if (user != null) {
            String nickName = user.getNickname();
            descView.setText(getString(R.string.answer_refund_desc, nickName));
        } else {
            descView.setText(getString(R.string.answer_refund_desc, "用户"));
        }
        commitView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                submitRefund();
            }
        });

        // Requested last, after every view the callback touches has been wired.
        loadRefundCount();
    }

    @Override
    public void onBindView(View view) {
        countView = view.findViewById(R.id.count);
        descView = view.findViewById(R.id.desc);
        reasonInput = view.findViewById(R.id.reason);
        reasonLengthView = view.findViewById(R.id.reason_length);
        commitView = view.findViewById(R.id.reason_commit);
    }


    /**
     * Only changes the background and text colour; the button stays clickable when inactive.
     */
    private void updateCommitButton(boolean isActive) {
        Resources resources = getResources();
        commitView.setBackground(isActive ? resources.getDrawable(R.drawable.base_common_btn_bg6) : resources.getDrawable(R.drawable.base_common_btn_no_active));
        commitView.setTextColor(isActive ? resources.getColor(R.color.base_txt_color_normal) : resources.getColor(R.color.base_text_color_primary));
    }

    /**
     * 提交退款申请
     */
    private void submitRefund() {
        String reason = reasonInput.getText().toString();
        // This check is what actually blocks an empty submit, because the button stays clickable
        // in the inactive style.
        if (TextUtils.isEmpty(reason)) {
            showToastRes(R.string.answer_refund_reason_empty_tip);
            return;
        }
        // Sends the type, extra data and reason, bound to the lifecycle. Only a response that
        // passes checkSuccess leads anywhere, and any other response does nothing here.
        AnswerApi.submitRefund(getContext(), getClass().getName(), refundType, extraData, reason)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel httpModel) {
                        if (HttpErrorUtils.checkSuccess(httpModel)) {
                            // Broadcasts before the dialog opens, so the refresh action goes out
                            // even if no dialog is shown.
                            BroadcastUtils.sendBroadcast3("action_refresh_question_data");
                            showRefundDialog(getContext());
                        }
                    }
                });
    }

    /**
     * 加载用户已使用的退款次数
     */
    private void loadRefundCount() {
        AnswerApi.getRefundCount(getContext(), getClass().getName())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel<RefundCountModel>>() {
                    @Override
                    public void onNext(HttpModel<RefundCountModel> httpModel) {
                        if (HttpErrorUtils.checkSuccess(httpModel)) {
                            StringBuilder builder = new StringBuilder();
                            RefundCountModel refundCountModel = httpModel.getData();
                            // With null data the count text keeps its layout value.
                            if (refundCountModel != null) {
                                // Used count is limit minus remaining; for example, a limit of 3
                                // with 1 remaining appends "2/3" after the prefix text.
                                builder.append(getResources().getString(R.string.answer_refund_has_use))
                                        .append(refundCountModel.getLimit() - refundCountModel.getRemainNum())
                                        .append("/")
                                        .append(refundCountModel.getLimit());
                                countView.setText(builder.toString());
                            }
                        }
                    }

                    // The empty body overrides the observer's error handling, so a failed count
                    // request leaves the view unchanged.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void showRefundDialog(Context context) {
        // getContext is null once the fragment is detached; then no dialog appears and the
        // activity is not finished by this path.
        if (context == null) {
            return;
        }
        RefundDialog dialog = new RefundDialog(context, getLifecycleOwner());
        // With no user, setNickname is never called and the dialog keeps its layout description.
        if (user != null) {
            dialog.setNickname(user.getNickname());
        }
        dialog.show();
        // Any dismissal, including the know button, finishes the host activity and ends the flow.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finishActivity();
            }
        });
    }
}
