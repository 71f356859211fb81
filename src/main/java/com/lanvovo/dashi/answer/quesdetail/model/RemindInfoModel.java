package com.lanvovo.dashi.answer.quesdetail.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Whether the user already urged the teacher to answer.
 */
public class RemindInfoModel implements Serializable {

    @SerializedName("reminders")
    private boolean reminders;

    public boolean isReminders() {
        return reminders;
    }

    public void setReminders(boolean reminders) {
        this.reminders = reminders;
    }
}
