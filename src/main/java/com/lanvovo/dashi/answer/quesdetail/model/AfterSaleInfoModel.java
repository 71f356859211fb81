/*
 * Holds the after-sale state of one consultation and decides from it whether the user may start an
 * after-sale request. An existing request id always allows it; otherwise the complaint and
 * finished flags decide.
 */
package com.lanvovo.dashi.answer.quesdetail.model;

import android.text.TextUtils;

import java.io.Serializable;

public class AfterSaleInfoModel implements Serializable {

    private static final long serialVersionUID = 9066028029734115090L;
    /**
     * id	id	string
     */
    private String id;
    /**
     * 是否已投诉	bool
     */
    private boolean complaint;
    /**
     * 消息体是否完结	bool
     */
    private boolean over;

    public AfterSaleInfoModel() {
    }

    /**
     * 用户是否可发起售后
     *
     * @return boolean
     */
    public boolean canAfterSale() {
        if (hasAfterSale()) {
            return true;
        }
        // With no request yet, both conditions must hold. For example, complaint false and over
        // true gives true, while complaint true gives false.
        return !complaint && over;
    }

    public String getId() {
        return id;
    }


    /**
     * 是否发起过售后
     *
     * @return boolean
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean hasAfterSale() {
        // Null, "" and "0" all count as no request, since TextUtils handles null in both checks;
        // an id such as "15" counts as one.
        return !TextUtils.isEmpty(id) && !TextUtils.equals(id, "0");
    }

    public boolean isComplaint() {
        return complaint;
    }

    public boolean isOver() {
        return over;
    }

    public void setComplaint(boolean complaint) {
        this.complaint = complaint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOver(boolean over) {
        this.over = over;
    }
}
