package com.talvavan.richeditor.enums;

/**
 * Keys of the style state the editor page reports in its status://status?key=value&... URL.
 */
public enum TypeEnum {
    BOLD("bold"), ITALIC("italic"), UNDERLINE("underline"), DELETE_LINE("deleteline"), CURRENT_FONT("font");

    private final String name;

    TypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
