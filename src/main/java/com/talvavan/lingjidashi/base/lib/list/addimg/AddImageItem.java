/*
 * Holds the settings for an image-adding list entry: how many images may be chosen and whether the
 * nine-grid style is used, set by a constructor and changeable through setters.
 */
package com.talvavan.lingjidashi.base.lib.list.addimg;

/**
 * 基础的图片选中图片对象
 */
public class AddImageItem {
    /**
     * 可选的数量
     */
    private int needCount;
    /**
     * 图片样式是否，九宫格
     */
    private boolean maxNine;

    public void setNeedCount(int needCount) {
        this.needCount = needCount;
    }

    public void setMaxNine(boolean maxNine) {
        this.maxNine = maxNine;
    }

    public int getNeedCount() {
        return needCount;
    }

    public boolean isMaxNine() {
        return maxNine;
    }

    /**
     * Leaves maxNine at its default of false.
     */
    public AddImageItem(int needCount) {
        this.needCount = needCount;
    }

    public AddImageItem(int needCount, boolean maxNine) {
        this.needCount = needCount;
        this.maxNine = maxNine;
    }
}
