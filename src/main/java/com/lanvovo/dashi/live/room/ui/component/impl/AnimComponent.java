/*
 * Drives the live room's animation layer: like hearts, user-entry, reward and reservation danmu
 * strips, the announcement flow view, gift and URL animations, and shop-cart pop-ups that offer a
 * service card or preset questions. Incoming events are appended to one of three DanMuQueue
 * instances and drained one item at a time, and a lane's end callback or a timer pulls the next
 * item. bindView must run before initData, because initData dereferences the views that bindView
 * finds. Shop-cart pops and reservation strips exclude each other: a pop hides running reservation
 * strips, and new reservations wait while a pop is visible. reset resets every registered
 * Recyclable and clears all three queues, and the like-bitmap cache is recycled when the lifecycle
 * is destroyed.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.room.contract.ComponentProvider;
import com.lanvovo.dashi.live.room.contract.RoomAnimView;
import com.lanvovo.dashi.live.room.component.contract.RoomNoticeView;
import com.lanvovo.dashi.live.room.component.contract.RoomPraiseView;
import com.lanvovo.dashi.live.room.contract.RoomSeatApplyView;
import com.lanvovo.dashi.live.room.contract.ConsultCardRecord;
import com.lanvovo.dashi.live.room.component.contract.ImView;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.RoomNoticeModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.widget.animation.LocalAnimationBlock;
import com.lanvovo.dashi.live.room.widget.animation.AnimationQueueHolder;
import com.lanvovo.dashi.live.room.widget.animation.PaiPanAnimationHolder;
import com.lanvovo.dashi.live.room.widget.animation.StarSkyAnimationHolder;
import com.lanvovo.dashi.live.room.widget.animation.sequence.StepManager;
import com.lanvovo.dashi.live.room.widget.danmu.BaseDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuActionCallback;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuItem;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuQueue;
import com.lanvovo.dashi.live.room.widget.danmu.Recyclable;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentListener;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuAdapter;
import com.lanvovo.dashi.live.room.widget.danmu.enter.EnterDanmuData;
import com.lanvovo.dashi.live.room.widget.danmu.enter.EnterDanmuItem;
import com.lanvovo.dashi.live.room.widget.danmu.reservate.ReservateDanMuAdapter;
import com.lanvovo.dashi.live.room.widget.danmu.reservate.ReservateDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.danmu.reward.RewardDanMuModel;
import com.lanvovo.dashi.live.room.widget.danmu.reward.RewardDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.danmu.shopcart.ShopCartPopLayout;
import com.lanvovo.dashi.live.room.widget.danmu.shopcart.ShopCartQuestionLayout;
import com.lanvovo.dashi.live.room.widget.notice.NoticeFlowView;
import com.lanvovo.dashi.live.room.widget.praiselayout.PraiseLayout;
import com.lanvovo.dashi.live.room.widget.praiselayout.PraiseLayoutLifecycleObserver;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMServiceReservationModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.fm.FMService;
import com.talvavan.lingjidashi.base.lib.config.ConfigManager;
import com.talvavan.lingjidashi.base.lib.config.RemoteConfig;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.listener.OnSingleClickListener;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;
import com.opensource.svgaplayer.SVGAImageView;
import com.dormenex.service.helper.ServerCardBinder;

import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Description:直播间面板动画的实现
 */

