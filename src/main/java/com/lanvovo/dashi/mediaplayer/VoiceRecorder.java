/*
 * Records mono AAC audio from the microphone into a file through MediaRecorder and reports events
 * per key to emitters registered by listenResult. The Rx methods are cold: nothing happens until
 * they are subscribed. startRecord lazily builds and configures a recorder, then prepares and
 * starts it. Stop, cancel and the max-duration limit all end in playRecording, which releases the
 * recorder and opens the file in a player to measure it; PreparedListener and DurationTask then
 * emit a stopped or started result. setConfig, and attachContext when no directory is configured,
 * must be called before starting.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

import java.io.File;
import java.util.HashMap;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;

/**
 * Records voice clips with {@link MediaRecorder} and reports the results per key.
 */
public class VoiceRecorder implements ResourceCache {

    /**
     * Application context, used only to find the default output directory when the options name
     * none.
     */
    private Context context;

    private VoiceOptions options;

    /**
     * Minimum clip length in milliseconds, copied from options.getIntervalMs() when a recorder is
     * configured; DurationTask compares the measured length against it.
     */
    long duration;

    /**
     * Written only inside main-thread callbacks and null until the first event; errors leave it
     * unchanged.
     */
    private MediaRecorderStatusEnum status;

    private MediaRecorder mediaRecorder;

    /**
     * Path of the current or last clip; it stays set after the recorder is released, so
     * playRecording and deleteOutputFile can still use it.
     */
    String outputPath;

    /**
     * Disposing a listener stores null under its key instead of removing it, and every callback
     * skips a key whose emitter is null.
     */
    private HashMap<String, ObservableEmitter<PlayResult>> emitters = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    final IdGenerator idGenerator = new IdGenerator();

