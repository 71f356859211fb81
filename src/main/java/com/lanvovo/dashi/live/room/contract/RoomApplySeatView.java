package com.lanvovo.dashi.live.room.contract;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.talvavan.lingjidashi.base.lib.event.bus2.ActionCallback;
import com.talvavan.lingjidashi.base.lib.utils.keyboard.KeyboardHeightProvider;

/**
 * 申请上麦窗口.
 */
public interface RoomApplySeatView extends RoomComponent {

    /**
     * 设置竖屏模式
     *
     * @param isPortrait 是否竖屏
     */
    void setPosition(boolean isPortrait);

    /**
     * 获取列表的 RecycleView
     *
     * @param topView      顶部空view
     * @param recycleView 列表的 RecycleView
     */
    void setupList(View topView, RecyclerView recycleView);

    /**
     * 顶部布局
     *
     * @param view View
     */
    void addHeader(View view);

    /**
     * 刷新申请列表
     */
    void refreshApplyList();

    /**
     * 申请中的人数
     *
     * @return 申请中的人数
     */
    int getApplyCount();

    /**
     * 是否申请中
     *
     * @return boolean
     */
    boolean isApplying();

    /**
     * 设置是否可申请上麦
     *
     * @param enable 是否可申请上麦
     */
    void setApplyEnabled(boolean enable);

    /**
     * 关闭loading窗
     */
    void hideLoading();

    /**
     * @param visibility 显示状态
     */
    void setVisibility(int visibility);

    /**
     * @return 房间id
     */
    String getRoomId();

    /**
     * 取消申请上麦后操作
     */
    void onApplyCanceled();

    /**
     * 隐藏申请列表
     */
    void dismissApplyView();

    /**
     * 显示无数据内容
     */
    void showEmpty();

    /**
     * @param provider 键盘监听
     */
    void setKeyboardChangeListener(KeyboardHeightProvider.KeyboardChangeListener provider);

    /**
     * 显示申请框
     *
     * @param roomId        房间Id
     * @param userIds       用户ids
     * @param applyCallBack 操作回调
     * @param models        IM用户数据。
     */
    void showApplyDialog(String roomId, String userIds, ApplySeatModel models, ActionCallback applyCallBack);


    /**
     * 设置正在上下麦中
     *
     * @param isApplying boolean
     */
    void setLoading(boolean isApplying);

    /**
     * 处理引导上麦。
     */
    void onApplyShown();


    /**
     * 申请上麦结束后操作
     */
    void onApplyFinished();

    /**
     * 申请列表隐藏后操作
     */
    void onApplyDismissed();

    /**
     * 清除之前的状态
     */
    void clearApplyState();
}
