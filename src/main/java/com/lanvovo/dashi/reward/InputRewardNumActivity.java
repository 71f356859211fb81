/*
 * Builds a bare vertical layout in code, with a digits-only field above an OK button. On OK it
 * returns the trimmed text to the caller as an activity result and closes.
 */
package com.lanvovo.dashi.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 输入自定义打赏数量，确定后把数量带回打赏面板（{@link InputRewardNumScene#EXTRA_NUM}）；未输入则不返回结果
 */
public class InputRewardNumActivity extends Activity {

    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        // This only limits the keyboard to digits. The value still leaves as a String, so the
        // caller has to parse it.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> confirm());
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void confirm() {
        String num = input.getText().toString().trim();
        // Blank or whitespace-only input keeps the screen open. Leaving by back gives the caller
        // the default RESULT_CANCELED with no data.
        if (TextUtils.isEmpty(num)) {
            return;
        }
        // The key comes from InputRewardNumScene, so the caller reads the result with the same
        // constant.
        setResult(RESULT_OK, new Intent().putExtra(InputRewardNumScene.EXTRA_NUM, num));
        finish();
    }
}
