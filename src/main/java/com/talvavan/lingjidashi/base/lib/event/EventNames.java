package com.talvavan.lingjidashi.base.lib.event;

/**
 * 埋点事件：XXX_TEXT 为事件的中文描述，XXX 为上报的事件标识。
 */
public interface EventNames {

    /**
     * 发现（推荐tab、精选内容tab、电台tab）
     */
    interface DiscoverEvents {
        /**
         * Pairs in this group are declared text first, id second, and each id is its constant name
         * in lower case: CONTENT_CLASSIFY becomes "content_classify". The description here has two
         * segments split by '-', and the id has two words after its group prefix, so the two stay
         * parallel. Keep that shape when adding an event, so a search by either half finds the
         * other.
         */
        String CONTENT_ESSAY_TEXT = "\u7cbe\u9009\u5185\u5bb9tab-\u6587\u7ae0";
        String CONTENT_ESSAY = "content_essay";
        String CONTENT_CLASSIFY_TEXT = "\u7cbe\u9009\u5185\u5bb9tab-\u5206\u7c7b";
        String CONTENT_CLASSIFY = "content_classify";
        /**
         * The ARTICLE_DETAIL_* block down to ARTICLE_DETAIL_UV shares the id prefix
         * "article_detail_", and its descriptions share the same first two escaped segments. A new
         * detail-page action should keep both the id prefix and those leading segments, so it
         * groups with these in reports keyed on either field.
         */
        String ARTICLE_DETAIL_REPORT_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u4e3e\u62a5";
        String ARTICLE_DETAIL_REPORT = "article_detail_report";
        String ARTICLE_DETAIL_REFERRER_TEACHER_CARD_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u63a8\u8350\u8001\u5e08-\u8001\u5e08\u5361\u7247";
        String ARTICLE_DETAIL_REFERRER_TEACHER_CARD = "article_detail_referrer_teacher_card";
        String ARTICLE_DETAIL_REFERRER_SERVICE_DETAIL_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u63a8\u8350\u670d\u52a1-\u67e5\u770b\u8be6\u60c5";
        String ARTICLE_DETAIL_REFERRER_SERVICE_DETAIL = "article_detail_referrer_service_detail";
        String ARTICLE_DETAIL_REFERRER_GOODS_DETAIL_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u63a8\u8350\u5546\u54c1-\u67e5\u770b\u8be6\u60c5";
        String ARTICLE_DETAIL_REFERRER_GOODS_DETAIL = "article_detail_referrer_goods_detail";
        String ARTICLE_DETAIL_REFERRER_TEACHER_CHAT_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u63a8\u8350\u8001\u5e08-\u514d\u8d39\u79c1\u804a";
        String ARTICLE_DETAIL_REFERRER_TEACHER_CHAT = "article_detail_referrer_teacher_chat";
        /**
         * The more specific SHARE_THIRD pair is declared before the plain SHARE pair. This
         * child-before-parent order recurs throughout the file. It has no effect at runtime,
         * because each field is an independent constant and nothing here iterates over the fields.
         */
        String ARTICLE_DETAIL_SHARE_THIRD_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u5206\u4eab-\u7b2c\u4e09\u65b9\u5e73\u53f0";
        String ARTICLE_DETAIL_SHARE_THIRD = "article_detail_share_third";
        String ARTICLE_DETAIL_SHARE_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u5206\u4eab";
        String ARTICLE_DETAIL_SHARE = "article_detail_share";
        /**
         * Collect and cancel-collect are separate ids, so a toggle reports under two names rather
         * than one id with an on/off value. The cancel pair is declared first, and the same layout
         * is used for dislike and like below.
         */
        String ARTICLE_DETAIL_COLLECT_CANCEL_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u53d6\u6d88\u6536\u85cf";
        String ARTICLE_DETAIL_COLLECT_CANCEL = "article_detail_collect_cancel";
        String ARTICLE_DETAIL_COLLECT_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u6536\u85cf";
        String ARTICLE_DETAIL_COLLECT = "article_detail_collect";
        String ARTICLE_DETAIL_DISCUSS_AREA_DISCUSS_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u8bc4\u8bba\u533a-\u8bc4\u8bba";
        String ARTICLE_DETAIL_DISCUSS_AREA_DISCUSS = "article_detail_discuss_area_discuss";
        String ARTICLE_DETAIL_DISCUSS_LIKE_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u8bc4\u8bba\u533a-\u70b9\u8d5e";
        String ARTICLE_DETAIL_DISCUSS_LIKE = "article_detail_discuss_like";
        /**
         * The INPUT_SUCCESS description is the INPUT description with one more segment, and the id
         * adds "_success". The success event can therefore be told apart from opening the input
         * even though both share the "article_detail_discuss_input" stem.
         */
        String ARTICLE_DETAIL_DISCUSS_INPUT_SUCCESS_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u8bc4\u8bba\u6846-\u53d1\u5e03\u6210\u529f";
        String ARTICLE_DETAIL_DISCUSS_INPUT_SUCCESS = "article_detail_discuss_input_success";
        String ARTICLE_DETAIL_DISCUSS_INPUT_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u8bc4\u8bba\u6846";
        String ARTICLE_DETAIL_DISCUSS_INPUT = "article_detail_discuss_input";
        String ARTICLE_DETAIL_DISCUSS_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u8bc4\u8bba";
        String ARTICLE_DETAIL_DISCUSS = "article_detail_discuss";
        /**
         * Dislike and like each have a cancel twin, giving four ids: article_detail_dislike,
         * article_detail_dislike_cancel, article_detail_like and article_detail_like_cancel. In
         * each description the cancel action is a single replaced last segment, not an added one.
         */
        String ARTICLE_DETAIL_DISLIKE_CANCEL_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u53d6\u6d88\u70b9\u8e29";
        String ARTICLE_DETAIL_DISLIKE_CANCEL = "article_detail_dislike_cancel";
        String ARTICLE_DETAIL_DISLIKE_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u70b9\u8e29";
        String ARTICLE_DETAIL_DISLIKE = "article_detail_dislike";
        String ARTICLE_DETAIL_LIKE_CANCEL_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u53d6\u6d88\u70b9\u8d5e";
        String ARTICLE_DETAIL_LIKE_CANCEL = "article_detail_like_cancel";
        String ARTICLE_DETAIL_LIKE_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u70b9\u8d5e";
        String ARTICLE_DETAIL_LIKE = "article_detail_like";
        /**
         * UPLOAD_STORY, QUESTION_CHOOSE, CHAT and FOLLOW each add exactly one segment to the
         * shared two-segment detail-page prefix, so they sit at the same depth as REPORT and
         * SHARE.
         */
        String ARTICLE_DETAIL_UPLOAD_STORY_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u53d1\u5e03\u6545\u4e8b";
        String ARTICLE_DETAIL_UPLOAD_STORY = "article_detail_upload_story";
        String ARTICLE_DETAIL_QUESTION_CHOOSE_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u9009\u9879\u95ee\u9898";
        String ARTICLE_DETAIL_QUESTION_CHOOSE = "article_detail_question_choose";
        String ARTICLE_DETAIL_CHAT_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u514d\u8d39\u79c1\u804a";
        String ARTICLE_DETAIL_CHAT = "article_detail_chat";
        String ARTICLE_DETAIL_FOLLOW_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-\u5173\u6ce8";
        String ARTICLE_DETAIL_FOLLOW = "article_detail_follow";
        /**
         * The id ends in "_uv" and the description ends in the ASCII "uv". Every group in this
         * file uses the same suffix pair for its uv constants, for example DISCOVER_FM_UV,
         * CHAT_ROOM_UV and LOGIN_ONEKEY_UV.
         */
        String ARTICLE_DETAIL_UV_TEXT = "\u6587\u7ae0-\u8be6\u60c5\u9875-uv";
        String ARTICLE_DETAIL_UV = "article_detail_uv";
        /**
         * This description has only two segments and drops the detail-page segment, while the id
         * adds "list". The article list click is thus reported apart from every article_detail_*
         * event.
         */
        String ARTICLE_LIST_CLICK_TEXT = "\u6587\u7ae0-\u70b9\u51fb";
        String ARTICLE_LIST_CLICK = "article_list_click";
        /**
         * The exposure ids end in "_exposure" and sit beside RECOMMEND_ARTICLE and RECOMMEND_FM,
         * whose ids lack the suffix. Showing an item and acting on it therefore land under
         * different ids. Each exposure description is the plain description with one more segment.
         */
        String RECOMMEND_FM_EXPOSURE_TEXT = "\u63a8\u8350tab-\u7535\u53f0-\u66dd\u5149";
        String RECOMMEND_FM_EXPOSURE = "recommend_fm_exposure";
        String RECOMMEND_ARTICLE_EXPOSURE_TEXT = "\u63a8\u8350tab-\u6587\u7ae0-\u66dd\u5149";
        String RECOMMEND_ARTICLE_EXPOSURE = "recommend_article_exposure";
        String RECOMMEND_ARTICLE_TEXT = "\u63a8\u8350tab-\u6587\u7ae0";
        String RECOMMEND_ARTICLE = "recommend_article";
        String RECOMMEND_FM_TEXT = "\u63a8\u8350tab-\u7535\u53f0";
        String RECOMMEND_FM = "recommend_fm";
        /**
         * RECOMMEND_COURSE_LIST_MORE is declared ten lines above its parent RECOMMEND_COURSE_LIST.
         * Its description is the parent's with one more segment, and its id is the parent's plus
         * "_more".
         */
        String RECOMMEND_COURSE_LIST_MORE_TEXT = "\u63a8\u8350tab-\u7cbe\u9009\u8bfe\u7a0b-\u66f4\u591a";
        String RECOMMEND_COURSE_LIST_MORE = "recommend_course_list_more";
        /**
         * These ids use the "fm_classify" stem, which differs from the "fm_category" ids in
         * FmEvents. Although both groups describe classification on a radio page, they report as
         * distinct events.
         */
        String FM_CLASSIFY_HOT_TEXT = "\u7535\u53f0-\u5206\u7c7b-\u6700\u70ed";
        String FM_CLASSIFY_HOT = "fm_classify_hot";
        String FM_CLASSIFY_NEW_TEXT = "\u7535\u53f0-\u5206\u7c7b-\u6700\u65b0";
        String FM_CLASSIFY_NEW = "fm_classify_new";
        String FM_LIST_CLICK_TEXT = "\u5217\u8868-\u7535\u53f0-\u70b9\u51fb";
        String FM_LIST_CLICK = "fm_list_click";
        String FM_CLASSIFY_TEXT = "\u7535\u53f0-\u5206\u7c7b";
        String FM_CLASSIFY = "fm_classify";
        String RECOMMEND_COURSE_LIST_TEXT = "\u63a8\u8350tab-\u7cbe\u9009\u8bfe\u7a0b";
        String RECOMMEND_COURSE_LIST = "recommend_course_list";
        /**
         * The description mixes escaped text with the ASCII word "banner". The other group banners
         * keep that word too: HOMEPAGE_RECOMMEND_BANNER, SERVICE_BANNER, MY_BANNER and
         * FAST_DETAILS_BANNER.
         */
        String RECOMMEND_BANNER_TEXT = "\u63a8\u8350tab-banner\u4f4d";
        String RECOMMEND_BANNER = "recommend_banner";
        /**
         * The screening events form three levels, each description one segment longer than the one
         * below it: RECOMMEND_SCREENING has two, SCREENING_CLASSIFY three and
         * SCREENING_CLASSIFY_CONFIRM four. The ids grow one word per level in the same way.
         */
        String RECOMMEND_SCREENING_CLASSIFY_CONFIRM_TEXT = "\u63a8\u8350tab-\u5206\u7c7b\u7b5b\u9009-\u5206\u7c7b\u70b9\u51fb-\u786e\u5b9a";
        String RECOMMEND_SCREENING_CLASSIFY_CONFIRM = "recommend_screening_classify_confirm";
        String RECOMMEND_SCREENING_CLASSIFY_TEXT = "\u63a8\u8350tab-\u5206\u7c7b\u7b5b\u9009-\u5206\u7c7b\u70b9\u51fb";
        String RECOMMEND_SCREENING_CLASSIFY = "recommend_screening_classify";
        String RECOMMEND_SCREENING_TEXT = "\u63a8\u8350tab-\u5206\u7c7b\u7b5b\u9009\u6309\u94ae";
        String RECOMMEND_SCREENING = "recommend_screening";
        /**
         * The five entries from MEDITATION to TARROW_SIGN are flat, two-segment descriptions under
         * the same recommend-tab first segment. Their ids are the constant names lowered as
         * written.
         */
        String RECOMMEND_MEDITATION_TEXT = "\u63a8\u8350tab-\u51a5\u60f3\u89e3\u538b";
        String RECOMMEND_MEDITATION = "recommend_meditation";
        String RECOMMEND_AFFECTIVE_ASSESSMENT_TEXT = "\u63a8\u8350tab-\u60c5\u611f\u6d4b\u8bc4";
        String RECOMMEND_AFFECTIVE_ASSESSMENT = "recommend_affective_assessment";
        String RECOMMEND_ZHOUYI_TEXT = "\u63a8\u8350tab-\u5468\u6613\u516b\u5366";
        String RECOMMEND_ZHOUYI = "recommend_zhouyi";
        String RECOMMEND_TARROW_SOLUTION_TEXT = "\u63a8\u8350tab-\u5854\u7f57\u89e3\u60d1";
        String RECOMMEND_TARROW_SOLUTION = "recommend_tarrow_solution";
        String RECOMMEND_TARROW_SIGN_TEXT = "\u63a8\u8350tab-\u5854\u7f57\u65e5\u7b7e";
        String RECOMMEND_TARROW_SIGN = "recommend_tarrow_sign";
        /**
         * The three DISCOVER_*_TAB ids record tab selection, while the DISCOVER_*_UV ids below
         * record the uv counterpart for two of the tabs plus the discover page itself. The FM and
         * CONTENT tabs each have both forms.
         */
        String DISCOVER_FM_TAB_TEXT = "\u53d1\u73b0-\u7535\u53f0tab";
        String DISCOVER_FM_TAB = "discover_fm_tab";
        String DISCOVER_CONTENT_TAB_TEXT = "\u53d1\u73b0-\u7cbe\u9009\u5185\u5bb9tab";
        String DISCOVER_CONTENT_TAB = "discover_content_tab";
        String DISCOVER_RECOMMEND_TAB_TEXT = "\u53d1\u73b0-\u63a8\u8350tab";
        String DISCOVER_RECOMMEND_TAB = "discover_recommend_tab";
        String DISCOVER_FM_UV_TEXT = "\u53d1\u73b0-\u7535\u53f0tab-uv";
        String DISCOVER_FM_UV = "discover_fm_uv";
        String DISCOVER_CONTENT_UV_TEXT = "\u53d1\u73b0-\u7cbe\u9009\u5185\u5bb9tab-uv";
        String DISCOVER_CONTENT_UV = "discover_content_uv";
        /**
         * Unlike its neighbours, this description is a single segment with the uv word joined by
         * '_' inside it. Its id, "discover_tab_uv", keeps the group's usual lower-case form.
         */
        String DISCOVER_TAB_UV_TEXT = "\u53d1\u73b0tab_uv";
        String DISCOVER_TAB_UV = "discover_tab_uv";
    }

    /**
     * 推送
     */
    interface PushEvents {
        /**
         * PushEvents holds two pairs: a click id and an arrived id. Receiving a push and opening
         * it are therefore counted as separate events.
         */
        String PUSH_CLICK_TEXT = "\u70b9\u51fb\u63a8\u9001";
        String PUSH_CLICK = "push_click";
        String PUSH_ARRIVED_TEXT = "\u6536\u5230\u63a8\u9001";
        String PUSH_ARRIVED = "push_arrived";
    }

