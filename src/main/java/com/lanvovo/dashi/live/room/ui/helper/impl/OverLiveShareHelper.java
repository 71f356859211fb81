/*
 * Builds and drives the share panel shown when a live session ends. bindViews looks up the panel's
 * views, then setupShareCard wires the four platform buttons and the close button. showOverLive
 * fills the card from an IMOverLiveModel payload. setBackEnabled shows or hides the panel and
 * records that in `shown`, which onBackPressed reads to decide whether to consume a back press. A
 * share tap renders the card view to a bitmap and passes it to ShareHelper for the chosen
 * platform. Every RoomComponentListener method hands off to the matching RoomComponentExtKt
 * function. bindViews must run before any other method that touches a view.
 */
package com.lanvovo.dashi.live.room.ui.helper.impl;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.contract.backpress.BackPressHandler;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentExtKt;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentListener;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentManager;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.user.RoomUserViewModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.ViewBitmapUtils;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

import java.util.List;

import io.reactivex.functions.Consumer;
import mmc.image.ImageLoader2;

/**
 * Acts both as a back-press handler for the room screen and as a room component listener, so one
 * instance is passed to both places.
 */
public class OverLiveShareHelper implements BackPressHandler, RoomComponentListener {
    private ViewGroup shareRoot;
    private ImageView closeButton;

    /**
     * Only this subtree is turned into the shared image, not shareRoot as a whole.
     */
    private ViewGroup shareCard;

    private TextView titleView;
    private ImageView coverView;

    private ImageView avatarView;
    private TextView nameView;
    private TextView popularityView;

    private View dashLine;
    private TextView watchCountView;
    private TextView liveDurationView;

    private ImageView qrCodeView;

    private TextView wechatButton;
    private TextView wechatCircleButton;
    private TextView qqButton;
    private TextView qzoneButton;

    /**
     * Starts false, so onBackPressed consumes nothing until setBackEnabled(true) has shown the
     * panel; it is kept in step with shareRoot visibility only through setBackEnabled.
     */
    private boolean shown;

    private LifecycleOwner owner;
    private FragmentActivity activity;

    /**
     * Only stores references; no view exists yet. The owner later limits the lifetime of the
     * close-button subscription.
     */
    public OverLiveShareHelper(FragmentActivity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.owner = owner;
    }

    private void shareTo(Platform platform) {
        // The bitmap is taken at tap time, so it shows whatever showOverLive last wrote into the
        // card, or the bare layout if it never ran.
        Bitmap startBitmap = ViewBitmapUtils.createBitmap(shareCard);

        String title = getActivity().getString(R.string.live_room_share_title);
        // The no-callback variant reports nothing back, so this helper never learns whether the
        // share succeeded.
        ShareHelper.shareBitmapToPlatformNoCallback(getActivity(), startBitmap, platform, title);
    }

