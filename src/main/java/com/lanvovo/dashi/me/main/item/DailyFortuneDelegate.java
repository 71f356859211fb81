/*
 * Binds the daily-fortune card of the mine list from the FortuneItemModel held in MineDataModel,
 * and forwards the card's three clickable views to an OnFortuneActionListener. The view holder
 * finds every child view once. Each bind then picks either an empty state or a score state, which
 * fills the wave view, the score texts and the score bars. Click handlers are set again on every
 * bind in both states.
 */
package com.lanvovo.dashi.me.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.fortune.model.FortuneItemModel;
import com.lanvovo.dashi.me.main.model.MineDataModel;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.view.fortune.FortuneScoreBar;
import com.talvavan.lingjidashi.base.lib.view.fortune.FortuneWaveView;

/**
 * 功能：每日占卜
 *
 */
public class DailyFortuneDelegate extends ItemViewBinder<MineDataModel, DailyFortuneDelegate.FortuneViewHolder> {

    /**
     * 功能：每日占卜操作监听接口
     *
     */
    public interface OnFortuneActionListener {
        /**
         * 功能：更多明细点击
         */
        void onAddClick();

        /**
         * 功能：关注mess 按钮点击
         */
        void onDetailClick();

        /**
         * 功能：切换mess 点击
         */
        void onRefreshClick();
    }


    /**
     * May be null; each click handler checks for that and then does nothing.
     */
    private OnFortuneActionListener listener;

    /**
     * Given to the wave view's observeLifecycle on every bind that has scores.
     */
    private LifecycleOwner lifecycleOwner;

    public DailyFortuneDelegate(LifecycleOwner lifecycleOwner, OnFortuneActionListener listener) {
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected FortuneViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.me_main_item_daily_fortune, parent, false);
        return new FortuneViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(FortuneViewHolder holder, MineDataModel model) {

        FortuneItemModel itemModel = model.getFortuneItemModel();
        // A missing model and an empty score list both count as no data. The empty hint then shows
        // only when LoginStore.verified() is false, so verified users see an empty card body, with
        // content and switch button hidden too.
        if (itemModel == null ||
                ListUtils.isEmpty(itemModel.getScores())) {
            holder.emptyContentView.setVisibility(LoginStore.verified() ? View.GONE : View.VISIBLE);
            holder.fortuneContentView.setVisibility(View.GONE);
            holder.switchMessView.setVisibility(View.GONE);
        } else {
            holder.emptyContentView.setVisibility(View.GONE);
            holder.switchMessView.setVisibility(View.VISIBLE);
            holder.fortuneContentView.setVisibility(View.VISIBLE);
            // This runs on each bind that shows scores, not once per holder.
            holder.waveView.observeLifecycle(lifecycleOwner);

            // 设置分数
            holder.waveView.setProgress(itemModel.getScoreByTitle("综合","綜合"));
            // Each category is looked up under both its simplified and its traditional Chinese
            // title.
            int emotionScore = itemModel.getScoreByTitle("感情","感情");
            int wealthScore = itemModel.getScoreByTitle("财运","財運");
            int causeScore = itemModel.getScoreByTitle("事业","事業");

            // One number feeds both a category's label and its bar, so the two always agree. For
            // example, an emotion score of 80 is formatted through me_fortune_score and passed to
            // emotionBar.setScore(80).
            holder.emotionScoreView.setText(holder.getString(R.string.me_fortune_score, emotionScore));
            holder.wealthScoreView.setText(holder.getString(R.string.me_fortune_score, wealthScore));
            holder.causeScoreView.setText(holder.getString(R.string.me_fortune_score, causeScore));

            holder.emotionBar.setScore(emotionScore);
            holder.wealthBar.setScore(wealthScore);
            holder.causeBar.setScore(causeScore);
        }
        // Listeners are set outside the if/else, so the buttons stay wired in the empty state. The
        // switch button calls onRefreshClick, the add button calls onDetailClick, and the
        // full-fortune entrance calls onAddClick.
        holder.switchMessView.setOnClickListener(this::onRefreshViewClick);
        holder.addMessView.setOnClickListener(this::onDetailViewClick);
        holder.fullFortuneEntrance.setOnClickListener(this::onAddViewClick);
    }

    private void onDetailViewClick(View v) {
        if (listener != null) {
            listener.onDetailClick();
        }
    }

    private void onRefreshViewClick(View v) {
        if (listener != null) {
            listener.onRefreshClick();
        }
    }

    private void onAddViewClick(View v) {
        if (listener != null) {
            listener.onAddClick();
        }
    }

    /**
     * Child views are found by id once, in the constructor, so a bind only changes their
     * visibility, text and scores.
     */
    static class FortuneViewHolder extends RViewHolder {

        private TextView emotionScoreView;

        private TextView wealthScoreView;

        private TextView causeScoreView;

        private FortuneWaveView waveView;

        private FortuneScoreBar emotionBar;

        private FortuneScoreBar wealthBar;

        private FortuneScoreBar causeBar;

        private TextView titleView;

        private TextView switchMessView;

        private View fortuneContentView;

        private View emptyContentView;

        private TextView addMessView;

        private View fullFortuneEntrance;

        FortuneViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            emotionScoreView = findView(R.id.emotion_score);
            wealthScoreView = findView(R.id.wealth_score);
            causeScoreView = findView(R.id.cause_score);
            waveView = findView(R.id.fortune_wave_view);
            emotionBar = findView(R.id.emotion_bar);
            wealthBar = findView(R.id.wealth_bar);
            causeBar = findView(R.id.cause_bar);
            titleView = findView(R.id.title);
            switchMessView = findView(R.id.switch_mess);
            fortuneContentView = findView(R.id.fortune_content);
            emptyContentView = findView(R.id.empty_content);
            addMessView = findView(R.id.add_mess);
            fullFortuneEntrance = findView(R.id.full_fortune_entrance);
        }
    }
}
