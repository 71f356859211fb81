package com.lanvovo.dashi.live.room.ui.component.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.LiveKeys;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.livestream.model.IMAlertMsgModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMKickOutModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMToUserModel;
import com.lanvovo.dashi.livestream.model.IMUserCoinModel;
import com.lanvovo.dashi.livestream.model.IMUserPbModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;

import com.lanvovo.dashi.live.room.component.contract.ImView;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.im.BaseViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.BaziCardViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.EnterTipAdapter;
import com.lanvovo.dashi.live.room.ui.component.impl.im.EnterWarningAdapter;
import com.lanvovo.dashi.live.room.ui.component.impl.im.FollowCardViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.FollowTeaViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.ImageViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.ReservedViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.RewardCardViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.RewardCoinViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.RewardViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.ServerCardViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.ShareViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.SystemBroadcastViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.TextViewBinder;
import com.lanvovo.dashi.livestream.Wwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.IMMessageListener;
import com.lanvovo.dashi.livestream.im.IMManager;
import com.lanvovo.dashi.livestream.im.chat.GroupChatManager;
import com.lanvovo.dashi.livestream.im.listener.ImMessageListener;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMBaziCardModel;
import com.lanvovo.dashi.livestream.model.IMEnterTipModel;
import com.lanvovo.dashi.livestream.model.IMEnterWarningModel;
import com.lanvovo.dashi.livestream.model.IMFollowUserModel;
import com.lanvovo.dashi.livestream.model.IMRewardCardModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMServiceReservationModel;
import com.lanvovo.dashi.livestream.model.IMShareModel;
import com.lanvovo.dashi.livestream.model.IMSystemBroadcastModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardModel;
import com.lanvovo.dashi.livestream.model.IMFollowCardModel;
import com.lanvovo.dashi.livestream.model.IMImageModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMSessionInfoModel;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.lanvovo.dashi.reward.drawer.RewardDrawerActions;
import com.lanvovo.dashi.reward.drawer.RewardDrawerPresenter;
import com.talvavan.lingjidashi.base.lib.TakePhotoDelegateFragment;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.lifecycle.DelegateFragmentHelper;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import me.drakeet.multitype.Items;

/**
 * The room's IM component: the component manager registers it among the bottom components and
 * other components reach it as {@link ImView}. Written from its callers (the manager, the
 * {@link ImView} contract, the room entry's IM login, the bottom bar's input and its split-out
 * message callback {@link ImMessageAction}); messages go to the room's IM group through the
 * livestream IM ({@link IMManager}, {@link GroupChatManager}).
 */
public class ImComponent extends BaseRoomComponent implements ImView {

    private GroupChatManager chatManager;
    // bindView and initData run from the base constructor, so these fields take no initialisers
    private RecyclerView messageList;
    private Items messages;
    private RAdapter messageAdapter;
    private ImMessageListener imListener;

