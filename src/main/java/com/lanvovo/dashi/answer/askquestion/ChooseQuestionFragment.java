/*
 * Lets the user pick a question for a teacher, either from a shuffled list fetched from the server
 * or by typing their own text. onPrepare reads the teacher uid, type and message id from the
 * arguments, and onLoadData fetches the question list and teacher details. refreshQuestions fills
 * the shared items list and pre-selects its first row. Tapping a row or opening the keyboard moves
 * the choice between that row and the text box. selectedIndex is the shared state that decides
 * which source submitQuestion sends on to AnswerRouter.
 */
package com.lanvovo.dashi.answer.askquestion;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.askquestion.adapter.QuestionItemAdapter;
import com.lanvovo.dashi.answer.askquestion.model.QuesItemModel;
import com.lanvovo.dashi.answer.askquestion.model.QuesListModel;
import com.lanvovo.dashi.consultservice.code.QuestionParams;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.click.listener.IndexedCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.keyboard.SoftKeyboardHelper;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.AppHelper;

public class ChooseQuestionFragment extends BaseLingJiFragment {

    private static final String TAG = "ChooseQuestionFragment";

    private static final int MAX_SHOWN = 5;
    /**
     * Caps how many questions are shown at once; the change button is shown only when the server
     * list is longer than this.
     */
    private static final int DISPLAY_COUNT = 5;

    private TextView lengthView;
    private ImageView changeButton;
    private EditText customInput;

    private String teacherNickname;
    private QuestionParams.AskTeacherInfo teacherInfo;
    private String teacherUid;
    private String questionType;
    private RAdapter adapter;
    private String messageId;

    /**
     * When this is -1, submitQuestion sends the typed text; otherwise it is a position in items,
     * not in questions.
     */
    private int selectedIndex = -1; // 选中的问题
    private Rect visibleRect = new Rect();

    /**
     * Only the rows currently on screen; every index passed to setItemChecked and
     * notifyItemChanged refers to this list.
     */
    private Items items = new Items();
    /**
     * Full server list, shuffled in place by each refresh; it stays null until a response with at
     * least one question arrives.
     */
    private List<QuesItemModel> questions;
    private SoftKeyboardHelper keyboardHelper;

