/*
 * Binds the footer row of the apply-for-live form. It fills an announcement edit box and a
 * conclusion field from an ApplyLiveFooterViewModel, then writes what the user types back into
 * that same model through text-change subscriptions. The view holder keeps both subscriptions so
 * that the next bind of the holder can dispose them before new ones are made. Announcement text
 * over 50 characters is not stored; a warning shows how far over the limit it is. Focus on both
 * fields follows the model's no-edit flag.
 */
package com.lanvovo.dashi.live.applyfor.footer;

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
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ApplyLiveFooterAdapter extends
        ItemViewBinder<ApplyLiveFooterViewModel, ApplyLiveFooterAdapter.FooterViewHolder> {

    /**
     * Used both to tie the text subscriptions to a lifecycle and to look up the over-limit message
     * string.
     */
    private final FragmentActivity activity;

    public ApplyLiveFooterAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ApplyLiveFooterAdapter.FooterViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new FooterViewHolder(
                inflater.inflate(R.layout.live_apply_apply_layout_foot_content, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull FooterViewHolder holder,
            @NonNull ApplyLiveFooterViewModel model) {
        // Disposing comes before the setText calls below, so setting the new model's text cannot
        // feed into the previous model that the old subscriptions captured.
        if (holder.announceDisposable != null) {
            holder.announceDisposable.dispose();
        }
        if (holder.conclusionDisposable != null) {
            holder.conclusionDisposable.dispose();
        }
        String liveAnnounce = model.getLiveAnnounce();
        // An empty or null announcement clears the box; without live info the hint is left as it
        // was.
        if (TextUtils.isEmpty(liveAnnounce)) {
            holder.announceEdit.setText("");
            if (model.getLiveInfo() != null) {
                holder.announceEdit.setHint(R.string.live_apply_for_input_announce_none);
            }
        } else {
            holder.announceEdit.setText(liveAnnounce);

        }
        // The conclusion field is cleared when there is no conclusion; the "none" hint applies
        // only when live info exists.
        if (model.getLiveInfo() != null) {
            if (TextUtils.isEmpty(model.getLiveInfo().getLiveConclusion())) {
                holder.conclusionView.setText("");
                holder.conclusionView.setHint(R.string.live_apply_for_input_conclusion_none);
            } else {
                holder.conclusionView.setText(model.getLiveInfo().getLiveConclusion());
            }
        } else {
            // With no live info the conclusion is cleared but its hint is not touched.
            holder.conclusionView.setText("");
        }

        // Each bind adds a new subscription to the edit box; the one from the previous bind of
        // this holder is disposed first, and the activity's lifecycle ends the last one.
        holder.announceDisposable = RxClickUtils.textChanges(holder.announceEdit)
                .as(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // Example: 53 characters gives a warning built from "3", and the model
                        // keeps its last value of 50 characters or fewer.
                        int length = charSequence.toString().length();
                        if (length > 50) {
                            holder.announceTooLong.setText(
                                    activity.getString(R.string.base_question_over,
                                            String.valueOf(length - 50)));
                            holder.announceTooLong.setVisibility(View.VISIBLE);
                        } else {
                            // Only text within the limit reaches the model, so an over-long edit
                            // is never saved.
                            model.setLiveAnnounce(charSequence.toString());
                            holder.announceTooLong.setVisibility(View.GONE);
                        }
                    }
                });
        holder.conclusionDisposable = RxClickUtils.textChanges(holder.conclusionView)
                .as(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // The conclusion has no length check; every change is stored as typed.
                        model.setLiveConclusion(charSequence.toString());
                    }
                });

        // Focus is turned off for non-editable models and turned back on for editable ones.
        if (model.isNoEdit()) {
            holder.announceEdit.setFocusable(false);
            holder.announceEdit.setFocusableInTouchMode(false);
            holder.conclusionView.setFocusable(false);
            holder.conclusionView.setFocusableInTouchMode(false);
        } else {
            holder.announceEdit.setFocusable(true);
            holder.announceEdit.setFocusableInTouchMode(true);
            holder.conclusionView.setFocusable(true);
            holder.conclusionView.setFocusableInTouchMode(true);
        }
    }


    /**
     * The view fields are looked up once per holder, while the two Disposables stay null until the
     * first bind.
     */
    static class FooterViewHolder extends RViewHolder {

        // 直播公告
        protected EditText announceEdit;
        protected TextView conclusionView;
        protected TextView announceTooLong;
        /**
         * Holds the subscriptions from the latest bind only, so that the next bind can end them.
         */
        Disposable announceDisposable;
        Disposable conclusionDisposable;

        FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            announceEdit = (EditText) getView(R.id.live_announce);
            announceTooLong = (TextView) getView(R.id.announce_toolong);
            conclusionView = (TextView) getView(R.id.live_conclustion);
        }
    }
}
