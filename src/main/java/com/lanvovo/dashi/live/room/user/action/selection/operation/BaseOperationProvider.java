/*
 * Builds a provider's operation list in three steps: a subclass creates raw OperationModel entries
 * from the stored Context, getOperations keys them by operation id in insertion order, and
 * filterOperations turns that map into the final list. The string helpers resolve resources
 * through the same Context.
 */
package com.lanvovo.dashi.live.room.user.action.selection.operation;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class BaseOperationProvider implements OperationProvider {

    private Context context;

    public BaseOperationProvider(Context context) {
        this.context = context;
    }

    protected abstract List<OperationModel> createOperations(Context context);

    public String getString(int id, Object... formatArgs) {
        return context.getResources().getString(id, formatArgs);
    }

    public String getStringById(int id) {
        return context.getResources().getString(id);
    }

    /**
     * This changes the list it is given. remove(null) drops only the first null, so the loop still
     * skips any later ones. A repeated id keeps its first position but holds the later model: ids
     * [3, 1, 3] give the order 3, 1, with the second 3 stored.
     */
    protected LinkedHashMap<Integer, OperationModel> toOperationMap(List<OperationModel> operationList) {
        List<OperationModel> operationModels = operationList;
        operationModels.remove(null);
        LinkedHashMap<Integer, OperationModel> operationMaps = new LinkedHashMap<Integer, OperationModel>();
        for (OperationModel operationModel : operationModels) {
            if (operationModel == null) {
                continue;
            }
            operationMaps.put(operationModel.getOperationId(), operationModel);
        }
        return operationMaps;
    }


    @Override
    public List<OperationModel> getOperations() {
        return filterOperations(toOperationMap(createOperations(context)));
    }

}
