/*
 * Binds one fans-group task to a list row showing an icon, a title, a description and an action
 * button. A finished task gets a muted, transparent button with no click handler. An unfinished
 * task gets the highlighted style and a handler that first records a tracker event, then forwards
 * to the FansGroupCallback according to the task type. Every button property is set in both
 * branches because a holder is reused for other tasks. The button is also hidden for watch tasks
 * while an audio live room is on top.
 */
package com.lanvovo.dashi.association_enter.item;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.association_enter.FansGroupFragment;
import com.lanvovo.dashi.association_enter.FansGroupTracker;
import com.lanvovo.dashi.association_enter.R;
import com.lanvovo.dashi.association_enter.model.FansGroupTaskModel;
import com.lanvovo.dashi.service.router.RoomActivityChecker;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader2;

/**
 * 粉丝群任务列表项
 *
 */
public class FansTaskViewBinder  extends ItemViewBinder<FansGroupTaskModel.TaskModel, FansTaskViewBinder.ViewHolder> {

    /**
     * This value is passed unchanged as the argument to every tracker call in the click handler.
     */
    private final String source;
    private FragmentActivity activity;
    /**
     * If this is null, tapping an unfinished task does nothing, not even tracking.
     */
    private FansGroupFragment.FansGroupCallback taskListener;

    public FansTaskViewBinder(FragmentActivity activity, FansGroupFragment.FansGroupCallback taskListener, String source) {
        this.activity = activity;
        this.taskListener = taskListener;
        this.source = source;
    }

    @NonNull
    @Override
    protected FansTaskViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new FansTaskViewBinder.ViewHolder(inflater.inflate(R.layout.live_fans_group_task_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull FansTaskViewBinder.ViewHolder holder, @NonNull FansGroupTaskModel.TaskModel taskModel) {
        ImageView taskIcon = holder.findView(R.id.live_fans_group_task_icon);
        ImageLoader2.getInstance().loadIcon(activity, taskModel.getIcon(), taskIcon, 0);
        holder.titleView.setText(taskModel.getTitle());
        holder.descView.setText(taskModel.getDescription());
        holder.btnView.setText(taskModel.getBtnText());
        //已完成任务状态
        if (taskModel.taskiIsFinish()) {
            holder.btnView.setTextColor(holder.getColor(R.color.base_txt_color_normal_second));
            holder.btnView.setBackgroundColor(Color.TRANSPARENT);
            // The listener is cleared because a reused holder may still carry the handler from an
            // unfinished task it showed earlier.
            holder.btnView.setOnClickListener(null);
        } else {
            holder.btnView.setTextColor(holder.getColor(R.color.base_text_color_primary));
            holder.btnView.setBackgroundResource(R.drawable.live_fans_group_task_btn_bg);
            holder.btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (taskListener != null) {
                        // Types are matched exactly and case-sensitively, and a type other than
                        // jump, gift or share makes the tap do nothing. A jump task is tracked as
                        // a watch task when isWatchLive is true and as a punch task otherwise.
                        // Either way it opens the task's jump target through onActionSelected.
                        if (taskModel.getType().equals("jump")) { //跳转直播间跳转链接
                            if (taskModel.isWatchLive()) {
                                FansGroupTracker.trackTaskWatch(source);
                            } else {
                                FansGroupTracker.trackTaskPunch(source);
                            }
                            taskListener.onActionSelected(taskModel.getJump());
                        } else if (taskModel.getType().equals("gift")) { //打开礼物
                            FansGroupTracker.trackTaskReward(source);
                            // A gift task passes null to onRewardJoin. A share task only asks the
                            // callback to dismiss.
                            taskListener.onRewardJoin(null);
                        } else if (taskModel.getType().equals("share")) { //分享
                            FansGroupTracker.trackTaskShare(source);
                            taskListener.onDismissRequest();
                        }
                    }
                }
            });
        }

        // This check runs after the click setup, so a watch task is hidden here even when it is
        // finished. The else branch restores visibility on rows that were hidden before.
        if (RoomActivityChecker.isAudioLiveRoomOnTop() && taskModel.isWatchLive()) {
            //语音直播间已在最上层，隐藏观看任务
            holder.btnView.setVisibility(View.GONE);
        } else {
            holder.btnView.setVisibility(View.VISIBLE);
        }

    }

    public static class ViewHolder extends RViewHolder {
        /**
         * These initializers run after super(itemView) has finished, so the lookups search the
         * inflated item layout.
         */
        private TextView titleView = this.findView(R.id.task_title);
        private TextView descView = this.findView(R.id.task_desc);
        private TextView btnView = this.findView(R.id.task_btn);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