    /**
     * The room's message list: the room's chat rows, kept at the newest one; the view component
     * keeps it scrolled to the end above the keyboard.
     */
    @Override
    protected void bindView(View view) {
        messageList = view.findViewById(R.id.im_list);
        messages = new Items();
        messageAdapter = new RAdapter(messages);
        BaseViewBinder.UserActionListener userCard = new BaseViewBinder.UserActionListener() {
            @Override
            public void onUserClick(IIMBaseModel model) {
                // the sender's card opens over the room, as from the ranking list
                Intent intent = new Intent();
                intent.putExtra("extra_u_id", model.getSendUser().getUid());
                intent.putExtra("extra_is_secret", model.getSendUser().isSecret());
                BroadcastUtils.sendBroadcast4("action_show_user_operate_dialog", intent);
            }

            @Override
            public boolean isConsumeEnabled() {
                return false;
            }
        };
        messageAdapter.register(IMTextModel.class, new TextViewBinder(getActivity(), userCard));
        // the room's other rows, one per model the IM converter makes of a group message
        messageAdapter.register(IMImageModel.class, new ImageViewBinder(getActivity(), userCard));
        messageAdapter.register(IMEnterWarningModel.class, new EnterWarningAdapter());
        messageAdapter.register(IMEnterTipModel.class, new EnterTipAdapter(getActivity()));
        messageAdapter.register(IMFollowUserModel.class, new FollowTeaViewBinder());
        messageAdapter.register(IMUserRewardModel.class, new RewardViewBinder(getActivity()));
        messageAdapter.register(IMUserRewardCoinModel.class, new RewardCoinViewBinder(getActivity()));
        messageAdapter.register(IMSystemBroadcastModel.class, new SystemBroadcastViewBinder());
        messageAdapter.register(IMServiceReservationModel.class, new ReservedViewBinder(getActivity()));
        messageAdapter.register(IMBaziCardModel.class, new BaziCardViewBinder(getActivity(), userCard, null));
        // a card's buy goes to the room's pay receiver, as from the host's services dialog
        messageAdapter.register(IMServerCardModel.class, new ServerCardViewBinder(getActivity(), userCard, (position, card) -> {
            Intent intent = new Intent();
            intent.putExtra("extra_server_card_info", card);
            BroadcastUtils.sendBroadcast4("action_pay_service", intent);
        }));
        messageAdapter.register(IMRewardCardModel.class, new RewardCardViewBinder(getActivity(), userCard, (position, card) -> showGiftPanel()));
        messageAdapter.register(IMFollowCardModel.class, new FollowCardViewBinder(getActivity(), userCard, (position, card) ->
                getRoomHost().getNavigator().followHost().compose(ProviderFactory.create()).subscribe(done -> {
                    if (done) {
                        card.setFollow(!card.isFollow());
                        messageAdapter.notifyItemChanged(position);
                    }
                }, error -> {
                })));
        // the share row's button shares the room, as the tool box's share does
        messageAdapter.register(IMShareModel.class, new ShareViewBinder(getActivity(), userCard, () -> {
            IMRoomInfoModel room = getRoomInfoIm();
            ShareHelper.shareWebPageNoPath(getActivity(), room.getGroupShareUrl(), room.getTitle(), room.getIntroduction(), room.getCover(), null);
        }));
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        messageList.setAdapter(messageAdapter);
        getRoomHost().getViewComponent().setupKeyboard(view.findViewById(R.id.input_container), messageList);
    }

    /**
     * Listens to the IM for the room's group: the messages other members send come here and go into
     * the message list (the ones sent in this room are listed when sent, see send).
     */
    @Override
    protected void initData() {
        imListener = new ImMessageListener() {
            @Override
            public void onNewMessages(List<IMMessageInfoModel> models) {
                for (IMMessageInfoModel model : models) {
                    onRoomMessage(model);
                }
            }
        };
        IMManager.registerMessageListener(imListener);
    }

    private void onRoomMessage(IMMessageInfoModel message) {
        IIMBaseModel msgInfo = message.getMsgInfo();
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        IMSessionInfoModel session = message.getSessionInfo();
        // only the room's own group, and only rows the list has a binder for
        if (msgInfo == null || roomInfo == null || session == null
                || !TextUtils.equals(roomInfo.getImGroupId(), session.getPeer())) {
            return;
        }
        shareRoomState(message);
        if (message.getUserInfo() == null || messageAdapter.getTypePool().firstIndexOf(msgInfo.getClass()) < 0) {
            return;
        }
        msgInfo.setSendUser(message.getUserInfo());
        msgInfo.setImMsgId(message.getMsgId());
        msgInfo.setSelf(getSendUser() != null && TextUtils.equals(getSendUser().getUid(), message.getUserInfo().getUid()));
        msgInfo.setHost(roomInfo.getHostInfo() != null && getSendUser() != null
                && TextUtils.equals(roomInfo.getHostInfo().getUid(), getSendUser().getUid()));
        messages.add(msgInfo);
        messageAdapter.notifyItemInserted(messages.size() - 1);
        messageList.scrollToPosition(messages.size() - 1);
    }

