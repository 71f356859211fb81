/*
 * Plain holder for a friend-list section heading and a flag that says whether a change button is
 * shown beside it; it has no Gson annotations.
 */
package com.lanvovo.dashi.home.composition.model;

import java.io.Serializable;

public class FriendListTitleModel implements Serializable {
    private static final long serialVersionUID = -3194880412873454104L;

    private String title;
    private boolean isShowChangeBtn;

    /**
     * Leaves title null and the flag false until the setters run.
     */
    public FriendListTitleModel() {
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowChangeBtn() {
        return isShowChangeBtn;
    }

    public void setShowChangeBtn(boolean showChangeBtn) {
        isShowChangeBtn = showChangeBtn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FriendListTitleModel(String title, boolean isShowChangeBtn) {
        this.title = title;
        this.isShowChangeBtn = isShowChangeBtn;
    }
}
