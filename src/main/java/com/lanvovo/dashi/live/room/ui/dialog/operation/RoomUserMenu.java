/*
 * Builds the action menu shown when a live-room user is tapped, from the tapped user's role.
 * getOperationModels is the entry point: it picks one of four nested providers by role, or a
 * default provider for any other role. The provider picks entries by resource id from the shared
 * operation map, and the resulting list then runs through six filters added in a fixed order. Each
 * call builds a fresh provider and processor from the context, role info and callback saved at
 * construction.
 */
package com.lanvovo.dashi.live.room.ui.dialog.operation;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleInfo;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.ui.dialog.seatoperation.OperationCallback;
import com.lanvovo.dashi.live.room.ui.dialog.seatoperation.SeatUpOperationDialog;
import com.lanvovo.dashi.live.room.user.seatmenu.operation.OperationProviderCallback;
import com.lanvovo.dashi.live.room.user.seatmenu.DefaultOperationProvider;
import com.lanvovo.dashi.live.room.user.seatmenu.operation.provider.OperationProvider;
import com.lanvovo.dashi.live.room.user.seatmenu.RoleOperationsProvider;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 用户操作菜单弹窗，按目标用户角色生成操作项
 */
public class RoomUserMenu extends SeatUpOperationDialog {
    /**
     * Copies of the constructor arguments, kept here because the role-based providers are built
     * later, on each call to getOperationModels, not in the constructor.
     */
    private Context context;
    private UserRoleInfo roleType;
    private OperationCallback callback;

    public RoomUserMenu(final Context context, final UserRoleInfo info, final OperationCallback callback) {
        super(context, info, callback);
        this.context = context;
        this.roleType = info;
        this.callback = callback;
    }

    /**
     * The role is compared by identity against four enum constants. Any other role, including a
     * null role, falls through to DefaultOperationProvider. The callback comes from the field, not
     * from a parameter.
     */
    private RoleOperationsProvider createOperationsProvider(final Context context, final UserRoleInfo info) {
        final UserRoleEnum roleEnum = info.getUserRole();
        if (UserRoleEnum.SEAT_UP_USER == roleEnum) {  //麦上用户点击用户的菜单弹窗
            return new SeatUpUserOperations(context, info, callback);

        } else if (UserRoleEnum.SEAT_QUEUE_FIRST_USER == roleEnum) {  //麦第一位置用户点击的弹窗
            return new QueueFirstUserOperations(context, info, callback);

        } else if (UserRoleEnum.SEAT_QUEUE_USER == roleEnum) {  //麦其他位置用户点击的弹窗
            return new SeatQueueUserOperations(context, info, callback);

        } else if (UserRoleEnum.NORMAL_USER == roleEnum) {  //普通用户
            return new NormalUserOperations(context, info, callback);

        } else {
            return new DefaultOperationProvider();
        }
    }

    @Override
    public List<OperationModel> getOperationModels(final LinkedHashMap<Integer, OperationModel> operationMap) {
        // The provider only selects and orders entries from operationMap. Whether an entry is
        // finally shown is decided by the filters below.
        final List<OperationModel> list = createOperationsProvider(context, roleType).getOperationModels(operationMap);

        // 依次用各过滤器处理角色对应的操作项
        final OperationProvider.OperationProcessor loader = new OperationProvider.OperationProcessor(roleType);
        // Filters are added in this order, and the processor is given the same role info the
        // provider used. Reordering these calls changes the sequence in which the filters see the
        // map.
        loader.addFilter(new OperationProvider.NormalUserFilter());
        loader.addFilter(new OperationProvider.SeatUpFilter());
        loader.addFilter(new OperationProvider.SeatDownFilter());
        loader.addFilter(new OperationProvider.CancelManagerFilter());
        loader.addFilter(new SeatUpOperationDialog.AllOperationsFilter());
        loader.addFilter(new OperationProvider.BanTalkFilter());

        // toIndexedMap turns the provider's list back into a map for the processor. The menu order
        // is the iteration order of the map that process returns.
        final LinkedHashMap<Integer, OperationModel> processMap = loader.process(toIndexedMap(list));
        // Copies the map's values into a new list, so the caller does not hold a live view of
        // processMap.
        final List<OperationModel> checkList = new ArrayList<>(processMap.values());

        return checkList;
    }


    /**
     * 普通用户
     */
    private static class NormalUserOperations extends OperationProvider {

        NormalUserOperations(final Context context, final UserRoleInfo info,
                             final OperationProviderCallback callback) {
            super(context, info, callback);
        }

