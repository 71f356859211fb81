package com.lanvovo.dashi.live.room.user.action.selection;

/**
 * The user a seat dialog acts on, under the name the seat dialogs use for an {@link OperationTarget}.
 */
public interface UserOperator extends OperationTarget {
}
