/*
 * Holds the label for a bottom sheet's cancel row. A null name, which the no-argument constructor
 * leaves, makes CancelOperationViewBinder show the base_cancel string instead.
 */
package com.talvavan.lingjidashi.base.lib.view.bottomsheet.model;

import java.io.Serializable;

/**
 * <p>Description : 取消按钮的弹框 </p>
 */
public class CancelOperationModel implements Serializable {
    private static final long serialVersionUID = -8210251603038750785L;

    private String cancelName;

    public CancelOperationModel() {
    }

    public String getCancelName() {
        return cancelName;
    }

    public void setCancelName(String cancelName) {
        this.cancelName = cancelName;
    }

    public CancelOperationModel(String cancelName) {
        this.cancelName = cancelName;
    }
}
