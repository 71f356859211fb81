/*
 * A PtrFrameLayout that also keeps an object set through setLastUpdateTimeRelateObject; pulling
 * and refreshing are inherited unchanged.
 */
package oms.mmc.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带"上次更新时间"的下拉刷新容器。
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    private Object lastUpdateTimeRelateObject;

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 上次更新时间按这个对象的类名分别记录 */
    public void setLastUpdateTimeRelateObject(Object object) {
        this.lastUpdateTimeRelateObject = object;
    }
}
