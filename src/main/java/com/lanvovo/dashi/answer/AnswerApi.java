/*
 * Static helpers that each wrap one backend endpoint of the answer and consultation features and
 * return an RxJava Observable of the parsed response. Most methods follow the same three steps:
 * build a Gson Type for the expected HttpModel shape, fill HttpParams with form or query fields,
 * and pass method, URL, Type and params to HttpRequests.request. pressQuestionReport and
 * createNormalQuestion instead build an OkGo POST themselves, with a JSON body made from a
 * LinkedHashMap. The class holds no fields, so calls share no state and need no particular order.
 */
package com.lanvovo.dashi.answer;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.answer.askquestion.model.BaziLabel;
import com.lanvovo.dashi.answer.askquestion.model.QuesListModel;
import com.lanvovo.dashi.answer.calldetail.EvaluateModel;
import com.lanvovo.dashi.answer.category.model.PreSales;
import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherAttributeModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;
import com.lanvovo.dashi.answer.category.model.ServiceStatisticsModel;
import com.lanvovo.dashi.answer.chat.model.RetainModel;
import com.lanvovo.dashi.answer.chatsetting.model.RecordModel;
import com.lanvovo.dashi.answer.complain.model.CommitComplainModel;
import com.lanvovo.dashi.answer.complain.model.ComplaintDetailModel;
import com.lanvovo.dashi.answer.enums.QuestionPublicStatusEnum;
import com.lanvovo.dashi.answer.fastask.model.AssessInfoModel;
import com.lanvovo.dashi.answer.fortunetelling.model.FastTestDetailModel;
import com.lanvovo.dashi.answer.fortunetelling.model.FastTestEvaluateModel;
import com.lanvovo.dashi.answer.fortunetelling.model.RecommendFastTestServerModel;
import com.lanvovo.dashi.answer.jointeacher.model.JoinModel;
import com.lanvovo.dashi.answer.jointeacher.model.JoinQuesItem;
import com.lanvovo.dashi.answer.main.baidu.model.IndexToolsModel;
import com.lanvovo.dashi.answer.main.model.ServerBannerModel;
import com.lanvovo.dashi.answer.main.model.ServerCategoryModel;
import com.lanvovo.dashi.answer.main.model.ServerRecentBuyModel;
import com.lanvovo.dashi.answer.main.model.ServerTeaListModel;
import com.lanvovo.dashi.answer.main.model.ServerTopListAllModel;
import com.lanvovo.dashi.answer.main.model.ServerUserFeedModel;
import com.lanvovo.dashi.answer.order.model.CallInfoModel;
import com.lanvovo.dashi.answer.order.model.ChatInfoModel;
import com.lanvovo.dashi.answer.order.model.ConsultantInfoModel;
import com.lanvovo.dashi.answer.order.model.ListenerInfoModel;
import com.lanvovo.dashi.answer.order.model.NormalQuickInfoModel;
import com.lanvovo.dashi.answer.order.model.ShopInfo;
import com.lanvovo.dashi.answer.order.operate.PressQuestionModel;
import com.lanvovo.dashi.answer.quesdetail.item.RecommendTeacherModel;
import com.lanvovo.dashi.answer.quesdetail.model.QuesInfoModel;
import com.lanvovo.dashi.answer.quesdetail.model.RecommFmModel;
import com.lanvovo.dashi.answer.quesdetail.model.RecommLiveModel;
import com.lanvovo.dashi.answer.refund.RefundTypeEnum;
import com.lanvovo.dashi.answer.refund.model.RefundCountModel;
import com.lanvovo.dashi.answer.report.ReportResultModel;
import com.lanvovo.dashi.answer.report.TagModel;
import com.lanvovo.dashi.answer.reportlist.ReportModel;
import com.lanvovo.dashi.answer.reward.model.RewardModel;
import com.lanvovo.dashi.consultservice.model.FreeChatLimitModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.base.AdSourceEnum;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.login.AddUserBaziParamsModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.pay.FastTestServerModel;
import com.lanvovo.dashi.service.pay.NormalQuestionServerModel;
import com.lanvovo.dashi.websocket.model.ConsultRoomStatusModel;
import com.lanvovo.dashi.websocket.model.CreateConsultingRoomModel;
import com.talvavan.lingjidashi.base.lib.api.ApiUrls;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.GsonResponseConverter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.talvavan.lingjidashi.base.lib.model.PlatformRecommendTeacherModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequests;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AnswerApi {
    /**
     * The private constructor blocks instantiation, so every endpoint is reached through a static
     * method. No method reads or writes instance or static fields, so concurrent calls from
     * different screens cannot affect each other's parameters.
     */
    private AnswerApi() {
    }

    /**
     * 咨询室操作
     *
     * @param context context
     * @param tag     tag
     * @param roomId  房间ID
     * @return HttpModel
     */
    public static Observable<HttpModel<Object>> roomAction(Context context, String tag, String roomId) {
        // An anonymous TypeToken subclass keeps the full generic type, here HttpModel<Object>,
        // which Java would otherwise erase at runtime. The same idiom opens every method so the
        // response can be parsed into the declared nested model rather than into untyped maps.
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        String url = ApiUrls.ROOM_ACTION;
        HttpParams params = new HttpParams();
        // roomId goes out under the form key room_id. The tag argument is not a field: it is
        // passed separately and labels the request itself.
        params.put("room_id", roomId);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);
    }

    /**
     * 添加八字
     *
     * @param context   context
     * @param tag       tag
     * @param baziParam 请求类
     * @return HttpModel
     */
    public static Observable<HttpModel> addUserBazi(Context context, String tag, AddUserBaziParamsModel baziParam) {
        // The token is a raw HttpModel with no type argument, so the response's data is not bound
        // to any model class. The same shape is used by the other calls that return a plain
        // Observable<HttpModel>.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.ADD_USER_BAZI;
        HttpParams params = new HttpParams();
        // The fields are read straight from the parameter model. A null baziParam throws
        // NullPointerException here, before any request is built.
        params.put("ask_id", baziParam.getAskId());
        params.put("user_name", baziParam.getName());
        // gender is put only when a sex enum is set, so an unset value leaves the key out instead
        // of calling getCode() on null. The enum's code, not its name, is what goes on the wire.
        if (baziParam.getSexEnum() != null) {
            params.put("gender", baziParam.getSexEnum().getCode());
        }
        // birthday and hours, like province, city and bir_timestamp below, are put
        // unconditionally, whatever the getters return, including null or empty values.
        params.put("birthday", baziParam.getBirthday());
        params.put("hours", baziParam.getHours());
        // is_calendar follows the same rule as gender: it is sent only when the calendar-type enum
        // is non-null, and then carries that enum's code.
        if (baziParam.getCalendarTypeEnum() != null) {
            params.put("is_calendar", baziParam.getCalendarTypeEnum().getCode());
        }
        params.put("province", baziParam.getProvince());
        params.put("city", baziParam.getCity());
        params.put("bir_timestamp", baziParam.getBirTimestamp());
        // TextUtils.isEmpty is true for both null and "", so either case leaves label_id out of
        // the request.
        if (!TextUtils.isEmpty(baziParam.getLabelId())) {
            params.put("label_id", baziParam.getLabelId());
        }
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);
    }

    /**
     * 文字房间举报
     *
     * @param context     context
     * @param tag         tag
     * @param roomId      房间号
     * @param contentType 举报tag
     * @param content     举报描述
     * @return HttpModel
     */
    public static Observable<HttpModel> submitRoomReport(
            Context context,
            String tag,
            String roomId,
            String contentType,
            String content
    ) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.SUBMIT_ROOM_REPORT;
        HttpParams params = new HttpParams();
        params.put("room_id", roomId);
        // contentType is sent under the form key tag. This is a body field and is separate from
        // the method's own tag argument, which only labels the request.
        params.put("tag", contentType);
        params.put("description", content);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);
    }

    /**
     * 文字房间置顶
     *
     * @param context context
     * @param tag     tag
     * @param roomId  房间号
     * @param isTop   true-置顶，false-取消置顶
     * @return HttpModel
     */
    public static Observable<HttpModel> setRoomTop(Context context, String tag, String roomId, boolean isTop) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.SET_ROOM_TOP;
        HttpParams params = new HttpParams();
        params.put("room_id", roomId);
        // The boolean becomes the strings "1" or "0". For example, isTop=true sends is_top=1 and
        // isTop=false sends is_top=0.
        params.put("is_top", isTop ? "1" : "0");
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);
    }

    /**
     * 设置问题是否公开
     *
     * @param context 上下文
     * @param tag     标签
     * @param askId   问题ID
     * @param isOpen  是否公开
     * @return 操作结果
     */
    public static Observable<HttpModel> setQuestionPublic(Context context, String tag, String askId, QuestionPublicStatusEnum isOpen) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.SET_QUESTION_PUBLIC;
        HttpParams params = new HttpParams();
        // This headers object is never filled. It only selects the overload of
        // HttpRequests.request that takes headers, like the many other calls here that pass new
        // HttpHeaders().
        HttpHeaders httpHeaders = new HttpHeaders();
        params.put("ask_id", askId);
        // isOpen must not be null, because getCode() is called on it unconditionally. The enum
        // code, not the constant name, becomes is_public.
        params.put("is_public", isOpen.getCode());
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params, httpHeaders);
    }

    /**
     * 获取服务统计资料
     *
     * @param context 上下文
     * @param tag     标签
     * @param highId  高级分类ID
     */
    public static Observable<HttpModel<ServiceStatisticsModel>> getServiceStatistics(Context context, String tag, String highId) {
        Type type = new TypeToken<HttpModel<ServiceStatisticsModel>>() {
        }.getType();
        String url = ApiUrls.SERVICE_STATISTICS;
        HttpParams params = new HttpParams();
        // highId is sent as the query field high_cate_id. The same key is used by getServiceAreas
        // and getServiceAreaTeachers, so one category ID can drive all three screens' data.
        params.put("high_cate_id", highId);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * 获取服务属性分类
     *
     * @param context 上下文
     * @param tag     标签
     * @return 服务属性分类
     */
    public static Observable<HttpModel<ServiceAreaTeacherAttributeModel>> getServiceAreaTeacherAttribute(Context context, String tag) {
        Type type = new TypeToken<HttpModel<ServiceAreaTeacherAttributeModel>>() {
        }.getType();
        String url = ApiUrls.SERVICE_AREA_TEACHER_ATTRIBUTE;
        HttpParams params = new HttpParams();
        // The HttpParams is left empty, so the GET carries no query fields beyond whatever the
        // shared request code adds.
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * 获取服务专区的老师列表
     *
     * @param context 上下文
     * @param tag     标签
     * @param highId  高级分类ID
     * @param areaId  区域ID
     * @param way     方式
     * @param sort    排序
     * @param order   顺序
     * @return 老师列表
     */
    public static Observable<HttpModel<HttpListModel<ServiceAreaTeacherModel>>> getServiceAreaTeachers(
            Context context,
            String tag,
            String highId,
            String areaId,
            int page,
            int size,
            String attr,
            int sex,
            int way,
            SortEnum sort,
            OrderEnum order
    ) {
        Type type =
                new TypeToken<HttpModel<HttpListModel<ServiceAreaTeacherModel>>>() {
                }.getType();
        String url = ApiUrls.SERVICE_AREA_TEACHERS;
        // highId and areaId become high_cate_id and high_area_id. page and size are passed through
        // unchanged, so the caller alone controls paging here.
        HttpParams params = new HttpParams();
        params.put("high_cate_id", highId);
        params.put("high_area_id", areaId);
        params.put("page", page);
        params.put("size", size);
        // sort is sent only when it is non-null and not SYNTHESIZE. Both null and SYNTHESIZE
        // therefore produce a request with no sort key. For example, sort=SYNTHESIZE with
        // order=null sends neither sort nor order.
        if (sort != null) {
            if (sort != SortEnum.SYNTHESIZE) {
                params.put("sort", sort.getCode());
            }
        }

        // order is independent of sort. A non-null order is sent even when sort was left out
        // because it was SYNTHESIZE.
        if (order != null) {
            params.put("order", order.getCode());
        }

        // attr, sex and way are always put, unlike sort and order, so a null attr or a sex of 0
        // still produces those keys. For example, page=1, size=20 yields high_cate_id,
        // high_area_id, page=1, size=20, attr, sex and way.
        params.put("attr", attr);
        params.put("sex", sex);
        params.put("way", way);

        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * 获取服务专区信息
     *
     * @param context 上下文
     * @param tag     标签
     * @param highId  高级分类ID
     * @return 专区信息
     */
    public static Observable<HttpModel<List<ServiceAreaModel>>> getServiceAreas(Context context, String tag, String highId) {
        Type type = new TypeToken<HttpModel<List<ServiceAreaModel>>>() {
        }.getType();
        String url = ApiUrls.SERVICE_AREAS;
        HttpParams params = new HttpParams();
        params.put("high_cate_id", highId);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * 获取IMServerCard列表
     *
     * @param context context
     * @param tag     tag
     * @param page    页码
     * @return HttpListModel
     */
    public static Observable<HttpModel<HttpListModel<IMServerCardModel>>> getImServerCards(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMServerCardModel>>>() {
        }.getType();
        String url = ApiUrls.IM_SERVER_CARDS;
        // The method is held in a local variable only to pass it below. It is a plain GET, and
        // nothing else varies it.
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The page size is fixed at 20, and callers supply only page. Loading more means calling
        // again with the next page number while the size stays the same.
        params.put("size", 20);

        return HttpRequests.request(context, tag, method, url, type, params);
    }

    /**
     * Submits a report against a teacher. Unlike the HttpParams-based methods, it builds and
     * configures the OkGo POST itself instead of going through HttpRequests.request.
     */
    public static Observable<HttpModel<ReportResultModel>> pressQuestionReport(Context context, String tag, String teacherId, String contentType, String content, ArrayList<String> list) {
        // Because HttpRequests is bypassed, this method must itself set the tag, apply headers,
        // set the body, and attach a converter and adapter. Leaving out any of these steps changes
        // how the request is sent or parsed.
        PostRequest request = OkGo.post(ApiUrls.SUBMIT_REPORT);
        Type type = new TypeToken<HttpModel<ReportResultModel>>() {
        }.getType();
        // OkGo groups requests by tag, so the caller's tag lets this request be cancelled together
        // with others that share it.
        request.tag(tag);
        // The shared header setup from HttpRequestHeaders is applied to this request before the
        // body is attached, standing in for what the helper-based calls get through HttpRequests.
        HttpRequestHeaders.applyRequest(context, request);
        // LinkedHashMap keeps insertion order, so the JSON keys appear in the order they are put:
        // teacher_id, tag_name, then any optional keys.
        final LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("teacher_id", teacherId);
        param.put("tag_name", contentType);
        // feedback_info is added only for non-empty text. attachment is added only when the list
        // is non-null and has at least one entry, so an empty ArrayList sends no attachment key at
        // all.
        if (!TextUtils.isEmpty(content)) {
            param.put("feedback_info", content);
        }
        if (list != null && list.size() > 0) {
            param.put("attachment", list);
        }
        // GsonUtils turns the map into a JSON string, and upJson makes it the request body.
        request.upJson(GsonUtils.toJson(param));
        // Unlike the HttpParams-based methods, this one sends a JSON body built by hand, so
        // "attachment" goes out as a JSON array rather than a flattened form value.
        return request.converter(new GsonResponseConverter<HttpModel<ReportResultModel>>(type)).adapt(new ObservableBody());
    }

    /**
     * A POST whose only field is ask_id. The result is the untyped HttpModel, so callers get no
     * data model back.
     */
    public static Observable<HttpModel> postAskAction(Context context, String tag, String askId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.POST_ASK_ACTION;
        HttpParams params = new HttpParams();
        params.put("ask_id", askId);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);
    }

    /**
     * Posts a follow-up question on an existing ask. uid, ask_id and question are always sent.
     */
    public static Observable<HttpModel<PressQuestionModel>> pressQuestion(Context context, String tag, String uid, String askId, String question, List<String> imageIds) {
        Type type = new TypeToken<HttpModel<PressQuestionModel>>() {
        }.getType();
        String url = ApiUrls.PRESS_QUESTION;
        HttpParams params = new HttpParams();
        // The headers object stays empty and only selects the header-taking overload of
        // HttpRequests.request.
        HttpHeaders headers = new HttpHeaders();
        params.put("uid", uid);
        params.put("ask_id", askId);
        params.put("question", question);
        // image_ids is sent only for a non-null, non-empty list. The IDs are merged into one
        // string by ListUtils.joinWithComma, so the server gets a single field rather than one key
        // per image.
        if (imageIds != null && imageIds.size() > 0) {
            params.put("image_ids", ListUtils.joinWithComma(imageIds));
        }
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params, headers);
    }

    /**
     * Creates a paid normal question. Like pressQuestionReport, it sends a JSON body through a
     * hand-built OkGo POST rather than form params.
     */
    public static Observable<HttpModel<PayConsultRoomServerModel>> createNormalQuestion(Context context, String tag, NormalQuestionServerModel question) {
        Type type = new TypeToken<HttpModel<PayConsultRoomServerModel>>() {
        }.getType();
        // The map is typed Object to Object so that booleans, lists and strings can sit side by
        // side. LinkedHashMap keeps the insertion order for the serialized keys.
        LinkedHashMap<Object, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("teacher_uid", question.getTeacherUid());
        // isPublic() is put as returned, so it goes into the JSON as whatever value that getter
        // yields rather than being mapped to "1" or "0" as setRoomTop does.
        linkedHashMap.put("is_public", question.isPublic());
        linkedHashMap.put("ask", question.getAsk());
        // images is stored as the object getImages() returns and is serialized with the rest of
        // the map. pressQuestion, by contrast, joins its image IDs into one string.
        linkedHashMap.put("images", question.getImages());
        // mess_id is included only when getMessId() is non-null and non-empty. Otherwise the key
        // is missing from the JSON.
        if (!TextUtils.isEmpty(question.getMessId())) {
            linkedHashMap.put("mess_id", question.getMessId());
        }
        // The birth fields (user_name through city) are put unconditionally, so null getters still
        // produce keys. Whether Gson writes nulls out is left to GsonUtils.
        linkedHashMap.put("user_name", question.getUserName());
        linkedHashMap.put("gender", question.getGender());
        linkedHashMap.put("birthday", question.getBirthday());
        linkedHashMap.put("hours", question.getHours());
        linkedHashMap.put("bir_timestamp", question.getBirTimeStamp());
        linkedHashMap.put("is_calendar", question.getIsCalendar());
        linkedHashMap.put("province", question.getProvince());
        linkedHashMap.put("city", question.getCity());
        linkedHashMap.put("tag", question.getTag());
        // privilege_id, taken from getVipId(), is included only when non-empty, so a question
        // without a privilege sends no such key.
        if (!TextUtils.isEmpty(question.getVipId())) {
            linkedHashMap.put("privilege_id", question.getVipId());
        }
        // confirm is set to the fixed string "1". createFastTestQuestion and
        // createConsultRoomByService send the same value, so all three order-creating calls carry
        // it.
        linkedHashMap.put("confirm", "1");
        // The whole map is serialized once here, before the request exists. Any key put after this
        // line would not reach the body.
        String json = GsonUtils.toJson(linkedHashMap);
        // The request setup mirrors pressQuestionReport: tag for cancellation, shared headers,
        // JSON body, then a GsonResponseConverter built from the Type above. The ObservableBody
        // adapter makes the Observable emit the converted body.
        PostRequest request = OkGo.post(ApiUrls.CREATE_NORMAL_QUESTION);
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        request.upJson(json);
        return request.converter(new GsonResponseConverter<HttpModel<PayConsultRoomServerModel>>(type)).adapt(new ObservableBody());

    }

    /**
     * Creates a fast-test order. It uses form params through HttpRequests and sends the same birth
     * fields as createNormalQuestion, but no teacher, ask text, images, tag or privilege.
     */
    public static Observable<HttpModel<PayConsultRoomServerModel>> createFastTestQuestion(Context context, String tag, FastTestServerModel question) {
        Type type = new TypeToken<HttpModel<PayConsultRoomServerModel>>() {
        }.getType();
        String url = ApiUrls.CREATE_FAST_TEST_QUESTION;
        HttpParams params = new HttpParams();
        // The fast-test item is identified by question.getId() under the key id. mess_id below
        // stays optional under the same empty check as in createNormalQuestion.
        params.put("id", question.getId());
        if (!TextUtils.isEmpty(question.getMessId())) {
            params.put("mess_id", question.getMessId());
        }
        params.put("user_name", question.getUserName());
        params.put("gender", question.getGender());
        params.put("birthday", question.getBirthday());
        params.put("hours", question.getHours());
        params.put("bir_timestamp", question.getBirTimeStamp());
        params.put("is_calendar", question.getIsCalendar());
        params.put("province", question.getProvince());
        params.put("city", question.getCity());
        params.put("confirm", "1");
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);
    }

    /**
     * Creates a consult room for a teacher's service. Note the two tag-like arguments: tag labels
     * the request, while tag_name is a body field.
     */
    public static Observable<HttpModel<PayConsultRoomServerModel>> createConsultRoomByService(Context context, String tag, String teacherId, String serviceId, String tag_name, String vipId) {
        Type type = new TypeToken<HttpModel<PayConsultRoomServerModel>>() {
        }.getType();
        String url = ApiUrls.CREATE_CONSULT_ROOM_BY_SERVICE;
        HttpParams params = new HttpParams();
        params.put("teacher_uid", teacherId);
        params.put("service_id", serviceId);
        // tag_name goes under the form key tag, and vipId under privilege_id, each only when
        // non-empty. For example, tag_name="" and vipId=null send only teacher_uid, service_id and
        // confirm=1.
        if (!TextUtils.isEmpty(tag_name)) {
            params.put("tag", tag_name);
        }
        if (!TextUtils.isEmpty(vipId)) {
            params.put("privilege_id", vipId);
        }
        params.put("confirm", "1");
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);

    }


    /**
     * A GET with an empty HttpParams, so no query fields are added here.
     */
    public static Observable<HttpModel<PreSales>> getPreSales(Context context, String tag) {
        Type type = new TypeToken<HttpModel<PreSales>>() {
        }.getType();
        String url = ApiUrls.PRE_SALES;
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * The order ID is posted under the generic key id, not order_id as postOrderDetail uses.
     */
    public static Observable<HttpModel> postOrderId(Context context, String tag, String orderId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.POST_ORDER_ID;
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);
    }

    /**
     * A GET with no fields, parsed into UserFrameImageModel.
     */
    public static Observable<HttpModel<UserFrameImageModel>> getUserFrameImages(Context context, String tag) {
        Type type = new TypeToken<HttpModel<UserFrameImageModel>>() {
        }.getType();
        String url = ApiUrls.USER_FRAME_IMAGES;
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * Pages of 20 feeds: the caller supplies page, and size is fixed. An empty headers object
     * selects the header overload.
     */
    public static Observable<HttpModel<HttpListModel<ServerUserFeedModel>>> getUserFeeds(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<ServerUserFeedModel>>>() {
        }.getType();
        String url = ApiUrls.USER_FEEDS;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 20);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, new HttpHeaders());
    }

    /**
     * This uses the HttpRequests.request overload without any params object, so no HttpParams is
     * created at all.
     */
    public static Observable<HttpModel<List<BaziLabel>>> getBaziLabels(Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<BaziLabel>>>() {
        }.getType();
        String url = ApiUrls.BAZI_LABELS;
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type);
    }

    /**
     * 获取用户八字信息
     *
     * @param context 上下文
     * @param tag     标签
     * @param askId   问题ID
     * @return 用户八字信息
     */
    public static Observable<HttpModel<UserBaziInfoModel>> getUserBaziInfo(Context context, String tag, String askId) {
        // askId is sent as ask_id on a GET, the same key addUserBazi posts, so both calls refer to
        // the same question's birth data.
        Type type = new TypeToken<HttpModel<UserBaziInfoModel>>() {
        }.getType();
        String url = ApiUrls.USER_BAZI_INFO;
        HttpParams params = new HttpParams();
        params.put("ask_id", askId);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * Parsed as ArrayList<BannerModel.Banner> with no query fields. The empty params and headers
     * only choose the full overload.
     */
    public static Observable<HttpModel<ArrayList<BannerModel.Banner>>> getHomeEntries(Context context, String tag) {
        Type type = new TypeToken<HttpModel<ArrayList<BannerModel.Banner>>>() {
        }.getType();
        String url = ApiUrls.HOME_ENTRIES;
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, new HttpParams(), new HttpHeaders());
    }

    /**
     * Same shape as getHomeEntries, but with a different endpoint and element model.
     */
    public static Observable<HttpModel<ArrayList<IndexToolsModel>>> getIndexTools(Context context, String tag) {
        Type type = new TypeToken<HttpModel<ArrayList<IndexToolsModel>>>() {
        }.getType();
        String url = ApiUrls.INDEX_TOOLS;
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, new HttpParams(), new HttpHeaders());
    }

    /**
     * Fetches ranking lists. isAll, size, role and teacherId shape the query, and v is fixed.
     */
    public static Observable<HttpModel<ServerTopListAllModel>> getTopListAll(Context context, String tag, boolean isAll, int size, String role, String teacherId) {
        Type type = new TypeToken<HttpModel<ServerTopListAllModel>>() {
        }.getType();
        String url = ApiUrls.TOP_LIST_ALL;
        HttpParams params = new HttpParams();
        // The boolean is sent as the integer 1 or 0.
        params.put("is_all", isAll ? 1 : 0);
        params.put("size", size);
        // role is sent under the key type and teacherId under the key sort, each only when
        // non-empty. For example, isAll=false, size=10, role="" and teacherId="7" send is_all=0,
        // size=10, sort=7 and v=2.
        if (!TextUtils.isEmpty(role)) {
            params.put("type", role);
        }
        if (!TextUtils.isEmpty(teacherId)) {
            params.put("sort", teacherId);
        }
        // v is always the integer 2, whatever the other arguments are.
        params.put("v", 2);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, new HttpHeaders());
    }

    /**
     * Lists IM server cards for a user. When a coupon is given, it is passed so the listing can
     * take it into account.
     */
    public static Observable<HttpModel<HttpListModel<IMServerCardModel>>> getImServerCardsWithCoupon(Context context, String tag, String uid, String couponId) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMServerCardModel>>>() {
        }.getType();
        String url = ApiUrls.IM_SERVER_CARDS_WITH_COUPON;
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        // user_coupon_id is omitted for a null or empty couponId, leaving only uid in the query.
        if (!TextUtils.isEmpty(couponId)) {
            params.put("user_coupon_id", couponId);
        }
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * Only size is sent, fixed at 10, and there is no page field, so this always asks for a single
     * batch.
     */
    public static Observable<HttpModel<ServerCategoryModel>> getServerCategory(Context context, String tag) {
        Type type = new TypeToken<HttpModel<ServerCategoryModel>>() {
        }.getType();
        String url = ApiUrls.SERVER_CATEGORY;
        HttpParams params = new HttpParams();
        params.put("size", 10);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, new HttpHeaders());
    }

    /**
     * A GET for one user by uid. The returned HttpModel wraps the shared login User model.
     */
    public static Observable<HttpModel<User>> getUserInfo(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiUrls.USER_INFO;
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        return HttpRequests.request(context, tag, method, url, type, params, new HttpHeaders());
    }

    public static Observable<HttpModel<ServerTeaListModel>> getTeaList(Context context, String tag, int page) {
        // Unlike most list calls here, no size is sent, so the page length is whatever the server
        // uses by default.
        Type type = new TypeToken<HttpModel<ServerTeaListModel>>() {
        }.getType();
        String url = ApiUrls.TEA_LIST;
        // The page argument is added to the params, so each call fetches the requested page.
        HttpParams params = new HttpParams();
        params.put("page", page);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, new HttpHeaders());
    }

    /**
     * 获取平台推荐
     *
     * @param context    上下文
     * @param tag        tag
     * @param askTeacher 当前老师
     * @return 推荐数据
     */
    public static Observable<HttpModel<PlatformRecommendTeacherModel>> getPlatformRecommendTeacher(Context context, String tag, String askTeacher) {
        Type type = new TypeToken<HttpModel<PlatformRecommendTeacherModel>>() {
        }.getType();
        String url = ApiUrls.PLATFORM_RECOMMEND_TEACHER;
        HttpParams params = new HttpParams();
        // askTeacher is sent as teacher_uid. The sibling getPlatformRecommendBySource instead
        // sends source and an optional ignore_teacher.
        params.put("teacher_uid", askTeacher);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * Pages of 20 shop entries, with the caller choosing the page.
     */
    public static Observable<HttpModel<HttpListModel<ShopInfo>>> getShopInfoList(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<ShopInfo>>>() {
        }.getType();
        String url = ApiUrls.SHOP_INFO_LIST;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 20);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * Lists teachers in a category. cateId becomes high_cate_id and the tagId argument is sent
     * under the key size.
     */
    public static Observable<HttpModel<ServerCategoryTeacherListModel>> getCategoryTeachers(Context context, String tag, int page, int tagId, String cateId, SortEnum sort, OrderEnum order) {
        Type type = new TypeToken<HttpModel<ServerCategoryTeacherListModel>>() {
        }.getType();
        String url = ApiUrls.CATEGORY_TEACHERS;
        HttpParams params = new HttpParams();
        params.put("high_cate_id", cateId);
        params.put("page", page);
        params.put("size", tagId);
        // The sort and order rules match getServiceAreaTeachers: a null or SYNTHESIZE sort sends
        // no sort key, and a non-null order is sent regardless of sort.
        if (sort != null) {
            if (sort != SortEnum.SYNTHESIZE) {
                params.put("sort", sort.getCode());
            }
        }

        if (order != null) {
            params.put("order", order.getCode());
        }
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, new HttpHeaders());
    }

    /**
     * A GET for server banners with no fields, parsed into ServerBannerModel.
     */
    public static Observable<HttpModel<ServerBannerModel>> getServerBanners(Context context, String tag) {
        Type type = new TypeToken<HttpModel<ServerBannerModel>>() {
        }.getType();
        String url = ApiUrls.SERVER_BANNERS;
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, new HttpParams(), new HttpHeaders());
    }

    /**
     * A GET with empty params, parsed into RetainModel.
     */
    public static Observable<HttpModel<RetainModel>> getRetainInfo(Context context, String tag) {
        Type type = new TypeToken<HttpModel<RetainModel>>() {
        }.getType();
        String url = ApiUrls.RETAIN_INFO;
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * 获取举报标签
     *
     * @param context 上下文
     * @param tag     标签
     * @return 标签列表
     */
    public static Observable<HttpModel<List<TagModel>>> getTags(Context context, String tag) {
        // The HttpParams is created but left empty, so the tag list request carries no filters.
        Type type = new TypeToken<HttpModel<List<TagModel>>>() {
        }.getType();
        String url = ApiUrls.TAGS;
        HttpParams params = new HttpParams();
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }


    /**
     * teacherId is sent as to_user_id, with fixed pages of 20.
     */
    public static Observable<HttpModel<HttpListModel<ReportModel>>> getReportList(Context context, String tag, String teacherId, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<ReportModel>>>() {
        }.getType();
        String url = ApiUrls.REPORT_LIST;
        HttpParams params = new HttpParams();
        params.put("to_user_id", teacherId);
        params.put("page", page);
        params.put("size", 20);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * Pages of 20 recommended fast tests. The result is parsed into RecommendFastTestServerModel
     * rather than an HttpListModel.
     */
    public static Observable<HttpModel<RecommendFastTestServerModel>> getRecommendFastTests(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<RecommendFastTestServerModel>>() {
        }.getType();
        String url = ApiUrls.RECOMMEND_FAST_TESTS;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 20);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * The response is parsed with HttpModel<ServerRecentBuyModel>, but the declared return type is
     * the raw Observable<HttpModel>, so callers see data without its generic type.
     */
    public static Observable<HttpModel> getRecentBuys(Context context, String tag, String highCateId) {
        Type type = new TypeToken<HttpModel<ServerRecentBuyModel>>() {
        }.getType();
        String url = ApiUrls.RECENT_BUYS;
        HttpParams params = new HttpParams();
        // high_cate_id is sent only when non-empty, so a null or "" category asks without that
        // filter.
        if (!TextUtils.isEmpty(highCateId)) {
            params.put("high_cate_id", highCateId);
        }
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, new HttpHeaders());
    }

    /**
     * Same response model as getRecentBuys, on a different endpoint, with no fields and a typed
     * return.
     */
    public static Observable<HttpModel<ServerRecentBuyModel>> getRecentBuyList(Context context, String tag) {
        Type type = new TypeToken<HttpModel<ServerRecentBuyModel>>() {
        }.getType();
        String url = ApiUrls.RECENT_BUY_LIST;
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, new HttpParams(), new HttpHeaders());
    }

    /**
     * uid is sent as teacher_uid and the askId argument under the key type.
     */
    public static Observable<HttpModel<QuesListModel>> getQuesList(Context context, String tag, String uid, String askId) {
        Type type = new TypeToken<HttpModel<QuesListModel>>() {
        }.getType();
        String url = ApiUrls.QUES_LIST;
        HttpParams params = new HttpParams();
        params.put("teacher_uid", uid);
        params.put("type", askId);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * limit is fixed at 4, and uid and ask_id are always sent.
     */
    public static Observable<HttpModel<List<RecommendTeacherModel>>> getRecommendTeachers(Context context, String tag, String uid, String askId) {
        Type type = new TypeToken<HttpModel<List<RecommendTeacherModel>>>() {
        }.getType();
        String url = ApiUrls.RECOMMEND_TEACHERS;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("uid", uid);
        params.put("limit", 4);
        params.put("ask_id", askId);

        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, headers);
    }

    /**
     * A GET with no fields, parsed as an HttpListModel of RecommLiveModel.
     */
    public static Observable<HttpModel<HttpListModel<RecommLiveModel>>> getRecommLives(Context context, String tag) {
        Type type = new TypeToken<HttpModel<HttpListModel<RecommLiveModel>>>() {
        }.getType();
        String url = ApiUrls.RECOMM_LIVES;
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, new HttpParams(), new HttpHeaders());
    }

    /**
     * A single live recommendation for one teacher, with uid sent as teacher_uid.
     */
    public static Observable<HttpModel<RecommLiveModel>> getRecommLive(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<RecommLiveModel>>() {
        }.getType();
        String url = ApiUrls.RECOMM_LIVE;
        HttpParams params = new HttpParams();
        params.put("teacher_uid", uid);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, new HttpHeaders());
    }

    /**
     * size is fixed at 5, with no page field.
     */
    public static Observable<HttpModel<List<RecommFmModel>>> getRecommFms(Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<RecommFmModel>>>() {
        }.getType();
        String url = ApiUrls.RECOMM_FMS;
        HttpParams params = new HttpParams();
        params.put("size", 5);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, new HttpHeaders());
    }

    /**
     * Fetches one question by ask_id. The headers object is empty.
     */
    public static Observable<HttpModel<QuesInfoModel>> getQuesInfo(Context context, String tag, String askId) {
        Type type = new TypeToken<HttpModel<QuesInfoModel>>() {
        }.getType();
        String url = ApiUrls.QUES_INFO;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("ask_id", askId);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, headers);
    }

    /**
     * source.getType() supplies the class query field. A null source throws NullPointerException
     * before any request is built.
     */
    public static Observable<HttpModel<List<BannerModel.Banner>>> getBanners(Context context, String tag, AdSourceEnum source) {
        Type type = new TypeToken<HttpModel<List<BannerModel.Banner>>>() {
        }.getType();
        String url = ApiUrls.BANNERS;
        HttpParams params = new HttpParams();
        params.put("class", source.getType());
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, new HttpHeaders());
    }

    /**
     * status is sent as answer_status and passed through unchanged.
     */
    public static Observable<HttpModel<List<BannerModel.Banner>>> getAnswerBanners(Context context, String tag, int status) {
        Type type = new TypeToken<HttpModel<List<BannerModel.Banner>>>() {
        }.getType();
        String url = ApiUrls.ANSWER_BANNERS;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("answer_status", status);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, headers);
    }


    /**
     * The Type local is named type_ because the int parameter already takes the name type. That
     * int becomes ask_type.
     */
    public static Observable<HttpModel<HttpListModel<NormalQuickInfoModel>>> getNormalQuickInfos(Context context, String tag, int page, int type, boolean isEvaluate) {
        Type type_ = new TypeToken<HttpModel<HttpListModel<NormalQuickInfoModel>>>() {
        }.getType();
        String url = ApiUrls.NORMAL_QUICK_INFOS;
        HttpParams params = new HttpParams();
        params.put("ask_type", type);
        // Passing isEvaluate=true sends evaluate=0, while false leaves the key out. A true
        // argument therefore maps to the value 0, not 1.
        if (isEvaluate) {
            params.put("evaluate", 0);
        }
        // page varies with the caller, and size stays fixed at 20.
        params.put("page", page);
        params.put("size", 20);

        return HttpRequests.request(context, tag, HttpMethod.GET, url, type_, params, new HttpHeaders());
    }


    /**
     * 获取平台老师推荐
     *
     * @param context  上下文
     * @param tag      标签
     * @param source   来源类型
     * @param teacherId 排除老师ID
     */
    public static Observable<HttpModel<PlatformRecommendTeacherModel>> getPlatformRecommendBySource(Context context, String tag, String source, String teacherId) {
        Type type = new TypeToken<HttpModel<PlatformRecommendTeacherModel>>() {
        }.getType();
        String url = ApiUrls.PLATFORM_RECOMMEND_BY_SOURCE;
        HttpParams params = new HttpParams();
        // source is always sent, even if null.
        params.put("source", source);

        // ignore_teacher is added only for a non-empty teacherId, so that teacher can be left out
        // of the recommendation.
        if(!TextUtils.isEmpty(teacherId)) {
            params.put("ignore_teacher", teacherId);
        }
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * 获取免费聊天限制条件
     *
     * @param context     上下文
     * @param tag         标签
     * @param roomId      房间ID
     * @param message_num 消息数
     */
    public static Observable<HttpModel<FreeChatLimitModel>> getFreeChatLimit(Context context, String tag, String roomId, int message_num) {
        Type type = new TypeToken<HttpModel<FreeChatLimitModel>>() {
        }.getType();
        String url = ApiUrls.FREE_CHAT_LIMIT;
        HttpParams params = new HttpParams();
        // message_num is posted under the shorter key msg_num, next to room_id. Unlike most
        // lookups here, this one is a POST.
        params.put("room_id", roomId);
        params.put("msg_num", message_num);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);

    }

    /**
     * Pages of 20 category items. Only the endpoint depends on isAlternative.
     */
    public static Observable<HttpModel<HttpListModel<ServerCategoryTeacherListModel.CategoryItem>>> getCategoryItems(
            Context context, String tag,
            boolean isAlternative,
            int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<ServerCategoryTeacherListModel.CategoryItem>>>() {
        }.getType();
        // isAlternative=true selects CATEGORY_ITEMS_ALT and false selects CATEGORY_ITEMS. The
        // parameters and response type are the same for both.
        String url = isAlternative ? ApiUrls.CATEGORY_ITEMS_ALT : ApiUrls.CATEGORY_ITEMS;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 20);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * A POST with no fields and empty headers. The request consists of the endpoint call alone.
     */
    public static Observable<HttpModel> postSimpleAction(Context context, String tag) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.POST_SIMPLE_ACTION;
        HttpParams params = new HttpParams();
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params, new HttpHeaders());
    }

    /**
     * The int parameter takes the name type, so the Gson Type local is type_. The int is sent as
     * the query field type.
     */
    public static Observable<HttpModel<BannerModel.Banner>> getBannerByType(Context context, String tag, int type) {
        Type type_ = new TypeToken<HttpModel<BannerModel.Banner>>() {
        }.getType();
        String url = ApiUrls.BANNER_BY_TYPE;
        HttpParams params = new HttpParams();
        params.put("type", type);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type_, params, new HttpHeaders());
    }

    /**
     * Pages of 20 listener entries, with empty headers.
     */
    public static Observable<HttpModel<HttpListModel<ListenerInfoModel>>> getListenerInfos(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<ListenerInfoModel>>>() {
        }.getType();
        String url = ApiUrls.LISTENER_INFOS;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("page", page);
        params.put("size", 20);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, headers);
    }

    /**
     * applyId is sent as apply_id. The list type is HttpListModel, although no page or size is
     * sent.
     */
    public static Observable<HttpModel<HttpListModel<JoinQuesItem>>> getJoinQuesItems(Context context, String tag, String applyId) {
        Type type = new TypeToken<HttpModel<HttpListModel<JoinQuesItem>>>() {
        }.getType();
        String url = ApiUrls.JOIN_QUES_ITEMS;
        HttpParams params = new HttpParams();
        params.put("apply_id", applyId);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);

    }

    /**
     * This uses the overload with no params, like getBaziLabels, so the GET carries no fields.
     */
    public static Observable<HttpModel<JoinModel>> getJoinModel(Context context, String tag) {
        Type type = new TypeToken<HttpModel<JoinModel>>() {
        }.getType();
        String url = ApiUrls.JOIN_MODEL;
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type);
    }


    /**
     * 获取首页推荐列表
     *
     * @param context  上下文
     * @param tag      标签
     * @param pageSize 页大小
     * @param page     页码
     * @return 推荐列表
     */
    public static Observable<HttpModel<HttpListModel<HomeRecommModel>>> getHomeRecomm(Context context, String tag, int pageSize, int page) {
        // Both paging values come from the caller, unlike the fixed size of 20 used elsewhere in
        // this class.
        Type type = new TypeToken<HttpModel<HttpListModel<HomeRecommModel>>>() {
        }.getType();

        String url = ApiUrls.HOME_RECOMM;
        HttpParams params = new HttpParams();
        params.put("size", pageSize);
        params.put("page", page);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, new HttpHeaders());
    }

    public static Observable<HttpModel<HttpListModel<HomeRecommModel>>> getHomeRecommByState(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<HomeRecommModel>>>() {
        }.getType();
        // The endpoint is chosen on every call from the debug flag: debug mode uses HOME_RECOMM,
        // and any other mode uses HOME_RECOMM_ALT. page and v=2 are sent either way.
        String url = AppConfig.ConfigHolder().isDebugMode()?
                ApiUrls.HOME_RECOMM: ApiUrls.HOME_RECOMM_ALT;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("v", 2);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * The fast-test ID is an int here and goes under id, with pages of 20.
     */
    public static Observable<HttpModel<HttpListModel<FastTestEvaluateModel>>> getFastTestEvaluates(Context context,
                                                                                                  String tag,
                                                                                                  int id,
                                                                                                  int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<FastTestEvaluateModel>>>() {
        }.getType();
        String url = ApiUrls.FAST_TEST_EVALUATES;
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("page", page);
        params.put("size", 20);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * The same int id key as getFastTestEvaluates, for the detail of one fast test.
     */
    public static Observable<HttpModel<FastTestDetailModel>> getFastTestDetail(Context context, String tag, int id) {

        Type type = new TypeToken<HttpModel<FastTestDetailModel>>() {
        }.getType();
        String url = ApiUrls.FAST_TEST_DETAIL;
        HttpParams params = new HttpParams();
        params.put("id", id);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * A no-params GET, parsed into RefundCountModel.
     */
    public static Observable<HttpModel<RefundCountModel>> getRefundCount(Context context, String tag) {
        Type type = new TypeToken<HttpModel<RefundCountModel>>() {
        }.getType();
        String url = ApiUrls.REFUND_COUNT;
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type);
    }

    public static Observable<HttpModel<EvaluateModel>> getEvaluate(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<EvaluateModel>>() {
        }.getType();
        // The ID is appended to the URL by plain concatenation, with no separator added here. For
        // example, id "42" yields EVALUATE followed directly by 42, and a null id appends the text
        // null.
        String url = ApiUrls.EVALUATE + id;
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }



    /**
     * This uses the same BANNERS endpoint as getBanners, with class taken from
     * AdSourceEnum.RECOMMEND instead of a caller-supplied source.
     */
    public static Observable<HttpModel<ArrayList<BannerModel.Banner>>> getBannerRecommend(Context context, String tag) {
        Type type = new TypeToken<HttpModel<ArrayList<BannerModel.Banner>>>() {
        }.getType();
        String url = ApiUrls.BANNERS;
        HttpParams params = new HttpParams();
        params.put("class", AdSourceEnum.RECOMMEND.getType());
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, new HttpHeaders());
    }

    /**
     * The id argument is sent as room_id.
     */
    public static Observable<HttpModel<ConsultantInfoModel>> getConsultantInfo(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<ConsultantInfoModel>>() {
        }.getType();
        String url = ApiUrls.CONSULTANT_INFO;
        HttpParams params = new HttpParams();
        params.put("room_id", id);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * Reads a consult room's status by room_id. The result model is the one the websocket package
     * uses.
     */
    public static Observable<HttpModel<ConsultRoomStatusModel>> getConsultRoomStatus(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<ConsultRoomStatusModel>>() {
        }.getType();
        String url = ApiUrls.CONSULT_ROOM_STATUS;
        HttpParams params = new HttpParams();
        params.put("room_id", id);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * The complaint is identified by the generic key id.
     */
    public static Observable<HttpModel<ComplaintDetailModel>> getComplaintDetail(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<ComplaintDetailModel>>() {
        }.getType();
        String url = ApiUrls.COMPLAINT_DETAIL;
        HttpParams params = new HttpParams();
        params.put("id", id);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * A no-params GET, with the list parsed as HttpListModel<RewardModel>.
     */
    public static Observable<HttpModel<HttpListModel<RewardModel>>> getRewards(Context context, String tag) {
        Type type = new TypeToken<HttpModel<HttpListModel<RewardModel>>>() {
        }.getType();
        String url = ApiUrls.REWARDS;
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type);
    }

    /**
     * uid is sent as to_uid, with pages of 20.
     */
    public static Observable<HttpModel<HttpListModel<RecordModel>>> getRecords(Context context, String tag, String uid, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<RecordModel>>>() {
        }.getType();
        String url = ApiUrls.RECORDS;
        HttpParams params = new HttpParams();
        params.put("to_uid", uid);
        params.put("page", page);
        params.put("size", 20);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * Pages of 20 chat records, with empty headers.
     */
    public static Observable<HttpModel<HttpListModel<ChatInfoModel>>> getChatInfos(Context context, String tag, int page) {

        Type type = new TypeToken<HttpModel<HttpListModel<ChatInfoModel>>>() {
        }.getType();
        String url = ApiUrls.CHAT_INFOS;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 20);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, new HttpHeaders());
    }

    public static Observable<HttpModel<HttpListModel<CallInfoModel>>> getCallInfos(Context context, String tag, int page) {

        Type type = new TypeToken<HttpModel<HttpListModel<CallInfoModel>>>() {
        }.getType();
        String url = ApiUrls.CALL_INFOS;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // v is the string "2" here, where getTopListAll and getHomeRecommByState pass the integer
        // 2.
        params.put("page", page);
        params.put("v", "2");
        params.put("size", 20);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, headers);
    }


    /**
     * This uses the BANNERS endpoint with the literal class value 27 rather than an AdSourceEnum
     * lookup.
     */
    public static Observable<HttpModel<ArrayList<BannerModel.Banner>>> getRecommBanners(Context context, String tag) {

        Type type = new TypeToken<HttpModel<ArrayList<BannerModel.Banner>>>() {
        }.getType();
        String url = ApiUrls.BANNERS;
        HttpParams params = new HttpParams();
        params.put("class", 27);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params, new HttpHeaders());
    }




    /**
     * 获取评估信息
     */
    public static Observable<HttpModel<AssessInfoModel>> getAssessInfo(Context context, String tag) {
        // The params object is empty, so the GET carries no fields.
        Type type = new TypeToken<HttpModel<AssessInfoModel>>() {
        }.getType();
        String url = ApiUrls.ASSESS_INFO;
        HttpParams params = new HttpParams();
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * Pages of 20, parsed into ServerCategoryTeacherListModel, the same model getCategoryTeachers
     * returns.
     */
    public static Observable<HttpModel<ServerCategoryTeacherListModel>> getServerCategoryTeachers(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<ServerCategoryTeacherListModel>>() {
        }.getType();
        String url = ApiUrls.SERVER_CATEGORY_TEACHERS;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 20);
        return HttpRequests.request(context, tag, HttpMethod.GET, url, type, params);
    }

    /**
     * The feedback text is posted as content, with no other fields.
     */
    public static Observable<HttpModel> postFeedback(Context context, String tag, String content) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.POST_FEEDBACK;
        HttpParams params = new HttpParams();
        params.put("content", content);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);
    }

    public static Observable<HttpModel> submitRefund(Context context, String tag, int type, String orderId, String reason) {
        Type type_ = new TypeToken<HttpModel>() {
        }.getType();
        // type chooses the endpoint: it is compared with RefundTypeEnum.CONSULT.getCode(), so a
        // match posts to SUBMIT_REFUND_CONSULT and any other int posts to SUBMIT_REFUND. id and
        // reason are sent the same way on both.
        String url = type == RefundTypeEnum.CONSULT.getCode() ? ApiUrls.SUBMIT_REFUND_CONSULT : ApiUrls.SUBMIT_REFUND;
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        params.put("reason", reason);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type_, params);
    }

    /**
     * Cancels by posting the order ID under id to CANCEL_ORDER.
     */
    public static Observable<HttpModel> cancelOrderById(Context context, String tag, String orderId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.CANCEL_ORDER;
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);
    }

    /**
     * closeConsultRoom and endConsultRoom send the same room_id field to different endpoints, so
     * callers choose the action by which method they call.
     */
    public static Observable<HttpModel> closeConsultRoom(Context context, String tag, String roomId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.CLOSE_CONSULT_ROOM;
        HttpParams params = new HttpParams();
        params.put("room_id", roomId);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);
    }

    public static Observable<HttpModel> endConsultRoom(Context context, String tag, String roomId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.END_CONSULT_ROOM;
        HttpParams params = new HttpParams();
        params.put("room_id", roomId);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);
    }

    /**
     * The room ID is posted under the key id, not room_id as in the other room calls.
     */
    public static Observable<HttpModel> confirmRoom(Context context, String tag, String roomId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.CONFIRM_ROOM;
        HttpParams params = new HttpParams();
        params.put("id", roomId);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params, new HttpHeaders());
    }

    /**
     * The arguments are sent under other keys: ask becomes source, addQuestion becomes teacher_id
     * and roomId becomes service_id. The last two are sent only when non-empty.
     */
    public static Observable<HttpModel<CreateConsultingRoomModel>> createConsultRoom(Context context, String tag, String ask, String addQuestion, String roomId) {
        Type type = new TypeToken<HttpModel<CreateConsultingRoomModel>>() {
        }.getType();
        String url = ApiUrls.CREATE_CONSULT_ROOM;
        HttpParams params = new HttpParams();
        params.put("source", ask);
        if (!TextUtils.isEmpty(addQuestion)) {
            params.put("teacher_id", addQuestion);
        }
        if (!TextUtils.isEmpty(roomId)) {
            params.put("service_id", roomId);
        }
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params, new HttpHeaders());
    }


    /**
     * Posts user_id to CREATE_CONSULT_ROOM_FOR_USER.
     */
    public static Observable<HttpModel<CreateConsultingRoomModel>> createConsultRoomForUser(Context context, String tag, String userId) {
        Type type = new TypeToken<HttpModel<CreateConsultingRoomModel>>() {
        }.getType();
        String url = ApiUrls.CREATE_CONSULT_ROOM_FOR_USER;
        HttpParams params = new HttpParams();
        params.put("user_id", userId);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params, new HttpHeaders());
    }

    /**
     * This posts to the same CREATE_CONSULT_ROOM_FOR_USER endpoint as createConsultRoomForUser,
     * but sends the ID under answer_uid instead of user_id.
     */
    public static Observable<HttpModel<CreateConsultingRoomModel>> createConsultRoomForAnswer(Context context, String tag, String answeId) {
        Type type = new TypeToken<HttpModel<CreateConsultingRoomModel>>() {
        }.getType();
        String url = ApiUrls.CREATE_CONSULT_ROOM_FOR_USER;
        HttpParams params = new HttpParams();
        params.put("answer_uid", answeId);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params, new HttpHeaders());
    }

    /**
     * The url parameter is the image address and is posted as image. The endpoint is held in url_,
     * askId goes as order_id and cardId as tarot_id, along with the image's width and height.
     */
    public static Observable<HttpModel<Object>> submitTarotImage(Context context, String tag, String askId, String cardId, String url, int width, int height) {
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        String url_ = ApiUrls.SUBMIT_TAROT_IMAGE;
        HttpParams params = new HttpParams();
        params.put("order_id", askId);
        params.put("tarot_id", cardId);
        params.put("image_width", width);
        params.put("image_height", height);
        params.put("image", url);
        return HttpRequests.request(context, tag, HttpMethod.POST, url_, type, params);
    }

    /**
     * Posts room_id to END_ROOM_BY_ROOM_ID, a separate endpoint from END_CONSULT_ROOM.
     */
    public static Observable<HttpModel> endRoomByRoomId(Context context, String tag, String roomId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url_ = ApiUrls.END_ROOM_BY_ROOM_ID;
        HttpParams params = new HttpParams();
        params.put("room_id", roomId);
        return HttpRequests.request(context, tag, HttpMethod.POST, url_, type, params);
    }

    public static Observable<HttpModel<CommitComplainModel>> commitComplain(Context context, String tag, String askId, String reason, String description) {
        Type type = new TypeToken<HttpModel<CommitComplainModel>>() {
        }.getType();
        // This posts to COMPLAINT_DETAIL, the same constant that getComplaintDetail reads with
        // GET, sending ask_id, reason and description.
        String url = ApiUrls.COMPLAINT_DETAIL;
        HttpParams params = new HttpParams();
        params.put("ask_id", askId);
        params.put("reason", reason);
        params.put("description", description);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);
    }

    public static Observable<HttpModel> postOrderDetail(Context context, String tag, String teacherId, String orderId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        // The URL is ORDER_DETAIL, then File.separator (which is "/" on Android), then teacherId.
        // For example, teacherId "15" gives ORDER_DETAIL + "/15". String.concat throws
        // NullPointerException when teacherId is null.
        String url_ = ApiUrls.ORDER_DETAIL.concat(File.separator).concat(teacherId);
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        return HttpRequests.request(context, tag, HttpMethod.POST, url_, type, params);
    }


    public static Observable<HttpModel> postRefundAction(Context context, String tag, String orderId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        // The order ID is posted under id.
        String url_ = ApiUrls.REFUND_ACTION;
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        return HttpRequests.request(context, tag, HttpMethod.POST, url_, type, params);
    }

    public static Observable<HttpModel> postTeacherAction(Context context, String tag, String teacherId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        // teacherId is posted as teacher_uid.
        String url_ = ApiUrls.TEACHER_ACTION;
        HttpParams params = new HttpParams();
        params.put("teacher_uid", teacherId);
        return HttpRequests.request(context, tag, HttpMethod.POST, url_, type, params);
    }

    public static Observable<HttpModel> uploadExamVoices(Context context, String tag, String applyId, String examId, List<File> files) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.UPLOAD_EXAM_VOICES;
        HttpParams params = new HttpParams();
        params.put("apply_id", applyId);
        params.put("exam_id", examId);
        // All files are added under the single key voice[], next to apply_id and exam_id, in one
        // POST.
        params.putFileParams("voice[]", files);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);
    }

    public static Observable<HttpModel> postIdInfo(Context context, String tag, String value) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.POST_ID_INFO;
        HttpParams params = new HttpParams();
        // value is posted under the generic key id.
        params.put("id", value);
        return HttpRequests.request(context, tag, HttpMethod.POST, url, type, params);
    }

}
