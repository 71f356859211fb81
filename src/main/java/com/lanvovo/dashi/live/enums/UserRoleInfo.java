/*
 * Holds a user's role together with a flag for manager authority. The role is set in the
 * constructor and can be replaced later; the flag stays false until setHasManagerAuthority is
 * called.
 */
package com.lanvovo.dashi.live.enums;

public class UserRoleInfo {

    // 用户角色
    private UserRoleEnum userRole;

    // 是否有管理权限
    private boolean hasManagerAuthority;

    public UserRoleInfo(UserRoleEnum userRole){
        this.userRole = userRole;
    }

    public void setUserRole(UserRoleEnum userRole) {
        this.userRole = userRole;
    }

    public void setHasManagerAuthority(boolean hasManagerAuthority) {
        this.hasManagerAuthority = hasManagerAuthority;
    }

    public boolean isHasManagerAuthority() {
        return hasManagerAuthority;
    }

    public UserRoleEnum getUserRole() {
        return userRole;
    }
}
