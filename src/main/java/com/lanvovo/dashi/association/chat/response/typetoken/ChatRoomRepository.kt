/*
 * Builds the network requests behind a chat room screen, covering room settings and members,
 * course videos, practices, coupons and questions, FM shares and dynamics. Each method returns the
 * RxJava Observable produced by RxRequestUtil.request. Most methods follow one pattern: capture
 * the full generic response type in a Gson TypeToken, fill an OkGo HttpParams with form fields,
 * then pass the HTTP method, URL, type and params to RxRequestUtil. The class keeps no state apart
 * from the constant TAG, so its calls are independent and can be made in any order. Room settings
 * all go through updateRoomInfo, which the setters feed with one key and one value, with booleans
 * sent as "1" or "0".
 */
package com.lanvovo.dashi.association.chat.response.typetoken

import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.lanvovo.dashi.association.chat.info.model.bean.CourseAskModel
import com.lanvovo.dashi.association.chat.info.model.bean.CourseCouponModel
import com.lanvovo.dashi.association.chat.info.model.bean.CoursePracticeModel
import com.lanvovo.dashi.association.chat.info.model.bean.CourseVideoModel
import com.lanvovo.dashi.association.chat.info.model.bean.FmModel
import com.lanvovo.dashi.association.chat.info.model.bean.ResponseStatusModel
import com.lanvovo.dashi.livestream.model.GroupUser
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel
import com.talvavan.lingjidashi.base.lib.api.ApiContracts
import com.talvavan.lingjidashi.base.lib.config.ApiConstants
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.scene.base.BaseRepository
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import io.reactivex.Observable


/** The FM share's path (no holder in the app names it). */
private val GROUP_ADD_FMS = ApiConstants.BASE_URL + "group/add/fms"

class ChatRoomRepository : BaseRepository() {

    /**
     * Methods with no tag parameter pass this string to RxRequestUtil, while those that have one
     * forward the caller's tag.
     */
    private val TAG = "RoomIMRepository"

    fun getCourseVideos(
        context: Context?,
        tag: String?,
        courseId: String
    ): Observable<HttpModel<HttpListModel<CourseVideoModel>>> {
        // The anonymous TypeToken subclass keeps the nested generic type at runtime despite
        // erasure, so Gson can deserialize the list items as CourseVideoModel rather than raw
        // maps. Each method below builds its own token this way.
        val typeToken = object :
            TypeToken<HttpModel<HttpListModel<CourseVideoModel>>?>() {}.type
        val params = HttpParams()
        // The course is identified by the plain "id" field here, while the practices and asks
        // requests send it as "course_id".
        params.put("id", courseId)
        return RxRequestUtil.request(
            context,
            tag,
            HttpMethod.GET,
            ApiContracts.COURSE_VIDEOS,
            typeToken,
            params
        )
    }

    fun replyDynamic(
        context: Context?,
        tag: String?,
        replyType: String,
        id: String
    ): Observable<HttpModel<Any>> {
        val typeToken = object : TypeToken<HttpModel<Any>?>() {}.type
        val params = HttpParams()
        // Both values are forwarded unchanged, and any check on the reply type is left to the
        // server.
        params.put("reply_type", replyType)
        params.put("id", id)
        return RxRequestUtil.request(
            context,
            tag,
            HttpMethod.POST,
            ApiContracts.DYNAMIC_REPLY,
            typeToken,
            params
        )
    }

    fun addVideosToCourse(
        context: Context?,
        tag: String?,
        courseId: String,
        videoIds: String
    ): Observable<HttpModel<Any>> {
        val typeToken = object : TypeToken<HttpModel<Any>?>() {}.type
        val params = HttpParams()
        params.put("course_id", courseId)
        // The ids arrive as one string and are sent as a single field, so the caller must already
        // have joined them in the format the server expects.
        params.put("video_ids", videoIds)
        return RxRequestUtil.request(
            context,
            tag,
            HttpMethod.POST,
            ApiContracts.COURSE_ADD_VIDEOS,
            typeToken,
            params
        )
    }

