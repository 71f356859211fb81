/*
 * Sends an analytics event when a teacher's service is selected, tagged with the teacher and
 * service ids.
 */
package com.zenvarel.server.helper;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.stat.BaseStat;

import java.util.HashMap;

public class TeacherServiceStat extends BaseStat {

    public static void trackServiceSelect(Context context, String teacherId, String serviceId) {
        HashMap<String, String> maps = BaseStat.createParams(3);
        maps.put("t_uid", teacherId);
        maps.put("server_id", serviceId);
        // The same service id is sent under two keys, server_id and service_id.
        maps.put("service_id", serviceId);
        BaseStat.trackEvent(context,
                "v154_teacher_service_select_service",
                "\u5927\u5e08\u9875-\u9009\u4e2d\u670d\u52a1",
                maps);
    }
}
