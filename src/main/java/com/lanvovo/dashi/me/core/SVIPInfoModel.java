/*
 * Holds membership data read from JSON by Gson, where @SerializedName gives the keys that differ
 * from field names, and lets the whole object graph be written to and read from Java object
 * streams. The outer model holds a tags list, a nested PrivilegesBean with its DescribeBean, and a
 * TopTipsBean. Serializing the outer object also serializes every non-null field it reaches, so
 * each nested type implements Serializable. TopTipsBean declares its own field list so that its
 * JsonElement member is stored as JSON text and parsed back when read.
 */
package com.lanvovo.dashi.me.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.List;

public class SVIPInfoModel implements Serializable{

    /**
     * Streams written by one build load in another only while this value stays the same; changing
     * it makes existing serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -7586973427901324878L;
    @SerializedName("is_open")
    private boolean isOpen;
    @SerializedName("info_url")
    private String infoUrl;
    /**
     * Written along with the object, so the List instance given by Gson or the setter must itself
     * be serializable for the outer model to serialize.
     */
    private List<String> tags;
    private PrivilegesBean privileges;
    private String uid;
    private String amount;
    /**
     * Primitives keep their Java defaults when the JSON has no such key, so a missing month reads
     * as 0 and a missing is_open reads as false, never as null.
     */
    private int month;
    @SerializedName("top_tips")
    private TopTipsBean topTipsBean;

    public String getAmount() {
        return amount;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public int getMonth() {
        return month;
    }

    public PrivilegesBean getPrivileges() {
        return privileges;
    }

    public List<String> getTags() {
        return tags;
    }

    public TopTipsBean getTopTipsBean() {
        return topTipsBean;
    }

    public String getUid() {
        return uid;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPrivileges(PrivilegesBean privileges) {
        this.privileges = privileges;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTopTipsBean(TopTipsBean topTipsBean) {
        this.topTipsBean = topTipsBean;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public static class TopTipsBean implements Serializable {

        private static final long serialVersionUID = -7893755292437163322L;
        private String action;
        @SerializedName("actioncontent")
        private JsonElement actionContent;
        private String text;
        private List<String> highlight;
        /**
         * JsonElement is not Serializable, so actionContent travels as its JSON text.
         */
        private static final ObjectStreamField[] serialPersistentFields = {
                new ObjectStreamField("action", String.class),
                new ObjectStreamField("actionContentJson", String.class),
                new ObjectStreamField("text", String.class),
                new ObjectStreamField("highlight", List.class)
        };

        /**
         * Puts exactly the four names declared in serialPersistentFields, and putting any other
         * name throws IllegalArgumentException, so both lists must change together. For example,
         * an actionContent object {"a":1} is stored as the string {"a":1}, and a null
         * actionContent is stored as null.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            ObjectOutputStream.PutField fields = out.putFields();
            fields.put("action", action);
            fields.put("actionContentJson", actionContent == null ? null : actionContent.toString());
            fields.put("text", text);
            fields.put("highlight", highlight);
            out.writeFields();
        }

        /**
         * The second argument of each get is returned when the stream holds no value for that
         * field, so a stream lacking a field yields null instead of failing.
         */
        @SuppressWarnings("unchecked")
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            ObjectInputStream.GetField fields = in.readFields();
            action = (String) fields.get("action", null);
            String json = (String) fields.get("actionContentJson", null);
            // The result is an equivalent tree, not the same instance; a JsonNull written as the
            // text null comes back as JsonNull, while a Java null stays null.
            actionContent = json == null ? null : new JsonParser().parse(json);
            text = (String) fields.get("text", null);
            // The element type goes unchecked here, so a list with non-String elements fails only
            // later, when an element is used as a String.
            highlight = (List<String>) fields.get("highlight", null);
        }

        public String getAction() {
            return action;
        }

        public JsonElement getActionContent() {
            return actionContent;
        }

        public List<String> getHighlight() {
            return highlight;
        }

        public String getText() {
            return text;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setActionContent(JsonElement actionContent) {
            this.actionContent = actionContent;
        }

        public void setHighlight(List<String> highlight) {
            this.highlight = highlight;
        }

        public void setText(String text) {
            this.text = text;
        }
    }


    public static class PrivilegesBean implements Serializable {

        private static final long serialVersionUID = 6878436101605705768L;
        private DescribeBean describe;


        public DescribeBean getDescribe() {
            return describe;
        }

        public void setDescribe(DescribeBean describe) {
            this.describe = describe;
        }

        public static class DescribeBean implements Serializable {

            private static final long serialVersionUID = 1218420791879453232L;
            private String voc;
            @SerializedName("live_paid")
            private String livePaid;


            public String getLivePaid() {
                return livePaid;
            }

            public String getVoc() {
                return voc;
            }

            public void setLivePaid(String livePaid) {
                this.livePaid = livePaid;
            }

            public void setVoc(String voc) {
                this.voc = voc;
            }
        }
    }
}
