/*
 * A mutable title-and-message pair, built either from plain strings or from string resource ids
 * resolved through a Context.
 */
package oms.mmc.permissionsutil.model;

import android.content.Context;

/**
 * 权限描述配置类
 */
public class PermissionRationale {

    private String title;
    private String message;

    public PermissionRationale(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Both resource ids are resolved at once and only the resulting text is stored, so the context
     * is not kept.
     */
    public PermissionRationale(Context mContext, int titleRes, int messageRes) {
        this.title = mContext.getResources().getString(titleRes);
        this.message = mContext.getResources().getString(messageRes);
    }
}
