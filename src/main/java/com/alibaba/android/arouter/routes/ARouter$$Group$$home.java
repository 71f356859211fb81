/*
 * Fills the path table for the home group with thirteen ACTIVITY routes. They cover the home
 * screen, guide and welcome screens, and a set of composition screens under /home/composition/.
 * Each put keys the map by the path it also passes to RouteMeta.build and names home as the group.
 * The service sits in the homes group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanvovo.dashi.home.composition.ui.CompositionDetailActivity;
import com.lanvovo.dashi.home.composition.ui.CompositionToolActivity;
import com.lanvovo.dashi.home.composition.ui.FriendListActivity;
import com.lanvovo.dashi.home.composition.ui.InvitedActivity;
import com.lanvovo.dashi.home.guide.GuideActivity;
import com.lanvovo.dashi.home.guide.WelcomeActivity;
import com.lanvovo.dashi.home.like.LikeActivity;
import com.lanvovo.dashi.home.main.HomeActivity;
import com.lanvovo.dashi.home.recomm.list.ConsultListActivity;

import com.lanvovo.dashi.home.composition.ui.AlloyPlateOrMessageActivity;
import com.lanvovo.dashi.home.composition.ui.CompositionLoveFoundActivity;
import com.lanvovo.dashi.home.composition.ui.MatchingAlloyPlateActivity;
import com.lanvovo.dashi.home.composition.ui.CompositionMessageActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/composition/detail", RouteMeta.build(RouteType.ACTIVITY, CompositionDetailActivity.class, "/home/composition/detail", "home", null, -1, -2147483648));
    atlas.put("/home/composition/friend_list", RouteMeta.build(RouteType.ACTIVITY, FriendListActivity.class, "/home/composition/friend_list", "home", null, -1, -2147483648));
    atlas.put("/home/composition/invited", RouteMeta.build(RouteType.ACTIVITY, InvitedActivity.class, "/home/composition/invited", "home", null, -1, -2147483648));
    // /home/composition_tool uses an underscore rather than a slash, so it is a sibling key of the
    // /home/composition/ paths rather than one of them.
    atlas.put("/home/composition_tool", RouteMeta.build(RouteType.ACTIVITY, CompositionToolActivity.class, "/home/composition_tool", "home", null, -1, -2147483648));
    // /home/guide opens GuideActivity and /home/welcome opens WelcomeActivity. Both classes come
    // from home.guide.
    atlas.put("/home/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/home/guide", "home", null, -1, -2147483648));
    atlas.put("/home/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/home/home", "home", null, -1, -2147483648));
    atlas.put("/home/like", RouteMeta.build(RouteType.ACTIVITY, LikeActivity.class, "/home/like", "home", null, -1, -2147483648));
    // /home/list is bound to ConsultListActivity from home.recomm.list, and the short path gives
    // no hint of the class.
    atlas.put("/home/list", RouteMeta.build(RouteType.ACTIVITY, ConsultListActivity.class, "/home/list", "home", null, -1, -2147483648));
    atlas.put("/home/welcome", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/home/welcome", "home", null, -1, -2147483648));
    // The last four entries come after the alphabetical run above instead of joining it. Since no
    // key repeats, the order of puts does not change the resulting map.
    atlas.put("/home/composition/alloy_plate_or_message", RouteMeta.build(RouteType.ACTIVITY, AlloyPlateOrMessageActivity.class, "/home/composition/alloy_plate_or_message", "home", null, -1, -2147483648));
    atlas.put("/home/composition/love_found", RouteMeta.build(RouteType.ACTIVITY, CompositionLoveFoundActivity.class, "/home/composition/love_found", "home", null, -1, -2147483648));
    // /home/composition/matching_alloy_plate opens MatchingAlloyPlateActivity, a separate screen
    // from the alloy_plate_or_message route above.
    atlas.put("/home/composition/matching_alloy_plate", RouteMeta.build(RouteType.ACTIVITY, MatchingAlloyPlateActivity.class, "/home/composition/matching_alloy_plate", "home", null, -1, -2147483648));
    atlas.put("/home/composition/message", RouteMeta.build(RouteType.ACTIVITY, CompositionMessageActivity.class, "/home/composition/message", "home", null, -1, -2147483648));
  }
}
