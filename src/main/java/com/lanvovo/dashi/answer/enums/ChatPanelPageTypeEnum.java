/*
 * Lists the two page kinds of the chat panel, each with a code and a page index; toString returns
 * only the code as text, so EMOJI prints as "1".
 */
package com.lanvovo.dashi.answer.enums;

/**
 * Description : 咨询室-聊天面板-分页的类型
 */
public enum ChatPanelPageTypeEnum {

    /**
     * 表情
     */
    EMOJI(1, 0),

    /**
     * 工具箱
     */
    TOOL_BOX(2, 1);

    private int mCode;
    private int mIndex;

    ChatPanelPageTypeEnum(int code, int index) {
        mCode = code;
        mIndex = index;
    }

    public int getCode() {
        return mCode;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * 返回code的字符串形式
     *
     * @return string
     */
    @Override
    public String toString() {
        return String.valueOf(mCode);
    }
}
