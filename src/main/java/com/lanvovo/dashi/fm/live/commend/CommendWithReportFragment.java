package com.lanvovo.dashi.fm.live.commend;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.fm.FmApi;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.model.CommentListItemModel;
import com.lanvovo.dashi.fm.program.page.item.CommendViewBinder;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

/**
 * 音频评论 (/fm/commend): the comments of the audio "key_audio_id", page by page; a like tap toggles the
 * comment's like once the server confirms.
 */
public class CommendWithReportFragment extends BaseRvFragment implements CommendView {
    private static final String TAG = "CommendWithReportFragment";

    private String audioId = "";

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
        }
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
        FmApi.getCommentPage(getActivity(), TAG, audioId, String.valueOf(currentPage))
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::handleListResponse, throwable -> statusView.showError());
    }

    @Override
    public void onZanClick(int audioId, int commentId, int position) {
        FmApi.zanComment(getActivity(), TAG, String.valueOf(audioId), String.valueOf(commentId))
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> {
                    if (model.success() && items.get(position) instanceof CommentListItemModel) {
                        CommentListItemModel item = (CommentListItemModel) items.get(position);
                        item.setZanTotal(item.getZanTotal() + (item.isZan() ? -1 : 1));
                        item.setZan(!item.isZan());
                        adapter.notifyItemChanged(position);
                    }
                }, RxUtil.ignoreError());
    }
}