    /**
     * Each of the four buttons is wrapped in LoginGuardClickListener, whose doClick override sends
     * the card to one fixed platform. Calling this again replaces the earlier listeners rather
     * than stacking them.
     */
    private void bindShareClicks() {
        wechatButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                shareTo(Platform.WE_CHAT);
            }
        });
        wechatCircleButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                shareTo(Platform.WE_CHAT_CIRCLE);
            }
        });
        qqButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                shareTo(Platform.QQ);
            }
        });
        qzoneButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                shareTo(Platform.QZONE);
            }
        });
    }

    /**
     * Despite its name this never falls back to other. It formats the resource with other as its
     * single format argument. For example, a resource "Host: %s" with "Ann" yields "Host: Ann". A
     * null other goes into the format unchanged.
     */
    private String getStringOr(int resId, String other) {
        return getActivity().getString(resId, other);
    }

    private LifecycleOwner getOwner() {
        return owner;
    }

    private FragmentActivity getActivity() {
        return activity;
    }


    /**
     * Fills the share card from the over-live payload. bindViews must have run first, or every
     * view here is null. The method does not change visibility; call setBackEnabled(true) to display the
     * panel.
     */
    public void showOverLive(IMOverLiveModel overLiveModel) {
        // The local shadows the field but holds the same activity, used as the context for image
        // loading and string lookup.
        FragmentActivity activity = getActivity();
        IMOverLiveModel.InfoModel info = overLiveModel.getInfo();
        // The drawable id passed with the cover URL is the fallback image for the cover view.
        ImageLoader2.getInstance().loadImage(activity, info.getCover(), coverView, R.drawable.base_def_img_rect);
        titleView.setText(info.getTitle());

        ImageLoader2.getInstance().loadRoundImage(activity, info.getAvatar(), avatarView, R.drawable.base_avatar_round);
        nameView.setText(getStringOr(R.string.live_room_over_live_share_host_title, info.getNickname()));

        // One colour resource is shared by the popularity, watch-count and duration lines.
        int popularityColor = R.color.live_room_text_highlight2;
        String popularity = info.getPopularity();
        // TextViewUtils gets the full formatted sentence, the raw value on its own, and the
        // colour, so the value and its surrounding text can be styled apart.
        TextViewUtils.setHighlightText(activity, popularityView,
                getStringOr(R.string.live_room_popularity_count2, popularity), popularity, popularityColor);

        String onlineNumMax = info.getOnlineNumMax();
        TextViewUtils.setHighlightText(activity, watchCountView,
                getStringOr(R.string.live_room_watch_count, onlineNumMax), onlineNumMax, popularityColor);

        String liveDuration = info.getLiveDuration();
        TextViewUtils.setHighlightText(activity, liveDurationView,
                getStringOr(R.string.live_room_live_duration, liveDuration), liveDuration, popularityColor);

        // The QR code image travels inside the shared bitmap, since it sits in the share card.
        ImageLoader2.getInstance().loadImage(activity, info.getShareQrcode(), qrCodeView, R.drawable.base_def_img_rect);
    }

    /**
     * Returns the simple runtime class name, "OverLiveShareHelper" for this class and the
     * subclass's own name for any subclass.
     */
    public String getClassName() {
        return getClass().getSimpleName();
    }

    /**
     * share_root and share_card are found from the given view. All other views are found under
     * shareRoot, so they must be its descendants or the fields stay null. If share_root is
     * missing, the first shareRoot lookup throws.
     */
    public void bindViews(View view) {
        shareRoot = view.findViewById(R.id.share_root);
        shareCard = view.findViewById(R.id.share_card);

        coverView = shareRoot.findViewById(R.id.cover);
        closeButton = shareRoot.findViewById(R.id.share_close);

        titleView = shareRoot.findViewById(R.id.title);

        avatarView = shareRoot.findViewById(R.id.avatar);
        nameView = shareRoot.findViewById(R.id.name);
        popularityView = shareRoot.findViewById(R.id.popularity);
        dashLine = shareRoot.findViewById(R.id.dash_line);

        watchCountView = shareRoot.findViewById(R.id.watch_count);
        liveDurationView = shareRoot.findViewById(R.id.live_duration);

        qrCodeView = shareRoot.findViewById(R.id.qr_code);

        wechatButton = shareRoot.findViewById(R.id.share_wechat);
        wechatCircleButton = shareRoot.findViewById(R.id.share_wechat_circle);
        qqButton = shareRoot.findViewById(R.id.share_qq);
        qzoneButton = shareRoot.findViewById(R.id.share_qzone);

        // Must come last, because setupShareCard reads dashLine, closeButton and the share buttons
        // found above.
        setupShareCard();
    }

    /**
     * Despite the name, this shows or hides the whole panel. GONE also removes it from layout. The
     * flag and the visibility are always updated together.
     */
    @Override
    public void setBackEnabled(boolean shown) {
        if (shown) {
            this.shown = true;
            shareRoot.setVisibility(View.VISIBLE);
        } else {
            this.shown = false;
            shareRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true and hides the panel when it is showing. Otherwise it returns false so the
     * caller goes on with normal back handling.
     */
    @Override
    public boolean onBackPressed() {
        if (shown) {
            setBackEnabled(false);
            return true;
        }
        return false;
    }

    /**
     * Protected, so a subclass can replace the wiring. It is called only from bindViews, after
     * every view field is set.
     */
    protected void setupShareCard() {
        // Moves dashLine onto a software layer, so its drawing bypasses hardware acceleration.
        dashLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        bindShareClicks();

        // The click stream is bound to the owner's lifecycle, so the subscription ends with the
        // owner rather than outliving it. A close tap hides the panel just as back does.
        RxClickUtils.clicks(closeButton)
                .compose(LifecycleTransformers.bindToLifecycle(getOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        setBackEnabled(false);
                    }
                });
    }

    // The room component callbacks below use the shared default behaviour.

    @Override
    public RoomInformationModel getRoomInfo3() {
        // Each override passes this so the shared extension function acts on this listener
        // instance. Returned values come from there, not from fields of this class.
        return RoomComponentExtKt.getRoomInformation(this);
    }

    @Override
    public UserRoleEnum getUserRole() {
        return RoomComponentExtKt.getUserRole(this);
    }

    @Override
    public boolean isOwner() {
        return RoomComponentExtKt.isCurrentUserHost(this);
    }

    @Override
    public Boolean getLiveFlag() {
        // Returns the result of isFollowingHost. The Boolean may be null if that function returns
        // null.
        return RoomComponentExtKt.isFollowingHost(this);
    }

    @Override
    public IMSendUserModel getSendUser() {
        return RoomComponentExtKt.getCurrentUser(this);
    }

    @Override
    public void onOverLive(IMOverLiveModel model) {
        RoomComponentExtKt.onOverLive(this, model);
    }

    @Override
    public void onLoginState(LoginStateModel model) {
        RoomComponentExtKt.onLoginStateChanged(this, model);
    }

    @Override
    public void onRoomRefresh() {
        RoomComponentExtKt.onRoomRefresh(this);
    }

    @Override
    public void onSpeakStateChanged(boolean active) {
        RoomComponentExtKt.onSpeakStateChanged(this, active);
    }

    @Override
    public void onPopularityUpdate(IMRoomPopularityModel model) {
        RoomComponentExtKt.onPopularityUpdate(this, model);
    }

    @Override
    public void onTimeUpdate(IMPbTimeUpdateModel model) {
        RoomComponentExtKt.onTimeUpdate(this, model);
    }

    @Override
    public void onCountUpdate(Integer value) {
        RoomComponentExtKt.onCountUpdate(this, value);
    }

    @Override
    public void onStateUpdate(IMPbStateUpdateModel model) {
        RoomComponentExtKt.onStateUpdate(this, model);
    }

    @Override
    public void onComponentEvent(RoomComponentManager manager) {
        RoomComponentExtKt.onComponentEvent(this, manager);
    }

    @Override
    public LiveRoomViewModel getRoomViewModel() {
        return RoomComponentExtKt.getLiveRoomViewModel(this);
    }

    @Override
    public RoomModeEnum getRoomMode() {
        return RoomComponentExtKt.getRoomMode(this);
    }

    @Override
    public UserRoleState getUserRoleState() {
        // Returns the value of getUserRoleLiveData2 as the role state; no conversion happens here.
        return RoomComponentExtKt.getUserRoleLiveData2(this);
    }

    @Override
    public IMRoomInfoModel getRoomInfoIm() {
        return RoomComponentExtKt.getRoomInfo2(this);
    }

    @Override
    public UserViewModel getUserViewModel() {
        return RoomComponentExtKt.getUserViewModel(this);
    }

    @Override
    public void onRoomInfo(RoomInformationModel model) {
        RoomComponentExtKt.onRoomInfo(this, model);
    }

    @Override
    public void onLiveStatus(LiveStatusEnum status) {
        RoomComponentExtKt.onLiveStatus(this, status);
    }

    @Override
    public void onRewardCoinList(List list) {
        // The raw List is forwarded as received, with no element type check at this level.
        RoomComponentExtKt.onRewardCoinList(this, list);
    }

    @Override
    public void onUserRole(UserRoleState state) {
        RoomComponentExtKt.onUserRoleChanged(this, state);
    }

    @Override
    public void onAudioStateChanged(Boolean flag) {
        RoomComponentExtKt.onAudioStateChanged(this, flag);
    }

    @Override
    public void onControlMic(IMControlmicModel model) {
        RoomComponentExtKt.onControlMic(this, model);
    }

    @Override
    public void onMicStateChanged(Boolean flag) {
        RoomComponentExtKt.onMicStateChanged(this, flag);
    }

    @Override
    public void onRewardList(IMRewardListModel model) {
        RoomComponentExtKt.onRewardList(this, model);
    }

    @Override
    public void onNoticeUpdate(String text) {
        RoomComponentExtKt.onNoticeUpdate(this, text);
    }

    @Override
    public void onRoomModeChanged(RoomModeEnum mode) {
        RoomComponentExtKt.onRoomModeChanged(this, mode);
    }

    @Override
    public void onTimeLeftUpdate(Long value) {
        RoomComponentExtKt.onTimeLeftUpdate(this, value);
    }

    @Override
    public void onLoginStateRefresh(LoginStateModel model) {
        RoomComponentExtKt.onLoginStateRefresh(this, model);
    }

    @Override
    public void onRoomDataRefresh() {
        RoomComponentExtKt.onRoomDataRefresh(this);
    }

    @Override
    public void onSeatReset() {
        RoomComponentExtKt.onSeatReset(this);
    }

    @Override
    public void onApplyCallCursor(ApplyCallCursorModel model) {
        RoomComponentExtKt.onApplyCallCursor(this, model);
    }

    @Override
    public void onSendUser(IMSendUserModel model) {
        RoomComponentExtKt.onSendUser(this, model);
    }

    @Override
    public void onUserCountUpdate(Integer value) {
        RoomComponentExtKt.onUserCountUpdate(this, value);
    }

    @Override
    public void onTimestampUpdate(Long value) {
        RoomComponentExtKt.onTimestampUpdate(this, value);
    }

    @Override
    public IMRoomPopularityModel getPopularity2() {
        return RoomComponentExtKt.getPopularityModel(this);
    }

    @Override
    public RoomUserViewModel getRoomUserViewModel() {
        return RoomComponentExtKt.getRoomUserViewModel(this);
    }

    @Override
    public LiveRoomManager getRoomHelper() {
        // Returns the LiveRoomManager supplied by the extension function as this listener's room
        // helper.
        return RoomComponentExtKt.getLiveRoomManager(this);
    }
}
