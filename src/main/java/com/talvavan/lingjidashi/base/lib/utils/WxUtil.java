/*
 * Builds WeChat share data: a 150-pixel square JPEG thumbnail capped near 32 KB, and a time-based
 * transaction tag.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享的辅助方法
 */
public class WxUtil {
    /**
     * 微信缩略图的大小上限（字节）
     */
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    private static final int THUMB_SIZE = 150;

    /**
     * 缩放并压缩为 JPEG，质量逐步降低直到不超过 32KB
     */
    public static byte[] compressThumb(Bitmap bitmap, boolean recycle) {
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        // Quality falls by 10 per pass; after trying 10 the loop stops, so the result can still
        // exceed 32 KB.
        do {
            out.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > THUMB_MAX_BYTES && quality > 0);
        // The scaled copy can be the source itself, so it is only recycled when it is a distinct
        // bitmap.
        if (thumb != bitmap) {
            thumb.recycle();
        }
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * 请求的唯一标识，用于把微信的回应与请求对应起来
     */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
