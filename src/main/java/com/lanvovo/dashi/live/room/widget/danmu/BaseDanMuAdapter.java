package com.lanvovo.dashi.live.room.widget.danmu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 弹幕Adapter
 *
 * @desc BaseDanMuAdapter
 */
public abstract class BaseDanMuAdapter<T> {

    /**
     * 创建View
     *
     * @param layoutInflater layoutInflater
     * @param container      container
     * @param viewType       viewType
     * @return {@link View}
     */
    public abstract View createView(LayoutInflater layoutInflater, ViewGroup container, int viewType);

    /**
     * 绑定View
     *
     * @param itemView  itemView
     * @param viewType  viewType
     * @param model     model
     */
    public abstract void bindView(View itemView, int viewType, T model);

    /**
     * 获取ItemView类型
     *
     * @param model model
     * @return {@link int }
     */
    public abstract int getItemViewType(T model);

}