    /**
     * 咨询室
     */
    interface ChatRoomEvents {
        String CHAT_ROOM_SECRET_CHAT_WINDOWS_TEXT = "\u54a8\u8be2\u5ba4_\u79c1\u5bc6\u503e\u8bc9\u5f39\u7a97";
        String CHAT_ROOM_SECRET_CHAT_WINDOWS = "chat_room_secret_chat_windows";
        /**
         * PROMPT_ORDER_CHECK and PROMPT_ORDER_DETAILS share the first two segments of their
         * descriptions and the "chat_room_prompt_order_" id stem. They differ only in the final
         * action.
         */
        String CHAT_ROOM_PROMPT_ORDER_CHECK_TEXT = "\u54a8\u8be2\u5ba4_\u7cfb\u7edf\u63d0\u793a_\u524d\u5f80\u67e5\u770b";
        String CHAT_ROOM_PROMPT_ORDER_CHECK = "chat_room_prompt_order_check";
        String CHAT_ROOM_PROMPT_ORDER_DETAILS_TEXT = "\u54a8\u8be2\u5ba4_\u7cfb\u7edf\u63d0\u793a_\u67e5\u770b\u8ba2\u5355\u8be6\u60c5";
        String CHAT_ROOM_PROMPT_ORDER_DETAILS = "chat_room_prompt_order_details";
        String CHAT_ROOM_REPORT_CARD_TEXT = "\u54a8\u8be2\u5ba4_\u54a8\u8be2\u62a5\u544a\u5361\u7247";
        String CHAT_ROOM_REPORT_CARD = "chat_room_report_card";
        /**
         * The REMIND_ME description is a two-segment text, and its id keeps "me" from the constant
         * name.
         */
        String CHAT_ROOM_REMIND_ME_TEXT = "\u54a8\u8be2\u5ba4_\u7ed3\u675f\u540e\u63d0\u9192\u6211";
        String CHAT_ROOM_REMIND_ME = "chat_room_remind_me";
        /**
         * Each recommendation card here has a base event and a follow-up action: SERVICE_RECOMMEND
         * with SERVICE_RECOMMEND_ORDER, and STORE_PUSH with STORE_PUSH_GO. The follow-up is
         * declared first, and its description is the base text plus one segment.
         */
        String CHAT_ROOM_SERVICE_RECOMMEND_ORDER_TEXT = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u670d\u52a1_\u7acb\u5373\u4e0b\u5355";
        String CHAT_ROOM_SERVICE_RECOMMEND_ORDER = "chat_room_service_recommend_order";
        String CHAT_ROOM_SERVICE_RECOMMEND_TEXT = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u670d\u52a1";
        String CHAT_ROOM_SERVICE_RECOMMEND = "chat_room_service_recommend";
        String CHAT_ROOM_STORE_PUSH_GO_TEXT = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u5546\u57ce_\u7acb\u5373\u524d\u5f80";
        String CHAT_ROOM_STORE_PUSH_GO = "chat_room_store_push_go";
        String CHAT_ROOM_STORE_PUSH_TEXT = "\u54a8\u8be2\u5ba4_\u63a8\u8350\u5546\u57ce";
        String CHAT_ROOM_STORE_PUSH = "chat_room_store_push";
        /**
         * TEACHER_PUSH stands alone, with a two-segment description and no follow-up action id.
         */
        String CHAT_ROOM_TEACHER_PUSH_TEXT = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u8001\u5e08";
        String CHAT_ROOM_TEACHER_PUSH = "chat_room_teacher_push";
        /**
         * The six CHOOSE_PUSH descriptions share one prefix. CHAT_ROOM_CHOOSE_PUSH_OTHER_TEXT is
         * exactly that two-segment prefix, so it names the choice card itself, while its id adds
         * "_other". The TEACHER and TEST branches each add a third segment, and their CARD and
         * CHAT children add a fourth.
         */
        String CHAT_ROOM_CHOOSE_PUSH_TEST_CARD_TEXT = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247_\u63a8\u8350\u6d4b\u7b97_\u6d4b\u7b97\u5361\u7247";
        String CHAT_ROOM_CHOOSE_PUSH_TEST_CARD = "chat_room_choose_push_test_card";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER_CHAT_TEXT = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247_\u63a8\u8350\u8001\u5e08_\u5411ta\u503e\u8bc9";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER_CHAT = "chat_room_choose_push_teacher_chat";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER_CARD_TEXT = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247_\u63a8\u8350\u8001\u5e08_\u8001\u5e08\u5361\u7247";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER_CARD = "chat_room_choose_push_teacher_card";
        String CHAT_ROOM_CHOOSE_PUSH_TEST_TEXT = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247_\u63a8\u8350\u6d4b\u7b97";
        String CHAT_ROOM_CHOOSE_PUSH_TEST = "chat_room_choose_push_test";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER_TEXT = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247_\u63a8\u8350\u8001\u5e08";
        String CHAT_ROOM_CHOOSE_PUSH_TEACHER = "chat_room_choose_push_teacher";
        String CHAT_ROOM_CHOOSE_PUSH_OTHER_TEXT = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u9009\u62e9\u5361\u7247";
        String CHAT_ROOM_CHOOSE_PUSH_OTHER = "chat_room_choose_push_other";
        /**
         * LIVE_PUSH has three ids: the card, GO and OTHER. Both children extend the card's
         * two-segment description by one segment.
         */
        String CHAT_ROOM_LIVE_PUSH_OTHER_TEXT = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u76f4\u64ad\u5361\u7247_\u4e86\u89e3\u5176\u4ed6";
        String CHAT_ROOM_LIVE_PUSH_OTHER = "chat_room_live_push_other";
        String CHAT_ROOM_LIVE_PUSH_GO_TEXT = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u76f4\u64ad\u5361\u7247_\u7acb\u5373\u524d\u5f80";
        String CHAT_ROOM_LIVE_PUSH_GO = "chat_room_live_push_go";
        String CHAT_ROOM_LIVE_PUSH_TEXT = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u76f4\u64ad\u5361\u7247";
        String CHAT_ROOM_LIVE_PUSH = "chat_room_live_push";
        String CHAT_ROOM_CALLING_SMALL_TEXT = "\u54a8\u8be2\u5ba4_\u901a\u8bdd\u4e2d_\u6700\u5c0f\u5316";
        String CHAT_ROOM_CALLING_SMALL = "chat_room_calling_small";
        String CHAT_ROOM_CALLING_RECHARGE_SUCCESS_TEXT = "\u54a8\u8be2\u5ba4_\u901a\u8bdd\u4e2d_\u5145\u503c_\u6210\u529f\u5145\u503c";
        String CHAT_ROOM_CALLING_RECHARGE_SUCCESS = "chat_room_calling_recharge_success";
        String CHAT_ROOM_CALLING_RECHARGE_TEXT = "\u54a8\u8be2\u5ba4_\u901a\u8bdd\u4e2d_\u5145\u503c";
        String CHAT_ROOM_CALLING_RECHARGE = "chat_room_calling_recharge";
        /**
         * CALL_SUCCESS, CALL_RECHARGE and CALL_REMINDER_CLOSE each add one segment to
         * CHAT_ROOM_CALL_TEXT. Their ids add one or two words to "chat_room_call".
         */
        String CHAT_ROOM_CALL_SUCCESS_TEXT = "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u6210\u529f\u8fde\u7ebf";
        String CHAT_ROOM_CALL_SUCCESS = "chat_room_call_success";
        String CHAT_ROOM_CALL_RECHARGE_TEXT = "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u53bb\u5145\u503c";
        String CHAT_ROOM_CALL_RECHARGE = "chat_room_call_recharge";
        String CHAT_ROOM_CALL_REMINDER_CLOSE_TEXT = "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u5173\u95ed\u63d0\u793a";
        String CHAT_ROOM_CALL_REMINDER_CLOSE = "chat_room_call_reminder_close";
        String CHAT_ROOM_CALL_TEXT = "\u54a8\u8be2\u5ba4_\u901a\u8bdd";
        String CHAT_ROOM_CALL = "chat_room_call";
        /**
         * ORDER_NOTICE's description is CHAT_ROOM_ORDER_TEXT, declared further down, plus one
         * segment. The two are related by text even though they are declared apart.
         */
        String CHAT_ROOM_ORDER_NOTICE_TEXT = "\u54a8\u8be2\u5ba4_\u9a6c\u4e0a\u4e0b\u5355_\u670d\u52a1\u987b\u77e5";
        String CHAT_ROOM_ORDER_NOTICE = "chat_room_order_notice";
        /**
         * Ordering inside the chat room is a chain of descriptions, each adding one '_' segment:
         * DETERMINE has two, DETERMINE_PAY three and DETERMINE_PAY_SUCCESS four. The ids grow as
         * chat_room_determine, chat_room_determine_pay and chat_room_determine_pay_success.
         */
        String CHAT_ROOM_DETERMINE_PAY_SUCCESS_TEXT = "\u54a8\u8be2\u5ba4_\u786e\u5b9a\u4e0b\u5355_\u786e\u8ba4\u652f\u4ed8_\u652f\u4ed8\u6210\u529f";
        String CHAT_ROOM_DETERMINE_PAY_SUCCESS = "chat_room_determine_pay_success";
        String CHAT_ROOM_DETERMINE_PAY_TEXT = "\u54a8\u8be2\u5ba4_\u786e\u5b9a\u4e0b\u5355_\u786e\u8ba4\u652f\u4ed8";
        String CHAT_ROOM_DETERMINE_PAY = "chat_room_determine_pay";
        String CHAT_ROOM_DETERMINE_TEXT = "\u54a8\u8be2\u5ba4_\u786e\u5b9a\u4e0b\u5355";
        String CHAT_ROOM_DETERMINE = "chat_room_determine";
        /**
         * CONTINUE_ORDER is a flat two-segment entry, separate from the DETERMINE chain.
         */
        String CHAT_ROOM_CONTINUE_ORDER_TEXT = "\u54a8\u8be2\u5ba4_\u7ee7\u7eed\u4e0b\u5355";
        String CHAT_ROOM_CONTINUE_ORDER = "chat_room_continue_order";
        /**
         * CALL_END_INPUT and, further down, CALL_END_REFER share the first three segments of their
         * descriptions (room, call, call-ended) and differ only in the fourth. Their ids share
         * "chat_room_call_end_".
         */
        String CHAT_ROOM_CALL_END_INPUT_TEXT = "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u901a\u8bdd\u7ed3\u675f_\u8bc4\u4ef7\u8f93\u5165\u6846";
        String CHAT_ROOM_CALL_END_INPUT = "chat_room_call_end_input";
        String CHAT_ROOM_ASK_CARD_QUESTION_TEXT = "\u54a8\u8be2\u5ba4_\u9009\u62e9\u95ee\u9898\u5361\u7247_\u95ee\u9898";
        String CHAT_ROOM_ASK_CARD_QUESTION = "chat_room_ask_card_question";
        String CHAT_ROOM_ASK_CARD_OPTION_TEXT = "\u54a8\u8be2\u5ba4_\u731c\u60a8\u60f3\u95ee\u5361\u7247_\u9009\u9879\u70b9\u51fb";
        String CHAT_ROOM_ASK_CARD_OPTION = "chat_room_ask_card_option";
        /**
         * RESOURCE and DISCOUNT_PUSH_USE are standalone entries. DISCOUNT_PUSH_USE has a
         * three-segment description with no declared parent event.
         */
        String CHAT_ROOM_RESOURCE_TEXT = "\u54a8\u8be2\u5ba4_\u8d44\u6e90\u4f4d";
        String CHAT_ROOM_RESOURCE = "chat_room_resource";
        String CHAT_ROOM_DISCOUNT_PUSH_USE_TEXT = "\u54a8\u8be2\u5ba4_\u63a8\u9001\u4f18\u60e0\u5238\u5361\u7247_\u7acb\u5373\u4f7f\u7528";
        String CHAT_ROOM_DISCOUNT_PUSH_USE = "chat_room_discount_push_use";
        /**
         * Unlike the rest of the chat room group, this description joins its segments with '-' and
         * ends in the ASCII word "icon". The "_annual_festival_icon" id suffix also appears with
         * the community, teacher_center, liveroom and my_flash_test prefixes, so the prefix alone
         * distinguishes the areas.
         */
        String CHAT_ROOM_ANNUAL_FESTIVAL_ICON_TEXT = "\u54a8\u8be2\u5ba4-\u5e74\u5ea6\u76db\u5178icon";
        String CHAT_ROOM_ANNUAL_FESTIVAL_ICON = "chat_room_annual_festival_icon";
        /**
         * NEW_ORDER and NEW_COUPON_ORDER share the first two description segments and differ only
         * in the last. Their ids differ by the word "coupon".
         */
        String CHAT_ROOM_NEW_ORDER_TEXT = "\u54a8\u8be2\u5ba4_\u65b0\u4eba\u60ac\u6d6e\u680f_\u7acb\u5373\u4e0b\u5355";
        String CHAT_ROOM_NEW_ORDER = "chat_room_new_order";
        String CHAT_ROOM_NEW_COUPON_ORDER_TEXT = "\u54a8\u8be2\u5ba4_\u65b0\u4eba\u60ac\u6d6e\u680f_\u9886\u5238\u4e0b\u5355";
        String CHAT_ROOM_NEW_COUPON_ORDER = "chat_room_new_coupon_order";
        String CHAT_ROOM_CALL_END_REFER_TEXT = "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u901a\u8bdd\u7ed3\u675f_\u8bc4\u4ef7\u63d0\u4ea4";
        String CHAT_ROOM_CALL_END_REFER = "chat_room_call_end_refer";
        /**
         * CHAT_ROOM_ORDER is the parent text that ORDER_NOTICE, declared above, extends by one
         * segment.
         */
        String CHAT_ROOM_ORDER_TEXT = "\u54a8\u8be2\u5ba4_\u9a6c\u4e0a\u4e0b\u5355";
        String CHAT_ROOM_ORDER = "chat_room_order";
        /**
         * SERVICE_PUSH_ORDER and SERVICE_PUSH do not share a description prefix. The order text
         * has three segments with a card segment in the middle, while the push text has two
         * segments whose second differs. Only the ids share the "chat_room_service_push" stem.
         */
        String CHAT_ROOM_SERVICE_PUSH_ORDER_TEXT = "\u54a8\u8be2\u5ba4_\u5bf9\u8bdd\u670d\u52a1\u5361\u7247_\u4e0b\u5355";
        String CHAT_ROOM_SERVICE_PUSH_ORDER = "chat_room_service_push_order";
        String CHAT_ROOM_SERVICE_PUSH_TEXT = "\u54a8\u8be2\u5ba4_\u5bf9\u8bdd\u670d\u52a1\u5361\u7247\u63a8\u9001";
        String CHAT_ROOM_SERVICE_PUSH = "chat_room_service_push";
        /**
         * The BOTTOM_* ids cover the bottom bar. BOTTOM_GIFT_DETERMINE is BOTTOM_GIFT plus one
         * segment, and the OTHER, TALK and VOICE ids sit at the same depth as BOTTOM_GIFT.
         */
        String CHAT_ROOM_BOTTOM_OTHER_TEXT = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u5176\u4ed6";
        String CHAT_ROOM_BOTTOM_OTHER = "chat_room_bottom_other";
        String CHAT_ROOM_BOTTOM_GIFT_DETERMINE_TEXT = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u6253\u8d4f_\u6253\u8d4f\u8001\u5e08";
        String CHAT_ROOM_BOTTOM_GIFT_DETERMINE = "chat_room_bottom_gift_determine";
        String CHAT_ROOM_BOTTOM_GIFT_TEXT = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u6253\u8d4f";
        String CHAT_ROOM_BOTTOM_GIFT = "chat_room_bottom_gift";
        String CHAT_ROOM_BOTTOM_TALK_TEXT = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u5bf9\u8bdd\u6846";
        String CHAT_ROOM_BOTTOM_TALK = "chat_room_bottom_talk";
        String CHAT_ROOM_BOTTOM_VOICE_TEXT = "\u54a8\u8be2\u5ba4_\u5e95\u90e8\u680f_\u8bed\u97f3";
        String CHAT_ROOM_BOTTOM_VOICE = "chat_room_bottom_voice";
        /**
         * The MORE_* entries extend CHAT_ROOM_MORE_TEXT by one segment each, and their ids are
         * "chat_room_more_" plus one word.
         */
        String CHAT_ROOM_MORE_DELETE_TEXT = "\u54a8\u8be2\u5ba4_\u66f4\u591a_\u5220\u9664\u804a\u5929\u8bb0\u5f55";
        String CHAT_ROOM_MORE_DELETE = "chat_room_more_delete";
        String CHAT_ROOM_MORE_TOP_TEXT = "\u54a8\u8be2\u5ba4_\u66f4\u591a_\u8bbe\u4e3a\u7f6e\u9876";
        String CHAT_ROOM_MORE_TOP = "chat_room_more_top";
        String CHAT_ROOM_MORE_RECORD_TEXT = "\u54a8\u8be2\u5ba4_\u66f4\u591a_\u67e5\u8be2\u54a8\u8be2\u8bb0\u5f55";
        String CHAT_ROOM_MORE_RECORD = "chat_room_more_record";
        String CHAT_ROOM_MORE_TEXT = "\u54a8\u8be2\u5ba4_\u66f4\u591a";
        String CHAT_ROOM_MORE = "chat_room_more";
        /**
         * The last four pairs are top-level room events, each with a two-segment description.
         * CHAT_ROOM_UV closes the group with the usual uv suffix in both halves.
         */
        String CHAT_ROOM_EVALUATE_TEXT = "\u54a8\u8be2\u5ba4_\u8bc4\u4ef7";
        String CHAT_ROOM_EVALUATE = "chat_room_evaluate";
        String CHAT_ROOM_FOLLOW_TEXT = "\u54a8\u8be2\u5ba4_\u5173\u6ce8";
        String CHAT_ROOM_FOLLOW = "chat_room_follow";
        String CHAT_ROOM_HEAD_TEXT = "\u54a8\u8be2\u5ba4_\u8001\u5e08\u5934\u50cf";
        String CHAT_ROOM_HEAD = "chat_room_head";
        String CHAT_ROOM_UV_TEXT = "\u54a8\u8be2\u5ba4_uv";
        String CHAT_ROOM_UV = "chat_room_uv";
    }

    /**
     * 课程与课程社群
     */
    interface CourseEvents {
        /**
         * CourseEvents mixes four id prefixes: community_, course_mine_, course_ and
         * course_community_. It also mixes separators, with '-' in most descriptions and '_' in
         * the COMMUNITY_MORE_SEEK, COMMUNITY_COURSE_VIDEO and COURSE_MINE_* texts.
         */
        String COMMUNITY_ANNUAL_FESTIVAL_ICON_TEXT = "\u793e\u7fa4-\u5e74\u5ea6\u76db\u5178icon";
        String COMMUNITY_ANNUAL_FESTIVAL_ICON = "community_annual_festival_icon";
        /**
         * COMMUNITY_MORE_SEEK lives in CourseEvents, while the other COMMUNITY_MORE_* constants
         * are in MessageEvents. Each nested interface is its own namespace, so a caller must
         * qualify by the interface that declares the name.
         */
        String COMMUNITY_MORE_SEEK_TEXT = "\u8bfe\u7a0b\u793e\u7fa4_\u53f3\u4e0a\u89d2\u4e09\u4e2a\u70b9_\u67e5\u627e\u804a\u5929\u5185\u5bb9";
        String COMMUNITY_MORE_SEEK = "community_more_seek";
        String COMMUNITY_COURSE_VIDEO_TEXT = "\u793e\u7fa4_\u8bfe\u7a0b\u89c6\u9891";
        String COMMUNITY_COURSE_VIDEO = "community_course_video";
        String COURSE_MINE_DETAIL_TEXT = "\u6211\u7684\u8bfe\u7a0b_\u67e5\u770b\u8be6\u60c5";
        String COURSE_MINE_DETAIL = "course_mine_detail";
        String COURSE_MINE_GROUP_TEXT = "\u6211\u7684\u8bfe\u7a0b_\u8fdb\u5165\u5c0f\u7ec4";
        String COURSE_MINE_GROUP = "course_mine_group";
        String COURSE_MINE_MYEXERCISE_TEXT = "\u6211\u7684\u8bfe\u7a0b_\u6211\u7684\u7ec3\u4e60";
        String COURSE_MINE_MYEXERCISE = "course_mine_myexercise";
        String COURSE_MINE_RECORD_TEXT = "\u6211\u7684\u8bfe\u7a0b_\u8bfe\u7a0b\u8bb0\u5f55";
        String COURSE_MINE_RECORD = "course_mine_record";
        /**
         * The questionnaire and practise events come in close/submit pairs. COURSE_PRACTISE_MARK_*
         * adds a score-card segment between the practise segment and the action, so MARK_CLOSE and
         * PRACTISE_CLOSE are distinct ids.
         */
        String COURSE_QUESTIONNAIRE_CLOSE_TEXT = "\u8bfe\u7a0b-\u8c03\u7814\u95ee\u5377-\u5173\u95ed";
        String COURSE_QUESTIONNAIRE_CLOSE = "course_questionnaire_close";
        String COURSE_QUESTIONNAIRE_SUBMIT_TEXT = "\u8bfe\u7a0b-\u8c03\u7814\u95ee\u5377-\u63d0\u4ea4";
        String COURSE_QUESTIONNAIRE_SUBMIT = "course_questionnaire_submit";
        String COURSE_PRACTISE_MARK_CLOSE_TEXT = "\u8bfe\u7a0b\u7ec3\u4e60\u9898-\u5206\u6570\u5361\u7247-\u5173\u95ed";
        String COURSE_PRACTISE_MARK_CLOSE = "course_practise_mark_close";
        String COURSE_PRACTISE_MARK_SHARE_TEXT = "\u8bfe\u7a0b\u7ec3\u4e60\u9898-\u5206\u6570\u5361\u7247-\u5206\u4eab";
        String COURSE_PRACTISE_MARK_SHARE = "course_practise_mark_share";
        String COURSE_PRACTISE_CLOSE_TEXT = "\u8bfe\u7a0b\u7ec3\u4e60\u9898-\u5173\u95ed";
        String COURSE_PRACTISE_CLOSE = "course_practise_close";
        String COURSE_PRACTISE_SUBMIT_TEXT = "\u8bfe\u7a0b\u7ec3\u4e60\u9898-\u63d0\u4ea4";
        String COURSE_PRACTISE_SUBMIT = "course_practise_submit";
        String COURSE_COMMUNITY_MEMBER_AVATAR_TEXT = "\u8bfe\u7a0b\u793e\u7fa4-\u7528\u6237\u5934\u50cf";
        String COURSE_COMMUNITY_MEMBER_AVATAR = "course_community_member_avatar";
        String COURSE_COMMUNITY_OPERATION_AVATAR_TEXT = "\u8bfe\u7a0b\u793e\u7fa4-\u73ed\u4e3b\u4efb\u5934\u50cf";
        String COURSE_COMMUNITY_OPERATION_AVATAR = "course_community_operation_avatar";
        String COURSE_COMMUNITY_TEACHER_AVATAR_TEXT = "\u8bfe\u7a0b\u793e\u7fa4-\u8001\u5e08\u5934\u50cf";
        String COURSE_COMMUNITY_TEACHER_AVATAR = "course_community_teacher_avatar";
        String COURSE_COMMUNITY_MORE_TEXT = "\u8bfe\u7a0b\u793e\u7fa4-\u66f4\u591a";
        String COURSE_COMMUNITY_MORE = "course_community_more";
        String COURSE_COMMUNITY_COUPON_TEXT = "\u8bfe\u7a0b\u793e\u7fa4-\u4f18\u60e0\u5238";
        String COURSE_COMMUNITY_COUPON = "course_community_coupon";
        String COURSE_COMMUNITY_QUESTIONNAIRE_CARD_TEXT = "\u8bfe\u7a0b\u793e\u7fa4-\u8c03\u7814\u95ee\u5377\u5361\u7247";
        String COURSE_COMMUNITY_QUESTIONNAIRE_CARD = "course_community_questionnaire_card";
        String COURSE_COMMUNITY_PRACTISE_CARD_TEXT = "\u8bfe\u7a0b\u793e\u7fa4-\u7ec3\u4e60\u5361\u7247";
        String COURSE_COMMUNITY_PRACTISE_CARD = "course_community_practise_card";
        String COURSE_COMMUNITY_MYEXERCISE_TEXT = "\u8bfe\u7a0b\u793e\u7fa4-\u6211\u7684\u7ec3\u4e60";
        String COURSE_COMMUNITY_MYEXERCISE = "course_community_myexercise";
        String COURSE_COMMUNITY_SIGNIN_TEXT = "\u8bfe\u7a0b\u793e\u7fa4-\u7b7e\u5230";
        String COURSE_COMMUNITY_SIGNIN = "course_community_signin";
        String COURSE_COMMUNITY_ENTER_TEXT = "\u8bfe\u7a0b\u8be6\u60c5-\u8fdb\u5165\u8bfe\u7a0b\u5c0f\u7ec4";
        String COURSE_COMMUNITY_ENTER = "course_community_enter";
        /**
         * SIGNUP_SUCC extends SIGNUP's action segment rather than adding a new segment. Its id
         * ends in the shortened "_succ", which also appears in liveroom, fm and login ids.
         */
        String COURSE_SIGNUP_SUCC_TEXT = "\u8bfe\u7a0b\u8be6\u60c5-\u62a5\u540d\u6210\u529f";
        String COURSE_SIGNUP_SUCC = "course_signup_succ";
        String COURSE_SIGNUP_TEXT = "\u8bfe\u7a0b\u8be6\u60c5-\u7acb\u5373\u62a5\u540d";
        String COURSE_SIGNUP = "course_signup";
        String COURSE_UV_TEXT = "\u8bfe\u7a0b\u8be6\u60c5-uv";
        String COURSE_UV = "course_uv";
    }

