/*
 * A TextureView that owns a MediaPlayer and draws its video onto a Surface made from the view's
 * SurfaceTexture. Each data-source setter creates or resets the player and attaches the current
 * surface. If the texture is not ready yet, onSurfaceTextureAvailable attaches it later. Whenever
 * the player reports a video size, a center-crop transform is applied so the frame fills the view.
 * Set a data source first, because prepare, setLooping, the listener setters and the size and
 * position getters call the player without a null check. Detaching from the window releases the
 * player.
 */
package com.lanvovo.dashi.login.phone_login;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

public class ScaleVideoView extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Wraps the current SurfaceTexture. It is null before the texture is available and again after
     * it is destroyed.
     */
    private Surface surface = null;
    /**
     * Null until the first data source is set, and null again after releasePlayer.
     */
    protected MediaPlayer mediaPlayer;

    public ScaleVideoView(Context context) {
        this(context, null);
    }

    public ScaleVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setDataSource(@NonNull String filePath) throws IOException {
        initMediaPlayer();
        mediaPlayer.setDataSource(filePath);
    }

    public void setDataSource(@NonNull FileDescriptor descriptor) throws IOException {
        initMediaPlayer();
        mediaPlayer.setDataSource(descriptor);
    }

    /**
     * Closes the asset descriptor once the player has been given its file descriptor, start offset
     * and length.
     */
    private void setDataSource(@NonNull AssetFileDescriptor descriptor) throws IOException {
        setDataSourceFromDescriptor(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
        descriptor.close();
    }

    public void stopPlayback() {
        if (mediaPlayer != null)
            mediaPlayer.stop();
    }

    public void startPlayback() {
        if (mediaPlayer != null)
            mediaPlayer.start();
    }

    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null)
            mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    // Scales the content so that the video fills the view (center crop)
    private void updateTransform(int videoWidth, int videoHeight) {
        // A zero dimension would make the scale below divide by zero, so no transform is applied
        // until the player reports a real size.
        if (videoWidth == 0 || videoHeight == 0)
            return;

        // Example: view 1080x1920 with video 1920x1080 gives scaleX 0.5625 and scaleY about 1.778,
        // so maxScale is about 1.778.
        float scaleX = (float) getWidth() / videoWidth;
        float scaleY = (float) getHeight() / videoHeight;
        float maxScale = Math.max(scaleX, scaleY);

        // Continuing the example: xscale is about 3.16 and yscale is 1. The stretched content is
        // widened about 3.16 times, which restores the video's aspect ratio and crops the sides.
        float xscale = maxScale / scaleX;
        float yscale = maxScale / scaleY;

        Matrix matrix = new Matrix();
        // Pivoting at the view's center makes the crop even on both edges.
        matrix.setScale(xscale, yscale, getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }


    private void initMediaPlayer() {
        // An existing player is reset and reused rather than replaced. surface may still be null
        // at this point.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            resetPlayer();
        }
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setSurface(surface);
    }


    public void setDataSourceFromDescriptor(@NonNull FileDescriptor descriptor, long offset, long length) throws IOException {
        initMediaPlayer();
        mediaPlayer.setDataSource(descriptor, offset, length);
    }

    public void setDataSourceWithHeaders(@NonNull Context context, @NonNull Uri uri, @Nullable Map<String, String> headers) throws IOException {
        initMediaPlayer();
        mediaPlayer.setDataSource(context, uri, headers);
    }

    public void setDataSourceFromUri(@NonNull Context context, @NonNull Uri uri) throws IOException {
        initMediaPlayer();
        mediaPlayer.setDataSource(context, uri);
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null)
            mediaPlayer.seekTo(msec);
    }

    public void resetPlayer() {
        if (mediaPlayer != null)
            mediaPlayer.reset();
    }

    public void releasePlayer() {
        // Resets, then releases, then clears the field. After this the null-checked methods do
        // nothing, and the next data source builds a fresh player.
        if (mediaPlayer != null) {
            resetPlayer();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Each call replaces the prepared listener, and passing null clears it.
     */
    public void prepareAsync(@Nullable MediaPlayer.OnPreparedListener listener) throws IllegalStateException {
        mediaPlayer.setOnPreparedListener(listener);
        mediaPlayer.prepareAsync();
    }

    public void prepareAsync() throws IllegalStateException {
        prepareAsync(null);
    }

    public void prepare(@Nullable MediaPlayer.OnPreparedListener listener) throws IOException, IllegalStateException {
        mediaPlayer.setOnPreparedListener(listener);
        mediaPlayer.prepare();
    }

    public void prepare() throws IOException, IllegalStateException {
        prepare(null);
    }

    public void pausePlayback() {
        if (mediaPlayer != null)
            mediaPlayer.pause();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public boolean isLooping() {
        return mediaPlayer.isLooping();
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaPlayer == null) {
            return;
        }

        // Stops only when playing, then releases, so a view that is attached again needs a new
        // data source.
        if (isPlaying()) {
            stopPlayback();
        }
        releasePlayer();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A new Surface is built each time the texture appears. It is handed to the player only if
        // one already exists.
        this.surface = new Surface(surface);
        if (mediaPlayer != null) mediaPlayer.setSurface(this.surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself, and no rendering
        // should happen on it afterwards.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Uses the view's size at this moment. A later view resize without a new video size does
        // not recompute the crop.
        updateTransform(width, height);
    }

    public void setAssetData(@NonNull String assetName) throws IOException {
        // The asset and raw-resource loaders both go through the AssetFileDescriptor overload,
        // which passes the offset and length of the media inside the package file.
        setDataSource(getContext().getAssets().openFd(assetName));
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void setOnCompletionListener(@Nullable MediaPlayer.OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(@Nullable MediaPlayer.OnErrorListener listener) {
        mediaPlayer.setOnErrorListener(listener);
    }

    public void setOnInfoListener(@Nullable MediaPlayer.OnInfoListener listener) {
        mediaPlayer.setOnInfoListener(listener);
    }

    public void setRawData(@RawRes int rawId) throws IOException {
        setDataSource(getResources().openRawResourceFd(rawId));
    }
}
