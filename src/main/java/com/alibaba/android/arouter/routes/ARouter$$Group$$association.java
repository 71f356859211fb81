/*
 * Registers two ACTIVITY routes in the association group, a chat room and a create screen for fans
 * groups. Each is keyed by the same path string it passes to RouteMeta.build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanvovo.dashi.association.chat.FansGroupChatRoomActivity;
import com.lanvovo.dashi.association.create.CreateFansGroupActivity;

import java.util.Map;

public class ARouter$$Group$$association implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // /association/chat_room differs from /answer/chat_room only in its first segment, so both
    // keys coexist as distinct map entries.
    atlas.put("/association/chat_room", RouteMeta.build(RouteType.ACTIVITY, FansGroupChatRoomActivity.class, "/association/chat_room", "association", null, -1, -2147483648));
    atlas.put("/association/create", RouteMeta.build(RouteType.ACTIVITY, CreateFansGroupActivity.class, "/association/create", "association", null, -1, -2147483648));
  }
}
