package com.lanvovo.dashi.live.room.pb;

/**
 * Package-private, so only classes in this package can implement or call it.
 */
interface PbEventListener {

    /**
     * 读蒲时长更新事件
     * @param pbProgressModel 读蒲时长数据
     */
    void onPbProgress(Integer pbProgressModel, Integer totalSecond);

    /**
     * 读蒲蒲块数量更新事件
     * @param count 读蒲蒲块数量
     */
    void onPbCount(Integer count);

    /**
     * 读蒲显示隐藏
     * @param visible 是否显示
     */
    void onPbVisible(boolean visible);

    /**
     * Toggles whether the float view responds to the block-count action.
     */
    void onPbEnabled(boolean enabled);

    /**
     * 停止读蒲
     */
    void showEnd();

}
