package com.lanvovo.dashi.live.room.widget.animation.sequence;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;

/**
 * One animation stage: StepManager.inflateSteps calls createView and then bindView, and
 * attachPlayer passes in the shared SVGA player.
 */
public interface AnimationStep {

    /**
     * 步骤执行播放
     */
    void play();

    /**
     * 设置播放的次数
     *
     * @param repeatCount 次数
     */
    void setRepeatCount(int repeatCount);

    /**
     * 设置步骤的标记
     *
     * @param str 标记
     */
    void setTag(String str);

    /**
     * 关联的SVGA播放器
     *
     * @param player SVGA播放器
     */
    void attachPlayer(SVGAAnimationPlayer player);

    /**
     * 创建View
     *
     * @param inflater  布局加载器
     * @param container 父容器
     * @return 最终的View
     */
    View createView(LayoutInflater inflater, ViewGroup container);

    /**
     * 绑定View
     *
     * @param view 目标View
     */
    void bindView(View view);

}
