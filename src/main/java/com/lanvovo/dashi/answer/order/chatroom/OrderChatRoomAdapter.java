/*
 * Binds each consultation order (ChatInfoModel) into one list row. The row shows the other party's
 * avatar, name and title, the price and the service, plus a status line and action buttons whose
 * meaning depends on the order's state. onBindViewHolder first resets every optional view, then
 * branches on waitAnswer, isFinish, isEvaluate, isRejected or none of these to set texts and
 * visibility. The click listeners test the same state again when tapped and either route to the
 * consulting room or address page or call OrderChatRoomListener. Orders waiting to be answered get
 * a CountDownTimer stored in countDownTimers, keyed by the row's remaining-time TextView, so
 * rebinding a reused row cancels the timer it had before.
 */
package com.lanvovo.dashi.answer.order.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.dormenex.service.helper.ServerCardBinder;
import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.ConsultEventTracker;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.calldetail.CallDetailActivity;
import com.lanvovo.dashi.answer.order.OrderChatRoomListener;
import com.lanvovo.dashi.answer.order.model.ChatInfoModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.VipModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.config.ConfigManager;
import com.talvavan.lingjidashi.base.lib.event.UserSession;
import com.talvavan.lingjidashi.base.lib.analytics.UrlConstants;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.utils.DateFormatter;
import com.talvavan.lingjidashi.base.lib.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import mmc.image.ImageLoader;

/**
 * Row binder that pairs ChatInfoModel items with ChatRoomViewHolder rows; all rows share the
 * activity, listener and services held below.
 */
public class OrderChatRoomAdapter extends RItemViewBinder<ChatInfoModel, OrderChatRoomAdapter.ChatRoomViewHolder> {

    private FragmentActivity activity;
    private ImageLoader imageLoader;
    private OrderChatRoomListener listener;
    private LifecycleOwner lifecycleOwner;
    private AnswerService answerService;
    private UCenterService uCenterService;
    private HomeService homeService;

    /**
     * Keyed by a row's remainTimeText view, not by order: reused rows keep their views, so the key
     * finds whatever timer was started for the previous order shown in that row. Without it, a
     * reused row would get ticks from two timers at once.
     */
    private Map<TextView, ChatRoomViewHolder2> countDownTimers;

    /**
     * The order whose evaluation was last opened, or the one given to setChatInfo;
     * getPendingChatInfo reads it back.
     */
    private ChatInfoModel pendingChatInfo;

    /**
     * The three services are looked up once by router path; the click handlers test answerService
     * for null before each use of it.
     */
    public OrderChatRoomAdapter(FragmentActivity activity, LifecycleOwner lifecycleOwner, OrderChatRoomListener listener) {
        super();
        this.activity = activity;
        this.listener = listener;
        imageLoader = ImageLoader.getInstance();
        this.lifecycleOwner = lifecycleOwner;
        answerService = (AnswerService) RouterNavigator.navigateTo("/answers/main");
        uCenterService = (UCenterService) RouterNavigator.navigateTo("/ucenters/main");
        homeService = (HomeService) RouterNavigator.navigateTo("/homes/main");
        this.countDownTimers = new HashMap<>();
    }

    /**
     * Teachers open the free consulting room for the given id through AnswerService; everyone else
     * opens the H5 url through a HomeService looked up again here. Both paths need answerService
     * to be non-null, otherwise the call does nothing.
     */
    private void routeConsultRoom(String teaId, String url) {
        if (UserSession.isTeacher()) {
            if (answerService != null) {
                answerService.routerFreeConsultingRoomAutoCreateFromTea(lifecycleOwner, teaId, null);
            }
        } else if (answerService != null) {
            ((HomeService) RouterNavigator.navigateTo("/homes/main")).routerUrl(url);
        }
    }

    /**
     * Stops every running timer so no later onTick or onFinish writes into rows; a null or empty
     * map does nothing.
     */
    public void cancelCountDowns() {
        if (countDownTimers != null && countDownTimers.size() > 0) {
            for (Map.Entry<TextView, ChatRoomViewHolder2> item : countDownTimers.entrySet()) {
                if (item.getValue() != null) {
                    item.getValue().cancel();
                }
            }
            // Cleared after cancelling so a later bind does not find timers that were already
            // stopped.
            countDownTimers.clear();
        }
    }

