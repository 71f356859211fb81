/*
 * Defines the full list of moderation actions for a selected room user, plus filters that prune
 * that menu by the target's role and state. buildOperations returns eleven entries in a fixed
 * order. OperationFilterGroup runs each added OperationFilter2 in insertion order over a
 * LinkedHashMap keyed by action id. It skips filters whose accepts rejects the role and feeds each
 * result into the next filter. The inner filter classes are non-static, so they read the outer
 * operator to decide which entry of each pair to drop.
 */
package com.lanvovo.dashi.live.room.user.action.selection.operation;

import android.content.Context;
import android.content.res.Resources;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.user.action.selection.OperationTarget;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 上麦用户管理操作
 */
public abstract class SeatUpUserOperations extends BaseOperations {

    /**
     * Target user's state, queried by the inner filters for talk ban, seat, invite and follow
     * status.
     */
    private OperationTarget operator;

    private UserRoleState role;

    /**
     * Both values are stored as given and read later by the getters and the inner filters.
     */
    public SeatUpUserOperations(Context context, UserRoleState role, OperationTarget operator) {
        super(context);
        this.role = role;
        this.operator = operator;
    }

    public UserRoleEnum getUserRole() {
        return role.getRole();
    }

    public OperationTarget getOperator() {
        return operator;
    }

    /**
     * Both entries of every on/off pair (ban/cancel ban, setup/cancel manager) are included here,
     * and the filters remove whichever one does not apply. Only cancel ban talk carries a color
     * resource as a third argument.
     */
    @Override
    protected List<OperationModel> buildOperations(Context context) {
        Resources res = context.getResources();
        ArrayList<OperationModel> models = new ArrayList<>();
        // 查看资料
        models.add(new OperationModel(res.getString(R.string.live_room_operation_watch_profile), R.id
                .live_room_watch_profile));
        // 加时
        models.add(new OperationModel(res.getString(R.string.live_room_operation_extra_time), R.id
                .live_room_extra_time));
        // 邀请上座
        models.add(new OperationModel(getString(R.string.live_room_operation_invitation_seat_up), R
                .id.live_room_invitation_seat_up));
        // 请下座位
        models.add(new OperationModel(getString(R.string.live_room_operation_please_leave_seat), R
                .id.live_room_please_leave_seat));
        // 跳上对应位置
        models.add(new OperationModel(getString(R.string.live_room_operation_jump_top_seat), R.id
                .live_room_jump_top_seat));
        // 清理对应位置排队
        models.add(new OperationModel(res.getString(R.string.live_room_operation_kick_out_queue),
                R.id.live_room_kick_out_queue));
        // 禁言
        models.add(new OperationModel(getString(R.string.live_room_operation_ban_talk), R
                .id.live_room_ban_talk));
        // 取消禁言
        models.add(new OperationModel(getString(R.string.live_room_operation_cancel_ban_talk), R
                .id.live_room_cancel_ban_talk, R.color.base_text_color_red2));
        // 踢出直播间
        models.add(new OperationModel(getString(R.string.live_room_operation_kick_out_room), R.id
                .live_room_kick_out_room));
        // 设为管理
        models.add(new OperationModel(getString(R.string.live_room_operation_setup_manager), R
                .id.live_room_setup_manager));
        // 撤销管理
        models.add(new OperationModel(getString(R.string.live_room_operation_cancel_setup_manager), R
                .id.live_room_cancel_setup_manager));
        return models;
    }

    /**
     * 操作过滤
     */
    public static class OperationFilterGroup {

        private UserRoleState role;
        private List<OperationFilter2> filters;

        public OperationFilterGroup(UserRoleState role) {
            this.role = role;
            filters = new ArrayList<>();
        }

        /**
         * The same map instance normally flows through every filter, because each filter shown
         * mutates and returns its input. For a SEAT_UP_USER the talk, seat-up, manager and follow
         * filters all apply. Both ban entries end up removed whatever the order, because removing
         * an absent key does nothing.
         */
        public LinkedHashMap<Integer, OperationModel> filter(LinkedHashMap<Integer,
                OperationModel> models) {
            for (OperationFilter2 filter : filters) {
                if (filter.accepts(role.getRole())) {
                    models = filter.filter(role, models);
                }
            }
            return models;
        }

