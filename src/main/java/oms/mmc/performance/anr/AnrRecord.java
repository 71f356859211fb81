/*
 * Mutable holder that LooperMonitor fills, with times in milliseconds.
 */
package oms.mmc.performance.anr;

import java.util.ArrayList;

/**
 * 一次主线程卡顿：起止时间、耗时和期间采到的主线程堆栈。
 */
public class AnrRecord {
    public long startTime;
    public long blockEndTime;
    public long endTime;
    /**
     * Measured with uptimeMillis, while the time fields use wall-clock time.
     */
    public long duration;
    public ArrayList<String> stacks = new ArrayList<>();
    public String stack;
}