    /**
     * 我的
     */
    interface MyEvents {
        /**
         * Pairs in MyEvents are not always adjacent. The text for MY_SERVICE_APPLICATION is
         * declared further down as MY_SERVICE_APPLICATION_TEXT, so look up a pair by name rather
         * than by position.
         */
        String MY_SERVICE_APPLICATION = "my_service_application";
        String MY_SERVICE_ABOUT_US_TEXT = "\u6211\u7684-\u5173\u4e8e\u6211\u4eec";
        String MY_SERVICE_ABOUT_US = "my_service_about_us";
        String MY_SERVICE_HELP_FEEDBACK_TEXT = "\u6211\u7684-\u5e2e\u52a9\u4e0e\u53cd\u9988";
        String MY_SERVICE_HELP_FEEDBACK = "my_service_help_feedback";
        /**
         * COMMUNITY_COURSE_DETAILS is COMMUNITY_COURSE plus one segment, and the id adds
         * "_details".
         */
        String MY_SERVICE_COMMUNITY_COURSE_DETAILS_TEXT = "\u6211\u7684\u670d\u52a1-\u793e\u7fa4\u8bfe\u7a0b-\u8bfe\u7a0b\u8be6\u60c5";
        String MY_SERVICE_COMMUNITY_COURSE_DETAILS = "my_service_community_course_details";
        String MY_SERVICE_COMMUNITY_COURSE_TEXT = "\u6211\u7684\u670d\u52a1-\u793e\u7fa4\u8bfe\u7a0b";
        String MY_SERVICE_COMMUNITY_COURSE = "my_service_community_course";
        /**
         * MY_SERVICE_RADIO_SUBSCRIPTION_PLAY_ALL_TEXT's id,
         * MY_SERVICE_RADIO_SUBSCRIPTION_PLAY_ALL, is declared near the end of this interface
         * beside the other radio subscription constants.
         */
        String MY_SERVICE_RADIO_SUBSCRIPTION_PLAY_ALL_TEXT = "\u6211\u7684\u670d\u52a1-\u7535\u53f0\u8ba2\u9605-\u64ad\u653e\u5168\u90e8";
        String MY_ORDER_CONSULTING_ROOM_DETAILS_PRIORITY_TEXT = "\u6211\u7684\u8ba2\u5355_\u54a8\u8be2\u5ba4_\u8ba2\u5355\u8be6\u60c5_\u4f18\u5148\u670d\u52a1";
        String MY_ORDER_CONSULTING_ROOM_DETAILS_PRIORITY = "my_order_consulting_room_details_priority";
        String MY_ORDER_CONSULTING_ROOM_PRIORITY_USE_TEXT = "\u6211\u7684\u8ba2\u5355_\u54a8\u8be2\u5ba4_\u4f18\u5148\u670d\u52a1\u5f39\u7a97_\u7acb\u5373\u4f7f\u7528";
        String MY_ORDER_CONSULTING_ROOM_PRIORITY_USE = "my_order_consulting_room_priority_use";
        String MY_ORDER_CONSULTING_ROOM_PRIORITY_TEXT = "\u6211\u7684\u8ba2\u5355_\u54a8\u8be2\u5ba4_\u4f18\u5148\u670d\u52a1";
        String MY_ORDER_CONSULTING_ROOM_PRIORITY = "my_order_consulting_room_priority";
        /**
         * The FLASH_TEST and CONSULTING_ROOM order-tab events use '-' separators, unlike the
         * priority entries just above. Each family has a *_TAB id for the tab and one id per
         * action on it.
         */
        String MY_ORDER_FLASH_TEST_REMIND_TEXT = "\u6211\u7684\u8ba2\u5355-\u95ea\u6d4b-\u63d0\u9192\u56de\u7b54";
        String MY_ORDER_FLASH_TEST_REMIND = "my_order_flash_test_remind";
        String MY_ORDER_FLASH_TEST_TAB_TEXT = "\u6211\u7684\u8ba2\u5355-\u95ea\u6d4b";
        String MY_ORDER_FLASH_TEST_TAB = "my_order_flash_test_tab";
        /**
         * COMPLETED, DELETE, EVALUATION, EVALUATION_SUBMIT, VIEW_MESSAGES and RECONSULT each add
         * one segment to MY_ORDER_CONSULTING_ROOM_TAB_TEXT. EVALUATION_SUBMIT adds two.
         */
        String MY_ORDER_CONSULTING_ROOM_COMPLETED_TEXT = "\u6211\u7684\u8ba2\u5355-\u54a8\u8be2\u5ba4-\u786e\u8ba4\u5b8c\u6210";
        String MY_ORDER_CONSULTING_ROOM_COMPLETED = "my_order_consulting_room_completed";
        String MY_ORDER_CONSULTING_ROOM_DELETE_TEXT = "\u6211\u7684\u8ba2\u5355-\u54a8\u8be2\u5ba4-\u5220\u9664\u8ba2\u5355";
        String MY_ORDER_CONSULTING_ROOM_DELETE = "my_order_consulting_room_delete";
        String MY_ORDER_CONSULTING_ROOM_EVALUATION_SUBMIT_TEXT = "\u6211\u7684\u8ba2\u5355-\u54a8\u8be2\u5ba4-\u8bc4\u4ef7-\u63d0\u4ea4";
        String MY_ORDER_CONSULTING_ROOM_EVALUATION_SUBMIT = "my_order_consulting_room_evaluation_submit";
        String MY_ORDER_CONSULTING_ROOM_EVALUATION_TEXT = "\u6211\u7684\u8ba2\u5355-\u54a8\u8be2\u5ba4-\u8bc4\u4ef7";
        String MY_ORDER_CONSULTING_ROOM_EVALUATION = "my_order_consulting_room_evaluation";
        String MY_ORDER_CONSULTING_ROOM_VIEW_MESSAGES_TEXT = "\u6211\u7684\u8ba2\u5355-\u54a8\u8be2\u5ba4-\u67e5\u770b\u6d88\u606f";
        String MY_ORDER_CONSULTING_ROOM_VIEW_MESSAGES = "my_order_consulting_room_view_messages";
        String MY_ORDER_CONSULTING_ROOM_RECONSULT_TEXT = "\u6211\u7684\u8ba2\u5355-\u54a8\u8be2\u5ba4-\u518d\u6b21\u54a8\u8be2";
        String MY_ORDER_CONSULTING_ROOM_RECONSULT = "my_order_consulting_room_reconsult";
        String MY_ORDER_CONSULTING_ROOM_TAB_TEXT = "\u6211\u7684\u8ba2\u5355-\u54a8\u8be2\u5ba4";
        String MY_ORDER_CONSULTING_ROOM_TAB = "my_order_consulting_room_tab";
        /**
         * INTEGRAL_TESCO and MEMBER_CENTER are flat two-segment entries. Their ids are the
         * constant names lowered as written.
         */
        String MY_INTEGRAL_TESCO_TEXT = "\u6211\u7684-\u79ef\u5206\u4e50\u8d2d";
        String MY_INTEGRAL_TESCO = "my_integral_tesco";
        String MY_MEMBER_CENTER_TEXT = "\u6211\u7684-\u4f1a\u5458\u4e2d\u5fc3";
        String MY_MEMBER_CENTER = "my_member_center";
        /**
         * The BROWSE, FANS and FOCUS lists each have a list id plus child ids for the
         * avatar/nickname and follow actions, and FANS and FOCUS also have a cancel id. All follow
         * the "my_<list>_<action>" form.
         */
        String MY_BROWSE_IMAGE_NICKNAME_TEXT = "\u6211\u7684-\u6d4f\u89c8-\u5934\u50cf\u6635\u79f0";
        String MY_BROWSE_IMAGE_NICKNAME = "my_browse_image_nickname";
        String MY_BROWSE_PRIVATE_CHAT_TEXT = "\u6211\u7684-\u6d4f\u89c8-\u79c1\u804a";
        String MY_BROWSE_PRIVATE_CHAT = "my_browse_private_chat";
        String MY_BROWSE_FOLLOW_TEXT = "\u6211\u7684-\u6d4f\u89c8-\u5173\u6ce8";
        String MY_BROWSE_FOLLOW = "my_browse_follow";
        String MY_BROWSE_TEXT = "\u6211\u7684-\u6d4f\u89c8";
        String MY_BROWSE = "my_browse";
        String MY_COLLECTION_TEXT = "\u6211\u7684-\u6536\u85cf";
        String MY_COLLECTION = "my_collection";
        String MY_FANS_IMAGE_NICKNAME_TEXT = "\u6211\u7684-\u7c89\u4e1d-\u5934\u50cf\u6635\u79f0";
        String MY_FANS_IMAGE_NICKNAME = "my_fans_image_nickname";
        String MY_FANS_CANCEL_TEXT = "\u6211\u7684-\u7c89\u4e1d-\u53d6\u6d88\u5173\u6ce8";
        String MY_FANS_CANCEL = "my_fans_cancel";
        String MY_FANS_FOLLOW_TEXT = "\u6211\u7684-\u7c89\u4e1d-\u5173\u6ce8";
        String MY_FANS_FOLLOW = "my_fans_follow";
        String MY_FANS_TEXT = "\u6211\u7684-\u7c89\u4e1d";
        String MY_FANS = "my_fans";
        String MY_FOCUS_IMAGE_NICKNAME_TEXT = "\u6211\u7684-\u5173\u6ce8-\u5934\u50cf\u6635\u79f0";
        String MY_FOCUS_IMAGE_NICKNAME = "my_focus_image_nickname";
        String MY_FOCUS_FOLLOW_TEXT = "\u6211\u7684-\u5173\u6ce8-\u5173\u6ce8";
        String MY_FOCUS_FOLLOW = "my_focus_follow";
        String MY_FOCUS_CANCEL_TEXT = "\u6211\u7684-\u5173\u6ce8-\u53d6\u6d88\u5173\u6ce8";
        String MY_FOCUS_CANCEL = "my_focus_cancel";
        String MY_FOCUS_TEXT = "\u6211\u7684-\u5173\u6ce8";
        String MY_FOCUS = "my_focus";
        /**
         * PERSON_WING_WALLET and PERSON_IMAGE are two-segment entries whose ids keep every word of
         * the constant name.
         */
        String MY_PERSON_WING_WALLET_TEXT = "\u6211\u7684-\u94b1\u5305\u5143\u5b9d";
        String MY_PERSON_WING_WALLET = "my_person_wing_wallet";
        String MY_PERSON_IMAGE_TEXT = "\u6211\u7684-\u4e2a\u4eba\u5934\u50cf";
        String MY_PERSON_IMAGE = "my_person_image";
        /**
         * The SET_* constants are declared in MyEvents but their ids start with "set_", not "my_".
         * The settings-page entry itself is MY_SET ("my_set"), further down.
         */
        String SET_LOG_OUT_TEXT = "\u8bbe\u7f6e-\u9000\u51fa\u767b\u5f55";
        String SET_LOG_OUT = "set_log_out";
        String SET_ABOUT_MELTERIO_TEXT = "\u8bbe\u7f6e-\u5173\u4e8e\u542c\u829d";
        String SET_ABOUT_MELTERIO = "set_about_melterio";
        String MY_TOOL_MEDITATION_FOCUS_UV_TEXT = "\u51a5\u60f3\u5de5\u5177-\u4e13\u6ce8-uv";
        String MY_TOOL_MEDITATION_FOCUS_UV = "my_tool_meditation_focus_uv";
        String MY_TOOL_MEDITATION_FOCUS_TEXT = "\u51a5\u60f3\u5de5\u5177-\u4e13\u6ce8";
        String MY_TOOL_MEDITATION_FOCUS = "my_tool_meditation_focus";
        String MY_TOOL_MEDITATION_SLEEPING_UV_TEXT = "\u51a5\u60f3\u5de5\u5177-\u52a9\u7720-uv";
        String MY_TOOL_MEDITATION_SLEEPING_UV = "my_tool_meditation_sleeping_uv";
        String MY_TOOL_MEDITATION_SLEEPING_TEXT = "\u51a5\u60f3\u5de5\u5177-\u52a9\u7720";
        String MY_TOOL_MEDITATION_SLEEPING = "my_tool_meditation_sleeping";
        String MY_TOOL_MEDITATION_DECOMPRESSION_UV_TEXT = "\u51a5\u60f3\u5de5\u5177-\u51cf\u538b-uv";
        String MY_TOOL_MEDITATION_DECOMPRESSION_UV = "my_tool_meditation_decompression_uv";
        /**
         * MY_TOOL_MEDITATION_DECOMPRESSION_TEXT's id, MY_TOOL_MEDITATION_DECOMPRESSION, is
         * declared about thirty lines below, between the quiz and communication constants.
         */
        String MY_TOOL_MEDITATION_DECOMPRESSION_TEXT = "\u51a5\u60f3\u5de5\u5177-\u51cf\u538b";
        /**
         * MY_SERVICE_CALL_HISTORY_DELETE's text is the last constant of this interface. The other
         * call-history pairs follow here in adjacent order, with '_' separators.
         */
        String MY_SERVICE_CALL_HISTORY_DELETE = "my_service_call_history_delete";
        String MY_SERVICE_CALL_HISTORY_EVALUATION_SUBMIT_TEXT = "\u6211\u7684\u670d\u52a1_\u901a\u8bdd\u5386\u53f2_\u8bc4\u4ef7_\u63d0\u4ea4";
        String MY_SERVICE_CALL_HISTORY_EVALUATION_SUBMIT = "my_service_call_history_evaluation_submit";
        String MY_SERVICE_CALL_HISTORY_EVALUATION_TEXT = "\u6211\u7684\u670d\u52a1_\u901a\u8bdd\u5386\u53f2_\u8bc4\u4ef7";
        String MY_SERVICE_CALL_HISTORY_EVALUATION = "my_service_call_history_evaluation";
        String MY_SERVICE_CALL_HISTORY_RECONSULT_TEXT = "\u6211\u7684\u670d\u52a1_\u901a\u8bdd\u5386\u53f2_\u518d\u6b21\u901a\u8bdd";
        String MY_SERVICE_CALL_HISTORY_RECONSULT = "my_service_call_history_reconsult";
        String MY_SERVICE_CALL_HISTORY_TAB_TEXT = "\u6211\u7684\u670d\u52a1_\u901a\u8bdd\u5386\u53f2";
        String MY_SERVICE_CALL_HISTORY_TAB = "my_service_call_history_tab";
        /**
         * This text belongs to MY_SERVICE_APPLICATION, declared at the top of MyEvents.
         */
        String MY_SERVICE_APPLICATION_TEXT = "\u6211\u7684-\u7533\u8bf7\u5165\u9a7b";
        /**
         * The flash-test order actions (reconsult, evaluation, evaluation_submit, delete) extend
         * MY_ORDER_FLASH_TEST_TAB_TEXT, declared above, with '-' segments.
         */
        String MY_ORDER_FLASH_TEST_RECONSULT_TEXT = "\u6211\u7684\u8ba2\u5355-\u95ea\u6d4b-\u518d\u6b21\u54a8\u8be2";
        String MY_ORDER_FLASH_TEST_RECONSULT = "my_order_flash_test_reconsult";
        String MY_ORDER_FLASH_TEST_EVALUATION_SUBMIT_TEXT = "\u6211\u7684\u8ba2\u5355-\u95ea\u6d4b-\u8bc4\u4ef7-\u63d0\u4ea4";
        String MY_ORDER_FLASH_TEST_EVALUATION_SUBMIT = "my_order_flash_test_evaluation_submit";
        String MY_ORDER_FLASH_TEST_EVALUATION_TEXT = "\u6211\u7684\u8ba2\u5355-\u95ea\u6d4b-\u8bc4\u4ef7";
        String MY_ORDER_FLASH_TEST_EVALUATION = "my_order_flash_test_evaluation";
        String MY_ORDER_FLASH_TEST_DELETE_TEXT = "\u6211\u7684\u8ba2\u5355-\u95ea\u6d4b-\u5220\u9664\u8ba2\u5355";
        String MY_ORDER_FLASH_TEST_DELETE = "my_order_flash_test_delete";
        /**
         * This is the longest description in the group: five '_' segments, being
         * DETAILS_PRIORITY_TEXT with a popup segment and a use segment added.
         */
        String MY_ORDER_CONSULTING_ROOM_DETAILS_PRIORITY_USE_TEXT = "\u6211\u7684\u8ba2\u5355_\u54a8\u8be2\u5ba4_\u8ba2\u5355\u8be6\u60c5_\u4f18\u5148\u670d\u52a1\u5f39\u7a97_\u7acb\u5373\u4f7f\u7528";
        String MY_ORDER_CONSULTING_ROOM_DETAILS_PRIORITY_USE = "my_order_consulting_room_details_priority_use";
        /**
         * MY_ORDER_QUIZ_DELETE's text is declared further down, after the MY_ORDER_CALL pairs. The
         * remaining quiz pairs follow here in order.
         */
        String MY_ORDER_QUIZ_DELETE = "my_order_quiz_delete";
        String MY_ORDER_QUIZ_EVALUATION_SUBMIT_TEXT = "\u6211\u7684\u8ba2\u5355-\u63d0\u95ee-\u8bc4\u4ef7-\u63d0\u4ea4";
        String MY_ORDER_QUIZ_EVALUATION_SUBMIT = "my_order_quiz_evaluation_submit";
        String MY_ORDER_QUIZ_EVALUATION_TEXT = "\u6211\u7684\u8ba2\u5355-\u63d0\u95ee-\u8bc4\u4ef7";
        String MY_ORDER_QUIZ_EVALUATION = "my_order_quiz_evaluation";
        String MY_ORDER_QUIZ_RECONSULT_TEXT = "\u6211\u7684\u8ba2\u5355-\u63d0\u95ee-\u518d\u6b21\u54a8\u8be2";
        String MY_ORDER_QUIZ_RECONSULT = "my_order_quiz_reconsult";
        String MY_ORDER_QUIZ_TAB_TEXT = "\u6211\u7684\u8ba2\u5355-\u63d0\u95ee";
        String MY_ORDER_QUIZ_TAB = "my_order_quiz_tab";
        /**
         * This id belongs to MY_TOOL_MEDITATION_DECOMPRESSION_TEXT, declared above.
         */
        String MY_TOOL_MEDITATION_DECOMPRESSION = "my_tool_meditation_decompression";
        /**
         * The communication, share, share_channel and report ids add one word to
         * "my_tool_meditation_". SHARE_CHANNEL's description extends SHARE's last segment rather
         * than adding a segment.
         */
        String MY_TOOL_MEDITATION_COMMUNICATION_TEXT = "\u51a5\u60f3\u5de5\u5177-\u4ea4\u6d41\u7fa4";
        String MY_TOOL_MEDITATION_COMMUNICATION = "my_tool_meditation_communication";
        String MY_TOOL_MEDITATION_SHARE_CHANNEL_TEXT = "\u51a5\u60f3\u5de5\u5177-\u5206\u4eab\u6e20\u9053";
        String MY_TOOL_MEDITATION_SHARE_CHANNEL = "my_tool_meditation_share_channel";
        String MY_TOOL_MEDITATION_SHARE_TEXT = "\u51a5\u60f3\u5de5\u5177-\u5206\u4eab";
        String MY_TOOL_MEDITATION_SHARE = "my_tool_meditation_share";
        String MY_TOOL_MEDITATION_REPORT_TEXT = "\u51a5\u60f3\u5de5\u5177-\u4e2a\u4eba\u62a5\u544a";
        String MY_TOOL_MEDITATION_REPORT = "my_tool_meditation_report";
        /**
         * The DAILY_LUCK ids here and further down (custom, switch_file, entrance) share
         * "my_daily_luck_" and a common first description segment.
         */
        String MY_DAILY_LUCK_CUSTOM_TEXT = "\u6bcf\u65e5\u8fd0\u6c14-\u5b9a\u5236\u8fd0\u6c14";
        String MY_DAILY_LUCK_CUSTOM = "my_daily_luck_custom";
        /**
         * The MY_ORDER_CALL ids use three different shapes: VIEW_ALL and CALL_TAB use '-', while
         * CALL_AGAIN uses '_' with an extra segment.
         */
        String MY_ORDER_CALL_VIEW_ALL_TEXT = "\u6211\u7684\u8ba2\u5355-\u67e5\u770b\u5168\u90e8";
        String MY_ORDER_CALL_VIEW_ALL = "my_order_call_view_all";
        String MY_ORDER_CALL_AGAIN_TEXT = "\u6211\u7684\u8ba2\u5355_\u901a\u8bdd_\u518d\u6b21\u901a\u8bdd";
        String MY_ORDER_CALL_AGAIN = "my_order_call_again";
        String MY_ORDER_CALL_TAB_TEXT = "\u6211\u7684\u8ba2\u5355-\u901a\u8bdd";
        String MY_ORDER_CALL_TAB = "my_order_call_tab";
        /**
         * This text belongs to MY_ORDER_QUIZ_DELETE, declared above.
         */
        String MY_ORDER_QUIZ_DELETE_TEXT = "\u6211\u7684\u8ba2\u5355-\u63d0\u95ee-\u5220\u9664\u8ba2\u5355";
        /**
         * MY_TOOL_MEDITATION is the entry from the tools list, and its description starts with a
         * different first segment from the other meditation texts. LIST and UV extend the
         * meditation-tool segment instead.
         */
        String MY_TOOL_MEDITATION_LIST_TEXT = "\u51a5\u60f3\u5de5\u5177-\u6392\u884c\u699c";
        String MY_TOOL_MEDITATION_LIST = "my_tool_meditation_list";
        String MY_TOOL_MEDITATION_UV_TEXT = "\u51a5\u60f3\u5de5\u5177-uv";
        String MY_TOOL_MEDITATION_UV = "my_tool_meditation_uv";
        String MY_TOOL_MEDITATION_TEXT = "\u6211\u7684\u5de5\u5177-\u51a5\u60f3\u5de5\u5177";
        String MY_TOOL_MEDITATION = "my_tool_meditation";
        String MY_DAILY_LUCK_SWITCH_FILE_TEXT = "\u6bcf\u65e5\u8fd0\u6c14-\u8fd0\u52bf-\u5207\u6362\u6863\u6848";
        String MY_DAILY_LUCK_SWITCH_FILE = "my_daily_luck_switch_file";
        String MY_DAILY_LUCK_ENTRANCE_TEXT = "\u6bcf\u65e5\u8fd0\u6c14-\u8fd0\u52bf\u5165\u53e3";
        String MY_DAILY_LUCK_ENTRANCE = "my_daily_luck_entrance";
        /**
         * MY_TOOL_MEDITATION_FOCUS_SWITCHMUSIC's text is declared near the end of the interface.
         * The sleeping and decompression switch-music pairs below are adjacent.
         */
        String MY_TOOL_MEDITATION_FOCUS_SWITCHMUSIC = "my_tool_meditation_focus_switchmusic";
        String MY_TOOL_MEDITATION_FOCUS_START_TEXT = "\u51a5\u60f3\u5de5\u5177-\u4e13\u6ce8-\u5f00\u59cb";
        String MY_TOOL_MEDITATION_FOCUS_START = "my_tool_meditation_focus_start";
        String MY_TOOL_MEDITATION_SLEEPING_SWITCHMUSIC_TEXT = "\u51a5\u60f3\u5de5\u5177-\u52a9\u7720-\u5207\u6362\u97f3\u4e50";
        String MY_TOOL_MEDITATION_SLEEPING_SWITCHMUSIC = "my_tool_meditation_sleeping_switchmusic";
        String MY_TOOL_MEDITATION_SLEEPING_START_TEXT = "\u51a5\u60f3\u5de5\u5177-\u52a9\u7720-\u5f00\u59cb";
        String MY_TOOL_MEDITATION_SLEEPING_START = "my_tool_meditation_sleeping_start";
        String MY_TOOL_MEDITATION_DECOMPRESSION_SWITCHMUSIC_TEXT = "\u51a5\u60f3\u5de5\u5177-\u51cf\u538b-\u5207\u6362\u97f3\u4e50";
        String MY_TOOL_MEDITATION_DECOMPRESSION_SWITCHMUSIC = "my_tool_meditation_decompression_switchmusic";
        String MY_TOOL_MEDITATION_DECOMPRESSION_START_TEXT = "\u51a5\u60f3\u5de5\u5177-\u51cf\u538b-\u5f00\u59cb";
        String MY_TOOL_MEDITATION_DECOMPRESSION_START = "my_tool_meditation_decompression_start";
        /**
         * The settings actions run from SET_REPORT_LOG to SET_REMIND. The SET_ACCOUNT_* texts
         * nest: SET_ACCOUNT has two segments, SET_ACCOUNT_PHONE three and SET_ACCOUNT_PHONE_MODIFY
         * four.
         */
        String SET_REPORT_LOG_TEXT = "\u8bbe\u7f6e-\u4e0a\u62a5\u65e5\u5fd7";
        String SET_REPORT_LOG = "set_report_log";
        String SET_ADOLESCENT_MODEL_TEXT = "\u8bbe\u7f6e-\u9752\u5c11\u5e74\u6a21\u5f0f";
        String SET_ADOLESCENT_MODEL = "set_adolescent_model";
        String SET_CLEAR_CACHE_TEXT = "\u8bbe\u7f6e-\u6e05\u9664\u7f13\u5b58";
        String SET_CLEAR_CACHE = "set_clear_cache";
        String SET_ACCOUNT_CANCELLATION_TEXT = "\u8bbe\u7f6e-\u8d26\u53f7\u8bbe\u7f6e-\u6ce8\u9500\u8d26\u53f7";
        String SET_ACCOUNT_CANCELLATION = "set_account_cancellation";
        String SET_ACCOUNT_PHONE_MODIFY_TEXT = "\u8bbe\u7f6e-\u8d26\u53f7\u8bbe\u7f6e-\u7ed1\u5b9a\u624b\u673a-\u786e\u5b9a\u4fee\u6539";
        String SET_ACCOUNT_PHONE_MODIFY = "set_account_phone_modify";
        String SET_ACCOUNT_PHONE_TEXT = "\u8bbe\u7f6e-\u8d26\u53f7\u8bbe\u7f6e-\u7ed1\u5b9a\u624b\u673a";
        String SET_ACCOUNT_PHONE = "set_account_phone";
        String SET_ACCOUNT_TEXT = "\u8bbe\u7f6e-\u8d26\u53f7\u8bbe\u7f6e";
        String SET_ACCOUNT = "set_account";
        String SET_REMIND_TEXT = "\u8bbe\u7f6e-\u63d0\u9192\u8bbe\u7f6e";
        String SET_REMIND = "set_remind";
        String MY_SET_TEXT = "\u6211\u7684-\u8bbe\u7f6e";
        String MY_SET = "my_set";
        /**
         * The MY_EDIT_DATA_* ids extend "my_edit_data" with one field word each, and each
         * description adds one segment to MY_EDIT_DATA_TEXT.
         */
        String MY_EDIT_DATA_WORKING_TEXT = "\u6211\u7684-\u7f16\u8f91\u8d44\u6599-\u5de5\u4f5c\u72b6\u6001";
        String MY_EDIT_DATA_WORKING = "my_edit_data_working";
        String MY_EDIT_DATA_EMOTIONAL_TEXT = "\u6211\u7684-\u7f16\u8f91\u8d44\u6599-\u611f\u60c5\u72b6\u6001";
        String MY_EDIT_DATA_EMOTIONAL = "my_edit_data_emotional";
        String MY_EDIT_DATA_GENDER_TEXT = "\u6211\u7684-\u7f16\u8f91\u8d44\u6599-\u6027\u522b";
        String MY_EDIT_DATA_GENDER = "my_edit_data_gender";
        String MY_EDIT_DATA_HEADIMAGE_TEXT = "\u6211\u7684-\u7f16\u8f91\u8d44\u6599-\u5934\u50cf";
        String MY_EDIT_DATA_HEADIMAGE = "my_edit_data_headimage";
        String MY_EDIT_DATA_NICKNAME_TEXT = "\u6211\u7684-\u7f16\u8f91\u8d44\u6599-\u6635\u79f0";
        String MY_EDIT_DATA_NICKNAME = "my_edit_data_nickname";
        String MY_EDIT_DATA_TEXT = "\u6211\u7684-\u7f16\u8f91\u8d44\u6599";
        String MY_EDIT_DATA = "my_edit_data";
        /**
         * MY_TAB_UV's description joins "tab" and "uv" in ASCII around a '-'. MY_BANNER's text is
         * declared about twenty lines below.
         */
        String MY_TAB_UV_TEXT = "\u6211\u7684tab-uv";
        String MY_TAB_UV = "my_tab_uv";
        String MY_BANNER = "my_banner";
        /**
         * The tarot and affective-assessment tool entries start "my_tool_".
         * AFFECTIVE_ASSESSMENT_START's description opens with the assessment segment instead of
         * the tools segment.
         */
        String MY_TOOL_TAROT_CLARIFIES_TEXT = "\u6211\u7684\u5de5\u5177-\u5854\u7f57\u89e3\u60d1";
        String MY_TOOL_TAROT_CLARIFIES = "my_tool_tarot_clarifies";
        String MY_TOOL_AFFECTIVE_ASSESSMENT_START_TEXT = "\u60c5\u611f\u6d4b\u8bc4-\u5f00\u59cb";
        String MY_TOOL_AFFECTIVE_ASSESSMENT_START = "my_tool_affective_assessment_start";
        String MY_TOOL_AFFECTIVE_ASSESSMENT_TEXT = "\u6211\u7684\u5de5\u5177-\u60c5\u611f\u6d4b\u8bc4";
        String MY_TOOL_AFFECTIVE_ASSESSMENT = "my_tool_affective_assessment";
        /**
         * MEDITATION_CLOSE is a plain pair. The next line is the text for
         * MY_TOOL_MEDITATION_FOCUS_SWITCHMUSIC, whose id is declared above.
         */
        String MY_TOOL_MEDITATION_CLOSE_TEXT = "\u51a5\u60f3\u5de5\u5177-\u5173\u95ed";
        String MY_TOOL_MEDITATION_CLOSE = "my_tool_meditation_close";
        String MY_TOOL_MEDITATION_FOCUS_SWITCHMUSIC_TEXT = "\u51a5\u60f3\u5de5\u5177-\u4e13\u6ce8-\u5207\u6362\u97f3\u4e50";
        /**
         * This id belongs to MY_SERVICE_RADIO_SUBSCRIPTION_PLAY_ALL_TEXT near the top of MyEvents.
         * PROGRAM and ALBUM extend MY_SERVICE_RADIO_SUBSCRIPTION_TEXT by one segment each.
         */
        String MY_SERVICE_RADIO_SUBSCRIPTION_PLAY_ALL = "my_service_radio_subscription_play_all";
        String MY_SERVICE_RADIO_SUBSCRIPTION_PROGRAM_TEXT = "\u6211\u7684\u670d\u52a1-\u7535\u53f0\u8ba2\u9605-\u8282\u76ee";
        String MY_SERVICE_RADIO_SUBSCRIPTION_PROGRAM = "my_service_radio_subscription_program";
        String MY_SERVICE_RADIO_SUBSCRIPTION_ALBUM_TEXT = "\u6211\u7684\u670d\u52a1-\u7535\u53f0\u8ba2\u9605-\u4e13\u8f91";
        String MY_SERVICE_RADIO_SUBSCRIPTION_ALBUM = "my_service_radio_subscription_album";
        String MY_SERVICE_RADIO_SUBSCRIPTION_TEXT = "\u6211\u7684\u670d\u52a1-\u7535\u53f0\u8ba2\u9605";
        String MY_SERVICE_RADIO_SUBSCRIPTION = "my_service_radio_subscription";
        /**
         * SERVICE_COUPON is a plain two-segment pair. The MY_BANNER_TEXT that follows belongs to
         * MY_BANNER, declared above.
         */
        String MY_SERVICE_COUPON_TEXT = "\u6211\u7684\u670d\u52a1-\u4f18\u60e0\u5238";
        String MY_SERVICE_COUPON = "my_service_coupon";
        String MY_BANNER_TEXT = "\u6211\u7684-banner";
        /**
         * From here to the end of MyEvents the order flips to id first, text second. Each text
         * uses '_' separators, except the flash-test icon text, which uses '-' and ASCII "icon".
         */
        String MY_UPGRADE_WINDOWS_GO = "my_upgrade_windows_go";
        String MY_UPGRADE_WINDOWS_GO_TEXT = "\u6211\u7684_\u5347\u7ea7\u5f39\u7a97_\u524d\u5f80\u67e5\u770b";
        String SET_SITE_MANAGE = "set_site_manage";
        String SET_SITE_MANAGE_TEXT = "\u8bbe\u7f6e_\u6536\u8d27\u5730\u5740\u7ba1\u7406";
        /**
         * The two SITE ids mirror the priority pattern above: the DETAILS variant inserts an
         * order-details segment, so MY_ORDER_CONSULTING_ROOM_SITE and
         * MY_ORDER_CONSULTING_ROOM_DETAILS_SITE are distinct.
         */
        String MY_ORDER_CONSULTING_ROOM_SITE = "my_order_consulting_room_site";
        String MY_ORDER_CONSULTING_ROOM_SITE_TEXT = "\u6211\u7684\u8ba2\u5355_\u54a8\u8be2\u5ba4_\u586b\u5199\u6536\u8d27\u5730\u5740";
        String MY_ORDER_CONSULTING_ROOM_DETAILS_SITE = "my_order_consulting_room_details_site";
        String MY_ORDER_CONSULTING_ROOM_DETAILS_SITE_TEXT = "\u6211\u7684\u8ba2\u5355_\u54a8\u8be2\u5ba4_\u8ba2\u5355\u8be6\u60c5_\u586b\u5199\u6536\u8d27\u5730\u5740";
        String MY_FLASH_TEST_ANNUAL_FESTIVAL_ICON = "my_flash_test_annual_festival_icon";
        String MY_FLASH_TEST_ANNUAL_FESTIVAL_ICON_TEXT = "\u95ea\u6d4b\u8ba2\u5355\u8be6\u60c5-\u5e74\u5ea6\u76db\u5178icon";
        /**
         * UPGRADE_WINDOWS is the parent of UPGRADE_WINDOWS_GO, declared above. The final text
         * belongs to MY_SERVICE_CALL_HISTORY_DELETE, declared mid-interface.
         */
        String MY_UPGRADE_WINDOWS_TEXT = "\u6211\u7684_\u5347\u7ea7\u5f39\u7a97";
        String MY_UPGRADE_WINDOWS = "my_upgrade_windows";
        String MY_SERVICE_CALL_HISTORY_DELETE_TEXT = "\u6211\u7684\u670d\u52a1_\u901a\u8bdd\u5386\u53f2_\u5220\u9664\u8ba2\u5355";
    }

