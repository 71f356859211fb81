/*
 * Dialog for three beautify levels, each stored separately in levels and shown on one progress bar
 * for whichever type is selected. The horizontal list picks the type, touches on the bar set its
 * level, and the switch turns the effect on or off. Each of these, and dismissal too, is forwarded
 * to the single listener if one is set. getPolishStep and getWhitenFactor read the stored levels
 * back for the caller.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.databinding.LiveRoomBeautifyDialogBinding;
import com.lanvovo.dashi.live.databinding.LiveRoomBeautifyItemBinding;

/**
 * 美颜面板（工具箱「美颜」）：选磨皮、锐化或美白，拖动进度条调节程度，开关整体启停；每次调节、开关与关闭都告诉监听者。
 * Written from ToolBoxComponent, its only caller, on the layout's bindings (live_room_beautify_dialog and its item).
 */
public class BeautifyDialog extends Dialog {

    /** onBeautifyChanged types, as ToolBoxComponent reads them. */
    public static final int TYPE_POLISH = 0;
    public static final int TYPE_SHARPEN = 1;
    public static final int TYPE_WHITEN = 2;

    /**
     * Indexed by type, so an adapter position doubles as TYPE_POLISH, TYPE_SHARPEN or TYPE_WHITEN;
     * the order must match those constants.
     */
    private static final int[] TYPE_NAMES = {R.string.live_room_beautify_polish,
            R.string.live_room_beautify_sharpen, R.string.live_room_beautify_whiten};

    /** Levels 0..1, one per type; each starts half way. */
    private final float[] levels = {0.5f, 0.5f, 0.5f};
    private int selectedType = TYPE_POLISH;
    private OnBeautifyListener listener;
    private final LiveRoomBeautifyDialogBinding binding;

    @SuppressLint("ClickableViewAccessibility")
    public BeautifyDialog(Context context) {
        super(context);
        binding = LiveRoomBeautifyDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.vTitle.setText(R.string.live_room_beautify);
        binding.vRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.vRv.setAdapter(new TypeAdapter());
        // Progress runs 0..100 and always shows the selected level times 100, rounded.
        binding.vProgressBar.setMax(100);
        binding.vProgressBar.setOnTouchListener((v, event) -> {
            // Only down, move and up update the level; every touch is consumed because the handler
            // returns true, which also keeps the bar's own drag handling from running.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                    || event.getAction() == MotionEvent.ACTION_UP) {
                // The level is the touch x as a share of the bar's width, clamped to 0..1: x 150
                // on a 600 px bar gives 0.25 and progress 25, a touch left of the bar gives 0, and
                // a zero width gives 0 instead of dividing by zero.
                float level = v.getWidth() <= 0 ? 0f : Math.max(0f, Math.min(1f, event.getX() / v.getWidth()));
                levels[selectedType] = level;
                binding.vProgressBar.setProgress(Math.round(level * 100));
                if (listener != null) {
                    listener.onBeautifyChanged(selectedType, level);
                }
            }
            return true;
        });
        // The switch starts on; no listener can be set yet during construction, so this initial
        // state is never reported.
        binding.vSwitchButton.setOn();
        binding.vSwitchButton.setOnToggleChanged(on -> {
            if (listener != null) {
                listener.onBeautifyToggle(on);
            }
        });
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        // Shows 50, the polish level, since polish is selected at start.
        showLevel();
    }

    public float getPolishStep() {
        return levels[TYPE_POLISH];
    }

    public float getWhitenFactor() {
        return levels[TYPE_WHITEN];
    }

    public void setListener(OnBeautifyListener listener) {
        this.listener = listener;
    }

    private void showLevel() {
        binding.vProgressBar.setProgress(Math.round(levels[selectedType] * 100));
    }

    public interface OnBeautifyListener {
        /**
         * @param type  TYPE_POLISH, TYPE_SHARPEN or TYPE_WHITEN
         * @param value the new level, 0..1
         */
        void onBeautifyChanged(int type, float value);

        void onBeautifyToggle(boolean enable);

        void onDismiss();
    }

    private class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final LiveRoomBeautifyItemBinding item;

            Holder(LiveRoomBeautifyItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LiveRoomBeautifyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.item.text.setText(TYPE_NAMES[position]);
            holder.item.image.setImageResource(R.drawable.live_room_tool_box_beautify);
            // Marks the selected type's row; a click re-binds all rows so the old selection
            // clears.
            holder.itemView.setSelected(position == selectedType);
            holder.itemView.setOnClickListener(v -> {
                // Reads the holder's position at click time, then shows that type's stored level,
                // so switching types restores each one's last setting.
                selectedType = holder.getAdapterPosition();
                showLevel();
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return TYPE_NAMES.length;
        }
    }
}
