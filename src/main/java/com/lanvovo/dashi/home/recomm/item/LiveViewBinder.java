/*
 * Binds one live-room card in a home recommendation list. It loads the cover and tag images, sets
 * the title, and shows one of three status states: a start time with a clock icon, a running audio
 * animation with an online count, or an empty status. It also fills a ViewFlipper with one text
 * row per recommended question. Flipping begins after a random delay through a Runnable kept on
 * the holder, so a later bind or stopQuestionFlip can cancel it. The parent binder drives
 * bindLive, startQuestionFlip and stopQuestionFlip, and each override here calls super before
 * acting on the flipper.
 */
package com.lanvovo.dashi.home.recomm.item;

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

import com.lanvovo.dashi.home.HomePageTracker;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;

import java.util.List;
import java.util.Random;

import mmc.image.ImageLoader2;

import oms.mmc.permissionsutil.PermissionChecker;
import oms.mmc.util.AppHelper;

public class LiveViewBinder extends LiveCardViewBinder<LiveViewBinder.ViewHolder> {
    private FragmentActivity activity;
    private Random random;
    /**
     * Candidate start delays and flip intervals in milliseconds. Both lookups use nextInt(4),
     * which yields indices 0 to 3, so the array needs at least four entries.
     */
    private int[] flipIntervals = new int[]{2000, 2200, 2400, 2600};
    private ValueCallback2<String> imageLoader;

