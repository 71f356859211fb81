package com.lanvovo.dashi.websocket;

/**
 * Builds a log line from the number of entries waiting in the queue.
 */
public interface LogFormatter {
    /**
     * 返回格式化的日志
     *
     * @param logCountInQueue 队列中的日志数量
     */
    String format(long logCountInQueue);
}
