package com.lanvovo.dashi.call.main.teachercall;

import android.view.View;

import com.lanvovo.dashi.call.main.page.service.CallController;
import com.lanvovo.dashi.call.main.page.service.CallServiceListener;

/**
 * <pre>
 *     desc   : 通话页面UI接口
 *              在服务回调接口 CallServiceListener 的基础上，
 *              增加页面特有的 UI 操作方法
 *
 * </pre>
 */
public interface CallPageView extends CallServiceListener {
    /**
     * 设置麦克风选中状态
     *
     * @param selected true=麦克风选中，false=麦克风未选中
     */
    void setMicSelected(boolean selected);

    /**
     * 设置呼叫服务控制器
     *
     * @param callService 实现 CallController 接口的类
     */
    void setCallService(CallController callService);

    /**
     * 设置扬声器选中状态
     *
     * @param selected true=扬声器选中，false=扬声器未选中
     */
    void setSpeakerSelected(boolean selected);

    /**
     * 绑定视图
     *
     * @param contentView 页面内容视图
     */
    void bindViews(View contentView);

    /**
     * 页面销毁时的回调
     */
    void onDestroy();
}
