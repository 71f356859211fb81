/*
 * Holds a live reward list summary: a reward count, a list of avatar strings, the ids lid, liveId
 * and uid, and an isMine flag. All values come from the single constructor and are read back
 * through getters only.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 直播打赏列表信息
 *
 */
public class RewardListModel implements Serializable {

    private static final long serialVersionUID = 1120446056253453767L;

    /**
     * The count is passed separately and is not derived from the size of avatarList.
     */
    private int liveRewardNumber;
    private List<String> avatarList;
    private String lid;
    private String liveId;
    private String uid;
    private boolean isMine;

    public RewardListModel(int liveRewardNumber, List<String> avatarList, String lid, String liveId, String uid, boolean isMine) {
        this.liveRewardNumber = liveRewardNumber;
        this.avatarList = avatarList;
        this.lid = lid;
        this.liveId = liveId;
        this.uid = uid;
        this.isMine = isMine;
    }

    public List<String> getAvatarList() {
        return avatarList;
    }

    public String getLid() {
        return lid;
    }

    public String getLiveId() {
        return liveId;
    }

    public int getLiveRewardNumber() {
        return liveRewardNumber;
    }

    public String getUid() {
        return uid;
    }

    public boolean isMine() {
        return isMine;
    }
}
