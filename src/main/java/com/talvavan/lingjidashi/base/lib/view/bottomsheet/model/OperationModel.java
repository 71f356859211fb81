/*
 * Describes one action in a multi-action bottom sheet. It holds a display name, an id the click
 * listener can use to tell which action was tapped, and a colour resource for the text. The colour
 * defaults to base_txt_color_normal unless the three-argument constructor or setOperationColor
 * sets it.
 */
package com.talvavan.lingjidashi.base.lib.view.bottomsheet.model;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;

import com.talvavan.lingjidashi.base.R;

import java.io.Serializable;

/**
 * <p>Description : 操作的弹框 </p>
 */
public class OperationModel implements Serializable {
    private static final long serialVersionUID = 4465616752694915168L;

    private String operationName;
    private int operationId;
    /**
     * This is a colour resource id, resolved to a colour only when OperationViewBinder binds the
     * row.
     */
    private int operationColor = R.color.base_txt_color_normal;

    public OperationModel(String operationName, @IdRes int operationId) {
        this.operationName = operationName;
        this.operationId = operationId;
    }

    public int getOperationColor() {
        return operationColor;
    }

    public int getOperationId() {
        return operationId;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationColor(@ColorRes int operationColor) {
        this.operationColor = operationColor;
    }

    public void setOperationId(@IdRes int operationId) {
        this.operationId = operationId;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public OperationModel(String operationName, @IdRes int operationId, @ColorRes int operationColor) {
        this.operationName = operationName;
        this.operationId = operationId;
        this.operationColor = operationColor;
    }
}
