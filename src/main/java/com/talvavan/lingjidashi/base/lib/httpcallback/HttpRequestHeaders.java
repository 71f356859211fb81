/*
 * Builds the headers attached to each API request: Host, a GMT Date and an HMAC-SHA1 Authorization
 * signed over that date and the request line, followed by token, app, device, locale and channel
 * fields. applyRequest passes the request's own headers to createHeaders, which calls
 * buildHeaders; that starts from buildSignedHeaders, which uses buildAuthorization and hmacSha1.
 * Date, Host and Authorization the caller already set are respected, so the signature covers the
 * Date finally sent.
 */
package com.talvavan.lingjidashi.base.lib.httpcallback;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.talvavan.lingjidashi.base.lib.analytics.ApiContracts;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.pay.Base64Util;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.StringUtils;

public class HttpRequestHeaders {

    /**
     * Returns the raw 20-byte HMAC-SHA1 digest of value keyed by keyString, both taken as UTF-8;
     * any failure propagates to buildAuthorization.
     */
    private static byte[] hmacSha1(String value, String keyString) throws Exception {
        // 从原始密钥数据创建SecretKeySpec（用户选择密钥源）
        SecretKeySpec key = new SecretKeySpec(keyString.getBytes("UTF-8"), "HmacSHA1");

        // 获得Mac对象，并将其作为HMAC-SHA1实现
        Mac mac = Mac.getInstance("HmacSHA1");

        // 使用key作为签名key初始化Mac对象
        mac.init(key);

        // 实际计算消息的MAC
        byte[] rawHmac = mac.doFinal(value.getBytes("UTF-8"));

        return rawHmac;
    }

    /**
     * Fields are joined with '#', so a device on SDK 30 with release 11 ends in "#30#11".
     */
    public static String getSystemInfo() {
        return Build.MANUFACTURER
                + "#" + Build.MODEL
                + "#" + Build.DEVICE
                + "#" + android.os.Build.VERSION.SDK_INT
                + "#" + Build.VERSION.RELEASE;
    }

    /**
     * Each call returns a new, empty, insertion-ordered map; buildParams copies whatever it holds
     * into request parameters.
     */
    public static LinkedHashMap<String, String> createHeaderMap() {
        return new LinkedHashMap<>();
    }

