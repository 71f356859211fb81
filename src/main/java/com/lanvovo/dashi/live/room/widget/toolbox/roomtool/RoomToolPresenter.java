/*
 * Defines the toolbox list presenter's lifecycle: bindCallback supplies the action handler,
 * loadTools fills the items and refreshes the adapter, and release drops the handler. The
 * implementation accepts bindCallback either before or after loadTools.
 */
package com.lanvovo.dashi.live.room.widget.toolbox.roomtool;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxCallback;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxDataModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

public interface RoomToolPresenter {
    /**
     * 绑定回调
     *
     * @param callback 回调
     */
    void bindCallback(ToolBoxCallback callback);

    /**
     * 加载数据
     *
     * @param context        上下文
     * @param lifecycleOwner 生命周期相关
     */
    void loadTools(@NonNull Context context, @NonNull LifecycleOwner lifecycleOwner, Items items, RAdapter adapter, ToolBoxDataModel dataModel, TextView mActionTitle);

    /**
     * 释放回调
     */
    void release();
}
