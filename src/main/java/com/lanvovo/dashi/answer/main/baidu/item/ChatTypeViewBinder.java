/*
 * Binds each HomeRecommModel into a list row that shows a background, tag, avatar, online marker,
 * name, job title and a ViewFlipper cycling through the item's user comments. Tapping the row asks
 * the answer service to open a free consulting room for the item's uid. Flipping starts after a
 * random delay once a row is bound, restarts when the row is attached to the window, and stops
 * when it is detached, so rows that scroll off screen stop animating.
 */
package com.lanvovo.dashi.answer.main.baidu.item;

import android.app.Activity;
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
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;

import java.util.List;
import java.util.Random;

import mmc.image.ImageLoader2;
import oms.mmc.permissionsutil.PermissionChecker;
import oms.mmc.util.AppHelper;

public class ChatTypeViewBinder extends ItemViewBinder<HomeRecommModel, ChatTypeViewBinder.ViewHolder> {

    private Activity activity;
    private LifecycleOwner lifecycleOwner;

    /**
     * Delays in milliseconds; both picks use nextInt(4), giving indices 0 to 3, so adding entries
     * also means changing that bound.
     */
    private int[] flipDelays = new int[]{2000, 2200, 2400, 2600};
    private Random random;
    private AnswerService answerService;

    public ChatTypeViewBinder(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.random = new Random();
        // May be null; the row click handler checks it before routing.
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Pairs with the start in onViewAttachedToWindow, so a recycled or scrolled-away row does
        // not keep flipping.
        holder.questionFlipper.stopFlipping();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.questionFlipper.startFlipping();
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_ask_home_list_item_chat, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final HomeRecommModel model) {

        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                if (answerService != null) {
                    answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, model.getUid(), null);
                }
            }
        });
        // Only the background has a placeholder drawable; the tag and avatar pass 0.
        ImageLoader2.getInstance().load(activity, model.getBackgroundBlock(), holder.picView, R.drawable.base_def_img_rect);
        ImageLoader2.getInstance().load(activity, model.getTopIcon(), holder.tagView, 0);
        ImageLoader2.getInstance().load(activity, model.getAvatar(), holder.avatarView, 0);
        holder.onlineView.setVisibility(model.isOnline() ? View.VISIBLE : View.GONE);
        // Text is set on both branches so a recycled row never keeps the previous item's name or
        // title.
        if (!TextUtils.isEmpty(model.getNickname())) {
            holder.nameView.setText(model.getNickname());
        } else {
            holder.nameView.setText("");
        }
        if (!TextUtils.isEmpty(model.getJobTitle())) {
            holder.jobView.setText(model.getJobTitle());
        } else {
            holder.jobView.setText("");
        }

        List<HomeRecommModel.CommentModel> commentList = model.getUserComments();
        if (commentList != null && !commentList.isEmpty()) {
            holder.questionFlipper.setVisibility(View.VISIBLE);
            // a recycled holder still carries the previous item's comments
            holder.questionFlipper.removeAllViews();
            int size = commentList.size();
            for (int i = 0; i < size; i++) {
                TextView textView = new TextView(activity);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(holder.getColor(R.color.base_txt_color_hint6));
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each comment fills the flipper's
                // width and wraps its own height.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                // 4 dp is converted to pixels for the current screen density and used as top and
                // bottom margins.
                int margin = PermissionChecker.Density.dip2px(activity, 4f);
                layoutParams.setMargins(0, margin, 0, margin);
                textView.setLayoutParams(layoutParams);
                textView.setText(commentList.get(i).getContent());
                String avatarUrl = commentList.get(i).getAvatar();
                // Attaches the commenter's avatar to its text view as a circular icon, passing 20
                // for both width and height.
                ViewDrawableUtils.loadCircleIconInto(
                        activity,
                        textView,
                        avatarUrl,
                        20,
                        20
                );
                holder.questionFlipper.addView(textView);
            }
            // The first start waits a random delay, e.g. nextInt returning 2 gives 2400 ms; the
            // activity is checked first because it may have been destroyed while the delay ran.
            holder.questionFlipper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!AppHelper.isActivityGone(activity)) {
                        holder.questionFlipper.startFlipping();
                    }
                }
            }, flipDelays[random.nextInt(4)]);
            // Uses a separate random pick, so the start delay and the flip interval can differ,
            // e.g. a start after 2000 ms, then a flip every 2600 ms.
            holder.questionFlipper.setFlipInterval(flipDelays[new Random().nextInt(4)]);

        } else {
            // With no comments the flipper is hidden, but it keeps any children added earlier,
            // since removeAllViews runs only on the branch above.
            holder.questionFlipper.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the row's child views once at construction, so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RViewHolder {

        private ImageView picView;
        private ImageView onlineView;
        private ImageView tagView;
        private ImageView avatarView;
        private TextView nameView;
        private TextView jobView;
        private ViewFlipper questionFlipper;

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            picView = findViewById(R.id.pic);
            onlineView = findViewById(R.id.online);
            tagView = findViewById(R.id.tag);
            avatarView = findViewById(R.id.iv_head);
            nameView = findViewById(R.id.tv_name);
            jobView = findViewById(R.id.tv_job);
            questionFlipper = findViewById(R.id.live_ques);
        }
    }
}
