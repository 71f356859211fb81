/*
 * Declares a role-based step over id-keyed operation maps: accepts says whether a role is handled,
 * and filter returns the map to use for a user's role state.
 */
package com.lanvovo.dashi.live.room.user.action.selection.operation;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.LinkedHashMap;

public interface OperationFilter2 {

    LinkedHashMap<Integer, OperationModel> filter(UserRoleState userRoleInfo, LinkedHashMap<Integer, OperationModel> toOperationMap);

    boolean accepts(UserRoleEnum eventMessageRoleTeacher);
}
