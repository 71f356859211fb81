/*
 * Opens a reward dialog for a chat-room user and, when a reward is chosen, creates a paid order on
 * the server and starts payment for it. The click handler sends the order request on an io thread
 * and turns a failed response into a PayException. It then hands the returned order to
 * startRewardPay, or the error to handlePayError. Every step reaches the activity through
 * getActivity(), so the activity held at click time is the one used, and setActivity can replace
 * it.
 */
package com.lanvovo.dashi.answer.quesdetail.convert;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.ChatMessageSender;
import com.lanvovo.dashi.answer.reward.fragment.ChatRoomRewardFragment;
import com.lanvovo.dashi.answer.reward.model.RewardModel;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.QuestionParams;
import com.lanvovo.dashi.pay.PayException;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class RewardPayPresenter {
    private BaseLingJiActivity activity;

    public RewardPayPresenter(BaseLingJiActivity activity) {
        this.activity = activity;
    }

    public void setActivity(BaseLingJiActivity activity) {
        this.activity = activity;
    }

    /**
     * 显示打赏老师弹窗
     */
    public void showRewardDialog(RoomUserModel roomUser) {
        // A null user shows no dialog; the non-null user is captured by the click listener to
        // supply the teacher id.
        if (roomUser == null) {
            return;
        }
        ChatRoomRewardFragment fragment = ChatRoomRewardFragment.newInstance(roomUser);
        fragment.setRewardListener(new ChatRoomRewardFragment.OnRewardClickListener() {
            @Override
            public void onRewardClick(RewardModel rewardModel) {
                // Coin amount when the config selects coin payment, otherwise the price; the same
                // string is sent with the order and put into the payment params.
                String rewardPrice = ConfigHolder.getInstance().isCoinPay() ? rewardModel.getCoin() : rewardModel.getPrice();
                String teacherUid = roomUser.getId();
                // Inside the anonymous listener, this is the listener itself, so its class name
                // rather than the presenter's is passed as the second argument.
                ChatMessageSender.payConsultRoom(getActivity(), this.getClass().getSimpleName(), teacherUid, rewardPrice, OrderSourceEnum.LJDS_WTXQ.getSource()).flatMap(httpModel -> {
                    // Only a successful response passes its data on; any other response ends the
                    // stream with a PayException whose message handlePayError shows.
                    if (BaseClient.isSuccess(httpModel)) {
                        return Observable.just(httpModel.getData());
                    } else {
                        return Observable.error(new PayException("获取订单信息失败"));
                    }
                }).subscribeOn(Schedulers.io()).compose(ProviderFactory.create()).compose(LifecycleTransformers.bindActivity(getActivity())).subscribe(payConsultRoomServerModel -> {
                    // Reached only when the lifecycle-bound stream emits the order data.
                    startRewardPay(rewardPrice, teacherUid, payConsultRoomServerModel);
                }, throwable -> handlePayError(throwable));
            }

            private void startRewardPay(String rewardPrice, String teacherUid, PayConsultRoomServerModel payConsultRoomServerModel) throws Exception {
                String thirdOrderId = payConsultRoomServerModel.getThirdOrderId();
                QuestionParams questionParams = new QuestionParams(getActivity().getString(R.string.answer_ask_reward_teacher),
                        getActivity().getString(R.string.answer_ask_reward_teacher_desc), rewardPrice);
                // The third-party order id from the server response links this payment to the
                // order just created; the reward title and description come from string resources.
                PayParams pay = PayParams.genPayParams(thirdOrderId, 7)
                        .setQuestionParams(questionParams)
                        .setFree(payConsultRoomServerModel.isFree())
                        .setTeacherUid(teacherUid);
                PayParams.startPay(getActivity(), pay);
            }

            private void handlePayError(Throwable throwable) throws Exception {
                // A PayException carries a ready message, such as the order-failure text from the
                // flatMap; other errors get the generic pay-failure string.
                if (throwable instanceof PayException) {
                    ToastUtils2.showToast(getActivity(), throwable.getMessage());
                } else {
                    ToastUtils2.showToastRes(getActivity(), R.string.base_pay_fail);
                }
            }
        });
        // The fragment is loaded into the activity's content container only after its listener is
        // set.
        getActivity().loadRoot(android.R.id.content, fragment);
    }

    public BaseLingJiActivity getActivity() {
        return activity;
    }
}
