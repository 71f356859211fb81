/*
 * Lets the user rate a teacher with stars and a written reason for one order, then submits the
 * review and decides what follow-up comes next. The EvaluateTeacherModel read from the
 * "extra_evaluate" argument drives everything, and onBindView and onLoadData both close the
 * activity when it is missing. Otherwise the views are bound, filled from the teacher and question
 * data, and the star bar, live length counter and commit button are wired. onCommitClick validates
 * the input, logs a statistics event and calls submitEvaluate. On success, submitEvaluate notifies
 * listeners over RxBus and a broadcast, then either shows the follow prompt or closes the page,
 * possibly after the market rating dialog.
 */
package com.lanvovo.dashi.comment.tconsult.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.comment.CommentApi;
import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.model.EvaluateQuestionModel;
import com.lanvovo.dashi.comment.tconsult.model.EvaluateTeacherModel;
import com.lanvovo.dashi.comment.view.FollowTeaView;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.activity2.ActivityStackHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.RatingBarView;
import com.talvavan.lingjidashi.base.lib.view.dialog.MarketEvaluateDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.LinkedList;

import mmc.image.ImageLoader2;

import oms.mmc.util.AppHelper;

public class EvaluationTeacherFragment extends BaseLingJiFragment {
    private static final String TAG = EvaluationTeacherFragment.class.getName();

    /**
     * Scores at or above this threshold qualify for both the follow prompt and the market rating
     * dialog. For example, a 3-star score skips both.
     */
    private static final int MIN_STAR_SCORE = 4;

    private ImageView       userAvatar;
    private TextView        userNickname;
    private TextView        userJobTitle;
    private TextView        questionTitle;
    private TextView        questionIntro;
    private RatingBarView   ratingBar;
    private TextView        zhunqueText;
    private EditText        reasonInput;
    private TextView        reasonLength;
    private TextView        commitButton;
    private TextView        evaluateType;

    /**
     * Image loader used only to draw the teacher's avatar in onLoadData.
     */
    private ImageLoader2        tipHelper;
    /**
     * Order data taken from the fragment arguments. The commend type chooses the labels, the
     * submit endpoint and which id is sent.
     */
    private EvaluateTeacherModel evaluateModel;

    private void initRatingBar() {
        // The star count equals the number of labels, so star n maps to label index n-1. For
        // example, with five labels, touching star 3 shows zhunqueTexts[2]. The last label is
        // shown before any touch.
        final String[] zhunqueTexts = getResources().getStringArray(R.array.comment_evaluate_zhunques);
        ratingBar.setStarCount(zhunqueTexts.length);
        zhunqueText.setText(zhunqueTexts[zhunqueTexts.length - 1]);
        ratingBar.setOnRatingListener((ratingBarView, touch_rating) -> {
            showZhunqueText(zhunqueTexts, ratingBarView, touch_rating);
        });
    }

    private void onCommitClick(final View view) {
        // The float from getStarCount is treated as the chosen score. A value of 0 blocks
        // submission; any other value is truncated to int when passed to submitEvaluate.
        final float ratingScore = ratingBar.getStarCount();
        if (ratingScore == 0f) {
            ToastUtils2.showToast(getContext(), R.string.comment_ask_not_choose_score_tip);
            return;
        }

        // Trimming means whitespace-only text counts as empty, and the 255 limit applies to the
        // trimmed text.
        final String reason = reasonInput.getText().toString()
                .trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils2.showToast(getContext(), R.string.comment_ask_not_input_evaluation_tip);
            return;
        }
        if (reason.length() > 255) {
            ToastUtils2.showToast(getContext(), R.string.comment_ask_not_input_evaluation_tip_length);
            return;
        }

