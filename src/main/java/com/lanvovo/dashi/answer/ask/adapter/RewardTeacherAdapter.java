/*
 * Builds the reward panel: a two-column grid of preset amounts, a custom-amount input and a
 * reward-now button. Every bind wires the button, attaches the text watcher if it does not exist
 * yet, then rebuilds the grid list and adapter through setupMoneyList. The current choice lives in
 * selectReward, which the grid clicks, the text watcher, initSelection and the button handler all
 * read and replace. The last preset is selected by default, and typed text replaces the choice
 * with a new model. The button passes the choice to the listener only when the amount is between 1
 * and 9999.
 */
package com.lanvovo.dashi.answer.ask.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.reward.model.RewardListModel;
import com.lanvovo.dashi.answer.reward.model.RewardModel;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.listener.SimpleTextWatcher;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import me.drakeet.multitype.Items;

public class RewardTeacherAdapter extends ItemViewBinder<RewardListModel, RewardTeacherAdapter.RewardFooterHolder> {

    /**
     * adapter and items are replaced on every bind, so the watcher and click handlers always read
     * the most recent pair.
     */
    private RAdapter adapter;
    private Items items;
    /**
     * Either a preset taken from items or a model built from typed text. It stays null until a
     * preset is selected.
     */
    private RewardModel selectReward;
    private OnRewardSelectListener listener;
    /**
     * Created once per binder and added directly only to the holder bound first. selectReward
     * re-adds it to whichever holder it is given.
     */
    private TextWatcher textWatcher;

    public RewardTeacherAdapter(OnRewardSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RewardFooterHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RewardFooterHolder(inflater.inflate(R.layout.answer_ask_reward_teacher_fragment, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RewardFooterHolder holder, @NonNull RewardListModel model) {
        final Context context = holder.getContext();
        holder.rewardNow.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                int reward;
                try {
                    if (AppConfig.getInstance().isLogin()) {
                        // Logged-in users are charged in coins and everyone else in price, so the
                        // field that is checked must match the one RewardItemAdapter displays. A
                        // value parseInt cannot read, such as one too large for an int, shows the
                        // too-large toast.
                        reward = Integer.parseInt(selectReward.getCoin());
                    } else {
                        reward = Integer.parseInt(selectReward.getPrice());
                    }
                } catch (NumberFormatException e) {
                    ToastUtils2.showToast(context, R.string.base_reward_less_max);
                    return;
                }

                // Worked bounds: "0" or "-3" shows the too-small toast, "10000" parses but shows
                // the too-large toast, and "9999" or "1" reaches the listener.
                if (reward <= 0) {
                    ToastUtils2.showToast(context, R.string.base_reward_less_zero);
                    return;
                }

                if (reward > 9999) {
                    ToastUtils2.showToast(context, R.string.base_reward_less_max);
                    return;
                }

                if (listener != null) {
                    listener.onItemClick(selectReward);
                }
            }
        });