    /**
     * A state message of the room's group goes on to the room's listeners or the component that takes its model; one
     * addressed to named users only to them (as the home page's small window, MinImHelper, takes the same messages).
     * Mic control reaches the room through the audio engine (LiveCoreComponent).
     */
    private void shareRoomState(IMMessageInfoModel message) {
        IIMBaseModel state = message.getMsgInfo();
        IMToUserModel toUser = message.getToUserInfo();
        if (toUser != null && toUser.getList() != null && !toUser.getList().isEmpty()
                && (getSendUser() == null || !toUser.getList().contains(getSendUser().getUid()))) {
            return;
        }
        LiveRoomViewModel room = getRoomViewModel();
        if (state instanceof IMPbStateUpdateModel) {
            room.sharePbStateLiveData((IMPbStateUpdateModel) state);
        } else if (state instanceof IMPbTimeUpdateModel) {
            room.sharePbTimeLiveData((IMPbTimeUpdateModel) state);
        } else if (state instanceof IMRoomPopularityModel) {
            room.sharePopularityCount((IMRoomPopularityModel) state);
        } else if (state instanceof IMRewardListModel) {
            room.shareContributeList((IMRewardListModel) state);
        } else if (state instanceof IMUserCoinModel) {
            room.shareUserCoinModelLiveData(((IMUserCoinModel) state).getCoinNum());
        } else if (state instanceof IMUserPbModel) {
            room.shareUserPbNumModelLiveData(((IMUserPbModel) state).getPbNumber());
        } else if (state instanceof IMSeatListModel && getRoomInfo3() != null) {
            // as the seat component's own reload shares a fetched seat list
            room.shareRoomInformation(getRoomInfo3().setSeatList((IMSeatListModel) state));
        } else if (state instanceof IMOutSitModel) {
            getRoomHost().getConsultCard().onSeatQueueQuit();
        } else if (state instanceof IMInviteSitModel) {
            if (toUser != null && toUser.getList() != null && !toUser.getList().isEmpty()) {
                ((IMInviteSitModel) state).setInviteUserId(toUser.getList().get(0));
            }
            getRoomHost().getRoomComponent().showInviteSit((IMInviteSitModel) state, null);
        } else if (state instanceof IMKickOutModel) {
            getRoomHost().getRoomComponent().onKickedOut();
        } else if (state instanceof IMAlertMsgModel) {
            getRoomHost().getRoomComponent().showTipDialog(((IMAlertMsgModel) state).getMsg());
        } else if (state instanceof IMOverLiveModel) {
            // the room is closed now: the room state opens the over page and ends the room
            getRoomInfoIm().setStatus(LiveStatusEnum.CLOSED.getCode());
            getRoomHost().getRoomStateComponent().onRoomStateRefresh();
        }
    }

    @Override
    protected void onLifecycleDestroy() {
        IMManager.unregisterMessageListener(imListener);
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

    /**
     * The BaZi chart's 发送 (request 891, from the seat form or a seat's question) returns the saved chart: it goes to
     * the room as an image, as a picked one does.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (super.onActivityResult(requestCode, resultCode, data)) {
            return true;
        }
        if (requestCode == LiveKeys.Codes.CODE_891 && resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra(LiveKeys.ExtraKeys.BA_ZI_ANALYZE_RESULT_PATH);
            send(getRoomInfoIm().getImGroupId(), getSendUser(), new IMImageModel(path)).subscribe();
            return true;
        }
        return false;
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
                // the IM hands a sent message back to its sender only: the room lists it here
                for (IMMessageInfoModel sent : msgs) {
                    onRoomMessage(sent);
                }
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