    fun addVideosToGroup(
        context: Context?,
        tag: String?,
        courseId: String,
        videoIds: String
    ): Observable<HttpModel<Any>> {
        val typeToken = object : TypeToken<HttpModel<Any>?>() {}.type
        val params = HttpParams()
        // The courseId argument is sent under the "group_id" key, so callers pass the target
        // group's id here.
        params.put("group_id", courseId)
        params.put("video_ids", videoIds)
        return RxRequestUtil.request(
            context,
            tag,
            HttpMethod.POST,
            ApiContracts.GROUP_ADD_VIDEOS,
            typeToken,
            params
        )
    }

    /**
     * Shares the picked FM programmes (comma-separated ids) into the group's chat.
     */
    fun sendFm(
        context: Context?,
        groupId: String,
        fmIds: String
    ): Observable<HttpModel<Any>> {
        val typeToken = object : TypeToken<HttpModel<Any>>() {}.type
        val params = HttpParams()
        params.put("group_id", groupId)
        params.put("fm_ids", fmIds)
        // The URL is the file-level constant rather than an ApiContracts entry, and the request
        // tag is always TAG.
        return RxRequestUtil.request(context, TAG, HttpMethod.POST, GROUP_ADD_FMS, typeToken, params)
    }

    fun removeGroupUsers(
        context: Context?,
        groupId: String,
        ids: String
    ): Observable<HttpModel<Any>> {
        val typeToken = object : TypeToken<HttpModel<Any>?>() {}.type
        val params = HttpParams()
        params.put("group_id", groupId)
        // The member ids go out as one string field, already joined by the caller.
        params.put("ids", ids)
        return RxRequestUtil.request(
            context,
            TAG,
            HttpMethod.POST,
            ApiContracts.GROUP_REMOVE_USERS,
            typeToken,
            params
        )
    }

    fun receiveCourseCoupon(
        context: Context?,
        tag: String?,
        courseId: String,
        couponId: String
    ): Observable<HttpModel<Any>> {
        val typeToken = object : TypeToken<HttpModel<Any>?>() {}.type
        val params = HttpParams()
        params.put("course_id", courseId)
        // The course id and coupon id are posted together, so the coupon is claimed within that
        // course.
        params.put("coupon_id", couponId)
        return RxRequestUtil.request(
            context,
            tag,
            HttpMethod.POST,
            ApiContracts.COURSE_RECEIVE_COUPON,
            typeToken,
            params
        )
    }

    // Updates a single room setting, sent as the given key/value pair
    fun updateRoomInfo(
        context: Context,
        roomId: String,
        key: String,
        value: String
    ): Observable<HttpModel<ResponseStatusModel>> {
        // The response wraps a ResponseStatusModel, which every room setter below returns
        // unchanged.
        val typeToken =
            object : TypeToken<HttpModel<ResponseStatusModel?>?>() {}.type
        val params = HttpParams()
        params.put("id", roomId)
        // The caller's key becomes the form field name. For example, setRoomTop(ctx, "42", true)
        // posts id=42 and is_top=1 to ROOM_UPDATE_INFO.
        params.put(key, value)
        return RxRequestUtil.request(
            context,
            TAG,
            HttpMethod.POST,
            ApiContracts.ROOM_UPDATE_INFO,
            typeToken,
            params
        )
    }
    fun setRoomIndexShow(
        context: Context,
        roomId: String,
        isShow: Boolean
    ): Observable<HttpModel<ResponseStatusModel>> {
        // The flag is encoded as "1" for true and "0" for false, the same form that
        // setMessageSilence, setRoomTop and setForbidAll use.
        return updateRoomInfo(
            context,
            roomId,
            "is_index_show",
            if (isShow) "1" else "0"
        )
    }

    fun setRoomTitle(
        context: Context,
        roomId: String,
        title: String
    ): Observable<HttpModel<ResponseStatusModel>> {
        // Text settings such as title, nickname, introduction, cover and announcement are passed
        // through verbatim, without trimming or an empty check.
        return updateRoomInfo(
            context,
            roomId,
            "title",
            title
        )
    }

