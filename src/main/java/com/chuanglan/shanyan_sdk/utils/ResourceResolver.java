/*
 * Looks up resource IDs, layouts and drawables by name in the host app's package through
 * Resources.getIdentifier. A single instance, made on the first getInstance call, holds the
 * application context, its Resources and a LayoutInflater. Lookups give 0 or null when a name
 * matches nothing.
 */
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

public class ResourceResolver {

    private Context appContext = null;
    private Resources resources;
    private LayoutInflater inflater;
    /**
     * Matches what getIdentifier returns for a missing name, so callers check one sentinel either
     * way.
     */
    private int invalidId = 0;
    private static final String LAYOUT_TYPE = "layout";
    private static final String ID_TYPE = "id";
    private static final String DRAWABLE_TYPE = "drawable";

    private static volatile ResourceResolver instance;

    private ResourceResolver(Context context) {
        if(context!=null) {
            // The application context is kept, so the singleton holds no Activity.
            appContext = context.getApplicationContext();
        }
        // With a null context appContext is still null and this throws; getInstance catches it and
        // returns null.
        resources = appContext.getResources();
        inflater = LayoutInflater.from(appContext);
    }

    public static ResourceResolver getInstance(Context context) {
        // Once an instance exists, the context argument is ignored.
        if (instance == null) {
            try {
                instance = new ResourceResolver(context);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logWarn("ExceptionShanYanTask","LCMResource()--Exception_e="+e.toString());
            }
        }
        return instance;
    }

    public  int getAnimId(String animName) {
        try {
            if (resources != null) {
                return resources.getIdentifier(animName, "anim",
                        appContext.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return invalidId;
    }

    public int getViewId(String viewName) {
        if (resources != null) {
            return resources.getIdentifier(viewName, ID_TYPE,
                    appContext.getPackageName());
        }
        return invalidId;
    }

    public int getLayoutId(String viewName) {
        if (resources != null) {
            return resources.getIdentifier(viewName, LAYOUT_TYPE,
                    appContext.getPackageName());
        }
        return invalidId;

    }

    public View inflateLayout(String layoutName) {
        if (resources != null) {
            int id = resources.getIdentifier(layoutName, LAYOUT_TYPE,
                    appContext.getPackageName());
            if (inflater != null && id != 0) {
                // A null parent returns the layout's root view unattached.
                return inflater.inflate(id, null);
            }
        }
        return null;
    }

    /**
     * 根据名称获取图片
     */
    public Drawable getDrawableByName(String name){
        if (resources != null) {
            int id = resources.getIdentifier(name, DRAWABLE_TYPE,
                    appContext.getPackageName());
            // getIdentifier gives 0 for an unknown name, and getDrawable(0) would throw, so null
            // is returned instead.
            if (id == 0) {
                return null;
            }
            return resources.getDrawable(id);
        }
        return null;
    }
}
