/*
 * Mutable pair of a user's room role and an active flag; the flag starts false and the role can be
 * replaced after construction.
 */
package com.lanvovo.dashi.live.enums;

public class UserRoleState {
    private UserRoleEnum role;
    private boolean active;

    public UserRoleState(UserRoleEnum role) {
        this.role = role;
    }

    public void setRole(UserRoleEnum role) {
        this.role = role;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public UserRoleEnum getRole() {
        return role;
    }
}
