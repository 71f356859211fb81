/*
 * Names where a live session was left from; each constant carries the short string that getSource
 * returns for that origin.
 */
package com.lanvovo.dashi.service.home;

/**
 * 退出直播的来源类型
 */
public enum DispatchLiveSource {
    EXIT_ACT("activity"),
    EXIT_CODE("code"),
    EXIT_FM("fm"),
    EXIT_MX("tool"),;
    private String source;

    DispatchLiveSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
