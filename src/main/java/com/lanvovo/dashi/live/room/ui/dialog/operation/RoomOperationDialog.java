/*
 * Builds the operation menu for a room user, choosing its entries from the user's role state.
 * buildOperations picks one of four nested menu classes by the role enum, or a UserFactory for any
 * other role. That menu takes entries by resource id from the full id-to-model map, in a fixed
 * order. The list then goes through a chain of six filters built around the same role state. The
 * context, role state and factory given to the constructor are kept in fields, so each call builds
 * its menu from the same objects the parent dialog got.
 */
package com.lanvovo.dashi.live.room.ui.dialog.operation;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.ui.dialog.operation.OperationDialogFactory;
import com.lanvovo.dashi.live.room.ui.dialog.seatup.SeatUpOperationDialog;
import com.lanvovo.dashi.live.room.user.action.selection.OperationListener;
import com.lanvovo.dashi.live.room.user.action.selection.operation.BaseOperations;
import com.lanvovo.dashi.live.room.ui.dialog.operation.OperationMenuBase;
import com.lanvovo.dashi.live.room.user.action.selection.UserFactory;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 房间操作对话框，按用户角色生成操作菜单
 */
public class RoomOperationDialog extends SeatUpOperationDialog {

    /**
     * 作用 环境
     */
    private Context context;

    /**
     * 用户角色状态
     */
    private UserRoleState role;
    /**
     * 工厂接口
     */
    private OperationDialogFactory listener;

    /**
     * All three values also go to the parent, and the copies kept here are what buildOperations
     * and createOperationStrategy read.
     */
    public RoomOperationDialog(Context context, UserRoleState roleState, OperationDialogFactory listener) {
        super(context, roleState, listener);
        this.context = context;
        this.role = roleState;
        this.listener = listener;
    }

