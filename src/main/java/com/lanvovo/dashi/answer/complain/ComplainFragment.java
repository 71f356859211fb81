/*
 * Complaint form for a question. It shows the question's answerer, time and text, lets the user
 * pick a reason from a bottom-sheet wheel, and takes a free-text description. On submit it sends
 * the complaint to the server. The QuesInfoModel comes in through the fragment arguments and is
 * read in onPrepare. onLoadData writes into views that onBindView looks up, so it assumes the
 * views are bound first. When the server returns a usable complaint id, the fragment broadcasts a
 * question refresh, opens the complaint progress page and closes its host activity.
 */
package com.lanvovo.dashi.answer.complain;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.complain.model.CommitComplainModel;
import com.lanvovo.dashi.answer.complain.dialog.ComplainKnowDialog;
import com.lanvovo.dashi.answer.quesdetail.model.AskInfoModel;
import com.lanvovo.dashi.answer.quesdetail.model.QuesInfoModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.view.BottomSheetWheelDialog;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉页
 *
 */
public class ComplainFragment extends BaseLingJiFragment implements View.OnClickListener {
    private static final String TAG = "ComplainFragment";
    private QuesInfoModel quesInfo;

    private TextView teacherName;
    private TextView askDate;
    private TextView askContent;
    private View reasonLayout;
    private TextView reasonContent;
    private EditText describeEdit;
    private TextView describeLength;
    private TextView commitButton;
    private TextView agreeTip;

    /**
     * The analytics event fires before validation, so it is recorded even for taps that a check
     * below rejects.
     */
    private void submitComplain(String askId) {
        // 埋点
        ConsultAnalytics.trackAftersaleApplySubmit(getHostActivity(), askId);

        String category = reasonContent.getText().toString();
        // The reason TextView holds a placeholder prompt until a choice is made. Both an empty
        // text and that exact prompt count as no reason chosen.
        if (TextUtils.isEmpty(category)
                || TextUtils.equals(category, getContext().getResources().getString(R.string.answer_ask_complain_select_reason))) {
            showToastRes(R.string.answer_ask_complain_select_reason);
            return;
        }

        String content = describeEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToastRes(R.string.answer_ask_complain_describe_hint);
            return;
        }

        // Descriptions shorter than 5 characters are refused; for example "abcd" (4) is rejected
        // and "abcde" (5) is sent. No upper bound is checked in this method.
        if (content.length() < 5) {
            showToastRes(R.string.answer_ask_complain_describe_limit);
            return;
        }

