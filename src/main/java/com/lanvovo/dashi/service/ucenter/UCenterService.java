/*
 * ARouter provider contract (IProvider) for navigation into the user center and the dynamic post,
 * repost and detail screens. Callers look up an implementation through ARouter and invoke these
 * methods.
 */
package com.lanvovo.dashi.service.ucenter;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;

public interface UCenterService extends IProvider {

    void goTeaService(String uid, String type,String fromPlId);

    void routerDynamicDetail(String id);

    void routeDynamicPost();

    void routeDynamicRePost(TopicAllItemModel topicRouteItem);

    /**
     * 跳转到个人中心
     * @param uid 用户id
     */
    void goUCenter(String uid);
    /**
     * 跳转到个人中心
     * @param uId 用户id
     */
    void goUCenter(String uId,String type, NavigationCallback navigationCallback);

    /**
     * Variant that passes a ready-made Bundle of route arguments instead of separate uid and type
     * values.
     */
    void goUCenter(Bundle buddle, NavigationCallback navigationCallback);
}
