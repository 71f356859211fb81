/*
 * Shows a fixed notice dialog: the content view is filled from a string resource parsed as HTML,
 * and tapping the confirm view closes the dialog. The width is 83% of the screen and the height
 * wraps the content; the lifecycle owner from the constructor is handed straight to the base
 * dialog class.
 */
package com.lanvovo.dashi.answer.complain.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.view.BaseLifecycleDialog;

/**
 * Desc 我知道了
 */
public class KnowComplainDialog extends BaseLifecycleDialog {
    public KnowComplainDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_ask_complain_know_dialog;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        TextView confirmView = (TextView) view.findViewById(R.id.confirm);
        TextView contentView = (TextView) view.findViewById(R.id.content);
        // The resource string goes through Html.fromHtml, so any markup inside it is shown as
        // styled text rather than as literal tags.
        contentView.setText(Html.fromHtml(getContext().getResources().getString(R.string.answer_ask_complain_know_content)));

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @java.lang.Override
    protected int[] getDialogSize(int screenWidth, int screenHeight) {
        // Example: a 1080-pixel-wide screen gives (int)(1080 * 0.83) = 896 pixels, because the
        // cast drops the fraction. The second entry is the wrap-content constant, not a pixel
        // count.
        return new int[]{(int) (screenWidth * 0.83), ViewGroup.LayoutParams.WRAP_CONTENT};
    }
}
