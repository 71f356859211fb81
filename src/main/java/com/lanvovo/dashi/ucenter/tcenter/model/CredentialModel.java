package com.lanvovo.dashi.ucenter.tcenter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 证书模块
 */
public class CredentialModel implements Serializable {

    private static final long serialVersionUID = -4926105306763631139L;

    private String credentialImgUrl;
    private List<String> credentialImgList;

    /**
     * Stores one image URL and a list of image URLs as given, without checks. Either may be null,
     * and the list is kept by reference.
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

    /**
     * The two values are independent, so setting one does not update the other.
     */
    public void setCredentialImgList(List<String> credentialImgList) {
        this.credentialImgList = credentialImgList;
    }

    public void setCredentialImgUrl(String credentialImgUrl) {
        this.credentialImgUrl = credentialImgUrl;
    }
}
