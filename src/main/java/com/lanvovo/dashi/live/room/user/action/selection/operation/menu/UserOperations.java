/*
 * Builds the list of actions shown when a user in a live room is tapped. getOperations reads the
 * tapped user's role and picks one of the nested role sets. That set pulls its entries from the
 * shared id-to-model map. The result then runs through an OperationFilter plus four more
 * BaseOperations filters, and the entries that remain are returned. Roles other than the four
 * handled ones fall back to DefaultOperations.
 */
package com.lanvovo.dashi.live.room.user.action.selection.operation.menu;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.user.action.selection.MenuFilter;
import com.lanvovo.dashi.live.room.user.action.selection.operation.BaseOperations;
import com.lanvovo.dashi.live.room.user.action.selection.base.DefaultOperations;
import com.lanvovo.dashi.live.room.user.action.selection.base.Operations;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 用户点击防纠操作集合
 */
public class UserOperations extends BaseOperations {

    /**
     * Kept here so getOperations can rebuild the per-role set on every call, using the same
     * context and role given to the constructor.
     */
    private Context context;

    private UserRoleState role;

    /**
     * Passed on to whichever nested set createOperations builds.
     */
    private MenuFilter menuFilter;

    public UserOperations(Context context, UserRoleState role,
                          MenuFilter filter) {
        super(context, role, filter);
        this.context = context;
        this.role = role;
        this.menuFilter = filter;
    }

    /**
     * Maps role.getRole() to one set. For example, SEAT_QUEUE_USER yields QueueOperations. A new
     * object is created on each call.
     */
    private Operations createOperations(Context context, UserRoleState role) {
        UserRoleEnum r = role.getRole();
        if (r == UserRoleEnum.SEAT_QUEUE_FIRST_USER) {
            return new InviteOperations(context, role, menuFilter);
        } else if (r == UserRoleEnum.SEAT_UP_USER) {
            return new SeatOperations(context, role, menuFilter);
        } else if (r == UserRoleEnum.SEAT_QUEUE_USER) {
            return new QueueOperations(context, role, menuFilter);
        } else if (r == UserRoleEnum.NORMAL_USER) {
            // NORMAL_USER is the role that gets ManagerOperations.
            return new ManagerOperations(context, role, menuFilter);
        } else {
            // Used for any other role value.
            return new DefaultOperations();
        }
    }

    @Override
    public List<OperationModel> getOperations(LinkedHashMap<Integer, OperationModel> map) {
        // Because a fresh set is built every time, no state from the chosen role set carries over
        // between calls.
        List<OperationModel> operations = createOperations(context, role).getOperations(map);
        // The filter is built with the same role, and the four extra filters are added to it
        // before filtering runs.
        OperationFilter filter = new OperationFilter(role);
        filter.add(new BaseOperations.OperationFilter2());
        filter.add(new BaseOperations.OperationFilter3());
        filter.add(new BaseOperations.OperationFilter4());
        filter.add(new BaseOperations.OperationFilter5());
        // The list goes back into a map because filter.filter takes and returns a LinkedHashMap.
        // The values of the final map become the returned list.
        LinkedHashMap<Integer, OperationModel> m = toMap(operations);
        m = filter.filter(m);
        return new ArrayList<>(m.values());
    }

    /**
     * 排队首位用户的操作集合
     */
    private static class InviteOperations extends BaseOperations {

        InviteOperations(Context context, UserRoleState role, MenuFilter filter) {
            super(context, role, filter);
        }

        @Override
        public List<OperationModel> getOperations(LinkedHashMap<Integer, OperationModel> map) {
            // Entries are looked up by resource id and added in this order. Per Map.get, an id
            // missing from map adds a null entry.
            List<OperationModel> operations = new ArrayList<>();
            operations.add(map.get(R.id.live_room_watch_profile));
            operations.add(map.get(R.id.live_room_invitation_seat_up));
            operations.add(map.get(R.id.live_room_kick_out_queue));
            operations.add(map.get(R.id.live_room_kick_out_room));
            operations.add(map.get(R.id.live_room_cancel_setup_manager));
            return operations;
        }
    }

    /**
     * 上麦用户的操作集合
     */
    private static class SeatOperations extends BaseOperations {

        SeatOperations(Context context, UserRoleState role, MenuFilter filter) {
            super(context, role, filter);
        }

        @Override
        public List<OperationModel> getOperations(LinkedHashMap<Integer, OperationModel> map) {
            // Same shape as the queue-first set, but leave-seat replaces both invite and
            // kick-out-of-queue.
            List<OperationModel> operations = new ArrayList<>();
            operations.add(map.get(R.id.live_room_watch_profile));
            operations.add(map.get(R.id.live_room_please_leave_seat));
            operations.add(map.get(R.id.live_room_kick_out_room));
            operations.add(map.get(R.id.live_room_cancel_setup_manager));
            return operations;
        }
    }

    /**
     * 排队用户的操作集合
     */
    private static class QueueOperations extends BaseOperations {

        QueueOperations(Context context, UserRoleState role, MenuFilter filter) {
            super(context, role, filter);
        }

        @Override
        public List<OperationModel> getOperations(LinkedHashMap<Integer, OperationModel> map) {
            // Same as the queue-first set, except jump-to-top takes the place of invite.
            List<OperationModel> operations = new ArrayList<>();
            operations.add(map.get(R.id.live_room_watch_profile));
            operations.add(map.get(R.id.live_room_jump_top_seat));
            operations.add(map.get(R.id.live_room_kick_out_queue));
            operations.add(map.get(R.id.live_room_kick_out_room));
            operations.add(map.get(R.id.live_room_cancel_setup_manager));
            return operations;
        }
    }

    /**
     * 普通用户的操作集合
     */
    private static class ManagerOperations extends BaseOperations {

        ManagerOperations(Context context, UserRoleState role, MenuFilter filter) {
            super(context, role, filter);
        }

        @Override
        public List<OperationModel> getOperations(LinkedHashMap<Integer, OperationModel> map) {
            // Offers both directions of the manager and ban-talk toggles plus kick-out-of-room.
            // Unlike the other sets, it has no profile entry.
            List<OperationModel> operations = new ArrayList<>();
            operations.add(map.get(R.id.live_room_setup_manager));
            operations.add(map.get(R.id.live_room_cancel_setup_manager));
            operations.add(map.get(R.id.live_room_ban_talk));
            operations.add(map.get(R.id.live_room_cancel_ban_talk));
            operations.add(map.get(R.id.live_room_kick_out_room));
            return operations;
        }
    }
}
