package com.lanvovo.dashi.service.call;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;

import io.reactivex.Observable;

/**
 * 描述: 服务接口 - 创建当前接口的具体实现类
 * 请使用 {@link com.alibaba.android.arouter.annotation.Route @Route} 注解标记当前类的路由地址
 */

public interface CallService extends IProvider {

    /**
     * Tab indexes accepted by routerSetmeal: 0 opens the call purchase tab, 1 the service purchase
     * tab.
     */
    int INDEX_CALL_BUY = 0;
    int INDEX_SERVICE_BUY = 1;

    /**
     * 路由到通话界面
     *
     * @param context 上下文
     * @param teacherId 老师id
     * @param isCurrentTeacherCall 是否当前老师在通话
     */
    void routeCallPage(FragmentActivity context, String teacherId, boolean isCurrentTeacherCall);

    /**
     * Brings back the current call page without passing a new teacher or bundle.
     */
    void resumeCallPage();

    /**
     * 路由到通话页面
     * @param bundle bundle参数
     */
    void routeCallPage(Bundle bundle);

    /**
     * Bundle held by the service between setBundle and a later routeCallPage or resume.
     */
    Bundle getBundle();

    void setBundle(Bundle bundle);

    /**
     * 发起通话之前弹出服务协议进行弹窗
     * @param activity activity
     * @param voidCallback voidCallback
     */
    void firstCallShowProtocol(FragmentActivity activity, VoidCallback voidCallback);

    /**
     * 获取剩余免费通话时间
     */
    Observable<String> getRemainFreeCallTime(Context context, String teacherId);


    /**
     * 路由到购买通话套餐页面
     * @param teacherId 懂师id
     * @param index 第几个tab
     */
    void routerSetmeal(String teacherId, int index);

    /**
     * 路由到用户音频时长包界面
     * @param teacherId 懂师id
     */
    void routerVocpkg(String teacherId);

    /**
     * 服务结束后跳转至评价界面
     * @param activity activity
     * @param speakId speakId
     * @param isFree 是否是免费通话
     */
    void goToEvaluate(Activity activity, String speakId, boolean isFree);
}
