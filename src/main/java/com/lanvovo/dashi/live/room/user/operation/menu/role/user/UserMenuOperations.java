/*
 * Builds the list of menu operations offered for a live-room user. The role state chooses one
 * operation set: an active state or an unlisted role gets DefaultOperations, while normal, seated
 * and queued users each get a fixed selection of items, looked up by resource id in the item map
 * the caller passes in. getOperations then runs that selection through an OperationFilter built
 * with four filters from BaseOperations and returns the remaining values as a new list.
 */
package com.lanvovo.dashi.live.room.user.operation.menu.role.user;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.user.operation.menu.OperationCallback;
import com.lanvovo.dashi.live.room.user.action.selection.operation.BaseOperations;
import com.lanvovo.dashi.live.room.user.operation.menu.base.DefaultOperations;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Description：用户菜单操作集合
 */
public class UserMenuOperations extends BaseOperations {

    /**
     * The constructor keeps its own copies of these so that getOperations can pass them to
     * createOperations on each call.
     */
    private Context context;
    private UserRoleState userRoleState;
    private OperationCallback callback;

    public UserMenuOperations(Context context, UserRoleState userRoleState, OperationCallback callback) {
        super(context, userRoleState, callback);
        this.context = context;
        this.userRoleState = userRoleState;
        this.callback = callback;
    }

    /**
     * isActive is checked before the role, so an active state gets DefaultOperations whatever its
     * role. SEAT_QUEUE_USER and SEAT_QUEUE_FIRST_USER share one operation set.
     */
    private BaseOperations createOperations(Context context, UserRoleState userRoleState, OperationCallback callback) {
        UserRoleEnum ure = userRoleState.getRole();
        if (userRoleState.isActive()) {
            return new DefaultOperations();
        } else if (UserRoleEnum.NORMAL_USER == ure) {
            return new NormalUserOperations(context, userRoleState, callback);
        } else if (UserRoleEnum.SEAT_UP_USER == ure) {
            return new SeatUpOperations(context, userRoleState, callback);
        } else if (UserRoleEnum.SEAT_QUEUE_USER == ure || UserRoleEnum.SEAT_QUEUE_FIRST_USER == ure) {
            return new SeatQueueOperations(context, userRoleState, callback);
        } else {
            return new DefaultOperations();
        }
    }

    /**
     * Example: a SEAT_UP_USER that is not active gets the watch-profile and kick-out-room items,
     * which toMap turns into a map for the filters to work on.
     */
    @Override
    public List<OperationModel> getOperations(LinkedHashMap<Integer, OperationModel> dItemMap) {
        List<OperationModel> rList = createOperations(context, userRoleState, callback).getOperations(dItemMap);
        // The filter is built from the same role state that chose the operation set.
        OperationFilter of = new OperationFilter(userRoleState);
        BaseOperations.Filter2 f2 = new BaseOperations.Filter2();
        BaseOperations.Filter3 f3 = new BaseOperations.Filter3();
        BaseOperations.Filter4 f4 = new BaseOperations.Filter4();
        BaseOperations.Filter5 f5 = new BaseOperations.Filter5();
        of.addFilter(f2);
        of.addFilter(f3);
        of.addFilter(f4);
        of.addFilter(f5);
        // The filtered values are copied into a new ArrayList, so callers get a List rather than
        // the map's value view.
        return new ArrayList<>(of.filter(toMap(rList)).values());
    }

    /**
     * Description：普通用户菜单
     */
    private static class NormalUserOperations extends BaseOperations {

        NormalUserOperations(Context context, UserRoleState userRoleState, OperationCallback callback) {
            super(context, userRoleState, callback);
        }

        @Override
        public List<OperationModel> getOperations(LinkedHashMap<Integer, OperationModel> dItemMap) {
            List<OperationModel> rList = new ArrayList<>();
            // Map.get returns null for an id missing from dItemMap, and that null is added to the
            // list as is.
            rList.add(dItemMap.get(R.id.live_room_ban_talk));
            rList.add(dItemMap.get(R.id.live_room_cancel_ban_talk));
            rList.add(dItemMap.get(R.id.live_room_kick_out_room));
            return rList;
        }
    }

    /**
     * Description：上麦成员用户
     */
    private static class SeatUpOperations extends BaseOperations {

        SeatUpOperations(Context context, UserRoleState userRoleState, OperationCallback callback) {
            super(context, userRoleState, callback);
        }

        @Override
        public List<OperationModel> getOperations(LinkedHashMap<Integer, OperationModel> dItemMap) {
            List<OperationModel> rList = new ArrayList<>();
            // Seated members get only profile viewing and removal from the room.
            rList.add(dItemMap.get(R.id.live_room_watch_profile));
            rList.add(dItemMap.get(R.id.live_room_kick_out_room));
            return rList;
        }
    }

    /**
     * Description：排队用户
     */
    private static class SeatQueueOperations extends BaseOperations {

        SeatQueueOperations(Context context, UserRoleState userRoleState, OperationCallback callback) {
            super(context, userRoleState, callback);
        }

        @Override
        public List<OperationModel> getOperations(LinkedHashMap<Integer, OperationModel> dItemMap) {
            List<OperationModel> rList = new ArrayList<>();
            // Queued users get profile viewing, moving to the top of the seat queue, and removal
            // from either the queue or the room.
            rList.add(dItemMap.get(R.id.live_room_watch_profile));
            rList.add(dItemMap.get(R.id.live_room_jump_top_seat));
            rList.add(dItemMap.get(R.id.live_room_kick_out_queue));
            rList.add(dItemMap.get(R.id.live_room_kick_out_room));
            return rList;
        }
    }
}
