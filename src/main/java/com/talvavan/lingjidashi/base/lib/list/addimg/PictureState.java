/*
 * Holds a display count and a nine-grid style flag for the add-picture tile;
 * DefaultAddPictureAdapter reads only the flag to pick its drawable.
 */
package com.talvavan.lingjidashi.base.lib.list.addimg;

public class PictureState {
    /**
     * 图片的展示数量
     */
    private int count;
    /**
     * 是否九宫格样式的图片
     */
    private boolean nineGrid;

    /**
     * This form leaves nineGrid false, so the tile shows the plain drawable.
     */
    public PictureState(int count) {
        this.count = count;
    }

    public PictureState(int count, boolean isNineGrid) {
        this.count = count;
        this.nineGrid = isNineGrid;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNineGrid(boolean nineGrid) {
        this.nineGrid = nineGrid;
    }

    public int getCount() {
        return count;
    }

    public boolean isNineGrid() {
        return nineGrid;
    }
}
