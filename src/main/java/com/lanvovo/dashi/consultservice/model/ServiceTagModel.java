/*
 * Describes one service tag by Android resource ids for its background and text, plus a flag for
 * showing right-side content. @Expose matters only when the Gson instance excludes fields without
 * it.
 */
package com.lanvovo.dashi.consultservice.model;

import androidx.annotation.StringRes;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 服务标签的实体数据
 */
public class ServiceTagModel implements Serializable {

    private static final long serialVersionUID = -4982491119725055423L;

    /**
     * 背景资源
     */
    @Expose
    private int backgroundResource;
    /**
     * 标签的 string resource
     */
    @Expose
    private int tagStringRes;
    /**
     * 是否显示右边的内容
     */
    @Expose
    private boolean showRightContent;

    /**
     * Returns 0 until it is set, and 0 is never a valid Android resource id.
     */
    public int getBackgroundResource() {
        return backgroundResource;
    }

    public int getTagStringRes() {
        return tagStringRes;
    }

    public boolean isShowRightContent() {
        return showRightContent;
    }

    public void setBackgroundResource(final int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    public void setShowRightContent(final boolean showRightContent) {
        this.showRightContent = showRightContent;
    }

    public void setTagStringRes(@StringRes final int tagStringRes) {
        this.tagStringRes = tagStringRes;
    }
}
