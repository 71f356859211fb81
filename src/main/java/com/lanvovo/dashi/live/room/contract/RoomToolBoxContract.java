package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.widget.toolbox.RoomToolBoxDrawer;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolboxActionListener;

/**
 * The tool box drawer. The expand callback and the tool action listener are two separate hooks,
 * and each can be set on its own.
 */
public interface RoomToolBoxContract extends RoomComponent {

    /**
     * 设置工具箱展开回调
     *
     * @param callback RoomToolBoxCallback
     */
    void setToolBoxCallback(RoomToolBoxDrawer.RoomToolBoxCallback callback);

    /**
     * 设置工具监听
     *
     * @param listener ToolboxActionListener
     */
    void setActionListener(ToolboxActionListener listener);

    /**
     * 显示提示
     *
     * @param tip 提示语
     */
    void showTip(String tip);

    /**
     * 显示工具箱，页面首次展开
     */
    void showToolBox();

    /**
     * 更新标题
     *
     * @param sitNum 上麦人数
     */
    void updateTitle(String sitNum);
}
