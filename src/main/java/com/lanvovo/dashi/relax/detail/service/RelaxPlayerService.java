/*
 * Runs a bound Android service that loops a background audio track for a timed session and counts
 * that session down once per second, reporting progress to one listener. Clients drive it through
 * the PlayerController methods: setSource loads a track and starts the countdown, stop pauses
 * audio and cancels the timer but keeps the remaining seconds, prepare resumes from them, and next
 * ends the session, reports the minutes listened and clears state. Phone call states call stop and
 * prepare, and IM events call next. Player state changes show, demote or hide the notification.
 * currentData and countdownSeconds are the session state every method shares.
 */
package com.lanvovo.dashi.relax.detail.service;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import com.lanvovo.dashi.livestream.im.ImListenerManager;
import com.lanvovo.dashi.livestream.im.listener.ImMessageListener;
import com.lanvovo.dashi.livestream.im.listener.ImMessageListenerAdapter;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.mediaplayer.IjkMediaPlayer2;
import com.lanvovo.dashi.mediaplayer.MediaSource;
import com.lanvovo.dashi.mediaplayer.MediaSourceHolder;
import com.lanvovo.dashi.mediaplayer.PlaybackObserver;
import com.lanvovo.dashi.relax.detail.model.PlayerCurrentData;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import java.util.List;

import oms.mmc.permissionsutil.PermissionRequest;

public class RelaxPlayerService extends Service implements PlayerController {
    private static final String TAG = RelaxPlayerService.class.getSimpleName();
    public static final String ACTION_SERVICE = "relax.detail.service";
    public static final String ACTION_PLAY_STATE = "relax.detail.service.play_state";
    /**
     * Returned from onBind and built with this service, so bound clients reach the controller
     * methods through it.
     */
    private PlayerBinder playerBinder = new PlayerBinder(this);
    private PlaybackController playbackController;
    private PlayerNotification playerNotifier;
    private IjkMediaPlayer2 audioPlayer;
    /**
     * Created in initReceiver and released in onDestroy only if it is held.
     */
    public PowerManager.WakeLock wakeLock;
    private PlayStateReceiver binder;
    private PlaybackProgressListener progressListener;
    private PlayerCurrentData currentData = new PlayerCurrentData();
    private Handler handler;
    private PhoneCallListener phoneCallListener;
    private CountDownTimer countDownTimer;
    /**
     * Seconds left in the countdown, truncated from the timer's milliseconds. It survives stop so
     * prepare and setSource can resume from it, and next and onFinish set it to zero.
     */
    private long countdownSeconds;
    private IntentFilter filter;

    /**
     * Maps player events onto the notification: completion hides it, playing marks it foreground,
     * pausing drops foreground.
     */
    private PlaybackObserver playerCallback = new PlaybackObserver() {
        @Override
        public void handleCompleted(final MediaSourceHolder holder) {
            super.handleCompleted(holder);
            playerNotifier.hideNotification();
        }

        @Override
        public void handleBuffering(final MediaSourceHolder holder) {
            super.handleBuffering(holder);
        }

        @Override
        public void handlePlaying(final MediaSourceHolder holder) {
            super.handlePlaying(holder);
            playerNotifier.showForeground(true);
        }

        @Override
        public void handlePaused(final MediaSourceHolder holder) {
            super.handlePaused(holder);
            playerNotifier.showForeground(false);
        }
    };


    /**
     * Registers the call listener only when READ_PHONE_STATE is granted, and swallows failures so
     * the service still starts. Without the permission phoneCallListener stays null and onDestroy
     * skips unregistering.
     */
    private void listenPhoneState() {
        if (PermissionRequest.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            try {
                TelephonyManager manager =
                        (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                phoneCallListener = new PhoneCallListener();
                manager.listen(phoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception ignored) {
            }
        }
    }

    private class PhoneCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(final int state, String phoneNumber) {
            // Idle resumes through prepare, which restarts the countdown from the saved seconds.
            // Ringing or off-hook pauses through stop.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    prepare();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    stop();
                    break;
                default:
                    break;
            }
        }

    }

    private void initPlayer() {
        // Main-looper handler shared with the playback controller.
        handler = new Handler(Looper.getMainLooper());
        playbackController = new PlaybackController(this, playerBinder, handler);
        // The notification is linked to the controller's media session through its token, so
        // initPlayer needs playbackController built first.
        playerNotifier =
                new PlayerNotification(this, playerBinder, playbackController.getMediaSessionToken());
    }

    private void initAudioPlayer() {
        audioPlayer = new IjkMediaPlayer2(this);
        audioPlayer
                .observePlayback()
                .compose(ProviderFactory.create())
                .subscribe(playerCallback);
    }

