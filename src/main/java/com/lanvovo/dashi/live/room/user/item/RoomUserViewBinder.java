/*
 * Binds one live-room user to a list row and wires that row's click actions. It shows the ranking,
 * the avatar (a placeholder image for the logged-in user), the question text, the nickname, sex
 * and level icons, a manager badge and a free-gift badge. A "more" button is shown or hidden from
 * the viewer's and the target's role states. Each bind drops the row's previous click
 * subscriptions and makes new ones, tied to the lifecycle owner. A row click opens avatar editing
 * for yourself or the profile for anyone else. A "more" click builds a list of operations, offers
 * them in an OperationDialog, and routes the chosen operation id to one UserOperationListener
 * callback.
 */
package com.lanvovo.dashi.live.room.user.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.model.RoomUserModel;
import com.lanvovo.dashi.live.room.user.action.selection.CustomEvent;
import com.lanvovo.dashi.live.room.user.action.selection.ApiContracts;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.view.operation.OperationDialog;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.disposables.Disposable;

import java.util.List;

import mmc.image.ImageLoader2;

/**
 * Row binder for RoomUserModel items; one instance serves every row, so per-row state lives only
 * in the ViewHolder and in the closures built during each bind.
 */
public class RoomUserViewBinder extends ItemViewBinder<RoomUserModel, RoomUserViewBinder.ViewHolder> {
    /**
     * Used to load images, to route to avatar editing and to host the operation dialog.
     */
    private FragmentActivity activity;
    /**
     * Every click subscription is bound to this owner, so none outlives it.
     */
    private LifecycleOwner lifecycleOwner;
    private ImageLoader2 imageLoader;
    /**
     * May be null; every call through it is guarded, and "more" selections are dropped while it is
     * null.
     */
    private UserOperationListener listener;
    /**
     * Found through the router by path rather than constructed here; the row click checks it for
     * null before use.
     */
    private LoginService loginService;
    /**
     * Overwritten on every bind, so this field always holds the uid from the latest bind.
     */
    private String currentUid;

    /**
     * Views are looked up once, when the holder is created. The two Disposable fields keep the
     * subscriptions from the last bind so a recycled row can cancel them before it is bound again.
     */
    protected static class ViewHolder extends RViewHolder {

