/*
 * Binds live-room entries on a home list. Each HomeRecommModel row shows a cover image, a tag
 * icon, a title, an online count and an audio animation, plus a ViewFlipper that cycles through
 * recommended questions with their avatars. Tapping a row copies the item's identifiers into a
 * LiveInfoModel and passes it to the live service found through the router. It then reports the
 * position, id and uid to an optional LiveClickListener. Flipping stops when a row leaves the
 * window and restarts when it returns. After each bind, the start delay and the flip interval are
 * each drawn from delays, so neighbouring rows are likely to flip at different moments.
 */
package com.lanvovo.dashi.answer.main.baidu.item;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;

import java.util.List;
import java.util.Random;

import mmc.image.ImageLoader2;
import oms.mmc.permissionsutil.PermissionChecker;
import oms.mmc.util.AppHelper;

public class LiveTypeViewBinder extends RItemViewBinder<HomeRecommModel, LiveTypeViewBinder.ViewHolder> {
    private LiveClickListener listener;
    private FragmentActivity activity;
    private LiveService liveService;
    private Random random;
    /**
     * Millisecond values used both as the delay before flipping starts and as the flip interval;
     * random.nextInt(4) indexes all four entries.
     */
    private int[] delays = {2000, 2200, 2400, 2600};

    public LiveTypeViewBinder(FragmentActivity activity, LiveClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        // May be null; the click handler checks it before building the LiveInfoModel.
        this.liveService = (LiveService) NavigationHelper.navigate("/lives/main");
        random = new Random();
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        // Stopping here keeps rows that have scrolled off screen from flipping in the background.
        viewHolder.questionFlipper.stopFlipping();
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        // Resumes flipping for a row that scrolls back into view.
        viewHolder.questionFlipper.startFlipping();
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_ask_home_list_item_lives, parent, false);
        return new ViewHolder(view);
    }

    protected void bindData(@NonNull ViewHolder viewHolder, @NonNull HomeRecommModel item) {
        // A new listener on each bind captures this item and holder, so a recycled row opens the
        // live room it currently shows.
        viewHolder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                if (liveService != null) {
                    // Six fields are copied across: id, liveId, imGroupId, status, uid and
                    // isVideo.
                    LiveInfoModel liveInfoModel = new LiveInfoModel();
                    liveInfoModel.setId(item.getId());
                    liveInfoModel.setLiveId(item.getLiveId());
                    liveInfoModel.setImGroupId(item.getImGroupId());
                    liveInfoModel.setStatus(item.getStatus());
                    liveInfoModel.setUid(item.getUid());
                    liveInfoModel.setIsVideo(item.getIsVideo());
                    liveService.pareToLive(activity, liveInfoModel);
                }
                if (listener != null) {
                    // The position is read when the click happens, not at bind time, and is sent
                    // as a string.
                    listener.onLiveClick(String.valueOf(getPosition(viewHolder)), item.getId(), item.getUid());
                }
            }
        });
        // The cover image goes into the view held in the field named onClick (R.id.pic), with
        // base_def_img_rect as the placeholder.
        ImageLoader2.getInstance().display(activity, item.getImage(), viewHolder.onClick, R.drawable.base_def_img_rect);
        ImageLoader2.getInstance().display(activity, item.getTopIcon(), viewHolder.tagView, 0);
        viewHolder.titleView.setText(item.getTitle());
        // The audio animation is reset on every bind: it is made visible, its background is
        // cleared, its size is set to 12 and it is restarted.
        viewHolder.audioAnimView.setVisibility(View.VISIBLE);
        viewHolder.audioAnimView.setBackgroundResource(0);
        viewHolder.audioAnimView.setSize((float) 12);
        viewHolder.audioAnimView.startAnimation();
        viewHolder.countView.setText(TimeFormatter.formatCountWPlus(item.getOnlineNum()));
        // All compound drawables are removed, so the count shows as text only.
        viewHolder.countView.setCompoundDrawables(null, null, null, null);
        List<LiveInfoModel.QuestionModel> list = item.getUserRecommendQuestion();
        // A null or empty question list hides the flipper entirely.
        if (list != null && !list.isEmpty()) {
            viewHolder.questionFlipper.setVisibility(View.VISIBLE);
            // Old children are cleared first; otherwise a recycled holder would keep the previous
            // row's questions and add the new ones after them.
            viewHolder.questionFlipper.removeAllViews();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                TextView textView = new TextView(activity);
                // Each question is a single line ellipsized at the end, in 12sp text, with 4dp top
                // and bottom margins.
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(viewHolder.getColor(R.color.base_txt_color_hint6));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                int paddingItem = PermissionChecker.dp2px(activity, 4);
                layoutParams.setMargins(0, paddingItem, 0, paddingItem);
                textView.setLayoutParams(layoutParams);
                textView.setText(list.get(i).getQuestion());
                String avater = list.get(i).getAvatar();
                // The asker's avatar is loaded as a 20-by-20 circle icon and drawn inside the
                // question's TextView.
                ViewDrawableUtils.loadCircleIconInto(activity, textView, avater, 20, 20);
                viewHolder.questionFlipper.addView(textView);
            }
            viewHolder.questionFlipper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable can fire after the screen is gone, so it starts the flipper
                    // only while the activity is still alive.
                    if (!AppHelper.isActivityGone(activity)) {
                        viewHolder.questionFlipper.startFlipping();
                    }
                }
            }, delays[random.nextInt(4)]);

            // The interval is picked by its own Random, separately from the start delay. For
            // example, flipping can start after 2400 ms and then advance every 2000 ms.
            viewHolder.questionFlipper.setFlipInterval(delays[new Random().nextInt(4)]);
        } else {
            // Hidden rows keep their old child views until the next bind that has questions.
            viewHolder.questionFlipper.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RViewHolder {
        private ImageView onClick;
        private ImageView tagView;
        private TextView countView;
        private TextView titleView;
        private BaseLiveRoomAnim audioAnimView;
        private ViewFlipper questionFlipper;

        public ViewHolder(@NonNull View view) {
            // This RViewHolder constructor takes the view's context along with the view.
            super(view.getContext(), view);
            onClick = findViewById(R.id.pic);
            tagView = findViewById(R.id.tag);
            countView = findViewById(R.id.count);
            titleView = findViewById(R.id.title);
            audioAnimView = findViewById(R.id.play_audio_anim);
            questionFlipper = findViewById(R.id.live_ques);
        }
    }

    public interface LiveClickListener {
        /**
         * Receives the row position as a string, together with the live item's id and uid.
         */
        void onLiveClick(String position, String id, String uid);
    }
}
