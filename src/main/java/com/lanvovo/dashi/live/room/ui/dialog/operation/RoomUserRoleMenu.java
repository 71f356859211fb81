/*
 * Builds the bottom-sheet operation list shown for a live-room user by picking a menu for that
 * user's role, then passing the picked entries through a chain of role processors. The constructor
 * stores the context, target role info and callback. getOperationModels receives every available
 * entry keyed by view id and asks createOperationsProvider for a role-specific selection in
 * display order. It rebuilds that selection into a map with indexByViewId and hands it to a
 * RoleOperationsProvider.OperationProvider with six processors added. Each nested menu only
 * selects entries from the incoming map and builds no models itself.
 */
package com.lanvovo.dashi.live.room.ui.dialog.operation;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleInfo;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.ui.dialog.seatoperation.OperationCallback;
import com.lanvovo.dashi.live.room.ui.dialog.seatoperation.SeatUpOperationDialog;
import com.lanvovo.dashi.live.room.user.seatmenu.operation.UserOperationCallback;
import com.lanvovo.dashi.live.room.user.seatmenu.DefaultOperationProvider;
import com.lanvovo.dashi.live.room.user.seatmenu.operation.provider.OperationModelsProvider;
import com.lanvovo.dashi.live.room.user.seatmenu.RoleOperationsProvider;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RoomUserRoleMenu extends SeatUpOperationDialog {


    /**
     * Kept because the menu is chosen inside getOperationModels, after construction, rather than
     * in the constructor.
     */
    private Context context;
    private UserRoleInfo roleType;
    private UserOperationCallback callback;

    public RoomUserRoleMenu(Context context, UserRoleInfo targetUserRoleType, OperationCallback callback) {
        super(context, targetUserRoleType, callback);
        this.context = context;
        this.roleType = targetUserRoleType;
        this.callback = callback;
    }


    /**
     * Manager authority is checked before the seat role, so a user with manager authority gets
     * ManagerMenu whatever their UserRoleEnum is. A role matching none of the branches falls back
     * to DefaultOperationProvider. A new provider is built on every call.
     */
    private OperationModelsProvider createOperationsProvider(Context context, UserRoleInfo targetUserRoleType,
                                                             UserOperationCallback callback) {
        UserRoleEnum userRoleEnum = targetUserRoleType.getUserRole();
        if (targetUserRoleType.isHasManagerAuthority()) {
            return new RoomUserRoleMenu.ManagerMenu(context, targetUserRoleType, callback);
        } else if (UserRoleEnum.NORMAL_USER == userRoleEnum) {
            return new RoomUserRoleMenu.NormalUserMenu(context, targetUserRoleType, callback);
        } else if (UserRoleEnum.SEAT_UP_USER == userRoleEnum) {
            return new RoomUserRoleMenu.SeatUpMenu(context, targetUserRoleType, callback);
        } else if (UserRoleEnum.SEAT_QUEUE_USER == userRoleEnum) {
            return new RoomUserRoleMenu.SeatQueueMenu(context, targetUserRoleType, callback);
        } else if(UserRoleEnum.SEAT_QUEUE_FIRST_USER == userRoleEnum){
            return new RoomUserRoleMenu.SeatQueueFirstMenu(context, targetUserRoleType, callback);
        }
        return new DefaultOperationProvider();
    }


    @Override
    public List<OperationModel> getOperationModels(LinkedHashMap<Integer, OperationModel> modelLinkedHashMap) {
        // map.get yields null for any id absent from modelLinkedHashMap, and the nested menus add
        // that null to their list as is.
        List<OperationModel> operationModels = createOperationsProvider(context, roleType, callback).getOperationModels(modelLinkedHashMap);
        // The processors are added in this fixed order, with the dialog's own
        // SeatUpOperationDialog.OperationProcessor placed between the seat-up and normal
        // processors.
        RoleOperationsProvider.OperationProvider operationProvider = new RoleOperationsProvider.OperationProvider(roleType);
        operationProvider.addProcessor(new RoleOperationsProvider.DefaultOperations());
        operationProvider.addProcessor(new RoleOperationsProvider.ManagerOperations());
        operationProvider.addProcessor(new RoleOperationsProvider.QueueOperations());
        operationProvider.addProcessor(new RoleOperationsProvider.SeatUpOperations());
        operationProvider.addProcessor(new SeatUpOperationDialog.OperationProcessor());
        operationProvider.addProcessor(new RoleOperationsProvider.NormalOperations());
        LinkedHashMap<Integer, OperationModel> resolve = operationProvider.resolveOperations(indexByViewId(operationModels));
        // Copying the LinkedHashMap values keeps the map's iteration order as the order of the
        // returned list.
        return new ArrayList<>(resolve.values());
    }


    /**
     * Selection for a plain audience member: social entries (follow, following, home page, more),
     * then both the ban-talk and cancel-ban-talk entries, then kick out of the room, seven entries
     * in all.
     */
    private static class NormalUserMenu extends RoleOperationsProvider {

        NormalUserMenu(Context context, UserRoleInfo targetUserRoleType, UserOperationCallback callback) {
            super(context, targetUserRoleType, callback);
        }

        @Override
        public List<OperationModel> getOperationModels(LinkedHashMap<Integer, OperationModel> map) {
            List<OperationModel> list = new ArrayList<>();
            list.add(map.get(R.id.live_room_follow));
            list.add(map.get(R.id.live_room_following));
            list.add(map.get(R.id.live_room_watch_home));
            list.add(map.get(R.id.live_room_more));
            list.add(map.get(R.id.live_room_ban_talk));
            list.add(map.get(R.id.live_room_cancel_ban_talk));
            list.add(map.get(R.id.live_room_kick_out_room));
            return list;
        }
    }

    /**
     * Selection for a target with manager authority: only follow, following and home page, with no
     * moderation entries.
     */
    private static class ManagerMenu extends RoleOperationsProvider {

        ManagerMenu(Context context, UserRoleInfo targetUserRoleType, UserOperationCallback callback) {
            super(context, targetUserRoleType, callback);
        }

        @Override
        public List<OperationModel> getOperationModels(LinkedHashMap<Integer, OperationModel> map) {
            List<OperationModel> list = new ArrayList<>();
            list.add(map.get(R.id.live_room_follow));
            list.add(map.get(R.id.live_room_following));
            list.add(map.get(R.id.live_room_watch_home));
            return list;
        }
    }

    /**
     * Selection for a user on a seat: social entries, mic controls, then asking the user to leave
     * the seat and kicking them out of the room.
     */
    private static class SeatUpMenu extends RoleOperationsProvider {

        SeatUpMenu(Context context, UserRoleInfo targetUserRoleType, UserOperationCallback callback) {
            super(context, targetUserRoleType, callback);
        }

        @Override
        public List<OperationModel> getOperationModels(LinkedHashMap<Integer, OperationModel> map) {
            List<OperationModel> list = new ArrayList<>();
            list.add(map.get(R.id.live_room_follow));
            list.add(map.get(R.id.live_room_following));
            list.add(map.get(R.id.live_room_watch_home));
            list.add(map.get(R.id.live_room_more));
            list.add(map.get(R.id.live_room_enable_mic));
            list.add(map.get(R.id.live_room_disable_mic));
            // Camera entries are added only when LiveRoomManager reports a video live, so an audio
            // room yields eight entries and a video room ten.
            if (LiveRoomManager.getInstance().isVideoLive()) {
                list.add(map.get(R.id.live_room_enable_camera));
                list.add(map.get(R.id.live_room_disable_camera));
            }
            list.add(map.get(R.id.live_room_please_leave_seat));
            list.add(map.get(R.id.live_room_kick_out_room));
            return list;
        }

    }

    /**
     * Selection for the first user in the seat queue. Unlike the other role menus it has no
     * following entry. It offers removal from the queue and from the room.
     */
    private static class SeatQueueFirstMenu extends RoleOperationsProvider {

        SeatQueueFirstMenu(Context context, UserRoleInfo targetUserRoleType, UserOperationCallback callback) {
            super(context, targetUserRoleType, callback);
        }

        @Override
        public List<OperationModel> getOperationModels(LinkedHashMap<Integer, OperationModel> map) {
            List<OperationModel> list = new ArrayList<>();
            list.add(map.get(R.id.live_room_follow));
            list.add(map.get(R.id.live_room_watch_home));
            list.add(map.get(R.id.live_room_more));
            list.add(map.get(R.id.live_room_kick_out_queue));
            list.add(map.get(R.id.live_room_kick_out_room));
            return list;
        }

    }

    /**
     * Selection for a queued user who is not first. It adds a jump-to-top-of-queue entry ahead of
     * removal from the queue and from the room, seven entries in all.
     */
    private static class SeatQueueMenu extends RoleOperationsProvider {

        SeatQueueMenu(Context context, UserRoleInfo targetUserRoleType, UserOperationCallback callback) {
            super(context, targetUserRoleType, callback);
        }

        @Override
        public List<OperationModel> getOperationModels(LinkedHashMap<Integer, OperationModel> map) {
            List<OperationModel> list = new ArrayList<>();
            list.add(map.get(R.id.live_room_follow));
            list.add(map.get(R.id.live_room_following));
            list.add(map.get(R.id.live_room_watch_home));
            list.add(map.get(R.id.live_room_more));
            list.add(map.get(R.id.live_room_jump_top_seat));
            list.add(map.get(R.id.live_room_kick_out_queue));
            list.add(map.get(R.id.live_room_kick_out_room));
            return list;
        }


    }
}
