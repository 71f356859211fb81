/*
 * Models a text chat message whose "text" value can come either as a JSON object or as a plain
 * string. The raw value is kept as a Gson JsonElement, and getTextResult() turns it into a TextMsg
 * on each call unless a TextMsg has been set explicitly. Custom writeObject and readObject methods
 * carry the JsonElement through Java serialization as a JSON string. Their write and read steps
 * must stay in matching order.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvovo.dashi.websocket.model.response.msg.TextMsg;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SendTextMsgModel extends SendMsgModel {

    private static final long serialVersionUID = -2888825680363653666L;
    /**
     * Raw JSON value for "text", kept untyped so that both the object form and the string form can
     * be stored.
     */
    private JsonElement text;
    /**
     * An explicitly set result that getTextResult() prefers over parsing text; parsed results are
     * not written back here.
     */
    private TextMsg textResult;

    public JsonElement getText() {
        return text;
    }

    /**
     * A fresh TextMsg is built on every call when textResult is null. For example,
     * {"content":"hi","type":2} gives content "hi" and type 2, the string "hi" gives new
     * TextMsg("hi"), and an array or JsonNull gives null.
     */
    public TextMsg getTextResult() {
        if (textResult != null) {
            return textResult;
        }
        if (getText() == null) {
            return null;
        }
        // The text field may arrive either as an object with content/type or as a plain string
        if (getText().isJsonObject()) {
            TextMsg textMsg = new TextMsg();
            final JsonObject map = getText().getAsJsonObject();
            final JsonElement contentNode = map.get("content");
            if (contentNode != null) {
                // A content value that can't be read as a string, such as an array, is swallowed,
                // and content keeps its default.
                try {
                    textMsg.setContent(contentNode.getAsString());
                } catch (Exception ignored) {
                }
            }
            final JsonElement typeNode = map.get("type");
            if (typeNode != null) {
                // A type such as "abc" makes getAsInt throw; this is ignored, and type keeps its
                // default.
                try {
                    textMsg.setType(typeNode.getAsInt());
                } catch (Exception ignored) {
                }
            }
            return textMsg;
        }
        if (getText().isJsonPrimitive()) {
            // A numeric primitive also lands here; 5 becomes the string "5".
            final String s = getText().getAsString();
            return new TextMsg(s);
        }
        return null;
    }

    public void setText(JsonElement text) {
        this.text = text;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The field is cleared so that defaultWriteObject skips the JsonElement, and finally puts
        // it back even if writing fails.
        JsonElement raw = text;
        text = null;
        try {
            out.defaultWriteObject();
        } finally {
            text = raw;
        }
        // Written after the default fields, so readObject must read it in that same position.
        out.writeObject(raw == null ? null : raw.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Reads the string written by writeObject; null stays null, and any other value is parsed
        // back into a JsonElement.
        String raw = (String) in.readObject();
        text = raw == null ? null : new JsonParser().parse(raw);
    }

    public void setTextResult(TextMsg textResult) {
        this.textResult = textResult;
    }
}
