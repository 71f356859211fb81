package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Wraps a seat request under the apply_info key, so JSON of the form {"apply_info": {...}}
 * deserializes into an IMApplySeatModel. It does not extend IIMBaseModel, so the base message
 * fields live on the inner model.
 */
public class IMApplySeatWrapperModel implements Serializable {
    private static final long serialVersionUID = -2885540662870444530L;

    @SerializedName(value = "apply_info")
    @Expose()
    private IMApplySeatModel applyInfo;

    public IMApplySeatModel getApplyInfo() {
        return applyInfo;
    }

    public void setApplyInfo(IMApplySeatModel applyInfo) {
        this.applyInfo = applyInfo;
    }
}
