/*
 * Binds each live-room seat item to a recycled list row, picking the row layout when a holder is
 * created and a seat binder on every bind. onCreateViewHolder inflates the video or plain seat
 * layout depending on LiveRoomManager's seat-up flag. onBindViewHolder builds a fresh empty-seat
 * or avatar-seat binder for the item. Each binder first hides the shared image views and then
 * shows only what its seat kind needs, so a recycled row never keeps visibility from its previous
 * item. Row clicks go through a login-guarded listener to the optional seat-click callback.
 */
package com.lanvovo.dashi.live.room.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomSeatModel;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.UuidUtils;
import mmc.image.ImageLoader2;

public class RoomSeatViewBinder extends ItemViewBinder<RoomSeatModel, RoomSeatViewBinder.ViewHolder> {

    /**
     * Looks up the five seat image views once per inflated row, so later binds reuse them without
     * searching the view tree again.
     */
    protected static class ViewHolder extends RViewHolder {

        private final ImageView avatar;
        private final ImageView avatarMeHolder;
        private final ImageView userAvatarWear;
        private final ImageView emptySeat;
        private final ImageView rankingSymbol;

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
            avatar = findView(R.id.avatar);
            avatarMeHolder = findView(R.id.avatar_me_holder);
            userAvatarWear = findView(R.id.user_avatar_wear);
            emptySeat = findView(R.id.empty_seat);
            rankingSymbol = findView(R.id.ranking_symbol);
        }
    }

    private interface SeatBinder {
        /**
         * 填充座位
         *
         * @param holder {@link ViewHolder}
         * @param item   {@link RoomSeatModel}
         */
        void bind(@NonNull ViewHolder holder, @NonNull RoomSeatModel item);
    }

    /**
     * Holds the reset and ranking logic shared by both seat kinds, plus the image loader singleton
     * that the avatar binder uses.
     */
    private static class BaseSeatBinder implements SeatBinder {
        protected ImageLoader2 imageLoader = ImageLoader2.getInstance();

        public BaseSeatBinder() {

        }

        /**
         * avatarMeHolder is not reset here; each subclass hides it itself after calling
         * super.bind.
         */
        private void initViews(ViewHolder h) {
            h.setGone(h.avatar, h.emptySeat, h.rankingSymbol, h.userAvatarWear);
        }

        /**
         * Only rankings 1 to 4 show an image. Any other value clears the drawable the
         * recycled view already had.
         */
        void bindRanking(ViewHolder holder, int ranking) {
            if (ranking == 1) {
                holder.rankingSymbol.setImageResource(R.drawable.live_room_seat_ranking_one);
            } else if (ranking == 2) {
                holder.rankingSymbol.setImageResource(R.drawable.live_room_seat_ranking_two);
            } else if (ranking == 3) {
                holder.rankingSymbol.setImageResource(R.drawable.live_room_seat_ranking_third);
            } else if (ranking == 4) {
                holder.rankingSymbol.setImageResource(R.drawable.live_room_seat_ranking_four);
            } else {
                holder.rankingSymbol.setImageDrawable(null);
            }
        }

        /**
         * Subclasses must call this before showing their own views, otherwise views left visible
         * by the row's previous item would stay on screen.
         */
        @CallSuper
        @Override
        public void bind(@NonNull ViewHolder holder, @NonNull RoomSeatModel item) {
            initViews(holder);
        }
    }

    /**
     * An empty seat shows its placeholder image and still binds the ranking, so a ranking image
     * can appear on an unoccupied seat.
     */
    private class EmptySeatBinder extends BaseSeatBinder {
        @Override
        public void bind(@NonNull ViewHolder holder, @NonNull RoomSeatModel item) {
            super.bind(holder, item);
            holder.setVisible(holder.emptySeat, holder.rankingSymbol);
            holder.setGone(holder.avatarMeHolder);
            bindRanking(holder, item.getRanking());
        }
    }

    private class AvatarSeatBinder extends BaseSeatBinder {
        @Override
        public void bind(@NonNull ViewHolder holder, @NonNull RoomSeatModel roomSeatModel) {
            super.bind(holder, roomSeatModel);
            holder.setVisible(holder.avatar, holder.rankingSymbol, holder.userAvatarWear);
            holder.setGone(holder.avatarMeHolder);
            bindRanking(holder, roomSeatModel.getRanking());

            // Uses the same seat-up flag that chose the layout: base_dimen_37 when seat-up is
            // enabled, base_dimen_42 otherwise. The result is applied to avatarMeHolder, which
            // stays hidden in this binder.
            int avatarMeHolderDimen = holder.getDimenPixels(LiveRoomManager.getInstance()
                    .isSeatUpEnabled() ? R.dimen.base_dimen_37 : R.dimen.base_dimen_42);
            String avatar = roomSeatModel.getAvatar();
            // On the logged-in user's own seat, unless the seat is secret, the locally stored
            // avatar wins over the model's. If the stored avatar is empty, the model's avatar is
            // used, and other users' seats always use the model's avatar.
            if (AppConfig.LoginStore.getUid().equals(roomSeatModel.getUserId()) && !roomSeatModel.isSecret()) {
                avatar = TextUtils.isEmpty(AppConfig.LoginStore.getAvatar()) ? roomSeatModel.getAvatar() : AppConfig.LoginStore.getAvatar();
            }
            UuidUtils.setViewSize(holder.avatarMeHolder, avatarMeHolderDimen);
            imageLoader.display(activity, avatar, holder.avatar, R.drawable.base_avatar_round);
            // The wear overlay is hidden when there is no wear URL or the seat is secret.
            // Otherwise it is loaded with 0 passed as the placeholder argument, whereas the avatar
            // above passes base_avatar_round.
            if (TextUtils.isEmpty(roomSeatModel.getAvatarWear()) || roomSeatModel.isSecret()) {
                holder.userAvatarWear.setVisibility(View.GONE);
            } else {
                holder.userAvatarWear.setVisibility(View.VISIBLE);
                imageLoader.display(activity, roomSeatModel.getAvatarWear(), holder.userAvatarWear, 0);
            }
        }
    }

    private Activity activity;
    private OnSeatClickListener seatClickListener;
    private String currentUserId;

    /**
     * The activity is kept as the context for the image loads in AvatarSeatBinder; the current
     * user id is read once, at construction.
     */
    public RoomSeatViewBinder(Activity activity, OnSeatClickListener seatClickListener) {
        this.activity = activity;
        this.seatClickListener = seatClickListener;
        currentUserId = AppConfig.LoginStore.getUid();
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is fixed when the holder is created, so holders inflated before the seat-up
        // flag changes keep their old layout until new ones are created.
        return new ViewHolder(inflater.getContext(), inflater
                .inflate(LiveRoomManager.getInstance()
                        .isSeatUpEnabled() ? R.layout.live_room_seat_item_video : R.layout
                        .live_room_seat_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final RoomSeatModel item) {
        (item.isEmptySeat() ? new EmptySeatBinder() : new AvatarSeatBinder()).bind(holder, item);
        // Every bind replaces the row's click listener. The position is read at click time through
        // getPosition, so it reflects where the row sits now, and a null callback makes clicks do
        // nothing.
        holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (seatClickListener != null) {
                    seatClickListener.onSeatClick(item, getPosition(holder));
                }
            }
        });
    }

    /**
     * Receives the clicked seat's model and the row position as read at click time.
     */
    public interface OnSeatClickListener {
        /**
         * 点击麦序
         *
         * @param item     数据对象
         * @param position 位置的index
         */
        void onSeatClick(RoomSeatModel item, int position);
    }
}
