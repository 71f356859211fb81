/*
 * An OkHttp interceptor that times each call from before chain.proceed to after it returns and,
 * when the "mmc_qpm_open" config value contains "net", hands calls that are slow or have a status
 * above 300 to PerformanceLogger as network logs. A response body under 10240 bytes is read from a
 * cloned copy of the buffered source, so the caller can still read the original body. Errors while
 * building the log are swallowed, and the response from chain.proceed is returned unchanged.
 */
package oms.mmc.performance.network;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import oms.mmc.analytics.ConfigCenter;
import oms.mmc.performance.PerformanceConfig;
import oms.mmc.performance.PerformanceLogger;

import org.json.JSONObject;

public class NetworkInterceptor implements Interceptor {
    private final long maxBodySize = 10 * 1024;

    private String readRequestBody(RequestBody requestBody) throws IOException {
        Buffer buffer = new okio.Buffer();
        requestBody.writeTo(buffer);
        BufferedReader br = new BufferedReader(new InputStreamReader(buffer.inputStream()));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = br.readLine()) != null) {
            builder.append(line);
        }
        return builder.toString();
    }

    /**
     * Decodes the buffered body with the platform default charset and gunzips it only when
     * Content-Encoding is exactly "gzip". readLine drops line terminators, so a body "a\nb" comes
     * back as "ab".
     */
    private String readResponseBody(Response response, Buffer buffer) throws IOException {
        BufferedReader bufferedReader;
        StringBuilder result = new StringBuilder();

        String contentEncoding = response.header("Content-Encoding");
        if (TextUtils.isEmpty(contentEncoding) || !contentEncoding.equals("gzip")) {
            bufferedReader = new BufferedReader(new InputStreamReader(buffer.inputStream()));
        } else {
            bufferedReader = new BufferedReader(new InputStreamReader(new GZIPInputStream(buffer.inputStream())));
        }

        String line;
        while ((line = bufferedReader.readLine()) != null) {
            result.append(line);
        }
        return result.toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request request = chain.request();
        // Taken before proceed, so connectTime covers all later interceptors plus the network
        // exchange up to the response headers.
        long start = System.currentTimeMillis();
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            throw e;
        }
        // The default value is used when the config center has no entry for this key.
        String openContent = ConfigCenter.getInstance().getString(PerformanceConfig.getInstance().getContext(),"mmc_qpm_open","start、net、crash");
        if (!openContent.contains("net")&&response!=null) {
            return response;
        }
        try {
            long end = System.currentTimeMillis();

            String url = request.url().toString();
            String[] uiArray = url.split("\\?");
            if(uiArray.length>1){
                url = uiArray[0];
            }
            Pattern pattern = Pattern.compile("[^//]*?\\.(com|cn|net|org|biz|info|cc|tv|vip)(?![\\w-])", Pattern.CASE_INSENSITIVE);
            //针对全路径，非域名进行匹配
            java.util.regex.Matcher matcher = pattern.matcher(url);
            // If nothing matches, the host of the request URL is used instead.
            String host = matcher.find() ? matcher.group() : request.url().host();
            String method = request.method();
            long connectTime = end - start;
            String requestHeader = request.headers().toString();
            String responseHead = response.headers().toString();
            int statusCode = response.code();
            long responseSize = 0;
            String responseBody = "";
            // A length of -1 (unknown) fails this check, so chunked bodies are not read.
            if (null != response.body() && null!=response.body().source() && response.body().contentLength() >= 0 && response.body().contentLength() < 10240) {
                // request(n) pulls up to n bytes into the source's buffer and returns false once
                // the source ends first. Doubling continues until the whole body is buffered.
                BufferedSource source = response.body().source();
                int bufferSize = 10240;
                while (source.request(bufferSize)) {
                    bufferSize *= 2;
                }
                // The clone is read for logging, so the bytes in the source stay unconsumed for
                // whoever reads the body next.
                Buffer buffer = source.buffer().clone();
                responseSize = buffer.size();
                if (responseSize > 0) {
                    responseBody = readResponseBody(response, buffer);
                }
            }
            // A 200 response taking 1500 ms is logged, and so is a 404 taking 50 ms. A 300
            // response taking 800 ms is not.
            if (openContent.contains("net") && (statusCode > 300 || connectTime > 1000)) {
                JSONObject logNet;
                logNet = PerformanceLogger.getInstance().buildNetworkLog(host, url, start, end, method, connectTime, 0, responseSize, statusCode,
                        statusCode == 200 ? "" : responseBody);
                PerformanceLogger.getInstance().addLog(logNet);
            }
        } catch (Exception e) {

        }

        return response;
    }


}
