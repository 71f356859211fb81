/*
 * Sends the teacher-page service-selection statistics event, carrying the teacher id once and the
 * server id under both the server_id and service_id keys.
 */
package com.dormenex.service.helper;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.common.StatHelper;

import java.util.HashMap;

public class TeacherServiceTracker extends StatHelper {

    public static void trackSelectService(Context context, String teacherId, String serverId) {
        HashMap<String, String> map = StatHelper.createParams(3);
        map.put("t_uid", teacherId);
        map.put("server_id", serverId);
        map.put("service_id", serverId);
        StatHelper.onEvent(context, "v154_teacher_service_select_service", "大师页-选中服务", map);
    }
}
