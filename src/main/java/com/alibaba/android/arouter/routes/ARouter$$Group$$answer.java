/*
 * Fills the router's path table for the answer group with 26 ACTIVITY routes, each keyed by its
 * path string. Each value is a RouteMeta that names the screen class to open. loadInto only writes
 * into the map it is handed and keeps no state, so calling it twice overwrites the same keys with
 * equivalent values. Every entry repeats its key as the path argument and passes answer as the
 * group, so a renamed route needs both strings changed together.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanvovo.dashi.answer.askquestion.AddBaziActivity;
import com.lanvovo.dashi.answer.askquestion.AskQuestionActivity;
import com.lanvovo.dashi.answer.askquestion.BaziListActivity;
import com.lanvovo.dashi.answer.askquestion.ChooseQuestionActivity;
import com.lanvovo.dashi.answer.assess.AssessListActivity;
import com.lanvovo.dashi.answer.assess.AssessListDialogActivity;
import com.lanvovo.dashi.answer.category.activity.CategoryListActivity;
import com.lanvovo.dashi.answer.category.activity.NewFamousActivity;
import com.lanvovo.dashi.answer.category.activity.TeacherListActivity;
import com.lanvovo.dashi.answer.chat.ChatActivity;
import com.lanvovo.dashi.answer.chat.ChatLivingActivity;
import com.lanvovo.dashi.answer.chat.EightTrayActivity;
import com.lanvovo.dashi.answer.complain.ComplainActivity;
import com.lanvovo.dashi.answer.complain.ComplainProcessActivity;
import com.lanvovo.dashi.answer.fastask.TeacherAssistantActivity;
import com.lanvovo.dashi.answer.jointeacher.ApplyAsTeaActivity;
import com.lanvovo.dashi.answer.main.baidu.HotConsultDetailActivity;
import com.lanvovo.dashi.answer.main.dashi.activity.DaShiCategoryTeacherListActivity;
import com.lanvovo.dashi.answer.order.OrderActivity;
import com.lanvovo.dashi.answer.order.list.CallRecordListActivity;
import com.lanvovo.dashi.answer.order.operate.PressActivity;
import com.lanvovo.dashi.answer.quesdetail.QuestionDetailActivity;
import com.lanvovo.dashi.answer.refund.RefundActivity;
import com.lanvovo.dashi.answer.report.ReportActivity;
import com.lanvovo.dashi.answer.reportlist.ReportListActivity;
import com.lanvovo.dashi.answer.toplistdetail.TopListActivity;

import java.util.Map;

public class ARouter$$Group$$answer implements IRouteGroup {
  /**
   * Each put uses Map.put, so a path already present in atlas is replaced by the entry written
   * here. No key is repeated within this method.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The trailing null means no parameter types are declared for this screen. The values -1 and
    // -2147483648 (Integer.MIN_VALUE) are the same on every entry of this group, so a new route
    // can copy them as they stand.
    atlas.put("/answer/add_bazi", RouteMeta.build(RouteType.ACTIVITY, AddBaziActivity.class, "/answer/add_bazi", "answer", null, -1, -2147483648));
    atlas.put("/answer/apply_teacher_ansques", RouteMeta.build(RouteType.ACTIVITY, ApplyAsTeaActivity.class, "/answer/apply_teacher_ansques", "answer", null, -1, -2147483648));
    // /answer/ask_teacher_list opens TeacherListActivity from the category package. Its neighbour
    // /answer/top_teacher_list opens TopListActivity from toplistdetail instead.
    atlas.put("/answer/ask_teacher_list", RouteMeta.build(RouteType.ACTIVITY, TeacherListActivity.class, "/answer/ask_teacher_list", "answer", null, -1, -2147483648));
    // /answer/assess opens AssessListActivity and /answer/assess_live opens
    // AssessListDialogActivity. Callers must use the path string, not the class name.
    atlas.put("/answer/assess", RouteMeta.build(RouteType.ACTIVITY, AssessListActivity.class, "/answer/assess", "answer", null, -1, -2147483648));
    atlas.put("/answer/assess_live", RouteMeta.build(RouteType.ACTIVITY, AssessListDialogActivity.class, "/answer/assess_live", "answer", null, -1, -2147483648));
    atlas.put("/answer/bazi_list", RouteMeta.build(RouteType.ACTIVITY, BaziListActivity.class, "/answer/bazi_list", "answer", null, -1, -2147483648));
    atlas.put("/answer/category_server_list", RouteMeta.build(RouteType.ACTIVITY, CategoryListActivity.class, "/answer/category_server_list", "answer", null, -1, -2147483648));
    atlas.put("/answer/chat_room", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/answer/chat_room", "answer", null, -1, -2147483648));
    atlas.put("/answer/chat_room_living", RouteMeta.build(RouteType.ACTIVITY, ChatLivingActivity.class, "/answer/chat_room_living", "answer", null, -1, -2147483648));
    atlas.put("/answer/complain", RouteMeta.build(RouteType.ACTIVITY, ComplainActivity.class, "/answer/complain", "answer", null, -1, -2147483648));
    atlas.put("/answer/complain_process", RouteMeta.build(RouteType.ACTIVITY, ComplainProcessActivity.class, "/answer/complain_process", "answer", null, -1, -2147483648));
    // This path is bound to DaShiCategoryTeacherListActivity from the main.dashi package, not from
    // the category package used by the other teacher lists.
    atlas.put("/answer/dashi_category_teacher_list", RouteMeta.build(RouteType.ACTIVITY, DaShiCategoryTeacherListActivity.class, "/answer/dashi_category_teacher_list", "answer", null, -1, -2147483648));
    atlas.put("/answer/eight_tray", RouteMeta.build(RouteType.ACTIVITY, EightTrayActivity.class, "/answer/eight_tray", "answer", null, -1, -2147483648));
    // /answer/history is bound to CallRecordListActivity from the order.list package, so the path
    // name does not follow the class name. Search by path when tracing callers.
    atlas.put("/answer/history", RouteMeta.build(RouteType.ACTIVITY, CallRecordListActivity.class, "/answer/history", "answer", null, -1, -2147483648));
    atlas.put("/answer/hotconsult_detail", RouteMeta.build(RouteType.ACTIVITY, HotConsultDetailActivity.class, "/answer/hotconsult_detail", "answer", null, -1, -2147483648));
    // Paths may have more than two segments. /answer/mine/detail/detail still belongs to group
    // answer because the group is passed explicitly as the fourth argument, and the full string is
    // the map key.
    atlas.put("/answer/mine/detail/detail", RouteMeta.build(RouteType.ACTIVITY, QuestionDetailActivity.class, "/answer/mine/detail/detail", "answer", null, -1, -2147483648));
    atlas.put("/answer/mine/detail/press", RouteMeta.build(RouteType.ACTIVITY, PressActivity.class, "/answer/mine/detail/press", "answer", null, -1, -2147483648));
    atlas.put("/answer/mine/order", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/answer/mine/order", "answer", null, -1, -2147483648));
    atlas.put("/answer/new_famous_list", RouteMeta.build(RouteType.ACTIVITY, NewFamousActivity.class, "/answer/new_famous_list", "answer", null, -1, -2147483648));
    // /answer/normal_question opens AskQuestionActivity, while /answer/quick_normal_question opens
    // ChooseQuestionActivity. Both classes come from the askquestion package.
    atlas.put("/answer/normal_question", RouteMeta.build(RouteType.ACTIVITY, AskQuestionActivity.class, "/answer/normal_question", "answer", null, -1, -2147483648));
    atlas.put("/answer/quick_normal_question", RouteMeta.build(RouteType.ACTIVITY, ChooseQuestionActivity.class, "/answer/quick_normal_question", "answer", null, -1, -2147483648));
    atlas.put("/answer/report_list", RouteMeta.build(RouteType.ACTIVITY, ReportListActivity.class, "/answer/report_list", "answer", null, -1, -2147483648));
    atlas.put("/answer/report_teacher", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/answer/report_teacher", "answer", null, -1, -2147483648));
    atlas.put("/answer/teacher_assistant", RouteMeta.build(RouteType.ACTIVITY, TeacherAssistantActivity.class, "/answer/teacher_assistant", "answer", null, -1, -2147483648));
    atlas.put("/answer/top_teacher_list", RouteMeta.build(RouteType.ACTIVITY, TopListActivity.class, "/answer/top_teacher_list", "answer", null, -1, -2147483648));
    // /answer/user_refund maps to RefundActivity. Entries in this method follow alphabetical order
    // of path; with distinct keys, the order of puts has no effect on the resulting map.
    atlas.put("/answer/user_refund", RouteMeta.build(RouteType.ACTIVITY, RefundActivity.class, "/answer/user_refund", "answer", null, -1, -2147483648));
  }
}