    /**
     * 消息与社群
     */
    interface MessageEvents {
        /**
         * MessageEvents uses "message_" ids for the message tab and "community_" ids for group
         * chat. The message texts mix '_' (interact and system-tab delete entries) and '-' (most
         * others).
         */
        String MESSAGE_INTERACT_MESSAGE_DISCUSS_COMMEND_TEXT = "\u6d88\u606f_\u4e92\u52a8\u6d88\u606f_\u8bc4\u8bbatab_\u8bc4\u8bba";
        String MESSAGE_INTERACT_MESSAGE_DISCUSS_COMMEND = "message_interact_message_discuss_commend";
        /**
         * The interact-message ids extend "message_interact_message". DISCUSS_COMMEND adds a
         * fourth segment to DISCUSS, and DISCUSS_COMMEND_GO, declared further down, adds a fifth.
         */
        String MESSAGE_INTERACT_MESSAGE_READ_TEXT = "\u6d88\u606f_\u4e92\u52a8\u6d88\u606f_\u5168\u90e8\u5df2\u8bfb";
        String MESSAGE_INTERACT_MESSAGE_READ = "message_interact_message_read";
        String MESSAGE_INTERACT_MESSAGE_LIKE_TEXT = "\u6d88\u606f_\u4e92\u52a8\u6d88\u606f_\u70b9\u8d5etab";
        String MESSAGE_INTERACT_MESSAGE_LIKE = "message_interact_message_like";
        String MESSAGE_INTERACT_MESSAGE_DISCUSS_TEXT = "\u6d88\u606f_\u4e92\u52a8\u6d88\u606f_\u8bc4\u8bbatab";
        String MESSAGE_INTERACT_MESSAGE_DISCUSS = "message_interact_message_discuss";
        /**
         * DELETE_CONFIRM is DELETE plus one segment. MESSAGE_SYSTEM_TAB_READ and
         * MESSAGE_SYSTEM_TAB_UV, declared further down, share the same "message_system_tab_" stem
         * but use '-' separators.
         */
        String MESSAGE_SYSTEM_TAB_DELETE_CONFIRM_TEXT = "\u6d88\u606f_\u7cfb\u7edf\u6d88\u606ftab_\u6e05\u7a7a\u7cfb\u7edf\u6d88\u606f_\u786e\u5b9a";
        String MESSAGE_SYSTEM_TAB_DELETE_CONFIRM = "message_system_tab_delete_confirm";
        String MESSAGE_SYSTEM_TAB_DELETE_TEXT = "\u6d88\u606f_\u7cfb\u7edf\u6d88\u606ftab_\u6e05\u7a7a\u7cfb\u7edf\u6d88\u606f";
        String MESSAGE_SYSTEM_TAB_DELETE = "message_system_tab_delete";
        String MESSAGE_CUSTOMER_SERVICE_TEXT = "\u6d88\u606f_\u5ba2\u670d";
        String MESSAGE_CUSTOMER_SERVICE = "message_customer_service";
        /**
         * The COMMUNITY_MORE_GROUP_* ids all start "community_more_group_", but their descriptions
         * start with only the community segment followed by the action. The "more" and "group"
         * words appear in the ids, not as separate description segments.
         */
        String COMMUNITY_MORE_GROUP_QUIT_CONFIRM_TEXT = "\u793e\u7fa4-\u9000\u51fa\u7c89\u4e1d\u7fa4-\u4e8c\u6b21\u786e\u8ba4\u5f39\u7a97";
        String COMMUNITY_MORE_GROUP_QUIT_CONFIRM = "community_more_group_quit_confirm";
        String COMMUNITY_MORE_GROUP_QUIT_TEXT = "\u793e\u7fa4-\u9000\u51fa\u7c89\u4e1d\u7fa4";
        String COMMUNITY_MORE_GROUP_QUIT = "community_more_group_quit";
        String COMMUNITY_MORE_GROUP_RULE_TEXT = "\u793e\u7fa4-\u7fa4\u7c89\u4e1d\u89c4\u5219\u8bf4\u660e";
        String COMMUNITY_MORE_GROUP_RULE = "community_more_group_rule";
        /**
         * The three FEEDBACK children (BACK, UPLOAD and TYPE) each add one segment to
         * COMMUNITY_MORE_GROUP_FEEDBACK_TEXT.
         */
        String COMMUNITY_MORE_GROUP_FEEDBACK_BACK_TEXT = "\u793e\u7fa4-\u7fa4\u4e3e\u62a5-\u8fd4\u56de\u804a\u5929";
        String COMMUNITY_MORE_GROUP_FEEDBACK_BACK = "community_more_group_feedback_back";
        String COMMUNITY_MORE_GROUP_FEEDBACK_UPLOAD_TEXT = "\u793e\u7fa4-\u7fa4\u4e3e\u62a5-\u63d0\u4ea4";
        String COMMUNITY_MORE_GROUP_FEEDBACK_UPLOAD = "community_more_group_feedback_upload";
        String COMMUNITY_MORE_GROUP_FEEDBACK_TYPE_TEXT = "\u793e\u7fa4-\u7fa4\u4e3e\u62a5-\u9009\u62e9\u4e3e\u62a5\u9879\u76ee";
        String COMMUNITY_MORE_GROUP_FEEDBACK_TYPE = "community_more_group_feedback_type";
        String COMMUNITY_MORE_GROUP_FEEDBACK_TEXT = "\u793e\u7fa4-\u7fa4\u4e3e\u62a5";
        String COMMUNITY_MORE_GROUP_FEEDBACK = "community_more_group_feedback";
        String COMMUNITY_MORE_GROUP_SHOW_HOMEPAGE_TEXT = "\u793e\u7fa4-\u5728\u4e2a\u4eba\u4e3b\u9875\u5c55\u793a\u672c\u7fa4";
        String COMMUNITY_MORE_GROUP_SHOW_HOMEPAGE = "community_more_group_show_homepage";
        String COMMUNITY_MORE_GROUP_KEEP_TOP_TEXT = "\u793e\u7fa4-\u7f6e\u9876\u804a\u5929";
        String COMMUNITY_MORE_GROUP_KEEP_TOP = "community_more_group_keep_top";
        String COMMUNITY_MORE_GROUP_SLIENCE_TEXT = "\u793e\u7fa4-\u6d88\u606f\u514d\u6253\u6270";
        String COMMUNITY_MORE_GROUP_SLIENCE = "community_more_group_slience";
        /**
         * NICKNAME_SEND and NICKNAME_CLICK share the "community_more_group_nickname_" stem, but
         * their descriptions have different second segments, so only the ids line up.
         */
        String COMMUNITY_MORE_GROUP_NICKNAME_SEND_TEXT = "\u793e\u7fa4-\u6635\u79f0-\u63d0\u4ea4";
        String COMMUNITY_MORE_GROUP_NICKNAME_SEND = "community_more_group_nickname_send";
        String COMMUNITY_MORE_GROUP_NICKNAME_CLICK_TEXT = "\u793e\u7fa4-\u6211\u5728\u672c\u7fa4\u4e2d\u7684\u6635\u79f0";
        String COMMUNITY_MORE_GROUP_NICKNAME_CLICK = "community_more_group_nickname_click";
        /**
         * The announcement and member entries follow the "community_more_<item>_<action>" id
         * pattern. MEMBER_AVATAR's description has four segments, one more than MEMBER_SHARE and
         * MEMBER_ALL.
         */
        String COMMUNITY_MORE_ANNOUNCEMENT_SEND_TEXT = "\u793e\u7fa4-\u7fa4\u516c\u544a-\u53d1\u5e03";
        String COMMUNITY_MORE_ANNOUNCEMENT_SEND = "community_more_announcement_send";
        String COMMUNITY_MORE_ANNOUNCEMENT_TEXT = "\u793e\u7fa4-\u7fa4\u516c\u544a";
        String COMMUNITY_MORE_ANNOUNCEMENT = "community_more_announcement";
        String COMMUNITY_MORE_MEMBER_AVATAR_TEXT = "\u793e\u7fa4-\u7fa4\u804a\u4fe1\u606f-\u5168\u90e8\u6210\u5458\u5217\u8868-\u5934\u50cf";
        String COMMUNITY_MORE_MEMBER_AVATAR = "community_more_member_avatar";
        String COMMUNITY_MORE_MEMBER_SHARE_TEXT = "\u793e\u7fa4-\u7fa4\u804a\u4fe1\u606f-\u5206\u4eab\u7fa4\u804a";
        String COMMUNITY_MORE_MEMBER_SHARE = "community_more_member_share";
        String COMMUNITY_MORE_MEMBER_ALL_TEXT = "\u793e\u7fa4-\u7fa4\u804a\u4fe1\u606f-\u67e5\u770b\u5168\u90e8\u7fa4\u6210\u5458";
        String COMMUNITY_MORE_MEMBER_ALL = "community_more_member_all";
        /**
         * COMMUNITY_MORE is the parent id for every community_more_* event in this interface. Its
         * description is a two-segment text.
         */
        String COMMUNITY_MORE_TEXT = "\u793e\u7fa4-\u53f3\u4e0a\u89d2\u4e09\u4e2a\u70b9";
        String COMMUNITY_MORE = "community_more";
        /**
         * The entries from TEACHER_DYNAMIC to EMOJI are flat "community_<item>" ids with
         * two-segment descriptions. The input-area ones are AUDIO_RECORDING, TYPE_SWITCH,
         * PHOTO_TOOL, ADD and EMOJI.
         */
        String COMMUNITY_TEACHER_DYNAMIC_TEXT = "\u793e\u7fa4-\u8001\u5e08\u53d1\u5e03\u4e86\u4e00\u6761\u52a8\u6001";
        String COMMUNITY_TEACHER_DYNAMIC = "community_teacher_dynamic";
        String COMMUNITY_AUDIO_RECORDING_TEXT = "\u793e\u7fa4-\u6309\u4f4f\u8bf4\u8bdd";
        String COMMUNITY_AUDIO_RECORDING = "community_audio_recording";
        String COMMUNITY_TYPE_SWITCH_TEXT = "\u793e\u7fa4-\u952e\u76d8\u5207\u6362";
        String COMMUNITY_TYPE_SWITCH = "community_type_switch";
        String COMMUNITY_PHOTO_TOOL_TEXT = "\u793e\u7fa4-\u56fe\u7247\u5de5\u5177";
        String COMMUNITY_PHOTO_TOOL = "community_photo_tool";
        String COMMUNITY_ADD_TEXT = "\u793e\u7fa4-\u52a0\u53f7";
        String COMMUNITY_ADD = "community_add";
        String COMMUNITY_EMOJI_TEXT = "\u793e\u7fa4-\u8868\u60c5";
        String COMMUNITY_EMOJI = "community_emoji";
        String MESSAGE_INTERACT_MESSAGE_DISCUSS_COMMEND_GO_TEXT = "\u6d88\u606f_\u4e92\u52a8\u6d88\u606f_\u8bc4\u8bbatab_\u8bc4\u8bba_\u524d\u5f80\u6587\u7ae0";
        String MESSAGE_INTERACT_MESSAGE_DISCUSS_COMMEND_GO = "message_interact_message_discuss_commend_go";
        /**
         * TEXTINPUT, RIGHTBOX, BENEFITS, PUNCH and AVATAR are further flat community ids, declared
         * after the message-tab DISCUSS_COMMEND_GO pair.
         */
        String COMMUNITY_TEXTINPUT_TEXT = "\u793e\u7fa4-\u6d88\u606f\u8f93\u5165\u6846";
        String COMMUNITY_TEXTINPUT = "community_textinput";
        String COMMUNITY_RIGHTBOX_TEXT = "\u793e\u7fa4-\u4fa7\u8fb9";
        String COMMUNITY_RIGHTBOX = "community_rightbox";
        String COMMUNITY_BENEFITS_TEXT = "\u793e\u7fa4-\u798f\u5229\u7279\u60e0";
        String COMMUNITY_BENEFITS = "community_benefits";
        String COMMUNITY_PUNCH_TEXT = "\u793e\u7fa4-\u6253\u5361";
        String COMMUNITY_PUNCH = "community_punch";
        String COMMUNITY_AVATAR_TEXT = "\u793e\u7fa4-\u5934\u50cf";
        String COMMUNITY_AVATAR = "community_avatar";
        /**
         * The uv text here is paired with the constant named COMMUNITY, whose id is the bare
         * "community", not a COMMUNITY_UV constant. A caller that needs this uv event must use
         * EventNames.MessageEvents.COMMUNITY.
         */
        String COMMUNITY_UV_TEXT = "\u793e\u7fa4-uv";
        String COMMUNITY = "community";
        /**
         * The message entry ids (system, coupon, interact and service message) each add one word
         * to "message_". Each description adds one segment after the message segment.
         */
        String MESSAGE_SYSTEM_MESSAGE_TEXT = "\u6d88\u606f-\u7cfb\u7edf\u6d88\u606f\u70b9\u51fb";
        String MESSAGE_SYSTEM_MESSAGE = "message_system_message";
        String MESSAGE_COUPON_MESSAGE_TEXT = "\u6d88\u606f-\u4f18\u60e0\u5238\u6d88\u606f\u70b9\u51fb";
        String MESSAGE_COUPON_MESSAGE = "message_coupon_message";
        String MESSAGE_INTERACT_MESSAGE_TEXT = "\u6d88\u606f_\u4e92\u52a8\u6d88\u606f\u5165\u53e3";
        String MESSAGE_INTERACT_MESSAGE = "message_interact_message";
        String MESSAGE_SERVICE_MESSAGE_TEXT = "\u6d88\u606f-\u670d\u52a1\u6d88\u606f\u70b9\u51fb";
        String MESSAGE_SERVICE_MESSAGE = "message_service_message";
        /**
         * The tab-level read and uv ids use the "message_<tab>_tab_" stem. MESSAGE_TAB_UV, at the
         * end, is the uv pair for the message tab as a whole.
         */
        String MESSAGE_SYSTEM_TAB_READ_TEXT = "\u6d88\u606f-\u7cfb\u7edf\u6d88\u606ftab-\u5168\u90e8\u5df2\u8bfb";
        String MESSAGE_SYSTEM_TAB_READ = "message_system_tab_read";
        String MESSAGE_SYSTEM_TAB_UV_TEXT = "\u6d88\u606f-\u7cfb\u7edf\u6d88\u606ftab-uv";
        String MESSAGE_SYSTEM_TAB_UV = "message_system_tab_uv";
        String MESSAGE_SERVICE_TAB_UV_TEXT = "\u6d88\u606f-\u670d\u52a1\u6d88\u606ftab-uv";
        String MESSAGE_SERVICE_TAB_UV = "message_service_tab_uv";
        String MESSAGE_TOP_ENTRANCE_TEXT = "\u6d88\u606f-\u9876\u90e8\u7cfb\u7edf\u6d88\u606f\u5165\u53e3";
        String MESSAGE_TOP_ENTRANCE = "message_top_entrance";
        String MESSAGE_DIALOGUELIST_TEXT = "\u6d88\u606f-\u5217\u8868\u5bf9\u8bdd";
        String MESSAGE_DIALOGUELIST = "message_dialoguelist";
        String MESSAGE_TAB_UV_TEXT = "\u6d88\u606ftab-uv";
        String MESSAGE_TAB_UV = "message_tab_uv";
    }

