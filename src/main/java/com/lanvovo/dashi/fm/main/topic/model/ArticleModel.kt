/*
 * Gson-mapped, Serializable article record whose fields take their initializer values when a JSON
 * key is missing, since the class can be built with no arguments. toTopicModel hands the same
 * field values to a fresh TopicsModel, so a list screen can show an article as a topic.
 */
package com.lanvovo.dashi.fm.main.topic.model

import com.google.gson.annotations.SerializedName
import com.lanvovo.dashi.fm.main.recommend.model.TopicsModel
import com.lanvovo.dashi.service.login.User

import java.io.Serializable

/**
 * Open, so subclasses inherit the JSON mapping and toTopicModel.
 */
open class ArticleModel : Serializable {

    /**
     * 封面
     */
    @SerializedName("cover")
    var coverList: MutableList<String>? = null

    /**
     * 描述
     */
    @SerializedName("description")
    var description: String? = null

    /**
     * 来源用户id
     */
    @SerializedName("from_uid")
    var fromUid: String? = null

    /**
     * id
     */
    @SerializedName("id")
    var id: String? = null

    /**
     * 是否是热门
     */
    @SerializedName("is_hot")
    var isHot = 0

    /**
     * 是否推荐
     */
    @SerializedName("is_recommend")
    var isRecommend = 0

    /**
     * 标题
     */
    @SerializedName("title")
    var title: String? = null

    /**
     * 用户
     */
    @SerializedName("user")
    var user: User? = null

    /**
     * 用户类型
     */
    @SerializedName("user_type")
    var userType: Int = 1

    /**
     * 热度
     */
    @SerializedName("view_total")
    var viewTotal = "0"

    /**
     * 列表展示类型
     */
    @SerializedName("list_show_type")
    var listShowType: Int = 0

    /**
     * 链接
     */
    @SerializedName("url")
    var url = ""

    /**
     * Album id, which stays an empty string when the response has no "album_id".
     */
    @SerializedName("album_id")
    var albumId = ""

    /**
     * 专辑类型
     */
    @SerializedName("album_type")
    var albumType: Int = 0
        get() = field

    /**
     * 发布时间
     */
    @SerializedName("send_at")
    var sendAt: Long = 0

    /**
     * 音频时间
     */
    @SerializedName("duration")
    var duration = 0

    /**
     * Teacher user id, which stays empty when the response lacks "teacher_uid".
     */
    @SerializedName("teacher_uid")
    var teacherUid = ""

    /**
     * Reuses TopicsModel's nested icon type, so toTopicModel can pass this list over without
     * converting it.
     */
    @SerializedName("top_icon")
    var topIcon: List<TopicsModel.TopIconModel>? = null

    /**
     * 转 TopicsModel
     */
    fun toTopicModel(): TopicsModel {
        // Assigns field by field onto a new TopicsModel; sendAt is not one of the assigned fields.
        val model = TopicsModel()
        model.coverList = coverList
        model.description = description
        model.fromUid = fromUid
        model.id = id
        model.isHot = isHot
        model.isRecommend = isRecommend
        model.title = title
        model.user = user
        model.userType = userType
        model.viewTotal = viewTotal
        model.listShowType = listShowType
        model.url = url
        model.albumId = albumId
        model.albumType = albumType
        model.duration = duration
        model.teacherUid = teacherUid
        model.topIcon = topIcon
        return model
    }

    companion object {
        /**
         * Fixed serial id, so previously serialized instances still deserialize while it stays
         * unchanged.
         */
        private const val serialVersionUID = -6154734206339009637L
    }
}
