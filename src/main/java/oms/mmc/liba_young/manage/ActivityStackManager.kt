/*
 * Keeps one process-wide stack of live activities, created lazily by pushActivity, with the most
 * recent push at the top. Every query and finish method treats a stack that was never created as
 * empty. Finish methods both drop an activity from the stack and call finish on it, while
 * removeTopActivity only drops the reference. killAppProcesses finishes everything first, then
 * asks ActivityManager to stop the package.
 */
package oms.mmc.liba_young.manage

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.util.Log
import java.util.Stack

object ActivityStackManager {

    /**
     * Null until the first pushActivity call; after that it is only emptied, never reset to null.
     */
    private var activityStack: Stack<Activity>? = null

    private fun finishActivity(activity: Activity?) {
        if (activityStack != null) {
            activityStack?.remove(activity)
            activity?.finish()
        }
    }

    /**
     * 栈中至少有 defaultNum 个Activity
     */
    fun UsableStackCondition(defaultNum: Int = 4): Boolean {
        // Example: with the default 4, a stack of three activities gives false, and so does a
        // stack that was never created.
        return activityStack != null && activityStack!!.size >= defaultNum
    }

    /**
     * 移除Activity
     */
    fun removeTopActivity(activity: Activity) {
        // Stack.remove drops only the first matching entry, so an activity pushed twice still
        // leaves one copy behind.
        activityStack?.remove(activity)
    }

    /**
     * 结束当前activity
     */
    fun finishTopActivity() {
        // An empty or null stack makes this a no-op.
        finishActivity(activityStack?.lastOrNull())
    }

    /**
     * 结束除了参数给的的activity class

     * @param cls
     */
    fun finishActivitiesExcept(cls: Class<*>) {
        if (activityStack != null) {
            val iterable = activityStack?.iterator()
            // Removal goes through the iterator rather than the stack, so the loop can keep going
            // after a removal; the class must match exactly, so subclass instances of cls are
            // finished too.
            while (iterable?.hasNext()!!) {
                val next = iterable.next()
                if (next.javaClass != cls) {
                    iterable.remove()
                    next.finish()
                }
            }
        }
    }

    /**
     * 结束多余2个Activity
     */
    fun finishOverActivities() {
        if (activityStack != null) {
            val iterable = activityStack?.iterator()
            while (iterable?.hasNext()!!) {
                val next = iterable.next()
                // indexOf is read from the shrinking stack, so the first two pushed always
                // survive: with A,B,C,D, C goes at index 2, then D moves to index 2 and goes as
                // well.
                if (activityStack?.indexOf(next)!! >= 2) {
                    iterable.remove()
                    next.finish()
                }
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivities() {
        if (activityStack != null) {
            // Activities are finished by index from the bottom up and cleared in one step
            // afterwards, so no index shifts during the loop.
            for (i in 0 until activityStack?.size!!) {
                val activity = activityStack?.get(i)
                activity?.finish()
            }
            activityStack!!.clear()
        }
    }

    /**
     * 结束指定类名的Activity

     * @param cls
     */
    fun finishActivities(cls: Class<*>) {
        if (activityStack != null) {
            val iterable = activityStack?.iterator()
            while (iterable?.hasNext()!!) {
                val next = iterable.next()
                if (next.javaClass == cls) {
                    iterable.remove()
                    next.finish()
                }
            }
        }
    }

    /**
     * 获取当前Activity
     */
    val topActivity: Activity?
        get() {
            // Null when the stack is empty or nothing was ever pushed.
            return activityStack?.lastOrNull()
        }

    /**
     * 获取当前栈
     */
    fun getActivityStack(): Stack<Activity>? {
        return activityStack
    }

    /**
     * 判断Activity是否已经打开或存在

     * @param clazz
     * @return true - 存在，false - 不存在
     */
    fun existsActivity(clazz: Class<*>): Boolean {
        activityStack?.forEach {
            if (it.javaClass == clazz) {
                return true
            }
        }
        return false
    }

    /**
     * 杀进程
     */
    @SuppressLint("MissingPermission")
    fun killAppProcesses(context: Context) {
        try {
            // Activities are finished before the system calls, so they are already gone even if a
            // later call throws; any exception is only logged.
            finishAllActivities()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.restartPackage(context.packageName)
            activityManager.killBackgroundProcesses(context.packageName)
        } catch (e: Exception) {
            Log.e("AppActivityManager", "" + e)
        }

    }

    /**
     * 入栈

     * @param activity
     */
    fun pushActivity(activity: Activity) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        // No duplicate check is made; the same activity pushed twice is stored twice.
        activityStack?.add(activity)
    }

}
