/*
 * Shows a question's detail. It reads the question id and type from the intent extras, titles the
 * top bar by type, and hosts a QuestionDetailFragment built from the same extras. Through
 * QuesDetailCallback it keeps the latest loaded QuesInfoModel. It also opens a confirm dialog that
 * sends a cancel request and closes the screen on success, and opens the complaint flow on
 * onRefresh. Both back navigation and destruction send a detail-back analytics event.
 */
package com.lanvovo.dashi.answer.quesdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.quesdetail.model.QuesInfoModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;

@Route(path = "/answer/mine/detail/detail")
public class QuestionDetailActivity extends BaseLingJiActivity implements QuesDetailCallback {
    private static final String TAG = "QuestionDetailActivity";

    private Bundle extras;
    private String questionId;
    private QuestionTypeEnum questionType;

    private QuesInfoModel quesInfo;
    private ImageView moreButton;
    private TopBar topBar;

    @Override
    public void onPrepare() {
        super.onPrepare();
        extras = getIntent().getExtras();
        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // these lookups would throw. extra_ask_type must hold a QuestionTypeEnum, or the cast
        // fails.
        questionId = extras.getString("extra_question_id");
        questionType = (QuestionTypeEnum) extras.getSerializable("extra_ask_type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onQuesLoaded(QuesInfoModel quesInfo) {
        // A null model is ignored, so any model loaded earlier stays in place.
        if (quesInfo != null) {
            this.quesInfo = quesInfo;
        }
    }

    @Override
    public void onVoiceStart(String voiceUrl) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), getLifecycleOwner());
        dialog.setMessage(getString(R.string.answer_mine_order_delete_tip));
        dialog.setOnConfirmListener(new ConfirmSingleDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Sends the string passed to this callback to cancelOrderById, with the request
                // bound to this screen's lifecycle. onError is not overridden here, so failures go
                // to ToastErrorObserver's own handling.
                AnswerApi.cancelOrderById(getActivity(), TAG, voiceUrl)
                        .compose(ProviderFactory.create())
                        .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                        .subscribe(new ToastErrorObserver<HttpModel>() {
                            @Override
                            public void onNext(HttpModel httpModel) {
                                // Only a successful response shows the server message and closes
                                // the screen. A reply that is not a success leaves the screen open
                                // and shows nothing here.
                                if (BaseClient.isSuccess(httpModel)) {
                                    ToastUtils2.showToast(getActivity(), httpModel.getMsg());
                                    finish();
                                }
                            }
                        });
            }
        });
        dialog.show();
    }

    @Override
    public void onLoadData() {
        // Adds the fragment only when none is found, so one restored with the activity is not
        // added again. The fragment receives the full extras, not only the id and type.
        if (findFragment(QuestionDetailFragment.class) == null) {
            loadRoot(R.id.base_container, QuestionDetailFragment.newInstance(extras));
        }
    }

    @Override
    public void onBindView(View view) {
        // 标题布局
        topBar = (TopBar) findViewById(R.id.top_bar);
        topBar.getLeftView().setOnClickListener(this::onBackClick);

        moreButton = topBar.addRightImageButton(R.drawable.base_topview_more_black, R.id.topbar_item_right_more);
        moreButton.setVisibility(View.GONE);
        // A null type, or any type other than these three, leaves the top bar without a title.
        if (questionType == QuestionTypeEnum.FLASH_TEST) {
            topBar.setTitle(R.string.answer_ask_mine_fast_test);
        } else if (questionType == QuestionTypeEnum.NORMAL) {
            topBar.setTitle(R.string.answer_ask_mine_question_detail);
        } else if (questionType == QuestionTypeEnum.TOUTING) {
            topBar.setTitle(R.string.answer_ask_teacher_mine_touting);
        }
    }

    @Override
    public void onRefresh() {
        ConsultAnalytics.trackAftersaleEntryClick(getActivity(), questionId);
        // The analytics event is sent on every call, but the complaint page opens only after
        // onQuesLoaded has stored a non-null model.
        if (quesInfo != null) {
            AnswerRouter.openComplain(quesInfo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConsultAnalytics.trackFastDetailsBack();
    }

    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
        ConsultAnalytics.trackFastDetailsBack();
    }
}
