/*
 * Describes a bubble tip. content holds the display text, and an action code chooses what tapping
 * it does. An ActionContent, read from the actioncontent key, gives the global and function types
 * plus a free-form payload.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BubbleTipsModel implements Serializable {
    private static final long serialVersionUID = -4299750506777834522L;

    /**
     * 默认 1 不做任何操作
     2 文本信息聊天框
     3 一级功能表情操作
     4 二级功能操作
     */
    private int action;
    @SerializedName("actioncontent")
    private ActionContent actionContent;

    private String content;

    /**
     * Returns 0 when the JSON had no action key, because the int field keeps its default.
     */
    public int getAction() {
        return action;
    }

    public ActionContent getActionContent() {
        return actionContent;
    }

    public String getContent() {
        return content;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setActionContent(ActionContent actionContent) {
        this.actionContent = actionContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The payload is typed Object, so Gson turns a JSON object into a map and a number into a
     * double. Readers must cast or re-parse it to get a concrete type.
     */
    public static class ActionContent {
        @SerializedName("global_type")
        private String globalType;
        @SerializedName("func_type")
        private String funcType;
        private Object payload;

        public void setGlobalType(String globalType) {
            this.globalType = globalType;
        }

        public void setFuncType(String funcType) {
            this.funcType = funcType;
        }

        public void setPayload(Object payload) {
            this.payload = payload;
        }

        public String getFuncType() {
            return funcType;
        }

        public String getGlobalType() {
            return globalType;
        }

        public Object getPayload() {
            return payload;
        }
    }
}
