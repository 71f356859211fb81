/*
 * Wraps a list of CredentialModel entries in the HttpListModel type by handing it to the inherited
 * setList from the constructor.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;

import java.util.List;

/**
 * 证书模块的整合类
 */
public class CredentialsModel extends HttpListModel<CredentialModel> {

    public CredentialsModel(List<CredentialModel> list) {
        setList(list);
    }
}