    /**
     * 老师主页
     */
    interface TeacherCenterEvents {
        /**
         * TeacherCenterEvents descriptions mostly use '_' separators and all ids start
         * "teacher_center_". The annual-festival icon pair is the exception, using '-' and ASCII
         * "icon".
         */
        String TEACHER_CENTER_ANNUAL_FESTIVAL_ICON_TEXT = "\u8001\u5e08\u4e3b\u9875-\u5e74\u5ea6\u76db\u5178icon";
        String TEACHER_CENTER_ANNUAL_FESTIVAL_ICON = "teacher_center_annual_festival_icon";
        /**
         * The four SCREEN_* ids are sibling filter-bar tabs, each adding one segment to a shared
         * two-segment prefix.
         */
        String TEACHER_CENTER_SCREEN_DYNAMIC_TEXT = "\u8001\u5e08\u4e3b\u9875_\u7b5b\u9009\u680f_\u52a8\u6001";
        String TEACHER_CENTER_SCREEN_DYNAMIC = "teacher_center_screen_dynamic";
        String TEACHER_CENTER_SCREEN_COMMENT_TEXT = "\u8001\u5e08\u4e3b\u9875_\u7b5b\u9009\u680f_\u8bc4\u4ef7";
        String TEACHER_CENTER_SCREEN_COMMENT = "teacher_center_screen_comment";
        String TEACHER_CENTER_SCREEN_SERVICE_TEXT = "\u8001\u5e08\u4e3b\u9875_\u7b5b\u9009\u680f_\u670d\u52a1";
        String TEACHER_CENTER_SCREEN_SERVICE = "teacher_center_screen_service";
        String TEACHER_CENTER_SCREEN_INTRODUCE_TEXT = "\u8001\u5e08\u4e3b\u9875_\u7b5b\u9009\u680f_\u4ecb\u7ecd";
        String TEACHER_CENTER_SCREEN_INTRODUCE = "teacher_center_screen_introduce";
        /**
         * TA_SERVE and TEACHER_CENTER_SERVE, at the end of this interface, have different ids and
         * descriptions that differ only in the case of the ASCII "TA"/"ta". Match on the exact id,
         * not on the text.
         */
        String TEACHER_CENTER_TA_SERVE_TEXT = "\u8001\u5e08\u4e3b\u9875_TA\u7684\u670d\u52a1";
        String TEACHER_CENTER_TA_SERVE = "teacher_center_ta_serve";
        /**
         * SERVICE_* and CUSTOMIZED_SERVICE_* each have a CHECK and a CARD id. Their descriptions
         * differ in the second segment, so checking and opening a card are counted separately for
         * each service kind.
         */
        String TEACHER_CENTER_SERVICE_CHECK_TEXT = "\u8001\u5e08\u4e3b\u9875_\u9ad8\u7ea7\u670d\u52a1_\u52fe\u9009";
        String TEACHER_CENTER_SERVICE_CHECK = "teacher_center_service_check";
        String TEACHER_CENTER_SERVICE_CARD_TEXT = "\u8001\u5e08\u4e3b\u9875_\u9ad8\u7ea7\u670d\u52a1_\u5361\u7247\u70b9\u51fb";
        String TEACHER_CENTER_SERVICE_CARD = "teacher_center_service_card";
        String TEACHER_CENTER_CUSTOMIZED_SERVICE_CHECK_TEXT = "\u8001\u5e08\u4e3b\u9875_\u5b9a\u5236\u670d\u52a1_\u52fe\u9009";
        String TEACHER_CENTER_CUSTOMIZED_SERVICE_CHECK = "teacher_center_customized_service_check";
        String TEACHER_CENTER_CUSTOMIZED_SERVICE_CARD_TEXT = "\u8001\u5e08\u4e3b\u9875_\u5b9a\u5236\u670d\u52a1_\u5361\u7247\u70b9\u51fb";
        String TEACHER_CENTER_CUSTOMIZED_SERVICE_CARD = "teacher_center_customized_service_card";
        /**
         * SERVE_GET_ORDER has the same three-step chain as the chat room DETERMINE events: order,
         * pay and pay success, each one segment longer. Here the ids share
         * "teacher_center_serve_get_order".
         */
        String TEACHER_CENTER_SERVE_GET_ORDER_PAY_SUCCESS_TEXT = "\u8001\u5e08\u4e3b\u9875_\u786e\u5b9a\u4e0b\u5355_\u786e\u8ba4\u652f\u4ed8_\u652f\u4ed8\u6210\u529f";
        String TEACHER_CENTER_SERVE_GET_ORDER_PAY_SUCCESS = "teacher_center_serve_get_order_pay_success";
        String TEACHER_CENTER_SERVE_GET_ORDER_PAY_TEXT = "\u8001\u5e08\u4e3b\u9875_\u786e\u5b9a\u4e0b\u5355_\u786e\u8ba4\u652f\u4ed8";
        String TEACHER_CENTER_SERVE_GET_ORDER_PAY = "teacher_center_serve_get_order_pay";
        String TEACHER_CENTER_SERVE_GET_ORDER_TEXT = "\u8001\u5e08\u4e3b\u9875_\u786e\u5b9a\u4e0b\u5355";
        String TEACHER_CENTER_SERVE_GET_ORDER = "teacher_center_serve_get_order";
        /**
         * SERVE_MORE and SERVE_CHECK extend a serve segment by one. The id
         * "teacher_center_serve_Check" is stored exactly as written, and id strings are matched as
         * given.
         */
        String TEACHER_CENTER_SERVE_MORE_TEXT = "\u8001\u5e08\u4e3b\u9875_\u670d\u52a1_\u66f4\u591a\u670d\u52a1";
        String TEACHER_CENTER_SERVE_MORE = "teacher_center_serve_more";
        String TEACHER_CENTER_SERVE_CHECK_TEXT = "\u8001\u5e08\u4e3b\u9875_\u670d\u52a1_\u52fe\u9009";
        String TEACHER_CENTER_SERVE_CHECK = "teacher_center_serve_Check";
        /**
         * CALL, LIVE_ROOM and CHAT are flat two-segment entries for the three contact routes from
         * the page.
         */
        String TEACHER_CENTER_CALL_TEXT = "\u8001\u5e08\u4e3b\u9875_\u901a\u8bdd";
        String TEACHER_CENTER_CALL = "teacher_center_call";
        String TEACHER_CENTER_LIVE_ROOM_TEXT = "\u8001\u5e08\u4e3b\u9875_\u8fdb\u5165\u76f4\u64ad\u95f4";
        String TEACHER_CENTER_LIVE_ROOM = "teacher_center_live_room";
        String TEACHER_CENTER_CHAT_TEXT = "\u8001\u5e08\u4e3b\u9875_\u79c1\u804a";
        String TEACHER_CENTER_CHAT = "teacher_center_chat";
        /**
         * The FANS_* ids nest under TEACHER_CENTER_FANS. FANS_GIFT_WINDOWS adds one segment to
         * FANS_GIFT, which adds one to FANS_TEXT.
         */
        String TEACHER_CENTER_FANS_GIFT_WINDOWS_TEXT = "\u8001\u5e08\u4e3b\u9875_\u7c89\u4e1d\u5708_\u9001\u793c_\u5f39\u7a97";
        String TEACHER_CENTER_FANS_GIFT_WINDOWS = "teacher_center_fans_gift_windows";
        String TEACHER_CENTER_FANS_GIFT_TEXT = "\u8001\u5e08\u4e3b\u9875_\u7c89\u4e1d\u5708_\u9001\u793c";
        String TEACHER_CENTER_FANS_GIFT = "teacher_center_fans_gift";
        String TEACHER_CENTER_FANS_MEMBER_TEXT = "\u8001\u5e08\u4e3b\u9875_\u7c89\u4e1d\u5708_\u7fa4\u6210\u5458";
        String TEACHER_CENTER_FANS_MEMBER = "teacher_center_fans_member";
        String TEACHER_CENTER_FANS_TEXT = "\u8001\u5e08\u4e3b\u9875_\u7c89\u4e1d\u5708";
        String TEACHER_CENTER_FANS = "teacher_center_fans";
        /**
         * The DYNAMIC_* children (RELAY, COMMENT and UP) each add one segment to
         * TEACHER_CENTER_DYNAMIC_TEXT. ALL_COMMENT and SERVICE_DETAILS are flat entries.
         */
        String TEACHER_CENTER_DYNAMIC_RELAY_TEXT = "\u8001\u5e08\u4e3b\u9875_\u52a8\u6001_\u8f6c\u53d1";
        String TEACHER_CENTER_DYNAMIC_RELAY = "teacher_center_dynamic_relay";
        String TEACHER_CENTER_DYNAMIC_COMMENT_TEXT = "\u8001\u5e08\u4e3b\u9875_\u52a8\u6001_\u8bc4\u8bba";
        String TEACHER_CENTER_DYNAMIC_COMMENT = "teacher_center_dynamic_comment";
        String TEACHER_CENTER_DYNAMIC_UP_TEXT = "\u8001\u5e08\u4e3b\u9875_\u52a8\u6001_\u70b9\u8d5e";
        String TEACHER_CENTER_DYNAMIC_UP = "teacher_center_dynamic_up";
        String TEACHER_CENTER_DYNAMIC_TEXT = "\u8001\u5e08\u4e3b\u9875_\u52a8\u6001";
        String TEACHER_CENTER_DYNAMIC = "teacher_center_dynamic";
        String TEACHER_CENTER_ALL_COMMENT_TEXT = "\u8001\u5e08\u4e3b\u9875_\u67e5\u770b\u5168\u90e8\u8bc4\u8bba";
        String TEACHER_CENTER_ALL_COMMENT = "teacher_center_all_comment";
        String TEACHER_CENTER_SERVICE_DETAILS_TEXT = "\u8001\u5e08\u4e3b\u9875_\u670d\u52a1_\u67e5\u770b\u8be6\u60c5";
        String TEACHER_CENTER_SERVICE_DETAILS = "teacher_center_service_details";
        /**
         * The CONSULT chain runs from CONSULT (two segments) through WRITE and CONFIRM (three) to
         * CONFIRM_PAY (four). The ids grow word by word from "teacher_center_consult".
         */
        String TEACHER_CENTER_CONSULT_CONFIRM_PAY_TEXT = "\u8001\u5e08\u4e3b\u9875_\u63d0\u95ee_\u786e\u5b9a\u63d0\u95ee_\u786e\u8ba4\u652f\u4ed8";
        String TEACHER_CENTER_CONSULT_CONFIRM_PAY = "teacher_center_consult_confirm_pay";
        String TEACHER_CENTER_CONSULT_CONFIRM_TEXT = "\u8001\u5e08\u4e3b\u9875_\u63d0\u95ee_\u786e\u5b9a\u63d0\u95ee";
        String TEACHER_CENTER_CONSULT_CONFIRM = "teacher_center_consult_confirm";
        String TEACHER_CENTER_CONSULT_WRITE_TEXT = "\u8001\u5e08\u4e3b\u9875_\u63d0\u95ee_\u8f93\u5165\u6846";
        String TEACHER_CENTER_CONSULT_WRITE = "teacher_center_consult_write";
        String TEACHER_CENTER_CONSULT_TEXT = "\u8001\u5e08\u4e3b\u9875_\u63d0\u95ee";
        String TEACHER_CENTER_CONSULT = "teacher_center_consult";
        /**
         * The remaining entries, from FM to UV, are flat two-segment pairs. The closing uv pair
         * follows the suffix rule used in every group.
         */
        String TEACHER_CENTER_FM_TEXT = "\u8001\u5e08\u4e3b\u9875_\u7535\u53f0";
        String TEACHER_CENTER_FM = "teacher_center_fm";
        String TEACHER_CENTER_SHARE_TEXT = "\u8001\u5e08\u4e3b\u9875_\u5206\u4eab";
        String TEACHER_CENTER_SHARE = "teacher_center_share";
        String TEACHER_CENTER_INFORMATION_TEXT = "\u8001\u5e08\u4e3b\u9875_\u8be6\u7ec6\u8d44\u6599";
        String TEACHER_CENTER_INFORMATION = "teacher_center_information";
        String TEACHER_CENTER_FOLLOW_TEXT = "\u8001\u5e08\u4e3b\u9875_\u5173\u6ce8";
        String TEACHER_CENTER_FOLLOW = "teacher_center_follow";
        String TEACHER_CENTER_VOICE_TEXT = "\u8001\u5e08\u4e3b\u9875_\u8bed\u97f3";
        String TEACHER_CENTER_VOICE = "teacher_center_voice";
        String TEACHER_CENTER_SERVE_TEXT = "\u8001\u5e08\u4e3b\u9875_ta\u7684\u670d\u52a1";
        String TEACHER_CENTER_SERVE = "teacher_center_serve";
        String TEACHER_CENTER_UV_TEXT = "\u8001\u5e08\u4e3b\u9875_uv";
        String TEACHER_CENTER_UV = "teacher_center_uv";
    }

    /**
     * 闪测详情页
     */
    interface FastDetailsEvents {
        /**
         * FastDetailsEvents uses '_' separators and "fast_details_" ids. The three banner ids
         * (REPLY_BANNER, NO_REPLY_BANNER and BANNER) are separate events, with the first two
         * inserting a segment before the ASCII "banner".
         */
        String FAST_DETAILS_REPLY_BANNER_TEXT = "\u95ea\u6d4b\u8be6\u60c5\u9875_\u5df2\u56de\u7b54_banner\u4f4d";
        String FAST_DETAILS_REPLY_BANNER = "fast_details_reply_banner";
        String FAST_DETAILS_NO_REPLY_BANNER_TEXT = "\u95ea\u6d4b\u8be6\u60c5\u9875_\u672a\u56de\u7b54_banner\u4f4d";
        String FAST_DETAILS_NO_REPLY_BANNER = "fast_details_no_reply_banner";
        String FAST_DETAILS_GIVE_CARD_WINDOWS_TEXT = "\u95ea\u6d4b\u8be6\u60c5\u9875_\u8d60\u9001\u54a8\u8be2\u5361\u5f39\u7a97";
        String FAST_DETAILS_GIVE_CARD_WINDOWS = "fast_details_give_card_windows";
        String FAST_DETAILS_BACK_TEXT = "\u95ea\u6d4b\u8be6\u60c5\u9875_\u8fd4\u56de";
        String FAST_DETAILS_BACK = "fast_details_back";
        String FAST_DETAILS_UV_TEXT = "\u95ea\u6d4b\u8be6\u60c5\u9875_uv";
        String FAST_DETAILS_UV = "fast_details_uv";
        String FAST_DETAILS_BANNER_TEXT = "\u95ea\u6d4b\u8be6\u60c5\u9875_banner\u4f4d";
        String FAST_DETAILS_BANNER = "fast_details_banner";
        /**
         * RECOMMEND_MORE, RECOMMEND_CHAT and ANSWER_CHAT are two-segment descriptions. The two
         * chat ids share the final words "_chat" and differ only in who is chatted with.
         */
        String FAST_DETAILS_RECOMMEND_MORE_TEXT = "\u95ea\u6d4b\u8be6\u60c5\u9875_\u63a8\u8350\u8001\u5e08\u66f4\u591a\u6309\u94ae";
        String FAST_DETAILS_RECOMMEND_MORE = "fast_details_recommend_more";
        String FAST_DETAILS_RECOMMEND_CHAT_TEXT = "\u95ea\u6d4b\u8be6\u60c5\u9875_\u63a8\u8350\u8001\u5e08\u514d\u8d39\u79c1\u804a";
        String FAST_DETAILS_RECOMMEND_CHAT = "fast_details_recommend_chat";
        String FAST_DETAILS_ANSWER_CHAT_TEXT = "\u95ea\u6d4b\u8be6\u60c5\u9875_\u56de\u7b54\u8001\u5e08\u514d\u8d39\u79c1\u804a";
        String FAST_DETAILS_ANSWER_CHAT = "fast_details_answer_chat";
        /**
         * The live-room entries (LIVEROOM_WINDOWS, LIVEROOM_FOLLOW and LIVEROOM_WATCH) use
         * "fast_details_liveroom_" ids. FM sits between them as a flat entry.
         */
        String FAST_DETAILS_LIVEROOM_WINDOWS_TEXT = "\u95ea\u6d4b\u8be6\u60c5\u9875_\u76f4\u64ad\u63a8\u8350\u5f39\u7a97";
        String FAST_DETAILS_LIVEROOM_WINDOWS = "fast_details_liveroom_windows";
        String FAST_DETAILS_FM_TEXT = "\u95ea\u6d4b\u8be6\u60c5\u9875_\u7535\u53f0";
        String FAST_DETAILS_FM = "fast_details_fm";
        String FAST_DETAILS_LIVEROOM_FOLLOW_TEXT = "\u95ea\u6d4b\u8be6\u60c5\u9875_\u76f4\u64ad\u5173\u6ce8";
        String FAST_DETAILS_LIVEROOM_FOLLOW = "fast_details_liveroom_follow";
        String FAST_DETAILS_LIVEROOM_WATCH_TEXT = "\u95ea\u6d4b\u8be6\u60c5\u9875_\u76f4\u64ad\u9a6c\u4e0a\u770b";
        String FAST_DETAILS_LIVEROOM_WATCH = "fast_details_liveroom_watch";
    }

