/*
 * Models a chat text message with its content, a type code, a voc_id and an integer flag marking
 * whether it came from the teacher side. fromTeacher turns that flag into a boolean, and toString
 * prints all four fields on one line.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextMsg implements Serializable
{
    private static final long serialVersionUID = -81561016256100644L;
    
    /**
     * Kept as the raw int from from_teacher. Only the value 1 counts as from the teacher.
     */
    @SerializedName("from_teacher")
    private int isFromTeacher;
    
    @SerializedName("type")
    private int type;
    
    @SerializedName("content")
    private String content;
    
    @SerializedName("voc_id")
    private String vocId;
    
    public TextMsg()
    {
    }
    
    /**
     * Sets only the content; type and the teacher flag stay 0, and vocId stays null.
     */
    public TextMsg(final String content)
    {
        this.content = content;
    }
    
    /**
     * Any value other than 1, such as 0 or 2, gives false.
     */
    public boolean fromTeacher()
    {
        return this.getIsFromTeacher() == 1;
    }
    
    public String getContent()
    {
        return this.content;
    }
    
    public int getIsFromTeacher()
    {
        return this.isFromTeacher;
    }
    
    public int getType()
    {
        return this.type;
    }
    
    public String getVocId()
    {
        return this.vocId;
    }
    
    public void setContent(final String content)
    {
        this.content = content;
    }
    
    public void setIsFromTeacher(final int isFromTeacher)
    {
        this.isFromTeacher = isFromTeacher;
    }
    
    public void setType(final int type)
    {
        this.type = type;
    }
    
    public void setVocId(final String vocId)
    {
        this.vocId = vocId;
    }
    
    @Override
    public String toString()
    {
        // Content and vocId are wrapped in single quotes, and a null prints as null. For example:
        // TextMsg{type=0, content='hi', isFromTeacher=0, vocId='null'}.
        final StringBuilder builder = new StringBuilder();
        builder.append("TextMsg{type=");
        builder.append(this.type);
        builder.append(", content='");
        builder.append(this.content);
        builder.append('\'');
        builder.append(", isFromTeacher=");
        builder.append(this.isFromTeacher);
        builder.append(", vocId='");
        builder.append(this.vocId);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
