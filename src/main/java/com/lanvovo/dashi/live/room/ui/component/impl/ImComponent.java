package com.lanvovo.dashi.live.room.ui.component.impl;

import android.view.View;

import com.lanvovo.dashi.live.room.component.contract.ImView;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.livestream.Wwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.IMMessageListener;
import com.lanvovo.dashi.livestream.im.IMManager;
import com.lanvovo.dashi.livestream.im.chat.GroupChatManager;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMFollowCardModel;
import com.lanvovo.dashi.livestream.model.IMImageModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.lanvovo.dashi.reward.drawer.RewardDrawerActions;
import com.lanvovo.dashi.reward.drawer.RewardDrawerPresenter;
import com.talvavan.lingjidashi.base.lib.TakePhotoDelegateFragment;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.lifecycle.DelegateFragmentHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The room's IM component: the component manager registers it among the bottom components and
 * other components reach it as {@link ImView}. Written from its callers (the manager, the
 * {@link ImView} contract, the room entry's IM login, the bottom bar's input and its split-out
 * message callback {@link ImMessageAction}); messages go to the room's IM group through the
 * livestream IM ({@link IMManager}, {@link GroupChatManager}).
 */
public class ImComponent extends BaseRoomComponent implements ImView {

    private GroupChatManager chatManager;

    @Override
    protected void bindView(View view) {
    }

    @Override
    protected void initData() {
    }

    /**
     * The two Strings {@link ImMessageAction} hands over, in its order.
     */
    void handleMessage(String first, String second) {
    }

    @Override
    public void reset() {
        chatManager = null;
    }

    @Override
    public Observable<IMResultModel> login(IMSendUserModel user, String imGroupId) {
        return IMManager.login(user.getUid(), user.getSign())
                .flatMap(result -> result.isSuccess() ? IMManager.joinGroup(imGroupId) : Observable.just(result));
    }

    @Override
    public Observable<Boolean> sendTextMessage(String imGroupId, IMSendUserModel sender, IMTextModel textModel) {
        return send(imGroupId, sender, textModel);
    }

    @Override
    public void sendEmotion(String emotion) {
        send(getRoomInfoIm().getImGroupId(), getSendUser(), new IMTextModel(emotion)).subscribe();
    }

    @Override
    public void pickImage(boolean fromCamera) {
        TakePhotoDelegateFragment photos = DelegateFragmentHelper.getInstance().getOrCreateForActivity(getActivity(), TakePhotoDelegateFragment.class);
        TakePhotoDelegateFragment.PhotoResultCallback callback = new TakePhotoDelegateFragment.EmptyPhotoResultCallback() {
            @Override
            public void onResult(ArrayList<String> paths) {
                if (paths == null) {
                    return;
                }
                for (String path : paths) {
                    send(getRoomInfoIm().getImGroupId(), getSendUser(), new IMImageModel(path)).subscribe();
                }
            }
        };
        if (fromCamera) {
            photos.takePhoto(callback);
        } else {
            photos.selectImages(callback, 1);
        }
    }

    @Override
    public void sendFollowCard() {
        IMFollowCardModel card = new IMFollowCardModel();
        card.setTitle(getRoomInfoIm().getHostInfo().getNickname());
        card.setFollow(false);
        send(getRoomInfoIm().getImGroupId(), getSendUser(), card).subscribe();
    }

    @Override
    public void showGiftPanel() {
        showRewardDrawer(null);
    }

    @Override
    public void showRewardPanel(StatisticsourceModel source) {
        showRewardDrawer(source);
    }

    /** The drawer opens on its gift tab for the room's host (the tabs are built on the first open). */
    private void showRewardDrawer(StatisticsourceModel source) {
        RewardDrawerActions drawer = getRoomHost().getRewardDrawer();
        if (drawer instanceof RewardDrawerPresenter) {
            drawer.reportRewardClick(source, getRoomInfoIm().getHostInfo().getUid(), null, 0);
        }
    }

    /**
     * Sends one message to the group; emits true once the IM reports it as sent.
     */
    private Observable<Boolean> send(String imGroupId, IMSendUserModel sender, IIMBaseModel message) {
        if (chatManager == null) {
            chatManager = new GroupChatManager();
        }
        chatManager.setConversationId(imGroupId);
        return Observable.create(emitter -> chatManager.sendMessage(sender, message, null, new IMMessageListener() {
            @Override
            public void onNewMessages(List<IMMessageInfoModel> msgs) {
                emitter.onNext(true);
                emitter.onComplete();
            }

            @Override
            public void onLoadFailed() {
                emitter.onNext(false);
                emitter.onComplete();
            }
        }));
    }

    @Override
    public String getTag() {
        return this.getClass().getSimpleName();
    }
}
