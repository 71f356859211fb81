/*
 * Holds two kinds of string constants. The first are slash-separated paths of the form /group/page
 * that name in-app screens and modules, plus one flag name. The second are complete backend
 * request addresses, each built by concatenating a path onto ApiConstants.BASE_URL. Callers read
 * them as ApiContracts.NAME or inherit them by implementing the interface. Nothing is computed per
 * call: each value is fixed at compile time, or when the interface is first initialized if
 * BASE_URL is not itself a constant.
 */
package com.talvavan.lingjidashi.base.lib.analytics;

import com.talvavan.lingjidashi.base.lib.config.ApiConstants;

/**
 * Interface fields are implicitly public static final. A value that is a compile-time constant,
 * such as each literal path, is copied by javac into every class that reads it, so changing one
 * means rebuilding those readers, not only this interface.
 */
public interface ApiContracts {

    /**
     * Its first segment, lives_huawei, is distinct from lives in LIVES_MAIN. The only other value
     * with that segment is LIVES_HUAWEI_AUDIO_ROOM further down, so keep both in step if the
     * segment changes.
     */
    String LIVES_HUAWEI_MAIN = "/lives_huawei/huawei_main";

    /**
     * 直播主模块
     */
    String LIVES_MAIN = "/lives/main";
    /**
     * 评论评测的老师评测列表
     */
    String COMMENT_EVALUATION_TEACHER = "/comment/evaluation_teacher";

    /**
     * 评论评测的老师主页
     */
    String COMMENT_TEACHER_EVALUATION = "/comment/teacher_evaluation";

    /**
     * 评论的评论列表
     */
    String COMMENT_REPLY_LIST = "/comment/reply_list";


    /**
     * 平台登录主模块
     */
    String PLATFORM_LOGINS_MAIN = "/platformlogins/main";



    /**
     * UCenter：
     * <p>
     * 用户动态详情页
     */
    String UCENTER_POST_DETAIL = "/ucenter/post_detail";

    /**
     * UCenter：
     * <p>
     * 发布动态
     */
    String UCENTER_PUBLISH_DYNAMIC = "/ucenter/publish_dynamic";

    /**
     * UCenter
     * <p>
     * 老师服务记录
     */
    String UCENTER_TEACHER_SERVICE = "/ucenter/teacher_service";
    /**
     * UCenter：
     * <p>
     * 用户主页动态列表页
     */
    String UCENTER_USER_HOME_PAGE = "/ucenter/user_home_page";
    /**
     * UCenter：
     * <p>
     * 个人主页
     */
    String UCENTER_CENTER = "/ucenter/center";
    /**
     * UCenter：
     * <p>
     * 个人主页模块任意跳转工具
     */
    String UCENTERS_MAIN = "/ucenters/main";


    /**
     * Topic
     * <p>
     * 我的发话历史列表
     */
    String TOPIC_HISTORY = "/topic/history";
    /**
     * Topic
     * <p>
     * 我的收藏列表
     */
    String TOPIC_COLLECT = "/topic/collect";
    /**
     * Topic
     * <p>
     * 邀请老师回答
     */
    String TOPIC_INVITE_TEACHER = "/topic/invite_teacher";
    /**
     * Topic：
     * <p>
     * 发话详情页
     */
    String TOPIC_DETAIL = "/topic/detail";
    /**
     * Topic：
     * <p>
     * 查看老师回答页
     */
    String TOPIC_ANSWER_DETAIL = "/topic/answer/detail";
    /**
     * Topic：
     * <p>
     * 编辑老师回答页
     */
    String TOPIC_ANSWER_EDIT = "/topic/answer/edit";
    /**
     * Topic：
     * <p>
     * 创建发话成功页面
     */
    String TOPIC_PUBLISH_SUCCESS = "/topic/publish/success";
    /**
     * Topic：
     * <p>
     * 创建发话选择标签
     */
    String TOPIC_PUBLISH_CHOOSE_TAG = "/topic/publish/choose_tag";
    /**
     * Topic：
     * <p>
     * 创建发话页面
     */
    String TOPIC_PUBLISH = "/topic/publish";
    /**
     * Topic模块任意跳转工具
     */
    String TOPICS_MAIN = "/topics/main";

