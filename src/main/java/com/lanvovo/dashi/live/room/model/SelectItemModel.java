/*
 * Describes one selectable entry in a list: its position, its display text and whether it is
 * chosen. The constructor sets all three, and setters can change each one later; the class is not
 * Serializable.
 */
package com.lanvovo.dashi.live.room.model;

public class SelectItemModel {
    private boolean selected;
    private int position;
    private String content;

    public SelectItemModel(int position,String content,boolean selected){
        this.position = position;
        this.content = content;
        this.selected = selected;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    public void setPosition(int position){
        this.position = position;
    }

    public void setContent(String content){
        this.content = content;
    }

    public boolean isSelected(){
        return selected;
    }

    public int getPosition(){
        return position;
    }

    public String getContent(){
        return content;
    }
}
