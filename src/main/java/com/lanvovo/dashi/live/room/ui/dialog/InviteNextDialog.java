/*
 * Shows an avatar dialog with a name line, a fixed invite title and cancel/confirm buttons, and
 * reports which button was pressed either through a ConfirmCallback or as InviteState items from
 * showAndObserve. The base dialog inflates the layout through inflateContent and hands the root
 * view to bindContent, which caches the text views. setData then fills those views and attaches
 * the click listeners, so setData must come after binding. Each button dismisses the dialog before
 * it notifies the current callback.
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

/**
 * “邀请下一个”弹窗。
 */
public class InviteNextDialog extends AvatarDialog {

    private String userName = "";
    private String contentText = "";

    private TextView nameView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    private ConfirmCallback callback;

    public InviteNextDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        setCanceledOnTouchOutside(true);
    }

    public interface ConfirmCallback {
        void onCancel();
        void onConfirm();
    }

    /**
     * Looks up the four text views in the inflated content; if an id were missing, that field
     * would stay null and setupViews would then throw.
     */
    private void bindViews(View root) {
        nameView = root.findViewById(R.id.name);
        contentView = root.findViewById(R.id.content);
        cancelView = root.findViewById(R.id.cancel);
        confirmView = root.findViewById(R.id.confirm);
    }

    /**
     * Sets the text and listeners each time setData runs. A second call replaces the listeners
     * rather than adding more, because setOnClickListener keeps only one listener per view.
     */
    private void setupViews() {
        loadAvatar(userName);
        nameView.setText(contentText);
        contentView.setText(getContext().getString(R.string.live_room_invite_next_title));

        cancelView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The dialog is dismissed before the callback runs. With no callback set, the
                // click only closes the dialog.
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });

        confirmView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
    }

    /**
     * Passing null detaches the current listener; showAndObserve uses this to clear its bridge.
     */
    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    /**
     * The dialog is shown at call time, not at subscription. The callback is installed only once
     * someone subscribes, so clicks before that only dismiss. Each click emits one InviteState
     * with exactly one flag set (confirm gives confirmed=true, cancelled=false), and the stream
     * never completes on its own.
     */
    public Observable<InviteState> showAndObserve() {
        show();
        return Observable.create(new ObservableOnSubscribe<InviteState>() {
            @Override
            public void subscribe(ObservableEmitter<InviteState> emitter) throws Exception {
                // A later subscription overwrites this callback, so only the newest subscriber
                // receives clicks.
                setCallback(new ConfirmCallback() {
                    @Override
                    public void onCancel() {
                        InviteState state = new InviteState();
                        state.setCancelled(true);
                        emitter.onNext(state);
                    }

                    @Override
                    public void onConfirm() {
                        InviteState state = new InviteState();
                        state.setConfirmed(true);
                        emitter.onNext(state);
                    }
                });
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // Runs when the subscriber disposes, clearing the callback so a finished
                // subscription's emitter is no longer called.
                setCallback(null);
            }
        });
    }

    public InviteNextDialog setData(String userName, String contentText) {
        this.userName = userName;
        this.contentText = contentText;
        setupViews();
        return this;
    }

    @Override
    protected void onHeadWearLoaded(ImageView headWearView) {
        // Forces the head-wear frame to an 89 by 89 dp square, converted to pixels, before setting
        // its background.
        ViewGroup.LayoutParams layoutParams = headWearView.getLayoutParams();
        layoutParams.width = DensityUtils.dp2px(headWearView.getContext(), 89.0f);
        layoutParams.height = DensityUtils.dp2px(headWearView.getContext(), 89.0f);
        headWearView.setLayoutParams(layoutParams);
        headWearView.setBackgroundResource(R.drawable.live_room_kick_out_seat_queue_head_wear);
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, FrameLayout container) {
        inflater.inflate(R.layout.live_room_dialog_invite_next_content, container, true);
    }

    @Override
    protected void bindContent(View contentView) {
        bindViews(contentView);
    }

    /**
     * Both flags start false; showAndObserve sets exactly one of them per emission.
     */
    public static class InviteState {
        private boolean isConfirmed;
        private boolean isCancelled;

        public boolean isConfirmed() {
            return isConfirmed;
        }

        public void setConfirmed(boolean confirmed) {
            this.isConfirmed = confirmed;
        }

        public boolean isCancelled() {
            return isCancelled;
        }

        public void setCancelled(boolean cancelled) {
            this.isCancelled = cancelled;
        }
    }
}
