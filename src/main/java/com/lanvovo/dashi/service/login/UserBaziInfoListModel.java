/*
 * Serializable wrapper around a list of UserBaziInfoModel records, the type LoginService returns
 * and observes for the user's list; the list stays null until set.
 */
package com.lanvovo.dashi.service.login;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 *      辩证信息列表
 * </p>
 *
 */
public class UserBaziInfoListModel implements Serializable {

    /**
     * 序列号id
     */
    private static final long serialVersionUID = 821953977262341006L;
    /**
     * 列表
     */
    private List<UserBaziInfoModel> list;

    public List<UserBaziInfoModel> getList() {
        return list;
    }

    public void setList(List<UserBaziInfoModel> list) {
        this.list = list;
    }
}
