/*
 * Shows a live-room close confirmation and turns the user's choice into a stream of CloseResult
 * values. showConfirm shows the dialog first. Only when the returned Observable is subscribed does
 * it install a CloseListener, which maps each outcome to a result with one flag set. onBindView
 * wires the reload image to that listener's onConfirmClose and lets the question image toggle a
 * hint text, so the reload image only emits after subscription.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.dialog.confirm.PlainConfirmDialog;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import oms.mmc.util.OnDebouncedClickListener;

public class CloseRoomConfirmDialog extends PlainConfirmDialog {
    public CloseRoomConfirmDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }


    /**
     * Callers must subscribe to receive anything. Each choice emits one more result, and nothing
     * here completes the stream.
     */
    public Observable<CloseResult> showConfirm() {
        show();
        return Observable.create(new ObservableOnSubscribe<CloseResult>() {

            @Override
            public void subscribe(ObservableEmitter<CloseResult> emitter) throws Exception {
                setOnConfirmListener(new CloseListener() {
                    @Override
                    public void onConfirmClose() {
                        // Only this path dismisses inside the listener; onCancel2 and onConfirm
                        // below do not call dismiss here.
                        dismiss();
                        CloseResult result = new CloseResult();
                        result.confirmed = true;
                        emitter.onNext(result);
                    }

                    @Override
                    public void onCancel2() {

                        CloseResult result = new CloseResult();
                        result.cancelled = true;
                        emitter.onNext(result);
                    }

                    @Override
                    public void onConfirm() {
                        CloseResult result = new CloseResult();
                        result.exited = true;
                        emitter.onNext(result);
                    }
                });
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.live_room_dialog_tea_close_room_confirm;
    }

    private ImageView reloadImage;
    private ImageView questionImage;
    private TextView tipText;

    @Override
    public void onBindView(View view) {
        // The event is tracked on every bind, before the base class binds its own views.
        StatisticsHelper.trackEvent("melterio_live_close_window", "直播关闭弹窗");
        super.onBindView(view);
        reloadImage = view.findViewById(R.id.live_room_reload);
        questionImage = view.findViewById(R.id.live_room_reload_question);
        tipText = view.findViewById(R.id.live_room_reload_tip);
        reloadImage.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {

                // The listener exists only after showConfirm's Observable is subscribed, so taps
                // before that do nothing; the cast holds for the CloseListener that showConfirm
                // installs.
                if (getOnConfirmListener() != null) {
                    ((CloseListener) getOnConfirmListener()).onConfirmClose();
                }
            }
        });
        questionImage.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Each tap flips the hint between shown and gone; INVISIBLE counts as not visible,
                // so the next tap makes it VISIBLE.
                if (tipText.getVisibility() == View.VISIBLE) {
                    tipText.setVisibility(View.GONE);
                } else {
                    tipText.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Each instance built in showConfirm has exactly one flag true: confirmed for the reload
     * image, cancelled for onCancel2, exited for onConfirm.
     */
    public static class CloseResult {
        private boolean confirmed;
        private boolean exited;
        private boolean cancelled;

        public boolean isConfirmed() {
            return confirmed;
        }

        public boolean isExited() {
            return exited;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }

    /**
     * Adds the reload-image outcome to the base confirm callbacks, so one listener object serves
     * all three results.
     */
    public interface CloseListener extends ConfirmDialog2.ConfirmCallback {
        void onConfirmClose();
    }

}
