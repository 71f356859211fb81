/*
 * Holds a credential image URL and a list of image URLs, and is Serializable so it can travel in a
 * Bundle.
 */
package com.lanvovo.dashi.fm.program.page.model;

import java.io.Serializable;
import java.util.List;

/**
 * 证书图片 实体类
 */
public class CredentialModel implements Serializable {

    private static final long serialVersionUID = -4926105306763631139L;

    private String credentialImgUrl;

    private List<String> credentialImgList;

    /**
     * Stores both values as given; the list reference is kept, not copied.
     */
    public CredentialModel(String credentialImgUrl, List<String> credentialImgList){
        this.credentialImgUrl=credentialImgUrl;
        this.credentialImgList=credentialImgList;
    }

    public List<String> getCredentialImgList() {
        return credentialImgList;
    }

    public String getCredentialImgUrl() {
        return credentialImgUrl;
    }

    public void setCredentialImgList(List<String> credentialImgList) {
        this.credentialImgList = credentialImgList;
    }

    public void setCredentialImgUrl(String credentialImgUrl) {
        this.credentialImgUrl = credentialImgUrl;
    }
}
