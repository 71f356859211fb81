/*
 * Registers three ACTIVITY routes in the comment group, each keyed by its path and passing comment
 * as the group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanvovo.dashi.comment.reply.ReplyListActivity;
import com.lanvovo.dashi.comment.tconsult.activity.EvaluationTeacherActivity;
import com.lanvovo.dashi.comment.tconsult.activity.TeacherEvaluateActivity;

import java.util.Map;

public class ARouter$$Group$$comment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // These two similar names point the other way round. /comment/evaluation_teacher opens
    // EvaluationTeacherActivity, while /comment/teacher_evaluation opens TeacherEvaluateActivity;
    // both classes are in tconsult.activity, so pick the path by the class it must open.
    atlas.put("/comment/evaluation_teacher", RouteMeta.build(RouteType.ACTIVITY, EvaluationTeacherActivity.class, "/comment/evaluation_teacher", "comment", null, -1, -2147483648));
    atlas.put("/comment/reply_list", RouteMeta.build(RouteType.ACTIVITY, ReplyListActivity.class, "/comment/reply_list", "comment", null, -1, -2147483648));
    atlas.put("/comment/teacher_evaluation", RouteMeta.build(RouteType.ACTIVITY, TeacherEvaluateActivity.class, "/comment/teacher_evaluation", "comment", null, -1, -2147483648));
  }
}
