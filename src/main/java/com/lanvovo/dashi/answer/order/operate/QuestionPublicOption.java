/*
 * Mutable holder for one visibility choice: a view id used to match it, the title and description
 * shown in its row, an enabled flag and a selected flag.
 */
package com.lanvovo.dashi.answer.order.operate;

public class QuestionPublicOption {
    private int id;
    private String title;
    private String desc;
    /**
     * The dialog passes this flag to its listener as the checked result on confirm, not the
     * selected flag.
     */
    private boolean enabled;
    /**
     * Chooses the checkbox background of this option's row in the dialog.
     */
    private boolean selected;

    public QuestionPublicOption(int id, String title, String desc, boolean enabled, boolean selected) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.enabled = enabled;
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }
}
