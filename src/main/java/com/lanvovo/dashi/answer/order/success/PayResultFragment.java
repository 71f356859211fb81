/*
 * Shows the guide screen after payment. It reads one flag from its arguments and looks up
 * AnswerService through the router. It then binds a button that routes to an order list, fills an
 * HTML tip and sets up a step indicator. The flag read in onPrepare decides which order type the
 * button opens, so onPrepare must run before any click is handled.
 */
package com.lanvovo.dashi.answer.order.success;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.view.StepView;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogHelper;

import oms.mmc.util.ViewUtils;

/**
 * 支付成功后的引导页
 */
public class PayResultFragment extends BaseLingJiFragment {
    private AnswerService answerService;
    /**
     * Stays false unless the arguments carry extra_from_normal_question as true, because
     * Bundle.getBoolean returns false for a missing key.
     */
    private boolean fromNormalQuestion;

    public static PayResultFragment newInstance(Bundle bundle) {
        PayResultFragment fragment = new PayResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // The click handler accepts a null result here and then does nothing on click.
        answerService = (AnswerService) RouterUtils.getService("/answers/main");
        Bundle arguments = getArguments();
        if (arguments != null) {
            fromNormalQuestion = arguments.getBoolean("extra_from_normal_question");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_order_payresult;
    }

    @Override
    public void onLoadData() {
        DialogHelper.showDialog(getActivity());
    }

    @Override
    public void onBindView(View view) {
        // “去订单”按钮点击
        findView2(R.id.go_order).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (answerService != null) {
                    // 来自普通提问时跳转到提问订单
                    if (fromNormalQuestion) {
                        answerService.routerToOrder(OrderTypeEnum.QUESTION);
                    } else {
                        answerService.routerToOrder(OrderTypeEnum.FAST);
                    }
                }
            }
        });
        ViewUtils.setHtmlText((TextView) findView2(R.id.answer_time_tip), getString(R.string.answer_about_answer_time_tip));
        StepView stepView = (StepView) findView2(R.id.step);
        // post puts setSteps and setStep on the view's message queue, so they run after the
        // current binding pass rather than during it.
        stepView.post(() -> {
            stepView.setSteps(stepView.getDefaultSteps());
            stepView.setStep(1);
        });
    }
}