        @Override
        public List<OperationModel> getOperationModels(final LinkedHashMap<Integer, OperationModel> operationMap) {
            final List<OperationModel> list = new ArrayList<>();
            list.add(operationMap.get(R.id.live_room_follow));
            list.add(operationMap.get(R.id.live_room_following));
            list.add(operationMap.get(R.id.live_room_watch_home));
            list.add(operationMap.get(R.id.live_room_more));

            // The two manager items are added only when the role info says the target lacks
            // manager authority. With authority, the list goes straight from the "more" item to
            // the ban-talk items.
            if (!getRoleInfo().isHasManagerAuthority()) {     //无管理员权限时显示管理员设置项
                list.add(operationMap.get(R.id.live_room_setup_manager));
                list.add(operationMap.get(R.id.live_room_cancel_setup_manager));
            }

            // Both members of each paired action, such as ban and cancel ban, are always added
            // together here.
            list.add(operationMap.get(R.id.live_room_ban_talk));
            list.add(operationMap.get(R.id.live_room_cancel_ban_talk));

            list.add(operationMap.get(R.id.live_room_kick_out_room));
            return list;
        }
    }

    /**
     * 麦第一位置用户点击的弹窗
     */
    private static class QueueFirstUserOperations extends OperationProvider {

        QueueFirstUserOperations(final Context context, final UserRoleInfo info,
                                 final OperationProviderCallback callback) {
            super(context, info, callback);
        }

        @Override
        public List<OperationModel> getOperationModels(final LinkedHashMap<Integer, OperationModel> operationMap) {
            final List<OperationModel> list = new ArrayList<>();
            list.add(operationMap.get(R.id.live_room_follow));
            list.add(operationMap.get(R.id.live_room_following));
            list.add(operationMap.get(R.id.live_room_invitation_seat_up));
            list.add(operationMap.get(R.id.live_room_more));

            // Removing the user from the queue comes before removing them from the room. Cancel
            // manager is listed without the authority check that normal users get.
            list.add(operationMap.get(R.id.live_room_kick_out_queue));
            list.add(operationMap.get(R.id.live_room_kick_out_room));
            list.add(operationMap.get(R.id.live_room_cancel_setup_manager));            //取消管理员

            return list;
        }
    }

    /**
     * 麦其他位置用户点击的弹窗
     */
    private static class SeatQueueUserOperations extends OperationProvider {

        SeatQueueUserOperations(final Context context, final UserRoleInfo info,
                                final OperationProviderCallback callback) {
            super(context, info, callback);
        }

        @Override
        public List<OperationModel> getOperationModels(final LinkedHashMap<Integer, OperationModel> operationMap) {
            final List<OperationModel> list = new ArrayList<>();

            list.add(operationMap.get(R.id.live_room_follow));
            list.add(operationMap.get(R.id.live_room_following));
            list.add(operationMap.get(R.id.live_room_watch_home));
            list.add(operationMap.get(R.id.live_room_more));

            list.add(operationMap.get(R.id.live_room_jump_top_seat));

            list.add(operationMap.get(R.id.live_room_kick_out_queue));
            list.add(operationMap.get(R.id.live_room_kick_out_room));
            list.add(operationMap.get(R.id.live_room_cancel_setup_manager));            //取消管理员

            return list;
        }
    }

    /**
     * 麦上用户点击用户的菜单弹窗
     */
    private static class SeatUpUserOperations extends OperationProvider {
        public SeatUpUserOperations(Context context, UserRoleInfo info, OperationProviderCallback callback) {
            super(context, info, callback);
        }

        @Override
        public List<OperationModel> getOperationModels(final LinkedHashMap<Integer, OperationModel> operationMap) {
            final List<OperationModel> list = new ArrayList<>();

            list.add(operationMap.get(R.id.live_room_follow));
            list.add(operationMap.get(R.id.live_room_following));
            list.add(operationMap.get(R.id.live_room_please_leave_seat));
            list.add(operationMap.get(R.id.live_room_more));

            list.add(operationMap.get(R.id.live_room_enable_mic));          //开启麦克风
            list.add(operationMap.get(R.id.live_room_disable_mic));         //关闭麦克风
            if (LiveRoomManager.getInstance().isVideoLive()) {
                list.add(operationMap.get(R.id.live_room_enable_camera));       //开启摄像头
                list.add(operationMap.get(R.id.live_room_disable_camera));      //关闭摄像头
            }
            // Kick out of room and cancel manager close the list in every branch of the camera
            // check.
            list.add(operationMap.get(R.id.live_room_kick_out_room));           //踢出房间

            list.add(operationMap.get(R.id.live_room_cancel_setup_manager));   //取消管理员

            return list;
        }
    }

}
