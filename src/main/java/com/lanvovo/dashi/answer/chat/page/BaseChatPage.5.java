package com.lanvovo.dashi.answer.chat.page;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.AnswerCountPresenter;
import com.lanvovo.dashi.answer.AskTeacherPrefs;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.CouponServiceFragment;
import com.lanvovo.dashi.answer.chat.enums.CouponState;
import com.lanvovo.dashi.answer.chat.item.GuessYouWantCardBinder;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.websocket.listener.ChatMsgListener;
import com.lanvovo.dashi.websocket.listener.ChatRoomListener;
import com.lanvovo.dashi.websocket.model.response.GuessYouWantCardModel;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.msg.CouponMsg;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.core.MsgBus;
import com.talvavan.lingjidashi.base.lib.http.rx.WaitLoadingObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.view.dialog.CommonDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogConfig;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogStyle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class BaseChatPage implements IChatPage, ChatMsgListener, ChatRoomListener, ChatBottomView.OnBottomActionListener {
    private List<MsgListModel.MsgItem> pendingMsgs = new ArrayList<>();
    private RAdapter adapter2;
    private RecyclerView recyclerView;
    private FragmentActivity activity;
    private int counter = 0;
    private com.lanvovo.dashi.answer.chat.dispatch.ChatDispatcher dispatcher;
    private boolean hasMoreMsg;
    private LinkedList<MsgListModel.MsgItem> msgList;
    private SmartRefreshLayout refreshLayout;
    private boolean autoSend;
    private boolean needRefresh;
    private CommonDialog commonDialog;
    private View guessCardView;
    private ConstraintLayout guessCardContainer;
    private String relaxContent;
    private String popupTitle;
    private boolean hasMore;
    private boolean hasPendingImage;
    private LoginService loginService;
    private HomeService homeService;
    private ChatPageHelper pageHelper;
    private UploadClient uploadClient;
    private Items msgItems;

    private void initTools() {
        // The back-press event is observed only while the activity lifecycle is alive, and a
        // delivered value may trigger a refresh.
        MsgBus.Holder
                .getInstance()
                .observe("action_on_im_back_pressed", String.class)
                .as(LifecycleTransformers.bindLifecycle(activity)).subscribe(s -> refreshIfNeeded(s), RxClickUtils.errorConsumer());
    }

    private void initExtra() {
        // The frame image request runs on io and is delivered on main; it is dropped when the
        // activity ends.
        AnswerApi.requestUserFrameImage(activity, getClass().getName())
                .compose(ProviderFactory.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(model -> onUserFrameImageLoaded(model), RxClickUtils.errorConsumer());
    }

    /**
     * 发送本地图片
     *
     * @param path 本地图片路径
     */
    private void sendLocalImage(String path) {
        // Only the newest image is tracked, so the pending list and the range counter start over
        // on every send.
        pendingMsgs.clear();
        counter = 0;
        MsgListModel.MsgItem pendingItem = new MsgListModel.MsgItem();
        RoomUserModel user = new RoomUserModel();
        user.setAvatar(LoginStore.getAvatar());
        user.setId(LoginStore.getUserId());
        pendingItem.setFromUser(user);
        pendingItem.setMsgType(MsgType.IMAGE.getCode());
        pendingItem.setIsMe(1);
        // The tag links this placeholder to its upload result; nanoTime keeps it distinct between
        // quick successive sends.
        String imageTag = "image_" + System.nanoTime();
        pendingItem.setImageTag(imageTag);
        pendingItem.setLocalImageUrl(path);
        // Marks the item as still uploading so it is drawn from the local path rather than a
        // remote URL.
        pendingItem.setUpload(true);
        // The placeholder is shown before any network work, so the user sees the image at once.
        addMsgItem(pendingItem);
        pendingMsgs.add(pendingItem);
        adapter2.notifyDataSetChanged();

        // Set before loading so that code run by loadMessagesInRange sees an image in flight.
        hasPendingImage = true;
        // Passes the range from counter (0) to the list size (1) over the single pending item.
        loadMessagesInRange(counter, pendingMsgs.size(), pendingMsgs);
    }

    /**
     * 上传图片
     *
     * @param path       图片路径
     * @param imageTag   图片标识
     * @param emitter    发送结果回调
     */
    private void uploadImage(String path, String imageTag, ObservableEmitter<Boolean> emitter) {
        HashMap<String, String> extra = new HashMap<>();
        // The tag travels with the upload so the resulting message can be matched to its
        // placeholder.
        extra.put("image_tag", imageTag);
        uploadClient.upload("ChatPage", path, extra)
                .flatMap(images -> {
                    return sendImageMessage(imageTag, images);
                }).compose(ProviderFactory.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe((Consumer<Boolean>) s -> emitSendResult(emitter, s), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtils2.show(getBaseActivity(), R.string.answer_ask_send_fail);
                        // The failure path still emits true once the toast is shown, so whatever
                        // waits on the emitter continues.
                        emitter.onNext(true);
                    }
                });
    }

    /**
     * Asks for confirmation first; the call request goes out only on confirm and when a client
     * user exists.
     */
    private void refreshChatRoom() {
        ConfirmDialog2 dialog = new ConfirmDialog2(getBaseActivity(), getBaseActivity());
        dialog.setTitle(getString3(R.string.answer_chat_calling_title))
                .setContent(getString3(R.string.answer_chat_calling_text))
                .setCancelText(getString3(R.string.answer_chat_calling_noneed))
                .setContentGravity(Gravity.START)
                .showForResult()
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe(new Consumer<ConfirmDialog2.Result>() {
                    @Override
                    public void accept(ConfirmDialog2.Result result) throws Exception {
                        if (result.isConfirm()) {
                            RoomUserModel user = getClientUser();
                            if (user != null) {
                                AnswerApi.requestCall(getBaseActivity(), "ChatPage", user.getId())
                                        .compose(ProviderFactory.ioToMain())
                                        .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                                        .subscribe(new Consumer<HttpModel>() {
                                            @Override
                                            public void accept(HttpModel model) throws Exception {
                                                // The server's message is shown whatever the result,
                                                // so success and refusal both reach the user.
                                                HttpErrorUtils.showMsg(model.getMsg());
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable e) throws Exception {
                                                HttpErrorUtils.showError();
                                            }
                                        });
                            }
                        }
                    }
                }, RxClickUtils.errorConsumer());
    }

    private void showRelaxDialog() {
        // The setting is cleared before showing, so the dialog appears at most once even if the
        // user leaves without choosing.
        DashiBaseSettings.setShowRelax(false);
        hasMore = false;
        DialogConfig config = new DialogConfig(activity, activity);
        config.setShowClose(true);
        DialogStyle dialogStyle = new DialogStyle();
        // Falls back to built-in strings when the server gave no title or content, including an
        // empty string.
        dialogStyle.setTitle(TextUtils.isEmpty(popupTitle)?getString3(R.string.answer_relax_dialog_title): popupTitle)
                .setContent(TextUtils.isEmpty(relaxContent)?getString3(R.string.answer_relax_dialog_content): relaxContent)
                .setConfirmText(getString3(R.string.answer_relax_dialog_confirm))
                .setShowConfirm(true);
        config.setStyle(dialogStyle);
        // Touching outside cannot dismiss it, so the dialog closes only through confirm, which
        // opens the relax page, or through cancel.
        config.setCanceledOnTouchOutside(false);
        config.setOnConfirmListener(() -> openRelaxPage());
        config.setOnCancelListener(() -> confirmCancelAsk());
        config.show();
    }

    private GuessYouWantCardModel guessCard;

    private void initGuessCardList() {
        // Counters and the ask prompt flag are reset when the card list replaces the chat view.
        AnswerCountPresenter.reset();
        AskTeacherPrefs.setNeedShow(false);
        guessCardView.setVisibility(View.VISIBLE);
        guessCardContainer.setVisibility(View.VISIBLE);
        Items items = new Items();
        items.add(guessCard);
        // A separate adapter holding only the guess card; it replaces the recycler view's current
        // adapter.
        MultiTypeAdapter adapter = new RAdapter(items);
        // Picking a product on the card sends it as a relax message with its source.
        adapter.register(GuessYouWantCardModel.class, new GuessYouWantCardBinder(activity, (product, source) -> {
            sendRelaxMsg(product, source);
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 请求获取卡片以及服务枚举列表
     */
    private void requestCouponService(int index, CouponMsg couponMsg) {
        String userCouponId = couponMsg.getUserCouponId();
        // Assumes a client user is already present; a null user would throw here.
        String userId = getClientUser().getId();
        AnswerApi.requestCouponServices(getBaseActivity(), getClass().getSimpleName(), userId, userCouponId)
                .compose(ProviderFactory.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe(new WaitLoadingObserver<HttpModel<HttpListModel<IMServerCardModel>>>(getBaseActivity(), getBaseActivity()) {
                    @Override
                    public void onNext(HttpModel<HttpListModel<IMServerCardModel>> listHttpModel) {
                        super.onNext(listHttpModel);
                        HttpListModel<IMServerCardModel> dataModel = listHttpModel.getData();
                        // A null data or list just ends the request silently; only an empty list
                        // shows the no-service toast.
                        if (dataModel != null && dataModel.getList() != null) {
                            // The cast is needed because putParcelableArrayList only accepts an
                            // ArrayList.
                            ArrayList<IMServerCardModel> list = (ArrayList<IMServerCardModel>) dataModel.getList();
                            if (ListUtils.isEmpty(list)) {
                                ToastUtils2.show(getBaseActivity(), R.string.answer_ask_coupon_no_advance);
                                return;
                            }
                            Bundle extra = new Bundle();
                            // The user id and the service list travel to the fragment under these
                            // keys.
                            extra.putString("ext_data", userId);
                            extra.putParcelableArrayList("ext_data_1", list);
                            CouponServiceFragment fragment = CouponServiceFragment.newInstance(extra);
                            fragment.show(getBaseActivity(), new CouponServiceHelper.OnCouponUsedListener() {
                                @Override
                                public void onCouponUsed() {
                                    // Marks the coupon as used in place and redraws, so its card
                                    // changes state without a reload.
                                    couponMsg.setStatus(CouponState.STATUS_USED.getCode());
                                    adapter2.notifyDataSetChanged();
                                }
                            }, getChatView());
                            fragment.show(getBaseActivity().getSupportFragmentManager(), getClass().getName());
                        }
                    }
                });
    }


}
