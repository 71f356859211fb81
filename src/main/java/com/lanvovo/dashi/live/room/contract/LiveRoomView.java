package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.applycall.ApplyCallContract;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ApplyForSeatComponent;
import com.lanvovo.dashi.live.room.ui.dialog.listener.RoomDialogListener;
import com.lanvovo.dashi.livestream.model.IMCallTipsPopModel;
import com.lanvovo.dashi.livestream.model.IMFreeConnectModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMPaidConnectModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

/**
 * The main room screen. It also takes on the apply-call contract, so it serves both room and
 * call-application flows.
 */
public interface LiveRoomView extends RoomComponent,
        ApplyCallContract {

    /**
     * 用户下麦
     *
     * @param model 下麦信息
     */
    void onOutSit(IMOutSitModel model);

    /**
     * onLiveStart
     */
    void onLiveStart();

    /**
     * @param userId 用户id
     */
    void showUserInfo(String userId);

    /**
     * 申请上麦检查
     */
    Observable<Boolean> checkSeatAuth(String userId, boolean upOrDown);

    /**
     * 申请上麦，投票上麦申请
     *
     * @param automatic 是否为自动申请（适用于首次进入直播间|上麦后取消申请|老师强制申请）
     *                  true为自动申请（提示不一样），false则为用户点击申请上麦按钮的申请（点击后，不再申请是放弃申请）
     */
    ObservableSource<Boolean> requestSeat(boolean automatic);

    /**
     * 带来源信息的申请上麦
     *
     * @param source    统计来源
     * @param automatic 是否为自动申请
     * @param userId    用户id
     */
    void showApplySeat(StatisticsourceModel source, boolean automatic, String userId);

    /**
     * 显示今日暖心卡片
     *
     * @param model 数据
     */
    void showServerCard(IMServerCardModel model);

    /**
     * 更新今日暖心卡片数据
     *
     * @param model 数据
     */
    void updateServerCard(IMServerCardModel model);

    /**
     * 关闭暖心卡片
     */
    void closeServerCard();

    /**
     * 重置弹框状态。
     */
    void resetDialog();

    /**
     * 处理跳转登录页
     */
    void goLogin();

    /**
     * 跳转用户中心
     *
     * @param userId 用户id
     */
    void goUCenter(String userId);

    /**
     * 结束直播间
     */
    void finishRoom();

    /**
     * 获取弹窗内容项
     *
     * @return Observable<RoomDialogListener.RoomDialogItem>
     */
    Observable<RoomDialogListener.RoomDialogItem> getDialogItems();

    /**
     * 获取弹窗内容项
     *
     * @param type 类型
     * @return Observable<RoomDialogListener.RoomDialogItem>
     */
    Observable<RoomDialogListener.RoomDialogItem> getDialogItemsByType(int type);

    /**
     * 显示提示。
     *
     * @param tipsModel 提示数据
     */
    void showCallTips(IMCallTipsPopModel tipsModel);

    /**
     * 隐藏提示。
     */
    void hideCallTips();

    /**
     * 刷新房间
     */
    void refreshRoom();

    /**
     * 显示申请视图。
     *
     * @param applyType     类型
     * @param applyCallBack 操作回调
     */
    void showApplyDialog(String applyType, ApplyForSeatComponent.ApplySeatCallback applyCallBack);

    /**
     * 显示收费连麦逻辑。
     *
     * @param paidModel 连麦数据
     */
    void onPaidConnect(IMPaidConnectModel paidModel);

    /**
     * 直播间关闭
     */
    void onRoomClose();

    /**
     * 计费连麦通知
     *
     * @param model 连麦指令信息
     */
    void showVocInstruct(IMUserVocCallInstructModel model);

    /**
     * 关闭当前的申请框
     */
    void hideApplyDialog();

    /**
     * 设置直播类型。
     *
     * @param liveType 直播类型
     */
    void setLiveType(int liveType);

    /**
     * @param connectModel 自由连麦老师汇总信息
     */
    void onFreeConnect(IMFreeConnectModel connectModel);

    /**
     * 取消邀请。
     */
    void onInviteCanceled();

    /**
     * 获取用户操作权限。
     *
     * @return 用户是否有权限
     */
    Observable<Boolean> checkPermission();

    /**
     * 是否可以直播。
     *
     * @return 主播是否可以直播
     */
    Observable<Boolean> checkLive();

    /**
     * 重置直播状态
     */
    void resetLive();

    /**
     * 是否直播中
     *
     * @return 是否是直播间
     */
    boolean isLiveMode();

    /**
     * 重置直播窗口。
     */
    @Override
    void resetState();

    /**
     * 设置当前直播间标题
     *
     * @param title 标题
     */
    void setRoomTitle(String title);

    /**
     * 检查用户的权限
     *
     * @param userId  用户id
     * @param showTip 是否显示提示语
     * @return 用户权限
     */
    Observable<Boolean> checkUserRole(String userId, boolean showTip);

    /**
     * @param model 直播推荐
     */
    void setCurrentLive(LiveCurrentModel model);

    /**
     * 取消直播预约
     */
    void cancelLiveNotification();
}
