package com.lanvovo.dashi.service.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lanvovo.dashi.service.home.LiveCurrentModel;

/**
 * 直播间操作接口
 */
public interface LiveService extends IProvider {

    /**
     * 去直播间
     *
     * @param activity      FragmentActivity
     * @param info          直播信息
     */
    void pareToLive(FragmentActivity activity, LiveInfoModel info);

    /**
     * 分享测试的结果
     *
     * @param oldSlugId 测试的slug_id
     */
    void shareEmotionResult(String oldSlugId);

    /**
     * 推出直播界面
     *
     * @param activity 当前的activity
     * @param share    分享内容
     * @param title    分享的title
     * @param url      海报的url
     */
    void pickShareCard(FragmentActivity activity, String share, String title, String url);

    /**
     * 关闭直播间通知栏
     */
    void closelLiveNotification();

    /**
     * 更新 直播间悬浮窗状态
     *
     * @param activity             Context 上下文
     * @param bitmap               Bitmap bitmap
     * @param liveCurrentBannerBean LiveCurrentModel
     */
    void updateLiveNotification(Context activity, Bitmap bitmap, LiveCurrentModel liveCurrentBannerBean);

    /**
     * 删除 直播间悬浮窗
     */
    void cancelLiveNotification();

    /**
     * 直播间进入我的直播间
     */
    void routerMyLive();

    /**
     * 直播间礼物列表
     *
     * @param bundle b
     */
    void routerRewardList(Bundle bundle);

    /**
     * 判断是不否在 直播间
     *
     * @param activity   当前的activity
     * @param liveInfoModel 直播信息
     */
    void routerLiveRoomWithPermission(FragmentActivity activity, LiveInfoModel liveInfoModel);

    /**
     * 视频 首页，主动暂停音频播放逻辑
     */
    void pauseAudioModule();

    /**
     * 视频 首页，主动恢复音频播放逻辑
     */
    void resumeAudioModule();

    /**
     * 路由到 直播间
     *
     * @param liveInfoModel 直播信息
     */
    void routerLiveRoom(LiveInfoModel liveInfoModel);
}