    /**
     * Mine：
     * <p>
     * 通知
     */
    String MINE_NOTIFY = "/mine/notify";
    /**
     * Mine：
     * <p>
     * 关于
     */
    String MINE_ABOUT = "/mine/about";
    /**
     * Mine：
     * <p>
     * 设置
     */
    String MINE_SETTING = "/mine/setting";
    /**
     * Mine：
     * <p>
     * 咨询历史
     */
    String MINE_HISTORY = "/mine/history";
    /**
     * Mine：
     * <p>
     * 赞过的话题和问题
     */
    String MINE_LIKE = "/mine/like";
    /**
     * Mine：
     * <p>
     * 收藏的课程、Fm、动态、话题
     */
    String MINE_FAVORITE = "/mine/favorite";
    /**
     * Mine模块任意跳转工具
     */
    String MINES_MAIN = "/mines/main";

    /**
     * Message：
     * <p>
     * 直播间聊天列表
     */
    String MESSAGE_LIVE_CHAT_LIST = "/message/live_chat_list";

    /**
     * Message：
     * <p>
     * 互动消息
     */
    String MESSAGE_INTERACT = "/message/interact";
    /**
     * Message：
     * <p>
     * 系统消息
     */
    String MESSAGE_SERVER = "/message/server";
    /**
     * Message模块任意跳转工具
     */
    String MESSAGES_MAIN = "/messages/main";

    /**
     * Answer：
     * 个人记录
     */
    String ANSWER_HISTORY = "/answer/history";
    /**
     * Answer：
     * 对老师的语音评价
     */
    String ANSWER_ASSESS_LIVE = "/answer/assess_live";
    /**
     * Answer：
     * 对老师的评价（除语音）
     */
    String ANSWER_ASSESS = "/answer/assess";
    /**
     * Answer：
     * 投诉详情
     */
    String ANSWER_COMPLAIN_PROCESS = "/answer/complain_process";
    /**
     * Answer：
     * 投诉
     */
    String ANSWER_COMPLAIN = "/answer/complain";
    /**
     * Answer：
     * 退款
     */
    String ANSWER_USER_REFUND = "/answer/user_refund";
    /**
     * Answer：
     * 选择举报老师的页面
     */
    String ANSWER_REPORT_LIST = "/answer/report_list";
    /**
     * Answer：
     * 老师的举报页面
     */
    String ANSWER_REPORT_TEACHER = "/answer/report_teacher";
    /**
     * Answer：
     * 获取老师申请结果
     */
    String ANSWER_APPLY_TEACHER_ANSQUES = "/answer/apply_teacher_ansques";
    /**
     * Answer：
     * 榜单老师列表
     */
    String ANSWER_TOP_TEACHER_LIST = "/answer/top_teacher_list";
    /**
     * Answer：
     * 榜单新晋老师列表
     */
    String ANSWER_NEW_FAMOUS_LIST = "/answer/new_famous_list";
    /**
     * Answer：
     * 榜单媒体推荐老师列表
     */
    String ANSWER_ASK_TEACHER_LIST = "/answer/ask_teacher_list";
    /**
     * Answer：
     * 榜单业务分类老师列表页
     */
    String ANSWER_DASHI_CATEGORY_TEACHER_LIST = "/answer/dashi_category_teacher_list";
    /**
     * Answers：
     * 大师分类套餐列表
     */
    String ANSWER_CATEGORY_SERVER_LIST = "/answer/category_server_list";
    /**
     * Answers：
     * 单品快问结算页
     */
    String ANSWERS_FAST_TEST_PAYRESULT = "/answers/fast_test_payresult";
    /**
     * Answers：
     * 单品快问无排队页
     */
    String ANSWERS_FAST_TEST_NOTFOUND = "/answers/fast_test_nofound";
    /**
     * Answers：
     * 五行八字
     */
    String ANSWER_EIGHT_TRAY = "/answer/eight_tray";
    /**
     * Answers：
     * 完善八字信息
     */
    String ANSWER_ADD_BAZI = "/answer/add_bazi";
    /**
     * Answers：
     * 八字列表
     */
    String ANSWER_BAZI_LIST = "/answer/bazi_list";
    /**
     * Answers
     * <p>
     * 快速提问
     */
    String ANSWER_QUICK_NORMAL_QUESTION = "/answer/quick_normal_question";
    /**
     * Answers
     * <p>
     * 普通提问
     */
    String ANSWER_NORMAL_QUESTION = "/answer/normal_question";
    /**
     * Answers
     * <p>
     * 单品快问
     */
    String ANSWERS_FAST_TEST = "/answers/fast_test";
    /**
     * Answers
     * <p>
     * 打赏排行榜
     */
    String ANSWER_REWARD_RANKING_LIST = "/answer/reward/ranking_list";
    /**
     * Answers
     * <p>
     * 打赏页面
     */
    String ANSWER_REWARD_MONEY = "/answer/reward/money";
    /**
     * Answers
     * <p>
     * 新的付费详情页
     */
    String ANSWER_MINE_DETAIL_PRESS = "/answer/mine/detail/press";
    /**
     * Answers
     * <p>
     * 新的详情页面
     */
    String ANSWER_MINE_DETAIL_DETAIL = "/answer/mine/detail/detail";
    /**
     * Answers:
     * <p>
     * 新版订单页面
     */
    String ANSWER_MINE_ORDER = "/answer/mine/order";
    /**
     * Answers:
     * <p>
     * 查询是否有已经开启但是未结束的套餐
     */
    String ANSWER_CHAT_ROOM_LIVING = "/answer/chat_room_living";
    /**
     * Answers:
     * <p>
     * 老师的聊天房间
     */
    String ANSWER_CHAT_ROOM = "/answer/chat_room";
    /**
     * Home：
     * <p>
     * 作文联系人列表
     */
    String HOME_COMPOSITION_FRIEND_LIST = "/home/composition/friend_list";
    /**
     * Home：
     * <p>
     * 作文详情
     */
    String HOME_COMPOSITION_DETAIL = "/home/composition/detail";
    /**
     * Home：
     * <p>
     * 作文邀请页
     */
    String HOME_COMPOSITION_INVITED = "/home/composition/invited";
    /**
     * Home：
     * <p>
     * 作文工具页面
     */
    String HOME_COMPOSITION_TOOL = "/home/composition_tool";
    /**
     * Relax：
     * <p>
     * 解压详情
     */
    String RELAX_DETAIL = "/relax/detail";
    /**
     * 心理解压：
     * <p>
     * 解压首页
     */
    String RELAX_INDEX = "/relax/index";
    /**
     * Relax模块任意跳转工具
     */
    String RELAXS_MAIN = "/relaxs/main";
    /**
     * 代金券领取中心
     */
    String ASSOCIATION_CHAT_COUPON = "/association/chat_coupon";

