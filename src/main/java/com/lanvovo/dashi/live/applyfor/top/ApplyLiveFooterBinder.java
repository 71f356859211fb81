/*
 * Binds the footer row of the live application list, where the user enters a live announcement and
 * a conclusion. Each bind copies text and hints from the model into the holder's fields and points
 * the holder at that model. Text-change subscriptions are made once per holder and write edits
 * back into whichever model the holder is currently bound to, so recycled holders keep working
 * without stacking listeners. Models marked no-edit make both fields unfocusable.
 */
package com.lanvovo.dashi.live.applyfor.top;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.applyfor.model.ApplyLiveFooterViewModel;
import com.talvavan.lingjidashi.base.lib.list.ItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;

import io.reactivex.functions.Consumer;

public class ApplyLiveFooterBinder extends ItemBinder<ApplyLiveFooterViewModel, ApplyLiveFooterBinder.FooterViewHolder> {
    /**
     * Used both to tie the text-change subscriptions to its lifecycle and to load the over-length
     * warning string.
     */
    private final FragmentActivity activity;

    public ApplyLiveFooterBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected FooterViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new FooterViewHolder(inflater.inflate(R.layout.live_apply_apply_layout_foot_content, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull FooterViewHolder holder, @NonNull final ApplyLiveFooterViewModel model) {
        String liveAnnounce = model.getLiveAnnounce();
        // Set before the setText calls below so that any text-change emission they cause is
        // written into this model, not the one previously bound to the holder.
        holder.boundModel = model;
        // With an empty announcement the field is cleared, and the placeholder hint is set only
        // when the model has live info.
        if (TextUtils.isEmpty(liveAnnounce)) {
            holder.announceEdit.setText("");
            if (model.getLiveInfo() != null) {
                holder.announceEdit.setHint(R.string.live_apply_for_input_announce_none);
            }
        } else {
            holder.announceEdit.setText(liveAnnounce);
        }

        if (model.getLiveInfo() != null) {
            // Missing live info clears the conclusion text; a recycled holder keeps its old hint.
            if (TextUtils.isEmpty(model.getLiveInfo().getLiveConclusion())) {
                holder.conclusionView.setText("");
                holder.conclusionView.setHint(R.string.live_apply_for_input_conclusion_none);
            } else {
                holder.conclusionView.setText(model.getLiveInfo().getLiveConclusion());
            }
        } else {
            holder.conclusionView.setText("");
        }

        // Announcements over 50 characters show a warning and are not stored
        if (!holder.subscribed) {
        holder.subscribed = true;
        RxClickUtils.textChanges(holder.announceEdit)
                .as(RxTimingUtils.bindLifecycle(activity))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        int length = charSequence.toString().length();
                        // 50 characters is the limit: at 53 the warning receives the string 3, and
                        // the model keeps the last text that was within the limit.
                        if (length > 50) {
                            holder.announceTooLong.setText(activity.getString(R.string.base_question_over, String.valueOf(length - 50)));
                            holder.announceTooLong.setVisibility(View.VISIBLE);
                        } else {
                            holder.boundModel.setLiveAnnounce(charSequence.toString());
                            holder.announceTooLong.setVisibility(View.GONE);
                        }
                    }
                });
        RxClickUtils.textChanges(holder.conclusionView)
                .as(RxTimingUtils.bindLifecycle(activity))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // The conclusion has no length check and is stored on every change.
                        holder.boundModel.setLiveConclusion(charSequence.toString());
                    }
                });
        }
        // Turning off both focus modes keeps the fields from taking keyboard input while their
        // text stays visible.
        if (model.isNoEdit()) {
            holder.announceEdit.setFocusable(false);
            holder.announceEdit.setFocusableInTouchMode(false);
            holder.conclusionView.setFocusable(false);
            holder.conclusionView.setFocusableInTouchMode(false);
        }
    }

    static class FooterViewHolder extends RViewHolder {
        protected EditText announceEdit;
        protected TextView announceTooLong;
        protected TextView conclusionView;
        /**
         * The model the holder's text listeners write into; replaced on every bind.
         */
        ApplyLiveFooterViewModel boundModel;
        /**
         * Guards the one-time subscription to text changes for this holder.
         */
        boolean subscribed;

        FooterViewHolder(View itemView) {
            super(itemView);
            announceEdit = (EditText) findView(R.id.live_announce);
            announceTooLong = (TextView) findView(R.id.announce_toolong);
            conclusionView = (TextView) findView(R.id.live_conclustion);
        }
    }

}
