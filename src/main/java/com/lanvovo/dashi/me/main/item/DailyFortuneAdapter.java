/*
 * Shows a single daily-fortune card in a list, built from a FortuneItemModel. Binding first picks
 * one of two states from the model's score list: an empty state, or a content state. The content
 * state drives an animated wave view with the overall score and fills three text-and-bar pairs for
 * love, money and career. The three private click handlers forward to an optional
 * FortuneClickListener supplied at construction. The LifecycleOwner is handed to the wave view so
 * it can follow the host's lifecycle.
 */
package com.lanvovo.dashi.me.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.fortune.model.FortuneItemModel;
import com.talvavan.lingjidashi.base.lib.event.UserSession;
import com.talvavan.lingjidashi.base.lib.list.BaseListAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.CollectionUtils;
import com.talvavan.lingjidashi.base.lib.view.fortune.FortuneScoreBar;
import com.talvavan.lingjidashi.base.lib.view.fortune.FortuneWaveView;

public class DailyFortuneAdapter extends BaseListAdapter<FortuneItemModel, DailyFortuneAdapter.DailyFortuneViewHolder> {
    /**
     * Optional; it may be null. Every handler checks it before calling, so taps with no listener
     * do nothing.
     */
    private FortuneClickListener clickListener;
    private LifecycleOwner lifecycleOwner;

    /**
     * 运势点击监听器
     */
    public interface FortuneClickListener {
        void onFullFortuneClick();

        void onAddMessClick();

        void onFortuneScoreClick();
    }

    /**
     * The owner is kept only so that each bind can attach the wave view to its lifecycle.
     */
    public DailyFortuneAdapter(LifecycleOwner owner, FortuneClickListener dailyFortuneClick) {
        this.clickListener = dailyFortuneClick;
        this.lifecycleOwner = owner;
    }

    /**
     * These three handlers take a View only so they fit View.OnClickListener as method references.
     * Each one ignores the view and calls the matching listener method when a listener is set.
     */
    private void onFortuneScoreClick(View view) {
        if (null != clickListener) {
            clickListener.onFortuneScoreClick();
        }
    }

    private void onFullFortuneClick(View view) {
        if (null != clickListener) {
            clickListener.onFullFortuneClick();
        }
    }

    private void onAddMessClick(View view) {
        if (null != clickListener) {
            clickListener.onAddMessClick();
        }
    }

    @Override
    protected DailyFortuneViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.me_main_item_daily_fortune, viewGroup, false);
        return new DailyFortuneViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(DailyFortuneViewHolder holder, FortuneItemModel mFortuneItemModel) {
        // A null model and a model with no scores are handled alike. Neither shows the score
        // views, so getScoreByTitle is never reached without scores.
        if (mFortuneItemModel == null || CollectionUtils.isEmpty(mFortuneItemModel.getScores())) {
            // The empty placeholder appears only for logged-out users, so a logged-in user with no
            // scores sees none of the three blocks.
            holder.emptyContent.setVisibility(UserSession.isLogin() ? View.GONE : View.VISIBLE);
            holder.switchMess.setVisibility(View.GONE);
            holder.fortuneContent.setVisibility(View.GONE);
        } else {
            holder.emptyContent.setVisibility(View.GONE);
            holder.switchMess.setVisibility(View.VISIBLE);
            holder.fortuneContent.setVisibility(View.VISIBLE);

            // 加载每日运势
            holder.fortuneWaveView.observeLifecycle(lifecycleOwner);
            // Attaching to the lifecycle and starting the animation happen on every bind of
            // content, not only the first, because holders are reused.
            holder.fortuneWaveView.startAnimation();
            // Each lookup passes the title in both simplified and traditional Chinese, so either
            // form in the data gives a match.
            holder.fortuneWaveView.setProgress(mFortuneItemModel.getScoreByTitle("综合", "綜合"));
            int loveScore = mFortuneItemModel.getScoreByTitle("感情", "感情");
            int moneyScore = mFortuneItemModel.getScoreByTitle("财运", "財運");
            int jobScore = mFortuneItemModel.getScoreByTitle("事业", "事業");
            // Each score is read once and used for both its text and its bar, so the number and
            // the bar length always agree.
            holder.emotionScore.setText(holder.getString(R.string.me_fortune_score, loveScore));
            holder.wealthScore.setText(holder.getString(R.string.me_fortune_score, moneyScore));
            holder.causeScore.setText(holder.getString(R.string.me_fortune_score, jobScore));
            holder.emotionBar.setScore(loveScore);
            holder.wealthBar.setScore(moneyScore);
            holder.causeBar.setScore(jobScore);
        }

        // The listeners are set after the branch, so they apply in the empty state as well. The
        // switch text calls onAddMessClick, the add-message row calls onFullFortuneClick, and the
        // full-fortune entrance calls onFortuneScoreClick.
        holder.switchMess.setOnClickListener(this::onAddMessClick);

        holder.addMessLayout.setOnClickListener(this::onFullFortuneClick);

        holder.fullFortuneEntrance.setOnClickListener(this::onFortuneScoreClick);
    }

    /**
     * The field initializers call findViewById. They run after super(...) has stored the item
     * view, so each lookup finds its view in the inflated layout.
     */
    static class DailyFortuneViewHolder extends RViewHolder {
        private ConstraintLayout container = findViewById(R.id.cl_container);
        private TextView emotionScore = findViewById(R.id.emotion_score);
        private TextView wealthScore = findViewById(R.id.wealth_score);
        private TextView causeScore = findViewById(R.id.cause_score);
        private FortuneWaveView fortuneWaveView = findViewById(R.id.fortune_wave_view);
        private FortuneScoreBar emotionBar = findViewById(R.id.emotion_bar);
        private FortuneScoreBar wealthBar = findViewById(R.id.wealth_bar);
        private FortuneScoreBar causeBar = findViewById(R.id.cause_bar);
        private TextView title = findViewById(R.id.title);
        private TextView switchMess = findViewById(R.id.switch_mess);
        private View fortuneContent = findViewById(R.id.fortune_content);
        private View emptyContent = findViewById(R.id.empty_content);
        private RelativeLayout addMessLayout = findViewById(R.id.rl_add_mess);
        private TextView addMess = findViewById(R.id.add_mess);
        private View fullFortuneEntrance = findViewById(R.id.full_fortune_entrance);

        DailyFortuneViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
        }
    }
}
