/*
 * Holds the amount carried by a reward message, as filled in from JSON by Gson.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 打赏消息
 *
 */
public class RewardMsg implements Serializable
{
    private static final long serialVersionUID = 1812194329028075214L;
    
    /**
     * Stored as text, so any numeric parsing is left to the caller.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    
    public String getAmount()
    {
        return amount;
    }
    
    public void setAmount(String amount)
    {
        this.amount = amount;
    }
}
