package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Every field in an interface is implicitly public static final, so these are compile-time
 * constants that get inlined into each class that reads them. After changing a value, recompile
 * every dependent module, or the old string stays in its bytecode.
 */
public interface TrackingKeys {

    // Chat room tracking events: each "_NAME" constant is the display label of the event key of the same name
    interface Keys {
        /**
         * Each event key's value is the lowercase snake_case form of its constant name.
         * CANCEL_PAY_WINDOWS_POPUP holds "cancel_pay_windows_popup", for example. Keep that
         * pattern when adding a key so the constant can be found from the string seen in collected
         * data.
         */
        String CANCEL_PAY_WINDOWS_POPUP_NAME = "\u53d6\u6d88\u652f\u4ed8\u5f39\u7a97_\u5f39\u51fa";
        /**
         * Key strings are the identifiers the collected data is grouped by. Renaming one starts a
         * new event series instead of continuing the old one, so change the constant name freely
         * but leave the value alone.
         */
        String CANCEL_PAY_WINDOWS_POPUP = "cancel_pay_windows_popup";
        String CHAT_ROOM_TEACHER_WINDOWS_CLOSE_NAME = "\u54a8\u8be2\u5ba4_\u8001\u5e08\u63a8\u8350\u5f39\u7a97_\u5173\u95ed";
        String CHAT_ROOM_TEACHER_WINDOWS_CLOSE = "chat_room_teacher_windows_close";
        /**
         * This label's key, CHAT_ROOM_TEACHER_WINDOWS_CHAT, is declared much further down next to
         * the other teacher-window keys. Search by name rather than relying on neighbouring lines.
         */
        String CHAT_ROOM_TEACHER_WINDOWS_CHAT_NAME = "\u54a8\u8be2\u5ba4_\u8001\u5e08\u63a8\u8350\u5f39\u7a97_\u514d\u8d39\u79c1\u804a";
        String CHAT_ROOM_SECRET_CHAT_WINDOWS_NAME = "\u54a8\u8be2\u5ba4_\u79c1\u5bc6\u503e\u8bc9\u5f39\u7a97";
        String CHAT_ROOM_SECRET_CHAT_WINDOWS = "chat_room_secret_chat_windows";
        String CHAT_ROOM_PROMPT_ORDER_CHECK_NAME = "\u54a8\u8be2\u5ba4_\u7cfb\u7edf\u63d0\u793a_\u524d\u5f80\u67e5\u770b";
        String CHAT_ROOM_PROMPT_ORDER_CHECK = "chat_room_prompt_order_check";
        String CHAT_ROOM_PROMPT_ORDER_DETAILS_NAME = "\u54a8\u8be2\u5ba4_\u7cfb\u7edf\u63d0\u793a_\u67e5\u770b\u8ba2\u5355\u8be6\u60c5";
        String CHAT_ROOM_PROMPT_ORDER_DETAILS = "chat_room_prompt_order_details";
        String CHAT_ROOM_REPORT_CARD_NAME = "\u54a8\u8be2\u5ba4_\u54a8\u8be2\u62a5\u544a\u5361\u7247";
        String CHAT_ROOM_REPORT_CARD = "chat_room_report_card";
        String CHAT_ROOM_REMIND_ME_NAME = "\u54a8\u8be2\u5ba4_\u7ed3\u675f\u540e\u63d0\u9192\u6211";
        String CHAT_ROOM_REMIND_ME = "chat_room_remind_me";
        String CHAT_ROOM_SERVICE_RECOMMEND_ORDER_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u670d\u52a1_\u7acb\u5373\u4e0b\u5355";
        String CHAT_ROOM_SERVICE_RECOMMEND_ORDER = "chat_room_service_recommend_order";
        String CHAT_ROOM_SERVICE_RECOMMEND_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u670d\u52a1";
        String CHAT_ROOM_SERVICE_RECOMMEND = "chat_room_service_recommend";
        String CHAT_ROOM_STORE_PUSH_GO_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u5546\u57ce_\u7acb\u5373\u524d\u5f80";
        String CHAT_ROOM_STORE_PUSH_GO = "chat_room_store_push_go";
        String CHAT_ROOM_STORE_PUSH_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u5546\u57ce";
        String CHAT_ROOM_STORE_PUSH = "chat_room_store_push";
        String CHAT_ROOM_TEACHER_PUSH_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u8001\u5e08";
        String CHAT_ROOM_TEACHER_PUSH = "chat_room_teacher_push";
        String CHAT_ROOM_CHOOSE_PUSH_TEST_CARD_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247_\u63a8\u8350\u6d4b\u7b97_\u6d4b\u7b97\u5361\u7247";
        String CHAT_ROOM_CHOOSE_PUSH_TEST_CARD = "chat_room_choose_push_test_card";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER_CHAT_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247_\u63a8\u8350\u8001\u5e08_\u5411ta\u503e\u8bc9";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER_CHAT = "chat_room_choose_push_teacher_chat";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER_CARD_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247_\u63a8\u8350\u8001\u5e08_\u8001\u5e08\u5361\u7247";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER_CARD = "chat_room_choose_push_teacher_card";
        String CHAT_ROOM_CHOOSE_PUSH_TEST_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247_\u63a8\u8350\u6d4b\u7b97";
        String CHAT_ROOM_CHOOSE_PUSH_TEST = "chat_room_choose_push_test";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247_\u63a8\u8350\u8001\u5e08";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER = "chat_room_choose_push_teacher";
        /**
         * This label has no key named CHAT_ROOM_CHOOSE_PUSH in this interface. The nearest key is
         * CHAT_ROOM_CHOOSE_PUSH_OTHER, which has no label of its own, so check the calling code
         * before assuming the two go together.
         */
        String CHAT_ROOM_CHOOSE_PUSH_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247";
        String CHAT_ROOM_CHOOSE_PUSH_OTHER = "chat_room_choose_push_other";
        String CHAT_ROOM_LIVE_PUSH_OTHER_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u76f4\u64ad\u5361\u7247_\u4e86\u89e3\u5176\u4ed6";
        String CHAT_ROOM_LIVE_PUSH_OTHER = "chat_room_live_push_other";
        String CHAT_ROOM_LIVE_PUSH_GO_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u76f4\u64ad\u5361\u7247_\u7acb\u5373\u524d\u5f80";
        String CHAT_ROOM_LIVE_PUSH_GO = "chat_room_live_push_go";
        String CHAT_ROOM_LIVE_PUSH_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u76f4\u64ad\u5361\u7247";
        String CHAT_ROOM_LIVE_PUSH = "chat_room_live_push";
        String CHAT_ROOM_CALLING_SMALL_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd\u4e2d_\u6700\u5c0f\u5316";
        String CHAT_ROOM_CALLING_SMALL = "chat_room_calling_small";
        String CHAT_ROOM_CALLING_RECHARGE_SUCCESS_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd\u4e2d_\u5145\u503c_\u6210\u529f\u5145\u503c";
        String CHAT_ROOM_CALLING_RECHARGE_SUCCESS = "chat_room_calling_recharge_success";
        String CHAT_ROOM_CALLING_RECHARGE_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd\u4e2d_\u5145\u503c";
        String CHAT_ROOM_CALLING_RECHARGE = "chat_room_calling_recharge";
        String CHAT_ROOM_CALL_SUCCESS_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u6210\u529f\u8fde\u7ebf";
        String CHAT_ROOM_CALL_SUCCESS = "chat_room_call_success";
        String CHAT_ROOM_CALL_RECHARGE_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u53bb\u5145\u503c";
        String CHAT_ROOM_CALL_RECHARGE = "chat_room_call_recharge";
        String CHAT_ROOM_CALL_REMINDER_CLOSE_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u5173\u95ed\u63d0\u793a";
        String CHAT_ROOM_CALL_REMINDER_CLOSE = "chat_room_call_reminder_close";
        String CHAT_ROOM_CALL_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd";
        String CHAT_ROOM_CALL = "chat_room_call";
        String CHAT_ROOM_ORDER_NOTICE_NAME = "\u54a8\u8be2\u5ba4_\u9a6c\u4e0a\u4e0b\u5355_\u670d\u52a1\u987b\u77e5";
        String CHAT_ROOM_ORDER_NOTICE = "chat_room_order_notice";
        String CHAT_ROOM_DETERMINE_PAY_SUCCESS_NAME = "\u54a8\u8be2\u5ba4_\u786e\u5b9a\u4e0b\u5355_\u786e\u8ba4\u652f\u4ed8_\u652f\u4ed8\u6210\u529f";
        String CHAT_ROOM_DETERMINE_PAY_SUCCESS = "chat_room_determine_pay_success";
        String CHAT_ROOM_DETERMINE_PAY_NAME = "\u54a8\u8be2\u5ba4_\u786e\u5b9a\u4e0b\u5355_\u786e\u8ba4\u652f\u4ed8";
        String CHAT_ROOM_DETERMINE_PAY = "chat_room_determine_pay";
        String CHAT_ROOM_DETERMINE_NAME = "\u54a8\u8be2\u5ba4_\u786e\u5b9a\u4e0b\u5355";
        String CHAT_ROOM_DETERMINE = "chat_room_determine";
        String CHAT_ROOM_CONTINUE_ORDER_NAME = "\u54a8\u8be2\u5ba4_\u7ee7\u7eed\u4e0b\u5355";
        String CHAT_ROOM_CONTINUE_ORDER = "chat_room_continue_order";
        String CHAT_ROOM_UNLOCK_PAY_SUCCESS_NAME = "\u54a8\u8be2\u5ba4_\u89e3\u9501\u804a\u5929_\u786e\u8ba4\u652f\u4ed8_\u652f\u4ed8\u6210\u529f";
        String CHAT_ROOM_UNLOCK_PAY_SUCCESS = "chat_room_unlock_pay_success";
        String CHAT_ROOM_UNLOCK_PAY_NAME = "\u54a8\u8be2\u5ba4_\u89e3\u9501\u804a\u5929_\u786e\u8ba4\u652f\u4ed8";
        String CHAT_ROOM_UNLOCK_PAY = "chat_room_unlock_pay";
        String CHAT_ROOM_UNLOCK_NAME = "\u54a8\u8be2\u5ba4_\u89e3\u9501\u804a\u5929";
        String CHAT_ROOM_UNLOCK = "chat_room_unlock";
        String CHAT_ROOM_ORDER_TAROT_SEND_NAME = "\u54a8\u8be2\u5ba4_\u5854\u7f57\u8ba2\u5355\u62bd\u724c\u5361\u7247\u53d1\u9001";
        String CHAT_ROOM_ORDER_TAROT_SEND = "chat_room_order_tarot_send";
        String CHAT_ROOM_ORDER_TAROT_CLICK_NAME = "\u54a8\u8be2\u5ba4_\u5854\u7f57\u8ba2\u5355\u62bd\u724c\u5361\u7247\u70b9\u51fb";
        String CHAT_ROOM_ORDER_TAROT_CLICK = "chat_room_order_tarot_click";
        /**
         * The key for this label, HOROSCOPE_TOOLS_CARD_CLICK, sits apart from it among the other
         * horoscope-tool keys below.
         */
        String HOROSCOPE_TOOLS_CARD_CLICK_NAME = "\u516b\u5b57\u6392\u76d8\u5de5\u5177_\u5361\u7247\u70b9\u51fb";
        String CHAT_ROOM_CALL_END_INPUT_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u901a\u8bdd\u7ed3\u675f_\u8bc4\u4ef7\u8f93\u5165\u6846";
        String CHAT_ROOM_CALL_END_INPUT = "chat_room_call_end_input";
        String CHAT_ROOM_ASK_CARD_QUESTION_NAME = "\u54a8\u8be2\u5ba4_\u9009\u62e9\u95ee\u9898\u5361\u7247_\u95ee\u9898";
        String CHAT_ROOM_ASK_CARD_QUESTION = "chat_room_ask_card_question";
        String CHAT_ROOM_ASK_CARD_OPTION_NAME = "\u54a8\u8be2\u5ba4_\u731c\u60a8\u60f3\u95ee\u5361\u7247_\u9009\u9879\u70b9\u51fb";
        String CHAT_ROOM_ASK_CARD_OPTION = "chat_room_ask_card_option";
        String CHAT_ROOM_RESOURCE_NAME = "\u54a8\u8be2\u5ba4_\u8d44\u6e90\u4f4d";
        String CHAT_ROOM_RESOURCE = "chat_room_resource";
        String CHAT_ROOM_DISCOUNT_PUSH_USE_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u4f18\u60e0\u5238\u5361\u7247_\u7acb\u5373\u4f7f\u7528";
        String CHAT_ROOM_DISCOUNT_PUSH_USE = "chat_room_discount_push_use";
        /**
         * This key's label, CHAT_ROOM_CALL_RECOMMEND_NAME, is declared separately further down,
         * between the consult-window and tarot-tool entries.
         */
        String CHAT_ROOM_CALL_RECOMMEND = "chat_room_call_recommend";
        String CHAT_ROOM_ANNUAL_FESTIVAL_ICON_NAME = "\u54a8\u8be2\u5ba4_\u5e74\u5ea6\u76db\u5178icon";
        String CHAT_ROOM_ANNUAL_FESTIVAL_ICON = "chat_room_annual_festival_icon";
        String CHAT_ROOM_NEW_ORDER_NAME = "\u54a8\u8be2\u5ba4_\u65b0\u4eba\u60ac\u6d6e\u680f_\u7acb\u5373\u4e0b\u5355";
        String CHAT_ROOM_NEW_ORDER = "chat_room_new_order";
        String CHAT_ROOM_NEW_COUPON_ORDER_NAME = "\u54a8\u8be2\u5ba4_\u65b0\u4eba\u60ac\u6d6e\u680f_\u9886\u5238\u4e0b\u5355";
        String CHAT_ROOM_NEW_COUPON_ORDER = "chat_room_new_coupon_order";
        String CHAT_ROOM_CALL_END_REFER_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u901a\u8bdd\u7ed3\u675f_\u8bc4\u4ef7\u63d0\u4ea4";
        String CHAT_ROOM_CALL_END_REFER = "chat_room_call_end_refer";
        /**
         * Pairs with HOROSCOPE_TOOLS_CARD_CLICK_NAME declared earlier, near the tarot order
         * entries.
         */
        String HOROSCOPE_TOOLS_CARD_CLICK = "horoscope_tools_card_click";
        String HOROSCOPE_TOOLS_SEND_NAME = "\u516b\u5b57\u6392\u76d8\u5de5\u5177_\u53d1\u9001\u8001\u5e08";
        String HOROSCOPE_TOOLS_SEND = "horoscope_tools_send";
        String HOROSCOPE_TOOLS_CLICK_NAME = "\u516b\u5b57\u6392\u76d8\u5de5\u5177_\u70b9\u51fb";
        String HOROSCOPE_TOOLS_CLICK = "horoscope_tools_click";
        String TAROT_TOOLS_WINDOWS_CLOSE_NAME = "\u5854\u7f57\u62bd\u724c\u5de5\u5177_\u6d6e\u7a97_\u5173\u95ed";
        String TAROT_TOOLS_WINDOWS_CLOSE = "tarot_tools_windows_close";
        String TAROT_TOOLS_WINDOWS_SEND_NAME = "\u5854\u7f57\u62bd\u724c\u5de5\u5177_\u6d6e\u7a97_\u53d1\u7ed9\u8001\u5e08";
        String TAROT_TOOLS_WINDOWS_SEND = "tarot_tools_windows_send";
        String CHAT_ROOM_TAROT_WINDOWS_NAME = "\u54a8\u8be2\u5ba4_\u5854\u7f57\u4e94\u5143\u7d20\u5f39\u7a97";
        String CHAT_ROOM_TAROT_WINDOWS = "chat_room_tarot_windows";
        String CHAT_ROOM_CONSULT_WINDOWS_CLOSE_NAME = "\u54a8\u8be2\u5ba4_\u54a8\u8be2\u5361\u5f39\u7a97_\u65e0\u60c5\u62d2\u7edd";
        String CHAT_ROOM_CONSULT_WINDOWS_CLOSE = "chat_room_consult_windows_close";
        String CHAT_ROOM_CONSULT_WINDOWS_GO_NAME = "\u54a8\u8be2\u5ba4_\u54a8\u8be2\u5361\u5f39\u7a97_\u9886\u53d6\u5e76\u524d\u5f80";
        String CHAT_ROOM_CONSULT_WINDOWS_GO = "chat_room_consult_windows_go";
        String CHAT_ROOM_CONSULT_WINDOWS_NAME = "\u54a8\u8be2\u5ba4_\u54a8\u8be2\u5361\u5f39\u7a97";
        String CHAT_ROOM_CONSULT_WINDOWS = "chat_room_consult_windows";
        /**
         * Label for CHAT_ROOM_CALL_RECOMMEND, which is declared earlier beside the discount push
         * entries.
         */
        String CHAT_ROOM_CALL_RECOMMEND_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u901a\u8bdd";
        String TAROT_TOOLS_WINDOWS_BEGIN_NAME = "\u5854\u7f57\u62bd\u724c\u5de5\u5177_\u6d6e\u7a97_\u5f00\u59cb\u62bd\u724c";
        String TAROT_TOOLS_WINDOWS_BEGIN = "tarot_tools_windows_begin";
        String TAROT_TOOLS_WINDOWS_INPUT_NAME = "\u5854\u7f57\u62bd\u724c\u5de5\u5177_\u6d6e\u7a97_\u95ee\u9898\u8f93\u5165\u6846";
        String TAROT_TOOLS_WINDOWS_INPUT = "tarot_tools_windows_input";
        String TAROT_TOOLS_CLICK_NAME = "\u5854\u7f57\u62bd\u724c\u5de5\u5177_\u70b9\u51fb";
        String TAROT_TOOLS_CLICK = "tarot_tools_click";
        String CHAT_ROOM_TAROT_WINDOWS_CLOSE_NAME = "\u54a8\u8be2\u5ba4_\u5854\u7f57\u4e94\u5143\u7d20\u5f39\u7a97_\u5173\u95ed";
        String CHAT_ROOM_TAROT_WINDOWS_CLOSE = "chat_room_tarot_windows_close";
        String CHAT_ROOM_TAROT_WINDOWS_GO_NAME = "\u54a8\u8be2\u5ba4_\u5854\u7f57\u4e94\u5143\u7d20\u5f39\u7a97_\u6309\u94ae\u70b9\u51fb";
        String CHAT_ROOM_TAROT_WINDOWS_GO = "chat_room_tarot_windows_go";
        /**
         * This key's label, CHAT_ROOM_CALL_LIVE_WINDOWS_GO_NAME, comes later, after
         * CHAT_ROOM_CALL_LIVE_WINDOWS_CLOSE.
         */
        String CHAT_ROOM_CALL_LIVE_WINDOWS_GO = "chat_room_call_live_windows_go";
        String CHAT_ROOM_CALL_LIVE_WINDOWS_NAME = "\u54a8\u8be2\u5ba4_\u62e8\u6253\u901a\u8bdd_\u76f4\u64ad\u4e2d\u5f39\u7a97";
        String CHAT_ROOM_CALL_LIVE_WINDOWS = "chat_room_call_live_windows";
        String CHAT_ROOM_BOTTOM_GUESS_QUESTION_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u731c\u4f60\u60f3\u95ee_\u95ee\u9898\u70b9\u51fb";
        String CHAT_ROOM_BOTTOM_GUESS_QUESTION = "chat_room_bottom_guess_question";
        String CHAT_ROOM_BOTTOM_GUESS_CLASSIFY_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u731c\u4f60\u60f3\u95ee_\u95ee\u9898\u5206\u7c7b";
        String CHAT_ROOM_BOTTOM_GUESS_CLASSIFY = "chat_room_bottom_guess_classify";
        String CHAT_ROOM_BOTTOM_GUESS_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u731c\u4f60\u60f3\u95ee";
        String CHAT_ROOM_BOTTOM_GUESS = "chat_room_bottom_guess";
        String CHAT_ROOM_CALL_COLUMN_PROMPTLY_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd\u680f_\u7acb\u5373\u62e8\u6253";
        String CHAT_ROOM_CALL_COLUMN_PROMPTLY = "chat_room_call_column_promptly";
        String CHAT_ROOM_ORDER_NAME = "\u54a8\u8be2\u5ba4_\u9a6c\u4e0a\u4e0b\u5355";
        String CHAT_ROOM_ORDER = "chat_room_order";
        String CHAT_ROOM_SERVICE_PUSH_ORDER_NAME = "\u54a8\u8be2\u5ba4_\u5bf9\u8bdd\u670d\u52a1\u5361\u7247_\u4e0b\u5355";
        String CHAT_ROOM_SERVICE_PUSH_ORDER = "chat_room_service_push_order";
        String CHAT_ROOM_SERVICE_PUSH_NAME = "\u54a8\u8be2\u5ba4_\u5bf9\u8bdd\u670d\u52a1\u5361\u7247\u63a8\u9001";
        String CHAT_ROOM_SERVICE_PUSH = "chat_room_service_push";
        String CHAT_ROOM_BOTTOM_OTHER_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u5176\u4ed6";
        String CHAT_ROOM_BOTTOM_OTHER = "chat_room_bottom_other";
        String CHAT_ROOM_BOTTOM_GIFT_DETERMINE_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u6253\u8d4f_\u6253\u8d4f\u8001\u5e08";
        String CHAT_ROOM_BOTTOM_GIFT_DETERMINE = "chat_room_bottom_gift_determine";
        String CHAT_ROOM_BOTTOM_GIFT_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u6253\u8d4f";
        String CHAT_ROOM_BOTTOM_GIFT = "chat_room_bottom_gift";
        String CHAT_ROOM_BOTTOM_TALK_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u5bf9\u8bdd\u6846";
        String CHAT_ROOM_BOTTOM_TALK = "chat_room_bottom_talk";
        String CHAT_ROOM_BOTTOM_VOICE_NAME = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u8bed\u97f3";
        String CHAT_ROOM_BOTTOM_VOICE = "chat_room_bottom_voice";
        String CHAT_ROOM_MORE_DELETE_NAME = "\u54a8\u8be2\u5ba4_\u66f4\u591a_\u5220\u9664\u804a\u5929\u8bb0\u5f55";
        String CHAT_ROOM_MORE_DELETE = "chat_room_more_delete";
        String CHAT_ROOM_MORE_TOP_NAME = "\u54a8\u8be2\u5ba4_\u66f4\u591a_\u8bbe\u4e3a\u7f6e\u9876";
        String CHAT_ROOM_MORE_TOP = "chat_room_more_top";
        String CHAT_ROOM_MORE_RECORD_NAME = "\u54a8\u8be2\u5ba4_\u66f4\u591a_\u67e5\u8be2\u54a8\u8be2\u8bb0\u5f55";
        String CHAT_ROOM_MORE_RECORD = "chat_room_more_record";
        String CHAT_ROOM_MORE_NAME = "\u54a8\u8be2\u5ba4_\u66f4\u591a";
        String CHAT_ROOM_MORE = "chat_room_more";
        String CHAT_ROOM_EVALUATE_NAME = "\u54a8\u8be2\u5ba4_\u8bc4\u4ef7";
        String CHAT_ROOM_EVALUATE = "chat_room_evaluate";
        String CHAT_ROOM_FOLLOW_NAME = "\u54a8\u8be2\u5ba4_\u5173\u6ce8";
        String CHAT_ROOM_FOLLOW = "chat_room_follow";
        String CHAT_ROOM_HEAD_NAME = "\u54a8\u8be2\u5ba4_\u8001\u5e08\u5934\u50cf";
        String CHAT_ROOM_HEAD = "chat_room_head";
        String CHAT_ROOM_UV_NAME = "\u54a8\u8be2\u5ba4_uv";
        String CHAT_ROOM_UV = "chat_room_uv";
        /**
         * This key's label, CHAT_ROOM_SUGGEST_CARD_NAME, is the last entry in this interface.
         */
        String CHAT_ROOM_SUGGEST_CARD = "chat_room_suggest_card";
        String CHAT_ROOM_CALL_END_BANNER_EXPOSURE_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd\u7ed3\u675f_banner_\u66dd\u5149";
        String CHAT_ROOM_CALL_END_BANNER_EXPOSURE = "chat_room_call_end_banner_exposure";
        String CHAT_ROOM_CALL_END_BANNER_NAME = "\u54a8\u8be2\u5ba4_\u901a\u8bdd\u7ed3\u675f_banner";
        String CHAT_ROOM_CALL_END_BANNER = "chat_room_call_end_banner";
        String CHAT_ROOM_RESOURCE_EXPOSURE_NAME = "\u54a8\u8be2\u5ba4_\u8d44\u6e90\u4f4d_\u66dd\u5149";
        String CHAT_ROOM_RESOURCE_EXPOSURE = "chat_room_resource_exposure";
        String CHAT_ROOM_CALL_LIVE_WINDOWS_CLOSE_NAME = "\u54a8\u8be2\u5ba4_\u62e8\u6253\u901a\u8bdd_\u76f4\u64ad\u4e2d\u5f39\u7a97_\u53d6\u6d88";
        String CHAT_ROOM_CALL_LIVE_WINDOWS_CLOSE = "chat_room_call_live_windows_close";
        /**
         * Label for CHAT_ROOM_CALL_LIVE_WINDOWS_GO, which is declared earlier beside
         * CHAT_ROOM_CALL_LIVE_WINDOWS.
         */
        String CHAT_ROOM_CALL_LIVE_WINDOWS_GO_NAME = "\u54a8\u8be2\u5ba4_\u62e8\u6253\u901a\u8bdd_\u76f4\u64ad\u4e2d\u5f39\u7a97_\u524d\u5f80\u76f4\u64ad\u95f4";
        /**
         * Pairs with CHAT_ROOM_TEACHER_WINDOWS_CHAT_NAME near the top of this interface.
         */
        String CHAT_ROOM_TEACHER_WINDOWS_CHAT = "chat_room_teacher_windows_chat";
        String CHAT_ROOM_TEACHER_WINDOWS_CHANGE_NAME = "\u54a8\u8be2\u5ba4_\u8001\u5e08\u63a8\u8350\u5f39\u7a97_\u6362\u4e00\u6279";
        String CHAT_ROOM_TEACHER_WINDOWS_CHANGE = "chat_room_teacher_windows_change";
        String CHAT_ROOM_TEACHER_WINDOWS_QUESTION_NAME = "\u54a8\u8be2\u5ba4_\u8001\u5e08\u63a8\u8350\u5f39\u7a97_\u95ee\u9898\u9009\u9879";
        String CHAT_ROOM_TEACHER_WINDOWS_QUESTION = "chat_room_teacher_windows_question";
        String CHAT_ROOM_TEACHER_WINDOWS_NAME = "\u54a8\u8be2\u5ba4_\u8001\u5e08\u63a8\u8350\u5f39\u7a97";
        String CHAT_ROOM_TEACHER_WINDOWS = "chat_room_teacher_windows";
        String CHAT_ROOM_SUGGEST_CARD_GO_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u597d\u53cb\u5361\u7247_\u63a8\u8350\u7ed9\u670b\u53cb";
        String CHAT_ROOM_SUGGEST_CARD_GO = "chat_room_suggest_card_go";
        /**
         * Label for CHAT_ROOM_SUGGEST_CARD, declared above near the call-end banner entries. Names
         * that extend a shorter one, such as CHAT_ROOM_SUGGEST_CARD_GO, are separate events and
         * not variants of it.
         */
        String CHAT_ROOM_SUGGEST_CARD_NAME = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u597d\u53cb\u5361\u7247";
    }
}
