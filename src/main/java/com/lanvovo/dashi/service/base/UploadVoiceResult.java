package com.lanvovo.dashi.service.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 音频上传结果: the id of the stored voice; empty when the upload was not accepted.
 */
public class UploadVoiceResult implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
