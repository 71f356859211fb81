/*
 * Holds an updated pb_number count read by Gson; it stays 0 when the key is absent.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 更新骨粒数
 */
public class IMUserPbModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = 4172304775337722545L;
    /**
     * 命运骨粒值
     */
    @SerializedName("pb_number")
    private int pbNumber;

    public int getPbNumber() {
        return pbNumber;
    }

    public void setPbNumber(int pbNumber) {
        this.pbNumber = pbNumber;
    }

    /**
     * Prints only pbNumber, e.g. IMUserPbModel{pbNumber=5}, and leaves out any inherited fields.
     */
    @Override
    public String toString() {
        return "IMUserPbModel{" +
                "pbNumber=" + pbNumber +
                '}';
    }
}
