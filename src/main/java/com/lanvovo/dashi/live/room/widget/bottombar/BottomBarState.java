/*
 * Holds the enabled and visible flags for one bottom-bar button. Both start false until their
 * setters are called.
 */
package com.lanvovo.dashi.live.room.widget.bottombar;

/**
 * 底部按钮单个按钮的状态属性
 */
public class BottomBarState {

    private boolean enabled;
    private boolean visible;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getEnabled() {
        return enabled;
    }

}