    public LiveViewBinder(FragmentActivity activity, ValueCallback2<String> imageLoader) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        random = new Random();
    }

    @Override
    protected void stopQuestionFlip(@NonNull ViewHolder holder) {
        super.stopQuestionFlip(holder);
        holder.questionFlipper.removeCallbacks(holder.flipStarter);
        holder.questionFlipper.stopFlipping();
    }

    @Override
    protected void startQuestionFlip(@NonNull ViewHolder holder) {
        super.startQuestionFlip(holder);
        holder.questionFlipper.startFlipping();
    }

    @NonNull
    @Override
    protected LiveViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {
        return new LiveViewBinder.ViewHolder(layoutInflater.inflate(R.layout.home_list_item_lives, container, false));
    }

    @Override
    protected void bindLive(@NonNull LiveViewBinder.ViewHolder holder, @NonNull LiveInfoModel live) {
        // The live opens only when the "/lives/main" service resolves; when it is null, the click
        // neither reports tracking nor navigates.
        holder.itemView.setOnClickListener(new LoginGuardClickListener(1000) {
            @Override
            public void doClick(View v) {
                LiveService liveService = (LiveService) NavigationHelper.getService("/lives/main");
                if (liveService != null) {
                    HomePageTracker.reportLiveItemClick(live.getId(), live.getUid());
                    liveService.pareToLive(activity, live);
                }
            }
        });
        ImageLoader2.getInstance().loadImage(activity, live.getNewCover(), holder.picImage, R.drawable.base_def_img_rect);
        // Passing 0 gives the tag image no placeholder drawable, unlike the cover above.
        ImageLoader2.getInstance().loadImage(activity, live.getTopIcon(), holder.tagImage, 0);
        holder.titleText.setText(live.getTitle());

        live.isFollow();

        // An announced live takes precedence over a living one. If neither flag is set, the status
        // views are cleared so nothing from the previous item on this recycled holder remains.
        if (live.isAnnounced()) {
            holder.countText.setText(live.getStartTimeFormat());
            BadgeUtils.setLeftResDrawable(holder.countText, R.drawable.live_foreshow_clock);
            holder.playAudioAnim.setVisibility(View.GONE);
            holder.playAudioAnim.stopAnimation();
        } else if (live.isLiving()) {
            holder.playAudioAnim.setVisibility(View.VISIBLE);
            holder.playAudioAnim.setBackgroundResource(0);
            holder.playAudioAnim.setSize(12f);
            holder.playAudioAnim.startAnimation();
            holder.countText.setText(TimeFormatter.formatCountWPlus(live.getOnlineNum()));
            // Clears the clock icon that an announced item may have left on this recycled holder.
            holder.countText.setCompoundDrawables(null, null, null, null);
        } else {
            holder.countText.setText("");
            holder.countText.setCompoundDrawables(null, null, null, null);
            holder.playAudioAnim.setVisibility(View.GONE);
            holder.playAudioAnim.stopAnimation();
        }
        // Cancels a delayed start queued by an earlier bind of this holder, so it cannot fire for
        // the card now being shown.
        holder.questionFlipper.removeCallbacks(holder.flipStarter);
        List<LiveInfoModel.QuestionModel> questionModels = live.getUserRecommendQuestion();
        if (questionModels != null && !questionModels.isEmpty()) {
            holder.questionFlipper.setVisibility(View.VISIBLE);
            // a recycled holder still carries the previous item's questions
            holder.questionFlipper.removeAllViews();
            int size = questionModels.size();
            for (int i = 0; i < size; i++) {
                TextView tvQuestion = new TextView(activity);
                tvQuestion.setMaxLines(1);
                tvQuestion.setEllipsize(TextUtils.TruncateAt.END);
                tvQuestion.setTextSize(12);
                tvQuestion.setGravity(Gravity.CENTER_VERTICAL);
                tvQuestion.setTextColor(holder.getColor(R.color.base_txt_color_hint6));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Gives each row a 4dp margin above and below inside the flipper.
                int dp4=PermissionChecker.Density.dp2px(activity,4.0F);
                layoutParams.setMargins(0, dp4, 0, dp4);
                tvQuestion.setLayoutParams(layoutParams);
                tvQuestion.setText(questionModels.get(i).getQuestion());
                String questionUrl=questionModels.get(i).getAvatar();
                // Loads the asker's avatar as a 20×20 circular icon on the row's text view.
                ViewDrawableUtils.loadCircleIconInto(activity, tvQuestion, questionUrl, 20, 20);
                holder.questionFlipper.addView(tvQuestion);
            }
            // Runs later from the view's message queue, so it first checks that the activity is
            // still alive before starting the flipper.
            holder.flipStarter = new Runnable() {
                @Override
                public void run() {
                    if (!AppHelper.isActivityGone(activity)) {
                        holder.questionFlipper.startFlipping();
                    }
                }
            };
            // The delay and the interval are drawn independently; for example, a card may wait
            // 2200 ms and then flip every 2600 ms. The interval uses a fresh Random rather than
            // the shared field.
            holder.questionFlipper.postDelayed(holder.flipStarter, flipIntervals[random.nextInt(4)]);
            holder.questionFlipper.setFlipInterval(flipIntervals[new Random().nextInt(4)]);
        } else {

            // Only the visibility changes here; any previous start was already removed above, so a
            // hidden flipper is not started by an old Runnable.
            holder.questionFlipper.setVisibility(View.GONE);
        }

    }

    /**
     * Caches the card's views, plus the flip Runnable that the binder posts and cancels across
     * binds.
     */
    public static class ViewHolder extends RViewHolder {

        private ImageView picImage;
        private ImageView tagImage;
        private TextView countText;
        private TextView titleText;
        private BaseLiveRoomAnim playAudioAnim;
        private ViewFlipper questionFlipper;
        /**
         * Holds the most recently posted start so it can be removed later; it stays null until a
         * bind with questions assigns it.
         */
        private Runnable flipStarter;

        ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            picImage = (ImageView) findViewById(R.id.pic);
            tagImage = (ImageView) findViewById(R.id.tag);
            countText = (TextView) findViewById(R.id.count);
            titleText = (TextView) findViewById(R.id.title);
            playAudioAnim = (BaseLiveRoomAnim) findViewById(R.id.play_audio_anim);
            questionFlipper = (ViewFlipper) findViewById(R.id.live_ques);
        }
    }
}
