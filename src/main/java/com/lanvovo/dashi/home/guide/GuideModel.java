package com.lanvovo.dashi.home.guide;

/**
 * 新人引导页的一页：图片资源，以及是否最后一页（最后一页显示进入按钮）。
 */
public class GuideModel {

    private final int guideImgResId;
    private final boolean last;

    public GuideModel(int guideImgResId, boolean last) {
        this.guideImgResId = guideImgResId;
        this.last = last;
    }

    public int getGuideImgResId() {
        return guideImgResId;
    }

    public boolean isLast() {
        return last;
    }
}
