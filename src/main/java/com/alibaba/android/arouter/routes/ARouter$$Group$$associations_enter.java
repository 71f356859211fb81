/*
 * Registers the associations_enter group, which mixes two route kinds.
 * /associations_enter/fans_group opens FansGroupListActivity, and the PROVIDER route
 * /associations_enter/main maps to AssociationEnterServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanvovo.dashi.association_enter.AssociationEnterServiceImpl;
import com.lanvovo.dashi.association_enter.FansGroupListActivity;

import java.util.Map;

public class ARouter$$Group$$associations_enter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/associations_enter/fans_group", RouteMeta.build(RouteType.ACTIVITY, FansGroupListActivity.class, "/associations_enter/fans_group", "associations_enter", null, -1, -2147483648));
    // The group name contains an underscore and is repeated verbatim as the fourth argument and as
    // the first path segment of both keys.
    atlas.put("/associations_enter/main", RouteMeta.build(RouteType.PROVIDER, AssociationEnterServiceImpl.class, "/associations_enter/main", "associations_enter", null, -1, -2147483648));
  }
}
