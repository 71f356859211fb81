package com.lanvovo.dashi.live.room.video;

import android.content.Context;

import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

/**
 * The video settings a host publishes with in a video room. init picks them for the device (a
 * phone with a small screen publishes 360p, others 540p); until then the 360p preset is used.
 */
public class VideoConfigManager {
    private static final VideoConfigManager INSTANCE = new VideoConfigManager();

    private ZegoVideoConfig videoConfig = new ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_360P);

    public static VideoConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        int shortSide = Math.min(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        videoConfig = new ZegoVideoConfig(shortSide >= 720 ? ZegoVideoConfigPreset.PRESET_540P
                : ZegoVideoConfigPreset.PRESET_360P);
    }

    public ZegoVideoConfig getVideoConfig() {
        return videoConfig;
    }
}
