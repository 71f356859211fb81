/*
 * Describes one tag label: its text, whether it is checked and whether it can be clicked. Both
 * flags start false, and the setters chain.
 */
package com.lanvovo.dashi.answer.fastask.model;

import java.io.Serializable;

/**
 * 标签文字数据
 */
public class TagTextModel implements Serializable {

    private String text;
    /**
     * Read through isCheck and written through setCheck, so bean-style tools see a property named
     * check.
     */
    private boolean isCheck;
    // 是否可点击
    private boolean canClick;

    public String getText() {
        return text;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public TagTextModel setCanClick(boolean canClick) {
        this.canClick = canClick;
        return this;
    }

    public TagTextModel setCheck(boolean check) {
        this.isCheck = check;
        return this;
    }

    public TagTextModel setText(String text) {
        this.text = text;
        return this;
    }
}
