package com.lanvovo.dashi.websocket;

/**
 * 格式化接口
 */
public interface TimeFormatter {

    /**
     * 格式化时间
     *
     * @param time 时间
     * @return 格式化结果
     */
    String format(long time);

}
