/*
 * Reuses the service-area teacher card for the master category list and wires its two clicks to
 * router services. A consult asks AnswerService to open a free consulting room with the teacher,
 * creating it automatically. A chat asks UCenterService to open the teacher's service page, tagged
 * with the LJDS_FWDS order source. When the router cannot resolve a service, the click does
 * nothing.
 */
package com.lanvovo.dashi.answer.main.dashi.item;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.category.item.ServerAreaTeacherListViewBinder;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;

/**
 * Teacher rows of the master category list: the service area's teacher card; a service opens
 * the teacher's service page, a consult opens the free consulting room.
 */
public class DaShiCategoryTeacherListViewBinder extends ServerAreaTeacherListViewBinder {

    public DaShiCategoryTeacherListViewBinder(final FragmentActivity activity) {
        super(activity, true, new TeacherClickListener() {
            @Override
            public void onConsultRequested(String teacherUid, String serviceId) {
                AnswerService answerService = (AnswerService) RouterNavigator.navigateTo("/answers/main");
                if (answerService != null) {
                    // serviceId is not passed on for a consult; the room is opened with the
                    // teacher uid alone and a null third argument.
                    answerService.routerFreeConsultingRoomAutoCreate(activity, teacherUid, null);
                }
            }

            @Override
            public void onChatRequested(String teacherUid, String serviceId) {
                UCenterService uCenterService = (UCenterService) RouterNavigator.navigateTo("/ucenters/main");
                if (uCenterService != null) {
                    uCenterService.goTeaService(teacherUid, serviceId, OrderSourceEnum.LJDS_FWDS.getSource());
                }
            }
        });
    }
}
