/*
 * Keeps one shared reference to a media player fetched from the FM service route, and pushes
 * live-playback state to the home and FM services. getPlayManager returns null until
 * initPlayManager has resolved a player. clearPlayManager drops the reference, so the next
 * initPlayManager call resolves it again. showLiveNotification builds one model and passes that
 * same instance to both services.
 */
package com.lanvovo.dashi.association.chat

import com.lanvovo.dashi.mediaplayer.IjkMediaPlayer2
import com.lanvovo.dashi.service.fm.FMService
import com.lanvovo.dashi.service.home.FMLiveCurrentModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * Description:悬浮窗播放管理器
 */
class FmManager private constructor() {
    private var mRxMediaPlayerManager: IjkMediaPlayer2? = null

    companion object {
        @JvmStatic
        val instance: FmManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FmManager()
        }
    }

    fun getPlayManager(): IjkMediaPlayer2? {
        return mRxMediaPlayerManager
    }

    fun initPlayManager() {
        // The route is resolved only while the field is null; later calls reuse the cached player.
        if (mRxMediaPlayerManager == null) {
            val navigation = NavigationHelper.navigation("/fms/main")
            // A null or non-FMService route result leaves the field null.
            mRxMediaPlayerManager = (navigation as? FMService)?.getPlayManager() as? IjkMediaPlayer2
        }
    }

    fun clearPlayManager() {
        mRxMediaPlayerManager = null
    }

    /**
     * 最小化直播并更新 FM 直播通知。
     * @param cover      封面（同时用作头像）
     * @param audioId    音频 id
     * @param albumName  标题
     * @param username   用户昵称
     * @param uid        用户 id
     * @param playing    是否正在播放
     */
    fun showLiveNotification(
        cover: String,
        audioId: String,
        albumName: String,
        username: String,
        uid: String,
        playing: Boolean
    ) {
        // A null route result skips that service below, but a non-null result of another type
        // throws ClassCastException here.
        val homeService = NavigationHelper.navigation("/homes/main") as HomeService?
        val fmService = NavigationHelper.navigation("/fms/main") as FMService?
        val model = FMLiveCurrentModel().apply {
            type = ""
            id = ""
            this.audioId = audioId
            this.cover = cover
            this.avatar = cover
            this.title = albumName
            this.username = username
            this.uid = uid
            this.isPlaying = playing
        }
        homeService?.minimizeLive(model)
        fmService?.updateFMLiveNotification(model)
    }

}
