/*
 * Lists live audio rooms with tag icons, duration and a lock marker, and highlights one selected
 * row. The selection is a static index that the constructor resets to -1. A row is selected during
 * binding when its id matches the item given to the constructor and nothing is selected yet; taps
 * and setSelectedPosition also move it. The selected row plays a Lottie animation and uses orange
 * text, while other rows hide it and use the normal colors. Taps go to the caller through
 * OnLiveItemClickListener, and the inner LiveTagAdapter loads the tag icons.
 */
package com.lanvovo.dashi.fm.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.service.fm.model.AudioListItemModel;
import com.talvavan.lingjidashi.base.lib.list.BaseListAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.CollectionUtils;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mmc.image.ImageLoader;

import oms.mmc.listener.OnNoDoubleClickListener;

public class LiveListAdapter extends BaseListAdapter<AudioListItemModel, RViewHolder> {

    private FragmentActivity activity;
    /**
     * Static, so the value is shared by every instance of this adapter; -1 means no row is
     * selected.
     */
    private static int selectedPosition;
    private SimpleDateFormat timeFormat;
    private OnLiveItemClickListener listener;
    private AudioListItemModel liveItem;


    public LiveListAdapter(FragmentActivity activity, AudioListItemModel audioListItemModel, OnLiveItemClickListener listener) {
        selectedPosition = -1;
        this.activity = activity;
        this.liveItem = audioListItemModel;
        this.listener = listener;
        timeFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
    }

    /**
     * Only records the index; rows redraw their highlight the next time they are bound.
     */
    public void setSelectedPosition(int p) {
        this.selectedPosition = p;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.fm_list_live_item, parent, false);
        return new RViewHolder(itemView);
    }


    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull final AudioListItemModel item) {
        final Context context = holder.itemView.getContext();

        // Read once per bind; the animation, name color and duration color below are all chosen by
        // comparing it with selectedPosition, and the click listener keeps this same value.
        final int position = holder.getAdapterPosition();

        //自动定位到该直播间
        if (selectedPosition == -1 && liveItem.getId().equals(item.getId())) {
            // The same bind then draws this row highlighted, because the checks below compare
            // against the updated value.
            selectedPosition = position;
        }

        TagFlowLayout flowLayout = holder.findViewById(R.id.fm_list_tag_layout);
        List<String> icons = item.getIcons();
        // Rows without icons hide the tag layout; otherwise a new LiveTagAdapter is set on each
        // bind, so a recycled row never keeps the previous item's tags.
        if (CollectionUtils.isEmpty(icons)) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.setAdapter(new LiveTagAdapter(icons));
        }


        final LottieAnimationView lottieAnimationView = holder.findViewById(R.id.fm_list_live_anim);
        // Cancelling on unselected rows stops a recycled row from still animating after the
        // selection has moved.
        if (selectedPosition == position) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
        } else {
            lottieAnimationView.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }

        //直播名称
        final TextView nameTextView = holder.findViewById(R.id.fm_list_live_name);
        nameTextView.setText(item.getName());
        if (selectedPosition == position) {
            nameTextView.setTextColor(context.getResources().getColor(R.color.base_orange2));
        } else {
            nameTextView.setTextColor(context.getResources().getColor(R.color.base_txt_color_normal));
        }

        //时长
        final TextView timeTextView = holder.findViewById(R.id.fm_list_live_duration);
        int duration = item.getDuration();
        // Whole seconds shown as total minutes and seconds, so 3725 seconds shows as 62:05.
        timeTextView.setText(String.format(Locale.CHINA, "%02d:%02d", duration / 60, duration % 60));
        if (selectedPosition == position) {
            timeTextView.setTextColor(context.getResources().getColor(R.color.base_orange2));
        } else {
            timeTextView.setTextColor(context.getResources().getColor(R.color.base_txt_color_hint));
        }

        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The shared selection is updated before the listener runs, so a listener that
                // refreshes the list sees this row highlighted.
                selectedPosition = position;
                if (listener != null) {
                    listener.onItemClick(position, item);
                }
            }
        });


        ImageView lockView = holder.findViewById(R.id.fm_list_lock);
        // A locked item hides its duration with INVISIBLE rather than GONE, so the duration keeps
        // its space in the row while the lock icon shows.
        if (item.isLock()) {
            timeTextView.setVisibility(View.INVISIBLE);
            lockView.setVisibility(View.VISIBLE);
        } else {
            timeTextView.setVisibility(View.VISIBLE);
            lockView.setVisibility(View.GONE);
        }
    }

    public class LiveTagAdapter extends com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter<String> {

        private LayoutInflater inflater;

        public LiveTagAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String path) {
            // The inflater is created from the flow layout's context on the first call and reused
            // for later tags.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            View itemView = inflater.inflate(R.layout.fm_list_tag_layout_item, parent, false);
            ImageView imageView = itemView.findViewById(R.id.fm_list_tag_layout_item);
            // Each tag is an image loaded from its string path, using the outer adapter's
            // activity.
            ImageLoader.getInstance().display(activity, path, imageView, 0);
            return itemView;
        }
    }

    /**
     * Receives the position captured when the row was bound, and that row's item.
     */
    public interface OnLiveItemClickListener {
        void onItemClick(int position, AudioListItemModel itemModel);
    }
}
