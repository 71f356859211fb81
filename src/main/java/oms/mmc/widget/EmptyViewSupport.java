package oms.mmc.widget;

import android.view.View;

/**
 * Views that can show a placeholder when they have no content.
 */
public interface EmptyViewSupport {

    /**
     * 设置空View
     *
     * @param emptyView 空View
     */
    public void setEmptyView(View emptyView);

    /**
     * 添加空View
     *
     * @param emptyView 空View
     */
    public void attachEmptyView(View emptyView);
}
