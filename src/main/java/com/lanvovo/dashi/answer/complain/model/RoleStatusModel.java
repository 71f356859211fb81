/*
 * Holds a role type and a status as two plain integer codes. The constructor sets both, and each
 * setter returns the same instance, so updates can be chained as setRoleType(a).setStatus(b).
 */
package com.lanvovo.dashi.answer.complain.model;

/**
 * Desc 角色和状态
 */
public class RoleStatusModel {
    /**
     * 角色类型
     */
    private int roleType;
    /**
     * 状态
     */
    private int status;

    public RoleStatusModel(int roleType, int status) {
        this.roleType = roleType;
        this.status = status;
    }

    public RoleStatusModel setStatus(int status) {
        this.status = status;
        return this;
    }

    public RoleStatusModel setRoleType(int roleType) {
        this.roleType = roleType;
        return this;
    }

    public int getRoleType() {
        return roleType;
    }

    public int getStatus() {
        return status;
    }
}
