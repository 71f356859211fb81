/*
 * Renders a form for asking one teacher a paid question and turns a valid submission into a
 * payment request. Arguments read in onPrepare supply teacherUid, vipId and appSource, which
 * onLoadData uses to load the teacher profile (name and price, via bindTeacherInfo) alongside the
 * bazi list load, whose result arrives in onBaziListLoaded. onBindView wires the views, a text
 * watcher that keeps questionText and overLength current, and a commit button whose checks run in
 * a fixed order. When they pass, submitQuestion builds a NormalQuestionServerModel from the
 * selected bazi entry and hands it to payNormalQuestion. selectedIndex and items are shared by the
 * list callback, the reset and the submit, with -1 meaning nothing is chosen.
 */
package com.lanvovo.dashi.answer.askquestion;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.consultservice.code.QuestionParams;
import com.lanvovo.dashi.service.ImagePickerHelper;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserBaziInfoListModel;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.lanvovo.dashi.service.pay.NormalQuestionServerModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.ListUtil;
import com.talvavan.lingjidashi.base.lib.utils.ProtocolHelper;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxViewUtil;
import com.talvavan.lingjidashi.base.lib.utils.SpanBuilder;
import com.talvavan.lingjidashi.base.lib.utils.TextCheckUtil;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import oms.mmc.util.OnDebouncedClickListener;

public class AskQuestionFragment extends BaseAskQuestionFragment {
    /**
     * Opaque ARGB color shared by the price amount, the coin unit and the protocol link.
     */
    private static final int highlightColor = 0xFFFF720B;
    private TextView teacherNameView;
    private TextView originPriceView;
    private TextView priceView;
    private TextView questionLengthView;
    private TextView baziView;
    private TextView addBaziView;
    private EditText questionEdit;
    private ImagePickerHelper imageSelector;
    /**
     * Characters typed beyond maxLength, set by the text watcher: 150 typed gives 10, while any
     * length up to the limit sets -1. It holds 0 until the watcher first emits, and commit treats
     * 0 as within the limit too.
     */
    private int overLength;
    /**
     * Limit used both for the length counter and for computing overLength; going past it is
     * allowed while typing but blocks commit.
     */
    private int maxLength = 140;
    /**
     * Minimum length checked on commit against the edit's current text, not against questionText.
     */
    private int minLength = 5;
    /** The typed question (from the text watcher). */
    private String questionText;
    /**
     * Empty or "0" selects normal pricing in bindTeacherInfo; any other value shows a price of 0
     * and is passed into the server model.
     */
    private String vipId;
    /**
     * Order tag for submitted questions; when the argument is absent this stays null and
     * submitQuestion falls back to a fixed source from OrderSourceEnum.
     */
    private String appSource;

    /**
     * Reached only after the commit handler's checks pass; it reads questionText rather than the
     * EditText, so it sends whatever the text watcher last captured.
     */
    private void submitQuestion() {
        // -1 means no bazi is selected; this repeats the commit handler's check so the method
        // cannot index items with -1.
        if (selectedIndex == -1) {
            ToastUtil.showLongToast(getHostActivity(), R.string.answer_normal_ques_choose_or_add);
            return;
        }
        // Only a UserBaziInfoModel entry leads to payment; any other item type in items makes
        // the submit a silent no-op.
        Object item = items.get(selectedIndex);
        if (item instanceof UserBaziInfoModel) {
            UserBaziInfoModel model = (UserBaziInfoModel) item;
            // The images chosen in the picker set up in onBindView go into the request as the
            // helper returns them.
            List<Images> imagesList = imageSelector.getImages();
            NormalQuestionServerModel serverModel = new NormalQuestionServerModel(
                    teacherUid, 0, questionText, imagesList,
                    model.getId(), model.getUserName(), model.getGender(),
                    model.getBirthday(), model.getBirTimestamp(), model.getHours(),
                    model.getIsCalendar(), model.getProvince(), model.getCity(), vipId
            );
            // The tag falls back to the enum's source only when no app source was passed, while
            // the source string is fixed for this screen.
            serverModel.setTag(appSource == null ? OrderSourceEnum.LJDS_ZYW.getSource() : appSource);
            serverModel.setSource("teacher_main_page_ask");
            payNormalQuestion(serverModel);
        }
    }

