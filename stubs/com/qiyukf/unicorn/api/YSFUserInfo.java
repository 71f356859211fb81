// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served): the visitor shown to the service.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
