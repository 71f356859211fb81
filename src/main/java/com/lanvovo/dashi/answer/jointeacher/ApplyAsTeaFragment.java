/*
 * Walks a teacher applicant through a list of questions that are answered by voice recordings, one
 * question at a time. onPrepare reads the apply id, onBindView finds the views, and onLoadData
 * creates the voice presenter with the records list and then requests the questions. showQuestions
 * starts at the first question that still needs an answer, attaches the presenter listener and
 * sets up the confirm button. Each confirm uploads the current question's recordings that still
 * exist on disk. On success, nextQuestion either clears the recordings and moves on, or, after the
 * last question, sets the AppState flag, navigates away and finishes the host activity.
 */
package com.lanvovo.dashi.answer.jointeacher;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.jointeacher.model.JoinQuesItem;
import com.lanvovo.dashi.answer.jointeacher.model.RecordItemModel;
import com.lanvovo.dashi.answer.widget.ApplyVoiceRecordButton;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.AppState;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.WaitLoadingObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyAsTeaFragment extends BaseLingJiFragment {
    private static final String TAG = "ApplyAsTeaFragment";

    /**
     * Bundle key that newInstance writes and onPrepare reads.
     */
    private static final String APPLY_ID_KEY = "apply_id";

    /**
     * onPrepare calls getArguments() with no null check, so the fragment must be created through
     * this method and not with the bare constructor.
     */
    public static ApplyAsTeaFragment newInstance(String applyId) {
        ApplyAsTeaFragment fragment = new ApplyAsTeaFragment();
        Bundle args = new Bundle();
        args.putString(APPLY_ID_KEY, applyId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in onLoadData. showQuestions and the click handlers call it directly, so they depend
     * on onLoadData having run first.
     */
    private JoinTeacherVoicePresenter recordPlayer;

    private LayoutInflater inflater;

    private String applyId;

    private StatusView statusView;
    private TextView questionTitleView;
    private TextView questionDescView;

    private TextView recordTimeView;
    private ApplyVoiceRecordButton recordButton;
    private LinearLayout recordLayout;
    private TextView confirmButton;

    /**
     * records and recordViews are kept index-aligned: records.get(i) is shown by
     * recordViews.get(i). Adding and deleting always change the same index in both lists. The
     * initial capacity of 3 matches the limit in updateRecordControls.
     */
    private List<RecordItemModel> records = new ArrayList<>(3);
    private List<View> recordViews = new ArrayList<>(3);

    /**
     * questions, currentIndex and currentQuestion are set in showQuestions. currentQuestion stays
     * null until some item reports needAnswer.
     */
    private List<JoinQuesItem> questions;
    private int currentIndex;
    private JoinQuesItem currentQuestion;

    @Override
    public void onPrepare() {
        super.onPrepare();
        this.applyId = getArguments().getString(APPLY_ID_KEY);
        // Kept for addRecord, which inflates one row per recording into recordLayout.
        this.inflater = LayoutInflater.from(getHostActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_apply_astea_fragment;
    }

    @Override
    public void onLoadData() {
        // The presenter is created before the request, so it already exists when showQuestions
        // attaches its listener and hands it to the record button.
        recordPlayer = new JoinTeacherVoicePresenter(getHostActivity(), records, applyId);
        loadQuestions();
    }

    private void loadQuestions() {
        // A response goes to showQuestions, and any stream error shows the error state. That
        // state's retry button calls this method again.
        statusView.showLoading();
        AnswerApi.getJoinQuesItems(getHostActivity(), TAG, applyId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(this::showQuestions, (throwable) -> statusView.showError());
    }

    @Override
    public void onBindView(View view) {
        statusView = view.findViewById(R.id.base_state);
        statusView.setOnRetryClickListener(this::onRetryClick);

        questionTitleView = view.findViewById(R.id.question_title);
        questionDescView = view.findViewById(R.id.question_desc);
        recordLayout = view.findViewById(R.id.record_layout);
        recordTimeView = view.findViewById(R.id.record_time);
        recordButton = view.findViewById(R.id.record);
        confirmButton = view.findViewById(R.id.confirm);
    }

    private void onRetryClick(View view) {
        loadQuestions();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showQuestions(HttpModel<HttpListModel<JoinQuesItem>> model) {
        // A response that BaseClient does not count as a success is treated like a network error,
        // so the retry button stays available.
        if (!BaseClient.isSuccess(model)) {
            statusView.showError();
            return;
        }

        statusView.showContent();

        questions = model.getData().getList();
        // Already answered questions are skipped. For example, if items 0 and 1 are done and item
        // 2 needs an answer, the screen starts at currentIndex 2.
        for (int i = 0; i < questions.size(); i++) {
            JoinQuesItem item = questions.get(i);
            if (item.needAnswer()) {
                currentIndex = i;
                currentQuestion = item;
                break;
            }
        }

        // This happens when the list is empty or when no question needs an answer. The error state
        // is shown and no listeners are attached.
        if (currentQuestion == null) {
            statusView.showError();
            return;
        }

        showCurrentQuestion();
        recordPlayer.setListener(new JoinTeacherVoicePresenter.RecordListener() {
            @Override
            public void onItemUpdated(RecordItemModel recordItemModel, int position) {
                try {
                    ImageView symbolView = recordViews.get(position).findViewById(R.id.voice_symbol);
                    updateVoiceAnimation(symbolView, recordItemModel.isPlayingVoice());
                }
                catch (Exception e) {
                }
            }

            public void onRecordAdded(RecordItemModel model) {
                recordTimeView.setText("");
                addRecord(model);
            }

            public void onRecordCancelled() {
                recordTimeView.setText("");
                ToastUtils2.showTip(getHostActivity(), R.string.base_voice_dialog_interval_time_small);
            }

            @Override
            public void onProgress(int progress) {
                // Seconds are shown with two single quotes, so progress 7 is displayed as 7''.
                String time = progress + "''";
                recordTimeView.setText(time);
            }
        });

        // 录音按钮
        recordButton.setButtonTouchCallback(recordPlayer);
        confirmButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Any recording still in progress is stopped first, and its result is ignored. The
                // isStarted check below still decides whether the upload may go ahead.
                if (recordPlayer.getRecorder() != null) {
                    recordPlayer.getRecorder()
                            .stopRecording()
                            .compose(ProviderFactory.<Long>create())
                            .subscribe(RxClickUtils.ignoreResult());
                }

                // While the presenter reports that recording is still running, the user is asked
                // to stop, and nothing is uploaded.
                if (recordPlayer.isStarted()) {
                    // 正在录制
                    ToastUtils2.showToast(getHostActivity(), R.string.answer_apply_stop_record);
                    return;
                }

                if (records.size() <= 0) {
                    // 录制为空
                    ToastUtils2.showToast(getHostActivity(), R.string.answer_apply_astea_empty);
                    return;
                }

                // Only files that still exist are sent, so the upload list can be shorter than
                // records.
                List<File> files = new ArrayList<>(records.size());
                int size = records.size();
                for (int i = 0; i < size; i++) {
                    RecordItemModel itemModel = records.get(i);
                    File f = new File(itemModel.getRecordFilePath());
                    if (f.exists()) {
                        files.add(f);
                    }
                }

                // 上传考试音频，成功后进入下一题
                AnswerApi.uploadExamVoices(getHostActivity(), TAG, applyId, currentQuestion.getId(), files)
                        .compose(ProviderFactory.<HttpModel>create())
                        .as(LifecycleTransformers.<HttpModel>bindToLifecycle(getLifecycleOwner()))
                        .subscribe(new WaitLoadingObserver<HttpModel>(getHostActivity(), getLifecycleOwner()) {
                            @Override
                            public void onNext(HttpModel model) {
                                // super.onNext runs first so the loading observer does its own
                                // handling. Only a success advances. On failure the recordings
                                // stay in place, so the user can confirm again.
                                super.onNext(model);
                                if (BaseClient.isSuccess(model)) {
                                    nextQuestion();
                                }
                            }
                        });

            }
        });
    }

    /**
     * 显示当前问题
     */
    private void showCurrentQuestion() {
        questionTitleView.setText(currentQuestion.getTitle());
        questionDescView.setText(currentQuestion.getDescription());

        // The last index turns the button into "finish". For example, with 4 questions, index 3 is
        // final.
        boolean isFinalQuestion = currentIndex == questions.size() - 1;
        confirmButton.setText(isFinalQuestion ?
                R.string.answer_apply_astea_record_finish : R.string.answer_apply_astea_record_next);
    }

    /**
     * 下一个问题
     */
    private void nextQuestion() {
        // The final check must come before currentIndex++, otherwise questions.get would go past
        // the end of the list.
        boolean isFinalQuestion = currentIndex == questions.size() - 1;
        if (isFinalQuestion) {
            // 全部录制完成. 跳转到做题页面
            AppState.setApplyRecordFinished(true);
            ToastUtils2.showToast(getHostActivity(), R.string.answer_apply_astea_record_finish_wait);
            NavigationHelper.navigate("/answer/apply_teacher_ansques");
            getHostActivity().finish();
            return;
        }

        currentIndex++;
        currentQuestion = questions.get(currentIndex);

        // The rows, the view list and the records are all cleared together, which keeps the lists
        // aligned for the next question. updateRecordControls then shows the recording controls
        // again, because records is now empty.
        recordLayout.removeAllViews();
        recordViews.clear();
        records.clear();
        showCurrentQuestion();
        updateRecordControls();
    }

    /**
     * 控制录制按钮的隐藏状态
     */
    private void updateRecordControls() {
        // The controls are hidden once 3 recordings exist, so the record button cannot add a
        // fourth. Deleting a recording brings the controls back.
        if (records.size() >= 3) {
            // 录制数量到上限了，隐藏录制控件
            recordTimeView.setVisibility(View.GONE);
            recordButton.setVisibility(View.GONE);
        } else {
            recordTimeView.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.VISIBLE);
        }
    }

    private void addRecord(RecordItemModel model) {
        // A callback whose file is missing is reported to the user and not added. The controls are
        // refreshed but records is left unchanged.
        if (!new File(model.getRecordFilePath()).exists()) {
            ToastUtils2.showMessage(getContext(), "音频录制失败，请重新录制");
            updateRecordControls();
            return;
        }
        records.add(model);

        // The model is stored as the row's tag, so the click handlers find their recording from
        // the view instead of from a captured index.
        View recordItemView = inflater.inflate(R.layout.answer_apply_astea_record_item, recordLayout, false);
        recordItemView.setTag(model);
        recordItemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                RecordItemModel itemModel = (RecordItemModel) v.getTag();
                recordPlayer.playRecord(itemModel);
            }
        });

        ImageView symbolView = recordItemView.findViewById(R.id.voice_symbol);
        updateVoiceAnimation(symbolView, model.isPlayingVoice());

        ImageView ivDelete = recordItemView.findViewById(R.id.voice_delete);
        ivDelete.setTag(model);
        ivDelete.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                RecordItemModel itemModel = (RecordItemModel) v.getTag();
                // The index is looked up at click time because earlier deletions shift positions.
                // For example, after row 0 is deleted, the old row 1 becomes index 0, and
                // recordViews.get(position) still matches.
                int position = records.indexOf(itemModel);
                recordLayout.removeView(recordViews.get(position));
                records.remove(position);
                recordViews.remove(position);
                updateRecordControls();
            }
        });

        TextView timeView = recordItemView.findViewById(R.id.voice_time);
        timeView.setText(model.getRecordTime() + "''");

        recordLayout.addView(recordItemView);
        recordViews.add(recordItemView);

        updateRecordControls();
    }

    private void updateVoiceAnimation(ImageView symbolView, boolean playingVoice) {
        // The voice symbol's background must be an AnimationDrawable. A null background simply
        // returns.
        AnimationDrawable animationDrawable = (AnimationDrawable) symbolView.getBackground();
        if (animationDrawable == null) {
            return;
        }
        if (playingVoice) {
            animationDrawable.start();
        } else {
            // setVisible(true, true) after stop puts the drawable back on its first frame, so a
            // stopped symbol shows its idle image rather than a frame from the middle of the
            // animation.
            animationDrawable.stop();
            animationDrawable.setVisible(true, true);
        }
    }
}
