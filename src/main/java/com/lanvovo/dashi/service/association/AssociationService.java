package com.lanvovo.dashi.service.association;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 描述: 粉丝圈 - 创建当前接口的具体实现类
 * 请使用 {@link com.alibaba.android.arouter.annotation.Route @Route} 注解标记当前类的路由地址
 */

public interface AssociationService extends IProvider {

    /**
     * 进入粉丝圈频道房
     *
     * @param channelId   grouid
     * @param channelName grouname
     */
    void routerFansGroupChatRoom(String channelId, String channelName);


    /**
     * 创建粉丝圈
     */
    void routerCreateFansGroup();

    /**
     * 进入粉丝圈列表
     *
     * @param userId 用户id
     */
    void routeFansGroupList(String userId);

    /**
     * 获取指定粉丝圈未读消息数量
     *
     * @param channelId 粉丝圈id
     * @return 未读消息数量
     */
    int getGroupUnreadCount(String channelId);

    /**
     * 获取所有粉丝圈未读消息数量
     *
     * @return 未读消息数量
     */
    int getAllGroupUnreadCount();

    /**
     * 将本地粉丝圈未读数量清除
     *
     * @param channelId 粉丝圈id
     */
    void setGroupReadMsg(String channelId);
}
