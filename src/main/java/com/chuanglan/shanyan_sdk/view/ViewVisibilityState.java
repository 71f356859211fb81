package com.chuanglan.shanyan_sdk.view;

import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ResultCallback;

/**
 * 控件一键登录可见性样式类
 */
public class ViewVisibilityState {

    /**
     * 是否可见 true 是 false 否
     */
    public boolean visible;

    /**
     * 是否可点击 true 是 false 否
     */
    public boolean clickable;

    /**
     * 参照控件
     */
    public View anchorView;

    /**
     * Public ResultCallback field; it defaults to null and nothing in this class invokes it.
     */
    public ResultCallback settings;

}
