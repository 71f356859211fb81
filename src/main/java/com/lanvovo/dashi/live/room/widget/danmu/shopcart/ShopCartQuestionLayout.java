/*
 * Shows a question panel that, on each show, takes the next question from a circular queue and
 * wires its button to pass that question's title to a callback. It reuses the parent's timed show
 * and hide, and it measures its height without forcing the 200 dp width.
 */
package com.lanvovo.dashi.live.room.widget.danmu.shopcart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;

import java.util.LinkedList;
import java.util.List;

public class ShopCartQuestionLayout extends ShopCartPopLayout {

    /**
     * Filled once from the list given to the first showQuestion; lists passed later are not read,
     * and the queue only rotates in place.
     */
    LinkedList<IMShopCartModel.QuestionModel> questions;

    public ShopCartQuestionLayout(Context context) {
        this(context, null);
    }

    public ShopCartQuestionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartQuestionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showQuestion(int seconds, LifecycleOwner owner,
                             List<IMShopCartModel.QuestionModel> questions, final ValueCallback2<String> callback) {
        super.showForSeconds(seconds, owner);
        if (this.questions == null) {
            this.questions = new LinkedList<>();
            this.questions.addAll(questions);

        }
        TextView question = findViewById(R.id.shopcart_pop_question);
        TextView goAsk = findViewById(R.id.shopcart_pop_go_ask);
        // pop takes the head and add puts it back at the tail, so [A, B, C] shows A and becomes
        // [B, C, A]; an empty queue makes pop throw NoSuchElementException.
        final IMShopCartModel.QuestionModel questionModel = this.questions.pop();
        this.questions.add(questionModel);
        if (questionModel != null) {
            question.setText(questionModel.getTitle());
            goAsk.setText(questionModel.getButton());
        }
        // A new listener is set on each call so a click reports this call's question; a null
        // callback leaves the listener from an earlier call in place.
        if (callback != null) {
            goAsk.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void doClick(View v) {
                    callback.onCallback(questionModel.getTitle());
                }
            });
        }
    }

    // Measures without forcing the width.
    @Override
    protected int measureHeight(boolean forceWidth) {
        // A fixed LayoutParams width still gives an exact width, while WRAP_CONTENT or
        // MATCH_PARENT let the text decide it.
        return super.measureHeight(false);
    }
}
