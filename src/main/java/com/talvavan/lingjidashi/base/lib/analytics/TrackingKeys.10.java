package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Analytics event keys, grouped by screen. Every event is a pair of constants: the XxxTitle string
 * is the readable label and the Xxx string is the event id. Keep each pair adjacent and change
 * both together, or labels and ids will no longer match.
 */
public interface TrackingKeys {

    // 服务tab ================================================================================

    interface ServiceTabKeys {
        /**
         * Labels are joined with underscores from tab, section, sub-entry and element, and the id
         * follows the same path in English. For example, 服务tab_快速回复榜_更多_分类 maps to
         * service_speed_more_category. New pairs should follow this pattern so the two stay
         * readable side by side.
         */
        String SpeedMoreCategoryTitle = "服务tab_快速回复榜_更多_分类";
        String SpeedMoreCategory = "service_speed_more_category";

        String SpeedMoreTitle = "服务tab_快速回复榜_更多";
        String SpeedMore = "service_speed_more";

        String SpeedTeachersCardTitle = "服务tab_快速回复榜_老师卡片";
        String SpeedTeachersCard = "service_speed_teachers_card";

        String EvaluationMoreChatTitle = "服务tab_好评榜_更多_私聊";
        String EvaluationMoreChat = "service_evaluation_more_chat";

        String EvaluationMoreTeachersCardTitle = "服务tab_好评榜_更多_老师卡片";
        String EvaluationMoreTeachersCard = "service_evaluation_more_teachers_card";

        String EvaluationMoreCategoryTitle = "服务tab_好评榜_更多_分类";
        String EvaluationMoreCategory = "service_evaluation_more_category";

        String ListDetailCategoryTitle = "服务tab_榜单详情列表_分类";
        String ListDetailCategory = "service_list_detail_category";


        /**
         * Ids ending in _uv, such as this one, CategoryListUv and Uv below, are named as visit
         * counts of a page rather than as clicks on an element.
         */
        String ListDetailUvTitle = "服务tab_榜单详情列表uv";
        String ListDetailUv = "service_list_detail_uv";

        String EvaluationMoreTitle = "服务tab_好评榜_更多";
        String EvaluationMore = "service_evaluation_more";

        String EvaluationTeachersCardTitle = "服务tab_好评榜_老师卡片";
        String EvaluationTeachersCard = "service_evaluation_teachers_card";

        String RecommendMoreTitle = "服务tab_推荐咨询_查看更多";
        String RecommendMore = "service_recommend_more";

        String RecommendTeachersCardTitle = "服务tab_推荐咨询_老师卡片";
        String RecommendTeachersCard = "service_recommend_teachers_card";

        String RecommendCategoryTitle = "服务tab_推荐咨询_分类";
        String RecommendCategory = "service_recommend_category";

        String DynamicTitle = "服务tab_动态";
        String Dynamic = "service_dynamic";

        String LatestTeachersTitle = "服务tab_最新入驻";
        String LatestTeachers = "service_latest_teachers";

        String TwentyFourHCallTitle = "服务tab_24H通话";
        /**
         * The id keeps an uppercase "24H" while every other id in these groups is lowercase. Any
         * lookup that matches ids exactly must keep this casing.
         */
        String TwentyFourHCall = "service_24H_call";

        String ReducePressureTitle = "服务tab_减压疗愈";
        String ReducePressure = "service_reduce_pressure";

        String FamousTeachersCardTitle = "服务tab_名师零距离_老师卡片";
        String FamousTeachersCard = "service_famous_teachers_card";

        String SelectServicesTitle = "服务tab_精选服务";
        String SelectServices = "service_select_services";

        String FamousTeachersTitle = "服务tab_名师零距离";
        String FamousTeachers = "service_famous_teachers";

        String PreferentialTitle = "服务tab_特惠专区";
        String Preferential = "service_preferential";

        String CategoryTeachersCardTitle = "服务tab_服务分类_老师名片";
        String CategoryTeachersCard = "service_category_teachers_card";

        String CategoryAllTitle = "服务tab_服务分类_综合";
        String CategoryAll = "service_category_all";