    public static ChooseQuestionFragment newInstance(Bundle bundle) {
        ChooseQuestionFragment fragment = new ChooseQuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // The three values read here are needed later by loadQuestions, the analytics calls and
        // sendQuestion.
        Bundle arguments = getArguments();
        teacherUid = arguments.getString("extra_teacher_uid");
        questionType = arguments.getString("extra_type");
        messageId = arguments.getString("extra_mess_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_ask_question_quick_layout;
    }

    @Override
    public void onLoadData() {
        loadQuestions();
    }

    @Override
    public void onBindView(View view) {
        ConsultAnalytics.trackFortuneQuickAskClick(getContext(), teacherUid);
        View rootView = view.findViewById(R.id.root);
        keyboardHelper = new SoftKeyboardHelper(rootView);
        keyboardHelper.addListener(new SoftKeyboardHelper.KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean isActive, int screenHeight, int keyboardHeight) {
                if (isActive) {
                    // The visible frame's bottom edge is compared with the helper's reported
                    // heights to get the extra offset. Example: screen 2000, keyboard 800, bottom
                    // 1300 gives height 1200 and keyboard 100.
                    customInput.getWindowVisibleDisplayFrame(visibleRect);
                    // 计算出可见屏幕的高度
                    int displayHeight = visibleRect.bottom;
                    int height = screenHeight - keyboardHeight;
                    //获得键盘高度
                    int keyboard = displayHeight - height;
                    // Only a list of three or more rows pushes the root up, by the computed offset
                    // plus 45dp, so the input stays above the keyboard.
                    if (questions != null && questions.size() > 2) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
                        lp.topMargin = -keyboard - AppHelper.dp2px(rootView.getContext(), 45.0F);
                        rootView.setLayoutParams(lp);
                    }
                    // Focusing the text box cancels any picked question, so a submit then uses the
                    // typed text.
                    if (selectedIndex >= 0) {
                        setItemChecked(selectedIndex, false);
                    }
                    // Normal colour marks the typed text as the active answer; tapping a row
                    // switches it back to the hint colour.
                    customInput.setTextColor(getColorRes(R.color.base_txt_color_normal));
                } else {
                    // When the keyboard closes, the root's margin goes back to 0 whatever offset
                    // was applied before.
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
                    lp.topMargin = 0;
                    rootView.setLayoutParams(lp);
                }

            }
        
            @Override
            public void onDestroy() {
            }

            @Override
            public void onPause() {
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.normal_ques_rv);
        customInput = view.findViewById(R.id.custom_ask);
        lengthView = view.findViewById(R.id.ask_length);
        // Shows the initial counter before any text-change event arrives.
        lengthView.setText("0/140");

        RxClickUtils.textChanges(customInput)
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence text) throws Exception {
                        // Counts chars of the raw text, so "hello" shows "5/140".
                        int dataSize = text.toString().length();
                        lengthView.setText(dataSize + "/140");
                    }
                });
        changeButton = view.findViewById(R.id.change);
        changeButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                refreshQuestions();
            }
        });
        TextView nextButton = view.findViewById(R.id.next);
        nextButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                submitQuestion();
            }
        });
        adapter = new RAdapter();
        // A tapped row becomes the single selection. The previous one is cleared first, so at most
        // one item is checked at a time.
        adapter.register(QuesItemModel.class, new QuestionItemAdapter(new IndexedCallback<QuesItemModel>() {
            @Override
            public void onItem(QuesItemModel quesItemModel, int pos) {
                // 先复位上次的选择项
                if (selectedIndex >= 0) {
                    setItemChecked(selectedIndex, false);
                }
                setItemChecked(pos, true);
                // Dropping focus and hiding the keyboard makes the keyboard listener restore the
                // root margin.
                customInput.clearFocus();
                KeyboardUtils.hideKeyboard(customInput);
                customInput.setTextColor(getColorRes(R.color.base_txt_color_hint));
            }
        }));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps the same Items instance, so refreshQuestions only mutates it and
        // notifies.
        adapter.setItems(items);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (keyboardHelper != null) {
            keyboardHelper.destroy();
        }
    }

    /**
     * Unchecking notifies selectedIndex instead of position, and callers always pass selectedIndex
     * when unchecking. Checking records position as the new selection.
     */
    private void setItemChecked(int position, boolean checked) {
        Object obj = items.get(position);
        if (obj instanceof QuesItemModel) {
            QuesItemModel item = (QuesItemModel) obj;
            if (checked) {
                item.setChecked(true);
                selectedIndex = position;
                adapter.notifyItemChanged(position);
            } else {
                item.setChecked(false);
                adapter.notifyItemChanged(selectedIndex);
                selectedIndex = -1;
            }
        }
    }

    /**
     * 刷新 items 随机显示 5 条数据
     */
    private void refreshQuestions() {
        if (null == questions) {
            return;
        }
        // Flags stay on the model objects, so rows shown in an earlier round must be reset before
        // reshuffling.
        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).setChecked(false);
        }
        items.clear();
        Collections.shuffle(questions);
        if (questions.size() > DISPLAY_COUNT) {
            changeButton.setVisibility(View.VISIBLE);
            // With more than 5 questions only the first 5 after shuffling are shown; e.g. 8
            // questions give 5 rows and a visible change button.
            List<QuesItemModel> subList = questions.subList(0, DISPLAY_COUNT);
            items.addAll(subList);
        } else {
            changeButton.setVisibility(View.GONE);
            items.addAll(questions);
        }
        // Each refresh pre-selects the first row, so a submit right after loading sends that
        // question. items cannot be empty here, because questions is only assigned when it holds
        // at least one entry.
        selectedIndex = 0;
        Object object = items.get(selectedIndex);
        if (object instanceof QuesItemModel) {
            ((QuesItemModel) object).setChecked(true);
        }
        adapter.notifyDataSetChanged();

    }

    private void loadQuestions() {
        AnswerApi.getQuesList(getContext(), TAG, teacherUid, questionType)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<QuesListModel>>() {
                    @Override
                    public void accept(HttpModel<QuesListModel> model) throws Exception {
                        // Failed or empty responses leave the list and teacher info unchanged, and
                        // network errors are swallowed by the empty consumer below.
                        if (model == null || !model.success() || model.getData() == null) {
                            return;
                        }
                        QuesListModel data = model.getData();

                        // The same AskTeacherInfo instance is reused and rebound on each
                        // successful load.
                        if (teacherInfo == null) {
                            teacherInfo = new QuestionParams.AskTeacherInfo();
                        }
                        teacherInfo.bindDataByUser(data.getTeacher());
                        teacherNickname = data.getTeacher().getNickname();
                        // An empty ask list keeps questions null, so the change button does
                        // nothing and the user can only type.
                        if ((model.getData().getAsk() != null && model.getData().getAsk().size() > 0)) {
                            questions = data.getAsk();
                            refreshQuestions();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 提交本次提问
     */
    private void submitQuestion() {
        // No row is selected, so the typed text is the question; it is trimmed before the empty
        // and length checks.
        if (selectedIndex == -1) {
            String input = customInput.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                ToastUtils2.showToast(getContext(), R.string.answer_normal_ques_more_ask_content);
                return;
            }
            // Text that passes the isShorterThan check with 5 is sent with the tag "custom";
            // otherwise a minimum-length toast is shown.
            if (!NumberFormatUtils.isShorterThan(input, 5)) {
                ConsultAnalytics.trackFortuneSubmitClick(getContext(), teacherUid, "custom");
                sendQuestion(input);
            } else {
                ToastUtils2.showToast(getContext(), R.string.base_question_tip_at_least2);
            }
        } else {
            // The selected row's content is used as both the analytics label and the question
            // text.
            Object obj = items.get(selectedIndex);
            if (obj instanceof QuesItemModel) {
                QuesItemModel item = (QuesItemModel) obj;
                ConsultAnalytics.trackFortuneSubmitClick(getContext(), teacherUid, item.getContent());
                sendQuestion(item.getContent());
            }
        }
    }

    private void sendQuestion(String question) {
        // Passes the teacher info and nickname cached by loadQuestions; before a successful load
        // both are still null.
        AnswerRouter.openBaziList(messageId, teacherUid, teacherNickname, question, teacherInfo, true);
    }

}
