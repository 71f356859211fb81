package com.talvavan.lingjidashi.base.lib.contextprovider;

import android.content.Context;

/**
 * The application context under the name the HTTP and call code use; it is AppContextHolder's.
 */
public class ContextProvider {

    private static final ContextProvider INSTANCE = new ContextProvider();

    public static ContextProvider get() {
        return INSTANCE;
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }
}
