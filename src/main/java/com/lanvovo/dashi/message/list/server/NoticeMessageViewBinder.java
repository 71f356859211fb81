/*
 * Binds server notice messages into list rows that show a title, an unread dot, a date and content
 * whose <#...#> markers are stripped and coloured, plus optional watch-now and appeal buttons.
 * Tapping a row reports an unread item to the supplied ItemClickListener and passes its action to
 * the HomeService looked up in the constructor. The two operation buttons post an appeal decision
 * through MessageApi, and the right button does so only after a shared ConfirmDialog is confirmed.
 * On a successful response the item is removed from the adapter's list and the list is redrawn.
 */
package com.lanvovo.dashi.message.list.server;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.message.ItemClickListener;
import com.lanvovo.dashi.message.MessageApi;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.service.model.NoticeMessageModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsUtils;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayedClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.utils.ResponseUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog;

public class NoticeMessageViewBinder extends BaseItemViewBinder<NoticeMessageModel,
        NoticeMessageViewBinder.NoticeViewHolder> {

    /**
     * Caches the row's views, each found once by id when the holder is built.
     */
    static class NoticeViewHolder extends RViewHolder {
        private TextView titleView = getView(R.id.type_title);
        private View unreadDot = getView(R.id.unread_dot);
        private TextView dateView = getView(R.id.type_date);
        private TextView contentView = getView(R.id.type_content);
        private TextView watchNowView = getView(R.id.watch_now);
        private TextView leftOperationView = getView(R.id.operation_left);
        private TextView rightOperationView = getView(R.id.operation_right);

        NoticeViewHolder(Context ctx, View itemView) {
            super(ctx, itemView);
        }
    }

    private ItemClickListener<NoticeMessageModel> itemClick;
    private Activity activity;
    /**
     * Shared by every row and created on the first right-button click.
     */
    private ConfirmDialog appealDialog;

    /**
     * May be null, so the row click checks it before use.
     */
    private HomeService homeService;

    /**
     * The activity must also be a BaseLingJiActivity and a FragmentActivity, because later clicks
     * cast it to both.
     */
    public NoticeMessageViewBinder(Activity activity,
                                   ItemClickListener<NoticeMessageModel> itemClick) {
        this.activity = activity;
        this.itemClick = itemClick;
        this.homeService = (HomeService) RouterNavigator.navigateTo("/homes/main");
    }

    /**
     * 提交通知的操作
     */
    private void submitNoticeAction(boolean appeal, String id, int position) {
        // Captures the item object rather than its index, so its index can be found again with
        // indexOf after the asynchronous response, even if rows changed meanwhile. A position
        // outside the list, such as -1 from getAdapterPosition, gives a null item.
        final Object item = position >= 0 && position < getAdapter().getItems().size()
                ? getAdapter().getItems().get(position) : null;
        // appeal is false for the left button and true for the right button after confirmation.
        // The request is bound to the activity's lifecycle provider, and the cast throws
        // ClassCastException if the activity is not a BaseLingJiActivity.
        MessageApi.postAppeal(activity, "NoticeMsgViewBinder",
                appeal, id)
                .compose(RxSchedulerUtils.applySchedulers())
                .as(RxTimingUtils.bindLifecycle(((BaseLingJiActivity) activity).getLifecycleProvider()))
                .subscribe(model -> onActionSuccess(getAdapter().getItems().indexOf(item), model), e -> {

                });
    }

    /**
     * position is the item's index when the response arrives, or -1 when indexOf no longer finds
     * it.
     */
    private void onActionSuccess(int position, HttpModel model) throws Exception {
        if (ResponseUtils.isSuccess(model)) {
            ToastUtils.show(activity, activity.getString(R.string.message_notice_item_submit));
            // Removes the clicked item at its current position; if it is no longer in the list,
            // nothing is removed. notifyDataSetChanged redraws the whole list.
            if (position >= 0) {
                getAdapter().getItems().remove(position);
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    @NonNull
    protected NoticeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.message_service_notice_item, parent, false);
        return new NoticeViewHolder(inflater.getContext(), view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final NoticeViewHolder holder,
                                    @NonNull NoticeMessageModel model) {
        // doNothing marks a notice without an action: the watch-now label is hidden, and the row
        // click stops after reporting the read.
        if (model.doNothing()) {
            holder.watchNowView.setVisibility(View.GONE);
        } else {
            holder.watchNowView.setVisibility(View.VISIBLE);
        }

        // Both operation buttons appear only for notices that accept an appeal.
        if (model.isAppeal()) {
            holder.leftOperationView.setVisibility(View.VISIBLE);
            holder.rightOperationView.setVisibility(View.VISIBLE);
        } else {
            holder.leftOperationView.setVisibility(View.GONE);
            holder.rightOperationView.setVisibility(View.GONE);
        }
        holder.titleView.setText(model.getTitle());
        holder.unreadDot.setVisibility(model.isRead() ? View.GONE : View.VISIBLE);
        holder.dateView.setText(model.getCreatedTime());
        String content = model.getContent();
        // The builder is edited in place while content is kept equal to its text, so indexes found
        // in content stay valid for the builder.
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int fromIndex = 0;
        // <#xxxx#> 变成 xxxx 并按照尖括号的内容变色
        while (true) {
            final int leftIndex = content.indexOf("<#", fromIndex);
            if (leftIndex == -1) {
                break;
            }
            // A marker at the very end, with no room for text after it, ends the scan.
            if (content.length() <= (leftIndex + 2)) {
                break;
            }
            final int rightIndex = content.indexOf("#>", leftIndex + 2);
            // An unclosed marker is left as plain text, along with everything after it.
            if (rightIndex == -1) {
                break;
            }
            // Example: "a<#bc#>d" gives leftIndex 1 and rightIndex 5, so "bc" replaces the
            // characters from 1 to 7 and the text becomes "abcd". The span then covers 1 to 3, and
            // scanning resumes at 3.
            String replaceStr = content.substring(leftIndex + 2, rightIndex);
            builder.replace(leftIndex, rightIndex + 2, replaceStr);
            // Exclusive bounds keep the span from growing when text is inserted at its edges.
            builder.setSpan(new ForegroundColorSpan(0xFF5888B8), leftIndex,
                    leftIndex + replaceStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            content = builder.toString();
            // Resuming after the inserted text means text taken out of a marker is not scanned
            // again.
            fromIndex = leftIndex + replaceStr.length();
        }
        holder.contentView.setText(builder);
        // Listeners are set on each bind, so they capture the current model and replace those left
        // from the row's previous item.
        holder.itemView.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                StatisticsUtils.onEvent("message_system_message",
                        "\u6d88\u606f_\u7cfb\u7edf\u6d88\u606f\u70b9\u51fb");
                // Read notices skip the callback. The adapter position is read at click time.
                if (!model.isRead()) {
                    itemClick.onItemClick(holder.getAdapterPosition(), model);
                }
                if (model.doNothing()) {
                    return;
                }

                if (homeService != null) {
                    // getActionContent must be non-null here, since toString is called on it.
                    homeService.msgHandle(model.getAction(), model.getActionContent().toString());
                }
            }
        });

        holder.leftOperationView.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // The left button sends a non-appeal decision at once, without confirmation.
                submitNoticeAction(false, model.getId(), holder.getAdapterPosition());
            }
        });

        holder.rightOperationView.setOnClickListener(new DelayedClickListener() {

            @Override
            public void onDelayedClick(View view) {
                // The dialog is created once and reused; its confirm listener is set on every
                // click so it uses this click's model and holder.
                if (appealDialog == null) {
                    appealDialog = new ConfirmDialog(activity, (FragmentActivity)
                            activity);
                    // The content is set only when the dialog is created, using the first clicked
                    // holder's resources.
                    appealDialog.setContent(holder.getString
                            (R.string.message_notice_confirm_appeal));
                }
                appealDialog.setOnConfirmListener((ConfirmDialog.OnConfirmListener) () -> {
                    //申诉
                    submitAppeal(model, holder);
                });
                appealDialog.show();
            }
        });
    }

    /**
     * The holder's adapter position is read when the dialog is confirmed, not when it was opened.
     */
    private void submitAppeal(NoticeMessageModel model, NoticeViewHolder holder) {
        submitNoticeAction(true, model.getId(), holder.getAdapterPosition());
    }
}