    private void initReceiver() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        filter = new IntentFilter(ACTION_SERVICE);
        filter.addAction(ACTION_PLAY_STATE);
        // The same receiver instance must be passed to unregisterReceiver in onDestroy.
        binder = new PlayStateReceiver();
        registerReceiver(binder, filter);
    }

    private class PlayStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {

        }
    }


    /**
     * Each message of type "user_voc_call_instruct" in a batch calls next, and so does a forced
     * offline, ending the current session.
     */
    private ImMessageListener imListener = new ImMessageListenerAdapter() {
        @Override
        public void onNewMessages(final List<IMMessageInfoModel> ims) {
            for (IMMessageInfoModel im : ims) {
                if ("user_voc_call_instruct".equals(im.getMsgType())) {
                    next();
                }
            }
        }

        @Override
        public void onForceOffline() {
            next();
        }
    };

    private void addImListener() {
        ImListenerManager.addListener(imListener);
    }

    private void startCountDown(long time) {
        // The timer ticks every 1000 ms. Each call cancels any running timer and creates a new one.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {
                // Example: with minute 10 the session is 600 s. A tick with 450,400 ms left gives
                // countdownSeconds 450 and progress (600 - 450) / 600 * 100 = 25.
                countdownSeconds = millisUntilFinished / 1000;
                // elapsed share of the session, in percent
                float current = (currentData.minute * 60f - countdownSeconds)
                        / (currentData.minute * 60f) * 100;
                if (progressListener != null) {
                    progressListener.updateProgress(countdownSeconds, current);
                }
            }

            @Override
            public void onFinish() {
                // Forces a final 100 percent update before next reports and resets the session.
                countdownSeconds = 0;
                if (progressListener != null) {
                    progressListener.updateProgress(countdownSeconds, 100);
                }
                next();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void prepare() {
        // Resumes after stop. With 300 s saved the countdown restarts at 300,000 ms. With nothing
        // saved and minute 15 it restarts at 900,000 ms.
        audioPlayer.prepare().subscribe(RxClickUtils.getDefaultObserver());
        if (progressListener != null) {
            progressListener.onResume();
        }
        long seconds = (countdownSeconds > 0) ? (countdownSeconds * 1000) :
                (currentData.minute * 60 * 1000);
        startCountDown(seconds);
    }

    @Override
    public void play(String url, String id) {
        // Stops the current track before switching. Type, minute and the countdown are left
        // untouched, so only the background audio changes.
        if (audioPlayer.isStarted() || audioPlayer.isPlaying()) {
            audioPlayer.stop().subscribe(RxClickUtils.getDefaultObserver());
        }
        currentData.bkgAudioUrl = url;
        currentData.bkgAudioId = id;
        MediaSource audioSource = new MediaSource(Uri.parse(url));
        // Looping keeps the track repeating until the countdown, not the audio, ends the session.
        MediaSourceHolder sourceHolder = new MediaSourceHolder.Builder(audioSource).setLoop(true).build();
        audioPlayer.setSource(sourceHolder);
        audioPlayer.start().subscribe(RxClickUtils.getDefaultObserver());
    }

    @Override
    public PlayerCurrentData getCurrentData() {
        // Returns the live instance, which next and onDestroy reset in place.
        return currentData;
    }

    @Override
    public void setSource(String type, int time, String url, String id) {
        // Starts a session. If countdownSeconds is still above zero, for example after stop
        // without next, that remainder is used instead of time minutes.
        currentData.type = type;
        currentData.minute = time;
        currentData.bkgAudioUrl = url;
        currentData.bkgAudioId = id;
        MediaSource audioSource = new MediaSource(Uri.parse(url));
        MediaSourceHolder sourceHolder = new MediaSourceHolder.Builder(audioSource).setLoop(true).build();
        audioPlayer.setSource(sourceHolder);
        audioPlayer.start().subscribe(RxClickUtils.getDefaultObserver());
        if (progressListener != null) {
            progressListener.onResume();
        }
        long seconds = (countdownSeconds > 0) ? (countdownSeconds * 1000) :
                (currentData.minute * 60 * 1000);
        startCountDown(seconds);
    }

    @Override
    public void setListener(PlaybackProgressListener listener) {
        progressListener = listener;
    }

    @Override
    public void stop() {
        // Pauses rather than stops the player so prepare can resume it. The timer is discarded,
        // but countdownSeconds keeps its last tick value.
        audioPlayer.pause().subscribe(RxClickUtils.getDefaultObserver());
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (progressListener != null) {
            progressListener.onPause();
        }
    }

    @Override
    public void seekTo(float position) {
        // Sets both left and right volume to position.
        audioPlayer.setVolume(position, position);
    }

    @Override
    public void next() {
        audioPlayer.stop().subscribe(RxClickUtils.getDefaultObserver());
        // Seconds listened are the total minus the remainder. Example: minute 10 with 250 s left
        // gives 350 s, so totalTime is 5 and onStateChanged(5, true) is called. With 0 s left it
        // is 600 s, 10 ≥ 10, and onStateChanged(10, false) is called.
        long seconds = 60 * currentData.minute - countdownSeconds;
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // whole minutes listened; the session counts as complete when all minutes were played
        long totalTime = seconds / 60;
        if (progressListener != null) {
            if (totalTime >= currentData.minute) {
                progressListener.onStateChanged(currentData.minute, false);
            } else {
                progressListener.onStateChanged((int) totalTime, true);
            }
        }

        // Cleared after reporting so the next setSource starts a full-length countdown.
        currentData.reset();
        countdownSeconds = 0;
    }

    @Override
    public boolean isPlaying() {
        return audioPlayer.isPlaying();
    }

    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        // Every bind receives the same binder.
        return playerBinder;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // The system does not recreate the service after killing it. Clients work through binding.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Order: wake lock and receiver, then call listening, then the audio player, then the
        // controller and notification, then the IM listener.
        initReceiver();
        listenPhoneState();
        initAudioPlayer();
        initPlayer();
        addImListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing a reference-counted wake lock that is not held throws, hence the isHeld check.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        unregisterReceiver(binder);
        // Ends the observer's subscription to player events so no notification updates follow
        // destruction.
        playerCallback.disposeSubscription();
        currentData.reset();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        ImListenerManager.removeListener(imListener);
        if (phoneCallListener != null) {
            TelephonyManager manager =
                    (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // LISTEN_NONE detaches the call listener from the telephony service.
            manager.listen(phoneCallListener, PhoneStateListener.LISTEN_NONE);
            phoneCallListener = null;
        }
    }

}
