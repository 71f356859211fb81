package com.talvavan.lingjidashi.base.lib.utils.animation2;

/**
 * 动画常量
 */
public class AnimConstants {
    /**
     * 动画时长（毫秒）
     */
    public static final long DURATION = 300;
}
