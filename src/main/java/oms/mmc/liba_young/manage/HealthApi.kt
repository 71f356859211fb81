/*
 * Sends requests to a remote health-mode service: switching the mode on or off, changing or
 * checking its password, and reading account info. Each method follows the same path. It builds an
 * OkGo POST or GET on the ApiContracts base URL plus a path, and adds user_id only when Launcher
 * holds a non-empty one. It adds device_id and calls Launcher.sendRequest only when a context is
 * given, then executes with the caller's callback. Password strings are sent exactly as passed in;
 * nothing here hashes them.
 */
package oms.mmc.liba_young.manage

import android.content.Context
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.JsonCallback
import oms.mmc.util.StringUtils
import oms.mmc.young.api.config.ApiContracts

object HealthApi {
    /**
     * 开启健康模式
     *
     * user_id	String	用户ID
     * device_id	String	设备唯一标识
     * app_id	String	应用ID
     * health	String	open
     * password	String	密码
     */
    fun <T> openHealth(
            context: Context?,
            md5PassWord: String,
            callback: JsonCallback<T>
    ) {
        val request = OkGo.post<T>(ApiContracts.getBaseUrl() + ApiContracts.getUrlPath())
        // With no user id, the user_id field is left out rather than sent empty. getUserId() is
        // called twice, so the value sent is whatever the second call returns.
        if (!Launcher.getUserId().isNullOrEmpty()) {
            request.params("user_id", Launcher.getUserId())
        }
        // A null context drops device_id and also skips the sendRequest step below.
        context?.let {
            request.params("device_id", StringUtils.getDeviceId(it))
        }
        request.params("app_id", Launcher.getAppId())
        request.params("health", "open")
        request.params("password", md5PassWord)

        context?.let {
            // Runs after the last params call, so sendRequest sees the full parameter set,
            // headers, url and method of the request about to be executed.
            Launcher.sendRequest(context, request.params, request.headers
                    , request.url, request.method)
        }
        // OkGo executes asynchronously, so this method returns before the response reaches the
        // callback.
        request.execute(callback)
    }

    /**
     * 修改密码
     *
     * user_id	String	用户ID
     * device_id	String	设备唯一标识
     * app_id	String	应用ID
     * old_password	String	旧密码
     * new_password	String	新密码
     */
    fun <T> changePassword(
            context: Context?,
            oldMd5PassWord: String,
            newMd5PassWord: String,
            callback: JsonCallback<T>
    ) {
        // The old and new values go out unchanged under separate fields; the caller supplies both.
        val request = OkGo.post<T>(ApiContracts.getBaseUrl() + ApiContracts.getChangePasswordPath())
        if (!Launcher.getUserId().isNullOrEmpty()) {
            request.params("user_id", Launcher.getUserId())
        }
        context?.let {
            request.params("device_id", StringUtils.getDeviceId(it))
        }
        request.params("app_id", Launcher.getAppId())
        request.params("old_password", oldMd5PassWord)
        request.params("new_password", newMd5PassWord)

        context?.let {
            Launcher.sendRequest(context, request.params, request.headers
                    , request.url, request.method)
        }
        request.execute(callback)
    }

    /**
     * 获取账号信息
     *
     * user_id	String	用户ID
     * device_id	String	设备唯一标识
     * app_id	String	应用ID
     */
    fun <T> getAccountInfo(
            context: Context?,
            callback: JsonCallback<T>
    ) {
        // A GET request, so OkGo places these params in the URL query string instead of a form
        // body.
        val request = OkGo.get<T>(ApiContracts.getBaseUrl() + ApiContracts.getAccountPath())
        if (!Launcher.getUserId().isNullOrEmpty()) {
            request.params("user_id", Launcher.getUserId())
        }
        context?.let {
            request.params("device_id", StringUtils.getDeviceId(it))
        }
        request.params("app_id", Launcher.getAppId())

        context?.let {
            Launcher.sendRequest(context, request.params, request.headers
                    , request.url, request.method)
        }
        request.execute(callback)
    }

    /**
     * 关闭健康模式
     *
     * user_id	String	用户ID
     * device_id	String	设备唯一标识
     * app_id	String	应用ID
     * health	String	close
     * password	String	密码
     */
    fun <T> closeHealth(
            context: Context?,
            md5PassWord: String,
            callback: JsonCallback<T>
    ) {
        // Uses the same path as openHealth; only the health value, close instead of open, tells
        // the two requests apart.
        val request = OkGo.post<T>(ApiContracts.getBaseUrl() + ApiContracts.getUrlPath())
        if (!Launcher.getUserId().isNullOrEmpty()) {
            request.params("user_id", Launcher.getUserId())
        }
        context?.let {
            request.params("device_id", StringUtils.getDeviceId(it))
        }
        request.params("app_id", Launcher.getAppId())
        request.params("health", "close")
        request.params("password", md5PassWord)

        context?.let {
            Launcher.sendRequest(context, request.params, request.headers
                    , request.url, request.method)
        }
        request.execute(callback)
    }

    /**
     * 校验密码
     *
     * user_id	String	用户ID
     * device_id	String	设备唯一标识
     * app_id	String	应用ID
     * password	String	密码
     */
    fun <T> checkPassword(
            context: Context?,
            md5PassWord: String,
            callback: JsonCallback<T>
    ) {
        // Unlike open and close, this sends only the password, with no health field.
        val request = OkGo.post<T>(ApiContracts.getBaseUrl() + ApiContracts.getCheckPasswordPath())
        if (!Launcher.getUserId().isNullOrEmpty()) {
            request.params("user_id", Launcher.getUserId())
        }
        context?.let {
            request.params("device_id", StringUtils.getDeviceId(it))
        }
        request.params("app_id", Launcher.getAppId())
        request.params("password", md5PassWord)

        context?.let {
            Launcher.sendRequest(context, request.params, request.headers
                    , request.url, request.method)
        }
        request.execute(callback)
    }
}
