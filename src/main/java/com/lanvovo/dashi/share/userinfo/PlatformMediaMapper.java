/*
 * Translates the app's Platform values into the social SDK's SHARE_MEDIA constants, covering
 * WE_CHAT, WE_CHAT_CIRCLE, QQ and QZONE only.
 */
package com.lanvovo.dashi.share.userinfo;

import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.exception.MapperFailException;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PlatformMediaMapper extends Mapper<Platform, SHARE_MEDIA> {


    @Override
    public SHARE_MEDIA map(Platform platform) {
        SHARE_MEDIA shareMedia = null;
        if (platform == Platform.WE_CHAT) {
            shareMedia = SHARE_MEDIA.WEIXIN;
        } else if (platform == Platform.WE_CHAT_CIRCLE) {
            shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (platform == Platform.QQ) {
            shareMedia = SHARE_MEDIA.QQ;
        } else if (platform == Platform.QZONE) {
            shareMedia = SHARE_MEDIA.QZONE;
        }
        // Any other platform, null included, leaves shareMedia null and ends here with
        // MapperFailException instead of returning null.
        if (shareMedia == null) {
            throw new MapperFailException("不支持的分享平台: " + platform);
        }
        return shareMedia;
    }
}
