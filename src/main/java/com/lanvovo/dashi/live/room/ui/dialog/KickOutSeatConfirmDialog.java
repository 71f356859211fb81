/*
 * Shows a confirmation dialog for kicking a user off a seat, with an avatar and head-wear frame,
 * the user text and a formatted message, and reports whether the user cancelled or confirmed.
 * setData stores the two strings and calls render, which fills the views found by bindViews3 and
 * wires both buttons. Both buttons dismiss the dialog and then notify the current listener.
 * showAndObserve turns that listener into an RxJava stream of ConfirmState values and removes the
 * listener when the stream ends or is disposed.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.AvatarDialog;

import io.reactivex.functions.Action;

public class KickOutSeatConfirmDialog extends AvatarDialog {

    /**
     * Set by bindViews3 from the inflated content; null until bindContent has run.
     */
    private TextView nameView, contentView5, cancelView, confirmView;

    /**
     * Optional and replaceable; showAndObserve installs its own listener here on subscribe and
     * clears it in doFinally.
     */
    private ConfirmListener listener;

    private String name = "";
    private String content = "";

    public KickOutSeatConfirmDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);
    }

    private void bindViews3(View view) {
        nameView = view.findViewById(R.id.name);
        contentView5 = view.findViewById(R.id.content);
        cancelView = view.findViewById(R.id.cancel);
        confirmView = view.findViewById(R.id.confirm);
    }

    /**
     * Reads the fields set by setData and the views from bindViews3, so it relies on bindContent
     * having run first. The avatar is loaded from name, while content fills both the name view and
     * the message argument. Each call installs fresh click listeners, replacing the earlier ones.
     */
    private void render() {
        loadAvatar(name);
        nameView.setText(content);
        contentView5.setText(getContext().getString(R.string.live_room_kick_out_seat_confirm_content, content));

        cancelView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Dismissing before the callback means the dialog is closed even when no listener
                // is set.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirmView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public interface ConfirmListener {
        void onCancel();

        void onConfirm();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * 显示当前弹窗，并观察下一步进行结果，取消/确认
     */
    public io.reactivex.Observable<KickOutSeatConfirmDialog.ConfirmState> showAndObserve() {
        // The dialog is shown as soon as this method runs, not when the stream is subscribed;
        // until then, clicks only dismiss it.
        show();
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<ConfirmState>() {
            @Override
            public void subscribe(final io.reactivex.ObservableEmitter<ConfirmState> emitter) throws Exception {
                // Installed on subscribe, this replaces any listener set through setListener. The
                // emitter only calls onNext, so the stream stays open until the subscriber
                // disposes it.
                KickOutSeatConfirmDialog.this.setListener(new ConfirmListener() {
                    @Override
                    public void onCancel() {
                        ConfirmState state = new ConfirmState();
                        state.setCancelled(true);
                        emitter.onNext(state);
                    }

                    @Override
                    public void onConfirm() {
                        ConfirmState state = new ConfirmState();
                        state.setConfirmed(true);
                        emitter.onNext(state);
                    }
                });
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                KickOutSeatConfirmDialog.this.setListener(null);
            }
        });
    }

    /**
     * Returns this so calls can be chained.
     */
    public KickOutSeatConfirmDialog setData(String name, String content) {
        this.name = name;
        this.content = content;
        render();
        return this;
    }

    /**
     * Each state emitted by showAndObserve has exactly one flag set: cancelled for the cancel
     * button, confirmed for the confirm button.
     */
    public static class ConfirmState {
        private boolean confirmed;
        private boolean cancelled;

        public void setConfirmed(boolean confirmed) {
            this.confirmed = confirmed;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public boolean isConfirmed() {
            return confirmed;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }

    @Override
    protected void onHeadWearLoaded(ImageView headWearView) {
        ViewGroup.LayoutParams layoutParams = headWearView.getLayoutParams();

        // Sizes the head-wear frame to an 89dp square, converted to pixels for the current screen
        // density.
        layoutParams.width = DensityUtils.dp2px(headWearView.getContext(), 89.0F);
        layoutParams.height = DensityUtils.dp2px(headWearView.getContext(), 89.0F);
        headWearView.setLayoutParams(layoutParams);

        headWearView.setBackgroundResource(R.drawable.live_room_kick_out_seat_queue_head_wear);

    }

    @Override
    protected void inflateContent(LayoutInflater inflater, FrameLayout frameLayout) {
        // Passing true attaches the inflated layout straight into frameLayout.
        inflater.inflate(R.layout.live_room_dialog_kick_out_seat_queue_confirm_content, frameLayout, true);
    }

    @Override
    protected void bindContent(View content) {
        bindViews3(content);
    }

}
