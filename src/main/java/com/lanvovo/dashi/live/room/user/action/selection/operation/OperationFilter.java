package com.lanvovo.dashi.live.room.user.action.selection.operation;

import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 操作过滤接口定义
 */
public interface OperationFilter {
    /**
     * 获取操作菜单
     *
     * @return 操作菜单
     */
    List<OperationModel> getOperations();

    /**
     * 过滤操作
     *
     * @param operations 默认操作集合
     * @return 过滤后的操作集合
     */
    List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> operations);
}
