/*
 * Serializable holder for one block of service cards: a title string, a list of IMServerCardModel
 * cards and a showMoreView flag. Every value can be read and replaced through plain getters and
 * setters, or all three can be given at once to the full constructor.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;

import java.io.Serializable;
import java.util.List;

/**
 * 高级服务模块
 *
 */
public class AdvancedServicesModel implements Serializable {
    private static final long serialVersionUID = 7196967733110619683L;
    private String servicesTitle;
    /**
     * The list reference is stored and returned as given, not copied, so later changes by the
     * caller show through here.
     */
    private List<IMServerCardModel> advancedServiceList;
    private boolean showMoreView;

    /**
     * Leaves the title and list null and the flag false until setters are called.
     */
    public AdvancedServicesModel(){
    }

    public List<IMServerCardModel> getAdvancedServiceList() {
	    return advancedServiceList;
    }

    public String getServicesTitle() {
        return servicesTitle;
    }
    
    public boolean isShowMoreView() {
	    return showMoreView;
    }
    
    public void setAdvancedServiceList(List<IMServerCardModel> advancedServiceList) {
	    this.advancedServiceList = advancedServiceList;
    }
    
    public void setServicesTitle(String servicesTitle) {
        this.servicesTitle = servicesTitle;
    }
    
    public void setShowMoreView(boolean showMoreView) {
	    this.showMoreView = showMoreView;
    }

    public AdvancedServicesModel(String servicesTitle,List<IMServerCardModel> advancedServiceList,boolean showMoreView){
        this.servicesTitle = servicesTitle;
        this.advancedServiceList = advancedServiceList;
        this.showMoreView = showMoreView;
    }
}
