/*
 * Shows an audio's comments in a paged list and lets the user post a comment and like comments.
 * Arguments are read in onBindView, and the ids used by loadData, sendComment and onZanClick stay
 * empty until then. Posting clears the input, reports the send, broadcasts key_refresh_commend and
 * reloads the list; a like changes the row only in memory, after the server reports success.
 */
package com.lanvovo.dashi.fm.live.commend;

import android.os.Bundle;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.fm.FmApi;
import com.lanvovo.dashi.fm.FmTracker;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.model.CommentListItemModel;
import com.lanvovo.dashi.fm.program.page.item.CommendViewBinder;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

/**
 * 音频评论 (/fm/commend): the comments of the audio "key_audio_id", page by page; a like tap toggles the
 * comment's like once the server confirms; the send button posts the input as a comment popping up at the
 * player's position "key_popuptime" (FmApi.setPopupReminder).
 */
public class CommendWithReportFragment extends BaseRvFragment implements CommendView {
    private static final String TAG = "CommendWithReportFragment";

    /**
     * These start empty and keep those values when the fragment has no arguments; with arguments,
     * a missing key gives an empty string, except popupTime, which gives 0.
     */
    private String audioId = "";
    private String albumId = "";
    private String teacherId = "";
    private String popupTime = "";

    public static class Builder {
        public static CommendWithReportFragment newInstance(Bundle args) {
            CommendWithReportFragment fragment = new CommendWithReportFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_live_commend_fragment;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        if (getArguments() != null) {
            audioId = getArguments().getString("key_audio_id", "");
            albumId = getArguments().getString("key_album_id", "");
            teacherId = getArguments().getString("key_teacher_id", "");
            popupTime = getArguments().getString("key_popuptime", "0");
        }
        EditText input = view.findViewById(R.id.vInput);
        // The input view is captured once here; its text is read when the button is tapped.
        view.findViewById(R.id.vSent).setOnClickListener(v -> sendComment(input));
        view.findViewById(R.id.fm_close).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void bindAdapter(@NonNull RAdapter adapter) {
        adapter.register(CommentListItemModel.class, new CommendViewBinder(false, this));
    }

    @Override
    protected void loadData() {
        // currentPage is sent as a string; a failed page shows the error state.
        FmApi.getCommentPage(getActivity(), TAG, audioId, String.valueOf(currentPage))
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::handleListResponse, throwable -> statusView.showError());
    }

    private void sendComment(EditText input) {
        // popupTime is the value read from the arguments in onBindView, not a position fetched at
        // send time.
        FmApi.setPopupReminder(getActivity(), TAG, audioId, input.getText().toString(), popupTime)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> {
                    // Nothing changes on a failed post: the typed text stays, and no tracking
                    // event, broadcast or reload happens.
                    if (model.success()) {
                        input.setText("");
                        FmTracker.sendCommentSend(getActivity(), audioId, albumId, teacherId);
                        BroadcastUtils.sendBroadcast(new Intent("key_refresh_commend"));
                        reloadData();
                    }
                }, RxUtil.ignoreError());
    }

    @Override
    public void onZanClick(int audioId, int commentId, int position) {
        FmApi.zanComment(getActivity(), TAG, String.valueOf(audioId), String.valueOf(commentId))
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> {
                    // position is the one given at tap time; the row is changed only if the item
                    // there is still a comment.
                    if (model.success() && items.get(position) instanceof CommentListItemModel) {
                        CommentListItemModel item = (CommentListItemModel) items.get(position);
                        // The count is adjusted before the flag flips, using the old flag: a liked
                        // row with 12 likes becomes 11 and unliked, an unliked row with 12 becomes
                        // 13 and liked.
                        item.setZanTotal(item.getZanTotal() + (item.isZan() ? -1 : 1));
                        item.setZan(!item.isZan());
                        adapter.notifyItemChanged(position);
                    }
                }, RxUtil.ignoreError());
    }
}
