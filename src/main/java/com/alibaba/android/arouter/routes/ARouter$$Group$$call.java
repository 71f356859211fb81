/*
 * Registers five ACTIVITY routes in the call group, each mapping a /call/ path to the screen class
 * the router opens for it. The matching service is registered under the separate calls group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanvovo.dashi.call.chat.ChatCallActivity;
import com.lanvovo.dashi.call.main.CallActivity;
import com.lanvovo.dashi.call.setmeal.SetmealActivity;
import com.lanvovo.dashi.call.setmeal.VocpkgActivity;
import com.lanvovo.dashi.call.sort.CallListActivity;

import java.util.Map;

public class ARouter$$Group$$call implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/call/call", RouteMeta.build(RouteType.ACTIVITY, CallActivity.class, "/call/call", "call", null, -1, -2147483648));
    // /call/chat_call opens ChatCallActivity from the call.chat package, and is unrelated to
    // /answer/chat_room in the answer group.
    atlas.put("/call/chat_call", RouteMeta.build(RouteType.ACTIVITY, ChatCallActivity.class, "/call/chat_call", "call", null, -1, -2147483648));
    // /call/recommend_list is bound to CallListActivity in the sort package, so the path does not
    // echo the class name.
    atlas.put("/call/recommend_list", RouteMeta.build(RouteType.ACTIVITY, CallListActivity.class, "/call/recommend_list", "call", null, -1, -2147483648));
    atlas.put("/call/set_meal", RouteMeta.build(RouteType.ACTIVITY, SetmealActivity.class, "/call/set_meal", "call", null, -1, -2147483648));
    atlas.put("/call/voc_pkg", RouteMeta.build(RouteType.ACTIVITY, VocpkgActivity.class, "/call/voc_pkg", "call", null, -1, -2147483648));
  }
}
