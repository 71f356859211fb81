/*
 * Holds the form state for creating a fan group chat: a tag list plus name, rank, introduction and
 * avatar, each kept in its own LiveData that the UI writes through the public setters. At most
 * three tags can be selected, and both toggling and adding a custom tag respect that cap.
 * createFansGroup checks that name, rank and avatar are present, then sends them with the selected
 * tags and the introduction through the repository. A private observer handles the response: when
 * both group ids are present, it runs the caller's callback and then opens the group chat room
 * through the navigation service.
 */
package com.lanvovo.dashi.association.create.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.association.create.model.bean.FansGroupTagModel
import com.lanvovo.dashi.association.create.repository.CreateFansGroupRepository
import com.lanvovo.dashi.livestream.model.IMGroupInfoModel
import com.lanvovo.dashi.service.association.AssociationService
import com.talvavan.base.ext.ToastUtils
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * 创建群聊
 */
class CreateFansGroupViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * These lazies skip synchronization because LiveData values may only be set on the main thread
     * anyway.
     */
    private val mRepository by lazy(LazyThreadSafetyMode.NONE) {
        CreateFansGroupRepository()
    }

    private val mTagsData by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<MutableList<FansGroupTagModel>>()
    }

    private val mGroupName by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<String>()
    }

    private val mGroupRank by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<String>()
    }

    private val mGroupIntroduce by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<String>()
    }

    private val mAvatarData by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<String>()
    }

    /**
     * The tag list starts out seeded with one entry built from the custom-tag string resource, so
     * index 0 always exists in the list the UI sees.
     */
    init {
        if (mTagsData.value.isNullOrEmpty()) {
            mTagsData.value = mutableListOf()
            mTagsData.value?.add(FansGroupTagModel(application.resources.getString(R.string.association_group_custom_tag)))
        }
    }

    private fun getTagsData(): MutableLiveData<MutableList<FansGroupTagModel>> {
        return mTagsData
    }

    /**
     * 获取群名 LiveData
     */
    private fun getGroupNameLiveData(): MutableLiveData<String> {
        return mGroupName
    }

    /**
     * 获取群级别 LiveData
     */
    private fun getGroupRankLiveData(): MutableLiveData<String> {
        return mGroupRank
    }

    /**
     * 获取群简介 LiveData
     */
    private fun getGroupIntroduceLiveData(): MutableLiveData<String> {
        return mGroupIntroduce
    }

    /**
     * 获取群头像 LiveData
     */
    private fun getAvatarDataLiveData(): MutableLiveData<String> {
        return mAvatarData
    }

    /**
     * 获取已选择的标签数据
     */
    private fun getSelectedTags(): List<FansGroupTagModel> {
        val list = mutableListOf<FansGroupTagModel>()
        getTagsData().value?.let {
            for (data in it) {
                if (data.isSelected) {
                    list.add(data)
                }
            }
        }

        return list
    }

    /**
     * 判断是否到达标签追选上限
     *
     * @return true 到达
     */
    private fun isMaxTagSelected(): Boolean {
        var count = 0
        getTagsData().value?.let {
            for (data in it) {
                if (data.isSelected) {
                    count++
                }
            }
        }

        // The cap is three selected tags: with two selected this returns false and one more may be
        // picked, and with three it returns true.
        return count >= 3
    }

    /**
     * 修改标签选择状态
     *
     * @param pos 标签位置
     */
    fun toggleTag(pos: Int) {
        getTagsData().value?.apply {
            // A position at or past the end of the list is ignored without any message.
            if (pos >= size) return
            val selected = this[pos].isSelected
            // Deselecting is always allowed; only selecting a tag while three are already chosen
            // is refused with a toast.
            if (!selected && isMaxTagSelected()) {
                ToastUtils.show(R.string.association_group_max_tag)
                return
            }
            this[pos].isSelected = !selected
            // The list is changed in place, so it is assigned back to the LiveData to make
            // observers receive a new emission.
            setTagsData(this)
        }
    }

    /**
     * 设置标签数据
     *
     * @param tagData 群标签数据
     */
    fun setTagsData(tagData: MutableList<FansGroupTagModel>) {
        getTagsData().value = tagData
    }

    /**
     * 设置群级别
     *
     * @param rank 群级别
     */
    fun setGroupRank(rank: String) {
        getGroupRankLiveData().value = rank
    }

    /**
     * 设置群名称
     *
     * @param groupName 群名称
     */
    fun setGroupName(groupName: String) {
        getGroupNameLiveData().value = groupName
    }

    /**
     * 设置群简介
     *
     * @param introduce 群简介
     */
    fun setGroupIntroduce(introduce: String) {
        getGroupIntroduceLiveData().value = introduce
    }

    /**
     * 设置群头像
     *
     * @param avatarData 群头像
     */
    fun setAvatarData(avatarData: String) {
        getAvatarDataLiveData().value = avatarData
    }

    /**
     * 返回标签数据 livedata
     */
    fun getTagsLiveData(): MutableLiveData<MutableList<FansGroupTagModel>> {
        return getTagsData()
    }

    /**
     * 返回群头像数据 livedata
     */
    fun getAvatarLiveData(): MutableLiveData<String> {
        return getAvatarDataLiveData()
    }

    /**
     * 创建群聊
     *
     * @param createSuccess 成功后回调
     */
    fun createFansGroup(createSuccess: () -> Unit) {
        val name = getGroupNameLiveData().value
        // The checks run in the order name, rank, avatar, so only the first missing field is
        // toasted and no request is sent; the introduction and tags may be empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(R.string.association_group_name_no_empty)
            return
        }
        val rank = getGroupRankLiveData().value
        if (TextUtils.isEmpty(rank)) {
            ToastUtils.show(R.string.association_group_rank_no_empty)
            return
        }
        val avatar = getAvatarDataLiveData().value
        if (TextUtils.isEmpty(avatar)) {
            ToastUtils.show(R.string.association_group_avatar_no_empty)
            return
        }

        val intro = getGroupIntroduceLiveData().value
        val tags = getSelectedTags()

        mRepository.createGroup(getApplication(), name, avatar, rank, tags, intro)
                .subscribe(GroupCreateObserver(createSuccess))
    }

    /**
     * 添加自定义标签
     *
     * @param tagName 自定义标签名称
     */
    fun addCustomTag(tagName: String) {
        mTagsData.value?.let {
            // A new custom tag is marked selected only while fewer than three are selected. For
            // example, with three already chosen it is appended unselected, so adding never
            // exceeds the cap.
            val addSelect = !isMaxTagSelected()

            it.add(FansGroupTagModel(tagName, addSelect))
            setTagsData(it)
        }
    }

    /**
     * 解析创建群返回结果
     *
     * @param createSuccess 创建群成功后回调
     */
    private class GroupCreateObserver(
            private val createSuccess: () -> Unit
    ) : ToastErrorObserver<HttpModel<IMGroupInfoModel>>() {

        /**
         * Any message from the server is toasted first, whether or not the data indicates success.
         */
        override fun onNext(model: HttpModel<IMGroupInfoModel>) {
            model.getMsg()?.let {
                ToastUtils.show(it)
            }
            model.getData()?.let {
                // Success needs both a non-empty groupId and a non-empty imGroupId; the callback
                // runs before navigating to the chat room.
                if (!TextUtils.isEmpty(it.groupId) && !TextUtils.isEmpty(it.imGroupId)) {
                    createSuccess.invoke()
                    (NavigationHelper.navigate("/associations/main") as AssociationService)?.apply {
                        this.routerFansGroupChatRoom(it.groupId, it.imGroupId)
                    }
                }
            }
        }
    }
}
