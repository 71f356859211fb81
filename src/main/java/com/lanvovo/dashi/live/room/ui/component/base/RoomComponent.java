package com.lanvovo.dashi.live.room.ui.component.base;

import android.content.Intent;

/**
 * 直播间功能模块
 */
public interface RoomComponent {

    /**
     * 查找指定的子Component
     *
     * @param tag 查找的Component的tag
     * @return 查找的Component
     */
    RoomComponent findComponent(String tag);

    /**
     * 移除指定的子Component
     *
     * @param childComponent 要移除的子Component
     */
    void removeComponent(RoomComponent childComponent);

    /**
     * 分发可见状态
     *
     * @param visible 是否可见
     */
    void dispatchVisibility(boolean visible);

    /**
     * 返回Component的唯一tag，用于在多个相同基类的Component中进行区分
     *
     * @return Component的唯一tag
     */
    String getTag();

    /**
     * Component添加子控件子类组件
     *
     * @param childComponent 要添加的子Component
     */
    void addComponent(RoomComponent childComponent);

    /**
     * onActivityResult回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     * @return 该Activity的事件是否已处理，true表示已处理，false表示未处理
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 用户按下了返回键
     *
     * @return 该Activity的事件是否已处理（true表示已处理，false表示未处理）
     */
    boolean onBackPressed();

}
