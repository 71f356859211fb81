package com.talvavan.lingjidashi.base.lib.common;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

/**
 * 事件统计：{@link StatisticsHelper} 的事件（onEvent / trackEvent）在模块引用的这个名字下
 */
public class EventTracker extends StatisticsHelper {
}
