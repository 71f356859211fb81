/*
 * Runs a youth mode for an Android app. It keeps the on/off flag, the password digest and
 * usage-time records in MmkvPreferences, and chooses which dialog to show when a screen opens or
 * the app returns from the background. initSetting must be called first: it stores the Application
 * and the limits, and registers lifecycle callbacks that count started activities.
 * youngPatternCallBack then checks an online config switch, reads the local flag, asks
 * YoungRequestManager for the remote one, and runs checkYoungModeAndShowDialogs. Password dialogs
 * compare four typed characters against the stored digest through checkPassword, while
 * setYoungPatternState and closeYoungPattern keep the fields and the stored values in step.
 */
package oms.mmc.liba_young.manage

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import oms.mmc.young.callback.PasswordResultCallback
import oms.mmc.youthmodel.lib.R
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import java.util.Calendar
import oms.mmc.base.core.log.LogConfig
import oms.mmc.liba_young.activity.YoungChangePasswordActivity
import oms.mmc.liba_young.activity.YoungPatternSettingActivity
import oms.mmc.liba_young.dialog.YouthModelPayDialog
import oms.mmc.online.OnlineConfig
import oms.mmc.util.DateTimeUtils
import oms.mmc.util.DebugLog
import oms.mmc.util.MmkvPreferences
import oms.mmc.young.callback.YoungPatternCallBack
import oms.mmc.young.callback.YouthModelCloseListener
import oms.mmc.young.callback.YouthModelEnterCallback
import oms.mmc.young.callback.YouthModelPwdInputListener
import oms.mmc.security.digest.Md5Utils

/**
 * A Kotlin object has a single instance per process, so every field below is shared by all
 * activities and callbacks that touch it.
 */
object YoungModelManager {
    private const val KEY_OPEN_YOUNG_PATTERN = "youth_is_open_young_pattern"
    private const val KEY_TOTAL_TIME = "youth_total_time"
    private const val KEY_OVER_TIME = "youth_over_time"
    private const val KEY_LAST_TIME = "youth_last_time_time"
    /**
     * Read and written with DateTimeUtils.todayCompact() appended, giving one flag per day, so the
     * invitation dialog appears at most once per day key.
     */
    private const val KEY_TIP_YOUNG_TODAY = "youth_is_tip_young_today"
    /**
     * Holds the digest passed to setYoungPatternState, not the typed digits; it is emptied when
     * the mode is turned off.
     */
    private const val KEY_PASSWORD = "young_password"
    /**
     * Every password dialog waits for exactly this many characters before checking, and the
     * watchers index positions 0 to 3 for the four boxes.
     */
    const val PASSWORD_SIZE = 4

    /**
     * Counts activities between onStart and onStop. It reaches zero when the app leaves the
     * foreground, which arms the re-check done on the next start.
     */
    private var activityCount: Int = 0
    /**
     * Host-supplied hooks for customer service, the agreement, request params and mode changes. It
     * is set in youngPatternCallBack, and the calls that use it do nothing while it is null.
     */
    private var mYoungPatternCallBack: YoungPatternCallBack? = null

    /**
     * Cached so startTimerService and stopTimerService address the same TimeService intent.
     */
    private var serviceIntent: Intent? = null

    private var service: ServiceConnection? = null

    /**
     * Set from the uid passed to youngPatternCallBack.
     */
    var USER_ID: String? = null
    private var mApplicationContext: Application? = null
    var isYoungDebug: Boolean = false
    /**
     * In-memory mode flag read by the dialog checks. It is filled from storage, then from the
     * remote reply in youngPatternCallBack, and by setYoungPatternState.
     */
    private var isOpenYoungPattern: Boolean = false
    /**
     * Set when the started-activity count reaches zero and cleared when the next start runs the
     * check, so the check runs once per return to the foreground.
     */
    private var isUpdateYoungManage: Boolean = false
    /**
     * True only after youngPatternCallBack found the online switch on; isYoungEnable and the
     * foreground re-check depend on it.
     */
    var isUseYoung: Boolean = false
    var PLATFORM_ID: Int = 1
    /**
     * Digest that checkPassword compares against and that closeYoungPattern sends with the close
     * request.
     */
    private var mMd5PassWord = ""
    var CHANNEL = ""
    var V1_APP_ID = ""