    fun setMessageSilence(
        context: Context,
        roomId: String,
        isSilence: Boolean
    ): Observable<HttpModel<ResponseStatusModel>> {
        // Each setter changes only one field per request, so changing several settings takes
        // several calls.
        return updateRoomInfo(
            context,
            roomId,
            "is_message_silence",
            if (isSilence) "1" else "0"
        )
    }

    fun setGroupNickname(
        context: Context,
        roomId: String,
        groupNickName: String
    ): Observable<HttpModel<ResponseStatusModel>> {
        return updateRoomInfo(
            context,
            roomId,
            "group_nickname",
            groupNickName
        )
    }

    fun setRoomTop(
        context: Context,
        roomId: String,
        isTop: Boolean
    ): Observable<HttpModel<ResponseStatusModel>> {
        return updateRoomInfo(
            context,
            roomId,
            "is_top",
            if (isTop) "1" else "0"
        )
    }

    fun setRoomIntroduction(
        context: Context,
        roomId: String,
        introduce: String
    ): Observable<HttpModel<ResponseStatusModel>> {
        return updateRoomInfo(
            context,
            roomId,
            "introduction",
            introduce
        )
    }

    fun setForbidAll(
        context: Context,
        roomId: String,
        isForbidAll: Boolean
    ): Observable<HttpModel<ResponseStatusModel>> {
        return updateRoomInfo(
            context,
            roomId,
            "is_forbid_all",
            if (isForbidAll) "1" else "0"
        )
    }

    fun setRoomCover(
        context: Context,
        roomId: String,
        cover: String
    ): Observable<HttpModel<ResponseStatusModel>> {
        return updateRoomInfo(
            context,
            roomId,
            "cover",
            cover
        )
    }

    fun setRoomAnnouncement(
        context: Context,
        roomId: String,
        announcement: String
    ): Observable<HttpModel<ResponseStatusModel>> {
        return updateRoomInfo(
            context,
            roomId,
            "announcement",
            announcement
        )
    }

    fun getRoomUsers(
        context: Context,
        roomId: String?,
        isGetAll: Boolean
    ): Observable<HttpModel<HttpListModel<GroupUser>>> {
        val typeToken = object :
            TypeToken<HttpModel<HttpListModel<GroupUser>?>?>() {}.type
        val params = HttpParams()
        // roomId may be null and is put into the params as it is.
        params.put("id", roomId)
        // a size of 0 requests every member
        params.put("size", if (isGetAll) 0 else 5)
        return RxRequestUtil.request(
            context,
            TAG,
            HttpMethod.GET,
            ApiContracts.ROOM_USERS,
            typeToken,
            params
        )
    }

    fun likeDynamic(
        context: Context,
        like: String,
        id: String
    ): Observable<HttpModel<Any>> {
        val typeToken = object : TypeToken<HttpModel<Any>?>() {}.type
        // String.replace swaps every "{id}" in the path template for the id, so the id travels in
        // the URL while only "like" goes in the form body.
        val url = ApiContracts.ASSOCIATION_LIKE_DYNAMIC.replace("{id}", id)
        val params = HttpParams()
        params.put("like", like)
        return RxRequestUtil.request(
            context,
            TAG,
            HttpMethod.POST,
            url,
            typeToken,
            params
        )
    }

    fun quitRoom(
        context: Context,
        roomId: String,
        uId: String?
    ): Observable<HttpModel<ResponseStatusModel>> {
        val typeToken =
            object : TypeToken<HttpModel<ResponseStatusModel?>?>() {}.type
        val params = HttpParams()
        params.put("id", roomId)
        // TextUtils.isEmpty is true for both null and "", so in those cases the request carries
        // only the room id.
        if (!TextUtils.isEmpty(uId)) {
            params.put("uid", uId)
        }
        return RxRequestUtil.request(context, TAG, HttpMethod.POST, ApiContracts.ROOM_QUIT, typeToken, params)
    }