        private final TextView rankingText = (TextView) findViewById(R.id.ranking);
        private final RCImageView avatarImage = (RCImageView) findViewById(R.id.avatar);
        private final ImageView avatarMeHolder = (ImageView) findViewById(R.id.avatar_me_holder);
        private final TextView contentText = (TextView) findViewById(R.id.content);
        private final ImageView moreButton = (ImageView) findViewById(R.id.more);
        private final TextView nameText = (TextView) findViewById(R.id.name);
        private final ImageView levelImage = (ImageView) findViewById(R.id.level);
        private final ImageView sexImage = (ImageView) findViewById(R.id.sex);
        private final ImageView managerSymbol = (ImageView) findViewById(R.id.manager_symbol);
        private final ImageView freeGiftSymbol = (ImageView) findViewById(R.id.free_gift_symbol);
        private Disposable rowClicks;
        private Disposable moreClicks;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    public RoomUserViewBinder(FragmentActivity activity, LifecycleOwner lifecycleOwner, UserOperationListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
        this.imageLoader = ImageLoader2.getInstance();
        // The uid is read here and again on every bind, so a login change after this binder is
        // built is seen by the isMe check.
        currentUid = AppConfig.LoginStore.getUid();

        // The cast result is kept as is; the row-click path tolerates a null service.
        loginService = (LoginService) NavigationHelper.navigate("/logins/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflated with attachToRoot false so the RecyclerView parent supplies layout params and
        // does the attaching itself.
        return new ViewHolder(layoutInflater.getContext(), layoutInflater.inflate(R.layout.live_room_user_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull RoomUserModel roomUser) {
        // Ranking text appears only when the model asks for it; otherwise it is GONE and takes no
        // space.
        if (roomUser.isShowRanking()) {
            viewHolder.rankingText.setVisibility(View.VISIBLE);
            viewHolder.rankingText.setText(String.valueOf(roomUser.getRanking()));
        } else {
            viewHolder.rankingText.setVisibility(View.GONE);
        }
        // Both checks are needed: a logged-out session could still hold a stale uid.
        // roomUser.getUid() must not be null, or this line throws.
        currentUid = AppConfig.LoginStore.getUid();
        boolean isMe = AppConfig.LoginStore.isLogin() && roomUser.getUid().equals(currentUid);
        // For yourself the avatar is INVISIBLE rather than GONE, so it keeps its space and the
        // placeholder sits where the photo would be.
        if (isMe) {
            viewHolder.avatarMeHolder.setVisibility(View.VISIBLE);
            viewHolder.avatarImage.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.avatarMeHolder.setVisibility(View.INVISIBLE);
            viewHolder.avatarImage.setVisibility(View.VISIBLE);
            imageLoader.load(activity, roomUser.getAvatar(), viewHolder.avatarImage, -1);
        }
        String content = roomUser.getQuestion();
        // A null or empty question hides the content line entirely.
        if (!TextUtils.isEmpty(content)) {
            viewHolder.contentText.setVisibility(View.VISIBLE);
            viewHolder.contentText.setText(content);
        } else {
            viewHolder.contentText.setVisibility(View.GONE);
        }
        viewHolder.nameText.setText(roomUser.getNickname());
        // Sex values that are neither male nor female hide the icon.
        if (User.isMale(roomUser.getSex())) {
            viewHolder.sexImage.setVisibility(View.VISIBLE);
            viewHolder.sexImage.setImageResource(R.drawable.live_room_user_sex_male);
        } else if (User.isFemale(roomUser.getSex())) {
            viewHolder.sexImage.setVisibility(View.VISIBLE);
            viewHolder.sexImage.setImageResource(R.drawable.live_room_user_sex_female);
        } else {
            viewHolder.sexImage.setVisibility(View.GONE);
        }
        // This block must run after the sex block: a secret user has the sex icon hidden even if
        // it was just set visible. Example: a male user with isSecret true ends with both sex and
        // level icons GONE.
        if (roomUser.isSecret()) {
            viewHolder.sexImage.setVisibility(View.GONE);
            viewHolder.levelImage.setVisibility(View.GONE);
        } else {
            viewHolder.levelImage.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImage(activity, roomUser.getLevelImage(), viewHolder.levelImage, 0);
        }
        if (roomUser.isRoomManager()) {
            viewHolder.managerSymbol.setVisibility(View.VISIBLE);
        } else {
            viewHolder.managerSymbol.setVisibility(View.GONE);
        }
        final UserRoleState selfRoleType = roomUser.getSelfRoleType();
        // The free-gift badge depends on the viewer's role, not the target's. It shows only when
        // the viewer is a TEACHER and the target has a free reward gift.
        if (selfRoleType.getRole() == UserRoleEnum.TEACHER && roomUser.isFreeRewardGift()) {
            viewHolder.freeGiftSymbol.setVisibility(View.VISIBLE);
        } else {
            viewHolder.freeGiftSymbol.setVisibility(View.GONE);
        }
        final UserRoleState targetRoleType = roomUser.getTargetRoleType();
        final UserRoleEnum targetRole = targetRoleType.getRole();
        final boolean selfActive = selfRoleType.isActive();
        final boolean targetActive = targetRoleType.isActive();
        // Worked cases: a viewer who is an inactive TEACHER sees the button for any target. An
        // active viewer with an active target does not. An inactive non-teacher never does.
        // moreVisible records the same choice so the click filter below can reuse it.
        final boolean shouldShow = selfRoleType.getRole() == UserRoleEnum.TEACHER || selfActive;
        final boolean moreVisible;
        if (shouldShow) {
            if (selfActive && targetActive) {
                viewHolder.moreButton.setVisibility(View.GONE);
                moreVisible = false;
            } else {
                viewHolder.moreButton.setVisibility(View.VISIBLE);
                moreVisible = true;
            }
        } else {
            moreVisible = false;
            viewHolder.moreButton.setVisibility(View.GONE);
        }

        // Without disposing these, a recycled row would keep its old subscriptions and fire
        // callbacks for the previous user as well as the new one.
        if (viewHolder.rowClicks != null) {
            viewHolder.rowClicks.dispose();
        }
        if (viewHolder.moreClicks != null) {
            viewHolder.moreClicks.dispose();
        }
        viewHolder.rowClicks = RxClickUtils.clicks(viewHolder.itemView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Row clicks only act on seat-queue-first, seat-up or seat-queue targets
                        // whose role state is not active. Taps on any other row are filtered out.
                        return (UserRoleEnum.SEAT_QUEUE_FIRST_USER == targetRole || UserRoleEnum.SEAT_UP_USER == targetRole || UserRoleEnum.SEAT_QUEUE_USER == targetRole) && !targetActive;
                    }
                })
                .compose(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // isMe is captured when the row is bound, so it reflects login state at
                        // bind time, not at click time.
                        if (isMe) {
                            if (loginService != null) {
                                loginService.routerUserAvatarModify(activity, true, false, false);
                            }
                        } else {
                            if (listener != null) {
                                listener.onWatchProfile(roomUser);
                            }
                        }
                    }
                });

