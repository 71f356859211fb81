/*
 * Declares the personal-centre provider contract for ARouter: a login gate after a calculation,
 * following a teacher, opening membership, fetching followed teachers through an
 * HttpSuccessCallback or as an RxJava Observable, and a String for the mine fragment. Both fetch
 * variants yield an HttpModel that wraps a list of FollowTeaRrequestModel.
 */
package com.lanvovo.dashi.service.mine;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;

import io.reactivex.Observable;

import java.util.List;

/**
 * 个人中心服务提供
 */
public interface MineService extends IProvider {

    /**
     * 测算完成，登录拦截
     * @param code 业务验证码
     * @param isLoginBack 是否是从登录返回第一次登录处理业务
     */
    void forceLogout(Context context, String code, boolean isLoginBack);

    /**
     * 关注老师
     * @param noLoginHit 未登录提示
     * @param teacherId 老师id
     */
    void routerUserFollow(boolean allowLogin, String noLoginHit, String teacherId, boolean isFollow);

    /**
     * An overload without isFollow, so the implementation decides which follow state it implies.
     */
    void routerUserFollow(boolean allowLogin, String noLoginHit, String teacherId);

    /**
     * 路由跳转开通会员页面
     */
    void routerMember();

    /**
     * 发送 关注老师 请求
     */
    void reqFollow(FragmentActivity context, String tag, List<String> teaIds, boolean isHomeService, HttpSuccessCallback<HttpModel<List<FollowTeaRrequestModel>>> callback);

    /**
     * 发送 关注老师 请求 返回被观察者
     */
    Observable<HttpModel<List<FollowTeaRrequestModel>>> requestFollowInObservable(Context context, String tag, List<String> teaIds);

    /**
     * 获取 MineFragment
     */
    String getMineFragment();

}
