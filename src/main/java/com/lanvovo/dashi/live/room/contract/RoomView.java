/*
 * Contract for the main room view, which sends messages and renders incoming ones. Chat, private
 * and gift sends return RxJava Observables that emit their outcome. Incoming IM payloads, such as
 * bazi cards, server cards, reward coins and rewards, are rendered through show methods. Other
 * members set the title, status, user text and seat count and index. They also handle start, end
 * and click events, and release acts as the teardown hook.
 */
package com.lanvovo.dashi.live.room.contract;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.live.room.ui.component.base.BaseComponentView;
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

public interface RoomView extends BaseComponentView {

    Observable<Boolean> sendMessage(String msg, IMSendUserModel userModel, IIMBaseModel baseModel);

    /**
     * Like sendMessage, but addressed to one user id, with an IMToUserModel for the recipient.
     */
    Observable<Boolean> sendToUserMessage(String userId, IMSendUserModel userModel, IIMBaseModel baseModel, IMToUserModel userName);

    void clearText(String mData);

    void setSeatCount(int count, IMShopCartModel.QuestionModel defQuestion);

    void setSeatIndex(int index);

    /**
     * Unlike the text sends, this emits an IMResultModel rather than a Boolean, so callers can
     * inspect the full result.
     */
    Observable<IMResultModel> sendGift(IMSendUserModel userModel, String idKey);

    void setUserText(final String userName);

    void setTitle(String mTitle, String topic);

    void setStatus(String status);

    void hideLoading();

    void showBaziCard(IMBaziCardModel baziCard);

    void showStartAgain();

    void showServerCard(String i, IMServerCardModel serverCard);


    void showRewardCoin(String i, IMUserRewardCoinModel rewardCoin);

    void showReward(IMUserRewardModel crewInfo);

    void showDialog(FragmentActivity activity, boolean isAnim);

    void release();

    void showStart();

    void resetSeat();

    void setFlag(boolean isFlag);

    /**
     * Returns ObservableSource instead of Observable, so it can be returned directly from
     * operators such as flatMap.
     */
    ObservableSource<Boolean> tooSimple(boolean isRestart, String questionId);

    ObservableSource<Boolean> checkJoin(boolean isCheck, String questionId);

    void showStatistics(StatisticsourceModel model);

    void onStart();

    void onEnd();

    void onClickAll();

    void onClickSpeak();

    void onClickSeat();
}