        /**
         * Filters run in the order they are added here.
         */
        public void add(OperationFilter2 filter) {
            filters.add(filter);
        }
    }

    /**
     * 禁言菜单过滤器
     */
    public class TalkFilter implements OperationFilter2 {

        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState role,
                                                             LinkedHashMap<Integer, OperationModel> models) {
            // Leaves exactly one of the two ban entries: a banned user keeps only cancel ban talk,
            // and any other user keeps only ban talk.
            if (operator.isTalkBanned()) {
                models.remove(R.id.live_room_ban_talk);
            } else {
                // 取消禁言
                models.remove(R.id.live_room_cancel_ban_talk);
            }
            return models;
        }

        @Override
        public boolean accepts(UserRoleEnum role) {
            // 上座用户/第一排队/普通排队/普通用户/ 支持禁言操作
            return role == UserRoleEnum.SEAT_QUEUE_FIRST_USER || role == UserRoleEnum
                    .SEAT_UP_USER
                    || role == UserRoleEnum.SEAT_QUEUE_USER || role == UserRoleEnum.NORMAL_USER;
        }
    }

    /**
     * 踢出房间操作
     */
    public class KickOutRoomFilter implements OperationFilter2 {

        @Override
        public LinkedHashMap<Integer, OperationModel> filter(
                UserRoleState role,
                LinkedHashMap<Integer, OperationModel> models) {
            // Removes kick-out unconditionally, because accepts already limits this filter to
            // TEACHER targets.
            models.remove(R.id.live_room_kick_out_room);
            return models;
        }

        @Override
        public boolean accepts(UserRoleEnum role) {
            // 老师用户不可被踢出房间
            return role == UserRoleEnum.TEACHER;
        }
    }

    /**
     * 上座菜单过滤器
     */
    public class SeatUpFilter implements OperationFilter2 {

        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState role,
                                                             LinkedHashMap<Integer, OperationModel> models) {
            // A seated target loses both ban entries, whichever one TalkFilter kept.
            if (role.getRole() == UserRoleEnum.SEAT_UP_USER) {
                models.remove(R.id.live_room_ban_talk);
                models.remove(R.id.live_room_cancel_ban_talk);
            }
            // Drops the jump-to-seat entry when the operator reports seat-up enabled, and drops
            // the invite entry once the user has already been invited.
            if (operator.isSeatUpEnabled()) {
                models.remove(R.id.live_room_jump_top_seat);
            }
            if (operator.isInvited()) {
                models.remove(R.id.live_room_invitation_seat_up);
            }
            return models;
        }

        @Override
        public boolean accepts(UserRoleEnum role) {
            // 排队及上座用户
            return role == UserRoleEnum.SEAT_QUEUE_FIRST_USER || role == UserRoleEnum
                    .SEAT_QUEUE_USER || role == UserRoleEnum.SEAT_UP_USER;
        }

    }

    /**
     * 管理员操作
     */
    public class ManagerFilter implements OperationFilter2 {

        @Override
        public LinkedHashMap<Integer, OperationModel> filter(
                UserRoleState role,
                LinkedHashMap<Integer, OperationModel> models) {
            // An active role state keeps only cancel manager, and an inactive one keeps only setup
            // manager.
            if (role.isActive()) {
                models.remove(R.id.live_room_setup_manager);
            } else {
                models.remove(R.id.live_room_cancel_setup_manager);
            }
            return models;
        }

        @Override
        public boolean accepts(UserRoleEnum role) {
            // 普通用户/排队用户/上座用户
            return role == UserRoleEnum.NORMAL_USER || role == UserRoleEnum.SEAT_QUEUE_FIRST_USER || role == UserRoleEnum
                    .SEAT_QUEUE_USER || role == UserRoleEnum.SEAT_UP_USER;
        }
    }

    /**
     * 关注操作
     */
    public class FollowFilter implements OperationFilter2 {

        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState role,
                                                             LinkedHashMap<Integer, OperationModel> models) {
            // A followed user loses the follow entry and keeps following; otherwise following is
            // removed.
            if (operator.isFollowing()) {
                models.remove(R.id.live_room_follow);
            } else {
                models.remove(R.id.live_room_following);
            }
            return models;
        }

        @Override
        public boolean accepts(UserRoleEnum role) {
            // Applies to every role, including TEACHER, which only KickOutRoomFilter otherwise
            // accepts.
            return true;
        }
    }

}
