/*
 * Binds one recommended-room item in a list. It loads the item's cover image and, when tapped,
 * opens that live room and finishes the current activity. Clicks arrive through an Rx stream bound
 * to the given lifecycle owner, so the subscription ends with that owner. Before routing, a new
 * LiveInfoModel is filled with only three values from the item: the id, the live id and the IM
 * group id.
 */
package com.lanvovo.dashi.live.room.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import io.reactivex.functions.Consumer;

import mmc.image.ImageLoader2;

public class RecommendTeacherViewBinder extends ItemViewBinder<IMOverLiveModel.RecommendTeacherModel, RecommendTeacherViewBinder.ViewHolder> {

    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;

    public RecommendTeacherViewBinder(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.live_room_over_live_recommend_teacher_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final IMOverLiveModel.RecommendTeacherModel teacher) {
        ImageLoader2.getInstance().display(activity, teacher.getNewCover(), holder.coverView, R.drawable.base_def_img_rect);
        // The listener captures the teacher bound at this moment, so a tap opens the room of that
        // item.
        RxClickUtils.clicks(holder.itemView)
                .compose(LifecycleTransformers.bindToLifecycle(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        LiveInfoModel model = new LiveInfoModel();
                        model.setId(teacher.getId());
                        model.setLiveId(teacher.getLiveId());
                        model.setImGroupId(teacher.getImGroupId());

                        LiveRouter.enterLiveRoom(activity, model);
                        // Finishing right after routing removes this screen from the back stack,
                        // so leaving the new room does not return here.
                        activity.finish();
                        // The tracking event is sent after navigation, with a fixed label.
                        LiveRoomTracker.trackLiveEndPageEvent("直播点击");
                    }
                });
    }

    protected static class ViewHolder extends RViewHolder {
        /**
         * Field initializers run after the superclass constructor, so this lookup happens once per
         * holder, after super(context, itemView) returns.
         */
        private final ImageView coverView = findViewById(R.id.cover);

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
