/*
 * Builds an OSS image-processing URL from a map of operation name to argument. The constants name
 * operations to use as map keys. A null or empty map returns the URL unchanged.
 */
package com.talvavan.lingjidashi.base.lib.image;

import java.util.Map;

public class OssImageUrls {
    /**
     * 裁圆形
     */
    public static final String CIRCLE = "circle";
    /**
     * 缩放
     */
    public static final String RESIZE = "resize";
    /**
     * 指定格式
     */
    public static final String FORMAT = "format";

    public static String buildOssProcessUrl(String url, Map<String, String> params) {
        if (params == null || params.size() <= 0) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        builder.append("?x-oss-process=image");
        // Steps are appended in the map's key iteration order, so {resize: w_100} turns url into
        // url?x-oss-process=image/resize,w_100.
        for (String key : params.keySet()) {
            final String value = params.get(key);
            builder.append("/");
            builder.append(key);
            builder.append(",");
            builder.append(value);
        }
        return builder.toString();
    }
}
