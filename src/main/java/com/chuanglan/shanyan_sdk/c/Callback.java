/*
 * Callback.java reads the HTTP or HTTPS response of a finished connection and passes it to the
 * subclass. For a 2xx status the whole body goes to onResponseBytes. For any other status, or an
 * IOException, onError receives a message and a code string. Both public readers share the private
 * readStream helper and close the stream and call the onComplete hook in finally, so they run the
 * same way for both connection types.
 */
package com.chuanglan.shanyan_sdk.c;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

/**
 * 服务器返回信息解析类
 */
public abstract class Callback {

    /**
     * Receives the complete body, never null, since a failed read is turned into onError first.
     */
    protected abstract void onResponseBytes(byte[] resp);

    /**
     * The second argument is the numeric status as text for a bad status, or the exception's
     * simple class name for an IOException.
     */
    public abstract void onError(String msg, String code);

    private void onResponseInfo(ResponseInfo info) {}

    private void onComplete() {}

    /**
     * Reads until end of stream in 2 KB chunks; a read failure is printed and null is returned
     * instead of the bytes gathered so far.
     */
    private byte[] readStream(InputStream in) {
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            byte[] buf = new byte[2 * 1024];
            int len;
            while ((len = in.read(buf, 0, buf.length)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // This runs after close in the finally block; closing a ByteArrayOutputStream has no
        // effect, so toByteArray still returns everything written.
        return out.toByteArray();
    }

    public void readHttpsResponse(HttpsURLConnection connection) {
        BufferedInputStream bis = null;
            try {
                // Only statuses from 200 to 299 count as success. For example 404 gives
                // onError("Bad Response Code404", "404").
                if (connection.getResponseCode() >= 200 && connection.getResponseCode() < 300) {
                    String type = connection.getContentType();
                    int length = connection.getContentLength();
                    onResponseInfo(new ResponseInfo(type, length));
                    bis = new BufferedInputStream(connection.getInputStream());
                    byte[] body = readStream(bis);
                    // A null result means readStream caught a failure. Throwing here sends it
                    // through the same IOException path, so onError gets the code "IOException".
                    if (body == null) {
                        throw new IOException("Response body read incomplete");
                    }
                    onResponseBytes(body);
                } else {
                    onError("Bad Response Code"+connection.getResponseCode(), ""+connection.getResponseCode());
                }
            } catch (IOException e) {
                onError(e.toString(), e.getClass().getSimpleName());
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // This runs on success, on error and on runtime exceptions too, after the stream
                // is closed.
                onComplete();
            }
    }

    /**
     * Works the same way as readHttpsResponse, but takes a plain HttpURLConnection.
     */
    public void readHttpResponse(HttpURLConnection connection) {
        BufferedInputStream bis = null;
            try {
                if (connection.getResponseCode() >= 200 && connection.getResponseCode() < 300) {
                    String type = connection.getContentType();
                    int length = connection.getContentLength();
                    onResponseInfo(new ResponseInfo(type, length));
                    bis = new BufferedInputStream(connection.getInputStream());
                    byte[] body = readStream(bis);
                    if (body == null) {
                        throw new IOException("Response body read incomplete");
                    }
                    onResponseBytes(body);
                } else {
                    onError("Bad Response Code" + connection.getResponseCode(), ""+connection.getResponseCode());
                }
            } catch (IOException e) {
                onError(e.toString(), e.getClass().getSimpleName());
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                onComplete();
            }
    }
}
