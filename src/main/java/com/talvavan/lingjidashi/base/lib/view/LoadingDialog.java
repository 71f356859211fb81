/*
 * Dialog using a loading layout with an optional message. The message must be set before the
 * dialog is first created, because onCreate reads it once; later calls do not change the text
 * shown.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.talvavan.lingjidashi.base.R;

public class LoadingDialog extends Dialog {
    private String message;

    public LoadingDialog(Context context) {
        super(context, R.style.base_dialog_style);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Resolves the resource through the dialog's context and stores it like the String overload.
     */
    public void setMessage(int resId) {
        setMessage(getContext().getResources().getString(resId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_loading_dialog);
        // A null or empty message keeps the layout's own text.
        if(!TextUtils.isEmpty(message)) {
            TextView textView = findViewById(R.id.loading_text);
            textView.setText(message);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
