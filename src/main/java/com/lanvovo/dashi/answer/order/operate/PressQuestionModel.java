/*
 * Gson-mapped result of a press submission, holding the server's press_id; the submit callback
 * here checks only for success and does not read this id.
 */
package com.lanvovo.dashi.answer.order.operate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p><b>描述：</b>催单提交结果\n
 */
public class PressQuestionModel implements Serializable {

    private static final long serialVersionUID = 8302085637624521804L;

    @SerializedName("press_id")
    private int pressId;

    public int getPressId() {
        return pressId;
    }

    public void setPressId(int pressId) {
        this.pressId = pressId;
    }

}
