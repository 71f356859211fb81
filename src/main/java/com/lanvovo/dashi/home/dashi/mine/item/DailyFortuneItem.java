/*
 * Binds a FortuneModel to the daily-fortune card in a list: the view holder looks up the card's
 * views once, and each bind either fills in today's scores or switches to the empty state. The
 * overall score drives the wave view, while the emotion, wealth and career scores each fill both a
 * text label and a score bar. Taps on the three entry views go to the FortuneItemListener given at
 * construction, and nothing happens when it is null. The LifecycleOwner is handed to the wave view
 * on every bind that shows scores.
 */
package com.lanvovo.dashi.home.dashi.mine.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.dashi.mine.model.FortuneItemModel;
import com.lanvovo.dashi.home.dashi.mine.model.FortuneModel;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.view.fortune.FortuneScoreBar;
import com.talvavan.lingjidashi.base.lib.view.fortune.FortuneWaveView;

/**
 * 描述： 每日运气
 */

public class DailyFortuneItem extends ItemViewBinder<FortuneModel, DailyFortuneItem.DailyFortuneViewHolder> {
    /**
     * May be null, in which case every tap on the card is ignored.
     */
    private FortuneItemListener listener;
    /**
     * Only stored here and passed on to the wave view so it can follow the host's lifecycle.
     */
    private LifecycleOwner lifecycleOwner;

    public DailyFortuneItem(LifecycleOwner lifecycle, FortuneItemListener listener) {
        this.listener = listener;
        this.lifecycleOwner = lifecycle;
    }

    @Override
    protected DailyFortuneViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_dashi_daily_fortune_item, parent, false);
        return new DailyFortuneViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(DailyFortuneViewHolder holder, FortuneModel fortuneModel) {
        FortuneItemModel todayFortune = fortuneModel.getTodayFortune();
        // Scores are shown only when today's fortune exists and has at least one score; a null
        // fortune or an empty score list takes the empty branch.
        if (todayFortune != null && !ListUtils.isEmpty(todayFortune.getScores())) {
            holder.emptyContent.setVisibility(View.GONE);
            holder.switchMessView.setVisibility(View.VISIBLE);
            holder.fortuneContent.setVisibility(View.VISIBLE);
            // Called on every bind that shows scores, because a recycled holder may now show a
            // different model.
            holder.fortuneWaveView.observeLifecycle(lifecycleOwner);
            // Each lookup passes both the simplified and traditional Chinese spellings of the
            // title, so data in either script finds its score; the overall score sets the wave
            // view's progress.
            holder.fortuneWaveView.setProgress(todayFortune.getScoreByTitle("综合", "綜合"));
            // Each category score is read once and reused for both its label text and its bar.
            int emotionScore = todayFortune.getScoreByTitle("感情", "感情");
            int wealthScore = todayFortune.getScoreByTitle("财运", "財運");
            int causeScore = todayFortune.getScoreByTitle("事业", "事業");
            // The label is the score placed into the home_fortune_score string resource as its one
            // argument, for example 85.
            holder.emotionScoreView.setText(holder.getString(R.string.home_fortune_score, emotionScore));
            holder.wealthScoreView.setText(holder.getString(R.string.home_fortune_score, wealthScore));
            holder.causeScoreView.setText(holder.getString(R.string.home_fortune_score, causeScore));

            holder.emotionBar.setScore(emotionScore);
            holder.wealthBar.setScore(wealthScore);
            holder.causeBar.setScore(causeScore);
        } else {
            // Without scores, the empty prompt appears only when LoginStore reports the user as
            // not verified; verified users see neither scores nor the prompt.
            holder.emptyContent.setVisibility(LoginStore.getVerified() ? View.GONE : View.VISIBLE);
            holder.switchMessView.setVisibility(View.GONE);
            holder.fortuneContent.setVisibility(View.GONE);
        }
        // Set outside the branch so both states route taps, and set again on every bind to replace
        // handlers left over from a previous model.
        holder.switchMessView.setOnClickListener(this::onSwitchMessClick);
        holder.addMessView.setOnClickListener(this::onCustomLuckClick);
        holder.fullFortuneEntrance.setOnClickListener(this::onFullFortuneClick);
    }

    /**
     * The fields are filled by findViewById in their initialisers, which Java runs only after the
     * super constructor has received the item view.
     */
    static class DailyFortuneViewHolder extends RViewHolder {
        private TextView emotionScoreView = (TextView) findViewById(R.id.emotion_score);
        private TextView wealthScoreView = (TextView) findViewById(R.id.wealth_score);
        private TextView causeScoreView = (TextView) findViewById(R.id.cause_score);
        private FortuneWaveView fortuneWaveView = (FortuneWaveView) findViewById(R.id.fortune_wave_view);
        private FortuneScoreBar emotionBar = (FortuneScoreBar) findViewById(R.id.emotion_bar);
        private FortuneScoreBar wealthBar = (FortuneScoreBar) findViewById(R.id.wealth_bar);
        private FortuneScoreBar causeBar = (FortuneScoreBar) findViewById(R.id.cause_bar);
        private TextView titleView = (TextView) findViewById(R.id.title);
        private TextView switchMessView = (TextView) findViewById(R.id.switch_mess);
        private View fortuneContent = findViewById(R.id.fortune_content);
        private View emptyContent = findViewById(R.id.empty_content);
        private TextView addMessView = (TextView) findViewById(R.id.add_mess);
        private View fullFortuneEntrance = findViewById(R.id.full_fortune_entrance);

        DailyFortuneViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
        }
    }

    private void onSwitchMessClick(View view) {
        if (listener != null) {
            listener.switchMess();
        }
    }

    private void onCustomLuckClick(View view) {
        if (listener != null) {
            // The analytics event is logged only when a listener exists, just before the
            // custom-fortune screen is requested.
            StatisticsHelper.onEvent("dashi_my_luck_call_custom", "我的tab_每日运气_定制运气");
            listener.openCustomFortune();
        }
    }

    private void onFullFortuneClick(View view) {
        if (listener != null) {
            listener.openFullFortune();
        }
    }

    /**
     * Implemented by the host; each method matches one of the three views given a click handler in
     * onBindViewHolder.
     */
    public interface FortuneItemListener {
        void switchMess();

        void openCustomFortune();

        void openFullFortune();
    }
}
