/*
 * Binds a consultant card in the home recommendation list. It shows the card's images, online
 * state, name, title, served count and a clamped rating, and fills a ViewFlipper with one
 * single-line TextView per user comment. Flipping starts after a random delay drawn from four
 * fixed values, and it is stopped and restarted as the holder leaves and re-enters the window. A
 * throttled click asks the answer service, fetched once through the router, to open a free
 * consulting room for the card's uid, and it logs tracking events.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.app.Activity;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.HomePageTracker;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;

import java.util.List;
import java.util.Random;

import mmc.image.ImageLoader2;

import oms.mmc.util.AppHelper;

public class ChatTypeViewBinder extends ItemViewBinder<HomeRecommModel, ChatTypeViewBinder.ViewHolder> {



    private Activity activity;
    /**
     * These are candidate delays in milliseconds, and nextInt(4) matches the four entries. Index
     * 2, for example, gives 2400 ms, so the start delay and the flip interval always fall between
     * 2000 and 2600 ms.
     */
    private int[] delays = {2000, 2200, 2400, 2600};
    private AnswerService answerService;
    private LifecycleOwner lifecycleOwner;
    /**
     * This generator is shared across binds and draws the start delay for each card.
     */
    private Random random;

    public ChatTypeViewBinder(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.random = new Random();
        answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
    }

    /**
     * Paired with the attach callback, this keeps off-screen flippers from animating; attaching
     * starts them again.
     */
    @Override
    protected void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.liveQues.stopFlipping();
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.liveQues.startFlipping();
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(inflater.inflate(R.layout.home_list_item_chat, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull HomeRecommModel bean) {
        // The tracking events and the room request all sit inside the null check, so nothing is
        // reported when the service lookup returned null.
        viewHolder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                if (answerService!=null){
                    HomePageTracker.reportInstantListConsultingRoom();
                    // It passes the lifecycle owner given to the constructor and the card's uid,
                    // with null as the last argument.
                    answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner,bean.getUid(), null);
                    StatisticsHelper.onEvent("homepage_focus_consulting_room", "首页_关注_私密咨询室");
                    StatisticsHelper.onEvent("homepage_focus_like_consulting_room", "首页_关注_猜你喜欢_私密咨询室");
                }
            }
        });
        ImageLoader2.getInstance().display(activity,bean.getBackgroundBlock(),viewHolder.pic,R.drawable.base_def_img_rect);
        ImageLoader2.getInstance().display(activity,bean.getTopIcon(),viewHolder.tag,0);
        ImageLoader2.getInstance().display(activity,bean.getAvatar(),viewHolder.ivHead,0);

        // Both branches set the visibility explicitly so a recycled holder never keeps the
        // previous card's state; the empty-string fallbacks below do the same for text.
        if(bean.isVocStatus()){
            viewHolder.online.setVisibility(View.VISIBLE);
        }else{
            viewHolder.online.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(bean.getNickname())){
            viewHolder.tvName.setText(bean.getNickname());
        }else{
            viewHolder.tvName.setText("");
        }
        if(!TextUtils.isEmpty(bean.getJobTitle())){
            viewHolder.tvJob.setText(bean.getJobTitle());
        }else{
            viewHolder.tvJob.setText("");
        }
        // A count of zero or less hides the whole served block. Otherwise the count is shown with
        // the 人 suffix, so 12 becomes "12人".
        if(bean.getAnswers()<=0){
            viewHolder.llServiceContainer.setVisibility(View.GONE);
        }else{
            viewHolder.llServiceContainer.setVisibility(View.VISIBLE);
            viewHolder.tvServiceNum.setText(bean.getAnswers()+"人");
        }
        // The score is clamped to the range 0 to 5 before display, so 6.3 becomes 5.0 and -1
        // becomes 0.0. String.valueOf prints a whole score such as 4 as "4.0".
        float score = bean.getScore();
        if (score > 5f) {
            score = 5f;
        } else if (score < 0f) {
            score = 0f;
        }

        // The text is the label resource plus a space, followed by the score coloured with the
        // orange resource, set as one styled text.
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        spanTextBuilder.append(viewHolder.getString(R.string.home_recomm_good_comment) + " ");
        spanTextBuilder.appendSpan(String.valueOf(score),new ForegroundColorSpan(viewHolder.getColor(R.color.base_orange2)));

        viewHolder.score.setText(spanTextBuilder);

        List<HomeRecommModel.CommentModel> cList = bean.getUserComments();
        if(cList!= null && !cList.isEmpty()){
            viewHolder.liveQues.setVisibility(View.VISIBLE);
            // Recycled holders still carry the comments of the previous item
            viewHolder.liveQues.removeAllViews();
            // Each comment becomes a one-line, end-ellipsized, 10sp TextView with the commenter's
            // avatar passed to loadCircleIconInto at 20, 20. The flipper cycles through them in
            // list order.
            int size = cList.size();
            for (int i = 0; i < size; i++) {
                TextView textView = new TextView(activity);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(viewHolder.getColor(R.color.base_txt_color_hint6));

                textView.setText(cList.get(i).getContent());
                String head = cList.get(i).getAvatar();
                ViewDrawableUtils.loadCircleIconInto(activity, textView, head, 20, 20);

                viewHolder.liveQues.addView(textView);
            }
            // The start is posted after the random delay instead of running at once, and it is
            // skipped if the activity is already gone when the delay ends.
            viewHolder.liveQues.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!AppHelper.isActivityGone(activity)){
                        viewHolder.liveQues.startFlipping();
                    }

                }
            }, delays[random.nextInt(4)]);
            // The interval takes its own random draw, so it can differ from the start delay; for
            // example, the flipper may start after 2000 ms and then flip every 2600 ms.
            viewHolder.liveQues.setFlipInterval(delays[new Random().nextInt(4)]);
        }else{
            // An empty or null comment list hides the flipper.
            viewHolder.liveQues.setVisibility(View.GONE);
        }
    }


    /**
     * Field initializers run after the base constructor receives the inflated view, so each lookup
     * finds its view inside the card.
     */
    public static class ViewHolder extends RViewHolder {
        private ImageView pic = findViewById(R.id.pic);
        private ImageView online = findViewById(R.id.online);
        private ImageView tag = findViewById(R.id.tag);
        private ImageView ivHead = findViewById(R.id.iv_head);
        private TextView tvName = findViewById(R.id.tv_name);
        private TextView tvJob = findViewById(R.id.tv_job);
        private ViewFlipper liveQues = findViewById(R.id.live_ques);
        private LinearLayout llServiceContainer = findViewById(R.id.llServiceContainer);
        private TextView tvServiceNum = findViewById(R.id.tvServiceNum);
        private TextView score = findViewById(R.id.score);
        public ViewHolder(View view) {
            super(view.getContext(), view);
        }
    }
}
