/*
 * Factory contract that builds a BaseOperations from the main user's role state, the target's role
 * state and ApiContracts.
 */
package com.lanvovo.dashi.live.room.user.action.selection;

import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.user.action.selection.operation.BaseOperations;

public interface BackAppEvent<T extends ApiContracts> {

    BaseOperations create(UserRoleState mainUserState, UserRoleState userState, T apiContracts);
}
