/*
 * Shows a call-problem dialog with two actions on the shared ZegoExpressEngine. Reconnect stops
 * and restarts the stream: a teacher republishes using the room id from ZegoEngineManager as the
 * stream id, and anyone else replays the stream keyed by that manager's user id, with a ZegoCanvas
 * that holds no view. Upload needs non-empty feedback text; it then uploads the engine log, shows
 * a success toast, hands the text to the optional listener and closes. Touching outside also
 * closes the dialog, which is sized to 70% of the given width.
 */
package com.lanvovo.dashi.call.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.livestream.ZegoEngineManager;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.entity.ZegoCanvas;

/**
 * <p>
 * Describe 通话问题反馈弹窗
 */
public class CallingQuestionDialog extends BaseDialog {
    private OnConfirmListener listener;

    public CallingQuestionDialog(Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_calling_question_dialog;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        setCanceledOnTouchOutside(true);
        TextView tvReConnect = view.findViewById(R.id.tvReConnect);
        TextView tvUpload = view.findViewById(R.id.tvUploadZegoLog);
        EditText etContent = view.findViewById(R.id.et_content);
        tvReConnect.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (AppConfig.ConfigHolder.getInstance().isTeacher()) {
                    // The room id doubles as the publish stream id, and stopping before starting
                    // restarts publishing under that same id.
                    ZegoExpressEngine.getEngine().stopPublishingStream();
                    ZegoExpressEngine.getEngine().startPublishingStream(ZegoEngineManager.getInstance().getRoomId());
                } else {
                    ZegoExpressEngine.getEngine().stopPlayingStream(ZegoEngineManager.getInstance().getUserId());
                    ZegoExpressEngine.getEngine().startPlayingStream(ZegoEngineManager.getInstance().getUserId(), new ZegoCanvas(null));
                }
                dismiss();
            }
        });

        tvUpload.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                String content = etContent.getText().toString();
                // TextUtils.isEmpty rejects only null or zero-length text, so whitespace-only
                // input passes. On empty input the dialog stays open and nothing is uploaded.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.showToast(getContext(), R.string.call_calling_question_dialog_content_must_not_null);
                    return;
                }
                ZegoExpressEngine.getEngine().uploadLog();
                ToastUtils2.showToast(getContext(), getContext()
                        .getResources().getString(R.string.call_calling_question_upload_log_success_txt));
                // The listener may be null. It receives the raw text only after the log upload has
                // been requested and the toast shown.
                if (listener != null) {
                    listener.onConfirm(content);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int[] computeSize(int w, int h) {
        // For w = 1000 this gives a width of 700, since the cast truncates, and a wrap-content
        // height.
        return new int[]{(int) (w * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    public interface OnConfirmListener {
        /**
         * 按钮点击事件.
         */
        void onConfirm(String content);
    }
}
