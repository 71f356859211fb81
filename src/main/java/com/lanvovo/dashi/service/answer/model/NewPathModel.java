/*
 * Data holder for Gson, whose @SerializedName annotations bind snake_case JSON keys to the fields
 * while unannotated fields use their own names. It also implements Serializable, and the nested
 * ProtocolBean and TeacherBean do too, so a whole instance with its nested beans can go through
 * Java serialization. ProtocolBean replaces its default stream form so that its JsonElement
 * travels as JSON text and is parsed back on reading. Getters and setters copy values or
 * references with no checks.
 */
package com.lanvovo.dashi.service.answer.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class NewPathModel implements Serializable {

    /**
     * Fixed so stored instances stay readable after compatible edits; changing it makes previously
     * serialized forms fail with InvalidClassException on reading.
     */
    private static final long serialVersionUID = -8514058347144350638L;

    private String image;
    private String button;
    private String vocCallDesc;
    private ProtocolBean protocol;
    /**
     * Gson maps this field to the JSON key is_enter_room; each annotated field below follows the
     * same pattern, while image, button, vocCallDesc, protocol, abvalue and status use their field
     * names as keys.
     */
    @SerializedName("is_enter_room")
    private int isEnterRoom;
    private int abvalue;
    @SerializedName("is_perfect_info")
    private boolean isPerfectInfo;
    private int status;
    @SerializedName("teacher_avatar")
    private String teacherAvatar;
    @SerializedName("teacher")
    private TeacherBean teacherBean;
    @SerializedName("chat_pop_image")
    private String chatPopImage;
    @SerializedName("can_show_pop")
    private boolean isShowPop;
    @SerializedName("end_duration")
    private long endDuration;
    @SerializedName("answer_status")
    private int answerStatus;

    public int getAbvalue() {
        return abvalue;
    }

    public int getAnswerStatus() {
        return answerStatus;
    }

    public String getButton() {
        return button;
    }

    public String getChatPopImage() {
        return chatPopImage;
    }

    public long getEndDuration() {
        return endDuration;
    }

    public String getImage() {
        return image;
    }

    public int getIsEnterRoom() {
        return isEnterRoom;
    }

    public ProtocolBean getProtocol() {
        return protocol;
    }

    public int getStatus() {
        return status;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public TeacherBean getTeacherBean() {
        return teacherBean;
    }

    public String getVocCallDesc() {
        return vocCallDesc;
    }

    public boolean isPerfectInfo() {
        return isPerfectInfo;
    }

    public boolean isShowPop() {
        return isShowPop;
    }

    public void setAbvalue(final int abvalue) {
        this.abvalue = abvalue;
    }

    public void setAnswerStatus(final int answerStatus) {
        this.answerStatus = answerStatus;
    }

    public void setButton(final String button) {
        this.button = button;
    }

    public void setChatPopImage(final String chatPopImage) {
        this.chatPopImage = chatPopImage;
    }

    public void setEndDuration(final long endDuration) {
        this.endDuration = endDuration;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    public void setIsEnterRoom(final int isEnterRoom) {
        this.isEnterRoom = isEnterRoom;
    }

    public void setPerfectInfo(final boolean perfectInfo) {
        isPerfectInfo = perfectInfo;
    }

    public void setProtocol(final ProtocolBean protocol) {
        this.protocol = protocol;
    }

    public void setShowPop(final boolean showPop) {
        isShowPop = showPop;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setTeacherAvatar(final String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public void setTeacherBean(final TeacherBean teacherBean) {
        this.teacherBean = teacherBean;
    }

    public void setVocCallDesc(final String vocCallDesc) {
        this.vocCallDesc = vocCallDesc;
    }

    /**
     * Holds an action name plus an arbitrary JSON payload, kept as a parsed tree rather than a
     * typed object.
     */
    public static class ProtocolBean implements Serializable {

        private static final long serialVersionUID = 7613035844033395463L;

        /**
         * Replaces the default serializable field list, so the stream holds action and
         * actionContentJson instead of the JsonElement itself; these names must match the ones
         * used in writeObject and readObject, or put and get throw IllegalArgumentException.
         */
        private static final ObjectStreamField[] serialPersistentFields = {
                new ObjectStreamField("action", String.class),
                new ObjectStreamField("actionContentJson", String.class)
        };

        private String action;
        @SerializedName("actioncontent")
        private JsonElement actionContent;

        public String getAction() {
            return action;
        }

        public JsonElement getActionContent() {
            return actionContent;
        }

        public void setAction(final String action) {
            this.action = action;
        }

        public void setActionContent(final JsonElement actionContent) {
            this.actionContent = actionContent;
        }

        /**
         * Writes only the two declared stream fields, so actionContent goes out as text rather
         * than as an object graph.
         */
        private void writeObject(final ObjectOutputStream out) throws IOException {
            final ObjectOutputStream.PutField fields = out.putFields();
            fields.put("action", action);
            // For example, an actionContent of the object {"id":3} is written as the string
            // {"id":3}; a null element is written as null.
            fields.put("actionContentJson", actionContent == null ? null : actionContent.toString());
            out.writeFields();
        }

        /**
         * Mirror of writeObject: reads the two declared fields by name, with null as the default
         * if a field is absent from the stream.
         */
        private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
            final ObjectInputStream.GetField fields = in.readFields();
            action = (String) fields.get("action", null);
            final String json = (String) fields.get("actionContentJson", null);
            // Parsing the stored text rebuilds an equivalent tree, so {"id":3} comes back as a
            // JsonObject with id 3; null text restores a null element.
            actionContent = json == null ? null : new JsonParser().parse(json);
        }

    }

    /**
     * Teacher profile nested under the teacher key; serialized with default Java serialization
     * since all fields are Strings.
     */
    public static class TeacherBean implements Serializable {
        private static final long serialVersionUID = -1108652027589844082L;

        private String uid;
        private String nickname;
        /**
         * Gson maps this field to the JSON key job_title; the other three fields use their own
         * names.
         */
        @SerializedName("job_title")
        private String jobTitle;
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(final String avatar) {
            this.avatar = avatar;
        }

        public void setJobTitle(final String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setNickname(final String nickname) {
            this.nickname = nickname;
        }

        public void setUid(final String uid) {
            this.uid = uid;
        }
    }
}
