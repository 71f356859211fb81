/*
 * Holds the fan group task list as Gson reads it: the group, the current user, the member list and
 * the tasks. Each TaskModel carries display text, an icon, a button label, a jump action, a type
 * string and a completion status. It offers two boolean checks: one finds the watch-live task by
 * id, and one reads completion from the status. The string constants give names to the gift, jump
 * and share type values.
 */
package com.lanvovo.dashi.association_enter.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;
import java.util.List;

/**
 * 粉丝团可做任务列表
 */
public class FansGroupTaskModel implements Serializable {
    private static final long serialVersionUID = -4668777640791319532L;

    @SerializedName("group")
    private FansGroupItemModel group;
    @SerializedName("user")
    private FansGroupUserModel user;
    @SerializedName("users")
    private FansGroupUserListModel users;
    /**
     * Null rather than empty when the task key is absent.
     */
    @SerializedName("task")
    private List<TaskModel> task;

    public FansGroupItemModel getGroup() {
        return group;
    }

    public List<TaskModel> getTask() {
        return task;
    }

    public FansGroupUserModel getUser() {
        return user;
    }

    public FansGroupUserListModel getUsers() {
        return users;
    }

    public void setGroup(FansGroupItemModel group) {
        this.group = group;
    }

    public void setTask(List<TaskModel> task) {
        this.task = task;
    }

    public void setUser(FansGroupUserModel user) {
        this.user = user;
    }

    public void setUsers(FansGroupUserListModel users) {
        this.users = users;
    }

    /**
     * 任务项
     */
    public static class TaskModel implements Serializable {
        /**
         * 送礼物
         */
        public static final String GIFT = "gift";
        /**
         * 跳转
         */
        public static final String JUMP = "jump";
        /**
         * 分享
         */
        public static final String SHARE = "share";
        /**
         * Separate version id for the nested class, independent of the outer one.
         */
        private static final long serialVersionUID = 6813675394014652760L;

        /**
         * id规范 : 观看直播 - 1
         */
        @SerializedName("id")
        private String id;
        @SerializedName("alert")
        private String alert;
        @SerializedName("btn_text")
        private String btnText;
        @SerializedName("description")
        private String description;
        @SerializedName("icon")
        private String icon;
        /**
         * 跳转数据
         */
        @SerializedName("jump")
        private ActionModel jump;
        /**
         * 状态 1完成
         */
        @SerializedName("status")
        private int status;
        @SerializedName("title")
        private String title;
        /**
         * Plain string; the GIFT, JUMP and SHARE constants above name its values, and nothing here
         * rejects others.
         */
        @SerializedName("type")
        private String type;

        public String getAlert() {
            return alert;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Action object parsed from the jump key; null for tasks whose JSON omits it.
         */
        public ActionModel getJump() {
            return jump;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Reads the id field, which has no getter or setter and so comes only from parsed JSON.
         * Calling equals on the literal makes a null id return false rather than throw.
         */
        public boolean isWatchLive() {
            return "1".equals(id);
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setJump(ActionModel jump) {
            this.jump = jump;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * True only for status exactly 1; a missing status key leaves 0 and reads as unfinished.
         */
        public boolean taskiIsFinish() {
            return status == 1;
        }
    }
}
