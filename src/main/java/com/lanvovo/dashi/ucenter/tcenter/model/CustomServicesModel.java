/*
 * Wraps a single list of IMServerCardModel cards, named expensiveServiceList, which is given at
 * construction and can be replaced through a setter.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;

import java.io.Serializable;
import java.util.List;

/**
 * @explain: 定制化的服务，模块
 *
 */
public class CustomServicesModel implements Serializable {

    private static final long serialVersionUID = -8639882708324192672L;
    private List<IMServerCardModel> expensiveServiceList;

    /**
     * The list is kept by reference, not copied, so the caller's later changes show through
     * getExpensiveServiceList.
     */
    public CustomServicesModel(List<IMServerCardModel> expensiveServiceList) {
	    this.expensiveServiceList = expensiveServiceList;
    }
    
    public List<IMServerCardModel> getExpensiveServiceList() {
	    return expensiveServiceList;
    }
    
    public void setExpensiveServiceList(List<IMServerCardModel> expensiveServiceList) {
	    this.expensiveServiceList = expensiveServiceList;
    }
}
