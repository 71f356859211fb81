/*
 * Serializable holder for a single evaluation count; the constructor sets it, the setter can
 * change it later, and the class has no other state or logic.
 */
package com.lanvovo.dashi.ucenter.service.model;

import java.io.Serializable;

public class EvaluateTitleModel implements Serializable {


    private static final long serialVersionUID = 322558264926716451L;
    private int evaluateCount;

    public EvaluateTitleModel(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }
}