    /**
     * 直播间
     */
    interface LiveRoomEvents {
        /**
         * LiveRoomEvents ids start "liveroom_" with no underscore inside that word. Descriptions
         * use '_' in the older entries and '-' in the card, camera, goods-window, red-envelope and
         * icon entries.
         */
        String LIVEROOM_UPSIT_CLOSE_NOTICE_LEAVE_TEXT = "\u76f4\u64ad\u95f4_\u4ed8\u8d39\u8fde\u9ea6_\u5173\u95ed\u63d0\u793a_\u4e0b\u9ea6";
        String LIVEROOM_UPSIT_CLOSE_NOTICE_LEAVE = "liveroom_upsit_close_notice_leave";
        /**
         * The UPSIT_CLOSE_NOTICE family has a parent and two answers, LEAVE and OK (OK is declared
         * further down). Both answers add one segment to the parent's three-segment text.
         */
        String LIVEROOM_UPSIT_CLOSE_NOTICE_TEXT = "\u76f4\u64ad\u95f4_\u4ed8\u8d39\u8fde\u9ea6_\u5173\u95ed\u63d0\u793a";
        String LIVEROOM_UPSIT_CLOSE_NOTICE = "liveroom_upsit_close_notice";
        String LIVEROOM_UPSIT_PAY_FORBID_TEXT = "\u76f4\u64ad\u95f4_\u4ed8\u8d39\u8fde\u9ea6_\u7981\u6b62\u4ed8\u8d39";
        String LIVEROOM_UPSIT_PAY_FORBID = "liveroom_upsit_pay_forbid";
        /**
         * UPSIT_BALANCE_NOTICE and BALANCE_NOTICE_WINDOWS are different ids with different second
         * segments. The windows pair also has a TOPUP child that adds one segment.
         */
        String LIVEROOM_UPSIT_BALANCE_NOTICE_TEXT = "\u76f4\u64ad\u95f4_\u8fde\u9ea6\u4e2d_\u4f59\u989d\u4e0d\u8db3\u63d0\u793a";
        String LIVEROOM_UPSIT_BALANCE_NOTICE = "liveroom_upsit_balance_notice";
        /**
         * TOPUP_WINDOWS and TOPUP_WINDOWS_SUCC have descriptions that do not share a second
         * segment, although their ids share "liveroom_topup_windows". Only the id stem links them.
         */
        String LIVEROOM_TOPUP_WINDOWS_SUCC_TEXT = "\u76f4\u64ad\u95f4_\u8fde\u9ea6\u65f6\u957f_\u5145\u503c\u6210\u529f";
        String LIVEROOM_TOPUP_WINDOWS_SUCC = "liveroom_topup_windows_succ";
        String LIVEROOM_TOPUP_WINDOWS_TEXT = "\u76f4\u64ad\u95f4_\u8fde\u9ea6\u5145\u503c\u5f39\u7a97";
        String LIVEROOM_TOPUP_WINDOWS = "liveroom_topup_windows";
        String LIVEROOM_BALANCE_NOTICE_WINDOWS_TOPUP_TEXT = "\u76f4\u64ad\u95f4_\u4f59\u989d\u4e0d\u8db3\u5f39\u7a97_\u53bb\u5145\u503c";
        String LIVEROOM_BALANCE_NOTICE_WINDOWS_TOPUP = "liveroom_balance_notice_windows_topup";
        String LIVEROOM_BALANCE_NOTICE_WINDOWS_TEXT = "\u76f4\u64ad\u95f4_\u4f59\u989d\u4e0d\u8db3\u5f39\u7a97";
        String LIVEROOM_BALANCE_NOTICE_WINDOWS = "liveroom_balance_notice_windows";
        /**
         * The NOTICE_WINDOWS, UPSIT_WINDOWS_*, EXPENSE_WINDOWS_*, CONSULT_WINDOWS_* and
         * NEW_WINDOWS_* popups each have a parent and one or two answer ids. Every answer
         * description is the parent text with one more segment, except UPSIT_WINDOWS_CONSIDER and
         * UPSIT_WINDOWS_GO, whose parent text has a different second segment.
         */
        String LIVEROOM_NOTICE_WINDOWS_CONFIRM_TEXT = "\u76f4\u64ad\u95f4_\u8fde\u9ea6\u987b\u77e5_\u786e\u8ba4\u8fde\u9ea6";
        String LIVEROOM_NOTICE_WINDOWS_CONFIRM = "liveroom_notice_windows_confirm";
        String LIVEROOM_NOTICE_WINDOWS_TEXT = "\u76f4\u64ad\u95f4_\u8fde\u9ea6\u987b\u77e5\u5f39\u7a97";
        String LIVEROOM_NOTICE_WINDOWS = "liveroom_notice_windows";
        String LIVEROOM_UPSIT_WINDOWS_CONSIDER_TEXT = "\u76f4\u64ad\u95f4_\u5f15\u5bfc\u4e0a\u9ea6\u5f39\u7a97_\u8003\u8651\u4e00\u4e0b";
        String LIVEROOM_UPSIT_WINDOWS_CONSIDER = "liveroom_upsit_windows_consider";
        String LIVEROOM_UPSIT_WINDOWS_GO_TEXT = "\u76f4\u64ad\u95f4_\u5f15\u5bfc\u4e0a\u9ea6\u5f39\u7a97_\u7acb\u5373\u4e0a\u9ea6";
        String LIVEROOM_UPSIT_WINDOWS_GO = "liveroom_upsit_windows_go";
        String LIVEROOM_EXPENSE_WINDOWS_CONSIDER_TEXT = "\u76f4\u64ad\u95f4_\u5f15\u5bfc\u6d88\u8d39\u5f39\u7a97_\u8003\u8651\u4e00\u4e0b";
        String LIVEROOM_EXPENSE_WINDOWS_CONSIDER = "liveroom_expense_windows_consider";
        String LIVEROOM_EXPENSE_WINDOWS_GO_TEXT = "\u76f4\u64ad\u95f4_\u5f15\u5bfc\u6d88\u8d39\u5f39\u7a97_\u524d\u5f80\u67e5\u770b";
        String LIVEROOM_EXPENSE_WINDOWS_GO = "liveroom_expense_windows_go";
        String LIVEROOM_EXPENSE_WINDOWS_TEXT = "\u76f4\u64ad\u95f4_\u5f15\u5bfc\u6d88\u8d39\u5f39\u7a97";
        String LIVEROOM_EXPENSE_WINDOWS = "liveroom_expense_windows";
        String LIVEROOM_CONSULT_WINDOWS_NO_TEXT = "\u76f4\u64ad\u95f4_\u54a8\u8be2\u5361\u5f15\u5bfc\u5f39\u7a97_\u6682\u4e0d\u4f7f\u7528";
        String LIVEROOM_CONSULT_WINDOWS_NO = "liveroom_consult_windows_no";
        String LIVEROOM_CONSULT_WINDOWS_USE_TEXT = "\u76f4\u64ad\u95f4_\u54a8\u8be2\u5361\u5f15\u5bfc\u5f39\u7a97_\u7acb\u5373\u4f7f\u7528";
        String LIVEROOM_CONSULT_WINDOWS_USE = "liveroom_consult_windows_use";
        String LIVEROOM_CONSULT_WINDOWS_TEXT = "\u76f4\u64ad\u95f4_\u54a8\u8be2\u5361\u5f15\u5bfc\u5f39\u7a97";
        String LIVEROOM_CONSULT_WINDOWS = "liveroom_consult_windows";
        String LIVEROOM_NEW_WINDOWS_OK_TEXT = "\u76f4\u64ad\u95f4_\u65b0\u4eba\u5f15\u5bfc\u5f39\u7a97_\u6211\u77e5\u9053\u4e86";
        String LIVEROOM_NEW_WINDOWS_OK = "liveroom_new_windows_ok";
        String LIVEROOM_NEW_WINDOWS_NEXT_TEXT = "\u76f4\u64ad\u95f4_\u65b0\u4eba\u5f15\u5bfc\u5f39\u7a97_\u4e0b\u4e00\u6b65";
        String LIVEROOM_NEW_WINDOWS_NEXT = "liveroom_new_windows_next";
        String LIVEROOM_NEW_WINDOWS_TEXT = "\u76f4\u64ad\u95f4_\u65b0\u4eba\u5f15\u5bfc\u5f39\u7a97";
        String LIVEROOM_NEW_WINDOWS = "liveroom_new_windows";
        /**
         * END, CHAT, TOOL and SHARE are flat two-segment entries.
         */
        String LIVEROOM_END_TEXT = "\u76f4\u64ad\u95f4_\u7ed3\u675f\u9875";
        String LIVEROOM_END = "liveroom_end";
        String LIVEROOM_CHAT_TEXT = "\u76f4\u64ad\u95f4_\u5e95\u90e8\u79c1\u804a";
        String LIVEROOM_CHAT = "liveroom_chat";
        String LIVEROOM_TOOL_TEXT = "\u76f4\u64ad\u95f4_\u5de5\u5177";
        String LIVEROOM_TOOL = "liveroom_tool";
        String LIVEROOM_SHARE_TEXT = "\u76f4\u64ad\u95f4_\u5206\u4eab";
        String LIVEROOM_SHARE = "liveroom_share";
        /**
         * EXTRACT_STARS and EXTRACT_CLICK each add one segment to LIVEROOM_EXTRACT_TEXT. Their ids
         * add one word to "liveroom_extract".
         */
        String LIVEROOM_EXTRACT_STARS_TEXT = "\u76f4\u64ad\u95f4_\u62bd\u5956_\u83b7\u53d6\u5b88\u62a4\u661f";
        String LIVEROOM_EXTRACT_STARS = "liveroom_extract_stars";
        String LIVEROOM_EXTRACT_CLICK_TEXT = "\u76f4\u64ad\u95f4_\u62bd\u5956_\u70b9\u51fb\u62bd\u5956";
        String LIVEROOM_EXTRACT_CLICK = "liveroom_extract_click";
        String LIVEROOM_EXTRACT_TEXT = "\u76f4\u64ad\u95f4_\u62bd\u5956";
        String LIVEROOM_EXTRACT = "liveroom_extract";
        String LIVEROOM_GIFT_BAG_EXTRACT_TEXT = "\u76f4\u64ad\u95f4_\u793c\u7269_\u80cc\u5305_\u62bd\u53d6\u793c\u7269";
        String LIVEROOM_GIFT_BAG_EXTRACT = "liveroom_gift_bag_extract";
        String LIVEROOM_GIFT_BAG_SEND_TEXT = "\u76f4\u64ad\u95f4_\u793c\u7269_\u80cc\u5305_\u53d1\u9001";
        String LIVEROOM_GIFT_BAG_SEND = "liveroom_gift_bag_send";
        String LIVEROOM_GIFT_RECHARGE_TEXT = "\u76f4\u64ad\u95f4_\u793c\u7269_\u5145\u503c";
        String LIVEROOM_GIFT_RECHARGE = "liveroom_gift_recharge";
        /**
         * The three RECOMMEND_CARD ids (goods, service and course) share a '-'-joined prefix and
         * differ only in the last segment and word.
         */
        String LIVEROOM_RECOMMEND_CARD_GOODS_TEXT = "\u76f4\u64ad\u95f4-\u63a8\u8350\u5361\u7247-\u5546\u54c1";
        String LIVEROOM_RECOMMEND_CARD_GOODS = "liveroom_recommend_card_goods";
        String LIVEROOM_RECOMMEND_CARD_SERVICE_TEXT = "\u76f4\u64ad\u95f4-\u63a8\u8350\u5361\u7247-\u670d\u52a1";
        String LIVEROOM_RECOMMEND_CARD_SERVICE = "liveroom_recommend_card_service";
        String LIVEROOM_RECOMMEND_CARD_COURSE_TEXT = "\u76f4\u64ad\u95f4-\u63a8\u8350\u5361\u7247-\u8bfe\u7a0b";
        String LIVEROOM_RECOMMEND_CARD_COURSE = "liveroom_recommend_card_course";
        /**
         * LEAVESIT_WINDOWS and the UPSIT_CLOSE_NOTICE_OK answer sit here apart from their
         * relatives. LIVEROOM_ANNUAL_FESTIVAL_ICON's text is declared seventeen lines below.
         */
        String LIVEROOM_LEAVESIT_WINDOWS_TEXT = "\u76f4\u64ad\u95f4_\u4ed8\u8d39\u8fde\u9ea6\u7ed3\u675f\u5f39\u7a97";
        String LIVEROOM_LEAVESIT_WINDOWS = "liveroom_leavesit_windows";
        String LIVEROOM_UPSIT_CLOSE_NOTICE_OK_TEXT = "\u76f4\u64ad\u95f4_\u4ed8\u8d39\u8fde\u9ea6_\u5173\u95ed\u63d0\u793a_\u77e5\u9053\u4e86";
        String LIVEROOM_UPSIT_CLOSE_NOTICE_OK = "liveroom_upsit_close_notice_ok";
        String LIVEROOM_ANNUAL_FESTIVAL_ICON = "liveroom_annual_festival_icon";
        /**
         * The LIMEWHEAT open and close camera ids share a three-segment '-' prefix and differ in
         * the last action.
         */
        String LIVEROOM_LIMEWHEAT_CLOSE_CAMERA_TEXT = "\u76f4\u64ad\u95f4-\u8fde\u9ea6-\u5173\u95ed\u6444\u50cf\u5934";
        String LIVEROOM_LIMEWHEAT_CLOSE_CAMERA = "liveroom_limewheat_close_camera";
        String LIVEROOM_LIMEWHEAT_OPEN_CAMERA_TEXT = "\u76f4\u64ad\u95f4-\u8fde\u9ea6-\u5f00\u542f\u6444\u50cf\u5934";
        String LIVEROOM_LIMEWHEAT_OPEN_CAMERA = "liveroom_limewheat_open_camera";
        /**
         * The GOODSWINDOW entry and goods-click ids share the "liveroom_goodswindow_" stem and the
         * first two description segments.
         */
        String LIVEROOM_GOODSWINDOW_GOODS_CLICK_TEXT = "\u76f4\u64ad\u95f4-\u5546\u54c1\u6a71\u7a97-\u5546\u54c1\u70b9\u51fb";
        String LIVEROOM_GOODSWINDOW_GOODS_CLICK = "liveroom_goodswindow_goods_click";
        String LIVEROOM_GOODSWINDOW_ENTRY_CLICK_TEXT = "\u76f4\u64ad\u95f4-\u5546\u54c1\u6a71\u7a97-\u5165\u53e3\u70b9\u51fb";
        String LIVEROOM_GOODSWINDOW_ENTRY_CLICK = "liveroom_goodswindow_entry_click";
        String LIVEROOM_TOPUPING_PICTURE_TEXT = "\u76f4\u64ad-\u8fde\u9ea6\u4e2d-\u56fe\u7247";
        String LIVEROOM_TOPUPING_PICTURE = "liveroom_topuping_picture";
        String LIVEROOM_TOPUPING_CHAT_TEXT = "\u76f4\u64ad-\u8fde\u9ea6\u4e2d-\u79c1\u804a";
        String LIVEROOM_TOPUPING_CHAT = "liveroom_topuping_chat";
        /**
         * The two red-envelope ids use '-' texts, with the icon one ending in ASCII "icon". The
         * next text line belongs to LIVEROOM_ANNUAL_FESTIVAL_ICON, declared above.
         */
        String LIVEROOM_RED_ENVELOPE_DYNAMIC_EFFECT_TEXT = "\u76f4\u64ad\u95f4-\u7ea2\u5305\u96e8\u52a8\u6548";
        String LIVEROOM_RED_ENVELOPE_DYNAMIC_EFFECT = "liveroom_red_envelope_dynamic_effect";
        String LIVEROOM_RED_ENVELOPE_RAIN_ICON_TEXT = "\u76f4\u64ad\u95f4-\u7ea2\u5305\u96e8icon";
        String LIVEROOM_RED_ENVELOPE_RAIN_ICON = "liveroom_red_envelope_rain_icon";
        String LIVEROOM_ANNUAL_FESTIVAL_ICON_TEXT = "\u76f4\u64ad\u95f4-\u5e74\u5ea6\u76db\u5178icon";
        String LIVEROOM_TOPUPING_PICTURE_ALBUM_TEXT = "\u76f4\u64ad-\u8fde\u9ea6\u4e2d-\u56fe\u7247-\u4ece\u76f8\u518c\u4e2d\u9009\u62e9";
        String LIVEROOM_TOPUPING_PICTURE_ALBUM = "liveroom_topuping_picture_album";
        String LIVEROOM_TOPUPING_PICTURE_PHOTO_TEXT = "\u76f4\u64ad-\u8fde\u9ea6\u4e2d-\u56fe\u7247-\u62cd\u7167";
        String LIVEROOM_TOPUPING_PICTURE_PHOTO = "liveroom_topuping_picture_photo";
        /**
         * GIFT_GIVE is GIFT plus one segment. TALK, CONSULT_CARD_WINDOWS, CONSULT_CARD,
         * ONEKEY_UPSIT and UPSIT_WINDOWS are flat two-segment entries.
         */
        String LIVEROOM_GIFT_GIVE_TEXT = "\u76f4\u64ad\u95f4_\u793c\u7269_\u8d60\u9001";
        String LIVEROOM_GIFT_GIVE = "liveroom_gift_give";
        String LIVEROOM_GIFT_TEXT = "\u76f4\u64ad\u95f4_\u793c\u7269";
        String LIVEROOM_GIFT = "liveroom_gift";
        String LIVEROOM_TALK_TEXT = "\u76f4\u64ad\u95f4_\u5bf9\u8bdd\u6846";
        String LIVEROOM_TALK = "liveroom_talk";
        String LIVEROOM_CONSULT_CARD_WINDOWS_TEXT = "\u76f4\u64ad\u95f4_\u54a8\u8be2\u5361\u5f39\u7a97";
        String LIVEROOM_CONSULT_CARD_WINDOWS = "liveroom_consult_card_windows";
        String LIVEROOM_CONSULT_CARD_TEXT = "\u76f4\u64ad\u95f4_\u60ac\u6d6e\u54a8\u8be2\u5361";
        String LIVEROOM_CONSULT_CARD = "liveroom_consult_card";
        String LIVEROOM_ONEKEY_UPSIT_TEXT = "\u76f4\u64ad\u95f4_\u4e00\u952e\u4e0a\u9ea6";
        String LIVEROOM_ONEKEY_UPSIT = "liveroom_onekey_upsit";
        String LIVEROOM_UPSIT_WINDOWS_TEXT = "\u76f4\u64ad\u95f4_\u4e0a\u9ea6\u5f39\u7a97";
        String LIVEROOM_UPSIT_WINDOWS = "liveroom_upsit_windows";
        /**
         * LEAVESIT and UPSIT are the plain take-seat and leave-seat ids, separate from the popup
         * and paid variants above.
         */
        String LIVEROOM_LEAVESIT_TEXT = "\u76f4\u64ad\u95f4_\u4e0b\u9ea6";
        String LIVEROOM_LEAVESIT = "liveroom_leavesit";
        String LIVEROOM_UPSIT_TEXT = "\u76f4\u64ad\u95f4_\u4e0a\u9ea6";
        String LIVEROOM_UPSIT = "liveroom_upsit";
        /**
         * The four LIVEROOM_CLOSE_* ids after CLOSE_HEAD keep the word "close" in the id, but only
         * CLOSE_WINDOWS and CLOSE share a description segment. The HEAD, DEVOTE and NOTICE texts
         * are plain two-segment texts.
         */
        String LIVEROOM_CLOSE_HEAD_TEXT = "\u76f4\u64ad\u95f4_\u8001\u5e08\u5934\u50cf";
        String LIVEROOM_CLOSE_HEAD = "liveroom_close_head";
        String LIVEROOM_CLOSE_DEVOTE_TEXT = "\u76f4\u64ad\u95f4_\u8d21\u732e\u699c";
        String LIVEROOM_CLOSE_DEVOTE = "liveroom_close_devote";
        String LIVEROOM_CLOSE_NOTICE_TEXT = "\u76f4\u64ad\u95f4_\u516c\u544a";
        String LIVEROOM_CLOSE_NOTICE = "liveroom_close_notice";
        String LIVEROOM_CLOSE_WINDOWS_TEXT = "\u76f4\u64ad\u95f4_\u5173\u95ed_\u5173\u95ed\u5f39\u7a97";
        String LIVEROOM_CLOSE_WINDOWS = "liveroom_close_windows";
        String LIVEROOM_CLOSE_TEXT = "\u76f4\u64ad\u95f4_\u5173\u95ed";
        String LIVEROOM_CLOSE = "liveroom_close";
        String LIVEROOM_FOLLOW_TEXT = "\u76f4\u64ad\u95f4_\u5173\u6ce8";
        String LIVEROOM_FOLLOW = "liveroom_follow";
        String LIVEROOM_UV_TEXT = "\u76f4\u64ad\u95f4_uv";
        String LIVEROOM_UV = "liveroom_uv";
    }

