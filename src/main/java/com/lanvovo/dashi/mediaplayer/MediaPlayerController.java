/*
 * Wraps one PlayerController2 and exposes its lifecycle calls as Observable<Boolean> results. It
 * also hands out two lazily created play strategies: one loads URL strings as Uri sources, the
 * other loads file descriptors tagged with an id. Each strategy's play method reads the
 * controller's state (playing, prepared, completed) and its current data source, then seeks,
 * pauses, stops and reloads, or loads afresh. Both strategies hold the same controller, so a
 * source set by one is what the other sees. Loading sets the data source first and then starts the
 * controller, with the result passed through a VoiceToastPredicate filter.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

public class MediaPlayerController {
    /**
     * Shared with every strategy this class creates; all state checks and changes go through this
     * one instance.
     */
    private PlayerController2 playerManager;
    private UriStrategy uriStrategy;
    private FileDescriptorStrategy fileDescriptorStrategy;
    /**
     * Holds the stream behind the most recently returned descriptor; closing a FileInputStream
     * also closes its descriptor.
     */
    private FileInputStream descriptorStream;

    public MediaPlayerController(PlayerController2 playerManager) {
        this.playerManager = playerManager;
    }

    public Observable<Boolean> stop() {
        return playerManager.stop();
    }

    public void addPlayStatusListener(ICommonMediaPlayer.OnPlayStatusUpdateListener listener) {
        playerManager.setOnPlayStatusUpdateListener(listener);
    }

    /**
     * Re-applies whatever source the controller already holds and starts it, so it restarts the
     * current source rather than loading a new one.
     */
    public Observable<Boolean> prepare() {
        playerManager.setDataSource(playerManager.getDataSource());
        return playerManager.start();
    }

    public Observable<Boolean> reset() {
        return playerManager.reset();
    }

    public Observable<Boolean> release(){
        return playerManager.release();
    }

    public Observable<Boolean> pause(){
        return playerManager.pause();
    }

    public boolean isPrepared(){
        return playerManager.isPrepared();
    }

    public boolean isPlaying(){
        return playerManager.isPlaying();
    }

    public boolean isCompleted() {
        return playerManager.isCompleted();
    }

    public boolean isBuffering() {
        return playerManager.isBuffering();
    }

    public UriStrategy getUriStrategy() {
        // Created on first request and reused afterwards, so every caller gets the same strategy
        // bound to the same controller.
        if (uriStrategy == null) {
            uriStrategy = new UriStrategy(playerManager);
        }
        return uriStrategy;
    }

    public FileDescriptorStrategy getFileDescriptorStrategy() {
        if (fileDescriptorStrategy == null) {
            fileDescriptorStrategy = new FileDescriptorStrategy(playerManager);
        }
        return fileDescriptorStrategy;
    }

    /**
     * Opens a new FileInputStream on every call and returns its descriptor; the stream is kept
     * open until the next call, which closes it.
     */
    public FileDescriptor getFileDescriptor(File file) throws IOException {
        // The new stream is opened before the old one is closed, so if opening fails, the previous
        // stream and its descriptor stay open and the field is unchanged.
        FileInputStream fis = new FileInputStream(file);
        if (descriptorStream != null) {
            // Any descriptor handed out by the previous call becomes invalid here, including one a
            // strategy may have set as the current source.
            descriptorStream.close();
        }
        descriptorStream = fis;
        return fis.getFD();
    }

    /**
     * T is the strategy's own source form; createSource converts a MediaSourceHolder into T, and
     * both implementations return null when the holder's value is of the other kind.
     */
    public interface PlayStrategy<T> {

        /***
         * 在播放中/暂停中/未播放时调用 根据具体的情况 采取不同的播放措施
         * @param context 上下文
         * @param source 资源
         * @param pos 播放位置
         * @return 是否成功播放
         */
        Observable<Boolean> play(Context context, T source,int pos);

        /**
         * In both implementations this form acts as a toggle: the source already loaded is paused,
         * and a different one is stopped and replaced.
         */
        Observable<Boolean> play(Context context, T source);

        T createSource(MediaSourceHolder option);

        void setVolume(float volume);

        float getSpeed();

        void setSpeed(float speed);

    }

    public MediaSourceHolder getPlayerInfo() {
        return playerManager.getDataSource();
    }

    /**
     * Pairs a descriptor with an id; the id is compared against the key of the controller's
     * current MediaSource to tell whether the same item is loaded.
     */
    public static class FileDescriptorSource {
        private String voiceId;
        private FileDescriptor fileDescriptor;

        public FileDescriptorSource(String voiceId, FileDescriptor fileDescriptor) {
            this.voiceId = voiceId;
            this.fileDescriptor = fileDescriptor;
        }

        public String getVoiceId() {
            return voiceId;
        }

        public FileDescriptor getFileDescriptor() {
            return fileDescriptor;
        }
    }

    public static class FileDescriptorStrategy implements PlayStrategy<FileDescriptorSource> {
        private PlayerController2 playerManager;

        /**
         * Private, so instances come only from the outer class's getFileDescriptorStrategy.
         */
        private FileDescriptorStrategy(PlayerController2 playerManager) {
            this.playerManager = playerManager;
        }



        @Override
        public Observable<Boolean> play(final Context context, final FileDescriptorSource source,final int position) {
            if (playerManager.isPlaying()) {
                if (playerManager.getDataSource() != null) {
                    MediaSourceHolder info = playerManager.getDataSource();
                    String voiceId = info.getMediaSource().getKey();
                    MediaSource.SourceHolder<?> value = info.getMediaSource().getSource();
                    if (value.getValue() instanceof FileDescriptor) {
                        if (!voiceId.equals(source.getVoiceId())) {
                            // playDescriptor runs inside the flatMap, so the new source is set
                            // only after stop emits, and once for each value stop emits.
                            return playerManager.stop().flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                                @Override
                                public ObservableSource<Boolean> apply(Boolean isStopSuccess) throws Exception {
                                    return playDescriptor(context, source.getVoiceId(), source.getFileDescriptor())
                                            .doOnNext(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    // Runs for each value that passes the filter, true
                                                    // or false; the Uri strategy seeks only on true.
                                                    playerManager.seekTo(position);
                                                }
                                            });
                                }
                            });
                        } else {
                            playerManager.seekTo(position);
                        }
                    }
                }
                // Emits false even when the same id was found and a seek was issued.
                return Observable.just(false);
            } else if (playerManager.isCompleted()) {
                // The position is applied to the completed source still loaded; the passed
                // descriptor is not checked or loaded in this branch.
                playerManager.seekTo(position);
                return Observable.just(true);
            }
            return playDescriptor(context, source.getVoiceId(), source.getFileDescriptor())
                    .doOnNext(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            playerManager.seekTo(position);
                        }
                    });
        }

        @Override
        public FileDescriptorSource createSource(MediaSourceHolder option) {
            MediaSource.SourceHolder<?> value = option.getMediaSource().getSource();
            if (value.getValue() instanceof FileDescriptor) {
                String voiceId = option.getMediaSource().getKey();
                FileDescriptor fileDescriptor = (FileDescriptor) value.getValue();
                return new FileDescriptorSource(voiceId, fileDescriptor);
            }
            return null;
        }

        @Override
        public Observable<Boolean> play(final Context context, final FileDescriptorSource source) {
            if (playerManager.isPrepared() || playerManager.isPlaying()) {
                if (playerManager.getDataSource() == null) {
                    return playerManager.reset();
                }
                MediaSourceHolder info = playerManager.getDataSource();
                MediaSource.SourceHolder<?> value = info.getMediaSource().getSource();
                String voiceId = info.getMediaSource().getKey();
                if (value.getValue() instanceof FileDescriptor) {
                    if (voiceId.equals(source.getVoiceId())) {
                        return playerManager.pause();
                    } else {
                        return playerManager.stop().flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(Boolean isStopSuccess) throws Exception {
                                return playDescriptor(context, source.getVoiceId(), source.getFileDescriptor());
                            }
                        });
                    }
                } else {
                    return playerManager.stop().flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(Boolean isStopSuccess) throws Exception {
                            return playDescriptor(context, source.getVoiceId(), source.getFileDescriptor());
                        }
                    });
                }
            } else if (playerManager.isCompleted()) {
                return playDescriptor(context, source.getVoiceId(), source.getFileDescriptor());
            }
            return playDescriptor(context, source.getVoiceId(), source.getFileDescriptor());
        }

        /**
         * setDataSource runs when this method is called, even if the result is never subscribed,
         * while start is deferred into flatMap and runs only on subscription. Values the predicate
         * rejects are dropped, so the Observable may complete without emitting anything.
         */
        private Observable<Boolean> playDescriptor(Context context, String voiceId, FileDescriptor fileDescriptor) {
            playerManager.setDataSource(new MediaSourceHolder.Builder(new MediaSource(voiceId, fileDescriptor)).build());
            return Observable.just(playerManager).flatMap(new Function<PlayerController2, ObservableSource<Boolean>>() {
                @Override
                public ObservableSource<Boolean> apply(PlayerController2 mediaPlayerManager) throws Exception {
                    return mediaPlayerManager.start();
                }
            }).filter(new VoiceToastPredicate(context));
        }

        @Override
        public void setVolume(float volume) {
            // Volume and speed go through PlayerControls and PlayerHelper with this strategy as
            // argument, while UriStrategy calls the controller directly.
            PlayerControls.setVolume(this,volume);
        }

        @Override
        public float getSpeed() {
            return PlayerHelper.getSpeed(this);
        }

        @Override
        public void setSpeed(float speed) {
            PlayerControls.setSpeed(this,speed);
        }
    }

    public static class UriStrategy implements PlayStrategy<String> {
        private PlayerController2 playerManager;

        private UriStrategy(PlayerController2 playerManager) {
            this.playerManager = playerManager;
        }

        @Override
        public Observable<Boolean> play(final Context context, final String url,final int position) {
            if (playerManager.isPlaying()) {
                if (playerManager.getDataSource() != null) {
                    Object value = playerManager.getDataSource().getMediaSource().getSource().getValue();
                    if (value instanceof Uri) {
                        // The current value is compared with a freshly parsed Uri. A differing URL
                        // returns the stop-and-reload chain, and the same URL falls through after
                        // seeking and emits false.
                        boolean urlNotSame = !((Uri) value).equals(Uri.parse(url));
                        if (urlNotSame) {
                            return playerManager.stop().flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                                @Override
                                public ObservableSource<Boolean> apply(Boolean isStopSuccess) throws Exception {
                                    return playUrl(context, url)
                                            .doOnNext(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean isOk) throws Exception {
                                                    if(isOk){
                                                        playerManager.seekTo(position);
                                                    }
                                                }
                                            });
                                }
                            });
                        } else {
                            playerManager.seekTo(position);
                        }
                    }
                }
                // Also reached when the current source is not a Uri or there is no data source;
                // then neither a seek nor a load happens.
                return Observable.just(false);
            } else if (playerManager.isCompleted()) {
                // Seeks within the completed source without comparing it with url.
                playerManager.seekTo(position);
                return Observable.just(true);
            }
            return playUrl(context, url)
                    .doOnNext(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isOk) throws Exception {
                            if(isOk){
                                playerManager.seekTo(position);
                            }
                        }
                    });
        }

        /**
         * Each link of the getter chain is checked for null, so any missing link, or a source
         * value that is not a Uri, gives false instead of throwing.
         */
        protected boolean isCurrentUrl(String itemMediaUrl) {
            if (playerManager != null
                    && playerManager.getDataSource() != null
                    && playerManager.getDataSource().getMediaSource() != null
                    && playerManager.getDataSource().getMediaSource().getSource() != null) {
                MediaSource.SourceHolder<?> value
                        = playerManager.getDataSource().getMediaSource().getSource();
                if (value.getValue() instanceof Uri) {
                    return isSameUrl(itemMediaUrl, (Uri) value.getValue());
                }
            }
            return false;
        }

        protected boolean isSameUrl(String itemMediaUrl, Uri currentPlayerUrl) {
            // A null or empty url never matches, even against a current Uri whose string is also
            // empty.
            if (!TextUtils.isEmpty(itemMediaUrl) && currentPlayerUrl != null) {
                Uri urlUri = Uri.parse(itemMediaUrl);
                return urlUri.equals(currentPlayerUrl);
            }
            return false;
        }

        @Override
        public String createSource(MediaSourceHolder option) {
            MediaSource.SourceHolder<?> value = option.getMediaSource().getSource();
            if (value.getValue() instanceof Uri) {
                return ((Uri) value.getValue()).toString();
            }
            return null;
        }

        @Override
        public Observable<Boolean> play(final Context context, final String url) {
            // Prepared or playing: no data source resets; the same URL pauses; a different URL or
            // a non-Uri source stops and then loads. Completed: the same URL is reloaded without
            // stopping, and anything else is stopped first. Other states load directly.
            if (playerManager.isPrepared() || playerManager.isPlaying()) {
                if (playerManager.getDataSource() == null) {
                    return playerManager.reset();
                }

                Object value = playerManager.getDataSource().getMediaSource().getSource().getValue();
                if (value instanceof Uri) {
                    boolean urlNotSame = !((Uri) value).equals(Uri.parse(url));
                    if (urlNotSame) {
                        return playerManager.stop().flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(Boolean isStopSuccess) throws Exception {
                                return playUrl(context, url);
                            }
                        });
                    } else {
                        return playerManager.pause();
                    }
                } else {
                    return playerManager.stop().flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(Boolean isStopSuccess) throws Exception {
                            return playUrl(context, url);
                        }
                    });
                }

            } else if (playerManager.isCompleted()) {
                // Unlike the prepared or playing branch, this reads the data source without a null
                // check.
                Object value = playerManager.getDataSource().getMediaSource().getSource().getValue();
                if (value instanceof Uri) {
                    if (((Uri) value).equals(Uri.parse(url))) {
                        // Replaying the same finished URL skips stop and sets the source again
                        // before starting.
                        return playUrl(context, url);
                    } else {
                        return playerManager.stop().flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(Boolean isStopSuccess) throws Exception {
                                return playUrl(context, url);
                            }
                        });
                    }
                } else {
                    // A completed non-Uri source is stopped first and then the Uri is loaded.
                    return playerManager.stop().flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(Boolean isStopSuccess) throws Exception {
                            return playUrl(context, url);
                        }
                    });
                }
            }
            return playUrl(context, url);
        }

        private Observable<Boolean> playUrl(Context context, String url) {
            // The MediaSource is built from the Uri alone, with no key; as with playDescriptor,
            // the source is set eagerly and start waits for subscription.
            playerManager.setDataSource(new MediaSourceHolder.Builder(new MediaSource(Uri.parse(url))).build());
            return Observable.just(playerManager).flatMap(new Function<PlayerController2, ObservableSource<Boolean>>() {

                @Override
                public ObservableSource<Boolean> apply(PlayerController2 mediaPlayerManager) throws Exception {
                    return mediaPlayerManager.start();
                }
            }).filter(new VoiceToastPredicate(context));
        }

        @Override
        public void setVolume(float volume) {
            // Passes the same value for both volume arguments.
            playerManager.setVolume(volume,volume);
        }

        @Override
        public float getSpeed() {
            return playerManager.getSpeed();
        }

        @Override
        public void setSpeed(float speed) {
            playerManager.setSpeed(speed);
        }
    }
}