    var mYoungPatternSingleMinutes = 40f

    /**
     * Rest length in minutes after usage time runs out. isInRestTime compares whole elapsed
     * minutes against it, and the over-time dialog text shows it.
     */
    var mYoungPatternPauseMinutes = 20

    // 青少年模式解锁时间区间
    var mYoungUnLockStartTime = 6

    /**
     * Used as an exclusive bound. With start 6 and end 23, hours 6 through 22 are usable, so 23:00
     * is already outside the window.
     */
    var mYoungUnLockEndTime = 23

    var isForeground = true
    private var initMainActivityName = ""

    /**
     * Tri-state read. It returns null when the key was never written, so youngPatternCallBack can
     * tell "no local record" from "stored off". Any stored value other than Boolean true reads as
     * false.
     */
    private val isYoungPatternOpen: Boolean?
        get() {
            if (MmkvPreferences.contains(mApplicationContext, KEY_OPEN_YOUNG_PATTERN)) {
                val value =
                    MmkvPreferences.get(mApplicationContext, KEY_OPEN_YOUNG_PATTERN, false)
                return (value is Boolean && value)
            }
            return null
        }

    /**
     * Zeroes the last, total and over-time records. Clearing KEY_OVER_TIME also makes isInRestTime
     * return false until a new over-time stamp is written.
     */
    private fun clearYoungTimeRecords() {
        MmkvPreferences.put(mApplicationContext, KEY_LAST_TIME, 0L)
        MmkvPreferences.put(mApplicationContext, KEY_TOTAL_TIME, 0)
        MmkvPreferences.put(mApplicationContext, KEY_OVER_TIME, 0L)
    }

