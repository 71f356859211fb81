package com.lanvovo.dashi.live.room.user.action.selection.operation;

import android.content.Context;

import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.user.action.selection.OperationTarget;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A user-operation menu: the subclass lists every entry it can offer (buildOperations), the
 * filters added here then drop, by entry id, those that do not fit the target's role and state.
 * build() gives the entries left, in the listed order.
 */
public abstract class BaseOperations implements OperationFilter {

    private final Context context;
    private UserRoleState role;
    private OperationTarget operator;
    private final List<OperationFilter2> filters = new ArrayList<>();

    public BaseOperations(Context context) {
        this.context = context;
    }

    public BaseOperations(Context context, UserRoleState role, OperationTarget operator) {
        this.context = context;
        this.role = role;
        this.operator = operator;
    }

    /** Every entry this menu can offer, before filtering. */
    protected abstract List<OperationModel> buildOperations(Context context);

    public Context getContext() {
        return context;
    }

    /** The role of the user acted on. */
    public UserRoleState getRole() {
        return role;
    }

    public OperationTarget getOperator() {
        return operator;
    }

    protected String getString(int resId) {
        return context.getString(resId);
    }

    protected String getOperationString(int resId) {
        return getString(resId);
    }

    public BaseOperations addFilter(OperationFilter2 filter) {
        filters.add(filter);
        return this;
    }

    @Override
    public List<OperationModel> getOperations() {
        return context == null ? new ArrayList<>() : buildOperations(context);
    }

    /** Runs the filters that accept the target's role over the entries, keyed by their ids. */
    @Override
    public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> operations) {
        if (role != null) {
            for (OperationFilter2 filter : filters) {
                if (filter.accepts(role.getRole())) {
                    operations = filter.filter(role, operations);
                }
            }
        }
        return new ArrayList<>(operations.values());
    }

    public List<OperationModel> build() {
        LinkedHashMap<Integer, OperationModel> byId = new LinkedHashMap<>();
        for (OperationModel model : getOperations()) {
            byId.put(model.getOperationId(), model);
        }
        return filterOperations(byId);
    }
}
