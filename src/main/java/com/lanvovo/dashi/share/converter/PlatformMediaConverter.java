/*
 * Maps four Platform values to their SHARE_MEDIA counterparts. Any other value, including null,
 * ends in MapperFailException rather than a null result.
 */
package com.lanvovo.dashi.share.converter;

import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.exception.MapperFailException;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * <p>类的介绍: 分享平台类型转换器
 */
public class PlatformMediaConverter extends Converter<Platform, SHARE_MEDIA> {

    @Override
    public SHARE_MEDIA convert(Platform source) {
        final SHARE_MEDIA media;
        // Enum constants are compared by identity, so a null source matches no branch and reaches
        // the else.
        if (source == Platform.WE_CHAT) {
            media = SHARE_MEDIA.WEIXIN;
        } else if (source == Platform.WE_CHAT_CIRCLE) {
            media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (source == Platform.QQ) {
            media = SHARE_MEDIA.QQ;
        } else if (source == Platform.QZONE) {
            media = SHARE_MEDIA.QZONE;
        } else {
            media = null;
        }
        // For example, a null source gives a null media, and the exception message ends with
        // "null".
        if (media == null) {
            throw new MapperFailException("不支持的分享平台: " + source);
        }
        return media;
    }
}
