/*
 * Binds call-order rows in a list and routes each row's actions. Each bind fills the row from a
 * CallInfoModel: teacher avatar, order time, online badge, job title, price and booked minutes.
 * The server status then decides the status label and which action buttons show. Row taps open
 * CallDetailActivity. Button taps go to an OrderActionListener, except that visitor mode blocks
 * evaluate and delete with a toast first. OrderViewHolder looks up its views once, and every bind
 * rewrites them.
 */
package com.lanvovo.dashi.answer.order.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.calldetail.CallDetailActivity;
import com.lanvovo.dashi.answer.order.model.CallInfoModel;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import mmc.image.ImageLoader2;

import java.text.SimpleDateFormat;

public class CallOrderAdapter extends ItemViewBinder<CallInfoModel, CallOrderAdapter.OrderViewHolder> {
    /**
     * Taken from the ImageLoader2 singleton in the constructor, so every row uses the same loader.
     */
    private ImageLoader2 imageLoader;
    private FragmentActivity activity;
    /**
     * May be null; every button handler checks it before calling, so a null listener makes those
     * buttons do nothing.
     */
    private OrderActionListener listener;

    /**
     * The activity serves as the context for image loading and toasts, and it also starts the
     * detail screen.
     */
    public CallOrderAdapter(FragmentActivity activity,OrderActionListener listener) {
        this.activity = activity;
        this.imageLoader = ImageLoader2.getInstance();
        this.listener=listener;
    }

