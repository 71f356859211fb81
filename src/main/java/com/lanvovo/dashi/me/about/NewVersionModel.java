/*
 * Serializable holder for an update-check result: plain getters and setters over the app URL,
 * version, bundle, title, content and three int flags. hasNew combines two of those flags into a
 * yes/no answer.
 */
package com.lanvovo.dashi.me.about;

import java.io.Serializable;

/**
 * 检查更新
 *
 */
public class NewVersionModel implements Serializable {

    /**
     * An explicit serialVersionUID stops Java from deriving one from the class structure, so
     * editing fields does not by itself change it.
     */
    private static final long serialVersionUID = 1452661902958337101L;
    private String appUrl;
    private String appVerion;
    private String appBundle;
    private String appTitle;
    private String appContent;
    private int isMyself;
    private int isUpdate;
    private int guideType;


    public String getAppBundle() {
        return appBundle;
    }

    public String getAppContent() {
        return appContent;
    }


    public String getAppTitle() {
        return appTitle;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getAppVerion() {
        return appVerion;
    }

    public int getGuideType() {
        return guideType;
    }

    public int getIsMyself() {
        return isMyself;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    /**
     * 获取是否存在新版本
     */
    public boolean hasNew() {
        // True only when isMyself and isUpdate both equal exactly 1. Any other value, including
        // the default 0 of an unset field, means no new version.
        return getIsMyself() == 1 && getIsUpdate() == 1;
    }


    public void setAppBundle(String appBundle) {
        this.appBundle = appBundle;
    }


    public void setAppContent(String appContent) {
        this.appContent = appContent;
    }


    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }


    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }


    public void setAppVerion(String appVerion) {
        this.appVerion = appVerion;
    }

    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    public void setIsMyself(int isMyself) {
        this.isMyself = isMyself;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }
}
