/*
 * Drives the end-of-call rating screen. onPrepare reads the room id and the package flag from the
 * arguments. onBindView finds the views, wires the close button and the rating bar, and then loads
 * either the package evaluation or the tag info through EvaluateRepository. The first rating
 * change opens the comment input and keeps the score. Submitting fills the shared
 * CommitEvaluateModel and sends it through the submit or commit path chosen by the same flag. A
 * success result, or a call shorter than five minutes in the tag path, reveals the banner list and
 * fills it from CallApi.
 */
package com.lanvovo.dashi.call.evaluate;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.call.CallApi;
import com.lanvovo.dashi.call.CallTracker2;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.model.CommitEvaluateModel;
import com.lanvovo.dashi.call.model.EvaluateModel;
import com.lanvovo.dashi.call.model.EvaluateTagsModel;
import com.lanvovo.dashi.call.viewbinder.CallEndBannerViewBinder;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.RatingBarView;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.talvavan.lingjidashi.base.lib.view.dialog.MarketEvaluateDialog;

import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 评价页面
 */
public class EvaluateFragment extends BaseLingJiFragment {

    /**
     * This argument key is also read directly by EvaluateActivity when it forwards the intent
     * extras.
     */
    public static String EXTRA_VOC_ROOM_ID = "vocRoomid";

    /**
     * Created in onPrepare, so it must exist before onBindView issues any load.
     */
    private EvaluateRepository evaluatePresenter;

    /**
     * 欢迎语
     */
    private ConstraintLayout firstShowGroup;
    /**
     * 标签组
     */
    private ConstraintLayout tagGroup;
    /**
     * 通话结束tip
     */
    private TextView connectFinishView;
    /**
     * 通话结束tip
     */
    private TextView connectTipView;
    /**
     * 评价成功tip
     */
    private TextView commentSuccessTip;
    /**
     * 评分
     */
    private RatingBarView ratingBar;
    /**
     * 时长
     */
    private TextView durationView;
    /**
     * 灵石
     */
    private TextView ingotView;
    /**
     * x 标题 关闭
     */
    private View closeView;

    /**
     * 提交给后台的数据
     */

    private CommitEvaluateModel commitModel;

    private String vocRoomId;
    private boolean fromVocPkg;


    /**
     * banner
     */
    private LinearLayout bannerContainer;
    private Items bannerItems;
    private RAdapter bannerAdapter;
    private RecyclerView bannerRecycler;
    /**
     * Set only by bindTagsInfo; in the package path it stays null.
     */
    private EvaluateTagsModel.VocModel vocModel;
    private CallEvaluateView inputHelper;

    /**
     * Returns an empty string until tag info has loaded, and always in the package path, since
     * only bindTagsInfo sets vocModel.
     */
    private String getTeacherId() {
        return vocModel != null ? vocModel.getTeacherId() : "";
    }



    /*-------------------------------- commit 评价提交 -----------------------------------*/
    private int score;

    private void onRatingChanged(RatingBarView ratingBarView, int rating) {
        CallTracker2.trackCallOverStarClick(getTeacherId());
        // Only the first rating change opens the input; later changes just replace the stored
        // score.
        if (!inputHelper.isShowing()) {
            inputHelper.show();
        }
        // The stored score is copied into commitModel at submit time and stays 0 until the user
        // rates.
        this.score = rating;

    }

    private void showGuideDialog() {
        // The dialog appears only for non-package calls and only when consumeGuideFirstShow
        // returns true.
        if (!fromVocPkg && DashiBaseSettings.consumeGuideFirstShow()) {
            new MarketEvaluateDialog(getActivity(), getLifecycleOwner()).show();
        }
    }
    //-------------------------------- commit 评价提交 -----------------------------------

