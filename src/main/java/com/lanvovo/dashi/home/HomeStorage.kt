/*
 * Keeps the home module's flags and cached strings in one MMKV store named home_storage, opened in
 * multi-process mode, and reads or writes every value through KVUtil with a default for keys never
 * written. Most keys start with the current LoginStore uid, so each signed-in user has separate
 * restart, dispatch, first-enter, pet-tip and filter state. A change of uid switches silently to
 * another set of values. The remaining keys are shared by every user on the device, including the
 * guide step, upload result, pet URL, dispatcher JSON and the find and enter guide flags. userId
 * only returns something after syncHomeData has run for the same uid.
 */
package com.lanvovo.dashi.home

import com.talvavan.lingjidashi.base.lib.bus.LoginStore
import com.talvavan.lingjidashi.base.lib.utils.KVUtil
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

/**
 * Home 模块存储
 */
object HomeStorage {
    private const val UPLOAD_ACTIVE_DATA = "upload_active_data"

    /**
     * This key has no uid prefix, so the flag written by setHaveShowGuide holds for every account
     * on the device.
     */
    private fun enterKey(): String = "ENTER_KEY"

    /**
     * The lookup key itself contains the current uid, so this is empty until syncHomeData has
     * stored that same uid.
     */
    val userId: String
        get() = KVUtil.getData(kv, userKey, "")

    @JvmStatic
    fun syncHomeData() {
        KVUtil.putData(kv, userKey, LoginStore.getUid())
    }

    @JvmStatic
    fun setHaveShowGuide(firstEnter: Boolean) {
        KVUtil.putData(kv, enterKey(), firstEnter)
    }

    @JvmStatic
    val isHaveShowGuide: Boolean
        get() = KVUtil.getData(kv, enterKey(), false)

    /**
     * Returns 0 when setLastEnterTime was never called for the current uid; otherwise it holds a
     * System.currentTimeMillis epoch value.
     */
    val lastEnterTime: Long
        get() = KVUtil.getData(kv, lastEntetTimeKey, 0L)

    private val lastEntetTimeKey: String
        get() = "${LoginStore.getUid()}KEY_LAST_ENTER_TIME"

    @JvmStatic
    fun setLastEnterTime() {
        KVUtil.putData(kv, lastEntetTimeKey, System.currentTimeMillis())
    }

    private val restartAppKey: String
        get() = "${LoginStore.getUid()}RestartAppKey"

    /**
     * Defaults to true, so a uid with nothing stored reads as a restart until setRestartApp(false)
     * is written.
     */
    @JvmStatic
    val isRestartApp: Boolean
        get() = KVUtil.getData(kv, restartAppKey, true)

    @JvmStatic
    fun setRestartApp(isRestartApp: Boolean) {
        KVUtil.putData(kv, restartAppKey, isRestartApp)
    }

    @JvmStatic
    fun setDispatchActivity(dispatchActivity: Boolean) {
        KVUtil.putData(kv, dispatchActivityKey, dispatchActivity)
    }

    private val dispatchActivityKey: String
        get() = "${LoginStore.getUid()}DispatchActivityKey"

    @JvmStatic
    val isDispatchActivity: Boolean
        get() = KVUtil.getData(kv, dispatchActivityKey, true)

    // 首次进入大师
    private val firstEnterDaShiKey: String
        get() = "${LoginStore.getUid()}firstEnterDaShiKey"

    @JvmStatic
    fun setFirstEnter(isFirstEnterDaShi: Boolean) {
        KVUtil.putData(kv, firstEnterDaShiKey, isFirstEnterDaShi)
    }

    @JvmStatic
    val isFirstEnterDaShi: Boolean
        get() = KVUtil.getData(kv, firstEnterDaShiKey, true)

    // Stored under the user id itself as key
    @JvmStatic
    fun setContentRecommendGuideShown(haveShowGuide: Boolean) {
        KVUtil.putData(kv, LoginStore.getUid(), haveShowGuide)
    }

    @JvmStatic
    fun setFindGuideShown(haveShowGuide: Boolean) {
        KVUtil.putData(kv, findGuideKey, haveShowGuide)
    }

