package com.lanvovo.dashi.service.relax;

/**
 * 放松工具: the type is the tool's identity as sent by the server and in share params.
 */
public enum RelaxToolsEnum {
    CONCENTRATION("concentration"),
    SLEEP_HELP("sleeping_help"),
    DECOMPRESSION("decompression");

    private final String type;

    RelaxToolsEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