    /**
     * Detaches listeners, then stops, resets and releases; the finally block nulls the field even
     * when a step throws, so the next obtainRecorder always builds a fresh recorder.
     */
    private void releaseRecorder() {
        try {
            if (mediaRecorder != null) {
                mediaRecorder.setOnErrorListener(null);
                mediaRecorder.setOnInfoListener(null);

                // clear the preview display
                mediaRecorder.setPreviewDisplay(null);

                // stop the recording
                try {
                    // stop() throws a RuntimeException when recording never started or captured
                    // nothing, so that case is swallowed and reset and release still run.
                    mediaRecorder.stop();
                } catch (RuntimeException e) {
                }
                if (mediaRecorder != null) {
                    mediaRecorder.reset();
                    mediaRecorder.release();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            mediaRecorder = null;
        }
    }

    /**
     * Posted to the main thread, so when called from a background subscriber the status update
     * lands after start() has returned.
     */
    private void onRecordingStarted(final String key) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                status = MediaRecorderStatusEnum.RECORDING;
                ObservableEmitter<PlayResult> emitter = emitters.get(key);
                if (emitter == null) {
                    return;
                }
                emitter.onNext(PlayResult.ofBuffering());
            }
        });
    }

    /**
     * Called from DurationTask when the clip is shorter than the minimum.
     */
    final void onFinished(
            final String key) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                status = MediaRecorderStatusEnum.FINISH;
                ObservableEmitter<PlayResult> emitter = emitters.get(key);
                if (emitter == null) {
                    return;
                }
                emitter.onNext(PlayResult.ofStopped());
            }
        });
    }

    /**
     * Emits its event before recorder.prepare() runs, so listeners see it even if preparing then
     * fails.
     */
    private void onPrepared(final String key) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                status = MediaRecorderStatusEnum.PREPARED;
                ObservableEmitter<PlayResult> emitter = emitters.get(key);
                if (emitter == null) {
                    return;
                }
                emitter.onNext(PlayResult.ofPaused());
            }
        });
    }

    /**
     * Carries the generated id, file path, length in seconds and autoCancel flag to the key's
     * listener.
     */
    final void onProgress(final String id,
                          final String file,
                          final int duration,
                          final boolean autoCancel,
                          final String key) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                status = MediaRecorderStatusEnum.FINISH;
                ObservableEmitter<PlayResult> emitter = emitters.get(key);
                if (emitter == null) {
                    return;
                }
                emitter.onNext(PlayResult.ofStarted(id, file, duration, autoCancel));
            }
        });
    }

    /**
     * Only forwards the error; status keeps its previous value.
     */
    private void onError(final Throwable e, final String key) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ObservableEmitter<PlayResult> emitter = emitters.get(key);
                if (emitter == null) {
                    return;
                }
                emitter.onNext(PlayResult.ofError(e));
            }
        });
    }

    /**
     * MediaRecorder accepts setOutputFile only after setOutputFormat and before prepare, which is
     * why configureRecorder calls this between them.
     */
    private void prepareOutputPath() {
        outputPath = buildOutputPath(options);
        mediaRecorder.setOutputFile(outputPath);
    }

    /**
     * Source, format and encoder must be set in this order for MediaRecorder. Failures are
     * reported through onError but not rethrown, so startRecord still goes on to prepare().
     */
    private void configureRecorder(final String key) {
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(96000);

            // prepare the output path
            prepareOutputPath();

            // When the recorder stops itself at the time limit, the clip is finalized exactly as
            // stopRecord does it.
            mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {

                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        playRecording(false, key);
                    }
                }
            });

            // Options are read only here, so a later setConfig affects only the next recorder that
            // gets created.
            mediaRecorder.setMaxDuration((int) options.getTimeoutMs());
            this.duration = options.getIntervalMs();
        } catch (Exception e) {
            e.printStackTrace();
            onError(e, key);
        }
    }

    /**
     * Reuses an existing recorder without reconfiguring it.
     */
    private MediaRecorder obtainRecorder(String key) {
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
            configureRecorder(key);
        }
        return mediaRecorder;
    }

    /**
     * Uses the configured directory, otherwise record_voice under the app's external files
     * directory, falling back to internal files when external storage is unavailable or throws.
     * The local named duration holds the file name produced from the prefix and suffix.
     */
    private String buildOutputPath(VoiceOptions options) {
        String dir = options.getDirectory();
        if (TextUtils.isEmpty(dir)) {
            try {
                File external = context.getExternalFilesDir(null);
                File parent;
                if (external == null) {
                    parent = context.getFilesDir();
                } else {
                    parent = external;
                }
                File folder = new File(parent, "record_voice");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                dir = folder.getAbsolutePath();
            } catch (Throwable e) {
                e.printStackTrace();
                final File parent = context.getFilesDir();
                final File folder = new File(parent, "record_voice");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                dir = folder.getAbsolutePath();
            }
        }
        String duration = options.getOutput().resolvePath(options.getPrefix(), options.getSuffix());
        File target = new File(dir, duration);
        return target.getAbsolutePath();
    }

    /**
     * Releasing the recorder finishes the file before the player opens it. Returns true once
     * asynchronous preparation has been requested; the measured result reaches the listener later
     * through PreparedListener, and a false return means no result event will follow.
     */
    private boolean playRecording(final boolean autoCancel, final String key) {
        releaseRecorder();

        try {
            final AndroidMediaPlayer mMediaPlayer = new AndroidMediaPlayer();
            mMediaPlayer.setDataSource(this.outputPath);
            mMediaPlayer.prepareAsync();
            mMediaPlayer
                    .setOnPreparedListener(new PreparedListener(this, key, autoCancel));
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Running inline on the main thread keeps the calls in order; any other thread posts to the
     * main looper, so every emitter call and status write happens on the main thread.
     */
    final void runOnMainThread(Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Returns false when the file is missing or cannot be deleted.
     */
    private boolean deleteFileAt(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        } else {
            return false;
        }
    }

    private void deleteOutputFile() {
        deleteFileAt(outputPath);
    }

    public MediaRecorderStatusEnum getStatus() {
        return status;
    }

    /**
     * The emitted boolean only tells whether measuring could start; the clip itself arrives
     * through listenResult.
     */
    @Override
    public Observable<Boolean> stopRecord(final String key) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean result = playRecording(false, key);
                emitter.onNext(result);
                emitter.onComplete();
            }
        });
    }

    @Override
    public boolean removeFile(String path) {
        return deleteFileAt(path);
    }

    /**
     * Locking on the class object serializes starts across all instances.
     */
    @Override
    public Observable<Boolean> startRecord(final String key) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                synchronized (VoiceRecorder.class) {
                    // Reports an error and returns without creating a recorder.
                    if (options == null) {
                        e.onError(new NullPointerException("调用开始录制前，请调用applyMediaOption()进行相关配置"));
                        return;
                    }
                    try {
                        // Order: obtain and configure, report prepared, prepare, start, then
                        // report recording.
                        MediaRecorder recorder = obtainRecorder(key);
                        onPrepared(key);
                        recorder.prepare();
                        recorder.start();
                        onRecordingStarted(key);
                        e.onNext(true);
                        e.onComplete();
                    } catch (Throwable e1) {
                        // Dropping the failed recorder makes the next start build a new one. The
                        // stream emits false but never completes.
                        releaseRecorder();
                        onError(e1, key);
                        e.onNext(false);
                    }
                }
            }
        });
    }

    @Override
    public void setConfig(VoiceOptions options) {
        this.options = options;
    }


    @Override
    public boolean isRecording() {
        // Stays true after a stop until DurationTask has reported the measured clip.
        return getStatus() == MediaRecorderStatusEnum.RECORDING;
    }

    @Override
    public Observable<PlayResult> listenResult(final String key) {

        return Observable
                .create(new ObservableOnSubscribe<PlayResult>() {
                    @Override
                    public void subscribe(ObservableEmitter<PlayResult> e) throws Exception {
                        emitters.put(key, e);
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        emitters.put(key, null);
                    }
                });
    }

    @Override
    public Observable<Boolean> cancelRecord(final String key) {
        return Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                        try {
                            playRecording(true, key);
                            if (options != null
                                    && !options.isEnabled()) {
                                deleteOutputFile();
                            }
                            e.onNext(true);
                            e.onComplete();
                        } catch (Throwable e1) {
                            e1.printStackTrace();
                            e.onError(e1);
                        }
                    }
                });
    }

    @Override
    public void attachContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