        // Statistics events exist only for types 10002, 10003 and 10004. Any other type still
        // submits, just without an event.
        if (evaluateModel != null) {
            int commendType = evaluateModel.getCommendType();
            if (commendType == 10002) {
                StatisticsHelper.onEvent("my_order_consulting_room_evaluation_submit", "我的订单_咨询室_评价_提交");
            } else if (commendType == 10003) {
                StatisticsHelper.onEvent("my_order_quiz_evaluation_submit", "我的订单_提问_评价_提交");
            } else if (commendType == 10004) {
                StatisticsHelper.onEvent("my_order_flash_test_evaluation_submit", "我的订单_闪测_评价_提交");
            }
        }
        submitEvaluate((int) ratingScore, reason);
    }

    private void showZhunqueText(final String[] zhunqueTexts, final RatingBarView ratingBarView, final int touch_rating) {
        // touch_rating is 1-based, so it is shifted down by one to index the label array.
        zhunqueText.setText(zhunqueTexts[touch_rating - 1]);
    }

    /**
     * 根据分数判断是否同时弹出评分弹框
     */
    private void showPopupForStars(int score) {
        if (score < MIN_STAR_SCORE) {
            return;
        }

        // Only the room type, the one submitted with getRoomId, can show the market dialog.
        if (evaluateModel.getCommendType() == 10002) {
            // 只有咨询室有弹框
            LinkedList<Activity> list = ActivityStackHelper.getInstance()
                    .getActivityList();
            // The dialog is attached to the second-to-last activity in ActivityStackHelper's list.
            // With fewer than two entries there is no such activity, so nothing is shown.
            if (list.size() >= 2) {
                Activity activity = list.get(list.size() - 2);
                // Because && short-circuits, consumeSecondFm is called only when that activity is
                // a FragmentActivity. Its result decides whether the dialog appears.
                if (activity instanceof FragmentActivity && DashiBaseSettings.consumeSecondFm()) {
                    new MarketEvaluateDialog(activity, (FragmentActivity) activity).show();
                }
            }
        }
    }

    public static EvaluationTeacherFragment newInstance(final Bundle bundle) {
        final EvaluationTeacherFragment evaluationTeacherFragment = new EvaluationTeacherFragment();
        // Storing the bundle as arguments lets onPrepare read "extra_evaluate" from it, and
        // fragment arguments are kept when the fragment is recreated.
        evaluationTeacherFragment.setArguments(bundle);
        return evaluationTeacherFragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        tipHelper = ImageLoader2.getInstance();
        // onBindView and onLoadData both treat a null evaluateModel as missing data, so they rely
        // on this method having already read the arguments.
        Bundle bundle = getArguments();
        if (bundle != null) {
            evaluateModel = (EvaluateTeacherModel) bundle.getSerializable("extra_evaluate");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_user_evaluation_fragment;
    }

    @Override
    public void onLoadData() {
        // Checked again because the next lines dereference the model and its teacher immediately.
        if (evaluateModel == null) {
            finishActivity();
            return;
        }

        User teacher = evaluateModel.getTeacher();
        tipHelper.loadImage(getHostActivity(), teacher.getAvatar(), userAvatar, -1);
        userNickname.setText(teacher.getNickname());
        userJobTitle.setText(teacher.getJobTitle());

        // Only the room type shows the question title. An unrecognised type leaves questionTitle
        // and evaluateType as the layout defines them.
        int commendType = evaluateModel.getCommendType();
        if (commendType == 10002) {
            // 咨询室
            questionTitle.setVisibility(View.VISIBLE);
            questionTitle.setText(evaluateModel.getQuestionTitle());
            evaluateType.setText(R.string.comment_ask_question_server);
        } else if (commendType == 10003) {
            // 提问
            questionTitle.setVisibility(View.GONE);
            evaluateType.setText(R.string.comment_ask_question_normal);
        } else if (commendType == 10004) {
            // 闪测
            questionTitle.setVisibility(View.GONE);
            evaluateType.setText(R.string.comment_ask_question_quick);
        }

        final String questionDesc = evaluateModel.getQuestionDesc();
        if (TextUtils.isEmpty(questionDesc)) {
            questionIntro.setVisibility(View.GONE);
        } else {
            questionIntro.setVisibility(View.VISIBLE);
            questionIntro.setText(questionDesc);
        }
        // The counter starts at 0/255 and is refreshed on every text change through a subscription
        // bound to getLifecycleOwner().
        reasonLength.setText("0/255");
        RxClickUtils.textChanges(reasonInput)
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // This counts untrimmed characters. For example, "ab " shows 3/255 here,
                        // but the reason submitted by onCommitClick has 2 characters.
                        int length = charSequence.toString().length();
                        reasonLength.setText(length + "/255");

                    }
                });
    }

    @Override
    public void onBindView(final View view) {
        // Returning early leaves the view fields unassigned; onLoadData repeats the null check
        // before using them.
        if (evaluateModel == null) {
            finishActivity();
            return;
        }
        initViews(view);
        initListeners();
    }

    private void initViews(final View view) {
        userAvatar = view.findViewById(R.id.user_avatar);
        userNickname = view.findViewById(R.id.user_nickname);
        userJobTitle = view.findViewById(R.id.user_jobtitle);
        evaluateType = view.findViewById(R.id.evaluate_type);
        questionTitle = view.findViewById(R.id.question_title);
        questionIntro = view.findViewById(R.id.question_intro);
        ratingBar = view.findViewById(R.id.zhunque_star);
        zhunqueText = view.findViewById(R.id.zhunque_text);
        reasonInput = view.findViewById(R.id.reason);
        reasonLength = view.findViewById(R.id.reason_length);
        commitButton = view.findViewById(R.id.commit);
    }

    private void initListeners() {
        initRatingBar();
        commitButton.setOnClickListener(v -> onCommitClick(v));
    }

    private void submitEvaluate(final int score, final String reason) {
        // Wrapping the request in Observable.just(true).flatMap delays choosing and creating it
        // until the stream emits on subscription. The result is then composed with
        // ProviderFactory.create() and bound to this fragment's lifecycle.
        Observable.just(true)
                .flatMap(new Function<Boolean, ObservableSource<HttpModel<EvaluateQuestionModel>>>() {
                    @Override
                    public ObservableSource<HttpModel<EvaluateQuestionModel>> apply(Boolean aBoolean) throws Exception {
                        // The room type submits with the room id. Every other type, unknown ones
                        // included, goes to the question endpoint with the question id.
                        if (evaluateModel.getCommendType() == 10002) {
                            return CommentApi.submitRoomEvaluate(getContext(), TAG, evaluateModel.getRoomId(), score, reason);
                        } else {
                            return CommentApi.submitAskEvaluate(getContext(), TAG, evaluateModel.getQuestionId(), score, reason);
                        }
                    }
                })
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(this))
                .subscribe(new Consumer<HttpModel<EvaluateQuestionModel>>() {
                    @Override
                    public void accept(HttpModel<EvaluateQuestionModel> evaluateQuestionModelHttpModel) throws Exception {
                        // Only a response passing checkSuccess continues from here; errors raised
                        // in the stream go to the second consumer instead.
                        if (HttpErrorUtils.checkSuccess(evaluateQuestionModelHttpModel)) {
                            Intent broadcast = new Intent();
                            // The broadcast carries the same id that was submitted, so a receiver
                            // of "action_update_item" can tell which item changed.
                            if (evaluateModel.getCommendType() == 10002) {
                                broadcast.putExtra("upadate_item_id", evaluateModel.getRoomId());
                            } else {
                                broadcast.putExtra("upadate_item_id", evaluateModel.getQuestionId());
                            }
                            // 评价完成
                            RxBus.getInstance().post("comend_end", "");
                            BroadcastUtils.sendBroadcast4("action_update_item", broadcast);
                            EvaluateQuestionModel questionModel = evaluateQuestionModelHttpModel.getData();
                            // When the server asks for a popup, the follow path replaces both the
                            // market dialog and the immediate close. Otherwise the market dialog
                            // check runs, recharge minutes are enabled and the page closes.
                            if (questionModel.isIsPopup()) {
                                handleFollowPopup(questionModel, score);
                            } else {
                                showPopupForStars(score);
                                DashiBaseSettings.setRechargeMinuteEnabled(true);
                                finishAfterSubmit();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        HttpErrorUtils.showNetError();
                    }
                });
    }

    private void handleFollowPopup(final EvaluateQuestionModel evaluateModel, final int score) {
        // The parameter shadows the field, so it supplies isFollow while this.evaluateModel
        // supplies the teacher.
        final boolean isFollow = evaluateModel.getIsFollow();
        if (score >= MIN_STAR_SCORE) {
            // With a score of 4 or more, an unfollowed teacher gets FollowTeaView and the page
            // stays open. A followed teacher gets the same finish as the no-popup path, but
            // without the market dialog.
            if (!isFollow) {
                final User teacher = this.evaluateModel.getTeacher();
                final String userId = teacher.getId();
                final String avatar = teacher.getAvatar();
                new FollowTeaView(getHostActivity(), getLifecycleOwner(), avatar, userId).show();
            } else {
                DashiBaseSettings.setRechargeMinuteEnabled(true);
                finishAfterSubmit();
            }
        }
    }

    private void finishAfterSubmit() {
        // The success toast is shown before closing. closePage is called only while the host
        // activity is still alive. The cast expects a BaseLingJiActivity host such as
        // EvaluationTeacherActivity, whose closePage also resets DialogHelper.
        ToastUtils2.showSuccessToast(getContext(), R.string.comment_ask_evaluation_commit_success);
        if (!AppHelper.isActivityGone(getHostActivity())) {
            ((BaseLingJiActivity) getHostActivity()).closePage();
        }
    }

}
