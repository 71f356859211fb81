/*
 * Serializable holder for credential images: a single image URL plus a list of image URLs, both
 * set through the constructor and replaceable through setters.
 */
package com.lanvovo.dashi.answer.askquestion.model;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 资质class
 */

public class CredentialModel implements Serializable {

    private static final long serialVersionUID = -4926105306763631139L;
    private String credentialImgUrl;
    private List<String> credentialImgList; // 资质图片url集合

    /**
     * Stores both arguments as given, with no checks, so either may be null and the list is the
     * caller's own instance.
     */
    public CredentialModel(String credentialImgUrl, List<String> credentialImgList) {
        this.credentialImgUrl = credentialImgUrl;
        this.credentialImgList = credentialImgList;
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
