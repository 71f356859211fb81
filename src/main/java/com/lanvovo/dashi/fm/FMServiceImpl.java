/*
 * Exposes the radio module to the rest of the app as a routed service: it opens radio pages,
 * controls a shared player and keeps a custom status-bar notification in step with playback. init
 * must run first, because it stores the context and home service that the player, notification and
 * refresh code read later. Play/pause requests from changeAudio schedule a delayed refresh that
 * rebuilds the notification through updateFMLiveNotification. That method loads the cover image,
 * then shows a notification whose tap opens the radio player from a JSON jump model. The init
 * subscription reacts to notification changes, and a close-icon removal there stops live, playback
 * and login state.
 */
package com.lanvovo.dashi.fm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.fm.favorite.FMFavoriteListFragment;
import com.lanvovo.dashi.fm.live.model.AlbumInfoModel;
import com.lanvovo.dashi.fm.live.model.FMLiveJumpNotificationModel;
import com.lanvovo.dashi.fm.live.player.EmitterApis;
import com.lanvovo.dashi.fm.live.view.FMLiveNotificationViews;
import com.lanvovo.dashi.fm.main.ContentMainFragment;
import com.lanvovo.dashi.fm.main.fm.BroadcastStationFragment;
import com.lanvovo.dashi.mediaplayer.MediaPlayerController;
import com.lanvovo.dashi.mediaplayer.PlayerController2;
import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.model.AudioListItemModel;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.activity2.ActivityStack;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.user.UserSettings;
import com.talvavan.lingjidashi.base.lib.utils.JsonUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.channel.notification.CustomLayoutItem;
import com.talvavan.lingjidashi.base.lib.utils.channel.Holder;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyItem;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyManager;
import com.talvavan.lingjidashi.base.lib.utils.channel.settings.NotificationSettings;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyData;
import com.talvavan.lingjidashi.base.lib.utils.channel.notification.NotificationConfig;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationImportance;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationRemoveType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mmc.image.ImageLoader2;
import mmc.image.ImageLoaderCallback;

/**
 * 电台模块对外服务
 */
@Route(path = "/fms/main")
public class FMServiceImpl implements FMService {
    /**
     * Minimum gap in milliseconds between accepted changeAudio calls; a call must come strictly
     * more than this long after the last accepted one.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private Context mContext;
    /**
     * Created lazily by the first playAudio call and reused afterwards; stays null until then, so
     * stopAudio does nothing before any playAudio.
     */
    private PlayerController mItemVoicePlayHelper;
    /**
     * Filled in init; every use checks for null, so calls made before init skip the home-service
     * steps.
     */
    private com.lanvovo.dashi.service.home.HomeService mHomeService;
    /**
     * Holds the pending delayed notification refresh so a newer play/pause can dispose it and
     * start a fresh one.
     */
    private Disposable mDisposable;
    /**
     * Time of the last accepted changeAudio call; it is updated only when a call passes the delay
     * check, so rejected calls do not extend the wait.
     */
    private long lastClickTime = 0;
    /**
     * Starts at -1 and keeps whatever setCurrentPosition last stored.
     */
    private int position = -1;

    /**
     * Must be called before the other methods, since it sets mContext and mHomeService. It also
     * subscribes for the service's lifetime to settings changes of the radio notification; errors
     * are ignored, so the subscription is silent on failure.
     */
    @Override
    public void init(Context context) {
        mContext = context;
        mHomeService = (com.lanvovo.dashi.service.home.HomeService) NavigationHelper.navigate("/homes/main");

        NotifyManager.getInstance().observeNotifications(getFMLiveNotificationId())
                .subscribe(new Consumer<NotificationSettings>() {
                    @Override
                    public void accept(NotificationSettings notifyItem) throws Exception {
                        // Both the close-icon handling and the quick-call step below run only for
                        // settings that report an ongoing notification.
                        if (notifyItem.isOngoing()) {
                            NotificationRemoveType type = notifyItem.getRemoveType();
                            // A close-icon removal tears down the whole session in order: stop the
                            // home live, stop the player, finish the last radio activity, reset
                            // the healer list, mark the guide as shown and log out without the
                            // flag.
                            if (NotificationRemoveType.CLICK_CLOSE_ICON == type) {
                                HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
                                if (null != homeService) {
                                    homeService.stopLive();
                                }
                                stopMediaPlayer(context);
                                FMActivityStack.getInstance().finishLastActivity(context);
                                HealerContentInitHelp.resetHealerList("");
                                LoginStore.setGuideShown(true);
                                LoginStore.logout(false);
                            }
                            // Runs for every ongoing settings event, close icon or not, whenever
                            // quick call is enabled in user settings.
                            if (mHomeService != null && UserSettings.getCallQuickEnabled()) {
                                mHomeService.callService(true);
                            }
                        }
                    }
                }, RxUtil.ignoreError());
    }