    /**
     * 首页
     */
    interface HomepageEvents {
        /**
         * HomepageEvents ids mostly start "homepage_", with exceptions: HOME_NEW_BAG,
         * TAROT_FREE_GET, INSTANT_LIST_PAGE_* and FM_MINIMIZE_ICON each keep their own prefix.
         * Descriptions mix '-' and '_'.
         */
        String HOMEPAGE_FOCUS_QUICK_REPLY_IMAGE_NICKNAME_TEXT = "\u9996\u9875-\u5173\u6ce8-\u5feb\u901f\u56de\u590d\u699c-\u5934\u50cf\u6635\u79f0";
        String HOMEPAGE_FOCUS_QUICK_REPLY_IMAGE_NICKNAME = "homepage_focus_quick_reply_image_nickname";
        /**
         * The FOCUS_* descriptions share the first two segments, home and focus tab. The LIKE_*
         * ones use '_' and add a third segment before the item, so LIKE_DYNAMIC and DYNAMIC are
         * distinct ids.
         */
        String HOMEPAGE_FOCUS_RADIO_TEXT = "\u9996\u9875-\u5173\u6ce8-\u7535\u53f0fm";
        String HOMEPAGE_FOCUS_RADIO = "homepage_focus_radio";
        String HOMEPAGE_FOCUS_LIKE_CONSULTING_ROOM_TEXT = "\u9996\u9875_\u5173\u6ce8_\u731c\u4f60\u559c\u6b22_\u79c1\u5bc6\u54a8\u8be2\u5ba4";
        String HOMEPAGE_FOCUS_LIKE_CONSULTING_ROOM = "homepage_focus_like_consulting_room";
        String HOMEPAGE_FOCUS_LIKE_DYNAMIC_TEXT = "\u9996\u9875_\u5173\u6ce8_\u731c\u4f60\u559c\u6b22_\u52a8\u6001";
        String HOMEPAGE_FOCUS_LIKE_DYNAMIC = "homepage_focus_like_dynamic";
        String HOMEPAGE_FOCUS_DYNAMIC_TEXT = "\u9996\u9875-\u5173\u6ce8-\u52a8\u6001";
        String HOMEPAGE_FOCUS_DYNAMIC = "homepage_focus_dynamic";
        String HOMEPAGE_FOCUS_TOPIC_TEXT = "\u9996\u9875-\u5173\u6ce8-\u8bdd\u9898";
        String HOMEPAGE_FOCUS_TOPIC = "homepage_focus_topic";
        String HOMEPAGE_FOCUS_LIVE_TEXT = "\u9996\u9875-\u5173\u6ce8-\u76f4\u64ad\u95f4";
        String HOMEPAGE_FOCUS_LIVE = "homepage_focus_live";
        String HOMEPAGE_FOCUS_CONSULTING_ROOM_TEXT = "\u9996\u9875-\u5173\u6ce8-\u79c1\u5bc6\u54a8\u8be2\u5ba4";
        String HOMEPAGE_FOCUS_CONSULTING_ROOM = "homepage_focus_consulting_room";
        /**
         * The three FOCUS_FOLLOW_* ids add a following-list segment before the action. Their last
         * segments (live, private chat and avatar/nickname) follow the same order as in the
         * ranking-list entries further down.
         */
        String HOMEPAGE_FOCUS_FOLLOW_LIVE_TEXT = "\u9996\u9875-\u5173\u6ce8-\u6b63\u5728\u5173\u6ce8-\u76f4\u64ad\u4e2d";
        String HOMEPAGE_FOCUS_FOLLOW_LIVE = "homepage_focus_follow_live";
        String HOMEPAGE_FOCUS_FOLLOW_PRIVATE_CHAT_TEXT = "\u9996\u9875-\u5173\u6ce8-\u6b63\u5728\u5173\u6ce8-\u79c1\u804a";
        String HOMEPAGE_FOCUS_FOLLOW_PRIVATE_CHAT = "homepage_focus_follow_private_chat";
        String HOMEPAGE_FOCUS_FOLLOW_IMAGE_NICKNAME_TEXT = "\u9996\u9875-\u5173\u6ce8-\u6b63\u5728\u5173\u6ce8-\u5934\u50cf\u6635\u79f0";
        String HOMEPAGE_FOCUS_FOLLOW_IMAGE_NICKNAME = "homepage_focus_follow_image_nickname";
        /**
         * The LIVE_TRAILER family has a parent and four children (close, follow, ta_page and
         * enter), each one segment longer. The ta_page text keeps the ASCII "ta".
         */
        String HOMEPAGE_LIVE_TRAILER_CLOSE_TEXT = "\u9996\u9875-\u76f4\u64ad-\u76f4\u64ad\u9884\u544a-\u5173\u95ed";
        String HOMEPAGE_LIVE_TRAILER_CLOSE = "homepage_live_trailer_close";
        String HOMEPAGE_LIVE_TRAILER_FOLLOW_TEXT = "\u9996\u9875-\u76f4\u64ad-\u76f4\u64ad\u9884\u544a-\u5173\u6ce8";
        String HOMEPAGE_LIVE_TRAILER_FOLLOW = "homepage_live_trailer_follow";
        String HOMEPAGE_LIVE_TRAILER_TA_PAGE_TEXT = "\u9996\u9875-\u76f4\u64ad-\u76f4\u64ad\u9884\u544a-ta\u7684\u4e3b\u9875";
        String HOMEPAGE_LIVE_TRAILER_TA_PAGE = "homepage_live_trailer_ta_page";
        String HOMEPAGE_LIVE_TRAILER_ENTER_TEXT = "\u9996\u9875-\u76f4\u64ad-\u76f4\u64ad\u9884\u544a-\u8fdb\u5165\u76f4\u64ad\u95f4";
        String HOMEPAGE_LIVE_TRAILER_ENTER = "homepage_live_trailer_enter";
        String HOMEPAGE_LIVE_TRAILER_TEXT = "\u9996\u9875-\u76f4\u64ad-\u76f4\u64ad\u9884\u544a";
        String HOMEPAGE_LIVE_TRAILER = "homepage_live_trailer";
        /**
         * LIVE_BROADCAST is a three-segment entry beside the trailer family. The popover-banner
         * pair and its uv pair follow, the uv one adding ASCII "uv" after "banner".
         */
        String HOMEPAGE_LIVE_BROADCAST_TEXT = "\u9996\u9875-\u76f4\u64ad-\u6b63\u5728\u76f4\u64ad";
        String HOMEPAGE_LIVE_BROADCAST = "homepage_live_broadcast";
        String HOMEPAGE_RECOMMEND_POPOVER_BANNER_TEXT = "\u9996\u9875-\u63a8\u8350-\u5f39\u7a97banner";
        String HOMEPAGE_RECOMMEND_POPOVER_BANNER = "homepage_recommend_popover_banner";
        String HOMEPAGE_RECOMMEND_POPOVER_BANNER_UV_TEXT = "\u9996\u9875-\u63a8\u8350-\u5f39\u7a97banner-uv";
        String HOMEPAGE_RECOMMEND_POPOVER_BANNER_UV = "homepage_recommend_popover_banner_uv";
        /**
         * STARTUP_DIAGRAM and its uv twin form a plain pair and a uv pair, the same shape as the
         * popover banner just above.
         */
        String HOMEPAGE_STARTUP_DIAGRAM_TEXT = "\u9996\u9875-\u542f\u52a8\u56fe";
        String HOMEPAGE_STARTUP_DIAGRAM = "homepage_startup_diagram";
        String HOMEPAGE_STARTUP_DIAGRAM_UV_TEXT = "\u9996\u9875-\u542f\u52a8\u56fe-uv";
        String HOMEPAGE_STARTUP_DIAGRAM_UV = "homepage_startup_diagram_uv";
        /**
         * The RECOMMEND_TOPIC_* ids share a four-segment text prefix. HOMEPAGE_RECOMMEND_TOPIC
         * itself repeats the topic segment as its last segment, which gives it the same depth as
         * its siblings.
         */
        String HOMEPAGE_RECOMMEND_TOPIC_IMAGE_NICKNAME_TEXT = "\u9996\u9875-\u63a8\u8350-\u8bdd\u9898\u63a8\u8350-\u5934\u50cf\u6635\u79f0";
        String HOMEPAGE_RECOMMEND_TOPIC_IMAGE_NICKNAME = "homepage_recommend_topic_image_nickname";
        String HOMEPAGE_RECOMMEND_TOPIC_COMMENT_TEXT = "\u9996\u9875-\u63a8\u8350-\u8bdd\u9898\u63a8\u8350-\u8bc4\u8bba";
        String HOMEPAGE_RECOMMEND_TOPIC_COMMENT = "homepage_recommend_topic_comment";
        String HOMEPAGE_RECOMMEND_TOPIC_LIKE_TEXT = "\u9996\u9875-\u63a8\u8350-\u8bdd\u9898\u63a8\u8350-\u70b9\u8d5e";
        String HOMEPAGE_RECOMMEND_TOPIC_LIKE = "homepage_recommend_topic_like";
        String HOMEPAGE_RECOMMEND_TOPIC_FOLLOW_TEXT = "\u9996\u9875-\u63a8\u8350-\u8bdd\u9898\u63a8\u8350-\u5173\u6ce8";
        String HOMEPAGE_RECOMMEND_TOPIC_FOLLOW = "homepage_recommend_topic_follow";
        String HOMEPAGE_RECOMMEND_TOPIC_TEXT = "\u9996\u9875-\u63a8\u8350-\u8bdd\u9898\u63a8\u8350-\u8bdd\u9898";
        String HOMEPAGE_RECOMMEND_TOPIC = "homepage_recommend_topic";
        /**
         * HOME_NEW_BAG uses the shorter "home_" id prefix, unlike the HOMEPAGE_NEWBAG_* ids below.
         */
        String HOME_NEW_BAG_TEXT = "\u9996\u9875-\u63a8\u8350-\u65b0\u4eba\u793c\u5305\u60ac\u6d6e\u5165\u53e3";
        String HOME_NEW_BAG = "home_new_bag";
        /**
         * The daily-listen ids (more, audio and album) share "homepage_recommend_daily_listen_".
         * SELECTED_COURSES is a flat four-segment entry.
         */
        String HOMEPAGE_RECOMMEND_SELECTED_COURSES_TEXT = "\u9996\u9875-\u63a8\u8350-\u7cbe\u9009\u8bfe\u7a0b-\u8bfe\u7a0b";
        String HOMEPAGE_RECOMMEND_SELECTED_COURSES = "homepage_recommend_selected_courses";
        String HOMEPAGE_RECOMMEND_DAILY_LISTEN_MORE_TEXT = "\u9996\u9875-\u63a8\u8350-\u6bcf\u65e5\u5fc5\u542c-\u66f4\u591a";
        String HOMEPAGE_RECOMMEND_DAILY_LISTEN_MORE = "homepage_recommend_daily_listen_more";
        String HOMEPAGE_RECOMMEND_DAILY_LISTEN_AUDIO_TEXT = "\u9996\u9875-\u63a8\u8350-\u6bcf\u65e5\u5fc5\u542c-\u97f3\u9891";
        String HOMEPAGE_RECOMMEND_DAILY_LISTEN_AUDIO = "homepage_recommend_daily_listen_audio";
        String HOMEPAGE_RECOMMEND_DAILY_LISTEN_ALBUM_TEXT = "\u9996\u9875-\u63a8\u8350-\u6bcf\u65e5\u5fc5\u542c-\u4e13\u8f91";
        String HOMEPAGE_RECOMMEND_DAILY_LISTEN_ALBUM = "homepage_recommend_daily_listen_album";
        /**
         * The three ranking lists (praise, popularity and quick_reply) each have a FOLLOW and an
         * IMAGE_NICKNAME id. QUICK_REPLY_IMAGE_NICKNAME is declared at the top of this interface,
         * apart from QUICK_REPLY_FOLLOW.
         */
        String HOMEPAGE_FOCUS_PRAISE_FOLLOW_TEXT = "\u9996\u9875-\u5173\u6ce8-\u597d\u8bc4\u699c-\u5173\u6ce8";
        String HOMEPAGE_FOCUS_PRAISE_FOLLOW = "homepage_focus_praise_follow";
        String HOMEPAGE_FOCUS_PRAISE_IMAGE_NICKNAME_TEXT = "\u9996\u9875-\u5173\u6ce8-\u597d\u8bc4\u699c-\u5934\u50cf\u6635\u79f0";
        String HOMEPAGE_FOCUS_PRAISE_IMAGE_NICKNAME = "homepage_focus_praise_image_nickname";
        String HOMEPAGE_FOCUS_POPULARITY_FOLLOW_TEXT = "\u9996\u9875-\u5173\u6ce8-\u4eba\u6c14\u699c-\u5173\u6ce8";
        String HOMEPAGE_FOCUS_POPULARITY_FOLLOW = "homepage_focus_popularity_follow";
        String HOMEPAGE_FOCUS_POPULARITY_IMAGE_NICKNAME_TEXT = "\u9996\u9875-\u5173\u6ce8-\u4eba\u6c14\u699c-\u5934\u50cf\u6635\u79f0";
        String HOMEPAGE_FOCUS_POPULARITY_IMAGE_NICKNAME = "homepage_focus_popularity_image_nickname";
        String HOMEPAGE_FOCUS_QUICK_REPLY_FOLLOW_TEXT = "\u9996\u9875-\u5173\u6ce8-\u5feb\u901f\u56de\u590d\u699c-\u5173\u6ce8";
        String HOMEPAGE_FOCUS_QUICK_REPLY_FOLLOW = "homepage_focus_quick_reply_follow";
        /**
         * HOMEPAGE_NEWBAG_SHUT's text is declared further down, after the DAILY_SIGN_SAVE pair.
         * The popup receive ids that follow are day-numbered: day1, day2 and all.
         */
        String HOMEPAGE_NEWBAG_SHUT = "homepage_newbag_shut";
        String HOMEPAGE_NEWBAG_WINDOWS_RECEIVE_ALL_TEXT = "\u9996\u9875_\u793c\u5305\u5f39\u7a97_\u4e00\u952e\u9886\u53d6";
        String HOMEPAGE_NEWBAG_WINDOWS_RECEIVE_ALL = "homepage_newbag_windows_receive_all";
        String HOMEPAGE_NEWBAG_WINDOWS_RECEIVE_DAY2_TEXT = "\u9996\u9875_\u793c\u5305\u5f39\u7a97_\u9886\u53d6\u7b2c\u4e8c\u5929";
        String HOMEPAGE_NEWBAG_WINDOWS_RECEIVE_DAY2 = "homepage_newbag_windows_receive_day2";
        String HOMEPAGE_NEWBAG_WINDOWS_RECEIVE_DAY1_TEXT = "\u9996\u9875_\u793c\u5305\u5f39\u7a97_\u9886\u53d6\u7b2c\u4e00\u5929";
        String HOMEPAGE_NEWBAG_WINDOWS_RECEIVE_DAY1 = "homepage_newbag_windows_receive_day1";
        /**
         * FOCUS_BANNER and REFERRER_ESSAY are flat entries. TAROT_FREE_GET and
         * HOMEPAGE_TREPLY_ARROW_WINDOWS_CHECK use '_' texts whose first segments are not the home
         * segment.
         */
        String HOMEPAGE_FOCUS_BANNER_TEXT = "\u9996\u9875-\u5173\u6ce8-banner";
        String HOMEPAGE_FOCUS_BANNER = "homepage_focus_banner";
        String HOMEPAGE_REFERRER_ESSAY_TEXT = "\u9996\u9875-\u5185\u5bb9\u63a8\u8350-\u6587\u7ae0";
        String HOMEPAGE_REFERRER_ESSAY = "homepage_referrer_essay";
        String TAROT_FREE_GET_TEXT = "\u65b0\u4eba\u514d\u8d39\u5854\u7f57_\u7acb\u5373\u62a2";
        String TAROT_FREE_GET = "tarot_free_get";
        String HOMEPAGE_TREPLY_ARROW_WINDOWS_CHECK_TEXT = "\u667a\u80fd\u56de\u590d\u5854\u7f57\u5f39\u7a97_\u7acb\u5373\u67e5\u770b";
        String HOMEPAGE_TREPLY_ARROW_WINDOWS_CHECK = "homepage_treply_arrow_windows_check";
        /**
         * The MEMBER_UPGRADE family has a windows id plus CLOSE and GIFT answers, each adding one
         * '_' segment to the windows text.
         */
        String HOMEPAGE_MEMBER_UPGRADE_CLOSE_TEXT = "\u9996\u9875_\u4f1a\u5458_\u5347\u7ea7\u5f39\u7a97_\u5173\u95ed";
        String HOMEPAGE_MEMBER_UPGRADE_CLOSE = "homepage_member_upgrade_close";
        String HOMEPAGE_MEMBER_UPGRADE_GIFT_TEXT = "\u9996\u9875_\u4f1a\u5458_\u5347\u7ea7\u5f39\u7a97_\u9886\u53d6\u5347\u7ea7\u597d\u793c";
        String HOMEPAGE_MEMBER_UPGRADE_GIFT = "homepage_member_upgrade_gift";
        String HOMEPAGE_MEMBER_UPGRADE_WINDOWS_TEXT = "\u9996\u9875_\u4f1a\u5458_\u5347\u7ea7\u5f39\u7a97";
        String HOMEPAGE_MEMBER_UPGRADE_WINDOWS = "homepage_member_upgrade_windows";
        String HOMEPAGE_RECOMMEND_DAILY_SIGN_SAVE_TEXT = "\u9996\u9875_\u63a8\u8350_\u65e5\u7b7e_\u4fdd\u5b58";
        String HOMEPAGE_RECOMMEND_DAILY_SIGN_SAVE = "homepage_recommend_daily_sign_save";
        /**
         * This text belongs to HOMEPAGE_NEWBAG_SHUT, declared above. The NEWBAG_ALL and per-day
         * USE and RECEIVE ids that follow cover the gift-bag page rather than the popup.
         */
        String HOMEPAGE_NEWBAG_SHUT_TEXT = "\u9996\u9875_\u793c\u5305\u5f39\u7a97_\u5173\u95ed\u5f39\u7a97";
        String HOMEPAGE_NEWBAG_ALL_TEXT = "\u9996\u9875_\u65b0\u4eba\u793c\u5305_\u67e5\u770b\u5168\u90e8";
        String HOMEPAGE_NEWBAG_ALL = "homepage_newbag_all";
        String HOMEPAGE_NEWBAG_DAY2_USE_TEXT = "\u9996\u9875_\u65b0\u4eba\u793c\u5305_\u7b2c\u4e8c\u5929_\u524d\u5f80\u4f7f\u7528";
        String HOMEPAGE_NEWBAG_DAY2_USE = "homepage_newbag_day2_use";
        String HOMEPAGE_NEWBAG_DAY2_RECEIVE_TEXT = "\u9996\u9875_\u65b0\u4eba\u793c\u5305_\u7b2c\u4e8c\u5929_\u7acb\u5373\u9886\u53d6";
        String HOMEPAGE_NEWBAG_DAY2_RECEIVE = "homepage_newbag_day2_receive";
        String HOMEPAGE_NEWBAG_DAY1_USE_TEXT = "\u9996\u9875_\u65b0\u4eba\u793c\u5305_\u7b2c\u4e00\u5929_\u524d\u5f80\u4f7f\u7528";
        String HOMEPAGE_NEWBAG_DAY1_USE = "homepage_newbag_day1_use";
        String HOMEPAGE_NEWBAG_DAY1_RECEIVE_TEXT = "\u9996\u9875_\u65b0\u4eba\u793c\u5305_\u7b2c\u4e00\u5929_\u7acb\u5373\u9886\u53d6";
        String HOMEPAGE_NEWBAG_DAY1_RECEIVE = "homepage_newbag_day1_receive";
        /**
         * The INSTANT_LIST_PAGE ids start "instant_list_page_". The RECOMMEND_INSTANT_* ids start
         * "homepage_recommend_instant_", so the list page and the home-page module report under
         * different stems.
         */
        String INSTANT_LIST_PAGE_CONSULTING_ROOM_TEXT = "\u5373\u65f6\u503e\u8bc9\u5217\u8868\u9875-\u54a8\u8be2\u5ba4";
        String INSTANT_LIST_PAGE_CONSULTING_ROOM = "instant_list_page_consulting_room";
        String INSTANT_LIST_PAGE_UV_TEXT = "\u5373\u65f6\u503e\u8bc9\u5217\u8868\u9875-uv";
        String INSTANT_LIST_PAGE_UV = "instant_list_page_uv";
        String HOMEPAGE_RECOMMEND_INSTANT_MORE_TEXT = "\u9996\u9875-\u63a8\u8350-\u5373\u65f6\u503e\u8bc9-\u66f4\u591a";
        String HOMEPAGE_RECOMMEND_INSTANT_MORE = "homepage_recommend_instant_more";
        String HOMEPAGE_RECOMMEND_INSTANT_CONSULTING_ROOM_TEXT = "\u9996\u9875-\u63a8\u8350-\u5373\u65f6\u503e\u8bc9-\u54a8\u8be2\u5ba4";
        String HOMEPAGE_RECOMMEND_INSTANT_CONSULTING_ROOM = "homepage_recommend_instant_consulting_room";
        String HOMEPAGE_RECOMMEND_INSTANT_CLASSIFICATION_TEXT = "\u9996\u9875-\u63a8\u8350-\u5373\u65f6\u503e\u8bc9-\u5206\u7c7b";
        String HOMEPAGE_RECOMMEND_INSTANT_CLASSIFICATION = "homepage_recommend_instant_classification";
        /**
         * LIVE_MORE, LIVE, BANNER and the DAILY_SIGN family complete the recommend tab.
         * DAILY_SIGN_SHARE_CHANNEL extends the share action's last segment rather than adding a
         * segment.
         */
        String HOMEPAGE_RECOMMEND_LIVE_MORE_TEXT = "\u9996\u9875-\u63a8\u8350-\u76f4\u64ad-\u66f4\u591a";
        String HOMEPAGE_RECOMMEND_LIVE_MORE = "homepage_recommend_live_more";
        String HOMEPAGE_RECOMMEND_LIVE_TEXT = "\u9996\u9875-\u63a8\u8350-\u76f4\u64ad\u95f4";
        String HOMEPAGE_RECOMMEND_LIVE = "homepage_recommend_live";
        String HOMEPAGE_RECOMMEND_BANNER_TEXT = "\u9996\u9875-\u63a8\u8350-banner";
        String HOMEPAGE_RECOMMEND_BANNER = "homepage_recommend_banner";
        String HOMEPAGE_RECOMMEND_DAILY_SIGN_SHARE_CHANNEL_TEXT = "\u9996\u9875-\u63a8\u8350-\u65e5\u7b7e-\u5206\u4eab\u6e20\u9053";
        String HOMEPAGE_RECOMMEND_DAILY_SIGN_SHARE_CHANNEL = "homepage_recommend_daily_sign_share_channel";
        String HOMEPAGE_RECOMMEND_DAILY_SIGN_SHARE_TEXT = "\u9996\u9875-\u63a8\u8350-\u65e5\u7b7e-\u5206\u4eab";
        String HOMEPAGE_RECOMMEND_DAILY_SIGN_SHARE = "homepage_recommend_daily_sign_share";
        String HOMEPAGE_RECOMMEND_DAILY_SIGN_CLOSE_TEXT = "\u9996\u9875-\u63a8\u8350-\u65e5\u7b7e-\u5173\u95ed";
        String HOMEPAGE_RECOMMEND_DAILY_SIGN_CLOSE = "homepage_recommend_daily_sign_close";
        String HOMEPAGE_RECOMMEND_DAILY_SIGN_UV_TEXT = "\u9996\u9875-\u63a8\u8350-\u65e5\u7b7e-uv";
        String HOMEPAGE_RECOMMEND_DAILY_SIGN_UV = "homepage_recommend_daily_sign_uv";
        /**
         * The three tab uv pairs (live, focus and recommend) end in "_tab_uv". Their descriptions
         * join "tab" and "uv" with '-'.
         */
        String HOMEPAGE_LIVE_TAB_UV_TEXT = "\u9996\u9875-\u76f4\u64adtab-uv";
        String HOMEPAGE_LIVE_TAB_UV = "homepage_live_tab_uv";
        String HOMEPAGE_FOCUS_TAB_UV_TEXT = "\u9996\u9875-\u5173\u6ce8tab-uv";
        String HOMEPAGE_FOCUS_TAB_UV = "homepage_focus_tab_uv";
        String HOMEPAGE_RECOMMEND_TAB_UV_TEXT = "\u9996\u9875-\u63a8\u8350tab-uv";
        String HOMEPAGE_RECOMMEND_TAB_UV = "homepage_recommend_tab_uv";
        /**
         * FM_MINIMIZE_ICON is declared in HomepageEvents but its id has no "homepage_" prefix, and
         * its description is a single segment.
         */
        String FM_MINIMIZE_ICON_TEXT = "\u7535\u53f0\u6700\u5c0f\u5316\u60ac\u6d6e\u56fe\u6807";
        String FM_MINIMIZE_ICON = "fm_minimize_icon";
    }

    /**
     * 电台
     */
    interface FmEvents {
        /**
         * FmEvents ids start "fm_" with a page word next: play, album, categorylist, course,
         * recommend, category, myfm or none. Descriptions use '_' and open with a page segment
         * that matches that word.
         */
        String FM_PLAY_TEACHER_WINDOW_QUESTION_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u8001\u5e08\u5f39\u7a97_\u95ee\u9898\u70b9\u51fb";
        String FM_PLAY_TEACHER_WINDOW_QUESTION = "fm_play_teacher_window_question";
        /**
         * TEACHER_WINDOW has POPUP, QUESTION, CLOSE and CHAT ids, each adding one segment to a
         * shared three-segment prefix. CLOSE and CHAT are declared further down, after
         * FREE_SUBSCRIBE.
         */
        String FM_PLAY_TEACHER_WINDOW_POPUP_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u8001\u5e08\u5f39\u7a97_\u5f39\u51fa\u6b21\u6570";
        String FM_PLAY_TEACHER_WINDOW_POPUP = "fm_play_teacher_window_popup";
        String FM_PLAY_FREE_CHAT_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u514d\u8d39\u79c1\u804a";
        String FM_PLAY_FREE_CHAT = "fm_play_free_chat";
        /**
         * The album page ids share "fm_album_". COMMENT_LIKE and PROGRAMME_CLICK add one segment
         * to their tab texts, COMMENT_TAB and PROGRAMME_TAB.
         */
        String FM_ALBUM_COMMENT_LIKE_TEXT = "\u7535\u53f0\u4e13\u8f91\u9875_\u8bc4\u8bbatab_\u70b9\u8d5e";
        String FM_ALBUM_COMMENT_LIKE = "fm_album_comment_like";
        String FM_ALBUM_COMMENT_TAB_TEXT = "\u7535\u53f0\u4e13\u8f91\u9875_\u8bc4\u8bbatab";
        String FM_ALBUM_COMMENT_TAB = "fm_album_comment_tab";
        String FM_ALBUM_PROGRAMME_CLICK_TEXT = "\u7535\u53f0\u4e13\u8f91\u9875_\u8282\u76eetab_\u9009\u62e9\u8282\u76ee";
        String FM_ALBUM_PROGRAMME_CLICK = "fm_album_programme_click";
        String FM_ALBUM_PROGRAMME_TAB_TEXT = "\u7535\u53f0\u4e13\u8f91\u9875_\u8282\u76eetab";
        String FM_ALBUM_PROGRAMME_TAB = "fm_album_programme_tab";
        String FM_ALBUM_TEACHER_PAGE_TEXT = "\u7535\u53f0\u4e13\u8f91\u9875_\u8001\u5e08\u4e3b\u9875";
        String FM_ALBUM_TEACHER_PAGE = "fm_album_teacher_page";
        String FM_ALBUM_INTRODUCE_TAB_TEXT = "\u7535\u53f0\u4e13\u8f91\u9875_\u7b80\u4ecbtab";
        String FM_ALBUM_INTRODUCE_TAB = "fm_album_introduce_tab";
        String FM_ALBUM_FREE_SUBSTRIBE_TEXT = "\u7535\u53f0\u4e13\u8f91\u9875_\u514d\u8d39\u8ba2\u9605";
        String FM_ALBUM_FREE_SUBSTRIBE = "fm_album_free_substribe";
        String FM_ALBUM_SHARE_TEXT = "\u7535\u53f0\u4e13\u8f91\u9875_\u5206\u4eab";
        String FM_ALBUM_SHARE = "fm_album_share";
        String FM_ALBUM_UV_TEXT = "\u7535\u53f0\u4e13\u8f91\u9875_uv";
        String FM_ALBUM_UV = "fm_album_uv";
        /**
         * FOLLOW_WINDOW_CLICK and FOLLOW_WINDOW_UV share a three-segment prefix. This is a popup
         * with its own uv id, separate from FM_PLAY_UV for the page.
         */
        String FM_PLAY_FOLLOW_WINDOW_CLICK_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u5f15\u5bfc\u5173\u6ce8\u5f39\u7a97_\u5173\u6ce8";
        String FM_PLAY_FOLLOW_WINDOW_CLICK = "fm_play_follow_window_click";
        String FM_PLAY_FOLLOW_WINDOW_UV_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u5f15\u5bfc\u5173\u6ce8\u5f39\u7a97_uv";
        String FM_PLAY_FOLLOW_WINDOW_UV = "fm_play_follow_window_uv";
        /**
         * The SUBTITLES ids (anchorname, albumname and volumecontrol) add a subtitle-page segment.
         * FM_PLAY_TEACHER_NAME and FM_PLAY_ALBUM_NAME are the matching events outside that page.
         */
        String FM_PLAY_SUBTITLES_ANCHORNAME_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u5b57\u5e55\u9875_\u4e3b\u64ad\u540d\u79f0";
        String FM_PLAY_SUBTITLES_ANCHORNAME = "fm_play_subtitles_anchorname";
        String FM_PLAY_SUBTITLES_ALBUMNAME_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u5b57\u5e55\u9875_\u4e13\u8f91\u540d\u79f0";
        String FM_PLAY_SUBTITLES_ALBUMNAME = "fm_play_subtitles_albumname";
        String FM_PLAY_SUBTITLES_VOLUMECONTROL_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u5b57\u5e55\u9875_\u97f3\u91cf\u63a7\u5236";
        String FM_PLAY_SUBTITLES_VOLUMECONTROL = "fm_play_subtitles_volumecontrol";
        /**
         * The player control ids (playlist, next, playbutton, previous, speed and play_model) are
         * flat siblings under "fm_play_", each with a two-segment description.
         */
        String FM_PLAY_PLAYLIST_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u64ad\u653e\u5217\u8868";
        String FM_PLAY_PLAYLIST = "fm_play_playlist";
        String FM_PLAY_NEXT_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u4e0b\u4e00\u9996";
        String FM_PLAY_NEXT = "fm_play_next";
        String FM_PLAY_PLAYBUTTON_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u64ad\u653e\u6309\u94ae";
        String FM_PLAY_PLAYBUTTON = "fm_play_playbutton";
        String FM_PLAY_PREVIOUS_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u4e0a\u4e00\u9996";
        String FM_PLAY_PREVIOUS = "fm_play_previous";
        String FM_PLAY_SPEED_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u500d\u901f";
        String FM_PLAY_SPEED = "fm_play_speed";
        String FM_PLAY_PLAY_MODEL_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u64ad\u653e\u6a21\u5f0f";
        String FM_PLAY_PLAY_MODEL = "fm_play_play_model";
        /**
         * COMMENT_SUCC extends COMMENT's last segment rather than adding one, and its id adds
         * "_succ". COLLECT, REWARD, FMCOVER and TEACHER_CONSULT are flat entries.
         */
        String FM_PLAY_COMMENT_SUCC_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u8bc4\u8bba\u6210\u529f";
        String FM_PLAY_COMMENT_SUCC = "fm_play_comment_succ";
        String FM_PLAY_COMMENT_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u8bc4\u8bba";
        String FM_PLAY_COMMENT = "fm_play_comment";
        String FM_PLAY_COLLECT_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u6536\u85cf";
        String FM_PLAY_COLLECT = "fm_play_collect";
        String FM_PLAY_REWARD_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u6253\u8d4f";
        String FM_PLAY_REWARD = "fm_play_reward";
        String FM_PLAY_FMCOVER_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u7535\u53f0\u5c01\u9762";
        String FM_PLAY_FMCOVER = "fm_play_fmcover";
        String FM_PLAY_TEACHER_CONSULT_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u54a8\u8be2\u4e3b\u64ad";
        String FM_PLAY_TEACHER_CONSULT = "fm_play_teacher_consult";
        String FM_PLAY_TEACHER_NAME_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u4e3b\u64ad\u540d\u79f0";
        String FM_PLAY_TEACHER_NAME = "fm_play_teacher_name";
        String FM_PLAY_FREE_SUBSCRIBE_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u514d\u8d39\u8ba2\u9605";
        String FM_PLAY_FREE_SUBSCRIBE = "fm_play_free_subscribe";
        String FM_PLAY_TEACHER_WINDOW_CLOSE_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u8001\u5e08\u5f39\u7a97_\u5173\u95ed";
        String FM_PLAY_TEACHER_WINDOW_CLOSE = "fm_play_teacher_window_close";
        String FM_PLAY_TEACHER_WINDOW_CHAT_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u8001\u5e08\u5f39\u7a97_\u514d\u8d39\u79c1\u804a";
        String FM_PLAY_TEACHER_WINDOW_CHAT = "fm_play_teacher_window_chat";
        String FM_PLAY_ALBUM_NAME_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u4e13\u8f91\u540d\u79f0";
        String FM_PLAY_ALBUM_NAME = "fm_play_album_name";
        String FM_PLAY_SHARE_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_\u5206\u4eab";
        String FM_PLAY_SHARE = "fm_play_share";
        String FM_PLAY_UV_TEXT = "\u7535\u53f0\u64ad\u653e\u9875_uv";
        String FM_PLAY_UV = "fm_play_uv";
        /**
         * The radio home-page ids use three page words: categorylist for the programme and playall
         * actions, recommend for change and album, and category for play and the base entry.
         */
        String FM_CATEGORYLIST_PROGRAMME_TEXT = "\u7535\u53f0\u9875_\u5206\u7c7b\u5217\u8868_\u9009\u62e9\u8282\u76ee";
        String FM_CATEGORYLIST_PROGRAMME = "fm_categorylist_programme";
        String FM_CATEGORYLIST_PLAYALL_TEXT = "\u7535\u53f0\u9875_\u5206\u7c7b\u5217\u8868_\u64ad\u653e\u5168\u90e8";
        String FM_CATEGORYLIST_PLAYALL = "fm_categorylist_playall";
        String FM_COURSE_LIST_TEXT = "\u7535\u53f0\u9875_\u7cbe\u9009\u8bfe\u7a0b";
        String FM_COURSE_LIST = "fm_course_list";
        String FM_RECOMMEND_CHANGE_TEXT = "\u7535\u53f0\u9875_\u7535\u53f0\u63a8\u8350_\u6362\u4e00\u6362";
        String FM_RECOMMEND_CHANGE = "fm_recommend_change";
        String FM_RECOMMEND_ALBUM_TEXT = "\u7535\u53f0\u9875_\u7535\u53f0\u63a8\u8350_\u9009\u62e9\u4e13\u8f91";
        String FM_RECOMMEND_ALBUM = "fm_recommend_album";
        String FM_CATEGORY_PLAY_TEXT = "\u7535\u53f0\u9875_\u5206\u7c7b_\u9009\u62e9\u8282\u76ee";
        String FM_CATEGORY_PLAY = "fm_category_play";
        String FM_CATEGORY_TEXT = "\u7535\u53f0\u9875_\u5206\u7c7b";
        String FM_CATEGORY = "fm_category";
        /**
         * The MYFM ids nest: FM_MYFM is the entry from the radio page, FM_MYFM_UV is the page's
         * own uv, and the collect and subscribe lists add one or two segments.
         */
        String FM_MYFM_COLLECT_PROGRAMME_PLAYALL_TEXT = "\u6211\u7684\u7535\u53f0_\u6536\u85cf\u7684\u8282\u76ee_\u64ad\u653e\u5168\u90e8";
        String FM_MYFM_COLLECT_PROGRAMME_PLAYALL = "fm_myfm_collect_programme_playall";
        String FM_MYFM_COLLECT_PROGRAMME_TEXT = "\u6211\u7684\u7535\u53f0_\u6536\u85cf\u7684\u8282\u76ee";
        String FM_MYFM_COLLECT_PROGRAMME = "fm_myfm_collect_programme";
        String FM_MYFM_SUBSCRIBE_ALBUM_TEXT = "\u6211\u7684\u7535\u53f0_\u8ba2\u9605\u7684\u4e13\u8f91";
        String FM_MYFM_SUBSCRIBE_ALBUM = "fm_myfm_subscribe_album";
        String FM_MYFM_UV_TEXT = "\u6211\u7684\u7535\u53f0_uv";
        String FM_MYFM_UV = "fm_myfm_uv";
        String FM_MYFM_TEXT = "\u7535\u53f0\u9875_\u6211\u7684\u7535\u53f0";
        String FM_MYFM = "fm_myfm";
        String FM_UV_TEXT = "\u7535\u53f0\u9875_uv";
        String FM_UV = "fm_uv";
    }

