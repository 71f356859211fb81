/*
 * Pairs a voice id with an avatar string in a plain Serializable holder. Both values are set
 * together through the only constructor.
 */
package com.lanvovo.dashi.websocket.model.response;

import java.io.Serializable;

public class SendingVoiceModel implements Serializable {

    private static final long serialVersionUID = 7902022823987601605L;
    private String avatar;
    private String voiceId;

    /**
     * The parameter order is voiceId, then avatar, which is the reverse of the field declaration
     * order.
     */
    public SendingVoiceModel(String voiceId, String avatar) {
        this.voiceId = voiceId;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }
}
