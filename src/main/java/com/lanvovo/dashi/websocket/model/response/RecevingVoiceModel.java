/*
 * Receiving-side voice model that is identical to SendingVoiceModel. Its constructor passes url
 * and length straight to the parent.
 */
package com.lanvovo.dashi.websocket.model.response;

/**
 * 接收语音对象
 *
 */

public class RecevingVoiceModel extends SendingVoiceModel {

    private static final long serialVersionUID = 2830105196129692151L;

    public RecevingVoiceModel(String url, String length) {
        super(url, length);
    }

}
