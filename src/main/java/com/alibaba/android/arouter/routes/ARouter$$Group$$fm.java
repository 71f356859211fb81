/*
 * Fills the path table for the fm group with thirteen ACTIVITY routes, one put per path. Each
 * passes fm as the group and null parameter types. The service for this feature is registered in
 * the separate fms group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanvovo.dashi.fm.broadcaststation.MyBroadcastStationActivity;
import com.lanvovo.dashi.fm.broadcaststation.MySubscribeAlbumActivity;
import com.lanvovo.dashi.fm.classified.ClassifiedFmActivity;
import com.lanvovo.dashi.fm.course.CourseActivity;
import com.lanvovo.dashi.fm.course.mine.MyCourseActivity;
import com.lanvovo.dashi.fm.favorite.FMFavoriteActivity;
import com.lanvovo.dashi.fm.list.FMListActivity;
import com.lanvovo.dashi.fm.live.FMLiveActivity;
import com.lanvovo.dashi.fm.live.commend.CommendActivity;
import com.lanvovo.dashi.fm.program.ProgramsActivity;
import com.lanvovo.dashi.fm.recommend.RecommendListActivity;
import com.lanvovo.dashi.fm.reward.RewardActivity;

import com.lanvovo.dashi.fm.main.recommend.VideoPlayerActivity;

import java.util.Map;

public class ARouter$$Group$$fm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/fm/classified", RouteMeta.build(RouteType.ACTIVITY, ClassifiedFmActivity.class, "/fm/classified", "fm", null, -1, -2147483648));
    // /fm/commend opens CommendActivity from the fm.live.commend package, while /fm/recommend_list
    // opens RecommendListActivity from fm.recommend. The two names are easy to confuse.
    atlas.put("/fm/commend", RouteMeta.build(RouteType.ACTIVITY, CommendActivity.class, "/fm/commend", "fm", null, -1, -2147483648));
    atlas.put("/fm/course", RouteMeta.build(RouteType.ACTIVITY, CourseActivity.class, "/fm/course", "fm", null, -1, -2147483648));
    atlas.put("/fm/favorite", RouteMeta.build(RouteType.ACTIVITY, FMFavoriteActivity.class, "/fm/favorite", "fm", null, -1, -2147483648));
    atlas.put("/fm/list", RouteMeta.build(RouteType.ACTIVITY, FMListActivity.class, "/fm/list", "fm", null, -1, -2147483648));
    // /fm/live opens FMLiveActivity and /fm/live_list_program opens ProgramsActivity. The map keys
    // are whole strings, so the second path is not treated as a child of the first.
    atlas.put("/fm/live", RouteMeta.build(RouteType.ACTIVITY, FMLiveActivity.class, "/fm/live", "fm", null, -1, -2147483648));
    atlas.put("/fm/live_list_program", RouteMeta.build(RouteType.ACTIVITY, ProgramsActivity.class, "/fm/live_list_program", "fm", null, -1, -2147483648));
    atlas.put("/fm/my_broadcast_station", RouteMeta.build(RouteType.ACTIVITY, MyBroadcastStationActivity.class, "/fm/my_broadcast_station", "fm", null, -1, -2147483648));
    atlas.put("/fm/my_course", RouteMeta.build(RouteType.ACTIVITY, MyCourseActivity.class, "/fm/my_course", "fm", null, -1, -2147483648));
    // /fm/my_subscribe_broadcast_station opens MySubscribeAlbumActivity, despite sharing the
    // broadcaststation package with /fm/my_broadcast_station.
    atlas.put("/fm/my_subscribe_broadcast_station", RouteMeta.build(RouteType.ACTIVITY, MySubscribeAlbumActivity.class, "/fm/my_subscribe_broadcast_station", "fm", null, -1, -2147483648));
    atlas.put("/fm/recommend_list", RouteMeta.build(RouteType.ACTIVITY, RecommendListActivity.class, "/fm/recommend_list", "fm", null, -1, -2147483648));
    atlas.put("/fm/reward", RouteMeta.build(RouteType.ACTIVITY, RewardActivity.class, "/fm/reward", "fm", null, -1, -2147483648));
    // /fm/video_player uses VideoPlayerActivity from fm.main.recommend, the only class here
    // imported from that package.
    atlas.put("/fm/video_player", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/fm/video_player", "fm", null, -1, -2147483648));
  }
}