    @JvmStatic
    val isContentRecommendGuideShown: Boolean
        get() = KVUtil.getData(kv, LoginStore.getUid(), false)

    @JvmStatic
    val isFindGuideShown: Boolean
        get() = KVUtil.getData(kv, findGuideKey, false)

    @JvmStatic
    fun setUploadActiveData(result: Int) {
        KVUtil.putData(kv, UPLOAD_ACTIVE_DATA, result)
    }

    /**
     * Returns -1 when nothing has been stored, which lets callers tell an unset result from any
     * other stored value.
     */
    @JvmStatic
    fun getUploadActiveData(): Int {
        return KVUtil.getData(kv, UPLOAD_ACTIVE_DATA, -1)
    }

    @JvmStatic
    fun setPetUrl(petUrl: String) {
        KVUtil.putData(kv, KEY_PET_URL, petUrl)
    }

    /**
     * Returns an empty string when no URL was stored; the key is shared by all users.
     */
    @JvmStatic
    fun getPetUrl(): String {
        return KVUtil.getData(kv, KEY_PET_URL, "")
    }


    private val contentRecommendGuideKey: String
        get() = "haveShowContentRecommendGuide"

    private val findGuideKey: String
        get() = "haveShowFindGuide"

    private val userKey: String
        get() = "${LoginStore.getUid()}KEY_USER_ID"

    /**
     * Dispatcher JSON uses fixed keys, so all users share it and each set call overwrites the
     * previous value.
     */
    const val KEY_DISPATCHER_DATA = "KEY_DISPATCHER_DATA"
    const val KEY_DISPATCHER_ALL_DATA = "KEY_DISPATCHER_ALL_DATA"
    const val KEY_PET_URL = "key_pet_url"

    /**
     * The store is looked up again on every access rather than held in a field. MULTI_PROCESS_MODE
     * lets the app's other processes share the same home_storage data.
     */
    private val kv: MMKV?
        get() = MMKV.mmkvWithID("home_storage", MMKV.MULTI_PROCESS_MODE)

    @JvmStatic
    fun setDispatcherData(json: String) {
        KVUtil.putData(kv, KEY_DISPATCHER_DATA, json)
    }

    @JvmStatic
    fun getDispatcherData(): String {
        return KVUtil.getData(kv, KEY_DISPATCHER_DATA, "")
    }

    @JvmStatic
    fun setDispatcherAllData(dispatchModel: String) {
        KVUtil.putData(kv, KEY_DISPATCHER_ALL_DATA, dispatchModel)
    }

    @JvmStatic
    fun getDispatcherAllData(): String {
        return KVUtil.getData(kv, KEY_DISPATCHER_ALL_DATA, "")
    }

    /** Whether the mascot's tips show on the live tab (the user can close them for good). */
    @JvmStatic
    fun setPetTipsEnabled(enabled: Boolean) {
        KVUtil.putData(kv, "${LoginStore.getUid()}PetTipsEnabled", enabled)
    }

    @JvmStatic
    val isPetTipsEnabled: Boolean
        get() = KVUtil.getData(kv, "${LoginStore.getUid()}PetTipsEnabled", true)

    /** Counts the home entries the newcomer guide was checked on; getGuideStep is that count. */
    @JvmStatic
    fun markGuideChecked() {
        // Reads the count and then writes it back plus one, so a stored 2 becomes 3. The key is
        // global, so checks made under any user add to one shared count.
        KVUtil.putData(kv, GUIDE_STEP, getGuideStep() + 1)
    }

    @JvmStatic
    fun getGuideStep(): Int = KVUtil.getData(kv, GUIDE_STEP, 0)

    private const val GUIDE_STEP = "guide_step"

    /** The sex the "love found" cards are filtered by (0: anyone). */
    @JvmStatic
    fun getSex(): Int = KVUtil.getData(kv, "${LoginStore.getUid()}LoveFoundSex", 0)

    @JvmStatic
    fun setSex(sex: Int) {
        KVUtil.putData(kv, "${LoginStore.getUid()}LoveFoundSex", sex)
    }
}
