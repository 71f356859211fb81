/*
 * Binds voice chat messages: it shows the duration and, on click, has the model download the voice
 * and then reports the item to the binder's item listener. updateVoiceState mirrors the model's
 * loading and playing flags onto the spinner, duration text and animated voice icon on each bind,
 * so a state change shows once the row is rebound.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.R;
import com.lanvovo.dashi.livestream.model.IMVoiceModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;

/**
 * @desc 语音消息
 */
public class VoiceMessageBinder extends BaseViewBinder<IMVoiceModel, VoiceMessageBinder.VoiceViewHolder> {

    public VoiceMessageBinder(Activity activity, ItemListener listener) {
        super(activity, listener);
    }

    static class VoiceViewHolder extends ViewHolder {
        private final View messageContent = findViewById(R.id.msg_content);
        private final TextView timeText = findViewById(R.id.time);
        private final ImageView voiceIcon = findViewById(R.id.voice_symbol);
        private final ProgressBar loadingIcon = findViewById(R.id.loading_symbol);

        public VoiceViewHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    protected VoiceMessageBinder.VoiceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new VoiceViewHolder(inflater.inflate(R.layout.association_room_im_item_voice_receive, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull VoiceViewHolder holder, @NonNull IMVoiceModel item) {
        super.onBindViewHolder(holder, item);
        long duration = item.getDuration();
        // The duration is formatted into the string resource as is, with no unit conversion here.
        holder.timeText.setText(holder.getString(R.string.base_chat_voice_time, duration));
        // A new listener per bind captures the current item, so a recycled row acts for the item
        // it now shows.
        holder.messageContent.setOnClickListener(new VoiceClickListener(this, item));
        updateVoiceState(holder, item);
    }

    private void updateVoiceState(VoiceViewHolder holder, IMVoiceModel item) {
        // The icon's drawable must be an AnimationDrawable or the cast fails; if there is none,
        // the spinner and time text are left unchanged too.
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.voiceIcon.getDrawable();
        if (animationDrawable == null) {
            return;
        }
        if (item.isLoading()) {
            holder.loadingIcon.setVisibility(View.VISIBLE);
            holder.timeText.setVisibility(View.GONE);
            // Stopping and then calling setVisible(true, true) resets the animation to its first
            // frame, so the icon rests on a still frame rather than wherever it stopped.
            animationDrawable.stop();
            animationDrawable.setVisible(true, true);
        } else {
            holder.loadingIcon.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.VISIBLE);
            // Playing is checked only when not loading; while loading, the time is hidden and the
            // spinner shown whatever the play state.
            if (item.isPlayingVoice()) {
                animationDrawable.start();
            } else {
                animationDrawable.stop();
                animationDrawable.setVisible(true, true);
            }
        }
    }

    class VoiceClickListener extends LoginGuardClickListener {

        /**
         * Kept explicitly so the nested download callback can reach the binder's activity and
         * listener.
         */
        final VoiceMessageBinder voiceMessageBinder;

        final IMVoiceModel model;

        VoiceClickListener(VoiceMessageBinder voiceMessageBinder, IMVoiceModel model) {
            this.voiceMessageBinder = voiceMessageBinder;
            this.model = model;
        }

        @Override
        public void doClick(View v) {
            // A download is requested on each click; the listener is notified only from onSuccess.
            model.downLoadVoice(voiceMessageBinder.getActivity(), new VoiceDownloadCallback(this));
        }

        class VoiceDownloadCallback implements IMVoiceModel.VoiceDownloadListener {

            final VoiceClickListener voiceClickListener;

            VoiceDownloadCallback(VoiceClickListener voiceClickListener) {
                this.voiceClickListener = voiceClickListener;
            }


            @Override
            public void onSuccess(String url) {
                // The listener may be null, in which case a finished download has no further
                // effect.
                if (voiceClickListener.voiceMessageBinder.listener != null) {
                    voiceClickListener.voiceMessageBinder.listener.onItemClick(voiceClickListener.model);
                }
            }

            @Override
            public void onError(int errorCode, String description) {

            }
        }

    }

}
