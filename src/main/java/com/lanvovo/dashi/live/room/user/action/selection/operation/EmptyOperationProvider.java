/*
 * Stands in where no operations apply: getOperations and filterOperations both return a fresh
 * empty ArrayList, whatever map is passed in.
 */
package com.lanvovo.dashi.live.room.user.action.selection.operation;

import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class EmptyOperationProvider implements OperationProvider {

    @Override
    public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> toOperationMap) {
        return newOperationList();
    }

    /**
     * Each call builds a new list, so one caller's additions never show up in another's result.
     */
    private ArrayList<OperationModel> newOperationList() {
        return new ArrayList<>();
    }


    @Override
    public List<OperationModel> getOperations() {
        return newOperationList();
    }

}
