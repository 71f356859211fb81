package com.lanvovo.dashi.service.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.lanvovo.dashi.service.UploadCallback;
import com.lanvovo.dashi.service.login.User;

/**
 * 首页模块对外接口
 * 1. 跳转
 * 2. 获取数据
 */
public interface HomeService extends IProvider {

    /**
     * 直播中心接口
     *
     * @param state
     */
    void callService(boolean state);

    /**
     * 检查App更新
     *
     * @param activity
     * @param lifecycleOwner
     */
    void checkAppUpdate(Activity activity, LifecycleOwner lifecycleOwner);

    /**
     * 当前直播的信息
     *
     * @param currentModel
     */
    void currentLive(LiveCurrentModel currentModel);

    /**
     * 退出直播
     */
    void dispatchLive(Activity activity,String postUrl, LifecycleOwner lifecycleOwner, DispatchLiveSource fromType);

    /**
     * 获取当前直播的数据
     *
     * @return
     */
    LiveCurrentModel getCurrentLive();

    /**
     * 获取指定小程序的路由数据, 异步
     *
     * @param target
     * @param url
     */
    void getDispatcherData(FragmentActivity target, String url, UploadCallback callback);

    /**
     * 直播的Fragment
     *
     * @return
     */
    String getLiveFragment();

    /**
     * 获取Web页Fragment
     *
     * @param url
     * @return
     */

    Fragment getWebFragment(String url);

    /**
     * 判断是否在消息页
     *
     * @return 是否在消息页
     */
    boolean inMessagePage();

    /**
     * 最小化直播
     *
     * @param currentModel
     */
    void minimizeLive(LiveCurrentModel currentModel);

    /**
     * 消息处理接口
     *
     * @param type
     * @param message
     */
    void msgHandle(String type, String message);

    /**
     * 路由, 异步
     *
     * @param target
     * @param url
     */
    void pickConsultCard(FragmentActivity target, String url);

    /**
     * 签到页跳转
     *
     * @param homeSubTypeEnum
     */
    void routerDaySign(HomeSubTypeEnum homeSubTypeEnum);

    /**
     * 首页跳转
     *
     * @param homeTypeEnum
     * @param callback
     */
    void routerHome(HomeTypeEnum homeTypeEnum, NavigationCallback callback);

    /**
     * 首页-发现页跳转
     *
     * @param bundle 跳转参数
     */
    void routerHomeDiscovery(Bundle bundle, NavigationCallback callback);

    /**
     * 首页处理跳转
     * @param content
     * @param subType
     */
    void routerHomeHandle(String content, String subType);

    /**
     * 首页 - 推荐跳转
     *
     * @param homeSubTypeEnum
     * @param callback
     */
    void routerHomeRecommend(HomeSubTypeEnum homeSubTypeEnum, NavigationCallback callback);

    /**
     * 客服push通知跳转
     *
     * @param context
     * @param user
     */
    void routerKefu(Context context, User user);

    /**
     * 快速提问跳转老师聊天页
     * @param teacherUid
     */
    void routerTeacherFastQues(String teacherUid);

    /**
     * 跳转到老师详情页
     */
    void routerTeacherHome();

    /**
     * 普通提问跳转老师聊天页
     * @param teacherUid
     */
    void routerTeacherNormalQues(String teacherUid);

    /**
     * 老师聊天室进入指定liveID的支付页
     * @param teacherUid
     * @param liveId liveID
     */
    void routerTeacherPayChatRoom(String teacherUid, String liveId);

    /**
     * url的路由转换
     *
     * @param url
     */
    void routerUrl(String url);

    /**
     * 网络跳转处理dialog
     * @param url
     */
    void routerUrlDialogActivity(String url);

    /**
     * 设置是否在消息页
     * @param inMessagePage
     */
    void setInMessagePage(boolean inMessagePage);

    /**
     * 停止直播
     */
    void stopLive();
}