    /**
     * Clearing the selection, hiding the bazi view and emptying the list together keep
     * selectedIndex from pointing into an empty items; the adapter is notified so the list
     * on screen matches.
     */
    private void resetBaziSelection() {
        selectedIndex = -1;
        baziView.setVisibility(View.GONE);
        addBaziView.setText(R.string.answer_teacher_ask_question_add_bazi);
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * onPrepare reads extra_teacher_uid, extra_vip_id and appsource from this bundle through
     * getArguments(), so callers must supply it; without setArguments getArguments() would return
     * null.
     */
    public static AskQuestionFragment newInstance(Bundle bundle) {
        AskQuestionFragment askQuestionFragment = new AskQuestionFragment();
        askQuestionFragment.setArguments(bundle);
        return askQuestionFragment;
    }

    /**
     * Fills the header and price from the teacher's profile. askTeacherInfo is created on first
     * use and rebound on later calls, and the views written here must already have been found in
     * onBindView.
     */
    private void bindTeacherInfo(User user) {
        if (askTeacherInfo == null) {
            askTeacherInfo = new QuestionParams.AskTeacherInfo();
        }
        askTeacherInfo.bindDataByUser(user);
        teacherName = user.getNickname();
        teacherNameView.setText(getString(R.string.answer_teacher_ask_question_title, teacherName));
        // Normal pricing path: askMoney "100" with finalPrice "80" shows "100" struck through next
        // to a large "80" and the coin unit, while equal values hide the original price.
        if (TextUtils.isEmpty(vipId) || TextUtils.equals(vipId, "0")) {
            User.NormalAskModel normalAsk = user.getAsk();
            String askPrice = normalAsk.getAskMoney();
            String finalPrice = normalAsk.getFinalPrice();
            if (finalPrice.equals(askPrice)) {
                originPriceView.setVisibility(View.GONE);
            } else {
                originPriceView.setVisibility(View.VISIBLE);
                TextViewUtil.setStrikeThroughText(originPriceView, getString(R.string.answer_ask_teacher_mine_question_origin_price, askPrice));
            }
            teacherName = user.getNickname();
            teacherNameView.setText(getString(R.string.answer_teacher_ask_question_title, teacherName));
            // The price line is built from three spans: the label in the normal text color at
            // 0.8x, the amount in highlightColor at 1.4x, and after a space the coin unit in
            // highlightColor at 1.0x.
            SpanBuilder textBuilder = new SpanBuilder();
            textBuilder.appendWithSpans(getString(R.string.call_setmeal_needpay),
                    new ForegroundColorSpan(getColorInt(R.color.base_txt_color_normal)),
                    new RelativeSizeSpan(0.8f));
            textBuilder.appendWithSpans(finalPrice,
                    new ForegroundColorSpan(highlightColor),
                    new RelativeSizeSpan(1.4f));
            textBuilder.append(" ");
            textBuilder.appendWithSpans(getString(R.string.base_coin_gold),
                    new ForegroundColorSpan(highlightColor),
                    new RelativeSizeSpan(1.0f));
            priceView.setText(textBuilder);
        } else {
            // A VIP package covers the question, so the price shown is 0
            originPriceView.setVisibility(View.GONE);
            // Same three-span layout as the normal path, with the amount fixed at "0".
            SpanBuilder textBuilder = new SpanBuilder();
            textBuilder.appendWithSpans(getString(R.string.call_setmeal_needpay),
                    new ForegroundColorSpan(getColorInt(R.color.base_txt_color_normal)),
                    new RelativeSizeSpan(0.8f));
            textBuilder.appendWithSpans("0",
                    new ForegroundColorSpan(highlightColor),
                    new RelativeSizeSpan(1.4f));
            textBuilder.append(" ");
            textBuilder.appendWithSpans(getString(R.string.base_coin_gold),
                    new ForegroundColorSpan(highlightColor),
                    new RelativeSizeSpan(1.0f));
            priceView.setText(textBuilder);
        }
    }

    /**
     * A null model only shows an error toast and leaves the current selection as it was, whereas a
     * failed request, an empty list, or a list that filterValidBazi reduces to nothing all reset
     * the selection.
     */
    @Override
    protected void onBaziListLoaded(HttpModel<UserBaziInfoListModel> httpModel) {
        if (httpModel == null) {
            ToastUtil.showLongToast(getContext(), R.string.base_request_error_tip_msg);
            return;
        }
        if (httpModel.success()) {
            if (httpModel.getData() == null || httpModel.getData().getList() == null || httpModel.getData().getList().size() <= 0) {
                resetBaziSelection();
            } else {
                // filterValidBazi decides which entries count; only its result is ever shown or
                // selectable.
                List<UserBaziInfoModel> ulist = filterValidBazi(httpModel.getData().getList());
                if (ListUtil.isEmpty(ulist)) {
                    resetBaziSelection();
                    return;
                }
                // With at least one valid entry the chosen-bazi view appears and the add prompt is
                // blanked before showBaziList fills the list.
                baziView.setVisibility(View.VISIBLE);
                addBaziView.setText("");
                showBaziList(ulist);
            }
        } else {
            resetBaziSelection();
        }
    }

    /**
     * Reads the launch arguments after the base preparation; onLoadData depends on teacherUid
     * being set here.
     */
    @Override
    public void onPrepare() {
        super.onPrepare();
        teacherUid = getArguments().getString("extra_teacher_uid");
        vipId = getArguments().getString("extra_vip_id");
        appSource = getArguments().getString("appsource");
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_ask_question_fragment;
    }

    /**
     * Starts the bazi list load and the teacher profile request together; the form cannot work
     * without the teacher, so a missing profile or any request error closes the activity.
     */
    @Override
    public void onLoadData() {
        loadBaziList();
        AnswerApi.getUserInfo(getHostActivity(), getClass().getName(), teacherUid)
                .map(new HttpModelCheckFunction<>())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel<User>>() {
                    @Override
                    public void onNext(HttpModel<User> httpModel) {
                        User user = httpModel.getData();
                        // A successful response without data is handled like a failure and closes
                        // the screen.
                        if (user == null) {
                            finishActivity();
                            return;
                        }
                        bindTeacherInfo(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finishActivity();
                    }
                });
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        View touchOutsideView = rootView.findViewById(R.id.touch_outside);
        View closeView = rootView.findViewById(R.id.close);
        // One listener serves both the close button and the area outside the form, logging the
        // close before finishing the activity.
        LoginGuardClickListener closeClick = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ConsultAnalytics.trackClose(getContext(), teacherUid);
                finishActivity();
            }
        };
        touchOutsideView.setOnClickListener(closeClick);
        closeView.setOnClickListener(closeClick);
        teacherNameView = rootView.findViewById(R.id.teacher_name);
        originPriceView = rootView.findViewById(R.id.server_origin_price);
        priceView = rootView.findViewById(R.id.server_price);
        questionEdit = rootView.findViewById(R.id.question);
        questionLengthView = rootView.findViewById(R.id.question_length);
        baziView = rootView.findViewById(R.id.bazi);
        addBaziView = rootView.findViewById(R.id.add_bazi);

