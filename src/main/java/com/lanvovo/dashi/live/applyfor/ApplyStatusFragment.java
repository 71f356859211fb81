/*
 * Shows the review status of a live application that was already submitted, driven by the
 * LiveInfoModel stored in the fragment arguments. onPrepare reads that model and copies its fields
 * into the inherited top and footer view models, onBindView finds the timeline views, and
 * onLoadData fills the timeline, sets the commit button by status and hands the card items to the
 * adapter. The commit button either resubmits a refused application or, for an approved one,
 * enters the live room, leaving any other current room first. onBindView and onLoadData both
 * depend on the liveInfo field that onPrepare sets.
 */
package com.lanvovo.dashi.live.applyfor;

import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.applyfor.model.ApplyForLiveModel;
import com.lanvovo.dashi.live.applyfor.model.ApplyResult;
import com.lanvovo.dashi.live.enums.ApplyLiveStatus;
import com.lanvovo.dashi.livestream.model.IMGoodsModel;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardBottomModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardTopModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import oms.mmc.util.DateTimeUtils;

/**
 * 描述：申请状态(已经申请)展示信息
 */
public class ApplyStatusFragment extends ApplyLiveFragment {
    /**
     * Tag passed with both LiveRoomApi requests below.
     */
    private static final String TAG2 = "ApplyStatusFragment";
    /**
     * Set only in onPrepare from the arguments; when null, onBindView skips its view lookups and
     * onLoadData finishes the host activity.
     */
    private LiveInfoModel liveInfo;
    private TextView justCommit;
    private TextView underReview;
    private TextView reviewEnd;
    private View reviewEndLine;
    private TextView refuseTip;

    /**
     * Stores the model under the same key that onPrepare reads back.
     */
    public static ApplyStatusFragment newInstance(LiveInfoModel liveInfo) {
        ApplyStatusFragment fragment = new ApplyStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_live_info", liveInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These handlers are wired into the request chains: the loading indicator appears on subscribe
     * and is hidden when the stream ends or fails.
     */
    private void onSubmitNext(Disposable disposable) throws Exception {
        uploadClient.showLoading();
    }

    private void onSubmitComplete() throws Exception {
        uploadClient.hideLoading();
    }

    private void onSubmitError(Throwable ignore) throws Exception {
        uploadClient.hideLoading();
    }

    private void onLiveInfoNext(Disposable disposable) throws Exception {
        uploadClient.showLoading();
    }

    private void onLiveInfoComplete() throws Exception {
        uploadClient.hideLoading();
    }

    private void onLiveInfoError(Throwable ignore) throws Exception {
        uploadClient.hideLoading();
    }

    /**
     * A null model from buildApplyModel aborts the resubmission with no request sent.
     */
    private void submitRecommit() {
        ApplyForLiveModel applyForLiveModel = buildApplyModel();
        if (applyForLiveModel == null) {
            return;
        }
        // Puts the id of the shown application on the new request, so the resubmission carries the
        // refused application's id.
        applyForLiveModel.setId(liveInfo.getId());

        // Only a response that BaseClient.isSuccess accepts shows the server message and closes
        // the host activity; request errors are left to ToastErrorObserver.
        LiveRoomApi.applyForLive(getHostActivity(), TAG2, applyForLiveModel)
                .doOnSubscribe(result -> onSubmitNext(result))
                .doFinally(() -> onSubmitComplete())
                .doOnError(ignore -> onSubmitError(ignore))
                .compose(ProviderFactory.applySchedulers())
                .as(
                        LifecycleTransformers.bindLifecycle(getLifecycleOwner())
                )
                .subscribe(new ToastErrorObserver<HttpModel<ApplyResult>>() {
                    @Override
                    public void onNext(HttpModel<ApplyResult> info) {
                        if (BaseClient.isSuccess(info)) {
                            ToastUtils2.showToast(
                                    getHostActivity(),
                                    info.getData().getMsg()
                            );
                            getHostActivity().finish();
                        }
                    }
                });
    }

    /**
     * Fetches fresh live info by liveId and opens the room with it, closing the host activity
     * afterwards; isResume tells the room whether the user was already in this live.
     */
    private void enterLiveRoom(final boolean isResume) {
        LiveRoomApi.fetchLiveInfo(getHostActivity(),
                TAG2,
                liveInfo.getLiveId()
        )
                .doOnSubscribe(result -> onLiveInfoNext(result))
                .doFinally(() -> onLiveInfoComplete())
                .doOnError(ignore -> onLiveInfoError(ignore))
                .compose(ProviderFactory.applySchedulers())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel<LiveInfoModel>>() {
                    @Override
                    public void onNext(HttpModel<LiveInfoModel> info) {
                        if (BaseClient.isSuccess(info)) {
                            LiveInfoModel liveInfo = info.getData();
                            // The local variable shadows the field, so the video flag is taken
                            // from the argument model through the qualified this.
                            liveInfo.setIsVideo(ApplyStatusFragment.this.liveInfo.getIsVideo());
                            liveInfo.setResumeLive(isResume);
                            LiveRouter.enterLiveRoom(getHostActivity(), liveInfo);
                            getHostActivity().finish();
                        }
                    }
                });
    }

