/*
 * Offers no operations: both methods return a new empty ArrayList and ignore the given index map.
 */
package com.lanvovo.dashi.live.room.user.seatmenu;

import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DefaultOperationProvider implements OperationProvider {
    /**
     * A fresh list per call means a caller that adds to the result does not change later results.
     */
    private ArrayList<OperationModel> createEmptyOperations() {
        return new ArrayList<>();
    }

    @Override
    public List<OperationModel> getOperations() {
        return createEmptyOperations();
    }

    @Override
    public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> indexedOperation) {
        return createEmptyOperations();
    }
}
