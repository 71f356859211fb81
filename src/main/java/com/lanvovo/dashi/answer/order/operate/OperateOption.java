/*
 * Holds one selectable option (an integer id, a title, a description, whether it is public and
 * whether it is selected) as a mutable value object with a getter and setter for each field. All
 * fields are set at construction and can be changed later through the setters, and no value is
 * checked.
 */
package com.lanvovo.dashi.answer.order.operate;

public class OperateOption {

    /**
     * id
     */
    private int optionId;
    /**
     * 标题
     */
    private String title;
    /**
     * 描述
     */
    private String desc;
    /**
     * 是否公开
     */
    private boolean publicFlag;

    /**
     * 是否选中
     */
    private boolean checkedFlag;

    /**
     * Values are stored as given, so title and desc may be null, and nothing here stops more than
     * one option in a list from being checked.
     */
    public OperateOption(int optionId,
                         String title,
                         String desc,
                         boolean publicFlag,
                         boolean checkedFlag) {
        this.optionId = optionId;
        this.title = title;
        this.desc = desc;
        this.publicFlag = publicFlag;
        this.checkedFlag = checkedFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setPublicFlag(boolean publicFlag) {
        this.publicFlag = publicFlag;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCheckedFlag(boolean checkedFlag) {
        this.checkedFlag = checkedFlag;
    }

    public boolean isCheckedFlag() {
        return checkedFlag;
    }

    public boolean isPublicFlag() {
        return publicFlag;
    }

    public String getDesc() {
        return desc;
    }

    public int getOptionId() {
        return optionId;
    }

    public String getTitle() {
        return title;
    }
}