public class AnimComponent extends BaseRoomComponent implements RoomAnimView,
        RoomPraiseView,
        RoomNoticeView,
        RoomComponentListener {

    /**
     * 点赞动画资源
     */
    private static final int[] heartAnimResIds = {
            R.drawable.live_room_heart_1,
            R.drawable.live_room_heart_2,
            R.drawable.live_room_heart_3
    };
    /**
     * Used when the room is not in heart mode; all three entries name the same drawable, so the
     * random pick in randomAnimBitmap always returns that image.
     */
    private static final int[] defaultAnimResIds = {
            R.drawable.live_room_pb_small,
            R.drawable.live_room_pb_small,
            R.drawable.live_room_pb_small
    };
    /**
     * 进场弹幕队列
     */
    private final DanMuQueue enterDanMuQueue = new DanMuQueue();
    /**
     * 打赏弹幕队列
     */
    private final DanMuQueue rewardDanMuQueue = new DanMuQueue();
    /**
     * 预约弹幕队列
     */
    private final DanMuQueue reservateDanMuQueue = new DanMuQueue();
    /**
     * 内部组件列表 - 用于重置
     */
    private List<Recyclable> components2;
    /**
     * Both pop layouts stay null until the first shop-cart event needs them; isShopCartShowing and
     * onShopCartReceived null-check them for that reason.
     */
    private ShopCartQuestionLayout questionLayout;
    private ShopCartPopLayout popLayout;
    /**
     * 点赞图片的缓存
     */
    private SparseArray<SoftReference<Bitmap>> bitmapCache = new SparseArray<>();
    /**
     * One model instance is reused by every loadNotice call; only its notice text is replaced.
     */
    private RoomNoticeModel noticeModel = new RoomNoticeModel();
    /**
     * Two reservation lanes; showNextReservate fills lane one first, and setReservateMargins moves
     * whichever lane is used into the top slot.
     */
    private ReservateDanMuRoadView<IMServiceReservationModel.ReservationModel> reservateOneRoadView;
    private ReservateDanMuRoadView<IMServiceReservationModel.ReservationModel> reservateTwoRoadView;
    /**
     * rewardTwoRoadView is bound to the layout's reward_dan_mu_road_view_one and is the lane
     * filled first; rewardOneRoadView is the second lane.
     */
    private RewardDanMuRoadView rewardOneRoadView;
    private RewardDanMuRoadView rewardTwoRoadView;
    /**
     * Captured once in bindView, then mutated and reapplied by setReservateMargins instead of
     * allocating new params.
     */
    private FrameLayout.LayoutParams reservateOneParams;
    private FrameLayout.LayoutParams reservateTwoParams;
    /**
     * 用户进场弹幕
     */
    private BaseDanMuRoadView<EnterDanmuData> userEnterRoadView;
    /**
     * 点赞动画
     */
    private PraiseLayout praiseLayout;
    /**
     * 默认礼物动画播放器
     **/
    private LocalAnimationBlock localAnimationBlock;
    /**
     * 按地址播放的动画队列
     **/
    private AnimationQueueHolder textAnimPlayer;
    /**
     * 入场动画播放器
     **/
    private PaiPanAnimationHolder enterAnimPlayer;
    /**
     * 礼物动画播放器
     **/
    private StarSkyAnimationHolder giftAnimPlayer;
    /**
     * Target view for the optional SVGA effect that accompanies a user-entry strip.
     */
    private SVGAImageView enterSvgaView;
    /**
     * Shared source for the like image choice and for the 1–3 likes played after login.
     */
    private Random random = new Random();
    /**
     * One StepManager is shared by all four animation holders and receives svgaPlayer in
     * initNoticeView, so it must exist before either init method runs.
     */
    private StepManager animationContainer;
    private SVGAAnimationPlayer svgaPlayer;
    /**
     * Horizontal pixel range in which onPraiseAt accepts a like; set once from the screen width in
     * the constructor.
     */
    private float leftBound, rightBound;
    private NoticeFlowView noticeFlowView;

    /**
     * With a 1080 px wide screen, leftBound becomes 108 and rightBound 972, so a like at x = 50 or
     * x = 1000 is ignored.
     */
    public AnimComponent() {
        // 只在屏幕横向 10% 到 90% 的范围内响应点赞
        float screenWidth = DensityUtils.getScreenWidth(getActivity());
        leftBound = 0.1F * screenWidth;
        rightBound = screenWidth * 0.9F;
    }

    /**
     * 入队打赏弹幕
     *
     * @param rewardDanMu 打赏弹幕
     */
    private void queueRewardDanMu(DanMuItem<RewardDanMuModel> rewardDanMu) {
        // Appends the item, then immediately asks showNextReward to place the head of the queue in
        // a free reward lane.
        rewardDanMuQueue.addLast(rewardDanMu);
        showNextReward();
    }

    /**
     * First-consume users get the service-card pop; everyone else gets the question pop.
     */
    private void showShopCart(IMShopCartModel shopCartModel) {
        if (isFirstConsume()) {
            showServicePop(shopCartModel);
        } else {
            showQuestionPop(shopCartModel);
        }
    }

    /**
     * Picks a random drawable for the current like mode and caches the decoded Bitmap per resource
     * id behind a SoftReference; if the cache has no entry or the garbage collector cleared it,
     * the resource is decoded again and the entry is replaced.
     */
    private Bitmap randomAnimBitmap() {
        int resId;
        if (getRoomViewModel().isHeartAnim()) {
            resId = heartAnimResIds[random.nextInt(heartAnimResIds.length)];
        } else {
            resId = defaultAnimResIds[random.nextInt(defaultAnimResIds.length)];
        }
        SoftReference<Bitmap> bitmapRef = bitmapCache.get(resId);
        Bitmap bitmap = null;
        if (bitmapRef != null) {
            bitmap = bitmapRef.get();
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
            bitmapCache.put(resId, new SoftReference<>(bitmap));
        }
        return bitmap;
    }

    /**
     * Reports the announcement being hidden; it does nothing without room information, but it
     * expects the room and host models inside it to be present.
     */
    private void reportLiveAction() {
        RoomInformationModel roomInformation = getRoomInfo3();
        if (roomInformation != null) {
            IMRoomInfoModel roomInfo = roomInformation.getRoomInfo();
            IMSendUserModel hostInfo = roomInfo.getHostInfo();
            LiveRoomTracker.trackAnnounceHideClick(getContext(), roomInfo.getLiveId(), hostInfo.getUid(), roomInfo.getId());
        }
    }

    /**
     * Called before either shop-cart pop is shown, so that a running reservation strip does not
     * overlap the pop.
     */
    private void hideShopCartPops() {
        if (reservateOneRoadView.isAnimating()) {
            reservateOneRoadView.hideCurrentView();
        }
        if (reservateTwoRoadView.isAnimating()) {
            reservateTwoRoadView.hideCurrentView();
        }
    }

    /**
     * 默认动画播放完成回调
     */
    private Unit onLocalAnimFinished() {
        // Passed as the completion callback to LocalAnimationBlock in initAnimViews; the end of a
        // local gift animation gives the reward queue a chance to advance.
        showNextReward();
        return null;
    }

    /**
     * Records two tracking events, then sends the chosen question as an IM text message to the
     * room's group. The question layout is hidden even when room info is missing and nothing is
     * sent.
     */
    private void submitQuestion(String question) {
        RoomInformationModel roomInformation = getRoomInfo3();
        if (roomInformation != null) {
            IMRoomInfoModel roomInfo = roomInformation.getRoomInfo();

            LiveRoomTracker.trackQuestionClick(getContext(), roomInfo.getLiveId(), roomInfo.getHostInfo().getUid(), roomInfo.getId());

            LiveRoomTracker.trackQuestionCardClick(getContext(), roomInfo.getId(), question);
            ImView provider = getRoomHost().getImComponent();
            if (provider != null) {
                // Both handlers are empty, so the outcome is ignored; because an error consumer is
                // supplied, a send failure is not routed to RxJava's global error handler.
                provider.sendTextMessage(roomInfo.getImGroupId(), getSendUser(), new IMTextModel(question)).subscribe(sent -> {
                }, error -> {
                });
            }
        }
        questionLayout.hide();
    }

    private void showNextReservate() {
        // Reservations wait while a shop-cart pop is visible; this check runs before take, so the
        // item stays queued until a later call.
        if (!reservateDanMuQueue.hasItems() || getRoomHost().getAnimComponent() == null) {
            return;
        }
        if (getRoomHost().getAnimComponent().isShopCartShowing()) {
            return;
        }
        // take may still return null, so the result is checked again even though the queue
        // reported that it has items.
        DanMuItem any = reservateDanMuQueue.take();
        if (any == null) {
            return;
        }
        Object object = any.getData();
        if (object instanceof IMServiceReservationModel.ReservationModel) {
            IMServiceReservationModel.ReservationModel obj = ((IMServiceReservationModel.ReservationModel) object);
            // Lane one idle: margins become 36 dp for lane one and 0 dp for lane two. Lane one
            // busy but lane two idle: 0 dp and 36 dp, which places the new strip at the top.
            if (!reservateOneRoadView.isAnimating()) {
                // 第一条
                setReservateMargins(36, 0);
                reservateOneRoadView.addItem(obj);
                reservateOneRoadView.showReservation(obj);
            } else if (!reservateTwoRoadView.isAnimating()) {
                // 第二条
                setReservateMargins(0, 36);
                reservateTwoRoadView.addItem(obj);
                reservateTwoRoadView.showReservation(obj);
            }
            // Runs after either branch, so the next reservation is attempted after this item's
            // wait duration.
            scheduleReservate(obj);
        }
    }

    /**
     * 显示下一个打赏弹幕
     */
    private void showNextReward() {
        // Puts the head reward into the first inactive lane, checking rewardTwoRoadView before
        // rewardOneRoadView.
        if (!rewardDanMuQueue.hasItems()) {
            return;
        }
        DanMuItem any = rewardDanMuQueue.take();
        if (any == null) {
            return;
        }
        Object object = any.getData();
        if (object instanceof RewardDanMuModel) {
            RewardDanMuModel obj = ((RewardDanMuModel) object);
            if (!rewardTwoRoadView.isActive()) {
                // 第一条
                rewardTwoRoadView.setRewardDanMu(obj);
            } else if (!rewardOneRoadView.isActive()) {
                // 第二条
                rewardOneRoadView.setRewardDanMu(obj);
            }
        }
    }

    /**
     * 显示下一条进场弹幕
     */
    private void showNextEnterDanMu() {
        // There is only one entry lane; onUserEnterDanMu calls this only when that lane is not
        // animating, and the lane's end callback calls it again.
        if (!enterDanMuQueue.hasItems()) {
            return;
        }
        DanMuItem any = enterDanMuQueue.take();
        if (any == null) {
            return;
        }
        Object object = any.getData();
        if (object instanceof EnterDanmuData) {
            EnterDanmuData data = ((EnterDanmuData) object);
            userEnterRoadView.showItem(data);
            userEnterRoadView.playEnterAnimation();
            // The SVGA effect is optional and plays only when the entry data carries a non-empty
            // URL.
            if (!TextUtils.isEmpty(data.getSvgaUrl())) {
                svgaPlayer.playFromUrl(data.getSvgaUrl(), enterSvgaView, null);
            }
        }
    }

    /**
     * 等待该预约弹幕的停留时长后，显示下一条预约弹幕
     *
     * @param reservationModel 预约弹幕数据
     */
    private void scheduleReservate(IMServiceReservationModel.ReservationModel reservationModel) {
        // waitDuration is in seconds and is converted to whole milliseconds, so 2.5 becomes 2500
        // ms and fractions below a millisecond are cut off. The timer is bound to the component's
        // lifecycle owner through LifecycleTransformers.
        RxClickUtils.timer((int) (reservationModel.getWaitDuration() * 1000.0), TimeUnit.MILLISECONDS)
                .compose(ProviderFactory.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        showNextReservate();
                    }
                });
    }

    /**
     * 设置两条预约弹幕的顶部边距
     *
     * @param oneTopMargin 第一条预约弹幕的顶部边距(dp)
     * @param twoTopMargin 第二条预约弹幕的顶部边距(dp)
     */
    private void setReservateMargins(int oneTopMargin, int twoTopMargin) {
        // Margins are given in dp and converted to pixels on every call; reassigning the layout
        // params makes each lane lay out again at its new offset.
        reservateOneParams.topMargin = DensityUtils.dp2px(getContext(), oneTopMargin);
        reservateOneRoadView.setLayoutParams(reservateOneParams);
        reservateTwoParams.topMargin = DensityUtils.dp2px(getContext(), twoTopMargin);
        reservateTwoRoadView.setLayoutParams(reservateTwoParams);
    }

    private void registerDataStoreListener() {
        // Registers this component with the room helper under its own class; called from
        // onLifecycleCreate.
        getRoomHelper().setLiveRoomDataStoreListener(getClass(), this);
    }

    @Override
    protected void initData() {
        // The SVGA player and the StepManager must exist before initAnimViews and initNoticeView,
        // because both methods hand these objects to other classes.
        svgaPlayer = new SVGAAnimationPlayer(getContext());
        animationContainer = new StepManager();

        initAnimViews();
        initNoticeView();

        // Ties the praise layout to the lifecycle owner through PraiseLayoutLifecycleObserver.
        PraiseLayoutLifecycleObserver.create(getLifecycleOwner(), praiseLayout);
        userEnterRoadView.setOnDanMuActionCallback(new DanMuActionCallback() {
            @Override
            public void onDanMuEnd() {
                showNextEnterDanMu();
            }
        });
        userEnterRoadView.setAdapter(new EnterDanmuItem(getActivity()));
        // One callback instance serves both reward lanes, so the end of either lane pulls the next
        // queued reward.
        DanMuActionCallback callback = new DanMuActionCallback() {
            @Override
            public void onDanMuEnd() {
                super.onDanMuEnd();
                showNextReward();
            }
        };
        rewardTwoRoadView.setOnDanMuActionCallback(callback);
        rewardOneRoadView.setOnDanMuActionCallback(callback);
        // Each reservation lane gets its own adapter instance.
        reservateOneRoadView.setAdapter(new ReservateDanMuAdapter());
        reservateTwoRoadView.setAdapter(new ReservateDanMuAdapter());
    }

    @Override
    protected void bindView(View root) {
        FrameLayout animationLayer = (FrameLayout) root.findViewById(R.id.animation_layer);
        noticeFlowView = (NoticeFlowView) root.findViewById(R.id.notice_flow_view);
        praiseLayout = (PraiseLayout) root.findViewById(R.id.praise_layout);
        enterSvgaView = (SVGAImageView) root.findViewById(R.id.animation_enter_view);
        userEnterRoadView = (BaseDanMuRoadView) root.findViewById(R.id.user_enter_dan_mu_road_view);
        // The field names and view ids are crossed: rewardTwoRoadView takes view _one and
        // rewardOneRoadView takes view _two; the rest of the class treats rewardTwoRoadView as the
        // first lane.
        rewardTwoRoadView = (RewardDanMuRoadView) root.findViewById(R.id.reward_dan_mu_road_view_one);
        rewardOneRoadView = (RewardDanMuRoadView) root.findViewById(R.id.reward_dan_mu_road_view_two);
        reservateOneRoadView = (ReservateDanMuRoadView) root.findViewById(R.id.reservate_dan_mu_road_view_one);
        reservateTwoRoadView = (ReservateDanMuRoadView) root.findViewById(R.id.reservate_dan_mu_road_view_two);
        reservateOneParams = (FrameLayout.LayoutParams) reservateOneRoadView.getLayoutParams();
        reservateTwoParams = (FrameLayout.LayoutParams) reservateTwoRoadView.getLayoutParams();
        // Order of registration is the order in which reset resets the views; the lazily created
        // shop-cart pops are added later when they are shown.
        components2 = new ArrayList<>();
        components2.add(noticeFlowView);
        components2.add(userEnterRoadView);
        components2.add(rewardTwoRoadView);
        components2.add(rewardOneRoadView);
        components2.add(reservateOneRoadView);
        components2.add(reservateTwoRoadView);
    }

    private void initAnimViews() {
        // All four holders share the same StepManager.
        giftAnimPlayer = new StarSkyAnimationHolder(animationContainer);
        enterAnimPlayer = new PaiPanAnimationHolder(animationContainer);
        textAnimPlayer = new AnimationQueueHolder(animationContainer);
        localAnimationBlock = new LocalAnimationBlock(animationContainer, this::onLocalAnimFinished);
    }

    /**
     * Attaches the SVGA player to the StepManager and inflates its steps into the activity's
     * content view, so the steps sit above the room's own layout.
     */
    private void initNoticeView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        animationContainer.attachPlayer(svgaPlayer);
        View contentView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        animationContainer.inflateSteps(layoutInflater, (ViewGroup) contentView);
    }

    private void reportNoticeShow() {
        RoomInformationModel roomInformation = getRoomInfo3();
        if (roomInformation != null) {
            IMRoomInfoModel roomInfo = roomInformation.getRoomInfo();
            IMSendUserModel hostInfo = roomInfo.getHostInfo();
            LiveRoomTracker.trackAnnounceShowClick(getContext(), roomInfo.getLiveId(), hostInfo.getUid(), roomInfo.getId());
        }
    }


    /**
     * 提问
     */
    private void showQuestionPop(IMShopCartModel shopCartModel) {
        // Returns without showing anything when the model has no questions.
        List<IMShopCartModel.QuestionModel> questionList = shopCartModel.getQuestion();
        if (questionList == null || questionList.isEmpty()) {
            return;
        }
        if (questionLayout == null) {
            // A ViewStub can be inflated only once and then leaves the hierarchy, so the layout is
            // first looked up by its own id and the stub is used only as a fallback.
            questionLayout = (ShopCartQuestionLayout) getRootView().findViewById(R.id.shopcart_question_pop_layout);
            if (questionLayout == null) {
                ViewStub viewStub = (ViewStub) getRootView().findViewById(R.id.live_room_shopcart_ask_question_vs);
                questionLayout = (ShopCartQuestionLayout) viewStub.inflate();
            }
        }
        if (components2 != null) {
            // Registering the pop in components2 lets reset reach it as well.
            components2.add(questionLayout);
        }
        hideShopCartPops();
        // The pop is shown for the model's duration, and the question the user picks is passed to
        // submitQuestion.
        questionLayout.showQuestion(shopCartModel.getDuration(), getLifecycleOwner(), questionList, this::submitQuestion);
    }

    private void showServicePop(IMShopCartModel shopCartModel) {
        List<IMServerCardModel> serverList = shopCartModel.getServer();
        // Returns without showing anything when there are no server cards; when there are several,
        // only the first is shown.
        if (serverList == null || serverList.isEmpty()) {
            return;
        }
        if (popLayout == null) {
            popLayout = (ShopCartPopLayout) getRootView().findViewById(R.id.shopcart_pop_layout);
            if (popLayout == null) {
                ViewStub viewStub = (ViewStub) getRootView().findViewById(R.id.live_room_shopcart_default_service_vs);
                popLayout = (ShopCartPopLayout) viewStub.inflate();
            }
        }
        if (components2 != null) {
            components2.add(popLayout);
        }
        TextView serviceTitle = (TextView) popLayout.findViewById(R.id.shopcart_pop_title);
        TextView contentView = (TextView) popLayout.findViewById(R.id.shopcart_pop_content);
        TextView discountView = (TextView) popLayout.findViewById(R.id.shopcart_pop_discount);
        TextView priceView = (TextView) popLayout.findViewById(R.id.server_price);
        TextView originPriceView = (TextView) popLayout.findViewById(R.id.server_price_origin);
        final IMServerCardModel serverCard = serverList.get(0);
        serviceTitle.setText(serverCard.getName());
        contentView.setText(serverCard.getIntro());
        // The discount badge is removed from the layout with GONE, rather than hidden with
        // INVISIBLE, when the card has no discount.
        if (serverCard.isDiscount()) {
            discountView.setVisibility(View.VISIBLE);
        } else {
            discountView.setVisibility(View.GONE);
        }
        priceView.setTag("Live");
        ServerCardBinder.bindServerPrice(getContext(), serverCard, priceView, originPriceView);
        // A click records the card-pop event when room info exists, hides the pop and asks the pay
        // component to start payment for this card.
        popLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // to service buy page
                RoomInformationModel roomInformation = getRoomInfo3();
                if (roomInformation != null) {
                    IMRoomInfoModel roomInfo = roomInformation.getRoomInfo();
                    LiveRoomTracker.trackLiveCardPop(getActivity(), roomInfo.getLiveId(), serverCard.getId(), roomInfo.getId());
                }
                popLayout.hide();
                getRoomHost().getPayComponent().requestPay(serverCard, OrderSourceEnum.LJDS_ZBFWTCXD);
            }
        });
        hideShopCartPops();
        // Reservation strips are hidden before the pop appears for the model's duration.
        popLayout.showForSeconds(shopCartModel.getDuration(), getLifecycleOwner());
    }

    @Override
    public void loadNotice() {
        // The announcement text is rebound on every call, and a fresh hide callback replaces any
        // earlier one.
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        noticeModel.setNotice(roomInfo.getAnnouncement());
        noticeFlowView.bindNotice(noticeModel);
        noticeFlowView.setCallback(new NoticeFlowView.FlowCallback() {
            @Override
            public void onHide(boolean auto) {
                // The first time the notice hides in a live that is not resumed, a service
                // recommendation is requested and the callback is cleared, so this fires at most
                // once per loadNotice call.
                if (!roomInfo.isResumeLive()) {
                    requestServiceRecommend();
                    noticeFlowView.setCallback(null);
                }
            }

            @Override
            public void onShow() {
            }
        });
    }

    @Override
    public void onPraiseAt(int x, int y) {
        // Likes outside the horizontal bounds, or from users without speak permission, are dropped
        // before a bitmap is decoded.
        if (x < leftBound || x > rightBound) {
            return;
        }
        if (!getRoomHelper().isSpeakPermitted()) {
            return;
        }
        Bitmap bitmap = randomAnimBitmap();
        // The completion callback is intentionally empty; the praise layout only needs the bitmap
        // and the tap position.
        final org.limlee.hipraiseanimationlib.HiPraiseWithCallback paAnimInfo
                = new org.limlee.hipraiseanimationlib.HiPraiseWithCallback(bitmap, () -> {
            // no listener
        });
        praiseLayout.addPraise(paAnimInfo, x, y);
    }

    @Override
    public void playAnimByUrl(String url) {
        // URLs are queued, so a new animation waits for the ones already enqueued.
        textAnimPlayer.enqueue(url);
    }

    @Override
    public void playEnterAnim() {
        enterAnimPlayer.play();
    }

    @Override
    public void playGiftAnim(int resId) {
        localAnimationBlock.play(resId);
    }

    @Override
    public void stopGiftAnim() {
        localAnimationBlock.dismiss();
    }

    @Override
    public void hidePraise() {
        // Hiding also stops the praise animation, so the hidden layout keeps no running animation.
        praiseLayout.setVisibility(View.GONE);
        stopPraise();
    }

    @Override
    public void reset() {
        // Each registered view resets first, then the queues are cleared, so no end callback can
        // pull an item that belongs to the old state.
        if (components2 != null) {
            for (Recyclable c : components2) {
                c.reset();
            }
        }
        rewardDanMuQueue.clear();
        reservateDanMuQueue.clear();
        enterDanMuQueue.clear();
    }

    @Override
    public void onLoginState(LoginStateModel loginState) {
        // Null states and relogins are ignored; only a fresh successful login shows likes.
        if (loginState == null) {
            return;
        }
        if (loginState.isRelogin()) {
            return;
        }
        if (loginState.isLoginSuccess()) {
            if (praiseLayout.getVisibility() != View.VISIBLE) {
                praiseLayout.setVisibility(View.VISIBLE);
            }
            // Three seconds after login, 1 to 3 likes are played, since random.nextInt(3) returns
            // 0, 1 or 2.
            RxClickUtils.timer(3000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            playPraiseTimes(random.nextInt(3) + 1);
                        }
                    });
        }
    }

    @Override
    public void setPraiseEndMargin(int margin) {
        // Cast to MarginLayoutParams so the end margin can be set; it is applied by reassigning
        // the params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) praiseLayout.getLayoutParams();
        params.setMarginEnd(margin);
        praiseLayout.setLayoutParams(params);
    }

    @Override
    public boolean isShopCartShowing() {
        // True when either shop-cart pop has been created and is currently showing.
        if (questionLayout != null && questionLayout.isShowing()) {
            return true;
        }
        return popLayout != null && popLayout.isShowing();
    }

    @Override
    public void showPraise() {
        praiseLayout.setVisibility(View.VISIBLE);
        startPraise();
    }

    @Override
    public void requestServiceRecommend() {
        // Requests a service recommendation only when the remote config key is enabled (it
        // defaults to true), room and user data exist, both uids are non-empty and differ, so the
        // host never sees a recommendation for their own room, and the room names a recommended
        // server.
        boolean enable = ConfigManager.getInstance().getBoolean("enable_live_service", true);
        if (!enable) {
            return;
        }
        RoomInformationModel roomInformation = getRoomInfo3();
        if (roomInformation == null) {
            return;
        }
        IMRoomInfoModel roomInfoModel = roomInformation.getRoomInfo();
        IMSendUserModel userInfo = getSendUser();
        if (roomInfoModel == null || userInfo == null) {
            return;
        }
        String otherUid = roomInfoModel.getUid();
        String currentUid = userInfo.getUid();
        if (TextUtils.isEmpty(otherUid) || TextUtils.isEmpty(currentUid) || otherUid.equals(currentUid)) {
            return;
        }
        String recommendServerId = roomInfoModel.getRecommendServerId();
        if (TextUtils.isEmpty(recommendServerId)) {
            return;
        }
        IMSendUserModel hostInfo = roomInfoModel.getHostInfo();
        // getTag, the class name, is passed as the request tag, and the request is bound to the
        // component's lifecycle owner.
        LiveRoomApi.fetchServerCardsByIds(getContext(), getTag(), recommendServerId, hostInfo.getUid())
                .compose(ProviderFactory.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new HttpObserver<HttpModel<List<IMServerCardModel>>>() {
                    @Override
                    public void onNext(HttpModel<List<IMServerCardModel>> httpResult) {
                        List<IMServerCardModel> data = httpResult.getData();
                        if (data != null && !data.isEmpty()) {
                            // The result is wrapped as a shop-cart model with duration 5 and the
                            // room's recommended questions, and passed to onShopCartReceived so
                            // the same visibility and role checks apply as for pushed shop-cart
                            // messages.
                            IMShopCartModel shopCartModel = new IMShopCartModel();
                            shopCartModel.setDuration(5);
                            shopCartModel.setServer(data);
                            shopCartModel.setQuestion(roomInfoModel.getRecommendQuestion());
                            onShopCartReceived(shopCartModel);
                        }
                    }
                });
    }

    @Override
    public void playPraiseOnce() {
        // Plays one like at the bottom centre of the praise layout; with a 200×600 px layout that
        // is (100, 600). These coordinates are relative to the layout but are checked against the
        // screen-width bounds in onPraiseAt.
        onPraiseAt(praiseLayout.getWidth() / 2, praiseLayout.getHeight());
    }

    @Override
    public void toggleNotice() {
        // Each toggle records the matching show or hide event before changing visibility.
        if (noticeFlowView.isShowing()) {
            reportLiveAction();
            noticeFlowView.hide(true);
        } else {
            reportNoticeShow();
            noticeFlowView.show();
        }
    }

    @Override
    public void onRoomInfo(RoomInformationModel roomInfo) {
        // Null-checked because room info can arrive before bindView has found the notice view.
        if (noticeFlowView != null) {
            noticeFlowView.updateCallNotice(roomInfo.getRoomInfo());
        }
    }

    @Override
    public void onControlMic(IMControlmicModel userModel) {
        if (noticeFlowView != null) {
            noticeFlowView.updateMicNotice(getRoomInfoIm(), userModel);
        }
    }

    @Override
    public void onShopCartReceived(IMShopCartModel shopCartModel) {
        RemoteConfig configManager = ConfigManager.getInstance();
        // The same remote switch as in requestServiceRecommend; when it is off, shop-cart messages
        // are dropped.
        boolean enable = configManager.getBoolean("enable_live_service", true);
        if (!enable) {
            return;
        }
        boolean isPopLayoutShow = popLayout != null && popLayout.isShowing();
        final boolean isQuestionLayoutShow = questionLayout != null && questionLayout.isShowing();
        // A new shop-cart message is ignored while either pop is already visible, so messages are
        // dropped rather than queued.
        if (!isPopLayoutShow && !isQuestionLayoutShow) {
            ConsultCardRecord componentProvider = getRoomHost().getConsultCard();
            IMSendUserModel userModel = getRoomViewModel().getCurrentUserLiveData();
            // Only viewers see the pop: the "speaker" role and users who are seated are skipped,
            // and so are states where the consult card or the current user is missing.
            if (componentProvider != null && userModel != null && !userModel.getRole().equals("speaker") && !componentProvider.isUserSeatUp(userModel.getUid())) {
                showShopCart(shopCartModel);
            }
        }
    }

    @Override
    public void startPraise() {
        praiseLayout.start();
    }

    @Override
    public void playGiftAnimOnce() {
        giftAnimPlayer.play();
    }

    @Override
    public void onComponentRelease() {

    }

    /**
     * Class name, used as the HTTP request tag in requestServiceRecommend.
     */
    @Override
    public String getTag() {
        return getClass().getName();
    }

    @Override
    public boolean onBackPressed() {
        // The base class handles back first; otherwise an open notice is closed, the event is
        // recorded, and the back press is consumed.
        if (super.onBackPressed()) {
            return true;
        }
        if (noticeFlowView != null && noticeFlowView.isShowing()) {
            reportLiveAction();
            noticeFlowView.hide(true);
            return true;
        }
        return false;
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        registerDataStoreListener();
    }

    @Override
    protected void onLifecycleDestroy() {
        // Recycles each cached bitmap that is still reachable and not yet recycled, then empties
        // the cache; entries whose soft reference was already cleared are skipped.
        super.onLifecycleDestroy();
        if (bitmapCache != null) {
            for (int i = 0; i < bitmapCache.size(); i++) {
                SoftReference<Bitmap> ref = bitmapCache.valueAt(i);
                if (ref != null) {
                    if (ref.get() != null && !ref.get().isRecycled()) {
                        ref.get().recycle();
                    }
                }
            }
            bitmapCache.clear();
        }
    }

    public void onReservateList(List<IMServiceReservationModel.ReservationModel> reservationList) {
        // Seated users never see reservation strips, and the list is dropped before anything is
        // queued.
        String currentUid = getRoomViewModel().getCurrentUserLiveData().getUid();
        if (getRoomHost().getConsultCard().isUserSeatUp(currentUid)) {
            return;
        }
        for (IMServiceReservationModel.ReservationModel reservationModel : reservationList) {
            DanMuItem item = new DanMuItem<>(reservationModel);
            reservateDanMuQueue.addLast(item);
        }
        // Items are queued even while a shop-cart pop is visible; they are shown later through
        // showNextReservate.
        if (getRoomHost().getAnimComponent().isShopCartShowing()) {
            return;
        }
        showNextReservate();
    }

    public void onRewardDanMu(DanMuItem<RewardDanMuModel> rewardItem) {
        // A reward needs a non-empty animation type and resource URL; otherwise neither audio nor
        // animation plays.
        RewardDanMuModel rewardDanMu = rewardItem.getData();
        if (rewardDanMu == null) {
            return;
        }
        String type = rewardDanMu.getAnimationType();
        String url = rewardDanMu.getAnimationResourceUrl();
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(url)) {
            return;
        }
        switch (type) {
            case "default":
            default:
                break;
        }
        // When the reward has media, it is played through the FMService found by the navigation
        // helper; the URL animation plays whether or not audio is available.
        if (!TextUtils.isEmpty(rewardDanMu.getMedia())) {
            FMService fmService = (FMService) NavigationHelper.navigate("/fms/main");
            if (fmService != null) {
                // play audio
                fmService.playAudio(getActivity(), rewardDanMu.getMedia());
            }
        }
        // 加载网络动画资源
        getRoomHost().getAnimComponent().playAnimByUrl(url);
    }

    public void onRewardDanMuQueued(DanMuItem<RewardDanMuModel> rewardItem) {
        // isActive means a lane is busy, and isEntered means its strip has fully entered and shows
        // a reward that can be compared. If neither lane is busy, the item is queued and shown at
        // once.
        boolean isFirstRewardPlaying = rewardTwoRoadView.isActive();
        boolean isSecondRewardPlaying = rewardOneRoadView.isActive();
        boolean isFirstRewardShowing = rewardTwoRoadView.isEntered();
        boolean isSecondRewardShowing = rewardOneRoadView.isEntered();
        // 两条打赏弹幕都空闲时直接入队
        if (!(isFirstRewardPlaying || isSecondRewardPlaying)) {
            queueRewardDanMu(rewardItem);
            return;
        }
        // A repeat gift from the same uid with the same reward item id updates the count on the
        // strip already showing instead of adding a new strip.
        if (isFirstRewardShowing) {
            // 同一用户的同一礼物则叠加
            RewardDanMuModel showingReward = rewardTwoRoadView.getRewardDanMu();
            RewardDanMuModel toShowReward = rewardItem.getData();
            if (showingReward.getUid().equals(toShowReward.getUid())
                    && showingReward.getRewardItemId().equals(toShowReward.getRewardItemId())) {
                rewardTwoRoadView.refreshCount(toShowReward);
                return;
            }
        }
        if (isSecondRewardShowing) {
            // 同一用户的同一礼物则叠加
            RewardDanMuModel showingReward = rewardOneRoadView.getRewardDanMu();
            RewardDanMuModel toShowReward = rewardItem.getData();
            if (showingReward.getUid().equals(toShowReward.getUid())
                    && showingReward.getRewardItemId().equals(toShowReward.getRewardItemId())) {
                rewardOneRoadView.refreshCount(toShowReward);
                return;
            }
        }
        if (isFirstRewardShowing && isSecondRewardShowing) {
            // When both lanes are showing and both are past their threshold, the new item is
            // queued and the lane with the lower coin value fades out at once. Example: first lane
            // 10 coins, second lane 50 coins, so rewardTwoRoadView fades. On a tie, the second
            // lane fades.
            if (rewardTwoRoadView.isPassedThreshold()
                    && rewardOneRoadView.isPassedThreshold()) {
                RewardDanMuModel rewardOne = rewardTwoRoadView.getRewardDanMu();
                RewardDanMuModel rewardTwo = rewardOneRoadView.getRewardDanMu();
                rewardDanMuQueue.addLast(rewardItem);
                if (rewardOne.getCoin() < rewardTwo.getCoin()) {
                    rewardTwoRoadView.fadeOutNow();
                } else {
                    rewardOneRoadView.fadeOutNow();
                }
                return;
            }
            // Only the first lane is past its threshold: it fades out if it has fewer coins;
            // otherwise the second lane is made to exit faster.
            if (rewardTwoRoadView.isPassedThreshold()) {
                RewardDanMuModel rewardOne = rewardTwoRoadView.getRewardDanMu();
                RewardDanMuModel rewardTwo = rewardOneRoadView.getRewardDanMu();
                rewardDanMuQueue.addLast(rewardItem);
                if (rewardOne.getCoin() < rewardTwo.getCoin()) {
                    rewardTwoRoadView.fadeOutNow();
                } else {
                    rewardOneRoadView.accelerateExit();
                }
                return;
            }
            // Only the second lane is past its threshold: it fades out if it has fewer coins than
            // the first lane; otherwise the first lane is made to exit faster. In each case the
            // freed lane's end callback pulls the queued item.
            if (rewardOneRoadView.isPassedThreshold()) {
                RewardDanMuModel rewardOne = rewardTwoRoadView.getRewardDanMu();
                RewardDanMuModel rewardTwo = rewardOneRoadView.getRewardDanMu();
                rewardDanMuQueue.addLast(rewardItem);
                if (rewardOne.getCoin() > rewardTwo.getCoin()) {
                    rewardOneRoadView.fadeOutNow();
                } else {
                    rewardTwoRoadView.accelerateExit();
                }
                return;
            }
        }
        // 兜底入队
        queueRewardDanMu(rewardItem);
    }

    public void onUserEnterDanMu(DanMuItem<EnterDanmuData> enterItem) {
        // The item is always queued, and it is shown at once only when the single entry lane is
        // idle.
        enterDanMuQueue.addLast(enterItem);
        if (!userEnterRoadView.isAnimating()) {
            showNextEnterDanMu();
        }
    }

    @Override
    public void stopPraise() {
        praiseLayout.stop();
    }

    @Override
    public void playPraiseTimes(int times) {
        for (int i = 0; i < times; i++) {
            playPraiseOnce();
        }
    }
}