    /**
     * Without the home service, nothing happens. An FM live is exited first, whatever else
     * follows.
     */
    private void joinCurrentLive() {
        HomeService sevice = (HomeService) NavigationHelper.getService("/homes/main");
        if (sevice == null) {
            return;
        }

        LiveCurrentModel currentModel = sevice.getCurrentLive();
        if (currentModel != null) {
            if (currentModel instanceof FMLiveCurrentModel) {
                FMService fmService = (FMService) NavigationHelper.getService("/fms/main");
                if (fmService != null) {
                    fmService.exitFMLive(getContext());
                }
            }
            // A different current room is exited first. On the same room the user resumes, and
            // with no current live a fresh entry is made.
            if (!currentModel.getId().equals(liveInfo.getId())) {
                // 当前在其他直播间，先退出再进入
                LiveRouter.exitRoom(currentModel.getImGroupId())
                        .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // The room is entered whether the exit succeeds or fails, so an
                                // exit error never blocks the user.
                                enterLiveRoom(false);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                enterLiveRoom(false);
                            }
                        });
            } else {
                enterLiveRoom(true);
            }
        } else {
            enterLiveRoom(false);
        }

    }


    @Override
    public void onPrepare() {
        super.onPrepare();
        liveInfo = (LiveInfoModel) getArguments().getSerializable("extra_live_info");
        if (liveInfo != null) {
            // The start time is in seconds, so it is multiplied by 1000 for milliseconds;
            // 1,700,000,000 becomes 1,700,000,000,000.
            calendar.setTimeInMillis(liveInfo.getStartTime() * 1000L);
            String defaultLiveTime = getString(R.string.live_room_up_apply_mdt);

            topViewModel.setLiveInfo(liveInfo);
            footerViewModel.setLiveInfo(liveInfo);

            topViewModel.setLiveTheme(liveInfo.getTitle());
            String liveTime = DateTimeUtils.formatMillis(liveInfo.getStartTime() * 1000L, defaultLiveTime);
            topViewModel.setLiveTime(liveTime);
            topViewModel.setIsPaidCall(liveInfo.getIsPaidCall());
            topViewModel.setIsVideo(liveInfo.getIsVideo());

            // A goods model is always set, left empty when the live has no recommended goods.
            IMGoodsModel good = new IMGoodsModel();
            if (liveInfo.getRecommendGoods() != null) {
                good.setId(liveInfo.getRecommendGoods().getId());
                good.setImage(liveInfo.getRecommendGoods().getImage());
                good.setTitle(liveInfo.getRecommendGoods().getTitle());
            }
            topViewModel.setImGoodsModel(good);

            List<LiveInfoModel.RecommendServerModel> recommendServer = liveInfo.getRecommendServer();
            if (recommendServer != null && !recommendServer.isEmpty()) {
                StringBuilder sname = new StringBuilder();
                StringBuilder sid = new StringBuilder();
                // Each name and id is followed by a comma, and the last one is removed: servers A
                // and B give "A,B," then "A,B". The non-empty check ensures there is a trailing
                // comma to delete.
                for (LiveInfoModel.RecommendServerModel as : recommendServer) {
                    sname.append(as.getName().concat(","));
                    sid.append(as.getId().concat(","));
                }
                String names = sname.deleteCharAt(sname.length() - 1).toString();
                String ids = sid.deleteCharAt(sid.length() - 1).toString();
                topViewModel.setServiceRecommend(names);
                topViewModel.setServiceRecommendId(ids);
            } else {
                // In this branch only the display text is set and the id string is left untouched.
                topViewModel.setServiceRecommend(getString(R.string.live_room_foreshow_none));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_apply_status_layout;
    }

    @Override
    public void onLoadData() {
        if (liveInfo == null) {
            // 非法数据直接返回页面
            getHostActivity().finish();
            return;
        }

        // Pattern and hint colour used for the smaller time line under each step label.
        String pattern = getString(R.string.live_room_up_apply_mdt2);
        int resId = R.color.base_txt_color_hint;
        int color = getResources().getColor(resId);

        SpanTextBuilder justCommitBuilder = new SpanTextBuilder();
        justCommitBuilder.append(getString(R.string.live_apply_for_commit_success2));
        justCommitBuilder.append("\n");
        // The time is shown at 70% size in the hint colour; the first two steps both show the
        // creation time.
        justCommitBuilder.appendSpans(
                DateTimeUtils.formatMillis(liveInfo.getCreatedAt() * 1000L, pattern),
                new ForegroundColorSpan(color),
                new RelativeSizeSpan(0.7F)
        );
        justCommit.setText(justCommitBuilder);

        SpanTextBuilder reviewBuilder = new SpanTextBuilder();
        reviewBuilder.append(getString(R.string.live_apply_for_audit_ing));
        reviewBuilder.append("\n");
        reviewBuilder.appendSpans(DateTimeUtils.formatMillis(liveInfo.getCreatedAt() * 1000L, pattern),
                new ForegroundColorSpan(color),
                new RelativeSizeSpan(0.7F));
        underReview.setText(reviewBuilder);

        // Set for waiting and approved applications so the form becomes read-only; a refused one
        // stays editable for resubmission.
        boolean isEnd = false;
        int status = liveInfo.getStatus();
        // While waiting, the result step is highlighted with the creation time and the commit
        // button is hidden, as there is nothing to do yet.
        if (ApplyLiveStatus.WAIT_CHECK.getCode() == status) {
            // 待审核
            int highResId = R.color.live_color_d6;
            int highColor = getResources().getColor(highResId);
            SpanTextBuilder endBuilder = new SpanTextBuilder();
            endBuilder.appendSpan(
                    getString(R.string.live_apply_for_audit_result),
                    new ForegroundColorSpan(highColor)
            );
            endBuilder.append("\n");
            endBuilder.appendSpans(DateTimeUtils.formatMillis(liveInfo.getCreatedAt() * 1000L, pattern),
                    new ForegroundColorSpan(highColor),
                    new RelativeSizeSpan(0.7F));
            reviewEnd.setText(endBuilder);
            reviewEnd.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    getResources().getDrawable(R.drawable.live_audit_result_state),
                    null,
                    null
            );
            commitButton.setVisibility(View.GONE);
            isEnd = true;
        } else if (ApplyLiveStatus.REFUSE.getCode() == status) {
            // 已经拒绝了
            SpanTextBuilder endBuilder = new SpanTextBuilder();
            // Refusal shows the verify time, an accent line, a recommit label and the tip with the
            // reject cause appended.
            endBuilder.append(getString(R.string.live_apply_for_audit_fail));
            endBuilder.append("\n");
            endBuilder.appendSpans(DateTimeUtils.formatMillis(liveInfo.getVerifyTime() * 1000L, pattern),
                    new ForegroundColorSpan(color),
                    new RelativeSizeSpan(0.7F));
            reviewEnd.setText(endBuilder);
            reviewEnd.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    getResources().getDrawable(R.drawable.live_audit_fail),
                    null,
                    null
            );

            int highResId = R.color.base_color_accent;
            int highColor = getResources().getColor(highResId);
            reviewEndLine.setBackgroundColor(highColor);

            commitButton.setText(R.string.live_apply_for_status_recommit);

            refuseTip.setVisibility(View.VISIBLE);
            String msg = getString(R.string.live_apply_for_audit_fail_tip) + liveInfo.getRejectCause();
            refuseTip.setText(msg);
        } else if (ApplyLiveStatus.APPLY_PASS.getCode() == status) {
            // 审批通过
            SpanTextBuilder endBuilder = new SpanTextBuilder();
            // Approval shows the verify time and an accent line, and relabels the button to start
            // the live.
            endBuilder.append(getString(R.string.live_apply_for_audit_success));
            endBuilder.append("\n");
            endBuilder.appendSpans(DateTimeUtils.formatMillis(liveInfo.getVerifyTime() * 1000L, pattern),
                    new ForegroundColorSpan(color),
                    new RelativeSizeSpan(0.7F));
            reviewEnd.setText(endBuilder);
            reviewEnd.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    getResources().getDrawable(R.drawable.live_audit_success),
                    null,
                    null
            );

            int highResId = R.color.base_color_accent;
            int highColor = getResources().getColor(highResId);
            reviewEndLine.setBackgroundColor(highColor);
            isEnd = true;

            commitButton.setText(R.string.live_apply_for_apply_for_begin);
        }

        if (isEnd) {
            // 待审核或审批通过时不可编辑
            topViewModel.setNoEdit(true);
            footerViewModel.setNoEdit(true);
        }

        // Card order is top cap, top model, bottom cap, footer model.
        items.add(new BaseCardTopModel());
        items.add(topViewModel);
        items.add(new BaseCardBottomModel());
        items.add(footerViewModel);
        adapter.setItems(items);

        // Dispatches on the status read above: refused resubmits, approved enters the live, and
        // any other status does nothing.
        commitButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (ApplyLiveStatus.REFUSE.getCode() == status) {
                    submitRecommit();
                } else if (ApplyLiveStatus.APPLY_PASS.getCode() == status) {
                    joinCurrentLive();
                }
            }
        });
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        if (liveInfo == null) {
            return;
        }
        justCommit = rootView.findViewById(R.id.apply_just_commit);
        underReview = rootView.findViewById(R.id.apply_under_review);
        reviewEndLine = rootView.findViewById(R.id.apply_review_end_line);
        reviewEnd = rootView.findViewById(R.id.apply_review_end);

        refuseTip = rootView.findViewById(R.id.refuse_tip);
        // Hidden by default; only the refused branch of onLoadData shows it.
        refuseTip.setVisibility(View.GONE);
    }
}
