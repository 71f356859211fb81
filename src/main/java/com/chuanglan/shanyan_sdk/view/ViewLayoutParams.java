package com.chuanglan.shanyan_sdk.view;

import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ResultCallback;

/**
 * 控件一键登录 LayoutParams 样式类
 */
public class ViewLayoutParams {

    /**
     * 是否启用 true 是 false 否
     */
    public boolean enabled;

    /**
     * 控件的宽
     */
    public int width;

    /**
     * 控件的高
     */
    public int height;

    /**
     * 相对父类控件X轴的偏移量
     */
    public int offsetX;

    /**
     * 相对父类控件Y轴的偏移量
     */
    public int offsetY;

    /**
     * 相对的控件
     */
    public View targetView;

    /**
     * Public ResultCallback with no accessor; this class never invokes it or checks it for null,
     * so it stays null unless a caller assigns it.
     */
    public ResultCallback settings;


}
