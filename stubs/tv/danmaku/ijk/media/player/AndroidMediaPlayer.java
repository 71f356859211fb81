// Stand-in for ijkplayer (tv.danmaku.ijk.media.player, not served): plays through
// android.media.MediaPlayer and reports its state changes to the listeners.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.lanvovo.dashi.mediaplayer.PlayerStatusEnum;

import java.io.FileDescriptor;
import java.io.IOException;

public class AndroidMediaPlayer extends AbstractMediaPlayer {
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    public AndroidMediaPlayer() {
        mediaPlayer.setOnPreparedListener(mp -> notifyOnPrepared());
        mediaPlayer.setOnCompletionListener(mp -> notifyOnCompletion());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> notifyOnError(what, extra));
        mediaPlayer.setOnInfoListener((mp, what, extra) -> notifyOnInfo(what, extra));
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> notifyOnBufferingUpdate(percent));
        mediaPlayer.setOnSeekCompleteListener(mp -> notifyOnSeekComplete());
    }

    public MediaPlayer getInternalMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        mediaPlayer.setDataSource(context, uri);
        setStatus(PlayerStatusEnum.INITIALIZED);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        mediaPlayer.setDataSource(path);
        setStatus(PlayerStatusEnum.INITIALIZED);
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException {
        mediaPlayer.setDataSource(fd);
        setStatus(PlayerStatusEnum.INITIALIZED);
    }

    @Override
    public void prepareAsync() {
        setLoading(true);
        mediaPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mediaPlayer.start();
        setStatus(PlayerStatusEnum.STARTED);
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
        setStatus(PlayerStatusEnum.PAUSED);
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
        setStatus(PlayerStatusEnum.STOPPED);
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
        setStatus(PlayerStatusEnum.IDLE);
    }

    @Override
    public void release() {
        mediaPlayer.release();
        setStatus(PlayerStatusEnum.IDLE);
    }

    @Override
    public void seekTo(long msec) {
        mediaPlayer.seekTo((int) msec);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        mediaPlayer.setWakeMode(context, mode);
    }

    @Override
    public void setDataSource(Context context, Uri uri, java.util.Map<String, String> headers) throws IOException {
        mediaPlayer.setDataSource(context, uri, headers);
        setStatus(PlayerStatusEnum.INITIALIZED);
    }

    @Override
    public void setDisplay(android.view.SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void setSurface(android.view.Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setAudioStreamType(int streamType) {
        mediaPlayer.setAudioStreamType(streamType);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        mediaPlayer.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }
}
