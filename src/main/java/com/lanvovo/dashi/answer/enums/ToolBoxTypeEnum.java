package com.lanvovo.dashi.answer.enums;

/**
 * The tools of the chat panel's tool box.
 */
public enum ToolBoxTypeEnum {
    CHOOSE_GALLERY,
    TAKE_PICTURE,
    OPEN_MINGPAN,
    REWARD,
    RELAX_TOOLS,
    RELAX_REPORT,
    ANSWER_REPORT
}
