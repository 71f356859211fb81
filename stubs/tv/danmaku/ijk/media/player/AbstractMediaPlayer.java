// Stand-in for ijkplayer (tv.danmaku.ijk.media.player, not served): the base player keeps the
// listeners and the play state that the app's media player module reads.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;

import com.lanvovo.dashi.mediaplayer.PlayerStatusEnum;

public abstract class AbstractMediaPlayer implements ICommonMediaPlayer {
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnPlayStatusUpdateListener onPlayStatusUpdateListener;
    private PlayerStatusEnum status = PlayerStatusEnum.IDLE;
    private boolean loading;
    private float speed = 1f;

    @Override
    public final void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public final void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public final void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public final void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public final void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public final void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public final void setOnPlayStatusUpdateListener(OnPlayStatusUpdateListener listener) {
        onPlayStatusUpdateListener = listener;
    }

    protected final void setStatus(PlayerStatusEnum newStatus) {
        PlayerStatusEnum old = status;
        status = newStatus;
        loading = false;
        OnPlayStatusUpdateListener listener = onPlayStatusUpdateListener;
        if (listener == null || old == newStatus) {
            return;
        }
        // Like a media player, the listener hears of a change on the app's main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onPlayInfoUpdate(old, newStatus);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.onPlayInfoUpdate(old, newStatus));
        }
    }

    protected final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public PlayerStatusEnum getStatus() {
        return status;
    }

    public boolean isPrepared() {
        return status == PlayerStatusEnum.PREPARED;
    }

    public boolean isStarted() {
        return status == PlayerStatusEnum.STARTED;
    }

    public boolean isPaused() {
        return status == PlayerStatusEnum.PAUSED;
    }

    public boolean isCompleted() {
        return status == PlayerStatusEnum.COMPLETED;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Marks the current source as played to its end. */
    public void complete() {
        setStatus(PlayerStatusEnum.COMPLETED);
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    protected final void notifyOnPrepared() {
        setStatus(PlayerStatusEnum.PREPARED);
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    protected final void notifyOnCompletion() {
        setStatus(PlayerStatusEnum.COMPLETED);
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    protected final boolean notifyOnError(int what, int extra) {
        setStatus(PlayerStatusEnum.IDLE);
        return onErrorListener != null && onErrorListener.onError(this, what, extra);
    }

    protected final boolean notifyOnInfo(int what, int extra) {
        return onInfoListener != null && onInfoListener.onInfo(this, what, extra);
    }

    protected final void notifyOnBufferingUpdate(int percent) {
        if (onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(this, percent);
        }
    }

    protected final void notifyOnSeekComplete() {
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete(this);
        }
    }
}
