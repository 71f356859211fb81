package com.lanvovo.dashi.live.room.ui.dialog.operation;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.ui.dialog.seatup.SeatUpOperationDialog;
import com.lanvovo.dashi.live.room.ui.dialog.seatup.SeatUpUserOperator;
import com.lanvovo.dashi.live.room.user.action.selection.operation.BaseOperations;
import com.lanvovo.dashi.live.room.user.action.selection.operation.DefaultOperations;
import com.lanvovo.dashi.live.room.user.action.selection.operation.OperationFilter2;
import com.lanvovo.dashi.live.room.user.action.selection.operation.SeatUpUserOperations;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 上麦用户资料弹窗的高级操作：按上麦用户的麦克风、摄像头状态给出可选操作（UserSeatUpOperationDialog 用）。
 */
public class OperationHelper {

    private final Context context;

    public OperationHelper(Context context) {
        this.context = context;
    }

    /**
     * The card's menu for the user shown: only the master and the room managers act on others (as CustomEvent picks
     * for the room's user list; anyone else gets DefaultOperations). Their menu is the seat-up dialog's entries in the
     * order RoomOperationDialog's role menus give for the shown user's place, then its filters (SeatUpUserOperations':
     * talk, kick-out, manager, follow; the seat-up dialog's mic and camera).
     *
     * @param role      the viewer's role
     * @param roleState the role of the user shown
     * @param operator  the shown user's state
     */
    public BaseOperations getOperations(UserRoleState role, UserRoleState roleState, SeatUpUserOperator operator) {
        if (role == null || (role.getRole() != UserRoleEnum.TEACHER && !role.isActive())) {
            return new DefaultOperations();
        }
        SeatUpOperationDialog operations = new SeatUpOperationDialog(context, roleState, operator) {
        };
        SeatUpUserOperations target = new SeatUpUserOperations(context, roleState, operator) {
        };
        return operations.addFilter(new RoleMenu()).addFilter(target.new TalkFilter()).addFilter(target.new KickOutRoomFilter())
                .addFilter(target.new ManagerFilter()).addFilter(operations.new Listener()).addFilter(target.new FollowFilter());
    }

    /**
     * The menus of RoomOperationDialog (by the shown user's role; any other role gets none). That class stays out of
     * the build: its bases (OperationMenuBase, OperationDialogFactory, UserFactory, Filter1-5) are not in the tree.
     */
    private static class RoleMenu implements OperationFilter2 {

        @Override
        public boolean accepts(UserRoleEnum role) {
            return true;
        }

        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState user, LinkedHashMap<Integer, OperationModel> all) {
            UserRoleEnum place = user.getRole();
            List<Integer> ids = new ArrayList<>(Arrays.asList(R.id.live_room_follow, R.id.live_room_following));
            if (UserRoleEnum.SEAT_UP_USER == place) {
                ids.addAll(Arrays.asList(R.id.live_room_please_leave_seat, R.id.live_room_more, R.id.live_room_enable_mic, R.id.live_room_disable_mic));
                if (LiveRoomManager.getInstance().isSeatUpEnabled()) {
                    ids.addAll(Arrays.asList(R.id.live_room_enable_camera, R.id.live_room_disable_camera));
                }
                ids.addAll(Arrays.asList(R.id.live_room_kick_out_room, R.id.live_room_cancel_setup_manager));
            } else if (UserRoleEnum.SEAT_QUEUE_FIRST_USER == place) {
                ids.addAll(Arrays.asList(R.id.live_room_invitation_seat_up, R.id.live_room_more, R.id.live_room_kick_out_queue,
                        R.id.live_room_kick_out_room, R.id.live_room_cancel_setup_manager));
            } else if (UserRoleEnum.SEAT_QUEUE_USER == place) {
                ids.addAll(Arrays.asList(R.id.live_room_watch_home, R.id.live_room_more, R.id.live_room_jump_top_seat,
                        R.id.live_room_kick_out_queue, R.id.live_room_kick_out_room, R.id.live_room_cancel_setup_manager));
            } else if (UserRoleEnum.NORMAL_USER == place) {
                ids.addAll(Arrays.asList(R.id.live_room_watch_home, R.id.live_room_more));
                if (!user.isActive()) {
                    ids.addAll(Arrays.asList(R.id.live_room_setup_manager, R.id.live_room_cancel_setup_manager));
                }
                ids.addAll(Arrays.asList(R.id.live_room_ban_talk, R.id.live_room_cancel_ban_talk, R.id.live_room_kick_out_room));
            } else {
                ids.clear();
            }
            LinkedHashMap<Integer, OperationModel> menu = new LinkedHashMap<>();
            for (int id : ids) {
                if (all.containsKey(id)) {
                    menu.put(id, all.get(id));
                }
            }
            return menu;
        }
    }
}