    /**
     * 服务tab
     */
    interface ServiceEvents {
        /**
         * ServiceEvents ids start "service_" and texts use '_'. The three ranking lists (speed,
         * evaluation and popular) each have five ids: teachers_card, more, more_category,
         * more_teachers_card and more_chat.
         */
        String SERVICE_SPEED_MORE_TEACHERS_CARD_TEXT = "\u670d\u52a1tab_\u5feb\u901f\u56de\u590d\u699c_\u66f4\u591a_\u8001\u5e08\u5361\u7247";
        String SERVICE_SPEED_MORE_TEACHERS_CARD = "service_speed_more_teachers_card";
        String SERVICE_SPEED_MORE_CATEGORY_TEXT = "\u670d\u52a1tab_\u5feb\u901f\u56de\u590d\u699c_\u66f4\u591a_\u5206\u7c7b";
        String SERVICE_SPEED_MORE_CATEGORY = "service_speed_more_category";
        String SERVICE_SPEED_MORE_TEXT = "\u670d\u52a1tab_\u5feb\u901f\u56de\u590d\u699c_\u66f4\u591a";
        String SERVICE_SPEED_MORE = "service_speed_more";
        String SERVICE_SPEED_TEACHERS_CARD_TEXT = "\u670d\u52a1tab_\u5feb\u901f\u56de\u590d\u699c_\u8001\u5e08\u5361\u7247";
        String SERVICE_SPEED_TEACHERS_CARD = "service_speed_teachers_card";
        String SERVICE_EVALUATION_MORE_CHAT_TEXT = "\u670d\u52a1tab_\u597d\u8bc4\u699c_\u66f4\u591a_\u79c1\u804a";
        String SERVICE_EVALUATION_MORE_CHAT = "service_evaluation_more_chat";
        String SERVICE_EVALUATION_MORE_TEACHERS_CARD_TEXT = "\u670d\u52a1tab_\u597d\u8bc4\u699c_\u66f4\u591a_\u8001\u5e08\u5361\u7247";
        String SERVICE_EVALUATION_MORE_TEACHERS_CARD = "service_evaluation_more_teachers_card";
        String SERVICE_EVALUATION_MORE_CATEGORY_TEXT = "\u670d\u52a1tab_\u597d\u8bc4\u699c_\u66f4\u591a_\u5206\u7c7b";
        String SERVICE_EVALUATION_MORE_CATEGORY = "service_evaluation_more_category";
        /**
         * LIST_DETAIL_CATEGORY and LIST_DETAIL_UV share the list-detail segment. The uv text runs
         * "uv" into that segment without a separator.
         */
        String SERVICE_LIST_DETAIL_CATEGORY_TEXT = "\u670d\u52a1tab_\u699c\u5355\u8be6\u60c5\u5217\u8868_\u5206\u7c7b";
        String SERVICE_LIST_DETAIL_CATEGORY = "service_list_detail_category";
        String SERVICE_LIST_DETAIL_UV_TEXT = "\u670d\u52a1tab_\u699c\u5355\u8be6\u60c5\u5217\u8868uv";
        String SERVICE_LIST_DETAIL_UV = "service_list_detail_uv";
        String SERVICE_EVALUATION_MORE_TEXT = "\u670d\u52a1tab_\u597d\u8bc4\u699c_\u66f4\u591a";
        String SERVICE_EVALUATION_MORE = "service_evaluation_more";
        String SERVICE_EVALUATION_TEACHERS_CARD_TEXT = "\u670d\u52a1tab_\u597d\u8bc4\u699c_\u8001\u5e08\u5361\u7247";
        String SERVICE_EVALUATION_TEACHERS_CARD = "service_evaluation_teachers_card";
        /**
         * The RECOMMEND_* ids cover two places with different second segments: the
         * recommend-consult module (more, teachers_card and category) and the recommend popup
         * (chat, question, replace and close).
         */
        String SERVICE_RECOMMEND_MORE_TEXT = "\u670d\u52a1tab_\u63a8\u8350\u54a8\u8be2_\u67e5\u770b\u66f4\u591a";
        String SERVICE_RECOMMEND_MORE = "service_recommend_more";
        String SERVICE_RECOMMEND_TEACHERS_CARD_TEXT = "\u670d\u52a1tab_\u63a8\u8350\u54a8\u8be2_\u8001\u5e08\u5361\u7247";
        String SERVICE_RECOMMEND_TEACHERS_CARD = "service_recommend_teachers_card";
        String SERVICE_RECOMMEND_CATEGORY_TEXT = "\u670d\u52a1tab_\u63a8\u8350\u54a8\u8be2_\u5206\u7c7b";
        String SERVICE_RECOMMEND_CATEGORY = "service_recommend_category";
        /**
         * DYNAMIC through PREFERENTIAL are flat two-segment entries. FAMOUS_TEACHERS_CARD is
         * FAMOUS_TEACHERS plus one segment, and the text for SERVICE_24H_CALL keeps its ASCII
         * "24H".
         */
        String SERVICE_DYNAMIC_TEXT = "\u670d\u52a1tab_\u52a8\u6001";
        String SERVICE_DYNAMIC = "service_dynamic";
        String SERVICE_LATEST_TEACHERS_TEXT = "\u670d\u52a1tab_\u6700\u65b0\u5165\u9a7b";
        String SERVICE_LATEST_TEACHERS = "service_latest_teachers";
        String SERVICE_24H_CALL_TEXT = "\u670d\u52a1tab_24H\u901a\u8bdd";
        String SERVICE_24H_CALL = "service_24H_call";
        String SERVICE_REDUCE_PRESSURE_TEXT = "\u670d\u52a1tab_\u51cf\u538b\u7597\u6108";
        String SERVICE_REDUCE_PRESSURE = "service_reduce_pressure";
        String SERVICE_FAMOUS_TEACHERS_CARD_TEXT = "\u670d\u52a1tab_\u540d\u5e08\u96f6\u8ddd\u79bb_\u8001\u5e08\u5361\u7247";
        String SERVICE_FAMOUS_TEACHERS_CARD = "service_famous_teachers_card";
        String SERVICE_SELECT_SERVICES_TEXT = "\u670d\u52a1tab_\u7cbe\u9009\u670d\u52a1";
        String SERVICE_SELECT_SERVICES = "service_select_services";
        String SERVICE_FAMOUS_TEACHERS_TEXT = "\u670d\u52a1tab_\u540d\u5e08\u96f6\u8ddd\u79bb";
        String SERVICE_FAMOUS_TEACHERS = "service_famous_teachers";
        String SERVICE_PREFERENTIAL_TEXT = "\u670d\u52a1tab_\u7279\u60e0\u4e13\u533a";
        String SERVICE_PREFERENTIAL = "service_preferential";
        /**
         * The SERVICE_CATEGORY_* sort and search ids (all, answer, price, grade and search) plus
         * TEACHERS_CARD each add one segment to SERVICE_CATEGORY_TEXT.
         */
        String SERVICE_CATEGORY_TEACHERS_CARD_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u8001\u5e08\u540d\u7247";
        String SERVICE_CATEGORY_TEACHERS_CARD = "service_category_teachers_card";
        String SERVICE_CATEGORY_ALL_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u7efc\u5408";
        String SERVICE_CATEGORY_ALL = "service_category_all";
        String SERVICE_CATEGORY_ANSWER_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u5df2\u7b54\u6570";
        String SERVICE_CATEGORY_ANSWER = "service_category_answer";
        String SERVICE_CATEGORY_PRICE_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u4ef7\u683c";
        String SERVICE_CATEGORY_PRICE = "service_category_price";
        String SERVICE_CATEGORY_GRADE_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u8bc4\u5206";
        String SERVICE_CATEGORY_GRADE = "service_category_grade";
        String SERVICE_CATEGORY_SEARCH_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u641c\u7d22";
        String SERVICE_CATEGORY_SEARCH = "service_category_search";
        /**
         * LIST_DOWN and LIST_SUBCATEGORY use a category-list-page segment, whereas
         * TEACHERS_CARD_LIVE and the INTRODUCE_* ids extend the category segment to three or four
         * segments.
         */
        String SERVICE_CATEGORY_LIST_DOWN_TEXT = "\u670d\u52a1tab_\u5206\u7c7b\u8001\u5e08\u5217\u8868\u9875_\u5206\u7c7b\u4e0b\u62c9\u6309\u94ae";
        String SERVICE_CATEGORY_LIST_DOWN = "service_category_list_down";
        String SERVICE_CATEGORY_TEACHERS_CARD_LIVE_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u8001\u5e08\u5361\u7247_\u76f4\u64ad\u4e2d";
        String SERVICE_CATEGORY_TEACHERS_CARD_LIVE = "service_category_teachers_card_live";
        String SERVICE_CATEGORY_INTRODUCE_CENTER_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u4ecb\u7ecd\u5f39\u7a97_\u4e3b\u9875";
        String SERVICE_CATEGORY_INTRODUCE_CENTER = "service_category_introduce_center";
        String SERVICE_POPULAR_MORE_TEACHERS_CARD_TEXT = "\u670d\u52a1tab_\u4eba\u6c14\u699c_\u66f4\u591a_\u8001\u5e08\u5361\u7247";
        String SERVICE_POPULAR_MORE_TEACHERS_CARD = "service_popular_more_teachers_card";
        String SERVICE_POPULAR_MORE_CATEGORY_TEXT = "\u670d\u52a1tab_\u4eba\u6c14\u699c_\u66f4\u591a_\u5206\u7c7b";
        String SERVICE_POPULAR_MORE_CATEGORY = "service_popular_more_category";
        String SERVICE_POPULAR_MORE_TEXT = "\u670d\u52a1tab_\u4eba\u6c14\u699c_\u66f4\u591a";
        String SERVICE_POPULAR_MORE = "service_popular_more";
        String SERVICE_POPULAR_TEACHERS_CARD_TEXT = "\u670d\u52a1tab_\u4eba\u6c14\u699c_\u8001\u5e08\u5361\u7247";
        String SERVICE_POPULAR_TEACHERS_CARD = "service_popular_teachers_card";
        /**
         * SERVICE_RECOMMEND_CHAT's text is declared further down, after the REPLACE and CLOSE
         * pairs. The USER_COMMENT ids here have their own voice segment.
         */
        String SERVICE_SPEED_MORE_CHAT_TEXT = "\u670d\u52a1tab_\u5feb\u901f\u56de\u590d\u699c_\u66f4\u591a_\u79c1\u804a";
        String SERVICE_SPEED_MORE_CHAT = "service_speed_more_chat";
        String SERVICE_RECOMMEND_CHAT = "service_recommend_chat";
        String SERVICE_RECOMMEND_QUESTION_TEXT = "\u670d\u52a1tab_\u63a8\u8350\u5f39\u7a97_\u95ee\u9898\u9009\u9879";
        String SERVICE_RECOMMEND_QUESTION = "service_recommend_question";
        String SERVICE_USER_COMMENT_TEACHERS_CARD_TEXT = "\u670d\u52a1tab_\u7528\u6237\u5fc3\u58f0_\u8001\u5e08\u5361\u7247";
        String SERVICE_USER_COMMENT_TEACHERS_CARD = "service_user_comment_teachers_card";
        String SERVICE_USER_COMMENT_CHAT_TEXT = "\u670d\u52a1tab_\u7528\u6237\u5fc3\u58f0_\u54a8\u8be2";
        String SERVICE_USER_COMMENT_CHAT = "service_user_comment_chat";
        String SERVICE_POPULAR_MORE_CHAT_TEXT = "\u670d\u52a1tab_\u4eba\u6c14\u699c_\u66f4\u591a_\u79c1\u804a";
        String SERVICE_POPULAR_MORE_CHAT = "service_popular_more_chat";
        String SERVICE_RECOMMEND_REPLACE_TEXT = "\u670d\u52a1tab_\u63a8\u8350\u5f39\u7a97_\u6362\u4f4d\u8001\u5e08";
        String SERVICE_RECOMMEND_REPLACE = "service_recommend_replace";
        String SERVICE_RECOMMEND_CLOSE_TEXT = "\u670d\u52a1tab_\u63a8\u8350\u5f39\u7a97_\u5173\u95ed\u5f39\u7a97";
        String SERVICE_RECOMMEND_CLOSE = "service_recommend_close";
        String SERVICE_RECOMMEND_CHAT_TEXT = "\u670d\u52a1tab_\u63a8\u8350\u5f39\u7a97_\u514d\u8d39\u79c1\u804a";
        /**
         * The INTRODUCE_* popup ids (chat, fm, follow and, above, center) add one segment to a
         * shared three-segment prefix. TEACHERS_CARD_INTRODUCE is the card action that sits next
         * to them.
         */
        String SERVICE_CATEGORY_INTRODUCE_CHAT_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u4ecb\u7ecd\u5f39\u7a97_\u5411ta\u503e\u8bc9";
        String SERVICE_CATEGORY_INTRODUCE_CHAT = "service_category_introduce_chat";
        String SERVICE_CATEGORY_INTRODUCE_FM_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u4ecb\u7ecd\u5f39\u7a97_\u7535\u53f0";
        String SERVICE_CATEGORY_INTRODUCE_FM = "service_category_introduce_fm";
        String SERVICE_CATEGORY_INTRODUCE_FOLLOW_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u4ecb\u7ecd\u5f39\u7a97_\u5173\u6ce8";
        String SERVICE_CATEGORY_INTRODUCE_FOLLOW = "service_category_introduce_follow";
        String SERVICE_CATEGORY_TEACHERS_CARD_INTRODUCE_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u8001\u5e08\u5361\u7247_\u4ecb\u7ecd";
        String SERVICE_CATEGORY_TEACHERS_CARD_INTRODUCE = "service_category_teachers_card_introduce";
        /**
         * The screening popup nests: SCREENING is three segments, SCREENING_POPUP changes the
         * fourth, and POPUP_RESET and POPUP_CONFIRM add a fifth segment to a shared popup segment.
         */
        String SERVICE_CATEGORY_SCREENING_POPUP_RESET_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u7b5b\u9009_\u6d6e\u7a97_\u91cd\u7f6e";
        String SERVICE_CATEGORY_SCREENING_POPUP_RESET = "service_category_screening_popup_reset";
        String SERVICE_CATEGORY_SCREENING_POPUP_CONFIRM_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u7b5b\u9009_\u6d6e\u7a97_\u786e\u5b9a";
        String SERVICE_CATEGORY_SCREENING_POPUP_CONFIRM = "service_category_screening_popup_confirm";
        String SERVICE_CATEGORY_SCREENING_POPUP_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u7b5b\u9009_\u6d6e\u7a97\u5206\u7c7b";
        String SERVICE_CATEGORY_SCREENING_POPUP = "service_category_screening_popup";
        String SERVICE_CATEGORY_SCREENING_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u7b5b\u9009";
        String SERVICE_CATEGORY_SCREENING = "service_category_screening";
        /**
         * ACTIVE, LIST_SUBCATEGORY, LIST_UV and the base category, banner, search, tab and uv
         * entries complete the group. SERVICE_TAB's text repeats ASCII "tab" in both segments.
         */
        String SERVICE_CATEGORY_ACTIVE_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u6d3b\u8dc3";
        String SERVICE_CATEGORY_ACTIVE = "service_category_active";
        String SERVICE_CATEGORY_LIST_SUBCATEGORY_TEXT = "\u670d\u52a1tab_\u5206\u7c7b\u8001\u5e08\u5217\u8868\u9875_\u5b50\u5206\u7c7b";
        String SERVICE_CATEGORY_LIST_SUBCATEGORY = "service_category_list_subcategory";
        String SERVICE_CATEGORY_LIST_UV_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u5217\u8868uv";
        String SERVICE_CATEGORY_LIST_UV = "service_category_list_uv";
        String SERVICE_CATEGORY_TEXT = "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b";
        String SERVICE_CATEGORY = "service_category";
        String SERVICE_BANNER_TEXT = "\u670d\u52a1tab_banner";
        String SERVICE_BANNER = "service_banner";
        String SERVICE_SEARCH_TEXT = "\u670d\u52a1tab_\u641c\u7d22";
        String SERVICE_SEARCH = "service_search";
        String SERVICE_TAB_TEXT = "\u670d\u52a1tab_tab\u70b9\u51fb";
        String SERVICE_TAB = "service_tab";
        String SERVICE_UV_TEXT = "\u670d\u52a1tab_uv";
        String SERVICE_UV = "service_uv";
    }

    /**
     * 登录
     */
    interface LoginEvents {
        /**
         * LoginEvents splits into three routes by id stem: login_onekey_, login_phonenumber_ and
         * login_otherway_third. Each route that completes a login has separate "_succ" and "_fail"
         * ids, or "_phone_succ" for the third-party bind.
         */
        String LOGIN_OTHERWAY_THIRD_PHONE_SUCC_TEXT = "\u767b\u5f55_\u5176\u4ed6\u65b9\u5f0f_\u7b2c\u4e09\u65b9\u767b\u5f55_\u7ed1\u5b9a\u624b\u673a\u6210\u529f";
        String LOGIN_OTHERWAY_THIRD_PHONE_SUCC = "login_otherway_third_phone_succ";
        String LOGIN_OTHERWAY_THIRD_PHONE_TEXT = "\u767b\u5f55_\u5176\u4ed6\u65b9\u5f0f_\u7b2c\u4e09\u65b9\u767b\u5f55_\u7ed1\u5b9a\u624b\u673a";
        String LOGIN_OTHERWAY_THIRD_PHONE = "login_otherway_third_phone";
        /**
         * The third-party chain grows one '_' segment per step: OTHERWAY_THIRD has three segments,
         * THIRD_PHONE four and THIRD_PHONE_SUCC four with a longer last segment. These texts use
         * '_' while the phone-number and one-key texts use '-'.
         */
        String LOGIN_OTHERWAY_THIRD_TEXT = "\u767b\u5f55_\u5176\u4ed6\u65b9\u5f0f_\u7b2c\u4e09\u65b9\u767b\u5f55";
        String LOGIN_OTHERWAY_THIRD = "login_otherway_third";
        /**
         * The phone-number steps from UV to FAIL run type, getcode, code_type, button and
         * succ/fail. Each description is the three-segment prefix ending in one action, except
         * LOGIN_PHONENUMBER_UV_TEXT, which has only two segments and no ASCII "uv".
         */
        String LOGIN_PHONENUMBER_FAIL_TEXT = "\u767b\u5f55-\u624b\u673a\u53f7\u767b\u5f55-\u767b\u5f55\u5931\u8d25";
        String LOGIN_PHONENUMBER_FAIL = "login_phonenumber_fail";
        String LOGIN_PHONENUMBER_SUCC_TEXT = "\u767b\u5f55-\u624b\u673a\u53f7\u767b\u5f55-\u767b\u5f55\u6210\u529f";
        String LOGIN_PHONENUMBER_SUCC = "login_phonenumber_succ";
        String LOGIN_PHONENUMBER_BUTTON_TEXT = "\u767b\u5f55-\u624b\u673a\u53f7\u767b\u5f55-\u767b\u5f55\u6309\u94ae";
        String LOGIN_PHONENUMBER_BUTTON = "login_phonenumber_button";
        String LOGIN_PHONENUMBER_CODE_TYPE_TEXT = "\u767b\u5f55-\u624b\u673a\u53f7\u767b\u5f55-\u8f93\u5165\u9a8c\u8bc1\u7801";
        String LOGIN_PHONENUMBER_CODE_TYPE = "login_phonenumber_code_type";
        String LOGIN_PHONENUMBER_GETCODE_TEXT = "\u767b\u5f55-\u624b\u673a\u53f7\u767b\u5f55-\u83b7\u53d6\u9a8c\u8bc1\u7801";
        String LOGIN_PHONENUMBER_GETCODE = "login_phonenumber_getcode";
        String LOGIN_PHONENUMBER_TYPE_TEXT = "\u767b\u5f55-\u624b\u673a\u53f7\u767b\u5f55-\u8f93\u5165\u624b\u673a\u53f7";
        String LOGIN_PHONENUMBER_TYPE = "login_phonenumber_type";
        String LOGIN_PHONENUMBER_UV_TEXT = "\u767b\u5f55-\u624b\u673a\u53f7\u767b\u5f55";
        String LOGIN_PHONENUMBER_UV = "login_phonenumber_uv";
        /**
         * ONEKEY_OTHERWAY is the hand-off from the one-key route to other methods. ONEKEY_BUTTON's
         * description has two segments while SUCC and FAIL have three, so the button text does not
         * share their prefix.
         */
        String LOGIN_ONEKEY_OTHERWAY_TEXT = "\u767b\u5f55-\u4e00\u952e\u767b\u5f55-\u5176\u4ed6\u65b9\u5f0f\u767b\u5f55";
        String LOGIN_ONEKEY_OTHERWAY = "login_onekey_otherway";
        String LOGIN_ONEKEY_FAIL_TEXT = "\u767b\u5f55-\u4e00\u952e\u767b\u5f55-\u767b\u5f55\u5931\u8d25";
        String LOGIN_ONEKEY_FAIL = "login_onekey_fail";
        String LOGIN_ONEKEY_SUCC_TEXT = "\u767b\u5f55-\u4e00\u952e\u767b\u5f55-\u767b\u5f55\u6210\u529f";
        String LOGIN_ONEKEY_SUCC = "login_onekey_succ";
        String LOGIN_ONEKEY_BUTTON_TEXT = "\u767b\u5f55-\u4e00\u952e\u767b\u5f55\u6309\u94ae";
        String LOGIN_ONEKEY_BUTTON = "login_onekey_button";
        String LOGIN_ONEKEY_UV_TEXT = "\u767b\u5f55-\u4e00\u952e\u767b\u5f55-uv";
        String LOGIN_ONEKEY_UV = "login_onekey_uv";
    }
}
