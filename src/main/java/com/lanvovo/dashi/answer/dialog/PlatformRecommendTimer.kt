/*
 * Waits out a countdown and then, for users who pass a level and verification check, fetches a
 * recommended teacher and shows it in a popup. The path is start() from CountDownTimer, then
 * onFinish, loadRecommendTeacher and showRecommendPlatformDialog. The dialog's switch action runs
 * the load again with a tip, its teacher-id action refreshes the open dialog in place, and its
 * close action is passed on to the registered callback. popupView and platformRecommendDialog hold
 * the dialog being shown, and each load dismisses the current popup first.
 */
package com.lanvovo.dashi.answer.dialog

import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.answer.AnswerApi
import com.lanvovo.dashi.answer.R
import com.talvavan.base.ext.StringUtils
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.withToast
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.AppConfig
import com.talvavan.lingjidashi.base.lib.bus.LoginStore
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.model.PlatformRecommendTeacherModel
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import io.reactivex.Observable

/**
 * 平台推荐定时器
 */
class PlatformRecommendTimer(
    val context: BaseLingJiActivity,
    val source: String,
    // 倒计时的时长，单位为毫秒
    delayTimeMillis: Long = 1000,
    // 是否有等级限制
    private val haveLevelLimit: Boolean = true,
    // 音频文件id
    val audioId: String = ""
) : CountDownTimer(delayTimeMillis, 1000) {

    /**
     * Each of these three keys selects the source-based request and its own analytics event, and
     * any other source uses the generic request.
     */
    companion object {
        // 服务tab
        const val SERVICE_TAB = "service_tab"
        // 服务分类老师推荐弹窗
        const val SERVICE_TEACHER_LIST = "service_teacherlist"
        // 私聊室的弹窗
        const val PRIVATE_CHAT = "chat_room"
    }
    /**
     * This is set through setRecommendDialogCallBack, and while it is null the dialog's close
     * action does nothing here.
     */
    private var recommendDialogCallBack: RecommendDialogCallBack? = null
    /**
     * This is kept so requestRecommendTeacher can refresh whichever dialog is currently open, and
     * it is replaced each time a new dialog is built.
     */
    private var platformRecommendDialog: PlatformRecommendDialog? = null
    var popupView: BasePopupView? = null
        private set
    /**
     * This is sent only with the source-based request, so it has no effect for other sources.
     */
    var teacherId: String? = null

    /**
     * This uses an 8000 ms countdown with the level limit on and the default audioId.
     */
    constructor(context: BaseLingJiActivity, source: String) : this(context, source, 8000L, true)

    /**
     * Ticks come every 1000 ms but need no work, because only the end of the countdown matters.
     */
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        // 无等级限制或等级低于4级，且非认证用户时才推荐老师
        if ((!haveLevelLimit || LoginStore.getUserLevel() < 4) && !LoginStore.getVerified()) {
            // For example, with the limit on, an unverified level-3 user gets a request, but a
            // level-4 user does not, and any verified user is always skipped.
            loadRecommendTeacher()
        }
    }

    /**
     * 加载推荐老师，showTip为true时没有可推荐老师会提示
     */
    private fun loadRecommendTeacher(showTip: Boolean = false) {
        // 服务分类页和服务页显示老师切换按钮
        var isShowSwitchButton = true
        // Closing the current popup first keeps a switch reload from stacking a second dialog on
        // top of the first.
        dismissPopupView()
        val owner: LifecycleOwner = context.getLifecycleOwner()
        val observable: Observable<HttpModel<PlatformRecommendTeacherModel>>
        if (source == SERVICE_TAB || source == SERVICE_TEACHER_LIST || source == PRIVATE_CHAT) {
            // PRIVATE_CHAT's value equals "chat_room", so the switch button appears only for
            // SERVICE_TAB and SERVICE_TEACHER_LIST.
            isShowSwitchButton = source != "chat_room"
            observable = AnswerApi.getPlatformRecommendBySource(context, "TAG", source, teacherId)
        } else {
            isShowSwitchButton = false
            observable = AnswerApi.getPlatformRecommendTeacher(context, "TAG", source)
        }
        // 增加绑定生命周期，自动解绑
        observable.bindLifecycle()
                .withToast(owner)
                .subscribe({ teacherModel: HttpModel<PlatformRecommendTeacherModel> ->
                    if (teacherModel.success() && StringUtils.isNotEmpty(teacherModel.data)) {
                        showRecommendPlatformDialog(teacherModel.data, isShowSwitchButton)
                    } else {
                        // showTip is true only from the switch action, so the automatic load stays
                        // silent when no teacher is found, while a switch tells the user that none
                        // remain.
                        if (showTip) {
                            // 没有更多可推荐老师
                            ToastUtils2.showLongToast(context, R.string.answer_no_more_recommend_teacher_txt)
                        }
                    }
                }, { throwable: Throwable -> ToastUtils2.showToastMessage(context, throwable.message) })
    }

    /**
     * 推荐老师弹窗
     */
    private fun showRecommendPlatformDialog(
        teacherModel: PlatformRecommendTeacherModel,
        showSwitchButton: Boolean
    ) {
        // Other sources log no display event.
        when (source) {
            SERVICE_TAB -> {
                StatisticsHelper.onEvent("service_recommend_windows", "服务tab_推荐弹窗")
            }
            SERVICE_TEACHER_LIST -> {
                StatisticsHelper.onEvent("service_category_recommend_windows", "服务tab_服务分类_老师推荐弹窗")
            }
            PRIVATE_CHAT -> {
                StatisticsHelper.onEvent("chat_room_teacher_windows", "咨询室_老师推荐弹窗")
            }
        }
        // The arguments after source are the switch action, the teacher-id action, and then the
        // trailing close lambda that forwards to the callback.
        val dialog = PlatformRecommendDialog(
            context,
            showSwitchButton,
            audioId,
            source,
            {
                if (source == SERVICE_TEACHER_LIST) {
                    StatisticsHelper.onEvent("service_category_recommend_replace", "服务tab_服务分类_老师推荐弹窗_换位老师")
                } else if (source == SERVICE_TAB) {
                    // 大师版加一个
                    if (AppConfig.ConfigHolder().isDashiMode) {
                        // In this mode SERVICE_TAB logs a separate replace event.
                        StatisticsHelper.onEvent("dashi_service_recommend_replace", "咨询tab_推荐弹窗_换位老师")
                    } else {
                        StatisticsHelper.onEvent("service_recommend_replace", "服务tab_推荐弹窗_换位老师")
                    }
                }
                // 点击切换，重新请求推荐老师并弹窗
                loadRecommendTeacher(true)
            }, { id -> requestRecommendTeacher(id, showSwitchButton) }) { recommendDialogCallBack?.close() }
        // This is stored before the popup is shown so that later refreshes reach this dialog.
        platformRecommendDialog = dialog
        platformRecommendDialog?.setTeacherInfo(teacherModel)
        // Because outside touches are ignored, only the dialog's own actions close it.
        popupView = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
    }

    // 根据老师id请求老师信息并刷新弹窗
    private fun requestRecommendTeacher(id: String?, showSwitchButton: Boolean) {
        // The result only updates the open dialog, and an empty or failed result leaves that
        // dialog unchanged without showing a tip.
        AnswerApi.getPlatformRecommendTeacher(context, "TAG", id)
                .bindLifecycle()
                .withToast(context)
                .subscribe { teacherModel: HttpModel<PlatformRecommendTeacherModel>? ->
                    if (teacherModel != null && teacherModel.success() && StringUtils.isNotEmpty(teacherModel.data)) {
                        platformRecommendDialog?.refreshTeacherInfo(teacherModel.data)
                    }
                }
    }

    fun setRecommendDialogCallBack(recommendDialogCallBack: RecommendDialogCallBack?) {
        this.recommendDialogCallBack = recommendDialogCallBack
    }

    fun dismissPopupView() {
        // A popup that is no longer shown keeps its reference until a shown one is dismissed.
        if (StringUtils.isNotEmpty(popupView)) {
            if (popupView?.isShow!!) {
                popupView?.dismiss()
                popupView = null
            }
        }
    }

    fun getRecommendDialogCallBack() : RecommendDialogCallBack? {
        return recommendDialogCallBack
    }

    interface RecommendDialogCallBack {
        fun close()
    }
}
