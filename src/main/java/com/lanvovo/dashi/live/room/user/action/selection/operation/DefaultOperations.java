package com.lanvovo.dashi.live.room.user.action.selection.operation;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu of a user who may not act on others (neither the master nor a room manager): empty.
 */
public class DefaultOperations extends BaseOperations {

    public DefaultOperations() {
        super(null);
    }

    @Override
    protected List<OperationModel> buildOperations(Context context) {
        return new ArrayList<>();
    }
}
