/*
 * Provider contract, looked up through ARouter, with one action that commits a share for a
 * channel, tied to a lifecycle owner.
 */
package com.lanvovo.dashi.service.association_enter;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 描述: 创建当前接口的具体实现类
 * 请使用 {@link com.alibaba.android.arouter.annotation.Route @Route} 注解标记当前类的路由地址
 */

public interface AssociationEnterService extends IProvider{

   void shareActionCommit(String channelId, String shareId, LifecycleOwner activity);

}
