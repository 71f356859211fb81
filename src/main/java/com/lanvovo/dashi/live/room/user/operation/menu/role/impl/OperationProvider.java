/*
 * Builds the list of menu entries for a live-room user, choosing the entries by that user's role.
 * It picks a role-specific delegate, which takes entries by resource id from a map the caller
 * supplies. The delegate's list is then re-keyed and run through an OperationBuilder with four
 * operation groups, and the resulting values are returned in map order. Manager authority is
 * checked before the role, and any role not matched falls back to DefaultOperationProvider.
 */
package com.lanvovo.dashi.live.room.user.operation.menu.role.impl;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleInfo;
import com.lanvovo.dashi.live.room.user.operation.menu.OperationCallback;
import com.lanvovo.dashi.live.room.user.seatmenu.DefaultOperationProvider;
import com.lanvovo.dashi.live.room.user.operation.menu.base.OperationsProvider;
import com.lanvovo.dashi.live.room.user.seatmenu.RoleOperationsProvider;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class OperationProvider extends RoleOperationsProvider {
    /**
     * The constructor arguments are kept here as well as passed to super, because create needs
     * them again on every buildOperations call.
     */
    private Context context;

    private UserRoleInfo roleType;

    private OperationCallback callback;

    public OperationProvider(Context context, UserRoleInfo roleType, OperationCallback callback) {
        super(context, roleType, callback);
        this.context = context;
        this.roleType = roleType;
        this.callback = callback;
    }

    /**
     * Checks run in order and the first match wins, so a SEAT_UP_USER who also has manager
     * authority gets DefaultOperationProvider rather than SeatUpProvider.
     */
    private OperationsProvider create(
            Context context,
            UserRoleInfo roleType,
            OperationCallback callback
    ) {
        UserRoleEnum userRole = roleType.getUserRole();
        if (roleType.isHasManagerAuthority()) {
            return new DefaultOperationProvider();
        }
        if (UserRoleEnum.NORMAL_USER == userRole) {
            return new NormalUserProvider(context, roleType, callback);
        }
        if (UserRoleEnum.SEAT_UP_USER == userRole) {
            return new SeatUpProvider(context, roleType, callback);
        }
        // Both queue roles, including the first user in the queue, share one menu.
        if (UserRoleEnum.SEAT_QUEUE_USER == userRole || UserRoleEnum.SEAT_QUEUE_FIRST_USER == userRole) {
            return new SeatQueueProvider(context, roleType, callback);
        }

        return new DefaultOperationProvider();
    }

    @Override
    public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> idOperationModelMap) {
        // create runs on every call, so the authority and role checks use roleType's values at the
        // time the menu is built.
        List<OperationModel> list = create(context, roleType, callback).buildOperations(idOperationModelMap);
        OperationBuilder builder = new OperationBuilder(roleType);
        builder.add(new WatchProfileOperations());
        builder.add(new ModerationOperations());
        builder.add(new QueueOperations());
        builder.add(new SeatOperations());
        // The delegate's list is turned into a keyed map before the four groups are applied, and
        // the builder's result map decides the final entries and their order.
        LinkedHashMap<Integer, OperationModel> map = builder.build(toIndexedMap(list));
        return new ArrayList<>(map.values());
    }

    /**
     * Menu for a user who is neither on a seat nor in the seat queue: ban talk, cancel ban talk,
     * then kick out of room, in that order.
     */
    private static class NormalUserProvider extends RoleOperationsProvider {

        /**
         * 观看用户菜单（不在麦上、不在排麦队）
         *
         * @param context  上下文
         * @param callback 回调
         */
        NormalUserProvider(Context context, UserRoleInfo roleType, OperationCallback callback) {
            super(context, roleType, callback);
        }

        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> idOperationModelMap) {
            List<OperationModel> list = new ArrayList<>();
            // LinkedHashMap.get returns null for an id the caller's map lacks, and that null is
            // added to the list as is.
            list.add(idOperationModelMap.get(R.id.live_room_ban_talk));
            list.add(idOperationModelMap.get(R.id.live_room_cancel_ban_talk));
            list.add(idOperationModelMap.get(R.id.live_room_kick_out_room));
            return list;
        }
    }

    /**
     * Menu for a user on a seat: watch profile, then kick out of room.
     */
    private static class SeatUpProvider extends RoleOperationsProvider {

        /**
         * 上麦用户菜单
         *
         * @param context  上下文
         * @param callback 回调
         */
        SeatUpProvider(Context context, UserRoleInfo roleType, OperationCallback callback) {
            super(context, roleType, callback);
        }

        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> idOperationModelMap) {
            List<OperationModel> list = new ArrayList<>();
            list.add(idOperationModelMap.get(R.id.live_room_watch_profile));
            list.add(idOperationModelMap.get(R.id.live_room_kick_out_room));
            return list;
        }
    }

    /**
     * Menu for a queued user: watch profile, jump to the top seat, kick out of the queue, then
     * kick out of room.
     */
    private static class SeatQueueProvider extends RoleOperationsProvider {

        /**
         * 排麦用户菜单
         *
         * @param context  上下文
         * @param callback 回调
         */
        SeatQueueProvider(Context context, UserRoleInfo roleType, OperationCallback callback) {
            super(context, roleType, callback);
        }

        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> idOperationModelMap) {
            List<OperationModel> list = new ArrayList<>();
            list.add(idOperationModelMap.get(R.id.live_room_watch_profile));
            list.add(idOperationModelMap.get(R.id.live_room_jump_top_seat));
            list.add(idOperationModelMap.get(R.id.live_room_kick_out_queue));
            list.add(idOperationModelMap.get(R.id.live_room_kick_out_room));
            return list;
        }
    }
}
