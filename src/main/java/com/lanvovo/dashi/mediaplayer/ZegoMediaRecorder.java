/*
 * Records microphone audio to a file through the Zego Express engine and reports each recording's
 * state to RxJava listeners keyed by a caller-chosen id. setConfig must supply VoiceOptions before
 * startRecord. startRecord configures audio capture, builds the output path and starts
 * captured-data recording. The engine's progress callback stores the elapsed time and stops the
 * recording once the configured timeout is reached. Every stop (stopRecord, cancelRecord or
 * timeout) goes through stopRecording, which 500 ms later reports either a plain finish or a
 * result with the file path and a rounded length in seconds. Notifications run on the main thread
 * and go to the emitter that listenResult registered for the same id.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.tencent.bugly.crashreport.CrashReport;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioDataCallbackBitMask;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoDataRecordState;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordProgress;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

import java.io.File;
import java.util.HashMap;

import oms.mmc.util.PackageUtils;

public class ZegoMediaRecorder implements ResourceCache {
    private Context appContext;
    private VoiceOptions config;
    /**
     * Elapsed recording time in milliseconds. It is written by the engine's progress callback and
     * reset to zero on each start.
     */
    private long duration;
    /**
     * Minimum length in milliseconds, taken from config.getIntervalMs(). A recording shorter than
     * this finishes without a result.
     */
    private long minDuration;
    /**
     * Written only inside the notify runnables, which run on the main thread.
     */
    private MediaRecorderStatusEnum status;
    private String filePath;
    private ZegoExpressEngine engine;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Reused across recordings; its filePath is reassigned on every start.
     */
    ZegoDataRecordConfig recordConfig = new ZegoDataRecordConfig();

    private final IdGenerator idGenerator = new IdGenerator();

    /**
     * Makes stopRecording act once per recording. It is cleared by startRecord and is volatile
     * because stops can come from both engine callbacks and Rx subscriptions.
     */
    private volatile boolean recordStopped;

    /**
     * One emitter per id. A disposed listener leaves its id mapped to null, so later notifications
     * for that id are dropped.
     */
    private HashMap<String, ObservableEmitter<PlayResult>> resultSubjects = new HashMap<>();

    @Override
    public boolean isRecording() {
        return this.getStatus() == MediaRecorderStatusEnum.RECORDING;
    }

    @Override
    public void setConfig(VoiceOptions config) {
        this.config = config;
    }

    @Override
    public Observable<Boolean> cancelRecord(String id) {
        // Stops with isCanceled set to true and emits true whether or not the stop was new. The
        // file is deleted only when a config exists and it is not enabled.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                try {
                    stopRecording(true, id);
                    if (config != null && !config.isEnabled()) {
                        deleteRecordFile();
                    }
                    emitter.onNext(true);
                    emitter.onComplete();
                } catch (Throwable e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Listeners see the RECORDING status as PlayResult.ofBuffering().
     */
    private void notifyRecording(final String id) {
        this.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                status = MediaRecorderStatusEnum.RECORDING;
                ObservableEmitter<PlayResult> emitter = resultSubjects.get(id);
                if (emitter == null) {
                    return;
                }
                emitter.onNext(PlayResult.ofBuffering());
            }
        });
    }

    /**
     * Used when the recording is shorter than minDuration: no file result is sent, only
     * PlayResult.ofStopped().
     */
    private void notifyFinish(final String id) {
        this.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                status = MediaRecorderStatusEnum.FINISH;
                ObservableEmitter<PlayResult> emitter = resultSubjects.get(id);
                if (emitter == null) {
                    return;
                }
                emitter.onNext(PlayResult.ofStopped());
            }
        });
    }

    /**
     * The PREPARED status reaches listeners as PlayResult.ofPaused().
     */
    private void notifyPrepared(final String id) {
        this.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                status = MediaRecorderStatusEnum.PREPARED;
                ObservableEmitter<PlayResult> emitter = resultSubjects.get(id);
                if (emitter == null) {
                    return;
                }
                emitter.onNext(PlayResult.ofPaused());
            }
        });
    }

    /**
     * output is a fresh id from idGenerator, and duration is the rounded, capped seconds computed
     * in stopRecording.
     */
    private void notifyFinishWithResult(final String output, final String path, final int duration, final boolean isCanceled, final String id) {
        this.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                status = MediaRecorderStatusEnum.FINISH;
                ObservableEmitter<PlayResult> emitter = resultSubjects.get(id);
                if (emitter == null) {
                    return;
                }
                /**
                 * 这里duration应该单位是秒
                 */
                emitter.onNext(PlayResult.ofStarted(output, path, duration, isCanceled));
            }
        });
    }

    /**
     * Unlike the other notify methods, this leaves status unchanged.
     */
    private void notifyError(final Throwable error, final String id) {
        this.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ObservableEmitter<PlayResult> emitter = resultSubjects.get(id);
                if (emitter == null) {
                    return;
                }
                emitter.onNext(PlayResult.ofError(error));
            }
        });
    }
    /**
     * Only IllegalStateException is caught and shown as a toast; other exceptions reach the
     * caller. Without an engine, nothing happens.
     */
    private void stopCapture() {
        if (engine != null) {
            try {
                engine.stopRecordingCapturedData(ZegoPublishChannel.MAIN);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                ToastUtils2.showToast(appContext, "停止录音失败：" + e.getMessage());
            }
        }
    }
    /**
     * Registers a new event handler on each start, builds the output path and reads minDuration.
     * Any exception is reported to the listener but not rethrown, so startRecord carries on.
     */
    private void initEngine(String id) {
        try {
            if (engine != null) {
                engine.setDataRecordEventHandler(new IZegoDataRecordEventHandler() {
                    @Override
                    public void onCapturedDataRecordProgressUpdate(ZegoDataRecordProgress progress, ZegoDataRecordConfig config, ZegoPublishChannel channel) {
                        super.onCapturedDataRecordProgressUpdate(progress, config, channel);
                        String s = "onCapturedDataRecordProgressUpdate duration = " + progress.duration;
                        duration = progress.duration;
                        // Checked on every progress update. Updates arriving after the first stop
                        // are harmless because stopRecording returns early once recordStopped is
                        // set.
                        if (progress.duration >= ZegoMediaRecorder.this.config.getTimeoutMs()) {
                            stopRecording(false, id);
                        }
                    }

                    @Override
                    public void onCapturedDataRecordStateUpdate(ZegoDataRecordState state, int errorCode, ZegoDataRecordConfig config, ZegoPublishChannel channel) {
                        super.onCapturedDataRecordStateUpdate(state, errorCode, config, channel);
                        String s = "onCapturedDataRecordStateUpdate state = " + state + " errorCode = " + errorCode;
                        // A non-zero error code uploads the engine log and reports to Bugly; the
                        // listener is not notified.
                        if (errorCode != 0) {
                            engine.uploadLog();
                            CrashReport.postCatchedException(new Throwable("即构：MediaRecorderZego onCapturedDataRecordStateUpdate state = " + state + " errorCode = " + errorCode + " appVersion = " + PackageUtils.getVersionName(appContext)));
                        }
                    }
                });
            }
            this.initFilePath();
            minDuration = config.getIntervalMs();
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(e, id);
        }
    }

    private void initFilePath() {
        this.filePath = buildFilePath(config);
    }

    /**
     * If no directory is configured, an enabled config uses the external cache dir and otherwise
     * the external files dir. If that call throws (for example when the external dir is null), it
     * falls back to internal files.
     */
    private String buildFilePath(VoiceOptions options) {
        String directory = options.getDirectory();
        if (TextUtils.isEmpty(directory)) {
            try {
                if (options.isEnabled()) {
                    directory = appContext.getExternalCacheDir().getAbsolutePath();
                } else {
                    directory = appContext.getExternalFilesDir(null).getAbsolutePath();
                }
            } catch (Throwable e) {
                e.printStackTrace();
                directory = appContext.getFilesDir().getAbsolutePath();
            }
        }
        String fileName = options.getOutput().resolvePath(options.getPrefix(), options.getSuffix());
        return new File(directory, fileName).getAbsolutePath();
    }

    /**
     * The first call stops capture and schedules the result; later calls return true with no
     * effect until startRecord clears the flag. It returns false only if scheduling the result
     * throws.
     */
    private boolean stopRecording(final boolean isCanceled, String id) {
        if (recordStopped) {
            return true;
        }
        recordStopped = true;
        this.stopCapture();
        try {
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    double adurationd = duration * 1.0 / 1000;
                    // Example with minDuration 1000: duration 400 gives 0.4 s, which is below 1.0,
                    // so only a finish is sent. Duration 2500 gives 2.5 s, which is reported as 3.
                    if (adurationd < (minDuration * 1.0 / 1000)) {
                        notifyFinish(id);
                    } else {
                        // Lengths under one second (possible when minDuration is below 1000) are
                        // raised to 1. The result is capped at 60, so 75000 ms is reported as 60.
                        int d = (int) Math.round(adurationd < 1 ? 1 : adurationd);
                        notifyFinishWithResult(idGenerator.nextId(), filePath, Math.min(d, 60), isCanceled, id);
                    }
                }
            }, 500);
        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtils2.showToast(appContext, "结束录音失败：" + e.getMessage());
            return false;
        }
        return true;
    }

    private void postDelayed(Runnable runnable, long delay) {
        this.mainHandler.postDelayed(runnable, delay);
    }

    /**
     * Runs inline when already on the main thread so notifications keep their order; otherwise the
     * runnable is posted to the main handler.
     */
    private void runOnMainThread(Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            this.mainHandler.post(runnable);
        }
    }

    /**
     * Returns false for an empty path, a missing file or a failed delete.
     */
    private boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        } else {
            File file = new File(filePath);
            if (file.exists()) {
                return file.delete();
            } else {
                return false;
            }
        }
    }

    private void deleteRecordFile() {
        this.deleteFile(this.filePath);
    }

    public MediaRecorderStatusEnum getStatus() {
        return status;
    }

    /**
     * A normal stop, so isCanceled is false for the eventual result.
     */
    @Override
    public Observable<Boolean> stopRecord(final String id) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The observable emits the stop result and completes.
                emitter.onNext(stopRecording(false, id));
                emitter.onComplete();
            }
        });
    }

    @Override
    public boolean removeFile(String filePath) {
        return this.deleteFile(filePath);
    }

    @Override
    public Observable<Boolean> startRecord(final String id) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Locks on the class object, so starts on all instances are serialized.
                synchronized (ZegoMediaRecorder.class) {
                    if (config == null) {
                        emitter.onError(new NullPointerException("调用开始录制前，请调用applyMediaOption()进行相关配置"));
                        return;
                    }
                    try {
                        // Both values are reset before anything else so the new recording's
                        // progress and stop are not affected by the previous one.
                        duration = 0;
                        recordStopped = false;
                        notifyPrepared(id);
                        engine = ZegoExpressEngine.getEngine();
                        // When no engine instance exists, the error goes to the listener and the
                        // observable terminates with it.
                        if (engine == null) {
                            IllegalStateException error = new IllegalStateException("ZegoExpressEngine 未创建");
                            notifyError(error, id);
                            emitter.onError(error);
                            return;
                        }
                        // Sets up audio-only capture: camera off, preview with no view, gain
                        // control and echo cancellation on, microphone unmuted.
                        engine.enableCamera(false);
                        engine.startPreview(new ZegoCanvas(null));
                        engine.enableAGC(true);
                        engine.enableAEC(true);
                        engine.muteMicrophone(false);
                        engine.enableAGC(true);
                        ZegoAudioFrameParam audioFrameParam = new ZegoAudioFrameParam();
                        audioFrameParam.channel = ZegoAudioChannel.MONO;
                        audioFrameParam.sampleRate = ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_44K;

                        // Requests callbacks for captured audio as mono at 44.1 kHz.
                        int bitMask = ZegoAudioDataCallbackBitMask.CAPTURED.value();
                        engine.enableAudioDataCallback(true, bitMask, audioFrameParam);
                        initEngine(id);
                        // This must follow initEngine, which builds filePath from the current
                        // config.
                        recordConfig.filePath = filePath;
                        recordConfig.recordType = ZegoDataRecordType.ONLY_AUDIO;
                        engine.startRecordingCapturedData(recordConfig, ZegoPublishChannel.MAIN);
                        notifyRecording(id);
                        emitter.onNext(true);
                        emitter.onComplete();
                    } catch (Throwable e) {
                        // On failure the emitter gets false, and it does not complete.
                        stopCapture();
                        notifyError(e, id);
                        emitter.onNext(false);
                    }
                }
            }
        });
    }

    /**
     * Each subscription replaces any earlier emitter for the id. This observable never completes
     * by itself; disposing it maps the id to null.
     */
    @Override
    public Observable<PlayResult> listenResult(final String id) {
        return Observable.create(new ObservableOnSubscribe<PlayResult>() {
            @Override
            public void subscribe(ObservableEmitter<PlayResult> emitter) throws Exception {
                resultSubjects.put(id, emitter);
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                resultSubjects.put(id, null);
            }
        });
    }

    @Override
    public void attachContext(Context context) {
        // Keeps the application context rather than the one passed in; it is used for default
        // directories, toasts and the version name.
        this.appContext = context.getApplicationContext();
    }
}
