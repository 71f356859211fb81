/*
 * Gson-mapped album record: JSON keys bind to fields through SerializedName, with nested Teacher
 * and Audio objects, and the whole object graph implements Serializable so it can be stored as a
 * Serializable extra. Plain getters and setters expose each field; only getAudio adds behaviour,
 * substituting a name-only Audio when none was parsed.
 */
package com.lanvovo.dashi.fm.broadcaststation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlbumModel implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes copies serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 39064243142041963L;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("teacher")
    @Expose
    private Teacher teacher;

    /**
     * As a primitive it stays 0 when the key is absent from the JSON, and the same holds for type.
     */
    @SerializedName("teacher_uid")
    @Expose
    private long teacherUid;

    @SerializedName("background_image")
    @Expose
    private String backgroundImage;

    /**
     * Kept as the raw string from the JSON; no numeric parsing happens here.
     */
    @SerializedName("unread")
    @Expose
    private String unread;

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("audio")
    @Expose
    private Audio audio;

    /**
     * Never returns null: with no parsed audio it builds a fresh Audio on each call holding only
     * the album name and a null id, e.g. name "Morning" yields an Audio named "Morning"; two calls
     * give two distinct objects.
     */
    public Audio getAudio() {
        Audio audio = this.audio;
        if (audio == null) {
            // fallback carrying the album name; not stored on the model
            audio = new Audio();
            audio.setName(this.getName());
        }
        return audio;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public long getTeacherUid() {
        return teacherUid;
    }

    public int getType() {
        return type;
    }

    public String getUnread() {
        return unread;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }

    public void setTeacherUid(long teacherUid) {
        this.teacherUid = teacherUid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    /**
     * Static nested and Serializable because AlbumModel holds it as a field; a non-serializable
     * member would make Java serialization of the album throw NotSerializableException.
     */
    public static class Teacher implements Serializable {
        @SerializedName("uid")
        @Expose
        private long uid;

        @SerializedName("nickname")
        @Expose
        private String nickname;

        @SerializedName("avatar")
        @Expose
        private String avatar;

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * Serializable for the same reason; name is the only field getAudio fills in its fallback.
     */
    public static class Audio implements Serializable {

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("id")
        @Expose
        private String id;

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

}
