/*
 * Wraps the JSON object under the charge key as a ChargeAdModel; getCharge() returns null when
 * that key is missing or null.
 */
package com.lanvovo.dashi.dailyactivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdresourseModel implements Serializable {
    private static final long serialVersionUID = -678107964629104610L;

    @SerializedName("charge")
    @Expose
    private ChargeAdModel charge;

    public ChargeAdModel getCharge() {
        return charge;
    }

    public void setCharge(ChargeAdModel charge) {
        this.charge = charge;
    }


}
