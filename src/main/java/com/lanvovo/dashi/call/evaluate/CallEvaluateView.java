/*
 * Wires up an evaluation panel found inside an existing view. It counts typed characters, checks
 * that the comment is not empty on commit, and hands the text to a callback. It also animates a
 * switch from a first-shown group to a tag group. The constructor attaches the listeners once.
 * show() then runs a 500 ms animation set that shrinks the rating bar, fades the tags in,
 * collapses and fades out the first group, and moves the connect tip up. show() sets the showing
 * flag, which isShowing() reports.
 */
package com.lanvovo.dashi.call.evaluate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.call.R;
import com.talvavan.lingjidashi.base.lib.analytics.EventTracker;
import com.talvavan.lingjidashi.base.lib.common.callback.ResultCallback;
import com.talvavan.lingjidashi.base.lib.utils.DisplayUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.RatingBarView;

import oms.mmc.util.OnDebouncedClickListener;

public class CallEvaluateView {

    private View connectTip;

    private RatingBarView ratingBar;

    private ConstraintLayout firstShowGroup;

    private ConstraintLayout tagGroup;

    private TextView commitButton;

    private boolean showing;

    /**
     * callId is not used here. contentView must contain the looked-up ids: a missing edit text or
     * commit button throws a NullPointerException when its listener is attached.
     */
    public CallEvaluateView(String callId, final View contentView, final ResultCallback<String> callback) {
        connectTip = contentView.findViewById(R.id.call_connect_tip);
        ratingBar = contentView.findViewById(R.id.call_ratingbarview);
        firstShowGroup = contentView.findViewById(R.id.group_first_show);
        tagGroup = contentView.findViewById(R.id.group_tag);
        commitButton = contentView.findViewById(R.id.btn_commit);
        final EditText contentEdit = contentView.findViewById(R.id.edt_content);
        final TextView numText = contentView.findViewById(R.id.tv_num_text);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Updates the counter on every edit, so 15 characters reads "15/200". This line
                // only displays the count.
                numText.setText(charSequence.length() + "/200");

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        commitButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // The event is tracked on every debounced tap before validation, so rejected empty
                // submits are counted too.
                EventTracker.onEvent("my_service_call_history_evaluation_submit","我的服务_通话历史_评价_提交");
                // Empty text shows a toast and stops, so the callback never receives an empty
                // string. Whitespace-only text still passes this check.
                if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                    ToastUtil.showToast(contentView.getContext(), R.string.call_evaluate_no_null);
                    return;
                }
                // A null callback is allowed; the tap then only records the event.
                if (null != callback) {
                    callback.onResult(contentEdit.getText().toString());
                }
            }
        });
    }

    public void show() {
        showing = true;
        // The tag group is made visible before its alpha animates from 0 to 1, so it fades in
        // rather than popping in.
        tagGroup.clearAnimation();
        tagGroup.setVisibility(View.VISIBLE);

        // With a single value, each animator starts from the rating bar's current scale and ends
        // at 0.8.
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(ratingBar, "scaleY", 0.8f);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(ratingBar, "scaleX", 0.8f);
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(tagGroup, "alpha", 0.0f, 1.0f);

        // The height is read at call time, so if layout has not run yet it is 0 and the collapse
        // does nothing.
        final int height = firstShowGroup.getHeight();
        final ViewGroup.LayoutParams layoutParams = firstShowGroup.getLayoutParams();
        // A single value animates 0 to height, so the assigned height runs from full down to 0.
        // For example, height 300 at the midpoint gives 300 - 150 = 150.
        ValueAnimator animator5 = ValueAnimator.ofInt(height);
        animator5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                String heightLog = "vGroupFirstShow.height-->" + layoutParams.height;
                layoutParams.height = height - (Integer) valueAnimator.getAnimatedValue();
                firstShowGroup.setLayoutParams(layoutParams);
            }
        });

        final ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) connectTip.getLayoutParams();
        // Animates 0 to 32, so the top margin goes from 67 dp to 35 dp, converted to pixels on
        // each frame.
        ValueAnimator animator8 = ValueAnimator.ofInt(32);
        animator8.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                layoutParams1.topMargin = DisplayUtil.dpToPx(connectTip.getContext(), 67 - (Integer) valueAnimator.getAnimatedValue());//67dp down to 35dp
                connectTip.setLayoutParams(layoutParams1);
            }
        });
        ObjectAnimator animator7 = ObjectAnimator.ofFloat(firstShowGroup, "alpha", 1.0f, 0.0f);
        animator7.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once faded out, the group is set to GONE so it no longer takes layout space or
                // receives touches.
                firstShowGroup.clearAnimation();
                firstShowGroup.setVisibility(View.GONE);
            }
        });
        // All six animators start together and share the 500 ms duration.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator4, animator3, animator6, animator7, animator5, animator8);
        animatorSet.setDuration(500);
        animatorSet.start();
    }


    /**
     * Returns true once show() has been called; nothing in this class clears it.
     */
    public boolean isShowing() {
        return showing;
    }
}