    /**
     * @param type            直播类型
     * @param id              直播id
     * @param audioId         音频id
     * @param audioStartPoint 音频播放进度
     */
    @Override
    public void goFMLive(String type, String id, String audioId, String audioStartPoint) {
        // Looks up the home service fresh instead of using the mHomeService field, so this works
        // even if init has not run.
        HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");

        if (null != homeService) {
            LiveCurrentModel currentLive = homeService.getCurrentLive();
            // Only a current live that is not a radio model has its notification closed, so an
            // already running radio live keeps its notification while the new page opens.
            if (null != currentLive && !(currentLive instanceof FMLiveCurrentModel)) {
                LiveService liveService = (LiveService) NavigationHelper.navigate("/lives/main");
                if (liveService != null) {
                    liveService.closelLiveNotification();
                }
            }
        }
        Bundle bundle = new Bundle();
        // The progress key is added only for a non-empty value; the three-argument overload passes
        // an empty string, so the page then receives no progress key at all.
        if (!TextUtils.isEmpty(audioStartPoint)) {
            bundle.putSerializable("key_audio_progress", audioStartPoint);
        }
        bundle.putSerializable("key_type", type);
        bundle.putSerializable("key_type_id", id);
        bundle.putSerializable("key_audio_id", audioId);
        NavigationHelper.navigateWithBundle("/fm/live", bundle);
    }

