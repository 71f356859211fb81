/*
 * Binds each live room tool-box item to a row view. It picks the icon and label from the item's
 * type, and for some types also from its forbid, mic or camera state string. It also sets a click
 * handler that passes the tap, with the current user role, to one shared callback. For items
 * flagged as having progress, it runs a circular countdown whose progress and running flag are
 * written back into the item's data model, so a rebound row can resume it. The role and callback
 * come from bind() and are read at click time, and clearListener() turns clicks into no-ops.
 */
package com.lanvovo.dashi.live.room.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.enums.RoomToolTypeEnum;
import com.lanvovo.dashi.live.room.model.RoomToolModel;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxCallback;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxDataModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.CircleProgressWithTextView;

public class RoomToolViewBinder extends ItemViewBinder<RoomToolModel, RoomToolViewBinder.ViewHolder> {
    /**
     * Receives tool clicks. It is null until bind() and again after clearListener(), and while it
     * is null the click handler skips dispatch, tracking and the progress refresh.
     */
    private ToolBoxCallback actionListener;

    /**
     * Passed to every callback method; stays null until bind() is called.
     */
    private UserRoleEnum userRole;

    /**
     * 刷新倒计时动画
     *
     * @param model      数据模型
     * @param typeEnum   项目类型
     * @param viewHolder 视图持有者
     */
    private void refreshProgress(@NonNull RoomToolModel model, RoomToolTypeEnum typeEnum, @NonNull ViewHolder viewHolder) {
        // Types other than REWARD and SERVER_RECOMMEND keep progress and restoreTime at 0, so
        // isCoolDown is true below and nothing animates.
        int progress = 0;
        long restoreTime = 0;
        ToolBoxDataModel dataModel = model.getDataModel();
        long currentTime = System.currentTimeMillis();
        if (typeEnum == RoomToolTypeEnum.REWARD) {
            progress = dataModel.getRewardProgress();
            restoreTime = dataModel.getRewardRestoreTime();
        } else if (typeEnum == RoomToolTypeEnum.SERVER_RECOMMEND) {
            progress = dataModel.getServerRecommendProgress();
            restoreTime = dataModel.getServerRecommendRestoreTime();
        }
        // Whenever the countdown is still running, this default is replaced by the time left. For
        // example, a restoreTime 45000 ms after now gives a duration of 45000.
        long duration = 120000;
        // The cooldown counts as over once the clock reaches restoreTime, so a restoreTime of 0 or
        // one in the past never starts an animation.
        boolean isCoolDown = currentTime >= restoreTime;
        if (!isCoolDown && restoreTime != 0) {
            duration = restoreTime - currentTime;
        }
        // Animating only when not already animating keeps a repeated click or a rebind from
        // restarting a countdown part way through.
        if (!isCoolDown && !viewHolder.progressView.isAnimating()) {
            viewHolder.progressView.animateProgress(progress, duration);
        }
    }

