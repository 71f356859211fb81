package com.lanvovo.dashi.live.room.component.contract;

import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

import io.reactivex.Observable;

/**
 * The room's IM component, as other components reach it: its message state can be reset; it logs
 * the user into the room's IM group and sends the room's chat messages, and opens the pickers and
 * panels of the input bar.
 */
public interface ImView {

    void reset();

    /**
     * Logs user into IM and joins the room's group; emits the IM result.
     */
    Observable<IMResultModel> login(IMSendUserModel user, String imGroupId);

    /**
     * Emits whether the message went out to the group.
     */
    Observable<Boolean> sendTextMessage(String imGroupId, IMSendUserModel sender, IMTextModel textModel);

    void sendEmotion(String emotion);

    /**
     * The camera when fromCamera, else the album; the picked image is sent to the room.
     */
    void pickImage(boolean fromCamera);

    /**
     * Sends the room a card that invites to follow the host.
     */
    void sendFollowCard();

    void showGiftPanel();

    void showRewardPanel(StatisticsourceModel source);
}