        viewHolder.moreClicks = RxClickUtils.clicks(viewHolder.moreButton)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Repeats the visibility decision made above, so a click can only go on
                        // when the button was meant to be shown.
                        return moreVisible;
                    }
                })
                .flatMap(new Function<Object, ObservableSource<List<OperationModel>>>() {
                    @Override
                    public ObservableSource<List<OperationModel>> apply(Object obj) throws Exception {
                        // The operation list is built on each click from both role states, so it
                        // follows the model's current ban and link flags. Of the ApiContracts
                        // answers, only isBanned and isVip read the model; the other four always
                        // report false.
                        return Observable
                                .just(new CustomEvent(viewHolder.getContext())
                                        .create(selfRoleType, targetRoleType, new ApiContracts() {
                                            @Override
                                            public boolean isBanned() {
                                                return roomUser.isGroupUserForbid();
                                            }

                                            @Override
                                            public boolean isVip() {
                                                return roomUser.hasLink();
                                            }

                                            @Override
                                            public boolean isAssistant() {
                                                return false;
                                            }

                                            @Override
                                            public boolean isPreviewer() {
                                                return false;
                                            }

                                            @Override
                                            public boolean isGuest() {
                                                return false;
                                            }

                                            @Override
                                            public boolean isModerator() {
                                                return false;
                                            }
                                        })
                                        .build());
                    }
                })
                .flatMap(new Function<List<OperationModel>, ObservableSource<OperationModel>>() {
                    @Override
                    public ObservableSource<OperationModel> apply(List<OperationModel> operations) throws Exception {
                        // A new dialog is made per click and tied to the same lifecycle owner. Its
                        // selection stream becomes the source for the rest of the chain.
                        OperationDialog wrapper = new OperationDialog(activity, lifecycleOwner);
                        wrapper.setOperationsWithCancel(operations);
                        return wrapper.observeSelection();
                    }
                })
                .filter(new Predicate<OperationModel>() {
                    @Override
                    public boolean test(OperationModel operationModel) throws Exception {
                        // A selection made while no listener is set is dropped here, so the switch
                        // below can call the listener without a null check.
                        return listener != null;
                    }
                })
                .compose(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<OperationModel>() {
                    @Override
                    public void accept(OperationModel operationModel) throws Exception {
                        // The operation id is compared with resource ids. An id that matches none
                        // of these branches calls nothing.
                        int id = operationModel.getOperationId();
                        if (R.id.live_room_watch_profile == id) {
                            listener.onWatchProfile(roomUser);
                        } else if (R.id.live_room_invitation_seat_up == id) {
                            listener.onInviteSeatUp(roomUser);
                        } else if (R.id.live_room_ban_talk == id) {
                            listener.onBanTalk(roomUser);
                        } else if (R.id.live_room_cancel_ban_talk == id) {
                            listener.onCancelBanTalk(roomUser);
                        } else if (R.id.live_room_please_leave_seat == id) {
                            listener.onPleaseLeaveSeat(roomUser);
                        } else if (R.id.live_room_kick_out_queue == id) {
                            listener.onKickOutQueue(roomUser);
                        } else if (R.id.live_room_jump_top_seat == id) {
                            listener.onJumpTopSeat(roomUser);
                        } else if (R.id.live_room_setup_manager == id) {
                            listener.onSetupManager(roomUser);
                        } else if (R.id.live_room_cancel_setup_manager == id) {
                            listener.onCancelSetupManager(roomUser);
                        } else if (R.id.live_room_extra_time == id) {
                            listener.onExtraTime(roomUser);
                        } else if (R.id.live_room_kick_out_room == id) {
                            listener.onKickOutRoom(roomUser);
                        }
                    }
                });
    }

    /**
     * Callbacks for every action a row can trigger; each receives the model that was bound when
     * the click subscription was made.
     */
    public interface UserOperationListener {
        void onWatchProfile(RoomUserModel user);

        void onInviteSeatUp(RoomUserModel user);

        void onBanTalk(RoomUserModel user);

        void onCancelBanTalk(RoomUserModel user);

        void onPleaseLeaveSeat(RoomUserModel user);

        void onKickOutQueue(RoomUserModel user);

        void onJumpTopSeat(RoomUserModel user);

        void onSetupManager(RoomUserModel user);

        void onCancelSetupManager(RoomUserModel user);

        void onExtraTime(RoomUserModel user);

        void onKickOutRoom(RoomUserModel user);
    }
}
