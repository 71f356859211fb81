/*
 * Builds the master's menu from eleven fixed entries, then filterOperations prunes them in a fixed
 * order. It drops the seat entries by the target's role, one of the two ban entries by the flag,
 * and one of the two manager entries by isActive(). Last, it drops every ban, kick-out-room and
 * manager entry for a TEACHER target. The pruning works on the id-keyed map from
 * BaseOperations.build, so the entries left keep the order of buildOperations.
 */
package com.lanvovo.dashi.live.room.user.action.selection.role.menu;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.user.action.selection.ApiContracts;
import com.lanvovo.dashi.live.room.user.action.selection.operation.BaseOperations;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The master's menu on a user of the room. Seat entries follow the user's place (a seated user can
 * be given more time or asked to leave, a queued one moved up or taken off the queue, the first in
 * the queue invited up); talk entries follow the ban flag; a room manager is offered "cancel manager", others
 * "set as manager"; the master himself cannot be banned or put out.
 */
public class TeacherOperations extends BaseOperations {

    /**
     * Also passed to the base class as its role, so the added role filters judge the same state.
     */
    private final UserRoleState target;
    private final ApiContracts flags;

    public TeacherOperations(Context context, UserRoleState target, ApiContracts flags) {
        super(context, target, null);
        this.target = target;
        this.flags = flags;
    }

    @Override
    protected List<OperationModel> buildOperations(Context context) {
        // The order here is the menu order, because removing keys from the LinkedHashMap leaves
        // the rest in place.
        List<OperationModel> models = new ArrayList<>();
        models.add(new OperationModel(getString(R.string.live_room_operation_watch_profile), R.id.live_room_watch_profile));
        models.add(new OperationModel(getString(R.string.live_room_operation_extra_time), R.id.live_room_extra_time));
        models.add(new OperationModel(getString(R.string.live_room_operation_invitation_seat_up), R.id.live_room_invitation_seat_up));
        models.add(new OperationModel(getString(R.string.live_room_operation_please_leave_seat), R.id.live_room_please_leave_seat));
        models.add(new OperationModel(getString(R.string.live_room_operation_jump_top_seat), R.id.live_room_jump_top_seat));
        models.add(new OperationModel(getString(R.string.live_room_operation_kick_out_queue), R.id.live_room_kick_out_queue));
        models.add(new OperationModel(getString(R.string.live_room_operation_ban_talk), R.id.live_room_ban_talk));
        models.add(new OperationModel(getString(R.string.live_room_operation_cancel_ban_talk), R.id.live_room_cancel_ban_talk,
                R.color.base_text_color_red2));
        models.add(new OperationModel(getString(R.string.live_room_operation_kick_out_room), R.id.live_room_kick_out_room));
        models.add(new OperationModel(getString(R.string.live_room_operation_setup_manager), R.id.live_room_setup_manager));
        models.add(new OperationModel(getString(R.string.live_room_operation_cancel_setup_manager), R.id.live_room_cancel_setup_manager));
        return models;
    }

    @Override
    public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> operations) {
        // A null target gives a null role, which matches none of the seat roles, so all six seat
        // entries are removed.
        UserRoleEnum role = target == null ? null : target.getRole();
        // Worked cases: SEAT_UP_USER keeps extra time and please-leave; SEAT_QUEUE_USER keeps
        // jump-to-top and kick-out-queue; SEAT_QUEUE_FIRST_USER keeps invite and kick-out-queue;
        // any other role keeps none of them.
        if (role != UserRoleEnum.SEAT_UP_USER) {
            operations.remove(R.id.live_room_extra_time);
            operations.remove(R.id.live_room_please_leave_seat);
        }
        if (role != UserRoleEnum.SEAT_QUEUE_USER) {
            operations.remove(R.id.live_room_jump_top_seat);
        }
        if (role != UserRoleEnum.SEAT_QUEUE_USER && role != UserRoleEnum.SEAT_QUEUE_FIRST_USER) {
            operations.remove(R.id.live_room_kick_out_queue);
        }
        if (role != UserRoleEnum.SEAT_QUEUE_FIRST_USER) {
            operations.remove(R.id.live_room_invitation_seat_up);
        }
        boolean banned = flags != null && flags.isBanned();
        // With no flags the user counts as not banned, so "ban" stays and "cancel ban" goes.
        operations.remove(banned ? R.id.live_room_ban_talk : R.id.live_room_cancel_ban_talk);
        boolean manager = target != null && target.isActive();
        // isActive() true removes "set as manager" and keeps "cancel manager"; a null target
        // counts as not active.
        operations.remove(manager ? R.id.live_room_setup_manager : R.id.live_room_cancel_setup_manager);
        // Runs after the flag checks, so it overrides what they kept. A TEACHER target matches no
        // seat role either, so it ends with the profile entry alone.
        if (role == UserRoleEnum.TEACHER) {
            operations.remove(R.id.live_room_ban_talk);
            operations.remove(R.id.live_room_cancel_ban_talk);
            operations.remove(R.id.live_room_kick_out_room);
            operations.remove(R.id.live_room_setup_manager);
            operations.remove(R.id.live_room_cancel_setup_manager);
        }
        // The base class's role filters then run on what is left.
        return super.filterOperations(operations);
    }
}
