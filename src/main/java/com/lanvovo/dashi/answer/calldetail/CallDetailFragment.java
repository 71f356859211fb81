/*
 * Shows the detail page for one consulting order, either a phone call order or a chat-room order,
 * depending on the arguments the fragment is created with. onPrepare parses the arguments into
 * exactly one of two models: a chat model from JSON or a call model from a Serializable.
 * onLoadData then routes to the matching bind method, which fills the views found in onBindView
 * and attaches the click handlers. Chat orders also fetch the evaluation and the consignee address
 * from the server, run a countdown while the room is being served, and can spend a VIP priority
 * pass. For each chat order, the address is fetched again on every resume, and any running
 * countdown is cancelled when the view is destroyed.
 */
package com.lanvovo.dashi.answer.calldetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.order.model.CallInfoModel;
import com.lanvovo.dashi.answer.order.model.ChatInfoModel;
import com.lanvovo.dashi.answer.order.model.ConsultantInfoModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.call.CallRouter;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.VipModel;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.analytics.UrlConfig;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.config.RemoteConfig;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.view.RatingBarView;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;
import com.talvavan.lingjidashi.base.lib.view.dialog.OrderCompleteDialog;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 电话咨询详情 Fragment
 */
public class CallDetailFragment extends BaseLingJiFragment {
    /**
     * Looked up in onPrepare and used only by the address-entry click in bindChatOrder. That click
     * needs onPrepare to have run first.
     */
    private HomeService homeService;
    /**
     * 咨询时间剩余倒计时
     */
    private CountDownTimer countDownTimer;
    private TextView detailAddressView;
    private TextView consigneePhoneView;
    private TextView consigneeView;
    private RelativeLayout detailAddressLayout;
    private LinearLayout addressContainer;
    private RatingBarView zhunqueStar;
    private TextView addressView;
    private TextView remainTimeView;
    private LinearLayout remainTimeLayout;
    private TextView evaluationContentView;
    private TextView evaluationReplyView;
    private TextView evaluationTitleView;
    private LinearLayout commentLayout;
    private TextView typeView;
    private TextView jobView;
    private TextView copyView;
    private TextView rightButton;
    private TextView messageButton;
    private TextView priorityFirstView;
    private TextView commentButton;
    private TextView couponView;
    private TextView startTimeView;
    private TextView timeView;
    private TextView orderIdView;
    private TextView nameView;
    private TextView priceView;
    private TextView statusView;
    private TextView titleView;

    /**
     * Only one of callInfo and chatInfo is set, in onPrepare. onLoadData treats a non-null
     * chatInfo as a chat order, else a non-null callInfo as a call order, else closes the page.
     */
    private CallInfoModel callInfo;
    private ChatInfoModel chatInfo;
    /**
     * Values expected under the "ext_data_1" argument. Only FROM_CHAT is compared against; any
     * other value, FROM_CALL included, is read as a call order.
     */
    public static final String FROM_CALL = "FROM_CALL";
    public static final String FROM_CHAT = "FROM_CHAT";
    /**
     * Sent as the request tag for the consultant-info and priority requests. finishChat passes the
     * same class name as a literal string.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Asks the user to confirm the order is complete. Only the confirm action ends the room
     * through finishChat; dismissing the dialog does nothing.
     */
    private void showOrderCompleteDialog(String roomId) {
        OrderCompleteDialog dialog = new OrderCompleteDialog(getHostActivity(), getLifecycleOwner());
        dialog.setContent(getString(R.string.answer_mine_order_complete_tip));
        dialog.setOnConfirmListener(() -> {
            finishChat(roomId);
        });
        dialog.show();
    }

