/*
 * Holds the current ban-tip renderer for one view group and swaps it, running the previous
 * renderer's hide on the container before the new renderer's show.
 */
package com.lanvovo.dashi.answer.chat.bantip;

import android.view.ViewGroup;

public class BanTipContainer {
    private BanTipRenderer renderer;
    private ViewGroup container;

    public BanTipContainer(ViewGroup banTipContainer) {
        container = banTipContainer;
    }


    /**
     * 修改渲染器，先隐藏旧的再显示新的
     *
     * @param renderer 新的渲染器
     */
    public void setRenderer(BanTipRenderer renderer) {
        // The first assignment skips hide because no renderer is set yet.
        if (this.renderer != null) {
            this.renderer.hide(container);
        }
        this.renderer = renderer;
        renderer.show(container);
    }
}
