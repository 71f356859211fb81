/*
 * Shows the refund-success dialog, with a description formatted from the user's nickname and a
 * button that dismisses it. The nickname may be set before or after the view is bound. setNickname
 * stores it and only formats text once descView exists, and onBindView replays a stored value. The
 * dialog is 83% of the screen width.
 */
package com.lanvovo.dashi.answer.refund;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

/**
 * 描述　: 退款成功弹框
 */
public class RefundDialog extends BaseDialog {

    private TextView knowView;
    private TextView descView;

    /**
     * Stays null until setNickname is called, and is never null afterwards.
     */
    private String nickname;

    public RefundDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_refund_dialog;
    }

    public void setNickname(String name) {
        // Null or empty input becomes "", so the format string never receives null.
        nickname = TextUtils.isEmpty(name) ? "" : name;

        // Before binding, descView is null and the value waits for onBindView.
        if (descView != null) {
            String descString = getContext().getResources().getString(R.string.answer_refund_dialog_desc, nickname);
            descView.setText(descString);
        }
    }

    @Override
    public void onBindView(View view) {
        descView = view.findViewById(R.id.desc);
        // Replays a nickname that was set before the view existed.
        if (nickname != null) {
            setNickname(nickname);
        }
        knowView = view.findViewById(R.id.know_tv);
        knowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * 宽度为屏幕宽度的 83%，高度自适应
     */
    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // For example, a 1080 px screen gives 1080 × 0.83 = 896.4, which truncates to 896; the
        // height wraps its content.
        return new int[]{(int) (screenWidth * 0.83), ViewGroup.LayoutParams.WRAP_CONTENT};
    }
}
