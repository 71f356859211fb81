/*
 * Maps the four caller and receiver roles to integer codes one to four, which getRole reads back.
 */
package com.lanvovo.dashi.call.state.callstate;

public enum CallRoleEnum {
    ROLE_USER_CALLER(1),
    ROLE_TEA_RECEIVER(2),
    ROLE_TEA_CALLER(3),
    ROLE_USER_RECEIVER(4);

    int role;

    CallRoleEnum(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }
}
