/*
 * Picks which operations set to build from the main user's role state. A teacher gets teacher
 * operations, any other active main user gets assistant operations, and everyone else gets a
 * default set.
 */
package com.lanvovo.dashi.live.room.user.action.selection;

import android.content.Context;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.user.action.selection.operation.BaseOperations;
import com.lanvovo.dashi.live.room.user.action.selection.operation.DefaultOperations;
import com.lanvovo.dashi.live.room.user.action.selection.role.menu.AssistantOperations;
import com.lanvovo.dashi.live.room.user.action.selection.role.menu.TeacherOperations;

public class CustomEvent implements BackAppEvent<ApiContracts> {

    private final Context appContext;

    public CustomEvent(Context context) {
        // Keeps the application context instead of the passed one, so operations created later do
        // not hold a shorter-lived context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public BaseOperations create(UserRoleState mainState, UserRoleState roleState, ApiContracts state) {
        // The role is checked before isActive, so an active teacher still gets TeacherOperations.
        if (UserRoleEnum.TEACHER == mainState.getRole()) {
            return new TeacherOperations(this.appContext, roleState, state);
        } else if (mainState.isActive()) {
            return new AssistantOperations(this.appContext, roleState, state);
        } else {
            // The fallback returns default operations and ignores both roleState and state.
            return new DefaultOperations();
        }
    }
}
