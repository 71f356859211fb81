/*
 * Holds an app update notice: a text body, a download link, a version string and a flag for
 * whether the update must be taken. Only the flag carries a SerializedName, binding it to the key
 * is_force, while the other fields use their own names as keys.
 */
package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppUpdateModel implements Serializable {
    private String content;
    // 是否强制更新
    @SerializedName("is_force")
    private boolean isForce;
    private String link;
    private String version;

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getVersion() {
        return version;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsForce(boolean force) {
        isForce = force;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
