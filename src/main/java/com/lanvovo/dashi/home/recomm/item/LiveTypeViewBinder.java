/*
 * Binds home-feed recommendation entries to a live-room card and opens the live room when a card
 * is tapped. onCreateViewHolder inflates the card. onBindViewHolder fills in the image, title,
 * online count and a ViewFlipper of recommended questions. The attach and detach callbacks start
 * and stop that flipper as the card enters and leaves the window. A tap builds a LiveInfoModel
 * from the bound item, hands it to the routed LiveService, then reports the position and ids to
 * the optional CustomEvent listener. The activity, service, listener and Random are shared by
 * every card this binder binds.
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

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;

import java.util.List;
import java.util.Random;

import mmc.image.ImageLoader2;
import oms.mmc.util.AppHelper;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

/**
 * One instance serves every card of this type, so per-card state lives only in the ViewHolder.
 */
public class LiveTypeViewBinder extends ItemViewBinder<HomeRecommModel, LiveTypeViewBinder.ViewHolder> {

    private FragmentActivity activity;

    private LiveService liveService;

    // Candidate start delays and flip intervals, in milliseconds
    private int[] flipIntervals = new int[]{2000, 2200, 2400, 2600};

    private Random random;

    private CustomEvent listener;

    public LiveTypeViewBinder(FragmentActivity activity, CustomEvent listener) {
        this.activity = activity;

        this.listener = listener;

        // Looked up once through the router by path. The click handler checks for null, so a
        // failed lookup only skips opening the room; the listener still fires.
        this.liveService = (LiveService) NavigationHelper.navigate("/lives/main");

        this.random = new Random();
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // Stops the question flipper while the card is off screen; the attach callback below
        // resumes it.
        holder.liveQues.stopFlipping();
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        holder.liveQues.startFlipping();
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder refreshLayout, @NonNull HomeRecommModel item) {
        // The listener is replaced on every bind, so a recycled holder always acts on the item it
        // currently shows.
        refreshLayout.itemView.setOnClickListener(new SafeClick(1000)
        {
            @Override
            public void doClick(View v) {
                if (liveService != null) {
                    LiveInfoModel params = new LiveInfoModel();
                    params.setId(item.getId());
                    params.setLiveId(item.getLiveId());
                    params.setImGroupId(item.getImGroupId());
                    params.setStatus(item.getStatus());
                    params.setUid(item.getUid());
                    params.setIsVideo(item.getIsVideo());
                    // Only the six fields copied above reach the live service.
                    liveService.pareToLive(activity, params);
                }

                if (listener != null) {
                    // Position is read from the holder at click time, not at bind time, and sent
                    // as a string.
                    listener.onLiveClick(String.valueOf(getPosition(refreshLayout)), item.getId(), item.getUid());

                }
            }
        });

        ImageLoader2.getInstance().display(activity, item.getImage(), refreshLayout.pic, R.drawable.base_def_img_rect);

        // Placeholder 0 gives the tag icon no fallback drawable.
        ImageLoader2.getInstance().display(activity, item.getTopIcon(), refreshLayout.tag, 0);

        refreshLayout.title.setText(item.getTitle());

        refreshLayout.playAudioAnim.setVisibility(View.VISIBLE);

        refreshLayout.playAudioAnim.setBackgroundResource(0);

        refreshLayout.playAudioAnim.setSize(12);

        refreshLayout.playAudioAnim.startAnimation();

        refreshLayout.count.setText(TimeFormatter.formatCountWan(item.getOnlineNum()));

        // Clears any compound drawables on the count view, so it shows text only.
        refreshLayout.count.setCompoundDrawables(null, null, null, null);

        List<LiveInfoModel.QuestionModel> datas = item.getUserRecommendQuestion();
        // A null or empty question list hides the flipper entirely.
        if (datas != null && !datas.isEmpty()) {
            refreshLayout.liveQues.setVisibility(View.VISIBLE);
            // Holders are reused, so the previous item's question lines are removed first; without
            // this they would pile up across binds.
            refreshLayout.liveQues.removeAllViews();
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                TextView textView = new TextView(activity);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(refreshLayout.getColor(R.color.base_txt_color_hint6));
                // Full width and wrap-content height, with 4 dp of margin above and below each
                // question line.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                int margin = DensityUtils.dpToPx(activity, 4.0F);
                params.setMargins(0, margin, 0, margin);
                textView.setLayoutParams(params);
                textView.setText(datas.get(i).getQuestion());
                String iconUrl = datas.get(i).getAvatar();
                // Adds a 20 by 20 circular avatar from the question's image URL to each line.
                ViewDrawableUtils.loadCircleIconInto(activity, textView, iconUrl, 20, 20);
                refreshLayout.liveQues.addView(textView);
            }
            // Flipping starts only after a randomly chosen delay, and is skipped if the activity
            // is gone by then.
            refreshLayout.liveQues.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!AppHelper.isActivityGone(activity)) {
                        refreshLayout.liveQues.startFlipping();
                    }
                }
            }, flipIntervals[random.nextInt(4)]);
            // The start delay and the flip interval are drawn separately, each through nextInt(4)
            // as an index 0 to 3. For example, a card might wait 2000 ms and then flip every 2600
            // ms, so neighbouring cards do not flip in step.
            refreshLayout.liveQues.setFlipInterval(flipIntervals[new Random().nextInt(4)]);
        } else {
            refreshLayout.liveQues.setVisibility(View.GONE);
        }
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        // attachToRoot is false because the list adds the view to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.home_list_item_lives, parent, false));
    }

    public static class ViewHolder extends RViewHolder {
        /**
         * Field initializers run after the super constructor returns, so findViewById can already
         * search the item view passed to it.
         */
        private ImageView pic = (ImageView) findViewById(R.id.pic);
        private ImageView tag = (ImageView) findViewById(R.id.tag);
        private TextView title = (TextView) findViewById(R.id.title);
        private TextView count = (TextView) findViewById(R.id.count);
        private BaseLiveRoomAnim playAudioAnim = (BaseLiveRoomAnim) findViewById(R.id.play_audio_anim);
        private ViewFlipper liveQues = (ViewFlipper) findViewById(R.id.live_ques);

        public ViewHolder(@NonNull View v) {
            super(v.getContext(), v);
        }
    }

    public interface CustomEvent {
        /**
         * Receives the adapter position as a string, plus the item's id and uid.
         */
        void onLiveClick(String pos, String id, String uid);
    }
}
