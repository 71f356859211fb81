package com.talvavan.lingjidashi.base.lib.contextprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.lib.activity.ActivityStack;

/**
 * Registered in the manifest, so the system creates it before Application.onCreate: it keeps the
 * application context and hands it to AppContextHolder. It serves no data.
 */
public class ApplicationContextProvider extends ContentProvider {

    static Context context;

    @Override
    public boolean onCreate() {
        attach(getContext());
        return true;
    }

    /**
     * Keeps the application context for AppContextHolder and starts following the live
     * activities. Runs once; the Application calls it too (AppUtils.init), for hosts that create
     * providers late.
     */
    public static synchronized void attach(Context appContext) {
        if (context != null) {
            return;
        }
        context = appContext.getApplicationContext();
        AppContextHolder.getInstance().init(context);
        // From here on the live activities are followed (top activity, finish all).
        ActivityStack.getInstance();
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}
