/*
 * Binds each consulting-order model to a list row: avatar, online badge, price, service hours, a
 * status line and up to three action buttons whose labels and click handlers depend on the order
 * state the model reports. Each bind first resets the recycled row to defaults. One branch per
 * state (waiting for an answer, finished, evaluated, rejected, otherwise unpaid) then sets texts
 * and visibility. A map from each row's remaining-time view to its countdown timer is shared
 * across binds, so a row keeps at most one tracked countdown and cancelTimers can stop all of
 * them. Clicks send analytics events and hand off to routing services or to the
 * OrderActionCallback given at construction.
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

import com.common.price.display.PriceTextHelper;
import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.calldetail.CallDetailActivity;
import com.lanvovo.dashi.answer.order.OrderActionCallback;
import com.lanvovo.dashi.answer.order.model.ChatInfoModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.VipModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.analytics.TrackingEvents;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.config.ConfigStore;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import mmc.image.ImageLoader2;

import java.util.HashMap;
import java.util.Map;

/**
 * Needs a FragmentActivity for toasts, image loading and starting activities; the lifecycle owner
 * is handed to the answer service whenever it creates a consulting room.
 */
public class ChatRoomAdapter extends ItemViewBinder<ChatInfoModel, ChatRoomAdapter.ChatRoomViewHolder> {
    private ImageLoader2 imageLoader;
    private OrderActionCallback orderActions;
    private FragmentActivity activity;
    private AnswerService answerService;
    private UCenterService uCenterService;
    private HomeService homeService;
    private LifecycleOwner lifecycleOwner;
    /**
     * Set only when the evaluate button is clicked or through setChatInfo, so it holds the last
     * order the user chose to evaluate, readable through getChatInfo.
     */
    private ChatInfoModel chatInfo;
    /**
     * One countdown per row's remaining-time view; keying by the view rather than by the order
     * lets a rebind of a recycled row find and cancel the timer it started before.
     */
    private Map<TextView, RemainTimer> timers;

    public ChatRoomAdapter(FragmentActivity activity, LifecycleOwner owner, OrderActionCallback orderActions) {
        this.activity = activity;
        this.orderActions = orderActions;
        this.imageLoader = ImageLoader2.getInstance();
        this.lifecycleOwner = owner;
        // Services are looked up by route path once here; answerService is null-checked before
        // each use below.
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
        homeService = (HomeService) NavigationHelper.getService("/homes/main");

        timers = new HashMap<>();
    }

