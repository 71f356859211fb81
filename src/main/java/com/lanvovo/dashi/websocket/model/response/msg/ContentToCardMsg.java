/*
 * Holds an action, button text, content and a free-form JSON action payload, which Gson maps under
 * the key actioncontent. Java serialization uses custom writeObject and readObject methods. They
 * store the payload as its JSON text in a declared actionContentJson field and parse it back when
 * the object is read.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class ContentToCardMsg implements Serializable {

    private static final long serialVersionUID = -3942431026262315709L;
    /**
     * Fixes the serialized form, so the stream carries actionContentJson as a String in place of
     * actionContent; these names must match those used in writeObject and readObject.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("action", String.class),
            new ObjectStreamField("button", String.class),
            new ObjectStreamField("content", String.class),
            new ObjectStreamField("actionContentJson", String.class)
    };
    private String action;
    private String button;
    private String content;

    @SerializedName("actioncontent")
    private JsonElement actionContent;


    public String getAction() {
        return action;
    }

    public JsonElement getActionContent() {
        return actionContent;
    }

    public String getButton() {
        return button;
    }

    public String getContent() {
        return content;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionContent(JsonElement actionContent) {
        this.actionContent = actionContent;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("action", action);
        fields.put("button", button);
        fields.put("content", content);
        // A null payload stays null rather than becoming text, so readObject restores null; a
        // payload {"url":"x"} is stored as the string {"url":"x"}.
        fields.put("actionContentJson", actionContent == null ? null : actionContent.toString());
        out.writeFields();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = in.readFields();
        action = (String) fields.get("action", null);
        button = (String) fields.get("button", null);
        content = (String) fields.get("content", null);
        String json = (String) fields.get("actionContentJson", null);
        // A stream without the field yields the default null here; malformed JSON text makes the
        // parser throw, which fails deserialization.
        actionContent = json == null ? null : new JsonParser().parse(json);
    }
}
