/*
 * Builds an image URL that asks the storage service for server-side processing, by appending one
 * x-oss-process query made of key/value steps; the three constants are keys callers can put in the
 * map.
 */
package com.talvavan.lingjidashi.base.lib.image;

import java.util.Map;

/**
 * OSS 图片url处理工具类
 *
 */
public class OssImageUrlBuilder {

    // 格式化参数
    public static final String PROCESS_FORMAT = "format";
    // 圆形裁剪参数
    public static final String PROCESS_CIRCLE = "circle";
    // 尺寸大小
    public static final String PROCESS_RESIZE = "resize";

    /**
     * 根据params添加oss文件处理
     * @param url 原地址
     * @param params 参数
     * @return 新的地址
     */
    public static String appendProcessParams(String url, Map<String, String> params) {
        // A null or empty map returns the url unchanged, with no query added.
        if (params == null || params.size() <= 0) return url;

        StringBuilder builder = new StringBuilder(url);

        builder.append("?x-oss-process=image");

        // Each entry becomes one "/key,value" step, in the map's iteration order; for example
        // {resize: "w_100"} gives url?x-oss-process=image/resize,w_100.
        for (String key : params.keySet()) {
            String value = params.get(key);
            builder.append("/");
            builder.append(key);
            builder.append(",");
            builder.append(value);
        }

        return builder.toString();
    }

}