        String CategoryAnswerTitle = "服务tab_服务分类_已答数";
        String CategoryAnswer = "service_category_answer";

        String CategoryPriceTitle = "服务tab_服务分类_价格";
        String CategoryPrice = "service_category_price";

        String CategoryGradeTitle = "服务tab_服务分类_评分";
        String CategoryGrade = "service_category_grade";

        String CategorySearchTitle = "服务tab_服务分类_搜索";
        String CategorySearch = "service_category_search";

        String CategoryListDownTitle = "服务tab_分类老师列表页_分类下拉按钮";
        String CategoryListDown = "service_category_list_down";

        String CategoryTeachersCardLiveTitle = "服务tab_服务分类_老师卡片_直播中";
        String CategoryTeachersCardLive = "service_category_teachers_card_live";

        String CategoryIntroduceCenterTitle = "服务tab_服务分类_介绍弹窗_主页";
        String CategoryIntroduceCenter = "service_category_introduce_center";

        String CategoryIntroduceChatTitle = "服务tab_服务分类_介绍弹窗_向ta倾诉";
        String CategoryIntroduceChat = "service_category_introduce_chat";

        String CategoryRecommendFreeChatTitle = "服务tab_服务分类_老师推荐弹窗_免费私聊";
        String CategoryRecommendFreeChat = "service_category_recommend_free_chat";

        String CategoryRecommendQuestionTitle = "服务tab_服务分类_老师推荐弹窗_问题选项";
        String CategoryRecommendQuestion = "service_category_recommend_question";

        String CategoryRecommendChangeTitle = "服务tab_服务分类_老师推荐弹窗_换一批";
        String CategoryRecommendChange = "service_category_recommend_change";

        String CategoryRecommendWindowsTitle = "服务tab_服务分类_老师推荐弹窗";
        String CategoryRecommendWindows = "service_category_recommend_windows";

        /**
         * The label of this pair begins with 咨询室 rather than 服务tab, but its id still uses the
         * service_ prefix like the rest of this group. Renaming the label alone changes how the
         * event is described, not the id it is recorded under.
         */
        String RecommendChangeTitle = "咨询室_推荐弹窗_换一批";
        String RecommendChange = "service_recommend_change";

        String RecommendWindowsTitle = "服务tab_推荐弹窗";
        String RecommendWindows = "service_recommend_windows";

        String PopularMoreCategoryTitle = "服务tab_人气榜_更多_分类";
        String PopularMoreCategory = "service_popular_more_category";

        String PopularMoreTitle = "服务tab_人气榜_更多";
        String PopularMore = "service_popular_more";

        String PopularTeachersCardTitle = "服务tab_人气榜_老师卡片";
        String PopularTeachersCard = "service_popular_teachers_card";

        String SpeedMoreChatTitle = "服务tab_快速回复榜_更多_私聊";
        String SpeedMoreChat = "service_speed_more_chat";

        String SpeedMoreTeachersCardTitle = "服务tab_快速回复榜_更多_老师卡片";
        String SpeedMoreTeachersCard = "service_speed_more_teachers_card";

        String RecommendQuestionTitle = "服务tab_推荐弹窗_问题选项";
        String RecommendQuestion = "service_recommend_question";

        String UserCommentTeachersCardTitle = "服务tab_用户心声_老师卡片";
        String UserCommentTeachersCard = "service_user_comment_teachers_card";

        String UserCommentChatTitle = "服务tab_用户心声_咨询";
        String UserCommentChat = "service_user_comment_chat";

        String PopularMoreChatTitle = "服务tab_人气榜_更多_私聊";
        String PopularMoreChat = "service_popular_more_chat";

        String PopularMoreTeachersCardTitle = "服务tab_人气榜_更多_老师卡片";
        String PopularMoreTeachersCard = "service_popular_more_teachers_card";

        /**
         * The Dashi* pairs use 咨询tab labels and the dashi_service_ id prefix instead of service_,
         * so a search or filter on service_ will not match them even though they sit in this
         * group.
         */
        String DashiServiceUserCommentServeTitle = "咨询tab_用户心声-高级服务";
        String DashiServiceUserCommentServe = "dashi_service_user_comment_serve";

