/*
 * Builds a room manager's menu from four fixed entries, then prunes them by the target's role and
 * ban flag before the role filters of the base class run. filterOperations removes entries by id
 * from the map that BaseOperations.build fills, so the entries left keep the order of
 * buildOperations.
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
 * A room manager's menu on a user of the room: the profile, banning or un-banning (by the ban
 * flag) and putting the user out. The master and other managers can only be looked at.
 */
public class AssistantOperations extends BaseOperations {

    /**
     * Also passed to the base class as its role, so the added role filters see the same state.
     */
    private final UserRoleState target;
    private final ApiContracts flags;

    public AssistantOperations(Context context, UserRoleState target, ApiContracts flags) {
        super(context, target, null);
        this.target = target;
        this.flags = flags;
    }

    @Override
    protected List<OperationModel> buildOperations(Context context) {
        List<OperationModel> models = new ArrayList<>();
        models.add(new OperationModel(getString(R.string.live_room_operation_watch_profile), R.id.live_room_watch_profile));
        models.add(new OperationModel(getString(R.string.live_room_operation_ban_talk), R.id.live_room_ban_talk));
        // Shown in red text; at most one of the two ban entries survives filtering.
        models.add(new OperationModel(getString(R.string.live_room_operation_cancel_ban_talk), R.id.live_room_cancel_ban_talk,
                R.color.base_text_color_red2));
        models.add(new OperationModel(getString(R.string.live_room_operation_kick_out_room), R.id.live_room_kick_out_room));
        return models;
    }

    @Override
    public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> operations) {
        // A target whose role is TEACHER or whose isActive() is true keeps only the profile entry;
        // a null target is handled like any other user.
        boolean protectedUser = target != null && (target.getRole() == UserRoleEnum.TEACHER || target.isActive());
        if (protectedUser) {
            operations.remove(R.id.live_room_ban_talk);
            operations.remove(R.id.live_room_cancel_ban_talk);
            operations.remove(R.id.live_room_kick_out_room);
        } else {
            boolean banned = flags != null && flags.isBanned();
            // With no flags the user counts as not banned, so "ban" stays and "cancel ban" goes.
            operations.remove(banned ? R.id.live_room_ban_talk : R.id.live_room_cancel_ban_talk);
        }
        // The base filters then see only the entries left here.
        return super.filterOperations(operations);
    }
}