        TextView protocolView = rootView.findViewById(R.id.protocol);
        final CheckBox agreementCheckBox = rootView.findViewById(R.id.cb_agreement);

        RecyclerView picList = rootView.findViewById(R.id.pic_list);
        // The helper shows chosen images in picList; submitQuestion later reads them back from it.
        imageSelector = new ImagePickerHelper(getHostActivity(), picList);
        imageSelector.setup(false, 4, 3);
        // The agreement text is plain text followed by a link drawn in highlightColor without an
        // underline; setting LinkMovementMethod is what lets the TextView pass taps to the
        // ClickableSpan.
        SpanBuilder textBuilder = new SpanBuilder(getString(R.string.call_setmeal_protocol));
        textBuilder.appendWithSpan(getString(R.string.call_setmeal_protocol2), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ProtocolHelper.openProtocol(getHostActivity(), getLifecycleOwner());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(highlightColor);
                ds.setUnderlineText(false);
            }
        });
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolView.setText(textBuilder);

        TextView commitView = rootView.findViewById(R.id.commit);
        commitView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Checks run in this order and the first failure stops the commit: an unchecked
                // agreement opens the protocol instead of showing a toast, then come a forbidden
                // account, a question shorter than minLength, text over maxLength, and no chosen
                // bazi.
                if (!agreementCheckBox.isChecked()) {
                    ProtocolHelper.openProtocol(getHostActivity(), getLifecycleOwner());
                    return;
                }
                if (LoginStore.isForbidden()) {
                    ToastUtil.showLongToast(getContext(), R.string.answer_ask_question_forbid);
                    return;
                }

                if (TextCheckUtil.isShorterThan(questionEdit.getText().toString(), minLength)) {
                    ToastUtil.showLongToast(getHostActivity(), R.string.base_question_tip_at_least2);
                    return;
                }
                // overLength is positive only when the last text event exceeded maxLength; 145
                // characters reports 5 over.
                if (overLength > 0) {
                    ToastUtil.showToast(getHostActivity(), getString(R.string.base_question_over, String.valueOf(overLength)));
                    return;
                }
                if (selectedIndex == -1) {
                    ToastUtil.showLongToast(getHostActivity(), R.string.base_birth_tip);
                    return;
                }
                // The commit is logged only after every check passes, just before submitting.
                ConsultAnalytics.trackCommit(getContext(), teacherUid);
                submitQuestion();
            }
        });

        // Each text change recomputes the counter and overLength and stores the text as
        // questionText; the subscription is bound to this fragment's lifecycle.
        RxViewUtil.textChanges(questionEdit)
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) {
                        String questions = charSequence.toString();
                        int length = questions.length();
                        String content;
                        // With maxLength 140, 150 characters sets overLength to 10 and marks "150"
                        // in the counter in red; at 140 or fewer it resets to -1 and uses the hint
                        // color.
                        if (length > maxLength) {
                            overLength = length - maxLength;
                            content = getString(R.string.answer_ask_question_length, length, maxLength);
                            TextViewUtil.setHighlightText(getContext(),
                                    questionLengthView,
                                    content,
                                    String.valueOf(length),
                                    R.color.base_txt_color_red);
                        } else {
                            // Within the limit: nothing to report on commit
                            overLength = -1;
                            content = getString(R.string.answer_ask_question_length, length, maxLength);
                            TextViewUtil.setHighlightText(getContext(),
                                    questionLengthView,
                                    content,
                                    String.valueOf(length),
                                    R.color.answer_hint_ab);
                        }
                        // Stored last, so submitQuestion sends the same text the counter just
                        // measured.
                        questionText = questions;
                    }
                });
        questionEdit.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                ConsultAnalytics.trackQuestionClick(getHostActivity(), teacherUid);
            }
        });
        // Logs the tap and then opens the add-bazi screen through the router.
        addBaziView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                ConsultAnalytics.trackAddBazi(getContext(), teacherUid);
                AnswerRouter.openAddBazi();
            }
        });
        // Fills the counter with 0 and maxLength before any typing, as plain text without the
        // highlight the watcher applies.
        String content = getString(R.string.answer_ask_question_length, 0, maxLength);
        questionLengthView.setText(content);
    }
}
