/*
 * Registers one PROVIDER route for the calls group, mapping /calls/main to CallServiceImpl so that
 * a lookup of that path yields a service object rather than a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanvovo.dashi.call.CallServiceImpl;

import java.util.Map;

public class ARouter$$Group$$calls implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/calls/main", RouteMeta.build(RouteType.PROVIDER, CallServiceImpl.class, "/calls/main", "calls", null, -1, -2147483648));
  }
}