        // The chosen reason's display text is sent as the category, so that string is what the
        // server receives.
        AnswerApi.commitComplain(getHostActivity(), TAG, askId, category, content)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel<CommitComplainModel>>() {
                    @Override
                    public void onNext(HttpModel<CommitComplainModel> model) {
                        CommitComplainModel modelData = model.getData();
                        // The server message is shown before the data is checked, so the user sees
                        // it even when no complaint id comes back.
                        showToast(model.getMsg());
                        if (modelData == null) {
                            return;
                        }
                        String complainId = modelData.getId();

                        // An empty id or the string "0" is treated as no complaint created. In
                        // that case the user stays on the form.
                        if (TextUtils.isEmpty(complainId) || TextUtils.equals(complainId, "0")) {
                            return;
                        }
                        // 发送刷新问题详情的广播
                        BroadcastUtils.sendBroadcast3("action_refresh_question_data");
                        AnswerRouter.openComplainProcess(askId, complainId);
                        // The form activity is closed after the progress page is opened, so
                        // pressing back from the progress page does not return to the submitted
                        // form.
                        finishActivity();
                    }
                });
    }

    /**
     * Stores the model under "ext_data" in the fragment arguments. The framework keeps arguments,
     * so onPrepare can read the model again after recreation.
     */
    public static ComplainFragment newInstance(QuesInfoModel model) {
        String message = "ComplainFragment: askId" + model;
        ComplainFragment fragment = new ComplainFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ext_data", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupAgreeTip() {
        if (getContext() == null) {
            return;
        }
        // Builds the tip as plain leading text followed by the agreement name drawn in the opaque
        // color 0xff4c94ff.
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        spanTextBuilder.append(getContext().getString(R.string.answer_ask_complain_have_read_agree));
        spanTextBuilder.appendSpan(getContext().getString(R.string.answer_ask_complain_know),
                new ForegroundColorSpan(0xff4c94ff));
        agreeTip.setText(spanTextBuilder);
        // The listener is on the whole TextView, so a tap anywhere on the tip opens the dialog,
        // not only on the colored part.
        agreeTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getHostActivity() == null) {
                    return;
                }
                // 埋点
                ConsultAnalytics.trackAftersaleProtocolView(getContext());

                ComplainKnowDialog dialog = new ComplainKnowDialog(getHostActivity(), getLifecycleOwner());
                dialog.show();
            }
        });
    }

    private void showReasonPicker() {
        if (getHostActivity() == null) {
            return;
        }

        BottomSheetWheelDialog wheelDialog = new BottomSheetWheelDialog(getHostActivity(), getLifecycleOwner());
        List<OperationModel> operationModels = new ArrayList<>();
        // Each option pairs a display string with a resource id, but the selection listener below
        // uses only the display name.
        operationModels.add(new OperationModel(getString(R.string.answer_ask_complain_reason_1), R.id.answer_ask_complain_voice_small));
        operationModels.add(new OperationModel(getString(R.string.answer_ask_complain_reason_2), R.id.answer_ask_complain_voice_blur));
        operationModels.add(new OperationModel(getString(R.string.answer_ask_complain_reason_3), R.id.answer_ask_complain_answer));
        operationModels.add(new OperationModel(getString(R.string.answer_ask_complain_reason_4), R.id.answer_ask_complain_result));
        operationModels.add(new OperationModel(getString(R.string.answer_ask_complain_reason_5), R.id.answer_ask_complain_others));

        wheelDialog.setOptions(getHostActivity().getResources().getString(R.string.answer_ask_complain_reason), operationModels);
        wheelDialog.show();
        wheelDialog.setListener(new BottomSheetWheelDialog.OnSelectListener() {
            @Override
            public void onSelected(OperationModel model) {
                // Writing the name into reasonContent is the only record of the choice;
                // submitComplain reads it back from this view.
                reasonContent.setText(model.getOperationName());
            }
        });
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast assumes whatever is stored under "ext_data" is a QuesInfoModel. When there
            // are no arguments, quesInfo stays null and the form shows no question details.
            quesInfo = (QuesInfoModel) bundle.getSerializable("ext_data");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_complain_fragment;
    }

    @Override
    public void onLoadData() {
        if (quesInfo != null) {
            AskInfoModel askInfoModel = quesInfo.getAsk();
            if (askInfoModel != null) {
                User user = askInfoModel.getAnswerUser();
                long date = askInfoModel.getAskTime();
                String contont = askInfoModel.getAskText();
                if (user != null && !TextUtils.isEmpty(user.getNickname())) {
                    teacherName.setText(user.getNickname());
                }
                // A value of -1 marks a missing time. Otherwise the value is in seconds and is
                // multiplied by 1000 for the formatter, so 90 becomes 90000 ms.
                if (date != -1) {
                    askDate.setText(TimeFormatter.formatDate("yyyy-MM-dd HH:mm:ss", date * 1000));
                }
                if (!TextUtils.isEmpty(contont)) {
                    askContent.setText(contont);
                }
            }
        }

        // 问题描述字数统计
        RxClickUtils.textChanges(describeEdit)
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence text) throws Exception {
                        // Shows the current length against 200, for example "12/200" after 12
                        // characters. length() counts UTF-16 units, so some emoji count as 2.
                        String length = text.toString().length() + "/" + 200;
                        describeLength.setText(length);
                    }
                });
    }

    @Override
    public void onBindView(View contentView) {
        teacherName = contentView.findViewById(R.id.teacher_name);
        askDate = contentView.findViewById(R.id.ask_date);
        askContent = contentView.findViewById(R.id.ask_content);
        reasonLayout = contentView.findViewById(R.id.reason_layout);
        reasonContent = contentView.findViewById(R.id.reason_content);
        describeEdit = contentView.findViewById(R.id.complain_describe_ed);
        describeLength = contentView.findViewById(R.id.describe_length);
        commitButton = contentView.findViewById(R.id.complain_commit);
        agreeTip = contentView.findViewById(R.id.agree_tip);

        reasonLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        setupAgreeTip();
    }

    /**
     * One listener serves both clickable views and tells them apart by reference.
     */
    @Override
    public void onClick(View v) {
        if (v == reasonLayout) {
            showReasonPicker();
        } else if (v == commitButton) {
            // Without a question or its ask, a tap on submit does nothing at all, not even the
            // analytics event.
            if (quesInfo != null && quesInfo.getAsk() != null) {
                submitComplain(quesInfo.getAsk().getId());
            }
        }
    }
}