        String DashiServiceMoreTitle = "咨询tab_查看更多";
        String DashiServiceMore = "dashi_service_more";

        String DashiServicePopularTitle = "咨询tab_人气榜";
        String DashiServicePopular = "dashi_service_popular";

        String DashiServiceRepurchaseTitle = "咨询tab_复购榜";
        String DashiServiceRepurchase = "dashi_service_repurchase";

        String RepurchaseTeachersCardTitle = "服务tab_复购榜_老师卡片";
        String RepurchaseTeachersCard = "service_repurchase_teachers_card";

        String RecommendReplaceTitle = "服务tab_推荐弹窗_换位老师";
        String RecommendReplace = "service_recommend_replace";

        String RecommendCloseTitle = "服务tab_推荐弹窗_关闭弹窗";
        String RecommendClose = "service_recommend_close";

        String RecommendFreeChatTitle = "服务tab_推荐弹窗_免费私聊";
        String RecommendFreeChat = "service_recommend_free_chat";

        String DashiServiceEvaluationTitle = "咨询tab_好评榜";
        String DashiServiceEvaluation = "dashi_service_evaluation";

        String RepurchaseMoreChatTitle = "服务tab_复购榜_更多_私聊";
        String RepurchaseMoreChat = "service_repurchase_more_chat";

        String RepurchaseMoreTeachersCardTitle = "服务tab_复购榜_更多_老师卡片";
        String RepurchaseMoreTeachersCard = "service_repurchase_more_teachers_card";

        String RepurchaseMoreCategoryTitle = "服务tab_复购榜_更多_分类";
        String RepurchaseMoreCategory = "service_repurchase_more_category";

        String RepurchaseMoreTitle = "服务tab_复购榜_更多";
        String RepurchaseMore = "service_repurchase_more";

        String CategoryRecommendReplaceTitle = "服务tab_服务分类_老师推荐弹窗_换位老师";
        String CategoryRecommendReplace = "service_category_recommend_replace";

        String CategoryRecommendCloseTitle = "服务tab_服务分类_老师推荐弹窗_关闭弹窗";
        String CategoryRecommendClose = "service_category_recommend_close";

        String CategoryIntroduceFmTitle = "服务tab_服务分类_介绍弹窗_电台";
        String CategoryIntroduceFm = "service_category_introduce_fm";

        String CategoryIntroduceFollowTitle = "服务tab_服务分类_介绍弹窗_关注";
        String CategoryIntroduceFollow = "service_category_introduce_follow";

        String CategoryTeachersCardIntroduceTitle = "服务tab_服务分类_老师卡片_介绍";
        String CategoryTeachersCardIntroduce = "service_category_teachers_card_introduce";

        String CategoryScreeningPopupResetTitle = "服务tab_服务分类_筛选_浮窗_重置";
        String CategoryScreeningPopupReset = "service_category_screening_popup_reset";

        String CategoryScreeningPopupConfirmTitle = "服务tab_服务分类_筛选_浮窗_确定";
        String CategoryScreeningPopupConfirm = "service_category_screening_popup_confirm";

        String CategoryScreeningPopupTitle = "服务tab_服务分类_筛选_浮窗分类";
        String CategoryScreeningPopup = "service_category_screening_popup";

        String CategoryScreeningTitle = "服务tab_服务分类_筛选";
        String CategoryScreening = "service_category_screening";

        String CategoryActiveTitle = "服务tab_服务分类_活跃";
        String CategoryActive = "service_category_active";

        String CategoryListSubcategoryTitle = "服务tab_分类老师列表页_子分类";
        String CategoryListSubcategory = "service_category_list_subcategory";

        String CategoryListUvTitle = "服务tab_服务分类_列表uv";
        String CategoryListUv = "service_category_list_uv";

        String CategoryTitle = "服务tab_服务分类";
        String Category = "service_category";

        String BannerTitle = "服务tab_banner";
        String Banner = "service_banner";

        /**
         * Paired with Banner above. From its name, this id separates banner exposures from banner
         * taps.
         */
        String BannerExposureTitle = "服务tab_banner_曝光";
        String BannerExposure = "service_banner_exposure";