        // The null guard keeps a second bind from adding the same watcher a second time.
        if (textWatcher == null) {
            textWatcher = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (TextUtils.isEmpty(s)) {
                        // Clearing the input restores the default choice, the last preset.
                        initSelection();
                    } else {
                        // With no selection yet, typed text is ignored, so no custom model is
                        // created.
                        if (selectReward == null) {
                            return;
                        }
                        // A custom amount replaces the selected preset
                        String reward = String.valueOf(s);
                        selectReward.setSelect(false);
                        adapter.notifyDataSetChanged();
                        // Both coin and price get the typed text, so the button's check reads it
                        // whichever login branch runs. The new model is not in items, so no grid
                        // cell shows as selected.
                        RewardModel model = new RewardModel();
                        model.setCoin(reward);
                        model.setPrice(reward);
                        selectReward = model;
                    }
                }
            };

            holder.customInput.addTextChangedListener(textWatcher);
        }

        // Runs after the watcher is attached, so initSelection here sets the default choice on
        // every bind.
        setupMoneyList(context, holder, model);
    }

    private void setupMoneyList(Context context, final RewardFooterHolder holder, RewardListModel model) {
        // The adapter receives the same list before it is filled. register happens before
        // setAdapter so the grid can resolve RewardModel rows when it first draws.
        items = new Items();
        adapter = new RAdapter(items);
        items.addAll(model.getRewardModels());

        RewardItemAdapter itemAdapter = new RewardItemAdapter(new RewardItemAdapter.RewardItemClickListener() {
            @Override
            public void onItemClick(RewardModel model) {
                selectReward(model, holder);
            }
        });
        adapter.register(RewardModel.class, itemAdapter);
        holder.moneyList.setLayoutManager(new GridLayoutManager(context, 2));
        holder.moneyList.setAdapter(adapter);
        initSelection();
    }

    /**
     * Only the last entry is selected when it is a RewardModel. With three presets, indices 0 and
     * 1 are cleared and index 2 becomes selectReward. If the last entry is not a RewardModel,
     * selectReward keeps its previous value.
     */
    private void initSelection() {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof RewardModel) {
                RewardModel model = (RewardModel) item;
                if (i == items.size() - 1) {
                    selectReward = model;
                    model.setSelect(true);
                } else {
                    model.setSelect(false);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The old choice is cleared before the new one is set, so at most one preset cell shows as
     * selected.
     */
    private void selectReward(RewardModel model, RewardFooterHolder holder) {
        if (selectReward != null) {
            selectReward.setSelect(false);
        }
        selectReward = model;
        model.setSelect(true);

        adapter.notifyDataSetChanged();

        // The watcher is detached while the input is cleared. Otherwise setText("") would fire
        // initSelection and move the choice back to the last preset.
        if (textWatcher != null) {
            holder.customInput.removeTextChangedListener(textWatcher);
        }

        holder.customInput.setText("");
        holder.customInput.addTextChangedListener(textWatcher);
    }

    /**
     * Draws one preset cell. It shows coins when logged in and a yuan price otherwise, matching
     * the field the reward-now check parses. Selected cells get the highlight colour, background
     * and triangle.
     */
    public static class RewardItemAdapter extends ItemViewBinder<RewardModel, RewardItemAdapter.RewardItemHolder> {

        private RewardItemClickListener listener;

        public RewardItemAdapter(RewardItemClickListener listener) {
            this.listener = listener;
        }

        public interface RewardItemClickListener {
            void onItemClick(RewardModel model);
        }

        @NonNull
        @Override
        protected RewardItemHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RewardItemHolder(inflater.getContext(), inflater.inflate(R.layout.answer_dialog_reward_teacher_item, parent, false));
        }

        @Override
        protected void bindViewHolder(@NonNull RewardItemHolder holder, @NonNull RewardModel model) {
            if (AppConfig.getInstance().isLogin()) {
                holder.content.setText(holder.getString(R.string.answer_ask_reward_coin, String.valueOf(model.getCoin())));
            } else {
                holder.content.setText(holder.getString(R.string.answer_ask_reward_yuan, String.valueOf(model.getPrice())));
            }

            if (model.isSelect()) {
                holder.content.setTextColor(holder.getColor(R.color.answer_ask_teacher_score_bg_color));
                holder.container.setBackgroundResource(R.drawable.answer_ask_reward_select);
                holder.contentTriangle.setVisibility(View.VISIBLE);
            } else {
                holder.content.setTextColor(holder.getColor(R.color.base_txt_color_hint));
                holder.container.setBackgroundResource(R.drawable.answer_ask_reward_unselect);
                holder.contentTriangle.setVisibility(View.GONE);
            }

            // A fresh listener on each bind captures this bind's model, so a recycled cell reports
            // the item it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(model);
                    }
                }
            });

        }

        static class RewardItemHolder extends RViewHolder {
            private final ViewGroup container = (ViewGroup) findViewById(R.id.container);
            private final TextView content = (TextView) findViewById(R.id.content);
            private final ImageView contentTriangle = (ImageView) findViewById(R.id.content_triangle_view);

            RewardItemHolder(Context context, View itemView) {
                super(context, itemView);
            }
        }
    }

    /**
     * Receives the choice only after it has passed the button's range checks.
     */
    public interface OnRewardSelectListener {
        void onItemClick(RewardModel model);
    }

    static class RewardFooterHolder extends RViewHolder {
        /**
         * These views are looked up in field initializers, which run after super(itemView) has
         * stored the inflated view.
         */
        private RecyclerView moneyList = (RecyclerView) findViewById(R.id.money_list);
        private EditText customInput = (EditText) findViewById(R.id.custom_input);
        private TextView rewardNow = (TextView) findViewById(R.id.reward_now);

        RewardFooterHolder(View itemView) {
            super(itemView);
        }
    }
}
