/*
 * Builds the headers attached to each outgoing OkGo request: an HMAC-SHA1 signed Authorization
 * over the date and request line, plus session token, app, device, locale and channel headers.
 * Control runs applyToRequest → applyHeadersAndParams → buildHttpHeaders → buildHeaders →
 * buildSignedHeaders → buildAuthorization → hmacSha1. A Host, Date or Authorization the caller
 * already set is kept. A caller's Date is also the one that gets signed. Values are read from
 * AppConfig, UserSession, AppPrefs and HostConfig on every call, so they must be set up before the
 * first request.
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.event.UserSession;
import com.talvavan.lingjidashi.base.lib.base.AppPrefs;
import com.talvavan.lingjidashi.base.lib.net.HostConfig;

import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.pay.Base64Util;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.DeviceUtils;

public class HttpHeaderUtils {

    /**
     * Key and message are both taken as UTF-8 bytes, and the raw HMAC-SHA1 digest is returned. Any
     * crypto failure is thrown to the caller.
     */
    private static byte[] hmacSha1(String value, String key) throws Exception {
        byte[] keyBytes = key.getBytes("UTF-8");
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        return mac.doFinal(value.getBytes("UTF-8"));
    }

    /**
     * Joins manufacturer, model, device, SDK level and release string with '#', giving five
     * fields.
     */
    public static String getSystemInfo() {
        return Build.MANUFACTURER + "#"
                + Build.MODEL + "#"
                + Build.DEVICE + "#"
                + Build.VERSION.SDK_INT + "#"
                + Build.VERSION.RELEASE;
    }

    /**
     * 原始header集合
     */
    public static LinkedHashMap<String, String> newHeaderMap() {
        return new LinkedHashMap<>();
    }

    private static HttpParams buildParams() {
        HttpParams params = new HttpParams();
        for (Map.Entry<String, String> entry : newHeaderMap().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            params.put(key, value);
        }
        return params;
    }

    public static String getEncodedUserAgent(Context context) {
        // This fallback survives only if UTF-8 encoding throws; otherwise the URL-encoded
        // analytics channel replaces it.
        String userAgent = "lingji_internal";
        try {
            userAgent = URLEncoder.encode(AnalyticsHelper.getChannel(context), "UTF-8");
        } catch (UnsupportedEncodingException ignore) {
        }

        return userAgent;
    }

    public static LinkedHashMap<String, String> buildHeaders(Context context, HttpHeaders originHeader, String url, String method) {
        // The signed Host/Date/Authorization entries go in first, and LinkedHashMap keeps that
        // order. The fixed headers below are added after them.
        LinkedHashMap<String, String> headers = new LinkedHashMap<>(buildSignedHeaders(originHeader, method, url));
        String token = UserSession.getToken();
        // The token header is sent only when a non-empty session token exists.
        if (!TextUtils.isEmpty(token)) {
            headers.put("YQW-Token", token);
        }
        headers.put("API-Version", "v1");
        headers.put("App", "Android_Lingji_Dashi");
        headers.put("AppID", AppConfig.getInstance().getAppId());
        // If the version name cannot be read, the Version header is simply left out.
        try {
            headers.put("Version", PackageUtils.getVersionName(context));
        } catch (Exception ignore) {
        }
        headers.put("System", getSystemInfo());
        headers.put("Channel", getUserIdentifier(context));
        Locale locale = Locale.getDefault();
        // For example, Locale en_US gives "en_US", which is lowercased to "en_us". A locale
        // without a country gives "en_".
        String lancCountry = locale.getLanguage() + "_" + locale.getCountry();
        headers.put("Lang", lancCountry.toLowerCase());
        headers.put("DeviceId", DeviceUtils.getDeviceSn(context));
        headers.put("oaid", AppConfig.getInstance().getOaid());
        headers.put("platform", AppConfig.getInstance().getPlatform());
        headers.put("Package-Name", context.getPackageName());
        headers.put("Market-Code", AnalyticsHelper.getMetaData(context, "MARKET_ID"));
        return headers;
    }

    public static HttpHeaders buildHttpHeaders(Context context, HttpHeaders originHeader, String url, HttpMethod method) {
        HttpHeaders httpHeaders = new HttpHeaders();
        // The whole map is assigned to the new HttpHeaders, so it holds only what buildHeaders
        // produced.
        httpHeaders.headersMap = buildHeaders(context, originHeader, url, method.toString());
        return httpHeaders;
    }

    //get当前时间
    public static String getGmtDate() {
        Date date = new Date();
        // Locale.US keeps English day and month names regardless of the device locale. The GMT
        // zone matches the literal 'GMT' suffix.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(date);
    }

    public static String getUserIdentifier(Context context) {
        String userIdentifier = getEncodedUserAgent(context);
        // A stored custom user agent overrides the channel only when the feature is enabled and
        // the stored value is non-empty.
        if (AppConfig.getInstance().isCustomUserAgentEnabled()) {
            String customUa = AppPrefs.getUserAgent();
            if (!TextUtils.isEmpty(customUa)) {
                userIdentifier = customUa;
            }
        }
        return userIdentifier;
    }

    /**
     * Header: hmac username="&lt;app_key&gt;",algorithm="hmac-sha1",headers="date request-line",signature="&lt;signature&gt;"
     */
    public static String buildAuthorization(String userName, String method, String paths, String httpVersion, String seed, String gmtDate) {
        // The string to sign is "date: <gmtDate>\n<METHOD> <path> <httpVersion>". Its date must
        // equal the Date header actually sent, or the signature will not match.
        String encryptHeader = String.format("date: %1$s\n%2$s %3$s %4$s", gmtDate, method, paths, httpVersion);
        String encryptText = "EncryptHeader===>" + encryptHeader;
        try {
            // 调用hmacsha1算法
            byte[] hmacsha1 = hmacSha1(encryptHeader, seed);
            // The digest is Base64-encoded into the signature field. If signing throws, the method
            // returns null.
            String sign = Base64Util.encode(hmacsha1);
            return String.format("hmac username=\"%1$s\",algorithm=\"%2$s\",headers=\"%3$s\",signature=\"%4$s\""
                    , userName, "hmac-sha1", "date request-line", sign);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 创建最原始Header
     *
     * @param url    传入的url
     */
    private static LinkedHashMap<String, String> buildSignedHeaders(HttpHeaders originHeader, String method, String url) {
        Uri uri = Uri.parse(url);
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        String hostResult = HostConfig.hostUrl.replace("https://", "");
        //调用方法获取当前的时间
        String GMTDate = getGmtDate();
        // A caller-supplied Date replaces the current time so that the signature and the Date
        // header agree.
        if (originHeader != null && !TextUtils.isEmpty(originHeader.get("Date"))) {
            GMTDate = originHeader.get("Date");
        }
        //请求的url地址，如：/oauth/token
        String paths = uri.getPath();
        String auth = buildAuthorization(AppConfig.getInstance().getAppKey(),
                method, paths, "HTTP/1.1", AppConfig.getInstance().getAppSecret(), GMTDate);
        // With no caller headers, all three are added. Otherwise each is added only when the
        // caller lacks it, so caller values are not overwritten.
        if(originHeader==null||originHeader.headersMap.isEmpty()){
            headers.put("Host", hostResult);
            headers.put("Date", GMTDate);
            headers.put("Authorization", auth);
        }else{
            if(TextUtils.isEmpty(originHeader.get("Host")))
                headers.put("Host", hostResult);
            if(TextUtils.isEmpty(originHeader.get("Date")))
                headers.put("Date", GMTDate);
            if(TextUtils.isEmpty(originHeader.get("Authorization")))
                headers.put("Authorization", auth);
        }
        return headers;
    }

    public static void applyToRequest(Context context, Request request) {
        // Reads the request's own params, headers, URL and method, and updates those objects in
        // place.
        applyHeadersAndParams(context, request.getParams(), request.getHeaders(), request.getUrl(), request.getMethod());
    }

    public static void applyHeadersAndParams(Context context, HttpParams originParams, HttpHeaders originHeaders, String baseUrl, HttpMethod method) {
        // Headers are built from originHeaders before the merge, so a caller's Date is read first.
        // Entries the built map skipped remain as the caller set them.
        originHeaders.put(buildHttpHeaders(context, originHeaders, baseUrl, method));
        originParams.put(buildParams());
    }
}
