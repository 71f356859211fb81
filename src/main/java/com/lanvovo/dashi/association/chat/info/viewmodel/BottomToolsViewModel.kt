/*
 * Backs a chat room's bottom tool panel: it loads course videos, practices, asks, coupons and FM
 * items from ChatRoomRepository into LiveData, and sends chosen items back through the same
 * repository. Each load publishes the whole response on success and null on failure, so observers
 * must read null as a failed load. Each send drives the loading indicator of a
 * RoomUIStateViewModel and reports the outcome as a Boolean on its own LiveData.
 * setRoomUIStateViewModel must be called before any send, and the selected-id helpers read only
 * the list most recently published.
 */
package com.lanvovo.dashi.association.chat.info.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.association.chat.info.model.bean.CourseAskModel
import com.lanvovo.dashi.association.chat.info.model.bean.CourseCouponModel
import com.lanvovo.dashi.association.chat.info.model.bean.CoursePracticeModel
import com.lanvovo.dashi.association.chat.info.model.bean.CourseVideoModel
import com.lanvovo.dashi.association.chat.info.model.bean.FmModel
import com.lanvovo.dashi.association.chat.room.viewmodel.RoomUIStateViewModel
import com.lanvovo.dashi.association.chat.response.typetoken.ChatRoomRepository
import com.talvavan.base.ext.applySchedulers
import com.talvavan.base.ext.shortToast
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.scene.base.BaseViewModel

class BottomToolsViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Reply type strings. sendAskOrPractice passes whatever replyType it gets to replyDynamic
     * without checking it against these.
     */
    companion object {
        const val REPLY_TYPE_QUESTIONNAIRE = "questionnaire"
        const val REPLY_TYPE_EXERCISES = "exercises"
    }

    /**
     * Every send method reads this when its request is subscribed. If it has not been set by then,
     * the lateinit access throws instead of showing the indicator.
     */
    private lateinit var roomUIStateViewModel: RoomUIStateViewModel

    /**
     * The outer null means the last request failed. The inner nullable is the response's own data,
     * which can be null even on success.
     */
    val couponList = MutableLiveData<HttpModel<List<CourseCouponModel>?>?>()
    val practiceList = MutableLiveData<HttpModel<HttpListModel<CoursePracticeModel>?>?>()
    val askList = MutableLiveData<HttpModel<HttpListModel<CourseAskModel>?>?>()
    val videoList = MutableLiveData<HttpModel<HttpListModel<CourseVideoModel>?>?>()
    val fmList = MutableLiveData<HttpModel<HttpListModel<FmModel>?>?>()

    /**
     * Set to true after a successful reply and false after an error. Both reply types share this
     * flag, so an observer cannot tell which kind was sent.
     */
    val askOrPracticeSendResult = MutableLiveData<Boolean>()
    val couponSendResult = MutableLiveData<Boolean>()
    val videoSendResult = MutableLiveData<Boolean>()
    val fmSendResult = MutableLiveData<Boolean>()

    /**
     * Created on the first request and then reused by every call in this view model.
     */
    private val chatInfoRepository: ChatRoomRepository by lazy {
        ChatRoomRepository()
    }

    fun setRoomUIStateViewModel(roomUIStateViewModel: RoomUIStateViewModel) {
        this.roomUIStateViewModel = roomUIStateViewModel
    }

    /**
     * isNormalCourse picks the endpoint: true calls addVideosToGroup and false calls
     * addVideosToCourse, with the same two ids either way.
     */
    fun sendCourseVideo(courseViewId: String, courseVideoId: String, isNormalCourse: Boolean) {
        val observable =
            if (isNormalCourse) chatInfoRepository.addVideosToGroup(getApplication(), this::class.java.name, courseViewId, courseVideoId)
            else chatInfoRepository.addVideosToCourse(getApplication(), this::class.java.name, courseViewId, courseVideoId)
        // Loading is switched on when the request is subscribed. It is switched off both in the
        // doFinally block and in doOnError, so a failed request also clears the indicator.
        observable.applySchedulers().doOnSubscribe {
            roomUIStateViewModel.setShowLoading(true)
        }.doFinally {
            roomUIStateViewModel.setShowLoading(false)
        }
            .doOnError {
                roomUIStateViewModel.setShowLoading(false)
            }.subscribe(object : ToastErrorObserver<HttpModel<Any>>() {
                override fun onNext(t: HttpModel<Any>) {
                    t.success()
                    // LiveData.setValue must run on the main thread, so these callbacks depend on
                    // the observer thread that applySchedulers sets.
                    videoSendResult.value = true
                    shortToast(getString(R.string.association_course_send_success))
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // The base observer's onError runs first, and only then does the flag turn
                    // false.
                    videoSendResult.value = false
                }
            })
    }


    /**
     * getSelectedFmIds returns an empty string when nothing is selected. That empty string, or
     * null, stops here with a toast, so no request is made, no loading is shown and fmSendResult
     * stays unchanged.
     */
    fun sendFm(roomId: String, fmIds: String?) {
        if (fmIds.isNullOrEmpty()) {
            shortToast(getString(R.string.association_chat_panel_choose_fm))
            return
        }
        chatInfoRepository.sendFm(getApplication(), roomId, fmIds)
            .applySchedulers()
            .doOnSubscribe {
                roomUIStateViewModel.setShowLoading(true)
            }.doFinally {
                roomUIStateViewModel.setShowLoading(false)
            }
            .doOnError {
                roomUIStateViewModel.setShowLoading(false)
            }.subscribe(object : ToastErrorObserver<HttpModel<Any>>() {
                override fun onNext(t: HttpModel<Any>) {
                    t.success()
                    fmSendResult.value = true
                    shortToast(getString(R.string.association_course_send_success))
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    fmSendResult.value = false
                }
            })
    }

    /**
     * Unlike the list loads, the coupon send reports only success or failure through
     * couponSendResult. It does not refresh couponList.
     */
    fun sendCoupon(targetId: String, couponId: String) {
        chatInfoRepository.receiveCourseCoupon(
            getApplication(),
            this::class.java.name,
            targetId,
            couponId
        ).applySchedulers().doOnSubscribe {
            roomUIStateViewModel.setShowLoading(true)
        }.doFinally {
            roomUIStateViewModel.setShowLoading(false)
        }
            .doOnError {
                roomUIStateViewModel.setShowLoading(false)
            }.subscribe(object : ToastErrorObserver<HttpModel<Any>>() {
                override fun onNext(t: HttpModel<Any>) {
                    t.success()
                    couponSendResult.value = true
                    shortToast(getString(R.string.association_course_send_success))
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    couponSendResult.value = false
                }
            })
    }

    /**
     * replyType and id are forwarded as given, so the same path serves both questionnaire and
     * exercise replies.
     */
    fun sendAskOrPractice(replyType: String, id: String) {
        chatInfoRepository.replyDynamic(
            getApplication(),
            this::class.java.name,
            replyType,
            id
        ).applySchedulers().doOnSubscribe {
            roomUIStateViewModel.setShowLoading(true)
        }.doFinally {
            roomUIStateViewModel.setShowLoading(false)
        }
            .doOnError {
                roomUIStateViewModel.setShowLoading(false)
            }.subscribe(object : ToastErrorObserver<HttpModel<Any>>() {
                override fun onNext(t: HttpModel<Any>) {
                    t.success()
                    askOrPracticeSendResult.value = true
                    shortToast(getString(R.string.association_course_send_success))
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    askOrPracticeSendResult.value = false
                }
            })
    }

    // isNormalCourse does not change which list is requested
    fun loadVideoList(targetId: String, isNormalCourse: Boolean) {
        // The load methods never touch the loading indicator. Only the send methods show it.
        chatInfoRepository.getCourseVideoList(getApplication(), this::class.java.name, targetId)
            .applySchedulers()
            .subscribe(object : ToastErrorObserver<HttpModel<HttpListModel<CourseVideoModel>?>>() {
                override fun onNext(t: HttpModel<HttpListModel<CourseVideoModel>?>) {
                    // The whole response is published, including its paging wrapper.
                    // getSelectedVideoIds later reads the selection flags from this same object.
                    videoList.value = t
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // A failed load replaces the previous list with null. After that,
                    // getSelectedVideoIds returns an empty string.
                    videoList.value = null
                }
            })
    }

    fun loadPracticeList(targetId: String) {
        chatInfoRepository.getCoursePractices(getApplication(), this::class.java.name, targetId)
            .applySchedulers()
            .subscribe(object : ToastErrorObserver<HttpModel<HttpListModel<CoursePracticeModel>?>>() {
                override fun onNext(t: HttpModel<HttpListModel<CoursePracticeModel>?>) {
                    practiceList.value = t
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    practiceList.value = null
                }
            })
    }

    /**
     * Each page replaces fmList rather than adding to it. Loading page 2 drops page 1's items and
     * their selection state.
     */
    fun loadFmList(page: Int, teacherUid: String, keyword: String) {
        chatInfoRepository.getFmList(getApplication(), page, teacherUid, keyword)
            .applySchedulers()
            .subscribe(object : ToastErrorObserver<HttpModel<HttpListModel<FmModel>?>>() {
                override fun onNext(t: HttpModel<HttpListModel<FmModel>?>) {
                    // Of the load methods, only this one calls success() on the response before
                    // publishing it.
                    t.success()
                    fmList.value = t
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // Publishing null here also makes getSelectedFmIds return an empty string, and
                    // sendFm then rejects that.
                    fmList.value = null
                }
            })
    }

    fun loadCouponList(targetId: String) {
        chatInfoRepository.getCourseCoupons(getApplication(), this::class.java.name, targetId)
            .applySchedulers()
            .subscribe(object : ToastErrorObserver<HttpModel<List<CourseCouponModel>?>>() {
                override fun onNext(t: HttpModel<List<CourseCouponModel>?>) {
                    couponList.value = t
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    couponList.value = null
                }
            })
    }

    fun loadAskList(targetId: String) {
        chatInfoRepository.getCourseAsks(getApplication(), this::class.java.name, targetId)
            .applySchedulers()
            .subscribe(object : ToastErrorObserver<HttpModel<HttpListModel<CourseAskModel>?>>() {
                override fun onNext(t: HttpModel<HttpListModel<CourseAskModel>?>) {
                    askList.value = t
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    askList.value = null
                }
            })
    }

    /**
     * Joins the ids of selected videos with commas and adds no trailing separator. For items 3, 5
     * and 8 with 3 and 8 selected, the result is "3,8". The result is empty when the list is null,
     * empty or has nothing selected.
     */
    fun getSelectedVideoIds(): String {
        val ids = StringBuilder()
        val list = videoList.value?.data?.list
        if (!list.isNullOrEmpty()) {
            for (model in list) {
                if (model.isSelect) {
                    // An empty builder means this is the first match, so it gets no leading comma.
                    // Every later match is added with one.
                    if (ids.isEmpty()) {
                        ids.append(model.id)
                    } else {
                        ids.append(",${model.id}")
                    }
                }
            }
        }
        return ids.toString()
    }


    /**
     * Same joining as getSelectedVideoIds, but over the FM page last published. With items 4 and 9
     * selected, it returns "4,9".
     */
    fun getSelectedFmIds(): String {
        val ids = StringBuilder()
        val list = fmList.value?.data?.list
        if (!list.isNullOrEmpty()) {
            for (model in list) {
                if (model.isSelect) {
                    if (ids.isEmpty()) {
                        ids.append(model.id)
                    } else {
                        ids.append(",${model.id}")
                    }
                }
            }
        }
        return ids.toString()
    }
}