    /**
     * Logs a tap on the priority-service entry, tagged with the user's current level as a string.
     */
    private void trackPriorityClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("grade", String.valueOf(LoginStore.getUserLevel()));
        StatisticsHelper.onEventWithParams("my_order_consulting_room_details_priority", "我的订单_咨询室_订单详情_优先服务", map);
    }

    /**
     * Logs the user confirming "use now" in the priority dialog, with the same level parameter as
     * trackPriorityClick.
     */
    private void trackPriorityUseClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("grade", String.valueOf(LoginStore.getUserLevel()));
        StatisticsHelper.onEventWithParams("my_order_consulting_room_details_priority_use", "我的订单_咨询室_订单详情_优先服务弹窗_立即使用", map);
    }

    /**
     * Fetches consultant info for the room and hands it to bindAddress. The subscription is bound
     * to the fragment's lifecycle owner, so a result that arrives after teardown is dropped.
     * Errors go to the shared error consumer.
     */
    private void loadAddress(String roomId) {
        AnswerApi.getConsultantInfo(getHostActivity(), TAG, roomId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(httpModel -> bindAddress(httpModel), RxClickUtils.errorConsumer());
    }

    /**
     * Fetches this room's evaluation and passes it to bindEvaluate. It is called once when a chat
     * order binds, and again whenever the evaluation-finished event arrives.
     */
    private void loadEvaluate(String roomId) {
        AnswerApi.getEvaluate(getHostActivity(), "", roomId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(httpModel -> bindEvaluate(httpModel), RxClickUtils.errorConsumer());
    }

    /**
     * 创建 CallDetailFragment 实例
     */
    public static CallDetailFragment newInstance(Bundle bundle) {
        CallDetailFragment fragment = new CallDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Ends the chat room on the server. On success it shows the "finished" toast; failures are
     * reported by the toast-showing observer.
     */
    private void finishChat(String roomId) {
        AnswerApi
                .endRoomByRoomId(getHostActivity(), "CallDetailFragment", roomId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel httpModel) {
                        ToastUtils2.showToast(getHostActivity(), getString(R.string.answer_chatsetting_status_finish));
                    }
                });
    }


    /**
     * Replaces the address shown from the order model with the server's copy. With a non-empty
     * address, the "fill in address" prompt is hidden and the consignee block is shown. With no
     * address, or an empty one, the prompt comes back. A failed or empty response leaves the views
     * as they are.
     */
    private void bindAddress(HttpModel<ConsultantInfoModel> httpModel) throws Exception {
        if (httpModel.success() && httpModel.getData() != null) {
            ConsultantInfoModel infoModel = httpModel.getData();
            ConsultantInfoModel.AddressBean addressBean = infoModel.getAddress();
            if (addressBean != null && !TextUtils.isEmpty(addressBean.getAddress())) {
                addressView.setVisibility(View.GONE);
                detailAddressLayout.setVisibility(View.VISIBLE);
                consigneeView.setText(addressBean.getName());
                consigneePhoneView.setText(addressBean.getPhone());
                detailAddressView.setText(addressBean.getAddress());
            } else {
                addressView.setVisibility(View.VISIBLE);
                detailAddressLayout.setVisibility(View.GONE);
            }
            // A missing service, or one whose isGoods flag is 0, hides the whole address section.
            // Nothing here shows it again once it is hidden.
            if (infoModel.getService() == null || infoModel.getService().isGoods() == 0) {
                addressContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the comment block only when the response succeeded and has data; otherwise the block
     * keeps its layout default.
     */
    private void bindEvaluate(HttpModel<EvaluateModel> httpModel) throws Exception {
        if (httpModel.success() && httpModel.getData() != null) {
            commentLayout.setVisibility(View.VISIBLE);
            String[] zhunQue = getResources().getStringArray(R.array.comment_evaluate_zhunques);
            // 准确度
            evaluationTitleView.setText(zhunQue[httpModel.getData().getRank() - 1]);
            evaluationContentView.setText(httpModel.getData().getContent());
            // 准确度星级
            zhunqueStar.setRating(httpModel.getData().getRank(), true);
            // 回复
            String reply = getString(R.string.answer_calldetail_reply);
            // Each reply is appended to the localized prefix followed by a space. Replies "a" and
            // "b" give prefix + "a b ". With no replies, the reply line is hidden.
            if (httpModel.getData().getReply() != null && httpModel.getData().getReply().size() > 0) {
                evaluationReplyView.setVisibility(View.VISIBLE);
                for (int i = 0; i < httpModel.getData().getReply().size(); i++) {
                    reply += httpModel.getData().getReply().get(i).getContent() + " ";
                }
                evaluationReplyView.setText(reply);
            } else {
                evaluationReplyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 评论成功更新界面
     */
    private void onEvaluateComplete(String s) throws Exception {
        loadEvaluate(chatInfo.getRoomId());
        commentButton.setVisibility(View.GONE);
        statusView.setText(getString(R.string.answer_ask_evaluate_status_has_evaluate));
    }

    /**
     * On success, hides the priority entry so it cannot be used twice from this page, and posts a
     * refresh event for the consulting-order list. A null or failed response changes nothing.
     */
    private void onPriorityUsed(HttpModel model) throws Exception {
        if (null != model && model.success()) {
            ToastUtils2.showToast(getContext(), "优先服务使用成功");
            priorityFirstView.setVisibility(View.GONE);
            RxBus.getInstance().post("refresh_order_consult_list", "refresh");
        }
    }

    /**
     * 加载视图 .
     */
    private void bindCallOrder() {
        // Teachers see the label for the user side, and everyone else sees the label for the
        // consultant side. bindChatOrder applies the same switch.
        if (LoginStore.getTeacher()) {
            jobView.setText(getString(R.string.answer_order_detail_name_user));
        } else {
            jobView.setText(getString(R.string.answer_order_detail_name));
        }
        titleView.setText(getString(R.string.answer_order_detail_title2));

        // Server status 0 means finished, 1 in service, 2 waiting for evaluation and 3 expired.
        // Only status 2 reveals the comment button. Any other value leaves the status text and the
        // right button's text as laid out.
        if (callInfo.getServerStatus() == 0) {
            statusView.setText(getString(R.string.answer_ask_evaluate_status_has_finish));
            rightButton.setText(R.string.answer_ask_mine_call_again);
        } else if (callInfo.getServerStatus() == 1) {
            statusView.setText(R.string.answer_ask_mine_question_servicing);
            rightButton.setText(R.string.answer_ask_mine_call_continue);
        } else if (callInfo.getServerStatus() == 2) {
            // 等待评价
            statusView.setText(R.string.answer_ask_evaluate_status_wait_evaluate);
            rightButton.setText(R.string.answer_ask_mine_call_again);
            commentButton.setVisibility(View.VISIBLE);
        } else if (callInfo.getServerStatus() == 3) {
            statusView.setText(R.string.answer_ask_question_status_expired);
            rightButton.setText(R.string.answer_ask_mine_call_again);
        }
        // The order price goes into priceView and the final price into typeView, each with a yuan
        // sign. An order price of 99 shows as "￥99".
        priceView.setText(String.format("￥%s", callInfo.getOrderPrice()));
        typeView.setText(String.format("￥%s", callInfo.getFinalPrice()));
        nameView.setText(callInfo.getTeacher().getNickname());
        orderIdView.setText(callInfo.getOrderId());
        timeView.setText(callInfo.getDurationMinute() + getString(R.string.answer_ask_mine_question_min));
        // created_at is in seconds, so it is multiplied by 1000L into the milliseconds
        // SimpleDateFormat expects. The long literal keeps the product from being computed in int.
        startTimeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(callInfo.getCreated_at() * 1000L));

        // An empty or null discount message shows "无" with the default styling. A non-empty one is
        // shown in white on orange.
        if (TextUtils.isEmpty(callInfo.getDiscountMsg())) {
            couponView.setText("无");
        } else {
            couponView.setText(callInfo.getDiscountMsg());
            couponView.setBackgroundColor(getColorRes(R.color.base_orange2));
            couponView.setTextColor(getColorRes(R.color.oms_mmc_white));
        }
        // Copies the order id as plain text to the system clipboard and confirms with a toast. The
        // debounced listener keeps a quick double tap from copying twice.
        copyView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getHostActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("Label", callInfo.getOrderId());
                // 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(cd);
                ToastUtils2.showToastRes(getHostActivity(), R.string.answer_order_detail_have_copy);
            }
        });
        rightButton.setVisibility(View.VISIBLE);

        // The service may not be registered, so every use below is null-checked and a missing
        // service makes the tap a no-op.
        AnswerService answerService = (AnswerService) NavigationHelper.getService("/answers/main");
        rightButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Status is read at click time. While the call is in service (1) the user returns
                // to the call page; in any other status a consulting room with the same teacher is
                // opened.
                if (callInfo.getServerStatus() == 1) {
                    CallRouter.routeCallPage(getHostActivity(), callInfo.getTeacherUid(), true);
                } else {
                    if (null != answerService) {
                        answerService.routerFreeConsultingRoomAutoCreate(getLifecycleOwner(), callInfo.getTeacherUid(), null);
                    }
                }
            }
        });
        CallService callService = (CallService) NavigationHelper.getService("/calls/main");
        commentButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Teachers cannot evaluate their own orders; they get a toast and nothing is
                // routed.
                if (LoginStore.getTeacher()) {
                    ToastUtils2.showToastRes(getHostActivity(), R.string.answer_order_evaluate_tea);
                    return;
                }
                if (null != callService) {
                    callService.goToEvaluate((BaseLingJiActivity) getHostActivity(), callInfo.getId(), true);
                }
            }
        });
    }

    /**
     * 加载订单数据 .
     */
    private void bindChatOrder() {
        if (LoginStore.getTeacher()) {
            jobView.setText(getString(R.string.answer_order_detail_name_user));
        } else {
            jobView.setText(getString(R.string.answer_order_detail_name));
        }
        //评价状态
        loadEvaluate(chatInfo.getRoomId());
        //初始化收获地址
        ChatInfoModel.AddressBean addressBean = chatInfo.getAddress();
        if (addressBean != null && !TextUtils.isEmpty(addressBean.getAddress())) {
            addressView.setVisibility(View.GONE);
            detailAddressLayout.setVisibility(View.VISIBLE);
            consigneeView.setText(addressBean.getName());
            consigneePhoneView.setText(addressBean.getPhone());
            detailAddressView.setText(addressBean.getAddress());
        } else {
            addressView.setVisibility(View.VISIBLE);
            detailAddressLayout.setVisibility(View.GONE);
        }
        // Orders without goods have no shipping address, so the whole address section is hidden.
        if (!chatInfo.isGoods()) {
            addressContainer.setVisibility(View.GONE);
        }

        titleView.setText(getString(R.string.answer_order_detail_title1, chatInfo.getServiceName()));
        rightButton.setText(R.string.answer_ask_question_one_again);

        // The first matching state wins, in this order: in service, finished awaiting evaluation,
        // evaluated, rejected. Anything else is treated as unpaid.
        if (chatInfo.waitAnswer()) {
            //服务中
            statusView.setText(R.string.answer_ask_mine_question_servicing);
            statusView.setTextColor(getResources().getColor(R.color.base_color_ff720b));
            remainTimeLayout.setVisibility(View.VISIBLE);
            remainTimeView.setText(TimeFormatter.formatRemainTime(chatInfo.getServiceOver()));

            // getServiceOver is the remaining service time in seconds. It is scaled to
            // milliseconds and ticks once a second. A value of 90 runs for 90000 ms, and each tick
            // converts the milliseconds left back to whole seconds for display.
            countDownTimer = new CountDownTimer(chatInfo.getServiceOver() * 1000, 1000L) {
                @Override
                public void onFinish() {
                    // When time runs out, the remaining-time row is hidden and the status moves to
                    // awaiting evaluation without reloading the order.
                    countDownTimer.cancel();
                    remainTimeLayout.setVisibility(View.GONE);
                    statusView.setText(R.string.answer_ask_evaluate_status_wait_evaluate);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    remainTimeView.setText(TimeFormatter.formatRemainTime(millisUntilFinished / 1000));
                }
            };
            countDownTimer.start();
            //是否是vip用户
            VipModel vipModel = chatInfo.getVipModel();

            // The priority entry is wired only for members who hold the priority privilege at
            // level 7 or higher; a level 6 member gets neither the entry nor its listener. The
            // comment button is hidden in this branch.
            if (vipModel != null && vipModel.isPriority() && vipModel.getLevel() >= 7) {
                //有优先顾客特权剩余次数
                int priorityRemainNum = vipModel.getPriorityRemainNum();
                commentButton.setVisibility(View.GONE);
                // Hidden when the room already has priority, so the pass is not offered twice.
                priorityFirstView.setVisibility(chatInfo.isPriority() ? View.GONE : View.VISIBLE);
                priorityFirstView.setOnClickListener(new OnDebouncedClickListener() {
                    @Override
                    protected void onDebouncedClick(View v) {
                        trackPriorityClick();
                        // With no passes left, only a toast is shown and no dialog opens. The
                        // click is tracked either way.
                        if (priorityRemainNum <= 0) {
                            //剩余次数不足时
                            ToastUtils2.showToast(getHostActivity(), getHostActivity().getResources().getString(R.string.answer_priority_first_court_use_up_tip));
                        } else {
                            //剩余次数充足时
                            ConfirmDialog2 priorityDialog = new ConfirmDialog2(getHostActivity(), CallDetailFragment.this);
                            priorityDialog.setTitleText(getHostActivity().getResources().getString(R.string.answer_priority_first));
                            // The dialog text includes the number of passes left. Only confirming
                            // calls usePriorityService; cancelling does nothing.
                            priorityDialog.setContentText(getHostActivity().getResources().getString(R.string.answer_priority_first_content, priorityRemainNum));
                            priorityDialog.setCallback(new ConfirmDialog2.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    //确认，立即使用
                                    usePriorityService();
                                }

                                @Override
                                public void onCancel2() {
                                }
                            });
                            priorityDialog.show();
                        }
                    }
                });
            }
        } else if (chatInfo.isFinish()) {
            statusView.setText(R.string.answer_ask_evaluate_status_wait_evaluate);
            statusView.setTextColor(getResources().getColor(R.color.base_color_ff720b));
            commentButton.setVisibility(View.VISIBLE);

            // While awaiting evaluation, the right button offers "confirm complete" only when the
            // order allows completion, and otherwise offers to consult again.
            if (chatInfo.isShowComplete()) {
                //显示完成按钮
                rightButton.setText(R.string.answer_ask_question_sure_complete);
            } else {
                //显示再次咨询按钮
                rightButton.setText(R.string.answer_ask_question_one_again);
            }
        } else if (chatInfo.isEvaluate()) {
            rightButton.setVisibility(View.VISIBLE);

            // For an evaluated order, the completion flag also decides the status text:
            // "evaluated" when completion is still pending, otherwise "ended".
            if (chatInfo.isShowComplete()) {
                statusView.setText(getString(R.string.answer_ask_evaluate_status_has_evaluate));
                rightButton.setText(R.string.answer_ask_question_sure_complete);
            } else {
                statusView.setText(getString(R.string.answer_ask_question_status_end));
                rightButton.setText(R.string.answer_ask_question_one_again);
            }
        } else if (chatInfo.isRejected()) {
            // 已失效
            statusView.setText(getString(R.string.answer_ask_question_status_end));
            rightButton.setVisibility(View.VISIBLE);
        } else {
            //未支付
            statusView.setText(getString(R.string.answer_ask_question_status_wait_pay));
        }

        // The amount is formatted into the coin reward string, while the final price goes through
        // the shared price helper into typeView.
        priceView.setText(getResources().getString(R.string.answer_ask_reward_coin, chatInfo.getAmount()));

        com.common.price.display.PriceTextHelper.showPrice(
                getHostActivity(),
                chatInfo.getFinalPrice(),
                typeView);


        // Shows the counterpart as nickname, a separator, then job title.
        nameView.setText(chatInfo.getUser().getNickname() + " | " + chatInfo.getUser().getJobTitle());

        orderIdView.setText(chatInfo.getOrderId());
        timeView.setText(chatInfo.getServiceHour() + getString(R.string.answer_ask_mine_question_hour));
        // Unlike the call page, the shown time is the order's update time, in seconds, scaled to
        // milliseconds.
        startTimeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(chatInfo.getUpdateTime() * 1000L));

        if (TextUtils.isEmpty(chatInfo.getDiscountMsg())) {
            couponView.setText("无");
        } else {
            couponView.setText(chatInfo.getDiscountMsg());
            couponView.setBackgroundColor(getColorRes(R.color.base_orange2));
            couponView.setTextColor(getColorRes(R.color.oms_mmc_white));
        }
        copyView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getHostActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("Label", chatInfo.getOrderId());
                // 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(cd);
                ToastUtils2.showToastRes(getHostActivity(), R.string.answer_order_detail_have_copy);
            }
        });

        AnswerService answerService = (AnswerService) NavigationHelper.getService("/answers/main");
        rightButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // "Complete" applies only when the order allows it and is finished or evaluated,
                // matching the label set above. Teachers get a toast instead of the dialog. In
                // every other case the tap opens a consulting room with the same user.
                if (chatInfo.isShowComplete() && (chatInfo.isFinish() || chatInfo.isEvaluate())) {
                    if (LoginStore.getTeacher()) {
                        ToastUtils2.showToast(getHostActivity(), getString(R.string.answer_order_complete_tea));
                    } else {
                        showOrderCompleteDialog(chatInfo.getRoomId());
                    }
                } else {
                    if (null != answerService) {
                        answerService.routerFreeConsultingRoomAutoCreate(getLifecycleOwner(), chatInfo.getUser().getId(), null);
                    }
                }
            }
        });
        messageButton.setVisibility(View.VISIBLE);
        messageButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Teachers always open the room through the teacher-side route. Other users open
                // the room while it is in service, and otherwise open the order's H5 page through
                // the home service.
                if (LoginStore.getTeacher()) {
                    if (null != answerService) {
                        answerService.routerFreeConsultingRoomAutoCreateFromTea(getLifecycleOwner(), chatInfo.getUser().getId(), null);
                    }
                } else {
                    if (chatInfo.waitAnswer()) {
                        if (null != answerService) {
                            answerService.routerFreeConsultingRoomAutoCreate(getLifecycleOwner(), chatInfo.getUser().getId(), null);
                        }
                    } else {
                        if (null != answerService) {
                            HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
                            homeService.routerUrl(chatInfo.getH5Url());
                        }
                    }
                }
            }
        });

        commentButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (LoginStore.getTeacher()) {
                    ToastUtils2.showToastRes(getHostActivity(), R.string.answer_order_evaluate_tea);
                    return;
                }
                // Opens the evaluation message flow for this room, passing the service name, intro
                // and counterpart user. Teachers are stopped by the toast above first.
                AnswerRouter.routerSendMessage(10002, chatInfo.getRoomId(), null,
                        chatInfo.getServiceName(), chatInfo.getServiceIntro(),
                        chatInfo.getUser());
            }
        });
        addressView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                StatisticsHelper.onEvent("my_order_consulting_room_details_site", "我的订单_咨询室_订单详情_填写收货地址");
                // The address page URL comes from remote config under "shop_address", falling back
                // to the built-in default. The room id is appended as a query parameter so the
                // page knows which order to fill.
                String url = RemoteConfig.getInstance().getString("shop_address", UrlConfig.SHOP_ADDRESS_URL);
                homeService.routerUrl(url + "?room_id=" + chatInfo.getRoomId());
            }
        });

        // Listens for the evaluation-finished event for as long as the fragment's lifecycle owner
        // lives. Each event triggers onEvaluateComplete, which reloads the evaluation.
        RxBus.getInstance()
                .toObservable("comend_end", String.class)
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onEvaluateComplete, RxClickUtils.errorConsumer());
    }

    /**
     * Marks the room as a priority room on the server. Unlike the other requests, this
     * subscription is bound to the host activity's lifecycle instead of the fragment's owner.
     */
    private void usePriorityService() {
        trackPriorityUseClick();
        AnswerApi.setRoomTop(getHostActivity(), TAG, chatInfo.getRoomId(), true)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getHostActivity()))
                .subscribe(this::onPriorityUsed, RxClickUtils.errorConsumer());
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        homeService = (HomeService) NavigationHelper.getService("/homes/main");

        Bundle bundle = getArguments();
        // Chat orders arrive as a JSON string and call orders as a Serializable, both under
        // "ext_data". The "ext_data_1" argument must be present.
        if (bundle.getString("ext_data_1").equals(FROM_CHAT)) {
            chatInfo = GsonUtils.fromJson(bundle.getString("ext_data"), ChatInfoModel.class);
        } else {
            callInfo = (CallInfoModel) bundle.getSerializable("ext_data");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_call_detail_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != chatInfo) {
            loadAddress(chatInfo.getRoomId());
        }
    }

    @Override
    public void onLoadData() {
        if (null != chatInfo) {
            bindChatOrder();
        } else if (null != callInfo) {
            bindCallOrder();
        } else {
            finishActivity();
        }
    }

    @Override
    public void onBindView(View rootView) {
        titleView = rootView.findViewById(R.id.tv_type);
        statusView = rootView.findViewById(R.id.tv_states);
        priceView = rootView.findViewById(R.id.tv_price);
        typeView = rootView.findViewById(R.id.tv_final_price);
        nameView = rootView.findViewById(R.id.tv_name);
        orderIdView = rootView.findViewById(R.id.tv_orderId);
        timeView = rootView.findViewById(R.id.tv_time);
        startTimeView = rootView.findViewById(R.id.tv_order_start);
        couponView = rootView.findViewById(R.id.tv_order_coupon);
        commentButton = rootView.findViewById(R.id.operation_comment);
        priorityFirstView = rootView.findViewById(R.id.tvPriorityFirst);
        messageButton = rootView.findViewById(R.id.operation_message);
        rightButton = rootView.findViewById(R.id.operation_right);
        copyView = rootView.findViewById(R.id.tv_copy);
        jobView = rootView.findViewById(R.id.tv_job);
        // 评论
        commentLayout = rootView.findViewById(R.id.ly_comment);
        evaluationTitleView = rootView.findViewById(R.id.evaluation_title);
        evaluationContentView = rootView.findViewById(R.id.evaluation_content);
        evaluationReplyView = rootView.findViewById(R.id.evaluation_content_reply);
        zhunqueStar = rootView.findViewById(R.id.zhunque_star);
        // 剩余提问时间
        remainTimeView = rootView.findViewById(R.id.tvRemainTime);
        remainTimeLayout = rootView.findViewById(R.id.llRemainTime);
        // 收货地址
        addressView = rootView.findViewById(R.id.tv_address);
        detailAddressLayout = rootView.findViewById(R.id.rl_detail_address);
        consigneeView = rootView.findViewById(R.id.tv_consignee);
        consigneePhoneView = rootView.findViewById(R.id.tv_consignee_phone);
        detailAddressView = rootView.findViewById(R.id.tv_detail_address);
        addressContainer = rootView.findViewById(R.id.ll_address_container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }
}
