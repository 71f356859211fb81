/*
 * Declares the message feature's provider contract: an RxJava stream of unread counts as
 * UnreadMessageModel, navigation to four message screens, and a String for the message fragment.
 */
package com.lanvovo.dashi.service.message;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Observable;

/**
 * Extending IProvider lets ARouter find and create an implementation through its route.
 */
public interface MessageService extends IProvider {

    /**
     * 获取 未读消息数量
     */
    Observable<UnreadMessageModel> getUnreadCountModel(Context context, String tag);

    /**
     * 路由跳转到优惠信息主页
     */
    void routerCouponMessage();

    /**
     * 路由跳转到互动信息主页
     */
    void routerInteractMessage(String type);

    /**
     * 路由跳转到通知信息主页
     */
    void routerNoticeMessage();

    /**
     * 路由跳转到咨询信息主页
     */
    void routerServerMessage(String tag);

    /**
     * 获取 MessageFragment
     */
    String getMessageFragment();
}
