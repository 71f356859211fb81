/*
 * Turns each User into one row of a followers or followed-users list. Binding fills in the avatar,
 * name, optional job title, call price and fan/like counts, then decides whether the action button
 * opens a live room, starts a call or stays hidden. The user-center and live services are looked
 * up once in the constructor. Click listeners made on every bind use those services. isFollowList
 * only decides which order source is sent when a user's center page is opened.
 */
package com.lanvovo.dashi.me.follow.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.MeTrackEvents;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.call.CallRouter;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import mmc.image.ImageLoader2;

/**
 * 粉丝和关注列表适配器
 *
 * <p>包名：{@linkplain com.lanvovo.dashi.me.follow.adapter}</p>
 *
 */
public class FansListAdapter extends BaseItemViewBinder<User, FansListAdapter.FansItemViewHolder> {
    private String fromPage;
    /**
     * When true, avatar and name clicks send OrderSourceEnum.LJDS_WDGZ as the order source; when
     * false they send LJDS_WDFS.
     */
    private boolean isFollowList;
    private FragmentActivity activity;
    private ImageLoader2 imageLoader;

    private UCenterService uCenterService;
    private LiveService liveService;

    public FansListAdapter(FragmentActivity activity, boolean isFollowList, String fromPage) {
        this.fromPage = fromPage;
        this.isFollowList = isFollowList;
        this.activity = activity;
        this.imageLoader = ImageLoader2.getInstance();
        // Both services are looked up by route path. The avatar/name handler skips navigation if
        // the user-center lookup returned null.
        this.uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
        this.liveService = (LiveService) NavigationHelper.getService("/lives/main");
    }


    @NonNull
    @Override
    protected FansItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row its parent's layout params, and
        // the RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.me_follow_fans_item_new, parent, false);
        return new FansItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull FansItemViewHolder holder, @NonNull User item) {
        imageLoader.loadImage(this.activity, item.getAvatar(), holder.avatarView, -1);
        holder.nameView.setText(item.getNickname());
        holder.callPriceView.setText(holder.getString(R.string.me_call_price, item.getVocMinutePrice()));
        // Holders are recycled, so each branch sets both the text and the visibility; otherwise a
        // row could keep an earlier user's title.
        if (TextUtils.isEmpty(item.getJobTitle())) {
            holder.titleView.setText("");
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setText(item.getJobTitle());
            holder.titleView.setVisibility(View.VISIBLE);
        }
        holder.extendView.setText(holder.getString(R.string.me_fans_like, item.getFansCount(), item.getLikeCount()));

        // These values are captured as finals at bind time, so the click listener below acts on
        // the state that was shown, not on later changes to the item.
        final boolean living = item.isLiving();
        final boolean enableCall = item.isEnableCall();
        // The button text is set first and its visibility after. For example, living=false with
        // enableCall=false hides it, while living=true shows "enter live room" whatever enableCall
        // is.
        holder.followStatusView.setText(living ? R.string.me_enter_live_room : R.string.me_call);
        if (!enableCall && !living) {
            holder.followStatusView.setVisibility(View.GONE);
        } else {
            holder.followStatusView.setVisibility(View.VISIBLE);
        }

        // The price appears only for a user who is not living and has calls enabled.
        holder.callPriceView.setVisibility(living || !enableCall ? View.GONE : View.VISIBLE);
        // The app-wide call switch takes priority for users who are not living: it hides both the
        // button and the price even when enableCall is true. The live-room button is unaffected.
        if (!living && (AppConfig.getInstance().isCallDisabled())) {
            holder.followStatusView.setVisibility(View.GONE);
            holder.callPriceView.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, replacing the one left by the user this recycled
        // holder showed before.
        holder.followStatusView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                if (living) {
                    // The live branch has no visitor check. It relies on getLiveRoominfo() being
                    // non-null whenever isLiving() is true, and copies three room fields into a
                    // LiveInfoModel.
                    MeTrackEvents.trackFollowListLiveRoomClick(holder.getContext(), item.getId());
                    User.LiveRoominfoModel roominfoModel = item.getLiveRoominfo();
                    LiveInfoModel liveInfoModel = new LiveInfoModel();
                    liveInfoModel.setImGroupId(roominfoModel.getImGroupId());
                    liveInfoModel.setLiveId(roominfoModel.getLiveId());
                    liveInfoModel.setId(roominfoModel.getId());
                    liveService.routerLiveRoom(liveInfoModel);
                } else {
                    // 访客状态下不允许操作
                    if (LoginStore.isVisitor()) {
                        ToastUtils2.showToast(holder.getContext(), R.string.base_no_operate);
                        return;
                    }
                    // The call-click event is tracked before enableCall is checked. The page is
                    // opened only when calls are enabled.
                    MeTrackEvents.trackFollowListCallClick(holder.getContext(), item.getId());
                    if (enableCall) {
                        CallRouter.routeCallPage(FansListAdapter.this.activity, item.getId(), false);
                    }
                }
            }
        });

        // One listener instance is shared by the avatar and the name, so both lead to the same
        // user-center page.
        LoginGuardClickListener clickListener = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (uCenterService != null) {
                    OrderSourceEnum orderSourceEnum = FansListAdapter.this.isFollowList ? OrderSourceEnum.LJDS_WDGZ : OrderSourceEnum.LJDS_WDFS;
                    uCenterService.goUCenter(item.getId(), orderSourceEnum.getSource(), null);
                }
            }
        };
        holder.avatarView.setOnClickListener(clickListener);
        holder.nameView.setOnClickListener(clickListener);
    }

    static class FansItemViewHolder extends RViewHolder {

        private ImageView avatarView;
        private TextView nameView;
        private TextView titleView;
        private TextView extendView;
        private TextView callPriceView;
        private TextView followStatusView;

        FansItemViewHolder(View itemView) {
            // RViewHolder keeps the context; the getContext() and getString() calls made during
            // binding come from it.
            super(itemView.getContext(), itemView);
            initViews();
        }

        /**
         * Views are looked up once, when the holder is created, so each bind only sets their
         * content.
         */
        private void initViews() {
            this.avatarView = (ImageView) findView(R.id.me_user_avatar);
            this.nameView = (TextView) findView(R.id.me_user_name);
            this.titleView = (TextView) findView(R.id.me_user_title);
            this.extendView = (TextView) findView(R.id.me_user_extend);
            this.followStatusView = (TextView) findView(R.id.me_follow_status);
            this.callPriceView = (TextView) findView(R.id.call_price);
        }
    }
}
