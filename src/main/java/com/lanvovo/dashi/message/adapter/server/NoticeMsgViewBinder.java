/*
 * Renders notice messages as list rows with a title, a date, an unread dot, highlighted content,
 * and optional action and appeal buttons. Tapping a row first reports unread notices to the
 * listener, then passes the notice's action to the home service unless the model says to do
 * nothing. The two operation buttons send an appeal request through MessageApi, with the flag set
 * to false or true. On a successful response, the binder shows a toast and removes the notice,
 * found again by id, from the adapter's shared item list. The activity is cast to
 * BaseLingJiActivity for the request lifecycle and to FragmentActivity for the dialog, so it must
 * be both.
 */
package com.lanvovo.dashi.message.adapter.server;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.message.ChatItemListener;
import com.lanvovo.dashi.message.MessageApi;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.service.model.NoticeMessageModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.dialog.AppealDialog;

public class NoticeMsgViewBinder extends ItemViewBinder<NoticeMessageModel, NoticeMsgViewBinder.NoticeViewHolder> {

    /**
     * One dialog is held per binder and shared by every row it binds.
     */
    private AppealDialog appealDialog;
    private HomeService homeService;
    private Activity activity;

    private ChatItemListener<NoticeMessageModel> listener;

    public NoticeMsgViewBinder(Activity activity, ChatItemListener<NoticeMessageModel> listener) {
        this.activity = activity;
        this.listener = listener;
        // The lookup may yield null, so each use below checks for it first.
        homeService = (HomeService) NavigationHelper.getService("/homes/main");
    }