    @Override
    @NonNull
    protected OrderViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself; passing parent still
        // lets the root keep its layout params.
        View root = inflater.inflate(R.layout.answer_order_chatroom_item, parent, false);
        return new OrderViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderViewHolder holder,
                                    @NonNull CallInfoModel item) {
        // getTeacher() is dereferenced here and below without a null check, so every item must
        // carry a teacher; base_avatar_round is the placeholder.
        getImageLoader().display(getActivity(), item.getTeacher().getAvatar(), holder.avatar, R.drawable.base_avatar_round);
        // created_at is in seconds and the formatter wants milliseconds; 1000L makes the product
        // long, so 1700000000 becomes 1700000000000 without int overflow. The pattern has no year
        // and uses the device time zone.
        holder.time.setText(new SimpleDateFormat("MM-dd HH:mm").format(item.getCreated_at() * 1000L));
        // Only the exact value 1 shows the badge; any other value hides it, which also resets a
        // recycled row.
        if (item.getTeacher().getOnline() == 1) {
            holder.onLine.setVisibility(View.VISIBLE);
        } else {
            holder.onLine.setVisibility(View.GONE);
        }

        holder.nickname.setText(item.getTeacher().getNickname());

        String jobTitle = item.getTeacher().getJobTitle();
        // isEmpty treats null and "" alike; the separator dot hides with the title, and the text
        // is cleared so a recycled row keeps no old title.
        if (TextUtils.isEmpty(jobTitle)) {
            holder.dot.setVisibility(View.GONE);
            holder.jobTitle.setText("");
        } else {
            holder.dot.setVisibility(View.VISIBLE);
            holder.jobTitle.setText(jobTitle);
        }

        // The price is inserted as it comes, with no rounding, so 9.9 shows as "￥9.9".
        holder.price.setText(String.format("￥%s", item.getOrderPrice()));

        // Builds "<call-service label>: <minutes><minute unit>", for example "label: 30unit" when
        // getDurationMinute() returns 30.
        holder.question.setText(String.format("%s: %s%s",
                holder.getString(R.string.answer_ask_mine_call_server),
                item.getDurationMinute(),
                holder.getString(R.string.answer_ask_mine_question_min)));
        // These resets run before the status branch: the right button is always visible, and this
        // binder always hides both unread dots.
        holder.operationRight.setVisibility(View.VISIBLE);
        holder.unreadDot.setVisibility(View.GONE);
        holder.unreadDotRight.setVisibility(View.GONE);



        // Server status decides the whole action area: 0 finished, 1 in service, 2 awaiting
        // evaluation, 3 expired. Every branch sets the same views because recycled rows keep
        // whatever the previous item left. The final branch clears the status text and labels the
        // right button as call again, matching its click action for unknown codes.
        if (item.getServerStatus() == 0) {
            holder.status.setText(R.string.answer_ask_evaluate_status_has_finish);
            holder.status.setTextColor(holder.getColor(R.color.base_txt_color_normal_second));

            holder.operationEvaluate.setVisibility(View.GONE);
            holder.operationLeft.setVisibility(View.GONE);
            holder.operationRight.setText(R.string.answer_ask_mine_call_again);

            holder.orderMore.setVisibility(View.VISIBLE);
            holder.llRemainTime.setVisibility(View.GONE);
        } else if (item.getServerStatus() == 1) {
            holder.status.setText(holder.getString(R.string.answer_ask_mine_question_servicing));
            holder.status.setTextColor(holder.getColor(R.color.base_orange2));

            holder.operationEvaluate.setVisibility(View.GONE);
            holder.operationLeft.setVisibility(View.GONE);
            holder.operationRight.setText(R.string.answer_ask_mine_call_continue);

            holder.orderMore.setVisibility(View.GONE);
            holder.llRemainTime.setVisibility(View.VISIBLE);

            // The remaining-time box is shown only while the order is in service, and it is filled
            // from getLastDuration() on every bind.
            holder.tvRemainTime.setText(TimeFormatter.formatDurationCompact(item.getLastDuration()));
        } else if (item.getServerStatus() == 2) {
            holder.status.setText(R.string.answer_ask_evaluate_status_wait_evaluate);
            holder.status.setTextColor(holder.getColor(R.color.base_orange2));

            holder.operationEvaluate.setVisibility(View.VISIBLE);
            holder.operationEvaluate.setText(R.string.answer_ask_evaluate);
            holder.operationLeft.setVisibility(View.GONE);
            holder.operationRight.setText(R.string.answer_ask_mine_call_again);

            holder.orderMore.setVisibility(View.VISIBLE);
            holder.llRemainTime.setVisibility(View.GONE);
        } else if (item.getServerStatus() == 3) {
            holder.status.setText(R.string.answer_ask_question_status_expired);
            holder.status.setTextColor(holder.getColor(R.color.base_txt_color_normal_second));

            holder.operationEvaluate.setVisibility(View.GONE);
            holder.operationLeft.setVisibility(View.GONE);
            holder.operationRight.setText(R.string.answer_ask_mine_call_again);

            holder.orderMore.setVisibility(View.VISIBLE);
            holder.llRemainTime.setVisibility(View.GONE);
        } else {
            holder.status.setText("");
            holder.status.setTextColor(holder.getColor(R.color.base_orange2));

            holder.operationEvaluate.setVisibility(View.GONE);
            holder.operationLeft.setVisibility(View.GONE);
            holder.operationRight.setText(R.string.answer_ask_mine_call_again);

            // Unknown codes also hide the more button and the remaining time, so no delete action
            // is offered.
            holder.orderMore.setVisibility(View.GONE);
            holder.llRemainTime.setVisibility(View.GONE);
        }


        // Every bind replaces the listener, so the captured item is always the row's current item
        // and never one left from recycling.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                Intent intent = new Intent(activity, CallDetailActivity.class);
                Bundle bundle = new Bundle();
                // item can only go in as Serializable because CallInfoModel implements
                // Serializable; the detail screen reads it under "ext_data", and "ext_data_1" tags
                // the source as a call.
                bundle.putSerializable("ext_data", item);
                bundle.putString("ext_data_1", "FROM_CALL");
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

        holder.operationEvaluate.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Visitors get a toast and return before the listener is reached, so they can't
                // evaluate.
                if(AppConfig.LoginStore.getVisitorMode()){
                    ToastUtils2.showLongToast(getActivity(),R.string.answer_order_evaluate_tea);
                    return;
                }
                if (listener!=null){
                    listener.onEvaluate(item);
                }
            }
        });

        holder.operationRight.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {

                // The status is read when the button is clicked; only 1 continues the call, and
                // any other code, unknown ones included, calls again, matching the labels set
                // above.
                if (item.getServerStatus() == 1){
                    if (listener!=null){
                        listener.onContinue(item);
                    }
                }else{
                    if (listener!=null){
                        listener.onCallAgain(item);
                    }
                }

            }
        });

        holder.orderMore.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {

                // Visitors can't delete either; the toast text is chosen for deletion.
                if(AppConfig.LoginStore.getVisitorMode()){
                    ToastUtils2.showLongToast(getActivity(),R.string.answer_order_delete_tea);
                    return;
                }

                if (listener!=null){
                    // The position is read when the row is clicked, not captured at bind time, so
                    // it reflects rows moved or removed since the row was bound.
                    listener.onDelete(item,holder.getAdapterPosition());
                }

            }
        });
    }

    /**
     * The constructor finds and casts every view once; each cast must match the view type in the
     * layout, or creating the holder throws ClassCastException.
     */
    static class OrderViewHolder extends RViewHolder {
        private TextView status, time;

        private RCImageView avatar;

        private TextView onLine, nickname;

        private View dot;
        private TextView jobTitle;

        private TextView price, question, serviceTime;

        private ImageView orderMore;
        private LinearLayout llRemainTime;
        private TextView tvRemainTime;

        private TextView operationEvaluate, operationLeft, operationRight;

        private TextView unreadDot, unreadDotRight;

        OrderViewHolder(View itemView) {
            super(itemView);
            this.status = (TextView) findViewById(R.id.answer_status);
            this.time = (TextView) findViewById(R.id.answer_time);

            this.avatar = (RCImageView) findViewById(R.id.t_avatar);
            this.onLine = (TextView) findViewById(R.id.on_line);
            this.nickname = (TextView) findViewById(R.id.nickname);
            this.dot = findViewById(R.id.dot);
            this.jobTitle = (TextView) findViewById(R.id.job_title);

            this.price = (TextView) findViewById(R.id.answer_price);
            this.question = (TextView) findViewById(R.id.question);
            this.serviceTime = (TextView) findViewById(R.id.service_time);

            orderMore = (ImageView) findViewById(R.id.order_more);
            llRemainTime = (LinearLayout) findViewById(R.id.llRemainTime);
            tvRemainTime = (TextView) findViewById(R.id.tvRemainTime);

            this.operationEvaluate = (TextView) findViewById(R.id.operation_evaluate);
            this.operationLeft = (TextView) findViewById(R.id.operation_left);
            this.operationRight = (TextView) findViewById(R.id.operation_right);

            this.unreadDot = (TextView) findViewById(R.id.unread_dot);
            this.unreadDotRight = (TextView) findViewById(R.id.unread_dot_right);
        }
    }

    /**
     * Exposes the loader for onBindViewHolder.
     */
    public ImageLoader2 getImageLoader() {
        return imageLoader;
    }

    /**
     * Exposes the activity that the image loader and the toast calls use as their context.
     */
    public FragmentActivity getActivity() {
        return activity;
    }


    /**
     * Every callback receives the bound CallInfoModel; only onDelete also gets the row's adapter
     * position, so the receiver can remove that row.
     */
    public interface OrderActionListener{
        void onEvaluate(CallInfoModel callInfoModel);
        void onContinue(CallInfoModel callInfoModel);
        void onCallAgain(CallInfoModel callInfoModel);
        void onDelete(CallInfoModel callInfoModel,int pos);
    }
}