    /**
     * 聊天群聊
     */
    String ASSOCIATION_CHAT_ROOM = "/association/chat_room";

    /**
     * 创建群聊页面
     */
    String ASSOCIATION_CREATE = "/association/create";
    /**
     * 聊天模块工具类
     */
    String ASSOCIATIONS_MAIN = "/associations/main";

    /**
     * These undocumented entries share the live segment with the documented live pages below, not
     * the lives segment of LIVES_MAIN; one letter selects a different group.
     */
    String LIVE_NEW_USER = "/live/new_user";
    String LIVE_ROOM_USER = "/live/room_user";
    /**
     * Look this entry up by its value rather than guessing from its name: the last segment is
     * live_bazi, with a prefix the constant name leaves out.
     */
    String LIVE_BAZI = "/live/live_bazi";
    /**
     * 申请上麦页面
     */
    String LIVE_UP_APPLY_FOR = "/live/live_up_apply_for";

    /**
     * 直播间老师推荐的语音和书籍
     */
    String LIVE_RECOMMEND_PICTURE = "/live/recommend_picture";

    /**
     * The last segment repeats the group word, as in LIVE_BAZI, and it sits under live, not lives.
     */
    String LIVE_MY_LIVE = "/live/my_live";

    /**
     * 直播间礼物多功能弹窗
     */
    String LIVE_REWARD_LIST_DIALOG = "/live/live_reward_list_dialog";
    /**
     * 直播间贡献榜/星星榜弹窗
     */
    String LIVE_RANKING = "/live/ranking";


    /**
     * 直播间语音房聊天间
     */
    String LIVE_AUDIO_ROOM = "/live/audio_room";

    /**
     * Same last segment as LIVE_AUDIO_ROOM but under lives_huawei, so the two strings differ only
     * in their first segment and are not interchangeable.
     */
    String LIVES_HUAWEI_AUDIO_ROOM = "/lives_huawei/audio_room";

