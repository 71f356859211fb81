package com.lanvovo.dashi.answer.dialog;

import android.app.Activity;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The tarot tool's first sheet: the user writes the question, then draws the cards
 * (TaroCardDrawDialog). The drawn card image comes back as (no topic, image path), which the chat
 * page sends as a local image.
 */
public class TaroCardQuestionDialog extends BottomPopupView {

    private final Activity activity;
    private final Function2<String, String, Unit> block;

    public TaroCardQuestionDialog(@NonNull Activity activity, Function2<String, String, Unit> block) {
        super(activity);
        this.activity = activity;
        this.block = block;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.answer_taro_card_question_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_draw).setOnClickListener(v -> {
            String question = ((EditText) findViewById(R.id.et_question)).getText().toString();
            dismiss();
            new XPopup.Builder(activity)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .asCustom(new TaroCardDrawDialog(activity, question, (filePath, tarotIds) -> block.invoke("", filePath)))
                    .show();
        });
    }
}
