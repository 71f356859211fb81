/*
 * Adds a single entry to the router's path map, so that a lookup of "/platformlogins/main"
 * resolves to a provider backed by PlatformLoginServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanvovo.dashi.platformlogin.PlatformLoginServiceImpl;

import java.util.Map;

/**
 * Route group "platformlogins", containing only the Google platformlogins provider of the pay contract.
 */
public class ARouter$$Group$$platformlogins implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path string is both the map key and the route's own path, and the group argument matches
    // the class suffix; the last two numbers are passed through unchanged.
    atlas.put("/platformlogins/main", RouteMeta.build(RouteType.PROVIDER, PlatformLoginServiceImpl.class, "/platformlogins/main", "platformlogins", null, -1, -2147483648));
  }
}
