// Stand-in for ijkplayer (tv.danmaku.ijk.media.player, not served): the player interface with the
// listeners the app's media player module uses; playback is done by AndroidMediaPlayer over
// android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;

import com.lanvovo.dashi.mediaplayer.MediaSourceHolder;
import com.lanvovo.dashi.mediaplayer.PlayerStatusEnum;

import java.io.FileDescriptor;
import java.io.IOException;

public interface ICommonMediaPlayer {

    void setDataSource(Context context, Uri uri) throws IOException;

    void setDataSource(String path) throws IOException;

    void setDataSource(FileDescriptor fd) throws IOException;

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void seekTo(long msec);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void setVolume(float leftVolume, float rightVolume);

    void setLooping(boolean looping);

    void setWakeMode(Context context, int mode);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnPlayStatusUpdateListener(OnPlayStatusUpdateListener listener);

    /** With request headers (the stand-ins play the URI without them). */
    default void setDataSource(Context context, Uri uri, java.util.Map<String, String> headers) throws IOException {
        setDataSource(context, uri);
    }

    default void setDisplay(android.view.SurfaceHolder holder) {
    }

    default void setSurface(android.view.Surface surface) {
    }

    default void setAudioStreamType(int streamType) {
    }

    default void setScreenOnWhilePlaying(boolean screenOn) {
    }

    default int getVideoWidth() {
        return 0;
    }

    default int getVideoHeight() {
        return 0;
    }

    default int getVideoSarNum() {
        return 1;
    }

    default int getVideoSarDen() {
        return 1;
    }

    interface OnPreparedListener {
        void onPrepared(ICommonMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(ICommonMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(ICommonMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(ICommonMediaPlayer mp, int what, int extra);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(ICommonMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(ICommonMediaPlayer mp);
    }

    /** Player state changes (idle, prepared, started, paused, stopped, completed). */
    interface OnPlayStatusUpdateListener {
        void onPlayInfoUpdate(PlayerStatusEnum preStatus, PlayerStatusEnum newStatus);
    }

    /** Playback progress: in percent of the source, and in milliseconds. */
    interface OnProgressUpdateListener {
        void onProgressUpdate(MediaSourceHolder source, int progress);

        void onProgressUpdate(long currentPosition, long duration);
    }
}
