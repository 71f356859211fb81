/*
 * Base for call-flow messages: it supplies the msgType field, and subclasses add their own JSON
 * fields.
 */
package com.lanvovo.dashi.livestream.model.callinstruct;

import com.google.gson.annotations.Expose;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;

import java.io.Serializable;

/**
 * 通话流程发送的im model 基类
 */
public class IMCallInstructModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = 6158624067876127817L;

    @Expose
    private String msgType;

    public String getMsgType() {
        return msgType;
    }

    /**
     * It returns the base type, so chaining from a subclass loses the subclass type.
     */
    public IMCallInstructModel setMsgType(String msgType) {
        this.msgType = msgType;
        return this;
    }
}
