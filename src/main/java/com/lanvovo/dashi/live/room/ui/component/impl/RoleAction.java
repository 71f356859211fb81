package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.enums.UserRoleEnum;

import kotlin.jvm.functions.Function0;

/**
 * Deferred callback that reports the role fixed at construction, whatever the state is when
 * invoked.
 */
public final class RoleAction implements Function0 {
    public RoleAction(BottomBarComponent.RoleHandler component, UserRoleEnum role) {
        this.component = component;
        this.role = role;
    }

    @Override
    public final Object invoke() {
        component.onRoleChanged(role);
        return null;
    }

    public final BottomBarComponent.RoleHandler component;
    public final UserRoleEnum role;
}
