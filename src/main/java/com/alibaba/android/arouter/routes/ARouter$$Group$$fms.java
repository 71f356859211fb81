package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanvovo.dashi.fm.FMServiceImpl;

import java.util.Map;

/**
 * Route group "fms", containing only the provider service for the fm feature.
 */
public class ARouter$$Group$$fms implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Provider entry under "/fms/main", separate from the "fm" activity group.
    atlas.put("/fms/main", RouteMeta.build(RouteType.PROVIDER, FMServiceImpl.class, "/fms/main", "fms", null, -1, -2147483648));
  }
}