    @Override
    @NonNull
    protected ChatRoomViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching, since the list attaches the row view itself.
        View root = inflater.inflate(R.layout.answer_order_chatroom_item, parent, false);
        return new ChatRoomViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ChatRoomViewHolder holder, @NonNull ChatInfoModel model) {
        //头像相关信息
        //用户信息
        ChatInfoModel chatInfo = model;
        User user = chatInfo.getUser();
        getImageLoader().loadRoundImage(getActivity(), user.getAvatar(), holder.avatar, R.drawable.base_avatar_round);

        holder.time.setText(chatInfo.getPayTime());
        if (user.isOnline()) {
            holder.onLine.setVisibility(View.VISIBLE);
        } else {
            holder.onLine.setVisibility(View.GONE);
        }

        holder.nickname.setText(user.getNickname());

        // An empty job title also hides the separator dot, and the text is cleared so a recycled
        // row does not keep the previous user's title.
        if (TextUtils.isEmpty(user.getJobTitle())) {
            holder.dot.setVisibility(View.GONE);
            holder.jobTitle.setText("");
        } else {
            holder.dot.setVisibility(View.VISIBLE);
            holder.jobTitle.setText(user.getJobTitle());
        }

        PriceTextHelper.showPrice(activity, chatInfo.getFinalPrice(), holder.price);
        holder.question.setText(chatInfo.getServiceName());
        // Built as label, colon and space, then the hour count and the hour unit string, e.g. the
        // label, ": ", "2", then the unit for a two-hour service.
        holder.serviceTime.setText(holder.getString(R.string.answer_ask_mine_question_service_time) + ": " + chatInfo.getServiceHour() + holder.getString(R.string.answer_ask_mine_question_hour));

        holder.orderMore.setVisibility(View.VISIBLE);

        // Deleting is refused in visitor mode with a toast; otherwise the row's adapter position
        // is read at click time and handed to the callback, so it still matches if rows moved
        // after binding.
        holder.orderMore.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (LoginStore.getVisitorMode()) {
                    ToastUtils2.showToast(getActivity(), R.string.answer_order_delete_tea);
                    return;
                }
                if (orderActions != null) {
                    StatisticsHelper.onEvent("my_order_consulting_room_delete", "我的订单_咨询室_删除订单");
                    orderActions.onOrderDelete(holder.getAdapterPosition());
                }
            }
        });

        // Rows are recycled, so every view the state branches below may change is reset first:
        // orange status, countdown, evaluate and left button hidden, right button shown, badges
        // hidden. A branch that leaves a view alone keeps this default.
        holder.status.setTextColor(holder.getColor(R.color.base_orange2));
        holder.remainTimeLayout.setVisibility(View.GONE);
        holder.evaluate.setVisibility(View.GONE);
        holder.left.setVisibility(View.GONE);
        holder.right.setVisibility(View.VISIBLE);

        holder.unreadDot.setVisibility(View.GONE);
        holder.unreadDotRight.setVisibility(View.GONE);
        holder.priorityFirst.setVisibility(View.GONE);
        // stop any countdown the recycled view still runs for its previous item, whatever the new status
        RemainTimer previousTimer = timers.remove(holder.remainTime);
        if (previousTimer != null) {
            previousTimer.cancel();
        }
        // Waiting for an answer: delete is hidden, the countdown starts from the service seconds
        // left, and the right button asks for a shipping address on goods orders that have none,
        // else opens the chat.
        if (chatInfo.waitAnswer()) {
            holder.status.setText(holder.getString(R.string.answer_ask_mine_question_servicing));

            holder.orderMore.setVisibility(View.GONE);
            holder.remainTimeLayout.setVisibility(View.VISIBLE);
            holder.remainTime.setText(TimeFormatter.formatDurationCompact(chatInfo.getServiceOver()));

            ChatInfoModel.AddressBean addressBean = chatInfo.getAddress();
            if (chatInfo.isGoods() && (addressBean == null || TextUtils.isEmpty(addressBean.getAddress()))) {
                holder.right.setText(R.string.answer_order_list_shop_address_hint);
            } else {
                holder.right.setText(R.string.answer_ask_teacher_mine_look_msg);
            }

            holder.priorityFirst.setVisibility(chatInfo.isPriority() ? View.VISIBLE : View.GONE);
            VipModel vipModel = chatInfo.getVipModel();
            // The left priority button is offered only to priority VIPs of level 7 or above, and
            // hidden again when the order is already priority, where the badge shows instead; for
            // anyone else it stays hidden from the reset.
            if (vipModel != null && vipModel.isPriority() && vipModel.getLevel() >= 7) {
                holder.left.setVisibility(chatInfo.isPriority() ? View.GONE : View.VISIBLE);
                holder.left.setText(R.string.answer_priority_first);
            }

            // a recycled view may still run the countdown of its previous item
            RemainTimer timer = timers.get(holder.remainTime);
            if (timer != null) {
                timer.cancel();
            }

            // getServiceOver is in seconds: 90 becomes a 90000 ms countdown ticking each second.
            // The timer is stored under the row's view so the next bind of this row cancels it.
            timer = new RemainTimer(chatInfo.getServiceOver() * 1000, 1000L, holder);
            timer.start();
            timers.put(holder.remainTime, timer);

        } else if (chatInfo.isFinish()) {

            // Finished but not yet evaluated; the evaluate button is shown only in this branch.
            String status;
            if (chatInfo.isShowComplete()) {
                // getSystemCompleteTime is epoch seconds, compared with the clock in seconds: a
                // completion due 7200 s from now formats 7200 s, followed by the auto-complete
                // text and, on a second line, the awaiting-evaluation text.
                status = TimeFormatter.formatHoursMinutes(chatInfo.getSystemCompleteTime() - System.currentTimeMillis() / 1000);
                status += holder.getString(R.string.answer_ask_question_auto_complete);

                status = status + "\n" + holder.getString(R.string.answer_ask_evaluate_status_wait_evaluate);
                holder.status.setText(status);

                holder.right.setText(R.string.answer_ask_question_sure_complete);
            } else {
                holder.status.setText(R.string.answer_ask_evaluate_status_wait_evaluate);

                holder.right.setText(R.string.answer_ask_question_one_again);
            }

            holder.evaluate.setVisibility(View.VISIBLE);
            holder.evaluate.setText(R.string.answer_ask_evaluate);

            holder.left.setVisibility(View.VISIBLE);
            holder.left.setText(R.string.answer_ask_teacher_mine_look_msg);
        } else if (chatInfo.isEvaluate()) {
            String status;
            if (chatInfo.isShowComplete()) {
                status = TimeFormatter.formatHoursMinutes(chatInfo.getSystemCompleteTime() - System.currentTimeMillis() / 1000);
                status += holder.getString(R.string.answer_ask_question_auto_complete);

                status = status + "\n" + holder.getString(R.string.answer_ask_evaluate_status_has_evaluate);
                holder.status.setText(status);
                holder.right.setText(R.string.answer_ask_question_sure_complete);

                holder.status.setTextColor(holder.getColor(R.color.base_orange2));
            } else {
                holder.status.setText(R.string.answer_ask_question_status_end);
                holder.right.setText(R.string.answer_ask_question_one_again);

                holder.status.setTextColor(holder.getColor(R.color.base_txt_color_normal_second));
            }

            holder.left.setVisibility(View.VISIBLE);
            holder.left.setText(R.string.answer_ask_teacher_mine_look_msg);
        } else if (chatInfo.isRejected()) {
            holder.status.setText(R.string.answer_ask_question_status_end);
            holder.status.setTextColor(holder.getColor(R.color.base_txt_color_normal_second));

            holder.right.setText(R.string.answer_ask_question_one_again);
        } else {
            holder.status.setText(R.string.answer_ask_question_status_wait_pay);
            holder.status.setTextColor(holder.getColor(R.color.base_txt_color_normal_second));

            holder.right.setText(R.string.answer_ask_question_go_pay);
        }

        // Tapping the row opens the detail screen for this order.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                openCallDetail(chatInfo);

            }
        });

        holder.evaluate.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (LoginStore.getVisitorMode()) {
                    ToastUtils2.showToast(getActivity(), R.string.answer_order_evaluate_tea);
                    return;
                }
                StatisticsHelper.onEvent("my_order_consulting_room_evaluation", "我的订单_咨询室_评价");
                // Remembers the evaluated order on the adapter before routing, so getChatInfo
                // returns it afterwards.
                ChatRoomAdapter.this.chatInfo = chatInfo;
                AnswerRouter.routerSendMessage(10002, chatInfo.getRoomId(), null, chatInfo.getServiceName(), chatInfo.getServiceIntro(), user);
            }
        });

        holder.left.setOnClickListener(new LoginGuardClickListener() {
            // Sends the priority-service event with the signed-in user's level as the grade
            // parameter.
            private void reportGrade() {
                HashMap<String, String> params = new HashMap<>();
                params.put("grade", String.valueOf(LoginStore.getUserLevel()));
                StatisticsHelper.onEventWithParams("my_order_consulting_room_priority", "我的订单_咨询室_优先服务", params);
            }

            @Override
            public void doClick(View v) {
                VipModel vipModel = chatInfo.getVipModel();
                // Same level-7 test as the bind, so the priority action runs only for a waiting
                // order; in every other state, where the left button reads as view messages, it
                // opens the room instead. With no priority uses left the user only gets a toast.
                if (chatInfo.waitAnswer()
                        && vipModel != null
                        && vipModel.getLevel() >= 7) {
                    reportGrade();
                    if (vipModel.getPriorityRemainNum() <= 0) {
                        ToastUtils2.showToastText(activity, activity.getResources().getString(R.string.answer_priority_first_court_use_up_tip));
                    } else {
                        if (orderActions != null) {
                            orderActions.onOrderMessage(holder.getAdapterPosition(), chatInfo.getRoomId());
                        }
                    }
                } else {
                    StatisticsHelper.onEvent("my_order_consulting_room_view_messages", "我的订单_咨询室_查看消息");
                    routeToRoom(chatInfo.getUser().getId(), chatInfo.getH5Url());
                }
            }
        });

        holder.right.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The branches mirror the labels set in bind: waiting orders go to the address
                // page or the chat; rejected and unpaid orders, being neither finished nor
                // evaluated, start a new consultation; finished or evaluated orders start a new
                // one once completed or past the automatic completion time, and otherwise confirm
                // completion through the callback.
                if (chatInfo.waitAnswer()) {
                    ChatInfoModel.AddressBean addressBean = chatInfo.getAddress();
                    if (chatInfo.isGoods() && (addressBean == null || TextUtils.isEmpty(addressBean.getAddress()))) {
                        StatisticsHelper.onEvent("my_order_consulting_room_site", "我的订单_咨询室_填写收货地址");
                        // The address page URL comes from config, with the room id appended as a
                        // query parameter, e.g. the URL followed by "?room_id=42".
                        String url = ConfigStore.getStore().getString("shop_address", TrackingEvents.title);
                        homeService.routerUrl(url + "?room_id=" + chatInfo.getRoomId());
                    } else {
                        if (answerService != null) {
                            answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, chatInfo.getUser().getId(), null);
                        }
                    }
                } else if (!chatInfo.isFinish() && !chatInfo.isEvaluate()) {
                    StatisticsHelper.onEvent("my_order_consulting_room_reconsult", "我的订单_咨询室_再次咨询");
                    ConsultAnalytics.trackOrderChatContinue(getActivity());
                    if (answerService != null) {
                        answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, chatInfo.getUser().getId(), null);
                    }
                } else if (chatInfo.isComplete() || chatInfo.getSystemCompleteTime() * 1000L <= System.currentTimeMillis()) {
                    StatisticsHelper.onEvent("my_order_consulting_room_reconsult", "我的订单_咨询室_再次咨询");
                    if (answerService != null) {
                        answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, chatInfo.getUser().getId(), null);
                    }
                } else if (orderActions != null) {
                    StatisticsHelper.onEvent("my_order_consulting_room_completed", "我的订单_咨询室_确认完成");
                    orderActions.onOrderComplete(holder.getAdapterPosition());
                }
            }
        });

    }

    /**
     * Passes the whole model as JSON under ext_data plus the FROM_CHAT marker; the same bundle
     * goes both into the intent extras and as the start options.
     */
    public void openCallDetail(ChatInfoModel chatInfo) {
        Intent intent = new Intent(getActivity(), CallDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ext_data", GsonUtils.toJson(chatInfo));
        bundle.putString("ext_data_1", "FROM_CHAT");
        intent.putExtras(bundle);
        getActivity().startActivity(intent, bundle);
    }

    /**
     * Visitors get a consulting room created for the given user id; signed-in users open the H5
     * url through a HomeService looked up at call time. Both paths do nothing when answerService
     * is missing.
     */
    private void routeToRoom(String callId, String url) {
        if (LoginStore.getVisitorMode()) {
            if (answerService != null) {
                answerService.routerFreeConsultingRoomAutoCreateFromTea(lifecycleOwner, callId, null);
            }
        } else {
            if (answerService != null) {
                HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
                homeService.routerUrl(url);
            }
        }
    }

    /**
     * Cancels every tracked countdown and empties the map, so no timer keeps writing into row
     * views afterwards; a null or empty map makes this a no-op.
     */
    public void cancelTimers() {
        if (timers != null && timers.size() > 0) {
            for (Map.Entry<TextView, RemainTimer> entry : timers.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().cancel();
                }
            }

            timers.clear();
        }
    }

    public ImageLoader2 getImageLoader() {
        return imageLoader;
    }

    public ChatInfoModel getChatInfo() {
        return chatInfo;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void setChatInfo(ChatInfoModel chatInfo) {
        this.chatInfo = chatInfo;
    }

    /**
     * Resolves each row view by id once, in the constructor, so binds only set values.
     */
    static class ChatRoomViewHolder extends RViewHolder {
        // status
        private TextView status;

        //时间
        private TextView time;

        private RCImageView avatar;

        private TextView onLine;

        private TextView nickname;

        //圆点
        private View dot;

        private TextView jobTitle;

        private TextView price;

        //问题
        private TextView question;

        private TextView serviceTime;

        private ImageView orderMore;

        //剩余时间
        private LinearLayout remainTimeLayout;
        private TextView remainTime;

        private TextView evaluate;

        private TextView left;

        private TextView right;

        //未读数
        private TextView unreadDot;

        private TextView unreadDotRight;

        private TextView priorityFirst;

        ChatRoomViewHolder(View view) {
            super(view);
            status = (TextView) findViewById(R.id.answer_status);

            //时间
            time = (TextView) findViewById(R.id.answer_time);

            avatar = (RCImageView) findViewById(R.id.t_avatar);

            onLine = (TextView) findViewById(R.id.on_line);

            nickname = (TextView) findViewById(R.id.nickname);

            //圆点
            dot = findViewById(R.id.dot);

            jobTitle = (TextView) findViewById(R.id.job_title);

            price = (TextView) findViewById(R.id.answer_price);

            //问题
            question = (TextView) findViewById(R.id.question);

            serviceTime = (TextView) findViewById(R.id.service_time);

            orderMore = (ImageView) findViewById(R.id.order_more);

            //剩余时间
            remainTimeLayout = (LinearLayout) findViewById(R.id.llRemainTime);
            remainTime = (TextView) findViewById(R.id.tvRemainTime);

            evaluate = (TextView) findViewById(R.id.operation_evaluate);

            left = (TextView) findViewById(R.id.operation_left);

            right = (TextView) findViewById(R.id.operation_right);

            //未读数
            unreadDot = (TextView) findViewById(R.id.unread_dot);

            unreadDotRight = (TextView) findViewById(R.id.unread_dot_right);

            priorityFirst = (TextView) findViewById(R.id.tvPriorityFirst);
        }
    }

    /**
     * Counts down one row's remaining time and keeps its holder, so each tick writes straight into
     * that row's views.
     */
    private static class RemainTimer extends CountDownTimer {
        private ChatRoomViewHolder holder;

        public RemainTimer(long millisInFuture, long countDownInterval, ChatRoomViewHolder holder) {
            super(millisInFuture, countDownInterval);
            this.holder = holder;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks report milliseconds left; dividing by 1000 keeps the seconds unit the bind
            // used for the first value, so 89000 ms shows as 89 s.
            holder.remainTime.setText(TimeFormatter.formatDurationCompact(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            holder.remainTimeLayout.setVisibility(View.GONE);
            holder.status.setText(R.string.answer_ask_evaluate_status_wait_evaluate);
            cancel();
        }
    }
}
