/*
 * Builds a bottom-sheet menu's operations in three steps: the subclass's createOperations makes a
 * raw list, nulls are removed and the rest are keyed by operation id, and the subclass's
 * filterOperations picks the final list from that map. The context given at construction is also
 * used for string lookups.
 */
package com.lanvovo.dashi.live.room.user.seatmenu;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 房间弹框操作
 */
public abstract class BaseOperationProvider implements OperationProvider {
    private Context context;

    public BaseOperationProvider(Context context) {
        this.context = context;
    }

    public String getFormattedString(int resId, Object... formatArgs) {
        return context.getResources().getString(resId, formatArgs);
    }

    public String getString(int resId) {
        return context.getResources().getString(resId);
    }

    protected LinkedHashMap<Integer, OperationModel> indexOperations(List<OperationModel> contentOperations) {
        // remove(null) drops only the first null, so the loop still checks for others.
        contentOperations.remove(null);
        LinkedHashMap<Integer, OperationModel> indexedOperation = new LinkedHashMap<>();
        for (OperationModel operationModel : contentOperations) {
            if (operationModel == null) {
                continue;
            }

            // A duplicate id replaces the earlier model, but the key keeps its first position
            // because LinkedHashMap keeps insertion order when a key is put again.
            indexedOperation.put(operationModel.getOperationId(), operationModel);
        }

        return indexedOperation;
    }

    @Override
    public List<OperationModel> getOperations() {
        List<OperationModel> contentOperations = createOperations(context);
        LinkedHashMap<Integer, OperationModel> indexedOperation = indexOperations(contentOperations);
        return filterOperations(indexedOperation);
    }

    protected abstract List<OperationModel> createOperations(Context context);
}