    /**
     * Only replaces the remembered order and does not touch any row; the evaluate button
     * overwrites it on its next tap.
     */
    public void setChatInfo(ChatInfoModel chatInfo) {
        pendingChatInfo = chatInfo;
    }

    @NonNull
    @Override
    protected ChatRoomViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself.
        View view  = inflater.inflate(R.layout.answer_order_chatroom_item, parent, false);
        return new ChatRoomViewHolder(view);
    }

    /**
     * Rows are reused, so each optional view is reset to a default before the status branch turns
     * on only what applies; skipping a reset would leave a previous order's text or visibility in
     * this row. getUser() is used without a null test, so every order must carry a user.
     */
    @Override
    protected void onBindViewHolder(@NonNull ChatRoomViewHolder holder, @NonNull final ChatInfoModel chatInfo) {
        final User userInfo = chatInfo.getUser();
        getImageLoader().loadImage(getActivity(), userInfo.getAvatar(), holder.avatar, R.drawable.base_avatar_round);
        holder.timeText.setText(chatInfo.getPayTime());
        /**
         * 用户是否在线状态
         */
        if (userInfo.isOnline()) {
            holder.onlineText.setVisibility(View.VISIBLE);
        } else {
            holder.onlineText.setVisibility(View.GONE);
        }
        /**
         * 老师的头衔
         */
        holder.nicknameText.setText(userInfo.getNickname());
        // A null or empty title hides the separator dot and clears the text, so a reused row does
        // not keep the former title.
        if (TextUtils.isEmpty(userInfo.getJobTitle())) {
            holder.dot.setVisibility(View.GONE);
            holder.jobTitleText.setText("");
        } else {
            holder.dot.setVisibility(View.VISIBLE);
            holder.jobTitleText.setText(userInfo.getJobTitle());
        }

        ServerCardBinder.bindPrice(activity, chatInfo.getFinalPrice(), holder.priceText);
        holder.questionText.setText(chatInfo.getServiceName());
        // Built from two string resources around the raw hour value: with a service hour of 24 the
        // line reads "<service time label>: 24<hour label>".
        holder.serviceTimeText.setText(String.format("%s: %s%s", holder.getString(R.string.answer_ask_mine_question_service_time), chatInfo.getServiceHour(), holder.getString(R.string.answer_ask_mine_question_hour)));

        holder.moreButton.setVisibility(View.VISIBLE);
        // Teachers only get a toast. For others the listener gets the position read at click time,
        // not at bind time, so moves since binding are respected, together with the room id.
        holder.moreButton.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (UserSession.isTeacher()) {
                    ToastUtils.show(getActivity(), R.string.answer_order_delete_tea);
                    return;
                }
                if (null != listener) {
                    ConsultEventTracker.trackEvent("my_order_consulting_room_delete", "我的订单_咨询室_删除订单");
                    listener.onDeleteOrder(holder.getAdapterPosition(), chatInfo.getRoomId());
                }
            }
        });
        // Defaults for every state; the branches below change only what their state needs.
        holder.statusText.setTextColor(holder.getColor(R.color.base_orange2));
        holder.remainTimeLayout.setVisibility(View.GONE);
        holder.evaluateButton.setVisibility(View.GONE);
        holder.leftButton.setVisibility(View.GONE);
        holder.rightButton.setVisibility(View.VISIBLE);
        holder.unreadDot.setVisibility(View.GONE);
        holder.unreadDotRight.setVisibility(View.GONE);
        holder.priorityFirstText.setVisibility(View.GONE);
        // The old timer is cancelled even when the new order is not waiting, so a row reused for a
        // finished order stops counting down.
        ChatRoomViewHolder2 oldTimer = countDownTimers.remove(holder.remainTimeText);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        // While waiting to be answered, the more button is hidden so the order can't be deleted,
        // and the remaining service time is shown.
        if (chatInfo.waitAnswer()) { //No.1 等待接单
            holder.statusText.setText(holder.getString(R.string.answer_ask_mine_question_servicing));
            holder.moreButton.setVisibility(View.GONE);
            holder.remainTimeLayout.setVisibility(View.VISIBLE);
            // Filled at once so the row is not blank until the first tick; getServiceOver is in
            // seconds, as the multiplication by 1000 below shows.
            holder.remainTimeText.setText(DateFormatter.formatCountDown(chatInfo.getServiceOver()));

            ChatInfoModel.AddressBean address = chatInfo.getAddress();
            // A goods consultation with a missing or empty address first asks for a shipping
            // address; the right button's click handler repeats this same test.
            if (chatInfo.isGoods() && (address == null || TextUtils.isEmpty(address.getAddress()))) { //如果是商品咨询并且还未填写寄信地址，则显示填写地址
                holder.rightButton.setText(R.string.answer_order_list_shop_address_hint);
            } else { //其他则显示咨询老师
                holder.rightButton.setText(R.string.answer_ask_teacher_mine_look_msg);
            }

            holder.priorityFirstText.setVisibility(chatInfo.isPriority() ? View.VISIBLE : View.GONE);
            VipModel vipModel = chatInfo.getVipModel();
            // Only for priority VIPs at level 7 or above, and hidden again once the order is
            // already prioritised; at level 6 leftButton stays GONE from the reset.
            if(null!= vipModel&&vipModel.isPriority()&&vipModel.getLevel()>=7){
                holder.leftButton.setVisibility(chatInfo.isPriority() ? View.GONE : View.VISIBLE);
                holder.leftButton.setText(R.string.answer_priority_first);
            }

            //倒计时计时器
            ChatRoomViewHolder2 chatRoomViewHolder2 = countDownTimers.get(holder.remainTimeText);
            if (chatRoomViewHolder2 != null) {
                chatRoomViewHolder2.cancel();
            }
            // Seconds to milliseconds, one tick per second: a serviceOver of 90 gives 90000 ms,
            // about 90 onTick calls, then onFinish. A value of zero or less finishes at once.
            chatRoomViewHolder2 = new ChatRoomViewHolder2(chatInfo.getServiceOver() * 1000, 1000, holder);
            chatRoomViewHolder2.start();
            // Stored under this row's view so the next bind of the same row can cancel it.
            countDownTimers.put(holder.remainTimeText, chatRoomViewHolder2);
        } else {
            if (chatInfo.isFinish()) { // 等待评价
                // Chooses between offering "confirm complete", with the auto-complete countdown in
                // the status, and offering to consult again.
                if (chatInfo.isShowComplete()) {
                    // getSystemCompleteTime minus the current time in seconds gives the time left.
                    // With a completion 1000 seconds ahead the status becomes
                    // formatDuration(1000), then the auto-complete label, then a newline and the
                    // wait-evaluate label.
                    String waitString = DateFormatter.formatDuration(chatInfo.getSystemCompleteTime() - System.currentTimeMillis() / 1000) + holder.getString(R.string.answer_ask_question_auto_complete) + "\n" + holder.getString(R.string.answer_ask_evaluate_status_wait_evaluate);
                    holder.statusText.setText(waitString);
                    holder.rightButton.setText(R.string.answer_ask_question_sure_complete);
                } else {
                    holder.statusText.setText(R.string.answer_ask_evaluate_status_wait_evaluate);
                    holder.rightButton.setText(R.string.answer_ask_question_one_again);
                }
                holder.evaluateButton.setVisibility(View.VISIBLE);
                holder.evaluateButton.setText(R.string.answer_ask_evaluate);
                holder.leftButton.setVisibility(View.VISIBLE);
                holder.leftButton.setText(R.string.answer_ask_teacher_mine_look_msg);
            } else if (chatInfo.isEvaluate()) { // 已经评价
                if (chatInfo.isShowComplete()) {
                    String waitString = DateFormatter.formatDuration(chatInfo.getSystemCompleteTime() - System.currentTimeMillis() / 1000) + holder.getString(R.string.answer_ask_question_auto_complete) + "\n" + holder.getString(R.string.answer_ask_evaluate_status_has_evaluate);
                    holder.statusText.setText(waitString);
                    holder.rightButton.setText(R.string.answer_ask_question_sure_complete);
                    holder.statusText.setTextColor(holder.getColor(R.color.base_orange2));
                } else {
                    holder.statusText.setText(R.string.answer_ask_question_status_end);
                    holder.rightButton.setText(R.string.answer_ask_question_one_again);
                    holder.statusText.setTextColor(holder.getColor(R.color.base_txt_color_normal_second));
                }
                holder.leftButton.setVisibility(View.VISIBLE);
                holder.leftButton.setText(R.string.answer_ask_teacher_mine_look_msg);
            } else if (chatInfo.isRejected()) { //订单拒单
                holder.statusText.setText(R.string.answer_ask_question_status_end);
                holder.statusText.setTextColor(holder.getColor(R.color.base_txt_color_normal_second));
                holder.rightButton.setText(R.string.answer_ask_question_one_again);
            } else { //未支付
                holder.statusText.setText(R.string.answer_ask_question_status_wait_pay);
                holder.statusText.setTextColor(holder.getColor(R.color.base_txt_color_normal_second));
                holder.rightButton.setText(R.string.answer_ask_question_go_pay);
            }
        }

        // A tap on the rest of the row opens the detail screen for this order.
        holder.itemView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                openCallDetail(chatInfo);
            }
        });

        holder.evaluateButton.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (UserSession.isTeacher()) {
                    ToastUtils.show(getActivity(), R.string.answer_order_evaluate_tea);
                    return;
                }
                ConsultEventTracker.trackEvent("my_order_consulting_room_evaluation", "我的订单_咨询室_评价");
                // Stored before routing so the order whose evaluation screen was opened can be
                // read back through getPendingChatInfo.
                pendingChatInfo = chatInfo;
                AnswerRouter.routerSendMessage(10002, chatInfo.getRoomId(), null, chatInfo.getServiceName(), chatInfo.getServiceIntro(), userInfo);
            }
        });

        holder.leftButton.setOnClickListener(new LoginClickListener() {
            // Sends the user's grade along with the priority event.
            private void trackPriorityFirstClick() {
                final HashMap<String, String> maps = new HashMap<>();
                maps.put("grade", String.valueOf(UserSession.getGrade()));
                ConsultEventTracker.trackEventWithParams("my_order_consulting_room_priority", "我的订单_咨询室_优先服务", maps);
            }
            @Override
            public void onDelayedClick(View v) {
                // leftButton has two roles. While the order waits and the VIP level is 7 or above
                // it requests priority: with no remaining uses it shows a toast, otherwise it
                // calls the listener with the current position. In every other case it opens the
                // consulting room.
                VipModel vipModel = chatInfo.getVipModel();
                if (chatInfo.waitAnswer()&&vipModel!=null&&vipModel.getLevel()>=7){
                    trackPriorityFirstClick();
                    if(vipModel.getPriorityRemainNum()<=0){
                        ToastUtils.showText(activity,activity.getResources().getString(R.string.answer_priority_first_court_use_up_tip));
                    }else {
                        if (listener != null) {
                            listener.onPriorityFirst(holder.getAdapterPosition());
                        }
                    }
                    return;
                }else {
                    ConsultEventTracker.trackEvent("my_order_consulting_room_view_messages", "我的订单_咨询室_查看消息");
                    routeConsultRoom(chatInfo.getUser().getId(), chatInfo.getH5Url());
                    return;
                }
            }
        });
        holder.rightButton.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                // The label set at bind is worked out again here from the order's state, so the
                // action matches the case that was bound.
                if (chatInfo.waitAnswer()) {
                    ChatInfoModel.AddressBean address = chatInfo.getAddress();
                    if (chatInfo.isGoods() && (address == null || TextUtils.isEmpty(address.getAddress()))) { //如果是商品咨询并且还未填写寄信地址，则跳转到填写地址界面
                        ConsultEventTracker.trackEvent("my_order_consulting_room_site", "我的订单_咨询室_填写收货地址");
                        String url  = ConfigManager.getInstance().getString("shop_address", UrlConstants.SHOP_ADDRESS_URL);
                        // The room id is appended as a query parameter so the address page is tied
                        // to this order: a configured base url plus "?room_id=" and the id.
                        url += "?room_id=" + chatInfo.getRoomId();
                        homeService.routerUrl(url);
                        return;
                    } else {  //其他则进入咨询室
                        if (answerService != null) {
                            answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, chatInfo.getUser().getId(),null);
                        }
                    }
                } else {
                    if (chatInfo.isFinish() || chatInfo.isEvaluate()) {
                        // Taken from the clock at tap time; getSystemCompleteTime is in seconds,
                        // so it is scaled by 1000L in long arithmetic before being compared with
                        // milliseconds.
                        boolean isShowComplete = chatInfo.getSystemCompleteTime() * 1000L > System.currentTimeMillis();
                        // Confirming is offered only while the order is not yet complete and the
                        // deadline is still ahead; otherwise the tap opens a new consultation.
                        if (!chatInfo.isComplete() && isShowComplete) { //确认完成
                            if (listener != null) {
                                ConsultEventTracker.trackEvent("my_order_consulting_room_completed", "我的订单_咨询室_确认完成");
                                listener.onConfirmComplete(holder.getAdapterPosition());
                            }
                        } else { //再次咨询
                            ConsultEventTracker.trackEvent("my_order_consulting_room_reconsult", "我的订单_咨询室_再次咨询");
                            if (answerService != null) {
                                answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, chatInfo.getUser().getId(),null);
                            }
                        }
                        return;
                    } else { //开始咨询
                        ConsultEventTracker.trackEvent("my_order_consulting_room_reconsult", "我的订单_咨询室_再次咨询");
                        ConsultEventTracker.trackOrderChatContinue(getActivity());
                        if(answerService != null) {
                            answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, chatInfo.getUser().getId(),null);
                        }
                    }
                }
            }
        });
    }

    /**
     * The whole order goes as JSON under ext_data, with ext_data_1 marking the chat list as the
     * source; the same bundle is also passed as the startActivity options.
     */
    public void openCallDetail(ChatInfoModel charRoom) {
        Intent intent = new Intent(activity, CallDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ext_data",AppUtils.toJson(charRoom));
        bundle.putString("ext_data_1","FROM_CHAT");
        intent.putExtras(bundle);
        activity.startActivity(intent,bundle);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public ChatInfoModel getPendingChatInfo() {
        return pendingChatInfo;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Looks each child view up once per inflated row, so binding does no view searches.
     */
    static class ChatRoomViewHolder extends RViewHolder{
        private RCImageView avatar;
        private TextView jobTitleText, nicknameText, priceText, questionText, serviceTimeText, timeText, statusText, remainTimeText, onlineText, leftButton, rightButton, unreadDot, unreadDotRight, evaluateButton, priorityFirstText;
        private View dot;
        private LinearLayout remainTimeLayout;
        private ImageView moreButton;

        ChatRoomViewHolder(View itemView) {
            super(itemView);

            statusText = (TextView) getView(R.id.answer_status);
            timeText = (TextView) getView(R.id.answer_time);
            avatar = (RCImageView) getView(R.id.t_avatar);
            onlineText = (TextView) getView(R.id.on_line);
            nicknameText = (TextView) getView(R.id.nickname);
            dot = getView(R.id.dot);
            jobTitleText = (TextView) getView(R.id.job_title);
            priceText = (TextView) getView(R.id.answer_price);
            questionText = (TextView) getView(R.id.question);
            serviceTimeText = (TextView) getView(R.id.service_time);
            moreButton = (ImageView) getView(R.id.order_more);

            remainTimeLayout = (LinearLayout) getView(R.id.llRemainTime);
            remainTimeText = (TextView) getView(R.id.tvRemainTime);

            evaluateButton = (TextView) getView(R.id.operation_evaluate);
            leftButton = (TextView) getView(R.id.operation_left);
            rightButton = (TextView) getView(R.id.operation_right);

            unreadDot = (TextView) getView(R.id.unread_dot);
            unreadDotRight = (TextView) getView(R.id.unread_dot_right);
            priorityFirstText = (TextView) getView(R.id.tvPriorityFirst);
        }
    }

    /**
     * Countdown tied to one row holder; it keeps writing to that holder's views until cancelled,
     * which is why the adapter cancels it whenever the row is bound again. Its field named
     * chatInfo holds the row holder, not an order.
     */
    private static class ChatRoomViewHolder2 extends CountDownTimer {

        private ChatRoomViewHolder chatInfo;

        public ChatRoomViewHolder2(long millisInFuture, long countDownInterval, ChatRoomViewHolder chatInfo) {
            super(millisInFuture, countDownInterval);
            this.chatInfo = chatInfo;
        }

        @Override
        public void onFinish() {
            // On expiry the countdown is hidden and the status switches to wait-evaluate on screen
            // only; the order data is left unchanged.
            chatInfo.remainTimeLayout.setVisibility(View.GONE);
            chatInfo.statusText.setText(R.string.answer_ask_evaluate_status_wait_evaluate);
            this.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Milliseconds become whole seconds, the same unit formatCountDown is given when the
            // row is bound.
            chatInfo.remainTimeText.setText(DateFormatter.formatCountDown(millisUntilFinished / 1000));
        }
    }
}
