// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served): where a service chat was opened
// from (page URI, title, custom text) and the FAQ group.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public long faqGroupId;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