    /**
     * The operation "audio_next" completes the current track; any other value toggles
     * pause/resume. Calls within the delay window are dropped, e.g. accepted at 1000 ms, then 1300
     * ms is dropped (gap 300), and 1600 ms is accepted (gap 600 > 500).
     */
    @Override
    public void changeAudio(String operation, String audioId) {
        final long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            PlayerController2 instance = EmitterApis.getPlayer(mContext);
            //下一曲操作
            if ("audio_next".equals(operation)) {
                // Returns right after asking the player to complete, so skipping to the next track
                // never schedules a notification refresh.
                instance.complete().compose(RxSchedulers.toMain())
                        .subscribe(RxUtil.ignoreResult());
                return;
            } else {
                //播放或者暂停操作
                if (instance.isPlaying()) {
                    instance.pause().compose(RxSchedulers.toMain())
                            .subscribe(RxUtil.ignoreResult());
                } else {
                    instance.resume().compose(RxSchedulers.toMain())
                            .subscribe(RxUtil.ignoreResult());
                }
                //更新状态栏通知
                if (null != mHomeService) {
                    LiveCurrentModel currentLive = mHomeService.getCurrentLive();
                    if (null != currentLive && currentLive instanceof FMLiveCurrentModel) {
                        final FMLiveCurrentModel mFMLiveCurrentModel = (FMLiveCurrentModel) currentLive;
                        // Disposing any refresh still pending means a burst of toggles inside 500
                        // ms rebuilds the notification only once, after the last toggle.
                        if (null != mDisposable && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                        }
                        // The refresh runs on the main thread 500 ms after the pause or resume
                        // request; timer errors are ignored.
                        mDisposable = RxUtil.timer(500, TimeUnit.MILLISECONDS)
                                .compose(RxSchedulers.toMain())
                                .subscribe(mFMLiveCurrentModel1 -> onFMLiveTimerTick(mFMLiveCurrentModel, mFMLiveCurrentModel1), RxUtil.ignoreError());
                    }
                }
            }
        }
    }

    /**
     * 定时
     *
     * @param currentModel currentModel
     * @param l            l
     * @throws Exception Exception
     */
    private void onFMLiveTimerTick(FMLiveCurrentModel currentModel, Long l) throws Exception {
        // The timer value is not used; each tick only rebuilds the notification from the captured
        // model.
        updateFMLiveNotification(currentModel);
    }

    /**
     * 更新直播在后台状态通知栏
     */
    @Override
    public void updateFMLiveNotification(final FMLiveCurrentModel currentModel) {
        // Hands the model to the home service before the notification is built, and does so
        // whether or not a notification ends up shown.
        if (null != mHomeService) {
            mHomeService.minimizeLive(currentModel);
        }
        final NotifyManager cache = NotifyManager.getInstance();
        // The ongoing flag is read once, when this method is called; if it is false the stream
        // completes empty, so no notification is shown and callService(false) is not called.
        Observable.just(cache.isOngoing()).flatMap(new Function<Boolean, ObservableSource<Bitmap>>() {
            @Override
            public ObservableSource<Bitmap> apply(Boolean isOnGoing) throws Exception {
                if (isOnGoing) {
                    return loadImageToObservable(currentModel.getCover());
                } else {
                    return Observable.empty();
                }
            }
        }).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                // The custom layout gets the notification id so its views can address the same
                // notification that is shown below.
                int notificationId = getFMLiveNotificationId();
                NotificationConfig notifyData = new CustomLayoutItem(currentModel.getTitle(), currentModel.getUsername(),
                        new NotifyData(R.drawable.base_common_logo),
                        new FMLiveNotificationViews(mContext, notificationId, currentModel, bitmap));
                notifyData.setData(new NotifyData(R.drawable.base_common_logo));
                // The model's type, id and audio id are serialized to JSON and put into the
                // pending intent, so tapping the notification can reopen this same radio item.
                FMLiveJumpNotificationModel notificationModel = buildFMLiveJumpNotificationModel(currentModel.getType(), currentModel.getId(), currentModel.getAudioId());
                String json = JsonUtil.toJson(notificationModel);
                // Uses the same id returned by getFMLiveNotificationId, so each refresh replaces
                // the previous radio notification rather than adding another.
                cache.showNotification(NotifyItem.builder().setId(notificationId)
                        .setTag("10087")
                        .setContent("电台播放器通知")
                        .setImportance(NotificationImportance.LOW)
                        .setConfig(notifyData)
                        .setPendingIntent(Holder.createJump(mContext, "110", json))
                        .setOngoing(false)
                        .setAutoCancel(false)
                        .setShowWhen(false)
                        .setOnlyAlertOnce(false)
                        .build());
                // Runs only after a notification has been shown, so an image load failure or a
                // non-ongoing state skips it.
                if (mHomeService != null) {
                    mHomeService.callService(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                String msg = "请求弹出FM播放器通知异常：" + throwable.getMessage();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
            }
        });
    }

    /**
     * 设置跳转通知数据
     *
     * @param type    type
     * @param id      id
     * @param audioId audioId
     * @return FMLiveJumpNotificationModel
     */
    private FMLiveJumpNotificationModel buildFMLiveJumpNotificationModel(String type, String id, String audioId) {
        // The global and function types are fixed strings; only the data part changes between
        // calls.
        FMLiveJumpNotificationModel jumpNotificationModel = new FMLiveJumpNotificationModel();
        jumpNotificationModel.setGlobalType("fm");
        jumpNotificationModel.setFuncType("fm_play");
        FMLiveJumpNotificationModel.DataModel dataModel = new FMLiveJumpNotificationModel.DataModel();
        dataModel.setType(type);
        dataModel.setId(id);
        dataModel.setAudioId(audioId);
        jumpNotificationModel.setData(dataModel);
        return jumpNotificationModel;
    }

    /**
     * 获得状态栏电台通知的ID
     *
     * @return 通知ID
     */
    @Override
    public int getFMLiveNotificationId() {
        // Shared by show, cancel, remove and the observer in init, so all of them address one
        // notification.
        return 10087;
    }


    /**
     * 清除FM直播在状态栏的通知
     */
    @Override
    public void cancelFMLiveNotification() {
        // Cancels by id only, unlike the private close method, which removes with the close-icon
        // remove type.
        NotifyManager.getInstance().cancelNotification(getFMLiveNotificationId());
    }

    @Override
    public void exitFMLive(Context c) {
        // Removes the notification first, using the same close-icon remove type that the init
        // observer checks for, then stops the player only if it is playing.
        closeFMLiveNotification();

        stopMediaPlayer(c);
    }

    /**
     * 关闭直播在后台状态通知栏
     */
    private void closeFMLiveNotification() {
        NotifyManager.getInstance().removeNotification(getFMLiveNotificationId(), NotificationRemoveType.CLICK_CLOSE_ICON);
    }


    /**
     * 把加载图片的方法转换为Observable可调用类型
     *
     * @param imageUrl 图片路径
     * @return Observable
     */
    private Observable<Bitmap> loadImageToObservable(final String imageUrl) {
        // The activity is read when the Observable is built, not when it is subscribed, so a later
        // change of the top activity does not affect this load.
        final Activity activity = ActivityStack.getInstance().getLastActivity();
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final ObservableEmitter<Bitmap> emitter) throws Exception {
                // Emits at most one bitmap or one error; a failed load becomes an error, which
                // makes updateFMLiveNotification skip showing the notification.
                ImageLoader2.getInstance().load(activity, imageUrl, new ImageLoaderCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        emitter.onNext(bitmap);
                    }

                    @Override
                    public void onFail() {
                        emitter.onError(new NullPointerException("加载图片Bitmap失败"));
                    }
                });
            }
        });
    }

    /**
     * 获取电台音频数量
     *
     * @param context 上下文
     * @return 音频数量
     */
    @Override
    public Observable<Integer> getFmAudioCount(Context context, String audioName, String audioType, String audioId) {
        // Maps the album detail response to the size of its audio list, e.g. a successful response
        // with 12 items gives 12.
        return FmApi.getAlbumDetail(context, audioName, audioType, audioId)//
                .flatMap(new Function<HttpModel<AlbumInfoModel>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(HttpModel<AlbumInfoModel> rechargeListModelHttpModel) throws Exception {
                        // Stays 0 when the response is not successful, the data is null or the
                        // list is null, so callers get 0 rather than an error in those cases.
                        int count = 0;
                        if (rechargeListModelHttpModel.success()) {
                            AlbumInfoModel data = rechargeListModelHttpModel.getData();
                            if (data != null) {
                                List<AudioListItemModel> list = data.getAudio().getList();
                                if (list != null) {
                                    count = list.size();
                                }
                            }
                        }
                        return Observable.just(count);
                    }
                });
    }

    /**
     * 设置当前点击试听的电台位置
     *
     * @param position 位置position
     */
    @Override
    public void setCurrentPosition(int position) {
        // Only stores the value; nothing else in this service reads it except currentPosition.
        this.position = position;
    }

    /**
     * 获取当前点击试听的电台位置
     *
     * @return 位置position
     */
    @Override
    public int currentPosition() {
        return position;
    }

    /**
     * 停止播放录音
     */
    @Override
    public void stopAudio() {
        try {
            // Only stops when a controller exists and is playing; any exception is printed and
            // not rethrown.
            if (mItemVoicePlayHelper != null && mItemVoicePlayHelper.isPlaying()) {
                mItemVoicePlayHelper.getMediaInfo().stop().subscribe();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 播放录音
     *
     * @param context  context
     * @param fileName 播放
     */
    @Override
    public void playAudio(FragmentActivity context, String fileName) {
        try {
            // The player is fetched on every call, but it is wrapped only the first time; later
            // calls keep the first wrapper even if a different activity is passed.
            PlayerController2 player = EmitterApis.getPlayer(context);
            if (this.mItemVoicePlayHelper == null) {
                this.mItemVoicePlayHelper = new PlayerController(player);
            }
            // Opens a file descriptor for the path and plays it through the file-descriptor
            // strategy; any exception, including one for a bad path, is printed and not rethrown.
            mItemVoicePlayHelper.getFileDescriptorStrategy().play(context, new MediaPlayerController.FileDescriptorSource(fileName, mItemVoicePlayHelper.getFileDescriptor(new java.io.File(fileName)))).subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 电台模块主页面
     *
     * @return 电台模块内容主页面
     */
    @Override
    public String getContentFragment() {
        // Returns a class name rather than an instance, so the caller decides how to create and
        // attach the fragment.
        return ContentMainFragment.class.getName();
    }

    /**
     * 广播站主页面
     *
     * @return 广播站主页面
     */
    @Override
    public String getBroadCastStationFragment() {
        return BroadcastStationFragment.class.getName();
    }

    /**
     * 进入专辑详情
     *
     * @param albumId 专辑id
     */
    @Override
    public void enterAlbum(String albumId) {
        Bundle bundle = new Bundle();
        // Uses "key_album_id", while the category and live pages receive their id under
        // "key_type_id".
        bundle.putString("key_album_id", albumId);
        NavigationHelper.navigateWithBundle("/fm/live_list_program", bundle);
    }

    /**
     * 进入我的广播站
     */
    @Override
    public void enterMyBroadCastStation() {
        NavigationHelper.navigate("/fm/my_broadcast_station");
    }

    /**
     * @return 电台收藏页面
     */
    @Override
    public String getFmFavFragment() {
        return FMFavoriteListFragment.class.getName();
    }

    /**
     * 进入电台分类详情
     *
     * @param categoryId 分类Id
     */
    @Override
    public void enterCategoryDetail(String categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_type_id", categoryId);
        NavigationHelper.navigateWithBundle("/fm/recommend_list", bundle);
    }

    /**
     * 获得播放器对象
     *
     * @return IMediaPlayer
     */
    @Override
    public Object getPlayManager() {
        // Typed as Object, so callers must cast; it uses the context stored by init.
        return EmitterApis.getPlayer(mContext);
    }

    /**
     * 恢复播放器
     *
     * @param context context
     */
    @Override
    public void resumeMediaPlayer(Context context) {
        PlayerController2 player = EmitterApis.getPlayer(context);
        // Resumes only a prepared player; otherwise the call does nothing.
        if (player != null && player.isPrepared()) {
            player.resume().compose(RxSchedulers.toMain())
                    .subscribe(RxUtil.ignoreResult());
        }
    }

    /**
     * 停止播放器
     *
     * @param context context
     */
    private void stopMediaPlayer(Context context) {
        PlayerController2 player = EmitterApis.getPlayer(context);
        // Like pause below, this does nothing unless the player is currently playing.
        if (player != null && player.isPlaying()) {
            player.stop().compose(RxSchedulers.toMain())
                    .subscribe(RxUtil.ignoreResult());
        }
    }

    /**
     * 暂停播放器
     *
     * @param context context
     */
    @Override
    public void pauseMediaPlayer(Context context) {
        PlayerController2 player = EmitterApis.getPlayer(context);
        // Calling pause twice is harmless, because the second call finds the player not playing
        // and does nothing.
        if (player != null && player.isPlaying()) {
            player.pause().compose(RxSchedulers.toMain())
                    .subscribe(RxUtil.ignoreResult());
        }
    }

    /**
     * @param type    直播类型
     * @param id      直播id
     * @param audioId 音频id
     */
    @Override
    public void goFMLive(String type, String id, String audioId) {
        // The empty progress string makes the four-argument overload leave the progress key out of
        // the bundle.
        goFMLive(type, id, audioId, "");
    }
}