    private static HttpParams buildParams() {
        HttpParams params = new HttpParams();
        for (Map.Entry<String, String> entry : createHeaderMap().entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        return params;
    }

    /**
     * URL-encodes the analytics channel; if UTF-8 is reported unsupported, the fixed fallback
     * value is kept.
     */
    public static String getChannel(Context context) {
        String channel = "lingji_internal";
        try {
            channel = URLEncoder.encode(AnalyticsHelper.getChannel(context), "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return channel;
    }

    /**
     * Signed headers are copied in first, so Host, Date and Authorization lead the insertion order
     * and the fields below are appended after them.
     */
    public static LinkedHashMap<String, String> buildHeaders(Context context, HttpHeaders headers, String url, String requestMethod) {
        LinkedHashMap<String, String> h = new LinkedHashMap<>(HttpRequestHeaders.buildSignedHeaders(headers, requestMethod, url));
        String token = LoginStore.getToken();
        if (!TextUtils.isEmpty(token))
            h.put("YQW-Token", token);
        h.put("API-Version", "v1");
        h.put("App", "Android_Lingji_Dashi");
        h.put("AppID", AppConfig.getInstance().getAppId());
        // If the version name cannot be read, the Version header is left out.
        try {
            String versionName = PackageUtils.getVersionName(context);
            h.put("Version", versionName);
        } catch (Exception e) {
        }
        h.put("System", HttpRequestHeaders.getSystemInfo());
        h.put("Channel", getChannelCode(context));
        Locale locale = Locale.getDefault();
        // Language and country, lowercased: Locale zh_CN gives "zh_cn", while a locale without a
        // country gives e.g. "en_".
        h.put("Lang", (locale.getLanguage() + "_" + locale.getCountry()).toLowerCase());
        h.put("DeviceId", StringUtils.getDeviceId(context));
        h.put("oaid", AppConfig.getInstance().getOaid());
        h.put("platform", AppConfig.getInstance().getPlatform());
        h.put("Package-Name", context.getPackageName());
        String marketId = AnalyticsHelper.getMetaData(context, "MARKET_ID");
        h.put("Market-Code", marketId);
        return h;
    }

    /**
     * Replaces the new HttpHeaders' map with the built one; httpMethod.toString() supplies the
     * method word in the signed request line.
     */
    public static HttpHeaders createHeaders(Context context, HttpHeaders requestHeaders, String url, HttpMethod httpMethod) {
        HttpHeaders headers = new HttpHeaders();
        headers.headersMap = HttpRequestHeaders.buildHeaders(context, requestHeaders, url, httpMethod.toString());
        return headers;
    }

    /**
     * Locale.US keeps day and month names English on any device, and the GMT zone makes the time
     * match the literal GMT suffix.
     */
    public static String getGmtDate() {
        Date date = new Date();
        DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    /**
     * Debug builds let a non-empty channel from DashiBaseSettings override the analytics channel.
     */
    public static String getChannelCode(Context context) {
        String channel = HttpRequestHeaders.getChannel(context);
        if (AppConfig.getInstance().isDebugEnabled()) {
            String appChannel = DashiBaseSettings.getAppChannel();
            if (!TextUtils.isEmpty(appChannel)) {
                channel = appChannel;
            }
        }
        return channel;
    }

    /**
     * The signing string is the date line, a newline, then the request line, e.g. GET on /v1/user
     * gives "date: D" then "GET /v1/user HTTP/1.1"; its Base64 HMAC under secret becomes the
     * signature, and "date request-line" names those two lines in order. Returns null when signing
     * throws.
     */
    public static String buildAuthorization(String user, String method, String path, String version,
                                            String secret, String date) {
        final String signHead = "date: %1$s\n%2$s %3$s %4$s";
        String signingString = String.format(signHead, date, method, path, version);
        String logString = "EncryptHeader===>" + signingString;
        try {
            String format = "hmac username=\"%1$s\",algorithm=\"%2$s\",headers=\"%3$s\",signature=\"%4$s\"";
            String encryptHeaderString = Base64Util.encode(hmacSha1(signingString, secret));
            return String.format(format, user, "hmac-sha1",
                    "date request-line", encryptHeaderString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the URL path enters the signature, so query strings do not affect it.
     */
    private static LinkedHashMap<String, String> buildSignedHeaders(HttpHeaders headers, String requestMethod, String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        LinkedHashMap<String, String> h = new LinkedHashMap<String, String>();
        String date = getGmtDate();
        // A Date the caller already set is reused so the signature matches the Date actually sent.
        if (headers != null && !TextUtils.isEmpty(headers.get("Date"))) {
            date = headers.get("Date");
        }
        String authorizationString = buildAuthorization(AppConfig.getInstance().getAccessKey(), requestMethod, path,
                "HTTP/1.1", AppConfig.getInstance().getAccessSecret(), date);
        // With no caller headers all three are produced; otherwise each is added only when
        // missing, so a caller's own Authorization is kept as is.
        if (headers == null || headers.headersMap.isEmpty()) {
            // 非访客模式且URL不包含该域名时，需要设置Host
            if (!AppConfig.getInstance().isVisitorMode() && !url.contains(ApiContracts.HOST)) {
                h.put("Host", "api.host.example");
            }
            h.put("Date", date);
            h.put("Authorization", authorizationString);

        } else {
            if (TextUtils.isEmpty(headers.get("Host"))&&!AppConfig.getInstance().isVisitorMode() && !url.contains(ApiContracts.HOST)) {
                h.put("Host", "api.host.example");
            }
            if (TextUtils.isEmpty(headers.get("Date"))) {
                h.put("Date", date);
            }
            if (TextUtils.isEmpty(headers.get("Authorization"))) {
                h.put("Authorization", authorizationString);
            }
        }
        String hostSnip = "Header Host===>" + h.get("Host");
        String dateSnip = "Header Date===>" + h.get("Date");
        String authorizationSnip = "Header Authorization===>" + h.get("Authorization");
        return h;
    }

    public static void applyRequest(Context context, Request request) {
        applyHeadersAndParams(context, request.getParams(), request.getHeaders(), request.getUrl(), request.getMethod());
    }

    public static void applyHeadersAndParams(Context context, HttpParams params, HttpHeaders headers,
                                             String url, HttpMethod method) {
        // createHeaders reads the caller's headers before the merge, so existing Date or
        // Authorization values are seen and left in place rather than overwritten.
        headers.put(HttpRequestHeaders.createHeaders(context, headers, url, method));
        params.put(HttpRequestHeaders.buildParams());
    }
}