    /**
     * Shows a four-box password entry in which a hidden EditText holds the characters and each box
     * mirrors one position. The dialog itself is not returned: callers get null and act only
     * through the listener, which fires once the typed text passes checkPassword.
     */
    private fun showPasswordInputDialog(activity: Activity, listener: YouthModelPwdInputListener): DialogFragment? {
        val dialog = Dialog(activity, R.style.TransparentBottomSheetDialog80)
        dialog.setContentView(R.layout.young_dialog_pwd_input)
        dialog.setCancelable(true)
        dialog.show()

        // 获取视图
        val tvPassWord1 = dialog.findViewById<TextView>(R.id.tvPassWord1)
        val tvPassWord2 = dialog.findViewById<TextView>(R.id.tvPassWord2)
        val tvPassWord3 = dialog.findViewById<TextView>(R.id.tvPassWord3)
        val tvPassWord4 = dialog.findViewById<TextView>(R.id.tvPassWord4)
        val etPassWord = dialog.findViewById<EditText>(R.id.etPassword)
        val cbPassWord1 = dialog.findViewById<CheckBox>(R.id.cbPassWord1)
        val cbPassWord2 = dialog.findViewById<CheckBox>(R.id.cbPassWord2)
        val cbPassWord3 = dialog.findViewById<CheckBox>(R.id.cbPassWord3)
        val cbPassWord4 = dialog.findViewById<CheckBox>(R.id.cbPassWord4)
        val youthCloseBtn = dialog.findViewById<ImageButton>(R.id.youthCloseBtn)

        // 设置点击事件
        youthCloseBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.cancel()
            }
        })

        val llService = dialog.findViewById<LinearLayout>(R.id.llService)
        llService.setOnClickListener {
            contactCustomerService(activity)
        }


        // 给 EditText 设置输入监听
        etPassWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()

                // 按位显示已输入的密码
                updatePasswordView(if (text.length > 0) text.substring(0, 1) else "", tvPassWord1, cbPassWord1)
                updatePasswordView(if (text.length > 1) text.substring(1, 2) else "", tvPassWord2, cbPassWord2)
                updatePasswordView(if (text.length > 2) text.substring(2, 3) else "", tvPassWord3, cbPassWord3)
                updatePasswordView(if (text.length > 3) text.substring(3, 4) else "", tvPassWord4, cbPassWord4)

                // 密码已经填好，进行校验
                if (text.length == PASSWORD_SIZE) {
                    if (checkPassword(text)) {
                        etPassWord.setText("")
                        dialog.dismiss()
                        listener.onInputSuccess()
                    } else {
                        Toast.makeText(activity, "密码错误", Toast.LENGTH_SHORT).show()
                        etPassWord.setText("")
                    }
                }
            }
        })

        return null
    }


    /**
     * 超出可使用时间段弹窗
     * @param activity  上下文
     */
    private fun showLimitTimeDialog(activity: Activity): DialogFragment? {
        val dialog = Dialog(activity, R.style.TransparentBottomSheetDialog80)
        dialog.setContentView(R.layout.young_dialog_limit_time)
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false)
        dialog.show()

        // 使用格式化拼接描述文字
        val youthModelDesc: String =
            String.format(activity.getString(R.string.young_limit_desc, mYoungUnLockStartTime, mYoungUnLockEndTime))
        val tvYouthModelDesc = dialog.findViewById<View>(R.id.youthModelDesc) as TextView?
        tvYouthModelDesc!!.text = youthModelDesc


        // 退出按钮点击事件
        val youthExitBtn = dialog.findViewById<TextView>(R.id.youthExitBtn)
        youthExitBtn.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                dialog.cancel()
            }
        })

        // 解锁按钮点击事件
        val youthUnlockBtn = dialog.findViewById<TextView>(R.id.youthUnlockBtn)
        youthUnlockBtn.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                // A correct password here only closes the entry dialog: the listener is empty and
                // no time records change.
                showPasswordInputDialog(activity, object : YouthModelPwdInputListener {
                    override fun onInputSuccess() {}
                })
            }
        })

        return null
    }


    /**
     * Invitation to turn the mode on, shown by the daily check while the mode is off. Without
     * initSetting it only logs and returns. Both buttons close it; the enter button also opens
     * YoungPatternSettingActivity and then calls the optional callback.
     */
    private fun showEnterYoungModelDialog(activity: Activity, callback: YouthModelEnterCallback? = null): DialogFragment? {
        if (mApplicationContext == null) {
            DebugLog.writeFile(LogConfig.getTag(), "请先调用initSetting（）方法")
            return null
        }

        val dialog = Dialog(activity, R.style.TransparentBottomSheetDialog80)
        dialog.setContentView(R.layout.young_dialog_enter_youtth_model)
        dialog.setCancelable(false)
        dialog.show()

        // 开启青少年模式按钮点击事件
        val enterYouthModelBtn = dialog.findViewById<TextView>(R.id.enterYouthModelBtn)
        enterYouthModelBtn.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                activity.startActivity(Intent(activity, YoungPatternSettingActivity::class.java))
                callback?.onEnterYouthModel()
            }
        })

        // 知道了 按钮点击事件
        val enterYouthModelKnowBtn = dialog.findViewById<TextView>(R.id.enterYouthModelKnowBtn)
        enterYouthModelKnowBtn.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })

        return null
    }


    /**
     * 青少年模式已开启的提示弹窗
     * @param activity  上下文
     */
    private fun showCloseYoungModelDialog(activity: Activity): DialogFragment? {
        val dialog = Dialog(activity, R.style.TransparentBottomSheetDialog80)
        dialog.setContentView(R.layout.young_dialog_close_youth_model)
        dialog.setCancelable(false)
        dialog.show()

        // 点击关闭青少年模式
        val youthCloseTv = dialog.findViewById<TextView>(R.id.youthCloseTv)
        youthCloseTv.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                // Turning the mode off goes through the settings screen; this dialog does not
                // change the stored state itself.
                activity.startActivity(Intent(activity, YoungPatternSettingActivity::class.java))
            }
        })

        // 退出按钮点击事件
        val youthExitBtn = dialog.findViewById<TextView>(R.id.youthExitBtn)
        youthExitBtn.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                dialog.cancel()
            }
        })

        return null
    }


    // ================== 私有辅助方法 ==================
    private fun updatePasswordView(text: String, textView: TextView, checkBox: CheckBox) {
        textView.setText(text)
        checkBox.setChecked(text.length > 0)
    }

    /**
     * Falls back to "" when the key is missing or the stored value is not a String.
     */
    private fun readSavedPassword(): String {
        return MmkvPreferences.get(mApplicationContext, KEY_PASSWORD, "") as? String ?: ""
    }

    /**
     * The end hour is treated as exclusive. With 6 and 23, 22:59 gives hour 22 ≤ 22 and is
     * allowed, while 23:10 (23 > 22) and 05:30 (5 < 6) fall outside.
     */
    private fun isInUnlockTime(): Boolean {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= mYoungUnLockStartTime
                && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) <= mYoungUnLockEndTime - 1
    }


    /**
     * Order matters. Being outside the allowed hours wins over rest time, and only when both tests
     * pass does this method show the reminder and start the timer service.
     */
    private fun checkYoungModeAndShowDialogs(activity: Activity) {
        if (isOpenYoungPattern) {
            // 不在可使用的时间段内
            if (!isInUnlockTime()) {
                showLimitTimeDialog(activity)
                return
            }

            // 仍处于休息时间
            if (isInRestTime()) {
                showExitYoungModelDialog(activity)
                return
            }
            showCloseYoungModelDialog(activity)
            startTimerService(activity)
        } else {
            // The per-day key reads false by default, so the first check of a day shows the
            // invitation and writes true. A later check the same day finds true and shows nothing.
            val isTipYoungToday = MmkvPreferences.get(
                mApplicationContext,
                KEY_TIP_YOUNG_TODAY + DateTimeUtils.todayCompact(),
                false
            ) as? Boolean
            // A stored value that is not a Boolean gives null here and skips the invitation.
            if (isTipYoungToday != null && !isTipYoungToday) {
                showEnterYoungModelDialog(activity, object : YouthModelEnterCallback {
                    override fun onEnterYouthModel() {}
                })
                MmkvPreferences.put(
                    mApplicationContext,
                    KEY_TIP_YOUNG_TODAY + DateTimeUtils.todayCompact(),
                    true
                )
            }
        }
    }

    /**
     * Must run before youngPatternCallBack and the helpers that test mApplicationContext. It
     * copies the limits into the shared fields and registers lifecycle callbacks on the
     * Application. Call it once: each call registers another set of callbacks, and every set
     * changes activityCount.
     */
    fun initSetting(
        isDebug: Boolean,
        applicationContext: Application,
        platformId: Int,
        app_id: String,
        channel: String,
        youngPatternSingleMinutes: Float,
        youngPatternPauseMinutes: Int,
        youngUnLockStartTime: Int,
        youngUnLockEndTime: Int
    ) {
        isYoungDebug = isDebug
        mApplicationContext = applicationContext
        PLATFORM_ID = platformId
        V1_APP_ID = app_id
        CHANNEL = channel
        mYoungPatternSingleMinutes = youngPatternSingleMinutes
        mYoungPatternPauseMinutes = youngPatternPauseMinutes
        mYoungUnLockStartTime = youngUnLockStartTime
        mYoungUnLockEndTime = youngUnLockEndTime
        applicationContext.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Keeps ActivityStackManager in step with activity creation and destruction.
                ActivityStackManager.pushActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                activityCount++
                // 从后台回到前台时重新检查青少年模式
                if (activityCount == 1 && isUpdateYoungManage && isUseYoung) {
                    isUpdateYoungManage = false
                    checkYoungModeAndShowDialogs(activity)
                }
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                // Moving from screen A to screen B starts B (count 2) before A stops (count 1), so
                // switching screens does not reach zero; leaving the app does.
                activityCount--
                if (activityCount == 0) {
                    isUpdateYoungManage = true
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                ActivityStackManager.removeTopActivity(activity)
            }
        })
    }

    /**
     * Reuses the intent built on the first call; its target is TimeService. Exceptions from
     * startService are written to the log instead of being thrown.
     */
    fun startTimerService(activity: Activity) {
        DebugLog.writeFile("日志", "startTimerService" + activity.javaClass.name)
        if (serviceIntent == null) {
            serviceIntent = Intent(activity, TimeService::class.java)
        }
        try {
            activity.startService(serviceIntent)
        } catch (e: Exception) {
            DebugLog.writeFile("错误", e.localizedMessage)
        }
    }

    /**
     * Clears the time records before stopping, so a later start counts from zero. If no intent was
     * cached, a new one for TimeService is built.
     */
    fun stopTimerService(activity: Activity) {
        DebugLog.writeFile(LogConfig.getTag(), "stopTimerService")
        clearYoungTimeRecords()
        activity.stopService(serviceIntent ?: Intent(activity, TimeService::class.java))
    }

    /**
     * 超时后是否仍在休息时间内
     */
    fun isInRestTime(): Boolean {
        // The stamp is in milliseconds and the gap is cut to whole minutes. With a 20-minute
        // pause: 12 minutes later returns true; 21 minutes later resets the stamp to 0 and returns
        // false; exactly 20 minutes returns false and keeps the stamp. A stamp of 0 means no
        // over-time is recorded.
        val overTime = MmkvPreferences.get(mApplicationContext, KEY_OVER_TIME, 0L) as Long
        Log.e("日志", "" + (System.currentTimeMillis() - overTime) / 1000 / 60)
        if (overTime != 0L && (System.currentTimeMillis() - overTime) / 1000 / 60 < mYoungPatternPauseMinutes) {
            return true
        }
        if (overTime != 0L && (System.currentTimeMillis() - overTime) / 1000 / 60 > mYoungPatternPauseMinutes) {
            MmkvPreferences.put(mApplicationContext, KEY_OVER_TIME, 0L)
        }
        return false
    }

    /**
     * Called from a host screen after initSetting. When the online switch is off, isUseYoung is
     * cleared and nothing else happens. A stored local flag gives an immediate check; the remote
     * reply then overwrites the in-memory flag, but it shows dialogs only when no local flag
     * existed and the activity is still alive.
     */
    fun youngPatternCallBack(uid: String?, activity: Activity, youngPatternCallBack: YoungPatternCallBack? = null) {
        if (mApplicationContext == null) {
            DebugLog.writeFile(LogConfig.getTag(), "请先调用initSetting（）方法")
            return
        }
        // The fallback value passed to getKey is "true" only in debug mode.
        if (OnlineConfig.getInstance().getKey(
                mApplicationContext,
                "youth_online_is_use_youth_model", if (isYoungDebug) "true" else "false"
            ) != "true"
        ) {
            isUseYoung = false
            return
        }

        isUseYoung = true
        initMainActivityName = activity.getLocalClassName()
        USER_ID = uid
        mYoungPatternCallBack = youngPatternCallBack
        var hasLocalState = false
        val isOpen = isYoungPatternOpen
        if (isOpen != null) {
            hasLocalState = true
            isOpenYoungPattern = isOpen
            mMd5PassWord = readSavedPassword()
            checkYoungModeAndShowDialogs(activity)
        }
        // The remote result is not written to storage here; only setYoungPatternState persists the
        // flag.
        YoungRequestManager.requestYoungPatternState(mApplicationContext) { isOpenOnline ->
            isOpenYoungPattern = isOpenOnline
            if (!hasLocalState && !activity.isFinishing && !activity.isDestroyed) {
                checkYoungModeAndShowDialogs(activity)
            }
        }
    }

    /**
     * Updates memory first, then notifies the host callback, then persists once initSetting has
     * run. It stores the open flag, plus the digest while open or "" once closed; before
     * initSetting only the fields change.
     */
    fun setYoungPatternState(isOpen: Boolean, md5PassWord: String = "") {
        mMd5PassWord = md5PassWord
        isOpenYoungPattern = isOpen
        mYoungPatternCallBack?.onYoungPatternChanged(isOpen)
        val application = mApplicationContext
        if (application != null) {
            MmkvPreferences.put(application, KEY_OPEN_YOUNG_PATTERN, isOpen)
            if (!isOpenYoungPattern) {
                MmkvPreferences.put(application, KEY_PASSWORD, "")
            } else {
                MmkvPreferences.put(application, KEY_PASSWORD, md5PassWord)
            }
        }
    }

    fun isYoungPatternOpened(): Boolean {
        return isOpenYoungPattern
    }

    /**
     * 使用时长超出后的弹窗
     * @param activity  上下文
     */
    fun showExitYoungModelDialog(activity: Activity): DialogFragment? {
        // Shown while the rest period runs. It returns null early for a finishing activity, and
        // any exception while building the dialog is logged rather than thrown.
        try {
            if (activity.isFinishing) {
                return null
            }
            val dialog = Dialog(activity, R.style.TransparentBottomSheetDialog80)
            dialog.setContentView(R.layout.young_dialog_exit_youth_model)
            dialog.setCancelable(false)
            dialog.show()
            dialog.findViewById<TextView>(R.id.youthModelDesc).text =
                activity.getString(R.string.young_overtime_desc, mYoungPatternPauseMinutes)

            // 退出按钮点击事件
            val exitYouthModelExitBtn = dialog.findViewById<TextView>(R.id.exitYouthModelExitBtn)
            exitYouthModelExitBtn.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()
                }
            })

            // 解锁按钮点击事件
            val exitYouthModelUnlockBtn = dialog.findViewById<TextView>(R.id.exitYouthModelUnlockBtn)
            exitYouthModelUnlockBtn.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()
                    // A correct password clears the time records, including the over-time stamp,
                    // so the next isInRestTime call returns false.
                    showPasswordInputDialog(activity, object : YouthModelPwdInputListener {
                        override fun onInputSuccess() {
                            clearYoungTimeRecords()
                        }
                    })
                }
            })
        } catch (e: Exception) {
            DebugLog.writeFile(LogConfig.getTag(), e.localizedMessage)
        }
        return null
    }

    /**
     * Sends the held digest through YoungRequestManager. On success it clears the flag and stored
     * password, stops TimeService and resets its records. The listener receives the result either
     * way.
     */
    fun closeYoungPattern(activity: Activity, mCloseListener: YouthModelCloseListener) {
        YoungRequestManager.requestCloseYoungPattern(mApplicationContext, mMd5PassWord) { isSuccess ->
            if (isSuccess) {
                setYoungPatternState(false)
                stopTimerService(activity)
            }
            mCloseListener.onClose(isSuccess)
        }
    }

    /**
     * Shown only while the mode is on and the activity is a FragmentActivity; otherwise it returns
     * without calling the listener. The dialog is not cancelable, and its pay callback closes it
     * and reports success to the optional listener.
     */
    fun showYouthModelPayDialog(curActivity: Activity, youthModelPwdInputListener: YouthModelPwdInputListener? = null) {
        if (!isOpenYoungPattern) {
            return
        }
        if (curActivity !is FragmentActivity) {
            return
        }
        val dialog = YouthModelPayDialog()
        dialog.setPayCallback {
            dialog.dismiss()
            youthModelPwdInputListener?.onInputSuccess()
        }
        dialog.isCancelable = false
        val supportFragmentManager: FragmentManager = curActivity.supportFragmentManager
        dialog.show(supportFragmentManager, "")
    }

    /**
     * True only after initSetting and an online-enabled youngPatternCallBack; the two screen
     * launchers below do nothing otherwise.
     */
    fun isYoungEnable(): Boolean {
        return isUseYoung && mApplicationContext != null
    }

    /**
     * The length is tested first, so input that is not four characters fails without hashing.
     * Otherwise Md5Utils.md5 of the input is compared with the held digest.
     */
    fun checkPassword(password: String): Boolean {
        return password.length == PASSWORD_SIZE && mMd5PassWord == Md5Utils.md5(password)
    }

    fun getMd5PassWord(): String {
        return mMd5PassWord
    }

    fun startYoungPatternSetting(mContext: Context) {
        if (isYoungEnable()) {
            mContext.startActivity(Intent(mContext, YoungPatternSettingActivity::class.java))
        }
    }

    /**
     * Delegates to the host callback; with none registered, the call does nothing. The same holds
     * for the agreement and request-param calls below.
     */
    fun contactCustomerService(mContext: Context) {
        mYoungPatternCallBack?.onContactCustomerService(mContext)
    }

    fun startChangePassword(mContext: Context) {
        if (isYoungEnable()) {
            mContext.startActivity(Intent(mContext, YoungChangePasswordActivity::class.java))
        }
    }

    fun openYoungAgreement(mContext: Context) {
        mYoungPatternCallBack?.onOpenYoungAgreement(mContext)
    }

    fun addRequestParams(
        mContext: Context,
        originParams: HttpParams,
        originHeaders: HttpHeaders,
        url: String,
        method: HttpMethod
    ) {
        mYoungPatternCallBack?.onAddRequestParams(mContext, originParams, originHeaders, url, method)
    }


    /**
     * TextWatcher used by showPasswordBox. It reads the EditText directly and redraws all four
     * boxes on every change. At four characters a match hides the keyboard, reports true and
     * closes the dialog, while a mismatch shows a toast, reports false and leaves the dialog open.
     */
    class PasswordBoxWatcher(
        private val etPassword: EditText,
        private val tvPassWord1: TextView,
        private val cbPassWord1: CheckBox,
        private val tvPassWord2: TextView,
        private val cbPassWord2: CheckBox,
        private val tvPassWord3: TextView,
        private val cbPassWord3: CheckBox,
        private val tvPassWord4: TextView,
        private val cbPassWord4: CheckBox,
        private val activity: Activity,
        private val passwordResultCallback: PasswordResultCallback,
        private val dialog: Dialog
    ) : TextWatcher {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each branch fills the first n boxes from the text and blanks the rest. Lengths above
            // four match no branch and leave the boxes as they were.
            when (etPassword.text.toString().length) {
                0 -> {
                    setPasswordBox("", tvPassWord1, cbPassWord1)
                    setPasswordBox("", tvPassWord2, cbPassWord2)
                    setPasswordBox("", tvPassWord3, cbPassWord3)
                    setPasswordBox("", tvPassWord4, cbPassWord4)
                }
                1 -> {
                    setPasswordBox(
                        etPassword.text.toString().substring(0, 1),
                        tvPassWord1,
                        cbPassWord1
                    )
                    setPasswordBox("", tvPassWord2, cbPassWord2)
                    setPasswordBox("", tvPassWord3, cbPassWord3)
                    setPasswordBox("", tvPassWord4, cbPassWord4)
                }
                2 -> {
                    setPasswordBox(
                        etPassword.text.toString().substring(0, 1),
                        tvPassWord1,
                        cbPassWord1
                    )
                    setPasswordBox(
                        etPassword.text.toString().substring(1, 2),
                        tvPassWord2,
                        cbPassWord2
                    )
                    setPasswordBox("", tvPassWord3, cbPassWord3)
                    setPasswordBox("", tvPassWord4, cbPassWord4)
                }
                3 -> {
                    setPasswordBox(
                        etPassword.text.toString().substring(0, 1),
                        tvPassWord1,
                        cbPassWord1
                    )
                    setPasswordBox(
                        etPassword.text.toString().substring(1, 2),
                        tvPassWord2,
                        cbPassWord2
                    )
                    setPasswordBox(
                        etPassword.text.toString().substring(2, 3),
                        tvPassWord3,
                        cbPassWord3
                    )
                    setPasswordBox("", tvPassWord4, cbPassWord4)
                }
                4 -> {
                    setPasswordBox(
                        etPassword.text.toString().substring(0, 1),
                        tvPassWord1,
                        cbPassWord1
                    )
                    setPasswordBox(
                        etPassword.text.toString().substring(1, 2),
                        tvPassWord2,
                        cbPassWord2
                    )
                    setPasswordBox(
                        etPassword.text.toString().substring(2, 3),
                        tvPassWord3,
                        cbPassWord3
                    )
                    setPasswordBox(
                        etPassword.text.toString().substring(3, 4),
                        tvPassWord4,
                        cbPassWord4
                    )

                    // On a match the keyboard is hidden first, then the result is reported, then
                    // the dialog is dismissed.
                    if (checkPassword(etPassword.text.toString())) {
                        val inputMethodManager =
                            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
                        inputMethodManager?.hideSoftInputFromWindow(
                            etPassword.windowToken,
                            0
                        )//强制隐藏键盘
                        passwordResultCallback.onResult(true)
                        dialog.dismiss()
                    } else {
                        Toast.makeText(
                            activity,
                            activity.getString(oms.mmc.youthmodel.lib.R.string.young_password_error),
                            Toast.LENGTH_SHORT
                        ).show()
                        passwordResultCallback.onResult(false)
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * 弹窗输入访问密码
     * @param activity Activity
     * @param passwordResultCallback PasswordResultCallback
     * @return Dialog?
     */
    fun showPasswordBox(
        activity: Activity,
        password: String?,
        passwordResultCallback: PasswordResultCallback
    ): Dialog? {
        // A null password shows a toast and returns null without building the dialog.
        if (password == null) {
            Toast.makeText(
                activity,
                activity.getString(oms.mmc.youthmodel.lib.R.string.young_password_not_null),
                Toast.LENGTH_SHORT
            ).show()
            return null
        }

        // The content is inflated by hand, so the views are looked up on contentView rather than
        // on the dialog.
        val dialog = Dialog(activity, oms.mmc.youthmodel.lib.R.style.Dialog)
        val contentView = activity.layoutInflater.inflate(
            oms.mmc.youthmodel.lib.R.layout.young_password_dialog,
            null
        )
        dialog.setContentView(contentView)

        val etPassWord = contentView.findViewById<EditText>(oms.mmc.youthmodel.lib.R.id.young_et_password)
        val tvPassWord1 = contentView.findViewById<TextView>(oms.mmc.youthmodel.lib.R.id.tv_young_password1)
        val tvPassWord2 = contentView.findViewById<TextView>(oms.mmc.youthmodel.lib.R.id.tv_young_password2)
        val tvPassWord3 = contentView.findViewById<TextView>(oms.mmc.youthmodel.lib.R.id.tv_young_password3)
        val tvPassWord4 = contentView.findViewById<TextView>(oms.mmc.youthmodel.lib.R.id.tv_young_password4)
        val cbPassWord1 = contentView.findViewById<CheckBox>(oms.mmc.youthmodel.lib.R.id.cb_young_password1)
        val cbPassWord2 = contentView.findViewById<CheckBox>(oms.mmc.youthmodel.lib.R.id.cb_young_password2)
        val cbPassWord3 = contentView.findViewById<CheckBox>(oms.mmc.youthmodel.lib.R.id.cb_young_password3)
        val cbPassWord4 = contentView.findViewById<CheckBox>(oms.mmc.youthmodel.lib.R.id.cb_young_password4)

        val inputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)

        //密码输入框改变监听，改变布局样式
        etPassWord.addTextChangedListener(
            PasswordBoxWatcher(
                etPassWord,
                tvPassWord1,
                cbPassWord1,
                tvPassWord2,
                cbPassWord2,
                tvPassWord3,
                cbPassWord3,
                tvPassWord4,
                cbPassWord4,
                activity,
                passwordResultCallback,
                dialog
            )
        )

        // Shown only after the watcher is attached, and returned so the caller can dismiss it.
        dialog.show()
        return dialog
    }

    /**
     * Same behaviour as updatePasswordView; PasswordBoxWatcher relies on this one.
     */
    private fun setPasswordBox(
        password: String,
        tvPassword: TextView,
        cbPassword: CheckBox
    ) {
        tvPassword.text = password
        cbPassword.isChecked = password.isNotEmpty()
    }
}
