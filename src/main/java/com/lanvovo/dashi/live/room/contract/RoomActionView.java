/*
 * Declares the room's action component, which ComponentProvider.getActionView hands out and which
 * can be null there. It groups loading, tip and error display, room alerts, IM cards, reward
 * display, and the checks made before a user message is sent. The checks and the send return
 * RxJava streams, so a caller can chain them.
 */
package com.lanvovo.dashi.live.room.contract;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMBaziCardModel;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.lanvovo.dashi.livestream.model.IMToUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardModel;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

public interface RoomActionView extends RoomComponent {

    void reportStatistics(StatisticsourceModel statisticsourceModel);

    void showLoading();

    void showTip(String msg);

    void dismissLoading();

    void showRoomAlert();

    void hideRoomAlert();

    void showServerCard(String tciroomId, IMServerCardModel model);

    void closeRoomAction();

    void setMuted(boolean mute);

    void showInviteDialog(FragmentActivity activity, boolean limitJudge);

    void showError(String content);

    /**
     * Emits whether the message may go out, and also takes the target-user model that
     * sendUserCheck does not.
     */
    Observable<Boolean> checkSendUser(String enterTxt, IMSendUserModel model, IIMBaseModel baseModel, IMToUserModel imToUserModel);

    void updateShopCart(int actionType, IMShopCartModel.QuestionModel questionModel);

    /**
     * Returns an ObservableSource, so it can be the result of a flatMap step; requestPermission
     * takes the same arguments.
     */
    ObservableSource<Boolean> checkPermission(boolean audioProhibited, String text);

    void clearRewardState();

    ObservableSource<Boolean> requestPermission(boolean audioProhibited, String text);

    void showReward(String title, String userAvatar);

    void refreshActions();

    /**
     * Takes the same coin-reward model type that RoomSeatApplyView.sendCall receives.
     */
    void showRewardCoin(String title, IMUserRewardCoinModel model);

    /**
     * Emits the result model for the sent user message.
     */
    Observable<IMResultModel> sendMessage(IMSendUserModel sendUserModel, String infoService);

    Observable<Boolean> sendUserCheck(String enterTxt, IMSendUserModel model, IIMBaseModel baseModel);

    void setAlpha(int alpha);

    void hideActions();

    void showBaziCard(IMBaziCardModel model);

    void showFullScreen();

    void showRewardTip(IMUserRewardModel rewardModel);

    void dismissAll();
}
