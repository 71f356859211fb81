/*
 * Lets a user press an open question by entering a reason, optionally attaching images, and
 * submitting it. onPrepare reads the teacher id, question id, image limit and a press-over value
 * from the arguments, onBindView looks up the views, and onLoadData builds the image grid and
 * wires the commit button and the live character counter. onLoadData uses views found in
 * onBindView, so binding must come first. submitPress gathers the trimmed reason and the image
 * ids, calls the press API and, on success, broadcasts the end of pressing and closes the host
 * activity.
 */
package com.lanvovo.dashi.answer.order.operate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.service.ImageGridManager;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.util.ViewUtils;

/**
 * <p><b>描述：</b>催单页面{@link PressActivity}\n
 */
public class PressFragment extends BaseLingJiFragment {

    private static final String TAG = "PressFragment";

    /**
     * Upper bound handed to the image grid, kept separate from imageNum, which comes from the
     * caller.
     */
    private static final int MAX_PIC_NUM = 3;

    private String teacherUid;

    private String questionId;

    /**
     * Image count allowed by the caller; zero hides the upload section in onLoadData.
     */
    private int imageNum;

    /**
     * Passed as the format argument of the expiry description shown in the title.
     */
    private int isPressOver;

    private TextView titleView;
    private ConstraintLayout uploadLayout;
    private EditText reasonEdit;
    private TextView reasonLengthView;
    private TextView picTitleView;
    private RecyclerView picList;
    private TextView commitView;

    private ImageGridManager imageHelper;

    /**
     * 提交催单
     */
    private void submitPress() {
        String reason = reasonEdit.getText().toString().trim();
        // Whitespace-only input trims to empty, so for example "   " shows the empty-input toast
        // and nothing is sent.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils2.showToast(getHostActivity(), R.string.answer_ask_press_question_input_empty);
            return;
        }

        List<String> imageUrls = new ArrayList<>();
        List<Images> pics = imageHelper.getImages();
        // With no grid images the request still goes out, carrying an empty id list.
        if (pics != null && pics.size() > 0) {
            for (Images images : pics) {
                imageUrls.add(images.getImageId());
            }
        }
        AnswerApi.pressQuestion(
                getHostActivity(), TAG,
                teacherUid,
                questionId,
                reason,
                imageUrls
        ).compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<PressQuestionModel>>() {
                    @Override
                    public void accept(HttpModel<PressQuestionModel> pressQuestionModelHttpModel) throws Exception {
                        // Any response that dataSuccess rejects is treated like a network failure,
                        // as is a thrown error below.
                        if (HttpModel.dataSuccess(pressQuestionModelHttpModel)) {
                            // 提交成功，通知催单结束并关闭页面
                            RxBus.getInstance().post("press_end", "");
                            ToastUtils2.showToast(getHostActivity(), R.string.answer_ask_press_publish_press_question_success);
                            getHostActivity().finish();
                        } else {
                            showNetError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetError();
                    }
                });

    }

    public static PressFragment newInstance(Bundle extras) {
        PressFragment fragment = new PressFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * 获取传递参数
     */
    @Override
    public void onPrepare() {
        super.onPrepare();
        // If arguments are absent, every field keeps its default: both ids stay null and both ints
        // stay zero, which hides the upload section. When arguments are present, both int extras
        // must be set, because casting a missing value to int unboxes null and throws.
        Bundle extras = getArguments();
        if (extras != null) {
            teacherUid = (String) extras.get("extra_teacher_uid");
            questionId = (String) extras.get("extra_question_id");
            imageNum = (int) extras.get("extra_img_num");
            isPressOver = (int) extras.get("extra_is_press_over");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_order_press_fragment;
    }

    /**
     * 绑定布局
     */
    @Override
    public void onBindView(View view) {
        titleView = view.findViewById(R.id.title);
        reasonEdit = view.findViewById(R.id.reason);
        reasonLengthView = view.findViewById(R.id.reason_length);
        picTitleView = view.findViewById(R.id.pic_title_sub);
        picList = view.findViewById(R.id.reason_pic_list);
        commitView = view.findViewById(R.id.reason_commit);

        uploadLayout = view.findViewById(R.id.upload_ly);
    }

    @Override
    public void onLoadData() {

        // The grid is created here rather than in onBindView and needs picList to be bound
        // already.
        imageHelper = new ImageGridManager(getHostActivity(), picList);

        // Extra request parameters for the grid, holding only the question id under "ask_id".
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("ask_id", questionId);

        imageHelper.init(true, MAX_PIC_NUM, imageNum, params, null);

        if (imageNum == 0) {
            uploadLayout.setVisibility(View.GONE);
        }

        commitView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                submitPress();
            }
        });

        // The counter starts at 0/140 and each text change rewrites it, for example typing "hello"
        // shows 5/140. It counts untrimmed characters, and nothing here caps input at 140.
        reasonLengthView.setText("0/140");

        RxClickUtils.textChanges(reasonEdit)
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        int length = charSequence.toString().length();
                        reasonLengthView.setText(length + "/140");
                    }
                });

        ViewUtils.setHtmlText(titleView, getString(R.string.answer_ask_press_question_expiry_date_desc, isPressOver));
        // The caption uses imageNum, not MAX_PIC_NUM; with imageNum 2 it reads 最多2张(选填), meaning
        // at most two images, optional.
        picTitleView.setText("最多" + imageNum + "张(选填)");
    }
}
