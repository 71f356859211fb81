/*
 * Runs the reward flow for a chat-room user. It opens a reward fragment over the activity's
 * content view, and when the user picks a reward it creates a reward order on the server on an IO
 * thread. Back on the main thread, it either starts payment with the order's third-party id or
 * shows a toast on failure. The activity sits in a field that setActivity can swap and is read at
 * each step, so later steps use whichever activity is set at that moment. The order request is
 * bound to that activity's lifecycle.
 */
package com.lanvovo.dashi.answer.quesdetail.reward;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.ChatApi;
import com.lanvovo.dashi.answer.reward.fragment.ChatRoomRewardFragment;
import com.lanvovo.dashi.answer.reward.model.RewardModel;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.QuestionParams;
import com.lanvovo.dashi.pay.PayException;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class RewardPayHelper {

    private BaseLingJiActivity activity;

    public RewardPayHelper(BaseLingJiActivity mActivity) {
        this.activity = mActivity;
    }

    public void setActivity(BaseLingJiActivity mActivity) {
        this.activity = mActivity;
    }

    /**
     * A null user does nothing, and no fragment is added.
     */
    public void showRewardDialog(RoomUserModel roomUserModel) {
        if (roomUserModel == null) {
            return;
        }
        ChatRoomRewardFragment fragment = ChatRoomRewardFragment.newInstance(roomUserModel);
        fragment.setOnRewardListener(new ChatRoomRewardFragment.OnRewardListener() {
            @Override
            public void onReward(RewardModel rewardModel) {
                // Amount is taken in coins or in money depending on the app config
                String money = AppConfig.getInstance().isCoinMode() ? rewardModel.getCoin() : rewardModel.getPrice();
                String teacherUid = roomUserModel.getId();
                ChatApi.createRewardOrder(getActivity(), getClass().getSimpleName(), teacherUid, money,
                        OrderSourceEnum.LJDS_WTXQ.getSource()).flatMap(orderResponse -> {
                    // A response that BaseClient does not judge successful becomes a PayException,
                    // whose message onPayError toasts as-is. Any other error, such as a network
                    // failure, shows the generic pay-fail string.
                    if (BaseClient.isSuccess(orderResponse)) {
                        return Observable.just(orderResponse.getData());
                    }
                    return Observable.error(new PayException("获取订单信息失败"));
                }).subscribeOn(Schedulers.io())
                        .compose(RxUtils.mainThread())
                        .as(RxTimingUtils.bindLifecycle(getActivity()))
                        .subscribe(orderModel -> payOrder(money, teacherUid, orderModel),
                        throwable -> onPayError(throwable));

            }

            private void payOrder(String money, String teacherUid, PayConsultRoomServerModel orderModel) throws Exception {
                String payOrderId = orderModel.getThirdOrderId();
                QuestionParams questionParams = new QuestionParams(getActivity().getString(R.string.answer_ask_reward_teacher),
                        getActivity().getString(R.string.answer_ask_reward_teacher_desc),
                        money);
                // Payment uses the server's third-party order id, not a local id. The order's free
                // flag and the teacher uid are carried along with the reward title, description
                // and amount.
                PayParams payParams = PayParams.genPayParams(payOrderId, 7).setQuestionParams(questionParams)
                        .setFree(orderModel.isFree()).setTeacherUid(teacherUid);
                PayParams.startPay(getActivity(), payParams);
            }

            private void onPayError(Throwable throwable) throws Exception {
                if (throwable instanceof PayException) {
                    ToastUtils.showToast(getActivity(), throwable.getMessage());
                } else {
                    ToastUtils.showToastRes(getActivity(), R.string.base_pay_fail);
                }

            }


        });
        // The fragment goes into android.R.id.content, the activity's root content container,
        // after its listener is set.
        getActivity().addFragment(android.R.id.content, fragment);
    }


    public BaseLingJiActivity getActivity() {
        return activity;
    }
}
