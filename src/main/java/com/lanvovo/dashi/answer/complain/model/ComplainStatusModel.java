/*
 * Carries the teacher's status on a complaint as a raw integer from the JSON key status; when the
 * key is absent it reads 0, NOT_PROCESS.
 */
package com.lanvovo.dashi.answer.complain.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The complaint's teacher status (ComplainTeacherResultEnum codes).
 */
public class ComplainStatusModel implements Serializable {

    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}
