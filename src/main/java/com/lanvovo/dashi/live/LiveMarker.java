package com.lanvovo.dashi.live;

/**
 * 标记接口
 */
public interface LiveMarker {}
