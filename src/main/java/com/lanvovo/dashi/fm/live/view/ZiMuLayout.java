/*
 * Shows the subtitle/lyrics area for an FM live page in one of four states: waiting, success,
 * error or empty. Each state change clears all children and builds that state's content, sized to
 * the last height seen in onMeasure. In success state it inflates an FMLrcView that later receives
 * playback positions and drag listeners. The error view is clickable: it switches back to waiting
 * and asks the OnStatusListener to retry.
 */
package com.lanvovo.dashi.fm.live.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.view.lrc.FMLrcView;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 字幕
 * 状态：获取中wait，获取成功success，获取失败error，空白页empty
 */
public class ZiMuLayout extends LinearLayout {
    /**
     * The only values showStatus handles; any other string leaves the layout empty after the
     * children are cleared.
     */
    public final static String STATUS_SUCCESS = "success";
    public final static String STATUS_WAIT = "wait";
    public final static String STATUS_ERROR = "error";
    public final static String STATUS_EMPTY = "empty";

    /**
     * Height given to each state's child view; it comes from getHeight(), not the measure spec.
     */
    private int measuredHeight;

    private FMLrcView lrcView;

    public ZiMuLayout(@NonNull Context context) {
        super(context);

    }

    public ZiMuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZiMuLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getHeight() returns the size from the previous layout pass, so on the first measure it
        // is 0 and children created before layout get zero height until postSyncLrcViewHeight
        // runs.
        measuredHeight = getHeight();
    }

    public void setStatus(String status) {
        showStatus(status, "");
    }

    /**
     * Does nothing until a success status has inflated the lyric view.
     */
    public void updateProgress(long postion) {
        if (lrcView != null) {
            lrcView.updateProgress(postion);
        }
    }


    /**
     * status must be non-null, since a switch on a null String throws NullPointerException; string
     * is only used as lyric text in the success case.
     */
    public void showStatus(String status, String string) {
        removeAllViews();
        int btnColorId;
        switch (status) {
            case STATUS_SUCCESS:
                // Inflating with this as root attaches the layout and returns this, so
                // findViewById searches the whole layout.
                View view = View.inflate(getContext(), R.layout.fm_lrc_view, this);
                // lrcView stays set after later status changes remove it from the layout, so
                // updateProgress and setOnDraggableListener keep reaching that detached view.
                lrcView = view.findViewById(R.id.lrc_view);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, measuredHeight);
                lrcView.setLayoutParams(lp);
                lrcView.setDraggable(true, (p) -> false);
                lrcView.setLrc(string);
                break;
            case STATUS_WAIT:
                View loading = View.inflate(getContext(), R.layout.fm_lrc_waiting_view, this);
                LinearLayout loadingRoot = loading.findViewById(R.id.fm_lrc_waiting);
                loadingRoot.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, measuredHeight));
                break;
            case STATUS_EMPTY:
                TextView emptyTv = new TextView(getContext());
                LayoutParams emptyLp = new LayoutParams(LayoutParams.MATCH_PARENT, measuredHeight);
                emptyLp.gravity = Gravity.CENTER;
                emptyTv.setLayoutParams(emptyLp);
                emptyTv.setGravity(Gravity.CENTER);
                emptyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                btnColorId = getContext().getResources().getColor(R.color.base_text_color_primary);
                emptyTv.setTextColor(btnColorId);
                emptyTv.setText(getContext().getString(R.string.fm_empty_zimu));
                this.addView(emptyTv);
                break;
            case STATUS_ERROR:
                TextView errorTv = new TextView(getContext());
                LayoutParams errorLp = new LayoutParams(LayoutParams.MATCH_PARENT, measuredHeight);
                errorLp.gravity = Gravity.CENTER;
                errorTv.setLayoutParams(errorLp);
                errorTv.setGravity(Gravity.CENTER);
                errorTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                SpannableString spanString = new SpannableString(getContext().getString(R.string.fm_error_zimu));
                btnColorId = getContext().getResources().getColor(R.color.base_text_color_primary);
                // Colours chars 0–7 primary and 7–11 accent; the error string must be at least 11
                // chars or setSpan throws IndexOutOfBoundsException.
                spanString.setSpan(new ForegroundColorSpan(btnColorId), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                btnColorId = getContext().getResources().getColor(R.color.base_color_accent2);
                spanString.setSpan(new ForegroundColorSpan(btnColorId), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                errorTv.setText(spanString);

                // Debounced so rapid taps do not fire several retries; it moves to waiting before
                // notifying so the error view is gone while the retry runs.
                errorTv.setOnClickListener(new OnDebouncedClickListener() {
                    @Override
                    protected void onDebouncedClick(View v) {
                        setStatus(STATUS_WAIT);
                        if (listener != null) {
                            listener.onRetry();
                        }
                    }
                });
                this.addView(errorTv);
                break;
        }
    }

    /**
     * Posting runs the sync after the current layout pass, when getHeight() holds the real size.
     */
    public void postSyncLrcViewHeight() {
        post(this::syncLrcViewHeight);
    }

    private void syncLrcViewHeight() {
        if (lrcView != null) {
            // Also updates measuredHeight so later status views use the new height.
            measuredHeight = getHeight();
            ViewGroup.LayoutParams lp = lrcView.getLayoutParams();
            lp.height = measuredHeight;
            lrcView.setLayoutParams(lp);
            lrcView.requestLayout();
        }
    }

    /**
     * Only takes effect if called after a success status has created lrcView; earlier calls are
     * dropped.
     */
    public void setOnDraggableListener(FMLrcView.OnDraggableListener draggableLisener) {
        if (lrcView != null) {
            lrcView.setOnDraggableLisener(draggableLisener);
        }
    }

    /**
     * Only used by the error view's retry click.
     */
    private OnStatusListener listener;

    public void setListener(OnStatusListener listener) {
        this.listener = listener;
    }

    public interface OnStatusListener {
        void onRetry();

        boolean onSeekRequest(long time);
    }

}
