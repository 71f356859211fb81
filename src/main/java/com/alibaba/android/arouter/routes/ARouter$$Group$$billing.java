package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanvovo.dashi.billing.BillingPayServiceImpl;

import java.util.Map;

/**
 * Route group "billing", containing only the Google billing provider of the pay contract.
 */
public class ARouter$$Group$$billing implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/billing/pays/main", RouteMeta.build(RouteType.PROVIDER, BillingPayServiceImpl.class, "/billing/pays/main", "billing", null, -1, -2147483648));
  }
}