    public static EvaluateFragment newInstance(String vocRoomId, boolean fromVocPkg) {
        Bundle args = new Bundle();
        args.putString(EXTRA_VOC_ROOM_ID, vocRoomId);
        args.putBoolean("extra_im_call_from_vocpkg", fromVocPkg);
        EvaluateFragment fragment = new EvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 提交评价内容
     */
    private void submitComment(String str) {
        // Called by CallEvaluateView with the entered text. Score, text and room id overwrite the
        // same model on each submit.
        StatisticsHelper.onEvent("chat_room_call_end_input", "咨询室_通话_通话结束_评价输入框");
        CallTracker2.trackCallOverEvaluateConfirm(getTeacherId());
        commitModel.setScore(score);
        commitModel.setContent(str);
        commitModel.setVocRoomid(vocRoomId);
        // 评价
        if (fromVocPkg) {
            // Package calls use submitEvaluate and others use commitEvaluate; both report back to
            // onCommitResult.
            evaluatePresenter.submitEvaluate(commitModel,
                    this::onCommitResult);
        } else {
            evaluatePresenter.commitEvaluate(commitModel,
                    this::onCommitResult);
        }
    }

    private void onCommitResult(int status) {
        // Only status 1 counts as success. It swaps the form (greeting, tags, rating bar, tip) for
        // the success tip and banners. Any other status shows the fail toast and leaves the form
        // in place.
        if (status == 1) {
            StatisticsHelper.onEvent("chat_room_call_end_refer", "咨询室_通话_通话结束_评价提交");
            BroadcastUtils.sendBroadcast3("action_refresh_question_data");
            bannerContainer.setVisibility(View.VISIBLE);
            commentSuccessTip.setVisibility(View.VISIBLE);
            connectFinishView.setText(this.getResources().getString(R.string.call_evaluate_success));
            firstShowGroup.setVisibility(View.GONE);
            tagGroup.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            connectTipView.setVisibility(View.GONE);
            loadBanners();
        } else {
            ToastUtils2.showToast(getContext(), R.string.call_evaluate_fail);
        }
    }

    /*----------------------------------bindData---------------------------------------*/
    private void bindEvaluateInfo(EvaluateModel data) {
        // A null result shows the call_evaluate_have message and closes the activity instead of
        // showing an empty form.
        if (data == null) {
            ToastUtils2.showToast(getActivity(), getString(R.string.call_evaluate_have));
            finishActivity();
            return;
        }
        // The duration is treated as seconds and shown as whole minutes with ":00" appended. For
        // example, 650 becomes 10 and displays "10:00".
        durationView.setText((int) (data.getVoc().getDuration() / 60) + ":00");
        ingotView.setText(getString(R.string.call_connect_money, data.getVoc().getOrderPrice()));
        // Calls shorter than 300 seconds hide the tip and the rating bar. INVISIBLE keeps their
        // layout space.
        if (data.getVoc().getDuration() < 5 * 60) {
            findView(R.id.call_connect_tip).setVisibility(View.INVISIBLE);
            findView(R.id.call_ratingbarview).setVisibility(View.INVISIBLE);
        }
    }

    private void bindTagsInfo(EvaluateTagsModel vocPkgCommentPre) {
        if (vocPkgCommentPre == null) {
            return;
        }
        vocModel = vocPkgCommentPre.getVoc();
        if (vocModel == null) {
            return;
        }
        // The call length in seconds is multiplied by 1000 to give milliseconds for the "mm:ss"
        // pattern. For example, closeCalledAt − calledAt = 90 gives 90000 and displays "01:30".
        durationView.setText(TimeFormatter.formatDate("mm:ss", (vocModel.getCloseCalledAt() - vocModel.getCalledAt()) * 1000L));
        ingotView.setText(getString(R.string.call_connect_ingot, vocModel.getVocTotalPrice()));
        // Short calls under 300 seconds cannot be rated here, so the banners are shown and loaded
        // straight away.
        if (vocModel.getCloseCalledAt() - vocModel.getCalledAt() < 5 * 60) {
            bannerContainer.setVisibility(View.VISIBLE);
            findView(R.id.call_connect_tip).setVisibility(View.INVISIBLE);
            findView(R.id.call_ratingbarview).setVisibility(View.INVISIBLE);
            loadBanners();
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    /*----------------------------------banners---------------------------------------*/

    private void loadBanners() {
        // The request is tied to the activity through LifecycleTransformers, and results arrive in
        // onBannersLoaded or onBannersError.
        CallApi.getCallEndBanners(getActivity(), getClass().getName())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getActivity()))
                .subscribe(this::onBannersLoaded, this::onBannersError);

    }

    private void onBannersLoaded(HttpModel<List<BannerModel.Banner>> model) throws Exception {

        // A null, failed or empty response hides the banner area.
        if (model == null || !model.success() || model.getData() == null || ListUtils.isEmpty(model.getData())) {
            bannerContainer.setVisibility(View.GONE);
            return;
        }
        bannerContainer.setVisibility(bannerContainer.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        List<BannerModel.Banner> banners = model.getData();
        // Banners are appended, not replaced, so each successful load adds to the existing list.
        bannerItems.addAll(banners);
        bannerAdapter.notifyDataSetChanged();
    }

    private void onBannersError(Throwable throwable) throws Exception {
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onPrepare() {
        evaluatePresenter = new EvaluateRepository(getActivity(), this.getLifecycleOwner());
        // The arguments come from newInstance; a fragment created without them has no Bundle here.
        vocRoomId = getArguments().getString(EXTRA_VOC_ROOM_ID);
        fromVocPkg = getArguments().getBoolean("extra_im_call_from_vocpkg");
        String s = "vocPkg = " + fromVocPkg;
        commitModel = new CommitEvaluateModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_evaluate_layout;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void onLoadData() {
        showGuideDialog();

    }

    @Override
    public void onBindView(View rootView) {
        // 初始化控件
        setTextById(R.id.container);
        connectFinishView = (TextView) rootView.findViewById(R.id.call_connect_finish);
        commentSuccessTip = (TextView) rootView.findViewById(R.id.tv_comment_success_tip);
        // 欢迎语的控件列表
        firstShowGroup = (ConstraintLayout) rootView.findViewById(R.id.group_first_show);
        // 标签的控件列表
        tagGroup = (ConstraintLayout) rootView.findViewById(R.id.group_tag);

        ratingBar = (RatingBarView) rootView.findViewById(R.id.call_ratingbarview);
        durationView = (TextView) rootView.findViewById(R.id.call_connect_time_lengh_value);
        ingotView = (TextView) rootView.findViewById(R.id.call_connect_ingot);
        closeView = rootView.findViewById(R.id.close);
        bannerContainer = rootView.findViewById(R.id.ll_banner_container);
        bannerRecycler = rootView.findViewById(R.id.rv_banner);
        connectTipView  = (TextView) rootView.findViewById(R.id.call_connect_tip);

        // The debounced listener keeps rapid repeated taps from finishing the activity more than
        // once.
        closeView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                finishActivity();
            }
        });

        rootView.findViewById(R.id.container).setBackgroundResource(R.drawable.call_bg);
        inputHelper = new CallEvaluateView(getTeacherId(), rootView, this::submitComment);
        ratingBar.setOnRatingListener(this::onRatingChanged);

        // The rating bar starts at zero before any user input.
        ratingBar.setRating(0, false);
        // The same flag that picks the submit path also picks which info to load and which bind
        // method receives it.
        if (fromVocPkg) {
            evaluatePresenter.loadEvaluate(vocRoomId, this::bindEvaluateInfo);
        } else {
            evaluatePresenter.loadTags(vocRoomId, this::bindTagsInfo);
        }
        bannerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        bannerItems = new Items();
        bannerAdapter = new RAdapter(bannerItems);
        // The binder is registered for the Banner class so that the Banner items added in
        // onBannersLoaded can be rendered.
        bannerAdapter.register(BannerModel.Banner.class, new CallEndBannerViewBinder(getActivity()));
        bannerRecycler.setAdapter(bannerAdapter);
    }
}
