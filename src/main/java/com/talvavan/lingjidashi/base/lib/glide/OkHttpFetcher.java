/*
 * Loads a Glide image URL over the network with OkHttp. loadData builds a plain request from the
 * GlideUrl's string form and runs it synchronously on the calling thread. It then passes the
 * body's byte stream to Glide, or reports a failure for a non-success code, a missing body or an
 * I/O error. cancel may run on another thread while loadData waits, and cleanup closes whatever
 * body loadData kept once Glide is done.
 */
package com.talvavan.lingjidashi.base.lib.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a GlideUrl's bytes with OkHttp for Glide.
 */
public class OkHttpFetcher implements DataFetcher<InputStream> {
    private final Call.Factory client;
    private final GlideUrl url;
    /**
     * Volatile because cancel reads it from a different thread than the one running loadData.
     */
    private volatile Call call;
    private ResponseBody responseBody;

    public OkHttpFetcher(Call.Factory client, GlideUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        Request request = new Request.Builder().url(url.toStringUrl()).build();
        call = client.newCall(request);
        try {
            Response response = call.execute();
            responseBody = response.body();
            // A failed response still leaves its body in responseBody, so cleanup closes that body
            // too.
            if (!response.isSuccessful() || responseBody == null) {
                callback.onLoadFailed(new IOException("Request failed with code: " + response.code()));
                return;
            }
            // The stream stays open here; Glide reads it and then calls cleanup, which closes the
            // body.
            callback.onDataReady(responseBody.byteStream());
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public void cancel() {
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
