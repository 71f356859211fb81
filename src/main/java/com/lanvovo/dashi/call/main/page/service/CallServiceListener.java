/*
 * Declares the callbacks for call events: start, cancel, timeout, voice connection, up-voc and
 * call-create instructs, incoming user voice calls, raw state changes and app foreground changes.
 */
package com.lanvovo.dashi.call.main.page.service;

import com.lanvovo.dashi.livestream.model.callinstruct.IMCallCreateInstuctModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;

public interface CallServiceListener {

    void onCallStarted();

    void onCallCancelled();

    void onVocConnected(IMVocConnectedModel vocConnectedModel);

    void onUpVocInstruct(IMUpVocInstruct upVocInstruct);

    /**
     * State is a raw int here, not the CallStateEnum that CallController.getCallState returns.
     */
    void onCallState(int state);

    void onCallCreate(IMCallCreateInstuctModel callCreateInstuctModel);

    void onUserVocCall(IMUserVocCallInstructModel userVocCallInstructModel);

    void onCallTimeout();

    void onForegroundChanged(boolean foreground);
}