    @Override
    public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> operationsList) {
        //按角色创建基础操作列表
        BaseOperations base = createOperationStrategy(context, role);
        // The menu returns entries in its own order. A map get for an id not in operationsList
        // yields null, and that null is still placed in the list.
        List<OperationModel> list = base.buildOperations(operationsList);
        //对于已加载的写一个过滤动作
        OperationMenuBase.OperationFilter filter = new OperationMenuBase.OperationFilter(role);
        // Filters are registered in this fixed order, with SeatUpUserOperator between Filter4 and
        // Filter5, on a filter object that was given the current role state.
        filter.addFilter(new OperationMenuBase.Filter1());
        filter.addFilter(new OperationMenuBase.Filter2());
        filter.addFilter(new OperationMenuBase.Filter3());
        filter.addFilter(new OperationMenuBase.Filter4());
        filter.addFilter(new SeatUpUserOperator());
        filter.addFilter(new OperationMenuBase.Filter5());
        //进行过滤
        LinkedHashMap<Integer, OperationModel> map = filter.filter(getOperationsList(list));
        return new ArrayList<>(map.values());
    }

    /**
     * Matches the role enum with == in this order: SEAT_UP_USER, SEAT_QUEUE_FIRST_USER,
     * SEAT_QUEUE_USER, NORMAL_USER. A null enum matches none and, like any other role, falls
     * through to UserFactory. role must not be null, since getRole is called on it. The listener
     * passed down is the field, because there is no listener parameter.
     */
    private BaseOperations createOperationStrategy(Context context, UserRoleState role) {
        UserRoleEnum ure = role.getRole();
        if (UserRoleEnum.SEAT_UP_USER == ure) {
            return new SeatUpOperationMenu(context, role, listener);
        } else if (UserRoleEnum.SEAT_QUEUE_FIRST_USER == ure) {
            return new SeatOperationMenu(context, role, listener);
        } else if (UserRoleEnum.SEAT_QUEUE_USER == ure) {
            return new SeatedOperationMenu(context, role, listener);
        } else if (UserRoleEnum.NORMAL_USER == ure) {
            return new ManagerOperationMenu(context, role, listener);
        } else {
            return new UserFactory();
        }
    }

    /**
     * 普通用户
     */
    private static class ManagerOperationMenu extends OperationMenuBase {

        /**
         * 作用 环境
         *
         * @param context      环境
         * @param userViewModel 用户模型
         * @param listener     监听侦听器
         */
        ManagerOperationMenu(Context context, UserRoleState userViewModel, OperationListener listener) {
            super(context, userViewModel, listener);
        }

        /**
         * Used for NORMAL_USER. Yields nine entries, or seven when the role state reports an
         * assistant, because the manager set and cancel pair is then left out. The ban talk and
         * kick entries always follow that optional pair.
         */
        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> operationsList) {
            List<OperationModel> list = new ArrayList<>();
            list.add(operationsList.get(R.id.live_room_follow));
            list.add(operationsList.get(R.id.live_room_following));
            list.add(operationsList.get(R.id.live_room_watch_home));
            list.add(operationsList.get(R.id.live_room_more));
            if (!getUserViewModel().isAssistant()) {
                list.add(operationsList.get(R.id.live_room_setup_manager));
                list.add(operationsList.get(R.id.live_room_cancel_setup_manager));
            }
            list.add(operationsList.get(R.id.live_room_ban_talk));
            list.add(operationsList.get(R.id.live_room_cancel_ban_talk));
            list.add(operationsList.get(R.id.live_room_kick_out_room));
            return list;
        }
    }


    /**
     * 在等待队列最顶部 是坐席的情况
     */
    private static class SeatOperationMenu extends OperationMenuBase {

        /**
         * 作用 环境
         *
         * @param context      环境
         * @param userViewModel 用户模型
         * @param listener     监听侦听器
         */
        SeatOperationMenu(Context context, UserRoleState userViewModel, OperationListener listener) {
            super(context, userViewModel, listener);
        }

        /**
         * Used for SEAT_QUEUE_FIRST_USER and always gives seven entries. Unlike the queued-user
         * menu, it offers an invitation to the seat instead of the watch home and jump-to-top
         * entries.
         */
        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> operationsList) {
            List<OperationModel> list = new ArrayList<>();
            list.add(operationsList.get(R.id.live_room_follow));
            list.add(operationsList.get(R.id.live_room_following));
            list.add(operationsList.get(R.id.live_room_invitation_seat_up));
            list.add(operationsList.get(R.id.live_room_more));
            list.add(operationsList.get(R.id.live_room_kick_out_queue));
            list.add(operationsList.get(R.id.live_room_kick_out_room));
            list.add(operationsList.get(R.id.live_room_cancel_setup_manager));
            return list;
        }
    }


    /**
     * 在等待队列中的用户
     */
    private static class SeatedOperationMenu extends OperationMenuBase {

        /**
         * 作用 环境
         *
         * @param context      环境
         * @param userViewModel 用户模型
         * @param listener     监听侦听器
         */
        SeatedOperationMenu(Context context, UserRoleState userViewModel, OperationListener listener) {
            super(context, userViewModel, listener);
        }

        /**
         * Used for SEAT_QUEUE_USER and always gives eight entries. Jump to top seat sits between
         * more and removal from the queue, and the list ends with kick out room and cancel
         * manager.
         */
        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> operationsList) {
            List<OperationModel> list = new ArrayList<>();
            list.add(operationsList.get(R.id.live_room_follow));
            list.add(operationsList.get(R.id.live_room_following));
            list.add(operationsList.get(R.id.live_room_watch_home));
            list.add(operationsList.get(R.id.live_room_more));
            list.add(operationsList.get(R.id.live_room_jump_top_seat));
            list.add(operationsList.get(R.id.live_room_kick_out_queue));
            list.add(operationsList.get(R.id.live_room_kick_out_room));
            list.add(operationsList.get(R.id.live_room_cancel_setup_manager));
            return list;
        }
    }


    /**
     * 已上坐席的用户
     */
    private static class SeatUpOperationMenu extends OperationMenuBase {

        /**
         * 作用 环境
         *
         * @param context      环境
         * @param userViewModel 用户模型
         * @param listener     监听侦听器
         */
        public SeatUpOperationMenu(Context context, UserRoleState userViewModel, OperationListener listener) {
            super(context, userViewModel, listener);
        }

        /**
         * Used for SEAT_UP_USER. Mic enable and disable are always offered. The camera pair is
         * added only while the LiveRoomManager singleton reports seat up enabled, which gives ten
         * entries then and eight otherwise. Because that flag is read on each call, the menu
         * follows the room setting at build time.
         */
        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> operationsList) {
            List<OperationModel> list = new ArrayList<>();
            list.add(operationsList.get(R.id.live_room_follow));
            list.add(operationsList.get(R.id.live_room_following));
            list.add(operationsList.get(R.id.live_room_please_leave_seat));
            list.add(operationsList.get(R.id.live_room_more));
            list.add(operationsList.get(R.id.live_room_enable_mic));
            list.add(operationsList.get(R.id.live_room_disable_mic));
            if (LiveRoomManager.getInstance().isSeatUpEnabled()){
                list.add(operationsList.get(R.id.live_room_enable_camera));
                list.add(operationsList.get(R.id.live_room_disable_camera));
            }
            list.add(operationsList.get(R.id.live_room_kick_out_room));
            list.add(operationsList.get(R.id.live_room_cancel_setup_manager));
            return list;
        }
    }

}
