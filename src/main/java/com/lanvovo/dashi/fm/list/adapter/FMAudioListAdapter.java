/*
 * Binds audio list rows through the ItemViewBinder base, each showing a name, icon tags, a
 * formatted duration or a lock icon, and a playing animation. The selected row is held in a static
 * position field that the constructor resets to -1. The first bind whose item id matches the model
 * given at construction sets it, and a click sets it to the clicked row before calling the
 * listener. Title and duration colors and the animation follow that position on every bind, so
 * highlighting changes only when rows are bound again.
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
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

public class FMAudioListAdapter extends ItemViewBinder<AudioListItemModel, RViewHolder> {

    private FragmentActivity activity;
    /**
     * Item that should show as selected while nothing is selected yet; its id is compared with
     * each bound row's id, so it and its id must be non-null.
     */
    private AudioListItemModel currentModel;
    /**
     * May be null, in which case a click only updates the selected position.
     */
    private OnAudioClickListener listener;

    /**
     * Writes the shared static field, so every instance of this adapter sees the value; rows
     * reflect it only when they are next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        FMAudioListAdapter.selectedPosition = selectedPosition;
    }

    //当前选中项的位置，每次创建适配器时重置为-1
    private static int selectedPosition;
    private SimpleDateFormat timeFormat;

    public FMAudioListAdapter(FragmentActivity activity, AudioListItemModel currentModel, OnAudioClickListener listener) {
        // The field is static, so creating a new adapter clears any selection left by an earlier
        // one.
        selectedPosition = -1;
        this.activity = activity;
        this.currentModel = currentModel;
        this.listener = listener;
        // Minutes and seconds within the hour, in UTC; whole hours are prefixed at bind time, e.g.
        // 3725 seconds shows as 1:02:05.
        timeFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Passing false uses the parent only for layout params; the row view is not attached here.
        View inflate = layoutInflater.inflate(R.layout.fm_list_live_item, viewGroup, false);
        return new RViewHolder(inflate);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder rViewHolder, @NonNull AudioListItemModel audioListItemModel) {
        Context context = rViewHolder.itemView.getContext();
        int position = rViewHolder.getAdapterPosition();
        // Ids are compared only while nothing is selected, e.g. if rows 0, 1 and 2 bind and row
        // 2's id matches currentModel, selectedPosition becomes 2 and later binds stop comparing.
        if (selectedPosition == -1) {
            if (currentModel.getId().equals(audioListItemModel.getId())) {
                //选中
                selectedPosition = position;
            }
        }
        TagFlowLayout tagFlowLayout = rViewHolder.getView(R.id.fm_list_tag_layout);
        List<String> icons = audioListItemModel.getIcons();
        // The tags are hidden for a null or empty list as judged by ListUtils; a new
        // IconTagAdapter is set on every bind, so a reused row never keeps an earlier item's tags.
        if (ListUtils.isEmpty(icons)) {
            tagFlowLayout.setVisibility(View.GONE);
        } else {
            tagFlowLayout.setVisibility(View.VISIBLE);
            tagFlowLayout.setAdapter(new IconTagAdapter(icons));
        }

        LottieAnimationView liveAnim = rViewHolder.getView(R.id.fm_list_live_anim);
        // Each branch sets both visibility and playback, so a reused row that was animating stops
        // when it is bound to another item.
        if (selectedPosition == position) {
            liveAnim.setVisibility(View.VISIBLE);
            liveAnim.playAnimation();
        } else {
            liveAnim.setVisibility(View.GONE);
            liveAnim.cancelAnimation();
        }

        TextView liveTitle = rViewHolder.getView(R.id.fm_list_live_name);
        liveTitle.setText(audioListItemModel.getName());
        if (selectedPosition == position) {
            liveTitle.setTextColor(context.getResources().getColor(R.color.base_orange2));
        } else {
            liveTitle.setTextColor(context.getResources().getColor(R.color.base_txt_color_normal));
        }
        TextView liveDuration = rViewHolder.getView(R.id.fm_list_live_duration);
        // Seconds are scaled to milliseconds for Date; the product is computed as a long.
        long durationSeconds = audioListItemModel.getDuration();
        String durationText = timeFormat.format(new Date(durationSeconds * 1000L));
        // Hours are prepended only from 3600 seconds up, without zero padding; below that the text
        // stays mm:ss, e.g. 125 seconds gives 02:05.
        if (durationSeconds >= 3600) {
            durationText = durationSeconds / 3600 + ":" + durationText;
        }
        liveDuration.setText(durationText);
        if (selectedPosition == position) {
            liveDuration.setTextColor(context.getResources().getColor(R.color.base_orange2));
        } else {
            liveDuration.setTextColor(context.getResources().getColor(R.color.base_txt_color_hint));
        }
        // The click captures the position read at bind time; nothing here rebinds rows, so the new
        // highlight shows only after rows are bound again.
        rViewHolder.itemView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                selectedPosition = position;
                if (listener != null) {
                    listener.onItemClick(position, audioListItemModel);
                }

            }
        });


        ImageView imgLock = rViewHolder.getView(R.id.fm_list_lock);
        // INVISIBLE rather than GONE keeps the duration's space in the layout while the lock icon
        // is shown.
        if (audioListItemModel.isLock()) {
            liveDuration.setVisibility(View.INVISIBLE);
            imgLock.setVisibility(View.VISIBLE);
        } else {
            liveDuration.setVisibility(View.VISIBLE);
            imgLock.setVisibility(View.GONE);
        }
    }

    /**
     * Inner rather than static, so it can pass the outer activity to ImageLoader2; each string is
     * handed to the loader as the image source for one tag.
     */
    public class IconTagAdapter extends TagAdapter<String> {
        private LayoutInflater mInflater;

        public IconTagAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String o) {
            // The inflater is created once from the first parent's context and reused for later
            // tags.
            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.getContext());
            }
            View view = mInflater.inflate(R.layout.fm_list_tag_layout_item, parent, false);
            ImageView iconTag = (ImageView) view.findViewById(R.id.fm_list_tag_layout_item);
            ImageLoader2.getInstance().loadImage(activity, o, iconTag, 0);
            return view;
        }
    }

    /**
     * Receives the row position captured at bind time and that row's model.
     */
    public interface OnAudioClickListener {
        void onItemClick(int position, AudioListItemModel itemModel);
    }
}
