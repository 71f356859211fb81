/*
 * Captures a bottom-bar role view together with one UserRoleEnum value, so a deferred no-argument
 * call applies that fixed role through onRoleChanged. Both fields are final, so the pairing never
 * changes.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomBarRoleView;

import kotlin.jvm.functions.Function0;

public final class RoleAction implements Function0 {
    public RoleAction(RoomBottomBarRoleView component, UserRoleEnum role) {
        this.component = component;
        this.role = role;
    }

    @Override
    public final Object invoke() {
        component.onRoleChanged(role);
        return null;
    }

    public final RoomBottomBarRoleView component;
    public final UserRoleEnum role;
}