    /**
     * Only the callback is cleared; userRole keeps its last value, and later clicks do nothing
     * until bind() is called again.
     */
    public void clearListener() {
        this.actionListener = null;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The inflater's context is handed to the holder; attachToRoot is false because the list
        // attaches the row itself.
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.live_room_tool_box_tool_item, container, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RoomToolModel model) {
        // Captured once per bind and used by both listeners below, so each rebind of a recycled
        // view installs listeners for the new item's type.
        RoomToolTypeEnum typeEnum = model.getTypeEnum();

        if (typeEnum == RoomToolTypeEnum.TAKE_CAMERA) {
            holder.iconView.setImageResource(R.drawable.live_room_tool_box_take_camera);
            holder.nameView.setText(R.string.live_room_take_camera);
        } else if (typeEnum == RoomToolTypeEnum.CHOOSE_GALLERY) {
            holder.iconView.setImageResource(R.drawable.live_room_tool_box_choose_gallery);
            holder.nameView.setText(R.string.live_room_choose_gallery);
        } else if (typeEnum == RoomToolTypeEnum.FOLLOW_CARD) {
            holder.iconView.setImageResource(R.drawable.live_room_tool_box_follow_card);
            holder.nameView.setText(R.string.live_room_follow_card);
        } else if (typeEnum == RoomToolTypeEnum.REWARD) {
            holder.iconView.setImageResource(R.drawable.live_room_tool_box_rewarded);
            holder.nameView.setText(R.string.live_room_reward);
        } else if (typeEnum == RoomToolTypeEnum.SERVER_RECOMMEND) {
            holder.iconView.setImageResource(R.drawable.live_room_tool_box_server_recommend);
            holder.nameView.setText(R.string.live_room_server_recommend);
        } else if (typeEnum == RoomToolTypeEnum.BA_ZI_PAI_PAN) {
            holder.iconView.setImageResource(R.drawable.live_room_tool_box_ba_zi_pai_pan);
            holder.nameView.setText(R.string.live_room_ba_zi_pai_pan);
        } else if (typeEnum == RoomToolTypeEnum.ZI_WEI_PAI_PAN) {
            holder.iconView.setImageResource(R.drawable.live_room_tool_box_zi_wei_pai_pan);
            holder.nameView.setText(R.string.live_room_zi_wei_pai_pan);
        } else if (typeEnum == RoomToolTypeEnum.SET_FORBID_TYPE) {
            // "off" shows the closed icon with the open label, while "all" and "ordinary" share
            // the open icon with different labels. Any other value, null included, leaves the icon
            // and text as the view last had them.
            if ("off".equals(model.getForbidType())) {
                holder.iconView.setImageResource(R.drawable.live_room_tool_box_forbid_close);
                holder.nameView.setText(R.string.live_room_forbid_type_open);
            } else if ("all".equals(model.getForbidType())) {
                holder.iconView.setImageResource(R.drawable.live_room_tool_box_forbid_open);
                holder.nameView.setText(R.string.live_room_forbid_type_close_all);
            } else if ("ordinary".equals(model.getForbidType())) {
                holder.iconView.setImageResource(R.drawable.live_room_tool_box_forbid_open);
                holder.nameView.setText(R.string.live_room_forbid_type_close_ordinary);
            }
        } else if (typeEnum == RoomToolTypeEnum.TAROT) {
            holder.iconView.setImageResource(R.drawable.live_room_tool_box_tarot);
            holder.nameView.setText(R.string.live_room_tarot);
        } else if (typeEnum == RoomToolTypeEnum.EMOTION) {
            holder.iconView.setImageResource(R.drawable.live_room_tool_box_emotion);
            holder.nameView.setText(R.string.live_room_emotion);
        } else if (typeEnum == RoomToolTypeEnum.MIC) {
            // Any mic state other than "off", null included, shows the enabled icon; the camera
            // branch below follows the same rule.
            if ("off".equals(model.getMicType())) {
                holder.iconView.setImageResource(R.drawable.live_room_tool_box_mic_disable);
            } else {
                holder.iconView.setImageResource(R.drawable.live_room_tool_box_mic);
            }
            holder.nameView.setText(R.string.live_room_mic);
        } else if (typeEnum == RoomToolTypeEnum.CAMERA) {
            if ("off".equals(model.getCameraType())) {
                holder.iconView.setImageResource(R.drawable.live_room_tool_box_camera_disable);
            } else {
                holder.iconView.setImageResource(R.drawable.live_room_tool_box_camera);
            }
            holder.nameView.setText(R.string.live_room_camera);
        } else if (typeEnum == RoomToolTypeEnum.CHANGE_CAMERA) {
            holder.iconView.setImageResource(R.drawable.live_room_tool_box_revert_camera);
            holder.nameView.setText(R.string.live_room_revert_camera);
        } else if (typeEnum == RoomToolTypeEnum.BEAUTIFY) {
            holder.iconView.setImageResource(R.drawable.live_room_tool_box_beautify);
            holder.nameView.setText(R.string.live_room_beautify);
        } else if (typeEnum == RoomToolTypeEnum.SHARE) {
            holder.iconView.setImageResource(R.drawable.live_room_tool_box_share);
            holder.nameView.setText(R.string.live_room_share);
        }
        // The handler reads actionListener and userRole when tapped rather than when bound, so a
        // later bind() applies to rows already on screen.
        holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (actionListener != null) {
                    // Each type is sent to exactly one callback method. Some types also send a
                    // tracking event with a fixed label, either before or after the callback.
                    if (typeEnum == RoomToolTypeEnum.TAKE_CAMERA) {
                        LiveRoomTracker.trackToolEvent("\u62cd\u7167");
                        actionListener.onPermissionSetting(userRole);
                    } else if (typeEnum == RoomToolTypeEnum.CHOOSE_GALLERY) {
                        LiveRoomTracker.trackToolEvent("\u56fe\u7247");
                        actionListener.onFanCloseMic(userRole);
                    } else if (typeEnum == RoomToolTypeEnum.FOLLOW_CARD) {
                        // FOLLOW_CARD, REWARD, SERVER_RECOMMEND, ZI_WEI_PAI_PAN and
                        // SET_FORBID_TYPE call their callback without any tracking event.
                        actionListener.followCard(userRole);
                    } else if (typeEnum == RoomToolTypeEnum.REWARD) {
                        actionListener.onQueueMic(userRole);
                    } else if (typeEnum == RoomToolTypeEnum.SERVER_RECOMMEND) {
                        actionListener.onMirrorMode(userRole);
                    } else if (typeEnum == RoomToolTypeEnum.BA_ZI_PAI_PAN) {
                        actionListener.baZiPaiPan(userRole);
                        LiveRoomTracker.trackUpsitPopupShow("\u7cbe\u51c6\u5206\u6790");
                    } else if (typeEnum == RoomToolTypeEnum.ZI_WEI_PAI_PAN) {
                        actionListener.ziWeiPaiPan(userRole);
                    } else if (typeEnum == RoomToolTypeEnum.SET_FORBID_TYPE) {
                        // The current forbid state string is passed along, so the handler receives
                        // the state that was shown when the row was bound.
                        actionListener.onDeviceDetail(userRole, model.getForbidType());
                    } else if (typeEnum == RoomToolTypeEnum.EMOTION) {
                        actionListener.onMasterCloseMic(userRole);
                        LiveRoomTracker.trackToolEvent("\u60c5\u611f\u6d4b\u8bc4");
                    } else if (typeEnum == RoomToolTypeEnum.TAROT) {
                        actionListener.tarot(userRole);
                        LiveRoomTracker.trackUpsitPopupShow("\u5361\u724c\u6d4b\u8bd5");
                    } else if (typeEnum == RoomToolTypeEnum.MIC) {
                        actionListener.mic(userRole);
                        LiveRoomTracker.trackUpsitPopupShow("\u5361\u724c\u6d4b\u8bd5");
                    } else if (typeEnum == RoomToolTypeEnum.CAMERA) {
                        actionListener.camera(userRole);
                        LiveRoomTracker.trackUpsitPopupShow("\u5361\u724c\u6d4b\u8bd5");
                    } else if (typeEnum == RoomToolTypeEnum.CHANGE_CAMERA) {
                        actionListener.onEarpieceMode(userRole);
                        LiveRoomTracker.trackUpsitPopupShow("\u5361\u724c\u6d4b\u8bd5");
                    } else if (typeEnum == RoomToolTypeEnum.BEAUTIFY) {
                        actionListener.onAspectRatio(userRole);
                        LiveRoomTracker.trackUpsitPopupShow("\u5361\u724c\u6d4b\u8bd5");
                    } else if (typeEnum == RoomToolTypeEnum.SHARE) {
                        actionListener.onSendGift(userRole);
                        LiveRoomTracker.trackUpsitPopupShow("\u5361\u724c\u6d4b\u8bd5");
                    }
                    // Progress and restore time are read from the data model only after the
                    // callback has returned, so anything it stored there is used. If the restore
                    // time is still not ahead of now, no countdown starts.
                    if (model.isHasProgress()) {
                        refreshProgress(model, typeEnum, holder);
                    }
                }
            }
        });
        // Only rows flagged as having progress show the ring, and they get a listener that copies
        // the animation state into the shared data model.
        if (model.isHasProgress()) {
            holder.progressView.setVisibility(View.VISIBLE);
            holder.progressView.setOnProgressUpdateListener(new CircleProgressWithTextView.ProgressListenerAdapter() {
                @Override
                public void onEnd() {
                    // On finish, the running flag for this type is cleared, so a later rebind does
                    // not try to resume the countdown.
                    super.onEnd();
                    ToolBoxDataModel dataModel = model.getDataModel();
                    if (typeEnum == RoomToolTypeEnum.REWARD) {
                        dataModel.setRewardCountDown(false);
                    } else if (typeEnum == RoomToolTypeEnum.SERVER_RECOMMEND) {
                        dataModel.setServerRecommendCountDown(false);
                    }
                }

                @Override
                public void onProgressUpdate(int progress) {
                    // Every tick stores the current progress and marks the countdown as running.
                    // This lets a recycled and rebound row restart from the saved progress with
                    // the remaining time.
                    ToolBoxDataModel dataModel = model.getDataModel();
                    if (typeEnum == RoomToolTypeEnum.REWARD) {
                        dataModel.setRewardProgress(progress);
                        dataModel.setRewardCountDown(true);
                    } else if (typeEnum == RoomToolTypeEnum.SERVER_RECOMMEND) {
                        dataModel.setServerRecommendProgress(progress);
                        dataModel.setServerRecommendCountDown(true);
                    }
                }
            });
            // On rebind, a countdown resumes if either flag is set, but refreshProgress uses this
            // row's own type. A row whose restore time has already passed therefore stays still
            // even if the other type is counting down.
            ToolBoxDataModel dataModel = model.getDataModel();
            if (dataModel.isRewardCountDown() || dataModel.isServerRecommendCountDown()) {
                refreshProgress(model, typeEnum, holder);
            }
        } else {
            // Hides the ring for rows bound to items without progress, including views reused from
            // a row that had one.
            holder.progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the role and callback used by every row's click handler; call this before the user can
     * tap, or taps are ignored.
     */
    public void bind(UserRoleEnum userRole, ToolBoxCallback actionListener) {
        this.userRole = userRole;
        this.actionListener = actionListener;
    }

    /**
     * Looks up the icon, name and progress views once per inflated row. The casts assume the tool
     * item layout uses these view types for these ids.
     */
    protected class ViewHolder extends RViewHolder {
        private final ImageView iconView;
        private final TextView nameView;
        private final CircleProgressWithTextView progressView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            iconView = (ImageView) findView(R.id.icon);
            nameView = (TextView) findView(R.id.name);
            progressView = (CircleProgressWithTextView) findView(R.id.progress);
        }
    }
}