    /**
     * The list index is looked up by id only when the response arrives, so the notice that is
     * removed is the right one even if rows moved while the request was pending.
     */
    private void sendNoticeRequest(boolean isAppeal, String id, int position) {
        MessageApi.postAppeal(
                activity, "NoticeMsgViewBinder", isAppeal, id)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(((BaseLingJiActivity) (activity)).getLifecycleOwner()))
                .subscribe(
                        httpModel -> onDeleteResult(indexOfNotice(id), httpModel),
                        throwable -> {
                        }
                );
    }

    /**
     * Nothing happens unless the response checks as successful; with position -1 the toast still
     * shows but no item is removed.
     */
    private void onDeleteResult(int position, HttpModel httpModel) throws Exception {
        if (HttpErrorUtils.checkSuccess(httpModel)) {
            ToastUtils2.showLongToast(activity, activity.getString(R.string.message_notice_item_submit));
            if (position != -1) {
                getAdapter().getItems().remove(position);
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * The adapter list can hold other item types, so non-notice entries are skipped; returns the
     * first match, or -1 when the id is null or absent.
     */
    private int indexOfNotice(String id) {
        List<?> items = getAdapter().getItems();
        for (int k = 0; k < items.size(); k++) {
            Object item = items.get(k);
            if (item instanceof NoticeMessageModel && id != null && id.equals(((NoticeMessageModel) item).getId())) {
                return k;
            }
        }
        return -1;
    }

    /**
     * Child views are looked up once here, so binding does not search the view tree again.
     */
    static class NoticeViewHolder extends RViewHolder {
        private TextView titleText;
        private View    unreadDot;
        private TextView dateText;
        private TextView contentText;
        private TextView watchNowText;
        private TextView operationLeft;
        private TextView operationRight;

        NoticeViewHolder(Context context, View itemView) {
            super(context, itemView);
            titleText = (TextView) findViewById(R.id.type_title);
            unreadDot = findViewById(R.id.unread_dot);
            dateText = (TextView) findViewById(R.id.type_date);
            contentText = (TextView) findViewById(R.id.type_content);
            watchNowText = (TextView) findViewById(R.id.watch_now);
            operationLeft = (TextView) findViewById(R.id.operation_left);
            operationRight = (TextView) findViewById(R.id.operation_right);
        }
    }

    @NonNull
    @Override
    protected NoticeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself.
        View view = inflater.inflate(R.layout.message_service_notice_item, parent, false);
        return new NoticeViewHolder(inflater.getContext(), view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final NoticeViewHolder holder, @NonNull final NoticeMessageModel model) {
        // Each visibility is set in both branches because recycled rows keep the state of whatever
        // notice they showed before.
        if (model.doNothing()) {
            holder.watchNowText.setVisibility(View.GONE);
        } else {
            holder.watchNowText.setVisibility(View.VISIBLE);
        }
        if (model.isAppeal()) {
            holder.operationLeft.setVisibility(View.VISIBLE);
            holder.operationRight.setVisibility(View.VISIBLE);
        } else {
            holder.operationLeft.setVisibility(View.GONE);
            holder.operationRight.setVisibility(View.GONE);
        }
        holder.titleText.setText(model.getTitle());
        holder.unreadDot.setVisibility(model.isRead() ? View.GONE : View.VISIBLE);
        holder.dateText.setText(model.getCreatedTime());

        String content = model.getContent();

        // Text wrapped in <#...#> is unwrapped and highlighted
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        // Example: "Pay <#now#> ok" gives i=4 and j=9, so key="now"; range 4..11 becomes "now",
        // giving "Pay now ok" with the colour span over 4..7, and the next search starts at 7.
        int i = content.indexOf("<#");
        int j = -1;
        // The loop stops at the first "<#" that has no closing "#>", leaving that marker as plain
        // text; content must not be null.
        while (i != -1 && i + 2 < content.length() && (j = content.indexOf("#>", i + 2)) != -1) {
            String key = content.substring(i + 2, j);
            spannableString.replace(i, j + 2, key);

            spannableString.setSpan(new ForegroundColorSpan(0xFF5888B8), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int startTemp = i + key.length();
            // The replace shifts later indices, so the plain string is rebuilt before the next
            // search, and the search starts after the key so highlighted text is not scanned
            // again.
            content = spannableString.toString();
            i = content.indexOf("<#", startTemp);
        }
        holder.contentText.setText(spannableString);


        holder.itemView.setOnClickListener(
                new LoginGuardClickListener() {

                    @Override
                    public void doClick(View v) {
                        // The tap is tracked before any other check, so every click is counted.
                        StatisticsHelper.trackEvent("message_system_message", "消息_系统消息点击");

                        // 先标记已读
                        if (!model.isRead()) {
                            // The position is read when the tap happens, because the row may have
                            // moved since it was bound.
                            listener.onItemClick(holder.getAdapterPosition(), model);
                        }
                        if (model.doNothing()) {
                            return;
                        }
                        if (homeService != null) {
                            // getActionContent() must be non-null here, because toString() is
                            // called on it.
                            homeService.msgHandle(model.getAction(), model.getActionContent().toString());
                        }
                    }
                }
        );

        holder.operationLeft.setOnClickListener(new LoginGuardClickListener() {

            @Override
            public void doClick(View v) {
                // This path sends the non-appeal request at once, without a confirm dialog.
                sendNoticeRequest(false, model.getId(), holder.getAdapterPosition());
            }
        });
        holder.operationRight.setOnClickListener(new LoginGuardClickListener() {

            @Override
            public void doClick(View v) {
                // The dialog is created only once, on the first tap, and is then reused for later
                // taps; its confirm callback is set again on every tap.
                if (appealDialog == null) {
                    appealDialog = new AppealDialog(activity, ((FragmentActivity) activity));
                    appealDialog.setMessage(holder.getString(R.string.message_notice_confirm_appeal));
                }
                // The dialog is shared across rows, so the callback has to be bound to the model
                // and holder of the latest tap.
                appealDialog.setOnConfirm(() -> sendAppeal(model, holder));
                appealDialog.show();
            }

            // The adapter position is read when the user confirms, not when the dialog opens.
            private void sendAppeal(NoticeMessageModel model, NoticeViewHolder holder) {
                sendNoticeRequest(true, model.getId(), holder.getAdapterPosition());
            }
        });
    }

}
