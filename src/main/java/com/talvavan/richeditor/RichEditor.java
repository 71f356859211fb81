/*
 * Holds shared editor settings in a lazily created singleton: the application context, an optional
 * debug interceptor and the factory that builds editors. init must run before getEditor, because
 * the factory stays null until then; views then obtain a fresh Editor from getEditor.
 */
package com.talvavan.richeditor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RichEditor {
    public static RichEditor getInstance() {
        return SingletonHolder.instance;
    }

    private RichEditor() {
    }


    /**
     * Holder idiom: the JVM creates the instance on first use of getInstance, thread-safely and
     * without locking.
     */
    private static final class SingletonHolder {
        private static final RichEditor instance = new RichEditor();
    }

    private EditorFactory factory;

    private Interceptor2 interceptor;

    private Context appContext;

    public void init(@NonNull Context context, @Nullable EditorFactory factory, @Nullable Interceptor2 interceptor) {
        // Keeping the application context, not the one passed in, stops this singleton from
        // holding an Activity alive.
        appContext = context.getApplicationContext();
        this.interceptor = interceptor;
        // A null factory selects the default one, which produces WebEditor instances.
        this.factory = (factory != null ? factory : new EditorFactoryImpl());

    }

    public void init(Context context,
                     Interceptor2 interceptor) {
        init(context, null, interceptor);
    }

    public Editor getEditor() {
        // Nothing is cached, so every call yields a separate Editor that the caller must keep.
        return factory.createEditor();
    }

    /**
     * @return the interceptor
     */
    public Interceptor2 getInterceptor() {
        return interceptor;
    }

    /**
     * @return the context
     */
    public Context getContext() {
        return appContext;
    }

    /**
     * @param factory the factory to set
     */
    public void setFactory(@NonNull EditorFactory factory) {
        this.factory = factory;
    }

    public interface Interceptor2 {


        boolean isDebug();

    }
}
