/*
 * Builds one shared Retrofit instance whose OkHttpClient signs and decorates every request, and
 * hands out API proxies through create. The first read of instance runs init once, which sets up a
 * lenient Gson converter and the client. On each request, the first application interceptor
 * replaces the headers with a set built from AppConfig, the login token and device data, and
 * logging runs after it. Network interceptors follow: a monitor in debug builds, then an error-log
 * interceptor. AppConfig and ContextProvider must be ready before instance is first read, because
 * init checks the debug flag.
 */
package com.talvavan.lingjidashi.base.lib.http.coroutine

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.talvavan.lingjidashi.base.lib.AppConfig
import com.talvavan.lingjidashi.base.lib.bus.LoginStore
import com.talvavan.lingjidashi.base.lib.config.ApiConstants
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider
import com.talvavan.lingjidashi.base.lib.http.ErrorLogInterceptor
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig
import github.leavesc.monitor.MonitorInterceptor
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import oms.mmc.util.AppHelper
import oms.mmc.util.DeviceIdHelper
import oms.mmc.util.PackageUtils
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kotlin.LazyThreadSafetyMode

/**
 * Coroutine 版本的 Retrofit 工厂
 */
class RetrofitFactory private constructor() {

    /**
     * Assigned once in init; every proxy from create shares it and its client.
     */
    private val retrofit: Retrofit

    companion object {
        /**
         * The SYNCHRONIZED lazy means concurrent first callers still construct only one factory.
         */
        val instance: RetrofitFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitFactory()
        }
    }

    init {
        // Lenient parsing accepts JSON that strict Gson rejects, and with HTML escaping disabled,
        // characters such as < and = are serialized as-is.
        val gson = Gson().newBuilder().setLenient().disableHtmlEscaping().create()
        retrofit = Retrofit.Builder()
            .baseUrl(ApiConstants.BASE_URL)
            .client(createOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * 创建 OkHttpClient，配置拦截器（调试拦截器、日志拦截器等）
     */
    private fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // If any step throws, the trace is printed and the builder as configured so far is still
        // built, so later interceptors may be absent.
        try {
            // The header interceptor is added before the logging interceptor, so logged requests
            // already carry the built headers.
            builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request = chain.request()
                        // headers() replaces the whole header set, so headers declared on API
                        // methods are dropped and only those from buildHeaders are sent.
                        return chain.proceed(
                            request.newBuilder()
                                .headers(buildHeaders(request))
                                .build()
                        )
                    }
                })
                .addInterceptor(createLoggingInterceptor())

            val config = AppConfig.get()
            // The debug flag is read once, when the client is built, so changing it later does not
            // attach or remove the monitor.
            if (config.isDebug()) {
                val debugInterceptor = MonitorInterceptor(ContextProvider.get().context)
                builder.addNetworkInterceptor(debugInterceptor)
            }

            builder.addNetworkInterceptor(ErrorLogInterceptor())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return builder.build()
    }

    /**
     * 创建日志拦截器
     */
    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        // The level is fixed here at client creation; at NONE the logger lambda is never called.
        val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            Log.d("RetrofitFactory", message)
        })
        val config = AppConfig.get()
        if (config.isDebug()) {
            interceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            interceptor.level = HttpLoggingInterceptor.Level.NONE
        }
        return interceptor
    }

    /**
     * 构建请求头
     */
    private fun buildHeaders(request: Request): Headers {
        val headerBuilder = Headers.Builder()
        val config = AppConfig.get()
        val context = ContextProvider.get().context
        val token = LoginStore.getToken()

        // A null or empty token leaves the YQW-Token header out.
        if (!TextUtils.isEmpty(token)) {
            headerBuilder.add("YQW-Token", token)
        }

        // The same timestamp is signed and sent as Date, so the two values match.
        val gmtDate = HttpConfig.getGmtDate()
        val uri = Uri.parse(request.url.toString())
        val authorization = HttpConfig.buildAuthorization(
            config.getSecret(),
            request.method,
            uri.path,
            "HTTP/1.1",
            config.getApiVersion(),
            gmtDate
        )

        // The Host header is sent only outside visitor mode.
        if (!config.isVisitorMode()) {
            headerBuilder.add("Host", "app.service.example")
        }
        headerBuilder.add("Date", gmtDate)
        headerBuilder.add("Authorization", authorization)
        headerBuilder.add("API-Version", "v1")
        headerBuilder.add("App", "Android_Lingji_Dashi")
        headerBuilder.add("AppID", config.getAppIdV1())

        // If the version lookup throws, the Version header is omitted and the request still
        // proceeds.
        try {
            val versionName = PackageUtils.getVersionName(context)
            headerBuilder.add("Version", versionName)
        } catch (e: Exception) {
            //ignore
        }

        headerBuilder.add("System", HttpConfig.getSystemString())
        headerBuilder.add("Channel", HttpConfig.getChannel(context))

        // A zh_CN locale gives "zh_cn"; a locale with an empty country gives a value ending in an
        // underscore, such as "en_".
        val locale = Locale.getDefault()
        headerBuilder.add(
            "Lang",
            (locale.language + "_" + locale.country).lowercase(locale)
        )

        headerBuilder.add("DeviceId", DeviceIdHelper.getDeviceId(context))
        headerBuilder.add("oaid", config.getOaid())
        headerBuilder.add("platform", config.getHttpPlat())
        headerBuilder.add("Package-Name", context.packageName)
        headerBuilder.add(
            "Market-Code",
            AppHelper.getAppProperty(context, "MARKET_ID")
        )

        return headerBuilder.build()
    }

    /**
     * 创建使用系统默认证书校验的 SSLSocketFactory
     */
    fun createSslSocketFactory(): SSLSocketFactory? {
        return try {
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers and trust managers make the context use the platform defaults, and
            // a failure to set it up makes this method return null.
            sslContext.init(null, null, SecureRandom())
            sslContext.socketFactory
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 根据 API 接口类创建 Retrofit 代理实例
     */
    fun <T> create(service: Class<T>): T {
        // Each call returns a new proxy for the given interface, backed by the shared client and
        // converter.
        return retrofit.create(service)
    }

    // ==================== 内部类 ====================

    /**
     * 信任所有证书的 TrustManager
     */
    class TrustAllTrustManager : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }

    /**
     * 允许所有主机名的 HostnameVerifier
     */
    class AllowAllHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean = true
    }
}