    /**
     * 电话咨询的套餐
     */
    String CALL_SET_MEAL = "/call/set_meal";
    /**
     * 聊天通话
     */
    String CALL_CHAT_CALL = "/call/chat_call";
    /**
     * 电话咨询
     */
    String CALL_CALL = "/call/call";
    /**
     * 电话咨询和快速提问的工具
     */
    String CALLS_MAIN = "/calls/main";
    /**
     * 打赏模块任意跳转工具
     */
    String REWARDS_MAIN = "/rewards/main";
    /**
     * 解牌分析
     */
    String LIVE_TAROT_DETAIL = "/live/tarot_detail";
    /**
     * 聊天室结束
     */
    String LIVE_OVER = "/live/over";

    /**
     * 直播间续费
     */
    String LIVE_ROOM_SERVER_DIALOG = "/live/room_server_dialog";

    /**
     * 直播间确认购买套餐
     */
    String LIVE_ROOM_SERVER = "/live/room_server";

    /**
     * 进入粉丝群
     */
    String ASSOCIATIONS_ENTER_FANS_GROUP = "/associations_enter/fans_group";
    /**
     * 进入群聊
     */
    String ASSOCIATIONS_ENTER_MAIN = "/associations_enter/main";
    /**
     * Fm：
     * <p>
     * 我的课程
     */
    String FM_MY_COURSE = "/fm/my_course";

    /**
     * Fm：
     * <p>
     * 课程详情页
     */
    String FM_COURSE = "/fm/course";

    /**
     * Fm：
     * <p>
     * 优选
     */
    String FM_COMMEND = "/fm/commend";

    /**
     * Fm：
     * <p>
     * Fm分类下的所有栏目列表
     */
    String FM_RECOMMEND_LIST = "/fm/recommend_list";

    /**
     * Fm：
     * <p>
     * 直播节目列表
     */
    String FM_LIVE_LIST_PROGRAM = "/fm/live_list_program";

    /**
     * Fm：
     * <p>
     * 打赏
     */
    String FM_REWARD = "/fm/reward";

    /**
     * Fm：
     * <p>
     * 我的已订阅的电台列表
     */
    String FM_MY_SUBSCRIBE_BROADCAST_STATION = "/fm/my_subscribe_broadcast_station";


    /**
     * Pay：
     * <p>
     * 灵币记录
     */
    String PAY_INGOT_RECORD = "/pay/ingot_record";

    /**
     * Pay：
     * <p>
     * 灵币充值
     */
    String PAY_INGOT_RECHARGE = "/pay/ingot_recharge";

    /**
     * Pay：
     * <p>
     * 支付信息弹窗
     */
    String PAY_INFO_WINDOW = "/pay/pay_info_window";


    /**
     * 售卖平台的调起
     */
    String PAYS_MAIN = "/pays/main";

    /**
     * 线上提供的付费调起
     */
    String BILLING_PAYS_MAIN = "/billing/pays/main";


    /**
     * 支付宝的支付调起
     */
    String ALIPAY_PAYS_MAIN = "/alipay/pays/main";

    /**
     * 微信的支付调起
     */
    String WXPAY_PAYS_MAIN = "/wxpay/pays/main";

    /**
     * Call：
     * <p>
     * 推荐收听
     */
    String CALL_RECOMMEND_LIST = "/call/recommend_list";

    /**
     * Call：
     * <p>
     * 语音包
     */
    String CALL_VOC_PKG = "/call/voc_pkg";

    /**
     * Fm：
     * <p>
     * 我的电台
     */
    String FM_MY_BROADCAST_STATION = "/fm/my_broadcast_station";

    /**
     *
     * 分类列表
     *
     */
    String FM_CLASSIFIED = "/fm/classified";

    /**
     *
     * 收藏列表相关
     *
     */
    String FM_FAVORITE = "/fm/favorite";

    /**
     *
     * 任意分类列表展示
     */

    String FM_LIST = "/fm/list";

    /**
     *
     *fm直播间
     */
    String FM_LIVE = "/fm/live";

    /**
     *
     * fm的总模块入口
     */
    String FMS_MAIN = "/fms/main";

