/*
 * Holds a level-up message: the new level, a medal URL, welfare items, and an action with
 * free-form JSON content kept as a raw JsonElement. Java serialization is customized. Default
 * writing covers only the four fields named in serialPersistentFields, and actionContent follows
 * as JSON text. readObject must read in the same order that writeObject writes.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.List;

public class IMUserLevelUpModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = 3257037162369282576L;
    /**
     * actionContent is written separately as JSON text in writeObject.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("action", String.class),
            new ObjectStreamField("level", int.class),
            new ObjectStreamField("medalUrl", String.class),
            new ObjectStreamField("welfare", List.class)
    };
    /**
     * These four fields are the ones serialPersistentFields lists; renaming one without updating
     * that array makes default serialization fail with an InvalidClassException.
     */
    private String action;
    /**
     * Skipped by defaultWriteObject; Gson keeps any JSON shape here, whether object, array or
     * primitive.
     */
    @SerializedName(value = "action_content")
    private JsonElement actionContent;
    private int level;
    @SerializedName(value = "medal_url")
    private String medalUrl;
    /**
     * Declared as List.class, so the list object itself must be serializable when it is written.
     */
    private List<WelfareBean> welfare;

    public void setActionContent(JsonElement actionContent) {
        this.actionContent = actionContent;
    }

    public String getAction() {
        return action;
    }

    public JsonElement getActionContent() {
        return actionContent;
    }

    public int getLevel() {
        return level;
    }

    public String getMedalUrl() {
        return medalUrl;
    }

    public List<WelfareBean> getWelfare() {
        return welfare;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMedalUrl(String medalUrl) {
        this.medalUrl = medalUrl;
    }

    public void setWelfare(List<WelfareBean> welfare) {
        this.welfare = welfare;
    }

    /**
     * Appends one extra object after the listed fields; for example, a JsonObject with func_type
     * "a" is written as the string {"func_type":"a"}, and a null actionContent is written as null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(actionContent == null ? null : actionContent.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {
            // Anything here that is neither a String nor null fails the cast with a
            // ClassCastException.
            Object json = in.readObject();
            actionContent = json == null ? null : new JsonParser().parse((String) json);
        } catch (OptionalDataException e) {
            // eof is set when this class's data ends before the extra object, and actionContent
            // then stays null; any other case is rethrown.
            if (!e.eof) {
                throw e;
            }
        }
    }

    public static class WelfareBean implements Serializable {
        private static final long serialVersionUID = 6939105604297451920L;
        private String icon;
        private String title;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class ActionContentBean implements Serializable {
        private static final long serialVersionUID = 5671209644422794310L;
        private String func_type;
        private String global_type;

        public String getFunc_type() {
            return func_type;
        }

        public String getGlobal_type() {
            return global_type;
        }

        public void setFunc_type(String func_type) {
            this.func_type = func_type;
        }

        public void setGlobal_type(String global_type) {
            this.global_type = global_type;
        }
    }
}
