/*
 * Holds chat-room constants: socket heartbeat, timeout and retry limits, an action name, the extra
 * key names, and the builder for the chat socket URL. The base URL is set once in the static
 * initializer when the class loads. buildChatRoomUrl appends query parameters for the user, room,
 * platform, app version and channel to it.
 */
package com.lanvovo.dashi.answer;

import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;

import oms.mmc.util.PackageUtils;
import com.talvavan.lingjidashi.base.lib.config.ApiConstants;

public class ChatRoomConfig {

    /**
     * Assigned from ApiConstants.CHAT_SOCKET_URL in the static block below; buildChatRoomUrl uses
     * it as the prefix of each URL it builds.
     */
    private static String SOCKET_BASE_URL;

    static {
        if (AppConfig.ConfigHolder.getInstance().isSandbox()) {
            SOCKET_BASE_URL = ApiConstants.CHAT_SOCKET_URL;
        } else {
            SOCKET_BASE_URL = ApiConstants.CHAT_SOCKET_URL;
        }
    }

    // 心跳间隔
    public static final int HEARTBEAT_INTERVAL_SECONDS = 6;

    // 聊天室socket超时时间
    public static final long TIMEOUT_MS = 60000;

    // 最大重试次数
    public static final int MAX_RETRY_COUNT = 10;

    public interface Actions {

        String ACTION_PUBLISH_PRESS_QUESTION_SUCCESS = "action_publish_press_question_success";
    }

    public interface Extras {

        String EXTRA_TYPE = "extra_type";

        String EXTRA_CONTENT = "extra_content";

        String EXTRA_NEXT = "extra_next";

        String ASK_ID = "ask_id";

        String EXTRA_FROM_LIVING = "extra_from_living";

        String EXTRA_FROM_UID = "extra_from_uid";

        // 进入房间id
        String EXTRA_ROOM_ID = "extra_room_id";

        /**
         * 进入房间的评价tab
         */
        String EXTRA_ROOM_EVALUATE = "extra_room_evaluate";

        String EXTRA_ORDER_TYPE = "extra_order_type";

        String EXTRA_ORDER_ONLY_NO_EVALUATE = "extra_order_only_no_evaluate";

        String EXTRA_MESS_ID = "extra_mess_id";

        String EXTRA_TEACHER_UID = "extra_teacher_uid";

        String EXTRA_VIP_ID = "extra_vip_id";

        String EXTRA_TEACHER_NAME = "extra_teacher_name";

        String EXTRA_ASK_TEACHER_INFO = "extra_ask_teacher_info";

        String EXTRA_IMG_NUM = "extra_img_num";

        String EXTRA_IS_PRESS_OVER = "extra_is_press_over";

        String EXTRA_CONSULT_ROOM_TYPE = "extra_consult_room_type";

        String EXTRA_ASK_TYPE = "extra_ask_type";

        String EXTRA_QUESTION_ID = "extra_question_id";

        String EXTRA_QUESTION_FANLI = "extra_question_fanli";

        String EXTRA_FAST_TEST_ID = "extra_fast_test_id";

        String EXTRA_CATEGORY_SERVER_ID = "extra_category_server_id";

        String EXTRA_CATEGORY_SERVER_LIST = "extra_category_server_list";

        String EXTRA_FAMOUS_TEACHER = "extra_famous_teacher";

        String EXTRA_TOP_LIST_TYPE = "extra_top_list_type";

        String EXTRA_TOP_SORT_TYPE = "extra_top_sort_type";

        String EXTRA_CATEGORY_SERVER_LIST_TYPE = "extra_category_server_list_type";

        String EXTRA_CONSULT_ROOM_AUTO_SEND_MSG_LIST = "extra_consult_room_auto_send_msg_list";

        String EXTRA_FROM_NORMAL_QUESTION = "extra_from_normal_question";

        String EXTRA_BIRTHDAY = "extra_birthday";

        String EXTRA_GENDER = "extra_gender";

    }

    /**
     * 构造URL
     * @return
     */
    public static String buildChatRoomUrl(String fromId, String roomId) {
        String platformParam = AppConfig.ConfigHolder.getInstance().getPlatform();
        // The platform string must hold a decimal integer or parseInt throws
        // NumberFormatException; parsing also normalises it, so "02" is appended as 2.
        int platform = Integer.parseInt(platformParam);
        // Example: fromId "12" and roomId "34" give the base followed by
        // ?from_uid=12&room_id=34&platform=2&version=…&channel=…, with the ids appended as given.
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(SOCKET_BASE_URL);
        urlBuilder.append("?from_uid=");
        urlBuilder.append(fromId);
        urlBuilder.append("&room_id=");
        urlBuilder.append(roomId);
        urlBuilder.append("&platform=");
        urlBuilder.append(platform);
        urlBuilder.append("&version=");
        // Version and channel are both read through the application context held by
        // AppContextHolder, so it must be set before this runs.
        urlBuilder.append(PackageUtils.getVersionName(AppContextHolder.getInstance().getContext()));
        urlBuilder.append("&channel=");
        urlBuilder.append(HttpRequestHeaders.getChannel(AppContextHolder.getInstance().getContext()));
        return urlBuilder.toString();
    }
}
