/*
 * Starts paid orders from a chat room and reacts to their payment results. Each entry point (a
 * reward dialog, a recommended service card, a received server card) creates an order through a
 * remote call. It then binds the returned third-party order id to an order type through the
 * dispatcher's view model and hands a PayParams to PayParams.startPay. The serverCard field is
 * shared state: the server-card flows set it before ordering, the order step stores the HTTP
 * result on it, and onPayResult matches the returned order id against it before notifying the
 * listener. Payment results reach this class only when the host passes them to onPayResult.
 */
package com.lanvovo.dashi.answer.chat.page;

import com.lanvovo.dashi.answer.chat.ChatMessageSender;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.message.ChatMessageDispatcher;
import com.lanvovo.dashi.answer.reward.fragment.ChatRoomRewardFragment;
import com.lanvovo.dashi.answer.reward.model.RewardModel;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.consultservice.code.QuestionParams;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.pay.PayException;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.BindOrderTypeEnum;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendServerMsg;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ChatRoomPayHelper {
    /**
     * Held as BaseLingJiActivity because its start method and lifecycle binding are used below;
     * the constructor's cast throws ClassCastException for any other FragmentActivity.
     */
    private BaseLingJiActivity activity;

    private ChatMessageDispatcher orderRepository;

    /**
     * Starts as an empty card so startConsultServerPay and onPayResult can read it before any
     * order. payRecommendServer replaces it with a fresh copy and payServerCard with the caller's
     * instance.
     */
    private IMServerCardModel serverCard = new IMServerCardModel();


    /**
     * Optional; when null, a matched successful payment still shows the toast but notifies no one.
     */
    private OnPaySuccessListener callback;

    public ChatRoomPayHelper(FragmentActivity activity, ChatMessageDispatcher orderRepository) {
        this.activity = (BaseLingJiActivity) activity;
        this.orderRepository = orderRepository;
    }


    /**
     * Builds the reward order: create order, bind it as REWARD, then open payment. It never
     * touches serverCard, and onPayResult matches results only against the order stored on
     * serverCard.
     */
    private void payRewardTeacher(final String price, final String teacherUid) {
        ChatMessageSender
                .payConsultRoom(getActivity(), getClass().getSimpleName(), teacherUid, price, OrderSourceEnum.LJDS_FWDS.getSource())
                .flatMapSingle((Function<HttpModel<PayConsultRoomServerModel>, SingleSource<PayConsultRoomServerModel>>) model -> {
                    // A non-success response becomes a PayException so the error consumer shows
                    // that message instead of the generic failure toast.
                    if (BaseClient.isSuccess(model)) {
                        return Single.just(model.getData());
                    }
                    return Single.error(new PayException("获取订单信息失败"));
                })
                .flatMapSingle((Function<PayConsultRoomServerModel, SingleSource<PayConsultRoomServerModel>>) model -> {
                    // firstOrError takes only the first emission of bindOrderType. An empty stream
                    // fails with NoSuchElementException, which is not a PayException and so ends
                    // in the generic base_pay_fail toast; a false result fails with a
                    // PayException.
                    return orderRepository.getViewModel()
                            .bindOrderType(model.getThirdOrderId(), BindOrderTypeEnum.REWARD).firstOrError()
                            .flatMap((Function<Boolean, SingleSource<PayConsultRoomServerModel>>) aBoolean -> {
                                if (aBoolean) {
                                    return Single.just(model);
                                }
                                return Single.error(new PayException("绑定订单失败"));
                            })
                            .observeOn(Schedulers.io());
                })
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindToLifecycle(getActivity()))
                .subscribe(payConsultRoomServerModel -> {
                    final String orderId = payConsultRoomServerModel.getThirdOrderId();
                    // Title and description come from string resources; price is the value chosen
                    // in the reward dialog, coin or money depending on config.
                    QuestionParams questionParams = new QuestionParams(getActivity().getString(R.string.answer_ask_reward_teacher), getActivity().getString(R.string.answer_ask_reward_teacher_desc), price);
                    PayParams payParams = PayParams.genPayParams(orderId, 7)
                            .setQuestionParams(questionParams)
                            .setFree(payConsultRoomServerModel.isFree())
                            .setTeacherUid(teacherUid);
                    PayParams.startPay(getActivity(), payParams);
                }, throwable -> {
                    // PayException messages are shown as they are; any other error, such as a
                    // network failure, shows base_pay_fail.
                    if (throwable instanceof PayException) {
                        ToastUtils2.showToast(getActivity(), throwable.getMessage());
                    } else {
                        ToastUtils2.showErrorToast(getActivity(), R.string.base_pay_fail);
                    }
                });

    }


    /**
     * Shared order path for both server-card entry points. It reads serverCard.getId(), so callers
     * must set serverCard first, and both do. If the router yields no AnswerService it returns
     * silently, with no toast.
     */
    private void startConsultServerPay(final String teacherUid, final String source) {
        AnswerService getAnswerService = (AnswerService) NavigationHelper.navigateWithBundle("/answers/main");
        if (getAnswerService == null) {
            return;
        }
        getAnswerService.preparePayConsultRoomServer(getActivity()
                , getClass().getSimpleName()
                , teacherUid
                , serverCard.getId()
                , source
                , "ask_room_service"
                , null)
                .flatMapSingle((Function<HttpModel<PayConsultRoomServerModel>, SingleSource<PayConsultRoomServerModel>>) model -> {
                    if (BaseClient.isSuccess(model)) {
                        // Storing the whole successful response on the card is what lets
                        // onPayResult later recognise this order's payment result; failed
                        // responses are never stored.
                        serverCard.setOrderInfo(model);
                        return Single.just(model.getData());
                    }
                    return Single.error(new PayException("下单失败了"));
                })
                .flatMapSingle((Function<PayConsultRoomServerModel, SingleSource<PayConsultRoomServerModel>>) model -> {
                    // Same binding step as the reward flow, with CONSULT_SERVER as the type; false
                    // or an empty stream fails the chain in the same way.
                    return orderRepository.getViewModel()
                            .bindOrderType(model.getThirdOrderId(), BindOrderTypeEnum.CONSULT_SERVER).firstOrError()
                            .flatMap((Function<Boolean, SingleSource<PayConsultRoomServerModel>>) aBoolean -> {
                                if (aBoolean) {
                                    return Single.just(model);
                                }
                                return Single.error(new PayException("绑定订单失败"));
                            })
                            .observeOn(Schedulers.io());
                })
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindToLifecycle(getActivity()))
                .subscribe(payConsultRoomServerModel -> {
                            // The card, with its stored order info, travels into the pay
                            // parameters together with the fixed source string used for the order
                            // request.
                            PayParams payParams = PayParams.genPayParams(payConsultRoomServerModel.getThirdOrderId(), 3)
                                    .setServerCardParams(serverCard)
                                    .setSource("ask_room_service")
                                    .setFree(payConsultRoomServerModel.isFree())
                                    .setTeacherUid(teacherUid);

                            PayParams.startPay(getActivity(), payParams);
                        },
                        throwable -> {
                            if (throwable instanceof PayException) {
                                ToastUtils2.showToast(getActivity(), throwable.getMessage());
                            } else {
                                ToastUtils2.showErrorToast(getActivity(), R.string.base_pay_fail);
                            }

                        });
    }

    /**
     * Copies field by field into the given card; payRecommendServer passes a fresh card held by
     * this helper.
     */
    private void copyRecommendToCard(RecommendServerMsg msg, IMServerCardModel serverCard) {
        serverCard.setId(msg.getId());
        serverCard.setName(msg.getName());
        serverCard.setIntro(msg.getIntro());
        serverCard.setPrice(msg.getPrice());
        serverCard.setFinalPrice(msg.getFinalPrice());
        serverCard.setIsDiscount(msg.getIsDiscount());
        serverCard.setIsLimitDiscount(msg.getIsLimitDiscount());
        serverCard.setDiscount(msg.getDiscount());
        serverCard.setDiscountPrice(msg.getDiscountPrice());
        serverCard.setPercentage(msg.getPercentage());
        serverCard.setUseNum(msg.getUseNum());
        serverCard.setMininum(msg.getMininum());
        serverCard.setCouponAmount(msg.getCouponAmount());
        serverCard.setOrderCout(msg.getOrderCount());
        serverCard.setCommentCount(msg.getCommentCount());
        serverCard.setFeedbackRate(msg.getFeedbackRate());
        serverCard.setTags(msg.getTags());
        serverCard.setTip(msg.getTip());
        serverCard.setSalesId(msg.getSalesId());
        serverCard.setServerDays(msg.getServerDays());
        serverCard.setGivingVoc(msg.getGivingVoc());
    }

    /**
     * Replaces any earlier listener; passing null turns notification off.
     */
    public void setCallback(OnPaySuccessListener callback) {
        this.callback = callback;
    }

    public void showRewardDialog(final RoomUserModel user) {
        // A null user means there is nobody to reward, so no dialog opens.
        if (user == null) {
            return;
        }

        final ChatRoomRewardFragment chatRoomRewardFragment = ChatRoomRewardFragment.newInstance(user);
        chatRoomRewardFragment.setRewardListener(new ChatRoomRewardFragment.OnRewardClickListener() {
            @Override
            public void onRewardClick(RewardModel model) {
                // In coin mode the coin amount is sent as the price, otherwise the money price;
                // the chosen string goes unchanged into both the order request and QuestionParams.
                String price = ConfigHolder.getInstance().isCoinMode() ? model.getCoin() : model.getPrice();
                String teacherUid = user.getId();
                payRewardTeacher(price, teacherUid);
                HashMap<String, String> hashMap = new HashMap<>(1);
                hashMap.put("t_uid", teacherUid);
                // Fires right after payRewardTeacher subscribes, so it is recorded whatever the
                // asynchronous order later returns.
                StatisticsHelper.onEvent("chat_room_bottom_gift_determine", "咨询室_底部栏_打赏_打赏老师");
            }
        });

        getActivity().start(chatRoomRewardFragment, 0);
    }


    /**
     * 推荐服务卡/快速提问下单
     *
     * @param teacherUid      老师id
     * @param recommendServer 下单的卡片
     */
    public void payRecommendServer(String teacherUid, RecommendServerMsg recommendServer) {
        // Visitors get a toast and leave before any analytics or ordering runs.
        if (LoginStore.isVisitor()) {// 游客不允许开卡
            ToastUtils2.showResToast(getActivity(), R.string.base_teacher_no_order);
            return;
        }

        String source;
        // An empty or null tip picks the LJDS_SXBDKP source and free-consult tracking; a non-empty
        // tip picks LJDS_SXZDKP and records the teacher and card id. For example, tip "x" with an
        // empty sales id orders with LJDS_SXZDKP's source, while any non-empty sales id replaces
        // either source.
        if (TextUtils.isEmpty(recommendServer.getTip())) {
            // sales_id:LJDS_SXBDKP
            source = OrderSourceEnum.LJDS_SXBDKP.getSource();
            ConsultAnalytics.trackFreeConsultOrderClick(getActivity());
        } else {
            // sales_id:LJDS_SXZDKP
            source = OrderSourceEnum.LJDS_SXZDKP.getSource();
            ConsultAnalytics.trackUnorderQuestionCardOrderClick(getActivity(), teacherUid, recommendServer.getId());
        }
        // A new card replaces the previous one, so order info stored on the old card is no longer
        // seen by onPayResult.
        serverCard = new IMServerCardModel();
        copyRecommendToCard(recommendServer, serverCard);
        //如果recommendServer中的销售id不为空，则使用recommendServer中的销售id
        startConsultServerPay(teacherUid, !TextUtils.isEmpty(recommendServer.getSalesId()) ? recommendServer.getSalesId() : source);
    }


    /**
     * 接开消息卡片下单
     **/
    public void payServerCard(String teacherUid, IMServerCardModel serverCard) {
        if (LoginStore.isVisitor()) {// 游客不允许开卡
            ToastUtils2.showResToast(getActivity(), R.string.base_teacher_no_order);
            return;
        }
        // Fixed source; unlike payRecommendServer, the card's own sales id is not used as an
        // override.
        String source = OrderSourceEnum.LJDS_SXQD.getSource();

        // Checked before serverCard is replaced, so a missing service leaves the previous card in
        // place; startConsultServerPay looks the service up again.
        AnswerService getAnswerService = (AnswerService) NavigationHelper.navigateWithBundle("/answers/main");
        if (getAnswerService == null) {
            return;
        }
        // Keeps the caller's object by reference, so the order step's setOrderInfo and the later
        // setOrderInfo(null) change that same object.
        this.serverCard = serverCard;
        startConsultServerPay(teacherUid, source);
    }


    /**
     * Passes the activity-result triple to PayParams.handleResult, which calls back with the
     * parsed result.
     */
    public void onPayResult(final int requestCode, final int resultCode, final Intent data) {
        PayParams.handleResult(requestCode, resultCode, data, new PayParams.PayResultCallback() {
            @Override
            public void onResult(PayResultInfo payInfo) {
                String payOrderId = null;
                // Acts only when the current card holds a successful order response; otherwise
                // every result is ignored.
                if (serverCard != null && serverCard.getOrderInfo() != null && serverCard.getOrderInfo().success()) {
                    PayConsultRoomServerModel orderInfo = serverCard.getOrderInfo().getData();
                    payOrderId = orderInfo.getThirdOrderId();

                    // Results for another order id, or a null result, are dropped, so stale or
                    // unrelated payments cannot trigger success.
                    if (payInfo == null || !payInfo.getOrderId().equals(payOrderId)) {
                        return;
                    }

                    // Result 1 is treated as success. Clearing the order info first means a
                    // repeated result for the same order fails the check above and is not reported
                    // twice.
                    if (payInfo.getResult() == 1) {
                        serverCard.setOrderInfo(null);
                        ConsultAnalytics.trackAdvancedPaySuccess(getActivity());

                        ToastUtils2.showResToast(getActivity(), R.string.base_pay_success);

                        if (callback != null) {
                            callback.onPaySuccess();
                        }
                    } else if (payInfo.getResult() != 3) {
                        payInfo.getResult();
                    }
                }
            }
        });
    }

    /**
     * Used for string lookup, toasts, lifecycle binding and starting the pay screen.
     */
    public BaseLingJiActivity getActivity() {
        return activity;
    }

    /**
     * Called only from onPayResult, after a successful payment whose order id matches the stored
     * server-card order.
     */
    public interface OnPaySuccessListener {
        void onPaySuccess();
    }
}
