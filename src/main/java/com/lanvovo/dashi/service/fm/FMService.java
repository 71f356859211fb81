package com.lanvovo.dashi.service.fm;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;

import io.reactivex.Observable;

/**
 * 灵迹FM服务
 */
public interface FMService extends IProvider {

    /**
     * 跳到灵迹FM广播台
     */
    String getBroadCastStationFragment();

    /**
     * 灵迹FM 我喜欢
     */
    String getFmFavFragment();

    /**
     * 跳到个人灵迹FM广播台
     */
    void enterMyBroadCastStation();

    /**
     * 进入专辑
     *
     * @param albumUid 专辑id
     */
    void enterAlbum(String albumUid);

    /**
     * 进入节目分类
     *
     * @param typeId 分类ID
     */
    void enterCategoryDetail(String typeId);

    /**
     * 获取FM模块fragment
     */
    String getContentFragment();

    /**
     * 获取专辑音频数量
     */
    Observable<Integer> getFmAudioCount(Context context, String fragmentIndex, String code, String albumId);

    /**
     * 开启服务
     */
    void goFMLive(String albumUid, String fragmentIndex, String audioId);

    /**
     * 开启服务
     */
    void goFMLive(String fromList, String albumUid, String fragmentIndex, String audioId);


    /**
     * 退出灵迹FM
     *
     * @param context 上下文
     */
    void exitFMLive(Context context);

    /**
     * 播放音频
     *
     * @param activity activity
     * @param audioId  音频ID
     */
    void playAudio(FragmentActivity activity, String audioId);

    /**
     * 修改播放音频
     *
     * @param album    album
     * @param audioUid audioUid
     */
    void changeAudio(String album, String audioUid);

    /**
     * 停止播放
     */
    void stopAudio();

    /**
     * 获取当前播放的进度
     *
     * @return current position
     */
    int currentPosition();

    /**
     * 获取播放的管理器
     *
     * @return 播放的管理器
     */
    Object getPlayManager();

    /**
     * 暂停
     */
    void pauseMediaPlayer(Context context);

    /**
     * 恢复播放
     */
    void resumeMediaPlayer(Context context);

    /**
     * 记录播放进度
     *
     * @param position position
     */
    void setCurrentPosition(int position);

    /**
     * 获取灵迹FM前台服务配置NotificationId
     *
     * @return notification id
     */
    int getFMLiveNotificationId();

    void updateFMLiveNotification(FMLiveCurrentModel currentModel);

    void cancelFMLiveNotification();
}