    /**
     * 充值成功，跳转到直播间
     */
    String PAY_RECHARGE_LIVE_STAR = "/pay/recharge_live_star";

    /**
     * 直播间充值界面
     */
    String PAY_RECHARGE_LIVE = "/pay/recharge_live";
    /**
     * 电话咨询充值
     */
    String PAY_RECHARGE_CALL = "/pay/recharge_call";
    /**
     * 中奖
     */
    String PAY_USER_PRIZE = "/pay/user_prize";
    /**
     * 老师助手的主模板
     */
    String ANSWER_TEACHER_ASSISTANT = "/answer/teacher_assistant";
    /**
     * Answers模块的主模块
     */
    String ANSWERS_MAIN = "/answers/main";
    /**
     * Recom：
     * <p>
     * 用户搜索
     */
    String RECOM_SEARCH_USER = "/recom/search/user";

    /**
     * Recom：
     * <p>
     * 搜索
     */
    String RECOM_SEARCH = "/recom/search";

    /**
     * Recom模块任意跳转工具
     */
    String RECOMS_MAIN = "/recoms/main";

    /**
     * Home模块任意跳转工具
     */
    String HOMES_MAIN = "/homes/main";

    /**
     * 首页
     */
    String HOME_HOME = "/home/home";

    /**
     * 欢迎页面
     */
    String HOME_WELCOME = "/home/welcome";
    /**
     * 引导页
     */
    String HOME_GUIDE = "/home/guide";

    /**
     * Home拥有的热销问题列表
     */
    String HOME_LIKE = "/home/like";

    /**
     * 首页：帖子列表
     */
    String HOME_LIST = "/home/list";

    /**
     * 热门咨询详情
     */
    String ANSWER_HOTCONSULT_DETAIL = "/answer/hotconsult_detail";

    /**
     * 工作状态
     */
    String LOGIN_USER_INFO_WORKING_STATUS = "/login/user/information/working_status";
    /**
     * 婚姻状态
     */
    String LOGIN_USER_INFO_MARITAL_STATUS = "/login/user/information/marital_status";
    /**
     * 性别
     */
    String LOGIN_USER_INFO_SEX = "/login/user/information/sex";
    /**
     * 昵称修改
     */
    String LOGIN_USER_INFO_NICKNAME = "/login/user/information/nickname";
    /**
     * 头像设置页
     */
    String LOGIN_USER_INFO_AVATAR_ACTIVITY = "/login/user/information/avatar_activity";
    /**
     * 头像设置
     */
    String LOGIN_USER_INFO_AVATAR = "/login/user/information/avatar";
    /**
     * 用户信息编辑
     */
    String LOGIN_USER_INFO_EDIT = "/login/user/information/edit";
    /**
     * 换绑手机号
     */
    String LOGIN_CHANGE_PHONE = "/login/login/change_phone";
    /**
     * GM绑定手机号
     */
    String LOGIN_GM_BIND_PHONE = "/login/gm/bind_phone";
    /**
     * 绑定手机号
     */
    String LOGIN_BIND_PHONE = "/login/login/bind_phone";
    /**
     * 选择国家
     */
    String LOGIN_GM_COUNTRY_SELECT = "/login/gm/country/select";
    /**
     * GM的手机登陆
     */
    String LOGIN_GM_PHONE_LOGIN = "/login/gm/phone/login";
    /**
     * GM的登陆
     */
    String LOGIN_GM_LOGIN = "/login/gm/login";
    /**
     * 电话号码登陆
     */
    String LOGIN_PHONE = "/login/login/phone";


    /**
     * 账号登陆页面
     */
    String LOGIN_ACCOUNT = "/login/account";
    /**
     * 老师账号登陆页面
     */
    String LOGIN_ACCOUNT2 = "/teacher_login/login";

    /**
     * 登陆入口
     */
    String LOGIN = "/login/login";

    /**
     * 闪验登陆页面
     */
    String SHANYAN_LOGINS_MAIN = "/shanyan/logins/main";
    /**
     * 快速登陆页面
     */
    String LOGINS_MAIN = "/logins/main";

    /**
     * 未登陆拦截的标识符
     */
    String IS_LOGIN_INTERCEPTOR = "is_login_interceptor";