        String SearchTitle = "服务tab_搜索";
        String Search = "service_search";

        /**
         * The label ends in tab点击, but the id is just service_tab. Code that builds ids from label
         * text would not arrive at this value.
         */
        String TabTitle = "服务tab_tab点击";
        String Tab = "service_tab";

        String UvTitle = "服务tab_uv";
        String Uv = "service_uv";
    }

    // 登录弹框============================================================================

    interface LoginKeys {
        String LoginWindowsCloseTitle = "登录弹窗_关闭";
        String LoginWindowsClose = "login_windows_close";

        String LoginWindowsOtherWayTitle = "登录弹窗_其他方式登录";
        String LoginWindowsOtherWay = "login_windows_other_way";

        String LoginWindowsAgreeTitle = "登录弹窗_同意协议并登录";
        String LoginWindowsAgree = "login_windows_agree";

        String LoginWindowsTitle = "登录弹窗";
        String LoginWindows = "login_windows";

        /**
         * Ids in this group spell "success" as succ and run "other way" together as otherway. Ids
         * are matched as literal strings, so these spellings have to be kept as they are.
         */
        String OtherWayThirdPhoneSuccTitle = "登录_其他方式_第三方登录_绑定手机成功";
        String OtherWayThirdPhoneSucc = "login_otherway_third_phone_succ";

        String OtherWayThirdPhoneTitle = "登录_其他方式_第三方登录_绑定手机";
        String OtherWayThirdPhone = "login_otherway_third_phone";

        // 登录_其他方式_第三方登录、
        String OtherWayThirdTitle = "登录_其他方式_第三方登录";
        String OtherWayThird = "login_otherway_third";

        String PhoneNumberFailTitle = "登录_手机号登录_登录失败";
        String PhoneNumberFail = "login_phonenumber_fail";

        String PhoneNumberSuccTitle = "登录_手机号登录_登录成功";
        String PhoneNumberSucc = "login_phonenumber_succ";

        String PhoneNumberButtonTitle = "登录_手机号登录_登录按钮";
        String PhoneNumberButton = "login_phonenumber_button";

        // 登录_手机号登录_输入验证码
        String PhoneNumberCodeTypeTitle = "登录_手机号登录_输入验证码";
        String PhoneNumberCodeType = "login_phonenumber_code_type";


        String PhoneNumberGetCodeTitle = "登录_手机号登录_获取验证码";
        /**
         * The id writes getcode as one word, while the matching code-entry id uses code_type with
         * an underscore. Keep both spellings as written.
         */
        String PhoneNumberGetCode = "login_phonenumber_getcode";

        //  登录_手机号登录_输入手机号
        String PhoneNumberTypeTitle = "登录_手机号登录_输入手机号";
        String PhoneNumberType = "login_phonenumber_type";

        // 登录_手机号登录
        String PhoneNumberUvTitle = "登录_手机号登录";
        /**
         * The label has no uv marker, but the id ends in _uv. Its label matches the phone-number
         * login screen itself.
         */
        String PhoneNumberUv = "login_phonenumber_uv";

        // 登录_一键登录_其他方式登录、
        String OneKeyOtherWayTitle = "登录_一键登录_其他方式登录";
        String OneKeyOtherWay = "login_onekey_otherway";

        // 登录_一键登录_登录失败
        String OneKeyFailTitle = "登录_一键登录_登录失败";
        String OneKeyFail = "login_onekey_fail";

        // 登录_一键登录_登录成功
        String OneKeySuccTitle = "登录_一键登录_登录成功";
        String OneKeySucc = "login_onekey_succ";

        // 登录_一键登录按钮
        String OneKeyButtonTitle = "登录_一键登录按钮";
        String OneKeyButton = "login_onekey_button";

        // 登录_一键登录_uv
        String OneKeyUvTitle = "登录_一键登录_uv";
        /**
         * The one-key login events follow this sequence: uv, button, then success or fail, with
         * otherway as the exit to the phone-number flow.
         */
        String OneKeyUv = "login_onekey_uv";
    }

}
