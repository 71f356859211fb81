package com.lanvovo.dashi.association;

/**
 * A member's identity in a fans group, as the server writes it in {@code identity}.
 */
public enum RoleTypeEnum {
    ADMIN("admin"),
    NORMAL("normal");

    private final String type;

    RoleTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