    fun getCoursePractices(
        context: Context?,
        tag: String?,
        courseId: String
    ): Observable<HttpModel<HttpListModel<CoursePracticeModel>?>> {
        val typeToken = object :
            TypeToken<HttpModel<HttpListModel<CoursePracticeModel>?>?>() {}.type
        val params = HttpParams()
        // The course id is sent as "course_id" for this endpoint.
        params.put("course_id", courseId)
        return RxRequestUtil.request(
            context,
            tag,
            HttpMethod.GET,
            ApiContracts.COURSE_PRACTICES,
            typeToken,
            params
        )
    }
    fun getCourseVideoList(
        context: Context?,
        tag: String?,
        courseId: String
    ): Observable<HttpModel<HttpListModel<CourseVideoModel>?>>{
        val typeToken = object :
            TypeToken<HttpModel<HttpListModel<CourseVideoModel>?>?>() {}.type
        val params = HttpParams()
        // This shares the "id" field with getCourseVideos but calls COURSE_VIDEO_LIST instead, and
        // its response list may be null.
        params.put("id", courseId)
        return RxRequestUtil.request(
            context,
            tag,
            HttpMethod.GET,
            ApiContracts.COURSE_VIDEO_LIST,
            typeToken,
            params
        )
    }

    fun getFmList(
        context: Context?,
        page: Int,
        teacherUid: String,
        keyWord: String
    ): Observable<HttpModel<HttpListModel<FmModel>?>> {
        val typeToken = object :
            TypeToken<HttpModel<HttpListModel<FmModel>>?>() {}.type
        val params = HttpParams()
        // Paging is fixed at 10 items per page, and the caller only picks the page number.
        params.put("page", page)
        params.put("size", 10)
        // teacher_uid and key_word are always sent, even when empty, because nothing filters them
        // out.
        params.put("teacher_uid", teacherUid)
        params.put("key_word", keyWord)
        return RxRequestUtil.request(
            context,
            TAG,
            HttpMethod.GET,
            ApiContracts.FM_LIST,
            typeToken,
            params
        )
    }

    fun getTopicDetail(
        context: Context?,
        tag:String?,
        id: String?
    ): Observable<HttpModel<TopicAllItemModel?>> {
        val typeToken =
            object : TypeToken<HttpModel<TopicAllItemModel>?>() {}.type
        // This request has no form params. The id goes into the path, and a null id makes the !!
        // operator throw a NullPointerException before any Observable exists.
        return RxRequestUtil.request(
            context,
            tag,
            HttpMethod.GET,
            ApiContracts.DYNAMIC_DETAIL.replace("{id}", id!!),
            typeToken
        )
    }

    fun courseAction(
        context: Context?,
        tag: String?,
        courseId: String
    ): Observable<HttpModel<Any>> {
        val typeToken = object : TypeToken<HttpModel<Any>?>() {}.type
        val params = HttpParams()
        // The single "id" field is posted to COURSE_ACTION, and the response body is left untyped
        // as Any.
        params.put("id", courseId)
        return RxRequestUtil.request(
            context,
            tag,
            HttpMethod.POST,
            ApiContracts.COURSE_ACTION,
            typeToken,
            params
        )
    }

    fun getCourseCoupons(
        context: Context?,
        tag: String?,
        courseId: String
    ): Observable<HttpModel<List<CourseCouponModel>?>> {
        // Unlike the other list requests, the coupons arrive as a plain List inside HttpModel
        // rather than wrapped in HttpListModel.
        val typeToken = object :
            TypeToken<HttpModel<List<CourseCouponModel>>?>() {}.type
        val params = HttpParams()
        params.put("id", courseId)
        return RxRequestUtil.request(
            context,
            tag,
            HttpMethod.GET,
            ApiContracts.COURSE_COUPONS,
            typeToken,
            params
        )
    }

    fun getCourseAsks(
        context: Context?,
        tag: String?,
        courseId: String
    ): Observable<HttpModel<HttpListModel<CourseAskModel>?>> {
        val typeToken = object :
            TypeToken<HttpModel<HttpListModel<CourseAskModel>?>?>() {}.type
        val params = HttpParams()
        // The question list is requested with "course_id", like the practices request.
        params.put("course_id", courseId)
        return RxRequestUtil.request(
            context,
            tag,
            HttpMethod.GET,
            ApiContracts.COURSE_ASKS,
            typeToken,
            params
        )
    }
}
