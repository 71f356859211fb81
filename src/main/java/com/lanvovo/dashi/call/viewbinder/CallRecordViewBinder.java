/*
 * Binds one call record to a list row, filling in the status text, cost, contact name, avatar,
 * online badge, start time and duration. Whether the current login is a visitor is read again on
 * every bind, and it decides the label on the action button, whether the cost shows, and what a
 * tap on the button does. A tap reports back through the CodeCallback given to the constructor,
 * with code 0 for a visitor's consult request and code 1 for a logged-in user's call-again
 * request, unless the configured navigator opens chat directly. A tap on the avatar opens the user
 * center service, which is looked up once when the binder is built.
 */
package com.lanvovo.dashi.call.viewbinder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.call.CallTracker2;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.model.CallRecordModel;
import com.lanvovo.dashi.call.state.callstate.VocStateEnum;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.click.listener.CodeCallback;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

import oms.mmc.util.OnDebouncedClickListener;

public class CallRecordViewBinder extends ItemViewBinder<CallRecordModel, CallRecordViewBinder.ViewHolder> {

    /**
     * Holds the row's child views, found once for each inflated row, so that every bind only has
     * to set their content.
     */
    public static class ViewHolder extends RViewHolder {
        private ImageView avatar;
        private TextView name;
        private ImageView online;
        private TextView callDate;
        private TextView callTimeLength;
        private TextView callAction;
        private TextView callCost;
        private TextView callStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = (ImageView) findViewById(R.id.avatar);
            name = (TextView) findViewById(R.id.name);
            online = (ImageView) findViewById(R.id.online);
            callDate = (TextView) findViewById(R.id.call_date);
            callTimeLength = (TextView) findViewById(R.id.call_time_lengh);
            callAction = (TextView) findViewById(R.id.call_action);
            callCost = (TextView) findViewById(R.id.call_cost);
            callStatus = (TextView) findViewById(R.id.call_status);
        }
    }

    private Activity activity;
    private CodeCallback<String> clickCallback;
    private UCenterService ucenterService;

    public CallRecordViewBinder(Activity activity, CodeCallback<String> clickCallback) {
        this.activity = activity;
        this.clickCallback = clickCallback;
        // The avatar click handler checks this service for null and ignores the tap when it is
        // missing.
        ucenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.call_record_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CallRecordModel item) {
        // A non-empty status description from the record is shown; otherwise the row falls back to
        // a generic call-time label.
        String statusDesc = item.getVocStatusDesc();
        if (!TextUtils.isEmpty(statusDesc)) {
            holder.callStatus.setText(statusDesc);
        } else {
            holder.callStatus.setText(R.string.call_record_time);
        }
        // The cost text is filled in on every row, though the visitor branch below hides it.
        holder.callCost.setText(holder.getString(R.string.call_record_consume, item.getVocTotalPrice()));

        // Kept final so the click listeners created below can capture it.
        final String uid = item.getUid();

        // Visitors get a consult button that starts chat through the navigator when the config is
        // enabled and has one, and otherwise reports code 0; all other users get a call-again
        // button that reports code 1.
        if (LoginStore.isVisitor()) {
            holder.callAction.setText(R.string.call_record_consult);
            holder.callCost.setVisibility(View.GONE);
            holder.callAction.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    if (ConfigHolder.getInstance().isEnabled()
                            && ConfigHolder.getInstance().getNavigator() != null) {
                        ConfigHolder.getInstance().getNavigator().startChat(activity, uid);
                    } else {
                        // The tracking call runs only on this fallback path, not when the
                        // navigator opens the chat itself.
                        CallTracker2.trackFreeChatClick(uid, LoginStore.getUid());
                        clickCallback.onResult(0, uid);
                    }
                }
            });
        } else {
            holder.callAction.setText(R.string.call_record_again);
            holder.callCost.setVisibility(View.VISIBLE);
            holder.callAction.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    StatisticsHelper.trackEvent("my_order_call_again","我的订单_通话_再次通话");
                    clickCallback.onResult(1, uid);
                }
            });
        }

        // Duration shows only when the status equals CONNECTED's code 1; for example, status 2 for
        // a caller cancel hides it.
        if (item.getVocStatus() != VocStateEnum.CONNECTED.getStatus()) {
            holder.callTimeLength.setVisibility(View.GONE);
        } else {
            holder.callTimeLength.setVisibility(View.VISIBLE);
        }

        mmc.image.ImageLoader2.getInstance().display(activity, item.getAvatar(), holder.avatar, -1);
        holder.name.setText(item.getNickname());
        holder.online.setVisibility(item.isOnline()?View.VISIBLE:View.GONE);
        // createdAt is treated as seconds and multiplied by 1000 to get milliseconds; the L suffix
        // makes the product a long, so a value like 1700000000 does not overflow an int.
        holder.callDate.setText(TimeFormatter.formatDate("yyyy-MM-dd HH:mm:ss",item.getCreatedAt()*1000L));
        // The duration text is set even when the view was hidden above, so a reused row is always
        // up to date if it becomes visible.
        holder.callTimeLength.setText(TimeFormatter.formatClock(item.getVocDuration()));

        // The listener is replaced on each bind so that a recycled row opens the user center for
        // its current uid.
        holder.avatar.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (ucenterService != null) {
                    // Taps by visitors are not tracked, but they still open the user center.
                    if (!LoginStore.isVisitor()) {
                        CallTracker2.trackCallListItemClick(uid);
                    }
                    ucenterService.goUCenter(uid);
                }
            }
        });
    }
}
