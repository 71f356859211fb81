/*
 * Shows a dialog with a title and a progress bar for one download, tracking a state that starts as
 * downloading and moves to finished or failed. DownloadApkUtils calls updateProgress repeatedly
 * and then showFinished or showFailed. Once a final state is set, later progress calls only redraw
 * that state. The close icon cancels the tagged OkGo request and may end the process, depending on
 * DownloadApkUtils.forceExit.
 */
package com.talvavan.lingjidashi.base.lib.utils.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;
import com.lzy.okgo.OkGo;

public class DownloadProgressDialog extends BaseDialog {
    private static final String FAILED_TEXT = "下载失败";
    private static final String DOWNLOADING_TEXT = "下载中...";
    private static final String FINISHED_TEXT = "下载完成";
    /**
     * 下载失败
     */
    public static final int STATE_FAILED = -1;

    /**
     * 下载完成
     */
    public static final int STATE_FINISHED = 1;
    private TextView titleView;
    private ImageView closeView;
    private ProgressBar progressBar;
    /**
     * 状态值
     * <p>
     * 其它 : 下载中
     */
    private int state;

    public DownloadProgressDialog(@NonNull Context context) {
        super(context);
    }

    public DownloadProgressDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    /**
     * Reused for every progress text and cleared with setLength(0) before each update.
     */
    private StringBuilder messageBuilder = new StringBuilder();

    @Override
    public int getLayoutId() {
        return R.layout.base_down_load_progress_dialog;
    }

    public void showFinished() {
        state = STATE_FINISHED;
        if (progressBar != null) {
            progressBar.setProgress(100);
        }
        if (titleView != null) {
            titleView.setText(FINISHED_TEXT);
        }
    }

    public void updateProgress(int progress) {
        // Views are assigned only in onBindView, so calls made before binding are dropped.
        if (progressBar == null || titleView == null) {
            return;
        }
        // A final state wins over any late progress value, so a tick after success or failure
        // cannot overwrite the final text.
        if (state == STATE_FINISHED) {
            progressBar.setProgress(100);
            titleView.setText(FINISHED_TEXT);
            return;
        }
        if (state == STATE_FAILED) {
            titleView.setText(FAILED_TEXT);
            return;
        }
        if (progress < 0) {
            return;
        }
        progressBar.setProgress(progress);
        messageBuilder.setLength(0);
        messageBuilder.append(DOWNLOADING_TEXT).append(progress).append("%");
        titleView.setText(messageBuilder);

        // At 100% the title switches to finished and the dialog closes itself, unless forceExit
        // keeps it open so the close icon must be used.
        if (progress >= 100) {
            titleView.setText(FINISHED_TEXT);
            if (!DownloadApkUtils.forceExit) {
                dismissDialog();
            }
        }
    }

    public void showFailed() {
        state = STATE_FAILED;
        if (titleView != null) {
            titleView.setText(FAILED_TEXT);
        }
    }

    @Override
    protected int[] computeSize(int width, int height) {
        return new int[]{
                (int) ((double) width * 0.7),
                ViewGroup.LayoutParams.WRAP_CONTENT,
        };
    }

    @Override
    public void onBindView(View view) {
        // Back presses and outside touches cannot close it, leaving the close icon or completion
        // as the ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        titleView = view.findViewById(R.id.title);
        closeView = view.findViewById(R.id.close);
        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.setMax(100);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels every OkGo request tagged with DownloadApkUtils.TAG, stopping the
                // download before the dialog closes.
                OkGo.getInstance().cancelTag(DownloadApkUtils.TAG);
                dismissDialog();
                if (DownloadApkUtils.forceExit) {
                    System.exit(0);
                }
            }
        });
    }
}
