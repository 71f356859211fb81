// Stand-in for ijkplayer (tv.danmaku.ijk.media.player, not served): the player that draws into a
// TextureView's surface; every call goes to the player it wraps.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

public class TextureMediaPlayer implements ICommonMediaPlayer {
    private final ICommonMediaPlayer player;

    public TextureMediaPlayer(ICommonMediaPlayer player) {
        this.player = player;
    }

    public ICommonMediaPlayer getInternalMediaPlayer() {
        return player;
    }

    @Override public void setDataSource(Context context, Uri uri) throws IOException { player.setDataSource(context, uri); }
    @Override public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException { player.setDataSource(context, uri, headers); }
    @Override public void setDataSource(String path) throws IOException { player.setDataSource(path); }
    @Override public void setDataSource(FileDescriptor fd) throws IOException { player.setDataSource(fd); }
    @Override public void prepareAsync() { player.prepareAsync(); }
    @Override public void start() { player.start(); }
    @Override public void pause() { player.pause(); }
    @Override public void stop() { player.stop(); }
    /**
     * ijkplayer also releases its own SurfaceTexture on reset and release; this stub holds none
     * and only forwards the call.
     */
    @Override public void reset() { player.reset(); }
    @Override public void release() { player.release(); }
    @Override public void seekTo(long msec) { player.seekTo(msec); }
    @Override public boolean isPlaying() { return player.isPlaying(); }
    @Override public long getCurrentPosition() { return player.getCurrentPosition(); }
    @Override public long getDuration() { return player.getDuration(); }
    @Override public void setVolume(float leftVolume, float rightVolume) { player.setVolume(leftVolume, rightVolume); }
    @Override public void setLooping(boolean looping) { player.setLooping(looping); }
    @Override public void setWakeMode(Context context, int mode) { player.setWakeMode(context, mode); }
    @Override public void setOnPreparedListener(OnPreparedListener listener) { player.setOnPreparedListener(listener); }
    @Override public void setOnCompletionListener(OnCompletionListener listener) { player.setOnCompletionListener(listener); }
    @Override public void setOnErrorListener(OnErrorListener listener) { player.setOnErrorListener(listener); }
    @Override public void setOnInfoListener(OnInfoListener listener) { player.setOnInfoListener(listener); }
    @Override public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) { player.setOnBufferingUpdateListener(listener); }
    @Override public void setOnSeekCompleteListener(OnSeekCompleteListener listener) { player.setOnSeekCompleteListener(listener); }
    @Override public void setOnPlayStatusUpdateListener(OnPlayStatusUpdateListener listener) { player.setOnPlayStatusUpdateListener(listener); }
    /**
     * ijkplayer's TextureMediaPlayer ignores the holder while it keeps its own SurfaceTexture;
     * this stub always forwards it.
     */
    @Override public void setDisplay(SurfaceHolder holder) { player.setDisplay(holder); }
    /**
     * Likewise, ijkplayer skips this while its SurfaceTexture is set, but this stub forwards every
     * surface.
     */
    @Override public void setSurface(Surface surface) { player.setSurface(surface); }
    @Override public void setAudioStreamType(int streamType) { player.setAudioStreamType(streamType); }
    @Override public void setScreenOnWhilePlaying(boolean screenOn) { player.setScreenOnWhilePlaying(screenOn); }
    @Override public int getVideoWidth() { return player.getVideoWidth(); }
    @Override public int getVideoHeight() { return player.getVideoHeight(); }
    @Override public int getVideoSarNum() { return player.getVideoSarNum(); }
    @Override public int getVideoSarDen() { return player.getVideoSarDen(); }
}