    /*
     * Backend endpoint addresses (fm, pay, comments, rewards, posts, search, uploads), each a path on
     * the one base-URL setting (ApiConstants.BASE_URL); HOST is that setting's host name.
     */
    String AD = ApiConstants.BASE_URL + "fm/ad";
    /**
     * The suffix after BASE_URL has no leading slash, so BASE_URL has to end in one. A base ending
     * in /v1/ gives .../v1/adv/start/teacher, while one ending in /v1 would give
     * .../v1adv/start/teacher, and the same holds for every entry below.
     */
    String ADV_START_TEACHER_URL = ApiConstants.BASE_URL + "adv/start/teacher";
    String ALBUM_INFO = ApiConstants.BASE_URL + "fm/album/info";
    /**
     * This is a different address from ALBUM_INFO above: that one carries the fm/ prefix
     * (fm/album/info) and this one does not (album/info), so the similar names point at separate
     * endpoints.
     */
    String ALBUM_INFO_URL = ApiConstants.BASE_URL + "album/info";
    /**
     * Names do not show which entries carry the fm/ prefix. ALBUM_LIST, AUDIO_DETAIL and
     * BANNER_LIST go under fm/, while every upper-case entry ending in _URL or _PATH goes straight
     * under the base.
     */
    String ALBUM_LIST = ApiConstants.BASE_URL + "fm/album/list";
    String AUDIO_DETAIL = ApiConstants.BASE_URL + "fm/audio/detail";
    String AUDIO_LIST = ApiConstants.BASE_URL + "fm/audio/list";
    String AUDIO_LYRIC = ApiConstants.BASE_URL + "fm/audio/lyric";
    String AUDIO_REWARD = ApiConstants.BASE_URL + "fm/audio/reward";
    String BACK_PACK_URL = ApiConstants.BASE_URL + "back/pack";
    String BANNER_LIST = ApiConstants.BASE_URL + "fm/banner/list";
    /**
     * The _PATH, _URL and bare name endings mean nothing different: all three hold complete
     * addresses with the base included, not relative paths.
     */
    String CANCEL_ORDER_PATH = ApiConstants.BASE_URL + "cancel/order";
    String CLASSIFIED_TAB_LIST = ApiConstants.BASE_URL + "fm/classified/tab/list";
    /**
     * This is the only entry with a query string. {id} must be replaced by the dynamic's id before
     * use, so 42 gives ...comment/list?dynamic_id=42, and any further parameter has to be joined
     * with & because the ? is already there.
     */
    String COMMENT_LIST = ApiConstants.BASE_URL + "comment/list?dynamic_id={id}";
    /**
     * This is fm/comment/page, separate from COMMENT_LIST's comment/list, and it takes no
     * placeholder.
     */
    String COMMENT_PAGE = ApiConstants.BASE_URL + "fm/comment/page";
    String CONFIRM_ORDER_PATH = ApiConstants.BASE_URL + "confirm/order";
    String CONSULT_PAYMENT_PATH = ApiConstants.BASE_URL + "consult/payment";
    String CONSULT_ROOM_TEACHER_PATH = ApiConstants.BASE_URL + "consult/room/teacher";
    String CONTENT_TAGS = ApiConstants.BASE_URL + "fm/content/tags";
    String CONTENT_TAG_LIST = ApiConstants.BASE_URL + "fm/content/tag/list";
    String CREATE_COMMENT = ApiConstants.BASE_URL + "create/comment";
    String CREATE_REPLY = ApiConstants.BASE_URL + "create/reply";
    /**
     * Two placeholders must be substituted: {id} in the dynamic position and {cid} in the comment
     * position. For example, 7 and 3 give ...dynamic/7/comment/3/delete; leaving either unreplaced
     * puts literal braces into the path.
     */
    String DELETE_COMMENT = ApiConstants.BASE_URL + "dynamic/{id}/comment/{cid}/delete";
    /**
     * Here {id} is a path segment, unlike COMMENT_LIST where it sits in the query, so 7 gives
     * ...dynamic/7/delete.
     */
    String DELETE_DYNAMIC = ApiConstants.BASE_URL + "dynamic/{id}/delete";
    String DYNAMIC_GET = ApiConstants.BASE_URL + "dynamic/get";
    /**
     * DYNAMIC_INFO and DYNAMIC_LIKE follow the same {id} segment pattern, whereas DYNAMIC_GET and
     * DYNAMIC_SHARE_TO_GROUP have fixed paths with nothing to substitute.
     */
    String DYNAMIC_INFO = ApiConstants.BASE_URL + "dynamic/{id}/info";
    String DYNAMIC_LIKE = ApiConstants.BASE_URL + "dynamic/{id}/like";
    String DYNAMIC_SHARE_TO_GROUP = ApiConstants.BASE_URL + "dynamic/share/to/group";
    String EVALUATE_ASK = ApiConstants.BASE_URL + "evaluate/ask";
    String EVALUATE_ROOM = ApiConstants.BASE_URL + "evaluate/room";
    String FREE_CHAT_LIMIT_PATH = ApiConstants.BASE_URL + "free/chat/limit";
    /**
     * Despite the HOME_ prefix it shares with route constants such as HOME_HOME, this is a backend
     * address under fm/home/, not a /home/ path.
     */
    String HOME_RECOMMEND_LIST = ApiConstants.BASE_URL + "fm/home/recommend/list";
    /**
     * This is the only entry in the block without a BASE_URL prefix; it copies ApiConstants.HOST
     * unchanged.
     */
    String HOST = ApiConstants.HOST;
    String INGOT_LIST_PATH = ApiConstants.BASE_URL + "ingot/list";
    String INGOT_RATE_PATH = ApiConstants.BASE_URL + "ingot/rate";
    String LATEST_AUDIO_LIST = ApiConstants.BASE_URL + "fm/latest/audio/list";
    String OTHER_PRIZE_LIST_PATH = ApiConstants.BASE_URL + "other/prize/list";
    /**
     * PAY_CONSULT_ROOM_URL is pay/consult/room directly under the base, while PAY_TEACHER_CONSULT
     * on the next line lives under fm/pay/, so the shared PAY_ name prefix does not mean a shared
     * path.
     */
    String PAY_CONSULT_ROOM_URL = ApiConstants.BASE_URL + "pay/consult/room";
    String PAY_TEACHER_CONSULT = ApiConstants.BASE_URL + "fm/pay/teacher/consult";
    String PB_NUM_URL = ApiConstants.BASE_URL + "pb/num";
    String PLAY_DURATION = ApiConstants.BASE_URL + "fm/play/duration";
    String POPUP_REMINDER = ApiConstants.BASE_URL + "fm/popup/reminder";
    String POST_TAGS = ApiConstants.BASE_URL + "fm/post/tags";
    /**
     * Its value begins with PRIZE_LIST_PATH's value, so a startsWith(PRIZE_LIST_PATH) test also
     * matches this one; compare whole strings to tell them apart.
     */
    String PRIZE_LIST_ALT_PATH = ApiConstants.BASE_URL + "prize/list/alt";
    String PRIZE_LIST_PATH = ApiConstants.BASE_URL + "prize/list";
    /**
     * This is the request address for publishing; UCENTER_PUBLISH_DYNAMIC above is an in-app path
     * and is not interchangeable with it.
     */
    String PUBLISH_DYNAMIC = ApiConstants.BASE_URL + "publish/dynamic";
    String RECOMMEND_BS_LIST = ApiConstants.BASE_URL + "fm/recommend/bs/list";
    String RECOMMEND_FM_LIST = ApiConstants.BASE_URL + "fm/recommend/fm/list";
    /**
     * This is a single segment, records, directly under the base. RECORD_BROWSE, STAR_RECORDS_URL
     * and USER_RECORDS are different addresses, not sub-paths of it.
     */
    String RECORDS_PATH = ApiConstants.BASE_URL + "records";
    String RECORD_BROWSE = ApiConstants.BASE_URL + "fm/record/browse";
    /**
     * Ends with no trailing slash, so a sub-path added to it needs its own leading slash:
     * RELAX_BASE_URL + "/detail" gives ...relax/detail, while + "detail" would give
     * ...relaxdetail.
     */
    String RELAX_BASE_URL = ApiConstants.BASE_URL + "relax";
    /**
     * This is reply/list on the backend; the similarly named COMMENT_REPLY_LIST is the in-app path
     * /comment/reply_list.
     */
    String REPLY_LIST = ApiConstants.BASE_URL + "reply/list";
    String REPORT_COMMENT = ApiConstants.BASE_URL + "fm/report/comment";
    String REWARD_COINS_URL = ApiConstants.BASE_URL + "reward/coins";
    /**
     * Its value begins with REWARD_COINS_URL's value, so a prefix test on REWARD_COINS_URL matches
     * both addresses; match the full string instead.
     */
    String REWARD_COINS_V2_URL = ApiConstants.BASE_URL + "reward/coins/v2";
    String SEND_COMMENT = ApiConstants.BASE_URL + "send/comment";
    String SEND_GIFT_URL = ApiConstants.BASE_URL + "send/gift";
    String SEND_REWARD_URL = ApiConstants.BASE_URL + "send/reward";
    /**
     * All three STAR_ entries sit directly under star/, not under fm/, despite their mixed _PATH
     * and _URL endings.
     */
    String STAR_GIFT_PRICES_PATH = ApiConstants.BASE_URL + "star/gift/prices";
    String STAR_RECORDS_URL = ApiConstants.BASE_URL + "star/records";
    String STAR_REFRESH_URL = ApiConstants.BASE_URL + "star/refresh";
    String SUBSCRIBE_ALBUM = ApiConstants.BASE_URL + "fm/subscribe/album";
    String TEACHER_EVALUATE_LIST = ApiConstants.BASE_URL + "teacher/evaluate/list";
    String TEACHER_EVALUATE_TAGS = ApiConstants.BASE_URL + "teacher/evaluate/tags";
    /**
     * This is a request address, not an in-app path, even though it shares the TOPIC_ prefix with
     * the /topic/ constants above; it has no leading slash of its own and includes the base.
     */
    String TOPIC_TEACHER_CARD = ApiConstants.BASE_URL + "topic/teacher/card";
    String UNLOCK_AUDIO = ApiConstants.BASE_URL + "fm/unlock/audio";
    String UNREAD = ApiConstants.BASE_URL + "fm/unread";
    String UPDATE_ALBUM_SETTING = ApiConstants.BASE_URL + "fm/update/album/setting";
    String UPDATE_ALBUM_STATUS = ApiConstants.BASE_URL + "fm/update/album/status";
    String UPDATE_ALBUM_TYPE = ApiConstants.BASE_URL + "fm/update/album/type";
    String UPDATE_AUDIO_STATUS = ApiConstants.BASE_URL + "fm/update/audio/status";
    /**
     * Unlike the four UPDATE_ album and audio entries above it, this one has no fm/ prefix.
     */
    String UPDATE_COMMENT_STATUS = ApiConstants.BASE_URL + "update/comment/status";
    String UPLOAD_IMAGE_URL = ApiConstants.BASE_URL + "upload/image";
    String UPLOAD_VOICE_URL = ApiConstants.BASE_URL + "upload/voice";
    String USEFUL_COUPONS_PATH = ApiConstants.BASE_URL + "useful/coupons";
    String USER_CLASS_LIST = ApiConstants.BASE_URL + "fm/user/class/list";
    String USER_COIN_PATH = ApiConstants.BASE_URL + "user/coin";
    /**
     * USER_INFO, USER_RECORDS and USER_CLASS_LIST are under fm/user/, while USER_COIN_PATH is
     * user/coin directly under the base.
     */
    String USER_INFO = ApiConstants.BASE_URL + "fm/user/info";
    String USER_RECORDS = ApiConstants.BASE_URL + "fm/user/records";
    String VOC_FIX_LIST_PATH = ApiConstants.BASE_URL + "voc/fix/list";
    /**
     * From here the names switch to lower camel case, but these are still implicitly static final
     * constants like the upper-case ones, and fmSearchUrl is the only one of them under fm/.
     */
    String bannerUrl = ApiConstants.BASE_URL + "banner";
    String fmSearchUrl = ApiConstants.BASE_URL + "fm/search";
    String liveListUrl = ApiConstants.BASE_URL + "live/list";
    String searchResultUrl = ApiConstants.BASE_URL + "search/result";
    String topicListUrl = ApiConstants.BASE_URL + "topic/list";
    /**
     * This is user/search, while searchResultUrl is search/result, so the two are not siblings
     * under one search segment.
     */
    String userSearchUrl = ApiConstants.BASE_URL + "user/search";
    /** FM: liking a comment of an audio (FmApi.zanComment). */
    String ZAN_COMMENT = ApiConstants.BASE_URL + "fm/zan/comment";
}
