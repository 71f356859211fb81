/*
 * Shows an HTML-formatted notice from a string resource in a BaseDialog and closes when the
 * confirm view is tapped. It supplies a layout id, a binding step that wires the two text views,
 * and a window size relative to the screen.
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
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

public class ComplainKnowDialog extends BaseDialog {

    public ComplainKnowDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_ask_complain_know_dialog;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        TextView textView = view.findViewById(R.id.confirm);
        TextView content = view.findViewById(R.id.content);
        // Html.fromHtml parses the resource string, so its markup is shown as styled text rather
        // than as raw tags.
        content.setText(Html.fromHtml(getActivity().getResources().getString(R.string.answer_ask_complain_know_content)));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // The width is 83% of the screen width, truncated to an int; for example, 1080 px gives
        // 896 (896.4 before truncation). The height wraps its content, so the dialog grows with
        // the text.
        return new int[]{(int) (screenWidth * 0.83), ViewGroup.LayoutParams.WRAP_CONTENT};
    }
}
