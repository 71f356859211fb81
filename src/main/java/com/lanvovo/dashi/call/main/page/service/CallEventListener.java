/*
 * Defines the callbacks through which a call's lifecycle changes, errors, foreground changes and
 * incoming IM instructions reach a listener. Each instruction type arrives as its own model
 * object, while an error arrives only as an integer code.
 */
package com.lanvovo.dashi.call.main.page.service;

import com.lanvovo.dashi.livestream.model.callinstruct.IMCallCreateInstuctModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;

public interface CallEventListener {

    void onCallStart();


    void onCallStop();

    void onVocConnected(IMVocConnectedModel message);

    void onCallError(int errorCode);

    void onCallCreate(IMCallCreateInstuctModel instuctModel);

    void onForegroundChanged(boolean valid);


    /**
     * 收到IM-upvoc的指令回调
     */
    void onUpVocInstruct(IMUpVocInstruct instuctModel);
    /**
     * 收到IM-usercallvoc的指令回调
     */
    void onUserVocCallInstruct(IMUserVocCallInstructModel instuctModel);

    void onCallFinished();
}
